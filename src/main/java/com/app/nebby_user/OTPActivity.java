/*
 * Runs the one-time-code verification screen. It shows the number the code went to and takes the
 * code from the OtpView, from an SMS consent result or through the SMS listeners. It then sends
 * the code, with the device token and device id, through UserRepository's API client. Replies come
 * back through the UserCallback methods: onUserLoaded saves the user and routes to password reset,
 * back to the caller, home or signup, and onUserUpdated handles a resend. A 30-second countdown
 * keeps the resend link hidden until it ends. The SMS receivers are registered in onCreate and
 * onStart and removed in onDestroy and onStop, so those calls must stay paired.
 */
package com.app.nebby_user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.OtpRequest;
import com.app.nebby_user.modal.ResendOtpRequest;
import com.app.nebby_user.modal.Token;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.otpview.OtpView;
import com.app.nebby_user.receiver.SmsReceiver;
import com.app.nebby_user.user.signup.SignupActivity;
import com.app.nebby_user.util.SmsBroadcastReceiver;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.oceana.bm.R;

import app.callbacks.OtpActivityListener;
import app.callbacks.OtpFailureListener;
import app.callbacks.OtpSuccessListener;
import app.core.base.otp.OtpCompletionListener;
import app.otp.OtpReceiver;
import app.network.callbacks.UserUpdateCallback;
import app.network.callbacks.UserFetchCallback;
import app.network.callbacks.UserRepository;
import app.cart.AppUtils;
import app.cart.RefreshListener;
import app.api.callback.UserCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Response;
import com.flurry.android.FlurryAgent;

