/*
 * Runs the screen where a job is confirmed as complete. onCreate decodes the bid passed as JSON in
 * the "data" extra and the "otp" int, fills in the bid's category tags and amount, starts a
 * service-tag fetch through ProfileHolder and wires the click listeners. On submit, onClick parses
 * the amount, joins the tags from both tag fields and sends verifyJob through JobRepository's
 * client with the user's token. onResultSuccess and onResultError, which this activity supplies as
 * the ResultCallback given to JobRepository, hide the loading overlay and then either open the
 * feedback screen or show a toast. The bid field is shared state: it is set in onCreate and read
 * by both submit and success handling.
 */
package com.app.nebby_user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.modal.Bids;
import com.app.nebby_user.modal.JobCompleteRequest;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.otpview.OtpView;
import com.google.gson.Gson;
import com.oceana.bm.R;

import app.support.util.CommonUtils;
import app.api.callback.ResultCallback;
import app.api.callback.ServiceTagCallback;
import app.api.callback.UserCallback;
import app.network.callbacks.JobCompleteCallback;
import app.network.callbacks.JobRepository;
import app.network.callbacks.ProfileHolder;
import app.network.callbacks.TagFetchCallback;
import app.core.base.otp.OtpCompletionListener;
import app.cart.AppUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;

import androidx.appcompat.app.AppCompatActivity;

import mabbas007.tagsedittext.TagsEditText;

import retrofit2.Response;

