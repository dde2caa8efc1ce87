package app.splashvideo;

import com.app.nebby_user.user.splashvideo.SplashVideoActivity;

/**
 * Bounces currentPage between 0 and titles.length. With 3 slides the stored value steps 1, 2, 3,
 * 2, 1, 0, 1.
 */
public class SlideShowRunnable implements Runnable {
    public final SplashVideoActivity activity;

    public SlideShowRunnable(SplashVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int currentPage = activity.currentPage;
        // Reverse direction at either end of the slides.
        if (currentPage == activity.slideAdapter.titles.length) {
            activity.autoPlay = false;
        } else if (currentPage == 0) {
            activity.autoPlay = true;
        }
        if (activity.autoPlay) {
            activity.currentPage = currentPage + 1;
        } else {
            activity.currentPage = currentPage - 1;
        }
        activity.slidePager.setCurrentItem(currentPage, true);
    }
}
