/*
 * Advances the activity's banner pager one page with animation and wraps back to the first page
 * after the last; HandlerTimerTask runs it on a timer.
 */
package app.citysearch;

import com.app.nebby_user.home.HomeActivity;

import app.ui.adapter.BannerPagerAdapter;

public class BannerAutoScrollTask implements Runnable {

  public final HomeActivity activity;
  public final BannerPagerAdapter adapter;

  public BannerAutoScrollTask(final HomeActivity activity, final BannerPagerAdapter adapter) {
    this.activity = activity;
    this.adapter = adapter;
  }

  @Override
  public void run() {
    // bannerPosition is post-incremented, so with 3 pages the shown pages go 0, 1, 2, then reset
    // to 0 once the position reaches 3.
    if(activity.bannerPosition == adapter.getCount()) {
      activity.bannerPosition = 0;
    }
    activity.bannerPager.setCurrentItem(activity.bannerPosition++,true);
  }
}
