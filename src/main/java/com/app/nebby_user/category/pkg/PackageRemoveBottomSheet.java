/*
 * Shows a bottom sheet that lists the options of a cart package and removes one option through the
 * server. The arguments carry the category, cart and package ids plus a JSON list of options, and
 * all of them feed PackageRemoveAdapter. When an option is tapped, the adapter calls
 * removePkgClick, which shows the loading overlay and sends a RemovePkgModalRequest through
 * PackageRemovePresenter. The presenter answers on RemovePkgResponse or RemovePkgResponseError,
 * and both hide the overlay. A successful answer passes the new amount and counts to the host's
 * callback and closes the sheet; any other answer shows a toast.
 */
package com.app.nebby_user.category.pkg;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.modal.User;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.oceana.bm.R;

import app.cart.AppUtils;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import retrofit2.Response;

public final class PackageRemoveBottomSheet extends BottomSheetDialogFragment implements PackageRemoveAdapter.AdapterCallBack, RemovePackageView {

    /**
     * Receives the updated totals after a successful removal. It is null when the sheet is built
     * with the no-argument constructor, and results are then not passed on.
     */
    private final PackageBottomSheetCallBack callBack;

    public static final Companion Companion = new Companion(null);


    /**
     * Maps view ids to views found under the root. findCachedViewById creates it lazily, and
     * onDestroyView empties it so a later view never gets views from an earlier one.
     */
    private HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {

        }

        public Companion() {

        }

    }

    // Looks up a view of the fragment's root by id, caching each result
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // A null entry, from an id absent in the layout, is looked up again on every call instead
        // of being trusted.
        if (view == null) {
            View root = getView();
            // Before onCreateView or after the view is destroyed there is no root, so null is
            // returned and nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottomsheet_package, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // String.valueOf turns a missing argument into the text "null", so the adapter never
        // receives a null id.
        String catId = String.valueOf(getArguments() != null ? getArguments().getString("catId") : null);
        String cartId = String.valueOf(getArguments() != null ? getArguments().getString("cartId") : null);
        String pkgId = String.valueOf(getArguments() != null ? getArguments().getString("pkgId") : null);
        final Type type = new PackageRemoveOptionsTypeToken().getType();
        // The options arrive as JSON under "pkgLst" and are parsed with the type token into a list
        // of pkgOptnLst before going to the adapter.
        List pkgObj = new Gson().fromJson(getArguments() != null ? getArguments().getString("pkgLst") : null, type);
        PackageRemoveAdapter adapter = new PackageRemoveAdapter(requireContext(), pkgObj, this, catId, cartId, pkgId);
        ((RecyclerView) findCachedViewById(R.id.recycler_view_list)).setLayoutManager(new LinearLayoutManager(requireContext()));
        ((RecyclerView) findCachedViewById(R.id.recycler_view_list)).setAdapter(adapter);

        ((ImageView) findCachedViewById(R.id.ivClose)).setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View clicked) {
                dismiss();
            }
        });


    }


    /**
     * The adapter calls this when an option is chosen. A new presenter is made per click and bound
     * to this sheet before removeSinglePkg, because binding is what creates its ApiProvider. The
     * request carries the current user's id, and the call is authorised with the user's token.
     */
    @Override
    public void removePkgClick(String pkgSnglId, String catId, String cartId, String pkgId) {
        PackageRemovePresenter presenter = new PackageRemovePresenter();
        presenter.PackagePresenter(this);
        User user = User.getUser();
        String id = user.id;
        RemovePkgModalRequest request = new RemovePkgModalRequest(cartId, catId, pkgId, pkgSnglId, id);
        ((RelativeLayout) findCachedViewById(R.id.layoutLoading)).setVisibility(View.VISIBLE);
        User currentUser = User.getUser();
        presenter.removeSinglePkg(currentUser.token, request);
    }

    public interface PackageBottomSheetCallBack {
        void SinglePkgRemoveCallback(Double amount, Integer qnt, Integer pkgQnt, String pkgId);
    }

    public PackageRemoveBottomSheet(PackageBottomSheetCallBack callBack) {
        super();
        this.callBack = callBack;
    }

    /**
     * The fragment framework recreates fragments through this constructor; the callback is then
     * null, so a successful removal only closes the sheet.
     */
    public PackageRemoveBottomSheet() {
        this(null);
    }

    /**
     * Handles an HTTP answer. Success means a non-null body whose responseCode is 200. A null
     * body, which Retrofit gives for non-2xx statuses, or any other code falls through to the
     * failure toast.
     */
    @Override
    public void RemovePkgResponse(Response<RemovePkgModalResponse> response) {
        // The null check covers answers that arrive after the view is gone.
        RelativeLayout loading = (RelativeLayout) findCachedViewById(R.id.layoutLoading);
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
        RemovePkgModalResponse body = response.body();
        Double amount;
        Integer qnt;
        Integer pkgQnt;
        String message;
        if (body != null && body.getResponseCode() == 200) {

            body = response.body();
            // A cart id that is present but blank, such as "" or "  ", resets the application-wide
            // cart id; a null cart id leaves it as it was.
            if ((body != null ? body.getCartId() : null) != null) {

                body = response.body();
                String responseCartId = body != null ? body.getCartId() : null;
                if (StringsKt.isBlank(responseCartId)) {
                    BmApplication.getInstance().setCartId("");
                }
            }

            // The values are passed through unchanged: an amount of 450.0, qnt 2 and pkgQnt 1
            // reach the callback as they are, together with the response's pkgId.
            PackageBottomSheetCallBack bottomSheetCallBack = this.callBack;
            body = response.body();
            amount = body != null ? Double.valueOf(body.getAmount()) : null;

            body = response.body();
            qnt = body != null ? Integer.valueOf(body.getQnt()) : null;

            body = response.body();
            pkgQnt = body != null ? Integer.valueOf(body.getPkgQnt()) : null;

            body = response.body();
            if (bottomSheetCallBack != null) {
                bottomSheetCallBack.SinglePkgRemoveCallback(amount, qnt, pkgQnt, body != null ? body.getPkgId() : null);
            }

            // dismissAllowingStateLoss is used because the answer may arrive after the host has
            // saved its state, and plain dismiss would throw there.
            this.dismissAllowingStateLoss();
            return;
        }


        // When no context is attached, the failure is dropped without a toast.
        Context req = this.getContext();
        if (req == null) {
            return;
        }
        message = "Failed to remove package";
        AppUtils.showToast(req, null, message);
    }

    @Override
    public void RemovePkgResponseError(Throwable t) {
        // Returning when the view is gone keeps late network failures from touching views after
        // onDestroyView.
        if (getView() == null) {
            return;
        }
        ((RelativeLayout) findCachedViewById(R.id.layoutLoading)).setVisibility(View.GONE);
        // Each of the three network exception types gets its own message; any other error shows
        // the throwable's own message.
        if (t instanceof UnknownHostException) {
            Context req = this.requireContext();
            String message = "No Internet Connection";
            AppUtils.showToast(req, null, message);
        } else if (t instanceof SocketTimeoutException) {
            Context req = this.requireContext();
            String message = "Server is not responding. Please try again";
            AppUtils.showToast(req, null, message);
        } else if (t instanceof ConnectException) {
            Context req = this.requireContext();
            String message = "Failed to connect server ";
            AppUtils.showToast(req, null, message);
        } else {
            AppUtils.showToast(this.requireContext(), null, t.getMessage());
        }

    }

}