public class OTPActivity extends AppCompatActivity implements View.OnClickListener, UserCallback,
        GoogleApiClient.ConnectionCallbacks, RefreshListener,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * These come from the launching intent's extras. type selects the flow ("forgot", "signup" or
     * none), and id, when set, takes the place of the saved user's id in requests.
     */
    public String mobile, type,id;
    public Intent intent;
    public ImageView backButton;

    @BindView(R.id.otp_view)
    public OtpView otpView;

    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;

    @BindView(R.id.timer)
    public TextView cntdwnTimer;

    @BindView(R.id.txtResendOTP)
    public TextView resendOtp;

    @BindView(R.id.progress_bar)
    public GifImageView progressBar;

    @BindView(R.id.txtotpMob)
    public TextView mobileNO;

    @BindView(R.id.toolbar)
    public View toolbar;

    /**
     * The timer is started in onCreate, restarted after a resend and cancelled in onDestroy.
     */
    public CountDownTimer timer;

    /**
     * When this is true, a successful verification returns RESULT_OK to the caller instead of
     * opening HomeActivity.
     */
    public boolean redirect= false;
    /**
     * The repository is created in onCreate; its api client sends both the verify and the resend
     * calls.
     */
    public UserRepository presenter;


    /**
     * A new receiver is created in each onStart and unregistered in onStop.
     */
    public OtpReceiver smsRetrieverReceiver;
    public SmsBroadcastReceiver smsBroadcastReceiver;

    /**
     * The launcher is registered in a field initializer because activity result launchers must be
     * registered before the activity is started. When the user allows the consent screen, the
     * message's first run of digits goes into the OTP view; for example, "Code 4821 expires soon"
     * yields 4821.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    if (result.getData() != null) {
                        String msg = result.getData().getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                        // Only the first match is used, so any later numbers in the message are
                        // ignored.
                        final Matcher matcher = Pattern.compile("\\d+").matcher(msg);
                        if(matcher.find()) {
                            otpView.setText(matcher.group());
                        }
                    }
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpverify);
        // Binding must come before the toolbar lookups below, which read the bound toolbar field.
        ButterKnife.bind(this);
        backButton = toolbar.findViewById(R.id.imgBack);
        TextView tvHeading = toolbar.findViewById(R.id.tvHeading);
        intent = getIntent();
        // With no intent, the rest of setup is skipped, including the receivers, the listeners and
        // the timer.
        if(intent==null)
            return;
        if(intent.getStringExtra("SignUpEmpty")!=null) {
            String SignupEmpty = intent.getStringExtra("SignUpEmpty");
        }
        setHideKeyboardOnTouch(this, findViewById(R.id.parentLayout));
        smsBroadcastReceiver = new SmsBroadcastReceiver();

        // Ask the user to share the incoming OTP message
        SmsRetrieverClient smsRetrieverClient = SmsRetriever.getClient(this);
        // Passing null lets a message from any sender be offered to the user for consent.
        Task<Void> task = smsRetrieverClient.startSmsUserConsent(null);
        task.addOnSuccessListener(new OtpSuccessListener(this));
        task.addOnFailureListener(new OtpFailureListener(this));
        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle.
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .enableAutoManage(this, this)
                .addApi(Auth.CREDENTIALS_API)
                .build();
        smsBroadcastReceiver.listener = this;

        // Register broadcast receiver
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        // The receiver is registered on the application context, so onDestroy must unregister it
        // on that same context.
        getApplicationContext().registerReceiver(smsBroadcastReceiver, intentFilter);

        presenter = new UserRepository(this);
        if (getIntent().getExtras() != null) {
            mobile = getIntent().getExtras().getString("mobile");
            type = getIntent().getExtras().getString("type");
            if(getIntent().getExtras().containsKey("redirect") ){
                redirect =  getIntent().getExtras().getBoolean("redirect",false);
            }
            mobileNO.setText(mobile + "");
            if (getIntent().getExtras().containsKey("id")) {
                id = getIntent().getExtras().getString("id");
            }
            if (getIntent().getExtras().containsKey("type")) {
                type = getIntent().getExtras().getString("type");
            }
        }

        // This static slot is shared with SmsReceiver; onDestroy sets it back to null so the
        // receiver no longer holds this activity.
        SmsReceiver.listener = new OtpListener(this);

        // When the OtpView reports a complete code, the keyboard is hidden and the code is
        // submitted. Any exception from submitting, such as non-digit text, is printed instead of
        // thrown.
        otpView.setOtpCompletionListener(new OtpCompletionListener() {
            @Override
            public void onOtpCompleted(String otpText) {
                AppUtils.hideKeyboard(OTPActivity.this);
                try {
                    submitOtp(otpText);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

         // Counts down 30 s in 1 s ticks. With 25400 ms left, it shows "0 : 25 ": 0 minutes, then
         // 25 s minus 0 s. When it finishes, the text clears and the resend link appears.
         timer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                cntdwnTimer.setText("" + String.format("%d : %d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                cntdwnTimer.setText("");
                resendOtp.setVisibility(View.VISIBLE);
            }
        }.start();

        resendOtp.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        // Clearing the static slot first means SmsReceiver stops referencing this activity before
        // teardown.
        SmsReceiver.listener = null;
        if (smsBroadcastReceiver != null) {
            getApplicationContext().unregisterReceiver(smsBroadcastReceiver);
        }
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1240 is handled. On a refusal or an empty result, READ_SMS is asked
        // for again with the same code, so each refusal leads to another request.
        switch (requestCode) {
            case 1240: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_SMS);
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_SMS}, 1240);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fresh receiver is made on each start, to pair with the unregister in onStop. It is
        // registered on the activity context, so it lives only with this activity.
        smsRetrieverReceiver = new OtpReceiver();
        smsRetrieverReceiver.listener = new OtpActivityListener(this);
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        this.registerReceiver(smsRetrieverReceiver, intentFilter);
    }


    /**
     * Builds the verify request. In the "forgot" flow, id is sent as received. In any other flow,
     * or with no type, a null or empty id falls back to the saved user's id.
     */
    public void submitOtp(String otpText) {
        OtpRequest request = new OtpRequest();
        request.setDvcTkn(Token.getToken());
        request.deviceId = BmApplication.getInstance().getAndroidId();
        if(type !=null) {
            if (type.equalsIgnoreCase("forgot")) {
                request.id = id;
            } else {
                if (id == null || id.isEmpty())
                    request.id = User.getUser().id;
                else
                    request.id = id;
            }
        }else {
            if (id == null || id.isEmpty())
                request.id = User.getUser().id;
            else
                request.id = id;
        }
        // parseInt turns "0456" into 456 and throws on non-digit text; the completion listener
        // catches that exception.
        request.otp = Integer.parseInt(otpText);
        progressBar.setVisibility(View.VISIBLE);
        // The progress GIF shown above is hidden again in onUserLoaded.
        presenter.apiClient.getApi().verifyOtp(request).enqueue(new UserFetchCallback(presenter));
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void setHideKeyboardOnTouch(final Context context, View view) {

        try {
            // Set up touch listener for non-text box views to hide keyboard.
            if (!(view instanceof EditText)&&!(view instanceof ScrollView)) {
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        return false;
                    }
                });
            }

            // If a layout container, iterate over children and seed recursion.
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View innerView = ((ViewGroup) view).getChildAt(i);
                    setHideKeyboardOnTouch(context, innerView);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onUserLoaded(Response<User> response) {
        progressBar.setVisibility(View.GONE);
        if (response != null) {
            if (response.body() != null) {
                if (response.body().getResponseCode() == 200) {
                    User.saveUser(response.body());
                    BmApplication application = BmApplication.getInstance();
                    application.eventLogger.logEvent("otpVrfy");
                    application.analytics.logEvent("otpVrfy", application.versionParams);
                    FlurryAgent.logEvent("otpVrfy", true);
                    if (type != null && type.equalsIgnoreCase("forgot")){
                        Intent intent = new Intent(this, SetPaswordActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    } else{
                        if (type != null && type.equalsIgnoreCase("signup")) {

                        }

                        if(redirect){
                            setResult(RESULT_OK,new Intent());
                        }else{
                            Intent intent = new Intent(this, HomeActivity.class);
                            startActivity(intent);
                        }
                    }
                    // This runs on every 200 path, so a redirect caller receives the result set
                    // just above.
                    finish();
                } else {
                    if (response.body().getResponseCode() == 400) {
                        AppUtils.showToast(this, parentLayout, "" + response.body().message);
                    }
                }
            } else {
                Gson gson = new Gson();
                User user = null;
                TypeAdapter<User> adapter = gson.getAdapter(User.class);
                if (response.errorBody() != null) {
                    try {
                        // string() reads the error body stream, which can be consumed only once.
                        user = adapter.fromJson(response.errorBody().string());
                        if (user.getResponseCode() == 201) {
                            BmApplication application = BmApplication.getInstance();
                            application.eventLogger.logEvent("otpVrfy");
                            application.analytics.logEvent("otpVrfy", application.versionParams);
                            FlurryAgent.logEvent("otpVrfy", true);
                            Intent signupIntent = new Intent(OTPActivity.this, SignupActivity.class);
                            signupIntent.putExtra("number", user.mobile);
                            signupIntent.putExtra("userId", user.id);
                            signupIntent.putExtra("fromSignuPEmpty", "signup");
                            startActivity(signupIntent);
                            finish();

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


            }
        } else {
            AppUtils.showToast(this, parentLayout, "Something went wrong. Please try again");
        }
    }


    @Override
    public void onUserUpdated(Response<User> response) {
        progressBar.setVisibility(View.GONE);
        timer.start();
        resendOtp.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        // Both ids are checked because the resend link and the back button share this listener.
        if (v.getId() == R.id.txtResendOTP) {
            try {
                resendOtp();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (v.getId() == R.id.imgBack) {
            finish();
        }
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

    /**
     * Picks the user id by the same rules as submitOtp. The "forgot" flow uses the received id;
     * otherwise it uses the received id, or the saved user's id when that is null or empty. The
     * reply is handled by UserUpdateCallback on the repository.
     */
    public final void resendOtp() {
        ResendOtpRequest request = new ResendOtpRequest();
        String id = "";
        if (type != null) {
            if (type.equalsIgnoreCase("forgot")) {
                id = this.id;
            } else {
                if (this.id == null || this.id.isEmpty())
                    id = User.getUser().id;
                else
                    id = this.id;
            }
        } else {
            if (this.id == null || this.id.isEmpty()) {
                id = User.getUser().id;
            } else
                id = this.id;
        }
        request.id = id;
        progressBar.setVisibility(View.VISIBLE);
        presenter.apiClient.getApi().resendOtp(request).enqueue(new UserUpdateCallback(presenter));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Balances the registration in onStart, since each start and stop pair registers and
        // removes its own receiver instance.
        unregisterReceiver(smsRetrieverReceiver);
    }

    /**
     * Lets SmsReceiver put a received code into this screen's OTP field.
     */
    public static class OtpListener {
        /**
         * This holds a strong reference for as long as SmsReceiver.listener keeps this object, and
         * onDestroy ends that by clearing the slot.
         */
        public final OTPActivity activity;

        public OtpListener(OTPActivity activity) {
            this.activity = activity;
        }
    }
}
