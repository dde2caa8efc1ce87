/*
 * Runs the forgot-password screen: it checks the typed mobile number, sends a reset request, and
 * reacts to the reply. onCreate builds the views and a ForgotPasswordPresenter that holds this
 * activity as its view and an ApiProvider as its repository. A tap on the login button validates
 * the number, shows the loading overlay and enqueues resetPassword with a ForgotPasswordCallback
 * wrapping that presenter. The reply comes back through forgotPasswordResponse or
 * forgotPasswordError, the two ForgotPasswordView methods here, and both first hide the overlay.
 */
package com.app.nebby_user.user.forgot;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.OTPActivity;
import com.app.nebby_user.customView.CustomButton;
import com.app.nebby_user.customView.CustomEditText;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;
import com.oceana.bm.R;

import app.forgot.ui.DialogCloseClickListener;
import app.forgot.ui.ForgotPasswordCallback;
import app.forgot.ui.ForgotPasswordPresenter;
import app.forgot.ui.ForgotPasswordView;
import app.forgot.ui.IgnoreFailureListener;
import app.forgot.ui.VoidSuccessListener;
import app.network.api.ApiProvider;
import app.cart.AppUtils;
import app.cart.CustomTypefaceSpan;
import com.flurry.android.FlurryAgent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;

import javax.net.ssl.SSLHandshakeException;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Response;

public final class ForgotPasswordActivity extends AppCompatActivity implements ForgotPasswordView {
    /**
     * Created on first use by findCachedViewById and keyed by boxed view id.
     */
    public HashMap viewCache;
    public RelativeLayout progressBar;
    /**
     * The lookup runs on the first getValue and the result is kept, so it must first be read after
     * setContentView; onCreate does this, and an earlier read would keep a null.
     */
    public final Lazy toolbar$delegate = LazyKt.lazy(new Function0<View>() {
        @Override
        public View invoke() {
            return findViewById(R.id.toolbar);
        }
    });

