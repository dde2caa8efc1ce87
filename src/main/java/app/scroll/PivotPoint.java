package app.scroll;

/**
 * Sets where the fixed point of a scale lies. ScaleMatrixHelper turns each constant into pivot
 * coordinates taken from viewSize.
 */
public enum PivotPoint {
    /** Scale with pivot point at the left top point of the view */
    LEFT_TOP,
    /** Scale with pivot point at the center of the left border */
    LEFT_CENTER,
    /** Scale with pivot point at the left bottom point of the view */
    LEFT_BOTTOM,
    /** Scale with pivot point at the center of the upper border */
    CENTER_TOP,
    /** Scale with pivot point at the center of the view */
    CENTER,
    /** Scale with pivot point at the center of the lower border */
    CENTER_BOTTOM,
    /** Scale with pivot point at the top right corner of the view */
    RIGHT_TOP,
    /** Scale with pivot point at the center of the right border */
    RIGHT_CENTER,
    /** Scale with pivot point at the right bottom point of the view */
    RIGHT_BOTTOM
}
