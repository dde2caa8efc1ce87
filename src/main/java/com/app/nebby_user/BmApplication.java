/*
 * Application subclass that starts the Facebook, Firebase and Flurry analytics SDKs once per
 * process in onCreate, then sends each app event to all three, next to small getters and setters
 * over SharedPreferences. onCreate has to run before any log method or static helper, because
 * eventTracker, firebaseAnalytics and the static instance are only assigned there. Most log
 * methods share one shape: a type=Services map, a Bundle built from it with version 70, a suffixed
 * name sent to the Facebook logger, then the Firebase instance handed to
 * CommonUtils.logAnalyticsEvent inside the expression that builds the Flurry name, so that call
 * runs before Flurry's. The Total_ methods log fixed names, and the one-line methods near the end
 * forward to the others under different names. Preference state lives in three files, nebby,
 * prntPref and deeplink_pref, and clearing prntPref also drops the stored cart id.
 */
package com.app.nebby_user;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.app.nebby_user.modal.ctgryOption;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.oceana.bm.R;

import app.core.callbacks.AppCallbacks;
import app.callbacks.BackgroundNotiView;
import app.callbacks.PresenterHolder;
import app.cart.PreferencesHolder;
import app.support.util.CommonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;

import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * As the Application, one object exists per process; it implements AppCallbacks,
 * AppHandler.AppHost and BackgroundNotiView, so other code can reach its logging and preference
 * methods through those interfaces or through instance.
 */
public class BmApplication extends Application implements AppCallbacks, AppHandler.AppHost, BackgroundNotiView {

    /**
     * Assigned in onCreate only after every analytics field is set; it stays null until then, so
     * isNetworkConnected would throw and getInstance would return null if called earlier.
     */
    public static BmApplication instance;

    /**
     * Holds the PresenterHolder built in onCreate from this application; the Facebook logger
     * itself is eventTracker.
     */
    public PresenterHolder appEventsLogger;
    /**
     * System telephony service looked up in onCreate; getNetworkCountryCode reads from it.
     */
    public TelephonyManager telephonyManager;
    /**
     * Facebook logger that every Facebook event in this class goes through; it is null until
     * onCreate creates it, so a log call made earlier throws NullPointerException.
     */
    public AppEventsLogger eventTracker;
    /**
     * Firebase Analytics instance for this context, passed either directly to logEvent or to
     * CommonUtils.logAnalyticsEvent.
     */
    public FirebaseAnalytics firebaseAnalytics;
    // Other names callers use for the Facebook logger and Firebase Analytics; set with them.
    public AppEventsLogger eventLogger;
    public FirebaseAnalytics analytics;

    /**
     * Shared list of ctgryOption items, reachable through the public field; it starts empty.
     */
    public ArrayList<ctgryOption> categoryOptions = new ArrayList<>();

    /**
     * After onCreate it holds the single int entry version=70 and is the parameter Bundle for
     * registration, OTP login, splash and logFirebaseAllEvent events; the same object is reused
     * each time, so anything put into it appears on all later such events.
     */
    public Bundle versionParams = new Bundle();

    @Override
    public void onCreate() {
        super.onCreate();

        // AppHandler gets this object as its AppHost and is added as an observer of
        // ProcessLifecycleOwner, which reports the lifecycle of the app process as a whole rather
        // than of a single activity.
        AppHandler appHandler = new AppHandler(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appHandler);
        // Replaces the Bundle from the field initialiser; 70 is the version number every event
        // here carries, and the same literal is repeated in each putIntEntryAndCreateBundle and
        // putIntAndCreateBundle call and in logPurchase.
        versionParams = new Bundle();
        versionParams.putInt("version", 70);

        // Flurry is fully configured before build: its own log output off, uncaught exceptions
        // captured, background sessions counted in metrics and all performance metrics on; the key
        // is read from a string resource.
        FlurryAgent.Builder flurryBuilder = new FlurryAgent.Builder();
        flurryBuilder.withLogEnabled(false);
        flurryBuilder.withCaptureUncaughtExceptions(true);
        flurryBuilder.withIncludeBackgroundSessionsInMetrics(true);
        flurryBuilder.withPerformanceMetrics(FlurryPerformance.ALL);
        flurryBuilder.build(this, getResources()
                .getString(R.string.flurry_release_key));

        // The Facebook logger, the PresenterHolder and Firebase are created before instance is
        // assigned, so anything that reaches the app through instance finds these fields set.
        eventTracker = AppEventsLogger.newLogger(this);
        appEventsLogger = new PresenterHolder(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The alias fields point at the same objects, so logging through either name reaches the
        // same logger.
        eventLogger = eventTracker;
        analytics = firebaseAnalytics;
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        getSharedPreferences("nebby", MODE_PRIVATE);

        instance = this;
        new PreferencesHolder(this);

        FacebookSdk.setIsDebugEnabled(false);

        // Enable app event logging; debug info logging also pulls in the debug warnings
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);

        // sdkInitialize runs after the debug flag and logging behaviour are set, and activateApp
        // comes last so the app-activation event goes through an initialised SDK.
        FacebookSdk.sdkInitialize(getApplicationContext());

        AppEventsLogger.activateApp(this);
    }

