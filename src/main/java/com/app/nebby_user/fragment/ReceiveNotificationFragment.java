/*
 * Lists the signed-in user's notifications in pages of LIMIT items, and lets the user open one in
 * a dialog or mark all of them read. NotificationRepository is given this activity, and results
 * come back through the NotificationCallback methods implemented here. onNotificationsLoaded fills
 * or replaces adapter.notifications, while the error callbacks switch to an error state or show a
 * toast. The list size doubles as the paging cursor, and the refreshing flag tells the load
 * callback whether to replace or append, so loadNotifications sets it before each fetch. Marking
 * notifications read, singly or all at once, sends a local "notiFresh" broadcast on success.
 */
package com.app.nebby_user.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.customView.CustomRecyclerView;
import com.app.nebby_user.modal.Notification;
import com.app.nebby_user.modal.NotifyList;
import com.app.nebby_user.modal.NtfyMsg;
import com.app.nebby_user.modal.User;
import com.oceana.bm.R;

import app.ui.adapter.NotificationAdapter;
import app.api.callback.NotificationCallback;
import app.leads.DialogDismissListener;
import app.leads.HideProgressBarCallback;
import app.leads.NoOpDialogClickListener;
import app.shared.core.network.MarkAllReadCallback;
import app.shared.core.network.MarkReadCallback;
import app.network.callbacks.NotificationRepository;
import app.cart.AppUtils;
import app.support.util.CommonUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import retrofit2.Response;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
public class ReceiveNotificationFragment extends AppCompatActivity implements NotificationCallback, CustomRecyclerView.LoadCallbacks, NotificationAdapter.NotificationActionListener, View.OnClickListener {

    /**
     * Page size. The next page is size / LIMIT + 1 with integer division, so 0 held items ask for
     * page 1, and 30 or 45 items ask for page 2.
     */
    private static final int LIMIT = 30;
    public ImageView imgBack;
    @BindView(R.id.recycler_view_list)
    public CustomRecyclerView recyclerView;
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    public LinearLayout markAllReadLayout;
    public NotificationAdapter adapter;
    public NotificationRepository presenter;

    public RelativeLayout emptyLayout;

