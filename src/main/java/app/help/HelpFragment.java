/*
 * Help screen fragment that logs a helpScreen event and loads the current user's help URL into a
 * WebView. It shows the support numbers and wires four views to HelpClickListener, which calls
 * back into dialNumber. All view lookups go through findCachedViewById, whose map is cleared when
 * the view is destroyed.
 */
package app.help;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.customView.CustomTextView;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.Launch;
import com.oceana.bm.R;

import com.flurry.android.FlurryAgent;
import com.facebook.appevents.AppEventsLogger;

import java.util.HashMap;

import app.support.util.CommonUtils;
import kotlin.text.StringsKt;

public final class HelpFragment extends Fragment {
    /**
     * Created lazily and keyed by the boxed view id. A null lookup result is stored as null, so a
     * missing view is searched again on each request.
     */
    public HashMap cachedViews;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wishlist, container, false);
    }

    public void onDestroyView() {
        super.onDestroyView();
        HashMap cachedViews = this.cachedViews;
        if (cachedViews != null) {
            // The old view hierarchy is gone at this point. Without clearing, the next
            // onViewCreated would get views from the destroyed layout instead of the new one.
            cachedViews.clear();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One Animation instance is shared by both call icons, so they blink together.
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);
        ImageView ivCall1 = (ImageView) findCachedViewById(R.id.ivCall1);
        ivCall1.setAnimation(anim);
        ImageView ivCall2 = (ImageView) findCachedViewById(R.id.ivCall2);
        ivCall2.setAnimation(anim);
        BmApplication application = BmApplication.getInstance();
        Bundle eventParams = CommonUtils.putIntEntryAndCreateBundle(70, CommonUtils.createSingleMap("type", "Services"), "version");
        // The same event name goes to three trackers, but only Firebase gets the parameter bundle.
        // Flurry's true flag logs it as a timed event.
        application.eventTracker.logEvent("helpScreen");
        application.firebaseAnalytics.logEvent("helpScreen", eventParams);
        FlurryAgent.logEvent("helpScreen", true);

        // With no current user, the WebView loads nothing and the number labels keep their layout
        // text. The WebView settings and listeners below are still applied.
        if (Launch.getCurrentUser() == null) {
            Toast.makeText(getActivity(), "Help Link not found", Toast.LENGTH_SHORT).show();
        } else {
            Launch launch = Launch.getCurrentUser();
            if (launch.getHelpUrl() == null) {
                Toast.makeText(getActivity(), "Help Url not found", Toast.LENGTH_SHORT).show();
            } else {
                WebView webView1 = (WebView) findCachedViewById(R.id.webView1);
                webView1.loadUrl(Launch.getCurrentUser().getHelpUrl());
            }
            // A label is set only for a non-null, non-empty number.
            if (Launch.getCurrentUser().skrPhn != null
                    && Launch.getCurrentUser().skrPhn.length() != 0) {
                CustomTextView tvMobNo1 = (CustomTextView) findCachedViewById(R.id.tvMobNo1);
                tvMobNo1.setText(Launch.getCurrentUser().skrPhn);
            }
            if (Launch.getCurrentUser().landLine != null
                    && Launch.getCurrentUser().landLine.length() != 0) {
                CustomTextView tvMobNo2 = (CustomTextView) findCachedViewById(R.id.tvMobNo2);
                tvMobNo2.setText(Launch.getCurrentUser().landLine);
            }

        }

        // The settings and client are applied after loadUrl has already been called in this same
        // pass.
        WebSettings s = ((WebView) findCachedViewById(R.id.webView1)).getSettings();
        s.setJavaScriptEnabled(true);
        ((WebView) findCachedViewById(R.id.webView1)).setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                // findCachedViewById returns null once getView() is null, for example when a page
                // finishes after the fragment's view is destroyed. This check avoids dereferencing
                // that.
                if ((ProgressBar) findCachedViewById(R.id.progress_bar) != null) {
                    ProgressBar progress_bar = (ProgressBar) findCachedViewById(R.id.progress_bar);
                    progress_bar.setVisibility(View.GONE);
                }
            }

            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Compares the whole URL ignoring case. On a match it opens HomeActivity, and it
                // still returns the default result, which lets the WebView load that URL too.
                if (StringsKt.equals(request.getUrl().toString(), "https://store.example/", true)) {
                    Intent testIntent = new Intent(requireActivity(), HomeActivity.class);
                    startActivity(testIntent);
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        ((ImageView) findCachedViewById(R.id.ivCall1)).setOnClickListener(new HelpClickListener(0, this));
        ((ImageView) findCachedViewById(R.id.ivCall2)).setOnClickListener(new HelpClickListener(1, this));
        ((CustomTextView) findCachedViewById(R.id.tvMobNo1)).setOnClickListener(new HelpClickListener(2, this));
        ((CustomTextView) findCachedViewById(R.id.tvMobNo2)).setOnClickListener(new HelpClickListener(3, this));
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and needs no call permission. The
     * Contact event is logged only while the fragment is added, but startActivity runs either way.
     */
    public final void dialNumber(String number) {
        if (isAdded()) {
            AppEventsLogger.newLogger(getActivity()).logEvent("Contact");
        }
        Intent dialIntent = new Intent("android.intent.action.DIAL");
        dialIntent.setData(Uri.parse("tel:" + number));
        startActivity(dialIntent);
    }

    /**
     * The first call creates the map. After that, each id is resolved against the fragment's root
     * view once and reused. It returns null while the fragment has no view.
     */
    public View findCachedViewById(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(i);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this.cachedViews.put(i, view);
        }
        return view;
    }
}
