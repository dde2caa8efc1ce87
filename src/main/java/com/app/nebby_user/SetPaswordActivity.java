/*
 * Builds the set-password screen and sends the new password with the id taken from the launching
 * intent. A click first rejects blank input, then shows the loading overlay and enqueues an
 * asynchronous changePassword call. Its callbacks go to onPasswordResponse or onPasswordError.
 * Both hide the overlay and then either open a fresh login task or show a toast. Fields are set in
 * onCreate before any click can run.
 */
package com.app.nebby_user;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.nebby_user.customView.CustomButton;
import com.app.nebby_user.customView.CustomEditText;
import com.app.nebby_user.modal.Password;
import com.app.nebby_user.modal.PasswordRequest;
import com.app.nebby_user.user.Login.LoginActivity;
import com.oceana.bm.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import app.cart.AppUtils;
import app.network.api.ApiProvider;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Last step of "forgot password": after the OTP is verified the user types a new password, which
 * changePassword stores for the id the OTP screen passed on. It uses the forgot-password layout,
 * whose one field takes the password here.
 */
public class SetPaswordActivity extends AppCompatActivity {
    public String id;
    public RelativeLayout progressBar;
    public CustomEditText password;
    public ApiProvider apiClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpassword);
        // Read once. If the extra is absent it stays null and is sent as is.
        id = getIntent().getStringExtra("id");
        View toolbar = findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.tvHeading)).setText("Set Password");
        progressBar = (RelativeLayout) findViewById(R.id.layoutLoading);
        // The layout's phone-number field is reused to hold the password.
        password = (CustomEditText) findViewById(R.id.edtPhoneNo);
        password.setHint(getResources().getString(R.string.hint_password));
        // The password variation masks the typed characters.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Created once per screen. Each button press enqueues a new call through it.
        apiClient = new ApiProvider();
        ((CustomButton) findViewById(R.id.btnLogin)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pass = String.valueOf(password.getText());
                // Whitespace-only input is rejected, but the untrimmed text is what gets encoded
                // and sent, so " ab " keeps its spaces.
                if (pass.trim().length() == 0) {
                    AppUtils.showToast(SetPaswordActivity.this, null, "Password is empty");
                    return;
                }
                // Shown before the request, and each callback path hides it again.
                progressBar.setVisibility(View.VISIBLE);
                AppUtils.hideKeyboard(SetPaswordActivity.this);
                PasswordRequest request = new PasswordRequest();
                request.id = id;
                try {
                    // Encoded as the login screen sends it, so the new password matches there.
                    request.pass = AppUtils.encryptAndEncode(pass);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // enqueue returns at once. Retrofit on Android delivers the callbacks on the main
                // thread, so they can touch views.
                apiClient.getUserApi().changePassword(request).enqueue(new Callback<Password>() {
                    @Override
                    public void onResponse(Call<Password> call, Response<Password> response) {
                        onPasswordResponse(response);
                    }

                    @Override
                    public void onFailure(Call<Password> call, Throwable t) {
                        onPasswordError(t);
                    }
                });
            }
        });
        ((ImageView) toolbar.findViewById(R.id.imgBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideKeyboard(SetPaswordActivity.this);
                // Leaves without sending anything. A request already enqueued still completes its
                // callback.
                onBackPressed();
            }
        });
    }

    /**
     * 200 opens the login screen on its own; any other code shows the server message.
     */
    public void onPasswordResponse(Response<Password> response) {
        // Hidden first so that every branch below leaves the overlay off.
        progressBar.setVisibility(View.GONE);
        if (response.body() != null) {
            if (response.body().responseCode == 200) {
                Intent intent = new Intent(this, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK empties the back stack, so Back from login cannot
                // return to the reset screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            AppUtils.showToast(this, null, response.body().message);
            return;
        }
        // Retrofit gives a null body for a non-2xx response or an empty body, so both cases end
        // with this message.
        AppUtils.showToast(this, null, "Error: Server cannot reach network");
    }

    /**
     * Only three network failures get a message. Any other throwable just hides the overlay.
     */
    public void onPasswordError(Throwable t) {
        progressBar.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
            AppUtils.showToast(this, null, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(this, null, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            AppUtils.showToast(this, null, "Failed to connect server ");
        }
    }
}
