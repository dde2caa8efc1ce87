/*
 * Receives the package-options reply or the network failure from PackageBottomsheetPresenter.
 */
package com.app.nebby_user.category.pkg;

import retrofit2.Response;

public interface PackageBottomSheetView {

    public void packageResponse(Response<EditPkgOptionsResponse> response);
    public void packageError(Throwable throwable);

}
