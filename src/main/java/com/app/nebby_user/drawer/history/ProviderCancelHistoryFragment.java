/*
 * Lists the signed-in user's cancelled bids page by page, or shows a login prompt for guests.
 * BidHistoryLoader, created in onCreate, sends each page request and reports back through
 * onBidModalLoaded or onBidModalError. A successful page is appended to the adapter's list and
 * updates the paging fields page, totalCount and isLoading, which CancelHistoryScrollListener can
 * reach through the fragment it is given. Tapping a bid opens its job summary or the provider's
 * profile.
 */
package com.app.nebby_user.drawer.history;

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

import com.app.nebby_user.JobSummaryActivity;
import com.app.nebby_user.ProviderProfileActivity;
import com.app.nebby_user.modal.BidModal;
import com.app.nebby_user.modal.Bids;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.user.Login.LoginActivity;
import com.google.gson.Gson;
import com.oceana.bm.R;

import app.api.callback.BidModalCallback;
import app.cart.AppUtils;
import app.history.bids.CancelHistoryScrollListener;
import app.history.bids.loader.BidHistoryLoader;
import app.ui.adapter.BidHistoryAdapter;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

public class ProviderCancelHistoryFragment extends Fragment implements BidModalCallback, BidHistoryAdapter.HistoryActionListener {

  @BindView(R.id.layoutGuest)
  public RelativeLayout layoutGuest;
  @BindView(R.id.recycler_view_list)
  public RecyclerView recyclerView;
  @BindView(R.id.layoutLoading)
  public RelativeLayout layoutLoading;
  @BindView(R.id.layoutEmpty)
  public RelativeLayout layoutEmpty;
  @BindView(R.id.errorMsg)
  public TextView errorMsg;
  @BindView(R.id.parentLayout)
  public RelativeLayout parentLayout;
  @BindView(R.id.btnSubmit)
  public Button btnSubmit;
  @BindView(R.id.swipeRefresh)
  public TextView errorRefresh;
  /**
   * Page to request next; it starts at 1 and after each successful page takes the response's qnt.
   */
  public int page = 1;
  /**
   * Total reported by the server with the last successful page.
   */
  public int totalCount = 0;
  public int pageSize = 10;
  /**
   * Reset to false after a successful non-empty page is merged.
   */
  public boolean isLoading = false;
  public BidHistoryLoader presenter;
  public BidHistoryAdapter adapter;
  public List<Bids> bidsList =new ArrayList<>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.provider_history_frag, container, false);
    ButterKnife.bind(this, v);
    adapter = new BidHistoryAdapter(getActivity(), ProviderCancelHistoryFragment.this);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(adapter);
    if (User.getUser() != null) {
      layoutLoading.setVisibility(View.VISIBLE);
      layoutGuest.setVisibility(View.GONE);
      // presenter already exists here because onCreate runs before onCreateView.
      presenter.fetchBids(User.getUser().token, User.getUser().id, "Cancelled", 0, 0, page, pageSize);
    } else {
      layoutGuest.setVisibility(View.VISIBLE);
      btnSubmit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (isAdded()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getActivity().finish();
          }
        }
      });
    }
    recyclerView.addOnScrollListener(new CancelHistoryScrollListener(this));
    // Repeats the request for the current page, but only for a signed-in user; for a guest the
    // click does nothing.
    errorRefresh.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (User.getUser() != null) {
          layoutLoading.setVisibility(View.VISIBLE);
          layoutGuest.setVisibility(View.GONE);
          presenter.fetchBids(User.getUser().token, User.getUser().id, "Cancelled", 0, 0, page, pageSize);
        }
      }
    });
    return v;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created here so that it exists before onCreateView makes the first fetch.
    presenter = new BidHistoryLoader(this);
  }

  @Override
  public void onBidModalError(Throwable e) {
    // The empty panel is shown before the isAdded check; a toast follows only for the three
    // network errors below.
    layoutLoading.setVisibility(View.GONE);
    layoutEmpty.setVisibility(View.VISIBLE);
    if (!ProviderCancelHistoryFragment.this.isAdded()) {
      return;
    }
    if (e instanceof UnknownHostException) {
      AppUtils.showToast(getActivity(), parentLayout, "No Internet Connection");
    } else if (e instanceof SocketTimeoutException) {
      AppUtils.showToast(getActivity(), parentLayout, "Server is not responding. Please try again");
    } else if (e instanceof ConnectException) {
      AppUtils.showToast(getActivity(), parentLayout, "Failed to connect server ");
    }
  }

  @Override
  public void onBidModalLoaded(Response<BidModal> bidModalResponse) {
    layoutLoading.setVisibility(View.GONE);
    // Four outcomes: no body shows a fixed error; 200 with no bids shows the empty panel only when
    // the adapter has no items, so an empty later page keeps what is listed; 200 with bids appends
    // them; any other code shows the server's message.
    if (bidModalResponse.body() == null) {
      layoutEmpty.setVisibility(View.VISIBLE);
      errorMsg.setText("Failed to fetch bids");
    }
    else if (bidModalResponse.body().responseCode == 200 && (bidModalResponse.body().bids == null || bidModalResponse.body().bids.size() == 0)) {
      if (adapter.getItemCount() == 0) {
        layoutEmpty.setVisibility(View.VISIBLE);
      }
    }
    else if(bidModalResponse.body().responseCode == 200)
    {
      layoutEmpty.setVisibility(View.GONE);
      errorMsg.setText("");
      // Example: with 10 bids shown and a page of 10 more, the adapter ends with 20, and page and
      // totalCount take qnt and count from this response.
      page =   bidModalResponse.body().qnt;
      totalCount = bidModalResponse.body().count;
      bidsList.add(null);
      bidsList = adapter.bids;
      // Drops every placeholder, the one added above and the one the scroll listener added.
      bidsList.removeAll(Collections.singleton(null));

      bidsList.addAll(bidModalResponse.body().bids);
      adapter.bids = bidsList;
      adapter.notifyDataSetChanged();
      isLoading = false;
    }
    else
    {
      layoutEmpty.setVisibility(View.VISIBLE);
      errorMsg.setText(bidModalResponse.body().message);
    }
  }

  @Override
  public void onBidSummaryClick(Bids bid) {
    // Null bids are ignored; otherwise the bid is passed as a Gson JSON string under "bids".
    if (bid == null) {
      return;
    }
    Intent bookingIntent = new Intent(getActivity(), JobSummaryActivity.class);
    bookingIntent.putExtra("bids", new Gson().toJson(bid));
    startActivity(bookingIntent);
  }

  @Override
  public void onBidOpen(Bids bid) {
    if (bid == null) {
      return;
    }
    // Only the bid's sekrId goes to the profile screen.
    Intent profileIntent = new Intent(getActivity(), ProviderProfileActivity.class);
    profileIntent.putExtra("sekrId", bid.getSekrId());
    startActivity(profileIntent);
  }
}
