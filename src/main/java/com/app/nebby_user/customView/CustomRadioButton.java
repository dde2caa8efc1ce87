/*
 * Radio button that sets its typeface from a font file in the assets "fonts/" folder, named by the
 * first StyleableIds.idsSingle attribute in its layout.
 */
package com.app.nebby_user.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.callbacks.StyleableIds;

public class CustomRadioButton extends AppCompatRadioButton {

    public CustomRadioButton(Context context, AttributeSet attrs) {

        super(context, attrs);

        if (attrs != null) {

            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.idsSingle);

            String typefaceAssetPath = a.getString(0);

            if (typefaceAssetPath != null) {

                Typeface typeface;

                try {

                    typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + typefaceAssetPath);

                    // This is reached only when the asset loads; on any exception the stack trace
                    // is printed and the default typeface remains.
                    setTypeface(typeface);

                } catch (Exception e) {

                    e.printStackTrace();

                }

            }

            a.recycle();

        }

    }

}
