package com.app.nebby_user.otpview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.core.base.otp.OtpCompletionListener;

/**
 * One-time code input. It is a plain number field; once the typed code reaches itemCount digits
 * (the layout's android:maxLength when one is set) the completion listener receives it.
 */
public class OtpView extends AppCompatEditText {
    public int itemCount = 4;
    public OtpCompletionListener otpCompletionListener;

    public OtpView(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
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
        int count = itemCount;
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                count = ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        if (text.length() == count) {
            otpCompletionListener.onOtpCompleted(text.toString());
        }
    }
}
