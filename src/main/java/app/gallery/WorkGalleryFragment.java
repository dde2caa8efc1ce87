/*
 * Shows a two-column grid of gallery images for the logged-in user, for another user or for a
 * merchant, chosen from the hosting activity's intent extras, and lets the owner add or delete
 * images. onCreateView wires the views, attaches itself to a ProfilePresenter and a
 * MerchantPresenter, and starts at most one load. The presenters' results come back through the
 * ProfileView and ProviderCallback methods here, which hide the loading overlay and replace
 * adapter.images. Adding goes through the crop screen and onActivityResult to an upload, and
 * deleting goes through a confirmation dialog.
 */
package app.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.callback.ProviderCallback;
import app.cart.AppUtils;
import app.network.callbacks.MerchantPresenter;
import app.profile.ui.ProfilePresenter;
import app.profile.ui.ProfileView;
import app.support.util.CommonUtils;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oceana.bm.R;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Response;
import android.net.Uri;
import com.canhub.cropper.CropImage;

/**
 * Serves as the view for both presenters and as the listener for both adapter types. The fields
 * below are set in onCreateView and read by the later callbacks, so those callbacks rely on
 * onCreateView having run first.
 */
public class WorkGalleryFragment extends Fragment implements View.OnClickListener, ProfileView, GalleryStatusAdapter.GalleryActionListener, GalleryAdapter.GalleryActionListener, ProviderCallback {
    /**
     * Created in onCreateView only when the activity intent is non-null. The load callbacks
     * replace its images list and then call notifyDataSetChanged.
     */
    public GalleryStatusAdapter adapter;
    public RecyclerView recyclerView;
    public RelativeLayout loadingLayout;
    public FloatingActionButton addPhotoButton;
    public ProfilePresenter presenter;
    public MerchantPresenter merchantPresenter;
    /**
     * These three ids are read from the activity intent extras. Which of them are non-null decides
     * what onCreateView loads.
     */
    public String providerId;
    public String sekrId;
    public String mrchntId;

    public RelativeLayout parentLayout;

