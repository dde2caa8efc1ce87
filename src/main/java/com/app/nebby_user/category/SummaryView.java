/*
 * Callbacks that the summary screen implements to receive SummaryPresenter's results. Each request
 * has a pair: an Error method for transport failures and a Response method for any HTTP reply.
 */
package com.app.nebby_user.category;

import com.app.nebby_user.category.modal.categoryResponseModal;
import com.app.nebby_user.category.modal.removeCategory;
import com.app.nebby_user.category.pkg.RemovePkgModalResponse;

import retrofit2.Response;

public interface SummaryView {
    void summaryError(Throwable t);

    void summaryResponse(Response<SummaryResponse> response);

    void addCategoryError(Throwable t);

    /**
     * Both category adds and package adds report here, with the position stored in their callback.
     */
    void addCategoryResponse(Response<categoryResponseModal> response, int position );

    void removePackageError(Throwable t);

    /**
     * pkgImgUrl is the value given to SummaryPresenter.removePackage, echoed back.
     */
    void removePackageResponse(Response<RemovePkgModalResponse> response, String pkgImgUrl);

    void removeCategoryError(Throwable t);

    void removeCategoryResponse(Response<removeCategory> response);

}
