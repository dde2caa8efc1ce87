/*
 * Bottom sheet that lists the packages passed to it as JSON and opens a detail screen for the one
 * the user picks. newInstance stores the caller's Bundle as arguments, and onCreateView inflates
 * the sheet layout. onViewCreated then parses the "data" argument into package entries and binds
 * them, with the "pkgImgUrl" argument, to a ViewPackageSelectedBottomsheetAdapter that reports
 * back through viewPackage. viewPackage turns the chosen package's groups into JSON and starts an
 * Intent carrying them. Views are looked up through a per-instance cache that onDestroyView
 * empties.
 */
package com.app.nebby_user.category.pkg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.modal.OrderSummary;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oceana.bm.R;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ViewSelectedPackageBottomSheet extends BottomSheetDialogFragment implements com.app.nebby_user.category.pkg.ViewPackageSelectedBottomsheetAdapter.AdapterCallBack {
    public static final Companion Companion = new Companion();
    /**
     * Maps a view id to the View found in the current layout; findCachedViewById fills it lazily
     * and onDestroyView clears it.
     */
    private HashMap viewCache;

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Gson gson = new Gson();
        Bundle arguments = getArguments();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds pkgLst
        // objects rather than untyped maps.
        Type type = new TypeToken<List<OrderSummary.pkgLst>>() {}.getType();
        // With no arguments or no "data" key the JSON string is null, Gson returns null, and the
        // not-null check below throws.
        List list = gson.fromJson(arguments != null ? arguments.getString("data") : null, type);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Bundle imageUrlArgs = getArguments();
        Intrinsics.checkNotNullExpressionValue(list, "list");
        // String.valueOf turns a missing "pkgImgUrl" argument into the text "null" rather than a
        // null reference; this fragment is passed as the AdapterCallBack.
        ViewPackageSelectedBottomsheetAdapter viewPackageSelectedBottomsheetAdapter = new ViewPackageSelectedBottomsheetAdapter(context, String.valueOf(imageUrlArgs != null ? imageUrlArgs.getString("pkgImgUrl") : null), (List<OrderSummary.pkgLst>) list, this);
        // The lookup succeeds here because onViewCreated runs after onCreateView has returned the
        // inflated layout, so getView is set.
        RecyclerView recycler_view_list = (RecyclerView) findCachedViewById(R.id.recycler_view_list);
        Intrinsics.checkNotNullExpressionValue(recycler_view_list, "recycler_view_list");
        recycler_view_list.setLayoutManager(new LinearLayoutManager(requireContext()));
        RecyclerView recycler_view_list2 = (RecyclerView) findCachedViewById(R.id.recycler_view_list);
        Intrinsics.checkNotNullExpressionValue(recycler_view_list2, "recycler_view_list");
        recycler_view_list2.setAdapter(viewPackageSelectedBottomsheetAdapter);
        ((ImageView) findCachedViewById(R.id.ivClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                com.app.nebby_user.category.pkg.ViewSelectedPackageBottomSheet.this.dismiss();
            }
        });
    }

    @Override
    public void viewPackage(@NotNull String pkgImgurl, @NotNull List<? extends OrderSummary.pkgLstSngl> pkgLstSngl) {

        Intrinsics.checkNotNullParameter(pkgImgurl, "pkgImgurl");
        Intrinsics.checkNotNullParameter(pkgLstSngl, "pkgLstSngl");
        // Serialises the list against its declared element type, the same TypeToken form
        // onViewCreated uses for parsing.
        Type type = new TypeToken<List<OrderSummary.pkgLstSngl>>() {}.getType();
        Bundle bundle = new Bundle();
        bundle.putString("pkgImgurl", pkgImgurl);
        bundle.putString("pkgLstSngl", new Gson().toJson(pkgLstSngl, type));
        Intent intent = new Intent(requireContext(), ViewSelecteServiceFragment.class);
        // The extras use the key "pkgImgurl" with a lowercase url, unlike the "pkgImgUrl" argument
        // this sheet reads, so a receiver must use this spelling.
        intent.putExtra("pkgImgurl", pkgImgurl);
        intent.putExtra("pkgLstSngl", new Gson().toJson(pkgLstSngl, type));
        startActivity(intent);
    }

    /**
     * Use this instead of the bare constructor, because onViewCreated reads its "data" and
     * "pkgImgUrl" entries from the Bundle set here.
     */
    public static final ViewSelectedPackageBottomSheet newInstance(@NotNull Bundle popBundle) {
        Intrinsics.checkNotNullParameter(popBundle, "popBundle");
        ViewSelectedPackageBottomSheet selectedPackageBottomSheet = new ViewSelectedPackageBottomSheet();
        selectedPackageBottomSheet.setArguments(popBundle);
        return selectedPackageBottomSheet;
    }

    public static final class Companion {
    }

    @Nullable
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache stops a recreated view from being handed Views that belonged to the
        // destroyed layout.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @NonNull
    @NotNull
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.bottomsheet_package, container, false);
    }

    public interface PackageBottomSheetCallBack {
    }

}
