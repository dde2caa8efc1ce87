package com.app.nebby_user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.drawer.partner_register.GalaryActivity;
import com.app.nebby_user.modal.Feeds;
import com.app.nebby_user.modal.MrchntUser;
import com.app.nebby_user.modal.ProviderUser;
import com.app.nebby_user.modal.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oceana.bm.R;

import app.network.callbacks.MerchantPresenter;
import app.callbacks.ProviderProfileLoadListener;
import app.callbacks.ProviderProfileSyncListener;
import app.callbacks.ProviderProfileRefreshListener;
import app.cart.AppUtils;
import app.api.callback.ProviderCallback;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ProviderProfileActivity extends AppCompatActivity implements ProviderCallback, View.OnClickListener {

    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.imgLogo)
    public ImageView providerImage;
    @BindView(R.id.txtName)
    public TextView providerName;
    @BindView(R.id.rating)
    public TextView providerRating;
    @BindView(R.id.imgBack)
    public ImageView imgBack;
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    @BindView(R.id.desc)
    public TextView userDesc;
    @BindView(R.id.txtDescription)
    public TextView userDescLable;
    @BindView(R.id.txtPoliceVrfd)
    public TextView txtPoliceVrfd;
    @BindView(R.id.layoutRatings)
    public RelativeLayout layoutRating;
    @BindView(R.id.txtExp)
    public TextView experience;

    /**
     * These views are looked up with findViewById in onCreate rather than bound by ButterKnife.
     */
    public RelativeLayout galleryLayout;
    public ProgressBar loadBar;
    public TextView galleryText;
    public MerchantPresenter presenter;
    public ImageView arrow;
    public ImageView govtIdCheck;
    public ImageView phoneCheck;
    public ImageView policeCheck;
    public ImageView vaccineCheck;
    public LinearLayout policeLayout,govtLayout,vaccineLayout;

    /**
     * onCreate sets at most one of these three ids. Which one is non-null later decides the image,
     * the name, the police-check rules and the gallery extra.
     */
    public String secretId;
    public String providerId;
    public String mrchntId;
    /**
     * Taken from whichever load succeeded: parsed from text for a provider and read directly for a
     * merchant. It is passed on to FeedsActivity.
     */
    public float rating;

    /**
     * Stays null until a load succeeds, so taps on the ratings row before that do nothing.
     */
    public List<Feeds> feeds;
    public TextView description;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider_profile);

        ButterKnife.bind(this,getWindow().getDecorView());

        // Replaces the bound imgBack with the toolbar's view of the same id. onClick compares
        // against this object, so the listener must be set on it, as it is below.
        imgBack = toolbar.findViewById(R.id.imgBack);
        presenter = new MerchantPresenter(this);

        loadBar = findViewById(R.id.imgLoadBar);
        galleryLayout = findViewById(R.id.layoutGallery);
        galleryText = findViewById(R.id.tvViewGallery);
        description = findViewById(R.id.txtDescription);
        govtIdCheck = findViewById(R.id.img1);
        phoneCheck = findViewById(R.id.img2);
        policeCheck = findViewById(R.id.img3);
        vaccineCheck = findViewById(R.id.imgvac);
        policeLayout = findViewById(R.id.llPolice);
        govtLayout = findViewById(R.id.llGovt);
        vaccineLayout = findViewById(R.id.llVaccine);

        arrow = findViewById(R.id.ivArrow);

        RelativeLayout hideVerifiedLayout = findViewById(R.id.rlHideVerified);

        // Listeners are attached before the intent checks, so back still works when no id is
        // found. onClick has no branch for galleryLayout, so taps there do nothing until the
        // listener is replaced further down.
        galleryLayout.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        layoutRating.setOnClickListener(this);

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        Call<ProviderUser> call;

        // The checks run in order, so sekrId takes precedence over providerId, and providerId over
        // mrchntId, when several are present.
        if (intent.getExtras().containsKey("sekrId")) {
            layoutLoading.setVisibility(View.VISIBLE);
            secretId = intent.getStringExtra("sekrId");
            // The sekrId profile hides the gallery text, experience, government-id and police
            // rows, leaving the rest for onProviderLoaded.
            galleryText.setVisibility(View.GONE);
            govtLayout.setVisibility(View.GONE);
            policeLayout.setVisibility(View.GONE);
            experience.setVisibility(View.GONE);
            // Builds the ProviderUser call straight from the presenter's service and enqueues it.
            // The activity, given to MerchantPresenter as its ProviderCallback, gets the outcome
            // in onProviderLoaded or onProviderError.
            call = presenter.api.getService().getProviderUser(User.getUser().token,intent.getExtras().getString("sekrId"));
            call.enqueue(new app.network.callbacks.ProviderCallback(presenter));
        } else if (intent.getExtras().containsKey("providerId")) {
            layoutLoading.setVisibility(View.VISIBLE);
            galleryText.setVisibility(View.VISIBLE);
            galleryLayout.setVisibility(View.VISIBLE);
            experience.setVisibility(View.VISIBLE);
            govtLayout.setVisibility(View.VISIBLE);
            policeLayout.setVisibility(View.VISIBLE);
            // Built from the int extras expYear and expMonth, each 0 when absent; for example 3
            // and 6 give "Total Experience : 3 Year 6 Month".
            experience.setText("Total Experience : "+intent.getIntExtra("expYear",0)+" Year "+intent.getIntExtra("expMonth",0)+" Month");
            providerId = intent.getStringExtra("providerId");
            call = presenter.api.getService().getProviderUser(User.getUser().token,intent.getExtras().getString("providerId"));
            call.enqueue(new app.network.callbacks.ProviderCallback(presenter));
        }else if (intent.getExtras().containsKey("mrchntId")){
            layoutLoading.setVisibility(View.VISIBLE);
            galleryText.setVisibility(View.VISIBLE);
            galleryLayout.setVisibility(View.VISIBLE);
            experience.setVisibility(View.VISIBLE);
            govtLayout.setVisibility(View.VISIBLE);
            policeLayout.setVisibility(View.VISIBLE);
            experience.setText("Total Experience : "+intent.getIntExtra("expYear",0)+" Year "+intent.getIntExtra("expMonth",0)+" Month");
            mrchntId = intent.getStringExtra("mrchntId");
            // The merchant path uses the presenter's own fetch, and its result arrives in
            // onMerchantLoaded rather than onProviderLoaded.
            presenter.fetchMerchant(User.getUser().token,intent.getExtras().getString("mrchntId"));
        }else {
            // Ends setup here, so the gallery listener below is never installed and the loading
            // overlay is never shown.
            Toast.makeText(this, "Not Details Found", Toast.LENGTH_SHORT).show();
            return;
        }

        // Replaces the listener set above once an id to open the gallery with is known
        galleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gallery read-only. It passes providerId first, else sekrId, else a
                // non-empty mrchntId, matching whichever id onCreate stored.
                Intent intent = new Intent(ProviderProfileActivity.this, GalaryActivity.class);
                intent.putExtra("isEdit",false);
                intent.putExtra("fromProvider","provider");
                if (providerId != null) {
                    intent.putExtra("providerId",providerId);
                } else if (secretId != null) {
                    intent.putExtra("sekrId",secretId);
                } else if (mrchntId!=null&&!mrchntId.isEmpty()){
                    intent.putExtra("mrchntId",mrchntId);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    public void onProviderLoaded(Response<ProviderUser> response) {
        layoutLoading.setVisibility(View.GONE);
        if (response != null) {
            if (response.body() != null) {

                if (response.body().getResponseCode() == 200) {

                    // The arrow appears only for a non-empty feed list. feeds is stored even when
                    // null, which keeps onClick from opening FeedsActivity.
                    if (response.body().getFeeds() != null && response.body().getFeeds().size() > 0) {
                        arrow.setVisibility(View.VISIBLE);
                    }
                    feeds = response.body().getFeeds();

                    // The sekrId profile loads getImgUrl with ProviderProfileLoadListener. Every
                    // other profile loads getGovtIdPic with ProviderProfileSyncListener. In both
                    // cases loadBar is shown only when there is a path to load.
                    if (secretId != null) {

                        RequestCreator mrchntImgUrl;
                        if (response.body().getImgUrl() != null ) {
                            loadBar.setVisibility(View.VISIBLE);
                            mrchntImgUrl = Picasso.get().load("https://storage.example/" + response.body().getImgUrl());
                            // Picasso's fit waits for the ImageView to be measured and scales the
                            // image to its size; centerCrop fills that box and trims the overflow.
                            mrchntImgUrl.fit();
                            mrchntImgUrl.centerCrop();
                            mrchntImgUrl.into(providerImage, new ProviderProfileLoadListener(this));
                        }


                    } else {
                        RequestCreator mrchntImgUrl;
                        if (response.body().getGovtIdPic() != null ) {
                            loadBar.setVisibility(View.VISIBLE);
                            mrchntImgUrl = Picasso.get().load("https://storage.example/" + response.body().getGovtIdPic());
                            mrchntImgUrl.fit();
                            mrchntImgUrl.centerCrop();
                            mrchntImgUrl.into(providerImage, new ProviderProfileSyncListener(this));
                        }
                    }

                    // The sekrId profile shows getName and reveals the description label and text
                    // when a description exists. The others show the name from the government id.
                    if (secretId != null) {
                        if (response.body().getName() != null) {
                            providerName.setText(response.body().getName());
                        }
                        if (response.body().getUsrDesc() != null) {
                            userDescLable.setVisibility(View.VISIBLE);
                            userDesc.setVisibility(View.VISIBLE);
                            userDesc.setText(response.body().getUsrDesc());
                        }

                    } else {
                        if (response.body().getGovtIdNm()!=null){
                            providerName.setText(response.body().getGovtIdNm());
                        }

                    }

                    providerRating.setText(response.body().getRating()+ " Ratings And Reviews");
                    // The rating comes as text and is parsed for FeedsActivity; "4.5" becomes
                    // 4.5f. Text that is not a number makes Float.parseFloat throw.
                    rating = Float.parseFloat(response.body().getRating());

                    // Badges are only switched to the green check and never reset, so an
                    // unverified item keeps the drawable set in the layout.
                    if (response.body().isMobVrfd()) {
                        phoneCheck.setImageResource(R.drawable.check_green);
                    }
                    if (response.body().isGovtIdVerified()) {
                        govtIdCheck.setImageResource(R.drawable.check_green);
                    }
                    if (response.body().isPoliceVrfd()) {
                        // The police row and the "More about <name>" heading appear only for a
                        // providerId profile. The heading reads providerName's text, which is why
                        // the name is set above first. Other police-verified profiles have the row
                        // and description hidden; unverified ones are left untouched.
                        if (!(providerId == null)) {
                            txtPoliceVrfd.setVisibility(View.VISIBLE);
                            policeLayout.setVisibility(View.VISIBLE);
                            policeCheck.setImageResource(R.drawable.check_green);
                            if(response.body().getUsrDesc()!=null&&!response.body().getUsrDesc().isEmpty()){
                                description.setVisibility(View.VISIBLE);
                                userDesc.setVisibility(View.VISIBLE);
                                description.setText("More about " + providerName.getText().toString());
                                userDesc.setText(response.body().getUsrDesc());
                            }
                        } else {
                            description.setVisibility(View.GONE);
                            txtPoliceVrfd.setVisibility(View.GONE);
                            userDesc.setVisibility(View.GONE);
                            policeLayout.setVisibility(View.GONE);
                        }
                    }
                    // Unlike the other badges, vaccination is handled both ways: verified shows
                    // the row with a green check, and otherwise the row is hidden.
                    if(response.body().isVacine()){
                        vaccineLayout.setVisibility(View.VISIBLE);
                        vaccineCheck.setImageResource(R.drawable.check_green);
                    } else {
                        vaccineLayout.setVisibility(View.GONE);
                        vaccineCheck.setImageResource(R.drawable.ic_priority_high_red_800_24dp);
                    }
                }
            }
        }
    }

    @Override
    public void onProviderError(Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        String message = "";
        View view = null;

        if (t instanceof UnknownHostException) {
            view = parentLayout;
            message = "No Internet Connection";
        } else if (t instanceof SocketTimeoutException) {
            view = parentLayout;
            message = "Server is not responding. Please try again";
        } else if (t instanceof ConnectException) {
            view = parentLayout;
            message = "Failed to connect server ";
        } else return;
        AppUtils.showToast(this, view, message);
    }

    @Override
    public void onMerchantLoaded(Response<MrchntUser> response) {
        layoutLoading.setVisibility(View.GONE);
        if (response != null) {
            if (response.body() != null) {

                if (response.body().responseCode == 200) {
                    if (response.body().feeds != null && response.body().feeds.size() > 0) {
                        arrow.setVisibility(View.VISIBLE);
                    }

                    feeds = response.body().feeds;

                    if (response.body().mrchtImgURL!= null) {
                        loadBar.setVisibility(View.VISIBLE);
                        RequestCreator mrchntImgUrl = Picasso.get().load("https://storage.example/" + response.body().mrchtImgURL);
                        mrchntImgUrl.fit();
                        mrchntImgUrl.centerCrop();
                        mrchntImgUrl.into(providerImage, new ProviderProfileRefreshListener(this));
                    }

                    // Merchant badges use the merchant's own flags. The vaccination row is not
                    // touched here.
                    if (response.body().mrchntGovtIdSts) {

                        govtIdCheck.setImageResource(R.drawable.check_green);
                    }
                    if (response.body().mrchtMobVrfd) {
                        phoneCheck.setImageResource(R.drawable.check_green);
                    }
                    if (response.body().policeVrfd) {
                        policeCheck.setImageResource(R.drawable.check_green);
                    }

                    // Merchant ratings arrive as a number, so no parsing is needed, unlike in
                    // onProviderLoaded.
                    rating = response.body().rating;
                    providerRating.setText(response.body().rating+ " Ratings And Reviews");
                    return;
                } else {
                    if (response.body().message != null) {
                        AppUtils.showToast(this, null, response.body().message);
                        return;
                    }
                }
            }
        }
        AppUtils.showToast(this, null, "Failed to fetch data");
    }

    @Override
    public void onClick(View v) {
        if (v==imgBack)finish();
        if (v == layoutRating) {
            if (feeds != null) {
                if (!(feeds.size() == 0)) {
                    Intent intent = new Intent(this, FeedsActivity.class);
                    // The TypeToken keeps the List<Feeds> element type so the JSON can be read
                    // back as that list.
                    Type type = new TypeToken<List<Feeds>>() {}.getType();
                    intent.putExtra("ratings", rating);
                    intent.putExtra("feedList", new Gson().toJson(feeds, type));
                    startActivity(intent);
                }
            }
        }
    }


}
