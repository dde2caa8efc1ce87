/*
 * Passes the reply of a package option-list request to the presenter's view. Failures go to
 * removePackageError, and any HTTP reply goes to removePackageResponse together with the image URL
 * that the caller supplied.
 */
package com.app.nebby_user.category;

import com.app.nebby_user.category.pkg.RemovePkgModalResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SummaryPackageRemoveCallback implements Callback<RemovePkgModalResponse> {
    public final SummaryPresenter presenter;
    /**
     * The URL is never sent to the server; it rides along in this object so that
     * removePackageResponse receives it when the reply arrives.
     */
    public final String pkgImgUrl;

    public SummaryPackageRemoveCallback(SummaryPresenter summaryPresenter, String str) {
        this.presenter = summaryPresenter;
        this.pkgImgUrl = str;
    }

    @Override
    public void onFailure(Call<RemovePkgModalResponse> call, Throwable t) {
        this.presenter.summaryView.removePackageError(t);
    }

    @Override
    public void onResponse(Call<RemovePkgModalResponse> call, Response<RemovePkgModalResponse> response) {
        this.presenter.summaryView.removePackageResponse(response, this.pkgImgUrl);
    }
}
