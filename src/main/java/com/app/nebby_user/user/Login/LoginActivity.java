/*
 * Login screen where a user signs in with mobile number and password or asks for a one-time
 * password, and from which they can also skip to the home screen, open sign-up or reset their
 * password. onCreate binds the views and makes sure a Firebase instance-ID token is fetched and
 * stored through Token. It also styles the input hints, attaches the activity to a LoginPresenter
 * as its view and sends every click to onClick. onClick validates the input and shows
 * layoutLoading, then either enqueues a password login with a LoginCallback or calls
 * requestLoginOtp. The response methods hide that overlay and branch on the response code carried
 * in the User body: they save the user and open HomeActivity, open OTPActivity, or show a toast or
 * the showPopUp dialog. The stored token and the phone field's text are read again each time a
 * request is built or an OTP screen is opened.
 */
package com.app.nebby_user.user.Login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.OTPActivity;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.LoginRequest;
import com.app.nebby_user.modal.SrvcFeedbackRequest;
import com.app.nebby_user.modal.Token;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.user.forgot.ForgotPasswordActivity;
import com.app.nebby_user.user.signup.SignupActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.oceana.bm.R;

import app.cart.AppUtils;
import app.cart.CustomTypefaceSpan;
import app.login.presenter.LoginCallback;
import app.login.presenter.LoginPresenter;
import app.login.presenter.LoginView;
import app.signup.SignupView;
import app.support.util.CommonUtils;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.Executor;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Response;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;

