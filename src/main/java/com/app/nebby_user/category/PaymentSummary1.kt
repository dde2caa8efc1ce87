/*
 * Shows a payment summary for a service request, lets the user apply or remove a promo code, and
 * then pay by cash or online. onCreate reads the amounts from the launching intent, draws them
 * through setData, fetches the promo list and wires the buttons. The network presenters then call
 * back into the OrderCallback and PromoCallback methods here. Each success callback copies the
 * server's recalculated amounts into the activity's string fields and calls setData again, so
 * those fields track the figures on screen. Promo changes decide which pay buttons are enabled,
 * and a completed cash payment logs analytics and then opens the home screen, either directly or
 * after a thank-you dialog.
 */
package com.app.nebby_user.category

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.app.nebby_user.BmApplication
import com.app.nebby_user.checksum
import com.app.nebby_user.customView.CustomButton
import com.app.nebby_user.customView.CustomEditText
import com.app.nebby_user.customView.CustomTextView
import com.app.nebby_user.home.HomeActivity
import com.app.nebby_user.home.payment.lbl
import com.app.nebby_user.modal.SrvcOrder
import com.app.nebby_user.modal.Success
import com.app.nebby_user.modal.User
import com.app.nebby_user.modal.promo.Promo
import com.app.nebby_user.modal.promo.applyPromoRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.oceana.bm.R
import app.callbacks.TermsConditionsFragment
import app.ui.adapter.PromoAdapter
import app.api.callback.OrderCallback
import app.api.callback.PromoCallback
import app.main.feature.payment.adapter.SubItemAdapter
import app.network.callbacks.PaymentOrderPresenter
import app.network.callbacks.PromoPresenter
import app.cart.AppUtils
import com.flurry.android.FlurryAgent
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.HashMap

/**
 * Runs the summary as an activity. This instance is passed to both presenters and to PromoAdapter
 * as their listener, so network results and coupon taps come back through the overrides below.
 */
