/*
 * Issues the package requests for one PackageView: creating a package, fetching a cart package's
 * options, and adding or updating a cart package. Each method enqueues a Retrofit call and routes
 * its reply or failure to one pair of view methods, so results arrive asynchronously. The
 * same-named setup method must run first to attach the view and create the ApiProvider, and
 * AddPackageCallback also reads the view through this presenter.
 */
package com.app.nebby_user.category.pkg;

import com.app.nebby_user.category.modal.categoryResponseModal;

import app.network.api.ApiProvider;
import app.network.api.ApiService;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PackagePresenter {
    /**
     * Stays null until the setup method runs, and every request method uses it without a check.
     */
    private ApiProvider nebbyService = null;

    /**
     * This field is package-private, and AddPackageCallback reads it from the same package.
     */
    PackageView offerzoneView;

    /**
     * Calling this again swaps the view but keeps the existing ApiProvider.
     */
    public final void PackagePresenter(PackageView offerzoneView) {
        this.offerzoneView = offerzoneView;
        if (nebbyService == null) {
            nebbyService = new ApiProvider();
        }
    }

    /**
     * Sends createPackage with the item, the same request fetchPackageItem sends, and replies go
     * to packageResponse or packageError.
     */
    public final void fetchPackage(String token, final pkgmodal editItem) {

        ApiService userApi = nebbyService.getUserApi();
        // A null item throws before the call is made.
        Objects.requireNonNull(editItem);
        userApi.createPackage(token, editItem).enqueue(new Callback<pkgResponse>() {
            @Override
            public void onResponse(Call<pkgResponse> call, Response<pkgResponse> response) {
                offerzoneView.packageResponse(response);
            }

            @Override
            public void onFailure(Call<pkgResponse> call, Throwable t) {
                offerzoneView.packageError(t);
            }
        });
    }

    public final void fetchPackage(String token, String pkgId, String cartId, String pkgSnglId) {

        Call<EditPkgModal> call = null;

        Callback<EditPkgModal> callback = null;

        // The id is compared with the text "null", which String.valueOf produces for a missing id.
        // With "null", the cart's options are fetched by package alone, while an id such as "7" is
        // passed on as a fourth argument. A real null id throws here.
        if (pkgSnglId.equals("null")) {

            call = nebbyService.getUserApi().fetchPackageOptionsByCart(token, pkgId, cartId);
            callback = new Callback<EditPkgModal>() {
                @Override
                public void onResponse(Call<EditPkgModal> call, Response<EditPkgModal> response) {
                    offerzoneView.editPackageOptionsResponse(response);
                }

                @Override
                public void onFailure(Call<EditPkgModal> call, Throwable t) {
                    offerzoneView.editPackageOptionsError(t);
                }
            };


        } else {

            call = nebbyService.getUserApi().fetchPackageOptions(token, pkgId, cartId, pkgSnglId);
            callback = new Callback<EditPkgModal>() {
                @Override
                public void onResponse(Call<EditPkgModal> call, Response<EditPkgModal> response) {
                    offerzoneView.editPackageOptionsResponse(response);
                }

                @Override
                public void onFailure(Call<EditPkgModal> call, Throwable t) {
                    offerzoneView.editPackageOptionsError(t);
                }
            };

        }

        // Both branches report through editPackageOptionsResponse and editPackageOptionsError;
        // only the endpoint differs.
        call.enqueue(callback);


    }


    public final void fetchPackageItem(String token, pkgmodal editItem) {

        ApiService userApi = nebbyService.getUserApi();
        Objects.requireNonNull(editItem);
        userApi.createPackage(token, editItem).enqueue(new Callback<pkgResponse>() {
            @Override
            public void onResponse(Call<pkgResponse> call, Response<pkgResponse> response) {
                offerzoneView.packageResponse(response);
            }

            @Override
            public void onFailure(Call<pkgResponse> call, Throwable t) {
                offerzoneView.packageError(t);
            }
        });
    }

    /**
     * Adds a package to the cart, and the reply shares addPackageResponse and addPackageError with
     * updateEditPackage, so the view handles both alike.
     */
    public final void addEditPackage(String token, EditPkgModalRequest addPkg) {

        nebbyService.getUserApi().addCartPackage(token, addPkg).enqueue(new Callback<categoryResponseModal>() {
            @Override
            public void onResponse(Call<categoryResponseModal> call, Response<categoryResponseModal> response) {
                offerzoneView.addPackageResponse(response);
            }

            @Override
            public void onFailure(Call<categoryResponseModal> call, Throwable t) {
                offerzoneView.addPackageError(t);
            }
        });
    }


    /**
     * Same flow as addEditPackage, but through updateCartPackage.
     */
    public final void updateEditPackage(String token, EditPkgModalRequest addPkg) {

        nebbyService.getUserApi().updateCartPackage(token, addPkg).enqueue(new Callback<categoryResponseModal>() {
            @Override
            public void onResponse(Call<categoryResponseModal> call, Response<categoryResponseModal> response) {
                offerzoneView.addPackageResponse(response);
            }

            @Override
            public void onFailure(Call<categoryResponseModal> call, Throwable t) {
                offerzoneView.addPackageError(t);
            }
        });
    }
}
