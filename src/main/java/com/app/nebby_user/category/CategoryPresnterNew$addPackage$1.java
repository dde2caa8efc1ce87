package com.app.nebby_user.category;

import com.app.nebby_user.category.modal.categoryResponseModal;

import o.r.b.e;

import u.b;
import u.d_2;
import u.x;

/**
 * Package additions report through the same addCategory callbacks as categories, so the view
 * cannot tell them apart by method.
 */
public final class CategoryPresnterNew$addPackage$1 implements d_2<categoryResponseModal>  {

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

    public CategoryPresnterNew$addPackage$1(CategoryPresnterNew presenter) {
        super();
        this.presenter = presenter;
    }

}
