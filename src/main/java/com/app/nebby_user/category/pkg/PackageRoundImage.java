/*
 * An image view that clips its drawing to a rectangle with rounded corners.
 */
package com.app.nebby_user.category.pkg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PackageRoundImage extends AppCompatImageView {
     private float radius = 18.0f;
     private Path path;
     private RectF rect;

    public PackageRoundImage(Context context, AttributeSet attr) {
        super(context,attr);
        this.path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());

        // Set all the corner radii
        float rad = radius;

        Path roundedPath = new Path();
        // The eight values are x and y radius pairs for the four corners, starting top-left and
        // going clockwise, so every corner gets the same 18-pixel curve.
        roundedPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()),new float[]{rad, rad, rad, rad, rad, rad, rad, rad}, Path.Direction.CW);
        path=roundedPath;

        // Clipping before super.onDraw cuts the image off outside the rounded outline. The path is
        // rebuilt on every draw, so it follows size changes.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