/**
 * Of the view callbacks implemented here, only loginOtpResponse(Response), loginResponse,
 * loginErrorResponse, onProfileResponse and onProfileFailure have bodies; every other callback is
 * left empty.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, SignupView, LoginView {
    /**
     * Created in onCreate. onClick uses its loginRepository to enqueue the password login and its
     * requestLoginOtp for the OTP path.
     */
    public LoginPresenter presenter;

    @BindView(R.id.edtPhoneNo)
    public EditText phoneNo;

    @BindView(R.id.edtPassword)
    public EditText password;

    @BindView(R.id.layoutLoading)
    public FrameLayout layoutLoading;

    @BindView(R.id.txtfrgtpwd)
    public TextView forgotPwd;

    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;

    @BindView(R.id.btnSignup)
    public TextView signUp;

    @BindView(R.id.btnSignupOtp)
    public TextView loginOTP;

    @BindView(R.id.btnLogin)
    public Button login;

    @BindView(R.id.LinearLayout1)
    public RelativeLayout linearLayout;

    @BindView(R.id.txtSkip)
    public TextView skip;

    /**
     * The order matters: the layout must be set before ButterKnife.bind, and the views must be
     * bound before the hints, presenter and listeners below use them.
     */
    @Override
    public void onCreate(Bundle savedInstances) {

        super.onCreate(savedInstances);
        setContentView(R.layout.activity_login);

        ButterKnife.bind(this, getWindow().getDecorView());


        // With no launching intent the method returns here, so no token request, hints, presenter
        // or click listeners are set up.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        if (intent.getAction() != null) {
            if (intent.getAction().equalsIgnoreCase("login")) {
            }
        }

        intent.getAction();


        // When task.isSuccessful() is false, nothing is saved and the token stays null until the next
        // request.
        if (Token.getToken() == null) {
            // The listener runs only when the task completes and saves the token asynchronously. A
            // request built before then sends whatever Token.getToken() returns at that moment.
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                @Override
                public void onComplete(Task<InstanceIdResult> task) {
                    if (!task.isSuccessful()) {
                        task.getException();
                        return;
                    }

                    // Get new Instance ID token
                    String token = task.getResult().getToken();
                    Token.saveToken(token);

                }
            });
        }


        // Loads the semibold font from assets and wraps it in one span that both hints share. Each
        // span covers the whole hint, from 0 to its length.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/proximanova-semibold.otf");
        CustomTypefaceSpan typefaceSpan2 = new CustomTypefaceSpan(tf);
        SpannableString str2 = new SpannableString(getResources().getString(R.string.hint_password));
        str2.setSpan(typefaceSpan2, 0, str2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        password.setHint(str2);

        SpannableString str = new SpannableString(getResources().getString(R.string.hint_phone));

        str.setSpan(typefaceSpan2, 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        phoneNo.setHint(str);

        // The presenter gets this activity as its view before any click can start a request.
        presenter = new LoginPresenter();
        presenter.attachView(this);


        // All six clickable views share onClick, which tells them apart by reference or by view
        // id.
        login.setOnClickListener(LoginActivity.this);
        skip.setOnClickListener(LoginActivity.this);
        signUp.setOnClickListener(LoginActivity.this);
        loginOTP.setOnClickListener(LoginActivity.this);
        forgotPwd.setOnClickListener(LoginActivity.this);
        linearLayout.setOnClickListener(LoginActivity.this);


        // Walks the whole view tree under parentLayout, so touching any non-input view hides the
        // keyboard.
        setHideKeyboardOnTouch(LoginActivity.this, findViewById(R.id.parentLayout));

        // This also runs when the token is empty. A null token means both this request and the
        // earlier one run, and each saves the token when task.isSuccessful() is true.
        if (Token.getToken() == null || Token.getToken().isEmpty()) {
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                @Override
                public void onComplete(Task<InstanceIdResult> task) {
                    if (!task.isSuccessful()) {
                        task.getException();
                        return;
                    }

                    // Get new Instance ID token
                    String token = task.getResult().getToken();
                    Token.saveToken(token);

                }
            });
        }


        // Only afterTextChanged does work.
        phoneNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A mobile number may not start with the digits 0 to 5
                if (editable.length() == 1)
                    if (editable.toString().startsWith("0") || editable.toString().startsWith("1")
                            || editable.toString().startsWith("2") || editable.toString().startsWith("3")
                            || editable.toString().startsWith("4") || editable.toString().startsWith("5")

                    )
                        editable.clear();


            }
        });


    }


    /**
     * Attaches a keyboard-hiding touch listener to view and to every descendant that is not an
     * EditText or ScrollView. The ViewGroup check is separate from the type check, so the children
     * of a ScrollView are still visited.
     */
    public static void setHideKeyboardOnTouch(final Context context, View view) {
        try {

            if (!(view instanceof EditText) && !(view instanceof ScrollView)) {
                view.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        InputMethodManager in = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // HIDE_NOT_ALWAYS hides the keyboard only if the user did not open it
                        // explicitly.
                        in.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);


                        // Returning false leaves the event unconsumed, so the view's own touch and
                        // click handling still runs.
                        return false;
                    }
                });
            }

            //If a layout container, iterate over children and seed recursion.
            if (view instanceof ViewGroup) {

                // The recursion reaches every depth, but views added to the tree after this call
                // get no listener.
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                    View innerView = ((ViewGroup) view).getChildAt(i);

                    setHideKeyboardOnTouch(context, innerView);
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and not rethrown, so a failure in one subtree never reaches
            // the caller.
            e.printStackTrace();
        }
    }


    /**
     * The checks are separate ifs, not else-ifs. Skip is matched by reference and the rest by view
     * id, and because the ids differ, a view matches at most one branch.
     */
    @Override
    public void onClick(View view) {

        if (view == skip) {
            BmApplication application = BmApplication.getInstance();
            // Logs the same event name to the app's two trackers and to Flurry, where true marks
            // the event as timed.
            application.eventTracker.logEvent("skip");
            application.analytics.logEvent("skip", application.versionParams);
            FlurryAgent.logEvent("skip", true);
            // Clears the stored User before opening the home screen. finish() keeps back
            // navigation from returning to this screen.
            User.clearUser();
            Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

        }


        if (view.getId() == R.id.btnLogin) {
            // The checks run in order and stop at the first failure, so only one message is shown.
            // For example, a 9-digit number with an empty password reports the length error, not
            // the password one.
            boolean valid = true;
            String errorMsg = "";
            if (CommonUtils.isTextBlank(phoneNo)) {
                valid = false;
                errorMsg = "Mobile No is empty";
            } else if (phoneNo.getText().toString().trim().length() < 10) {
                valid = false;
                errorMsg = "Mobile No must be 10 digit";
            } else if (CommonUtils.isTextBlank(password)) {
                valid = false;
                errorMsg = "Password is empty";
            } else if (password.getText().toString().length() < 5) {
                valid = false;
                errorMsg = "Password must be atleast 5 characters";
            } else if (!AppUtils.isNetworkAvailable(this)) {
                valid = false;
                errorMsg = "No Internet Connection";
            }

            if (!valid)
                AppUtils.showToast(this, parentLayout, errorMsg);
            if (valid) {
                LoginRequest loginRequest = new LoginRequest();
                loginRequest.mobile = phoneNo.getText().toString();
                // This may be null if the Firebase token has not arrived yet.
                loginRequest.dvcTkn = Token.getToken();
                loginRequest.deviceId = BmApplication.getInstance().getAndroidId();
                loginRequest.iso = BmApplication.getInstance().getNetworkCountryCode();

                try {
                    loginRequest.pass = AppUtils.encryptAndEncode(password.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                layoutLoading.setVisibility(View.VISIBLE);
                // The overlay is hidden in loginResponse and loginErrorResponse. Unlike the OTP path, touches are
                // not blocked.
                presenter.loginRepository.getApiService().login(loginRequest).enqueue(new LoginCallback(presenter));

            }
        }

        if (view.getId() == R.id.btnSignupOtp) {
            // This path checks only the phone number, with no password or network check.
            boolean valid = true;
            String errorMsg = "";
            if (CommonUtils.isTextBlank(phoneNo)) {
                valid = false;
                errorMsg = "Phone Number is empty";
            } else if (phoneNo.getText().toString().trim().length() < 10) {
                valid = false;
                errorMsg = "Phone No must be 10 digit";
            } else if (phoneNo.getText().toString().contains("+91")) {
                valid = false;
                errorMsg = "Enter valid number";
            }

            if (!valid)
                AppUtils.showToast(this, parentLayout, errorMsg);
            if (valid) {
                LoginRequest loginRequest = new LoginRequest();
                loginRequest.mobile = phoneNo.getText().toString();
                loginRequest.dvcTkn = Token.getToken();
                loginRequest.deviceId = BmApplication.getInstance().getAndroidId();
                loginRequest.iso = BmApplication.getInstance().getNetworkCountryCode();

                // Blocks all touches on the window while the OTP request runs; loginOtpResponse
                // clears this flag again.
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                layoutLoading.setVisibility(View.VISIBLE);
                presenter.requestLoginOtp(loginRequest);

            }
        }

        // Sign-up and forgot-password start their screens without finishing this one, so back
        // returns here.
        if (view.getId() == R.id.btnSignup) {
            BmApplication application = BmApplication.getInstance();
            application.eventTracker.logEvent("signup");
            application.analytics.logEvent("signup", application.versionParams);
            FlurryAgent.logEvent("signup", true);
            Intent loginInt = new Intent(LoginActivity.this, SignupActivity.class);
            startActivity(loginInt);
        }

        if (view.getId() == R.id.txtfrgtpwd) {
            Intent loginInt = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
            startActivity(loginInt);
        }
        // Tapping this container hides the keyboard directly, in addition to the touch listener
        // added by setHideKeyboardOnTouch.
        if (view.getId() == R.id.LinearLayout1) {
            AppUtils.hideKeyboard(this);
        }


    }

    //To confirm OTP
    @Override
    public void loginOtpResponse(Response<User> userResponse) {

        // Touch input is restored and the overlay hidden before any branch, so the screen is
        // usable whatever the outcome.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        layoutLoading.setVisibility(View.GONE);

        // When userResponse.body() is null, the User is parsed from userResponse.errorBody() instead. Codes other
        // than the ones handled below show nothing.
        if (userResponse.body() != null) {
            // Codes 200 and 201 both start the SMS retriever and open OTPActivity with the
            // returned id; only 200 also passes type "login".
            if (userResponse.body().getResponseCode() == 200) {
                BmApplication.getInstance().logLoginByOtp();
                starSmsListener();
                Intent intent = new Intent(this, OTPActivity.class);
                intent.putExtra("id", userResponse.body().id);
                intent.putExtra("type", "login");

                // The field text is passed with "+91-" in front, so 9876543210 becomes
                // +91-9876543210.
                intent.putExtra("mobile", "+91-" + phoneNo.getText().toString());
                startActivity(intent);

            } else if (userResponse.body().getResponseCode() == 201) {
                BmApplication.getInstance().logLoginByOtp();
                starSmsListener();
                Intent intent = new Intent(this, OTPActivity.class);
                intent.putExtra("id", userResponse.body().id);
                intent.putExtra("mobile", "+91-" + phoneNo.getText().toString());
                startActivity(intent);
            }
        } else {
            // The error body is parsed into the same User type, so its response code, message and
            // id are read the same way as from a success body.
            final TypeAdapter userAdapter = new Gson().getAdapter(User.class);
            try {
                if (userResponse.errorBody() != null) {

                    // errorBody().string() consumes the stream, so it can be read only once. An
                    // IOException here is caught below and shown as a general error.
                    User user = (User) userAdapter.fromJson(userResponse.errorBody().string());


                    // A 400 shows the message from the parsed error body.
                    if (user.getResponseCode() == 400) {
                        AppUtils.showToast(this, parentLayout, user.message);
                    }

                    // A 201 in the error body opens OTPActivity without a type extra, the same as
                    // the 201 success branch.
                    if (user.getResponseCode() == 201) {
                        BmApplication.getInstance().logLoginByOtp();
                        starSmsListener();
                        Intent intent = new Intent(this, OTPActivity.class);
                        intent.putExtra("mobile", "+91-" + phoneNo.getText().toString());
                        intent.putExtra("id", user.id);
                        startActivity(intent);
                    }
                    // A 401 sends type "signup", with the "SignUpEmpty" marker.
                    if (user.getResponseCode() == 401) {
                        BmApplication.getInstance().logLoginByOtp();
                        starSmsListener();
                        Intent intent = new Intent(this, OTPActivity.class);
                        intent.putExtra("mobile", "+91-" + phoneNo.getText().toString());
                        intent.putExtra("SignUpEmpty", "empty");
                        intent.putExtra("id", user.id);
                        intent.putExtra("type", "signup");
                        startActivity(intent);
                    }

                } else {
                    // A reply with neither a body nor an error body shows the general message.
                    AppUtils.showToast(this, parentLayout, "Something went wrong. Please try again");
                }

            } catch (IOException e) {
                e.printStackTrace();
                AppUtils.showToast(this, parentLayout, "Something went wrong. Please try again");
            }
        }
    }

    @Override
    public void loginOtpError(Throwable error) {
    }

    @Override
    public void loginOtpResponse(Response<User> userResponse, String otp) {

    }

    /**
     * Starts the Play services SMS Retriever; every branch of loginOtpResponse that opens
     * OTPActivity calls it first. Both listeners run on the main thread and have empty bodies, so
     * the outcome is not acted on here.
     */
    public final void starSmsListener() {
        // Get an instance of SmsRetrieverClient, used to start listening for a matching
        // SMS message.
        SmsRetrieverClient hintRequestClient = SmsRetriever.getClient(this);
        Task<Void> task = hintRequestClient.startSmsRetriever();
        Executor executor = TaskExecutors.MAIN_THREAD;

        task.addOnSuccessListener(executor, new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Successfully started retriever, expect OTP message to be delivered.
            }
        });

        task.addOnFailureListener(executor, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    @Override
    public void loginErrorResponse(Throwable error) {
        // An error whose message is exactly "timeout" shows a server toast. Other errors show a
        // general message, and layoutLoading is hidden either way.
        layoutLoading.setVisibility(View.GONE);
        // The constant is compared first, so a null message falls through to the else branch.
        if ("timeout".equals(error.getMessage())) {

            AppUtils.showToast(this, parentLayout, "Unable to connect with Server. Please try again");

        } else {
            AppUtils.showToast(this, parentLayout, "Something went wrong. Please try again");
        }
    }

    /**
     * Handles the password-login reply by hiding the overlay and branching on the code in the
     * body. For 200 the user is saved before anything else, so it is stored even when a pop-up is
     * shown first.
     */
    @Override
    public void loginResponse(Response<User> userResponse) {
        layoutLoading.setVisibility(View.GONE);

        if (userResponse.body() != null) {
            if (userResponse.body().getResponseCode() == 200) {
                User.saveUser(userResponse.body());

                // A non-empty popUpMsg delays navigation: with cancel false, showPopUp opens
                // HomeActivity only when its button is tapped. The loginByPwd analytics events
                // below are not logged on that path.
                if (userResponse.body().popUpMsg != null && !userResponse.body().popUpMsg.isEmpty()) {
                    showPopUp(userResponse.body().popUpMsg, false);
                } else {

                    BmApplication application = BmApplication.getInstance();
                    application.eventTracker.logEvent("loginByPwd");
                    application.analytics.logEvent("loginByPwd", application.versionParams);
                    FlurryAgent.logEvent("loginByPwd", true);
                    Intent intent = new Intent(this, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }

            } else if (userResponse.body().getResponseCode() == 400) {
                AppUtils.showToast(this, parentLayout, userResponse.body().message);
            } else if (userResponse.body().getResponseCode() == 403) {
                // A 403 shows the pop-up with cancel true, so its button only dismisses it and the
                // user stays here, with no user saved.
                showPopUp(userResponse.body().popUpMsg, true);
            } else {
                // Any other code in a parsed body shows the general message.
                AppUtils.showToast(this, parentLayout, "Something went wrong. Please try again");
            }
        } else {
            // Any reply with userResponse.body() null is shown as bad credentials, whatever the cause.
            AppUtils.showToast(this, parentLayout, "Invalid mobile number or password");
        }
    }


    @Override
    public void onSuccessCancelFeedBack(Response<SrvcFeedbackRequest> response) {
    }

    @Override
    public void onFailureCancelFeedBack(Throwable error) {
    }

    @Override
    public void onRegisterResponse(Response<User> registerResponse) {
    }

    @Override
    public void onRegisterFailure(Throwable error) {
    }

    @Override
    public void onUserResponse(Response<User> userResponse) {
    }

    @Override
    public void onUserFailure(Throwable error) {
    }

    /**
     * Handles a profile reply. A 200 saves the user and goes home; a 201 opens SignupActivity
     * prefilled with the returned name, email, uuid (under the key fbUserId), login type and id. A
     * 400 or 404 shows the server message. Any other code, or a null body, only hides the overlay.
     */
    @Override
    public void onProfileResponse(Response<User> userResponse) {
        layoutLoading.setVisibility(View.GONE);

        if (userResponse.body() != null) {
            if (userResponse.body().getResponseCode() == 200) {
                User.saveUser(userResponse.body());
                Intent dashboard = new Intent(LoginActivity.this, HomeActivity.class);
                dashboard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dashboard);
                finish();
            } else if (userResponse.body().getResponseCode() == 201) {

                Intent signup = new Intent(LoginActivity.this, SignupActivity.class);
                signup.putExtra("name", userResponse.body().name);
                signup.putExtra("emailId", userResponse.body().email);
                signup.putExtra("fbUserId", userResponse.body().uuid);
                signup.putExtra("loginType", userResponse.body().loginType);
                signup.putExtra("id", userResponse.body().id);
                startActivity(signup);

            } else if (userResponse.body().getResponseCode() == 400 || userResponse.body().getResponseCode() == 404) {
                AppUtils.showToast(this, parentLayout, userResponse.body().message);
            }

        }

    }

    @Override
    public void onProfileFailure(Throwable error) {
        // Only these three exception types show a toast, and they do not overlap; any other error
        // shows nothing.
        if (error instanceof UnknownHostException) {

            AppUtils.showToast(this, parentLayout, "No Internet Connection");
        } else if (error instanceof SocketTimeoutException) {
            AppUtils.showToast(this, parentLayout, "Server is not responding. Please try again");
        } else if (error instanceof ConnectException) {
            AppUtils.showToast(this, parentLayout, "Failed to connect server ");
        }
    }

    /**
     * Shows a non-cancelable dialog whose web view renders message as HTML. With cancel true its
     * button just closes the dialog; with false it opens HomeActivity and finishes this screen. If
     * the activity is finishing, the method returns early so no dialog is shown on a closing
     * window.
     */
    public final void showPopUp(String message, final boolean cancel) {
        if (isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back presses and outside taps do not close the dialog, and the button is the only view
        // given a handler here.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_403);

        final Button btUpdateApp = (Button) dialog.findViewById(R.id.btUpdateApp);
        WebView webView = (WebView) dialog.findViewById(R.id.webView);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.imgBack);
        TextView lblAdd = (TextView) dialog.findViewById(R.id.lbladdsrvc);
        // The message is rendered as HTML, not as plain text.
        webView.loadData(message, "text/html", "utf-8");
        dialog.show();

        btUpdateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the dialog is no longer showing, a toast appears instead of the button's
                // action.
                if (dialog != null && dialog.isShowing()) {
                    if (cancel) {
                        dialog.dismiss();
                    } else {
                        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();

                    }
                } else {
                    Toast.makeText(LoginActivity.this, "Erorr, Please try again", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }


}
