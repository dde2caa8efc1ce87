/*
 * Callbacks the category screen implements for the presenter. Each request has an error method
 * that takes the Retrofit failure and a response method that takes the raw Response, which may
 * carry an HTTP error status.
 */
package com.app.nebby_user.category;

import com.app.nebby_user.category.modal.categoryResponseModal;
import com.app.nebby_user.category.modal.removeCategory;
import com.app.nebby_user.category.pkg.RemovePkgModalResponse;

import retrofit2.Response;

public interface CategoryView {

    void categoryChildError(Throwable t);

    void categoryChildResponse(Response<CategoryModalNew> response);

    void ctgryLastLevelError(Throwable t);

    void ctgryLastLevelResponse(Response<CategoryModalNew> response);

    void ctgryThridError(Throwable t);

    void ctgryThridResponse(Response<CategoryModalNew> response);

    void addCategoryError(Throwable t);

    void addCategoryResponse(Response<categoryResponseModal> response);

    void removeCategoryError(Throwable t);

    void removeCategoryResponse(Response<removeCategory> response);

    void removePackageError(Throwable t);

    /**
     * pkgImgUrl is the value given to CategoryPresnterNew.removePackage, passed back unchanged.
     */
    void removePackageResponse(Response<RemovePkgModalResponse> response, String pkgImgUrl);

}