    /**
     * Returns the cached view for an id or looks it up and caches it. A null from findViewById is
     * stored too, but get then returns null, so that id is looked up again on every call.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View found = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), found);
        return found;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_forgotpassword);
        ((TextView) ((View) this.toolbar$delegate.getValue()).findViewById(R.id.tvHeading)).setText("Forgot Password");
        this.progressBar = (RelativeLayout) findViewById(R.id.layoutLoading);
        Typeface semiboldFont = Typeface.createFromAsset(getAssets(), "fonts/proximanova-semibold.otf");
        CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan(semiboldFont);
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.hint_phone));
        // The span covers the whole hint, from 0 to its length, so all of the hint text is drawn
        // in the semibold font.
        spannableString.setSpan(customTypefaceSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        CustomEditText customEditText = (CustomEditText) findCachedViewById(R.id.edtPhoneNo);
        customEditText.setHint(spannableString);
        final ForgotPasswordPresenter forgotPasswordPresenter = new ForgotPasswordPresenter();
        forgotPasswordPresenter.view = this;
        // The repository is set only when it is still null, so one set by the presenter itself is
        // kept.
        if (forgotPasswordPresenter.repository == null) {
            forgotPasswordPresenter.repository = new ApiProvider();
        }
        ((CustomButton) findCachedViewById(R.id.btnLogin)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = String.valueOf(((CustomEditText) findCachedViewById(R.id.edtPhoneNo)).getText());
                boolean isValid = true;
                String errorMessage = null;
                // Both checks use the trimmed text, so whitespace alone counts as empty. For
                // example "98765" trims to 5 characters and gets the "10 digit" toast, while an
                // 11-character entry passes because only shorter input is rejected.
                if (phone.trim().length() == 0) {
                    errorMessage = "Mobile No is empty";
                    isValid = false;
                } else if (phone.trim().length() < 10) {
                    errorMessage = "Mobile No must be 10 digit";
                    isValid = false;
                }
                if (!isValid) {
                    AppUtils.showToast(ForgotPasswordActivity.this, null, errorMessage);
                }
                if (isValid) {
                    ForgotPasswordActivity.this.progressBar.setVisibility(View.VISIBLE);
                    AppUtils.hideKeyboard(ForgotPasswordActivity.this);
                    CustomEditText phoneEditText = (CustomEditText) findCachedViewById(R.id.edtPhoneNo);
                    // The request sends the untrimmed field text, not the trimmed value that was
                    // checked.
                    String mobile = String.valueOf(phoneEditText.getText());
                    ApiProvider repository = forgotPasswordPresenter.repository;
                    // The call is asynchronous, so the overlay shown above stays until one of the
                    // two result methods hides it.
                    repository.getApi().resetPassword(mobile).enqueue(new ForgotPasswordCallback(forgotPasswordPresenter));
                }
            }
        });
        ((ImageView) ((View) this.toolbar$delegate.getValue()).findViewById(R.id.imgBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideKeyboard(ForgotPasswordActivity.this);
                ForgotPasswordActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void forgotPasswordResponse(Response<ForgotPwd> response) {
        this.progressBar.setVisibility(View.GONE);
        // A null body, as when the reply could not be parsed into ForgotPwd, skips every code
        // check and falls to the generic network toast at the end.
        if (response.body() != null) {
            if (response.body().getResponseCode() == 200) {
                BmApplication application = BmApplication.getInstance();
                application.eventLogger.logEvent("forgotPassword");
                application.analytics.logEvent("forgotPassword", application.versionParams);
                FlurryAgent.logEvent("forgotPassword", true);
                // The SMS retriever is started before the OTP screen opens so the code message can
                // be picked up there; the success and failure listeners are shared instances, so a
                // failure to start does not stop navigation.
                SmsRetrieverClient client = SmsRetriever.getClient(this);
                Task<Void> startSmsRetriever = client.startSmsRetriever();
                startSmsRetriever.addOnSuccessListener(VoidSuccessListener.INSTANCE);
                startSmsRetriever.addOnFailureListener(IgnoreFailureListener.INSTANCE);
                Intent intent = new Intent(this, OTPActivity.class);
                CustomEditText phoneEditText = (CustomEditText) findCachedViewById(R.id.edtPhoneNo);
                // The OTP screen gets the number with a "+91-" prefix, for example
                // "+91-9876543210", plus the flow type and the id from the reply.
                intent.putExtra("mobile", "+91-" + String.valueOf(phoneEditText.getText()));
                intent.putExtra("type", "forgot");
                intent.putExtra("id", response.body().getId());
                startActivity(intent);
                return;
            }
            // A 400 skips this block and reaches the toast below with the server's message, as
            // does any other code except 200 and 403.
            if (response.body().getResponseCode() != 400) {
                if (response.body().getResponseCode() == 403) {
                    // 403 carries an HTML message that is shown in a blocking dialog
                    String message = response.body().getMessage();
                    // When the activity is already finishing, no dialog is shown and no toast
                    // either.
                    if (!isFinishing()) {
                        Dialog dialog = new Dialog(this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawableResource(17170445);
                        }
                        // The dialog cannot be dismissed with back or an outside tap; the button's
                        // listener is given the dialog to close it.
                        dialog.setCancelable(false);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_403);
                        Button button = (Button) dialog.findViewById(R.id.btUpdateApp);
                        ((WebView) dialog.findViewById(R.id.webView)).loadData(message, "text/html", "utf-8");
                        dialog.show();
                        button.setOnClickListener(new DialogCloseClickListener(dialog));
                        return;
                    }
                    return;
                }
            }
            AppUtils.showToast(this, null, response.body().getMessage());
            return;
        }
        AppUtils.showToast(this, null, "Error: Server cannot reach network");
    }

    @Override
    public void forgotPasswordError(Throwable t) {
        // Transport failures arrive here instead of in forgotPasswordResponse, so the overlay has
        // to be hidden here too.
        this.progressBar.setVisibility(View.GONE);
        // These four exception types get their own message. Any other failure gets a general
        // message.
        if (t instanceof UnknownHostException) {
            AppUtils.showToast(this, null, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(this, null, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            AppUtils.showToast(this, null, "Failed to connect server ");
        } else if (t instanceof SSLHandshakeException) {
            AppUtils.showToast(this, null, "Failed to establish secure connection. Please try again");
        } else {
            AppUtils.showToast(this, null, "Something went wrong. Please try again");
        }
    }
}
