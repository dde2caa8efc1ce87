/*
 * Lets the user rate a person from one to five stars with an optional comment, submit the
 * feedback, and then go to a Play Store redirect or the home screen. onCreate binds the views,
 * then fills bidId, feedUserId and srvcReqId and the shown name, rating and photo from the
 * launching intent. That data arrives as a "user" BidsCount JSON, a "provider" Bids JSON, or plain
 * extras under the "feedbackFromNotification" action. onClick keeps the chosen star count in
 * rating, and on submit it builds a SrvcFeedbackRequest from those fields and enqueues it with a
 * ForwardingCallback around the presenter. The presenter is built with this activity as its
 * SuccessListener, and showSuccess and showError hide the loading overlay and report the result.
 */
package com.app.nebby_user;

import android.app.NotificationManager;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.fragment.PlayStoreRedirectActivity;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.Bids;
import com.app.nebby_user.modal.BidsCount;
import com.app.nebby_user.modal.SrvcFeedbackRequest;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.google.gson.Gson;
import com.oceana.bm.R;

import app.success.SuccessListener;
import app.network.callbacks.ChargeHolder;
import app.network.callbacks.ForwardingCallback;
import app.cart.AppUtils;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Response;

/**
 * Acts as its own View.OnClickListener, so the five stars and the submit button share one onClick,
 * which tells them apart by reference.
 */
public class ServiceFeedbackActivity extends AppCompatActivity implements View.OnClickListener, SuccessListener {

    @BindView(R.id.imgLogo)
    public CircleImageView imgLogo;
    @BindView(R.id.bidPrsNm)
    public TextView bidPrsnName;
    @BindView(R.id.bidPrsnRating)
    public TextView bidPrsnRating;
    @BindView(R.id.imgRating1)
    public ImageView rating1;
    @BindView(R.id.imgRating2)
    public ImageView rating2;
    @BindView(R.id.imgRating3)
    public ImageView rating3;
    @BindView(R.id.imgRating4)
    public ImageView rating4;
    @BindView(R.id.imgRating5)
    public ImageView rating5;
    @BindView(R.id.btnPublish)
    public Button submit;
    /**
     * Selected star count. 0 means nothing is chosen yet, which submit rejects; a star tap sets it
     * to a value from 1 to 5.
     */
    public int rating = 0;
    @BindView(R.id.edtsvcdesc)
    public EditText edtComment;

    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    /**
     * Copied into the request on submit. Only the intent branches in onCreate set them, so they
     * stay null when a "feedback" extra is neither "user" nor "provider".
     */
    public String feedUserId, srvcReqId, bidId;
    /**
     * Non-null only after a "user" launch with valid data; showSuccess tests it to pick one of its
     * two branches.
     */
    public BidsCount bidsCount;
    /**
     * Built in onCreate with this activity as listener; its apiClient supplies the service that
     * submits feedback.
     */
    public ChargeHolder presenter;
    public Bids providerBids;
    /**
     * Spinner over the photo. onCreate finds it by id rather than binding it, and it is hidden
     * again by each Picasso load callback.
     */
    public ProgressBar progressBar;
    public SrvcFeedbackRequest feedbackRequest;
    public Intent intent;

