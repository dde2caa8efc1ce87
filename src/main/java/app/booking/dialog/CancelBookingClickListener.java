/*
 * Validates and submits a booking cancellation from the ongoing-booking fragment's cancel form. A
 * click takes the reason chosen in the fragment's action listener and stops with a toast if the
 * reason or the description is empty. Otherwise it shows the loading views and writes the user,
 * booking id, flag, reason and description into the shared Success request. It then logs analytics
 * that differ for buy-now and bid bookings, and enqueues the cancel call, whose result goes to
 * CancelBidCallback through the fragment's presenter.
 */
package app.booking.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.cart.AppUtils;
import app.network.callbacks.BidPresenter;
import app.network.callbacks.CancelBidCallback;
import com.app.nebby_user.BmApplication;
import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.tabs.Booking.BookingOngoingFragment;

import java.util.HashMap;
import com.flurry.android.FlurryAgent;

public class CancelBookingClickListener implements View.OnClickListener {
    /**
     * Filled in place on each valid click and then sent as the cancel body, so a second click
     * overwrites the values from the first.
     */
    public final Success request;
    public final DataLst bookingData;
    public final RelativeLayout containerLayout;
    public final EditText reasonField;
    public final BookingOngoingFragment fragment;

    /**
     *
     * @param fragment will be used to access the current fragment object
     * @param reasonField to get the cancel reason description
     * @param containerLayout to set the layout visibility
     * @param request will be set the user input values
     * @param bookingData helps to get the particular booking details
     */
    public CancelBookingClickListener(BookingOngoingFragment fragment, EditText reasonField,
                                      RelativeLayout containerLayout, Success request,
                                      DataLst bookingData) {
        this.fragment = fragment;
        this.reasonField = reasonField;
        this.containerLayout = containerLayout;
        this.request = request;
        this.bookingData = bookingData;
    }



    @Override
    public void onClick(View v) {
        // When the action listener exists, its selection replaces the fragment's; otherwise the
        // label already stored in the fragment is used.
        if (fragment.actionListener != null) {
            fragment.selectedLabel = fragment.actionListener.selectedReason;
        }

        // Checked before the description, so when both are missing only this toast shows; null and
        // an empty string both count as missing.
        if (fragment.selectedLabel == null || fragment.selectedLabel.isEmpty()) {
            AppUtils.showToast(fragment.requireContext(), null, "Please choose the reason");
            return;
        }

        // trim() makes a description of only whitespace count as empty, though the text stored in
        // the request below is not trimmed.
        if (reasonField.getText().toString().trim().isEmpty()) {
            Toast.makeText(fragment.getActivity(), "Please describe", Toast.LENGTH_SHORT).show();
        } else {
            // Both loading views are shown before the request is sent; nothing in this method
            // hides them again.
            containerLayout.setVisibility(View.VISIBLE);
            fragment.layoutLoading.setVisibility(View.VISIBLE);
            request.userId = User.getUser().id;
            // The flag is always "New" here, and usrReqId ties the request to the booking this
            // listener was built for.
            request.cnclFlg = "New";
            request.usrReqId = bookingData.getId();

            if (fragment.selectedLabel != null) {
                request.cnclRsn = fragment.selectedLabel;
            }
            request.cnclDesc = reasonField.getText().toString();
            // Buy-now bookings log only through BmApplication helpers; bid bookings also log
            // total, category and per-bid remove-request events directly to eventTracker, Firebase
            // and Flurry.
            if (bookingData.getBuyNow()) {
                BmApplication.getInstance().logTotalCancelRequest();
                BmApplication.getInstance().logAllEvent("cnclRqst", "_buy");

                BmApplication.getInstance().logCancelRequest(bookingData.getCtgryPrntNm());
                BmApplication.getInstance().logCancelRequestWithBid(bookingData.getCtgryPrntNm(), "buynow",bookingData.getId());

            } else {
                BmApplication.getInstance().logAllEvent("rmvRqst", "_bid");
                BmApplication.getInstance().logAllEvent("cnclRqst", "_bid");

                // Total remove request event
                BmApplication application = BmApplication.getInstance();
                // One bundle goes to both eventTracker and Firebase; Flurry receives only the
                // event name, with its timed flag set to true.
                Bundle bundle = new Bundle();
                bundle.putString("type", "Services");
                bundle.putString("version", String.valueOf(70));
                application.eventTracker.logEvent("Total_rmvRqst", bundle);
                application.firebaseAnalytics.logEvent("Total_rmvRqst", bundle);
                FlurryAgent.logEvent("Total_rmvRqst", true);
                BmApplication.getInstance().logTotalCancelRequest();

                // Remove request event of the category
                BmApplication categoryApplication = BmApplication.getInstance();
                String category = bookingData.getCtgryPrntNm();
                Bundle categoryBundle = new Bundle();
                categoryBundle.putString("type", "Services");
                categoryBundle.putString("version", String.valueOf(70));
                // The event name is stripNonLetters(category) followed by "_rmvRqst", computed
                // separately for each of the three trackers.
                categoryApplication.eventTracker.logEvent(categoryApplication.stripNonLetters(category) + "_rmvRqst", categoryBundle);
                categoryApplication.firebaseAnalytics.logEvent(categoryApplication.stripNonLetters(category) + "_rmvRqst", categoryBundle);
                FlurryAgent.logEvent(categoryApplication.stripNonLetters(category) + "_rmvRqst", true);
                BmApplication.getInstance().logCancelRequest(bookingData.getCtgryPrntNm());

                BmApplication.getInstance().logCancelRequestWithBid(bookingData.getCtgryPrntNm(), "bidnow",bookingData.getId());

                // Remove request event of the bid
                BmApplication bidApplication = BmApplication.getInstance();
                String bidCategory = bookingData.getCtgryPrntNm();
                String bidId = bookingData.getId();
                // Only Flurry gets this map of type, bidId and version; eventTracker and Firebase
                // get a bundle holding just fb_content_id.
                HashMap<String, String> params = new HashMap<>();
                params.put("type", "Services");
                params.put("bidId", bidId);
                params.put("version", String.valueOf(70));
                Bundle bidBundle = new Bundle();
                bidBundle.putString("fb_content_id", bidId);
                // Unlike the category event, this name has no underscore: the stripped category,
                // then "bidnow", then "rmvRqst".
                bidApplication.eventTracker.logEvent(bidApplication.stripNonLetters(bidCategory) + "bidnow" + "rmvRqst", bidBundle);
                bidApplication.firebaseAnalytics.logEvent(bidApplication.stripNonLetters(bidCategory) + "bidnow" + "rmvRqst", bidBundle);
                FlurryAgent.logEvent(bidApplication.stripNonLetters(bidCategory) + "bidnow" + "rmvRqst", params, true);
            }

            // enqueue runs the call asynchronously, so onClick returns at once with the loading
            // views still showing.
            BidPresenter presenter = fragment.ongoingPresenter;
            String token = User.getUser().token;
            // Sent with the current user's token; CancelBidCallback handles the result through
            // the same presenter.
            presenter.repository.getUserApi().cancelJob(token, request).enqueue(new CancelBidCallback(presenter));
        }
    }
}
