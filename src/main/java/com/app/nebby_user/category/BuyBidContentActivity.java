/*
 * Shows a category's detail screen, where the user either buys directly or asks for quotes
 * (bidding), and then hands off to CategoryScreen. onCreate reads the category id and name from
 * the launching intent and starts the content and review requests through BidReviewsRepository; a
 * signed-in user also gets a promo request. Results return through the BidDetailCallback methods:
 * fetchContent either shows a server popup via showMsg or calls updateUi directly. updateUi stores
 * categoryFldsList, isBuyNow and minCart, arranges the buttons, slide pagers and header banner,
 * and may start a VideoPlayer that onPause stops. onClick forwards the stored values, so before
 * updateUi runs isBuyNow and minCart are still null when passed on.
 */
package com.app.nebby_user.category;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.CategoryPagerAdapter;
import app.ui.adapter.FeedAdapter;
import app.ui.adapter.ImagePagerAdapter;
import app.api.callback.BidDetailCallback;
import app.cart.AppUtils;
import app.cart.Cart1DatabaseHelper;
import app.network.callbacks.BidReviewsRepository;
import app.network.callbacks.DiscountCallback;
import com.app.nebby_user.BmApplication;
import com.app.nebby_user.customView.CustomTextView;
import com.app.nebby_user.customView.CustomViewpager34;
import com.app.nebby_user.modal.BuyBid;
import com.app.nebby_user.modal.Feeds;
import com.app.nebby_user.modal.Launch;
import com.app.nebby_user.modal.Reviews;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.modal.categoryBuyPoints;
import com.app.nebby_user.modal.categoryFlds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.oceana.bm.R;
import app.support.util.CommonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.GlideException;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Response;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import app.video.VideoPlayer;
import app.video.VideoPlayer.VideoListener;

public final class BuyBidContentActivity extends AppCompatActivity implements BidDetailCallback, View.OnClickListener, VideoListener {

    public static final int defaultIndex = 0;
    public TextView bidNowDiscount;
    public TextView buynowDiscount;
    /**
     * Copied from the response's categoryFlds in updateUi; nothing else in this class reads it.
     */
    public List<? extends categoryFlds> categoryFldsList;
    public String ctgryId;
    public String ctgryName;
    public ImageView error_desc_image;
    public TextView error_description;
    public ImageView error_image;
    public RelativeLayout error_screen;
    public TextView error_text;
    /**
     * The intent that launched this screen, kept by onCreate. After a bid click, getIntent returns
     * the CategoryScreen intent instead.
     */
    public Intent extra;
    public FirebaseAnalytics firebaseAnalytics;
    public ImageView imgStar;
    /**
     * String form of the response's buyNow flag, e.g. "true" or "false", set in updateUi and
     * passed as the "buyNow" extra on a Buy Now click.
     */
    public String isBuyNow;
    public TextView lableReferalCredit;
    /**
     * String form of the response's minCart, e.g. a value of 0 becomes "0". Set in updateUi and
     * forwarded by both click paths.
     */
    public String minCart;
    /**
     * Created only when the banner path ends in ".mp4", so it stays null for image and gif
     * banners; onPause checks for that.
     */
    public VideoPlayer player;
    public TextView retry;
    public WebView webView;

