/*
 * Presenter for the profile screen that issues user and gallery requests through ApiProvider's
 * user API and hands each result to an attached ProfileView. attachView must run first, because
 * every request method checks the provider with requireNonNull. Calls are enqueued asynchronously.
 * Their callbacks, whether inline or the separate Gallery callback classes, read the view field
 * when they fire, so reattaching a view redirects replies that are still in flight. The upload
 * methods build a multipart body from a local file path through imagePart.
 */
package app.profile.ui;

import com.app.nebby_user.modal.GalleryModel;
import com.app.nebby_user.modal.User;

import app.network.api.ApiProvider;

import android.net.Uri;

import java.io.File;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfilePresenter {
    /**
     * Created lazily by attachView and kept across later attaches.
     */
    public ApiProvider api;
    /**
     * Read by every callback at completion time; callbacks that require it non-null throw if it is
     * null then.
     */
    public ProfileView view;

    public final void attachView(ProfileView profileView) {
        view = profileView;
        // Reuses an existing provider, so attaching a second view does not create a new one.
        if (api == null) {
            api = new ApiProvider();
        }
    }

    /**
     * Gallery list replies go to showImageResponse, and failures go to showLoadError, the same
     * error hook that loadUser uses.
     */
    public final void loadGallery(String token, String id) {
        ApiProvider apiProvider = api;
        // Throws NullPointerException if attachView has not run yet.
        Objects.requireNonNull(apiProvider);
        apiProvider
                .getUserApi()
                .getGalleryList(token, id)
                .enqueue(
                        new Callback<GalleryModel>() {
                            @Override
                            public void onFailure(Call<GalleryModel> call, Throwable t) {
                                ProfileView view = ProfilePresenter.this.view;
                                Objects.requireNonNull(view);
                                view.showLoadError(t);
                            }

                            @Override
                            public void onResponse(Call<GalleryModel> call, Response<GalleryModel> response) {
                                ProfileView view = ProfilePresenter.this.view;
                                Objects.requireNonNull(view);
                                view.showImageResponse(response);
                            }
                        });
    }

    /**
     * The raw Response is handed to showUser, so the view must check the status and body itself.
     */
    public final void loadUser(String token, String userId) {
        ApiProvider apiProvider = api;
        Objects.requireNonNull(apiProvider);
        apiProvider
                .getUserApi()
                .getUser(token, userId)
                .enqueue(
                        new Callback<User>() {
                            @Override
                            public void onFailure(Call<User> call, Throwable t) {
                                ProfileView view = ProfilePresenter.this.view;
                                Objects.requireNonNull(view);
                                view.showLoadError(t);
                            }

                            @Override
                            public void onResponse(Call<User> call, Response<User> response) {
                                ProfileView view = ProfilePresenter.this.view;
                                Objects.requireNonNull(view);
                                view.showUser(response);
                            }
                        });
    }

    /**
     * Removes one gallery image; the result goes to showDetailResponse or showDetailError.
     */
    public final void deleteImage(String token, String userId, String imgId) {
        ApiProvider apiProvider = api;
        Objects.requireNonNull(apiProvider);
        apiProvider.getUserApi().removeGalleryImage(token, userId, imgId).enqueue(new GalleryDetailCallback(this));
    }

    /**
     * Uploads the gallery banner from a local file Uri; the result goes to showCreateResponse.
     */
    public final void updateImage(String token, String imageUri, String userId) {
        ApiProvider apiProvider = api;
        Objects.requireNonNull(apiProvider);
        // userId is sent as a plain request-body part, and the image file is sent under the
        // glryBnr form field.
        apiProvider.getUserApi().uploadGalleryBanner(token, RequestBody.create(userId, MediaType.parse("query")), imagePart("glryBnr", imageUri))
                .enqueue(new GalleryCreateCallback(this));
    }

    /**
     * Adds one image to the user's gallery from a local file Uri; the result goes to
     * showUpdateResponse.
     */
    public final void uploadUserGalleryImages(String token, String imageUri, String userId) {
        ApiProvider apiProvider = api;
        Objects.requireNonNull(apiProvider);
        // Same request shape as updateImage, but with the glryImgs field and the gallery-image
        // endpoint.
        apiProvider.getUserApi().uploadGalleryImage(token, RequestBody.create(userId, MediaType.parse("query")), imagePart("glryImgs", imageUri))
                .enqueue(new GalleryUpdateCallback(this));
    }

    private static MultipartBody.Part imagePart(String name, String imageUri) {
        File file = new File(Uri.parse(imageUri).getPath());
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        // The part carries the given field name and uses the file's own name as the upload
        // filename.
        return MultipartBody.Part.createFormData(name, file.getName(), fileBody);
    }
}
