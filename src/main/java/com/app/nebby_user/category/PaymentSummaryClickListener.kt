/*
 * Turns clicks on the two payment summary screens into actions. PaymentSummaryClickListener serves
 * PaymentSummary through a kind code from 0 to 5, and PaymentClickListener serves PaymentSummary1
 * through an index from 0 to 4. Each listener reads the screen's public fields at click time:
 * amounts, taxes, promo code, bid id and label list. With them it either finishes the screen,
 * opens or applies a promo, sends a cash payment or promo removal through the screen's
 * orderPresenter, or starts PaymentActivity with those values as Intent extras. The payment,
 * removal and checkout paths branch on fromBidingAccept: null means a buy-now request keyed by
 * srvcReqId, and any other value means a bid keyed by bidId.
 */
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
import android.widget.FrameLayout
import app.cart.AppUtils
import com.app.nebby_user.customView.CustomEditText
import com.flurry.android.FlurryAgent

/**
 * Click handler for the payment summary screen; [kind] selects the action run on [target].
 */
class PaymentSummaryClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    /**
     * target is cast only inside a branch, so pairing a kind with something other than a
     * PaymentSummary fails with ClassCastException at click time rather than at construction; a
     * kind outside 0 to 5 matches no branch and the click does nothing.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val summary = target as PaymentSummary
                summary.finish()
            }

            // Kinds 1 and 2 run the same action, so two different views can both open the promo
            // code screen.
            1 -> {
                val summary = target as PaymentSummary
                summary.openPromoCodeActivity()
            }

            2 -> {
                val summary = target as PaymentSummary
                summary.openPromoCodeActivity()
            }

            // Shows the loading overlay, blocks touches and logs the promo-removal events, then
            // asks the presenter to drop the buy-now order by srvcReqId or the bid by bidId.
            3 -> {
                val summary = target as PaymentSummary
                val rytLayoutLoading: RelativeLayout = summary.findViewById(R.id.rytLayoutLoading)
                rytLayoutLoading.visibility = View.VISIBLE
                // blocks touches while the request is running
                summary.window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                // Nothing in this listener clears FLAG_NOT_TOUCHABLE or hides the overlay again,
                // so the window stays blocked until other code does so.
                BmApplication.getInstance().logTotalPromoRemove()
                BmApplication.getInstance()
                    .logPromoRemove(BmApplication.getInstance().categoryParentName)
                BmApplication.getInstance()
                    .logPromoRemoveEvent(BmApplication.getInstance().categoryParentName, "buy")
                // orderPresenter is nullable; when it is null, the overlay and touch block are
                // still applied, but no request is sent.
                if (summary.fromBidingAccept == null) summary.orderPresenter?.removeOrder(
                    User.getUser().token,
                    summary.srvcReqId
                )
                else summary.orderPresenter?.removeBidding(User.getUser().token, summary.bidId)
            }

            // Pays in cash, as a buy-now order when fromBidingAccept is null and otherwise as a
            // bid, but only if bidId is non-empty; with a null or empty bidId on the bid path the
            // click does nothing, not even show the overlay.
            4 -> {
                val summary = target as PaymentSummary
                if (summary.fromBidingAccept == null) {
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
                    // The overlay appears only after all logging, and this path sets no
                    // FLAG_NOT_TOUCHABLE, so the window still takes touches while payPromo runs.
                    val rytLayoutLoading1: RelativeLayout =
                        summary.findViewById(R.id.rytLayoutLoading)
                    rytLayoutLoading1.visibility = View.VISIBLE
                    // Success is the request body; the buy-now form carries srvcReqId and the
                    // label list, while the bid form below carries bidId and no labels.
                    val success = Success()
                    success.userId = User.getUser().id
                    success.srvcReqId = summary.srvcReqId
                    success.setPaySts("Cash")
                    success.igst = summary.igst!!.toDouble()
                    success.discount = summary.discount!!.toDouble()
                    success.cgst = summary.cgst!!.toDouble()
                    success.netAmount = summary.netAmt!!.toDouble()
                    success.cnvyncChrg = summary.bmConvenceCharge!!
                    success.lbl = summary.lblList
                    // promoCode is copied only when it has at least one character; a null or empty
                    // code leaves the Success field at the model's default.
                    if (!summary.promoCode.isNullOrEmpty()) {
                        success.promoCode = summary.promoCode
                    }
                    success.rfrlCrdtsUsable = summary.rfrlCrdts!!.toDouble()
                    summary.orderPresenter?.payPromo(User.getUser().token, success)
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
                    // Same cash body as the buy-now branch, but keyed by bidId and sent through
                    // acceptBid instead of payPromo.
                    val success = Success()
                    success.userId = User.getUser().id
                    success.bidId = summary.bidId
                    success.setPaySts("Cash")
                    success.netAmount = summary.netAmt!!.toDouble()
                    success.discount = summary.discount!!.toDouble()
                    success.igst = summary.igst!!.toDouble()
                    success.cgst = summary.cgst!!.toDouble()
                    success.cnvyncChrg = summary.bmConvenceCharge!!
                    if (!summary.promoCode.isNullOrEmpty()) success.promoCode = summary.promoCode
                    success.rfrlCrdtsUsable = summary.rfrlCrdts!!.toDouble()
                    summary.orderPresenter?.acceptBid(User.getUser().token, success)
                }
            }

            // Starts PaymentActivity for online payment, passing the summary's amounts and ids as
            // string-keyed extras.
            5 -> {
                val summary = target as PaymentSummary
                var intent: Intent? = null
                // fromBidingAccept being null selects buy-now; any non-null value, whatever its
                // content, selects the bid extras.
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
                    // Only the buy-now branch logs the Facebook initiated-checkout event, valued
                    // at netAmt converted to a double.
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
                    intent.putExtra("BMCredits", summary.bmCredits!!)
                    intent.putExtra("srvcReqId", summary.srvcReqId)
                    intent.putExtra("bidAmt", summary.netAmt)
                    intent.putExtra("discount", summary.discount)
                    intent.putExtra("rfrlCrdts", summary.rfrlCrdts)
                    intent.putExtra("igst", summary.cgst)
                    intent.putExtra("igst", summary.igst)
                    intent.putExtra("cnvyncChrg", summary.bmConvenceCharge!!)
                    // The TypeToken subclass keeps List<lbl?> at runtime, which Gson needs to
                    // serialize the generic list with its element type; the labels travel as one
                    // JSON string under "lbl".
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
                    // The bid branch adds bidId and the "fromBidding" extra and sends no label
                    // list.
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
                    intent.putExtra("fromBidding", "Bidding")
                }
                // intent is assigned on both branches, so it is never null when startActivity
                // runs.
                summary.startActivity(intent)
            }
        }
    }
}

/**
 * The PaymentSummary1 counterpart of PaymentSummaryClickListener.
 * Handles one summary-screen action, chosen by index 0 to 4; any other index throws
 * NullPointerException when clicked.
 */
