/*
 * Callback contract through which the presenter hands results and failures back.
 */
package com.app.nebby_user.drawer.partner_register.service;

import retrofit2.Response;

public interface AddServiceView {
    void showResponse(Response<AddServiceResponse> response);
    void showError(Throwable t);
}
