/*
 * Handles the reply to HomePresenter.loadHomeData and builds the home popups from it. A privacy
 * flag in the User body opens a non-cancelable dialog that shows the privacy page in a WebView,
 * with a checkbox and an agree button wired to listeners. Independently, a 200 response code opens
 * a cancelable media dialog whose content depends on the media type: an image, a video player or
 * an auto-scrolling banner slider. Views made here are stored in HomeActivity fields so that
 * timers, listeners and UserCallback can reach them later.
 */
package app.citysearch;

import android.app.Dialog;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.User;
import com.oceana.bm.R;

import java.util.Objects;
import java.util.Timer;

import me.relex.circleindicator.CircleIndicator;

import com.google.android.exoplayer2.ui.PlayerView;
import app.ui.adapter.BannerPagerAdapter;
import app.video.VideoPlayer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.squareup.picasso.Picasso;

public final class HomeDataCallback implements Callback<User> {

  public final HomePresenter presenter;

  public HomeDataCallback(HomePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onFailure(Call<User> call, Throwable t) {
    // The presenter must have a view attached; requireNonNull throws if attachView never ran. A
    // failure otherwise changes nothing on screen.
    ActivityHost homeView = this.presenter.homeView;
    Objects.requireNonNull(homeView);
  }

  @Override
  public void onResponse(Call<User> call, Response<User> response) {
    ActivityHost homeView = this.presenter.homeView;
    Objects.requireNonNull(homeView);
    // The cast means any ActivityHost other than HomeActivity throws ClassCastException here.
    final HomeActivity homeActivity = (HomeActivity) homeView;
    // Nothing is built once the activity is finishing, so no dialog is attached to an activity
    // that is going away.
    if (!homeActivity.isFinishing()) {
      if (response.body() != null) {
        // The privacy check and the media check are not exclusive: one response can create both
        // dialogs, with the privacy dialog shown first.
        if ((response.body()).isPrvcyFlg()) {
          String url = (response.body()).getPrvcyData();
          homeActivity.loadingDialog = new Dialog(homeActivity);
          homeActivity.loadingDialog.getWindow()
                  .setBackgroundDrawableResource(android.R.color.transparent);
          homeActivity.loadingDialog.setContentView(
                  R.layout.item_home_privacy_dialog);
          // Not cancelable, so neither the back key nor an outside touch can skip the privacy
          // dialog.
          homeActivity.loadingDialog.setCancelable(false);
          // retryButton, progressBar and loadingDialog live on the activity because UserCallback
          // later hides the spinner, shows the button and dismisses this dialog on a 200 reply.
          homeActivity.retryButton = homeActivity.loadingDialog.findViewById(R.id.btnAgree);
          WebView webvew = (WebView) homeActivity.loadingDialog.findViewById(R.id.webView);
          CheckBox chkBm = (CheckBox) homeActivity.loadingDialog.findViewById(R.id.chkBm);
          homeActivity.progressBar = (ProgressBar) homeActivity.loadingDialog.findViewById(R.id.progressbar);

          // JavaScript is enabled before loadUrl so that scripts on the privacy page run on first
          // load.
          webvew.getSettings().setJavaScriptEnabled(true);

          webvew.loadUrl(url);
          chkBm.setOnCheckedChangeListener(new ButtonCheckChangeListener(homeActivity));
          homeActivity.retryButton.setOnClickListener(new LogoutConfirmListener(homeActivity));
          homeActivity.loadingDialog.show();
        }

        // A 200 code shows the media dialog even when the media type is null or unmatched; in that
        // case only the close button is wired and the layout keeps its default visibility.
        if (response.body().getResponseCode() == 200) {

          homeActivity.videoDialog = new Dialog(homeActivity);
          homeActivity.videoDialog.getWindow()
                  .setBackgroundDrawableResource(android.R.color.transparent);
          homeActivity.videoDialog.setContentView(R.layout.item_home_vedios_image);
          homeActivity.videoDialog.setCancelable(true);
          homeActivity.videoDialog.setOnCancelListener(new DialogCancelListener(homeActivity));
          // Both listeners are set before show, so every way of closing the dialog reaches them.
          homeActivity.videoDialog.setOnDismissListener(new ActivityDialogDismissListener(homeActivity));

          final PlayerView playerView = ((PlayerView) homeActivity.videoDialog.findViewById(R.id.video_view));
          final ImageView videoViewThumbnail = ((ImageView) homeActivity.videoDialog.findViewById(R.id.videoView_thumbnail));
          final FrameLayout flVedioImg = ((FrameLayout) homeActivity.videoDialog.findViewById(R.id.flVedioImg));
          final FrameLayout flOffers = ((FrameLayout) homeActivity.videoDialog.findViewById(R.id.flOffers));
          final ImageView ivClose = ((ImageView) homeActivity.videoDialog.findViewById(R.id.ivClose));
          final ViewPager vpAd = ((ViewPager) homeActivity.videoDialog.findViewById(R.id.vpAd));
          // The pager and indicator are published to the activity because BannerAutoScrollTask
          // moves the pager through activity.bannerPager.
          homeActivity.bannerPager = vpAd;
          final CircleIndicator indicater = ((CircleIndicator) homeActivity.videoDialog.findViewById(R.id.indicator));
          homeActivity.bannerIndicator = indicater;
          homeActivity.videoProgressBar = ((ProgressBar) homeActivity.videoDialog.findViewById(R.id.progressBarVedios));
          // Media type "1" shows a thumbnail image, "2" plays a video in the PlayerView, and "3"
          // shows a paged banner slider; the comparison ignores case.
          if ((response.body()).getMediaTyp() != null) {
            if ((response.body()).getMediaTyp().equalsIgnoreCase("1")) {
              flVedioImg.setVisibility(View.VISIBLE);
              flOffers.setVisibility(View.GONE);
              playerView.setVisibility(View.GONE);
              videoViewThumbnail.setVisibility(View.VISIBLE);
              // A null bnrImage skips loading, which leaves the thumbnail visible but empty.
              if (response.body().getBnrImage() != null) {
                Picasso imageLoader = Picasso.get();
                StringBuilder urlBuilder = new StringBuilder();
                // The image URL is the fixed media host prefix with the bnrImage value appended
                // directly after it.
                imageLoader.load(urlBuilder
                        .append("https://media.example/")
                        .append(response.body().getBnrImage())
                        .toString())
                        .into(videoViewThumbnail, new ProgressNoOpCallback(homeActivity));
              }
            } else if ((response.body()).getMediaTyp().equalsIgnoreCase("2")) {
              flOffers.setVisibility(View.GONE);
              videoViewThumbnail.setVisibility(View.GONE);
              playerView.setVisibility(View.VISIBLE);
              flVedioImg.setVisibility(View.VISIBLE);
              homeActivity.videoPlayer = new VideoPlayer(homeActivity, homeActivity, playerView, null);
              homeActivity.videoPlayer.playUri(Uri.parse("https://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4"));
            } else if ((response.body()).getMediaTyp().equalsIgnoreCase("3")) {
              flVedioImg.setVisibility(View.GONE);
              flOffers.setVisibility(View.VISIBLE);
              videoViewThumbnail.setVisibility(View.GONE);
              // The adapter is set even for a null or empty slider list; the size check below only
              // decides whether the offers frame stays visible and the timer starts.
              homeActivity.binding = new BannerPagerAdapter(homeActivity, (response.body()).getBnrSlider());
              vpAd.setAdapter(homeActivity.binding);
              indicater.setViewPager(vpAd);
              if (response.body().getBnrSlider() != null && response.body().getBnrSlider().size() > 0) {
                flOffers.setVisibility(View.VISIBLE);
                // The Handler is bound to the thread running this callback, the main thread under
                // Retrofit on Android, so page changes happen there rather than on the Timer
                // thread.
                Handler handler = new Handler();
                Runnable bannerScrollTask = new BannerAutoScrollTask(homeActivity, homeActivity.binding);
                homeActivity.bannerTimer = new Timer();
                // The first page change comes after 1000 ms and then every 3000 ms, e.g. pages 0,
                // 1, 2 show at 1 s, 4 s and 7 s.
                homeActivity.bannerTimer.schedule(new HandlerTimerTask(homeActivity, handler, bannerScrollTask), 1000L, 3000L);
              } else {
                flOffers.setVisibility(View.GONE);
              }

            }
          }

          // The close button is wired for every media type, including when none matched.
          ivClose.setOnClickListener(new CloseClickListener(homeActivity));

          homeActivity.videoDialog.show();
        }
      }
    }

  }
}
