/*
 * Receives the reply or the error of a quantity description request from the presenter.
 */
package com.app.nebby_user.category;

import retrofit2.Response;

public interface QuantityDescriptionView {
    public void addQuantityDescResponse(Response<QuantityDescResponse> response);

    public void addQuantityDescError(Throwable t);
}
