/*
 * Presenter that issues the category screen's Retrofit calls on its own ApiProvider's user API and
 * routes each reply to a matching pair of CategoryView methods. Every call is enqueued, so results
 * arrive later through the callbacks. The three category lookups hit the same child-category
 * endpoint and differ only in which view methods receive the result. Cart and package requests use
 * small callback classes that hold this presenter and read its categoryView.
 */
package com.app.nebby_user.category;

import app.network.api.ApiProvider;

import com.app.nebby_user.category.modal.addCategory1;
import com.app.nebby_user.category.modal.addPackage;
import com.app.nebby_user.category.pkg.RemovePkgModalRequest;
import com.app.nebby_user.modal.removeCategoryModal;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CategoryPresnterNew {

    /**
     * Receives every reply; the separate callback classes reach it directly through this field.
     */
    public final CategoryView categoryView;
    public final ApiProvider nebbyService;

    /**
     * The result goes to categoryChildResponse or categoryChildError.
     */
    public final void getCatChildV2(String key, String id, String appVersion, String lat, String lng, String userId, String catPrntId) {
        nebbyService.getUserApi().getDirectChildCategories(key, id, appVersion, lat, lng, userId, catPrntId).enqueue(new Callback<CategoryModalNew>() {
            @Override
            public void onFailure(Call<CategoryModalNew> call, Throwable t) {
                categoryView.categoryChildError(t);
            }

            @Override
            public void onResponse(Call<CategoryModalNew> call, Response<CategoryModalNew> response) {
                categoryView.categoryChildResponse(response);
            }
        });
    }

    /**
     * Same endpoint as getCatChildV2; the result goes to ctgryLastLevelResponse or
     * ctgryLastLevelError.
     */
    public final void getCtgryLastLevel(String key, String id, String appVersion, String lat, String lng, String userId, String ctgryPrntId) {
        nebbyService.getUserApi().getDirectChildCategories(key, id, appVersion, lat, lng, userId, ctgryPrntId).enqueue(new Callback<CategoryModalNew>() {
            @Override
            public void onFailure(Call<CategoryModalNew> call, Throwable t) {
                categoryView.ctgryLastLevelError(t);
            }

            @Override
            public void onResponse(Call<CategoryModalNew> call, Response<CategoryModalNew> response) {
                categoryView.ctgryLastLevelResponse(response);
            }
        });
    }

    /**
     * Same endpoint again; the result goes to ctgryThridResponse or ctgryThridError.
     */
    public final void getCtgryThird(String key, String id, String appVersion, String lat, String lng, String userId, String catPrntId) {
        nebbyService.getUserApi().getDirectChildCategories(key, id, appVersion, lat, lng, userId, catPrntId).enqueue(new Callback<CategoryModalNew>() {
            @Override
            public void onFailure(Call<CategoryModalNew> call, Throwable t) {
                categoryView.ctgryThridError(t);
            }

            @Override
            public void onResponse(Call<CategoryModalNew> call, Response<CategoryModalNew> response) {
                categoryView.ctgryThridResponse(response);
            }
        });
    }

    /**
     * Adds one category to the cart; the reply goes to addCategoryResponse or addCategoryError.
     */
    public final void addCatgry(String token, addCategory1 request) {
        nebbyService.getUserApi().addToCart(token, request).enqueue(new CategoryAddCallback(this));
    }

    /**
     * Adds one package to the cart; the reply goes to the same callbacks as addCatgry.
     */
    public final void addPackage(String token, addPackage request) {
        nebbyService.getUserApi().addPackageToCart(token, request).enqueue(new CategoryPackageAddCallback(this));
    }

    public final void removeCategory(String token, removeCategoryModal request) {
        nebbyService.getUserApi().removeFromCart(token, request).enqueue(new CategoryRemoveCallback(this));
    }

    /**
     * Asks for the package's option list; the reply goes to removePackageResponse with pkgImgUrl.
     */
    public final void removePackage(String token, RemovePkgModalRequest request, String pkgImgUrl) {
        nebbyService.getUserApi().getCartPackageList(token, request).enqueue(new CategoryPackageRemoveCallback(this, pkgImgUrl));
    }

    public CategoryPresnterNew(CategoryView categoryView) {
        super();
        this.categoryView = categoryView;
        // Each presenter builds its own ApiProvider instead of sharing one.
        nebbyService = new ApiProvider();
    }

}
