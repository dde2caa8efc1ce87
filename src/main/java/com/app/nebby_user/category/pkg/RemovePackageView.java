/*
 * Receives the outcome of a removal request: either a Retrofit response or a network failure.
 */
package com.app.nebby_user.category.pkg;

import retrofit2.Response;

public interface RemovePackageView {

    void RemovePkgResponse(Response<RemovePkgModalResponse> response);
    void RemovePkgResponseError(Throwable t);

}
