/*
 * Sends the removal of a single option to the user API and forwards the outcome to a
 * RemovePackageView. PackagePresenter must run first, because it stores the view and creates the
 * ApiProvider that removeSinglePkg uses.
 */
package com.app.nebby_user.category.pkg;

import app.network.api.ApiProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PackageRemovePresenter {

    private ApiProvider nebbyService;
    private RemovePackageView offerzoneView;

    public final void PackagePresenter(RemovePackageView view) {
        this.offerzoneView = view;
        if (nebbyService == null) {
            nebbyService = new ApiProvider();
        }

    }

    public final void removeSinglePkg(String token, RemovePkgModalRequest pkgRequest) {
        ApiProvider service = this.nebbyService;
        // The call runs asynchronously. On Android, Retrofit delivers both callbacks on the main
        // thread, so the view can update its widgets directly.
        service.getUserApi().removeSinglePackage(token, pkgRequest).enqueue(new Callback<RemovePkgModalResponse>() {
            @Override
            public void onFailure(Call<RemovePkgModalResponse> call, Throwable t) {
                RemovePackageView view = offerzoneView;
                view.RemovePkgResponseError(t);
            }

            @Override
            public void onResponse(Call<RemovePkgModalResponse> call, Response<RemovePkgModalResponse> response) {
                RemovePackageView view = offerzoneView;
                view.RemovePkgResponse(response);
            }
        });
    }
}
