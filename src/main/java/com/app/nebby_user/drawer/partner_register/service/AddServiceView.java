package com.app.nebby_user.drawer.partner_register.service;

import u.x;

/**
 * Add and update calls both report only through these methods.
 */
public interface AddServiceView {
    void showResponse(x<AddServiceResponse> response);
    void showError(Throwable t);
}
