/*
 * Shows the promo codes offered for one service request and bid, and lets the user apply a code,
 * either typed into the box or picked from the list. The chosen price breakdown goes back to the
 * caller. onCreate reads srvcReqId and bidId from the launching intent and asks PromoPresenter for
 * the list, which arrives in promoResponse or promoError. The Apply button and the adapter's
 * promoApply both go through applyPromo, which sends the same srvcReqId and bidId with the code.
 * applyPromoResponse then either shows the server's message or sets RESULT_OK with the amounts and
 * finishes.
 */
package com.app.nebby_user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.home.payment.lbl;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.modal.promo.Promo;
import com.app.nebby_user.modal.promo.applyPromoRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oceana.bm.R;

import app.network.callbacks.PromoPresenter;
import app.callbacks.TermsConditionsFragment;
import app.cart.AppUtils;
import app.api.callback.PromoCallback;
import app.ui.adapter.PromoAdapter;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Response;

/**
 * Serves as the click listener for its own views, the PromoCallback the presenter reports to, and
 * the action listener the adapter calls when a code is tapped.
 */
public class PromoCodeActivity extends AppCompatActivity implements View.OnClickListener, PromoCallback, PromoAdapter.PromoActionListener {

    @BindView(R.id.edtPromocode)
    public EditText edtPromocode;
    @BindView(R.id.apply)
    public TextView applyPromo;
    @BindView(R.id.rViewCoupans)
    public RecyclerView rcyPromo;
    @BindView(R.id.progress_bar)
    public GifImageView progressBar;
    @BindView(R.id.errorMsg)
    public TextView errorMsg;
    /**
     * Looked up with findViewById in onCreate rather than bound by ButterKnife.
     */
    public TextView heading;
    public ImageView backImage;
    public FrameLayout promoLayout;
    public PromoAdapter adapter;
    public PromoPresenter presenter;
    public Intent intent;
    /**
     * Both come from intent extras and stay null when the extra is absent; applyPromo sends them
     * as they are, so a missing bidId reaches the request as null.
     */
    public String srvcReqId;
    public String bidId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_code);

        // Must follow setContentView, since binding looks the annotated ids up in the inflated
        // layout and fails if one is missing.
        ButterKnife.bind(this,getWindow().getDecorView());

        heading = findViewById(R.id.tvHeading);
        backImage = findViewById(R.id.imgBack);
        promoLayout = findViewById(R.id.flPromoCode);
        heading.setText("Promo Code");

        presenter = new PromoPresenter(this);

        intent = getIntent();
        // Returning here also skips the click listeners, analytics and adapter setup below, so the
        // Apply and back buttons do nothing in that case.
        if (intent==null) return;

        presenter = new PromoPresenter(this);

        // bidId is read before the fetch below so that fetchPromo can include it.
        if (intent.getStringExtra("bidId")!=null){
            bidId = intent.getStringExtra("bidId");
        }
        // The list is only requested when a srvcReqId was passed and a user is logged in;
        // otherwise the list stays empty and no error text is shown. The progress bar shown here
        // is hidden again by promoResponse or promoError.
        if (intent.getStringExtra("srvcReqId")!=null){
            srvcReqId = intent.getStringExtra("srvcReqId");
            if (User.getUser()!=null){
                progressBar.setVisibility(View.VISIBLE);
                presenter.fetchPromo(User.getUser().token,User.getUser().id,srvcReqId,bidId);
            } else {
                Toast.makeText(this, "Login or Sign up to proceed", Toast.LENGTH_SHORT).show();
            }
        }

        applyPromo.setOnClickListener(this);
        backImage.setOnClickListener(this);

        // Records the screen view three ways: as a total, per parent category name, and as an
        // event tagged "buy".
        BmApplication.getInstance().logTotalPromoScreen();
        BmApplication.getInstance().logPromoScreen(BmApplication.getInstance().getCategoryParentName());
        BmApplication.getInstance().logPromoScreenEvent(BmApplication.getInstance().getCategoryParentName(),"buy");

        // The adapter starts with no data; promoResponse later fills its promos list and refreshes
        // it.
        adapter = new PromoAdapter(this,this);
        LinearLayoutManager manager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        rcyPromo.setLayoutManager(manager);
        rcyPromo.setAdapter(adapter);
    }

    @Override
    public void promoResponse(Response<Promo> response) {
        progressBar.setVisibility(View.GONE);
        String msg = "Something went wrong. Please try again";
        if (response.body()!=null){
            if (response.body().responseCode==200){
                // The code area is revealed on every 200 reply, even when the list turns out
                // empty.
                promoLayout.setVisibility(View.VISIBLE);
                if (response.body().promoLists!=null && !response.body().promoLists.isEmpty()){
                    adapter.promos = response.body().promoLists;
                    adapter.notifyDataSetChanged();
                } else {
                    errorMsg.setVisibility(View.VISIBLE);
                    errorMsg.setText("No Promo Code Found");
                }
            } else {
                msg = response.body().message == null?msg:response.body().message;
                AppUtils.showToast(this, null, msg);
            }
        } else {
            if (response.body()!=null){
                if (response.body().responseCode ==400){
                   msg = response.body().message == null?msg:response.body().message;
                }
            }
            AppUtils.showToast(this, null, msg);
        }
    }

    @Override
    public void promoApply(String promoCode) {
        applyPromo(promoCode);
    }

    @Override
    public void promoError(Throwable t) {
        progressBar.setVisibility(View.GONE);
        String message = "";
        if (t instanceof UnknownHostException) {
            message = "No Internet Connection";
        } else if (t instanceof SocketTimeoutException) {
            message = "Server is not responding. Please try again";
        } else if (t instanceof ConnectException) {
            message = "Failed to connect server ";
        } else {
            message = "Something went wrong. Please try again";
        }
        AppUtils.showToast(this, null, message);
    }

    @Override
    public void onClickTermsConditions(String value) {
        TermsConditionsFragment termsConditionsFragment = new TermsConditionsFragment();
        Bundle b = new Bundle();
        b.putString("TermsConditions",value);
        termsConditionsFragment.setArguments(b);
        termsConditionsFragment.show(getSupportFragmentManager(), "BottomSheetTermsAndConditions");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.apply:
                final String msg = "Promo code is empty";
                boolean valid = true;
                // The check uses the trimmed text, so "   " counts as empty. The untrimmed text is
                // what gets sent, so " SAVE10 " goes out with its spaces.
                if (edtPromocode.getText().toString().trim().isEmpty()) valid = false;
                if (!valid) AppUtils.showToast(this, null, msg);
                if (valid) applyPromo(edtPromocode.getText().toString());
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Builds the apply request from the stored srvcReqId and bidId plus the given code. With no
     * logged-in user nothing is sent and no message is shown. The progress bar is shown only when
     * a request actually goes out.
     */
    public final void applyPromo(String appliedPromo){

        applyPromoRequest request = new applyPromoRequest();
        request.srvcReqId  = srvcReqId;
        request.promoCode = appliedPromo;
        request.bidId = bidId;
        if(User.getUser()!=null){
            request.userid = User.getUser().id;
            progressBar.setVisibility(View.VISIBLE);
            presenter.applyPromo(User.getUser().token,request);
        }
    }

    @Override
    public void applyPromoResponse(Response<Success> response) {
        progressBar.setVisibility(View.GONE);
        String message = "Something went wrong. Please try again";
        if (response.body()!=null){
            if (response.body().responseCode==200){

                BmApplication.getInstance().logTotalPromoApply();
                BmApplication.getInstance().logPromoApply(BmApplication.getInstance().getCategoryParentName());
                BmApplication.getInstance().logPromoApplyEvent(BmApplication.getInstance().getCategoryParentName(),"buy");

                // The applied amounts go back to the caller as string extras
                Intent intent = new Intent();
                intent.putExtra("amount",String.valueOf(response.body().getAmount()));
                intent.putExtra("totalAmt",String.valueOf(response.body().getTotalAmt()));
                intent.putExtra("rfrlCrdts",String.valueOf(response.body().getRfrlCrdtsUsable()));
                intent.putExtra("discount",String.valueOf(response.body().getDiscount()));
                intent.putExtra("igst",String.valueOf(response.body().getIgst()));
                intent.putExtra("cgst",String.valueOf(response.body().getCgst()));
                intent.putExtra("srvcReqId",String.valueOf(response.body().getSrvcReqId()));
                intent.putExtra("totlSvngs",String.valueOf(response.body().getTotlSvngs()));
                intent.putExtra("netAmt",String.valueOf(response.body().getNetAmt()));
                // payType and promoCode are put as they are rather than through String.valueOf, so
                // a null value stays null instead of becoming text.
                intent.putExtra("payType",response.body().payType);
                intent.putExtra("promoCode",response.body().promoCode);

                // The lbl list is written as JSON with a TypeToken so the caller can read back a
                // List<lbl> with its element type. The extra is left out when the list is null or
                // empty, so the caller has to cope with it being absent.
                if(response.body().getLbl()!=null && !response.body().getLbl().isEmpty()){
                    Type type = new TypeToken<List<lbl>>() {}.getType();
                    String lblStr = new Gson().toJson(response.body().getLbl(), type);
                    intent.putExtra("lbl", lblStr);
                }

                // setResult has to come before finish so the caller receives RESULT_OK together
                // with these extras.
                setResult(RESULT_OK,intent);
                finish();
            } else {
                // The message field read here is the one Success declares; a null value keeps the
                // generic text.
                message = response.body().messgae == null?message:response.body().messgae;
                AppUtils.showToast(this, null, message);
            }
        } else {
            if (response.body() != null && response.body().responseCode ==400){
                message = response.body().messgae == null?message:response.body().messgae;
            }
            AppUtils.showToast(this, null, message);
        }
    }
}