    /**
     * Each star branch sets rating to its position, tints that star and all before it with
     * color_rating_tint, and turns the rest white. For example, tapping star 3 gives rating 3,
     * with stars 1–3 tinted and 4–5 white. MULTIPLY blends the colour into the icon, so white
     * leaves the icon's own colours.
     */
    @Override
    public void onClick(View view) {
        // Used only by the submit branch to report a validation failure.
        boolean isValid = true;
        String Message = null;

        if (view == rating1) {
            rating = 1;
            rating1.setColorFilter(ContextCompat.getColor(this, R.color.color_rating_tint), android.graphics.PorterDuff.Mode.MULTIPLY);
            rating2.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
            rating3.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
            rating4.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
            rating5.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);

        }
        if (view == rating2) {
            rating = 2;
            rating1.setColorFilter(ContextCompat.getColor(this, R.color.color_rating_tint), android.graphics.PorterDuff.Mode.MULTIPLY);
            rating2.setColorFilter(ContextCompat.getColor(this, R.color.color_rating_tint), android.graphics.PorterDuff.Mode.MULTIPLY);
            rating3.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
            rating4.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
            rating5.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
        }
        if (view == rating3) {
            rating = 3;
            rating1.setColorFilter(ContextCompat.getColor(this, R.color.color_rating_tint), android.graphics.PorterDuff.Mode.MULTIPLY);
            rating2.setColorFilter(ContextCompat.getColor(this, R.color.color_rating_tint), android.graphics.PorterDuff.Mode.MULTIPLY);
            rating3.setColorFilter(ContextCompat.getColor(this, R.color.color_rating_tint), android.graphics.PorterDuff.Mode.MULTIPLY);
            rating4.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
            rating5.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
        }
        if (view == rating4) {
            rating = 4;
            rating1.setColorFilter(ContextCompat.getColor(this, R.color.color_rating_tint), android.graphics.PorterDuff.Mode.MULTIPLY);
            rating2.setColorFilter(ContextCompat.getColor(this, R.color.color_rating_tint), android.graphics.PorterDuff.Mode.MULTIPLY);
            rating3.setColorFilter(ContextCompat.getColor(this, R.color.color_rating_tint), android.graphics.PorterDuff.Mode.MULTIPLY);
            rating4.setColorFilter(ContextCompat.getColor(this, R.color.color_rating_tint), android.graphics.PorterDuff.Mode.MULTIPLY);
            rating5.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
        }
        if (view == rating5) {
            rating = 5;
            rating1.setColorFilter(ContextCompat.getColor(this, R.color.color_rating_tint), android.graphics.PorterDuff.Mode.MULTIPLY);
            rating2.setColorFilter(ContextCompat.getColor(this, R.color.color_rating_tint), android.graphics.PorterDuff.Mode.MULTIPLY);
            rating3.setColorFilter(ContextCompat.getColor(this, R.color.color_rating_tint), android.graphics.PorterDuff.Mode.MULTIPLY);
            rating4.setColorFilter(ContextCompat.getColor(this, R.color.color_rating_tint), android.graphics.PorterDuff.Mode.MULTIPLY);
            rating5.setColorFilter(ContextCompat.getColor(this, R.color.color_rating_tint), android.graphics.PorterDuff.Mode.MULTIPLY);
        }
        // With no star chosen, the toast reads "Rating is Empty" and nothing is sent. The comment
        // may be empty and is sent as typed.
        if (view == submit) {
            if (rating == 0) {
                Message = "Rating is Empty";
                isValid = false;
            }
            if (!isValid)
                AppUtils.showToast(this, parentLayout, Message);
            if (isValid) {
                SrvcFeedbackRequest request = new SrvcFeedbackRequest();
                request.bidId = bidId;
                request.comment = edtComment.getText().toString();
                request.rating = rating;
                // The user id and the token are both read from User.getUser() at the moment of
                // submitting.
                request.userId = User.getUser().id;
                request.feedUserId = feedUserId;
                request.srvcReqId = srvcReqId;
                // The overlay stays up until showSuccess or showError hides it.
                layoutLoading.setVisibility(View.VISIBLE);
                String token = User.getUser().token;
                // enqueue sends the request asynchronously and reports back through the
                // ForwardingCallback wrapped around the presenter.
                presenter.apiClient.getService().submitFeedback(token, request).enqueue(new ForwardingCallback(presenter));
            }
        }
    }

    /**
     * Order matters: setContentView and ButterKnife.bind must run before any bound field is
     * touched. Click listeners are attached only on paths that do not return early, so an
     * unrecognised intent leaves the stars and the submit button inert.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_srvc_feedback);
        // Binding against the decor view fills the @BindView fields through
        // ServiceFeedbackActivity_ViewBinding.
        ButterKnife.bind(this, getWindow().getDecorView());
        progressBar = findViewById(R.id.progress1);
        presenter = new ChargeHolder(this);
        // Walks the whole parentLayout tree, so touching outside the comment box closes the
        // keyboard.
        ServiceFeedbackActivity.setHideKeyboardOnTouch(this, findViewById(R.id.parentLayout));
        intent = getIntent();
        // With no intent, the screen is left without any click listener.
        if (intent == null)
            return;
        else {
            // A "feedback" value of "user" carries a BidsCount as JSON under "data". A missing
            // "data" makes Gson return null, which leads to the toast and an early return.
            if (intent.getStringExtra("feedback") != null) {
                if (intent.getExtras().getString("feedback").equalsIgnoreCase("user")) {
                    // These are attached before parsing, so they remain registered even when the
                    // BidsCount is null and onCreate returns.
                    rating1.setOnClickListener(this);
                    rating2.setOnClickListener(this);
                    rating3.setOnClickListener(this);
                    rating4.setOnClickListener(this);
                    rating5.setOnClickListener(this);
                    submit.setOnClickListener(this);
                    bidsCount = new Gson().fromJson(intent.getExtras().getString("data"), BidsCount.class);
                    if (bidsCount != null) {
                        // The bid id, provider id and user request id become the request's bidId,
                        // feedUserId and srvcReqId.
                        bidId = bidsCount.getId();
                        feedUserId = bidsCount.getPrvdrId();
                        srvcReqId = bidsCount.getUsrReqId();
                        if (bidsCount.getPrvdrNm() != null) {
                            bidPrsnName.setText(bidsCount.getPrvdrNm());
                        }
                        bidPrsnRating.setText("" + bidsCount.getRating());
                        // The provider image path is preferred, and imgUrl is tried only when it
                        // is null. With both null, no photo loads and the spinner stays hidden.
                        if (bidsCount.getPrvdrImgUrl() != null) {
                            progressBar.setVisibility(View.VISIBLE);
                            // The image path is appended to a fixed base URL. fit() and
                            // centerCrop() scale the picture to imgLogo's measured size.
                            RequestCreator imageRequest = Picasso.get()
                                    .load("https://media.example/" + bidsCount.getPrvdrImgUrl());
                            imageRequest.fit();
                            imageRequest.centerCrop();
                            // Both outcomes hide the spinner, so a failed load leaves no photo but
                            // also no endless spinner.
                            imageRequest.into(imgLogo, new Callback() {
                                @Override
                                public void onError(Exception e) {
                                    progressBar.setVisibility(View.GONE);
                                }

                                @Override
                                public void onSuccess() {
                                    progressBar.setVisibility(View.GONE);
                                }
                            });
                        } else if (bidsCount.imgUrl != null) {
                            progressBar.setVisibility(View.VISIBLE);
                            RequestCreator imageRequest = Picasso.get()
                                    .load("https://media.example/" + bidsCount.imgUrl);
                            imageRequest.fit();
                            imageRequest.centerCrop();
                            imageRequest.into(imgLogo, new Callback() {
                                @Override
                                public void onError(Exception e) {
                                    progressBar.setVisibility(View.GONE);
                                }

                                @Override
                                public void onSuccess() {
                                    progressBar.setVisibility(View.GONE);
                                }
                            });
                        }
                    } else {
                        AppUtils.showToast(this, parentLayout, "Not found bids object");
                        return;
                    }
                }

            } else if (intent.getStringExtra("feedback") != null) {
                if (intent.getExtras().getString("feedback").equalsIgnoreCase("user")) {
                    feedbackRequest = new Gson().fromJson(intent.getExtras().getString("data"), SrvcFeedbackRequest.class);
                    if (feedbackRequest != null) {
                        bidId = feedbackRequest.id;
                        feedUserId = feedbackRequest.prvdrId;
                        srvcReqId = feedbackRequest.usrReqId;
                        if (feedbackRequest.prvdrNm != null) {
                            bidPrsnName.setText(feedbackRequest.prvdrNm);
                        }
                        bidPrsnRating.setText("" + feedbackRequest.rating);
                        if (feedbackRequest.imgUrl != null) {
                            progressBar.setVisibility(View.VISIBLE);
                            RequestCreator imageRequest = Picasso.get()
                                    .load("https://media.example/" + feedbackRequest.imgUrl);
                            imageRequest.fit();
                            imageRequest.centerCrop();
                            imageRequest.into(imgLogo, new Callback() {
                                @Override
                                public void onError(Exception e) {
                                    progressBar.setVisibility(View.GONE);
                                }

                                @Override
                                public void onSuccess() {
                                    progressBar.setVisibility(View.GONE);
                                }
                            });
                        }
                    } else {
                        AppUtils.showToast(this, parentLayout, "Not found bids object");
                        return;
                    }
                    rating1.setOnClickListener(this);
                    rating2.setOnClickListener(this);
                    rating3.setOnClickListener(this);
                    rating4.setOnClickListener(this);
                    rating5.setOnClickListener(this);
                    submit.setOnClickListener(this);
                }
            }
            // Tested separately from the "user" block above. For a "user" launch, the provider
            // test fails and control falls to the listener setup at the end. The notification
            // branch below runs only when there is no "feedback" extra at all.
            if (intent.getStringExtra("feedback") != null) {
                if (intent.getExtras().getString("feedback").equalsIgnoreCase("provider")) {
                    // A "provider" launch carries a Bids JSON, and here the rated party is the
                    // seeker id rather than a provider id.
                    providerBids = new Gson().fromJson(intent.getExtras().getString("data"), Bids.class);
                    if (providerBids != null) {

                        bidId = providerBids.getBidId();
                        feedUserId = providerBids.getSekrId();
                        srvcReqId = providerBids.getUsrReqId();
                        if (providerBids.getName() != null) {
                            bidPrsnName.setText(providerBids.getName());
                        }
                        bidPrsnRating.setText("" + providerBids.getRating());
                        if (providerBids.getImgUrl() != null) {
                            RequestCreator imageRequest = Picasso.get()
                                    .load("https://media.example/" + providerBids.getImgUrl());
                            imageRequest.fit();
                            imageRequest.centerCrop();
                            // This path shows a placeholder drawable and passes no callback, so
                            // progressBar is never made visible here.
                            imageRequest.placeholder(R.drawable.progress_animation);
                            imageRequest.into(imgLogo, null);
                        }
                    } else {
                        AppUtils.showToast(this, parentLayout, "Not found bids object");
                        return;
                    }

                }
            } else if ("feedbackFromNotification".equals(intent.getAction())) {
                // Notification launches pass each value as its own string extra, and a missing one
                // leaves its field null.
                srvcReqId = intent.getStringExtra("srvcReqId");
                feedUserId = intent.getStringExtra("feedUserId");
                bidId = intent.getStringExtra("bidId");
                bidPrsnName.setText(intent.getStringExtra("prvdrNm"));
                // String concatenation turns a missing rating extra into the text "null".
                bidPrsnRating.setText("" + intent.getStringExtra("rating"));
                if (intent.getStringExtra("picUrl") != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    RequestCreator imageRequest = Picasso.get()
                            .load("https://media.example/" + intent.getStringExtra("picUrl"));
                    imageRequest.fit();
                    imageRequest.centerCrop();
                    imageRequest.into(imgLogo, new Callback() {
                        @Override
                        public void onError(Exception e) {
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSuccess() {
                            progressBar.setVisibility(View.GONE);
                        }
                    });
                }
            } else
                return;
        }
        // Reached by every branch that did not return. Setting a listener again replaces the
        // earlier one, so the "user" path, which already set them, still has one listener per
        // view.
        rating1.setOnClickListener(this);
        rating2.setOnClickListener(this);
        rating3.setOnClickListener(this);
        rating4.setOnClickListener(this);
        rating5.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    /**
     * Hides the overlay first, so every outcome clears it. A null response or null body (Retrofit
     * leaves the body null for non-2xx replies) gives a generic failure toast. A body whose
     * responseCode is not 200 shows the server's message and leaves the screen open.
     */
    @Override
    public void showSuccess(Response<Success> response) {
        layoutLoading.setVisibility(View.GONE);
        if (response != null && response.body() != null) {
            Success success = response.body();
            if (success.responseCode == 200) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Removes the notification this app posted with id 7 once the feedback is
                // accepted.
                notificationManager.cancel(7);
                // Both branches run the same steps: googleFlag opens PlayStoreRedirectActivity and
                // finishes this activity; otherwise the message is toasted and HomeActivity
                // starts.
                if (bidsCount != null) {
                    if (response.body().googleFlag) {
                        Intent replay = new Intent(this, PlayStoreRedirectActivity.class);
                        startActivity(replay);
                        finish();
                        return;
                    }
                    AppUtils.showToast(this, parentLayout, response.body().messgae);
                    Intent homeIntent = new Intent(this, HomeActivity.class);
                    // NEW_TASK together with CLEAR_TASK empties the current task before
                    // HomeActivity starts, so this screen is removed without an explicit finish().
                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(homeIntent);
                } else {
                    if (response.body().googleFlag) {
                        Intent replay = new Intent(this, PlayStoreRedirectActivity.class);
                        startActivity(replay);
                        finish();
                        return;
                    }
                    AppUtils.showToast(this, parentLayout, response.body().messgae);
                    Intent homeIntent = new Intent(this, HomeActivity.class);
                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(homeIntent);
                }
            } else {
                AppUtils.showToast(this, parentLayout, success.messgae);
            }
        } else {
            AppUtils.showToast(this, parentLayout, "Failed to submit feedback");
        }
    }

    // Hides the soft keyboard when any view other than an EditText or ScrollView is touched.
    public static void setHideKeyboardOnTouch(final Context context, View viewHideKeyboard) {
        // Each recursive call has its own try, so an exception in one subtree is printed and the
        // walk carries on with that subtree's siblings.
        try {
            // EditText and ScrollView are skipped, so touching the comment box or scrolling does
            // not close the keyboard.
            if (!(viewHideKeyboard instanceof EditText) && !(viewHideKeyboard instanceof ScrollView)) {
                viewHideKeyboard.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // Returning false lets the view still handle the touch normally after the
                        // keyboard is hidden.
                        return false;
                    }
                });
            }

            // Every ViewGroup is descended into, ScrollView included, so views inside a ScrollView
            // still get the listener.
            if (viewHideKeyboard instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) viewHideKeyboard).getChildCount(); i++) {
                    View innerView = ((ViewGroup) viewHideKeyboard).getChildAt(i);

                    setHideKeyboardOnTouch(context, innerView);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Hides the overlay, then maps three network failures to messages. Any other Throwable clears
     * the overlay without showing a message.
     */
    @Override
    public void showError(Throwable e) {
        layoutLoading.setVisibility(View.GONE);
        if (e instanceof UnknownHostException) {
            AppUtils.showToast(this, parentLayout, "No Internet Connection");
        } else if (e instanceof SocketTimeoutException) {
            AppUtils.showToast(this, parentLayout, "Server is not responding. Please try again");
        } else if (e instanceof ConnectException) {
            AppUtils.showToast(this, parentLayout, "Failed to connect server ");
        }
    }

    /**
     * Back always opens a fresh HomeActivity and clears the task, instead of returning to whatever
     * screen opened this one.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, HomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }
}
