package com.app.nebby_user.category;

import com.app.nebby_user.category.modal.removeCategory;

import o.r.b.e;

import u.b;
import u.d_2;
import u.x;

/**
 * Forwards the outcome of the remove-category request to the removeCategory callbacks on the
 * presenter's view.
 */
public final class CategoryPresnterNew$removeCategory$1 implements d_2<removeCategory>  {

    public final CategoryPresnterNew presenter;

    @Override
    public void onFailure(b<removeCategory> call, Throwable t) {
        e.f(call, "call");
        e.f(t, "t");
        presenter.categoryView.removeCategoryError(t);
    }

    @Override
    public void onResponse(b<removeCategory> call, x<removeCategory> response) {
        e.f(call, "call");
        e.f(response, "response");
        presenter.categoryView.removeCategoryResponse(response);
    }

    public CategoryPresnterNew$removeCategory$1(CategoryPresnterNew presenter) {
        super();
        this.presenter = presenter;
    }

}
