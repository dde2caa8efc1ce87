/*
 * Runs the first screen a user sees. It plays a looping splash video behind auto-advancing intro
 * pages with indicator dots, asks the server for launch settings, and offers several ways in: skip
 * to home, the login or signup screens, Google sign-in, and phone login. Phone login takes the
 * number from the platform hint picker or, if the picker is dismissed, from a manual dialog, then
 * requests an OTP. Presenter callbacks decide where the user goes next. The fields mobileNumber
 * and fallbackMobile are written when a number is chosen and read when the OTP reply arrives.
 * onCreate must bind views and build the clients before any callback fires, and onDestroy undoes
 * the timer and the receiver set up there.
 */
package com.app.nebby_user.user.splashvideo;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.OTPActivity;
import com.app.nebby_user.WebActivity;
import com.app.nebby_user.customView.ScalableVideoView;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.Launch;
import com.app.nebby_user.modal.LaunchRequest;
import com.app.nebby_user.modal.LoginRequest;
import com.app.nebby_user.modal.SrvcFeedbackRequest;
import com.app.nebby_user.modal.Token;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.user.Login.LoginActivity;
import com.app.nebby_user.user.signup.SignupActivity;
import com.app.nebby_user.user.signup.SignupRequest;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.oceana.bm.R;

import app.ui.adapter.IntroPagerAdapter;
import app.launch.LaunchCallback;
import app.launch.LaunchPresenter;
import app.login.presenter.LoginPresenter;
import app.login.presenter.LoginView;
import app.signup.SignupPresenter;
import app.signup.SignupView;
import app.splashvideo.SlideShowRunnable;
import app.splashvideo.SlideShowTimerTask;
import app.splashvideo.SplashVideoDialogClickListener;
import app.launch.UpdateClickListener;
import app.cart.AppUtils;
import app.scroll.ScalableType;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import app.signup.SignupUserCallback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Timer;
import java.util.TimerTask;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Response;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;

/**
 * Acts as the view for the launch, signup and login presenters and as the callback target for the
 * Google API client, so many interface methods below are present only to satisfy those contracts
 * and do nothing.
 */
public class SplashVideoActivity extends AppCompatActivity implements MediaPlayer.OnPreparedListener, LaunchCallback, View.OnClickListener, SignupView, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LoginView {
    public static final int INITIAL_CODE = 0;
    public LaunchPresenter presenter;
    public IntroPagerAdapter slideAdapter;
    public ViewPager slidePager;
    /**
     * Index of the intro page on screen; starts at 0 to match the updateDots(0) call in onCreate
     * and follows onPageSelected afterwards.
     */
    public int currentPage = 0;
    public boolean autoPlay = true;
    /**
     * Replaced with a fresh array of views on every updateDots call, so earlier references to dot
     * views go stale.
     */
    public TextView[] dots;
    public LinearLayout dotsLayout;
    /**
     * Created in onCreate to drive the slide show and cancelled in onDestroy; Timer runs its tasks
     * on a background thread.
     */
    public Timer timer;
    @BindView(R.id.btnSignUp)
    public Button btnSignUp;
    @BindView(R.id.btnGoogle)
    public Button btnGoogle;
    @BindView(R.id.btnFacebook)
    public Button btnFacebook;
    @BindView(R.id.alreadyLogin)
    public TextView alreadyLogin;

    @BindView(R.id.skip)
    public TextView skip;

    @BindView(R.id.layoutSocial)
    public RelativeLayout layoutSocial;

    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;

    @BindView(R.id.mVideoView)
    public ScalableVideoView mVideoView;