public class JobCodeActivity extends AppCompatActivity implements
        View.OnClickListener, UserCallback, ResultCallback, ServiceTagCallback, TagsEditText.TagsEditListener {
    /**
     * Created in onCreate with this activity; its apiClient sends the meta-tag request.
     */
    public ProfileHolder presenter;

    @BindView(R.id.otp_view)
    public OtpView otpView;

    @BindView(R.id.txtResend)
    public TextView resendOtp;

    @BindView(R.id.tagsEditTextst)
    public TagsEditText tagsEditText;

    @BindView(R.id.txtfinalAmnt)
    public EditText finalAmont;

    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;

    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;

    @BindView(R.id.txtAddmoreSrvc)
    public TextView addMoreSrvc;

    @BindView(R.id.tagMore)
    public TagsEditText tagMore;

    @BindView(R.id.btnPublish)
    public Button btnSubmit;

    @BindView(R.id.progress_bar)
    public ProgressBar progressBarTag;

    @BindView(R.id.txtotp)
    public TextView otpNo;

    /**
     * Read from the "otp" extra and only shown in otpNo; Bundle.getInt gives 0 when the key is
     * absent.
     */
    public int otp;
    /**
     * Its client sends verifyJob; it is handed to JobCompleteCallback for the response.
     */
    public JobRepository completePresenter;
    /**
     * Must be set before submit, since onClick reads its bid id and onResultSuccess serializes it
     * for the feedback screen.
     */
    public Bids bid;
    /**
     * Starts as the bid amount and is overwritten by the parsed text on submit.
     */
    public double amount;

    @Override
    public void onUserLoaded(Response<User> user) {
    }

    /**
     * Only responseCode 200 moves on: the bid goes to ServiceFeedbackActivity as JSON with
     * feedback "provider", and finish() keeps Back from returning here. Other codes show the
     * server message and stay. A null body, which Retrofit gives for non-2xx replies, shows a
     * generic message.
     */
    @Override
    public void onResultSuccess(Response<com.app.nebby_user.modal.Success> response) {
        // Hidden before branching, so the overlay clears on every outcome.
        layoutLoading.setVisibility(View.GONE);

        com.app.nebby_user.modal.Success success = response.body();
        if (success != null) {
            if (success.responseCode == 200) {
                AppUtils.showToast(JobCodeActivity.this, parentLayout, success.messgae);
                Intent intent = new Intent(JobCodeActivity.this, ServiceFeedbackActivity.class);
                intent.putExtra("data", new Gson().toJson(bid));
                intent.putExtra("feedback", "provider");
                startActivity(intent);
                finish();
            } else {
                AppUtils.showToast(JobCodeActivity.this, parentLayout, success.messgae);
            }
        } else {
            AppUtils.showToast(JobCodeActivity.this, parentLayout, "Failed to verify job ");
        }
    }

    @Override
    public void onClick(View view) {

        if (view == btnSubmit) {
            boolean ready = true;
            String errorMessage = null;

            if (CommonUtils.isTextEmpty(finalAmont)) {
                errorMessage = "Amount is Empty";
                ready = false;
            }

            if (!ready) {
                AppUtils.showToast(JobCodeActivity.this, parentLayout, errorMessage);
            }

            if (ready) {
                // Shown before parsing, so a parse failure must hide it again, as the catch does.
                layoutLoading.setVisibility(View.VISIBLE);
                if (finalAmont.getText().length() == 0)
                    return;
                try {
                    // trim() removes the leading space that onCreate puts before the amount, so "
                    // 500" parses to 500.0. Text like "12a" throws NumberFormatException.
                    amount = Double.valueOf(finalAmont.getText().toString().trim());
                } catch (NumberFormatException e) {
                    layoutLoading.setVisibility(View.GONE);
                    AppUtils.showToast(JobCodeActivity.this, parentLayout, "Invalid Amount");
                    return;
                }
                JobCompleteRequest jobCompleteRequest = new JobCompleteRequest();
                jobCompleteRequest.amtRcvd = amount;
                jobCompleteRequest.bidId = bid.getBidId();
                jobCompleteRequest.userId = User.getUser().id;
                // Copies the first field's tags, then appends the extra ones in order; duplicates
                // are kept.
                ArrayList<String> serviceProvided = new ArrayList<>(tagsEditText.getTags());
                serviceProvided.addAll(tagMore.getTags());

                jobCompleteRequest.srvcPrvd = serviceProvided;

                JobRepository repository = completePresenter;
                String token = User.getUser().token;
                // Asynchronous; the overlay stays visible until onResultSuccess or onResultError
                // runs.
                repository.client.getService().verifyJob(token, jobCompleteRequest).enqueue(new JobCompleteCallback(repository));
            }
        }

        // The extra tag field is shown only on demand and focused for typing.
        if (view == addMoreSrvc) {
            tagMore.setVisibility(View.VISIBLE);
            tagMore.requestFocus();
        }
    }

    @Override
    public void onUserUpdated(Response<User> user) {

    }

    @Override
    public void onTagsChanged(Collection<String> tags) {
    }

    @Override
    public void onEditingFinished() {
    }

    /**
     * Each specific network error returns after its own toast, so only one message appears; any
     * other throwable gets the generic one.
     */
    @Override
    public void onResultError(Throwable error) {
        layoutLoading.setVisibility(View.GONE);

        if (error instanceof UnknownHostException) {
            AppUtils.showToast(JobCodeActivity.this, parentLayout, "No Internet Connection");
            return;
        }
        if (error instanceof SocketTimeoutException) {
            AppUtils.showToast(JobCodeActivity.this, parentLayout, "Server is not responding. Please try again");
            return;
        }

        if (error instanceof ConnectException) {
            AppUtils.showToast(JobCodeActivity.this, parentLayout, "Failed to connect server ");
            return;
        }

        AppUtils.showToast(JobCodeActivity.this, parentLayout, "Failed to verify job ");


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobcode);
        // Binding must come before any field is used below.
        ButterKnife.bind(this, getWindow().getDecorView());

        completePresenter = new JobRepository(this);
        presenter = new ProfileHolder(this);
        progressBarTag.setVisibility(View.VISIBLE);
        // Load the service tags for the current user
        ProfileHolder tagLoader = presenter;
        String token = User.getUser().token;
        // Asynchronous, so the tag list may arrive after the rest of onCreate has run.
        tagLoader.apiClient.getService().getMetaTags(token).enqueue(new TagFetchCallback(tagLoader));

        // Runs after binding so that every view in the inflated tree gets the keyboard-hiding
        // listener.
        setHideKeyboardOnTouch(this, findViewById(R.id.parentLayout));

        Intent intent = getIntent();
        // Returning here leaves bid null and no click listeners set.
        if (intent == null){
            return;
        }

        String bidStr = (intent.getExtras().getString("data"));

        bid = new Gson().fromJson(bidStr, Bids.class);
        otp = (intent.getExtras().getInt("otp"));


        bid.getBidId();

        Bids jobBid = bid;
        if (jobBid == null) {
            return;
        }

        // Tags are prefilled only when the bid has category names.
        if (jobBid.getCatNms() != null) {
            tagsEditText.setTags(jobBid.getCatNms());
            tagsEditText.setTagsBackground(R.drawable.square);
            tagsEditText.setTagsTextColor(android.R.color.black);
        }

        amount = jobBid.getBidAmt();

        // Whole amounts are shown without a fraction; a bid of 499.75 is shown as 499.75.
        int copyAet = (int) jobBid.getBidAmt();

        // For a bid of 500.0 the cast gives 500, which compares equal, so the field shows " 500".
        finalAmont.setText(" " + (copyAet == jobBid.getBidAmt() ? String.valueOf(copyAet) : String.valueOf(jobBid.getBidAmt())));

        otpNo.setText("Job OTP: " + otp);

        resendOtp.setOnClickListener(this);
        addMoreSrvc.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        // Completing the OTP only hides the keyboard; the entered code is not stored or sent.
        otpView.setOtpCompletionListener(new OtpCompletionListener() {
            @Override
            public void onOtpCompleted(String otp) {
                AppUtils.hideKeyboard(JobCodeActivity.this);
            }

        });

    }

    // Hides the soft keyboard when a non-input view anywhere in the tree is touched.
    public static void setHideKeyboardOnTouch(final Context context, final View view) {
        // EditText and ScrollView get no listener, so touching them keeps the keyboard up, but a
        // ScrollView's children are still visited because it is a ViewGroup.
        try {
            if (!(view instanceof EditText || view instanceof ScrollView)) {

                view.setOnTouchListener(new View.OnTouchListener() {

                    public boolean onTouch(View v, MotionEvent event) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // Returning false lets the touch continue to the view's normal handling.
                        return false;
                    }

                });
            }

            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    // Each child call has its own try, so an exception stops only that subtree.
                    JobCodeActivity.setHideKeyboardOnTouch(context, ((ViewGroup) view).getChildAt(i));
                }
            }
        } catch (Exception e) {

            e.printStackTrace();

        }
    }

}
