/*
 * Shows the wallet balance, three credit tabs and an add-credit dialog for the logged-in user.
 * onCreate binds the views, builds the tabs and places the first fragment in R.id.viewpager; each
 * later tab selection replaces that fragment. When the create-order response arrives, it opens a
 * payment activity through loginLauncher. A RESULT_OK from that activity calls
 * presenter.submitCredit, whose response writes the new balance into myCash. BalanceReceiver also
 * updates myCash from "walletAmntRefresh" local broadcasts, registered in onResume and removed in
 * onDestroy. A user counts as verified when govtIdSts equals "Verified", ignoring case, and
 * lstngFlag is true; that rule gates the add-credit button and the bid-credit tab.
 */
package com.app.nebby_user;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.cart.AppUtils;
import app.callbacks.BidCreditsClickListener;
import app.callbacks.MyCreditDismissListener;
import com.app.nebby_user.modal.Credit;
import com.app.nebby_user.modal.SrvcOrder;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.tabs.wallet.MyCreditPresenter;
import com.app.nebby_user.tabs.wallet.MyCreditView;
import com.app.nebby_user.tabs.wallet.WalletBidCreditFragment;
import com.app.nebby_user.tabs.wallet.WalletBmCreditFragment;
import com.app.nebby_user.tabs.wallet.WalletReferalCreditFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.oceana.bm.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Response;

public class MyCreditActivity extends AppCompatActivity implements View.OnClickListener, MyCreditView, TabLayout.OnTabSelectedListener {
    @BindView(R.id.myCash)
    public TextView myCash;
    /**
     * Set from the create-order response and used to pick the payment activity.
     */
    public String paymentMethod = "";
    public TextView headingText;
    public MyCreditPresenter presenter;
    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    /**
     * A new dialog is built on every tap of the add-credit layout. createOrderResponse dismisses
     * it on code 200.
     */
    public Dialog addCreditDialog;
    /**
     * Reassigned each time the dialog opens, so it always points at the field of the most recent
     * dialog.
     */
    public EditText amountField;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    public static final int dialogFlag = 0;
    public @BindView(R.id.layoutAddCredit)
    RelativeLayout layoutAddCredit;

    @Override
    public void onSubmitResponse(Response<Success> response) {
        String errorMessage = "Failed to fetch Credits";
        if (response != null && response.body() != null) {
            switch (response.body().responseCode) {
                case 200:
                    myCash.setText(String.format(getResources().getString(R.string.tvcredit), response.body().bmCredits));
                    double val = response.body().bmCredits;
                    return;
                default:
                    errorMessage = response.body().messgae;
            }
        }
        AppUtils.showToast(MyCreditActivity.this, parentLayout, errorMessage);
    }

    @Override
    public void onCreditResponse(Response<Credit> response) {
    }

    @Override
    public void onCreditError(Throwable error) {
    }

    @Override
    public void createOrderResponse(Response<SrvcOrder> response) {
        if (response == null || response.body() == null) {
            AppUtils.showToast(MyCreditActivity.this, parentLayout, "Failed to Generate Order");
        } else if (response.body().getResponseCode() == 200) {

            addCreditDialog.dismiss();

            if (response.body().getPaymentSrc() != null) {
                Intent intent = null;
                paymentMethod = response.body().getPaymentSrc();

                // The source is matched ignoring case. "rzrPy" opens the razor activity with the
                // order id and fare, and "paytm" opens checksum with the whole body serialized by
                // Gson. Any other source returns silently after the dialog is already dismissed.
                if (paymentMethod.equalsIgnoreCase("rzrPy")) {
                    intent = new Intent(MyCreditActivity.this, razor.class);
                    intent.putExtra("order_id", response.body().getOrderIdRzr());
                    intent.putExtra("addBidCredits", "BidCredits");
                    intent.putExtra("fare", response.body().getFare());
                }else if (paymentMethod.equalsIgnoreCase("paytm")){
                    intent = new Intent(MyCreditActivity.this, checksum.class);
                    intent.putExtra("order", new Gson().toJson(response.body()));
                    intent.putExtra("addBidCredits", "BidCredits");
                }else {
                    return;
                }
                // Launching through loginLauncher sends the payment activity's result to its
                // callback, which refreshes the balance.
                loginLauncher.launch(intent, null);
            } else {
                AppUtils.showToast(MyCreditActivity.this, parentLayout, "Failed to Generate Order");
            }
        } else {
            AppUtils.showToast(MyCreditActivity.this, parentLayout, response.body().getMessage());
        }

    }

