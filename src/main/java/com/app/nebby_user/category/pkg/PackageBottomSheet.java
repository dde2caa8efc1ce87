/*
 * Bottom sheet that loads the options of one package item in a cart, lists them, and opens the
 * edit screen for a chosen option. onViewCreated reads the package and cart ids from the arguments
 * and builds an options request with the current user id. It then shows the loading layout and
 * asks a new PackageBottomsheetPresenter to fetch; the presenter answers through packageResponse
 * or packageError, which hide the loader. packageResponse hands the list to PackagePopupAdapter
 * with this sheet as its callback, and editPackage forwards the arguments plus the chosen item to
 * the next screen. View lookups go through findCachedViewById, whose cache onDestroyView empties.
 */
package com.app.nebby_user.category.pkg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppUtils;

import com.app.nebby_user.customView.CustomTextView;
import com.app.nebby_user.modal.User;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.oceana.bm.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

public final class PackageBottomSheet extends BottomSheetDialogFragment
    implements PackagePopupAdapter.AdapterCallBack, PackageBottomSheetView {
	
	/**
	 * The framework recreates fragments through this constructor, so a sheet built this way has no
	 * callback.
	 */
	public PackageBottomSheet() {
		this.callBack = null;
	}
	
	public PackageBottomSheet(PackageBottomSheetCallBack callBack) {
		this.callBack = callBack;
	}
	
	private final PackageBottomSheetCallBack callBack;
	/**
	 * Maps a boxed view id to its View and is created on the first lookup.
	 */
	private HashMap viewCache;
	
	public static final Companion Companion = new Companion();
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Emptying the cache drops the destroyed views, so later lookups return null until a new
		// view exists rather than handing back stale widgets.
		HashMap map = this.viewCache;
		if (map != null) {
			map.clear();
		}
		
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Bundle arguments = this.getArguments();
		String catId = arguments != null ? arguments.getString("catId") : null;
		Bundle pkgNameArgs = this.getArguments();
		String pkgName = pkgNameArgs != null ? pkgNameArgs.getString("pkgNm") : null;
		Bundle cartIdArgs = this.getArguments();
		String cartId = cartIdArgs != null ? cartIdArgs.getString("cartId") : null;
		Bundle pkgIdArgs = this.getArguments();
		String pkgId = pkgIdArgs != null ? pkgIdArgs.getString("pkgId") : null;
		Bundle pkgSnglIdArgs = this.getArguments();
		String pkgSnglId = pkgSnglIdArgs != null ? pkgSnglIdArgs.getString("pkgSnglId") : null;
		Bundle strikePriceArgs = this.getArguments();
		// Bundle.getDouble yields 0.0 when the key is absent, and the value is kept in a field
		// because editPackage passes it on.
		pkgStrikePrice = strikePriceArgs != null ? strikePriceArgs.getDouble("pkgStrikePrice") : null;
		CustomTextView lbltext = (CustomTextView) this.findCachedViewById(R.id.lbltext);
		// String.valueOf shows the text "null" when no name was passed.
		lbltext.setText(String.valueOf(pkgName));
		
		PackageBottomsheetPresenter presenter = new PackageBottomsheetPresenter();
		// This setup method must run before the fetch, because it attaches this sheet as the view
		// and creates the presenter's ApiProvider.
		presenter.PackageBottomsheetPresenter(this);
		
		// A missing argument becomes the literal text "null" here, and that text is what the
		// request carries.
		String strCartId = String.valueOf(cartId);
		String strCatId = String.valueOf(catId);
		String strPkgId = String.valueOf(pkgId);
		String strPkgItemId = String.valueOf(pkgSnglId);
		String userId = User.getUser().id;

		EditPkgOptionsModalRequest request = new EditPkgOptionsModalRequest(
			strCartId,
			strCatId,
			strPkgId,
			strPkgItemId,
			userId
		);

		RelativeLayout layoutLoading = (RelativeLayout) this.findCachedViewById(R.id.layoutLoading);
		// The loader stays visible until packageResponse or packageError hides it.
		layoutLoading.setVisibility(View.VISIBLE);
		presenter.fetchPackageOptions(User.getUser().token, request);

		ImageView ivClose = (ImageView) this.findCachedViewById(R.id.ivClose);
		ivClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public final void onClick(View it) {
				dismiss();
			}
		});
	}
	private Double pkgStrikePrice;

	@Override
	public void packageResponse(Response<EditPkgOptionsResponse> response) {
		RelativeLayout layoutLoading = (RelativeLayout) findCachedViewById(R.id.layoutLoading);
		// A reply that arrives after the view is destroyed finds no loader and is ignored.
		if (layoutLoading == null) {
			return;
		}
		layoutLoading.setVisibility(View.GONE);
		EditPkgOptionsResponse body = response.body();
		// Success needs a body, a response code of 200 and package data; anything else reaches the
		// toast below.
		if (body != null && body.getResponseCode() == 200 && body.getPkgData() != null) {
			List<pkgLst> list = body.getPkgData().getPkgLst();
			if (list != null && !list.isEmpty() && body.getPkgData().getPckgImgUrl() != null) {
				Context requireContext = requireContext();
				// A null image url ends in the failure toast through the check above.
				String imageUrl = Objects.requireNonNull(body.getPkgData().getPckgImgUrl());
				PackagePopupAdapter adapter = new PackagePopupAdapter(requireContext, list, imageUrl, this);
				RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(R.id.recycler_view_list);
				recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
				RecyclerView recyclerView2 = (RecyclerView) this.findCachedViewById(R.id.recycler_view_list);
				recyclerView2.setAdapter(adapter);
				return;
			}
		}
		// Reached for a missing body, any other code, or an empty or missing list, and
		// dismissAllowingStateLoss still closes the sheet if its state was already saved.
		AppUtils.showToast(requireContext(), null, "Failed to fetch Package");
		dismissAllowingStateLoss();
	}

	// looks views up once by id and keeps them until the view is destroyed
	public View findCachedViewById(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		View view = (View) this.viewCache.get(id);
		if (view == null) {
			View root = getView();
			if (root == null) {
				// There is no root view yet, or none any more, so nothing is cached and the caller
				// gets null.
				return null;
			}
			view = root.findViewById(id);
			// A null result is stored too, but because get then returns null, the id is looked up
			// again next time.
			this.viewCache.put(id, view);
		}
		return view;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view itself.
		return inflater.inflate(R.layout.bottomsheet_package, container, false);
	}

	@Override
	public void packageError(Throwable t) {
		RelativeLayout layoutLoading = (RelativeLayout) findCachedViewById(R.id.layoutLoading);
		if (layoutLoading == null) {
			return;
		}
		layoutLoading.setVisibility(View.GONE);
		// Common network failures map to fixed messages, and any other throwable shows its own
		// message.
		if (t instanceof UnknownHostException) {
			AppUtils.showToast(requireContext(), null, "No Internet Connection");
		} else if (t instanceof SocketTimeoutException) {
			AppUtils.showToast(requireContext(), null, "Server is not responding. Please try again");
		} else if ((t instanceof ConnectException)) {
			AppUtils.showToast(requireContext(), null, "Failed to connect server");
		} else {
			AppUtils.showToast(requireContext(), null, t.getMessage());
		}
	}

	@Override
	public void editPackage(
		String pkgImgurl,
		String pkgSnglId) {
		// The ids and name come from the sheet's arguments, while the image url and item id come
		// from the chosen option.
		Bundle arguments = this.getArguments();
		String catId = arguments != null ? arguments.getString("catId") : null;
		Bundle pkgNameArgs = this.getArguments();
		String pkgName = pkgNameArgs != null ? pkgNameArgs.getString("pkgNm") : null;
		Bundle cartIdArgs = this.getArguments();
		String cartId = cartIdArgs != null ? cartIdArgs.getString("cartId") : null;
		Bundle pkgIdArgs = this.getArguments();
		String pkgId = pkgIdArgs != null ? pkgIdArgs.getString("pkgId") : null;
		Intent intent = new Intent(getActivity(), EditPackageFragment.class);
		intent.putExtra("pkgId", pkgId);
		intent.putExtra("pkgImgurl", pkgImgurl);
		intent.putExtra("pkgNm", pkgName);
		intent.putExtra("cartId", cartId);
		intent.putExtra("catId", catId);
		intent.putExtra("pkgSnglId", pkgSnglId);
		// The boxed Double matches the Serializable overload of putExtra, so the receiver must
		// read it as a serializable extra.
		intent.putExtra("pkgStrikePrice", pkgStrikePrice);
		intent.putExtra("edit", true);
		startActivity(intent);
		dismissAllowingStateLoss();
	}

	public interface PackageBottomSheetCallBack {
	}

	public static final class Companion {
		public Companion() {
		}
	}

}
