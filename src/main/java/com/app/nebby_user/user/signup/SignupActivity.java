/*
 * Collects a new user's name, ten-digit mobile number and optional referral code, then sends a
 * sign-up request through the API service held by the SignupPresenter. A non-null
 * "fromSignuPEmpty" extra selects name-only mode, which calls registerUser; otherwise full mode
 * calls requestSignupOtp and, on success, opens OTPActivity. onCreate reads intent extras into
 * fields that onClick later copies into a fresh SignupRequest. onClick shows a loading overlay and
 * makes the window ignore touches, and the onProfile* and onRegister* handlers hide the overlay
 * and restore touches before acting on the result.
 */
package com.app.nebby_user.user.signup;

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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.app.nebby_user.modal.Token;
import com.app.nebby_user.modal.User;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.oceana.bm.R;

import app.support.util.CommonUtils;
import app.signup.ProfileUserCallback;
import app.signup.RegisterUserCallback;
import app.signup.SignupFailureListener;
import app.signup.SignupPresenter;
import app.signup.SignupSuccessListener;
import app.signup.SignupView;
import app.cart.AppUtils;
import app.cart.CustomTypefaceSpan;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.iid.InstanceIdResult;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.Executor;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Response;

/**
 * Besides the sign-up view and click contracts, it implements item-selection and GoogleApiClient
 * callbacks, whose bodies here are all empty.
 */
