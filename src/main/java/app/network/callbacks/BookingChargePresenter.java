/*
 * Requests the booking charge for a service request and, on a 200 code in the body, opens
 * PaymentSummary1 with the amounts passed as string extras. The view must be a
 * BookingOngoingFragment because both callbacks cast it. Both callbacks also do nothing while the
 * fragment is not visible, so the loading layout stays as it was. Other body codes show the body
 * message. A missing body falls back to the error body, and three transport exception types map to
 * messages.
 */
package app.network.callbacks;

import android.content.Intent;
import android.view.View;

import app.api.callback.BidTagCallback;
import app.booking.dialog.LabelListTypeToken;
import app.cart.AppUtils;
import app.network.api.ApiProvider;

import com.app.nebby_user.category.PaymentSummary1;
import com.app.nebby_user.modal.BookingChargeModel;
import com.app.nebby_user.modal.LoginOtpResponse;
import com.app.nebby_user.tabs.Booking.BookingOngoingFragment;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class BookingChargePresenter {

    public BidTagCallback view;
    public ApiProvider apiClient;

    public BookingChargePresenter(BidTagCallback view) {
        this.view = view;
        this.apiClient = new ApiProvider();
    }

    public void fetchBookingCharge(String serviceReqId, String userId, String jobCode, String prvdrId, boolean fromBdngcnfrmtn) {
        Call<BookingChargeModel> call = apiClient.getUserApi().getBookingCharge(serviceReqId, userId, jobCode, prvdrId, fromBdngcnfrmtn);
        call.enqueue(new Callback<BookingChargeModel>() {
            @Override
            public void onResponse(Call<BookingChargeModel> call, Response<BookingChargeModel> response) {
                BookingOngoingFragment fragment = (BookingOngoingFragment) view;
                // This check guards the fragment fields and getActivity() calls below; a reply
                // arriving after the fragment is hidden or detached is dropped.
                if (fragment.isVisible()) {
                    fragment.layoutLoading.setVisibility(View.GONE);
                    BookingChargeModel loginResponse;
                    if (response.body() != null) {
                        loginResponse = response.body();

                        int code = loginResponse.responseCode;
                        if (code == 200) {
                            // Most extras go through String.valueOf, so an object getter that
                            // returns null arrives as the four-letter text null rather than as a
                            // missing extra.
                            Intent i = new Intent(fragment.getActivity(), PaymentSummary1.class);
                            i.putExtra("parentCatNm", String.valueOf(fragment.bidId));
                            i.putExtra("clickHere", String.valueOf(fragment.bidTitle));
                            i.putExtra("clickHere1", fragment.hasPendingBid);
                            i.putExtra("amount", String.valueOf(response.body().getAmount()));
                            i.putExtra("totalAmt", String.valueOf(response.body().getTotalAmt()));
                            i.putExtra("rfrlCrdts", String.valueOf(response.body().getRfrlCrdtsUsable()));
                            i.putExtra("discount", String.valueOf(response.body().getDiscount()));
                            i.putExtra("igst", String.valueOf(response.body().getIgst()));
                            i.putExtra("cgst", String.valueOf(response.body().getCgst()));
                            i.putExtra("srvcReqId", String.valueOf(response.body().getSrvcReqId()));
                            i.putExtra("netAmt", String.valueOf(response.body().getNetAmount()));
                            i.putExtra("bmCredits", String.valueOf(response.body().bmCredits));
                            i.putExtra("cnvyncChrg", String.valueOf(response.body().getCnvyncChrg()));
                            i.putExtra("fromBidingAccept", "fromBidingAccept");
                            // getBidId is put as returned, without String.valueOf, so this extra's
                            // type follows the getter's type.
                            i.putExtra("bidId", response.body().getBidId());
                            i.putExtra("credits", String.valueOf(response.body().credits));
                            i.putExtra("promocredits", String.valueOf(response.body().promoCredits));
                            // The order summary travels as one JSON string made by Gson.
                            i.putExtra("ordersmry", new Gson().toJson(response.body().getOrderSummary()));
                            // The lbl extra is added only for a non-null, non-empty label list;
                            // for example, an empty list from the server leaves no lbl key at all.
                            // LabelListTypeToken supplies the generic list type so Gson serializes
                            // the elements with their declared type.
                            if (!(response.body().getLbl() == null || response.body().getLbl().isEmpty())) {
                                Type listType = new LabelListTypeToken(fragment).getType();
                                i.putExtra("lbl", new Gson().toJson(response.body().getLbl(), listType));
                            }
                            fragment.startActivity(i);
                        } else {
                            // For a body code other than 200, the server's message is shown on the
                            // fragment's parent layout and no navigation happens.
                            AppUtils.showToast(fragment.getActivity(), fragment.parentLayout, response.body().message);
                        }
                    } else {
                        try {
                            // the error body carries a LoginOtpResponse
                            if (response.errorBody() != null) {
                                // Only reached when body() is null, and string() consumes the
                                // error stream. A parsed code other than 400 shows nothing, while
                                // a null error body shows the generic retry text.
                                LoginOtpResponse errorResponse = new Gson().getAdapter(LoginOtpResponse.class).fromJson(response.errorBody().string());
                                if (errorResponse.responseCode == 400) {
                                    AppUtils.showToast(fragment.getActivity(), fragment.parentLayout, errorResponse.message);
                                }
                            } else {
                                AppUtils.showToast(fragment.getActivity(), fragment.parentLayout, "Something went wrong. Please try again");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            AppUtils.showToast(fragment.getActivity(), fragment.parentLayout, "Something went wrong. Please try again");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BookingChargeModel> call, Throwable t) {
                BookingOngoingFragment fragment = (BookingOngoingFragment) view;
                if (fragment.isVisible()) {
                    String message = "";
                    fragment.layoutLoading.setVisibility(View.GONE);

                    // Exceptions other than these three hide the loading layout but show no
                    // message.
                    if (t instanceof UnknownHostException) {
                        message = "No Internet Connection";
                        AppUtils.showToast(fragment.getActivity(), fragment.parentLayout, message);
                    } else if (t instanceof SocketTimeoutException) {
                        message = "Server is not responding. Please try again";
                        AppUtils.showToast(fragment.getActivity(), fragment.parentLayout, message);
                    } else if (t instanceof ConnectException) {
                        message = "Failed to connect server ";
                        AppUtils.showToast(fragment.getActivity(), fragment.parentLayout, message);
                    }

                }
            }
        });
    }
}
