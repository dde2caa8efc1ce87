/*
 * Shows the logged-in user's bid credits and cash balance above a three-page tabbed pager, and
 * lets users whose government ID status is "Verified" buy credits through a payment screen.
 * onCreate builds the tabs and links them to the pager in both directions. When a user exists, it
 * shows the loading overlay and fires a credit request and an amount request; the two presenters
 * answer through the callback methods here, which hide the overlay and fill the views. The
 * add-credit dialog shares creditDialog and amountEditText with listener classes built from this
 * activity. An order response then picks a payment activity by its payment source and launches it
 * through loginResultLauncher, whose RESULT_OK refetches credits.
 */
package com.app.nebby_user.drawer.partner_register.settlement;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.checksum;
import com.app.nebby_user.modal.Credit;
import com.app.nebby_user.modal.SrvcOrder;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.razor;
import com.app.nebby_user.tabs.wallet.MyCreditPresenter;
import com.app.nebby_user.tabs.wallet.MyCreditView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.oceana.bm.R;

import app.api.callback.StatusCallback;
import app.cart.AppUtils;
import app.partner.settlement.CloseDialogListener;
import app.partner.settlement.DismissClickListener;
import app.partner.settlement.SettlementPagerAdapter;
import app.partner.settlement.SubmitCreditsListener;
import app.network.callbacks.AccountPresenter;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Response;

/**
 * Acts as click listener, presenter callback target for both presenters, and tab listener at once,
 * so several interface methods are left empty.
 */
