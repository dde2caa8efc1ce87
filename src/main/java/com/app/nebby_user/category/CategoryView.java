package com.app.nebby_user.category;

import com.app.nebby_user.category.modal.categoryResponseModal;
import com.app.nebby_user.category.modal.removeCategory;
import com.app.nebby_user.category.pkg.RemovePkgModalResponse;

import u.x;

/**
 * Receives presenter results, one error/response pair per request. Implementers must keep the
 * ctgryThrid spelling.
 */
public interface CategoryView {

    void categoryChildError(Throwable t);

    void categoryChildResponse(x<CategoryModalNew> response);

    void ctgryLastLevelError(Throwable t);

    void ctgryLastLevelResponse(x<CategoryModalNew> response);

    void ctgryThridError(Throwable t);

    void ctgryThridResponse(x<CategoryModalNew> response);

    void addCategoryError(Throwable t);

    void addCategoryResponse(x<categoryResponseModal> response);

    void removeCategoryError(Throwable t);

    void removeCategoryResponse(x<removeCategory> response);

    void removePackageError(Throwable t);

    void removePackageResponse(x<RemovePkgModalResponse> response, String pkgImgUrl);

}
