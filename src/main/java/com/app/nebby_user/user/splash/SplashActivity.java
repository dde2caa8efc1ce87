/*
 * Drives the splash screen: it binds the views, logs the splash analytics events, starts the logo
 * animation and asks for a messaging token, then builds a LaunchRequest and hands it to a
 * LaunchPresenter. The request carries the saved user id, the stored device token, API version 70,
 * the device id and the network country code. The activity binds itself to the presenter as its
 * LaunchCallback, so the result arrives in onLaunchResponse or onProfileFailure. onLaunchResponse
 * picks one outcome: an update prompt, the home or login screen, a blocked-user dialog or a 403
 * message dialog.
 */
package com.app.nebby_user.user.splash;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.Launch;
import com.app.nebby_user.modal.LaunchRequest;
import com.app.nebby_user.modal.Token;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.user.Login.LoginActivity;
import com.facebook.applinks.AppLinkData;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.oceana.bm.R;

import app.cart.AppUtils;
import app.launch.LaunchCallback;
import app.launch.LaunchPresenter;
import app.launch.SplashDialogClickListener;
import app.launch.TokenCompleteListener;
import app.launch.UpdateClickListener;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;

import retrofit2.Response;
import com.flurry.android.FlurryAgent;

public class SplashActivity extends AppCompatActivity implements LaunchCallback, MediaPlayer.OnPreparedListener {

    public static final int DEFAULT_VALUE = 0;

    public LaunchPresenter presenter;

    @BindView(R.id.parentLayout)
    public LinearLayout parentLayout;

    @BindView(R.id.imvLogo)
    public ImageView imvLogo;

    /**
     * Kept as a field so the OK listener can dismiss it; each call to showBlockedDialog replaces
     * it with a new dialog.
     */
    public Dialog blockDialog;
    /**
     * May be null, so goToNextScreen checks it before forwarding its target URI to HomeActivity.
     */
    public AppLinkData appLink;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        BmApplication.getInstance().setPopupEnabled(true);


        BmApplication.getInstance().fireAnalyticsEvent("fb_splash", "splash");
        FlurryAgent.logEvent("splash", true);
        BmApplication.getInstance().isPopupEnabled();

        presenter = new LaunchPresenter();

        appLink = AppLinkData.createFromActivity(this);