public class SettlementActivity extends AppCompatActivity implements View.OnClickListener, StatusCallback, MyCreditView, TabLayout.OnTabSelectedListener {
    /**
     * These three views are looked up by hand in onCreate rather than through ButterKnife.
     */
    public TextView addCreditButton;
    public TextView creditsText;
    public ImageView creditInfoIcon;
    @BindView(R.id.lblAmount)
    public TextView myBalance;
    @BindView(R.id.tvCash)
    public TextView myCash;
    @BindView(R.id.tvCash1)
    public TextView mycash;
    @BindView(R.id.tabs)
    public TabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    /**
     * Both presenters are built with this activity, which receives their results through the
     * callback methods below.
     */
    public MyCreditPresenter creditPresenter;
    public AccountPresenter settlementPresenter;
    /**
     * Replaced each time the add-credit dialog opens; the dialog's listeners and
     * createOrderResponse reach the current dialog and its amount field through these fields.
     */
    public Dialog creditDialog;
    public EditText amountEditText;
    @BindView(R.id.imgRefresh)
    public ImageView imgRefresh;
    /**
     * Stays empty until an order response carries a payment source, and then holds the last one
     * received.
     */
    public String paymentMode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earnings);
        // Must follow setContentView so the ids exist, and precede the tab setup, which reads the
        // bound tabLayout.
        ButterKnife.bind(this, getWindow().getDecorView());
        addCreditButton = findViewById(R.id.tvAddCredit);
        creditInfoIcon = findViewById(R.id.ivCreditInfo);
        ImageView cashInfoIcon = findViewById(R.id.ivCashInfo);
        creditsText = findViewById(R.id.tvCredits);
        creditPresenter = new MyCreditPresenter(this);
        settlementPresenter = new AccountPresenter(this);
        addCreditButton.setOnClickListener(this);
        creditInfoIcon.setOnClickListener(this);
        // addTab selects a tab only while the count is zero: the first add sees 0 and selects, the
        // second sees 1 and the third sees 2, so only the first tab starts selected.
        TabLayout.Tab firstTab = tabLayout.newTab();
        firstTab.setCustomView(R.layout.tabview_invitee);
        tabLayout.addTab(firstTab, tabLayout.getTabCount() == 0);
        TabLayout.Tab secondTab = tabLayout.newTab();
        secondTab.setCustomView(R.layout.tabview_invite1);
        tabLayout.addTab(secondTab, tabLayout.getTabCount() == 0);
        TabLayout.Tab thirdTab = tabLayout.newTab();
        thirdTab.setCustomView(R.layout.tabview_invite2);
        tabLayout.addTab(thirdTab, tabLayout.getTabCount() == 0);
        // Fill gravity, so the three tabs share the full width.
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // register this activity as a tab selection listener
        // The check keeps this activity from being added twice, which would deliver every
        // selection twice.
        tabLayout.addOnTabSelectedListener(this);
        // The adapter receives the tab count (3 here), so pages and tabs line up one to one.
        SettlementPagerAdapter settlementPagerAdapter = new SettlementPagerAdapter(getSupportFragmentManager(), this.tabLayout.getTabCount());
        viewPager.setAdapter(settlementPagerAdapter);
        viewPager.setCurrentItem(0);
        // Swipes move the selected tab; onTabSelected moves the pager the other way.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        // A limit of 3 keeps all three pages in memory whichever one is showing.
        viewPager.setOffscreenPageLimit(3);
        // The add-credit button becomes visible only for a case-insensitive "Verified" status;
        // otherwise it keeps the layout's own visibility.
        if (User.getUser() != null)
            if (User.getUser().govtIdSts != null && !User.getUser().govtIdSts.isEmpty() && User.getUser().govtIdSts.equalsIgnoreCase("Verified")) {
                addCreditButton.setVisibility(View.VISIBLE);
            }
        // With no user, nothing loads, and the refresh listener below is never attached; the back
        // icon is still handled through onClick.
        if (User.getUser() == null) {
            findViewById(R.id.imgBack).setOnClickListener(this);
            AppUtils.showToast(this, parentLayout, "Login/Sign Up to proceed");
            return;
        }
        // One overlay covers both requests; whichever response arrives first hides it.
        layoutLoading.setVisibility(View.VISIBLE);
        creditPresenter.submitCredit(User.getUser().token, User.getUser().id);
        settlementPresenter.getAmount(User.getUser().token, User.getUser().id);
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
            }
        });
        // Refresh reruns both requests, relying on the user being non-null as checked above.
        imgRefresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                layoutLoading.setVisibility(View.VISIBLE);
                creditPresenter.submitCredit(User.getUser().token, User.getUser().id);
                settlementPresenter.getAmount(User.getUser().token, User.getUser().id);

            }
        });

    }

    @Override
    public void onSubmitResponse(Response<Success> response) {
        layoutLoading.setVisibility(View.GONE);
        if (response != null && response.body() != null) {
            if (response.body().responseCode == 200) {
                // Only bidCredits reaches the screen, through the tvcredit format string.
                creditsText.setText(String.format(getResources().getString(R.string.tvcredit), response.body().bidCredits));
                double amount = response.body().bmCredits;
            } else {
                AppUtils.showToast(this, parentLayout, response.body().messgae);
            }
        } else {
            AppUtils.showToast(this, parentLayout, "Failed to fetch Credits");
        }
    }

    @Override
    public void onPaymentSuccessResponse(Response<Success> response) {
        // Once the activity is finishing, the response is dropped without touching any views.
        if (isFinishing())
            return;
        layoutLoading.setVisibility(View.GONE);
        Toast toast;
        if (response != null && response.body() != null) {
            // Only a zero or positive amount updates the three balance views; a negative amount
            // keeps the old text.
            if (response.body().responseCode == 200 && response.body().getAmount() >= 0) {
                myBalance.setText(String.valueOf(response.body().getAmount()));
                myCash.setText("₹ " + response.body().getAmount());
                mycash.setText("₹ " + response.body().getAmount());
            }
            // The server message is toasted for every non-null body, success or not.
            toast = Toast.makeText(this, "" + response.body().messgae, Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(this, "something went wrong !! please try again", Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    @Override
    public void onResponseReceived(Response<Success> response) {

    }

    @Override
    public void onConfirmResponse(Response<Success> response) {

    }

    @Override
    public void onPaymentSuccessError(Throwable t) {
        if (isFinishing())
            return;
        layoutLoading.setVisibility(View.GONE);
        // Throwables of other types hide the overlay and show no message.
        if (t instanceof UnknownHostException) {
            AppUtils.showToast(this, parentLayout, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(this, parentLayout, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            AppUtils.showToast(this, parentLayout, "Failed to connect server ");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddCredit:
                // Each click builds a fresh dialog; the fields are overwritten so the listeners
                // created below act on this instance.
                creditDialog = new Dialog(this);
                creditDialog.requestWindowFeature(getWindow().FEATURE_NO_TITLE);
                creditDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                creditDialog.setCancelable(true);
                creditDialog.setContentView(R.layout.add_credits_custom_dialog);
                creditDialog.show();
                // Runs after show() so the dialog's content views exist to be walked.
                setHideKeyboardOnTouch(this, creditDialog.findViewById(R.id.parentLayout));
                Button proceedNow = creditDialog.findViewById(R.id.btAddCredits);
                ImageView closeDialog = creditDialog.findViewById(R.id.ivCloseDialog);
                amountEditText = creditDialog.findViewById(R.id.etAmount);
                closeDialog.setOnClickListener(new CloseDialogListener(this));
                proceedNow.setOnClickListener(new SubmitCreditsListener(this));
                break;
            // Reached only when the user is null, since otherwise imgBack gets its own listener in
            // onCreate.
            case R.id.imgBack:
                finish();
                break;
            case R.id.ivCreditInfo:
                // Shows the credit_text string with a single Ok button that dismisses through
                // DismissClickListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
                builder.setTitle("");
                builder.setMessage(R.string.credit_text);
                DismissClickListener oklistener = new DismissClickListener(this);
                builder.setPositiveButton("Ok", oklistener);
                AlertDialog alertDialog = builder.create();
                alertDialog.setCancelable(true);
                alertDialog.setCanceledOnTouchOutside(true);
                alertDialog.show();
                break;
        }
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. A RESULT_OK return refetches only the credits, without the
     * overlay or the cash amount.
     */
    public ActivityResultLauncher<Intent> loginResultLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback() {
        @Override
        public void onActivityResult(Object result) {
            if (((ActivityResult) result).getResultCode() == RESULT_OK) {
                if (User.getUser() == null) {
                    AppUtils.showToast(SettlementActivity.this, parentLayout, "Login/Sign Up to proceed");
                } else {
                    creditPresenter.submitCredit(User.getUser().token, User.getUser().id);
                }
            }
        }
    });

    @Override
    public void onCreditResponse(Response<Credit> response) {

    }

    @Override
    public void onCreditError(Throwable t) {

    }

    @Override
    public void onSubmitError(Throwable t) {

    }

    @Override
    public void onVerifyStatusError(Throwable t) {
        // Same error-to-message mapping as onPaymentSuccessError.
        if (isFinishing())
            return;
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
    public void onResponseError(Throwable t) {

    }

    @Override
    public void onConfirmError(Throwable t) {
        if (isFinishing())
            return;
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
    public void onVerifyStatusResponse(Response<Success> response) {

    }

    @Override
    public void createOrderResponse(Response<SrvcOrder> response) {
        layoutLoading.setVisibility(View.GONE);

        if (response != null && response.body() != null) {

            // On a non-200 code the server message is shown and the add-credit dialog stays open.
            if (response.body().getResponseCode() != 200) {
                AppUtils.showToast(this, parentLayout, response.body().getMessage());
            } else {
                // Dismisses the dialog stored by the tvAddCredit branch before the payment source
                // is checked, so it closes even when nothing is launched.
                creditDialog.dismiss();
                if (response.body().getPaymentSrc() != null) {
                    Intent intent = null;
                    paymentMode = response.body().getPaymentSrc();

                    // Matching ignores case, so "PAYTM" also goes to checksum with the whole order
                    // as JSON; "rzrPy" goes to razor with the order id and fare. Both carry the
                    // addBidCredits extra, and any other source returns without launching.
                    if (paymentMode.equalsIgnoreCase("paytm")) {
                        intent = new Intent(SettlementActivity.this, checksum.class);
                        intent.putExtra("order", new Gson().toJson((response.body())));
                        intent.putExtra("addBidCredits","BidCredits");
                    } else if (paymentMode.equalsIgnoreCase("rzrPy")) {

                        intent = new Intent(SettlementActivity.this, razor.class);
                        intent.putExtra("order_id", response.body().getOrderIdRzr());
                        intent.putExtra("addBidCredits","BidCredits");
                        intent.putExtra("fare", response.body().getFare());
                    } else {

                        return;
                    }
                    // The payment screen's result comes back in loginResultLauncher's callback.
                    loginResultLauncher.launch(intent, null);
                } else {
                    AppUtils.showToast(this, parentLayout, "Failed to Generate Order");
                }
            }

        } else {
            AppUtils.showToast(this, parentLayout, "Failed to Generate Order");
        }
    }

    @Override
    public void createOrderError(Throwable t) {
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
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting sets the pager to the page it already shows.
        viewPager.setCurrentItem(tab.getPosition());

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        viewPager.setCurrentItem(tab.getPosition());

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Walks the view tree depth-first. Each view that is neither an EditText nor a ScrollView gets
     * a touch listener that hides the soft keyboard, and this replaces any touch listener it
     * already had. Children of a ScrollView are still visited, because every ViewGroup is recursed
     * into. Any exception is printed and stops the walk.
     */
    public static void setHideKeyboardOnTouch(final Context context, View view) {
        try {
            if (!(view instanceof EditText) && !(view instanceof ScrollView)) {
                view.setOnTouchListener(new View.OnTouchListener() {

                    public boolean onTouch(View v, MotionEvent event) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // Returning false leaves the touch unconsumed, so clicks and scrolling on
                        // the view still work.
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
}