    public SignupPresenter authHelper;
    public GoogleApiClient googleApiClient;
    public GoogleSignInClient googleSignInClient;
    /**
     * Request code for the phone-number hint picker; it must stay distinct from 9001, which
     * onActivityResult uses for Google sign-in.
     */
    public int signInRequestCode = 2;
    /**
     * Registered for the action "finish" in onCreate and unregistered in onDestroy, so any
     * broadcast with that action closes this screen while it exists.
     */
    public BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };
    public Dialog otpDialog;
    /**
     * Number taken from the hint picker with "+91" removed; the Done button in the manual dialog
     * sets it to "", which makes loginOtpResponse use fallbackMobile instead.
     */
    public String mobileNumber = " ";
    /**
     * Number typed into the manual dialog; the hint-picker path sets it to "" because there
     * mobileNumber is the one used.
     */
    public String fallbackMobile = " ";
    public LoginPresenter loginPresenter;
    /**
     * Shown before each login or sign-in request and hidden again in the response handlers.
     */
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    public EditText phoneInput;
    @BindView(R.id.terms)
    public TextView terms;
    /**
     * Filled in during onCreate just before fetchLaunch sends it.
     */
    public LaunchRequest launchRequest = new LaunchRequest();

    /**
     * Only onPageSelected does work: it keeps currentPage and the dots in step with the page number it
     * receives.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {

        }

        public void onPageSelected(int pos) {
            updateDots(pos);
            currentPage = pos;
        }

        public void onPageScrollStateChanged(int pos) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_signup);
        // Fills every @BindView field from the decor view; this must run before any bound view
        // such as mVideoView or layoutSocial is touched below.
        ButterKnife.bind(this, getWindow().getDecorView());
        // These views are not bound by annotation, so they are looked up here; dotsLayout must
        // exist before the updateDots(0) call.
        slidePager = (ViewPager) findViewById(R.id.slide_pager);
        dotsLayout = (LinearLayout) findViewById(R.id.dots);
        phoneInput = (EditText) findViewById(R.id.edtPhoneNo);
        slideAdapter = new IntroPagerAdapter(this);
        slidePager.setAdapter(slideAdapter);
        updateDots(0);
        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);
        slidePager.addOnPageChangeListener(pageChangeListener);

        // Builds a client with the Credentials API whose lifecycle is managed automatically with
        // this activity; onClick uses it to build the hint-picker intent.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(this);
        builder.enableAutoManage(this, this);
        builder.addApi(Auth.CREDENTIALS_API);
        googleApiClient = builder.build();
        // Created on the main thread and passed with the runnable to the timer task, because the
        // Timer itself fires on a background thread.
        final Handler handler = new Handler();
        final Runnable Update = new SlideShowRunnable(this);

        timer = new Timer();
        TimerTask task = new SlideShowTimerTask(this, handler, Update);
        // First run after 1000 ms, then every 1000 ms until onDestroy cancels the timer.
        timer.schedule(task, 1000, 1000);
        presenter = new LaunchPresenter();
        presenter.bind(this);
        authHelper = new SignupPresenter(this);
        registerReceiver(finishReceiver, new IntentFilter("finish"));
        // The token request completes asynchronously; on success the listener in fetchFcmToken
        // stores the result with Token.saveToken.
        fetchFcmToken();
        if (Token.getToken() == null || Token.getToken().isEmpty()) {
            fetchFcmToken();

        }
        // The id is set only when a user is saved; a signed-out launch request carries no id.
        if (User.getUser() != null) {
            launchRequest.setId(User.getUser().id);
        }
        // Phone and email are sent as empty strings.
        launchRequest.setPhnMobile("");
        launchRequest.setPhnEmail("");
        launchRequest.setDvcTkn(Token.getToken());
        launchRequest.setDeviceId(BmApplication.getInstance().getAndroidId());
        launchRequest.setIsoCode(BmApplication.getInstance().getNetworkCountryCode());
        // The reply arrives in onLaunchResponse.
        presenter.fetchLaunch(launchRequest);

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // Client used by the Google button; its options ask for the account email, which
        // handleSignInResult sends on.
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        // The prepared listener is attached before prepare so that onPrepared starts playback once
        // the player reports ready. An IOException is only printed, and the screen carries on
        // without video.
        try {
            mVideoView.setRawData(R.raw.splash);
            mVideoView.setOpaque(true);
            mVideoView.setScalableType(ScalableType.CENTER_CROP);
            mVideoView.mediaPlayer.setOnPreparedListener(SplashVideoActivity.this);
            mVideoView.mediaPlayer.prepare();
            mVideoView.setLooping(true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The social sign-in block is shown only when no user is saved.
        if (User.getUser() == null) {
            layoutSocial.setVisibility(View.VISIBLE);
        } else {
            layoutSocial.setVisibility(View.GONE);
        }

        // Every listener is this activity; onClick tells the views apart by identity.
        alreadyLogin.setOnClickListener(this);
        btnSignUp.setOnClickListener(this);
        terms.setOnClickListener(this);
        btnGoogle.setOnClickListener(this);
        btnFacebook.setOnClickListener(this);
        phoneInput.setOnClickListener(this);
        skip.setOnClickListener(this);

    }

    /**
     * Acts only on an HTTP 200 with a body. A version above 70 shows a blocking update dialog; for
     * example, version 71 with skipFlag false shows only the update button, so the dialog cannot
     * be left except through it. A version of 70 or less, or 0, saves the Launch and switches the
     * application's base URL instead. In the dialog branch the body is handed to the cancel
     * listener and is not saved here.
     */
    @Override
    public void onLaunchResponse(Response<Launch> response) {

        if (response.body() != null && response.code() == 200) {
            if (response.body().getVersion() != 0 && response.body().getVersion() > 70) {
                boolean skip;
                skip = response.body().isSkipFlag();

                Launch x = response.body();
                // Skips the dialog when a reply arrives after the activity has started finishing,
                // since a dialog cannot be shown on a closing window.
                if (!isFinishing()) {
                    final Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setContentView(R.layout.update_dialog);
                    // Back and outside taps cannot close the dialog; only its buttons act.
                    dialog.setCancelable(false);

                    Button btUpdateApp = (Button) dialog.findViewById(R.id.btUpdateApp);
                    Button btCancel = (Button) dialog.findViewById(R.id.btCancel);
                    if (skip) {
                        btCancel.setVisibility(View.VISIBLE);
                    } else {
                        btCancel.setVisibility(View.GONE);
                    }
                    dialog.show();
                    btUpdateApp.setOnClickListener(new UpdateClickListener(this));
                    btCancel.setOnClickListener(new SplashVideoDialogClickListener(this, dialog, x));
                }
            } else {
                Launch.saveLaunch(response.body());
                ((BmApplication) getApplicationContext()).setBaseUrl(response.body().getBaseUrl());
            }
        }
    }

    @Override
    public void onSuccessCancelFeedBack(Response<SrvcFeedbackRequest> response) {

    }

    @Override
    public void onFailureCancelFeedBack(Throwable t) {

    }

    /**
     * On failure the exception is read and discarded, so any earlier stored token stays in place.
     */
    public final void fetchFcmToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    task.getException();
                    return;
                }
                Token.saveToken(task.getResult());
            }
        });

    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {

        // Looping was already turned on in onCreate, so playback repeats after this single start.
        mediaPlayer.start();
    }

    /**
     * Method for changing the indicator dots per position.
     *
     * @param position The position.
     */
    public void updateDots(int position) {

        // All five dot views are rebuilt on each call, so position must be 0 to 4 or the indexing
        // below throws.
        dots = new TextView[5];
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(getResources().getColor(R.color.light));
            dotsLayout.addView(dots[i]);

        }

        if (dots.length > 0) {
            // Only the selected dot turns white and the rest keep the light color; for example,
            // updateDots(2) whitens the third dot.
            dots[position].setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onRegisterResponse(Response<User> response) {

    }

    @Override
    public void onRegisterFailure(Throwable t) {

    }

    /**
     * Hides the loader, then branches on the response code in the body. A 200 saves the user and
     * opens home as a new task, then finishes this screen. A 201 opens signup prefilled with name,
     * email, uuid (as "fbUserId"), login type and id, and this screen stays open. A 400 or 404
     * shows the server message. Any other code, or a null body, does nothing more.
     */
    @Override
    public void onProfileResponse(Response<User> response) {
        layoutLoading.setVisibility(View.GONE);
        if (response.body() != null) {
            if (response.body().getResponseCode() == 200) {
                User.saveUser(response.body());
                Intent intent = new Intent(this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else if (response.body().getResponseCode() == 201) {
                Intent intent = new Intent(this, SignupActivity.class);
                intent.putExtra("name", response.body().name);
                intent.putExtra("emailId", response.body().email);
                intent.putExtra("fbUserId", response.body().uuid);
                intent.putExtra("loginType", response.body().loginType);
                intent.putExtra("id",response.body().id);
                startActivity(intent);
            } else if (response.body().getResponseCode() == 400 || response.body().getResponseCode() == 404) {
                AppUtils.showToast(this, parentLayout, response.body().message);
            }

        }
    }

    @Override
    public void onProfileFailure(Throwable t) {

    }

    @Override
    public void onUserResponse(Response<User> response) {

    }

    @Override
    public void onUserFailure(Throwable t) {

    }

    /**
     * Two flows return here. Request code 9001 carries the Google sign-in result, and
     * signInRequestCode carries the hint-picker result. For the picker, RESULT_OK with data starts
     * an OTP request right away, while any other result opens the manual mobile-number dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001) {
            // Turn the sign-in extras into a completed task
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
        if (requestCode == signInRequestCode) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                    mobileNumber = credential.getId();
                    // For example, a hint id of "+911234567890" becomes "1234567890".
                    mobileNumber = mobileNumber.replace("+91", "");
                    // Cleared so that loginOtpResponse uses mobileNumber for this path.
                    fallbackMobile="";
                    LoginRequest request = new LoginRequest();
                    request.mobile = mobileNumber;
                    request.dvcTkn = Token.getToken();
                    request.deviceId = BmApplication.getInstance().getAndroidId();
                    layoutLoading.setVisibility(View.VISIBLE);
                    loginPresenter.requestLoginOtp(request);
                }
            } else {
                otpDialog = new Dialog(this);
                otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                otpDialog.setCancelable(true);
                otpDialog.setContentView(R.layout.dialog_signin_otp);
                // Touching anywhere in the dialog outside an input hides the keyboard.
                setHideKeyboardOnTouch(this, otpDialog.findViewById(R.id.parentLayout));
                final EditText mobileInput = (EditText) otpDialog.findViewById(R.id.etMobNumber);
                Button btDone = (Button) otpDialog.findViewById(R.id.btDone);
                // Captures only the field's starting text; the value actually sent is read again
                // when Done is pressed.
                fallbackMobile = mobileInput.getText().toString();
                mobileInput.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Checks the first typed character and clears it if it is 0 to 5, so a
                        // number must begin with 6, 7, 8 or 9; for example, typing "5" empties the
                        // field while "7" stays.
                        if (s.length() == 1) {
                            if (s.toString().startsWith("0") || s.toString().startsWith("1") || s.toString().startsWith("2") || s.toString().startsWith("3") || s.toString().startsWith("4") || s.toString().startsWith("5")) {
                                s.clear();
                            }
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });

                btDone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Emptied so that loginOtpResponse builds its extra from fallbackMobile,
                        // the typed number.
                        mobileNumber = "";
                        // The trimmed input must be exactly 10 characters; for example, "98765"
                        // gets the 10-digit message and nothing is sent.
                        if (mobileInput.getText().toString().trim().isEmpty()) {
                            Toast.makeText(SplashVideoActivity.this, "Please enter mobile number", Toast.LENGTH_SHORT).show();
                        } else if (mobileInput.getText().toString().trim().length() > 10) {
                            Toast.makeText(SplashVideoActivity.this, "Please enter 10 digit mobile number", Toast.LENGTH_SHORT).show();
                        } else if (mobileInput.getText().toString().trim().length() < 10) {
                            Toast.makeText(SplashVideoActivity.this, "Please enter 10 digit mobile number", Toast.LENGTH_SHORT).show();
                        } else {
                            fallbackMobile = mobileInput.getText().toString();
                            otpDialog.dismiss();
                            LoginRequest request = new LoginRequest();
                            request.mobile = mobileInput.getText().toString();
                            request.dvcTkn = Token.getToken();
                            request.deviceId = BmApplication.getInstance().getAndroidId();
                            layoutLoading.setVisibility(View.VISIBLE);
                            loginPresenter.requestLoginOtp(request);
                        }
                    }
                });
                otpDialog.show();
            }
        }
    }

    /**
     * getResult throws ApiException when sign-in failed, which skips the request. On success, the
     * account's email, name and id go out as a "Google" login through the signup presenter's API
     * service, and SignupUserCallback handles the reply.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // Signed in with Google; continue with the social login.
            GoogleSignInAccount acct = completedTask.getResult(ApiException.class);
            SignupRequest request = new SignupRequest();
            request.setEmail(acct.getEmail());
            request.setName(acct.getDisplayName());
            request.setLoginType("Google");
            request.setDeviceToken(Token.getToken());
            request.setUuid(acct.getId());
            layoutLoading.setVisibility(View.VISIBLE);
            authHelper.apiService.getApiService().getUserDetails(request).enqueue(new SignupUserCallback(authHelper));
        } catch (ApiException e) {
            // A failed Google sign-in is ignored.
        }

    }

    /**
     * The checks are independent ifs on view identity, so exactly one branch runs for each
     * registered view.
     */
    @Override
    public void onClick(View v) {
        if (v == skip) {
            // Skipping discards any saved user before home opens as a fresh task, and this screen
            // finishes so back does not return here.
            User.clearUser();
            Intent i = new Intent(SplashVideoActivity.this, HomeActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
        }
        if (v == alreadyLogin) {
            Intent i = new Intent(SplashVideoActivity.this, LoginActivity.class);
            Intent intent = i;
            startActivity(intent);
        }
        // Tapping the phone field opens the platform phone-number hint picker instead of typing;
        // the choice returns to onActivityResult under signInRequestCode.
        if (v == phoneInput) {
            HintRequest hintRequest = new HintRequest.Builder()
                    .setPhoneNumberIdentifierSupported(true)
                    .build();

            PendingIntent intent =
                    Auth.CredentialsApi.getHintPickerIntent(googleApiClient, hintRequest);

            try {
                startIntentSenderForResult(intent.getIntentSender(),
                        signInRequestCode, null, 0, 0, 0);

            } catch (IntentSender.SendIntentException e) {

                e.printStackTrace();
            }
        }
        if (v == btnGoogle) {
            // The account comes back in onActivityResult under request code 9001.
            startActivityForResult(googleSignInClient.getSignInIntent(), 9001);
        }
        if (v == btnSignUp) {
            Intent intent = new Intent(this, SignupActivity.class);
            startActivity(intent);
        }
        // Opens the in-app web screen with a header and a page address passed as extras.
        if (v == terms) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("header", "Terms & Conditions");
            intent.putExtra("url", "https://app.example/terms-of-use.html");
            startActivity(intent);


        }

    }

    /**
     * Starts the SMS Retriever API and then does nothing on success or failure; the callers run it
     * just before opening the OTP screen, so listening begins before the code message can arrive.
     */
    public final void starSmsListener() {

        SmsRetrieverClient smsClient = SmsRetriever.getClient(this);

        Task<Void> task = smsClient.startSmsRetriever();

        OnSuccessListener successListener = new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {

            }
        };

        Task<Void> aVoid = task;
        aVoid.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);

        aVoid.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener()
        {
            @Override
            public void onFailure(Exception e)
            {
                // A failure to start the SMS listener is ignored.
            }
        });

    }

    /**
     * Walks the view tree recursively. Every view except EditText and ScrollView gets a touch
     * listener that hides the soft keyboard. The listener returns false, so the touch is still
     * handled normally. Children of every ViewGroup are visited, including those inside a
     * ScrollView. Any exception is printed and stops the walk.
     */
    public static void setHideKeyboardOnTouch(final Context context, View view) {
        try {
            if (!(view instanceof EditText || view instanceof ScrollView)) {
                view.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        return false;
                    }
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

    @Override
    public void loginResponse(Response<User> user) {

    }

    /**
     * Returns early when finishing, so no screen is started from a closing activity. With a body,
     * codes 401, 201 and 200 each start listening for SMS and open the OTP screen; 401 also adds
     * the "SignUpEmpty" marker. With no body, the error body is parsed as a User through Gson.
     * There a 400 shows its message, 200 and 201 save the user when an id is present and open the
     * OTP screen without an id extra, and 401 matches the body case. A missing error body or a
     * read failure shows a generic message.
     */
    @Override
    public void loginOtpResponse(Response<User> response) {
        if (isFinishing()) {
            return;
        }
        layoutLoading.setVisibility(View.GONE);
        if (response.body() != null) {
            if (response.body().getResponseCode() == 401) {
                starSmsListener();
                Intent intent = new Intent(this, OTPActivity.class);
                // The "mobile" extra uses mobileNumber unless it is empty; for example, after the
                // manual dialog mobileNumber is "" and fallbackMobile is "1234567890", giving
                // "+91-1234567890".
                if(mobileNumber.isEmpty() || mobileNumber == null)
                    intent.putExtra("mobile","+91-"+fallbackMobile);
                else
                    intent.putExtra("mobile","+91-"+mobileNumber);
                intent.putExtra("id", response.body().id);
                intent.putExtra("SignUpEmpty", "empty");
                intent.putExtra("type", "signup");
                startActivity(intent);
            }
            if (response.body().getResponseCode() == 201) {
                starSmsListener();
                Intent intent = new Intent(this, OTPActivity.class);
                if(mobileNumber.isEmpty() || mobileNumber == null)
                    intent.putExtra("mobile","+91-"+fallbackMobile);
                else
                    intent.putExtra("mobile","+91-"+mobileNumber);
                intent.putExtra("id", response.body().id);
                intent.putExtra("type", "signup");
                startActivity(intent);
            }
            if (response.body().getResponseCode() == 200) {

                starSmsListener();
                Intent intent = new Intent(this, OTPActivity.class);
                if(mobileNumber.isEmpty() || mobileNumber == null)
                    intent.putExtra("mobile","+91-"+fallbackMobile);
                else
                    intent.putExtra("mobile","+91-"+mobileNumber);
                intent.putExtra("id", response.body().id);
                intent.putExtra("type", "signup");
                startActivity(intent);
            } else {
                Toast.makeText(this, "" + response.body().message, Toast.LENGTH_SHORT).show();
            }


        } else {
            TypeAdapter<User> gson = new Gson().getAdapter(User.class);
            try {
                User errorResponse = null;
                if (response.errorBody() != null) {
                    // Error bodies are read into the same User shape so their response code and
                    // message can drive the branches below.
                    errorResponse = gson.fromJson(response.errorBody().string());
                    if (errorResponse.getResponseCode() == 400) {
                        AppUtils.showToast(this, parentLayout, errorResponse.message);
                    }
                    if (errorResponse.getResponseCode() == 201) {

                        starSmsListener();
                        Intent intent = new Intent(this, OTPActivity.class);
                        if(mobileNumber.isEmpty() || mobileNumber == null)
                            intent.putExtra("mobile","+91-"+fallbackMobile);
                        else
                            intent.putExtra("mobile","+91-"+mobileNumber);

                        if (errorResponse.id != null) {
                            User.saveUser(errorResponse);
                        }
                        intent.putExtra("type", "signup");
                        startActivity(intent);
                    }
                    if (errorResponse.getResponseCode() == 200) {

                        starSmsListener();
                        Intent intent = new Intent(this, OTPActivity.class);
                        if(mobileNumber.isEmpty() || mobileNumber == null)
                            intent.putExtra("mobile","+91-"+fallbackMobile);
                        else
                            intent.putExtra("mobile","+91-"+mobileNumber);

                        if (errorResponse.id != null) {
                            User.saveUser(errorResponse);
                        }
                        intent.putExtra("type", "signup");
                        startActivity(intent);
                    }
                    if (errorResponse.getResponseCode() == 401) {

                        starSmsListener();
                        Intent intent = new Intent(this, OTPActivity.class);
                        if(mobileNumber.isEmpty() || mobileNumber == null)
                            intent.putExtra("mobile","+91-"+fallbackMobile);
                        else
                            intent.putExtra("mobile","+91-"+mobileNumber);
                        intent.putExtra("id", errorResponse.id);
                        intent.putExtra("SignUpEmpty", "empty");
                        intent.putExtra("type", "signup");
                        startActivity(intent);
                    }

                } else {
                    AppUtils.showToast(this, parentLayout, "Something went wrong. Please try again");
                }
            } catch (IOException e) {
                e.printStackTrace();
                AppUtils.showToast(this, parentLayout, "Something went wrong. Please try again");
            }

        }
    }

    /**
     * Returns early when finishing, then hides the loader. Only unknown-host, timeout and connect
     * failures get a message; any other throwable just ends the loading state silently.
     */
    @Override
    public void loginErrorResponse(Throwable t) {
        if (isFinishing()) {
            return;
        }
        layoutLoading.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
            AppUtils.showToast(this, parentLayout, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(this, parentLayout, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            AppUtils.showToast(this, parentLayout, "Failed to connect server ");
        }
    }

    @Override
    public void loginOtpResponse(Response<User> user, String logiInType) {

    }

    @Override
    public void loginOtpError(Throwable t) {

    }

    /**
     * The auto-managed client needs no connection handling here; the hint-picker intent is built
     * on demand in onClick.
     */
    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further slide ticks after the views are gone, and the receiver is
        // unregistered to pair with its registration in onCreate.
        timer.cancel();
        unregisterReceiver(finishReceiver);
    }
}
