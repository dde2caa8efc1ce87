/*
 * Collects the SMS code, a name, an optional email and a gender on a sign-up screen, then sends
 * them as a SignupRequest through SignupPresenter. onCreate reads the phone number, user id and
 * redirect flag from the launching intent, registers an SmsBroadcastReceiver on the application
 * context, and starts a 30-second countdown before the resend link appears. Results come back
 * through the callback interfaces the class implements. onUserResponse saves the user and leaves
 * the screen on code 200, onUserUpdated restarts the countdown after a resend, and onUserFailure
 * turns network exceptions into toasts. onDestroy undoes the receiver registration and the timer
 * that onCreate set up.
 */
package com.app.nebby_user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.signup.SignupPresenter;
import app.signup.SignupView;
import app.api.callback.UserCallback;
import app.cart.AppUtils;
import app.cart.RefreshListener;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.ResendOtpRequest;
import com.app.nebby_user.modal.Token;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.otpview.OtpView;
import com.app.nebby_user.receiver.SmsReceiver;
import app.network.callbacks.UserRepository;
import app.network.callbacks.UserUpdateCallback;
import app.signup.RegisterUserCallback;
import com.app.nebby_user.user.signup.SignupRequest;
import com.app.nebby_user.util.SmsBroadcastReceiver;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.oceana.bm.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Response;

public class LoginOtpActivity extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, UserCallback, SignupView, GoogleApiClient.ConnectionCallbacks, RefreshListener, GoogleApiClient.OnConnectionFailedListener {
    public Button submitButton;
    public RadioGroup genderGroup;
    /**
     * gender is set only by onCheckedChanged and stays null until a radio button is checked;
     * userId comes from the "id" intent extra and can be null.
     */
    public String gender, userId;
    public TextView timerText, resendText, mobileText;
    public CountDownTimer resendTimer;
    public EditText nameField, emailField;
    public GifImageView progressView;
    public SignupPresenter signupPresenter;
    public UserRepository resendPresenter;
    public OtpView otpView;
    public SignupRequest signupRequest;
    public View toolbarView;
    public ImageView backImage;
    public SmsBroadcastReceiver smsReceiver;
    public String phoneNumber;
    /**
     * When true, a successful response returns RESULT_OK to the caller instead of opening
     * HomeActivity.
     */
    public boolean redirect = false;

