package com.app.nebby_user.category;

import app.network.api.ApiProvider;

import o.r.b.e;

import u.b;
import u.d_2;
import u.x;

/**
 * Sends category list requests and passes each outcome to CategoryView.
 */
public final class CategoryPresnterNew {

    public final CategoryView categoryView;
    public final ApiProvider nebbyService;

    /**
     * All three level methods call the same getCategoryList endpoint; the parent id chooses the
     * level. This one reports through the categoryChild callbacks only.
     */
    public final void getCatChildV2(String key, String id, String appVersion, String lat, String lng, String userId, String catPrntId) {
        e.f(id, "id");
        e.f(userId, "userId");
        e.f(catPrntId, "catPrntId");
        nebbyService.getUserApi().getCategoryList(key, id, appVersion, lat, lng, userId, catPrntId).H(new d_2<CategoryModalNew>() {
            @Override
            public void onFailure(b<CategoryModalNew> call, Throwable t) {
                e.f(call, "call");
                e.f(t, "t");
                categoryView.categoryChildError(t);
            }

            @Override
            public void onResponse(b<CategoryModalNew> call, x<CategoryModalNew> response) {
                e.f(call, "call");
                e.f(response, "response");
                categoryView.categoryChildResponse(response);
            }
        });
    }

    /**
     * Same request as getCatChildV2; results go to the ctgryLastLevel callbacks.
     */
    public final void getCtgryLastLevel(String key, String id, String appVersion, String lat, String lng, String userId, String ctgryPrntId) {
        e.f(id, "id");
        e.f(userId, "userId");
        e.f(ctgryPrntId, "ctgryPrntId");
        nebbyService.getUserApi().getCategoryList(key, id, appVersion, lat, lng, userId, ctgryPrntId).H(new d_2<CategoryModalNew>() {
            @Override
            public void onFailure(b<CategoryModalNew> call, Throwable t) {
                e.f(call, "call");
                e.f(t, "t");
                categoryView.ctgryLastLevelError(t);
            }

            @Override
            public void onResponse(b<CategoryModalNew> call, x<CategoryModalNew> response) {
                e.f(call, "call");
                e.f(response, "response");
                categoryView.ctgryLastLevelResponse(response);
            }
        });
    }

    /**
     * Same request again; results go to the ctgryThrid callbacks.
     */
    public final void getCtgryThird(String key, String id, String appVersion, String lat, String lng, String userId, String catPrntId) {
        e.f(id, "id");
        e.f(userId, "userId");
        e.f(catPrntId, "catPrntId");
        nebbyService.getUserApi().getCategoryList(key, id, appVersion, lat, lng, userId, catPrntId).H(new d_2<CategoryModalNew>() {
            @Override
            public void onFailure(b<CategoryModalNew> call, Throwable t) {
                e.f(call, "call");
                e.f(t, "t");
                categoryView.ctgryThridError(t);
            }

            @Override
            public void onResponse(b<CategoryModalNew> call, x<CategoryModalNew> response) {
                e.f(call, "call");
                e.f(response, "response");
                categoryView.ctgryThridResponse(response);
            }
        });
    }

    /**
     * Each presenter builds its own ApiProvider and keeps the view for its whole life.
     */
    public CategoryPresnterNew(CategoryView categoryView) {
        super();
        e.f(categoryView, "categoryView");
        this.categoryView = categoryView;
        nebbyService = new ApiProvider();
    }

}
