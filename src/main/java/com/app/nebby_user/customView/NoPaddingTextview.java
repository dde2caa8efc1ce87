/*
 * Text view that trims the font's built-in top and bottom spacing so its height fits closely
 * around the glyphs. A one-line probe measures the gap between line height and text size. When the
 * height is not fixed, a second probe measures the actual text and the gap is subtracted from its
 * height, and drawing is shifted up by a sixth of the gap.
 */
package com.app.nebby_user.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class NoPaddingTextview extends AppCompatTextView {

    public int additionalPadding;

    public NoPaddingTextview(Context context, AttributeSet attrs) {

        super(context, attrs);

        setIncludeFontPadding(false);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int verticalPadding = getPaddingTop() + getPaddingBottom();

        // getAdditionalPadding is called on every measure, even when the height is exact, and this
        // call also refreshes the field that onDraw reads.
        int extraHeight = getAdditionalPadding() + verticalPadding;

        if (heightMode != MeasureSpec.EXACTLY) {

            final String text = getText().toString();

            final float textSize =  getTextSize();

            TextView probe = new TextView(getContext());

            probe.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            probe.setText(text);

            probe.measure(widthMeasureSpec, MeasureSpec.UNSPECIFIED);

            int expectedHeight = probe.getMeasuredHeight();

            // extraHeight already includes verticalPadding, so this equals expectedHeight minus
            // additionalPadding; for example, a probe height of 106 and a gap of 13 give 93.
            int heightSize = expectedHeight - extraHeight + verticalPadding;

            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);

        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    private int getAdditionalPadding() {

        final float textSize = getTextSize();

        TextView text = new TextView(getContext());

        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        text.setLines(1);

        text.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);

        int height1Line = text.getMeasuredHeight();

        float difference = height1Line - textSize;

        // For example, a text size of 40px and a one-line height of 53 give a gap of 13; the field
        // changes only when the gap is positive and otherwise keeps its previous value, which is 0
        // at first.
        if (difference > 0) {

            additionalPadding = (int) difference;

        }

        return additionalPadding;

    }

    @Override
    public void onDraw(Canvas canvas) {

        // Integer division is used here, so a gap of 13 shifts the text up by 2px.
        canvas.translate(0, -additionalPadding / 6);

        super.onDraw(canvas);

    }

}