    @Override
    public void onUserResponse(Response<User> response) {
        // The response can arrive after finish(), so it returns before touching any views.
        if (isFinishing()) {
            return;
        }
        progressView.setVisibility(View.GONE);

        // This default is what gets shown when the body is null.
        String errorMessage = "Something went wrong. Please try again";
        if (response.body() != null) {
            // Code 200 saves the user and finishes, and 400 shows the server's message. Any other
            // code returns without a toast. For example, 200 with redirect true sets RESULT_OK and
            // finishes back to the caller.
            switch (response.body().getResponseCode()) {
                case 200:
                    User.saveUser(response.body());

                    if (redirect) {
                        setResult(RESULT_OK, new Intent());
                    } else {
                        Intent intent = new Intent(LoginOtpActivity.this, HomeActivity.class);
                        startActivity(intent);
                    }

                    finish();
                    return;

                case 400:
                    errorMessage = "" + response.body().message;
                    break;

                default:
                    return;
            }
        }
        Toast.makeText(LoginOtpActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProfileResponse(Response<User> response) {

    }

    @Override
    public void onRegisterResponse(Response<User> response) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtResendOTP:
                // Clears the previously typed code before a new one is requested.
                otpView.setText("");
                ResendOtpRequest resendOtpRequest = new ResendOtpRequest();
                // Falls back to the stored user's id when the screen was opened without an "id"
                // extra.
                resendOtpRequest.id = userId == null ? User.getUser().id : userId;
                progressView.setVisibility(View.VISIBLE);
                // The resend result is delivered to resendPresenter through UserUpdateCallback.
                resendPresenter.apiClient.getApi().resendOtp(resendOtpRequest).enqueue(new UserUpdateCallback(resendPresenter));
                break;
            case R.id.btSubmit:
                String toastMessage = null;
                boolean isValid = true;

                    // The checks run in order and the first failing one sets the message. For
                    // example, with both the code and the name empty, the toast says "Please enter
                    // OTP".
                    if (otpView.getText().toString().trim().isEmpty()) {
                    isValid = false;
                    toastMessage = "Please enter OTP";
                }else if (nameField.getText().toString().trim().isEmpty()) {
                    isValid = false;
                    toastMessage = "Please enter name";
                } else if (emailField.getText().length() != 0 && !Patterns.EMAIL_ADDRESS.matcher(emailField.getText().toString()).matches()) {
                    isValid = false;
                    toastMessage = "Email is not valid";
                }

                if (!isValid) {
                    AppUtils.showToast(this, null, toastMessage);
                }


                if (isValid) {
                    signupRequest = new SignupRequest();
                    signupRequest.setName(nameField.getText().toString());
                    signupRequest.setDeviceToken(Token.getToken());
                    // The device id comes from the application object, next to the push token read
                    // from Token.
                    signupRequest.deviceId = BmApplication.getInstance().getAndroidId();

                    // Without a user id the request is abandoned after a toast, before the
                    // progress view is shown.
                    if (userId != null) {

                        signupRequest.setId(userId);
                    } else {
                        Toast.makeText(this, "Request not submit. please try again", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Email and gender are set only when present, so the request leaves them unset
                    // otherwise.
                    if (!emailField.getText().toString().trim().isEmpty()) {
                        signupRequest.setEmail(emailField.getText().toString());
                    }
                    if (gender != null) {
                        signupRequest.setGender(gender);
                    }
                    if (otpView != null) {
                        signupRequest.setOtp(otpView.getText().toString());
                    }
                    progressView.setVisibility(View.VISIBLE);
                    // The registration result comes back through RegisterUserCallback, which wraps
                    // signupPresenter.
                    signupPresenter.apiService.getApiService().registerUser(signupRequest).enqueue(new RegisterUserCallback(signupPresenter));
                }
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_otp);

        toolbarView = findViewById(R.id.toolbar);
        TextView headingView = toolbarView.findViewById(R.id.tvHeading);

        backImage = toolbarView.findViewById(R.id.imgBack);
        nameField = findViewById(R.id.etName);
        emailField = findViewById(R.id.etEmail);
        RadioButton maleButton = findViewById(R.id.rbtMale);
        RadioButton femaleButton = findViewById(R.id.rbtFemale);
        submitButton = findViewById(R.id.btSubmit);
        genderGroup = findViewById(R.id.rbtGrp);
        otpView = findViewById(R.id.otp_view);
        timerText = findViewById(R.id.timer);
        resendText = findViewById(R.id.txtResendOTP);
        progressView = findViewById(R.id.progress);
        mobileText = findViewById(R.id.txtotpMob);

        // Walks the whole layout so that touching anything other than an input field hides the
        // keyboard.
        setHideKeyboardOnTouch(this, findViewById(R.id.parentLayout));
        smsReceiver = new SmsBroadcastReceiver();

        // The client is not stored. enableAutoManage ties its connect and disconnect to this
        // activity's lifecycle.
        new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .enableAutoManage(this, this)
                .addApi(Auth.CREDENTIALS_API)
                .build()
                ;
        smsReceiver.listener = this;

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Registered on the application context, so onDestroy must unregister it from the same
        // context.
        getApplicationContext().registerReceiver(smsReceiver, intentFilter);



        Intent intent = getIntent();
        // With no intent, onCreate stops here, before click listeners, presenters or the timer are
        // created.
        if (intent == null) {
            return;
        }

        phoneNumber = intent.getExtras().getString("number");
        userId = intent.getStringExtra("id");
        // Defaults to false, which sends a successful user to HomeActivity.
        redirect = intent.getBooleanExtra("redirect", false);

        if (phoneNumber != null) {
            mobileText.setText("+91 - " + phoneNumber);
        }

        submitButton.setOnClickListener(this);
        backImage.setOnClickListener(this);
        genderGroup.setOnCheckedChangeListener(this);
        resendText.setOnClickListener(this);

        resendPresenter = new UserRepository(this);
        signupPresenter = new SignupPresenter(this);

        // Counts down 30 s in 1 s ticks. For example, 25,000 ms left gives 0 minutes and 25 s,
        // shown as "0 : 25 ". Seconds are not zero-padded, so 5 s shows "0 : 5 ".
        resendTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                timerText.setText("" + String.format("%d : %d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // The resend link is shown only once the countdown finishes.
            public void onFinish() {
                timerText.setText("");
                resendText.setVisibility(View.VISIBLE);
            }
        };
        resendTimer.start();
        // Accepts only letters and spaces. An empty source, which is a deletion, passes through.
        // Any inserted chunk with another character is dropped whole, so pasting "Ann1" inserts
        // nothing.
        nameField.setFilters(new InputFilter[]{new InputFilter() {
            public CharSequence filter(CharSequence src, int start,
                                       int end, Spanned dst, int dstart, int dend) {

                if (src.equals("")) { // for backspace
                    return src;
                }
                if (src.toString().matches("[a-zA-Z ]+")) {
                    return src;
                }
                return "";
            }
        }});
    }

    @Override
    public void onDestroy() {
        SmsReceiver.listener = null;
        getApplicationContext().unregisterReceiver(smsReceiver);
        smsReceiver.listener = null;
        resendTimer.cancel();
        super.onDestroy();


    }

    @Override
    public void onRegisterFailure(Throwable error) {
    }

    @Override
    public void onProfileFailure(Throwable error) {
    }

    @Override
    public void onUserLoaded(Response<User> response) {
    }

    @Override
    public void onUserUpdated(Response<User> response) {
        progressView.setVisibility(View.GONE);
        resendTimer.start();
        resendText.setVisibility(View.GONE);
    }

    @Override
    public void onUserFailure(Throwable error) {
        if (isFinishing()) {
            return;
        }
        progressView.setVisibility(View.GONE);

        String errorMessage;

        if (error instanceof UnknownHostException) {
            errorMessage = "No Internet Connection";
        } else if (error instanceof SocketTimeoutException) {
            errorMessage = "Server is not responding. Please try again";
        } else if (error instanceof ConnectException){
            errorMessage = "Failed to connect server";
        }else {
            return;
        }
        Toast.makeText(LoginOtpActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Recursively attaches a keyboard-hiding touch listener to every view that is not an EditText
     * or ScrollView. ViewGroups get the listener and then pass it down to their children. The
     * listener returns false so the touch is still handled normally. Any exception during the walk
     * is printed and swallowed.
     */
    public static void setHideKeyboardOnTouch(final Context context, View view) {
        try {
            if (!(view instanceof EditText) && !(view instanceof ScrollView)) {
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        InputMethodManager inputMethodManager =
                                (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(
                                v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS
                        );

                        return false;
                    }
                });
            }

            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    setHideKeyboardOnTouch(context, ((ViewGroup) view).getChildAt(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getCheckedRadioButtonId() == R.id.rbtMale)
            gender = "Male";
        if (group.getCheckedRadioButtonId() == R.id.rbtFemale)
            gender = "Female";
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onRefresh() {

    }
}
