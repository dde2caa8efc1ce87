/*
 * Callback surface a profile screen implements to receive results from ProfilePresenter and from
 * its Gallery, Reviews and Success callbacks. Each method receives either the raw Retrofit
 * Response, whose status and body the implementer must check, or the Throwable from a failed call.
 */
package app.profile.ui;

import com.app.nebby_user.drawer.profile.ProfileFeed;
import com.app.nebby_user.modal.GalleryModel;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;

import retrofit2.Response;

public interface ProfileView {
    void fetchReviews(Response<ProfileFeed> response);

    void reviewError(Throwable t);

    void showCreateResponse(Response<GalleryModel> response);

    void showDeleteError(Throwable t);

    void showDeleteResponse(Response<GalleryModel> response);

    void showDetailError(Throwable t);

    void showDetailResponse(Response<GalleryModel> response);

    void showImageResponse(Response<GalleryModel> response);

    void showListError(Throwable t);

    void showListResponse(Response<GalleryModel> response);

    void showLoadError(Throwable t);

    /**
     * Shared by the banner-create, gallery-update and Success failure paths.
     */
    void showNetworkError(Throwable t);

    void showSuccess(Response<Success> response);

    void showUpdateResponse(Response<GalleryModel> response);

    void showUploadError(Throwable t);

    void showUploadResponse(Response<GalleryModel> response);

    void showUser(Response<User> response);
}
