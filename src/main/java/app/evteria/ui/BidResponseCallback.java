/*
 * Handles the reply to saving instant-bid prices, reaching Instant_Bid_Activity through the
 * presenter's view field. Every reply or failure first hides the loader and clears
 * FLAG_NOT_TOUCHABLE so the window takes touches again. A body with responseCode 200 opens a popup
 * whose close icon and OK button both dismiss it and finish the activity. Any other outcome shows
 * a toast, and an unknown host also switches the screen to its no-internet error layout.
 */
package app.evteria.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.cart.AppUtils;
import com.app.nebby_user.EvteRia.Instant_Bid_Activity;
import com.app.nebby_user.modal.AddBidPriceReModal;
import com.oceana.bm.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BidResponseCallback implements Callback<AddBidPriceReModal> {

    /**
     * The presenter is only used to reach its view, which must be an Instant_Bid_Activity.
     */
    public final InstantCatPresenter presenter;

    public BidResponseCallback(final InstantCatPresenter presenter) {
        this.presenter = presenter;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(Call<AddBidPriceReModal> call, Response<AddBidPriceReModal> response) {
        // The cast throws ClassCastException if the presenter was built with any other
        // EvteRiaView.
        final Instant_Bid_Activity view = (Instant_Bid_Activity) presenter.view;
        view.loader.setVisibility(View.GONE);
        view.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        // Default message covers a null body, which Retrofit returns for non-2xx HTTP replies. It
        // is replaced, or cleared to null, only when a body exists.
        String errorMessage = "Failed to connect server ";
        final AddBidPriceReModal bidResponse = response.body();
        if (bidResponse != null) {

            // The body's own responseCode decides. 200 opens the popup, and any other value, e.g.
            // 500, gives the "Failed to saved Bid" toast.
            if (bidResponse.responseCode == 200) {
                // Null suppresses the toast at the end, since the popup reports the result.
                errorMessage = null;

                final Dialog dialog = new Dialog(view);
                dialog.setCanceledOnTouchOutside(false);//outside touch of dialog
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//titlebar prevent
                // A transparent window background lets the custom popup layout draw its own edges.
                dialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);
                dialog.setContentView(R.layout.cusstompopus);
                ImageView close = (ImageView) dialog.findViewById(R.id.ivClose);
                Button buttonOk = dialog.findViewById(R.id.buttonOk);
                TextView textView = dialog.findViewById(R.id.Message);
                // Shows the server's message from the same body that passed the 200 check.
                textView.setText(response.body().message);

                // Either button dismisses the popup and finishes the activity, so a saved bid
                // takes the user off this screen. Outside touches do not close the popup.
                close.setOnClickListener(new DialogCloseListener(view, dialog));
                buttonOk.setOnClickListener(new DialogDismissListener(view, dialog));
                dialog.show();

            } else {
                errorMessage = "Failed to saved Bid";
            }
        }

        // Reached with the connect message for a null body or with the save message for a non-200
        // code.
        if (errorMessage != null)
            AppUtils.showToast(view, null, errorMessage);
    }

    @Override
    public void onFailure(Call<AddBidPriceReModal> call, Throwable t) {
        // Same cast as in onResponse; the view must be an Instant_Bid_Activity.
        final Instant_Bid_Activity view = (Instant_Bid_Activity) presenter.view;
        view.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        view.loader.setVisibility(View.GONE);
        String errorMessage = "Failed to connect server ";
        // fatal starts true and every branch keeps it true, so any Throwable ends in a toast.
        // Unrecognised types keep the default connect message.
        boolean fatal = true;

        // With no internet, the bid layout istBdLyt is hidden and the error layout lyt is shown
        // with the no-internet strings and image, while errorImage is hidden.
        if (t instanceof UnknownHostException) {
            errorMessage = "No Internet Connection";
            fatal = true;
            view.istBdLyt.setVisibility(View.GONE);
            view.lyt.setVisibility(View.VISIBLE);
            view.errorImage.setVisibility(View.GONE);
            view.errorText.setText(R.string.noIntConnection);
            view.errDesc.setText(R.string.noInternetConnection);
            view.errorDescImage.setImageResource(R.drawable.no_internet_connection);
        } else if (t instanceof SocketTimeoutException) {
            errorMessage = "Server is not responding. Please try again";
            fatal = true;
        } else if (t instanceof ConnectException) {
            errorMessage = "Failed to connect server ";
            fatal = true;
        }

        if (fatal)
            AppUtils.showToast(view, null, errorMessage);
    }
}
