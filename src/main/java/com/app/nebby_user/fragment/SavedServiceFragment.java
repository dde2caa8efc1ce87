/*
 * Shows the signed-in user's saved service listings, or a login prompt for guests. onCreateView
 * binds the views and builds the CategoryPresenter and the ServiceListAdapter. For a known user it
 * also shows the spinner and calls getCategory. onServiceLoaded fills the list, onServiceError
 * reports network failures, and startEvteRia opens Instant_Bid_Activity in edit mode; the other
 * CategoryView and adapter callbacks are empty here.
 */
package com.app.nebby_user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.EvteRia.Instant_Bid_Activity;
import com.app.nebby_user.drawer.partner_register.service.CategoryPresenter;
import com.app.nebby_user.drawer.partner_register.service.CategoryView;
import com.app.nebby_user.drawer.partner_register.service.ServiceListAdapter;
import com.app.nebby_user.modal.Category;
import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.LastLevelCatModal;
import com.app.nebby_user.modal.Service;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.user.Login.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oceana.bm.R;

import app.cart.AppUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;
public class SavedServiceFragment extends Fragment implements CategoryView, ServiceListAdapter.ServiceInterface {

    public ServiceListAdapter adapter;
    @BindView(R.id.recycler_view_list)
    public RecyclerView recyclerView;
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    @BindView(R.id.layoutGuest)
    public RelativeLayout layoutGuest;

    @BindView(R.id.btnSubmit)
    public Button btnSubmit;
    @BindView(R.id.layoutEmpty)
    public RelativeLayout layoutEmpty;

    @BindView(R.id.errorMsg)
    public TextView errorMsg;

    
    public CategoryPresenter presenter;

    
    /**
     * Expects a non-null response. A 200 body with items replaces the adapter's list, and an empty
     * or missing item array shows layoutEmpty with its message unchanged. A non-200 body shows the
     * server message, and a missing body toasts and shows a fixed text. layoutEmpty is never
     * hidden here.
     */
    @Override
    public void onServiceLoaded(Response<Service> response) {
        layoutLoading.setVisibility(View.GONE);
        if (response.body() != null) {
            if (response.body().responseCode == 200) {
                if (response.body().getDataLst() != null && response.body().getDataLst().length != 0) {
                    // Arrays.asList only wraps the array in a fixed-size list, so its contents are
                    // copied into an ArrayList before being handed to the adapter.
                    List<DataLst> list = new ArrayList<>(Arrays.asList(response.body().getDataLst()));
                    adapter.setServiceList(list);
                    adapter.notifyDataSetChanged();
                }else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);
                errorMsg.setText(response.body().message);
            }
        } else {
            AppUtils.showToast(getActivity(), parentLayout, "Failed to fetch service.");
            layoutEmpty.setVisibility(View.VISIBLE);
            errorMsg.setText("Failed to fetch service.");
        }
    }

    
    @Override
    public void onServiceError(Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
            if (isAdded())
                AppUtils.showToast(getActivity(), parentLayout, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            if (isAdded())
                AppUtils.showToast(getActivity(), parentLayout, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            if (isAdded())
                AppUtils.showToast(getActivity(), parentLayout, "Failed to connect server ");
        }
    }
    
    /**
     * This and the following overrides, other than startEvteRia, have empty bodies, so delete,
     * edit, submit and category events are ignored on this screen.
     */
    @Override
    public void deleteService(DataLst dataLst) {

    }
    
    @Override
    public void editService(DataLst dataLst) {

    }
    
    @Override
    public void onDeleteError(Throwable t) {

    }
    
    @Override
    public void onSubmitError(Throwable t) {

    }
    
    @Override
    public void startEvteRia(List<LastLevelCatModal.childTree> list, String id, String name, String bestId) {
        // Opens the instant-bid screen for the listing, as AddListingActivity does: id is the
        // listing, name the parent category id and bestId its name.
        Intent intent = new Intent(getActivity(), Instant_Bid_Activity.class);
        intent.putExtra("isEdit", true);
        // The TypeToken keeps the element type of the list, so the JSON can be read back as the
        // same generic list.
        intent.putExtra("childTree", new Gson().toJson(list, new TypeToken<List<LastLevelCatModal.childTree>>() {
        }.getType()));
        intent.putExtra("catId", name);
        intent.putExtra("lstId", id);
        intent.putExtra("catName", bestId);
        startActivity(intent);
    }
    
    @Override
    public void onSuccessResponse(Response<Success> response) {

    }
    
    @Override
    public void onCategoryLoaded(Response<Category> response) {

    }
    
    @Override
    public void onCategoryError(Throwable t) {

    }
    
    @Override
    public void onCategoryUpdated(Response<Category> response) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_savedservice, container, false);
        // Must run before the @BindView fields below are used; ButterKnife finds
        // SavedServiceFragment_ViewBinding to fill them.
        ButterKnife.bind(this, view);
        presenter = new CategoryPresenter(this);
        adapter = new ServiceListAdapter(getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setHide(true);
        recyclerView.setAdapter(adapter);
        // A null user means a guest: the list is never requested, and the submit button leads to
        // login.
        if (User.getUser() == null){
            layoutGuest.setVisibility(View.VISIBLE);
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click can arrive after the fragment is detached, when getActivity would
                    // be null.
                    if (isAdded()) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK starts login in an emptied task, so back cannot
                        // return to this screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }
            });
        }else {
            layoutLoading.setVisibility(View.VISIBLE);
            layoutGuest.setVisibility(View.GONE);
            // The spinner shown above is hidden only by onServiceLoaded and onServiceError;
            // onCategoryLoaded and onCategoryError leave it visible.
            presenter.getCategory(User.getUser().token, User.getUser().id);
        }
        return view;
    }
}
