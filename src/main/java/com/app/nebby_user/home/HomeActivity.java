package com.app.nebby_user.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.FindSrvcCtgryActivity;
import com.app.nebby_user.category.BuyBidContentActivity;
import com.app.nebby_user.category.CategoryScreen;
import com.app.nebby_user.drawer.invite.InviteEarnActivity;
import com.app.nebby_user.drawer.partner_register.service.CategorySearchAdapter;
import com.app.nebby_user.fragment.HomeFragment2;
import com.app.nebby_user.fragment.ReceiveNotificationFragment;
import com.app.nebby_user.home.offerzone.OfferZoneActivity;
import com.app.nebby_user.modal.Launch;
import com.app.nebby_user.modal.RescheduleModel;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.tabs.wallet.WalletFragment;
import com.app.nebby_user.user.Login.LoginActivity;
import com.app.nebby_user.user.splash.SplashActivity;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.oceana.bm.R;
import com.razorpay.Checkout;

import app.booking.dialog.BookingTabsFragment;
import app.ui.adapter.BannerPagerAdapter;
import app.citysearch.ActivityHost;
import app.citysearch.AboutUsClickListener;
import app.citysearch.CitySearchFragment;
import app.citysearch.CityDialogClickListener;
import app.citysearch.DialogCloseClickListener;
import app.citysearch.DialogDismissClickListener;
import app.citysearch.DisclaimerClickListener;
import app.citysearch.DownloadAppClickListener;
import app.citysearch.FinderHistoryClickListener;
import app.citysearch.HelpClickListener;
import app.citysearch.HomePresenter;
import app.citysearch.InviteOrLoginClickListener;
import app.citysearch.LocationUpdateCallback;
import app.citysearch.LoginRedirectListener;
import app.citysearch.SignOutClickListener;
import app.citysearch.MenuClickListener;
import app.citysearch.MyCreditClickListener;
import app.citysearch.PlayStoreClickListener;
import app.citysearch.PrivacyPolicyClickListener;
import app.citysearch.ProfileClickListener;
import app.citysearch.ProfileImageReceiver;
import app.citysearch.ProgressBarCallback;
import app.citysearch.ProviderClickListener;
import app.citysearch.ProviderHistoryClickListener;
import app.citysearch.RefundPolicyClickListener;
import app.citysearch.SearchHandler;
import app.citysearch.SearchResultClickListener;
import app.citysearch.SearchTextWatcher;
import app.citysearch.ShareReferralClickListener;
import app.citysearch.TermsClickListener;
import app.citysearch.ToggleClickListener;
import app.help.HelpFragment;
import app.evteria.ui.EvteRiaPopupDialog;
import app.cart.AppUtils;
import app.cart.CartDatabaseHelper;
import app.cart.CustomTypefaceSpan;
import app.leads.BothLeadsFragment;
import app.support.util.CommonUtils;
import app.video.VideoPlayer;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.flurry.android.FlurryAgent;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import me.relex.circleindicator.CircleIndicator;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import retrofit2.Response;

/**
 * A single instance serves as the click listener for toolbar and tab views, the drawer item
 * listener, the video player listener, the city picker callback and the home fragment's listener,
 * so all of those callbacks land in the methods below.
 */