class PaymentSummary1 : AppCompatActivity(), OrderCallback,
    PromoCallback, PromoAdapter.PromoActionListener {
    /**
     * Created in onCreate, with this activity as its callback.
     */
    lateinit var orderPresenter: PaymentOrderPresenter
    /**
     * Line items for the breakdown list. They are filled from the JSON "lbl" extra in onCreate and
     * replaced by each promo apply or remove response.
     */
    var lblList: List<lbl>? = null
    /**
     * Compared with the literal "true" to choose between buy and bid tracking labels. Any other
     * value, including null, counts as bid.
     */
    var buyNow: String? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Read from the extras in onCreate and force-unwrapped there and in setData, so it must be
     * non-null before setData first runs. True hides the promo entry and the promo discount row.
     */
    var isRepair: Boolean? = null
    /**
     * Bid the order belongs to. It is sent with the promo fetch and with every apply request.
     */
    var bidId: String? = null
    var fromBidingAccept: String? = null
    var rfrlCrdts: String? = null
    var srvcReqId: String? = null
    /**
     * Money values are kept as text, just as the intent or server gives them. setData treats null,
     * empty and exactly "0.0" as absent, so a value such as "0" or "0.00" still shows its row.
     */
    var discount: String? = null
    var amount: String? = null
    var totalAmt: String? = null
    var netAmt: String? = null
    var igst: String? = null
    var credits: Double? = null
    var promocredits: Double? = null
    var cgst: String? = null
    /**
     * Parsed from bmCreditsString in onCreate, which requires that extra.
     */
    var bmCredits: Double? = null
    /**
     * Payment mode the server allows after a promo is applied. Empty leaves both pay buttons
     * enabled. Only applyPromoResponse sets it.
     */
    var payType: String = ""
    var bmCreditsString: String? = null
    /**
     * Conveyance charge from the "cnvyncChrg" extra or from the latest promo response. setData
     * shows it in the discount row when it is non-null and non-zero.
     */
    var bmConvenceCharge: Double? = null
    /**
     * Read from the "clickHere1" extra. When true, onCreate applies promoCode1 at once.
     */
    var clickHere = false
    /**
     * Code read from the "clickHere" extra and applied automatically when clickHere is set.
     */
    var promoCode1: String? = null
    var totlSvngs: String? = null
    var promoPresenter: PromoPresenter? = null
    /**
     * Assigned near the end of onCreate. The promo callbacks switch its enabled flag off on apply
     * and back on after removal, then redraw it.
     */
    lateinit var promoCodeAdapter: PromoAdapter
    /**
     * Code the server reports as applied. It fills the success line.
     */
    var promoCode: String? = null
    /**
     * Category name passed to the category tracking calls. It stays empty when the extra is
     * missing.
     */
    var parentCatNm = ""

    /**
     * Handles the apply-promo result. On success it records analytics, locks the coupon list,
     * stores the recalculated amounts, restricts the pay buttons by payType and redraws through
     * setData. Otherwise it shows the promo list again with the server message or a fallback.
     */
    override fun applyPromoResponse(response: Response<Success>) {
        // The loader and the promo list are hidden first, whatever the outcome; the failure branch
        // brings the list back.
        findViewById<RelativeLayout>(R.id.rytLayoutLoading1).visibility = View.GONE
        findViewById<FrameLayout>(R.id.flPromoCode1).visibility = View.GONE
        // A null body, as on a non-2xx status, takes the rejection branch.
        if (response.body()?.responseCode == 200) {
            BmApplication.instance.trackPromoApply()
            BmApplication.instance.trackPromoApplyCategory(parentCatNm)
            // Buy and bid flows get separate promo tracking labels.
            if (buyNow.equals("true")) {
                BmApplication.instance.trackPromoApplyType(parentCatNm, "buy")
                BmApplication.instance.trackEvent("promoApply", "_buy")
            } else {
                BmApplication.instance.trackPromoApplyType(parentCatNm, "bid")
                BmApplication.instance.trackEvent("promoApply", "_bid")
            }
            // Turns off coupon taps in the list while this code stays applied. onSuccessRemoveCode
            // and its bid variant turn them back on.
            promoCodeAdapter.enabled = false
            promoCodeAdapter.notifyDataSetChanged()
            // Each value is stored back into the fields, so later steps use the discounted
            // figures. For example, the purchase analytics read netAmt.
            amount = response.body()!!.amount.toString()
            totalAmt = response.body()!!.totalAmt.toString()
            rfrlCrdts = response.body()!!.rfrlCrdtsUsable.toString()
            discount = response.body()!!.discount.toString()
            igst = response.body()!!.igst.toString()
            cgst = response.body()!!.cgst.toString()
            promoCode = response.body()!!.promoCode
            netAmt = response.body()!!.netAmount.toString()
            lblList = response.body()!!.lbl
            payType =response.body()!!.payType
            totlSvngs = response.body()!!.totlSvngs.toString()
            bmConvenceCharge=response.body()!!.cnvyncChrg
            // With repeatCount set to 0, the animation plays a single time.
            findViewById<LottieAnimationView>(R.id.lottie1).playAnimation()
            findViewById<LottieAnimationView>(R.id.lottie1).repeatCount = 0

            // Swaps the code entry for the applied header and the savings row.
            findViewById<RelativeLayout>(R.id.llPromoCode1).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llSavingsValue1).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.lytPayheader1).visibility = View.VISIBLE

            if (promoCode != null) {
                findViewById<CustomTextView>(R.id.tvapplied1).text =
                    "Promo code $promoCode  successfully applied."
            }
            // The match ignores case, so "online" also counts as Online. Online hides and disables
            // the cash button. Cash only greys out the online button. Any other value, including
            // empty, turns both buttons back on.
            if(payType.isNotEmpty() &&payType.equals("Online",true)){
                findViewById<CustomButton>(R.id.btPayViaCash1).visibility=View.INVISIBLE
                findViewById<CustomButton>(R.id.btPayViaCash1).isEnabled=false
                findViewById<CustomButton>(R.id.btPayViaCash1).setBackgroundResource(R.drawable.grey_not_click_button)
                findViewById<CustomButton>(R.id.btPayViaCash1).setTextColor(Color.BLACK)
            }else if(payType.isNotEmpty() &&payType.equals("Cash",true)){
                findViewById<CustomButton>(R.id.btPayOnline1).isEnabled=false
                findViewById<CustomButton>(R.id.btPayOnline1).setBackgroundResource(R.drawable.grey_not_click_button)
            }else{
                findViewById<CustomButton>(R.id.btPayViaCash1).visibility=View.VISIBLE
                findViewById<CustomButton>(R.id.btPayViaCash1).isEnabled=true
                findViewById<CustomButton>(R.id.btPayViaCash1).setBackgroundResource(R.drawable.border_red_fill)
                findViewById<CustomButton>(R.id.btPayViaCash1).setTextColor(Color.WHITE)
                findViewById<CustomButton>(R.id.btPayOnline1).isEnabled=true
                findViewById<CustomButton>(R.id.btPayOnline1).setBackgroundResource(R.drawable.border_red_fill)
            }

            // IGST text is set here without the rupee sign; setData below rewrites it as "₹ " plus
            // the value.
            if (igst != null && igst!!.isNotEmpty() && !igst.equals("0.0", true)) {
                findViewById<CustomTextView>(R.id.tvIGST1).text = igst
                findViewById<CustomTextView>(R.id.tvIGSTlbl1).visibility =
                    View.VISIBLE
                findViewById<CustomTextView>(R.id.tvIGST1).visibility =
                    View.VISIBLE
            } else {
                findViewById<CustomTextView>(R.id.tvIGST1).visibility =
                    View.GONE
                findViewById<CustomTextView>(R.id.tvIGSTlbl1).visibility =
                    View.GONE
            }

            // This block makes the discount row visible, which setData does not do for a promo
            // discount; setData then replaces the text with " ₹" plus the value. Because the test
            // compares text, "0" or "0.00" would still show the row.
            if (discount != null && discount!!.isNotEmpty() && !discount.equals("0.0", true)) {
                findViewById<CustomTextView>(R.id.tvDiscount1).visibility =
                    View.VISIBLE
                findViewById<CustomTextView>(R.id.tvDiscountLabel1).visibility =
                    View.VISIBLE
                findViewById<CustomTextView>(R.id.tvDiscount1).text =
                    "" + discount
            } else {
                findViewById<CustomTextView>(R.id.tvDiscount1).visibility =
                    View.GONE
                findViewById<CustomTextView>(R.id.tvDiscountLabel1).visibility =
                    View.GONE
            }
            // The savings row appears only for a non-empty value other than "0.0". For example,
            // totlSvngs "120.0" shows "₹120.0".
            if (totlSvngs != null && totlSvngs!!.isNotEmpty() && !totlSvngs.equals("0.0", true)) {
                findViewById<CustomTextView>(R.id.tvSavingsAmount1).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.llSavingsValue1).visibility =
                    View.VISIBLE
                findViewById<CustomTextView>(R.id.tvSavingsAmount1).text =
                    "₹$totlSvngs"
            } else {
                findViewById<CustomTextView>(R.id.tvSavingsAmount1).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.llSavingsValue1).visibility =
                    View.GONE
            }
            // Redraws every row from the fields just stored, so setData's rules decide the final
            // text.
            setData(
                amount,
                totalAmt,
                rfrlCrdts,
                discount,
                igst,
                cgst,
                totlSvngs,
                netAmt,
                lblList
            )
        } else {
            // A failure leaves the previous amounts and buttons as they were and only restores the
            // promo list for another try.
            findViewById<FrameLayout>(R.id.flPromoCode1).visibility = View.VISIBLE
            // Uses the body's messgae field when present, and a fixed fallback otherwise.
            val msg = if (response.body()?.messgae != null) {
                response.body()!!.messgae
            } else {
                "Something went wrong. Please try again"
            }
            AppUtils.showToast(this, null, msg)
        }
    }

    override fun summaryError(t: Throwable) {
        TODO("Not yet implemented")
    }

    override fun summaryResponse(response: Response<SummaryResponse>) {
     TODO("Not yet implemented")
    }

    /**
     * Handles promo removal in the buy flow. It hides the loader, shows the promo list and lets
     * the window take touches again. On 200 it restores the entry, re-enables both pay buttons and
     * the coupon list, and redraws with the server's amounts.
     */
    override fun onSuccessRemoveCode(response: Response<Success>) {
        findViewById<RelativeLayout>(R.id.rytLayoutLoading1).visibility = View.GONE
        findViewById<FrameLayout>(R.id.flPromoCode1).visibility = View.VISIBLE
        // Clearing FLAG_NOT_TOUCHABLE lets the window take touches again. It is cleared before the
        // body is checked, so every outcome of this call unlocks the screen.
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        if (response.body() != null) {
            if (response.body()!!.responseCode == 200) {
                findViewById<LinearLayout>(R.id.llSavingsValue1).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.llPromoCode1).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.lytPayheader1).visibility = View.GONE
                Toast.makeText(this, "Promo Code Removed", Toast.LENGTH_SHORT).show()
                findViewById<CustomButton>(R.id.btPayViaCash1).visibility=View.VISIBLE
                findViewById<CustomButton>(R.id.btPayViaCash1).isEnabled=true
                findViewById<CustomButton>(R.id.btPayViaCash1).setBackgroundResource(R.drawable.border_red_fill)
                findViewById<CustomButton>(R.id.btPayViaCash1).setTextColor(Color.WHITE)
                findViewById<CustomButton>(R.id.btPayOnline1).isEnabled=true
                findViewById<CustomButton>(R.id.btPayOnline1).setBackgroundResource(R.drawable.border_red_fill)
                // Empties the typed code so a new one can be entered.
                findViewById<CustomEditText>(R.id.edtPromocode).setText(null)
                promoCodeAdapter.enabled = true
                promoCodeAdapter.notifyDataSetChanged()
                // Fields are refreshed, so a later payment or analytics event uses the amounts the
                // server recalculated after removal.
                amount = response.body()!!.amount.toString()
                totalAmt = response.body()!!.totalAmt.toString()
                rfrlCrdts = response.body()!!.rfrlCrdtsUsable.toString()
                discount = response.body()!!.discount.toString()
                igst = response.body()!!.igst.toString()
                cgst = response.body()!!.cgst.toString()
                netAmt = response.body()!!.netAmount.toString()
                lblList = response.body()!!.lbl
                bmConvenceCharge=response.body()!!.cnvyncChrg

                // Total savings comes straight from the response here and is not stored in
                // totlSvngs.
                setData(
                    response.body()!!.amount.toString(),
                    response.body()!!.totalAmt.toString(),
                    response.body()!!.rfrlCrdtsUsable.toString(),
                    response.body()!!.discount.toString(),
                    response.body()!!.igst.toString(),
                    response.body()!!.cgst.toString(),
                    response.body()!!.totlSvngs.toString(),
                    response.body()!!.netAmount.toString(),
                    lblList
                )
            } else {
                // A non-200 reply keeps the applied state and shows the server message.
                Toast.makeText(this, "" + response.body()!!.messgae, Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, "Something went wrong !! please try again", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Bid variant of removal. Like onSuccessRemoveCode, it re-enables both pay buttons and the
     * promo entry.
     */
    override fun onSuccessRemoveCodeBidding(response: Response<Success>) {
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        findViewById<RelativeLayout>(R.id.rytLayoutLoading1).visibility = View.GONE
        findViewById<FrameLayout>(R.id.flPromoCode1).visibility = View.VISIBLE
        if (response.body() != null) {
            if (response.body()!!.responseCode == 200) {
                findViewById<LinearLayout>(R.id.llSavingsValue1).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.llPromoCode1).visibility = View.VISIBLE
                // Also re-enables the entry container itself, which the buy variant leaves alone.
                findViewById<RelativeLayout>(R.id.llPromoCode1).isEnabled = true
                findViewById<RelativeLayout>(R.id.lytPayheader1).visibility = View.GONE
                promoCodeAdapter.enabled = true
                promoCodeAdapter.notifyDataSetChanged()
                findViewById<CustomEditText>(R.id.edtPromocode).setText(null)
                Toast.makeText(this, "Promo Code Removed", Toast.LENGTH_SHORT).show()
                findViewById<CustomButton>(R.id.btPayViaCash1).visibility=View.VISIBLE
                // The text colour comes from the white colour resource rather than Color.WHITE.
                findViewById<CustomButton>(R.id.btPayViaCash1).setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                        applicationContext,
                        R.color.white
                    )
                )
                findViewById<CustomButton>(R.id.btPayViaCash1).isEnabled=true
                findViewById<CustomButton>(R.id.btPayViaCash1).setBackgroundResource(R.drawable.border_red_fill)
                findViewById<CustomButton>(R.id.btPayOnline1).isEnabled=true
                findViewById<CustomButton>(R.id.btPayOnline1).setBackgroundResource(R.drawable.border_red_fill)
                amount = response.body()!!.amount.toString()
                totalAmt = response.body()!!.totalAmt.toString()
                rfrlCrdts = response.body()!!.rfrlCrdtsUsable.toString()
                discount = response.body()!!.discount.toString()
                igst = response.body()!!.igst.toString()
                cgst = response.body()!!.cgst.toString()
                netAmt = response.body()!!.netAmount.toString()
                lblList = response.body()!!.lbl
                bmConvenceCharge=response.body()!!.cnvyncChrg


                setData(
                    response.body()!!.amount.toString(),
                    response.body()!!.totalAmt.toString(),
                    response.body()!!.rfrlCrdtsUsable.toString(),
                    response.body()!!.discount.toString(),
                    response.body()!!.igst.toString(),
                    response.body()!!.cgst.toString(),
                    response.body()!!.totlSvngs.toString(),
                    response.body()!!.netAmount.toString(),
                    lblList
                )
            } else {
                Toast.makeText(this, "" + response.body()!!.messgae, Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, "Something went wrong !! please try again", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Network failure during removal. It hides the loader and unlocks touches. Only the three
     * listed exception types show a toast; any other throwable produces no message.
     */
    override fun onFailureRemoveCode(t: Throwable) {
        findViewById<RelativeLayout>(R.id.rytLayoutLoading1).visibility = View.GONE
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        when (t) {
            is UnknownHostException -> {
                Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show()

            }
            is SocketTimeoutException -> {
                Toast.makeText(this, "Server is not responding. Please try again", Toast.LENGTH_SHORT).show()
            }
            is ConnectException -> {
                Toast.makeText(this, "Failed to connect server", Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Same handling as onFailureRemoveCode, for the bid variant.
     */
    override fun onFailureRemoveCodeBidding(t: Throwable) {
        findViewById<RelativeLayout>(R.id.rytLayoutLoading1).visibility = View.GONE
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        when (t) {
            is UnknownHostException -> {
                Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show()

            }
            is SocketTimeoutException -> {
                Toast.makeText(this, "Server is not responding. Please try again", Toast.LENGTH_SHORT).show()
            }
            is ConnectException -> {
                Toast.makeText(this, "Failed to connect server", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * On 200 it turns the whole SrvcOrder body into JSON and passes it to the checksum activity
     * under "order". A non-200 reply shows the server message, and a null body shows a fixed
     * failure toast.
     */
    override fun createOrderResponse(response: Response<SrvcOrder>) {
        findViewById<RelativeLayout>(R.id.rytLayoutLoading1).visibility = View.GONE
        if (response.body() != null) {
            if (response.body()!!.responseCode == 200) {
                val intent = Intent(this, checksum::class.java)
                intent.putExtra("order", Gson().toJson(response.body()))
                startActivity(intent)
            } else {
                Toast.makeText(this, "" + response.body()!!.message, Toast.LENGTH_SHORT).show()
            }

        } else {
            Toast.makeText(this, "Failed to Generate Order", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Result of a cash payment in the buy flow. On 200 with a non-empty popUpMsg it shows that
     * HTML through showMsg and logs nothing. Otherwise it logs the purchase to Firebase, Flurry
     * and the app tracker. It then opens the home screen directly when msg is empty, or shows
     * thankYouDialog when msg is set.
     */
    override fun onSuccessOnlinePaymentPromo(response: Response<Success>) {
        findViewById<RelativeLayout>(R.id.rytLayoutLoading1).visibility = View.GONE
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        if (response.body() != null) {
            if (response.body()!!.responseCode == 200) {
                if (response.body()!!.popUpMsg != null && response.body()!!.popUpMsg!!.isNotEmpty()) {
                    // popUpTtl may be null, and an empty title is passed then.
                    if (response.body()!!.popUpTtl != null) {
                        showMsg(response.body()!!.popUpMsg!!, response.body()!!.popUpTtl!!)
                    } else {
                        showMsg(response.body()!!.popUpMsg!!, "")
                    }
                } else {

                    // netAmt!! requires a net amount from the intent or a promo response. The
                    // Firebase value is that amount as text, such as "499.0".
                    val params = Bundle()
                    params!!.putString("currency", "INR")
                    params!!.putString("value", netAmt!!)
                    params!!.putString("request_type", "buynow")
                    params!!.putString("version", "70")
                    params!!.putString("medium", "Cash")
                    firebaseAnalytics!!.logEvent("purchase", params)
                    // Flurry takes a map of strings; the final true marks the event as timed.
                    val hm: HashMap<String, String> = HashMap()
                    hm["currency"] = "INR"
                    hm["value"] = netAmt.toString()
                    hm["conveyance_charges"] = bmConvenceCharge.toString()
                    hm["request_type"] = "buynow"
                    hm["version"] = "70"
                    FlurryAgent.logEvent("purchase", hm, true)

                    // Tracking is switched on before the purchase events so that they are
                    // recorded.
                    BmApplication.instance.setTrackingEnabled(true)
                    BmApplication.instance.trackPurchase()
                    BmApplication.instance.trackPurchaseCategory(parentCatNm)
                    BmApplication.instance.trackPurchaseType(parentCatNm, "buy")
                    BmApplication.instance.trackEvent("purchase", "_buy")
                    BmApplication.instance.trackPaymentValue(netAmt.toString(), "Cash")
                    BmApplication.instance.trackPayCash()
                    BmApplication.instance.trackPayCashCategory(parentCatNm)
                    BmApplication.instance.trackEvent("paycash", "_buy")
                    BmApplication.instance.trackOrderPlaced(parentCatNm,"buy")
                    // An empty or missing msg goes straight home with the bids action. Otherwise
                    // the thank-you dialog shows msg and moves on by itself after a delay. name
                    // and reqId are force-unwrapped, so the server must send both along with msg.
                    if (response.body()!!.msg == null || response.body()!!.msg!!.isEmpty()) {
                        val intent = Intent(this, HomeActivity::class.java)
                        intent.action = "getsrvcBids"
                        intent.putExtra("fromService", "service")
                        startActivity(intent)
                    } else {
                        if (response.body() != null && response.body()!!.msg != null) {
                            thankYouDialog(response.body()!!.msg!!, response.body()!!.name!!,response.body()!!.reqId!!)
                        }
                    }
                }
            }
            // The server message is shown for every response that has a body
            Toast.makeText(this, "" + response.body()!!.messgae, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, "Something went wrong !! please try again", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Payment failure in the buy flow hides the loader and unlocks touches. Only the three network
     * exception types show a toast.
     */
    override fun onSuccessFailurePaymentPromo(t: Throwable) {
        findViewById<RelativeLayout>(R.id.rytLayoutLoading1).visibility = View.GONE
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        when (t) {
            is UnknownHostException -> {
                Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show()
            }
            is SocketTimeoutException -> {
                Toast.makeText(this, "Server is not responding. Please try again", Toast.LENGTH_SHORT).show()
            }
            is ConnectException -> {
                Toast.makeText(this, "Failed to connect server", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Cash payment result for the bid flow. It logs the same purchase events as the buy flow, with
     * "bidnow" and bid labels. It then goes home or to thankYouDialog depending on msg.
     */
    override fun acceptBidResponse(response: Response<Success>) {
        findViewById<RelativeLayout>(R.id.rytLayoutLoading1).visibility = View.GONE
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        if (response.body() != null) {
            if (response.body()!!.responseCode == 200) {
                val params = Bundle()
                params!!.putString("currency", "INR")
                params!!.putString("value", netAmt!!)
                // The charge is added only when present, unlike the string map below, which would
                // record "null".
                bmConvenceCharge?.let { params!!.putDouble("conveyance_charges ", it) }
                params!!.putString("request_type", "bidnow")
                params!!.putString("medium", "Cash")
                firebaseAnalytics!!.logEvent("purchase", params)
                val hm: HashMap<String, String> = HashMap()
                hm["currency"] = "INR"
                hm["value"] = netAmt.toString()
                hm["conveyance_charges"]=bmConvenceCharge.toString()
                hm["request_type"] = "bidnow"
                FlurryAgent.logEvent("purchase", hm, true)
                BmApplication.instance.setTrackingEnabled(true)
                BmApplication.instance.trackPurchase()
                BmApplication.instance.trackPurchaseCategory(parentCatNm)
                BmApplication.instance.trackPurchaseType(parentCatNm, "bid")
                BmApplication.instance.trackEvent("purchase", "_bid")
                BmApplication.instance.trackPayCash()
                BmApplication.instance.trackPayCashCategory(parentCatNm)
                BmApplication.instance.trackPaymentValue(netAmt, "Cash")
                BmApplication.instance.trackPayCashType(parentCatNm, "bid")
                BmApplication.instance.trackEvent("paycash", "_bid")
                if (response.body()!!.msg == null || response.body()!!.msg!!.isEmpty()) {
                    Toast.makeText(this, "" + response.body()!!.messgae, Toast.LENGTH_SHORT).show()
                    val intent = Intent(this, HomeActivity::class.java)
                    // CLEAR_TASK with NEW_TASK starts home in a fresh task, so back does not
                    // return to this summary.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.action = "getsrvcBids"
                    intent.putExtra("fromService", "service")
                    startActivity(intent)
                } else {
                    if (response.body() != null && response.body()!!.msg != null) {
                        thankYouDialog(response.body()!!.msg!!, response.body()!!.name!!,response.body()!!.reqId!!)
                    }
                }


            } else {
                Toast.makeText(this, "" + response.body()!!.messgae, Toast.LENGTH_SHORT).show()

            }
        } else {
            Toast.makeText(this, "Something went wrong !! please try again", Toast.LENGTH_SHORT).show()
        }

    }


    /**
     * Hides the loader, and shows a toast only for the three network exception types.
     */
    override fun createOrderError(throwable: Throwable) {
        findViewById<RelativeLayout>(R.id.rytLayoutLoading1).visibility = View.GONE
        when (throwable) {
            is UnknownHostException -> {
                Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show()
            }
            is SocketTimeoutException -> {
                Toast.makeText(this, "Server is not responding. Please try again", Toast.LENGTH_SHORT).show()
            }
            is ConnectException -> {
                Toast.makeText(this, "Failed to connect server", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Bid acceptance failure hides the loader, unlocks touches and shows a toast for the three
     * network exception types.
     */
    override fun acceptBidError(throwable: Throwable) {
        findViewById<RelativeLayout>(R.id.rytLayoutLoading1).visibility = View.GONE
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        when (throwable) {
            is UnknownHostException -> {
                Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show()

            }
            is SocketTimeoutException -> {
                Toast.makeText(this, "Server is not responding. Please try again", Toast.LENGTH_SHORT).show()
            }
            is ConnectException -> {
                Toast.makeText(this, "Failed to connect server", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Reads amounts and flags from the launching intent, draws the first summary, fetches promos
     * for the request and wires the click listeners. The extras bundle must be present: the
     * clickHere1 cast, the containsKey checks and the bmCredits parse all throw without it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_summary1)
        orderPresenter = PaymentOrderPresenter(this)
        promoPresenter = PromoPresenter(this)
        buyNow = intent?.extras?.getString("buyNow")
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        isRepair = intent?.extras?.getBoolean("isRepair")
        amount= intent?.extras?.getString("amount")
        totalAmt = intent?.extras?.getString("totalAmt")
        rfrlCrdts = intent?.extras?.getString("rfrlCrdts")
        discount = intent?.extras?.getString("discount")
        igst = intent?.extras?.getString("igst")
        cgst = intent?.extras?.getString("cgst")
        promoCode1 = intent?.extras?.getString("clickHere")
        netAmt = intent?.extras?.getString("netAmt")
        // getBoolean returns false when the key is absent, so a missing clickHere1 means no
        // automatic apply.
        clickHere = intent?.extras?.getBoolean("clickHere1") as Boolean
        bmCreditsString = intent?.extras?.getString("bmCredits")
        // The charge, credits and promo credits are parsed only when the key exists with a
        // non-null value; for example, "40" becomes 40.0.
        if (intent?.extras?.containsKey("cnvyncChrg")!!) {
            if (intent?.extras?.getString("cnvyncChrg") != null) {
                bmConvenceCharge = intent?.extras?.getString("cnvyncChrg")?.toDouble()
            }
        }
        if (intent?.extras?.containsKey("credits")!!) {
            if (intent?.extras?.getString("credits") != null) {
                credits = intent?.extras?.getString("credits")?.toDouble()
            }
        }
        if (intent?.extras?.containsKey("promocredits")!!) {
            if (intent?.extras?.getString("promocredits") != null) {
                promocredits = intent?.extras?.getString("promocredits")?.toDouble()
            }
        }
        // bmCredits is required, and a missing or non-numeric value throws here.
        bmCredits = bmCreditsString!!.toDouble()
        if (intent?.extras?.getString("bidId") != null) {
            bidId = intent?.extras?.getString("bidId").toString()
        }
        if (intent?.extras?.getString("srvcReqId") != null) {
            srvcReqId = intent?.extras?.getString("srvcReqId")
        }
        if (intent?.extras?.getString("fromBidingAccept") != null) {
            fromBidingAccept = intent?.extras?.getString("fromBidingAccept")
        }
        if (intent?.extras?.getString("parentCatNm") != null) {
            parentCatNm = intent?.extras?.getString("parentCatNm").toString()
        }

        // The label list arrives as JSON text and is parsed with a TypeToken so that Gson builds a
        // typed List.
        if (intent?.extras?.getString("lbl") != null) {
            val lblList1 = object : TypeToken<List<lbl?>?>() {}.type
            lblList = Gson().fromJson(intent?.extras?.getString("lbl"), lblList1)
        }

        // Repair orders get no promo entry.
        if (isRepair!!) {
            findViewById<RelativeLayout>(R.id.llPromoCode1).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.llPromoCode1).visibility = View.VISIBLE
        }
        // Fetches the promo list only when a service request id is present and a user is logged
        // in. bidId.toString() sends the text "null" when there is no bid.
        if (intent.getStringExtra("srvcReqId") != null) {
            srvcReqId = intent.getStringExtra("srvcReqId").toString()
            if (User.getUser() != null) {
                findViewById<RelativeLayout>(R.id.rytLayoutLoading1).visibility = View.VISIBLE
                promoPresenter!!.fetchPromo(
                    User.getUser().token,
                    User.getUser().id,
                    srvcReqId!!,
                    bidId.toString()
                )
            } else {
                Toast.makeText(this, "Login or Sign up to proceed", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        // Reads the same extra again through the plain getter, so it holds the value read above.
        if (intent.getStringExtra("bidId") != null) {
            bidId = intent.getStringExtra("bidId")
        }
        // The first draw uses the intent figures with an empty savings value, so the savings row
        // starts hidden.
        setData(amount, totalAmt, rfrlCrdts, discount, igst, cgst, "", netAmt, lblList)
        // Each control gets its own PaymentClickListener built with a distinct index: 0 for the
        // back icon, 1 for the remove link, 2 for the apply link, 3 for the cash button and 4 for
        // the online button.
        findViewById<ImageView>(R.id.imgBack1)!!.setOnClickListener(PaymentClickListener(0, this))

        // Applies the passed code straight away. promoCode1.toString() sends "null" as text when
        // the extra is missing.
        if (clickHere) {
            applyPromo(promoCode1.toString())
        }

        findViewById<CustomTextView>(R.id.tvRemovePromoCode1).setOnClickListener(
            PaymentClickListener(
                1,
                this
            )
        )
        findViewById<CustomTextView>(R.id.apply1).setOnClickListener(
            PaymentClickListener(
                2,
                this
            )
        )
        findViewById<CustomButton>(R.id.btPayViaCash1).setOnClickListener(
            PaymentClickListener(
                3,
                this
            )
        )
        findViewById<CustomButton>(R.id.btPayOnline1).setOnClickListener(
            PaymentClickListener(
                4,
                this
            )
        )

        // Screen-view tracking uses the same buy or bid split as the promo events.
        BmApplication.instance.setTrackingEnabled(true)
        BmApplication.instance.trackPromoScreen()
        BmApplication.instance.trackPromoScreenCategory(parentCatNm)
        if (buyNow.equals("true")) {
            BmApplication.instance.trackPromoScreenType(parentCatNm,"buy")
            BmApplication.instance.trackEvent("promoscreen", "_buy")
        } else {
            BmApplication.instance.trackPromoScreenType(parentCatNm,"bid")
            BmApplication.instance.trackEvent("promoscreen", "_bid")
        }

        // The adapter is created only here, after applyPromo and fetchPromo may already have been
        // sent, so the callbacks that use promoCodeAdapter need this line to have run first.
        promoCodeAdapter = PromoAdapter(this, this)
        val linearLayoutManager1 = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )
        findViewById<RecyclerView>(R.id.rViewCoupans).layoutManager =
            linearLayoutManager1
        findViewById<RecyclerView>(R.id.rViewCoupans).adapter = promoCodeAdapter
    }

    /**
     * On 200 it shows the coupon area. A null or empty list shows "No Promo Code Found"; otherwise
     * the list goes to the adapter. Any other reply toasts the server message or a fallback.
     */
    override fun promoResponse(response: Response<Promo>) {
        findViewById<RelativeLayout>(R.id.rytLayoutLoading1).visibility = View.GONE
        // A null body takes the message branch as well.
        if (response.body()?.responseCode == 200) {
            findViewById<FrameLayout>(R.id.flPromoCode1).visibility = View.VISIBLE
            if (response.body()!!.promoLists == null || response.body()!!.promoLists!!.isEmpty()) {
                findViewById<CustomTextView>(R.id.errorMsg).visibility = View.VISIBLE
                findViewById<CustomTextView>(R.id.errorMsg).text = "No Promo Code Found"

            } else {
                promoCodeAdapter.promos= response.body()!!.promoLists
                promoCodeAdapter.notifyDataSetChanged()
            }
        } else {
            val msg: String? =
                if (response.body()?.message != null) {
                    response.body()!!.message
                } else {
                    "Something went wrong. Please try again"
                }
            AppUtils.showToast(this, null, msg)
        }
    }

    /**
     * The three network exceptions get their own toast; any other throwable a generic one.
     */
    override fun promoError(t: Throwable) {
        findViewById<RelativeLayout>(R.id.rytLayoutLoading1).visibility = View.GONE
        val msg: String? =
            when (t) {
                is UnknownHostException -> {
                    "No Internet Connection"
                }
                is SocketTimeoutException -> {
                    "Server is not responding. Please try again"
                }
                is ConnectException -> {
                    "Failed to connect server "
                }
                else -> {
                    "Something went wrong. Please try again"
                }
            }
        AppUtils.showToast(this, null, msg)
    }

    /**
     * Called by PromoAdapter when a coupon is chosen. A null code is ignored.
     */
    override fun promoApply(promoCode: String?) {
        if (promoCode != null) {
            applyPromo(promoCode)
        }
    }

    /**
     * Shows the coupon's terms text in TermsConditionsFragment as a bottom sheet, passed under the
     * "TermsConditions" argument key.
     */
    override fun onClickTermsConditions(msg: String?) {
        val termsConditionsFragment = TermsConditionsFragment()
        val bundle = Bundle()
        bundle.putString("TermsConditions", msg)
        termsConditionsFragment.arguments = bundle
        termsConditionsFragment.show(
            supportFragmentManager,
            "BottomSheetTermsAndConditions"
        )
    }

    /**
     * Shows a non-cancelable thank-you dialog with the server message and an order line, and logs
     * a thankYou event to three trackers. After three seconds it dismisses the dialog and opens
     * the home screen with the task cleared. For example, name N and reqId 1024 give "Dear N, your
     * order with OrderId :1024 is placed successfully."
     */
    fun thankYouDialog(msg: String, name: String, reqId:Int) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.thankyou_dialog)
        dialog.setCancelable(false)
        val downloadDialogTitle: TextView = dialog.findViewById(R.id.msg2)
        val downloadDialogText: TextView = dialog.findViewById(R.id.Message1)
        downloadDialogTitle.text = msg
        downloadDialogText.text = "Dear " + name + ", your order with OrderId :"+reqId+" is placed successfully."

        BmApplication.instance!!.eventTracker.logEvent("thankYou")
        BmApplication.instance!!.firebaseAnalytics.logEvent(
            "thankYou", BmApplication.instance!!.versionParams
        )
        FlurryAgent.logEvent("thankYou", true)
        // Leaves the thank-you dialog on screen for three seconds, then opens the home screen
        class SimpThread : Thread() {
            override fun run() {
                sleep(3000L)
                val intent = Intent(
                    this@PaymentSummary1,
                    HomeActivity::class.java
                )
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.action = "getsrvcBids"
                intent.putExtra("review", "review")
                // Bid flows, where buyNow is not "true", also get the fromAcceptNoti extra.
                if (!buyNow.equals("true")) {
                    intent.putExtra("fromAcceptNoti", "true")
                }

                // The dismiss and startActivity calls run on this background thread, not on the
                // main thread.
                dialog.dismiss()
                startActivity(intent)
            }
        }

        // The thread starts before show(), and its sleep runs before the dismiss.
        val thread = SimpThread()
        thread.start()
        dialog.show()
    }

    /**
     * Shows a non-cancelable dialog. Its WebView renders body as HTML and its text view shows msg
     * as the title. The button opens the home screen with the bids action and then dismisses the
     * dialog. It returns at once if the activity is finishing, so no dialog is attached to an
     * activity that is closing.
     */
    fun showMsg(body: String, msg: String) {
        if (isFinishing) return
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_403)

        val msgUpdate: TextView = dialog.findViewById(R.id.lbladdsrvc)
        val btnUpdate: Button = dialog.findViewById(R.id.btUpdateApp)
        val popUp: WebView = dialog.findViewById(R.id.webView)
        msgUpdate.text = msg
        // The body string is given to the WebView as HTML encoded in UTF-8.
        popUp.loadData(body, "text/html", "utf-8")
        dialog.show()
        btnUpdate.setOnClickListener { v ->
            val intent = Intent(
                this@PaymentSummary1,
                HomeActivity::class.java
            )
            intent.action = "getsrvcBids"
            intent.putExtra("fromService", "service")
            startActivity(intent)
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }

    }

    /**
     * Redraws the fee breakdown from the given values. A row is shown only when its value is
     * non-null, non-empty and not the text "0.0"; otherwise it is hidden. Net payable and the
     * struck-through total are the exception: they keep their previous text. It reads isRepair and
     * bmConvenceCharge from the fields, so both must be current before a call.
     */
    fun setData(
        amount: String?, totalAmt: String?,
        rfrlCrdts: String?, discount: String?, igst: String?, cgst: String?, totalSavings: String?,
        netPayable: String?, lbl: List<lbl>?
    ) {
        if (amount != null && amount.isNotEmpty() && !amount.equals("0.0", true)) {
            findViewById<CustomTextView>(R.id.tvAmount1).text = "₹ $amount"
            // Shown again here, because a row hidden on an earlier call keeps its visibility.
            findViewById<CustomTextView>(R.id.tvAmount1).visibility = View.VISIBLE
            findViewById<CustomTextView>(R.id.tvAmountLbl1).visibility = View.VISIBLE
        } else {
            findViewById<CustomTextView>(R.id.tvAmount1).visibility =
                View.GONE
            findViewById<CustomTextView>(R.id.tvAmountLbl1).visibility =
                View.GONE
        }

        // An absent net payable or total leaves the earlier text in place rather than hiding the
        // view.
        if (netPayable != null && netPayable.isNotEmpty() && !netPayable.equals("0.0", true)) {
            findViewById<CustomTextView>(R.id.tvTotalAmount1).text = "₹ $netPayable"
        }
        if (totalAmt != null && totalAmt.isNotEmpty() && !totalAmt.equals("0.0", true)) {
            // The strike flag is OR'ed in, so repeated calls keep it set without toggling it.
            findViewById<CustomTextView>(R.id.tvTotalstrike1).paintFlags =
                findViewById<CustomTextView>(R.id.tvTotalstrike1).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            findViewById<CustomTextView>(R.id.tvTotalstrike1).text = "₹ $totalAmt"
        }


        if (igst != null && igst.isNotEmpty() && !igst.equals("0.0", true)) {
            findViewById<CustomTextView>(R.id.tvIGST1).text = "₹ $igst"
            findViewById<CustomTextView>(R.id.tvIGST1).visibility = View.VISIBLE
            findViewById<CustomTextView>(R.id.tvIGSTlbl1).visibility = View.VISIBLE
        } else {
            findViewById<CustomTextView>(R.id.tvIGST1).visibility =
                View.GONE
            findViewById<CustomTextView>(R.id.tvIGSTlbl1).visibility =
                View.GONE
        }
        // Needs isRepair to be set, and a repair order never shows the promo discount. This branch
        // sets only the text and leaves visibility as earlier code left it; for example,
        // applyPromoResponse makes the row visible before calling here.
        if (!isRepair!! && discount != null && discount.isNotEmpty() && !discount.equals("0.0", true)) {
            findViewById<CustomTextView>(R.id.tvDiscount1).text = " ₹$discount"
            findViewById<CustomTextView>(R.id.tvDiscountLabel1).text =
                "Promo code Discount"
        } else {
            findViewById<CustomTextView>(R.id.tvDiscount1).visibility =
                View.GONE
            findViewById<CustomTextView>(R.id.tvDiscountLabel1).visibility =
                View.GONE
        }
        // A null or zero charge is not shown. The conveyance line reuses the discount views, so
        // when it runs it overwrites the promo discount text and label set just above.
        if (bmConvenceCharge != null && bmConvenceCharge != 0.0) {
            findViewById<CustomTextView>(R.id.tvDiscountLabel1).visibility =
                View.VISIBLE
            findViewById<CustomTextView>(R.id.tvDiscount1).visibility =
                View.VISIBLE
            findViewById<CustomTextView>(R.id.tvDiscountLabel1).text =
                "conveyance charges"
            findViewById<CustomTextView>(R.id.tvDiscount1).text =
                " ₹$bmConvenceCharge"
        }
        if (cgst != null && cgst.isNotEmpty() && !cgst.equals("0.0", true)) {
            findViewById<CustomTextView>(R.id.tvCGST1).text = " ₹$cgst"
            findViewById<CustomTextView>(R.id.tvCGST1).visibility = View.VISIBLE
            findViewById<CustomTextView>(R.id.tvCGSTlbl1).visibility = View.VISIBLE

        } else {
            findViewById<CustomTextView>(R.id.tvCGST1).visibility =
                View.GONE
            findViewById<CustomTextView>(R.id.tvCGSTlbl1).visibility =
                View.GONE
        }
        // The savings row follows the same test. For example, "75.5" shows "₹75.5", while the
        // empty string passed from onCreate hides it.
        if (totalSavings != null && totalSavings.isNotEmpty() && !totalSavings.equals(
                "0.0",
                true
            )
        ) {
            findViewById<CustomTextView>(R.id.tvSavingsAmount1).text =
                "₹$totalSavings"
            findViewById<LinearLayout>(R.id.llSavingsValue1).visibility =
                View.VISIBLE
        } else {
            findViewById<CustomTextView>(R.id.tvSavingsAmount1).visibility =
                View.GONE
            findViewById<LinearLayout>(R.id.llSavingsValue1).visibility =
                View.GONE
        }

        // Referral credits are shown as raw text, without a rupee sign.
        if (rfrlCrdts != null && rfrlCrdts.isNotEmpty() && !rfrlCrdts.equals("0.0", true)) {
            findViewById<CustomTextView>(R.id.tvReffrel1).visibility =
                View.VISIBLE
            findViewById<CustomTextView>(R.id.tvReffrelLbl1).visibility =
                View.VISIBLE
            findViewById<CustomTextView>(R.id.tvReffrel1)!!.text = rfrlCrdts
        } else {
            findViewById<CustomTextView>(R.id.tvReffrel1).visibility =
                View.GONE
            findViewById<CustomTextView>(R.id.tvReffrelLbl1).visibility =
                View.GONE
        }


        // A new SubItemAdapter replaces the previous one on each call. A null list leaves the
        // current rows as they were.
        if (lbl != null) {
            val myLabelAdapter = SubItemAdapter(lbl, this)
            val mLayoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            findViewById<RecyclerView>(R.id.rcylbl1)!!.layoutManager = mLayoutManager
            findViewById<RecyclerView>(R.id.rcylbl1)!!.adapter = myLabelAdapter
        }
    }

    /**
     * Builds the apply request from the current user, request id, code and bid id, then sends it
     * with the user's token after showing the loader. With no logged-in user, nothing is sent and
     * nothing is shown.
     */
    fun applyPromo(promoCode: String) {
        val applyPromoRequest = applyPromoRequest()
        applyPromoRequest.userid = User.getUser()?.id
        applyPromoRequest.srvcReqId = srvcReqId
        applyPromoRequest.promoCode = promoCode
        applyPromoRequest.bidId = bidId
        if (User.getUser() != null) {
            findViewById<RelativeLayout>(R.id.rytLayoutLoading1).visibility = View.VISIBLE
            promoPresenter!!.applyPromo(User.getUser().token, applyPromoRequest)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
