/*
 * Sends the package-options request for the bottom sheet and forwards the Retrofit reply or
 * failure to the attached view. The same-named method must be called first, because it stores the
 * view and creates the ApiProvider that fetchPackageOptions uses.
 */
package com.app.nebby_user.category.pkg;

import app.network.api.ApiProvider;
import app.network.api.ApiService;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PackageBottomsheetPresenter {
    private ApiProvider nebbyService = null;

    private PackageBottomSheetView offerzoneView;

    public final void PackageBottomsheetPresenter(PackageBottomSheetView offerzoneView) {
        this.offerzoneView = offerzoneView;
        if (nebbyService == null) {
            nebbyService = new ApiProvider();
        }
    }

    public final void fetchPackageOptions(String token, EditPkgOptionsModalRequest request) {

        ApiService userApi = nebbyService.getUserApi();
        // A null request throws here, before anything is queued.
        Objects.requireNonNull(request);
        userApi.editPackageOptions(token, request).enqueue(new Callback<EditPkgOptionsResponse>() {
            @Override
            public void onResponse(Call<EditPkgOptionsResponse> call, Response<EditPkgOptionsResponse> response) {
                // On Android, Retrofit runs these callbacks on the main thread, so the view can
                // update its widgets directly.
                offerzoneView.packageResponse(response);
            }

            @Override
            public void onFailure(Call<EditPkgOptionsResponse> call, Throwable t) {
                offerzoneView.packageError(t);
            }
        });
    }
}
