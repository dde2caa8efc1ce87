/*
 * Lists the notifications the current user has sent, fetched page by page from
 * NotificationRepository and shown in a CustomRecyclerView. onCreateView sets up the repository,
 * adapter and list with this fragment as their callback, then asks for the first page. Results
 * come back through the NotificationCallback methods, which hide the loading view and then either
 * replace or extend adapter.notifications. The refreshing field links the two halves:
 * loadNotifications sets it and onNotificationsLoaded reads it to choose between clearing and
 * appending, so each response is handled in the mode of the latest request. Page numbers come from
 * how many rows the adapter already holds, at 30 per page.
 */
package com.app.nebby_user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.customView.CustomRecyclerView;
import com.app.nebby_user.modal.Notification;
import com.app.nebby_user.modal.NotifyList;
import com.app.nebby_user.modal.NtfyMsg;
import com.app.nebby_user.modal.User;
import com.oceana.bm.R;

import app.api.callback.NotificationCallback;
import app.network.callbacks.NotificationRepository;
import app.ui.adapter.SentNotificationAdapter;
import app.leads.SendNoOpDialogListener;
import app.support.util.CommonUtils;
import app.cart.AppUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import retrofit2.Response;
public class SendNotificationFragment extends Fragment implements NotificationCallback,
        CustomRecyclerView.LoadCallbacks,
        SentNotificationAdapter.NotificationListener, View.OnClickListener {

    @BindView(R.id.recycler_view_list)
    public CustomRecyclerView recyclerView;

    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;

    @BindView(R.id.layoutEmpty)
    public LinearLayout emptyLayout;

    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    /**
     * Its notifications list is read here for paging and filled directly from each response.
     */
    public SentNotificationAdapter adapter;
    /**
     * Keeps the value from the latest loadNotifications call, even after that call's response has
     * been handled.
     */
    public boolean refreshing;
    public NotificationRepository presenter;

    public SendNotificationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.notification_lay, container, false);
        ButterKnife.bind(this, view);
        presenter = new NotificationRepository(this);
        adapter = new SentNotificationAdapter(getActivity(), this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setCallbacks(this);
        // Without a user id no request is sent, so the list stays as inflated.
        if (User.getUser().id != null) {
            loadNotifications(true);
        }

        return view;
    }

    @Override
    public void onLoadMore() {
        // Paging starts only once the adapter holds at least one full page of 30 rows; with fewer,
        // the first page is taken as the whole list.
        int size = adapter.notifications.size();
        if (size >= 30) {
            recyclerView.setLoadMore(false);
            loadNotifications(false);
        }
    }

    public void loadNotifications(boolean refresh) {
        // Must be set before the request so the response handler knows whether to clear the list.
        refreshing = refresh;
        if (refresh) {
            // Only full reloads cover the screen with the loading view; load-more requests fetch
            // quietly.
            layoutLoading.setVisibility(View.VISIBLE);
        }
        // The page index is 1-based and comes from integer division: 0 rows gives page 1, 30 rows
        // gives page 2 and 59 rows still gives page 2.
        int paging = adapter.notifications.size() / 30;
        presenter.fetchNotifications(User.getUser().token, User.getUser().id, paging + 1, 30);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRequestFailed(Throwable t) {
        // A response can arrive after the fragment is hidden, so the views are left alone then.
        if (!isVisible()) return;
        layoutLoading.setVisibility(View.GONE);
        // Only these three network failures show a message; any other throwable just hides the
        // loading view.
        if (t instanceof UnknownHostException) AppUtils.showToast(getActivity(), parentLayout, "No Internet Connection");
        else if (t instanceof SocketTimeoutException) AppUtils.showToast(getActivity(), parentLayout,
                "Server is not responding. Please try again");
        else if (t instanceof ConnectException) AppUtils.showToast(getActivity(), parentLayout,
                "Failed to connect server ");
    }

    @Override
    public void onNotificationsError(Throwable t) {
        if (!isVisible()) return;
        layoutLoading.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) AppUtils.showToast(getActivity(), parentLayout, "No Internet Connection");
        else if (t instanceof SocketTimeoutException) AppUtils.showToast(getActivity(), parentLayout,
                "Server is not responding. Please try again");
        else if (t instanceof ConnectException) AppUtils.showToast(getActivity(), parentLayout,
                "Failed to connect server ");
    }

    @Override
    public void onNotificationsLoaded(Response<Notification> response) {
        layoutLoading.setVisibility(View.GONE);

        // Success needs a body whose responseCode is 200; anything else, including a reply with no
        // body, falls to the empty view below.
        if (response != null && response.body() != null && response.body().responseCode == 200) {
            if (response.body().notifyLists != null) {
                emptyLayout.setVisibility(View.GONE);

                // A reload drops the old rows and resets the list's last-visible marker to -1
                // before the new page is added; a load-more keeps the existing rows and appends.
                if (refreshing) {
                    adapter.notifications.clear();
                    recyclerView.setmLastVisibleItem(-1);
                } else {
                    recyclerView.setLoadMore(false);
                }
                //add notifications list
                for (NotifyList list : response.body().notifyLists) {
                    // Only entries whose sender id matches the current user id, ignoring case, are
                    // kept, so a page of 30 from the server can add fewer rows.
                    if (list.getSndrId().equalsIgnoreCase(User.getUser().id))
                        adapter.notifications.add(list);
                }

                adapter.notifyDataSetChanged();

                // The check uses the unfiltered server count, so a full page counts as full even
                // if filtering kept fewer rows.
                if (response.body().notifyLists.size() >= 30) {
                    recyclerView.setLoadMore(false);
                }

            } else {
                if (adapter.notifications.size() == 0) {
                }
            }
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMarkReadResponse(Response<Notification> response) {
        if (!isVisible()) return;
        if (response != null) {
            if (response.body() != null) {
                if (response.body().responseCode == 200) {
                    // After a successful mark-read, the "notiFresh" action is sent through
                    // LocalBroadcastManager so that receivers in the app can react.
                    CommonUtils.sendBroadcastAction("notiFresh", LocalBroadcastManager.getInstance(getActivity()));
                }
            }
        }
    }

    @Override
    public void onMarkAllReadResponse(Response<Notification> response) {
    }
    /**
     * Returns early on a null message, before anything is marked. Otherwise the seen request goes
     * out before the dialog appears, whether or not the user taps Ok.
     */
    public void  showSentNotification(NtfyMsg notify, NotifyList list) {
        if (notify == null) return;
        presenter.markSeen(User.getUser().token, list.getId());
        //show notification to user
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
        alertDialog.setTitle("Notification");
        alertDialog.setMessage(notify.getBody());
        alertDialog.setPositiveButton("Ok", new SendNoOpDialogListener(this));
        CommonUtils.showCancelableDialog(alertDialog, false);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the framework calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.item_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No menu item is handled here; every selection goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
