package com.app.nebby_user.category;

import com.app.nebby_user.category.pkg.RemovePkgModalResponse;

import o.r.b.e;

import u.b;
import u.d_2;
import u.x;

/**
 * Carries pkgImgUrl from the request so the view gets it along with the response. The failure path
 * does not pass it on.
 */
public final class CategoryPresnterNew$removePackage$1 implements d_2<RemovePkgModalResponse>  {

    public final CategoryPresnterNew presenter;
    public final String pkgImgUrl;

    @Override
    public void onFailure(b<RemovePkgModalResponse> call, Throwable t) {
        e.f(call, "call");
        e.f(t, "t");
        presenter.categoryView.removePackageError(t);
    }

    @Override
    public void onResponse(b<RemovePkgModalResponse> call, x<RemovePkgModalResponse> response) {
        e.f(call, "call");
        e.f(response, "response");
        presenter.categoryView.removePackageResponse(response, pkgImgUrl);
    }

    public CategoryPresnterNew$removePackage$1(CategoryPresnterNew presenter, String pkgImgUrl) {
        super();
        this.presenter = presenter;
        this.pkgImgUrl = pkgImgUrl;
    }

}