public class SignupActivity extends AppCompatActivity implements SignupView, View.OnClickListener,
        AdapterView.OnItemSelectedListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Default login type. onCreate overwrites it with the "loginType" extra whenever the intent
     * carries any extras, and in full mode any other value makes onClick send socialId as the
     * request id.
     */
    public String loginType = "BiddingMart";
    @BindView(R.id.edtFrstName)
    public EditText firstName;
    @BindView(R.id.edtLstName)
    public EditText lastName;
    /**
     * Rebuilt from scratch on every Join tap that passes validation, so no value carries over from
     * an earlier attempt.
     */
    public SignupRequest signupRequest;
    public Intent intent;
    public EditText referralCode;
    public SignupPresenter presenter;
    @BindView(R.id.edtPhoneNo)
    public EditText phoneNo;
    @BindView(R.id.btnJoin)
    public Button joinNow;
    @BindView(R.id.txtSkip)
    public TextView skip;
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    /**
     * From the "number" extra; used as the request mobile only in name-only mode, where the phone
     * field is hidden.
     */
    public String mobileNumber;
    /**
     * Only its null-ness is read: non-null selects name-only mode in onCreate and onClick.
     */
    public String fromSignupEmpty;
    /**
     * From the "userId" extra; sent as the request id in name-only mode when present.
     */
    public String userId;
    public TextInputLayout lastNameLayout;
    public TextInputLayout phoneLayout;
    public ImageView lastNameImage;
    @BindView(R.id.parentLayout)
    public ScrollView parentLayout;
    /**
     * From the "id" extra; sent as the request id in full mode when loginType is not the default.
     */
    public String socialId;
    /**
     * Prefixed with a hyphen to the number passed to OTPActivity, e.g. "9876543210" becomes
     * "+91-9876543210".
     */
    public String countryCode = "+91";

    /**
     * Walks the view tree depth-first and gives each view that is not an EditText or ScrollView a
     * touch listener that hides the soft keyboard. The listener returns false, so the touch still
     * reaches the view's own handling. Setting it replaces any OnTouchListener the view already
     * had. ViewGroups get the listener themselves and then have each child visited. An exception
     * is printed and swallowed, which ends the walk for the rest of that branch.
     */
    public static void setHideKeyboardOnTouch(final Context context, View view) {

        try {
            if (!(view instanceof EditText || view instanceof ScrollView)) {
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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

    /**
     * Request code that onActivityResult must see, together with RESULT_OK, before it accepts a
     * phone-number hint credential.
     */
    public int hintRequestCode = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == hintRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                Credential cred = data.getParcelableExtra(Credential.EXTRA_KEY);
                // The credential id has the "+91" prefix removed before it fills the phone field,
                // e.g. "+919876543210" becomes "9876543210", which matches the ten-digit check in
                // onClick.
                String phoneNum = cred.getId().replace("+91", "");
                phoneNo.setText(phoneNum);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        // Fills the @BindView fields. This must follow setContentView and come before any use of
        // firstName, joinNow, skip or the other bound views below.
        ButterKnife.bind(this, getWindow().getDecorView());

        // These views are looked up directly instead of through binding.
        ImageView FlagImage = (ImageView) findViewById(R.id.imgflag);
        EditText code = (EditText) findViewById(R.id.txtCode);
        lastNameLayout = (TextInputLayout) findViewById(R.id.inpLstNm);
        EditText phoneNoText = (EditText) findViewById(R.id.edtPhoneNo);
        referralCode = (EditText) findViewById(R.id.edtReffrelCode);
        lastNameImage = (ImageView) findViewById(R.id.imgLstNm);
        phoneLayout = (TextInputLayout) findViewById(R.id.inpPhone);
        EditText lastNameText = (EditText) findViewById(R.id.edtLstName);

        intent = getIntent();
        // Without an intent, onCreate stops here, so no click listeners, hints or presenter are
        // set up.
        if (intent == null)
            return;

        if (intent != null && intent.getStringExtra("fromSignuPEmpty") != null)
            fromSignupEmpty = intent.getStringExtra("fromSignuPEmpty");

        if (intent != null && intent.getStringExtra("userId") != null)
            userId = intent.getStringExtra("userId");

        if (intent != null && intent.getStringExtra("number") != null)
            mobileNumber = intent.getStringExtra("number");

        // Name-only mode hides the phone, country code, flag and last-name views. Skip is made
        // INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (fromSignupEmpty != null) {
            joinNow.setText("SUBMIT");
            FlagImage.setVisibility(View.GONE);
            code.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.GONE);
            skip.setVisibility(View.INVISIBLE);
            lastNameImage.setVisibility(View.GONE);
            lastNameLayout.setVisibility(View.GONE);
        } else {
            joinNow.setText("JOIN NOW");
            FlagImage.setVisibility(View.VISIBLE);
            code.setVisibility(View.VISIBLE);
            phoneLayout.setVisibility(View.VISIBLE);
            skip.setVisibility(View.VISIBLE);
            lastNameImage.setVisibility(View.VISIBLE);
            lastNameLayout.setVisibility(View.VISIBLE);
        }


        // Each hint gets the semibold typeface through a span over its whole length. Name-only
        // mode uses a different first-name hint string.
        Typeface sem_bold = Typeface.createFromAsset(getAssets(), "fonts/proximanova-semibold.otf");
        CustomTypefaceSpan custom_sem_bold = new CustomTypefaceSpan(sem_bold);
        final SpannableString frstnm;
        if (fromSignupEmpty != null)
            frstnm = new SpannableString(getResources().getString(R.string.name));
        else
            frstnm = new SpannableString(getResources().getString(R.string.hint_frstname));
        frstnm.setSpan(custom_sem_bold, 0, frstnm.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        firstName.setHint(frstnm);

        final SpannableString lstnm = new SpannableString(getResources().getString(R.string.hint_lstname));
        lstnm.setSpan(custom_sem_bold, 0, lstnm.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        lastName.setHint(lstnm);

        final SpannableString rln = new SpannableString(getResources().getString(R.string.hint_refral_code));
        rln.setSpan(custom_sem_bold, 0, rln.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        referralCode.setHint(rln);

        final SpannableString pno = new SpannableString(getResources().getString(R.string.hint_phone));
        pno.setSpan(custom_sem_bold, 0, pno.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        phoneNo.setHint(pno);

        joinNow.setOnClickListener(this);
        skip.setOnClickListener(this);

        // A new Firebase instance-id token is fetched only when none is stored. The fetch is
        // asynchronous, so a Join tap before it completes sends whatever Token.getToken returns at
        // that moment. A failed fetch is dropped silently.
        if (Token.getToken() == null || Token.getToken().isEmpty()) {
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                @Override
                public void onComplete(Task<InstanceIdResult> task) {
                    if (!task.isSuccessful()) {
                        task.getException();
                        return;
                    }
                    // Get new Instance ID token
                    String refreshedToken = task.getResult().getToken();

                    Token.saveToken(refreshedToken);
                }
            });
        }

        // Builds a client for the Credentials API. enableAutoManage ties its connect and
        // disconnect to this activity's lifecycle. The built client is not kept in a field.
        GoogleApiClient.Builder googleApiClientBuilder = new GoogleApiClient.Builder(this);
        googleApiClientBuilder.addConnectionCallbacks(this);
        googleApiClientBuilder.enableAutoManage(this, this);
        googleApiClientBuilder.addApi(Auth.CREDENTIALS_API);
        googleApiClientBuilder.build();

        SignupPresenter presenter = new SignupPresenter(this);
        this.presenter = presenter;
        // Extras from a social login prefill the name and set socialId and loginType.
        if (getIntent().getExtras() != null) {
            final String name = getIntent().getExtras().getString("name");
            final String emailId = getIntent().getExtras().getString("emailId");
            final String fbUserId = getIntent().getExtras().getString("fbUserId");
            String type = getIntent().getExtras().getString("loginType");
            socialId = getIntent().getExtras().getString("id");

            if (getIntent().getExtras().containsKey("uri"))
                getIntent().getExtras().getString("uri");


            if (name != null) {
                // The name is split on single spaces. One word fills the first name and two words
                // fill first and last name. Three or more words fill neither, e.g. "Ana Maria
                // Lopez" leaves both fields empty.
                String splitString[] = name.split(" ");
                if (splitString.length == 1)
                    firstName.setText(splitString[0]);

                if (splitString.length == 2) {
                    firstName.setText(splitString[0]);
                    lastName.setText(splitString[1]);
                }

            }
            // Assigned even when the "loginType" extra is absent, in which case loginType becomes
            // null.
            loginType = type;
        }

        // Applied from the root ScrollView, so a tap on any non-input view in the screen hides the
        // keyboard.
        setHideKeyboardOnTouch(SignupActivity.this, findViewById(R.id.parentLayout));


        phoneNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A mobile number may not start with a digit from 0 to 5
                if (s.toString().length() == 1 && (s.toString().startsWith("0") || s.toString().startsWith("1")
                        || s.toString().startsWith("2") || s.toString().startsWith("3") || s.toString().startsWith("4") ||
                        s.toString().startsWith("5"))) {
                    // Only a one-character text is checked, so the rule applies as digits are
                    // typed. A pasted "0123456789" has length 10 and is kept.
                    s.clear();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

        String message = null;
        if (view == skip) {

            // Skip logs the same "skip" event to three analytics sinks, clears the stored user,
            // and opens HomeActivity with CLEAR_TOP and NEW_TASK flags before finishing this
            // screen.
            BmApplication.getInstance().eventTracker.logEvent("skip");
            BmApplication.getInstance().firebaseAnalytics.logEvent("skip", BmApplication.getInstance().versionParams);
            FlurryAgent.logEvent("skip", true);

            User.clearUser();
            Intent intentLogin = new Intent(this, HomeActivity.class);
            intentLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentLogin);
            finish();
        }
        // Validation stops at the first failing check, and its message goes into a single toast.
        // Full mode checks in order: first name, last name, phone present, phone length, network.
        // Name-only mode checks only the name and the network.
        if (view.getId() == R.id.btnJoin) {
            boolean isCorrect = true;
            if (fromSignupEmpty == null) {
                if (CommonUtils.isTextBlank(firstName)) {
                    message = "First Name is empty";
                    isCorrect = false;
                } else if (CommonUtils.isTextBlank(lastName)) {
                    message = "Last Name is empty";
                    isCorrect = false;
                } else if (CommonUtils.isTextEmpty(phoneNo)) {
                    message = "Mobile Number is empty";
                    isCorrect = false;
                } else if (phoneNo.getText().length() < 10 || phoneNo.getText().length() > 10) {
                    message = "Mobile Number must be 10 digit";
                    isCorrect = false;
                } else if (!AppUtils.isNetworkAvailable(this)) {
                    message = "No Internet Connection";
                    isCorrect = false;
                }

                if (!isCorrect) {
                    AppUtils.showToast(this, parentLayout, message);
                }
            } else {
                if (CommonUtils.isTextBlank(firstName)) {
                    message = "Name is empty";
                    isCorrect = false;
                } else if (!AppUtils.isNetworkAvailable(this)) {
                    message = "No Internet Connection";
                    isCorrect = false;
                }

                if (!isCorrect) {
                    AppUtils.showToast(this, parentLayout, message);
                }
            }


            if (isCorrect) {
                signupRequest = new SignupRequest();
                // Full mode calls requestSignupOtp with ProfileUserCallback, and name-only mode calls
                // registerUser with RegisterUserCallback.
                if (fromSignupEmpty == null) {

                    // Social logins attach the id received from the login screen so the server can
                    // link the account.
                    if (fromSignupEmpty == null && !loginType.equalsIgnoreCase("BiddingMart")) {

                        signupRequest.setId(socialId);
                    }

                    // First and last name are joined with one space, e.g. "Ana" and "Lopez" become
                    // "Ana Lopez".
                    signupRequest.setName(firstName.getText().toString() + " " + lastName.getText().toString());

                    String mobile = phoneNo.getText().toString().replace("+91", "");
                    signupRequest.setMobile(mobile);
                    // A blank referral code is sent as an empty string rather than left unset.
                    if (referralCode.getText().toString().trim() != null && !CommonUtils.isTextBlank(referralCode))
                        signupRequest.setReferralCode(referralCode.getText().toString());
                    else
                        signupRequest.setReferralCode("");

                    signupRequest.setDeviceToken(Token.getToken());
                    signupRequest.deviceId = BmApplication.getInstance().getAndroidId();
                    signupRequest.setLoginType(loginType);

                    // The overlay and FLAG_NOT_TOUCHABLE make the window ignore taps during the
                    // call, so the request is not sent twice. Every response and failure handler
                    // below clears both.
                    layoutLoading.setVisibility(View.VISIBLE);
                    getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    presenter.apiService.getApiService().requestSignupOtp(signupRequest)
                            .enqueue(new ProfileUserCallback(presenter));

                } else {
                    // Name-only mode takes the mobile from the "number" extra, not from the hidden
                    // phone field.
                    String mobile = mobileNumber.replace("+91", "");
                    signupRequest.setMobile(mobile);
                    // The last-name field is hidden in this mode, so the text after the space is
                    // whatever lastName holds, e.g. a value prefilled from a two-word social name,
                    // or nothing.
                    signupRequest.setName(firstName.getText().toString() + " " + lastName.getText().toString());

                    if (referralCode.getText().toString() != null && !CommonUtils.isTextEmpty(referralCode))
                        signupRequest.setReferralCode(referralCode.getText().toString());
                    else
                        signupRequest.setReferralCode("");

                    if (userId != null)
                        signupRequest.setId(userId);

                    signupRequest.setDeviceToken(Token.getToken());
                    signupRequest.deviceId = BmApplication.getInstance().getAndroidId();
                    signupRequest.setLoginType(loginType);

                    layoutLoading.setVisibility(View.VISIBLE);
                    getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    presenter.apiService.getApiService().registerUser(signupRequest)
                            .enqueue(new RegisterUserCallback(presenter));
                }
            }

        }

    }


    /**
     * Empty: this screen makes no call that ends here.
     */
    @Override
    public void onUserResponse(Response<User> response) {

    }

    /**
     * Result of requestSignupOtp. The overlay and touch block are removed first, whatever the
     * outcome. Codes 200 and 201 start OTP entry, 400 shows the server message, any other code
     * goes to HomeActivity and finishes, and a null body shows a generic toast.
     */
    @Override
    public void onProfileResponse(Response<User> response) {


        layoutLoading.setVisibility(View.GONE);
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        if (response.body() != null) {
            if (response.body().getResponseCode() == 201 || response.body().getResponseCode() == 200) {
                BmApplication.getInstance().logRegistration();
                // Starts the SMS retriever before OTPActivity opens, so an incoming verification
                // SMS can be picked up. Its success and failure listeners run on the main thread
                // and receive this activity.
                Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();

// Listen for success/failure of the start API call.
                Executor executor = TaskExecutors.MAIN_THREAD;
                task.addOnSuccessListener(executor, new SignupSuccessListener(this));
                task.addOnFailureListener(executor, new SignupFailureListener(this));

                AppUtils.showToast(SignupActivity.this, parentLayout, response.body().message);
                // OTPActivity receives "signup" as its type, the user id from the response and the
                // number with its country code. This activity is not finished, so it stays on the
                // back stack.
                Intent dialogIntent = new Intent(SignupActivity.this, OTPActivity.class);
                dialogIntent.putExtra("type", "signup");
                dialogIntent.putExtra("id", response.body().id);
                dialogIntent.putExtra("mobile", countryCode + "-" + phoneNo.getText().toString());
                startActivity(dialogIntent);
            } else if (response.body().getResponseCode() == 400) {
                AppUtils.showToast(SignupActivity.this, parentLayout, response.body().message);
            } else {

                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        } else {
            AppUtils.showToast(SignupActivity.this, parentLayout, "Something went wrong. Please try again");
        }

    }


    /**
     * Empty: failures of the user call are ignored here.
     */
    @Override
    public void onUserFailure(Throwable t) {

    }

    /**
     * Only unknown host, socket timeout and connect errors produce a toast. Any other failure just
     * hides the overlay and restores touches.
     */
    @Override
    public void onProfileFailure(Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        if (t instanceof UnknownHostException) {
            AppUtils.showToast(SignupActivity.this, parentLayout, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(SignupActivity.this, parentLayout, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            AppUtils.showToast(SignupActivity.this, parentLayout, "Failed to connect server ");
        }
    }

    /**
     * Result of registerUser. If the activity is finishing, nothing is done. Only code 200 counts
     * as success here: 201 falls into the else branch.
     */
    @Override
    public void onRegisterResponse(Response<User> response) {
        if (isFinishing()) {
            return;
        }
        getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        layoutLoading.setVisibility(View.GONE);

        String message = "something went wrong !! please try again";
        if (response.body() != null) {
            if (response.body().getResponseCode() == 200) {
                BmApplication.getInstance().logRegistration();
                // The returned user is saved before HomeActivity starts, so the next screen finds
                // a logged-in user.
                User.saveUser(response.body());

                Intent intentLogin = new Intent(this, HomeActivity.class);
                startActivity(intentLogin);
                finish();
            } else {
                // String.valueOf turns a null message into the text "null".
                message = String.valueOf(response.body().message);
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Same error mapping as onProfileFailure, but it returns early when the activity is already
     * finishing.
     */
    @Override
    public void onRegisterFailure(Throwable t) {
        if (isFinishing()) {
            return;
        }
        layoutLoading.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        if (t instanceof UnknownHostException) {
            AppUtils.showToast(this, parentLayout, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(this, parentLayout, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            AppUtils.showToast(this, parentLayout, "Failed to connect server ");
        }
    }


    /**
     * The GoogleApiClient callbacks below are empty, so connection changes and connection failures
     * have no effect on this screen.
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

    /**
     * Item-selection callbacks are empty, so selection events do nothing.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
