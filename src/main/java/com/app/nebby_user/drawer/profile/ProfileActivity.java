/*
 * Shows the stored user's profile screen and lets the user edit details, change the avatar and
 * open related screens. onCreate binds the views, wires the click handling and, when a user is
 * stored, asks ProfilePresenter to load the user record and separately enqueues a reviews request.
 * Those results come back through showUser, showLoadError and fetchReviews. showUser saves the
 * returned user and calls populateProfile, which fills the views from the shared User.getUser()
 * record, loads the avatar with Picasso and wires the opt-in switch. Tapping the avatar frame
 * starts a square crop; onActivityResult uploads the cropped file, and showSuccess or
 * showNetworkError handle the outcome.
 */
package com.app.nebby_user.drawer.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.MyCreditActivity;
import com.app.nebby_user.drawer.partner_register.GalaryActivity;
import com.app.nebby_user.drawer.partner_register.bankdetail.BankDetailsActivity;
import com.app.nebby_user.drawer.partner_register.settlement.SettlementActivity;
import com.app.nebby_user.drawer.profile.address.ManageAddressActivity;
import com.app.nebby_user.modal.GalleryModel;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.modal.WhatsappOptinModal;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.oceana.bm.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.callbacks.WhatsappOptinCallback;
import app.callbacks.WhatsappPresenter;
import app.callbacks.WhatsappView;
import app.cart.AppUtils;
import app.cart.PreferencesHolder;
import app.profile.ui.ProfilePresenter;
import app.profile.ui.ProfileView;
import app.profile.ui.ReviewsAdapter;
import app.profile.ui.ReviewsCallback;
import app.profile.ui.SuccessCallback;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import com.flurry.android.FlurryAgent;

public class ProfileActivity extends AppCompatActivity implements View.OnClickListener, ProfileView, WhatsappView {
    public static final int initialIndex = 0;
    @BindView(R.id.imgBack)
    public ImageView imgBack;

