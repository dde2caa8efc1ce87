/*
 * Callbacks through which the category-list presenter reports a response or a network failure to
 * its screen.
 */
package com.app.nebby_user.drawer.partner_register.service;

import com.app.nebby_user.modal.Category;

import retrofit2.Response;

public interface CategoryListView {
    void showCategories(Response<Category> response);

    void showError(Throwable t);

}