        imvLogo.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_side));
        // Binding comes before fetchLaunch so the presenter has a callback target when the launch
        // result arrives.
        presenter.bind(this);
        setHideKeyboardOnTouch(this, findViewById(R.id.parentLayout));
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TokenCompleteListener(this));
        LaunchRequest launchRequest = new LaunchRequest();
        // With no saved user the id stays unset; the request is still sent with the device fields.
        if (User.getUser() != null)
            launchRequest.setId(User.getUser().getId());
        launchRequest.setDvcTkn(Token.getToken());
        launchRequest.setApiVrsn(70);
        launchRequest.setDeviceId(BmApplication.getInstance().getAndroidId());
        launchRequest.setIsoCode(BmApplication.getInstance().getNetworkCountryCode());
        presenter.fetchLaunch(launchRequest);
        // The deferred link is only logged; a null value or a null target URI throws
        // NullPointerException, which is caught so the callback never fails.
        AppLinkData.fetchDeferredAppLinkData(this, new AppLinkData.CompletionHandler() {
            @Override
            public void onDeferredAppLinkDataFetched(AppLinkData value) {
                try {
                    String metaUrl = Objects.requireNonNull(value).getTargetUri().toString();
                    Log.d("metaUrl", metaUrl);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Routes on the response code. With a body, 200 continues, 400 clears the user and opens
     * login, and 403 shows the server message; any other code does nothing. Without a body, the
     * error body is parsed instead and handled in the same way.
     */
    @Override
    public void onLaunchResponse(Response<Launch> response) {
        if (response.body() != null) {
            if (response.body().getResponseCode() == 200) {
                if (response.body().getVersion() != 0 && response.body().getVersion() > 70) {
                    boolean isSkip = response.body().isSkipFlag();
                    Launch launch = response.body();
                    showUpdateDialog(launch, isSkip);
                } else {
                    goToNextScreen(response);
                }
            } else if (response.body().getResponseCode() == 400) {
                // The saved user is cleared before login opens, so the next launch sends no stale
                // id.
                User.clearUser();
                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            } else if (response.body().getResponseCode() == 403) {
                show403Dialog(response.body().getMessage());
            }
        } else {
            User user;
            // The error body is read as a User because that model carries both responseCode and
            // message.
            TypeAdapter<User> adapter = new Gson().getAdapter(User.class);

            if (response.errorBody() != null) {
                try {
                    user = adapter.fromJson(response.errorBody().string());
                    if (user.getResponseCode() == 400) {
                        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                        User.clearUser();
                        startActivity(intent);
                        finish();
                    } else if (user.getResponseCode() == 403) {
                        show403Dialog(user.message);
                    }
                    // Only 400, 403 and 404 from the error body produce a visible result.
                    if (user.getResponseCode() == 404) {
                        Toast.makeText(this, "something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A body that cannot be read still gives the user feedback instead of a silent
                    // splash.
                    Toast.makeText(this, "something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     * Recursively walks the tree from view; every view that is neither an EditText nor a
     * ScrollView gets a listener that hides the soft keyboard. The listener returns false, so the
     * touch still reaches the view's normal handling. A ScrollView's children are still visited.
     * Only views that exist at call time are covered, and any exception is printed and swallowed.
     */
    public static void setHideKeyboardOnTouch(final Context context, View view) {
        try {
            if (!(view instanceof EditText || view instanceof ScrollView)) {
                view.setOnTouchListener((view1, motionEvent) -> {
                    InputMethodManager in = ((InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE));
                    in.hideSoftInputFromWindow(view1.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return false;
                });
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View innerView = ((ViewGroup) view).getChildAt(i);
                    setHideKeyboardOnTouch(context, innerView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showUpdateDialog(Launch launch, boolean isSkip) {
        // Skipping this when the activity is finishing avoids attaching a dialog to a window that
        // is going away.
        if (isFinishing())
            return;
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Not cancelable, so the dialog closes only through its buttons; Cancel is shown only when
        // the server allows skipping.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.update_dialog);
        Button btUpdate = dialog.findViewById(R.id.btUpdateApp);
        Button btCancel = dialog.findViewById(R.id.btCancel);
        if (isSkip) {
            btCancel.setVisibility(View.VISIBLE);
        } else {
            btCancel.setVisibility(View.GONE);
        }
        dialog.show();
        btUpdate.setOnClickListener(new UpdateClickListener(this));
        btCancel.setOnClickListener(new SplashDialogClickListener(this, launch, dialog));
    }

    /**
     * Saves the Launch data first. A user marked blck gets the blocked dialog, and nothing is
     * saved for that user. Any other user is saved and sent home, with the app link if one exists.
     * No user at all goes to login. The base URL is set only on the home and login paths.
     */
    private void goToNextScreen(Response<Launch> response) {
        Launch.saveLaunch(response.body());
        if (response.body().getUser() != null) {
            if (response.body().getUser().blck) {
                showBlockedDialog();
            } else {
                User.saveUser(response.body().getUser());
                Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                if (appLink != null) {
                    intent.putExtra("appLinkData", appLink.getTargetUri().toString());
                }
                startActivity(intent);
                finish();
                ((BmApplication) getApplicationContext()).setBaseUrl(response.body().getBaseUrl());
            }

        } else {
            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
            ((BmApplication) getApplicationContext()).setBaseUrl(response.body().getBaseUrl());

        }
    }

    @Override
    public void onProfileFailure(Throwable t) {
        if (t instanceof UnknownHostException) {
            AppUtils.showToast(this, parentLayout, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(this, parentLayout, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            AppUtils.showToast(this, parentLayout, "Failed to connect server ");
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Starts playback as soon as the player reports that it is prepared.
        mediaPlayer.start();
    }

    public final void showBlockedDialog() {
        blockDialog = new Dialog(this);
        blockDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        blockDialog.setContentView(R.layout.block_user_dialog);
        // Only outside touches are disabled, so the back key can still dismiss it; OK dismisses it
        // and finishes the activity without opening another screen.
        blockDialog.setCanceledOnTouchOutside(false);
        TextView tvOk = blockDialog.findViewById(R.id.tvOk);
        tvOk.setOnClickListener(view -> {
            blockDialog.dismiss();
            finish();
        });
        blockDialog.show();

    }

    /**
     * Shows the server message as HTML in a WebView, inside a dialog that cannot be cancelled. Its
     * button only dismisses the dialog, and the activity stays on the splash screen.
     */
    public final void show403Dialog(String message) {
        if (isFinishing())
            return;
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_403);
        Button btUpdate = dialog.findViewById(R.id.btUpdateApp);
        WebView webView = dialog.findViewById(R.id.webView);
        webView.loadData(message, "text/html", "utf-8");
        dialog.show();
        btUpdate.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }

}
