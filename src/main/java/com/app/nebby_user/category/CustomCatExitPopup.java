/*
 * Shows a dialog of promo codes when the user leaves a category, letting them continue or go home.
 * On creation it inflates its layout and hands itself to a PromoPresenters as the PromoViews
 * receiver. For a signed-in user it then requests offers for the stored category id, the buy-now
 * value and the current city. Results arrive through promoResponse, which fills a looping pager,
 * or through promoError, which toasts recognised network failures. The constructor must store the
 * context and ids before onCreate runs, since the request and both callbacks read them.
 */
package com.app.nebby_user.category;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.PromoCodesModal;
import com.app.nebby_user.modal.User;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.oceana.bm.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Response;

public class CustomCatExitPopup extends Dialog implements PromoViews {
    public Button exit;
    public Button cont;
    public Context context;
    public PromoPresenters promoPresenters;
    public LoopingViewPager promoPager;
    public ProgressBar progress;
    public ExitPopupAdapter exitPopupAdapter;
    /**
     * Category id and buy-now value are passed unchanged to getPromo; only the constructor sets
     * them.
     */
    public String buyNow, catpid;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_cat_exit_popup);
        exit = findViewById(R.id.btnExit);
        cont = findViewById(R.id.btnContinue);
        TextView messageTxv = findViewById(R.id.messageTxv);
        promoPager =  findViewById(R.id.promoPager);
        progress =  findViewById(R.id.progress);
        promoPresenters = new PromoPresenters( this);

        // Without a signed-in user no request is made, so the progress bar stays as the layout
        // defines it and the pager stays empty.
        if (User.getUser() != null)
            promoPresenters.getPromo(User.getUser().token, User.getUser().id,
                    BmApplication.getInstance().getCity(), catpid, buyNow);

        cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Exit opens HomeActivity with a plain intent from the stored context, then closes the
        // dialog.
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, HomeActivity.class);
                context.startActivity(i);
                dismiss();
            }
        });
    }

    @Override
    public void promoResponse(Response<PromoCodesModal> response) {
        progress.setVisibility(View.GONE);
        // Anything other than a body with response code 200 and a non-null list falls through to
        // the failure toast, including a null body from an HTTP error.
        if (response.body() != null && response.body().getResponseCode() == 200 &&
                response.body().getDataLst() != null) {
            //fetch data
            exitPopupAdapter = new ExitPopupAdapter(context, response.body().getDataLst(),
                    true);
            promoPager.setAdapter(exitPopupAdapter);
        }  else
            Toast.makeText(context, "Failed to Fetch offers", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void promoError(Throwable t) {
        String errorMsg = t.getMessage();

        // Only these three network exceptions produce a message; any other throwable is ignored
        // and the progress bar is left as it was.
        if(t instanceof UnknownHostException)
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        else if(t instanceof SocketTimeoutException)
            Toast.makeText(context, "Server is not responding. Please try again", Toast.LENGTH_SHORT).show();
        else if(t instanceof ConnectException)
            Toast.makeText(context, "Failed to connect server", Toast.LENGTH_SHORT).show();

    }

    public CustomCatExitPopup(Context context, String recentCatPid, String buyNow) {
        super(context);
        this.context = context;
        this.catpid = recentCatPid;
        this.buyNow = buyNow;
    }
}
