package com.app.nebby_user.category;

import com.app.nebby_user.category.modal.categoryResponseModal;

import o.r.b.e;

import u.b;
import u.d_2;
import u.x;

/**
 * Callback for the add-category request. It forwards the failure or the response unchanged to the
 * presenter's view.
 */
public final class CategoryPresnterNew$addCatgry$1 implements d_2<categoryResponseModal>  {

    public final CategoryPresnterNew presenter;

    @Override
    public void onFailure(b<categoryResponseModal> call, Throwable t) {
        e.f(call, "call");
        e.f(t, "t");
        presenter.categoryView.addCategoryError(t);
    }

    @Override
    public void onResponse(b<categoryResponseModal> call, x<categoryResponseModal> response) {
        e.f(call, "call");
        e.f(response, "response");
        presenter.categoryView.addCategoryResponse(response);
    }

    public CategoryPresnterNew$addCatgry$1(CategoryPresnterNew presenter) {
        super();
        this.presenter = presenter;
    }

}
