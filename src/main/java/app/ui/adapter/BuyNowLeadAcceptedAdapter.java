/*
 * Shows accepted buy-now leads as a RecyclerView list, with a null entry standing for a load-more
 * footer row. Binding chooses which sections of a row are visible from the bid's status, buy-now
 * flag and payment status, fills in amounts, text and the logo image, and wires each button. Every
 * button handler casts listener to BuyNowLeadAcceptedFragment and calls one of its methods, so
 * listener must be that fragment or a click throws ClassCastException. The start-job button's own
 * label, written during binding, decides on click whether a job is started or closed.
 */
package app.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.leads.DismissOnClickListener;
import app.support.util.CommonUtils;
import com.app.nebby_user.fragment.BuyNowLeadAcceptedFragment;
import com.app.nebby_user.modal.Bids;
import com.app.nebby_user.modal.User;
import com.oceana.bm.R;

import java.util.ArrayList;
import java.util.List;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Callback;

public class BuyNowLeadAcceptedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to start the dialer from the call button and to show the missing-location toast.
     */
    public Context context;
    /**
     * Starts empty and can be replaced or filled from outside; each null entry becomes a footer
     * row, and a null list counts as zero rows.
     */
    public List<Bids> bids;
    /**
     * Typed as an empty interface, but every click handler casts it to BuyNowLeadAcceptedFragment
     * to reach the row actions.
     */
    public BidActionListener listener;

    public BuyNowLeadAcceptedAdapter(Context context, BidActionListener listener) {
        this.context = context;
        this.bids = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return bids == null ? 0 : bids.size();
    }

    // A null entry stands for the load-more footer (view type 1).
    @Override
    public int getItemViewType(int position) {
        return bids.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is a lead row; any other value, in practice 1 from getItemViewType, gets the
        // load-more layout.
        if (viewType == 0) {
            View view = CommonUtils.inflateLayoutAttach(parent, R.layout.lead_buy_now_item, parent, false);
            return new BidViewHolder(view);
        } else {
            View view = CommonUtils.inflateLayoutAttach(parent, R.layout.load_more_layout, parent, false);
            return new LoadMoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are not bound at all; only lead rows are filled in.
        if (holder instanceof BidViewHolder) {
            final Bids bid = bids.get(position);
            final BidViewHolder viewHolder = (BidViewHolder) holder;
            viewHolder.bidNowLayout.setVisibility(View.GONE);
            // The amount is shown after a fixed currency prefix, for example an amount of 500
            // gives that prefix followed by 500.
            viewHolder.bookingAmountView.setText(CommonUtils.newBuilder("\u20b9 ").append(bid.getAmount()).toString());
            // Rows are recycled, so each visibility is set in both branches to clear state left by
            // the row's previous bid.
            if (bid.getDrctBook()) {
                viewHolder.directBookingView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.directBookingView.setVisibility(View.GONE);
            }
            // getBidSts must be non-null for this case-insensitive check and the later START
            // check. A rescheduled request that is not buy-now shows the reschedule question with
            // its date and hides cancel and start; a rescheduled buy-now request hides the
            // question and shows start.
            if ((bid.getBidSts()).equalsIgnoreCase("Rescheduled")) {
                if (!bid.getBuyNow()) {
                    viewHolder.rescheduleLayout.setVisibility(View.VISIBLE);
                    viewHolder.rescheduleTimeView.setText(CommonUtils.newBuilder("Are you available at this time and agreed to provide sevice at rescheduled time ").append(bid.getDteTm()).append(" ?").toString());
                    viewHolder.successLayout.setVisibility(View.VISIBLE);
                    viewHolder.cancelButton.setVisibility(View.GONE);
                    viewHolder.startJobView.setVisibility(View.GONE);
                } else {
                    viewHolder.rescheduleLayout.setVisibility(View.GONE);
                    viewHolder.successLayout.setVisibility(View.VISIBLE);
                    viewHolder.cancelButton.setVisibility(View.GONE);
                    viewHolder.startJobView.setVisibility(View.VISIBLE);
                }
            } else {

                // Other statuses hide the reschedule question; cancel is shown only for
                // non-buy-now requests, and start is always shown.
                viewHolder.rescheduleLayout.setVisibility(View.GONE);
                viewHolder.successLayout.setVisibility(View.VISIBLE);
                if (!bid.getBuyNow()) {
                    viewHolder.cancelButton.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.cancelButton.setVisibility(View.GONE);
                }
                viewHolder.startJobView.setVisibility(View.VISIBLE);
            }


            // Writing an empty string when there is no request id keeps a recycled row from
            // showing the previous bid's id.
            if (bid.getSrvcReqId() != null) {
                viewHolder.jobIdView.setText(CommonUtils.newBuilder("").append(bid.getSrvcReqId()).toString());
            } else {
                viewHolder.jobIdView.setText("");
            }

            // The status text always gets the same fixed colour and accepted icon, whatever the
            // status value.
            viewHolder.statusView.setTextColor(Color.parseColor("#1E8E04"));
            viewHolder.statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.lead_bid_acptd, 0);

            viewHolder.bidAmountLayout.setVisibility(View.GONE);
            viewHolder.feedbackLayout.setVisibility(View.GONE);

            viewHolder.statusView.setText(bid.getBidSts());
            // This runs after the visibility branches above, so a START status hides cancel even
            // for a non-buy-now request. The label set here, "Close Job" or "Start Job", is read
            // back by the start-job click handler, so the two strings must match.
            if (bid.getBidSts().equalsIgnoreCase("START")) {
                viewHolder.startJobView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.close_job, 0, 0);
                viewHolder.startJobView.setText("Close Job");
                viewHolder.cancelButton.setVisibility(View.GONE);
            } else {
                viewHolder.startJobView.setText("Start Job");
                viewHolder.startJobView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.start_job, 0, 0);
            }

            // The commission is written only when above zero, and the visit price only when
            // non-null; otherwise those views are left as they are.
            if (bid.getCmsn() > 0) {
                viewHolder.creditDeductView.setText(CommonUtils.newBuilder("").append(bid.getCmsn()).toString());
            }

            if (bid.getVstPrc() != null) {
                viewHolder.visitPriceView.setText(CommonUtils.newBuilder("").append(bid.getVstPrc()).toString());
            }
            // A non-null payment status shows the discount, net amount and payment mode rows; with
            // none of it, the discount and net amount rows are hidden.
            if (bid.getPaySts() != null) {

                viewHolder.discountLabel.setVisibility(View.VISIBLE);
                viewHolder.discountView.setVisibility(View.VISIBLE);
                double discount = bid.getDiscount();
                double referralCredits = bid.getRfrlCrdtsUsable();
                // The discount shown adds the referral credits to the bid's discount, for example
                // 50.0 + 20.0 gives 70.0 after the currency prefix.
                double totalDiscount = referralCredits + discount;
                viewHolder.discountView.setText("\u20b9 " + totalDiscount);
                viewHolder.netAmountLabel.setVisibility(View.VISIBLE);
                viewHolder.netAmountView.setVisibility(View.VISIBLE);
                viewHolder.netAmountView.setText(CommonUtils.newBuilder("\u20b9 ").append(bid.getNetAmount()).toString());
                // Opens a dialog explaining the discount, built on the fragment's activity, with
                // its OK view wired to DismissOnClickListener for the fragment and dialog.
                viewHolder.discountLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BuyNowLeadAcceptedFragment fragment = (BuyNowLeadAcceptedFragment) listener;
                        Dialog dialog = new Dialog(fragment.getActivity());
                        TextView firstView = (TextView) CommonUtils.setupDialogView(dialog, R.layout.discoun_info,
                                android.R.color.transparent, false, R.id.tvFirst);
                        TextView okView = (TextView) dialog.findViewById(R.id.tvOk);
                        TextView headingView = (TextView) dialog.findViewById(R.id.tvHeading1);
                        firstView.setText(R.string.discount_info);
                        okView.setOnClickListener(new DismissOnClickListener(fragment, dialog));
                        dialog.show();
                    }
                });

                viewHolder.payModeLabel.setVisibility(View.VISIBLE);
                viewHolder.payModeView.setVisibility(View.VISIBLE);
                // The net-amount label is reset first because the "Paid" case below overwrites it,
                // and a recycled row would otherwise keep that text.
                viewHolder.netAmountLabel.setText(R.string.label_net_amount);
                // Payment status is matched case-insensitively: "Cash" shows the cash label,
                // "Paid" sets both the pay-mode label and the net-amount label to "Paid Online",
                // and any other value hides the pay-mode rows.
                if (bid.getPaySts().equalsIgnoreCase("Cash")) {
                    viewHolder.payModeLabel.setText(R.string.payment_via_cash);
                } else if (bid.getPaySts().equalsIgnoreCase("Paid")) {
                    viewHolder.payModeLabel.setText("Paid Online");
                    viewHolder.netAmountLabel.setText("Paid Online");
                } else {
                    viewHolder.payModeLabel.setVisibility(View.GONE);
                    viewHolder.payModeView.setVisibility(View.GONE);
                }
            } else {
                viewHolder.discountLabel.setVisibility(View.GONE);
                viewHolder.discountView.setVisibility(View.GONE);
                viewHolder.netAmountLabel.setVisibility(View.GONE);
                viewHolder.netAmountView.setVisibility(View.GONE);
            }
            // Location and category are written only when present; the category appears in
            // parentheses, for example "(Plumbing)".
            if (bid.getLoc() != null) {
                viewHolder.locationView.setText(bid.getLoc().getPlace());
            }
            if (bid.getCtgryPrntNm() != null) {
                viewHolder.categoryView.setText(CommonUtils.newBuilder("(").append(bid.getCtgryPrntNm()).append(")").toString());
            }
            // The request line joins the date/time and the time slot with a comma, as in
            // getDteTm() followed by ", " and getTmSlot().
            viewHolder.requestView.setText(CommonUtils.newBuilder("").append(bid.getDteTm()).append(", ").append(bid.getTmSlot())
                    .toString());
            viewHolder.personNameView.setText(bid.getName());
            viewHolder.ratingBar.setRating(bid.getRating());
            viewHolder.feedbackLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BuyNowLeadAcceptedFragment) listener).giveFeedback(bid);
                }
            });
            viewHolder.bidNowLayout.setVisibility(View.GONE);
            // The logo URL is a fixed base followed by the image path. The spinner is shown while
            // Picasso loads, and either callback, success or error, hides it again. fit() with
            // centerCrop() scales the image to the view's measured size.
            if (bid.getImgUrl() != null) {
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                RequestCreator req = Picasso.get().load(CommonUtils.newBuilder("https://assets.example/").append(bid.getImgUrl()).toString());
                req.fit();
                req.centerCrop();
                req.into(viewHolder.logoView, new Callback() {
                    @Override
                    public void onError(Exception e) {
                        viewHolder.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess() {
                        viewHolder.progressBar.setVisibility(View.GONE);

                    }
                });
            } else {
                // With no image URL any pending load is cancelled, the placeholder is shown and
                // the spinner is hidden.
                Picasso.get().cancelRequest(viewHolder.logoView);
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.logoView.setImageResource(R.mipmap.place_holder);
            }
            // Cancelling hands the whole bid to the fragment's cancelRequest.
            viewHolder.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuyNowLeadAcceptedFragment fragment = (BuyNowLeadAcceptedFragment) listener;
                    if (bid != null) {
                        String id = User.getInstance().id;
                        fragment.cancelRequest(bid);
                    }
                }
            });
            viewHolder.chatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BuyNowLeadAcceptedFragment) listener).chatWithCustomer(bid);
                }
            });
            // Opens the dialer with a tel: URI built from the bid's mobile number, which the user
            // still has to confirm; with no number the click does nothing.
            viewHolder.callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bid.getMobile() != null) {
                        Intent myIntent = new Intent(
                                Intent.ACTION_DIAL);
                        myIntent
                                .setData(Uri.fromParts("tel", bid.getMobile(), null));
                        context.startActivity(myIntent);
                    }
                }
            });
            // The click reads the button's current label: "Close Job" closes the job, "Start Job"
            // starts it, and any other text ignores the click.
            viewHolder.startJobView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.startJobView.getText().toString().equalsIgnoreCase("Close Job")) {
                        ((BuyNowLeadAcceptedFragment) listener).closeJob(bid);
                    } else if (viewHolder.startJobView.getText().toString().equalsIgnoreCase("Start Job")) {
                        ((BuyNowLeadAcceptedFragment) listener).startJob(bid);
                    }
                }
            });
            viewHolder.summaryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BuyNowLeadAcceptedFragment) listener).showSummary(bid);
                }
            });
            // The logo and the profile layout both open the same profile view for the bid.
            viewHolder.logoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BuyNowLeadAcceptedFragment) listener).viewProfile(bid);
                }
            });
            viewHolder.profileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BuyNowLeadAcceptedFragment) listener).viewProfile(bid);
                }
            });
            // Tracking needs the bid's location; without it a short toast is shown instead, as
            // long as the context is set.
            viewHolder.trackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bid.getLoc() != null) {
                        ((BuyNowLeadAcceptedFragment) listener).trackLocation(bid.getLoc());
                    } else {
                        if (context != null) {
                            Toast.makeText(context, "Location not found", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            // Accept and reject pass the bid to the fragment's acceptBid and rejectBid.
            viewHolder.acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BuyNowLeadAcceptedFragment) listener).acceptBid(bid);
                }
            });
            viewHolder.rejectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BuyNowLeadAcceptedFragment) listener).rejectBid(bid);
                }
            });
        }
    }

    /**
     * Finds each view once, when the row is created, so binding only sets values. Every id looked
     * up here must exist in lead_buy_now_item, because binding uses the fields without null
     * checks.
     */
    public static class BidViewHolder extends RecyclerView.ViewHolder {

        public TextView categoryView;
        public TextView locationView;
        public ImageView logoView;
        public TextView statusView;
        public TextView requestView;
        public TextView personNameView;
        public TextView creditDeductView;
        public TextView visitPriceView;
        public TextView rescheduleTimeView;
        public Button acceptButton;
        public Button rejectButton;
        public LinearLayout successLayout;
        public LinearLayout feedbackLayout;
        public LinearLayout rescheduleLayout;
        public LinearLayout bidNowLayout;
        public TextView bookingAmountView;
        public TextView jobIdView;
        public RatingBar ratingBar;

        public TextView cancelButton;
        public TextView startJobView;

        public RelativeLayout bidAmountLayout;
        public TextView chatButton;
        public TextView callButton;

        public TextView summaryView;
        public TextView netAmountView;
        public TextView netAmountLabel;
        public TextView payModeView;
        public TextView payModeLabel;
        public TextView discountView;
        public TextView discountLabel;
        public ProgressBar progressBar;
        public TextView trackButton;
        public TextView directBookingView;
        public LinearLayout profileLayout;

        public BidViewHolder(View itemView) {
            super(itemView);
            statusView = (TextView) itemView.findViewById(R.id.bidStatus);
            requestView = (TextView) itemView.findViewById(R.id.bidRqst);
            categoryView = (TextView) itemView.findViewById(R.id.lblctgrynm);
            discountView = (TextView) itemView.findViewById(R.id.tvDiscount);
            discountLabel = (TextView) itemView.findViewById(R.id.lblDiscount);
            payModeView = (TextView) itemView.findViewById(R.id.tvPayMode);
            profileLayout =(LinearLayout) itemView.findViewById(R.id.lytPrfile);
            TextView serviceAddressView = (TextView) itemView.findViewById(R.id.lblSrvcAddrs);
            locationView = (TextView) itemView.findViewById(R.id.lblLocation);
            creditDeductView = (TextView) itemView.findViewById(R.id.tvBidCrDeduct);
            bidNowLayout = (LinearLayout) itemView.findViewById(R.id.txtBidNow);
            EditText bidAmountInput = (EditText) itemView.findViewById(R.id.bidAmnt);
            bookingAmountView = (TextView) itemView.findViewById(R.id.tvbookingAmount);
            jobIdView = (TextView) itemView.findViewById(R.id.tvJobId);
            logoView = (ImageView) itemView.findViewById(R.id.imgLogo);
            rescheduleLayout = (LinearLayout) itemView.findViewById(R.id.llReschedule);
            personNameView = (TextView) itemView.findViewById(R.id.bidPrsNm);
            ImageView infoIcon = (ImageView) itemView.findViewById(R.id.ivInformation);
            bidAmountLayout = (RelativeLayout) itemView.findViewById(R.id.rytBidAmt);
            TextView submittedAmountView = (TextView) itemView.findViewById(R.id.bidSbmtdAmnt1);
            CardView parentCard = (CardView) itemView.findViewById(R.id.parentLayout);
            successLayout = (LinearLayout) itemView.findViewById(R.id.lytSucessBid);
            acceptButton = (Button) itemView.findViewById(R.id.btAccept);
            rejectButton = (Button) itemView.findViewById(R.id.btReject);
            feedbackLayout = (LinearLayout) itemView.findViewById(R.id.lytFeedback);
            cancelButton = (TextView) itemView.findViewById(R.id.cancelRqst);
            startJobView = (TextView) itemView.findViewById(R.id.startJob);
            TextView viewProfileView = (TextView) itemView.findViewById(R.id.tvViewProfile);
            chatButton = (TextView) itemView.findViewById(R.id.chatRqst);
            callButton = (TextView) itemView.findViewById(R.id.callRqst);
            summaryView = (TextView) itemView.findViewById(R.id.bidSmry);
            netAmountView = (TextView) itemView.findViewById(R.id.tvNetAmount);
            netAmountLabel = (TextView) itemView.findViewById(R.id.lblNetAmount);
            payModeLabel = (TextView) itemView.findViewById(R.id.biPayMode);
            visitPriceView = (TextView) itemView.findViewById(R.id.bidVstPrc);
            ratingBar = (RatingBar) itemView.findViewById(R.id.imgRating1);
            rescheduleTimeView = (TextView) itemView.findViewById(R.id.tvReschdleTime);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress1);
            trackButton = (TextView) itemView.findViewById(R.id.ivTrack);
            bookingAmountView = (TextView) itemView.findViewById(R.id.tvbookingAmount);
            directBookingView = (TextView) itemView.findViewById(R.id.txtDrctBooking);
        }
    }

    /**
     * Declares no methods; the adapter reaches the row actions by casting the listener to
     * BuyNowLeadAcceptedFragment.
     */
    public interface BidActionListener {

    }


    /**
     * Holds the footer row with its progress bar; onBindViewHolder leaves this holder untouched.
     */
    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progressbar);
        }
    }
}
