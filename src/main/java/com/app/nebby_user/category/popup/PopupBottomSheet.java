/*
 * Bottom sheet that lists the removable popup quantities of the first category passed as JSON in
 * the popup argument. Tapping remove builds a request from the cartId and catid arguments and
 * sends it through PopupRemovePresenter. The presenter answers through the PopUpRemoveView
 * methods, which hide the loader and show a toast. On success, the sheet forwards the response to
 * the optional callback and dismisses itself. Views are looked up through a per-instance cache
 * that is cleared in onDestroyView.
 */
package com.app.nebby_user.category.popup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppUtils;
import com.app.nebby_user.category.modal.catgryFlds;
import com.app.nebby_user.category.popup.requestModal.PopUpRemoveRequest;
import com.app.nebby_user.category.popup.responseModal.PopUpResponse;
import com.app.nebby_user.customView.CustomTextView;
import com.app.nebby_user.modal.Launch;
import com.app.nebby_user.modal.User;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.oceana.bm.R;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public final class PopupBottomSheet extends BottomSheetDialogFragment implements PopUpRemoveAdapter.AdapterCallBack, PopUpRemoveView {
    /**
     * The no-argument form leaves callBack null, and popUpRemove checks for that before using it.
     */
    public PopupBottomSheet() {
        this(null);
    }

    public PopupBottomSheet(PopupBottomSheetCallBack callBack) {
        this.callBack = callBack;
    }

    public static final int defaultIndex = 0;
    public final PopupBottomSheetCallBack callBack;
    /**
     * Maps view ids to views found under the root; it is created lazily and emptied when the view
     * is destroyed.
     */
    public HashMap viewCache;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        CharSequence catName = arguments == null ? null : arguments.getString("catNm");
        CustomTextView customTextView = (CustomTextView) findCachedViewById(R.id.lbltext);
        // String.valueOf turns a missing catNm into the literal text null.
        customTextView.setText(String.valueOf(catName));
        Type type = new CatgryFldsListType().getType();
        Gson gson = new Gson();
        Bundle popupArgs = getArguments();
        List list = gson.fromJson(popupArgs == null ? null : popupArgs.getString("popup"), type);
        // Only the first category is shown, so the list must have at least one element.
        catgryFlds catgryflds = (catgryFlds) list.get(defaultIndex);
        Context requireContext = requireContext();
        PopUpRemoveAdapter popUpRemoveAdapter = new PopUpRemoveAdapter(requireContext, catgryflds.getPopUpQuan(), this);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recycler_view_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(R.id.recycler_view_list);
        recyclerView2.setAdapter(popUpRemoveAdapter);
        ((ImageView) findCachedViewById(R.id.ivClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PopupBottomSheet.this.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.bottomsheet_popup, viewGroup, false);
    }

    @Override
    public void removeClick(String popUpId) {
        Bundle arguments = getArguments();
        // A missing catid or cartId argument becomes the string null in the request.
        String catId = String.valueOf(arguments == null ? null : arguments.getString("catid"));
        Bundle cartIdArgs = getArguments();
        PopUpRemoveRequest popUpRemoveRequest = new PopUpRemoveRequest(String.valueOf(cartIdArgs == null ? null : cartIdArgs.getString("cartId")), catId, popUpId);
        PopupRemovePresenter popupRemovePresenter = new PopupRemovePresenter(this);
        // Stops with a toast when neither a user nor a launch record exists, before the loader is
        // shown.
        if (User.getUser() == null && Launch.loadLaunch() == null) {
            AppUtils.showToast(requireContext(), null, "Token not found");
            return;
        }
        RelativeLayout relativeLayout = (RelativeLayout) findCachedViewById(R.id.layoutLoading);
        relativeLayout.setVisibility(View.VISIBLE);
        // The launch token is sent when a launch record exists, otherwise the user's token.
        Launch currentUser = Launch.loadLaunch();
        popupRemovePresenter.removePopUp(currentUser != null ? currentUser.getToken() : User.getUser().token, popUpRemoveRequest);
    }

    @Override
    public void popUpRemove(Response<PopUpResponse> response) {
        RelativeLayout relativeLayout = (RelativeLayout) findCachedViewById(R.id.layoutLoading);
        // The response may arrive after the view is destroyed; with the cache cleared and getView
        // null, the lookup returns null and nothing is touched.
        if (relativeLayout == null) {
            return;
        }
        relativeLayout.setVisibility(View.GONE);
        PopUpResponse body = response.body();
        // A missing body and any response code other than 200 both count as failure.
        if (body == null || body.getResponseCode() != 200) {
            AppUtils.showToast(requireContext(), null, "Failed to remove");
            return;
        }
        PopUpResponse currentBody = response.body();
        AppUtils.showToast(requireContext(), null, currentBody != null ? currentBody.getMessage() : null);
        if (this.callBack != null) {
            this.callBack.popUpRemoveItemClick(response);
        }
        // The state-loss variant lets the sheet close even after its state has been saved, since
        // this runs asynchronously.
        dismissAllowingStateLoss();
    }

    @Override
    public void popUpRemoveError(Throwable th) {
        RelativeLayout relativeLayout = (RelativeLayout) findCachedViewById(R.id.layoutLoading);
        if (relativeLayout == null) {
            return;
        }
        relativeLayout.setVisibility(View.GONE);
        // Only unknown-host and timeout errors get their own text; connection failures and all
        // other errors share one message.
        if (th instanceof UnknownHostException) {
            AppUtils.showToast(requireContext(), null, "No Internet Connection");
        } else if (th instanceof SocketTimeoutException) {
            AppUtils.showToast(requireContext(), null, "Server is not responding. Please try again");
        } else if (th instanceof ConnectException) {
            AppUtils.showToast(requireContext(), null, "Failed to connect server ");
        } else {
            AppUtils.showToast(requireContext(), null, "Failed to connect server ");
        }
    }

    public interface PopupBottomSheetCallBack {
        void popUpRemoveItemClick(Response<PopUpResponse> response);
    }

    /**
     * Returns the cached view when present; otherwise it searches the root, caches the result and
     * returns it. It returns null before onCreateView or after the view is gone.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View root = getView();
        if (root == null) {
            return null;
        }
        View found = root.findViewById(id);
        // A null result is cached too, but the null check above treats it as a miss and searches
        // again next time.
        this.viewCache.put(Integer.valueOf(id), found);
        return found;
    }
}
