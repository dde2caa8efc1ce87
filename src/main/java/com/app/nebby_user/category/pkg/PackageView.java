/*
 * Callbacks that a package screen receives from its presenter. Each request (editing options,
 * loading packages, adding a package) has a response method and an error method.
 */
package com.app.nebby_user.category.pkg;

import com.app.nebby_user.category.modal.categoryResponseModal;

import retrofit2.Response;

public interface PackageView {
    void editPackageOptionsResponse(Response<EditPkgModal> response);
    void editPackageOptionsError(Throwable t);

    void packageResponse(Response<pkgResponse> response);
    void packageError(Throwable t);

    void addPackageResponse(Response<categoryResponseModal> response);

    void addPackageError(Throwable t);

}
