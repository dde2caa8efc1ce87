/*
 * Shows a user's gallery screen: a banner image, a pager with work and award tabs, and grids of
 * gallery and award images. onCreate binds views, builds the tabs and pager, creates the
 * presenters, and then reads the intent extras to pick one of four modes: viewing a provider,
 * viewing by secret id, viewing a merchant, or managing the signed-in user's own gallery. Taps on
 * the edit controls record what the next crop is for in pickType and launch the image cropper, and
 * onActivityResult reads pickType to decide what to do with the cropped file. Replies from the
 * presenters arrive through the many view callbacks, which load the banner with Picasso, refill
 * the adapters, toggle the spinner and status icons, or show toasts. Most reply callbacks return
 * at once if the activity is finishing.
 */
package com.app.nebby_user.drawer.partner_register;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.api.callback.ProviderCallback;
import app.cart.AppUtils;
import app.network.callbacks.MerchantPresenter;
import app.gallery.GalleryPagerAdapter;
import app.gallery.ImageLoadCallback;
import app.profile.ui.ProfilePresenter;
import app.profile.ui.ProfileView;
import app.ui.adapter.GalleryAdapter;
import app.ui.adapter.GalleryStatusAdapter;

import com.app.nebby_user.drawer.profile.ProfileFeed;
import com.app.nebby_user.modal.GalleryModel;
import com.app.nebby_user.modal.MrchntUser;
import com.app.nebby_user.modal.ProviderUser;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.modal.UsrGlry;
import com.canhub.cropper.CropImageView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.tabs.TabLayout;
import com.oceana.bm.R;

import com.canhub.cropper.CropImage;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Response;

import app.support.util.CommonUtils;

/**
 * A single instance acts as the click listener, the ProfilePresenter view, the action listener for
 * both image adapters, the tab listener and the MerchantPresenter callback, so every reply and
 * user action lands in this class.
 */
public class GalaryActivity extends AppCompatActivity implements View.OnClickListener, ProfileView, GalleryStatusAdapter.GalleryActionListener, GalleryAdapter.GalleryActionListener, TabLayout.OnTabSelectedListener, ProviderCallback {
    // 1 = banner image, 2 = gallery photo, 3 = award image
    public int pickType;
    public Button addMorePhotosButton;
    public Button awardImagesButton;
    public TabLayout tabLayout;
    public ImageView editBannerView;
    public ViewPager viewPager;
    public TextView noGalleryText;
    public TextView noBannerText;

    public ImageView galleryView;
    public ImageView tickView;

    public RecyclerView recyclerView;
    public RecyclerView awardRecyclerView;
    /**
     * Created in onCreate whenever the intent is non-null, in every mode.
     */
    public GalleryStatusAdapter galleryAdapter;
    /**
     * Created only in the own-gallery branch of onCreate, so it stays null in the provider,
     * secret-id and merchant modes.
     */
    public GalleryAdapter awardAdapter;
    /**
     * With secretId and merchantId, read from intent extras; which of the three are non-null
     * decides the mode in onCreate.
     */
    public String providerId;
    public String secretId;
    public String merchantId;

    public LinearLayout parentLayout;
    public GifImageView bannerProgress;
    /**
     * Starts as true and is replaced by the "isEdit" extra in onCreate, which also defaults to
     * true when the extra is absent.
     */
    public boolean editMode = true;
    public ProfilePresenter galleryPresenter;
    public MerchantPresenter userPresenter;