    @Override
    public void logRegistration() {
        eventTracker.logEvent("joinnow");
        firebaseAnalytics.logEvent("joinnow", versionParams);
        // The true argument makes this a Flurry timed event; every Flurry call in this class
        // passes true.
        FlurryAgent.logEvent("joinnow", true);

        Bundle facebookParams = new Bundle();
        facebookParams.putString("fb_registration_method", "email");
        eventTracker.logEvent("fb_mobile_complete_registration", facebookParams);
    }

    @Override
    public void logSelectAddressEvent(String eventName, String type) {
        HashMap<String, String> params = CommonUtils.createSingleMap("type", "Services");
        Bundle facebookParams = CommonUtils.putIntAndCreateBundle(70, params, "version", "fb_content_type", "Service");
        eventTracker.logEvent(CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), type, "_slctdAdrs"), facebookParams);
        // Java evaluates the nested arguments first: the inner name is built, logAnalyticsEvent
        // receives it with Firebase and the bundle, and the builder it returns becomes the base
        // the outer appendAppStrings extends into the Flurry name.
        FlurryAgent.logEvent(CommonUtils.appendAppStrings(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), type, "_slctdAdrs"), facebookParams), type, "_slctdAdrs"), params, true);
    }

    @Override
    public void logCancelRequest(String eventName) {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent(CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_cnclRqst"), bundle);
        CommonUtils.appendAndLog(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_cnclRqst"), bundle), "_cnclRqst", true);
    }

    @Override
    public void logCategory(String eventName) {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent(CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_Category"), bundle);
        CommonUtils.appendAndLog(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_Category"), bundle), "_Category", true);
    }

    @Override
    public void logRemoveCart(String eventName) {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");

        eventTracker.logEvent(CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_rmvCart"), bundle);
        CommonUtils.appendAndLog(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_rmvCart"), bundle), "_rmvCart", true);
    }

    @Override
    public void logPayCash(String eventName) {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent(CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_payCash"), bundle);
        CommonUtils.appendAndLog(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_payCash"), bundle), "_payCash", true);
    }

    @Override
    public void logPayOnline(String eventName) {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent(CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_payOnline"), bundle);
        CommonUtils.appendAndLog(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_payOnline"), bundle), "_payOnline", true);
    }

    @Override
    public void logPayOnlineTracked(String eventName, String extension) {
        // The two-part name comes from eventName, extension and _payOnline; the Facebook event
        // here carries no parameters, logAnalyticsEvent gets the version bundle, and Flurry is
        // called without a parameter map.
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent(CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), extension, "_payOnline"));
        FlurryAgent.logEvent(CommonUtils.appendAppStrings(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), extension, "_payOnline"), bundle), extension, "_payOnline"), true);
    }

    @Override
    public void logPayOnlineRecorded(String eventName, String extension) {
        final Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent(CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), extension, "_payOnline"));
        FlurryAgent.logEvent(CommonUtils.appendAppStrings(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), extension, "_payOnline"), bundle), extension, "_payOnline"), true);

    }

    @Override
    public void logPromoRemove(String eventName) {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent(CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_promoRemove"), bundle);
        CommonUtils.appendAndLog(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_promoRemove"), bundle), "_promoRemove", true);
    }

    @Override
    public void logPromoScreen(String eventName) {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent(CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_promoScrn"), bundle);
        CommonUtils.appendAndLog(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_promoScrn"), bundle), "_promoScrn", true);
    }

    @Override
    public void logPromoApply(String eventName) {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent(CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_promoApply"), bundle);
        CommonUtils.appendAndLog(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_promoApply"), bundle), "_promoApply", true);
    }

    @Override
    public void logAllEvent(String categoryName, String action) {

        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");

        eventTracker.logEvent(CommonUtils.appendAppString(this, categoryName, CommonUtils.newStringBuilder("All_"), action), bundle);
        firebaseAnalytics.logEvent(CommonUtils.appendAppString(this, categoryName, CommonUtils.newStringBuilder("All_"), action), bundle);
        CommonUtils.appendAndLog(this, categoryName, new StringBuilder("All_"), action, true);
    }

    @Override
    public void logAcceptRequestTracked(String eventName, String extension) {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent(CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), extension, "acptRqst"));
        FlurryAgent.logEvent(CommonUtils.appendAppStrings(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), extension, "acptRqst"), bundle), extension, "acptRqst"), true);
    }

    @Override
    public void logAcceptRequest(String eventName) {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent(CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_acptRqst"), bundle);
        CommonUtils.appendAndLog(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_acptRqst"), bundle), "_acptRqst", true);
    }

    @Override
    public void logBidNow(String eventName) {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent(CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_bidnow"), bundle);
        CommonUtils.appendAndLog(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_bidnow"), bundle), "_bidnow", true);
    }

    @Override
    public void logBuyNow(String eventName) {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent(CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_buynow"), bundle);
        CommonUtils.appendAndLog(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_buynow"), bundle), "_buynow", true);
    }

    @Override
    public void logTimeSlot(String eventName) {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent(CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_tmSlot"), bundle);
        CommonUtils.appendAndLog(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_tmSlot"), bundle), "_tmSlot", true);
    }

    @Override
    public void logAddCart(String eventName) {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent(CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_addCart"), bundle);
        CommonUtils.appendAndLog(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_addCart"), bundle), "_addCart", true);
    }

    @Override
    public String getCartId() {

        SharedPreferences settings = getSharedPreferences("prntPref", MODE_PRIVATE);
        return settings.getString("cartId", "");
    }

    @Override
    public void setCartId(String cartId) {
        SharedPreferences preferences = getSharedPreferences("prntPref", MODE_PRIVATE);
        preferences.edit().putString("cartId", cartId).commit();
    }

    @Override
    public void logPayCashRecorded(String paymentComplete, String extension) {
        HashMap<String, String> params = CommonUtils.createSingleMap("type", "Services");
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, params, "version");
        eventTracker.logEvent(CommonUtils.appendAppStrings(this, paymentComplete, new StringBuilder(), extension, "_paycash"));
        FlurryAgent.logEvent(CommonUtils.appendAppStrings(this, paymentComplete, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppStrings(this, paymentComplete, new StringBuilder(), extension, "_paycash"), bundle), extension, "_paycash"), params, true);
    }

    @Override
    public void logPayCashEvent(String paymentComplete, String type) {
        HashMap<String, String> params = CommonUtils.createSingleMap("type", "Services");
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, params, "version");
        eventTracker.logEvent(CommonUtils.appendAppStrings(this, paymentComplete, new StringBuilder(), type, "_payCash"));
        FlurryAgent.logEvent(CommonUtils.appendAppStrings(this, paymentComplete, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppStrings(this, paymentComplete, new StringBuilder(), type, "_payCash"), bundle), type, "_payCash"), params, true);
    }

    @Override
    public void logPurchaseTracked(String eventName, String extension) {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent(CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), extension, "_prchse"));
        FlurryAgent.logEvent(CommonUtils.appendAppStrings(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), extension, "_prchse"), bundle), extension, "_prchse"), true);
    }

    @Override
    public void logPurchaseEvent(String eventName) {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent(CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_prchse"), bundle);
        CommonUtils.appendAndLog(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_prchse"), bundle), "_prchse", true);
    }

    @Override
    public void logPurchase(String indication, String location) {
        // Flurry parameters are strings, so version is the text "70", request_type is always
        // buynow and payment_type is the location argument.
        HashMap<String, String> params = new HashMap<>();
        params.put("payment_type", location);
        params.put("request_type", "buynow");
        params.put("version", String.valueOf(70));
        FlurryAgent.logEvent("purchase", params, true);

        Bundle bundle = new Bundle();
        bundle.putString("fb_currency", "INR");
        bundle.putString("fb_payment_type", location);
        bundle.putString("fb_rqst_type", "buynow");
        eventTracker.logEvent("fb_purchase",
                Double.valueOf(indication),
                bundle);
        // Parses indication again; any exception from here on is caught and printed, so the
        // fb_purchase event already sent stays and only the purchase record is skipped.
        try {
            BigDecimal bigDecimal = BigDecimal.valueOf(Double.valueOf(indication));
            Currency currency = Currency.getInstance("INR");
            eventTracker.logPurchase(bigDecimal, currency, bundle);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void logAddToCartValue(double price) {
        Bundle params = CommonUtils.createStringBundle("fb_currency", "INR");
        eventTracker.logEvent("fb_mobile_add_to_cart", price, params);
    }

    @Override
    public void logPaymentInfo(boolean successfullyParaid) {
        Bundle params = new Bundle();
        params.putInt("fb_success", successfullyParaid ? 1 : 0);
        eventTracker.logEvent("fb_mobile_add_payment_info", params);
    }

    @Override
    public void logCityChosen(String keyCity) {
        HashMap<String, String> params = CommonUtils.createSingleMap("city", keyCity);
        Bundle nativePara = CommonUtils.putIntAndCreateBundle(70, params, "version", "fb_city", keyCity);

        eventTracker.logEvent("cityChoose");
        firebaseAnalytics.logEvent("cityChoose", nativePara);
        FlurryAgent.logEvent("cityChoose", params, true);
    }

    @Override
    public void logSelectAddress(String eventName) {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent(CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_slctdAdrs"), bundle);
        CommonUtils.appendAndLog(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_slctdAdrs"), bundle), "_slctdAdrs", true);
    }

    /**
     * Not an interface override; it follows the single-name pattern with the _summary suffix.
     */
    public void logSummary(String eventName) {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent(CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_summary"), bundle);
        CommonUtils.appendAndLog(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_summary"), bundle), "_summary", true);
    }

    @Override
    public void logRemoveCartEvent(String eventName, String extension) {
        HashMap<String, String> params = CommonUtils.createSingleMap("type", "Services");
        Bundle bundle = CommonUtils.putIntAndCreateBundle(70, params, "version", "fb_content_type", "Service");
        bundle.putString("fb_currency", "INR");
        eventTracker.logEvent(CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), extension, "_rmvCart"), bundle);
        FlurryAgent.logEvent(CommonUtils.appendAppStrings(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), extension, "_rmvCart"), bundle), extension, "_rmvCart"), params, true);
    }

    @Override
    public void logPromoScreenEvent(String eventName, String extension) {
        HashMap<String, String> params = CommonUtils.createSingleMap("type", "Services");
        Bundle bundle = CommonUtils.putIntAndCreateBundle(70, params, "version", "fb_content_type", "Service");
        eventTracker.logEvent(CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), extension, "_promoScreen"), bundle);
        FlurryAgent.logEvent(CommonUtils.appendAppStrings(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), extension, "_promoScreen"), bundle), extension, "_promoScreen"), params, true);
    }

    @Override
    public void logPromoApplyEvent(String eventName, String extension) {
        HashMap<String, String> params = CommonUtils.createSingleMap("type", "Services");
        Bundle bundle = CommonUtils.putIntAndCreateBundle(70, params, "version", "fb_content_type", "Service");
        eventTracker.logEvent(CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), extension, "_promoApply"), bundle);
        FlurryAgent.logEvent(CommonUtils.appendAppStrings(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), extension, "_promoApply"), bundle), extension, "_promoApply"), params, true);
    }

    @Override
    public void logPromoRemoveEvent(String eventName, String type) {
        HashMap<String, String> FACTS_INTRO_USER = CommonUtils.createSingleMap("type", "Services");
        Bundle bundle = CommonUtils.putIntAndCreateBundle(70, FACTS_INTRO_USER, "version", "fb_content_type", "Service");
        eventTracker.logEvent(CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), type, "_promoRemove"), bundle);
        FlurryAgent.logEvent(CommonUtils.appendAppStrings(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), type, "_promoRemove"), bundle), type, "_promoRemove"), FACTS_INTRO_USER, true);
    }

    /**
     * The bundle is named paramss here; it has the same content as in the other two-part methods,
     * with the _tmSlot suffix.
     */
    @Override

    public void logTimeSlotEvent(String eventName, String extension) {
        HashMap<String, String> params = CommonUtils.createSingleMap("type", "Services");
        Bundle paramss = CommonUtils.putIntAndCreateBundle(70, params, "version", "fb_content_type", "Service");
        eventTracker.logEvent(CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), extension, "_tmSlot"), paramss);
        FlurryAgent.logEvent(CommonUtils.appendAppStrings(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), extension, "_tmSlot"), paramss), extension, "_tmSlot"), params, true);
    }

    @Override
    public void logSummaryEvent(String eventName, String extension) {
        HashMap<String, String> params = CommonUtils.createSingleMap("type", "Services");
        Bundle param = CommonUtils.putIntAndCreateBundle(70, params, "version", "fb_content_type", "Service");
        eventTracker.logEvent(CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), extension, "_summary"), param);
        FlurryAgent.logEvent(CommonUtils.appendAppStrings(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), extension, "_summary"), param), extension, "_summary"), params, true);
    }

    /**
     * Not an interface override; logScheduleEvent forwards here. The suffix rchdule has no leading
     * underscore, and each call sends two events to every service, as the lines below show.
     */
    public void logRescheduleEvent(String eventName, String extension) {
        HashMap<String, String> params = CommonUtils.createSingleMap("type", "Services");
        Bundle bundle = CommonUtils.putIntAndCreateBundle(70, params, "version", "fb_content_type", "Service");
        eventTracker.logEvent(CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), extension, "rchdule"), bundle);
        FlurryAgent.logEvent(CommonUtils.appendAppStrings(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), extension, "rchdule"), bundle), extension, "rchdule"), params, true);
        // Also logged without the extension
        eventTracker.logEvent(CommonUtils.appendAppString(this, eventName, new StringBuilder(), "rchdule"), bundle);
        FlurryAgent.logEvent(CommonUtils.appendAppString(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppString(this, eventName, new StringBuilder(), "rchdule"), bundle), "rchdule"), params, true);
    }

    @Override
    public void logCancelRequestWithBid(String eventName, String extension, String workId) {

        HashMap<String, String> params = new HashMap<>();
        params.put("type", "Services");
        params.put("bidId", workId);
        Bundle bundle = CommonUtils.putIntAndCreateBundle(70, params, "version", "fb_content_id", workId);

        eventTracker.logEvent(CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), extension, "cnclRqst"), bundle);

        FlurryAgent.logEvent(CommonUtils.appendAppStrings(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), extension, "cnclRqst"), bundle), extension, "cnclRqst"), params, true);
    }

    @Override
    public void logAddCartWithCurrency(String eventName, String extension) {
        HashMap<String, String> params = CommonUtils.createSingleMap("type", "Services");
        Bundle bundle = CommonUtils.putIntAndCreateBundle(70, params, "version", "fb_content_type", "Service");
        bundle.putString("fb_currency", "INR");
        eventTracker.logEvent(CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), extension, "_addCart"), bundle);
        FlurryAgent.logEvent(CommonUtils.appendAppStrings(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), extension, "_addCart"), bundle), extension, "_addCart"), params, true);
    }

    @Override
    public void logTransactionFailed() {
        Bundle param = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent("trans_fail");
        firebaseAnalytics.logEvent("trans_fail", param);
        FlurryAgent.logEvent("trans_fail", true);
    }

    @Override
    public void logLoginByOtp() {
        eventTracker.logEvent("loginByOtp");
        firebaseAnalytics.logEvent("loginByOtp", versionParams);
        FlurryAgent.logEvent("loginByOtp", true);
    }

    @Override
    public void logProceed(String eventName) {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent(CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_proceed"), bundle);
        CommonUtils.appendAndLog(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_proceed"), bundle), "_proceed", true);
    }

    @Override
    public void logProceedEvent(String eventName, String extension) {
        HashMap<String, String> params = CommonUtils.createSingleMap("type", "Services");
        Bundle bundle = CommonUtils.putIntAndCreateBundle(70, params, "version", "fb_content_type", "Service");
        eventTracker.logEvent(CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), extension, "_proceed"), bundle);
        FlurryAgent.logEvent(CommonUtils.appendAppStrings(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), extension, "_proceed"), bundle), extension, "_proceed"), params, true);
    }

    @Override
    public void logSearch() {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent("fb_mobile_search");
        firebaseAnalytics.logEvent("search_term", bundle);
        FlurryAgent.logEvent("homeScreen_search", true);
    }

    /**
     * The Total_ methods log one fixed name, not built from a caller's value, to all three
     * services; only Facebook and Firebase receive the bundle, and Flurry gets a timed event with
     * no parameters.
     */
    public void logTotalAcceptRequest() {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent("Total_acptRqst", bundle);
        firebaseAnalytics.logEvent("Total_acptRqst", bundle);
        FlurryAgent.logEvent("Total_acptRqst", true);
    }

    public void logTotalAddCart() {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent("Total_addCart", bundle);
        firebaseAnalytics.logEvent("Total_addCart", bundle);
        FlurryAgent.logEvent("Total_addCart", true);
    }

    public void logTotalBidNow() {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent("Total_bidnow", bundle);
        firebaseAnalytics.logEvent("Total_bidnow", bundle);
        FlurryAgent.logEvent("Total_bidnow", true);
    }

    public void logTotalBuyNow() {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent("Total_buynow", bundle);
        firebaseAnalytics.logEvent("Total_buynow", bundle);
        FlurryAgent.logEvent("Total_buynow", true);
    }

    /**
     * Total_cnclRqst has no underscore before the part after Total, matching the _cnclRqst suffix
     * used per category.
     */
    public void logTotalCancelRequest() {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent("Total_cnclRqst", bundle);
        firebaseAnalytics.logEvent("Total_cnclRqst", bundle);
        FlurryAgent.logEvent("Total_cnclRqst", true);
    }

    public void logTotalCategory() {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent("Total_Category", bundle);
        firebaseAnalytics.logEvent("Total_Category", bundle);
        FlurryAgent.logEvent("Total_Category", true);
    }

    /**
     * The name here is Total_removeCart, while the per-category remove methods use the _rmvCart
     * suffix.
     */
    public void logTotalRemoveCart() {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent("Total_removeCart", bundle);
        firebaseAnalytics.logEvent("Total_removeCart", bundle);
        FlurryAgent.logEvent("Total_removeCart", true);
    }

    public void logTotalPayCash() {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent("Total_payCash", bundle);
        firebaseAnalytics.logEvent("Total_payCash", bundle);
        FlurryAgent.logEvent("Total_payCash", true);
    }

    public void logTotalPayOnline() {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent("Total_payOnline", bundle);
        firebaseAnalytics.logEvent("Total_payOnline", bundle);
        FlurryAgent.logEvent("Total_payOnline", true);
    }

    public void logTotalProceed() {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent("Total_proceed", bundle);
        firebaseAnalytics.logEvent("Total_proceed", bundle);
        FlurryAgent.logEvent("Total_proceed", true);
    }

    public void logTotalPromoApply() {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent("Total_promoApply", bundle);
        firebaseAnalytics.logEvent("Total_promoApply", bundle);
        FlurryAgent.logEvent("Total_promoApply", true);
    }

    public void logTotalPromoRemove() {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent("Total_promoRemove", bundle);
        firebaseAnalytics.logEvent("Total_promoRemove", bundle);
        FlurryAgent.logEvent("Total_promoRemove", true);
    }

    /**
     * Total_promoScreen matches the suffix of logPromoScreenEvent, not the _promoScrn of
     * logPromoScreen.
     */
    public void logTotalPromoScreen() {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent("Total_promoScreen", bundle);
        firebaseAnalytics.logEvent("Total_promoScreen", bundle);
        FlurryAgent.logEvent("Total_promoScreen", true);
    }

    /**
     * Total_prchse uses the same short form as the _prchse per-category suffix.
     */
    public void logTotalPurchase() {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent("Total_prchse", bundle);
        firebaseAnalytics.logEvent("Total_prchse", bundle);
        FlurryAgent.logEvent("Total_prchse", true);
    }

    public void logTotalSelectAddress() {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent("Total_slctdAdrs", bundle);
        firebaseAnalytics.logEvent("Total_slctdAdrs", bundle);
        FlurryAgent.logEvent("Total_slctdAdrs", true);
    }

    public void logTotalSummary() {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent("Total_summary", bundle);
        firebaseAnalytics.logEvent("Total_summary", bundle);
        FlurryAgent.logEvent("Total_summary", true);
    }

    public void logTotalTimeSlot() {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent("Total_tmSlot", bundle);
        firebaseAnalytics.logEvent("Total_tmSlot", bundle);
        FlurryAgent.logEvent("Total_tmSlot", true);
    }

    /**
     * Splash screen opened: the Facebook logger gets fbEventName, Firebase and Flurry get
     * eventName.
     */
    public void fireAnalyticsEvent(String fbEventName, String eventName) {
        eventTracker.logEvent(fbEventName);
        firebaseAnalytics.logEvent(eventName, versionParams);
        FlurryAgent.logEvent(eventName, true);
    }

    /**
     * Facebook only, with no parameters; the other two services are not called.
     */
    public void logButtonEvent(String eventName) {
        eventTracker.logEvent(eventName);
    }

    /**
     * Firebase only, with the shared versionParams bundle.
     */
    public void logFirebaseAllEvent(String eventName) {
        firebaseAnalytics.logEvent(eventName, versionParams);
    }

    /**
     * Fixed-name counterpart of logGetBidEvent and logGetBids, in the same shape as the other
     * Total_ methods.
     */
    public void logTotalGetBid() {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent("Total_getBid", bundle);
        firebaseAnalytics.logEvent("Total_getBid", bundle);
        FlurryAgent.logEvent("Total_getBid", true);
    }

    public void logGetBidEvent(String eventName) {
        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        eventTracker.logEvent(CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_getBid"), bundle);
        CommonUtils.appendAndLog(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppString(this, eventName, new StringBuilder(), "_getBid"), bundle), "_getBid", true);
    }

    /**
     * The middle part is always the literal bid, so the name is built from eventName, bid and
     * _getBid, in the two-part style with Facebook and logAnalyticsEvent receiving the Service
     * bundle.
     */
    public void logGetBids(String eventName) {
        HashMap<String, String> params = CommonUtils.createSingleMap("type", "Services");
        Bundle bundle = CommonUtils.putIntAndCreateBundle(70, params, "version", "fb_content_type", "Service");
        eventTracker.logEvent(CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), "bid", "_getBid"), bundle);
        FlurryAgent.logEvent(CommonUtils.appendAppStrings(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), "bid", "_getBid"), bundle), "bid", "_getBid"), params, true);
    }

    /**
     * Two-part event with the _chat suffix and the Service bundle, following the same order as the
     * other two-part methods.
     */
    public void eventChat(String eventName, String extension) {
        HashMap<String, String> params = CommonUtils.createSingleMap("type", "Services");
        Bundle bundle = CommonUtils.putIntAndCreateBundle(70, params, "version", "fb_content_type", "Service");
        eventTracker.logEvent(CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), extension, "_chat"), bundle);
        FlurryAgent.logEvent(CommonUtils.appendAppStrings(this, eventName, CommonUtils.logAnalyticsEvent(firebaseAnalytics, CommonUtils.appendAppStrings(this, eventName, new StringBuilder(), extension, "_chat"), bundle), extension, "_chat"), params, true);
    }

    // Names other screens call for the log methods above.
    public void logEvent(String categoryName, String action) { logAllEvent(categoryName, action); }
    public void trackEvent(String categoryName, String action) { logAllEvent(categoryName, action); }
    /**
     * Clears nothing; it only logs the fixed Total_acptRqst event.
     */
    public void resetEvents() { logTotalAcceptRequest(); }
    /**
     * Stores nothing; it logs the _acptRqst event for eventName.
     */
    public void saveBidId(String eventName) { logAcceptRequest(eventName); }
    public void trackBid(String eventName, String extension) { logAcceptRequestTracked(eventName, extension); }
    /**
     * Forwards to the accept-request tracker, so it emits acptRqst names, not _Category ones.
     */
    public void logCategoryEvent(String eventName, String extension) { logAcceptRequestTracked(eventName, extension); }
    public void logScheduleEvent(String eventName, String extension) { logRescheduleEvent(eventName, extension); }
    public void logTotalSelectedAddress() { logTotalSelectAddress(); }
    public void logAddCartEvent(String eventName, String extension) { logAddCartWithCurrency(eventName, extension); }
    /**
     * Changes no setting; it logs fb_mobile_add_payment_info with fb_success set from the flag.
     */
    public void setTrackingEnabled(boolean successfullyPaid) { logPaymentInfo(successfullyPaid); }
    public void trackPromoApply() { logTotalPromoApply(); }
    public void trackPromoApplyCategory(String eventName) { logPromoApply(eventName); }
    public void trackPromoApplyType(String eventName, String extension) { logPromoApplyEvent(eventName, extension); }
    public void trackPromoScreen() { logTotalPromoScreen(); }
    public void trackPromoScreenCategory(String eventName) { logPromoScreen(eventName); }
    public void trackPromoScreenType(String eventName, String extension) { logPromoScreenEvent(eventName, extension); }
    public void trackPurchase() { logTotalPurchase(); }
    public void trackPurchaseCategory(String eventName) { logPurchaseEvent(eventName); }
    public void trackPurchaseType(String eventName, String extension) { logPurchaseTracked(eventName, extension); }
    /**
     * indication must parse as a double, as in logPurchase, or the call throws after the Flurry
     * event is sent.
     */
    public void trackPaymentValue(String indication, String location) { logPurchase(indication, location); }
    public void trackPayCash() { logTotalPayCash(); }
    public void trackPayCashCategory(String eventName) { logPayCash(eventName); }
    public void trackPayCashType(String eventName, String extension) { logPayCashEvent(eventName, extension); }
    /**
     * Forwards to logPayCashRecorded, so its names end in _paycash with a lower-case c.
     */
    public void trackOrderPlaced(String eventName, String extension) { logPayCashRecorded(eventName, extension); }

    /**
     * Same value as getCategoryParentId: the catPrntId entry in prntPref, or an empty string.
     */
    public String getParentCtgryId() {
        return getCategoryParentId();
    }

    /**
     * Static, so it reaches the system service through instance and needs onCreate to have run;
     * getActiveNetworkInfo gives null when there is no default network, which returns false, as
     * does a network that exists but is not connected.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Returns the ISO country code of the registered network as TelephonyManager reports it, which
     * can be empty when no network is registered.
     */
    public String getNetworkCountryCode() {
        return telephonyManager.getNetworkCountryIso();
    }

    @Override
    public String getLastLevelId() {
        SharedPreferences preferences = this.getSharedPreferences("deeplink_pref", MODE_PRIVATE);
        return preferences.getString("id_lastlvl", null);
    }

    @Override
    public void setCity(String city) {
        getSharedPreferences("nebby", MODE_PRIVATE)
                .edit().putString("city", city).commit();
    }

    @Override
    public String getCity() {
        return getSharedPreferences("nebby", MODE_PRIVATE)
                .getString("city", "");
    }

    @Override
    public boolean isPopupEnabled() {
        SharedPreferences pref = getSharedPreferences("nebby", MODE_PRIVATE);
        return pref.getBoolean("popup", true);
    }

    @Override
    public boolean setPopupEnabled(boolean shouldEnablePopup) {
        getSharedPreferences("nebby", MODE_PRIVATE)
                .edit().putBoolean("popup", shouldEnablePopup).apply();
        return shouldEnablePopup;
    }

    @Override
    public String getCategoryParentId() {
        SharedPreferences settings = getSharedPreferences("prntPref", MODE_PRIVATE);
        return settings.getString("catPrntId", "");
    }

    @Override
    public void clearParentPrefs() {
        getSharedPreferences("prntPref", MODE_PRIVATE).edit().clear().commit();
    }

    @Override
    public void setCategoryParentId(String categoryParentId) {
        getSharedPreferences("prntPref", MODE_PRIVATE)
                .edit().putString("catPrntId", categoryParentId).commit();
    }

    @Override
    public String getCategoryParentName() {
        SharedPreferences settings = getSharedPreferences("prntPref", MODE_PRIVATE);
        return settings.getString("catPrntNm", "");
    }

    @Override
    public void setCategoryParentName(String categoryParentName) {
        getSharedPreferences("prntPref", MODE_PRIVATE)
                .edit().putString("catPrntNm", categoryParentName).commit();
    }

    @Override
    public String getParentName() {
        SharedPreferences settings = getSharedPreferences("prntPref", MODE_PRIVATE);
        return settings.getString("prntName", "Not");
    }

    @Override
    public String getThirdLevelId() {
        SharedPreferences sharedPcategoryParentName = this.getSharedPreferences("deeplink_pref", MODE_PRIVATE);
        return sharedPcategoryParentName.getString("id_3rdlvl", null);
    }

    @Override
    public String getAndroidId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public String stripNonLetters(String value) {
        return value.replaceAll("[^a-zA-Z]+", "");
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        getSharedPreferences("nebby", MODE_PRIVATE)
                .edit().putString("baseUrl", baseUrl).commit();
    }

    /**
     * Returns the same object as the public field; it is null until onCreate reaches the
     * assignment.
     */
    public static synchronized BmApplication getInstance() {
        return instance;
    }
}
