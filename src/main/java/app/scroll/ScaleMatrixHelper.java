/*
 * Builds scale matrices from a view size and an image size, with the pivot at one of the view's
 * corners, edge centers or center. centerCropMatrix and fitInsideMatrix compute per-axis factors
 * and pass them to pivotMatrix, which takes its pivot coordinates from viewSize. Each call reads
 * the current field values and returns a new Matrix.
 */
package app.scroll;

import android.graphics.Matrix;
import android.util.Size;

public class ScaleMatrixHelper {
    public Size viewSize;
    public Size imageSize;

    public ScaleMatrixHelper(Size viewSize, Size imageSize) {
        this.viewSize = viewSize;
        this.imageSize = imageSize;
        viewSize.getHeight();
        viewSize.getWidth();
    }

    public final Matrix centerCropMatrix(PivotPoint pivotPoint) {
        // Each ratio is view over image on that axis; a zero dimension yields Infinity or NaN,
        // which passes straight into the matrix.
        float scaleX = (float)viewSize.getWidth() / imageSize.getWidth();
        float scaleY = (float)viewSize.getHeight() / imageSize.getHeight();

        // Dividing the larger ratio by each axis ratio gives factors that enlarge both axes
        // equally when applied to content already stretched to the view. For example, a 1000x500
        // view and a 500x500 image give ratios 2 and 1, so factors 1 and 2.
        float maxScale = Math.max(scaleX, scaleY);
        float adaptScaleX = maxScale / scaleX;
        float adaptScaleY = maxScale / scaleY;
        return pivotMatrix(adaptScaleX, adaptScaleY, pivotPoint);
    }

    public final Matrix fitInsideMatrix(PivotPoint pivotPoint) {
        float scaleX = (float)viewSize.getWidth() / imageSize.getWidth();
        float scaleY = (float)viewSize.getHeight() / imageSize.getHeight();

        // Uses the smaller ratio, so the content fits inside the view; the 1000x500 view and
        // 500x500 image give factors 0.5 and 1.
        float minScale = Math.min(scaleX, scaleY);
        float adaptScaleX = minScale / scaleX;
        float adaptScaleY = minScale / scaleY;
        return pivotMatrix(adaptScaleX, adaptScaleY, pivotPoint);
    }

    /**
     * x and y are both scaled by value, about the given pivot.
     */
    public final Matrix createScaleMatrix(float value, float pivotX, float pivotY) {
        return createScaleMatrix(value, value, pivotX, pivotY);
    }

    private Matrix createScaleMatrix(float scaleX, float scaleY, float pivotX, float pivotY) {
        Matrix m = new Matrix();
        // setScale replaces the matrix contents with a pure scale that keeps the pivot point
        // fixed.
        m.setScale(scaleX, scaleY, pivotX, pivotY);
        return m;
    }

    /**
     * Pivot coordinates come from viewSize; for example, CENTER on a 1000x500 view pivots at (500,
     * 250). A null pivotPoint throws NullPointerException at the switch.
     */
    public final Matrix pivotMatrix(float adaptScaleX, float adaptScaleY, PivotPoint pivotPoint) {
        switch (pivotPoint) {
            case LEFT_TOP:
                return createScaleMatrix(adaptScaleX, adaptScaleY, 0f, 0f);
            case LEFT_CENTER:
                return createScaleMatrix(adaptScaleX, adaptScaleY, 0f, (float) viewSize.getHeight() / 2);
            case LEFT_BOTTOM:
                return createScaleMatrix(adaptScaleX, adaptScaleY, 0f, (float) viewSize.getHeight());
            case CENTER_TOP:
                return createScaleMatrix(adaptScaleX, adaptScaleY, (float) viewSize.getWidth() / 2, 0f);
            case CENTER:
                return createScaleMatrix(adaptScaleX, adaptScaleY, (float) viewSize.getWidth() / 2, (float) viewSize.getHeight() / 2);
            case CENTER_BOTTOM:
                return createScaleMatrix(adaptScaleX, adaptScaleY, (float) viewSize.getWidth() / 2, (float) viewSize.getHeight());
            case RIGHT_TOP:
                return createScaleMatrix(adaptScaleX, adaptScaleY, (float) viewSize.getWidth(), 0f);
            case RIGHT_CENTER:
                return createScaleMatrix(adaptScaleX, adaptScaleY, (float) viewSize.getWidth(), (float) viewSize.getHeight() / 2);
            case RIGHT_BOTTOM:
                return createScaleMatrix(adaptScaleX, adaptScaleY, (float) viewSize.getWidth(), (float) viewSize.getHeight());
            default:
                throw new IllegalArgumentException("Illegal PivotPoint");
        }
    }

    public final Matrix inversePivotMatrix(PivotPoint pivotPoint) {
        // Uses image over view on each axis; a 1000x500 view and a 500x500 image give 0.5 and 1.
        float scaleX = (float) imageSize.getWidth() / viewSize.getWidth();
        float scaleY = (float) imageSize.getHeight() / viewSize.getHeight();
        return pivotMatrix(scaleX, scaleY, pivotPoint);
    }
}