    /**
     * Doubles as an add-photo tap target in edit mode. showImageResponse shows it when the
     * returned gallery is empty.
     */
    public TextView noImagesText;

    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View rootView = inflater.inflate(R.layout.frag_gallery, container, false);
        addPhotoButton = rootView.findViewById(R.id.btAddMorePhotos);
        ImageView galleryImage = rootView.findViewById(R.id.ivGallery);
        parentLayout = rootView.findViewById(R.id.parentLayout);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        loadingLayout = rootView.findViewById(R.id.layoutLoading);
        noImagesText = rootView.findViewById(R.id.tvNoImgFound);
        // Both presenters are given this fragment, so their results arrive in the callback methods
        // below.
        presenter = new ProfilePresenter();
        presenter.attachView(this);
        merchantPresenter=new MerchantPresenter(this);
        Intent intent = getActivity().getIntent();
        // isEdit from the fragment arguments decides whether the add button and the empty-state
        // text accept taps. With no arguments, neither listener is set here and the text keeps the
        // visibility it has in the layout.
        if (getArguments() != null) {

            boolean isEdit = getArguments().getBoolean("isEdit");
            if (isEdit) {
                addPhotoButton.setOnClickListener(this);
                noImagesText.setOnClickListener(this);

                noImagesText.setVisibility(View.VISIBLE);

            } else {
                // Clearing the listeners makes the add button and the empty-state text ignore taps
                // when the gallery is only being viewed.
                addPhotoButton.setOnClickListener(null);
                noImagesText.setOnClickListener(null);

                noImagesText.setVisibility(View.GONE);
            }

        }
        if (intent != null) {
            intent.getStringExtra("fromProvider");
            providerId = intent.getStringExtra("providerId");
            sekrId = intent.getStringExtra("sekrId");
            mrchntId=intent.getStringExtra("mrchntId");



            adapter = new GalleryStatusAdapter(getActivity(), this);
            // The branch order matters. providerId alone loads that user's profile and sets
            // hideDeleteButtons false. providerId with sekrId loads the logged-in user's own
            // gallery. sekrId alone loads that user. mrchntId alone loads the merchant. Anything
            // else falls back to the own gallery. GalleryStatusAdapter shows the delete control
            // only when hideDeleteButtons is true, so only the own-gallery branches set it true.
            if (providerId != null && sekrId == null) {
                adapter.hideDeleteButtons = false;
                // Another user's gallery is being viewed, so the add button is hidden.
                addPhotoButton.setVisibility(View.GONE);
                if (User.getUser() != null) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    // The user's profile, including the gallery list, is delivered to showUser.
                    presenter.loadUser(User.getUser().token, providerId);
                }
            } else if (providerId != null) {
                adapter.hideDeleteButtons = true;
                if (User.getUser() != null) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    presenter.loadGallery(User.getUser().token, User.getUser().id);
                }
            }else if(sekrId != null&& providerId == null){
                adapter.hideDeleteButtons = false;
                addPhotoButton.setVisibility(View.GONE);
                if (User.getUser() != null) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    presenter.loadUser(User.getUser().token, sekrId);
                }
                else if (isAdded()) {
                    // With no logged-in user nothing is loaded, and the toast only appears while
                    // the fragment is attached.
                    Toast.makeText(getActivity(), "Login/Sing Up to proceed", Toast.LENGTH_SHORT).show();

                }

            }
            else if (providerId == null && sekrId == null&&mrchntId!=null) {
                adapter.hideDeleteButtons = false;
                addPhotoButton.setVisibility(View.GONE);
                if (User.getUser() != null) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    // The merchant record is delivered to onMerchantLoaded, which reads the
                    // gallery from mrchntGlry.
                    merchantPresenter.fetchMerchant(User.getUser().token, mrchntId);
                }
                else if (isAdded()) {
                    Toast.makeText(getActivity(), "Login/Sing Up to proceed", Toast.LENGTH_SHORT).show();

                }
            } else {
                // The fallback is the same as the providerId-with-sekrId branch: the logged-in
                // user's own gallery, with the delete control shown and the add button left
                // visible.
                adapter.hideDeleteButtons = true;
                if (User.getUser() != null) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    presenter.loadGallery(User.getUser().token, User.getUser().id);
                }
            }
        }
        recyclerView.setHasFixedSize(false);
        // Grid of two columns; the adapter is attached after the branch above so that it already
        // has its hideDeleteButtons setting.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void fetchReviews(Response<ProfileFeed> response) {

    }

    @Override
    public void showUser(Response<User> response) {
        // Results can arrive after the fragment has left the screen; returning early keeps this
        // method from touching views then.
        if (!isVisible()) return;
        loadingLayout.setVisibility(View.GONE);
        if (response.body() != null) {
            // Only response code 200 with a non-null gallery fills the grid. A body with any other
            // code leaves the grid as it was and shows no message.
            if (response.body().getResponseCode() == 200 && response.body().getUsrGlry() != null) {
                noImagesText.setVisibility(View.GONE);
                List<UsrGlry> gallery = response.body().getUsrGlry();
                ArrayList<UsrGlry> glryList=new ArrayList<>();
                if (null == gallery) return;
                for (UsrGlry glry : gallery) {
                    // Only entries whose status equals Verified, ignoring case, are kept. For
                    // example, statuses [Verified, Pending, VERIFIED] give two entries, and an
                    // entry with a null status is skipped.
                    if (glry.glryImgSts != null && glry.glryImgSts.equalsIgnoreCase("Verified")) {
                        // Each kept entry is copied into a new UsrGlry with url, status, id and
                        // path, so the adapter holds its own objects and not the response's.
                        UsrGlry verGlry = new UsrGlry();
                        verGlry.imgurl = glry.imgurl;
                        verGlry.glryImgSts = glry.glryImgSts;
                        verGlry.id = glry.id;
                        verGlry.path = glry.path;
                        glryList.add(verGlry);
                    }
                }
                // The adapter is refreshed once, after filtering. The no-images text ("Tap to
                // add one") stays hidden, since this is another user's gallery.
                adapter.hideVerifiedTick = true;
                adapter.images = glryList;
                adapter.notifyDataSetChanged();

            }
        } else {
            // A null body means the call returned without a parsable result, so only the generic
            // failure message is shown.
            AppUtils.showToast(getActivity(), parentLayout, "Failed to fetch Images");
        }
    }

    @Override
    public void showSuccess(Response<Success> response) {

    }

    @Override
    public void onProviderLoaded(Response<ProviderUser> response) {

    }

    @Override
    public void onProviderError(Throwable t) {

    }

    @Override
    public void onMerchantLoaded(Response<MrchntUser> response) {
        // Works like showUser, but reads mrchntGlry from a MrchntUser. It also filters by the
        // Verified status, ignoring case.
        if (!isVisible()) return;
        loadingLayout.setVisibility(View.GONE);
        // A null response and a response with a null body both end in the same failure message.
        if (response != null ) {
            MrchntUser mrchntUser = response.body();
            if (mrchntUser != null) {
                if (mrchntUser.responseCode == 200 && mrchntUser.mrchntGlry != null) {
                    noImagesText.setVisibility(View.GONE);
                    List<UsrGlry> gallery = response.body().mrchntGlry;
                    ArrayList<UsrGlry> glryList=new ArrayList<>();
                    if (null == gallery) return;
                    for (UsrGlry glry : gallery) {
                        if (glry.glryImgSts != null && glry.glryImgSts.equalsIgnoreCase("Verified")) {
                            UsrGlry verGlry = new UsrGlry();
                            verGlry.glryImgSts = glry.glryImgSts;
                            verGlry.id = glry.id;
                            verGlry.path = glry.path;
                            glryList.add(verGlry);

                        }
                        adapter.hideVerifiedTick = true;
                        adapter.images = glryList;
                        adapter.notifyDataSetChanged();
                    }

                }
            } else {
                AppUtils.showToast(getActivity(), parentLayout, "Failed to fetch Images");
            }
        } else {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to fetch Images");
        }
    }


    @Override
    public void showLoadError(Throwable t) {
        // Maps three common network failures to readable messages. Any other Throwable only hides
        // the overlay and shows nothing.
        loadingLayout.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
            AppUtils.showToast(getActivity(), parentLayout, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(getActivity(), parentLayout, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to connect server ");
        }
    }

    @Override
    public void showDetailResponse(Response<GalleryModel> response) {
        if (!isVisible()) return;
        loadingLayout.setVisibility(View.GONE);

        if (response.body() != null) {
            // On 200 the overlay is shown again and the gallery reloaded, so the screen stays busy
            // until the reload answers. The server message is shown whatever the code is.
            if (response.body().responseCode == 200) {
                if (User.getUser() != null) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    presenter.loadGallery(User.getUser().token, User.getUser().id);
                }
                Toast.makeText(getActivity(), "" + response.body().message, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "" + response.body().message, Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(getActivity(), "something went wrong", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void showCreateResponse(Response<GalleryModel> response) {
        if (!isVisible()) return;
    }

    @Override
    public void showDeleteResponse(Response<GalleryModel> response) {

    }

    @Override
    public void reviewError(Throwable t) {

    }

    @Override
    public void showDetailError(Throwable t) {
        // Only clears the busy state; no message is shown for this failure.
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void showListResponse(Response<GalleryModel> response) {

    }

    @Override
    public void showListError(Throwable t) {

    }

    @Override
    public void showUploadResponse(Response<GalleryModel> response) {

    }

    @Override
    public void showUpdateResponse(Response<GalleryModel> response) {
        if (!isVisible()) return;
        loadingLayout.setVisibility(View.GONE);
        if (response.body() != null) {
            // A non-200 code shows the server's message and stops. On 200 the gallery is reloaded,
            // a success toast is shown, and any images in the body are displayed at once. A 200
            // without images falls through to the failure message at the end.
            if (response.body().responseCode != 200) {
                AppUtils.showToast(getActivity(), parentLayout, response.body().message);
                return;
            }
            loadingLayout.setVisibility(View.VISIBLE);
            presenter.loadGallery(User.getUser().token, User.getUser().id);
            Toast.makeText(getActivity(), "Successfully added", Toast.LENGTH_SHORT).show();
            if (response.body().getUsrGlry() != null) {
                noImagesText.setVisibility(View.GONE);
                // Arrays.asList wraps the returned array as a fixed-size list view, and the
                // adapter uses that list directly.
                adapter.images = Arrays.asList(response.body().getUsrGlry());
                adapter.notifyDataSetChanged();
                return;
            }
        }
        AppUtils.showToast(getActivity(), parentLayout, "Failed to fetch Images");
    }


    @Override
    public void showUploadError(Throwable t) {

    }

    @Override
    public void showNetworkError(Throwable t) {
        loadingLayout.setVisibility(View.GONE);
        // Same mapping as showLoadError. Exceptions other than these three only hide the overlay.
        if (t instanceof UnknownHostException) {
            AppUtils.showToast(getActivity(), parentLayout, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(getActivity(), parentLayout, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to connect server ");
        }
    }

    @Override
    public void showDeleteError(Throwable t) {

    }

    @Override
    public void showImageResponse(Response<GalleryModel> response) {
        // Handles a gallery listing. A 200 response either fills the grid or switches to the empty
        // state. A body with another code shows the server's message, and a null body shows the
        // generic failure.
        if (!isVisible()) return;
        loadingLayout.setVisibility(View.GONE);
        if (response.body() != null) {
            if (response.body().responseCode == 200) {
                // A missing or empty array hides the grid and shows the no-images text instead.
                if (response.body().getUsrGlry() != null && response.body().getUsrGlry().length != 0) {
                    noImagesText.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.images = Arrays.asList(response.body().getUsrGlry());
                    adapter.notifyDataSetChanged();
                } else {
                    noImagesText.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                // The server's own message is shown for any non-200 code.
                AppUtils.showToast(getActivity(), parentLayout, response.body().message);
            }
        } else {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to fetch Images");
        }


    }


    /**
     * Asks for confirmation, then deletes by glry.id from the logged-in user's gallery. With no
     * logged-in user nothing is deleted.
     */
    @Override
    public void onDeleteClick(final UsrGlry glry) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
        alertDialog.setTitle("Alert");
        alertDialog.setMessage("Are you sure you want to delete ?");
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (User.getUser() == null) return;
                loadingLayout.setVisibility(View.VISIBLE);
                // Sends the tapped image's id together with the current user's id and token, and
                // shows the overlay before the call.
                presenter.deleteImage(User.getUser().token, User.getUser().id, glry.id);
            }
        });

        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CommonUtils.showCancelableDialog(alertDialog, false);
    }

    @Override
    public void onImageClick(final UsrGlry glry) {
        // Opens a dialog with a zoomable PhotoView and a GIF loader. The loader is hidden when
        // Picasso reports success or error. With a null path no request is made and the loader
        // stays visible.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custum_view_img_dialog);
        PhotoView photoView = (PhotoView) dialog.findViewById(R.id.imgView);
        final GifImageView loader = dialog.findViewById(R.id.progressDialog);
        loader.setVisibility(View.VISIBLE);
        if (glry.path != null) {
            Picasso imageLoader = Picasso.get();
            RequestCreator request = CommonUtils.fetchFromPath(CommonUtils.startBuilder("https://media-bucket.example/"), glry.path, imageLoader);
            // Both cache policies are turned off, so each time the dialog opens Picasso downloads
            // the image again and does not keep it in memory.
            request.networkPolicy(NetworkPolicy.NO_CACHE);
            request.memoryPolicy(MemoryPolicy.NO_CACHE);
            // fit() scales the image to the PhotoView's measured size, and centerCrop() fills that
            // size, cropping the overflow.
            request.fit();
            request.centerCrop();
            request.into(photoView, new com.squareup.picasso.Callback() {
                @Override
                public void onError(Exception e) {
                    loader.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess() {

                    loader.setVisibility(View.GONE);
                }
            });
        }
        dialog.show();


    }

    @Override
    public void onClick(View view) {

        // The add button and the empty-state text share this path. They only reach it when isEdit
        // was true, because otherwise they have no listener.
        switch (view.getId()) {
            case R.id.btAddMorePhotos:
            case R.id.tvNoImgFound:
                if (User.getUser() == null) {
                    if (isAdded()) {
                        Toast.makeText(getActivity(), "Login/Sing Up to proceed", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // The limit counts what the adapter holds now. With 20 images loaded, a tap shows
                // the limit message and no crop screen opens.
                if (adapter.getItemCount() >= 20) {
                    Toast.makeText(getActivity(), "You can upload only 20 images", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (User.getUser() == null) return;
                // opens the image crop screen, its result comes back in onActivityResult
                CropImage.activity().start(getContext(), this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the crop screen
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                String resultUri = result.getUriFilePath(getActivity(), true);
                String imageUri = String.valueOf(Uri.fromFile(new File(resultUri)));
                loadingLayout.setVisibility(View.VISIBLE);
                presenter.uploadUserGalleryImages(User.getUser().token, imageUri, User.getUser().id);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                // The crop error is read, but only a fixed message is shown to the user.
                Toast.makeText(getActivity(), "Failed to crop image", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