class PaymentClickListener(
    private val index: Int,
    private val summary: PaymentSummary1
) : View.OnClickListener {

    /**
     * view is nullable here and unused; the action depends only on index and the screen's state at
     * click time.
     */
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                summary.finish()
            }
            // Removes an applied promo: it shows overlay rytLayoutLoading1, blocks touches, logs
            // the removal, then calls removePromo or removeBidPromo; nothing in this listener
            // lifts the touch block.
            1 -> {
                val rytLayoutLoading=summary.findViewById<RelativeLayout>(R.id.rytLayoutLoading1)
                rytLayoutLoading.visibility=View.VISIBLE
                summary.window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,  // keep layou noninteractive
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                BmApplication.getInstance().logTotalPromoRemove()
                BmApplication.getInstance().logPromoRemove(summary.parentCatNm)
                // buyNow is matched by substring, so "true" or any text containing it picks the
                // buy labels, while null or any other text, such as "false", picks bid.
                if (summary.buyNow?.contains("true") == true) {
                    BmApplication.getInstance().logPromoRemoveEvent(summary.parentCatNm, "buy")
                    BmApplication.getInstance().logAllEvent("promoremove", "_buy")
                } else {
                    BmApplication.getInstance().logPromoRemoveEvent(summary.parentCatNm, "bid")
                    BmApplication.getInstance().logAllEvent("promoremove", "_bid")
                }
                if (summary.fromBidingAccept == null) {
                    summary.orderPresenter?.removePromo(User.getUser().token, summary.srvcReqId)
                } else {
                    summary.orderPresenter?.removeBidPromo(
                        User.getUser().token,
                        summary.bidId
                    )
                }
            }
            // Checks the promo field before applying it. For example, "   " trims to empty and
            // shows the toast and flPromoCode1, while " SAVE10 " passes and reaches applyPromo
            // untrimmed, spaces included.
            2 -> {
                var isEmpty = false
                var errorMsg = ""
                // trim with the predicate it <= ' ' strips every character at or below a space
                // from both ends, control characters included.
                if (summary.findViewById<CustomEditText>(R.id.edtPromocode).text.toString().trim { it <= ' ' }.isEmpty()) {
                    isEmpty = true
                    errorMsg = "Promo code is empty"
                }
                if (isEmpty) {
                    AppUtils.showToast(summary, null, errorMsg)
                }
                if (!isEmpty) {
                    summary.applyPromo(summary.findViewById<CustomEditText>(R.id.edtPromocode).text.toString())
                } else {
                    // On an empty code the flPromoCode1 container is made visible alongside the
                    // toast.
                    val flPromoCode = summary.findViewById<FrameLayout>(R.id.flPromoCode1)
                    flPromoCode.visibility = View.VISIBLE
                }
            }
            // Cash payment like kind 4 of PaymentSummaryClickListener, but with no analytics; here
            // the touch block is set after the Success body is built, just before the presenter
            // call.
            3 -> {
                if (summary.fromBidingAccept == null) {
                    val rytLayoutLoading=summary.findViewById<RelativeLayout>(R.id.rytLayoutLoading1)
                    rytLayoutLoading.visibility=View.VISIBLE
                    val success =
                        Success()
                    success.userId = User.getUser().id
                    success.srvcReqId = summary.srvcReqId
                    success.setPaySts("Cash")
                    success.igst = summary.igst!!.toDouble()
                    success.discount = summary.discount!!.toDouble()
                    success.cgst = summary.cgst!!.toDouble()
                    success.netAmount = summary.netAmt!!.toDouble()
                    success.cnvyncChrg = summary.bmConvenceCharge!!
                    success.lbl = summary.lblList

                    // The nested null and length checks amount to isNullOrEmpty: a code is sent
                    // only when it has at least one character.
                    if (summary.promoCode != null) {
                        if (summary.promoCode?.length!! > 0)
                            success.promoCode = summary.promoCode
                    }
                    success.rfrlCrdtsUsable = summary.rfrlCrdts!!.toDouble()
                    summary.window.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,  // keep layou noninteractive
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                    summary.orderPresenter?.payPromo(User.getUser().token, success)
                } else {
                    // When bidId is null or empty, no overlay or touch block appears and no
                    // request is made.
                    if (summary.bidId != null) {
                        if (summary.bidId?.length!! > 0) {
                            val rytLayoutLoading=summary.findViewById<RelativeLayout>(R.id.rytLayoutLoading1)
                            rytLayoutLoading.visibility=View.VISIBLE
                            val success =
                                Success()
                            success.userId = User.getUser().id
                            success.bidId = summary.bidId
                            success.setPaySts("Cash")
                            success.netAmount = summary.netAmt!!.toDouble()
                            success.discount = summary.discount!!.toDouble()
                            success.igst = summary.igst!!.toDouble()
                            success.cgst = summary.cgst!!.toDouble()
                            success.cnvyncChrg = summary.bmConvenceCharge!!

                            if (summary.promoCode != null) {
                                if (summary.promoCode?.length!! > 0)
                                    success.promoCode = summary.promoCode
                            }
                            success.rfrlCrdtsUsable = summary.rfrlCrdts!!.toDouble()

                            summary.window.setFlags(
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,  // keep layou noninteractive
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            )
                            summary.orderPresenter?.acceptBid(User.getUser().token, success)
                        }
                    }
                }
            }
            // Starts PaymentActivity much like kind 5 of PaymentSummaryClickListener, but it sends
            // separate cgst and igst keys plus the credits and promocredits values.
            4 -> {
                val intent: Intent
                if (summary.fromBidingAccept == null) {
                    summary.firebaseAnalytics.logEvent(
                        "begin_checkout",
                        Bundle().apply {
                            putString("currency", "INR")
                            putString("value", summary.netAmt!!)
                            putDouble("conveyance_charges ", summary.bmConvenceCharge!!)
                            putString("request_type", "buynow")
                            putString("medium", "Online")
                        }
                    )

                    // Flurry takes a map of strings, so the amounts are converted with toString;
                    // the trailing true logs it as a timed event.
                    FlurryAgent.logEvent(
                        "begin_checkout",
                        hashMapOf(
                            "currency" to "INR",
                            "value" to summary.netAmt.toString(),
                            "conveyance_charges" to summary.bmConvenceCharge.toString(),
                            "request_type" to "buynow"
                        ), true
                    )

                    val logger: AppEventsLogger = AppEventsLogger.newLogger(summary)
                    val params = Bundle()
                    params.putDouble("fb_convence_charges", summary.bmConvenceCharge!!)
                    params.putString("fb_currency", "INR")
                    params.putString("fb_payment_type", "online")
                    params.putString("fb_rqst_type", "buynow")

                    val fbvalue: Double = summary.netAmt!!.toDouble()
                    logger.logEvent(
                        "fb_mobile_initiated_checkout",
                        fbvalue, params
                    )
                    // The buy-now extras mirror the Success body fields keyed by srvcReqId; bidAmt
                    // carries netAmt even on this path.
                    intent = Intent(summary, PaymentActivity::class.java)
                    intent.putExtra("parentCatNm", summary.parentCatNm)
                    intent.putExtra("BMCredits", summary.bmCredits!!)
                    intent.putExtra("srvcReqId", summary.srvcReqId)
                    intent.putExtra("bidAmt", summary.netAmt)
                    intent.putExtra("discount", summary.discount)
                    intent.putExtra("rfrlCrdts", summary.rfrlCrdts)
                    intent.putExtra("cgst", summary.cgst)
                    intent.putExtra("igst", summary.igst)
                    intent.putExtra("cnvyncChrg", summary.bmConvenceCharge!!)
                    // credits and promocredits go through toString, so a null value arrives as the
                    // string "null" rather than as a missing extra.
                    intent.putExtra("credits", summary.credits.toString())
                    intent.putExtra("promocredits", summary.promocredits.toString())
                    // Gson serializes lblList with the runtime type of PaymentLabelListType, and
                    // the result is sent as one string under "lbl".
                    intent.putExtra(
                        "lbl",
                        Gson().toJson(summary.lblList, PaymentLabelListType().type)
                    )

                    if (summary.promoCode != null) {
                        if (summary.promoCode?.length!! > 0)
                            intent.putExtra("promoCode", summary.promoCode)
                    }
                } else {
                    summary.firebaseAnalytics.logEvent(
                        "begin_checkout",
                        Bundle().apply {
                            putString("currency", "INR")
                            putString("value", summary.netAmt!!)
                            putDouble("conveyance_charges ", summary.bmConvenceCharge!!)
                            putString("request_type", "bidnow")
                            putString("medium", "Cash")
                        }
                    )

                    // Same timed Flurry event as the buy-now branch, tagged bidnow.
                    FlurryAgent.logEvent(
                        "begin_checkout",
                        hashMapOf(
                            "currency" to "INR",
                            "value" to summary.netAmt.toString(),
                            "conveyance_charges" to summary.bmConvenceCharge.toString(),
                            "request_type" to "bidnow"
                        ), true
                    )

                    intent = Intent(summary, PaymentActivity::class.java)
                    intent.putExtra("parentCatNm", summary.parentCatNm)
                    intent.putExtra("BMCredits", summary.bmCredits!!)
                    intent.putExtra("srvcReqId", summary.srvcReqId)
                    intent.putExtra("bidAmt", summary.netAmt)
                    intent.putExtra("bidId", summary.bidId)
                    intent.putExtra("discount", summary.discount)
                    intent.putExtra("rfrlCrdts", summary.rfrlCrdts)
                    intent.putExtra("cgst", summary.cgst)
                    intent.putExtra("igst", summary.igst)
                    intent.putExtra("cnvyncChrg", summary.bmConvenceCharge!!)
                    intent.putExtra("promocredits", summary.promocredits.toString())
                    intent.putExtra("credits", summary.credits.toString())

                    if (summary.promoCode != null) {
                        if (summary.promoCode?.length!! > 0)
                            intent.putExtra("promoCode", summary.promoCode)
                    }
                    // Besides bidId, "fromBidding" set to "Bidding" is the only extra unique to
                    // the bid branch, which also sends no lbl extra.
                    intent.putExtra("fromBidding", "Bidding")
                }
                // intent is a val assigned on exactly one branch, which the compiler checks before
                // this call.
                summary.startActivity(intent)
            }
            else -> throw NullPointerException()
        }
    }
}
