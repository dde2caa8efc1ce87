/*
 * Edit text that paints a prefix string, read from its tag, in front of the typed text. The first
 * measure pushes the text right by the prefix's pixel width, and each draw paints the prefix in
 * the freed space on the first line's baseline.
 */
package com.app.nebby_user.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.callbacks.StyleableIds;

public class CustomPrefixRsEditText extends AppCompatEditText {

    /**
     * -1 marks the prefix as not yet measured; after that, this field holds the x-coordinate where
     * the prefix is drawn.
     */
    public float prefixWidth=-1;

    public CustomPrefixRsEditText(Context context, AttributeSet attrs) {

        super(context, attrs);

        if (attrs != null) {

            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.idsSingle);

            String typefaceAssetPath = a.getString(0);

            if (typefaceAssetPath != null) {

                Typeface typeface;

                try {

                    typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + typefaceAssetPath);

                    setTypeface(typeface);

                } catch (Exception e) {

                    e.printStackTrace();

                }

            }

            a.recycle();

        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (prefixWidth == -1) {

            float leftOffsetCompat = 0;

            // The tag must already hold a String here, and it must still hold one in onDraw.
            String prefix = (String)getTag();

            int length = prefix.length();

            float[] widths = new float[length];

            getPaint().getTextWidths(prefix, widths);

            float textWidth = 0;

            for (int i = 0; i < length; i++) {

                textWidth += widths[i];

            }

            float insetWidth = textWidth + leftOffsetCompat;

            // The prefix is drawn at the original left padding; the text starts after it
            prefixWidth = (float)getCompoundPaddingLeft();

            // This runs only once, because prefixWidth is no longer -1 afterwards; for example, a
            // compound left padding of 16 and a 20px prefix give a left padding of 36.
            setPadding((int)(insetWidth + prefixWidth), getPaddingTop(), getPaddingRight(), getPaddingBottom());

        }

    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        String prefix = (String)getTag();

        canvas.drawText(prefix, prefixWidth,  getLineBounds(0, null), getPaint());

    }

}