    /**
     * Binds views, reads the extras and starts the network requests whose callbacks fill the
     * screen. Returning early when the intent or category id is missing also skips the click
     * listeners, cart clearing and screen_view event below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_now);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        buynowDiscount = findViewById(R.id.txtbuydis);
        bidNowDiscount = findViewById(R.id.txtbuydisbid);
        lableReferalCredit = findViewById(R.id.lblCredt);
        webView = findViewById(R.id.txtHtml);

        imgStar = findViewById(R.id.imgStar1);
        error_screen = findViewById(R.id.lyt);
        error_desc_image = findViewById(R.id.error_desc_img);
        error_text = (TextView) findViewById(R.id.error_text);
        TextView errorText1 = (TextView) findViewById(R.id.error_text1);
        error_description = (TextView) findViewById(R.id.error_description);
        error_image = findViewById(R.id.error_image);
        retry = (TextView) findViewById(R.id.btnretry);
        CustomViewpager34 slide_pager = findViewById(R.id.slide_pager);
        // All three scrollers sit inside the page's ScrollView; turning nested scrolling off keeps
        // them out of the parent's nested-scroll handling.
        slide_pager.setNestedScrollingEnabled(false);
        CustomViewpager34 rcyBidContent = findViewById(R.id.rcyBidContent);
        rcyBidContent.setNestedScrollingEnabled(false);
        RecyclerView rcyReview = findViewById(R.id.rcyReview);
        rcyReview.setNestedScrollingEnabled(false);
        extra = this.getIntent();
        if (extra == null) {
            return;
        }
        // The category id comes from the "dataLst" extra. ctgryId changes only when that extra
        // holds a non-null string.
        Bundle extras = extra.getExtras();
        Boolean hasDataLst = extras != null ? extras.containsKey("dataLst") : null;
        if (hasDataLst) {
            extras = extra.getExtras();
            String dataLst = extras != null ? extras.getString("dataLst") : null;
            if (dataLst != null) {
                extras = extra.getExtras();
                ctgryId = extras != null ? extras.getString("dataLst") : null;
            }
        }

        // ctgryName is only used as the label passed to the BmApplication buy/bid loggers in
        // onClick.
        extras = extra.getExtras();
        Boolean hasCtgryName = extras != null ? extras.containsKey("ctgryName") : null;
        if (hasCtgryName) {
            extras = extra.getExtras();
            String name = extras != null ? extras.getString("ctgryName") : null;
            if (name != null) {
                extras = extra.getExtras();
                ctgryName = String.valueOf(extras != null ? extras.getString("ctgryName") : null);
            }
        }

        // Without a category id nothing can be requested, so the screen stays as the layout draws
        // it.
        if (ctgryId == null) {
            return;
        }

        BidReviewsRepository bidRepository = new BidReviewsRepository(this);
        String token;
        // There are three cases. A signed-in User makes the promo, content and review requests
        // with its token. A guest with a saved Launch makes only content and reviews with the
        // launch token, and hides the page until fetchContent shows it. With neither, no request
        // is sent: the page is shown and a toast asks the user to log in.
        if (User.getUser() == null) {
            if (Launch.loadLaunch() == null) {
                RelativeLayout layoutLoading = findViewById(R.id.layoutLoading);
                layoutLoading.setVisibility(View.GONE);
                ScrollView scrollView = findViewById(com.razorpay.R.id.scrollView);
                scrollView.setVisibility(View.VISIBLE);
                Toast.makeText(this, "Login or Signup to proceed", Toast.LENGTH_SHORT).show();
            } else {
                RelativeLayout layoutLoading = findViewById(R.id.layoutLoading);
                layoutLoading.setVisibility(View.VISIBLE);
                ScrollView scrollView = findViewById(com.razorpay.R.id.scrollView);
                scrollView.setVisibility(View.GONE);
                bidRepository.fetchBidContent(Launch.loadLaunch().getToken(), ctgryId);
                token = Launch.loadLaunch().getToken();
                bidRepository.fetchReviewList(token, ctgryId);
            }
        } else {
            RelativeLayout layoutLoading = findViewById(R.id.layoutLoading);
            layoutLoading.setVisibility(View.VISIBLE);
            token = User.getUser().token;
            String userId = User.getUser().id;
            String categoryId = this.ctgryId;
            // The promo call is queued straight on the repository's API service with a
            // DiscountCallback built on the same repository. fetchDiscount and fetchDiscountError
            // are this activity's handlers for the promo result.
            bidRepository.apiClient.getApiService().getGridPromo(token, userId, categoryId)
                    .enqueue(new DiscountCallback(bidRepository));
            bidRepository.fetchBidContent(User.getUser().token, ctgryId);
            token = User.getUser().token;
            bidRepository.fetchReviewList(token, ctgryId);
        }

        ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.rlBuyNow)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.rlBidNow)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.rlBidNow1)).setOnClickListener(this);
        retry.setOnClickListener(this);
        // A null where-clause deletes every row of the cart1 table, so each opening of this screen
        // with a category id starts from an empty cart1 table.
        new Cart1DatabaseHelper(this).getWritableDatabase().delete("cart1", null, null);

        Bundle screenBundle = new Bundle();
        screenBundle.putString("screen_class", BuyBidContentActivity.class.getName());
        screenBundle.putString("screen_name", "BuyBidScreen");
        // Logged as a screen_view event carrying the class and a fixed screen name, once per
        // onCreate that gets this far.
        firebaseAnalytics.logEvent("screen_view", screenBundle);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        imgStar.setAnimation(animation);
    }

    /**
     * The spinner is hidden and the page shown before the body is checked, so every outcome leaves
     * the content visible. A 200 with a non-empty popUpMsg defers updateUi until the dialog button
     * is tapped, a 200 without one fills the page at once, and a 403 shows a dialog whose button
     * closes the screen. Any other code shows the server message or a generic toast. Retrofit
     * gives a null body for non-2xx HTTP replies, so those also end in the generic toast.
     */
    @Override
    public void fetchContent(Response<BuyBid> response) {
        RelativeLayout layoutLoading = findViewById(R.id.layoutLoading);
        layoutLoading.setVisibility(View.GONE);
        ScrollView scrollView = findViewById(com.razorpay.R.id.scrollView);
        scrollView.setVisibility(View.VISIBLE);
        BuyBid bidObj = response.body();
        String message;
        if (bidObj != null) {
            if (bidObj.responseCode == 200) {
                if (bidObj.popUpMsg != null) {
                    String popUpMsg = bidObj.popUpMsg;
                    if (popUpMsg.length() > 0) {
                        // isFinish is false and the response is passed along, so the dialog button
                        // later runs updateUi(bidObj).
                        this.showMsg(popUpMsg, false, bidObj);
                        return;
                    }
                }
                this.updateUi(bidObj);
                return;
            }
            if (bidObj.responseCode == 403) {
                // No response object is passed, so this screen is never filled; the dialog button
                // only finishes the activity.
                this.showMsg(bidObj.popUpMsg, true, null);
                return;
            }
            if (bidObj.message != null) {
                message = bidObj.message;
            } else {
                message = "Something went wrong. Please try again";
            }
        } else {
            message = "Something went wrong. Please try again";
        }
        AppUtils.showToast(this, null, message);
    }

