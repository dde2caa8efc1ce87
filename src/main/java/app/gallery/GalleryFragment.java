/*
 * Shows a two-column grid of gallery award images and, when opened for editing, lets the signed-in
 * user crop and upload new images and delete existing ones. onCreateView reads the hosting
 * activity's intent extras to choose one load: another user's gallery through
 * ProfilePresenter.loadUser, a merchant's through MerchantPresenter, or the signed-in user's own
 * award list through the presenter's api. The presenter is attached with this fragment as its
 * view, and the merchant loader is built with it as callback. The reply handlers below hide the
 * loading overlay and replace the adapter's image list as a whole rather than merging into it.
 */
package app.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.GalleryAdapter;
import app.ui.adapter.GalleryStatusAdapter;
import app.network.callbacks.MerchantPresenter;
import app.network.api.ApiProvider;
import app.api.callback.ProviderCallback;
import app.profile.ui.GalleryDeleteCallback;
import app.profile.ui.GalleryImageCallback;
import app.profile.ui.GalleryListCallback;
import app.profile.ui.ProfilePresenter;
import app.profile.ui.ProfileView;
import app.cart.AppUtils;
import app.support.util.CommonUtils;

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
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

import retrofit2.Response;
import androidx.appcompat.app.AlertDialog;
import com.canhub.cropper.CropImage;
import okhttp3.RequestBody;

/**
 * A simple {@link Fragment} subclass.
 */