public class HomeActivity extends AppCompatActivity
        implements View.OnClickListener,
        NavigationView.OnNavigationItemSelectedListener, VideoPlayer.VideoListener,
        ActivityHost, CitySearchFragment.OnCitySelectedListener, HomeFragment2.HomeListener {

    public static final String TAG = HomeActivity.class.getSimpleName();
    public BannerPagerAdapter binding;
    public Timer bannerTimer;
    public ViewPager bannerPager;
    public CircleIndicator bannerIndicator;
    /**
     * Built in onCreate around a SearchHandler that receives this activity, on the main thread's
     * looper because onCreate runs there; nothing else in this class posts to it.
     */
    public Handler handler;
    public ImageView navMenuImage, hammerImage;
    public LinearLayout cityLayout;
    /**
     * Created and registered in onCreate with LocalBroadcastManager, each for one action string:
     * headerFresh, notiFresh, creditFresh, broadFresh and IDverify; onDestroy unregisters them in
     * the same way.
     */
    public BroadcastReceiver notiFreshReceiver, headerFreshReceiver, creditFreshReceiver,
            broadFreshReceiver, verifyReceiver;
    /**
     * Unlike the receivers above, this one is registered with the Context in onResume for the
     * action imgRefresh and unregistered in onDestroy.
     */
    public BroadcastReceiver imgRefreshReceiver;
    public FrameLayout bellLayout;
    /**
     * Assigned from getIntent() in onCreate; selectTab and selectInitialTab read its extras and
     * action, so neither may run before that assignment.
     */
    public Intent currentIntent;
    public RelativeLayout searchLayout;
    public CircleImageView userImage;
    public GifImageView navProgress;
    /**
     * Assigned only after the first two sendLocationToServer calls in onCreate, and
     * sendLocationToServer sends nothing while this is null.
     */
    public HomePresenter presenter;
    public Dialog loadingDialog;
    public TextView signOutText;
    public CategorySearchAdapter searchAdapter;
    /**
     * Parsed from the appLinkData extra in onCreate and passed to handleDeepLink after any link
     * carried in the intent data.
     */
    public Uri appLinkUri;
    /**
     * Copied from the review extra; selectTab("deal") passes it to the booking fragment under the
     * key review.
     */
    public String reviewId;
    public ProgressBar progressBar;
    public Dialog videoDialog;
    public ProgressBar videoProgressBar;
    public VideoPlayer videoPlayer;
    public Button retryButton;
    /**
     * Header view 0 of the drawer, kept so the static updateNavHeader can find the header's views
     * again after onCreate; it is set before any receiver is registered.
     */
    public View navHeaderView;
    @BindView(R.id.mNavigationView)
    public NavigationView mNavigationView;
    @BindView(R.id.drawerLayout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.helpLayoutMain)
    public RelativeLayout helpLayoutMain;
    @BindView(R.id.notifyProgress)
    public ProgressBar notifyProgress;
    public TextView cityName;
    /**
     * Set by the first back press and cleared two seconds later by a posted Runnable; a second
     * press inside that window exits.
     */
    public boolean exitPressedOnce = false;
    public FusedLocationProviderClient fusedLocationClient;
    public LocationCallback locationCallback;

    // location last updated time
    public String lastUpdatedTime;
    public boolean loadingInProgress = false;
    public int bannerPosition = 0;
    public boolean firstLaunch = true;
    public boolean expanded;
    @BindView(R.id.tabBooking)
    public TextView tabBooking;
    @BindView(R.id.tabLeads)
    public TextView tabLeads;
    @BindView(R.id.tabWallet)
    public TextView tabWallet;
    @BindView(R.id.tabHelp)
    public TextView tabHelp;
    @BindView(R.id.tabDealImg)
    public ImageView tabDealImg;
    @BindView(R.id.tabSetBidImg)
    public ImageView tabSetBidImg;
    @BindView(R.id.tabWalletImg)
    public ImageView tabWalletImg;
    @BindView(R.id.tabWishlistImg)
    public ImageView tabWishlistImg;
    @BindView(R.id.notiCount)
    public TextView notiCount;
    @BindView(R.id.tabHome)
    public TextView tabHome;
    @BindView(R.id.tabHomeImg)
    public ImageView tabHomeImg;
    @BindView(R.id.tabLayoutBids)
    public RelativeLayout tabLayoutBids;
    @BindView(R.id.tabLayoutDeal)
    public RelativeLayout tabLayoutDeal;
    @BindView(R.id.tabLayoutHome)
    public RelativeLayout tabLayoutHome;
    @BindView(R.id.tabLayoutWallet)
    public RelativeLayout tabLayoutWallet;
    @BindView(R.id.tablayoutWishlist)
    public RelativeLayout tablayoutWishlist;
    /**
     * Represents a geographical location.
     */
    public Location currentLocation;
    /**
     * Provides access to the Location Settings API.
     */
    public SettingsClient settingsClient;
    /**
     * Stores parameters for requests to the FusedLocationProviderApi.
     */
    public LocationRequest locationRequest;
    /**
     * Stores the types of location services the client is interested in using. Used for checking
     * settings to determine if the device has optimal location settings.
     */
    public LocationSettingsRequest locationSettingsRequest;
    /**
     * Tracks the status of the location updates request. Value changes when the user presses the
     * Start Updates and Stop Updates buttons.
     */
    public Boolean requestingLocationUpdates;
    /**
     * Shows category suggestions from searchAdapter once at least two characters are typed.
     */
    @BindView(R.id.search)
    public AutoCompleteTextView search;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.homeProgressBar)
    public ProgressBar homeProgressBar;

    /**
     * Static, so the caller passes the activity explicitly. It fills the shared dialog_block_order
     * layout with the blocked service name as the title and as two parts of a fixed message; both
     * the button and the close icon get listener objects that hold the dialog, and a touch outside
     * also closes it.
     */
    public static void showServiceUnavailableDialog(final HomeActivity context, String blockedServiceName) {
        final Dialog dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background, so only what the layout itself draws is visible around
        // its content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_block_order);
        TextView tv_title = dialog.findViewById(R.id.title);
        TextView tv_description = dialog.findViewById(R.id.title1);
        tv_title.setText(blockedServiceName);
        tv_description.setText("We are unable to complete " + blockedServiceName
                + " due to covid-19. we will start " + blockedServiceName + " service soon");
        Button button = dialog.findViewById(R.id.btnPreview);
        ImageView cancel = dialog.findViewById(R.id.ivClose);
        button.setOnClickListener(new DialogDismissClickListener(context, dialog));
        cancel.setOnClickListener(new DialogCloseClickListener(context, dialog));
        dialog.show();
    }

    /**
     * Re-reads User.getUser() and rewrites the drawer header: name, mobile, picture, cash and bid
     * credits. It needs navHeaderView from onCreate. It also replaces activity.userImage with the
     * header's image view. With no logged-in user nothing changes. CreditFreshReceiver and
     * HeaderFreshReceiver call it.
     */
    public static void updateNavHeader(HomeActivity activity) {
        TextView nav_user = activity.navHeaderView.findViewById(R.id.txtName);
        TextView nav_mobile = activity.navHeaderView.findViewById(R.id.usrMbNo);
        activity.userImage = activity.navHeaderView.findViewById(R.id.imageView);
        TextView bmCash = activity.navHeaderView.findViewById(R.id.bmCrdt);
        TextView bmcrdt = activity.navHeaderView.findViewById(R.id.tvBmcash);


        if (User.getUser() != null) {
            nav_user.setText(User.getUser().name);
            nav_mobile.setText(User.getUser().mobile);
            if (User.getUser().imgUrl != null) {
                // A 2 pixel padding on each side keeps the loaded picture inset inside the
                // circular view, as in the first fill in onCreate.
                activity.userImage.setPadding(2, 2, 2, 2);

                Picasso picasso = Picasso.get();
                RequestCreator request = CommonUtils.fetchFromPath(CommonUtils.startBuilder("https://storage.example/"),
                        User.getUser().imgUrl, picasso);
                request.fit();
                request.centerCrop();
                // Both caches are skipped, so a changed picture stored under the same path is
                // fetched again rather than shown from Picasso's memory or disk cache.
                request.memoryPolicy(MemoryPolicy.NO_CACHE);
                request.networkPolicy(NetworkPolicy.NO_CACHE);
                request.placeholder(R.drawable.progress_animation);
                request.into(activity.userImage, null);
            }

            if (User.getUser().getBmCredits() != null) {
                // The credit string is parsed, then formatted with the tvcredit1 string resource
                // as the pattern; for example "150" becomes 150.0 before formatting, and a
                // non-numeric string makes parseDouble throw.
                double bmCredit = Double.parseDouble(User.getUser().getBmCredits());
                bmCash.setText(CommonUtils.startBuilder("MY CASH: ")
                        .append(String.format(activity.getResources().getString(R.string.tvcredit1), bmCredit)).toString());
            }

            // The null check must come before equalsIgnoreCase; only a govtIdSts equal to Verified
            // in any case shows the bid credits line, and every other state hides it.
            if ((User.getUser().govtIdSts != null && !User.getUser().govtIdSts.isEmpty()) && (User.getUser().govtIdSts.equalsIgnoreCase("Verified"))) {
                // Converting through String.valueOf accepts any numeric type from getBidCredits;
                // for example 25 becomes "25" and then 25.0. A value whose string form is not a
                // number makes parseDouble throw.
                double bmCredit = Double.parseDouble(String.valueOf(User.getUser().getBidCredits()));
                bmcrdt.setVisibility(View.VISIBLE);
                bmcrdt.setText(CommonUtils.startBuilder("Bid Credits: ")
                        .append(String.format(activity.getResources().getString(R.string.tvcredit1), bmCredit)).toString());
            } else {
                bmcrdt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tab select functionality
     **/
    public void selectTab(String tabselection) {
        // Stays null when the name matches no branch, and then no fragment is committed and no
        // icon or colour changes; for example "Home" with a capital letter does nothing, because
        // that first branch uses equals.
        Fragment fragment = null;
        // Each branch shows its own hover icon and primary text colour and resets the other four
        // tabs. Only the home branch keeps the help button and the search bar visible.
        if (tabselection.equals("home")) {
            helpLayoutMain.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.VISIBLE);
            tabHomeImg.setImageResource(R.drawable.bm_home_hover);
            tabDealImg.setImageResource(R.drawable.bm_booking);
            tabSetBidImg.setImageResource(R.drawable.bm_leads);
            tabWalletImg.setImageResource(R.drawable.bm_wallet);
            tabWishlistImg.setImageResource(R.drawable.bm_feedback);
            CommonUtils.setHomeTextColor(this, R.color.colorPrimary, tabHome);
            CommonUtils.setHomeTextColor(this, R.color.black, tabBooking);
            CommonUtils.setHomeTextColor(this, R.color.black, tabLeads);
            CommonUtils.setHomeTextColor(this, R.color.black, tabWallet);
            tabHelp.setTextColor(this.getResources().getColor(R.color.black));
            fragment = new HomeFragment2();
            // Expands the app bar with animation, so the toolbar is back in view after a scroll in
            // the previous tab.
            appBarLayout.setExpanded(true, true);
        }
        if (tabselection.equalsIgnoreCase("deal")) {
            helpLayoutMain.setVisibility(View.GONE);
            searchLayout.setVisibility(View.GONE);
            tabHomeImg.setImageResource(R.drawable.bm_home);
            tabDealImg.setImageResource(R.drawable.bm_booking_hover);
            tabSetBidImg.setImageResource(R.drawable.bm_leads);
            tabWalletImg.setImageResource(R.drawable.bm_wallet);
            tabWishlistImg.setImageResource(R.drawable.bm_feedback);
            CommonUtils.setHomeTextColor(this, R.color.black, tabHome);
            CommonUtils.setHomeTextColor(this, R.color.colorPrimary, tabBooking);
            CommonUtils.setHomeTextColor(this, R.color.black, tabLeads);
            CommonUtils.setHomeTextColor(this, R.color.black, tabWallet);
            tabHelp.setTextColor(this.getResources().getColor(R.color.black));
            // Arguments come from the launching intent. For fromAcceptNoti, true adds the key "1"
            // and cancel adds the key "cancel" with the value tabcancel. A held reviewId adds the
            // key "review". With none of these, the fragment gets no arguments at all.
            Bundle bundle = new Bundle();
            if (currentIntent.getStringExtra("fromAcceptNoti") != null) {
                if (currentIntent.getStringExtra("fromAcceptNoti").equalsIgnoreCase("true")) {
                    bundle.putString("1", "1");
                } else if (currentIntent.getStringExtra("fromAcceptNoti").equalsIgnoreCase("cancel")) {
                    bundle.putString("cancel", "tabcancel");
                }
            }
            if (reviewId != null) {
                bundle.putString("review", reviewId);
            }
            fragment = new BookingTabsFragment();
            // Only a non-empty bundle is attached, so BookingTabsFragment sees null arguments
            // rather than an empty bundle when there is nothing to pass.
            if (!bundle.isEmpty()) {
                fragment.setArguments(bundle);
            }
            appBarLayout.setExpanded(true, true);
        }
        // Matched with equalsIgnoreCase, so the "Bid" sent by onClick and the "bid" sent by
        // selectInitialTab both reach this branch.
        if (tabselection.equalsIgnoreCase("bid")) {
            helpLayoutMain.setVisibility(View.GONE);
            searchLayout.setVisibility(View.GONE);
            tabHomeImg.setImageResource(R.drawable.bm_home);
            tabDealImg.setImageResource(R.drawable.bm_booking);
            tabSetBidImg.setImageResource(R.drawable.bm_leads_hover);
            tabWalletImg.setImageResource(R.drawable.bm_wallet);
            tabWishlistImg.setImageResource(R.drawable.bm_feedback);
            CommonUtils.setHomeTextColor(this, R.color.black, tabHome);
            CommonUtils.setHomeTextColor(this, R.color.black, tabBooking);
            CommonUtils.setHomeTextColor(this, R.color.colorPrimary, tabLeads);
            CommonUtils.setHomeTextColor(this, R.color.black, tabWallet);
            tabHelp.setTextColor(this.getResources().getColor(R.color.black));
            Bundle bundle = new Bundle();
            if (currentIntent.getStringExtra("fromAcceptNoti") != null) {
                if (currentIntent.getStringExtra("fromAcceptNoti").equalsIgnoreCase("true")) {
                    bundle.putString("1", "1");
                } else if (currentIntent.getStringExtra("fromAcceptNoti").equalsIgnoreCase("cancel")) {
                    bundle.putString("cancel", "tabcancel");
                } else if (currentIntent.getStringExtra("bidding") != null) {
                    bundle.putString("bidding", "bidding");
                }
            }
            fragment = new BothLeadsFragment();
            if (!bundle.isEmpty()) {
                fragment.setArguments(bundle);
            }
            appBarLayout.setExpanded(true, true);
            // Clearing the toolbar's scroll flags keeps it pinned while the leads list scrolls; no
            // other branch sets flags again, so they stay 0 after leaving this tab.
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
            params.setScrollFlags(0);
        }
        if (tabselection.equalsIgnoreCase("wallet")) {
            helpLayoutMain.setVisibility(View.GONE);
            searchLayout.setVisibility(View.GONE);
            tabHomeImg.setImageResource(R.drawable.bm_home);
            tabDealImg.setImageResource(R.drawable.bm_booking);
            tabSetBidImg.setImageResource(R.drawable.bm_leads);
            tabWalletImg.setImageResource(R.drawable.bm_wallet_hover);
            tabWishlistImg.setImageResource(R.drawable.bm_feedback);
            CommonUtils.setHomeTextColor(this, R.color.black, tabHome);
            CommonUtils.setHomeTextColor(this, R.color.black, tabBooking);
            CommonUtils.setHomeTextColor(this, R.color.black, tabLeads);
            CommonUtils.setHomeTextColor(this, R.color.colorPrimary, tabWallet);
            tabHelp.setTextColor(this.getResources().getColor(R.color.black));
            fragment = new WalletFragment();
            appBarLayout.setExpanded(true, true);
        }

        // The wishlist tab hosts HelpFragment and highlights tabHelp, whose colour is set directly
        // rather than through CommonUtils.
        if (tabselection.equalsIgnoreCase("wishlist")) {
            helpLayoutMain.setVisibility(View.GONE);
            searchLayout.setVisibility(View.GONE);
            tabHomeImg.setImageResource(R.drawable.bm_home);
            tabDealImg.setImageResource(R.drawable.bm_booking);
            tabSetBidImg.setImageResource(R.drawable.bm_leads);
            tabWalletImg.setImageResource(R.drawable.bm_wallet);
            tabWishlistImg.setImageResource(R.drawable.bm_feedback_hover);
            CommonUtils.setHomeTextColor(this, R.color.black, tabHome);
            CommonUtils.setHomeTextColor(this, R.color.black, tabBooking);
            CommonUtils.setHomeTextColor(this, R.color.black, tabLeads);
            CommonUtils.setHomeTextColor(this, R.color.black, tabWallet);
            tabHelp.setTextColor(this.getResources().getColor(R.color.colorPrimary));
            fragment = new HelpFragment();
            appBarLayout.setExpanded(true, true);
        }

        // The new fragment replaces whatever is in the container and is not added to the back
        // stack, so Back never returns to the previous tab. commit() is asynchronous and throws
        // IllegalStateException if it runs after the state has been saved.
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, fragment, null);
            fragmentTransaction.commit();
        }

    }

    /**
     * Works only with a known currentLocation. A logged-in user sends the user token and user id.
     * A guest with stored Launch data sends the launch token and the device's Android id instead.
     * With neither, nothing is sent.
     */
    public final void sendLocationToServer() {
        if (currentLocation != null) {
            double lat = currentLocation.getLatitude();
            double lon = currentLocation.getLongitude();
            if (User.getUser() != null && presenter != null) {
                String token = User.getUser().token;
                String id = User.getUser().id;
                presenter.loadCityByLocation(token, lat, lon, id);
            } else if (User.getUser() == null && Launch.loadLaunch() != null && presenter != null) {
                String key = Launch.loadLaunch().getToken();
                String androidId = BmApplication.getInstance().getAndroidId();
                presenter.loadCityByLocation(key, lat, lon, androidId);
            }
            // Runs whenever a location is held, even if neither branch sent it, because one fix is
            // enough for the city lookup.
            stopLocationUpdates();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one startLocationUpdates passes to startResolutionForResult. OK
        // starts the updates again; Cancel turns the flag off and sends whatever location is
        // already held, which is nothing if it is still null.
        if (requestCode == 1) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // All required changes were successfully made
                    startLocationUpdates();
                    break;
                case Activity.RESULT_CANCELED:
                    // The user was asked to change settings, but chose not to
                    requestingLocationUpdates = false;
                    sendLocationToServer();
                    break;
                default:
                    break;
            }
        }
    }

    // [START on_create]
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // ButterKnife binds the @BindView fields from the decor view here, so the tab views,
        // toolbar and drawer used in the lines below are only non-null after this call.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this, getWindow().getDecorView());
        setSupportActionBar(toolbar);

        tabLayoutDeal.setOnClickListener(this);
        tabLayoutBids.setOnClickListener(this);
        tabLayoutWallet.setOnClickListener(this);
        tablayoutWishlist.setOnClickListener(this);
        tabLayoutHome.setOnClickListener(this);
        // The help button opens a fixed web link through ACTION_VIEW, so whatever app handles that
        // link receives it.
        helpLayoutMain.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=+10000000000"));
            startActivity(intent);
        });

        if (User.getUser() != null) {
            if (User.getUser() != null) {
                // The popup shows only for a verified user whose autoBid is on, and only while the
                // application's popup flag is set. onPause clears that flag and
                // handleLogoutResponse sets it again, so a HomeActivity created after a pause
                // skips the popup until a logout.
                if ((User.getUser().govtIdSts != null && !User.getUser().govtIdSts.isEmpty()) && (User.getUser().govtIdSts.equalsIgnoreCase("Verified"))) {
                    if (User.getUser().autoBid && BmApplication.getInstance().isPopupEnabled()) {
                        EvteRiaPopupDialog b2bPopupDialog = new EvteRiaPopupDialog(HomeActivity.this);
                        b2bPopupDialog.setCanceledOnTouchOutside(true);
                        b2bPopupDialog.setCancelable(true);
                        b2bPopupDialog.getWindow().setBackgroundDrawable(
                                new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        Window window = b2bPopupDialog.getWindow();
                        // Anchored to the bottom-left corner, over the transparent window
                        // background set just above.
                        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                        b2bPopupDialog.show();
                    }
                }
            }
        }

        //firebase HomeTracking
        BmApplication app = BmApplication.getInstance();
        // The same homeScreen event goes to three trackers: the app's event tracker, Firebase
        // Analytics with a bundle built from the application's parameters, and Flurry as a timed
        // event.
        HashMap<String, String> params = CommonUtils.createAppParamMap(app, "type", "Services");
        Bundle leadCountBundle = CommonUtils.putIntEntryAndCreateBundle(70, params, "version");
        app.eventTracker.logEvent("homeScreen");
        app.firebaseAnalytics.logEvent("homeScreen", leadCountBundle);
        FlurryAgent.logEvent("homeScreen", true);

        // The whole location setup runs only when no city is stored. Otherwise fusedLocationClient
        // and settingsClient stay null, so startLocationUpdates must not be called in that case,
        // while stopLocationUpdates skips its work.
        if ((BmApplication.getInstance().getCity() == null || BmApplication.getInstance().getCity().isEmpty())) {
            String latitudeLabel = getResources().getString(R.string.latitude_label);
            String longitudeLabel = getResources().getString(R.string.longitude_label);
            // Defaults to true, then a saved value overrides it. A restored false means the branch
            // below neither starts updates nor asks for permission when permission is already
            // granted.
            requestingLocationUpdates = true;
            lastUpdatedTime = "";
            // Update values using data stored in the Bundle.
            if (savedInstanceState != null) {
                if (savedInstanceState.keySet().contains("requesting-location-updates")) {
                    requestingLocationUpdates = savedInstanceState.getBoolean("requesting-location-updates");
                }
                if (savedInstanceState.keySet().contains("location")) {
                    currentLocation = savedInstanceState.getParcelable("location");
                }
                if (savedInstanceState.keySet().contains("last-updated-time-string")) {
                    lastUpdatedTime = savedInstanceState.getString("last-updated-time-string");
                }

                // On re-creation the restored location is sent straight away, before any new fix
                // arrives; presenter is still null at this point, so nothing is sent.
                sendLocationToServer();
            }


            //create location service client
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            //create location settings client
            settingsClient = LocationServices.getSettingsClient(this);

            // Fixes arrive through this callback object, which receives the activity;
            // startLocationUpdates registers it and stopLocationUpdates removes it.
            locationCallback = new LocationUpdateCallback(this);

            // Create the location request to start receiving updates
            locationRequest = LocationRequest.create();


            // Set the update interval
            locationRequest.setInterval(10000);

            // Sets the fastest rate for active location updates. This interval is exact, and your
            // application will never receive updates faster than this value
            locationRequest.setFastestInterval(10000 / 2);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            // The list holds only the request built above, with 10000 passed to setInterval and
            // 10000 / 2 = 5000 passed to setFastestInterval. The settings check in
            // startLocationUpdates tests exactly this list.
            ArrayList<LocationRequest> locationRequests = new ArrayList<>();
            if (locationRequest != null) {
                locationRequests.add(locationRequest);
            }
            // Built once here and checked against the device settings on every
            // startLocationUpdates call.
            locationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).build();

            // Granted permission with the flag on starts updates now. Missing permission triggers
            // a request with code 34, which onRequestPermissionsResult checks. Granted permission
            // with the flag off does nothing.
            if (requestingLocationUpdates && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                startLocationUpdates();
            } else if (!(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {

                // Permission is not granted, request it
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        34);
            }

        }

        // Every later read of the launching intent in this class goes through this field,
        // including the action check and the tab selection at the end of onCreate.
        currentIntent = getIntent();
        if (currentIntent != null && currentIntent.hasExtra("appLinkData")) {
            // Uri.parse on the stored string; the URI is handled below, after any URI in the
            // intent's data.
            appLinkUri = Uri.parse(currentIntent.getExtras().getString("appLinkData"));

        }
        String fromService = currentIntent.getStringExtra("fromService");
        if (currentIntent.getStringExtra("review") != null) {
            reviewId = currentIntent.getStringExtra("review");
        }

        /* Get city by location and update user location*/

        sendLocationToServer();

        // attachView hands this activity to the presenter; after this line sendLocationToServer
        // and the receivers below can reach it.
        presenter = new HomePresenter();
        presenter.attachView(this);

        // Logged-in users see notifyProgress and the presenter is asked for the home data and the
        // notification count; guests skip both requests.
        if (User.getUser() != null) {
            notifyProgress.setVisibility(View.VISIBLE);
            String token = User.getUser().token;
            String id = User.getUser().id;
            presenter.loadHomeData(token, id);
            presenter.updateNotificationCount(token, id);
        }

        Intent intent = this.getIntent();

        // The intent's data URI and the appLinkData URI are handled independently, so an intent
        // carrying both can start two screens in turn.
        if (intent != null && intent.getData() != null) {
            handleDeepLink(intent.getData());

        }
        if (appLinkUri != null) {
            handleDeepLink(appLinkUri);
        }

        // obtain the dynamic links instance of the default Firebase app
        FirebaseDynamicLinks dynamicLinks = FirebaseDynamicLinks.getInstance();

        // Resolved asynchronously; the listeners are tied to this activity, so they are not called
        // after it has been destroyed.
        dynamicLinks.getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        Uri deepLink = null;
                        // Checked before the link is even looked at: with no user and no Launch
                        // data the app returns to SplashActivity and closes this screen, whether
                        // or not a dynamic link was found.
                        if (User.getUser() == null && Launch.loadLaunch() == null) {

                            Intent intent = new Intent(HomeActivity.this, SplashActivity.class);
                            startActivity(intent);
                            finish();

                        } else if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                            String demo = "" + deepLink;
                            String id = deepLink.getQueryParameter("id");
                            handleDeepLink(deepLink);

                        }


                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {

                    // A failed lookup is ignored and the screen carries on without a link.
                    @Override
                    public void onFailure(Exception exception) {
                    }
                });

        // These toolbar views are not bound by ButterKnife, so they are looked up in the toolbar
        // by hand; searchLayout is looked up in the whole layout.
        cityLayout = toolbar.findViewById(R.id.lytCity);
        cityName = toolbar.findViewById(R.id.cityName);
        hammerImage = toolbar.findViewById(R.id.imgHammer);
        bellLayout = toolbar.findViewById(R.id.bell);
        navMenuImage = toolbar.findViewById(R.id.nav_menu);
        RelativeLayout searchLayout1 = toolbar.findViewById(R.id.ryt);
        searchLayout = findViewById(R.id.rytSearch);

        bellLayout.setOnClickListener(this);
        hammerImage.setOnClickListener(this);

        cityLayout.setOnClickListener(new CityDialogClickListener(HomeActivity.this));
        navMenuImage.setOnClickListener(this);
        // The toggle keeps the drawer and toolbar in step, and syncState draws its indicator for
        // the drawer's current open or closed state; navMenuImage also opens the drawer through
        // onClick.
        ActionBarDrawerToggle actionBarDrawerToggle1 = new ActionBarDrawerToggle(this, drawerLayout,
                toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle1);
        actionBarDrawerToggle1.syncState();
        mNavigationView.setNavigationItemSelectedListener(this);
        // The header is index 0; keeping it in navHeaderView lets updateNavHeader find the same
        // views on later broadcasts.
        View header = mNavigationView.getHeaderView(0);
        navHeaderView = header;
        TextView nav_user = header.findViewById(R.id.txtName);

        ProgressBar progressBar = header.findViewById(R.id.imgLoadBar);
        TextView nav_mobile = header.findViewById(R.id.usrMbNo);
        TextView bmCash = header.findViewById(R.id.bmCrdt);
        TextView bmcrdt = header.findViewById(R.id.tvBmcash);
        CircleImageView userImage1 = header.findViewById(R.id.imageView);
        RelativeLayout navHomeLayout = header.findViewById(R.id.navHomeLayout);
        Button navDownApp = header.findViewById(R.id.btDownloadApp);
        RelativeLayout navPrfLayout = header.findViewById(R.id.navPrfLayout);
        navProgress = header.findViewById(R.id.progress);
        RelativeLayout navRgsSrvclayout = header.findViewById(R.id.navRgsSrvclayout);
        RelativeLayout navBidHstrylayout = header.findViewById(R.id.navBidHstrylayout);
        RelativeLayout navInvitLayout = header.findViewById(R.id.navinvitLayout);
        RelativeLayout navOffrLayout = header.findViewById(R.id.navOffrLayout);
        RelativeLayout navFeedbackLayout = header.findViewById(R.id.navFeedbacklayout);
        RelativeLayout navSettingLayout = header.findViewById(R.id.navSettinglayout);
        RelativeLayout navSignOutLayout = header.findViewById(R.id.navSignoutlayout);
        RelativeLayout navSrvcHistory = header.findViewById(R.id.navSrvcHistory);
        RelativeLayout navprdtlayout = header.findViewById(R.id.navprdtlayout);
        ImageView navHstryArrow = header.findViewById(R.id.navHstryArrow);
        ImageView navHstryArrow1 = header.findViewById(R.id.navHstryArrow1);
        TextView navTerms = header.findViewById(R.id.txtTerms);
        signOutText = header.findViewById(R.id.txtSignout);
        TextView txtPrvcPlcy = header.findViewById(R.id.txtPrvcPlcy);
        TextView txtDisclaimer = header.findViewById(R.id.txtDisclaimer);
        TextView tvReferralPolicy = header.findViewById(R.id.txtrefund);
        ImageView imgShare = header.findViewById(R.id.imgShare);
        ImageView imgCrdtIcon = header.findViewById(R.id.imgCreditIcon);

        TextView txtVersion = header.findViewById(R.id.vrsin);
        // Fixed text shown in the drawer, not read from the installed package.
        txtVersion.setText("Version 3.0.11.70");

        // Guests see Login on the sign-out row; onCitySelected and HeaderFreshReceiver switch it
        // to Sign out once a user exists.
        if (User.getUser() == null) {
            signOutText.setText("Login");
        }

        // May be null for a logged-in user; it is handed as it is to the help, about, terms,
        // disclaimer and privacy listeners.
        final Launch load = Launch.loadLaunch();

        // First fill of the header. It differs from updateNavHeader because it shows the
        // imgLoadBar spinner through ProgressBarCallback, uses default_user when there is no
        // picture, and skips fit and centerCrop. It also writes into a local view, not the
        // userImage field.
        if (User.getUser() != null) {
            nav_user.setText(User.getUser().name);
            nav_mobile.setText(User.getUser().mobile);
            if (User.getUser().getBmCredits() != null) {
                double bmCredit = Double.parseDouble(User.getUser().getBmCredits());
                bmCash.setText(CommonUtils.startBuilder("My Cash: ")
                        .append(String.format(getResources().getString(R.string.tvcredit1), bmCredit)).toString());
            }
            if ((User.getUser().govtIdSts != null && !User.getUser().govtIdSts.isEmpty()) && (User.getUser().govtIdSts.equalsIgnoreCase("Verified"))) {
                double bmCredit = Double.parseDouble(String.valueOf(User.getUser().getBidCredits()));
                bmcrdt.setVisibility(View.VISIBLE);
                bmcrdt.setText(CommonUtils.startBuilder("Bid Credits: ")
                        .append(String.format(getResources().getString(R.string.tvcredit1), bmCredit)).toString());
            } else {
                bmcrdt.setVisibility(View.GONE);
            }
            if (User.getUser().imgUrl != null) {
                progressBar.setVisibility(View.VISIBLE);
                userImage1.setPadding(2, 2, 2, 2);
                Picasso picasso = Picasso.get();
                RequestCreator request = CommonUtils.fetchFromPath(CommonUtils.startBuilder("https://storage.example/"),
                        User.getUser().imgUrl, picasso);
                request.networkPolicy(NetworkPolicy.NO_CACHE);
                request.memoryPolicy(MemoryPolicy.NO_CACHE);
                request.into(userImage1, new ProgressBarCallback(HomeActivity.this, progressBar));
            } else {
                userImage1.setImageResource(R.drawable.default_user);
            }
        }

        navDownApp.setOnClickListener(new DownloadAppClickListener(HomeActivity.this));

        navHomeLayout.setOnClickListener(new MenuClickListener(HomeActivity.this));

        navRgsSrvclayout.setOnClickListener(new ProviderClickListener(HomeActivity.this));

        navPrfLayout.setOnClickListener(new ProfileClickListener(HomeActivity.this));

        // One row gets a listener that holds both history rows and both arrow icons, so the whole
        // group is toggled from that one row.
        navBidHstrylayout.setOnClickListener(new ToggleClickListener(HomeActivity.this, navSrvcHistory, navprdtlayout, navHstryArrow, navHstryArrow1));

        navInvitLayout.setOnClickListener(new InviteOrLoginClickListener(HomeActivity.this));

        // The offers row gets a HelpClickListener that holds the Launch data; the class name
        // stands as written.
        navOffrLayout.setOnClickListener(new HelpClickListener(HomeActivity.this, load));

        navFeedbackLayout.setOnClickListener(new PlayStoreClickListener(HomeActivity.this));

        navSettingLayout.setOnClickListener(new AboutUsClickListener(HomeActivity.this, load));

        navSrvcHistory.setOnClickListener(new ProviderHistoryClickListener(HomeActivity.this));

        navprdtlayout.setOnClickListener(new FinderHistoryClickListener(HomeActivity.this));

        navSignOutLayout.setOnClickListener(new SignOutClickListener(HomeActivity.this));

        navTerms.setOnClickListener(new TermsClickListener(HomeActivity.this, load));

        txtDisclaimer.setOnClickListener(new DisclaimerClickListener(HomeActivity.this, load));

        tvReferralPolicy.setOnClickListener(new RefundPolicyClickListener(HomeActivity.this));

        txtPrvcPlcy.setOnClickListener(new PrivacyPolicyClickListener(HomeActivity.this, load));

        imgShare.setOnClickListener(new ShareReferralClickListener(HomeActivity.this));
        imgCrdtIcon.setOnClickListener(new MyCreditClickListener(HomeActivity.this));
        // "My Cash" is what the refund screen pays back to the bank (CustomerRefundActivity, reached from nowhere else)
        bmCash.setOnClickListener(v -> startActivity(new Intent(HomeActivity.this, com.app.nebby_user.drawer.profile.CustomerRefundActivity.class)));

        //Autocomplete search

        Typeface font = Typeface.createFromAsset(HomeActivity.this.getAssets(), "fonts/Proxima-Nova-Alt-Light.otf");
        CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(font);
        SpannableString spannablestring = new SpannableString(getResources().getString(R.string.hint_search_srvc));
        // The span runs from 0 to the full length, so every character of the hint uses the asset
        // font.
        spannablestring.setSpan(typefaceSpan, 0, spannablestring.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        search.setHint(spannablestring);

        search.setTextColor(this.getResources().getColor(R.color.black));

        search.setDropDownBackgroundDrawable(new ColorDrawable(this.getResources().getColor(R.color.white)));

        searchAdapter = new CategorySearchAdapter(this, android.R.layout.simple_dropdown_item_1line);

        // With a threshold of 2, typing "pl" shows suggestions while a single "p" shows none.
        search.setThreshold(2);
        search.setAdapter(searchAdapter);
        /* selecting an item from the auto suggestion */
        search.setOnItemClickListener(new SearchResultClickListener(HomeActivity.this));
        search.addTextChangedListener(new SearchTextWatcher(HomeActivity.this));
        handler = new Handler(new SearchHandler(HomeActivity.this));

        // The bids tab appears only for a verified user; selectTab("bid") still works when it is
        // hidden, as selectInitialTab may call it.
        if (User.getUser() != null && (User.getUser().govtIdSts != null && !User.getUser().govtIdSts.isEmpty()) && User.getUser().govtIdSts.equalsIgnoreCase("Verified")) {
            tabLayoutBids.setVisibility(View.VISIBLE);
        } else {
            tabLayoutBids.setVisibility(View.GONE);
        }


        // Each receiver is an inner class and reaches this activity's fields; they are registered
        // only after presenter and navHeaderView are set, which their onReceive methods use.
        headerFreshReceiver = new HeaderFreshReceiver();
        notiFreshReceiver = new NotiFreshReceiver();
        creditFreshReceiver = new CreditFreshReceiver();
        broadFreshReceiver = new BidActionReceiver();
        verifyReceiver = new VerifyReceiver();
        imgRefreshReceiver = new ProfileImageReceiver(HomeActivity.this);
        // LocalBroadcastManager delivers only broadcasts sent through it inside this process, for
        // the listed action strings.
        LocalBroadcastManager.getInstance(this).registerReceiver(headerFreshReceiver, new IntentFilter("headerFresh"));
        LocalBroadcastManager.getInstance(this).registerReceiver(notiFreshReceiver, new IntentFilter("notiFresh"));
        LocalBroadcastManager.getInstance(this).registerReceiver(creditFreshReceiver, new IntentFilter("creditFresh"));
        LocalBroadcastManager.getInstance(this).registerReceiver(broadFreshReceiver, new IntentFilter("broadFresh"));
        LocalBroadcastManager.getInstance(this).registerReceiver(verifyReceiver, new IntentFilter("IDverify"));

        // A launch with the action actionGeneric asks first; only Yes reads the JSON in the object
        // extra, and No closes the dialog with no action.
        if ("actionGeneric".equals(currentIntent.getAction())) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeActivity.this, R.style.CustomDialogTheme);
            alertDialogBuilder.setTitle("");
            alertDialogBuilder.setMessage("Do you want to open");

            String positive = "Yes";
            DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (currentIntent.getExtras().containsKey("object")) {
                        JSONObject object = null;
                        try {
                            object = new JSONObject(currentIntent.getExtras().getString("object"));
                            // buyNow equal to true in any case opens CategoryScreen with catId,
                            // buyNow and, when present, minCart; any other value opens
                            // BuyBidContentActivity with catId under the key dataLst. A missing
                            // catId throws JSONException, which is printed, and then no screen
                            // opens.
                            if (object.has("buyNow") && object.getString("buyNow") != null
                                    && object.getString("buyNow").equalsIgnoreCase("true")) {
                                Intent intent = new Intent(HomeActivity.this, CategoryScreen.class);
                                intent.putExtra("catId", object.getString("catId"));
                                intent.putExtra("buyNow", object.getString("buyNow"));
                                if (object.has("minCart") && object.getString("minCart") != null) {
                                    intent.putExtra("minCart", object.getString("minCart"));
                                }
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(HomeActivity.this, BuyBidContentActivity.class);
                                intent.putExtra("dataLst", object.getString("catId"));
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            };
            alertDialogBuilder.setPositiveButton(positive, positiveListener);
            alertDialogBuilder.setNegativeButton("No", null);


            // create alert dialog
            CommonUtils.showCancelableDialog(alertDialogBuilder, false);
        }

        // city already known, so show the initial tab
        if (BmApplication.getInstance().getCity() != null && !(BmApplication.getInstance().getCity()).isEmpty()) {
            // With a city the first tab is shown now. Without one, no tab fragment is committed
            // here, and onCitySelected later selects home.
            selectInitialTab();
        }

    }
    // [END on_create]

    /**
     * Callback received when the permission check is resolved.
     *
     * @param requestCode  requestCode represents who is requesting. It is set by the
     *                     application and is echoed back to you in your callback method.
     * @param permissions  permissions is a string array of permissions that are being requested.
     * @param grantResults grantResults is an integer array with either PERMISSION_GRANTED or
     *                     PERMISSION_DENIED
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Code 34 is the request made in onCreate. An empty grantResults array, as with an
        // interrupted request, is ignored.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 34 && grantResults.length > 0) {
            // Check if the only required permission has been granted
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Receive updates
                startLocationUpdates();
            } else {
                // show a snackbar that leads to the app settings
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(
                                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", "com.oceana.bm", null);
                        intent.setData(uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                };

                // The snackbar stays until it is dismissed; its Settings action opens this app's
                // details page as a new task so the user can grant the permission by hand.
                Snackbar snackbar = Snackbar.make(
                        findViewById(android.R.id.content), getString(R.string.permission_denied_explanation),
                        Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(getString(R.string.settings), listener);
                snackbar.show();


            }
        }
    }

    /**
     * Register local broadcasts for the push notifications
     */
    @Override
    public void onResume() {
        // The local receivers for headerFresh, notiFresh, creditFresh, broadFresh and IDverify are
        // registered once in onCreate. Only imgRefresh goes through registerReceiver here. All are
        // unregistered in onDestroy.
        super.onResume();
        // Runs on every resume, so a city chosen on another screen shows in the toolbar when the
        // user comes back.
        updateCityName();
        String uId = null;
        if (User.getUser() != null) {
            uId = User.getUser().id;
        }

        // Registered with the Context, not LocalBroadcastManager, so it receives imgRefresh
        // broadcasts sent with Context.sendBroadcast.
        registerReceiver(imgRefreshReceiver, new IntentFilter("imgRefresh"));
    }

    /**
     * The id parameter, compared in any case, picks the target: referral, offer, allCategory, or
     * home, which does nothing. Any other id is taken as a category id, and then its buynow
     * parameter picks the screen. A link without id opens nothing.
     */
    public final void handleDeepLink(Uri deepLink) {
        // Routing examples: referral first closes the drawer, then shows a login prompt to guests
        // or opens InviteEarnActivity for users. For a category link such as
        // ?id=42&buynow=true&id_2ndlvl=7, the cart is emptied, 42 is stored as the parent
        // category, and CategoryScreen opens with catId 42, buyNow true and id_2ndlvl 7.
        if (deepLink.getQueryParameter("id") != null) {
            if (deepLink.getQueryParameter("id").equalsIgnoreCase("referral")) {
                drawerLayout.closeDrawer(Gravity.START);
                if (User.getUser() == null) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeActivity.this, R.style.CustomDialogTheme);
                    alertDialogBuilder.setMessage("Please Login to proceed");

                    alertDialogBuilder.setNegativeButton("Cancel", null);

                    LoginRedirectListener loginListener = new LoginRedirectListener(HomeActivity.this);
                    alertDialogBuilder.setPositiveButton("Login", loginListener);
                    // create alert dialog
                    CommonUtils.showCancelableDialog(alertDialogBuilder, false);

                } else {
                    Intent intent = new Intent(HomeActivity.this, InviteEarnActivity.class);
                    startActivity(intent);
                }

            } else if (deepLink.getQueryParameter("id").equalsIgnoreCase("offer")) {
                Intent intent = new Intent(HomeActivity.this, OfferZoneActivity.class);
                startActivity(intent);
            } else if (deepLink.getQueryParameter("id").equalsIgnoreCase("allCategory")) {
                Intent intent = new Intent(HomeActivity.this, FindSrvcCtgryActivity.class);
                startActivity(intent);
            } else if (deepLink.getQueryParameter("id").equalsIgnoreCase("home")) {

            } else {
                // The literal is compared first so that a missing buynow parameter gives false
                // rather than a null dereference.
                if ("both".equalsIgnoreCase(deepLink.getQueryParameter("buynow"))) {
                    Intent intent = new Intent(HomeActivity.this, BuyBidContentActivity.class);
                    intent.putExtra("dataLst", deepLink.getQueryParameter("id"));
                    intent.putExtra("ctgryName", deepLink.getQueryParameter("name"));
                    startActivity(intent);
                } else {
                    //clear previous preferences
                    ((BmApplication) getApplicationContext()).clearParentPrefs();
                    ((BmApplication) getApplicationContext()).getSharedPreferences("deeplink_pref", Context.MODE_PRIVATE).edit().clear().commit();
                    CartDatabaseHelper helper = new CartDatabaseHelper(this);
                    SQLiteDatabase db = helper.getWritableDatabase();
                    // Deleting with a null where clause removes every row of the cart table.
                    int rows = db.delete("cart", null, null);
                    helper.close();

                    BmApplication.getInstance().setCategoryParentId(deepLink.getQueryParameter("id"));
                    BmApplication.getInstance().setCategoryParentName(deepLink.getQueryParameter("name"));

                    //move to categoryActivity from here

                    Intent intent = new Intent(HomeActivity.this, CategoryScreen.class);
                    intent.putExtra("catId", deepLink.getQueryParameter("id"));
                    intent.putExtra("buyNow", deepLink.getQueryParameter("buynow"));
                    // Each deeper level id is passed only when the link carries it, so
                    // CategoryScreen can tell an absent level from an empty one.
                    if (deepLink.getQueryParameter("id_2ndlvl") != null) {
                        intent.putExtra("id_2ndlvl", deepLink.getQueryParameter("id_2ndlvl"));
                    }
                    if (deepLink.getQueryParameter("id_3rdlvl") != null) {
                        intent.putExtra("id_3rdlvl", deepLink.getQueryParameter("id_3rdlvl"));
                    }
                    if (deepLink.getQueryParameter("id_lastlvl") != null) {
                        intent.putExtra("id_lastlvl", deepLink.getQueryParameter("id_lastlvl"));
                    }
                    startActivity(intent);
                }
            }
        } else {

            String pageViewPath = deepLink.getLastPathSegment();
        }
    }

    /**
     * Handles the logout response.
     */
    public void handleLogoutResponse(Response<User> response) {
        // return without processing any data if the activity is finishing
        if (isFinishing()) {
            // A response that arrives after the screen has started finishing is dropped before any
            // preference or view is touched.
            return;
        }
        // Setting the popup flag back on lets the next HomeActivity show the onCreate popup again.
        BmApplication.getInstance().setPopupEnabled(true);
        // Hide progress bar
        navProgress.setVisibility(View.GONE);

        String errorMsg;


        // On success check response code
        if (response.body() != null) {
            // Only response code 200 logs out. The server message is shown as a toast in every
            // case with a body, and a missing body shows a generic error.
            if (response.body().getResponseCode() == 200) {
                //firebase logout event
                BmApplication app = BmApplication.getInstance();
                HashMap<String, String> params = CommonUtils.createAppParamMap(app, "type", "Services");
                Bundle leadCountBundle = CommonUtils.putIntEntryAndCreateBundle(70, params, "version");
                app.eventTracker.logEvent("logout");
                app.firebaseAnalytics.logEvent("logout", leadCountBundle);
                FlurryAgent.logEvent("logout", true);

                // Every entry in the nebby preferences is removed. Then, if a user was in memory,
                // the user is cleared and the cart, popupid, poplist and minCart tables are
                // emptied.
                BmApplication.getInstance().getSharedPreferences("nebby", Context.MODE_PRIVATE).edit().clear().commit();
                if (User.getUser() != null) {
                    User.clearUser();
                    CartDatabaseHelper helper = new CartDatabaseHelper(this);
                    SQLiteDatabase db = helper.getWritableDatabase();
                    db.delete("cart", null, null);
                    db.delete("popupid", null, null);
                    db.delete("poplist", null, null);
                    db.delete("minCart", null, null);
                    helper.close();
                }
                Intent mIntent = new Intent(HomeActivity.this, LoginActivity.class);
                // The clear-task and new-task flags start LoginActivity as the root of a fresh
                // task, so Back from login cannot reach any earlier screen.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
                // Clears the user data stored by the Razorpay Checkout library, so the next user
                // does not see it.
                Checkout.clearUserData(this);
                // Same as finish() here, since this class does not override finish.
                HomeActivity.super.finish();
                // Sent with Context.sendBroadcast under the action finish, so receivers registered
                // through LocalBroadcastManager do not get it.
                Intent intent = new Intent("finish");
                sendBroadcast(intent);
            }
            errorMsg = "" + response.body().message;
        } else {
            errorMsg = "Something went wrong";
        }

        Toast.makeText(HomeActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks the location settings and starts location updates
     */
    public final void startLocationUpdates() {
        // Needs settingsClient and locationSettingsRequest from onCreate's no-city branch. The
        // settings check is asynchronous, and exactly one of the two listeners below runs on this
        // activity.
        Task<LocationSettingsResponse> locationSettingsResponseTask =
                settingsClient.checkLocationSettings(locationSettingsRequest);
        locationSettingsResponseTask.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                // All location settings are satisfied
                fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());

                // Called right after the request, so it may still find currentLocation null and
                // send nothing; later fixes arrive through locationCallback.
                sendLocationToServer();
            }
        });

        locationSettingsResponseTask.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // The status code picks the case. Any code other than the two handled ones skips
                // straight to sendLocationToServer.
                int statusCode = ((ApiException) exception).getStatusCode();
                switch (statusCode) {
                    // resolution required
                    case 6:
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the
                            // result in onActivityResult().
                            ResolvableApiException rae = (ResolvableApiException) exception;
                            // Request code 1 brings the user's answer back to onActivityResult; if
                            // the PendingIntent cannot be sent, the exception is swallowed and no
                            // dialog appears.
                            rae.startResolutionForResult(HomeActivity.this, 1);
                        } catch (IntentSender.SendIntentException sie) {
                            // PendingIntent unable to execute request
                        }
                        break;
                    // settings change unavailable
                    case 8502:
                        String errorMessage = "Location settings are inadequate, and cannot be " +
                                "fixed here. Fix in Settings.";
                        Toast.makeText(HomeActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                        // Turning the flag off stops later stopLocationUpdates calls from removing
                        // updates that were never requested.
                        requestingLocationUpdates = false;
                        break;
                }


                // Runs after every failure, including a launched resolution dialog, and sends any
                // location already held.
                sendLocationToServer();
            }
        });

    }

    @Override
    public void onCitySelected(String cityName) {
        // The city is stored application-wide first, so updateCityName and the new home fragment
        // both read the new value.
        BmApplication.getInstance().setCity(cityName);
        selectTab("home");
        updateCityName();
        if (User.getUser() != null) {
            // The label changes only for a logged-in user, because guests keep the Login text set
            // in onCreate.
            signOutText.setText("Sign out");
        }

    }

    /**
     * Request removal of location updates requests to inform that the application
     * no longer wants to receive location upadates.
     * Note: We are always subscribed to location updates after {@link #startLocationUpdates()}
     * is successfully executed.
     */
    public final void stopLocationUpdates() {
        // A null flag counts as requesting. The flag turns false only when removal completes, so a
        // check right after this call still sees true; with no fusedLocationClient nothing
        // happens.
        if (requestingLocationUpdates == null || requestingLocationUpdates) {
            if (fusedLocationClient != null) {
                fusedLocationClient.removeLocationUpdates(locationCallback).addOnCompleteListener(this,
                        new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                requestingLocationUpdates = false;
                            }
                        });
            }
        }
    }

    /**
     * Shows the selected city in the toolbar
     */
    public final void updateCityName() {
        // A null city sets null text, which the TextView shows as empty.
        cityName.setText(BmApplication.getInstance().getCity());
    }


    @Override
    public void onBackPressed() {
        // The drawer is looked up here by R.id.drawer_layout, not taken from the bound
        // drawerLayout field; an open drawer is closed instead of starting the exit sequence.
        DrawerLayout layout = findViewById(R.id.drawer_layout);
        if (layout.isDrawerOpen(Gravity.START)) {
            layout.closeDrawer(Gravity.START);
        } else {
            if (exitPressedOnce) {
                // finishAffinity closes this activity and every activity below it in the task that
                // shares its affinity.
                finishAffinity();
                return;
            }
            exitPressedOnce = true;
            AppUtils.showToast(HomeActivity.this, drawerLayout, "Press again to exit");
            // Example: a press at 0 s shows the toast, a press at 1.5 s exits, and a press at 2.5
            // s only shows the toast again, because the reset ran at 2 s.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPressedOnce = false;
                }
            }, 2000);
        }
    }

    /**
     * Handles toolbar and tab clicks
     */
    @Override
    public void onClick(View v) {
        // The checks are separate ifs, but a view matches at most one field, so each click does
        // one thing.
        if (v == navMenuImage) {
            drawerLayout.openDrawer(Gravity.START);
        }
        // The bell does nothing for guests; for users it passes the badge's current text to the
        // notifications screen.
        if (v == bellLayout && User.getUser() != null) {
            Intent notiIntent = new Intent(HomeActivity.this, ReceiveNotificationFragment.class);
            notiIntent.putExtra("notiCount", notiCount.getText().toString());
            startActivity(notiIntent);
        }
        if (v == tabLayoutHome) {
            selectTab("home");
        }
        if (v == tabLayoutDeal) {
            selectTab("deal");
        }
        if (v == tabLayoutBids) {
            selectTab("Bid");
        }
        if (v == tabLayoutWallet) {
            selectTab("wallet");
        }
        if (v == tablayoutWishlist) {
            selectTab("wishlist");
        }

    }

    @Override
    public void onDestroy() {
        // Every receiver registered in onCreate and onResume is removed here.
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        super.onDestroy();
        if (homeProgressBar != null) {
            homeProgressBar.setVisibility(View.GONE);
        }
        // unregister image refresh broadcast
        unregisterReceiver(imgRefreshReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(headerFreshReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notiFreshReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(creditFreshReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadFreshReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(verifyReceiver);
        // Releases the player if one was created for the video dialog.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on every pause, so an onCreate popup check after this sees false until
        // handleLogoutResponse sets the flag again.
        BmApplication.getInstance().setPopupEnabled(false);
        boolean temp = BmApplication.getInstance().isPopupEnabled();
        // Updates are only stopped while no city is known, matching the case in which onCreate
        // started them.
        if ((BmApplication.getInstance().getCity() == null || BmApplication.getInstance().getCity().isEmpty())) {
            stopLocationUpdates();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The keys match the ones onCreate reads back. A null flag or location is not stored, and
        // onCreate then keeps its defaults.
        if (requestingLocationUpdates != null) {
            savedInstanceState.putBoolean("requesting-location-updates", requestingLocationUpdates);
        }
        if (currentLocation != null) {
            savedInstanceState.putParcelable("location", currentLocation);
        }
        savedInstanceState.putString("last-updated-time-string", lastUpdatedTime);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Selects the initial tab from the action of the launching intent
     */
    public final void selectInitialTab() {
        // Hides the loading bar and picks a tab from the launch action: bid opens the leads tab,
        // getsrvcBids opens the bookings tab, and any other action, or none, opens home.
        homeProgressBar.setVisibility(View.GONE);
        if ("bid".equals(currentIntent.getAction())) {
            selectTab("bid");
        } else if ("getsrvcBids".equals(currentIntent.getAction())) {
            selectTab("deal");
        } else {
            // After selectTab("home") sets the same highlights, this branch also colours tabHelp
            // through CommonUtils rather than directly.
            selectTab("home");
            tabHomeImg.setImageResource(R.drawable.bm_home_hover);
            CommonUtils.setHomeTextColor(this, R.color.colorPrimary, tabHome);
            CommonUtils.setHomeTextColor(this, R.color.black, tabBooking);
            CommonUtils.setHomeTextColor(this, R.color.black, tabLeads);
            CommonUtils.setHomeTextColor(this, R.color.black, tabWallet);
            CommonUtils.setHomeTextColor(this, R.color.black, tabHelp);
            tabDealImg.setImageResource(R.drawable.bm_booking);
            tabSetBidImg.setImageResource(R.drawable.bm_leads);
            tabWalletImg.setImageResource(R.drawable.bm_wallet);
            tabWishlistImg.setImageResource(R.drawable.bm_feedback);
        }
    }

    /**
     * Shows an info dialog with the given text
     **/
    public final void showInfoDialog(String text) {
        // Uses the same dialog_block_order layout as showServiceUnavailableDialog but hides the
        // close icon and blocks Back and outside touches, so only the button closes it.
        final Dialog infoDialog = new Dialog(HomeActivity.this);

        infoDialog.setCanceledOnTouchOutside(true);
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        infoDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        infoDialog.setContentView(R.layout.dialog_block_order);
        infoDialog.setCancelable(false);
        // The later call wins, so the true set a few lines above has no effect.
        infoDialog.setCanceledOnTouchOutside(false);

        TextView tv_title = infoDialog.findViewById(R.id.title);
        TextView tv_description = infoDialog.findViewById(R.id.title1);

        tv_title.setText("Info");
        tv_description.setText(text);

        Button btnPreview = infoDialog.findViewById(R.id.btnPreview);
        ImageView ivCross = infoDialog.findViewById(R.id.ivClose);
        ivCross.setVisibility(View.GONE);
        btnPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoDialog != null) {
                    infoDialog.dismiss();
                }
            }
        });
        infoDialog.show();
    }

    public void startUpdatesButtonHandler(View view) {
        // Unboxes the flag, so a null value throws here. It only starts when updates are off, so
        // repeated taps while they run do nothing.
        if (!requestingLocationUpdates) {
            requestingLocationUpdates = true;

            startLocationUpdates();
        }
    }


    public void stopUpdatesButtonHandler(View view) {

        stopLocationUpdates();
    }

    /**
     * HomeFragment2.HomeListener: the home tab asks for a reload, or a tracking card was tapped,
     * which opens the bookings tab.
     */
    @Override
    public void onRetryRequested() {
        // A new HomeFragment2 replaces the current one, which reloads the home content from
        // scratch.
        selectTab("home");
    }

    @Override
    public void onContentRefreshed() {
    }

    @Override
    public void onTrackingClick() {
        // The bookings tab still reads the launching intent's extras, so a fromAcceptNoti or
        // review value from launch is passed to it again.
        selectTab("deal");
    }

    @Override
    public void onTrackingStatusClick() {
        selectTab("deal");
    }

    /**
     * The drawer is built from header views with their own click listeners, so menu items are
     * not handled here.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false leaves the item unselected, because the drawer's rows have their own
        // listeners set in onCreate.
        return false;
    }

    @Override
    public void videoBuffering() {
        // The progress bar shows only while a video dialog exists; videoReady hides it again.
        if (videoDialog != null) {
            if (videoProgressBar != null) {
                videoProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void videoReady() {
        if (videoDialog != null) {
            if (videoProgressBar != null) {
                videoProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The filter admits only creditFresh, so any delivered intent has an action and the header is
     * redrawn from User.getUser().
     */
    public class CreditFreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                updateNavHeader(HomeActivity.this);
            }
        }
    }

    public class VerifyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the in-memory User changes: status Verified, govtIdVerified "true" and
            // creditShow on. Nothing on screen is redrawn here; a later headerFresh or creditFresh
            // broadcast shows the bid credits line.
            if (intent != null && intent.getAction() != null && User.getUser() != null) {
                User.getUser().govtIdSts = "Verified";
                User.getUser().govtIdVerified = "true";
                User.getUser().creditShow = true;
            }
        }
    }

    public class NotiFreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // presenter is set in onCreate, before this receiver is registered there.
            if (intent != null && intent.getAction() != null && User.getUser() != null) {
                // Asks the presenter to fetch the count again for the current user's token and id;
                // guests are skipped.
                HomePresenter presenter1 = HomeActivity.this.presenter;
                presenter1.updateNotificationCount(User.getUser().token, User.getUser().id);
            }
        }
    }

    public class BidActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action names the operation. reject sends an empty cancel reason with the user id
            // and the bidId extra. accept sends the user token, id and bidId. Any exception,
            // including a missing user or missing extras, is printed and dropped.
            if (intent != null && intent.getAction() != null) {
                try {
                    if (intent.getAction().equalsIgnoreCase("reject")) {
                        RescheduleModel cancelModel = new RescheduleModel();
                        cancelModel.cnclRsn = "";
                        cancelModel.userId = User.getUser().id;
                        cancelModel.bidId = intent.getExtras().getString("bidId");
                        HomePresenter presenter = HomeActivity.this.presenter;
                        presenter.rejectBid(User.getUser().token, cancelModel);
                    } else if (intent.getAction().equalsIgnoreCase("accept")) {
                        HomePresenter presenter = HomeActivity.this.presenter;
                        presenter.acceptBid(User.getUser().token, User.getUser().id, intent.getExtras().getString("bidId"));
                    }
                } catch (Exception excp) {
                    excp.printStackTrace();
                }
            }
        }
    }

    public class HeaderFreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Redraws the header and, for a logged-in user, switches the Login text to Sign out,
            // for example right after a login on another screen.
            if (intent != null && intent.getAction() != null) {
                updateNavHeader(HomeActivity.this);

                if (User.getUser() != null) {
                    signOutText.setText("Sign out");
                }
            }
        }
    }
}
