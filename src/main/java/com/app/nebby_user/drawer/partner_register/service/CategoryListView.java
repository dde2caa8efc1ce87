package com.app.nebby_user.drawer.partner_register.service;

import com.app.nebby_user.modal.Category;

import u.x;

/**
 * showCategories must cope with a null reply and with codes other than 200.
 */
public interface CategoryListView {
    void showCategories(x<Category> response);

    void showError(Throwable t);

}
