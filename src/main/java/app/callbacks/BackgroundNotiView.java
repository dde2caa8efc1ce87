package app.callbacks;

/**
 * View of the background-notification presenter (PresenterHolder). The application is the view.
 */
public interface BackgroundNotiView {
}
