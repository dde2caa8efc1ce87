package com.app.nebby_user.category

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.cart.AppUtils
import com.app.nebby_user.BmApplication
import com.app.nebby_user.PaymentActivity
import com.app.nebby_user.customView.CustomEditText
import com.app.nebby_user.modal.Success
import com.app.nebby_user.modal.User
import com.facebook.appevents.AppEventsLogger
import com.flurry.android.FlurryAgent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.oceana.bm.R

/**
 * Handles one summary-screen action, chosen by index 0 to 4; any other index throws
 * NullPointerException when clicked.
 */
class PaymentSummaryClickListener(
    private val index: Int,
    private val summary: PaymentSummary1
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                summary.finish()
            }
            1 -> {
                val rytLayoutLoading=summary.findViewById<RelativeLayout>(R.id.rytLayoutLoading1)
                rytLayoutLoading.visibility=View.VISIBLE
                // Blocks all touches while the promo request runs; this listener never clears the
                // flag, so the screen stays untouchable until something else does.
                summary.window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,  // keep layou noninteractive
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                BmApplication.getInstance().logTotalPromoRemove()
                BmApplication.getInstance().logPromoRemove(summary.parentCatNm)
                // Substring match on "true"; a null buyNow counts as a bid.
                if (summary.buyNow?.contains("true") == true) {
                    BmApplication.getInstance().logPromoRemoveEvent(summary.parentCatNm, "buy")
                    BmApplication.getInstance().logAllEvent("promoremove", "_buy")
                } else {
                    BmApplication.getInstance().logPromoRemoveEvent(summary.parentCatNm, "bid")
                    BmApplication.getInstance().logAllEvent("promoremove", "_bid")
                }
                // A null fromBidingAccept means a plain service request, which is keyed by
                // srvcReqId; otherwise the promo is removed from the bid by bidId.
                if (summary.fromBidingAccept == null) {
                    summary.orderPresenter?.removePromo(User.getUser().token, summary.srvcReqId)
                } else {
                    summary.orderPresenter?.removeBidPromo(
                        User.getUser().token,
                        summary.bidId
                    )
                }
            }
            2 -> {
                var isEmpty = false
                var errorMsg = ""
                // Trimming every char up to ' ' also drops control characters, so whitespace-only
                // input counts as empty.
                if (summary.findViewById<CustomEditText>(R.id.edtPromocode).text.toString().trim { it <= ' ' }.isEmpty()) {
                    isEmpty = true
                    errorMsg = "Promo code is empty"
                }
                if (isEmpty) {
                    AppUtils.showToast(summary, null, errorMsg)
                }
                if (!isEmpty) {
                    // Passes the untrimmed text, so surrounding spaces reach applyPromo.
                    summary.applyPromo(summary.findViewById<CustomEditText>(R.id.edtPromocode).text.toString())
                } else {
                    // On empty input the promo entry field stays open for retry.
                    val flPromoCode = summary.findViewById<FrameLayout>(R.id.flPromoCode1)
                    flPromoCode.visibility = View.VISIBLE
                }
            }
            3 -> {
                // Cash payment: request flow when fromBidingAccept is null, bid acceptance
                // otherwise.
                if (summary.fromBidingAccept == null) {
                    val rytLayoutLoading=summary.findViewById<RelativeLayout>(R.id.rytLayoutLoading1)
                    rytLayoutLoading.visibility=View.VISIBLE
                    val success =
                        Success()
                    success.userId = User.getUser().id
                    success.srvcReqId = summary.srvcReqId
                    success.paySts = "Cash"
                    success.igst = summary.igst!!.toDouble()
                    success.discount = summary.discount!!.toDouble()
                    success.cgst = summary.cgst!!.toDouble()
                    success.netAmount = summary.netAmt!!.toDouble()
                    success.cnvyncChrg = summary.bmConvenceCharge!!
                    success.lbl = summary.lblList

                    // An empty promo code is never sent; the field stays unset instead.
                    if (summary.promoCode != null) {
                        if (summary.promoCode?.length!! > 0)
                            success.promoCode = summary.promoCode
                    }
                    success.rfrlCrdtsUsable = summary.rfrlCrdts!!.toDouble()
                    // Touches are blocked only after every amount has converted.
                    summary.window.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,  // keep layou noninteractive
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                    summary.orderPresenter?.payPromo(User.getUser().token, success)
                } else {
                    // With a null or empty bidId nothing happens: no overlay and no request.
                    if (summary.bidId != null) {
                        if (summary.bidId?.length!! > 0) {
                            val rytLayoutLoading=summary.findViewById<RelativeLayout>(R.id.rytLayoutLoading1)
                            rytLayoutLoading.visibility=View.VISIBLE
                            val success =
                                Success()
                            success.userId = User.getUser().id
                            // The bid payload carries bidId instead of srvcReqId and sends no lbl
                            // list.
                            success.bidId = summary.bidId
                            success.paySts = "Cash"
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
            // Online payment: logs begin_checkout to each analytics service, then opens
            // PaymentActivity.
            4 -> {
                val intent: Intent
                if (summary.fromBidingAccept == null) {
                    summary.firebaseAnalytics.logEvent(
                        "begin_checkout",
                        Bundle().apply {
                            putString("currency", "INR")
                            // Firebase receives the amount as text here, not as a number.
                            putString("value", summary.netAmt!!)
                            putDouble("conveyance_charges ", summary.bmConvenceCharge!!)
                            putString("request_type", "buynow")
                            putString("medium", "Online")
                        }
                    )

                    // The trailing true makes Flurry record this as a timed event.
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

                    // The Facebook event takes the amount as a number, so "499.50" is logged as
                    // 499.5.
                    val fbvalue: Double = summary.netAmt!!.toDouble()
                    logger.logEvent(
                        "fb_mobile_initiated_checkout",
                        fbvalue, params
                    )
                    intent = Intent(summary, PaymentActivity::class.java)
                    intent.putExtra("parentCatNm", summary.parentCatNm)
                    // A null bmCredits throws here, before PaymentActivity is started.
                    intent.putExtra("BMCredits", summary.bmCredits!!)
                    intent.putExtra("srvcReqId", summary.srvcReqId)
                    // The key is "bidAmt" in both branches, but it always holds netAmt.
                    intent.putExtra("bidAmt", summary.netAmt)
                    intent.putExtra("discount", summary.discount)
                    intent.putExtra("rfrlCrdts", summary.rfrlCrdts)
                    intent.putExtra("cgst", summary.cgst)
                    intent.putExtra("igst", summary.igst)
                    intent.putExtra("cnvyncChrg", summary.bmConvenceCharge!!)
                    intent.putExtra("credits", summary.credits.toString())
                    intent.putExtra("promocredits", summary.promocredits.toString())
                    // The label list is sent as JSON with its full List<lbl> type, so the reader
                    // must decode it with an equivalent type token.
                    intent.putExtra(
                        "lbl",
                        Gson().toJson(summary.lblList, PaymentLabelListType().type)
                    )

                    // As with cash payment, the promoCode extra is added only when the code is
                    // non-empty.
                    if (summary.promoCode != null) {
                        if (summary.promoCode?.length!! > 0)
                            intent.putExtra("promoCode", summary.promoCode)
                    }
                } else {
                    // The bid branch logs no Facebook event and sends no lbl extra.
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
                    // This marks the bid flow for PaymentActivity; the buy-now intent omits both
                    // this extra and bidId.
                    intent.putExtra("fromBidding", "Bidding")
                }
                summary.startActivity(intent)
            }
            else -> throw NullPointerException()
        }
    }
}
