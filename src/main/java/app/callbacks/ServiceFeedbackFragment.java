/*
 * Shows a bottom sheet with a vendor's name, category and image, all taken from a JSON request
 * passed in the "data" argument. Both buttons send a cancel-feedback request when a user is logged
 * in and the request has an id, then dismiss the sheet. The rate button also opens
 * ServiceFeedbackActivity with the same request as JSON. It implements LoginView only so a
 * LoginPresenter can attach to it, and its login methods do nothing.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.nebby_user.ServiceFeedbackActivity;
import com.app.nebby_user.modal.SrvcFeedbackRequest;
import com.app.nebby_user.modal.User;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.oceana.bm.R;

import app.login.presenter.FeedbackCancelCallback;
import app.login.presenter.LoginPresenter;
import app.login.presenter.LoginView;
import app.support.util.CommonUtils;
import retrofit2.Response;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ServiceFeedbackFragment extends BottomSheetDialogFragment implements LoginView {

    public TextView nameView;
    public TextView categoryView;
    public ImageView vendorImageView;
    public SrvcFeedbackRequest feedbackRequest;
    public LoginPresenter feedbackPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.feed_back_frag, container, false);
        ImageView likeSymbol = v.findViewById(R.id.ivstars);
        final ImageView close = v.findViewById(R.id.ivClose);
        nameView = v.findViewById(R.id.tvName);
        categoryView = v.findViewById(R.id.tvCategory);
        vendorImageView = v.findViewById(R.id.ivVendorImg);
        // The presenter is created and attached before the click listeners are set, because both
        // listeners send the cancel request through its loginRepository.
        feedbackPresenter = new LoginPresenter();
        feedbackPresenter.attachView(this);
        // getArguments() must be non-null. feedbackRequest is set only in this block, and both
        // click handlers read its usrReqId when a user is logged in, so the "data" entry is
        // expected to be present.
        Bundle bundle = getArguments();
        if (bundle.getString("data") != null) {
            feedbackRequest = new Gson().fromJson(bundle.getString("data"), SrvcFeedbackRequest.class);
            nameView.setText(feedbackRequest.name);
            categoryView.setText(feedbackRequest.catNm);
            Picasso imageLoader = Picasso.get();
            RequestCreator imageRequest = CommonUtils.fetchFromPath(CommonUtils.startBuilder("https://images.example/"),
                    feedbackRequest.imgUrl, imageLoader);
            // fit() waits until the ImageView is laid out and resizes the image to its bounds.
            // centerCrop() then fills those bounds and cuts off the overflow.
            imageRequest.fit();
            imageRequest.centerCrop();
            // NoOpProgressListener treats success and failure alike.
            imageRequest.into(vendorImageView, new NoOpProgressListener(ServiceFeedbackFragment.this));
        }
        likeSymbol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.getUser() != null) {
                    if (feedbackRequest.usrReqId != null) {
                        String token = User.getUser().getToken();
                        // The request is enqueued asynchronously, so the dismiss below does not
                        // wait for the server.
                        feedbackPresenter.loginRepository.getUserApi().getCancelFeed(token, feedbackRequest.usrReqId)
                                .enqueue(new FeedbackCancelCallback(feedbackPresenter));
                    }
                }
                // The sheet closes whether or not a request was sent.
                dismiss();
                Intent feedback = new Intent(getActivity(), ServiceFeedbackActivity.class);
                feedback.putExtra("feedback", "user");
                // The request is serialised back to JSON so ServiceFeedbackActivity gets the same
                // fields under the same "data" key this fragment reads.
                feedback.putExtra("data", new Gson().toJson(feedbackRequest));
                startActivity(feedback);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.getUser() != null) {
                    if (feedbackRequest.usrReqId != null) {
                        String token = User.getUser().getToken();
                        feedbackPresenter.loginRepository.getUserApi().getCancelFeed(token, feedbackRequest.usrReqId)
                                .enqueue(new FeedbackCancelCallback(feedbackPresenter));
                    }
                }
                dismiss();
            }
        });
        return v;
    }

    @Override
    public void loginResponse(Response<User> response) {
    }

    @Override
    public void loginOtpResponse(Response<User> response) {
    }

    @Override
    public void loginOtpResponse(Response<User> response, String credits) {
    }

    @Override
    public void loginErrorResponse(Throwable t) {
    }

    @Override
    public void loginOtpError(Throwable t) {
    }

    @Override
    public void onSuccessCancelFeedBack(Response<SrvcFeedbackRequest> response) {
        isVisible();
    }

    @Override
    public void onFailureCancelFeedBack(Throwable t) {
    }
}
