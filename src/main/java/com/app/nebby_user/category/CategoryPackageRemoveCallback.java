/*
 * Retrofit callback for a cart package-list request. It hands the view the failure, or the
 * response together with the image URL captured when the request was made.
 */
package com.app.nebby_user.category;

import com.app.nebby_user.category.pkg.RemovePkgModalResponse;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CategoryPackageRemoveCallback implements Callback<RemovePkgModalResponse>  {

    public final CategoryPresnterNew presenter;
    /**
     * Never sent with the request; it is only passed through unchanged to removePackageResponse.
     */
    public final String pkgImgUrl;

    @Override
    public void onFailure(Call<RemovePkgModalResponse> call, Throwable t) {
        presenter.categoryView.removePackageError(t);
    }

    @Override
    public void onResponse(Call<RemovePkgModalResponse> call, Response<RemovePkgModalResponse> response) {
        presenter.categoryView.removePackageResponse(response, pkgImgUrl);
    }

    public CategoryPackageRemoveCallback(CategoryPresnterNew presenter, String pkgImgUrl) {
        super();
        this.presenter = presenter;
        this.pkgImgUrl = pkgImgUrl;
    }

}
