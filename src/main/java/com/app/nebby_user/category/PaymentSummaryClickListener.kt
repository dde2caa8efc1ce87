package com.app.nebby_user.category

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import com.app.nebby_user.BmApplication
import com.app.nebby_user.PaymentActivity
import com.app.nebby_user.modal.Success
import com.app.nebby_user.modal.User
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.oceana.bm.R
import java.lang.reflect.Type

/**
 * Click handler for the payment summary screen; [kind] selects the action run on [target].
 */
class PaymentSummaryClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    /**
     * Only kinds 0 to 5 do anything; any other value ignores the click. A target that is not a
     * PaymentSummary throws ClassCastException.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val summary = target as PaymentSummary
                summary.finish()
            }

            // Kinds 1 and 2 run the same action.
            1 -> {
                val summary = target as PaymentSummary
                summary.openPromoCodeActivity()
            }

            2 -> {
                val summary = target as PaymentSummary
                summary.openPromoCodeActivity()
            }

            // Kind 3 shows the loading overlay and blocks touches before the remove request. This
            // branch never hides the overlay or clears the flag.
            3 -> {
                val summary = target as PaymentSummary
                val rytLayoutLoading: RelativeLayout = summary.findViewById(R.id.rytLayoutLoading)
                rytLayoutLoading.visibility = View.VISIBLE
                // blocks touches while the request is running
                summary.window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                BmApplication.getInstance().logTotalPromoRemove()
                BmApplication.getInstance()
                    .logPromoRemove(BmApplication.getInstance().categoryParentName)
                BmApplication.getInstance()
                    .logPromoRemoveEvent(BmApplication.getInstance().categoryParentName, "buy")
                // A null fromBidingAccept selects the order flow, keyed by srvcReqId; otherwise
                // the bid flow, keyed by bidId. If orderPresenter is null, no request is sent, but
                // the overlay and touch block stay on.
                if (summary.fromBidingAccept == null) summary.orderPresenter?.removeOrder(
                    User.getCurrentUser().token,
                    summary.srvcReqId
                )
                else summary.orderPresenter?.removeBidding(User.getCurrentUser().token, summary.bidId)
            }

            // Kind 4 pays in cash. The bid path also needs a non-empty bidId; with a null or empty
            // bidId nothing happens, not even logging.
            4 -> {
                val summary = target as PaymentSummary
                if (summary.fromBidingAccept == null) {
                    // The !! on netAmt and bmConvenceCharge throws NullPointerException here,
                    // before any event is logged or any request is made.
                    summary.firebaseAnalytics.logEvent(
                        FirebaseAnalytics.Event.PURCHASE,
                        Bundle().apply {
                            putString("currency", "INR")
                            putString("value", summary.netAmt!!)
                            putDouble("conveyance_charges ", summary.bmConvenceCharge!!)
                            putString("request_type", "buynow")
                            putString("medium", "Cash")
                        }
                    )
                    BmApplication.getInstance().logTotalPurchase()
                    BmApplication.getInstance()
                        .logPurchaseEvent(BmApplication.getInstance().categoryParentName)
                    BmApplication.getInstance().logPurchase(summary.netAmt.toString(), "Cash")
                    BmApplication.getInstance().logPurchaseTracked(summary.parentCatNm, "_buynow")

                    BmApplication.getInstance().logTotalPayCash()
                    BmApplication.getInstance()
                        .logPayCash(BmApplication.getInstance().categoryParentName)
                    BmApplication.getInstance().logPurchase(summary.netAmt, "Cash")
                    BmApplication.getInstance().logPayCashEvent(
                        BmApplication.getInstance().categoryParentName, summary.netAmt!!
                    )
                    // Unlike kind 3, this shows the overlay only after all analytics calls and
                    // does not block touches.
                    val rytLayoutLoading1: RelativeLayout =
                        summary.findViewById(R.id.rytLayoutLoading)
                    rytLayoutLoading1.visibility = View.VISIBLE
                    val success = Success()
                    success.userId = User.getCurrentUser().id
                    success.srvcReqId = summary.srvcReqId
                    success.paySts = "Cash"
                    success.igst = summary.igst!!.toDouble()
                    success.discount = summary.discount!!.toDouble()
                    success.cgst = summary.cgst!!.toDouble()
                    success.netAmount = summary.netAmt!!.toDouble()
                    success.cnvyncChrg = summary.bmConvenceCharge!!
                    success.lbl = summary.lblList
                    // A null or empty promo code leaves promoCode unset on the payload.
                    if (!summary.promoCode.isNullOrEmpty()) {
                        success.promoCode = summary.promoCode
                    }
                    success.rfrlCrdtsUsable = summary.rfrlCrdts!!.toDouble()
                    summary.orderPresenter?.payPromo(User.getCurrentUser().token, success)
                } else if (!summary.bidId.isNullOrEmpty()) {
                    summary.firebaseAnalytics.logEvent(
                        FirebaseAnalytics.Event.PURCHASE,
                        Bundle().apply {
                            putString("currency", "INR")
                            putString("value", summary.netAmt!!)
                            putDouble("conveyance_charges ", summary.bmConvenceCharge!!)
                            putString("request_type", "bidnow")
                            putString("medium", "Cash")
                        }
                    )
                    BmApplication.getInstance().logTotalPurchase()
                    BmApplication.getInstance()
                        .logPurchaseEvent(BmApplication.getInstance().categoryParentName)
                    BmApplication.getInstance().logTotalPayCash()
                    BmApplication.getInstance().logPurchaseTracked(summary.parentCatNm, "_bidnow")
                    BmApplication.getInstance()
                        .logPayCash(BmApplication.getInstance().categoryParentName)
                    BmApplication.getInstance().logPurchase(summary.netAmt, "Cash")
                    BmApplication.getInstance().logPayCashRecorded(summary.parentCatNm, "bidnow")
                    val rytLayoutLoading1: RelativeLayout =
                        summary.findViewById(R.id.rytLayoutLoading)
                    rytLayoutLoading1.visibility = View.VISIBLE
                    // The bid payload carries bidId instead of srvcReqId and has no label list.
                    val success = Success()
                    success.userId = User.getCurrentUser().id
                    success.bidId = summary.bidId
                    success.paySts = "Cash"
                    success.netAmount = summary.netAmt!!.toDouble()
                    success.discount = summary.discount!!.toDouble()
                    success.igst = summary.igst!!.toDouble()
                    success.cgst = summary.cgst!!.toDouble()
                    success.cnvyncChrg = summary.bmConvenceCharge!!
                    if (!summary.promoCode.isNullOrEmpty()) success.promoCode = summary.promoCode
                    success.rfrlCrdtsUsable = summary.rfrlCrdts!!.toDouble()
                    // The bid path calls acceptBid, while the order path calls payPromo with its
                    // own payload.
                    summary.orderPresenter?.acceptBid(User.getCurrentUser().token, success)
                }
            }

            // Kind 5 starts online payment. Both branches assign intent, so startActivity never
            // receives null.
            5 -> {
                val summary = target as PaymentSummary
                var intent: Intent? = null
                if (summary.fromBidingAccept == null) {
                    summary.firebaseAnalytics.logEvent(
                        FirebaseAnalytics.Event.BEGIN_CHECKOUT,
                        Bundle().apply {
                            putString("currency", "INR")
                            putString("value", summary.netAmt!!)
                            putDouble("conveyance_charges ", summary.bmConvenceCharge!!)
                            putString("request_type", "buynow")
                            putString("medium", "Online")
                        }
                    )
                    // The Facebook checkout event is sent only on the order path. Its value comes
                    // from netAmt parsed to a double.
                    val logger = AppEventsLogger.newLogger(summary)
                    val values = Bundle()
                    values.apply {
                        putDouble("fb_convence_charges", summary.bmConvenceCharge!!)
                        putString("fb_currency", "INR")
                        putString("fb_payment_type", "online")
                        putString("fb_rqst_type", "buynow")
                    }
                    logger.logEvent(
                        "fb_mobile_initiated_checkout",
                        summary.netAmt!!.toDouble(),
                        values
                    )
                    intent = Intent(summary, PaymentActivity::class.java)
                    intent.putExtra("parentCatNm", summary.parentCatNm)
                    // A null bmCredits throws here, after the analytics events were sent.
                    intent.putExtra("BMCredits", summary.bmCredits!!)
                    intent.putExtra("srvcReqId", summary.srvcReqId)
                    intent.putExtra("bidAmt", summary.netAmt)
                    intent.putExtra("discount", summary.discount)
                    intent.putExtra("rfrlCrdts", summary.rfrlCrdts)
                    intent.putExtra("igst", summary.cgst)
                    intent.putExtra("igst", summary.igst)
                    intent.putExtra("cnvyncChrg", summary.bmConvenceCharge!!)
                    // The token keeps the List<lbl?> element type at runtime, which erasure would
                    // otherwise drop, so Gson can serialise the list.
                    val type: Type = OnCreateSixLabelListTypeToken().type
                    intent.putExtra("lbl", Gson().toJson(summary.lblList, type))
                    if (!summary.promoCode.isNullOrEmpty()) {
                        intent.putExtra("promoCode", summary.promoCode)
                    }
                } else {
                    summary.firebaseAnalytics.logEvent(
                        FirebaseAnalytics.Event.BEGIN_CHECKOUT,
                        Bundle().apply {
                            putString("currency", "INR")
                            putString("value", summary.netAmt!!)
                            putDouble("conveyance_charges ", summary.bmConvenceCharge!!)
                            putString("request_type", "bidnow")
                            putString("medium", "Cash")
                        }
                    )
                    intent = Intent(summary, PaymentActivity::class.java)
                    intent.putExtra("parentCatNm", summary.parentCatNm)
                    intent.putExtra("BMCredits", summary.bmCredits!!)
                    intent.putExtra("srvcReqId", summary.srvcReqId)
                    intent.putExtra("bidAmt", summary.netAmt)
                    intent.putExtra("bidId", summary.bidId)
                    intent.putExtra("discount", summary.discount)
                    intent.putExtra("rfrlCrdts", summary.rfrlCrdts)
                    intent.putExtra("igst", summary.cgst)
                    intent.putExtra("igst", summary.igst)
                    intent.putExtra("cnvyncChrg", summary.bmConvenceCharge!!)
                    if (!summary.promoCode.isNullOrEmpty()) intent.putExtra("promoCode", summary.promoCode)
                    // Only the bid branch adds the bidId and fromBidding extras.
                    intent.putExtra("fromBidding", "Bidding")
                }
                summary.startActivity(intent)
            }
        }
    }
}