    /**
     * Handles a loaded user. The banner is drawn only when a path is present and the status equals
     * "Verified", ignoring case; any other status leaves the banner area as it was. A non-200 code
     * shows the server's message.
     */
    @Override
    public void showUser(Response<User> response) {
        // A reply that arrives after the activity has begun finishing is dropped before any view
        // is touched.
        if (isFinishing()) return;
        bannerProgress.setVisibility(View.GONE);
        if (response.body() != null) {
            final User userResponse = response.body();
            if (userResponse.getResponseCode() == 200) {

                if (response.body().glryBnr != null && response.body().glryBnrSts != null && response.body().glryBnrSts.equalsIgnoreCase("Verified")) {
                    noBannerText.setVisibility(View.GONE);

                    // The image URL is built from the base address plus the stored path through
                    // the CommonUtils helpers and handed to the shared Picasso instance.
                    RequestCreator builder = CommonUtils.fetchFromPath(CommonUtils.startBuilder("https://cdn.example/"), response.body().glryBnr, Picasso.get());

                    // Turning off both the network and memory caches makes every load fetch again,
                    // so a banner re-uploaded under the same path shows its new content.
                    builder.networkPolicy(NetworkPolicy.NO_CACHE);
                    builder.memoryPolicy(MemoryPolicy.NO_CACHE);

                    // fit() makes Picasso wait until galleryView has been measured and scale the
                    // image to its size; centerCrop then fills the view, trimming any overflow.
                    builder.fit();
                    builder.centerCrop();
                    builder.placeholder(R.drawable.placeholder);
                    // Both callbacks hide the spinner, so it clears whether the load succeeds or
                    // fails.
                    builder.into(galleryView, new Callback() {
                        @Override
                        public void onError(Exception error) {
                            bannerProgress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSuccess() {
                            bannerProgress.setVisibility(View.GONE);
                        }
                    });

                }
            } else {
                AppUtils.showToast(this, parentLayout, response.body().message);
            }
        } else {
            AppUtils.showToast(this, parentLayout, "Failed to fetch Images");
        }
    }

    /**
     * Left empty, so a delete reply arriving here changes nothing on screen.
     */
    @Override
    public void showDeleteResponse(Response<GalleryModel> response) {
    }

    @Override
    public void showDeleteError(Throwable error) {
    }


    /**
     * Does not read the response body or code; any reply reloads the signed-in user's gallery and
     * shows the deleted toast.
     */
    @Override
    public void showDetailResponse(Response<GalleryModel> response) {
        if (isFinishing()) return;
        galleryPresenter.loadGallery(User.getSelectedUser().token, User.getSelectedUser().id);
        Toast.makeText(this, "Deleted successfully", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showSuccess(Response<Success> response) {
    }

    /**
     * Only hides the spinner; no message is shown for the error.
     */
    @Override
    public void showDetailError(Throwable error) {
        bannerProgress.setVisibility(View.GONE);
    }


    @Override
    public void showUploadResponse(Response<GalleryModel> response) {
    }

    @Override
    public void showUploadError(Throwable error) {
    }

    /**
     * Shows the edit icon and then marks the banner's status: "Verified" makes tickView visible
     * with its current image, "Rejected" swaps in the cross icon first, and any other or missing
     * status leaves tickView untouched. The banner is loaded whenever a path exists, whatever its
     * status, unlike in showUser.
     */
    @Override
    public void showImageResponse(Response<GalleryModel> response) {
        if (isFinishing()) return;
        editBannerView.setVisibility(View.VISIBLE);
        bannerProgress.setVisibility(View.GONE);
        if (response.body() != null) {
            if (response.body().responseCode == 200) {

                if (response.body().glryBnr != null) {
                    if (response.body().glryBnrSts != null) {
                        if (response.body().glryBnrSts.equalsIgnoreCase("Verified")) {
                            tickView.setVisibility(View.VISIBLE);
                        } else if (response.body().glryBnrSts.equalsIgnoreCase("Rejected")) {
                            tickView.setImageResource(R.mipmap.cross);
                            tickView.setVisibility(View.VISIBLE);
                        }
                    }
                    noBannerText.setVisibility(View.GONE);

                    RequestCreator builder = CommonUtils.fetchFromPath(CommonUtils.startBuilder("https://cdn.example/"), response.body().glryBnr, Picasso.get());

                    builder.networkPolicy(NetworkPolicy.NO_CACHE);
                    builder.memoryPolicy(MemoryPolicy.NO_CACHE);

                    builder.fit();
                    builder.centerCrop();
                    builder.placeholder(R.drawable.placeholder);
                    builder.into(galleryView, new Callback() {
                        @Override
                        public void onError(Exception error) {
                            bannerProgress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSuccess() {
                            bannerProgress.setVisibility(View.GONE);
                        }
                    });

                }
            } else {
                AppUtils.showToast(this, parentLayout, response.body().message);
            }

        } else {
            AppUtils.showToast(this, parentLayout, "Failed to fetch Images");
        }
    }

    /**
     * On a 200 reply, replaces the award list with the array from the body; a missing array or a
     * non-200 code leaves the current list and shows a toast.
     */
    @Override
    public void showListResponse(Response<GalleryModel> response) {
        if (isFinishing()) return;
        if (response.body() != null) {
            if (response.body().responseCode == 200) {
                Toast.makeText(this, "Successfully added", Toast.LENGTH_SHORT).show();
                if (response.body().getUsrAwrd() != null) {
                    // Arrays.asList wraps the array in a fixed-size list, so the adapter can read
                    // and replace items but cannot add or remove them.
                    awardAdapter.items = Arrays.asList(response.body().getUsrAwrd());
                    awardAdapter.notifyDataSetChanged();
                } else {
                    AppUtils.showToast(this, parentLayout, "Failed to fetch Images");
                }
            } else {
                AppUtils.showToast(this, parentLayout, response.body().message);
            }
        } else {
            AppUtils.showToast(this, parentLayout, "Failed to fetch Images");
        }
    }

    @Override
    public void showListError(Throwable error) {

    }

    /**
     * The no-banner text is hidden before the body is checked, so it stays hidden even when the
     * reply fails. Failure puts the sample drawable behind galleryView and shows a toast; success
     * reloads the banner from the returned path.
     */
    @Override
    public void showCreateResponse(Response<GalleryModel> response) {
        if (isFinishing()) return;
        noBannerText.setVisibility(View.GONE);
        bannerProgress.setVisibility(View.GONE);

        if (response.body() != null) {
            if ((response.body()).responseCode != 200) {
                AppUtils.showToast(this, parentLayout, response.body().message);
                // setBackgroundResource sets the view's background, not its image content, so any
                // image already drawn stays on top.
                galleryView.setBackgroundResource(R.drawable.sample);
            } else {
                noBannerText.setVisibility(View.GONE);
                if (response.body().glryBnr != null) {
                    RequestCreator builder = CommonUtils.fetchFromPath(CommonUtils.startBuilder("https://cdn.example/"), response.body().glryBnr, Picasso.get());

                    builder.networkPolicy(NetworkPolicy.NO_CACHE);
                    builder.memoryPolicy(MemoryPolicy.NO_CACHE);

                    builder.fit();
                    builder.centerCrop();
                    builder.placeholder(R.drawable.placeholder);
                    builder.into(galleryView, new Callback() {
                        @Override
                        public void onError(Exception error) {
                            bannerProgress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSuccess() {
                            bannerProgress.setVisibility(View.GONE);
                        }
                    });

                }

                AppUtils.showToast(this, parentLayout, "Successfully updated");
            }

        } else {
            galleryView.setBackgroundResource(R.drawable.sample);
            AppUtils.showToast(this, parentLayout, "Failed to upload image");
        }
    }

    /**
     * Mirrors showListResponse for the gallery grid: a 200 reply with an image array replaces
     * galleryAdapter.images and redraws the grid.
     */
    @Override
    public void showUpdateResponse(Response<GalleryModel> response) {
        if (isFinishing()) return;
        if (response.body() != null) {
            if ((response.body()).responseCode != 200) {
                AppUtils.showToast(this, parentLayout, response.body().message);
            } else {
                Toast.makeText(this, "Successfully added", Toast.LENGTH_SHORT).show();
                if (response.body().getUsrGlry() != null) {
                    galleryAdapter.images = Arrays.asList(response.body().getUsrGlry());
                    galleryAdapter.notifyDataSetChanged();
                } else {
                    AppUtils.showToast(this, parentLayout, "Failed to fetch Images");
                }
            }
        } else {
            AppUtils.showToast(this, parentLayout, "Failed to fetch Images");
        }
    }

    /**
     * Maps the three network failures to their messages; none of the three exception types extends
     * another, so the order of the checks does not change the result. Any other throwable only
     * hides the spinner.
     */
    @Override
    public void showLoadError(Throwable error) {
        bannerProgress.setVisibility(View.GONE);
        if (error instanceof UnknownHostException) {
            AppUtils.showToast(this, parentLayout, "No Internet Connection");
        } else if (error instanceof SocketTimeoutException) {
            AppUtils.showToast(this, parentLayout, "Server is not responding. Please try again");
        } else if (error instanceof ConnectException) {
            AppUtils.showToast(this, parentLayout, "Failed to connect server ");
        }
    }

    /**
     * Same mapping as showLoadError, used for failures reported through the network error path.
     */
    @Override
    public void showNetworkError(Throwable error) {
        bannerProgress.setVisibility(View.GONE);
        if (error instanceof UnknownHostException) {
            AppUtils.showToast(this, parentLayout, "No Internet Connection");
        } else if (error instanceof SocketTimeoutException) {
            AppUtils.showToast(this, parentLayout, "Server is not responding. Please try again");
        } else if (error instanceof ConnectException) {
            AppUtils.showToast(this, parentLayout, "Failed to connect server ");
        }
    }

    /**
     * Asks for confirmation before deleting; only the Yes button sends deleteImage with the
     * signed-in user's token and id and the tapped item's id, and No just closes the dialog.
     */
    @Override
    public void onDeleteClick(UsrGlry gallery) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
        alertDialogBuilder.setTitle("Alert");
        alertDialogBuilder.setMessage("Are you sure ? you want to delete !!");

        // The anonymous listener below reads the item through this final local.
        final UsrGlry finalGallery = gallery;
        final DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                galleryPresenter.deleteImage(User.getSelectedUser().token, User.getSelectedUser().id, finalGallery.id);
            }
        };
        alertDialogBuilder.setPositiveButton("Yes", positiveListener);
        final DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        };
        alertDialogBuilder.setNegativeButton("No", negativeListener);

        CommonUtils.showCancelableDialog(alertDialogBuilder, false);
    }

    /**
     * Opens a dialog holding a PhotoView and loads the tapped image into it, keeping the spinner
     * visible until Picasso reports success or failure. When the path is null no load starts and
     * the dialog opens with the spinner still showing.
     */
    @Override
    public void onImageClick(UsrGlry gallery) {

        final Dialog settingsDialog = new Dialog(this);
        // It must be requested before setContentView.
        settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        settingsDialog.setCancelable(true);
        settingsDialog.setContentView(R.layout.custum_view_img_dialog);
        PhotoView imageView = settingsDialog.findViewById(R.id.imgView);
        // Declared final so the Picasso callback can hide it.
        final GifImageView progVIew = (GifImageView) settingsDialog.findViewById(R.id.progressDialog);
        progVIew.setVisibility(View.VISIBLE);
        if (gallery.path != null) {
            RequestCreator builder = CommonUtils.fetchFromPath(CommonUtils.startBuilder("https://cdn.example/"), gallery.path, Picasso.get());

            builder.networkPolicy(NetworkPolicy.NO_CACHE);
            builder.memoryPolicy(MemoryPolicy.NO_CACHE);

            builder.fit();
            builder.centerCrop();
            builder.into(imageView, new Callback() {
                @Override
                public void onError(Exception error) {
                    progVIew.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess() {
                    progVIew.setVisibility(View.GONE);
                }
            });
        }

        settingsDialog.show();

    }

    /**
     * Reacts only to the cropper's request code. On RESULT_OK, pickType chooses the action: 1
     * hides the no-banner text and tick, shows the edit icon and spinner, and sends the file to
     * updateImage; 2 only hides the no-gallery text. Other pickType values match no case, so
     * nothing follows the crop. A cancelled crop matches neither result branch and is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult cropImageView = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // The cropped result is turned into a local file path and then wrapped by
                // Uri.fromFile, so updateImage receives a string with the file scheme.
                String imgPath = cropImageView.getUriFilePath(this, true);
                Uri resultUri = Uri.fromFile(new File(imgPath));

                switch (pickType) {
                    case 1:
                        noBannerText.setVisibility(View.GONE);
                        tickView.setVisibility(View.GONE);

                        editBannerView.setVisibility(View.VISIBLE);
                        bannerProgress.setVisibility(View.VISIBLE);

                        galleryPresenter.updateImage(User.getSelectedUser().token, resultUri.toString(), User.getSelectedUser().id);
                        break;
                    case 2:
                        noGalleryText.setVisibility(View.GONE);
                        String imageUri = String.valueOf(resultUri);
                        break;
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Only a toast is shown on a crop error; the exception itself is not reported.
                Exception error = cropImageView.getError();
                Toast.makeText(this, "Failed to crop image", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Order matters: views are bound first, then the tabs and pager are built, then the presenters
     * are created, and only then do the intent extras pick a mode and trigger loads whose replies
     * call back into the bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.gallery_activity);

        tabLayout = (TabLayout) this.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) this.findViewById(R.id.viewpager);
        ImageView imgBack = (ImageView) this.findViewById(R.id.imgBack);
        editBannerView = (ImageView) this.findViewById(R.id.IvEditBanner);
        addMorePhotosButton = (Button) this.findViewById(R.id.btAddMorePhotos);
        galleryView = (ImageView) this.findViewById(R.id.ivGallery);
        bannerProgress = this.findViewById(R.id.progressBanner);

        parentLayout = this.findViewById(R.id.parentLayout);
        tickView = (ImageView) this.findViewById(R.id.ivTick);

        recyclerView = this.findViewById(R.id.recycler_view);
        TextView lbladdsrvc = this.findViewById(R.id.lbladdsrvc);
        awardRecyclerView = this.findViewById(R.id.recycler_viewAward);
        awardImagesButton = this.findViewById(R.id.btAwardImages);
        noBannerText = this.findViewById(R.id.tvNoBanner);
        noGalleryText = this.findViewById(R.id.tvNoGallerImg);

        // imgBack is looked up again here, and the back listener is set on this reference.
        ImageView ivBack = this.findViewById(R.id.imgBack);
        TextView tvHeader = this.findViewById(R.id.tvHeading);
        ivBack.setOnClickListener(this);
        tvHeader.setText(R.string.awards_certificates);

        TabLayout.Tab homeWorkBook = tabLayout.newTab();
        homeWorkBook.setCustomView(R.layout.work_tablayout);
        homeWorkBook.setText(R.string.mywork);
        // The second argument selects the tab only while the strip is empty, so the first tab
        // added is selected and the second is not.
        tabLayout.addTab(homeWorkBook, tabLayout.getTabCount() == 0);

        TabLayout.Tab myWorkBook = tabLayout.newTab();
        myWorkBook.setCustomView(R.layout.certificates);
        myWorkBook.setText(R.string.awards);
        tabLayout.addTab(myWorkBook, tabLayout.getTabCount() == 0);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // addOnTabSelectedListener skips a listener that is already registered, so this activity
        // is not added twice.
        tabLayout.addOnTabSelectedListener(this);

        // The pager adapter gets the tab count, which is 2 here, and the "isEdit" extra; at this
        // point editMode still holds its default of true, so that is the fallback.
        GalleryPagerAdapter pagerAdapter = new GalleryPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), getIntent().getBooleanExtra("isEdit", editMode));

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // Swiping the pager moves the tab indicator through this listener, while tapping a tab
        // moves the pager through onTabSelected, which keeps the two in step both ways.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // With only two pages, a limit of 2 keeps both pages attached, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(2);

        galleryPresenter = new ProfilePresenter();
        // The view must be attached before any load call below, or the presenter would have no
        // target for its replies.
        galleryPresenter.attachView(this);
        userPresenter = new MerchantPresenter(this);
        Intent intent = this.getIntent();
        if (intent != null) {

            // In edit mode the award button, edit icon, add button and banner image all route taps
            // to onClick; otherwise their listeners are cleared, so taps on them do nothing.
            editMode = intent.getBooleanExtra("isEdit", true);
            if (editMode) {

                awardImagesButton.setOnClickListener(this);
                editBannerView.setOnClickListener(this);
                addMorePhotosButton.setOnClickListener(this);
                galleryView.setOnClickListener(this);
                noBannerText.setVisibility(View.VISIBLE);
            } else {

                awardImagesButton.setOnClickListener(null);
                editBannerView.setOnClickListener(null);
                addMorePhotosButton.setOnClickListener(null);
                galleryView.setOnClickListener(null);
                noBannerText.setVisibility(View.GONE);
            }


            intent.getStringExtra("fromProvider");
            providerId = intent.getStringExtra("providerId");
            secretId = intent.getStringExtra("sekrId");
            merchantId = intent.getStringExtra("mrchntId");


            galleryAdapter = new GalleryStatusAdapter(this, this);

            // Mode choice: exactly one of providerId or secretId set loads that user through
            // loadUser; both null with merchantId set fetches the merchant; anything else,
            // including both ids set, falls through to the own-gallery branch. For example,
            // providerId "p1" with secretId null calls loadUser(token, "p1"), while providerId
            // "p1" with secretId "s1" loads the signed-in user's own gallery.
            if (providerId != null && secretId == null) {
                galleryAdapter.hideDeleteButtons = false;
                editBannerView.setVisibility(View.GONE);
                addMorePhotosButton.setVisibility(View.GONE);
                // With no selected user, no request is sent and the spinner stays hidden.
                if (User.getSelectedUser() != null) {
                    bannerProgress.setVisibility(View.VISIBLE);
                    galleryPresenter.loadUser(User.getSelectedUser().token, providerId);
                }


            } else if (secretId != null && providerId == null) {

                galleryAdapter.hideDeleteButtons = false;
                editBannerView.setVisibility(View.GONE);
                addMorePhotosButton.setVisibility(View.GONE);
                if (User.getSelectedUser() != null) {
                    bannerProgress.setVisibility(View.VISIBLE);
                    galleryPresenter.loadUser(User.getSelectedUser().token, secretId);
                }
            } else if (secretId == null && providerId == null && merchantId != null) {
                galleryAdapter.hideDeleteButtons = false;
                editBannerView.setVisibility(View.GONE);
                addMorePhotosButton.setVisibility(View.GONE);
                if (User.getSelectedUser() != null) {
                    bannerProgress.setVisibility(View.VISIBLE);
                    userPresenter.fetchMerchant(User.getSelectedUser().token, merchantId);
                }
            } else {

                // Only this branch attaches adapters and layout managers to the two recycler
                // views; the viewing modes show the banner alone.
                galleryAdapter.hideDeleteButtons = true;
                if (User.getSelectedUser() != null) {
                    bannerProgress.setVisibility(View.VISIBLE);
                    galleryPresenter.loadGallery(User.getSelectedUser().token, User.getSelectedUser().id);
                }
                recyclerView.setHasFixedSize(false);
                // Images are laid out three per row.
                recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                recyclerView.setAdapter(galleryAdapter);

                awardAdapter = new GalleryAdapter(this, this);
                awardRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                awardRecyclerView.setAdapter(awardAdapter);
            }

        }
    }


    /**
     * Each edit control sets pickType before the cropper starts so that onActivityResult knows
     * what the crop is for; the cropper starts only when a user is selected, but pickType is set
     * either way.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {


            case R.id.IvEditBanner:

                pickType = 1;

                if (User.getSelectedUser() != null)
                    CropImage.activity().start(this);
                break;
            case R.id.btAwardImages:
                pickType = 3;
                if (User.getSelectedUser() != null)
                    CropImage.activity().start(this);

                break;
            case R.id.btAddMorePhotos:
                // With 20 or more images loaded, the tap only shows a toast and returns before
                // pickType is changed or the cropper opens.
                if (galleryAdapter.getItemCount() >= 20) {
                    Toast.makeText(GalaryActivity.this, "You can upload only 20 images", Toast.LENGTH_SHORT).show();
                    return;
                }

                pickType = 2;


                if (User.getSelectedUser() != null)
                    CropImage.activity().start(this);

                break;
            // Tapping the banner image behaves like the edit icon and replaces the banner.
            case R.id.ivGallery:
                pickType = 1;
                if (User.getSelectedUser() != null)
                    CropImage.activity().start(this);
                break;

            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Empty override; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting a tab sets the pager to the page it is already on, which keeps the pager and tab
     * in line.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void reviewError(Throwable error) {
    }

    /**
     * A 200 reply returns after loading the banner, even when no banner path is present. A non-200
     * reply with a message shows that message. A null response, a null body, or a non-200 reply
     * without a message all fall through to the generic failure toast. Here the banner load uses
     * ImageLoadCallback instead of an inline callback, and toasts are shown without a parent
     * layout.
     */
    @Override
    public void onMerchantLoaded(Response<MrchntUser> userResponse) {
        if (isFinishing()) return;
        bannerProgress.setVisibility(View.GONE);
        if (userResponse != null && userResponse.body() != null) {

            if (userResponse.body().responseCode == 200) {
                if (userResponse.body().glryBnr != null) {

                    noBannerText.setVisibility(View.GONE);
                    RequestCreator builder = CommonUtils.fetchFromPath(CommonUtils.startBuilder("https://cdn.example/"), userResponse.body().glryBnr, Picasso.get());

                    builder.networkPolicy(NetworkPolicy.NO_CACHE);
                    builder.memoryPolicy(MemoryPolicy.NO_CACHE);

                    builder.fit();
                    builder.centerCrop();
                    builder.placeholder(R.drawable.placeholder);
                    builder.into(galleryView, new ImageLoadCallback(this));


                }
                return;
            } else if (userResponse.body().message != null) {
                AppUtils.showToast(GalaryActivity.this, null, userResponse.body().message);
                return;
            }
        }
        AppUtils.showToast(GalaryActivity.this, null, "Failed to fetch data");
    }

    /**
     * Left empty, as are the provider callbacks below; replies of these kinds do not change this
     * screen.
     */
    @Override
    public void fetchReviews(Response<ProfileFeed> response) {

    }

    @Override
    public void onProviderLoaded(Response<ProviderUser> userResponse) {

    }

    @Override
    public void onProviderError(Throwable error) {

    }
}
