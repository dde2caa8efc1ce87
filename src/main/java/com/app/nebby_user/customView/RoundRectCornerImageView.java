/*
 * Image view that clips its drawing to a rectangle with rounded top corners and square bottom
 * corners.
 */
package com.app.nebby_user.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundRectCornerImageView extends AppCompatImageView {

    public float cornerRadius = 18.0f;

    public Path clipPath = new Path();

    public RoundRectCornerImageView(Context context, AttributeSet attributeSet) {

        super(context, attributeSet);

    }

    @Override
    public void onDraw(Canvas canvas) {

        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());

        // Round the top corners only

        float rad = cornerRadius;

        Path path = new Path();

        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the two top corners get cornerRadius, which is 18 by default.
        float corners[] = { rad, rad, rad, rad, 0, 0, 0, 0 };

        RectF rectF = new RectF(0, 0, this.getWidth(), this.getHeight());

        path.addRoundRect(rectF, corners, Path.Direction.CW);

        clipPath = path;

        // The clip is applied before super.onDraw so the image itself is cut, and the path is
        // rebuilt on each draw to follow the current size.
        canvas.clipPath(clipPath);

        super.onDraw(canvas);

    }

}
