/*
 * Builds the wallet tab. Three tabs have custom views whose icons switch between selected and
 * unselected, and a child fragment under R.id.viewpager shows the list for the chosen tab. A
 * credit request goes out through MyCreditPresenter, and onSubmitResponse writes bmCredits into
 * tvCash. For users who pass isVerifiedLister, the add-credit row opens a dialog whose button is
 * handled by AddCashClickListener. Order results arrive in createOrderResponse or
 * createOrderError, and an order with a known payment source starts the razor or checksum screen.
 */
package com.app.nebby_user.tabs.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.cart.AppUtils;
import com.app.nebby_user.MyCreditActivity;
import com.app.nebby_user.checksum;
import com.app.nebby_user.modal.Credit;
import com.app.nebby_user.modal.SrvcOrder;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.razor;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.oceana.bm.R;

import kotlin.jvm.internal.Ref;
import retrofit2.Response;

/**
 * Wallet tab of the home screen: the three credit lists of MyCreditActivity behind a TabLayout,
 * and, for verified listing users, the add-credit dialog whose order goes to the payment screen.
 */
public class WalletFragment extends Fragment implements AddCreditView, MyCreditView, TabLayout.OnTabSelectedListener {

    public TabLayout tabLayout;
    public RelativeLayout parentLayout;
    /**
     * Lets the order callbacks re-enable the button or dismiss the dialog. It stays null until the
     * dialog is first shown and is replaced each time the dialog opens.
     */
    public Dialog addCreditDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.credits, container, false);
        parentLayout = view.findViewById(R.id.parentLayout);
        tabLayout = view.findViewById(R.id.tabLayout);
        View back = view.findViewById(R.id.imgBack);
        if (back != null) back.setVisibility(View.GONE);
        RelativeLayout layoutAddCredit = view.findViewById(R.id.layoutAddCredit);
        // The early return leaves no tabs, no tab listener and no requests. The add-credit row
        // keeps whatever visibility the layout gives it.
        if (User.getUser() == null) {
            AppUtils.showToast(getActivity(), parentLayout, "Login/Sign Up to proceed");
            return view;
        }
        boolean bidCredits = isVerifiedLister();
        if (layoutAddCredit != null) {
            layoutAddCredit.setVisibility(bidCredits ? View.VISIBLE : View.GONE);
            layoutAddCredit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAddCreditDialog();
                }
            });
        }
        tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.wallet_bmcredit_tab));
        // Other users still get a tab here, showing an empty view, so positions 0, 1 and 2 mean
        // the same tabs in the tab callbacks.
        tabLayout.addTab(tabLayout.newTab().setCustomView(bidCredits ? R.layout.wallet_bdcredit_tab : R.layout.wallet_empty_tab));
        tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.wallet_referralcredit_tab));
        tabLayout.addOnTabSelectedListener(this);
        // Tab 0 is selected as soon as it is added, before the listener exists, so its list is put
        // up here by hand.
        showList(new WalletBmCreditFragment());
        // The balance, as MyCreditActivity asks for it.
        new MyCreditPresenter(this).submitCredit(User.getUser().token, User.getUser().id);
        return view;
    }

    public static boolean isVerifiedLister() {
        User user = User.getUser();
        // All three must hold: govtIdSts non-empty, equal to Verified in any letter case, and
        // lstngFlag set. For example, "VERIFIED" with lstngFlag false gives false. This is re-read
        // on every tab event.
        return user.govtIdSts != null && !user.govtIdSts.isEmpty() && user.govtIdSts.equalsIgnoreCase("Verified") && user.lstngFlag;
    }

    public void showList(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // replace removes whichever list is attached, so only one list is shown at a time; nothing
        // is added to the back stack.
        fragmentTransaction.replace(R.id.viewpager, fragment, null);
        fragmentTransaction.commit();
    }

    public void showAddCreditDialog() {
        addCreditDialog = new Dialog(getActivity());
        addCreditDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addCreditDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        addCreditDialog.setCancelable(true);
        addCreditDialog.setContentView(R.layout.add_credits_custom_dialog);
        addCreditDialog.show();
        MyCreditActivity.setHideKeyboardOnTouch(getActivity(), addCreditDialog.findViewById(R.id.parentLayout));
        // The views are passed in Ref.ObjectRef holders, the form AddCashClickListener's
        // constructor takes.
        Ref.ObjectRef<EditText> amountField = new Ref.ObjectRef<>();
        amountField.element = addCreditDialog.findViewById(R.id.etAmount);
        Ref.ObjectRef<Button> addCreditBtn = new Ref.ObjectRef<>();
        addCreditBtn.element = addCreditDialog.findViewById(R.id.btAddCredits);
        ImageView closeDialog = addCreditDialog.findViewById(R.id.ivCloseDialog);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCreditDialog.dismiss();
            }
        });
        addCreditBtn.element.setOnClickListener(new AddCashClickListener(this, amountField, addCreditBtn));
    }

    @Override
    public void createOrderError(Throwable t) {
        hideLoading();
        // Makes the add button usable again for another attempt. The null check covers a dialog
        // that was never opened.
        if (addCreditDialog != null) addCreditDialog.findViewById(R.id.btAddCredits).setEnabled(true);
        AppUtils.showToast(getActivity(), parentLayout, "Failed to Generate Order");
    }

    @Override
    public void createOrderResponse(Response<SrvcOrder> response) {
        hideLoading();
        // A missing body gets the generic toast; Retrofit also gives no body for non-2xx replies.
        if (response == null || response.body() == null) {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to Generate Order");
        } else if (response.body().getResponseCode() == 200 && response.body().getPaymentSrc() != null) {
            // The dialog is dismissed before the source is checked, so an unknown source returns
            // here with the dialog closed and no screen started.
            addCreditDialog.dismiss();
            Intent intent;
            if (response.body().getPaymentSrc().equalsIgnoreCase("rzrPy")) {
                intent = new Intent(getActivity(), razor.class);
                // The rzrPy path passes only the order id and fare; the paytm path passes the
                // whole order as JSON.
                intent.putExtra("order_id", response.body().getOrderIdRzr());
                intent.putExtra("fare", response.body().getFare());
            } else if (response.body().getPaymentSrc().equalsIgnoreCase("paytm")) {
                intent = new Intent(getActivity(), checksum.class);
                intent.putExtra("order", new Gson().toJson(response.body()));
            } else {
                return;
            }
            intent.putExtra("addBidCredits", "BidCredits");
            startActivity(intent);
        } else {
            AppUtils.showToast(getActivity(), parentLayout, response.body().getMessage());
        }
    }

    @Override
    public void onSubmitResponse(Response<Success> response) {
        // The reply can arrive after the fragment is detached, when getView and getResources would
        // fail.
        if (!isAdded()) {
            return;
        }
        if (response != null && response.body() != null && response.body().responseCode == 200) {
            TextView myCash = getView().findViewById(R.id.tvCash);
            myCash.setText(String.format(getResources().getString(R.string.tvcredit), response.body().bmCredits));
            return;
        }
        // For a body that is not 200, the server's messgae is shown; only a missing response or
        // body gets the fixed text.
        AppUtils.showToast(getActivity(), parentLayout, response != null && response.body() != null ? response.body().messgae : "Failed to fetch Credits");
    }

    /**
     * A failed credit request leaves tvCash as it was and shows no message.
     */
    @Override
    public void onSubmitError(Throwable t) {
    }

    /**
     * Required by MyCreditView, but this screen does nothing with Credit results.
     */
    @Override
    public void onCreditResponse(Response<Credit> response) {
    }

    @Override
    public void onCreditError(Throwable t) {
    }

    public void hideLoading() {
        // getView is null before onCreateView returns and after the view is destroyed; the loader
        // then stays as it is.
        View layoutLoading = getView() != null ? getView().findViewById(R.id.layoutLoading) : null;
        if (layoutLoading != null) layoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Each position switches its own icon and list. The tab's custom view must be an ImageView
        // for the cast to work.
        if (tab.getPosition() == 0) {
            ((ImageView) tab.getCustomView()).setImageResource(R.mipmap.ic_wallet_bmcredit_selected);
            showList(new WalletBmCreditFragment());
        }
        // For users who fail isVerifiedLister, selecting tab 1 changes neither the icon nor the
        // list, so the previous list stays visible.
        if (tab.getPosition() == 1 && isVerifiedLister()) {
            ((ImageView) tab.getCustomView()).setImageResource(R.mipmap.ic_wallet_bidcredit_selected);
            showList(new WalletBidCreditFragment());
        }
        if (tab.getPosition() == 2) {
            ((ImageView) tab.getCustomView()).setImageResource(R.mipmap.ic_wallet_referal_credit_selected);
            showList(new WalletReferalCreditFragment());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            ((ImageView) tab.getCustomView()).setImageResource(R.mipmap.ic_wallet_bmcredit_unselected);
        }
        if (tab.getPosition() == 1 && isVerifiedLister()) {
            ((ImageView) tab.getCustomView()).setImageResource(R.mipmap.ic_wallet_bidcredit_unselected);
        }
        if (tab.getPosition() == 2) {
            ((ImageView) tab.getCustomView()).setImageResource(R.mipmap.ic_wallet_referal_credit_unselected);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
