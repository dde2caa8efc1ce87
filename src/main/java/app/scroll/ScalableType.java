package app.scroll;

/**
 * How ScalableVideoView fits the video into the view. The splash screen uses CENTER_CROP: the
 * video fills the view and is cut at the edges, keeping its aspect ratio.
 */
public enum ScalableType {
    CENTER_CROP
}
