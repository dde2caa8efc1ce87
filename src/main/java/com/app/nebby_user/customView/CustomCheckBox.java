/*
 * Check box that applies a typeface from the assets "fonts/" folder when its layout attributes
 * name a file, and otherwise keeps the default font.
 */
package com.app.nebby_user.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.callbacks.StyleableIds;

public class CustomCheckBox extends AppCompatCheckBox {

    public CustomCheckBox(Context context, AttributeSet attrs) {

        super(context, attrs);

        if (attrs != null) {

            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.idsSingle);

            String typefaceAssetPath = a.getString(0);

            if (typefaceAssetPath != null) {

                Typeface typeface;

                try {

                    // The attribute value is a path relative to "fonts/", so "a.ttf" loads
                    // assets/fonts/a.ttf; if loading fails, the stack trace is printed and the
                    // default typeface stays.
                    typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + typefaceAssetPath);

                    setTypeface(typeface);

                } catch (Exception e) {

                    e.printStackTrace();

                }

            }

            a.recycle();

        }

    }

}