    public ImageView errorImage;
    /**
     * True while the pending fetch should replace the list rather than append to it; only
     * loadNotifications sets it.
     */
    public boolean refreshing;
    public TextView btnRetry,errorText,errorDescription,errorTitle;
   public ImageView errorDescImage;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notifications);
        // Fills the three @BindView fields; the other views are looked up one by one below.
        ButterKnife.bind(this, getWindow().getDecorView());
        imgBack = findViewById(R.id.imgBack);
        btnRetry=findViewById(R.id.btnretry);
        emptyLayout=findViewById(R.id.lyt);
        errorDescImage=findViewById(R.id.error_desc_img);
        errorText=findViewById(R.id.error_text);
        errorTitle=findViewById(R.id.error_text1);
        errorDescription=findViewById(R.id.error_description);
        errorImage=findViewById(R.id.error_image);

        imgBack.setOnClickListener(this);
        markAllReadLayout = findViewById(R.id.lytMarkAllasRead);
        presenter = new NotificationRepository(this);
        adapter = new NotificationAdapter(this, this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setCallbacks(this);
        markAllReadLayout.setOnClickListener(this);
        Intent intent = getIntent();
        // Without an intent the screen stops here: nothing is loaded and the retry button gets no
        // listener.
        if (intent == null) {
            return;
        }

        // Mark-all-read is hidden when the caller passed a "notiCount" of "0", compared ignoring
        // case.
        markAllReadLayout.setVisibility(intent.getStringExtra("notiCount").equalsIgnoreCase("0")?View.GONE:View.VISIBLE);

        // Nothing is fetched for a user with no id, which leaves the list empty.
        if (User.getUser().id != null)
            loadNotifications(true);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutLoading.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);

                    // Asks for the page after the items already held, as loadNotifications does,
                    // but leaves refreshing as it was, so the result is merged the same way as the
                    // previous request.
                    int page = adapter.notifications.size() / LIMIT;

                    presenter.fetchNotifications(User.getUser().token, User.getUser().id, ++page, LIMIT);

            }
        });


    }

    /**
     * Shows the spinner only for a refresh. The flag set here decides in onNotificationsLoaded
     * whether the list is cleared or appended to.
     */
    public void loadNotifications(boolean refresh) {
        this.refreshing = refresh;
        if (refresh)
            layoutLoading.setVisibility(View.VISIBLE);
        int page = adapter.notifications.size() / LIMIT;
        presenter.fetchNotifications(User.getUser().token, User.getUser().id, ++page, LIMIT);
    }

    /**
     * Marks the notification read on the server by the given id before anything is shown, for both
     * dialog kinds; a null message does neither.
     */
    public void showNotificationDialog(NtfyMsg ntfyMsg, String id, String type) {
        if (ntfyMsg == null) return;
        presenter.apiClient.getApi().updateNotification(User.getUser().token, id).enqueue(new MarkReadCallback(presenter));
        // Type 65 shows a custom dialog with an optional image, other types a plain alert
        if (ntfyMsg.getType().equalsIgnoreCase("65")) {
            final String imageUrl = ntfyMsg.getPicUrl();
            Dialog mDialog = new Dialog(this);
            Window window = mDialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            mDialog.setContentView(R.layout.item_generic_dialog);
            mDialog.setCancelable(true);
            ImageView ivGenericNoti = mDialog.findViewById(R.id.ivGenericNoti);
            TextView tvBody = mDialog.findViewById(R.id.tvBody);
            final TextView tvOk = mDialog.findViewById(R.id.tvOk);
            final ProgressBar progressBar = mDialog.findViewById(R.id.progress);
            tvOk.setOnClickListener(new DialogDismissListener(this, mDialog));
            if (ntfyMsg.getBody() != null) {
                tvBody.setText(ntfyMsg.getBody());
            }
            if (imageUrl != null) {
                progressBar.setVisibility(View.VISIBLE);
                // The stored picture path is appended to a fixed media host. The image is fitted
                // and center-cropped, and the progress bar shown above is handed to the load
                // callback.
                RequestCreator request = Picasso.get().load("https://media-storage.example/" + imageUrl);
                request.fit();
                request.centerCrop();
                request.into(ivGenericNoti, new HideProgressBarCallback(ReceiveNotificationFragment.this,progressBar));
            }
            mDialog.show();
            // Returns so that the plain alert below is not built as well.
            return;

        }
        AlertDialog.Builder aBuilder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
                aBuilder.setTitle("Notification");
                aBuilder.setMessage(ntfyMsg.getBody());
                aBuilder.setPositiveButton("Ok", new NoOpDialogClickListener(ReceiveNotificationFragment.this));
        CommonUtils.showCancelableDialog(aBuilder, false);
    }


    @Override
    public void onMarkAllReadResponse(Response<Notification> response) {
        // Skips all UI work once the activity is finishing.
        if (isFinishing()) return;
        layoutLoading.setVisibility(View.GONE);
        String TAG = "";
        if (response != null && response.body() != null) {
            // On success the mark-all control is hidden, other screens are told to refresh through
            // "notiFresh", the server message is toasted and the screen closes.
            if (response.body().responseCode == 200) {
                markAllReadLayout.setVisibility(View.GONE);
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("notiFresh"));
                Toast.makeText(ReceiveNotificationFragment.this, "" + response.body().message, Toast.LENGTH_SHORT).show();
                finish();
                return;
            } else {
                TAG = TAG + "" + response.body().message;
            }
        } else
            TAG = "something went wrong !! please try again";
        // Reached only on failure. TAG holds the server message for a non-200 body, or a generic
        // text when the response or its body is missing.
        Toast.makeText(ReceiveNotificationFragment.this, TAG, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMarkReadResponse(Response<Notification> response) {
        // Only a 200 body has an effect, which is to broadcast "notiFresh"; failures are silent
        // here.
        if (response != null && response.body() != null) {
            if (response.body().responseCode == 200) {
                CommonUtils.sendBroadcastAction("notiFresh",
                        LocalBroadcastManager.getInstance(this));
            }
        }
    }

    @Override
    public void onNotificationsLoaded(Response<Notification> response) {
        layoutLoading.setVisibility(View.GONE);
        if (response != null && response.body() != null) {
            // A body with any other code changes nothing beyond hiding the spinner.
            if (response.body().responseCode == 200) {
                // The list stays visible when this page has items or, when appending, when earlier
                // items are already held. Otherwise the empty state with the no-data title is
                // shown.
                if ((response.body().notifyLists != null && response.body().notifyLists.size()>0)
                        || (!refreshing && !adapter.notifications.isEmpty())) {
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    markAllReadLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    errorImage.setVisibility(View.GONE);
                    errorText.setVisibility(View.GONE);
                    errorDescription.setVisibility(View.GONE);
                    errorDescImage.setVisibility(View.GONE);
                    errorTitle.setVisibility(View.VISIBLE);
                    errorTitle.setText(R.string.ndatafnd);
                    markAllReadLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
                if (response.body().notifyLists != null) {
                    // A refresh drops the old items and resets the recycler's last visible
                    // position to -1 before the new page is added.
                    if (refreshing) {
                        adapter.notifications.clear();
                        recyclerView.setmLastVisibleItem(-1);
                    } else {
                        // Blocks further pages unless this one came full (just below).
                        recyclerView.setLoadMore(true);
                    }
                    for(NotifyList notifyList:response.body().notifyLists){
                        // Only items addressed to the current user id are kept, so a full page of
                        // 30 can add fewer rows.
                        if(notifyList.getRcvrId().equalsIgnoreCase(User.getUser().id)){
                            adapter.notifications.add(notifyList);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // Counts the raw page before the receiver filter: with 30 items the flag set
                    // above is reset to false, and with 12 it stays true.
                    if (response.body().notifyLists.size() >= LIMIT) {
                        recyclerView.setLoadMore(false);
                    }
                } else {

                    // A 200 body with no list shows the same empty state as a missing body.
                    emptyLayout.setVisibility(View.VISIBLE);
                    errorImage.setVisibility(View.GONE);
                    errorText.setVisibility(View.GONE);
                    errorDescription.setVisibility(View.GONE);
                    errorDescImage.setVisibility(View.GONE);
                    errorTitle.setVisibility(View.VISIBLE);
                    errorTitle.setText(R.string.ndatafnd);
                    markAllReadLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);

                    adapter.notifications.size();
                }

            }
        } else {

            emptyLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
            errorDescription.setVisibility(View.GONE);
            errorDescImage.setVisibility(View.GONE);
            errorTitle.setVisibility(View.VISIBLE);
            errorTitle.setText(R.string.ndatafnd);
            markAllReadLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNotificationsError(Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        RelativeLayout layout;
        String msg = "";
        if (t instanceof UnknownHostException) {recyclerView.setVisibility(View.GONE);
            markAllReadLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorText.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            // no internet connection
            layout = parentLayout;
            msg = "No Internet Connection";
            AppUtils.showToast(this, layout, msg);
        } else if (t instanceof SocketTimeoutException) {
            // socket timeout
            layout = parentLayout;
            msg = "Server is not responding. Please try again";
            AppUtils.showToast(this, layout, msg);
        } else if (t instanceof ConnectException) {

            layout = parentLayout;
            msg = "Failed to connect server ";
            AppUtils.showToast(this, layout, msg);
        } else {
            // Any other error type gets the generic message.
            layout = parentLayout;
            msg = "something went wrong !! please try again";
            AppUtils.showToast(this, layout, msg);
        }
    }

    @Override
    public void onRequestFailed(Throwable t) {

        layoutLoading.setVisibility(View.GONE);
        RelativeLayout layout;
        String msg = "";
        if (t instanceof UnknownHostException) {
            recyclerView.setVisibility(View.GONE);
            markAllReadLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorText.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            // no internet connection
            layout = parentLayout;
            msg = "No Internet Connection";
            AppUtils.showToast(this, layout, msg);
        } else if (t instanceof SocketTimeoutException) {
            // socket timeout
            layout = parentLayout;
            msg = "Server is not responding. Please try again";
            AppUtils.showToast(this, layout, msg);
        } else if (t instanceof ConnectException) {

            layout = parentLayout;
            msg = "Failed to connect server ";
            AppUtils.showToast(this, layout, msg);
        }
    }

    @Override
    public void onLoadMore() {
        // Fetches more only once at least one full page is held: with 29 items nothing happens,
        // and with 30 page 2 is requested as an append. The recycler's load-more flag is set to
        // false before the request is sent.
        if (adapter.notifications.size() >= LIMIT) {
            recyclerView.setLoadMore(false);
            loadNotifications(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack)
            onBackPressed();
        // Shows the spinner and asks the server to mark all of this user's notifications read.
        // onMarkAllReadResponse is the method here that hides the spinner and, on success, closes
        // the screen.
        if (v.getId() == R.id.lytMarkAllasRead) {
            layoutLoading.setVisibility(View.VISIBLE);
            String token = User.getUser().token;
            String id = User.getUser().id;
            presenter.apiClient.getApi().readAllNotifications(token, id).enqueue(new MarkAllReadCallback(presenter));
        }
    }
}
