/*
 * Bottom sheet that reschedules a service request. onCreateView reads the request id, status and
 * booking type from the arguments and uses ReschedulePresenter to fetch either bidding days
 * (RescheduleModel) or buy-now days (RescheduleModal). The matching load callback fills the date
 * label and a four-column slot grid from the first day. Tapping the date opens a picker limited to
 * the loaded range and swaps in the slots for the chosen day. The adapter reports the chosen time
 * through TimeSlotListener, and submit asks for confirmation before sending a RescheduleModel. On
 * a 200 reply the sheet logs analytics, broadcasts refresh and pops the back stack.
 */
package app.leads;

import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.RescheduleModal;
import com.app.nebby_user.modal.RescheduleModel;
import com.app.nebby_user.modal.User;
import com.oceana.bm.R;

import app.api.callback.RescheduleCallback;
import app.network.callbacks.ReschedulePresenter;
import app.network.callbacks.UserCallback;
import app.network.callbacks.RescheduleModalCallback;
import app.ui.adapter.TimeSlotAdapter;
import app.support.util.CommonUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import com.flurry.android.FlurryAgent;
import retrofit2.Response;

public class RescheduleBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener, TimeSlotAdapter.TimeSlotListener, RescheduleCallback {

    // Bottom sheet views
    public View rootView;
    /**
     * All view fields are assigned in onCreateView and stay null before it runs.
     */
    public ImageView closeButton;
    public RecyclerView slotRecycler;
    public TextView dateText;
    public TextView contactLabel;
    public Button submitButton;

    // Values sent with the reschedule request
    public String requestStatus, serviceRequestId, selectedTime, selectedDate;
    /**
     * Epoch sent as dtTm. Bidding sets it to the chosen day's epoch, and buy-now sets it to the
     * value passed to selectedTimeBuynow.
     */
    public long selectedSlotTime;

    // Date picker bounds
    public long lastDate, minDate, minBidDate, maxBidDate;
    /**
     * bookingType holds the buyNow or bidding argument and chooses the endpoint, the picker branch
     * and the request type. It stays null if neither argument is present.
     */
    public String bookingType, parentCategoryName = "";
    /**
     * Buy-now days, each with its own time slots and a date epoch; the first and last entries set
     * the picker bounds.
     */
    public List<RescheduleModal.DataLst> rescheduleSlots = new ArrayList<> ();
    /**
     * Bidding days, each with an epoch and a slot list. This stays null until a bidding response
     * loads.
     */
    public List<DataLst> slots;
    public TimeSlotAdapter slotAdapter;
    public ProgressBar progressBar;
    /**
     * Built in onCreateView with this sheet as its target; its api field issues the load and
     * submit requests.
     */
    public ReschedulePresenter presenter;

    /**
     * A fragment needs a no-argument constructor so the system can recreate it, so inputs arrive
     * through arguments.
     */
    public RescheduleBottomSheet() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built and wired before any response can arrive, because the load callbacks
        // write into these views.
        rootView = inflater.inflate(R.layout.reschdule_frag, container, false);
        closeButton = rootView.findViewById(R.id.ivCloseFrag);
        slotRecycler = rootView.findViewById(R.id.rvReschdule);
        dateText = rootView.findViewById(R.id.txtCrntDay);
        contactLabel = rootView.findViewById(R.id.lblcntno);
        submitButton = rootView.findViewById(R.id.btnSubmit);
        progressBar = rootView.findViewById(R.id.progress);

        // Get the bundle and initalize objects
        Bundle bundle = getArguments();
        if (bundle != null) {
            requestStatus = bundle.getString("reqSts");
            serviceRequestId = bundle.getString("srvcReqId");
            bundle.getLong("date");
            bundle.getInt("index");
            parentCategoryName = bundle.getString("prntCatNm");

            // When both are present, buyNow takes priority over bidding. The stored value is the
            // argument's own string, which later checks compare case-insensitively.
            if (bundle.getString("buyNow") != null)
                bookingType = bundle.getString("buyNow");
            else if (bundle.getString("bidding") != null)
                bookingType = bundle.getString("bidding");
        }

        presenter = new ReschedulePresenter(this);
        // The loader stays visible until a load callback or an error callback hides it.
        progressBar.setVisibility(View.VISIBLE);
        // Any value other than bidding, for example BuyNow, takes the buy-now slots endpoint.
        if (bookingType.equalsIgnoreCase("bidding")) {
            String token = User.getCurrentUser().token;
            presenter.api.getApiService().getReschedule(token, serviceRequestId)
                    .enqueue(new app.network.callbacks.RescheduleCallback(presenter));
        } else {
            String token = User.getCurrentUser().token;
            presenter.api.getApiService().getSlots(token, serviceRequestId)
                    .enqueue(new RescheduleModalCallback(presenter));
        }

