/*
 * Edit text that loads its typeface from the assets "fonts/" folder when the first
 * StyleableIds.idsSingle attribute names a file, and otherwise keeps the default font.
 */
package com.app.nebby_user.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.callbacks.StyleableIds;

public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context, AttributeSet attrs) {

        super(context, attrs);

        if (attrs != null) {

            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.idsSingle);

            String fontName = a.getString(0);

            if (fontName != null) {

                Typeface myTypeface;

                try {

                    myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);

                    setTypeface(myTypeface);

                } catch (Exception e) {

                    // A missing or unreadable font file only prints a stack trace, and the view is
                    // still created with its default typeface.
                    e.printStackTrace();

                }

            }

            a.recycle();

        }

    }

    /**
     * Passes the call straight to the base class, so context-menu actions behave exactly as in
     * AppCompatEditText.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        return super.onTextContextMenuItem(id);
    }
}