    @Override
    public void onSubmitError(Throwable error) {
        String errorMessage = "";
        if (error instanceof UnknownHostException) {
            errorMessage = "No Internet Connection";
            AppUtils.showToast(MyCreditActivity.this, parentLayout, errorMessage);
        } else if (error instanceof SocketTimeoutException) {
            errorMessage = "Server is not responding. Please try again";
            AppUtils.showToast(MyCreditActivity.this, parentLayout, errorMessage);
        } else if (error instanceof ConnectException) {
            errorMessage = "Failed to connect server ";
            AppUtils.showToast(MyCreditActivity.this, parentLayout, errorMessage);
        }
    }

    @Override
    public void createOrderError(Throwable error) {
        String errorMessage = "";
        if (error instanceof UnknownHostException) {
            errorMessage = "No Internet Connection";
            AppUtils.showToast(MyCreditActivity.this, parentLayout, errorMessage);
        } else if (error instanceof SocketTimeoutException) {
            errorMessage = "Server is not responding. Please try again";
            AppUtils.showToast(MyCreditActivity.this, parentLayout, errorMessage);
        } else if (error instanceof ConnectException) {
            errorMessage = "Failed to connect server ";
            AppUtils.showToast(MyCreditActivity.this, parentLayout, errorMessage);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credits);
        // Binding must run before tabLayout, parentLayout, myCash and layoutAddCredit are used
        // below.
        ButterKnife.bind(this, getWindow().getDecorView());

        // register this activity once as a tab selection listener
        tabLayout.addOnTabSelectedListener(this);



        // Created here and registered in onResume, which runs after onCreate.
        balanceReceiver = new BalanceReceiver();

        headingText = (TextView) findViewById(R.id.tvHeading);
        presenter = new MyCreditPresenter(this);
        setHideKeyboardOnTouch(this, findViewById(R.id.parentLayout));
        headingText.setText(R.string.bm_wallet);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        if (intent.getAction() != null) {
            if (intent.getAction().equalsIgnoreCase("credit")) {

            }
        }

        // With no stored user, a toast is shown and the back button, tabs, first fragment and
        // dialog listener are not set up.
        if (User.getUser() == null) {
            AppUtils.showToast(MyCreditActivity.this, parentLayout, "Login/Sign Up to proceed");
        } else {
            // Unverified users have the add-credit entry hidden.
            if (User.getUser().govtIdSts != null && !User.getUser().govtIdSts.isEmpty() && User.getUser().govtIdSts.equalsIgnoreCase("Verified") && User.getUser().lstngFlag) {
                layoutAddCredit.setVisibility(View.VISIBLE);
            } else {
                layoutAddCredit.setVisibility(View.GONE);
            }


            findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            // each tab is selected when it is the first one added
            TabLayout.Tab bmCreditTab = tabLayout.newTab();
            bmCreditTab.setCustomView(R.layout.wallet_bmcredit_tab);
            // Only this first tab is added while the count is zero, so it is the selected one; the
            // two later tabs are added unselected.
            tabLayout.addTab(bmCreditTab, tabLayout.getTabCount() == 0);
            TabLayout.Tab bidCreditTab;
            // An unverified user still gets a second tab, but with the empty layout, so tab
            // positions stay 0, 1 and 2.
            if (User.getUser().govtIdSts != null && !User.getUser().govtIdSts.isEmpty() && User.getUser().govtIdSts.equalsIgnoreCase("Verified") && User.getUser().lstngFlag) {
                bidCreditTab = tabLayout.newTab();
                bidCreditTab.setCustomView(R.layout.wallet_bdcredit_tab);

            } else {
                bidCreditTab = tabLayout.newTab();
                bidCreditTab.setCustomView(R.layout.wallet_empty_tab);
            }
            tabLayout.addTab(bidCreditTab, tabLayout.getTabCount() == 0);
            TabLayout.Tab referralCreditTab = tabLayout.newTab();
            referralCreditTab.setCustomView(R.layout.wallet_referralcredit_tab);
            tabLayout.addTab(referralCreditTab, tabLayout.getTabCount() == 0);

            // Shows the first tab's fragment directly in the R.id.viewpager container.
            WalletBmCreditFragment walletBmCreditFragment = new WalletBmCreditFragment();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(R.id.viewpager, walletBmCreditFragment, null);
            fragmentTransaction.commit();

            layoutAddCredit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addCreditDialog = new Dialog(MyCreditActivity.this);
                    addCreditDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // The transparent window background lets the dialog layout draw its own shape.
                    addCreditDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    addCreditDialog.setCancelable(true);
                    addCreditDialog.setContentView(R.layout.add_credits_custom_dialog);
                    addCreditDialog.show();
                    // The dialog has its own window, so its views need their own keyboard-hiding
                    // listeners.
                    setHideKeyboardOnTouch(MyCreditActivity.this, addCreditDialog.findViewById(R.id.parentLayout));
                    Button addCreditBtn = (Button) addCreditDialog.findViewById(R.id.btAddCredits);
                    ImageView closeDialog = addCreditDialog.findViewById(R.id.ivCloseDialog);


                    amountField = (EditText) addCreditDialog.findViewById(R.id.etAmount);

                    closeDialog.setOnClickListener(new MyCreditDismissListener(MyCreditActivity.this));

                    // The listener receives both the activity and the button; the order request it
                    // leads to ends in createOrderResponse.
                    addCreditBtn.setOnClickListener(new BidCreditsClickListener(MyCreditActivity.this, addCreditBtn));


                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            onBackPressed();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(balanceReceiver);
    }


    /**
     * Writes the raw double into myCash, so 150 shows as "150.0", unlike the formatted text in
     * onSubmitResponse. A missing "amount" reads as 0.0.
     */
    public class BalanceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null)
                myCash.setText("" + intent.getExtras().getDouble("amount"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removed first, so each resume leaves a single registration.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(balanceReceiver);
        LocalBroadcastManager.getInstance(this).registerReceiver(balanceReceiver, new IntentFilter("walletAmntRefresh"));
    }

    /**
     * Assigned in onCreate and first registered in onResume.
     */
    public BroadcastReceiver balanceReceiver;

    /**
     * Registered during field initialization, before the activity is created, which
     * registerForActivityResult requires.
     */
    public ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    // Only RESULT_OK reloads the credits with the user's token and id; a cancelled
                    // payment leaves the shown balance as it was.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (User.getUser() == null) {
                            AppUtils.showToast(MyCreditActivity.this, parentLayout, "Login/Sign Up to proceed");
                        } else {

                            presenter.submitCredit(User.getUser().token, User.getUser().id);
                        }

                    }

                }
            });


    /**
     * Walks the view tree the same way as the LoginOtpActivity version. Touching any view other
     * than an EditText or ScrollView hides the keyboard and still lets the touch through.
     */
    public static void setHideKeyboardOnTouch(final Context context, View view) {
        try {
            if (!(view instanceof EditText) && !(view instanceof ScrollView)) {
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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
    public void onTabUnselected(TabLayout.Tab tab) {
        try {

            if (tab.getPosition() == 0) {
                ImageView iv = (ImageView) tab.getCustomView();
                iv.setImageResource(R.mipmap.ic_wallet_bmcredit_unselected);

            }
            if (tab.getPosition() == 1) {

                // When the position is 1 and the user is not verified, the icon stays unchanged.
                if (User.getUser().govtIdSts != null && !User.getUser().govtIdSts.isEmpty() && User.getUser().govtIdSts.equalsIgnoreCase("Verified") && User.getUser().lstngFlag) {
                    ImageView iv1 = (ImageView) tab.getCustomView();
                    iv1.setImageResource(R.mipmap.ic_wallet_bidcredit_unselected);
                }
            }
            if (tab.getPosition() == 2) {
                ImageView iv2 = (ImageView) tab.getCustomView();
                iv2.setImageResource(R.mipmap.ic_wallet_referal_credit_unselected);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {

            if (tab.getPosition() == 0) {
                ImageView iv = (ImageView) tab.getCustomView();
                iv.setImageResource(R.mipmap.ic_wallet_bmcredit_selected);

                WalletBmCreditFragment walletBmCreditFragment = new WalletBmCreditFragment();
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(R.id.viewpager, walletBmCreditFragment, null);
                fragmentTransaction.commit();

            }
            if (tab.getPosition() == 1) {
                // When the position is 1 and the user is not verified, the icon is not changed and the
                // shown fragment is not replaced.
                if (User.getUser().govtIdSts != null && !User.getUser().govtIdSts.isEmpty() && User.getUser().govtIdSts.equalsIgnoreCase("Verified") && User.getUser().lstngFlag) {
                    ImageView iv1 = (ImageView) tab.getCustomView();
                    iv1.setImageResource(R.mipmap.ic_wallet_bidcredit_selected);
                    WalletBidCreditFragment walletBidCreditFragment = new WalletBidCreditFragment();
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    fragmentTransaction.replace(R.id.viewpager, walletBidCreditFragment, null);
                    fragmentTransaction.commit();
                }

            }
            if (tab.getPosition() == 2) {
                ImageView iv2 = (ImageView) tab.getCustomView();
                iv2.setImageResource(R.mipmap.ic_wallet_referal_credit_selected);
                WalletReferalCreditFragment walletReferalCreditFragment = new WalletReferalCreditFragment();
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(R.id.viewpager, walletReferalCreditFragment, null);
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
