/*
 * Button that loads a custom typeface from the app's assets "fonts/" folder when its layout XML
 * names a font file.
 */
package com.app.nebby_user.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.callbacks.StyleableIds;

public class CustomButton extends AppCompatButton {
    public CustomButton(Context context, AttributeSet arrts) {

        super(context, arrts);

        if (arrts != null) {

            // Only index 0 of the StyleableIds.idsSingle set is read, and it is taken as the font
            // file name; without attributes the default typeface stays.
            TypedArray a = getContext().obtainStyledAttributes(arrts, StyleableIds.idsSingle);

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

            // The TypedArray is recycled whether or not a font was named, because a load failure
            // is caught above.
            a.recycle();

        }

    }
}
