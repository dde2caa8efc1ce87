package com.app.nebby_user.otpview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.core.base.otp.OtpCompletionListener;

/**
 * One-time code input. It is a plain number field; once the typed code reaches itemCount digits
 * (the layout's android:maxLength when one is set) the completion listener receives it.
 */
public class OtpView extends AppCompatEditText {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    public int itemCount = 4;
    public OtpCompletionListener otpCompletionListener;

    public OtpView(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        itemCount = attrs == null ? itemCount : attrs.getAttributeIntValue(ANDROID, "maxLength", itemCount);
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        itemCount = attrs == null ? itemCount : attrs.getAttributeIntValue(ANDROID, "maxLength", itemCount);
    }

    public void setOtpCompletionListener(OtpCompletionListener listener) {
        this.otpCompletionListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called while the superclass is constructed, before the listener can be set.
        if (otpCompletionListener == null || text == null) {
            return;
        }
        // The count comes from the layout, not from getFilters(): since Android 15 every
        // single-line field carries a default LengthFilter(5000).
        if (text.length() == itemCount) {
            otpCompletionListener.onOtpCompleted(text.toString());
        }
    }
}