        // All four views share onClick, which switches on the view id.
        closeButton.setOnClickListener(this);
        dateText.setOnClickListener(this);
        contactLabel.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        return rootView;
    }

    //Date for bidding
    @Override
    public void onRescheduleModelLoaded(Response<RescheduleModel> response) {
        // A reply that arrives while the sheet is not visible is dropped, and the loader and
        // fields are left as they were.
        if (isVisible()) {
            progressBar.setVisibility(View.GONE);
            RescheduleModel body;
            if ((body = response.body()) != null && body.responseCode == 200) {
                // The first day is preselected: its display text becomes selectedDate, and its
                // epoch becomes both the picker minimum and selectedSlotTime.
                selectedDate = response.body().getDataLst().get(0).getDates();
                dateText.setText(response.body().getDataLst().get(0).getDates());

                slots = response.body().getDataLst();
                minDate = slots.get(0).getDateEpoch();
                // The list order sets the picker range. For example, days with epochs 1000 and
                // 5000 give minDate 1000 and lastDate 5000.
                lastDate = slots.get(slots.size() - 1).getDateEpoch();

                // Clearing the time forces a fresh slot choice, because submit rejects a null
                // time.
                selectedTime = null;
                selectedSlotTime = slots.get(0).getDateEpoch();

                // slots and slotAdapter are set together here, so wherever slots is non-null the
                // adapter exists.
                slotAdapter = new TimeSlotAdapter(getActivity(), this);
                // Slots are shown in a grid four cells wide.
                slotRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                slotAdapter.setList(slots.get(0).getSlot());
                slotAdapter.setSelectionEnabled(false);
                slotRecycler.setAdapter(slotAdapter);
                slotAdapter.notifyDataSetChanged();
            }
        }
    }

    //Date for buy now
    @Override
    public void onRescheduleModalLoaded(Response<RescheduleModal> response) {
        if (isVisible()) {
            progressBar.setVisibility(View.GONE);
            RescheduleModal body;
            if ((body = response.body()) != null && body.getResponseCode() == 200) {
                // Buy-now days use their display date for the label and for selectedDate, and
                // their date epoch for the picker bounds.
                selectedDate = response.body().getDataLst().get(0).getDsplyDate();
                dateText.setText(response.body().getDataLst().get(0).getDsplyDate());

                rescheduleSlots = response.body().getDataLst();
                minBidDate = rescheduleSlots.get(0).getDate();
                maxBidDate = rescheduleSlots.get(rescheduleSlots.size() - 1).getDate();

                slotAdapter = new TimeSlotAdapter(getActivity(), this);
                // In buy-now mode the adapter gets the day's time slots and the day's epoch as
                // baseTime, rather than a list through setList.
                slotAdapter.buyNowMode = true;
                slotAdapter.setSelectionEnabled(false);
                slotRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                // selectedSlotTime is not set here; in buy-now mode only selectedTimeBuynow
                // updates it.
                slotAdapter.buyNowTimes = rescheduleSlots.get(0).getTmSlots();
                slotAdapter.baseTime = rescheduleSlots.get(0).getDate();
                slotRecycler.setAdapter(slotAdapter);
                slotAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRescheduleResponse(Response<RescheduleModel> response) {

    }

    @Override
    public void onUpdateRescheduleResponse(Response<RescheduleModel> response) {

    }

    /**
     * Three network exception types map to their own toasts; any other throwable only hides the
     * loader.
     */
    @Override
    public void onRescheduleError(Throwable e) {
        if (!isVisible()) {
            return;
        }

        progressBar.setVisibility(View.GONE);
        if (e instanceof UnknownHostException) {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else if (e instanceof SocketTimeoutException) {
            Toast.makeText(getActivity(), "Server is not responding. Please try again", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
            Toast.makeText(getActivity(), "Failed to connect server", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onUpdateRescheduleError(Throwable e) {

    }

    /**
     * Same handling as onRescheduleError: the loader is hidden and three network exception types
     * get toasts.
     */
    @Override
    public void onRescheduleModalError(Throwable t) {
        if (!isVisible()) {
            return;
        }

        progressBar.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else if (t instanceof SocketTimeoutException) {
            Toast.makeText(getActivity(), "Server is not responding. Please try again", Toast.LENGTH_SHORT).show();
        } else if (t instanceof ConnectException) {
            Toast.makeText(getActivity(), "Failed to connect server", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Same handling as onRescheduleError, for errors reported through the user callback path.
     */
    @Override
    public void onRescheduleUserError(Throwable e) {
        if (!isVisible()) {
            return;
        }

        progressBar.setVisibility(View.GONE);
        if (e instanceof UnknownHostException) {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else if (e instanceof SocketTimeoutException) {
            Toast.makeText(getActivity(), "Server is not responding. Please try again", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
            Toast.makeText(getActivity(), "Failed to connect server", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onRescheduleModelError(Throwable t) {

    }

    @Override
    public void onRescheduleUserLoaded(Response<User> response) {
        // On code 200 this logs events, broadcasts "refresh" and pops the fragment manager's back
        // stack; any non-null body's message is then toasted.
        if (isVisible()) {
            progressBar.setVisibility(View.GONE);
            if (response != null) {
                if (response.body() != null) {
                    if (response.body().getResponseCode() == 200) {
                        // A booking type of BuyNow, in any letter case, counts as buy; anything
                        // else, including bidding, counts as bid.
                        if (bookingType.equalsIgnoreCase("BuyNow")) {
                            BmApplication.getInstance().logRescheduleEvent(parentCategoryName, "buy");
                            BmApplication.getInstance().logAllEvent("reschdule","_buy");

                        }else{
                            BmApplication.getInstance().logRescheduleEvent(parentCategoryName, "bid");
                            BmApplication.getInstance().logAllEvent("reschdule","_bid");
                        }
                        BmApplication application = BmApplication.getInstance();
                        // Both trackers get the same bundle: type Services plus the integer 70
                        // under version.
                        Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70,
                                CommonUtils.createSingleMap("type", "Services"), "version");
                        application.eventTracker.logEvent("Total_reschdule", bundle);
                        application.firebaseAnalytics.logEvent("Total_reschdule", bundle);
                        FlurryAgent.logEvent("Total_reschdule", true);
                        // An implicit broadcast with the action refresh is sent to any receiver
                        // registered for that action.
                        getActivity().sendBroadcast(new Intent("refresh"));
                        getFragmentManager().popBackStack();

                    }
                    // This runs for every non-null body, whether or not it succeeded.
                    // Concatenating with "" turns a null message into the text null.
                    Toast.makeText(getActivity(), "" + response.body().message, Toast.LENGTH_SHORT)
                            .show();

                } else {
                    Toast.makeText(getActivity(), "failed to connect", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        Exception e;
        switch (v.getId()) {
            case R.id.ivCloseFrag:
                // Close pops the fragment manager's back stack, the same step a successful
                // reschedule takes.
                getFragmentManager().popBackStack();
                break;
            case R.id.btnSubmit:
                // A date is set as soon as either load succeeds, so this branch is reached when
                // loading failed or has not finished.
                if (selectedDate == null || selectedDate.isEmpty()) {
                    if (!isAdded()) {
                        return;
                    }
                    Toast.makeText(getActivity(), "Choose bid date", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Every load and every day change clears the time, so a slot must be tapped for
                // the current day before submitting.
                if (selectedTime == null || selectedTime.isEmpty()) {
                    if (!isAdded()) {
                        return;
                    }
                    Toast.makeText(getActivity(), "Choose bid time", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Nothing is sent until the user confirms. No, the back key or a tap outside only
                // closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
                builder.setTitle("Confirmation");
                builder.setMessage(R.string.reshedule_confirm);
                DialogInterface.OnClickListener listener = (dialogInterface, i) -> {
                    RescheduleModel model = new RescheduleModel();
                    // dteTm carries the display date text, while dtTm carries the epoch held in
                    // selectedSlotTime.
                    model.dteTm = selectedDate;
                    model.setTmSlot(selectedTime);
                    model.dtTm = selectedSlotTime; //Used for both
                    model.userId = User.getCurrentUser().id;
                    model.reqSts = requestStatus;
                    model.srvcReqId = serviceRequestId;
                    // buyNow, in any letter case, maps to BuyNow; every other type, including
                    // bidding, maps to Bidding.
                    model.setReqTyp(bookingType.equalsIgnoreCase("buyNow") ? "BuyNow" : "Bidding");

                    // The loader is shown before enqueueing so that it covers the whole request.
                    progressBar.setVisibility(View.VISIBLE);
                    String token = User.getCurrentUser().token;
                    presenter.api.getApiService().rescheduleListing(token, model)
                            .enqueue(new UserCallback(presenter));
                };
                builder.setPositiveButton("Yes", listener);
                builder.setNegativeButton("No", null);

                Dialog dialog = builder.create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
            case R.id.txtCrntDay:
                //Checking whoch type of type booking having
                if (bookingType.equalsIgnoreCase("bidding")) {//Startes of the bidding type
                    if (!isAdded()) {
                        return;
                    }

                    // No picker opens before bidding days have loaded, because both the bounds and
                    // the day lookup need them.
                    if (slots == null || slots.isEmpty()) {
                        return;
                    }

                    Calendar calendar = Calendar.getInstance();
                    // The picker opens on today's date; setMinDate and setMaxDate below then limit
                    // it to the loaded range.
                    DatePickerDialog pickerDialog = new DatePickerDialog(requireActivity(), R.style.dateDialogTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            calendar.set(Calendar.YEAR, year);
                            calendar.set(Calendar.MONTH, month + 1);
                            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                            // A day matches when its getDate string parses to the picked day of
                            // month, so "7" matches the 7th. Only the day of month is compared,
                            // the first match wins, and no match leaves the selection as it was.
                            for (DataLst d : slots) {
                                if (d.getDate() != null && Integer.parseInt(d.getDate()) == dayOfMonth) {
                                    dateText.setText(d.getDates());
                                    selectedDate = d.getDates();
                                    // Picking a bidding day also moves selectedSlotTime to that
                                    // day's epoch, which the buy-now branch does not do.
                                    selectedSlotTime = d.getDateEpoch();
                                    selectedTime = null;

                                    // The existing adapter is reused with the new day's slots; it
                                    // is non-null because it was created together with slots.
                                    slotAdapter.setSelectionEnabled(false);
                                    slotRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                                    slotAdapter.setList(d.getSlot());
                                    slotRecycler.setAdapter(slotAdapter);
                                    slotAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                    // Any exception from setting the bounds or showing the picker is printed, and
                    // the picker stays closed.
                    try {
                        pickerDialog.getDatePicker().setMinDate(minDate);
                        pickerDialog.getDatePicker().setMaxDate(lastDate);
                        pickerDialog.show();
                    } catch (Exception e2) {
                        e = e2;
                        e.printStackTrace();
                    }
                } else {//End of the Bidding Type

                    if (!isAdded()) {
                        return;
                    }

                    // The same guard applies to buy-now days: with none loaded, the tap does
                    // nothing.
                    if (rescheduleSlots == null || rescheduleSlots.isEmpty()) {
                        return;
                    }

                    Calendar calendar2 = Calendar.getInstance();
                    DatePickerDialog pickerDialog2 = new DatePickerDialog(requireActivity(), R.style.dateDialogTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            calendar2.set(Calendar.YEAR, year);
                            calendar2.set(Calendar.MONTH, month + 1);
                            calendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                            for (RescheduleModal.DataLst d : rescheduleSlots) {
                                // Buy-now days match when getDsplyDte, parsed as a number, equals
                                // the picked day of month, and they display getDsplyDate.
                                if (d.getDsplyDte() != null && Integer.parseInt(d.getDsplyDte()) == dayOfMonth) {
                                    dateText.setText(d.getDsplyDate());
                                    selectedDate = d.getDsplyDate();
                                    // selectedSlotTime is not touched here; only
                                    // selectedTimeBuynow updates it in buy-now mode.
                                    selectedTime = null;

                                    slotAdapter.buyNowMode = true;
                                    slotAdapter.setSelectionEnabled(false);
                                    slotRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                                    slotAdapter.buyNowTimes = d.getTmSlots();
                                    slotAdapter.baseTime = d.getDate();
                                    slotRecycler.setAdapter(slotAdapter);
                                    slotAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }, calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), calendar2.get(Calendar.DAY_OF_MONTH));

                    try {
                        // The bounds come from the date epochs of the first and last buy-now days.
                        pickerDialog2.getDatePicker().setMinDate(minBidDate);
                        pickerDialog2.getDatePicker().setMaxDate(maxBidDate);
                        pickerDialog2.show();
                    } catch (Exception e3) {
                        e = e3;
                        e.getMessage();
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Time-only callback: selectedSlotTime keeps its value, which for bidding is the picked day's
     * epoch.
     */
    @Override
    public void selectedTime(String time) {
        this.selectedTime = time;
    }

    /**
     * Sets both the time text and the slot epoch that submit sends as dtTm.
     */
    @Override
    public void selectedTimeBuynow(String time, long slot) {
        this.selectedTime = time;
        this.selectedSlotTime = slot;
    }
}