    /**
     * Walks the view tree from view and gives each view except an EditText or ScrollView a touch
     * listener that hides the soft keyboard, so touching anywhere outside a text field dismisses
     * it. setOnTouchListener replaces any touch listener those views already had. An exception
     * during the walk is printed and not rethrown.
     */
    public static void setHideKeyboardOnTouch(final Context context, View view) {
        try {
            if (!(view instanceof EditText) && !(view instanceof ScrollView)) {
                view.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v1, MotionEvent event) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v1.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // Returning false leaves the touch unconsumed, so clicks and scrolling on
                        // the touched view still work after the keyboard is hidden.
                        return false;
                    }
                });
            }
            // ViewGroups are recursed into even when they are ScrollViews, so the children of a
            // scroll view still get the listener; only the ScrollView itself and EditTexts are
            // skipped.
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

    @BindView(R.id.prfFullName)
    public TextView prfFullName;
    @BindView(R.id.prfEmailId)
    public TextView prfEmailId;
    @BindView(R.id.prfAdrs)
    public TextView prfAdrs;
    @BindView(R.id.prfMobileNo)
    public TextView prfMobileNo;
    @BindView(R.id.prfMemberSince)
    public TextView prfMemberSince;
    @BindView(R.id.layoutProfile)
    public RelativeLayout layoutProfile;
    @BindView(R.id.layoutAddrs)
    public RelativeLayout layoutAddress;
    @BindView(R.id.layoutCredit)
    public RelativeLayout layoutCredit;
    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    @BindView(R.id.layoutReviews)
    public RelativeLayout layoutReviews;
    @BindView(R.id.rlSeeEarnings)
    public RelativeLayout rlSeeEarnings;
    @BindView(R.id.layoutMyGallery)
    public RelativeLayout layoutMyGallery;
    @BindView(R.id.profileImage)
    public ImageView profileImage;
    @BindView(R.id.profileName)
    public TextView profileName;
    @BindView(R.id.rcyFeedReviews)
    public RecyclerView rcyFeedReviews;
    @BindView(R.id.rating1)
    public AppCompatRatingBar rating1;
    @BindView(R.id.rlBankDetails)
    public RelativeLayout rlBankDetails;
    @BindView(R.id.viewAll)
    public TextView viewAll;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    /**
     * scrollView and the fields below are set with findViewById or assignment in onCreate rather
     * than by ButterKnife, and stay null until onCreate reaches them.
     */
    public ScrollView scrollView;
    public FrameLayout flProfile;
    public TextView tvHeading;
    @BindView(R.id.edtIcon)
    public ImageView edtIcon;
    /**
     * Presenter for the user load, the avatar upload and the reviews call; onCreate attaches this
     * activity to it as its view before any request is sent.
     */
    public ProfilePresenter profileModel;
    /**
     * Built with this activity as its view and used only by the opt-in switch listener set in
     * populateProfile.
     */
    public WhatsappPresenter profilePresenter;
    /**
     * The process-wide PreferencesHolder.instance taken in onCreate; showUser keeps the latest
     * avatar path in it under the "imgUrl" key.
     */
    public PreferencesHolder sharedHelper;
    /**
     * Bottom sheet opened by the view-all link; its list, rcyReview, shares one adapter with the
     * inline rcyFeedReviews list.
     */
    public BottomSheetDialog reviewSheet;
    public RecyclerView rcyReview;
    public RelativeLayout errorLayout;
    public TextView errorText, errorDescription, retryButton;
    public ImageView errorDescImage, errorImage;
    public RelativeLayout profileLayout;
    /**
     * Reflects user.optIn from populateProfile, and every change the user makes is sent to the
     * server through profilePresenter.
     */
    public SwitchCompat optInSwitch;
    /**
     * Spinner shown over the avatar while Picasso loads it; it is separate from progressBar, which
     * covers the avatar upload.
     */
    public ProgressBar imgLoadBar;

    /**
     * Opens the personal detail editor. Only a RESULT_OK return broadcasts "headerFresh", shows a
     * toast and repopulates from the stored User; a cancel leaves the screen unchanged. It is
     * registered as a field initializer because the result API needs registration before the
     * activity starts.
     */
    public ActivityResultLauncher<Intent> personalDetailLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                LocalBroadcastManager.getInstance(ProfileActivity.this).sendBroadcast(new Intent("headerFresh"));
                AppUtils.showToast(ProfileActivity.this, null, "Profile Information Updated");
                populateProfile();
            }
        }
    });

    /**
     * Handles a failed user load. The loading overlay is hidden in every case. Only an
     * UnknownHostException swaps the profile for the error layout with the no-internet text and
     * image. Timeouts and connect failures only show a toast, and any other error type leaves the
     * screen without a message.
     */
    @Override
    public void showLoadError(Throwable error) {

        layoutLoading.setVisibility(View.GONE);
        if (error instanceof UnknownHostException) {
            profileLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorText.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(this, parentLayout, "No Internet Connection");
        } else if (error instanceof SocketTimeoutException) {
            AppUtils.showToast(this, parentLayout, "Server is not responding. Please try again");
        } else if (error instanceof ConnectException) {
            AppUtils.showToast(this, parentLayout, "Failed to connect server ");
        }
    }

    /**
     * Accepts only a body whose own response code is 200; it saves that body as the shared User,
     * fills the screen from it and stores the avatar path. Codes 404 and 500 show specific toasts,
     * and any other code or a null body shows "No Data Found." The check reads the code inside the
     * body, not the HTTP status.
     */
    @Override
    public void showUser(Response<User> response) {

        layoutLoading.setVisibility(View.GONE);
        if (response.body() != null && response.body().getResponseCode() == 200) {

            scrollView.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            // Saving comes before populateProfile because populateProfile reads User.getUser(),
            // not the response.
            User.saveUser(response.body());
            populateProfile();

            // Store the profile image path in the shared preferences
            String imgUrl = response.body().imgUrl;
            // The old key is removed first so that a null imgUrl in the response leaves no stale
            // path behind. For example, with "a.jpg" stored and a null imgUrl returned, the key is
            // removed and nothing is written; with "b.jpg" returned, the key ends up holding
            // "b.jpg".
            if (sharedHelper.preferences.contains("imgUrl")) {
                sharedHelper.editor.remove("imgUrl").commit();
            }
            if (imgUrl != null) {
                sharedHelper.editor.putString("imgUrl", imgUrl);
            }
            sharedHelper.editor.commit();

            // Lets any local receiver of "headerFresh" reload from the newly saved user.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("headerFresh"));
        } else if (response.body() != null && response.body().getResponseCode() == 404) {
            AppUtils.showToast(this, parentLayout, "Page Not Found.");
        } else if (response.body() != null && response.body().getResponseCode() == 500) {
            AppUtils.showToast(this, parentLayout, "Internal Server Error.");
        } else {
            AppUtils.showToast(this, parentLayout, "No Data Found.");
        }
    }

    @Override
    public void reviewError(Throwable error) {

    }

    /**
     * Fills both review lists from one response: the inline list and the bottom sheet list get the
     * same ReviewsAdapter instance. A null or empty list hides the reviews section and the sheet
     * list. Code 403 is ignored silently. Any other code shows the server message, or a generic
     * text when that message is null, and a null body shows the generic text.
     */
    @Override
    public void fetchReviews(Response<ProfileFeed> response) {

        if (response.body() != null) {
            if (response.body().getResponseCode() == 200) {
                if (response.body().getDataLst() != null && !response.body().getDataLst().isEmpty()) {
                    layoutReviews.setVisibility(View.VISIBLE);
                    rcyReview.setVisibility(View.VISIBLE);

                    ReviewsAdapter reviewsAdapter = new ReviewsAdapter();
                    reviewsAdapter.reviews = response.body().getDataLst();

                    // Each RecyclerView gets its own LinearLayoutManager because a layout manager
                    // can be attached to only one RecyclerView, while the adapter itself is
                    // shared.
                    rcyFeedReviews.setLayoutManager(new LinearLayoutManager(ProfileActivity.this, RecyclerView.VERTICAL, false));
                    rcyFeedReviews.setAdapter(reviewsAdapter);

                    rcyReview.setLayoutManager(new LinearLayoutManager(ProfileActivity.this, RecyclerView.VERTICAL, false));
                    rcyReview.setAdapter(reviewsAdapter);

                } else {
                    layoutReviews.setVisibility(View.GONE);
                    rcyReview.setVisibility(View.GONE);
                }
            } else if (response.body().getResponseCode() == 403) {
                //do nothing
            } else {
                String message = "Something went wrong. Please try again";
                if (response.body().getMessage() != null)
                    message = response.body().getMessage();
                AppUtils.showToast(ProfileActivity.this, null, message);
            }
        } else {
            String message = "Something went wrong. Please try again";
            AppUtils.showToast(ProfileActivity.this, null, message);
        }
    }

    /**
     * Receives the result of the crop started from the avatar tap. On success the cropped file is
     * decoded through AppUtils.loadResizedBitmap with 300 and shown at once, before the server
     * confirms. The progress bar then appears and stays until showSuccess or showNetworkError
     * hides it. A crop error only shows a toast, and a cancel does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // The crop result is turned into a file path and wrapped as a DocumentFile, whose
                // file Uri is used both for the preview and for the upload below.
                String resultUri = result.getUriFilePath(this, true);
                DocumentFile imageFile = DocumentFile.fromFile(new File(resultUri));
                Bitmap bitmap = AppUtils.loadResizedBitmap(this, imageFile.getUri(), 300);
                profileImage.setImageBitmap(bitmap);
                progressBar.setVisibility(View.VISIBLE);

                String token = User.getUser().token;
                String imageUri = imageFile.getUri().toString();
                String reqId = User.getUser().id;

                // Upload the cropped image as a multipart part together with the user id
                MultipartBody.Part imagePart;
                // The Uri string is parsed back into a path, and that file is sent as the form
                // field "profileImg" under its own file name; an empty string sends a null image
                // part instead.
                if (imageUri.length() != 0) {
                    Uri uri = Uri.parse(imageUri);
                    File file = new File(uri.getPath());
                    RequestBody fileBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                    imagePart = MultipartBody.Part.createFormData("profileImg", file.getName(), fileBody);
                } else {
                    imagePart = null;
                }
                // The user id travels as a separate request body beside the image part, and the
                // token is passed as its own argument.
                RequestBody idBody = RequestBody.create(reqId, MediaType.parse("query"));
                profileModel.api.getApi().uploadImage(token, idBody, imagePart).enqueue(new SuccessCallback(profileModel));

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                AppUtils.showToast(this, parentLayout, "Failed to crop image");
            }
        }
    }

    /**
     * One listener serves every tappable row, and each branch matches one view id. The gallery,
     * profile edit, address and credit rows need a stored user and otherwise show a login prompt.
     * The bank details and earnings rows open without that check. The avatar frame starts the crop
     * only when a user exists and gives no message otherwise.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.layoutMyGallery) {
            if (User.getUser() != null) {
                startActivity(new Intent(this, GalaryActivity.class));
            } else
                Toast.makeText(this, "Login or Sign Up to proceed", Toast.LENGTH_SHORT).show();
        }

        if (view.getId() == R.id.rlBankDetails) {
            Intent intent = new Intent(this, BankDetailsActivity.class);
            startActivity(intent);
        }

        if (view.getId() == R.id.rlSeeEarnings) {
            Intent intent = new Intent(this, SettlementActivity.class);
            startActivity(intent);
        }

        if (view.getId() == R.id.layoutProfile || view.getId() == R.id.edtIcon) {
            if (User.getUser() != null) {
                Intent intent = new Intent(this, PersonalDetailActivity.class);
                // Editing goes through the launcher rather than startActivity so that its callback
                // can refresh the screen on RESULT_OK.
                personalDetailLauncher.launch(intent, null);
            } else
                Toast.makeText(this, "Login or Sign Up to proceed", Toast.LENGTH_SHORT).show();
        }

        if (view.getId() == R.id.layoutAddrs) {
            if (User.getUser() != null)
                startActivity(new Intent(this, ManageAddressActivity.class));
            else
                Toast.makeText(this, "Login or Sign Up to proceed", Toast.LENGTH_SHORT).show();
        }

        if (view.getId() == R.id.layoutCredit) {
            if (User.getUser() == null) {
                Toast.makeText(this, "Login or Sign Up to proceed", Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(new Intent(this, MyCreditActivity.class));
        }

        // Back closes the screen and then sends "imgRefresh" as a global broadcast, unlike the
        // "headerFresh" broadcasts, which go through LocalBroadcastManager.
        if (view.getId() == R.id.imgBack) {
            onBackPressed();
            sendBroadcast(new Intent("imgRefresh"));
        }

        if ((view.getId() == R.id.flProfile) && (User.getUser() != null)) {
            // Starts the crop screen with a fixed 1:1 aspect ratio; its result arrives in
            // onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            CropImage.activity()
                    .setAspectRatio(1, 1)
                    .start(this);


        }

        if (view.getId() == R.id.viewAll) {
            reviewSheet.show();
        }
    }

    /**
     * Order matters here. ButterKnife.bind must follow setContentView so the bound fields resolve.
     * The manual lookups, listeners and both presenters must be ready before the load requests at
     * the end, whose results touch those views. PreferencesHolder.instance must already be set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);

        optInSwitch = findViewById(R.id.switch1);
        RelativeLayout whatsappLayout = findViewById(R.id.whatsappOptin);

        scrollView = (ScrollView) findViewById(com.razorpay.R.id.scrollView);
        retryButton = (TextView) findViewById(R.id.btnretry);
        profileLayout = (RelativeLayout) findViewById(R.id.prflLayouot);


        errorLayout = (RelativeLayout) findViewById(R.id.lyt);
        errorDescImage = (ImageView) findViewById(R.id.error_desc_img);
        errorText = (TextView) findViewById(R.id.error_text);
        TextView errorText1 = (TextView) findViewById(R.id.error_text1);
        errorDescription = (TextView) findViewById(R.id.error_description);
        errorImage = (ImageView) findViewById(R.id.error_image);

        // The sheet holds the inflated review layout and can be dismissed by tapping outside it or
        // by going back.
        reviewSheet = new BottomSheetDialog(this, 0);

        View rv = getLayoutInflater().inflate(R.layout.profile_review_bottomsheet, null);
        rcyReview = (RecyclerView) rv.findViewById(R.id.rcyReview);
        setHideKeyboardOnTouch(this, findViewById(R.id.parentLayout));
        reviewSheet.setContentView(rv);
        reviewSheet.setCanceledOnTouchOutside(true);
        reviewSheet.setCancelable(true);


        PreferencesHolder preferencesHolder = PreferencesHolder.instance;
        // Fails at once with a NullPointerException if PreferencesHolder was not set up before
        // this screen opens.
        Objects.requireNonNull(preferencesHolder, "SharedHelper was not initialized!");
        sharedHelper = preferencesHolder;
        setHideKeyboardOnTouch(this, findViewById(R.id.parentLayout));
        flProfile = (FrameLayout) findViewById(R.id.flProfile);

        layoutProfile.setOnClickListener(this);
        layoutAddress.setOnClickListener(this);
        layoutCredit.setOnClickListener(this);
        rlSeeEarnings.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        edtIcon.setOnClickListener(this);
        viewAll.setOnClickListener(this);
        layoutMyGallery.setOnClickListener(this);
        rlBankDetails.setOnClickListener(this);

        imgLoadBar = (ProgressBar) findViewById(R.id.imgLoadBar);

        ImageView ivCamera = (ImageView) findViewById(R.id.ivCamera);
        tvHeading = (TextView) findViewById(R.id.tvHeading);
        tvHeading.setText(R.string.profile);
        flProfile.setOnClickListener(this);

        // Logs the "profileScreen" event to three trackers; the Flurry call passes true, which
        // starts it as a timed event.
        profilePresenter = new WhatsappPresenter(this);
        BmApplication app = BmApplication.getInstance();
        Bundle bundle = new Bundle();
        bundle.putString("type", "Services");
        bundle.putInt("version", 70);
        app.eventTracker.logEvent("profileScreen");
        app.analytics.logEvent("profileScreen", bundle);
        FlurryAgent.logEvent("profileScreen", true);

        profileModel = new ProfilePresenter();
        profileModel.attachView(this);
        // Retry reloads in the same way as the first load below, but it also shows profileLayout
        // and hides errorLayout, undoing what showLoadError and showNetworkError set for an
        // UnknownHostException. With no stored user it only shows a toast.
        retryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (User.getUser() == null) {
                    AppUtils.showToast(ProfileActivity.this, parentLayout, "Login or Sign up to manage profile");
                    return;
                }
                if (User.getUser().govtIdSts != null && !User.getUser().govtIdSts.isEmpty()) {
                    if (User.getUser().govtIdSts.equalsIgnoreCase("Verified")) {

                    }

                }

                // Hides the bank, gallery and earnings rows and shows the loading overlay, which
                // showUser or showLoadError hides again.
                rlBankDetails.setVisibility(View.GONE);
                layoutMyGallery.setVisibility(View.GONE);
                rlSeeEarnings.setVisibility(View.GONE);
                layoutLoading.setVisibility(View.VISIBLE);
                profileLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                // Two independent requests: the user load goes through the presenter and the
                // reviews call is enqueued directly, so their results may arrive in either order.
                profileModel.loadUser(User.getUser().token, User.getUser().id);
                profileModel.api.getApi().getUserFeedById(User.getUser().token, User.getUser().id).enqueue(new ReviewsCallback(profileModel));
            }
        });

        // Without a stored user nothing is loaded; the screen keeps its layout defaults and only
        // shows the login toast.
        if (User.getUser() == null) {
            AppUtils.showToast(this, parentLayout, "Login or Sign up to manage profile");
        } else {
            if (User.getUser().govtIdSts != null && !User.getUser().govtIdSts.isEmpty()) {
                if (User.getUser().govtIdSts.equalsIgnoreCase("Verified")) {

                }

            }


            rlBankDetails.setVisibility(View.GONE);
            layoutMyGallery.setVisibility(View.GONE);
            rlSeeEarnings.setVisibility(View.GONE);
            layoutLoading.setVisibility(View.VISIBLE);


            profileModel.loadUser(User.getUser().token, User.getUser().id);
            profileModel.api.getApi().getUserFeedById(User.getUser().token, User.getUser().id).enqueue(new ReviewsCallback(profileModel));
        }

    }

    /**
     * Copies the stored User into the views and assumes User.getUser() is non-null; showUser and
     * the edit launcher call it only after a user has been saved.
     */
    public final void populateProfile() {

        User user = User.getUser();
        profileName.setText(user.name);
        prfFullName.setText(user.name);
        prfEmailId.setText(user.email);
        prfAdrs.setText(user.mobile);
        prfMobileNo.setText(user.mobile);
        rating1.setRating(user.rating);
        // setChecked runs before this call sets the listener below. On the first fill no opt-in
        // request is sent. On later fills the listener from the previous call is still attached,
        // so a changed value sends a request.
        optInSwitch.setChecked(user.optIn);

        prfMemberSince.setText("Member Since : " + user.joinDate);

        // The avatar is loaded with both memory and disk caching bypassed, so a new upload under
        // the same path is fetched again; the spinner is hidden on both success and failure.
        if (User.getUser().imgUrl != null) {
            imgLoadBar.setVisibility(View.VISIBLE);
            RequestCreator request = Picasso.get().load("https://images.example/" + User.getUser().imgUrl);
            request.memoryPolicy(MemoryPolicy.NO_CACHE);
            request.networkPolicy(NetworkPolicy.NO_CACHE);
            request.noFade();
            request.fetch();
            request.into(profileImage, new Callback() {
                @Override
                public void onSuccess() {
                    imgLoadBar.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    imgLoadBar.setVisibility(View.GONE);
                }
            });
        }

        // Each toggle sends the new value through the opt-in presenter; setting the listener anew
        // on each populateProfile replaces the previous one, so only one is ever attached.
        optInSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Call<WhatsappOptinModal> call;
                if (isChecked) {
                    call = profilePresenter.api.getApi().getWhatsappOptin(User.getUser().token, User.getUser().id, true);
                } else {
                    if (User.getUser() == null) return;
                    call = profilePresenter.api.getApi().getWhatsappOptin(User.getUser().token, User.getUser().id, false);
                }
                call.enqueue(new WhatsappOptinCallback(profilePresenter));
            }
        });
    }

    /**
     * This gallery callback and those below through showDeleteError belong to the implemented view
     * interfaces; this screen takes no action on them.
     */
    @Override
    public void showUploadResponse(Response<GalleryModel> response) {

    }

    @Override
    public void showListResponse(Response<GalleryModel> response) {

    }

    @Override
    public void showCreateResponse(Response<GalleryModel> response) {

    }

    @Override
    public void showDetailResponse(Response<GalleryModel> response) {

    }

    @Override
    public void showImageResponse(Response<GalleryModel> response) {

    }

    @Override
    public void showUpdateResponse(Response<GalleryModel> response) {

    }

    @Override
    public void showDeleteResponse(Response<GalleryModel> response) {

    }

    @Override
    public void showUploadError(Throwable error) {

    }

    @Override
    public void showListError(Throwable error) {

    }

    @Override
    public void showDetailError(Throwable error) {

    }

    @Override
    public void showDeleteError(Throwable error) {

    }

    /**
     * Handles the avatar upload answer and always hides the upload progress bar first. Code 200 in
     * the body stores the returned path on User.getUser(), shows the server message and broadcasts
     * "headerFresh". Any other code shows the server message and sets the sample drawable as the
     * avatar background. A null body does the same with a fixed message.
     */
    @Override
    public void showSuccess(Response<Success> response) {

        progressBar.setVisibility(View.GONE);

        if (response.body() != null && response.body().responseCode == 200) {
            User.getUser().imgUrl = response.body().imgurl;
            AppUtils.showToast(this, parentLayout, response.body().messgae);
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("headerFresh"));
        } else if (response.body() != null && response.body().responseCode != 200) {

            AppUtils.showToast(this, parentLayout, response.body().messgae);
            profileImage.setBackgroundResource(R.drawable.sample);

        } else {
            profileImage.setBackgroundResource(R.drawable.sample);
            AppUtils.showToast(this, parentLayout, "Failed to upload image");
        }
    }

    /**
     * Handles a network failure by hiding the upload progress bar and setting the sample drawable
     * as the avatar background. It then reacts to the error type as showLoadError does: only an
     * UnknownHostException replaces the profile with the error layout, timeouts and connect
     * failures only show a toast, and any other error gives no message.
     */
    @Override
    public void showNetworkError(Throwable error) {

        progressBar.setVisibility(View.GONE);
        profileImage.setBackgroundResource(R.drawable.sample);
        if (error instanceof UnknownHostException) {
            profileLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorText.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(this, parentLayout, "No Internet Connection");
        } else if (error instanceof SocketTimeoutException) {
            AppUtils.showToast(this, parentLayout, "Server is not responding. Please try again");
        } else if (error instanceof ConnectException) {
            AppUtils.showToast(this, parentLayout, "Failed to connect server ");
        }
    }
}