public class GalleryFragment extends Fragment implements   View.OnClickListener, ProfileView, ProviderCallback
        , GalleryStatusAdapter.GalleryActionListener, GalleryAdapter.GalleryActionListener {


    /**
     * Attached to this fragment as its view in onCreateView; its api field is also used directly
     * for the list, upload, refetch and delete requests.
     */
    public ProfilePresenter presenter;
    /**
     * Built in onCreateView only when the activity has an intent; every successful reply replaces
     * its images list and calls notifyDataSetChanged.
     */
    public GalleryStatusAdapter adapter;

    public RelativeLayout parentLayout;
    /**
     * Read from the "sekrId" extra; when set and providerId is absent it is the id passed to
     * loadUser.
     */
    public String secretId;
    public RecyclerView recyclerView;
    public FloatingActionButton addPhotosButton;
    public RelativeLayout loadingLayout;
    public TextView noImagesText;
    /**
     * Built with this fragment as its ProviderCallback, so the merchant fetch started in
     * onCreateView reports to the callback methods of this class.
     */
    public MerchantPresenter merchantGalleryLoader;
    public String merchantId;
    public String providerId;

    public GalleryFragment() {

    }

    /**
     * Inflates the layout, wires or clears the add-photo listeners from the isEdit argument, then
     * chooses which gallery to load from the activity's intent extras.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.frag_gallery, container, false);
        loadingLayout = (RelativeLayout) v.findViewById(R.id.layoutLoading);
        addPhotosButton = (FloatingActionButton) v.findViewById(R.id.btAddMorePhotos);
        ImageView tvGalleryName = v.findViewById(R.id.ivGallery);
        parentLayout = (RelativeLayout) v.findViewById(R.id.parentLayout);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        noImagesText = v.findViewById(R.id.tvNoImgFound);

        presenter = new ProfilePresenter();
        presenter.attachView(this);

        merchantGalleryLoader = new MerchantPresenter(this);


        // Only in edit mode do the add button and the empty-state text start the crop flow;
        // otherwise their listeners are cleared, so tapping them does nothing.
        if (getArguments().getBoolean("isEdit")) {
            addPhotosButton.setOnClickListener(this);
            noImagesText.setOnClickListener(this);
        } else {
            addPhotosButton.setOnClickListener(null);
            noImagesText.setOnClickListener(null);
        }

        Intent caller = getActivity().getIntent();
        if(caller != null) {


            caller.getStringExtra("fromProvider");
            this.providerId = caller.getStringExtra("providerId");
            secretId = caller.getStringExtra("sekrId");
            merchantId = caller.getStringExtra("mrchntId");

            // The adapter receives this fragment as its action listener, so delete and image taps
            // come back to onDeleteClick and onImageClick.
            adapter = new GalleryStatusAdapter(getActivity(), this);

            recyclerView.setHasFixedSize(false);
            recyclerView.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            // Extras decide the branch: providerId alone or secretId alone loads that user,
            // merchantId alone loads the merchant, and anything else, including no extras or both
            // providerId and secretId, loads the signed-in user's own list.
            if (this.providerId != null && secretId == null) {
                // The branches that view someone else's gallery set hideDeleteButtons to false and
                // hide the add button; only the own-gallery branch sets it to true.
                adapter.hideDeleteButtons = false;
                addPhotosButton.setVisibility(View.GONE);


                // Without a signed-in user no request is made, so the grid stays empty and the
                // loading overlay stays hidden.
                if (User.getUser() != null) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    presenter.loadUser(User.getUser().token, this.providerId);
                }
            } else if (secretId != null && this.providerId == null) {
                adapter.hideDeleteButtons = false;
                addPhotosButton.setVisibility(View.GONE);

                if (User.getUser() != null) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    presenter.loadUser(User.getUser().token, secretId);
                }
            } else if (this.providerId == null && secretId == null && merchantId != null) {
                adapter.hideDeleteButtons = false;
                addPhotosButton.setVisibility(View.GONE);
                // The merchant branch needs a signed-in user; without one it shows a toast and
                // returns the view before the overlay is shown.
                if (User.getUser() == null) {
                    if (isAdded())
                        Toast.makeText(getActivity(), "Login/Sing Up to proceed", Toast.LENGTH_SHORT).show();
                    return v;
                }
                loadingLayout.setVisibility(View.VISIBLE);
                merchantGalleryLoader.fetchMerchant(User.getUser().token, merchantId);
            } else {
                // The add button keeps its layout visibility here, so in edit mode the user can
                // add to their own gallery.
                adapter.hideDeleteButtons = true;
                if (User.getUser() != null) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    String token = User.getUser().token;
                    String id = User.getUser().id;
                    ApiProvider apiProvider = presenter.api;
                    // The reply goes to GalleryListCallback, which holds the presenter rather than
                    // this fragment.
                    apiProvider.getApi().getGalleryAwardList(token, id).enqueue(new GalleryListCallback(presenter));
                }
            }

        }



        return v;
    }

    @Override
    public void showUser(Response<User> users) {
        // A reply that arrives while the fragment is not visible is dropped, and the loading
        // overlay is left as it was.
        if(!isVisible())
            return;
        loadingLayout.setVisibility(View.GONE);
        // A body with a code other than 200, or with no award list, only hides the overlay and
        // shows nothing else.
        if(users.body() != null) {
            if(users.body().getResponseCode() == 200) {
                if (users.body().getUsrAwrd() != null) {
                    // Only images whose status equals "Verified", ignoring case, are copied with
                    // their url, status, id and path. For statuses [Verified, Pending, verified]
                    // the grid ends with two images; an empty list never enters the loop, so the
                    // adapter keeps its old images.
                    List<UsrGlry> images = users.body().getUsrAwrd();
                    List<UsrGlry> newImgs = new ArrayList<UsrGlry>();
                    for (UsrGlry imgs : images) {
                        if (imgs.glryImgSts.equalsIgnoreCase("Verified")) {
                            UsrGlry usrGlry = new UsrGlry();
                            usrGlry.imgurl = imgs.imgurl;
                            usrGlry.glryImgSts = imgs.glryImgSts;
                            usrGlry.id = imgs.id;
                            usrGlry.path = imgs.path;
                            newImgs.add(usrGlry);
                        }

                        adapter.hideVerifiedTick = true;
                        adapter.images = newImgs;
                        adapter.notifyDataSetChanged();
                    }
                }
            }

        } else
            AppUtils.showToast(getActivity(), parentLayout, "Failed to fetch Images");
    }

    @Override
    public void showImageResponse(Response<GalleryModel> response) {
        if(!isVisible())
            return;
        loadingLayout.setVisibility(View.GONE);
        if(response.body() != null) {
            if (response.body().responseCode == 200) {

                if (response.body().getUsrGlry() != null) {
                    // Arrays.asList wraps the returned array as a fixed-size list backed by it.
                    adapter.images = Arrays.asList(response.body().getUsrGlry());

                    adapter.notifyDataSetChanged();
                } else {
                    AppUtils.showToast(getActivity(), parentLayout, "Failed to fetch Images");
                }
            } else
                AppUtils.showToast(getActivity(), parentLayout, response.body().message);
        } else
            AppUtils.showToast(getActivity(), parentLayout, "Failed to fetch Images");
    }

    /**
     * On a 200 reply the empty-state text is hidden and the grid is replaced with the award array
     * from the reply.
     */
    @Override
    public void showDeleteResponse(Response<GalleryModel> response) {
        if(!isVisible())
            return;
        loadingLayout.setVisibility(View.GONE);
        if(response.body() != null) {
            if (response.body().responseCode == 200) {
                noImagesText.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "Successfully added", Toast.LENGTH_SHORT).show();
                if (response.body().getUsrAwrd() != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.images = Arrays.asList(response.body().getUsrAwrd());
                    adapter.notifyDataSetChanged();
                } else {
                    AppUtils.showToast(getActivity(), parentLayout, "Failed to fetch Images");
                }
            } else
                AppUtils.showToast(getActivity(), parentLayout, response.body().message);
        } else
            AppUtils.showToast(getActivity(), parentLayout, "Failed to fetch Images");

    }

    /**
     * Upload and delete failures share showLoadError's message mapping.
     */
    @Override
    public void showUploadError(Throwable t) {
        showLoadError(t);
    }

    @Override
    public void showDeleteError(Throwable t) {
        showLoadError(t);
    }

    /**
     * Only the visibility check runs; a create reply changes nothing on screen.
     */
    @Override
    public void showCreateResponse(Response<GalleryModel> response) {
        if(!isVisible())
            return;

    }

	@Override
    public void showUploadResponse(Response<GalleryModel> response) {
        if(!isVisible())
            return;
        loadingLayout.setVisibility(View.GONE);
        if(response.body() != null) {
            if (response.body().responseCode == 200) {
                // A missing or empty array shows the empty-state text and leaves the grid's
                // previous images in place.
                if (response.body().getUsrAwrd() != null && response.body().getUsrAwrd().length != 0) {
                    noImagesText.setVisibility(View.GONE);
                    adapter.images = Arrays.asList(response.body().getUsrAwrd());
                    adapter.notifyDataSetChanged();
                }else{
                    noImagesText.setVisibility(View.VISIBLE);
                }
            } else
                AppUtils.showToast(getActivity(), parentLayout, response.body().message);
        } else
            AppUtils.showToast(getActivity(), parentLayout, "Failed to fetch Images");

    }

    @Override
    public void showUpdateResponse(Response<GalleryModel> response) {

    }

    @Override
    public void showDetailResponse(Response<GalleryModel> response) {

    }


    /**
     * Always hides the overlay; a toast appears only for the three network exception types, and
     * any other Throwable fails silently.
     */
    @Override
    public void showDetailError(Throwable t) {
        loadingLayout.setVisibility(View.GONE);

        if( t instanceof UnknownHostException)
            AppUtils.showToast(getActivity(),parentLayout,"No Internet Connection");
        else if(t instanceof SocketTimeoutException)
            AppUtils.showToast(getActivity(),parentLayout,"Server is not responding. Please try again");
        else if (t instanceof ConnectException)
            AppUtils.showToast(getActivity(),parentLayout,"Failed to connect server ");
    }

    @Override
    public void showLoadError(Throwable t) {
        loadingLayout.setVisibility(View.GONE);

        // Same exception-to-message mapping as showDetailError.
        if( t instanceof UnknownHostException)
            AppUtils.showToast(getActivity(),parentLayout,"No Internet Connection");
        else if(t instanceof SocketTimeoutException)
            AppUtils.showToast(getActivity(),parentLayout,"Server is not responding. Please try again");
        else if (t instanceof ConnectException)
            AppUtils.showToast(getActivity(),parentLayout,"Failed to connect server ");
    }



    @Override
    public void showListResponse(Response<GalleryModel> response) {
        if(!isVisible())
            return;
        loadingLayout.setVisibility(View.GONE);
        if(response.body() != null) {
            if (response.body().responseCode == 200) {
                // On success, the loader is shown again and the full award list is refetched. The
                // refetch result arrives through GalleryImageCallback (showUploadResponse).
                loadingLayout.setVisibility(View.VISIBLE);
                // User.getUser() is read without a null check, so this path expects a signed-in
                // user.
                String token = User.getUser().token;
                String id = User.getUser().id;
                ApiProvider apiProvider = presenter.api;
                apiProvider.getApi().getGalleryAwardList(token, id).enqueue(new GalleryImageCallback(presenter));
                // The "" + prefix turns a null message into the text "null" instead of passing
                // null to makeText.
                Toast.makeText(getActivity(), "" + response.body().message, Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(getActivity(), "" + response.body().message, Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(getActivity(), "something went wrong", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showListError(Throwable t) {
        // Same mapping as showDetailError, here for list request failures.
        loadingLayout.setVisibility(View.GONE);

        if( t instanceof UnknownHostException)
            AppUtils.showToast(getActivity(),parentLayout,"No Internet Connection");
        else if(t instanceof SocketTimeoutException)
            AppUtils.showToast(getActivity(),parentLayout,"Server is not responding. Please try again");
        else if (t instanceof ConnectException)
            AppUtils.showToast(getActivity(),parentLayout,"Failed to connect server ");
    }

    @Override
    public void fetchReviews(Response<ProfileFeed> response) {

    }

    @Override
    public void reviewError(Throwable t) {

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

    /**
     * Mirrors showUser for a merchant: only images with "Verified" status are kept, and the
     * verified tick is hidden. A null response or body shows the failure toast, while a non-200
     * code or a missing award list shows nothing.
     */
    @Override
    public void onMerchantLoaded(Response<MrchntUser> merchantUserResponse) {
        if(!isVisible())
            return;
        loadingLayout.setVisibility(View.GONE);
        if (merchantUserResponse != null && merchantUserResponse.body() != null) {
            if (merchantUserResponse.body().responseCode == 200 && merchantUserResponse.body().mrchntAwrd != null) {
                List<UsrGlry> images = merchantUserResponse.body().mrchntAwrd;

                ArrayList<UsrGlry> newAwareness = new ArrayList<UsrGlry>();
                for (UsrGlry imgs : images) {
                    if (imgs.glryImgSts.equalsIgnoreCase("Verified")) {
                        UsrGlry usrGlry = new UsrGlry();
                        usrGlry.imgurl = imgs.imgurl;
                        usrGlry.glryImgSts = imgs.glryImgSts;
                        usrGlry.id = imgs.id;
                        usrGlry.path = imgs.path;
                        newAwareness.add(usrGlry);
                    }

                    adapter.hideVerifiedTick = true;
                    adapter.images = newAwareness;
                    adapter.notifyDataSetChanged();

                }
            }
        }
        else {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to fetch Images");
        }
    }

    @Override
    public void showNetworkError(Throwable t) {
        // Same mapping as showDetailError, for failures reported by the merchant loader.
        loadingLayout.setVisibility(View.GONE);

        if( t instanceof UnknownHostException)
            AppUtils.showToast(getActivity(),parentLayout,"No Internet Connection");
        else if(t instanceof SocketTimeoutException)
            AppUtils.showToast(getActivity(),parentLayout,"Server is not responding. Please try again");
        else if (t instanceof ConnectException)
            AppUtils.showToast(getActivity(),parentLayout,"Failed to connect server ");
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btAddMorePhotos:
            case R.id.tvNoImgFound:
                // The limit counts what the adapter currently holds: with 20 images a toast blocks
                // the upload, and with 19 the cropper opens.
                if (adapter.getItemCount() >= 20) {
                    Toast.makeText(getActivity(), "You can upload only 20 images", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (User.getUser() == null)
                        return;
                    else {
                        // Starting the cropper with this fragment as target sends its result to
                        // onActivityResult below and not to the activity.
                        CropImage.activity().start(getContext(),this);
                    }
                }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handle the result of the crop activity
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                String imgPath = result.getUriFilePath(getActivity(), true);

                // The cropped path becomes a file URI string and is parsed back, so uri.getPath()
                // gives the file path again for the File below.
                String imgUri = String.valueOf(Uri.fromFile(new File(imgPath)));

                loadingLayout.setVisibility(View.VISIBLE);
                String token = User.getUser().token;
                String id = User.getUser().id;
                Uri uri = Uri.parse(imgUri);
                File file = new File(uri.getPath());
                RequestBody fileBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                // The server receives the image under the form field "awrdImgs" with the file's
                // own name.
                MultipartBody.Part imagePart = MultipartBody.Part.createFormData("awrdImgs", file.getName(), fileBody);
                // The id is sent as a "query" part; OkHttp encodes it as UTF-8 and declares
                // "query; charset=utf-8".
                RequestBody idBody = RequestBody.create(id, MediaType.parse("query"));
                ApiProvider apiProvider = presenter.api;
                apiProvider.getApi().uploadGalleryAward(token, idBody, imagePart).enqueue(new GalleryImageCallback(presenter));
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(getActivity(), "Failed to crop image", Toast.LENGTH_SHORT).show();
            }
        }

    }
    @Override
    public void onDeleteClick(UsrGlry usrGlry) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(),R.style.CustomDialogTheme);
        alertDialog.setTitle("Alert");
        alertDialog.setMessage("Are you sure you want to delete ?");
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                loadingLayout.setVisibility(View.VISIBLE);
                String token = User.getUser().token;
                String id = User.getUser().id;
                ApiProvider apiProvider = presenter.api;
                apiProvider.getApi().removeGalleryAward(token, id, usrGlry.id).enqueue(new GalleryDeleteCallback(presenter));
            }
        });
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CommonUtils.showCancelableDialog(alertDialog,false);
    }

    @Override
    public void onImageClick(UsrGlry img) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custum_view_img_dialog);

        PhotoView imageView = (PhotoView) dialog.findViewById(R.id.imgView);
        final GifImageView progress = (GifImageView) dialog.findViewById(R.id.progressDialog);
        progress.setVisibility(View.VISIBLE);

        if (img.path != null) {
            Picasso loader = Picasso.get();
            RequestCreator request = CommonUtils.fetchFromPath(CommonUtils.startBuilder("https://storage.example/"), img.path, loader);
            // Both the network and memory caches are skipped, so the image is downloaded again
            // every time it is opened.
            request.networkPolicy(NetworkPolicy.NO_CACHE);
            request.memoryPolicy(MemoryPolicy.NO_CACHE);
            // fit() waits until the PhotoView has been measured and then resizes the image to it;
            // centerCrop fills that size.
            request.fit();
            request.centerCrop();
            request.into(imageView, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    progress.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    progress.setVisibility(View.GONE);
                }
            });
        }
        dialog.show();
    }
}