    /**
     * Only UnknownHostException swaps the page for the error screen with its retry button. The
     * other three listed types only toast, and any other Throwable just hides the spinner and
     * leaves the page visibility as it was.
     */
    @Override
    public void fetchContentError(Throwable t) {
        RelativeLayout layoutLoading = findViewById(R.id.layoutLoading);
        layoutLoading.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
            ScrollView scrollView = findViewById(com.razorpay.R.id.scrollView);
            scrollView.setVisibility(View.GONE);
            this.error_screen.setVisibility(View.VISIBLE);
            this.error_image.setVisibility(View.GONE);
            this.error_text.setText(R.string.noIntConnection);
            this.error_description.setText(R.string.noInternetConnection);
            this.error_desc_image.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(this, null, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(this, null, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            AppUtils.showToast(this, null, "Failed to connect server ");
        } else if (t instanceof SSLHandshakeException) {
            AppUtils.showToast(this, null, "Failed to establish secure connection. Please try again");
        }
    }

    /**
     * Discount text appears only for a 200 reply with a non-empty shwOnGrdTxt. The same text goes
     * on both the buy and bid labels, but only the buy label and referral label are made visible
     * here; bidNowDiscount keeps whatever visibility updateUi gave it. For example, shwOnGrdTxt ""
     * or any non-200 code hides all three labels.
     */
    @Override
    public void fetchDiscount(Response<Success> response) {
        Success success = response.body();
        if (success != null && success.responseCode == 200) {
            CharSequence shwOnGrdTxt = success.shwOnGrdTxt;
            if (shwOnGrdTxt != null && shwOnGrdTxt.length() != 0) {
                if (this.buynowDiscount != null) {
                    this.buynowDiscount.setVisibility(View.VISIBLE);
                }
                if (this.lableReferalCredit != null) {
                    this.lableReferalCredit.setVisibility(View.VISIBLE);
                }
                if (this.buynowDiscount != null) {
                    this.buynowDiscount.setText(success.shwOnGrdTxt);
                }
                if (this.bidNowDiscount != null) {
                    this.bidNowDiscount.setText(success.shwOnGrdTxt);
                }
                return;
            }
            if (this.buynowDiscount != null) {
                this.buynowDiscount.setVisibility(View.GONE);
            }
            if (this.bidNowDiscount != null) {
                this.bidNowDiscount.setVisibility(View.GONE);
            }
            if (this.lableReferalCredit != null) {
                this.lableReferalCredit.setVisibility(View.GONE);
            }
        } else {
            if (this.buynowDiscount != null) {
                this.buynowDiscount.setVisibility(View.GONE);
            }
            if (this.lableReferalCredit != null) {
                this.lableReferalCredit.setVisibility(View.GONE);
            }
            if (this.bidNowDiscount != null) {
                this.bidNowDiscount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the buy discount and referral labels; bidNowDiscount is left unchanged.
     */
    @Override
    public void fetchDiscountError(Throwable t) {
        if (this.buynowDiscount != null) {
            this.buynowDiscount.setVisibility(View.GONE);
        }
        if (this.lableReferalCredit != null) {
            this.lableReferalCredit.setVisibility(View.GONE);
        }
    }

    /**
     * On a 200 reply the headers are built by concatenation; for example, avgRating 4.5 and count
     * 12 give "4.5/5 Ratings" and "12 Reviews". A 403 is ignored silently, and any other code
     * toasts the server message or a generic text. A null body, which includes non-2xx HTTP
     * replies, gives the generic toast.
     */
    @Override
    public void fetchReviews(Response<Reviews> response) {
        Reviews reviews = response.body();
        if (reviews != null) {
            if (reviews.getResponseCode() == 200) {
                TextView lblrating = (CustomTextView) findViewById(R.id.lblrating);
                lblrating.setText(String.valueOf(reviews.getAvgRating()) + "/5 Ratings");
                TextView lblreview = (CustomTextView) findViewById(R.id.lblreview);
                lblreview.setText(String.valueOf(reviews.getCount()) + " Reviews");
                // The list gets a vertical layout manager and FeedAdapter only when there are
                // feeds; otherwise it stays without an adapter.
                if (reviews.feeds != null && !reviews.feeds.isEmpty()) {
                    List<Feeds> feeds = reviews.feeds;
                    FeedAdapter feedAdapter = new FeedAdapter(feeds, this);
                    RecyclerView rcyReview = findViewById(R.id.rcyReview);
                    rcyReview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    rcyReview = findViewById(R.id.rcyReview);
                    rcyReview.setAdapter(feedAdapter);
                }
                return;
            }
            if (reviews.getResponseCode() == 403) {
                return;
            }
            if (reviews.getMessage() != null) {
                AppUtils.showToast(this, null, reviews.getMessage());
                return;
            }
        }
        AppUtils.showToast(this, null, "Something went wrong. Please try again");
    }

    /**
     * Uses the same exception mapping as fetchContentError but does not touch the loading spinner,
     * which fetchContent or fetchContentError controls.
     */
    @Override
    public void reviewError(Throwable t) {
        if (t instanceof UnknownHostException) {
            ScrollView scrollView = findViewById(com.razorpay.R.id.scrollView);
            scrollView.setVisibility(View.GONE);
            this.error_screen.setVisibility(View.VISIBLE);
            this.error_image.setVisibility(View.GONE);
            this.error_text.setText(R.string.noIntConnection);
            this.error_description.setText(R.string.noInternetConnection);
            this.error_desc_image.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(this, null, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(this, null, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            AppUtils.showToast(this, null, "Failed to connect server ");
        } else if (t instanceof SSLHandshakeException) {
            AppUtils.showToast(this, null, "Failed to establish secure connection. Please try again");
        }
    }

    /**
     * A null view gives a null id, which matches no branch, so nothing happens.
     */
    @Override
    public void onClick(View v) {
        Integer id = v != null ? v.getId() : null;
        // Buy Now logs to the application counters and sends a Firebase select_content event with
        // buyNow "true". Its item_name is the heading text, or the string "null" if the view is
        // missing. It then opens CategoryScreen with catId, the stored isBuyNow and minCart, and
        // finishes so this screen is not kept on the back stack.
        if (id != null && id == R.id.rlBuyNow) {
            BmApplication.getInstance().logTotalBuyNow();
            BmApplication.getInstance().logBuyNow(ctgryName);

            Bundle bundle = new Bundle();
            bundle.putString("content_type", "Buy Now");
            bundle.putString("item_id", String.valueOf(this.ctgryId));
            bundle.putString("buyNow", "true");
            CustomTextView tvHeading = findViewById(R.id.tvHeading);
            bundle.putString("item_name", String.valueOf(tvHeading != null ? tvHeading.getText() : null));
            firebaseAnalytics.logEvent("select_content", bundle);
            Intent intent = new Intent(this, CategoryScreen.class);
            intent.putExtra("catId", ctgryId);
            intent.putExtra("buyNow", isBuyNow);
            intent.putExtra("minCart", minCart);
            this.startActivity(intent);
            this.finish();
        } else if (id != null && (id == R.id.rlBidNow || id == R.id.rlBidNow1)) {
            BmApplication.getInstance().logTotalBidNow();
            BmApplication.getInstance().logBidNow(ctgryName);

            Bundle bundle = new Bundle();
            bundle.putString("content_type", "get quotes");
            bundle.putString("item_id", String.valueOf(this.ctgryId));
            bundle.putString("buyNow", "false");
            CustomTextView tvHeading = findViewById(R.id.tvHeading);
            bundle.putString("item_name", String.valueOf(tvHeading != null ? tvHeading.getText() : null));
            firebaseAnalytics.logEvent("select_content", bundle);
            this.setIntent(new Intent(this, CategoryScreen.class));
            this.getIntent().putExtra("catId", ctgryId);
            this.getIntent().putExtra("buyNow", "false");
            this.getIntent().putExtra("minCart", minCart);
            this.startActivity(this.getIntent());
            this.finish();
        } else if (id != null && id == R.id.imgBack) {
            this.onBackPressed();
        } else if (id != null && id == R.id.btnretry) {
            BidReviewsRepository bidRepository = new BidReviewsRepository(this);
            String token;
            if (User.getUser() == null) {
                if (Launch.loadLaunch() == null) {
                    RelativeLayout layoutLoading = findViewById(R.id.layoutLoading);
                    layoutLoading.setVisibility(View.GONE);
                    ScrollView scrollView = findViewById(com.razorpay.R.id.scrollView);
                    scrollView.setVisibility(View.VISIBLE);
                    Toast.makeText(this, "Login or Signup to proceed", Toast.LENGTH_SHORT).show();
                    return;
                }
                RelativeLayout layoutLoading = findViewById(R.id.layoutLoading);
                layoutLoading.setVisibility(View.VISIBLE);
                ScrollView scrollView = findViewById(com.razorpay.R.id.scrollView);
                scrollView.setVisibility(View.GONE);
                this.error_screen.setVisibility(View.GONE);
                bidRepository.fetchBidContent(Launch.loadLaunch().getToken(), ctgryId);
                token = Launch.loadLaunch().getToken();
            } else {
                RelativeLayout layoutLoading = findViewById(R.id.layoutLoading);
                layoutLoading.setVisibility(View.VISIBLE);
                ScrollView scrollView = findViewById(com.razorpay.R.id.scrollView);
                scrollView.setVisibility(View.VISIBLE);
                this.error_screen.setVisibility(View.GONE);
                String userToken = User.getUser().token;
                String userId = User.getUser().id;
                String catId = this.ctgryId;
                bidRepository.apiClient.getApiService().getGridPromo(userToken, userId, catId)
                        .enqueue(new DiscountCallback(bidRepository));
                bidRepository.fetchBidContent(User.getUser().token, ctgryId);
                token = User.getUser().token;
            }
            bidRepository.fetchReviewList(token, ctgryId);
        }
    }

    /**
     * Shows msg as HTML in a non-cancelable dialog, so only its button closes it. With isFinish
     * true the button dismisses the dialog and finishes the activity. Otherwise it first fills the
     * page with bidObj when one was given, then dismisses. The early return keeps a dialog from
     * being shown by an activity that is already closing.
     */
    public final void showMsg(String msg, boolean isFinish, BuyBid bidObj) {
        if (this.isFinishing()) {
            return;
        }

        Dialog dialog = new Dialog(this);
        // The feature must be requested before setContentView; both requests here come before it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the dialog_403 layout's own drawing
            // visible around its content.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_403);
        Button btUpdateApp = (Button) dialog.findViewById(R.id.btUpdateApp);
        WebView webView = (WebView) dialog.findViewById(R.id.webView);

        // The message is rendered as HTML markup, so server-side formatting such as links or bold
        // text shows in the dialog.
        webView.loadData(msg, "text/html", "utf-8");
        dialog.show();
        btUpdateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (isFinish) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        BuyBidContentActivity.this.finish();
                    }
                } else {
                    if (bidObj != null) {
                        BuyBidContentActivity.this.updateUi(bidObj);
                    }

                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Stores the response values used by onClick and then sets the page up from the response:
     * bullet HTML, which action buttons show, both slide pagers, the heading and the header
     * banner. Each part is applied only when its field is present, so missing fields leave the
     * layout's defaults.
     */
    public final void updateUi(BuyBid bidObj) {
        categoryFldsList = bidObj.categoryFlds;
        isBuyNow = String.valueOf(bidObj.buyNow);
        minCart = String.valueOf(bidObj.minCart);
        if (webView != null) {
            BmApplication application = BmApplication.instance;
            // The bullet HTML is prefixed with an inline stylesheet that styles its spans and list
            // items. A null base URL means only the absolute URL in the stylesheet can resolve.
            webView.loadDataWithBaseURL(null, "<style>body {margin: 0;}span {font-size: 15px !important;background-color: #f8f2f2;padding: 10px;display: block;margin-bottom: 0;box-shadow: inset 0 11px 8px -10px #bbb, inset 0 -11px 8px -10px #bbb;}ul {list-style-type: none;padding-left: 10px !important;margin-bottom: 0;}ul li {background-image: url(https://www.site.example/check_icon_new.png);background-repeat: no-repeat;background-size: 4px 4px;margin-bottom: 0px;font-size: 12px;padding: 0;padding-left: 15px;background-position: initial;margin-bottom: 5px;background-position: center;background-position-x: 5px;background-position-y: 3px;margin-bottom: 5px;}ul li:last-child {margin-bottom: 0;}</style>"
                    + bidObj.bulletHtml, "text/html", "utf-8", null);
        }

        // Both buy and bid allowed: the buy row is shown, the bid buttons stay as the layout has
        // them, and a view_item event records the category.
        if (bidObj.buyNow && bidObj.bidNow) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", ctgryId);
            bundle.putString("buyNow", String.valueOf(isBuyNow));
            firebaseAnalytics.logEvent("view_item", bundle);
            if (bidNowDiscount != null) {
                bidNowDiscount.setVisibility(View.GONE);
            }

            LinearLayout rytBuyNow = findViewById(R.id.rytBuyNow);
            rytBuyNow.setVisibility(View.VISIBLE);
        } else if (bidObj.buyNow && !bidObj.bidNow) {
            LinearLayout rytBuyNow = findViewById(R.id.rytBuyNow);
            rytBuyNow.setVisibility(View.VISIBLE);
            ImageView rlBidNow1 = findViewById(R.id.rlBidNow1);
            rlBidNow1.setVisibility(View.GONE);
            ImageView rlBidNow = findViewById(R.id.rlBidNow);
            rlBidNow.setVisibility(View.GONE);
            CustomTextView txtLabel = findViewById(R.id.txtLabel);
            txtLabel.setVisibility(View.VISIBLE);
            CustomTextView tvHeading = findViewById(R.id.tv_heading);
            tvHeading.setVisibility(View.GONE);
            LinearLayout lytBidNow = findViewById(R.id.lytBidNow);
            lytBidNow.setVisibility(View.GONE);
            LinearLayout layoutOr = findViewById(R.id.layoutOr);
            layoutOr.setVisibility(View.GONE);
            if (bidNowDiscount != null) {
                bidNowDiscount.setVisibility(View.GONE);
            }
        } else {
            CustomTextView tvHeading = findViewById(R.id.tv_heading);
            tvHeading.setText("Why choose get quotes(bidding)?");
            LinearLayout rytBuyNow = findViewById(R.id.rytBuyNow);
            rytBuyNow.setVisibility(View.GONE);
            ImageView rlBidNow1 = findViewById(R.id.rlBidNow1);
            rlBidNow1.setVisibility(View.VISIBLE);
            ImageView rlBidNow = findViewById(R.id.rlBidNow);
            rlBidNow.setVisibility(View.GONE);
            if (bidNowDiscount != null) {
                bidNowDiscount.setVisibility(View.GONE);
            }

            LinearLayout layoutOr = findViewById(R.id.layoutOr);
            layoutOr.setVisibility(View.GONE);
        }

        // Each pager is filled only when its list is non-empty. The adapter is set before the
        // CircleIndicator is bound to the same pager.
        if (bidObj.bidPoints != null) {
            if (!bidObj.bidPoints.isEmpty()) {
                List<categoryBuyPoints> bidPoints = bidObj.bidPoints;
                ImagePagerAdapter bidAdapter = new ImagePagerAdapter(this, bidPoints);
                CustomViewpager34 rcyBidContent = findViewById(R.id.rcyBidContent);
                rcyBidContent.setAdapter(bidAdapter);
                CircleIndicator bidindicator = findViewById(R.id.bidindicator);
                bidindicator.setViewPager((CustomViewpager34) findViewById(R.id.rcyBidContent));
            }
        }

        if (bidObj.buyPoints != null) {
            if (!bidObj.buyPoints.isEmpty()) {
                List<categoryBuyPoints> buyPoints = bidObj.buyPoints;
                CategoryPagerAdapter buyAdapter = new CategoryPagerAdapter(this, buyPoints);
                CustomViewpager34 slidePager = findViewById(R.id.slide_pager);
                slidePager.setAdapter(buyAdapter);
                CircleIndicator indicator = findViewById(R.id.indicator);
                indicator.setViewPager((CustomViewpager34) findViewById(R.id.slide_pager));
            }
        }

        // This heading is also the item_name read by the click analytics in onClick.
        if (bidObj.ctgryNm != null) {
            CustomTextView tvHeading = findViewById(R.id.tvHeading);
            tvHeading.setText(bidObj.ctgryNm);
        }

        // The banner path is relative and is appended to the CDN prefix. Its suffix picks the
        // renderer: for example, "banners/a.mp4" gives ".mp4" and plays as video, ".gif" loads
        // through Glide, and anything else, including ".MP4" because the comparison is
        // case-sensitive, goes to Picasso.
        if (bidObj.ctgryBnrUrl != null) {
            String ctgryBnrUrl = bidObj.ctgryBnrUrl;
            // file extension of the banner, starting at the dot
            String extension = ctgryBnrUrl.substring(bidObj.ctgryBnrUrl.lastIndexOf("."));
            if (extension.equals(".mp4")) {
                ImageView headerGif = findViewById(R.id.headerGif);
                headerGif.setVisibility(View.GONE);
                ImageView headerImage = findViewById(R.id.headerImage);
                headerImage.setVisibility(View.GONE);
                PlayerView videoView = findViewById(R.id.video_view);
                videoView.setVisibility(View.VISIBLE);
                FrameLayout flVedioImg = findViewById(R.id.flVedioImg);
                flVedioImg.setVisibility(View.VISIBLE);
                PlayerView surface = findViewById(R.id.video_view);
                // This activity is passed as the VideoListener, so videoBuffering and videoReady
                // below toggle the spinner for this player.
                this.player = new VideoPlayer(this, this, surface, null);
                this.player.playUri(Uri.parse(CommonUtils.startBuilder("https://cdn.example/")
                        .append(bidObj.ctgryBnrUrl).toString()));
            } else {
                String url = bidObj.ctgryBnrUrl;
                String gifExtension = url.substring(bidObj.ctgryBnrUrl.lastIndexOf("."));
                if (gifExtension.equals(".gif")) {
                    ImageView headerGif = findViewById(R.id.headerGif);
                    headerGif.setVisibility(View.VISIBLE);
                    ImageView headerImage = findViewById(R.id.headerImage);
                    headerImage.setVisibility(View.GONE);
                    PlayerView videoView = findViewById(R.id.video_view);
                    videoView.setVisibility(View.GONE);
                    FrameLayout flVedioImg = findViewById(R.id.flVedioImg);
                    flVedioImg.setVisibility(View.GONE);

                    try {
                        // keeps the catch below valid for the checked exception
                        if (false) {
                            throw (GlideException) null;
                        }

                        RequestManager requestManager = Glide.with(this);
                        String gifUrl = "https://cdn.example/" + bidObj.ctgryBnrUrl;
                        // Loading as a Drawable lets Glide return an animated drawable for the
                        // gif, with the progress animation shown until it arrives.
                        requestManager.as(Drawable.class).load(gifUrl).placeholder(R.drawable.progress_animation)
                                .into((ImageView) findViewById(R.id.headerGif));
                    } catch (GlideException ignored) {
                    }
                } else {
                    ImageView headerGif = findViewById(R.id.headerGif);
                    headerGif.setVisibility(View.GONE);
                    ImageView headerImage = findViewById(R.id.headerImage);
                    headerImage.setVisibility(View.VISIBLE);
                    PlayerView videoView = findViewById(R.id.video_view);
                    videoView.setVisibility(View.GONE);
                    FrameLayout flVedioImg = findViewById(R.id.flVedioImg);
                    flVedioImg.setVisibility(View.GONE);
                    Picasso imageLoader = Picasso.get();
                    RequestCreator imageRequest = CommonUtils.fetchFromPath(
                            CommonUtils.startBuilder("https://cdn.example/"), bidObj.ctgryBnrUrl, imageLoader);
                    // fit plus centerCrop scales the banner to fill the header view's measured
                    // size, cropping the overflow; the empty callback ignores both outcomes.
                    imageRequest.fit();
                    imageRequest.centerCrop();
                    imageRequest.placeholder(R.drawable.banner_placeholder);
                    imageRequest.into((ImageView) findViewById(R.id.headerImage), new com.squareup.picasso.Callback() {
                        @Override
                        public void onError(Exception e) {
                        }

                        @Override
                        public void onSuccess() {
                        }
                    });
                }
            }
        }
    }

    /**
     * Stops a banner video when the screen leaves the foreground: playback is paused, the player
     * is stopped, and savePosition is called after both.
     */
    @Override
    public void onPause() {
        super.onPause();
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer != null) {
            Player exoPlayer = videoPlayer.getPlayer();
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(false);
            }

            exoPlayer = videoPlayer.getPlayer();
            if (exoPlayer != null) {
                exoPlayer.stop();
            }

            videoPlayer.savePosition();
        }
    }

    /**
     * VideoListener callback from the player created in updateUi; shows the video progress bar
     * while it buffers.
     */
    @Override
    public void videoBuffering() {
        ProgressBar progressBarVedios = findViewById(R.id.progressBarVedios);
        progressBarVedios.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the same progress bar once the player reports it is ready.
     */
    @Override
    public void videoReady() {
        ProgressBar progressBarVedios = findViewById(R.id.progressBarVedios);
        progressBarVedios.setVisibility(View.GONE);
    }

}
