/*
 * Callback contract for a screen that works with categories and services: each success hands over
 * the raw Retrofit Response and each failure its Throwable, leaving status and body checks to the
 * implementer.
 */
package com.app.nebby_user.drawer.partner_register.service;

import com.app.nebby_user.modal.Category;
import com.app.nebby_user.modal.Service;
import com.app.nebby_user.modal.Success;

import retrofit2.Response;

public interface CategoryView {
    void onCategoryLoaded(Response<Category> response);

    void onCategoryError(Throwable t);

    void onServiceLoaded(Response<Service> response);

    void onServiceError(Throwable t);

    void onSuccessResponse(Response<Success> response);

    void onSubmitError(Throwable t);

    void onDeleteError(Throwable t);

    void onCategoryUpdated(Response<Category> response);

    final class DefaultImpls {
    }
}
