/*
 * Confirmation dialog for changing the user's work status on the server. The host sets active and
 * shows the dialog; onStart picks the text from active, and Yes sends active through the dialog's
 * own StatusPresenter. The reply comes back to showStatus or showError in this class. Close, No
 * and a successful reply each call StatusChangeListener.onStatusChanged, so the host can redraw
 * its switch.
 */
package app.status2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.cart.AppUtils;
import app.status.StatusCallback;
import app.status.StatusPresenter;
import app.status.StatusView;

import com.app.nebby_user.modal.StatusModal;
import com.app.nebby_user.modal.User;
import com.oceana.bm.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Response;

/**
 * Asks the user to confirm a work-status change. The message and Yes both follow active as set
 * before each show.
 */
public class StatusDialog extends Dialog implements StatusView {

    /**
     * Set by the host before show(); onStart uses it to pick the text, and Yes asks the server for
     * this status.
     */
    public boolean active;
    public Context context;
    public ImageView closeButton;
    public StatusChangeListener listener;
    public TextView messageText, statusText;
    public LinearLayout contentLayout;
    public ProgressBar progressBar;
    public String inactiveHeading;
    public String inactiveNote;
    public String confirmText;
    public String activeHeading;
    public String activeNote;
    public String activeFooter;
    /**
     * Created with this dialog as its view, so replies to the change request arrive here, not in
     * the host's presenter.
     */
    public StatusPresenter repository = new StatusPresenter(this);
    public Button yesButton;
    public Button noButton;

    public StatusDialog(Context context, StatusChangeListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Wraps text in a font element with the given color for Html.fromHtml to render; the color
     * string is inserted as given.
     */
    public final String colorText(String text, String color) {
        return "<font color =" + color + ">" + text + "</font>";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs once, on the first show, so the views and colored strings below exist
        // before onStart reads them.
        setContentView(R.layout.custom_dialogg);
        closeButton = findViewById(R.id.imgClose123);
        contentLayout = findViewById(R.id.txtLyt);
        progressBar = findViewById(R.id.progressbar);
        messageText = findViewById(R.id.textView11);
        statusText = findViewById(R.id.txtss);
        yesButton = findViewById(R.id.btnYes);
        noButton = findViewById(R.id.btnNo);
        inactiveHeading = colorText("Do you want to Inactive your profile?", "#000000");

        inactiveNote = colorText("You will not recive \nBids until you make it inactive.", "#e1275f");
        confirmText = colorText("Do you want to proceed?", "#000000");
        activeHeading = colorText("Your Lead Status is now", "#000000");
        activeNote = colorText("Active \nGet continued leads", "#e1275f");
        activeFooter = colorText("for consistent and successful work!", "#000000");


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close and No leave the server untouched and report the cached vendorStatus, or
                // false when no user is stored, so the host puts its switch back.
                listener.onStatusChanged(User.getUser() != null && User.getUser().vendorStatus);
                dismiss();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStatusChanged(User.getUser() != null && User.getUser().vendorStatus);
                dismiss();
            }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swapping the content for the progress bar hides Yes and No until showStatus or
                // showError restores them.
                progressBar.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.INVISIBLE);
                StatusPresenter presenter = repository;
                // Needs a stored user; if User.getUser() returns null, this line throws.
                String token = User.getUser().token;
                String id = User.getUser().id;
                // Send the requested work status; the result comes back through the presenter's callback
                presenter.api.getApiService().changeUserStatus(token, id, active).enqueue(new StatusCallback(presenter));
            }
        });
    }


    /**
     * Runs on every show, so the message and label follow active as set before that show().
     */
    @Override
    public void onStart() {
        super.onStart();
        if (active) {
            messageText.setText(Html.fromHtml(activeHeading + " " + activeNote + " " + activeFooter));
            statusText.setText("STATUS ACTIVE");
        } else {
            messageText.setText(Html.fromHtml(inactiveHeading + " " + inactiveNote + " " + confirmText));
            statusText.setText("STATUS INACTIVE");
        }
    }

    @Override
    public void showStatus(Response<StatusModal> response) {
        // Restores the buttons first, so the dialog is usable again whatever the reply.
        progressBar.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        if (response.body() != null) {
            if (response.body().getResponseCode() == 200) {
                // Caches the status the server returns; the listener then receives that value
                // rather than the requested active.
                User.getUser().vendorStatus = response.body().isVendorStatus();
                listener.onStatusChanged(User.getUser().vendorStatus);
                dismiss();

            } else {
                // A code other than 200, or an empty body, keeps the dialog open with a toast, so
                // the user can retry with Yes or leave with Close or No.
                AppUtils.showToast(context,null, "Failed to set work status");
            }
        } else {
            AppUtils.showToast(context,null, "Failed to connect server");

        }

    }

    @Override
    public void showError(Throwable error) {
        progressBar.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        // Only these three network errors show a toast; any other failure just restores the
        // content without a message.
        if (error instanceof UnknownHostException) {
            AppUtils.showToast(context,null, "No Internet Connection");

        } else if (error instanceof SocketTimeoutException) {
            AppUtils.showToast(context,null, "Server is not responding. Please try again");

        } else if (error instanceof ConnectException) {
            AppUtils.showToast(context,null, "Failed to connect server");

        }

    }

    /**
     * Receives the status the host should display once the dialog has settled it.
     */
    public interface StatusChangeListener {
        void onStatusChanged(boolean status);
    }
}
