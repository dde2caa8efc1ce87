/*
 * Lists the saved services of a logged-in vendor for the instant bid feature. onResume builds a
 * fresh presenter, layout manager and adapter each time the screen comes to the foreground, then
 * asks for the saved services using the user's token and id. The retry button sends the same
 * request through whatever onResume last created. A user who is not logged in only gets a toast
 * asking them to log in or sign up. The activity is both the presenter's view and the adapter's
 * SavedServiceListener.
 */
package com.app.nebby_user.EvteRia;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppUtils;
import app.evteria.ui.EvteRiaView;
import app.evteria.ui.SavedServicePresenter;
import app.ui.adapter.SavedServiceAdapter;

import com.app.nebby_user.modal.User;
import com.oceana.bm.R;

import pl.droidsonroids.gif.GifImageView;

public class Instant_Bid_Cat_list_Activity extends AppCompatActivity implements EvteRiaView, SavedServiceAdapter.SavedServiceListener {
    public RecyclerView catList;
    public LinearLayoutManager layoutManager;
    public SavedServicePresenter presenter;
    public SavedServiceAdapter catAdapter;
    public ImageView imgBack,errorImage,bannerImage,errorDescImage;
    public TextView tvHeading,btnRetry,errorText,errorDescription;
    public RelativeLayout lyt,istBdLyt;
    public GifImageView loader;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instant_bid);

        tvHeading=(TextView)findViewById(R.id.tvHeading);
        imgBack=(ImageView)findViewById(R.id.imgBack);
        catList=(RecyclerView)findViewById(R.id.recy_view_cat);
        loader=(GifImageView)findViewById(R.id.loader);
        tvHeading.setText("Instant Bid");
        istBdLyt = (RelativeLayout) findViewById(R.id.istbid);
        btnRetry = (TextView) findViewById(R.id.btnretry);
        lyt = (RelativeLayout) findViewById(R.id.lyt);
        errorDescImage = (ImageView) findViewById(R.id.error_desc_img);
        errorText = (TextView) findViewById(R.id.error_text);
        errorText = (TextView) findViewById(R.id.error_text1);
        errorDescription = (TextView) findViewById(R.id.error_description);
        errorImage = (ImageView) findViewById(R.id.error_image);
        bannerImage = (ImageView) findViewById(R.id.bannerImg);
        // Clicks can only arrive after onResume has run, so presenter, layoutManager and
        // catAdapter are already set here.
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (User.getUser() != null) {
                    // Only vendors trigger a reload and see the loader. For a logged-in
                    // non-vendor no request is made.
                    if (User.getUser().vendorStatus) {
                        loader.setVisibility(View.VISIBLE);
                        istBdLyt.setVisibility(View.VISIBLE);
                        // Moves from lyt back to the istBdLyt layout before the request is sent.
                        lyt.setVisibility(View.GONE);
                        presenter.loadSavedServices(User.getUser().token,User.getUser().id);
                    }
                } else {
                    AppUtils.showToast(Instant_Bid_Cat_list_Activity.this, null, "Login or Sign Up to proceed");
                }
                // Attaches the layout manager and adapter from the last onResume again, whatever
                // the login state.
                catList.setLayoutManager(layoutManager);
                catList.setAdapter(catAdapter);
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // New objects on each resume mean the list is reloaded every time the user comes back to
        // this screen, not just the first time.
        presenter=new SavedServicePresenter(this);
        layoutManager=new LinearLayoutManager(this, RecyclerView.VERTICAL,false);
        // The activity is passed both as the context and as the listener that receives the
        // adapter's callbacks.
        catAdapter=new SavedServiceAdapter(this,this);
        if(User.getUser()!=null){
            if(User.getUser().vendorStatus){
                loader.setVisibility(View.VISIBLE);
                istBdLyt.setVisibility(View.VISIBLE);
                lyt.setVisibility(View.GONE);
                presenter.loadSavedServices(User.getUser().token,User.getUser().id);
            }
        }else{
            AppUtils.showToast(Instant_Bid_Cat_list_Activity.this,null,"Login or Sign Up to proceed");
        }
        // The list gets the new adapter even when no load was started, so a non-vendor or
        // logged-out user sees it without any data.
        catList.setLayoutManager(layoutManager);
        catList.setAdapter(catAdapter);

    }

}
