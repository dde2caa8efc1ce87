/*
 * Shows an order's price breakdown before payment and starts a cash or online order from it.
 * onCreate reads the amounts from the launching intent. setData writes them into the views and
 * then requests the cart summary, which summaryResponse turns into the item list. A promo code is
 * applied through PromoCodeActivity, whose result in promoIntentLauncher feeds setData again. A
 * code is removed through PaymentOrderPresenter, whose removal callbacks restore the buttons and
 * redraw the amounts. Order, promo and removal calls show rytLayoutLoading and block touches on
 * the window first, and the matching callbacks hide the overlay again, so a new call should keep
 * that pairing.
 */
package com.app.nebby_user.category

import android.app.Activity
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
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.nebby_user.BmApplication
import com.app.nebby_user.PromoCodeActivity
import com.app.nebby_user.category.pkg.ViewSelectedPackageBottomSheet
import com.app.nebby_user.checksum
import com.app.nebby_user.home.HomeActivity
import com.app.nebby_user.home.payment.lbl
import com.app.nebby_user.modal.OrderSummary
import com.app.nebby_user.modal.SrvcOrder
import com.app.nebby_user.modal.Success
import com.app.nebby_user.modal.User
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.oceana.bm.R
import app.api.callback.OrderCallback
import app.network.callbacks.PaymentOrderPresenter
import app.network.callbacks.SummaryCallback
import app.ui.adapter.OrderSummaryAdapter
import app.ui.adapter.OrderSummaryLineAdapter
import app.ui.adapter.PackageItemAdapter
import app.main.feature.payment.adapter.SubItemAdapter
import com.airbnb.lottie.LottieAnimationView
import com.facebook.appevents.AppEventsLogger
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Serves as the callback target of PaymentOrderPresenter through OrderCallback. It is also the
 * listener handed to the summary adapter that summaryResponse builds.
 */
class PaymentSummary : AppCompatActivity(),OrderCallback, OrderSummaryLineAdapter.SummaryActionListener, PackageItemAdapter.PackageActionListener {

    /**
     * Taken from the "buyNow" extra. When it equals "true", promo removal always goes to
     * removePromo, and summaryResponse lets the adapter show packages. The removal check is
     * case-sensitive, while the check in summaryResponse ignores case.
     */
    private var buyNow: String? = null
    /**
     * The amount fields hold the latest values as text, whether they came from the intent extras,
     * the promo result or a removal response. setData decides what to show by comparing each one
     * with "0.0". Only that exact text counts as zero, so "0" or "0.00" would still be displayed.
     */
    var discount: String? = null
    private var totalAmt: String? = null
    private var amount: String? = null
    var igst: String? = null
    var cgst: String? = null
    var netAmt: String? = null
    var rfrlCrdts: String? = null
    var promoCode: String? = null
    /**
     * Set only when the launching intent carries "bidId". For non-repair orders its presence
     * selects the bid-specific presenter calls, and it is forwarded to PromoCodeActivity.
     */
    var bidId: String? = null
    /**
     * Comes from the intent and is overwritten by the promo result. It is sent with promo removal
     * and passed to PromoCodeActivity only when non-empty.
     */
    var srvcReqId: String? = null
    /**
     * Read with getBoolean, which gives false when the bundle exists but the key is missing. It is
     * unwrapped with !! in the click handlers and in setData, so it must be set before the first
     * setData call.
     */
    private var isRepair: Boolean? = null
    var fromBidingAccept: String? = null
    private var bmCreditsString: String? = null
    /**
     * Sent as the affiliation of the purchase analytics event on cash payment.
     */
    var parentCatNm: String = ""
    lateinit var firebaseAnalytics:  FirebaseAnalytics
    /**
     * Parsed from the "cnvyncChrg" extra. When it is non-zero, setData reuses the discount row to
     * show it as conveyance charges.
     */
    var bmConvenceCharge: Double? = null
    var bmCredits: Double? = null
    /**
     * Extra breakdown rows decoded from JSON with Gson. SubItemAdapter shows them in rcylbl.
     */
    var lblList: List<lbl>? = null
    /**
     * Created in onCreate with this activity as its callback. All order, promo and summary
     * requests go through it.
     */
    var orderPresenter: PaymentOrderPresenter? = null
    // Views of activity_payment_summary, looked up on each use.
    private val btPayViaCash: TextView get() = findViewById(R.id.btPayViaCash)
    /**
     * Full-screen loading overlay shown while an order or promo request is running.
     */
    private val rytLayoutLoading: RelativeLayout get() = findViewById(R.id.rytLayoutLoading)
    private val tvDiscount: TextView get() = findViewById(R.id.tvDiscount)
    private val llSavingsValue: View get() = findViewById(R.id.llSavingsValue)
    private val btPayOnline: View get() = findViewById(R.id.btPayOnline)
    private val llPromoCode: View get() = findViewById(R.id.llPromoCode)
    private val tvSavingsAmount: TextView get() = findViewById(R.id.tvSavingsAmount)
    private val tvIGST: TextView get() = findViewById(R.id.tvIGST)
    private val tvDiscountLabel: TextView get() = findViewById(R.id.tvDiscountLabel)
    private val tvCGST: TextView get() = findViewById(R.id.tvCGST)
    private val tvAmount: TextView get() = findViewById(R.id.tvAmount)
    private val tvTotalstrike: TextView get() = findViewById(R.id.tvTotalstrike)
    private val tvReffrel: TextView get() = findViewById(R.id.tvReffrel)
    /**
     * Visible only while the cart summary request is running.
     */
    private val progressbar: View get() = findViewById(R.id.progressbar)
    private val lytPayheader: View get() = findViewById(R.id.lytPayheader)
    private val tvReffrelLbl: View get() = findViewById(R.id.tvReffrelLbl)
    private val tvIGSTlbl: View get() = findViewById(R.id.tvIGSTlbl)
    private val tvCGSTlbl: View get() = findViewById(R.id.tvCGSTlbl)
    private val tvAmountLbl: View get() = findViewById(R.id.tvAmountLbl)
    private val recycler_view_list: RecyclerView get() = findViewById(R.id.recycler_view_list)
    private val rcylbl: RecyclerView get() = findViewById(R.id.rcylbl)
    private val lottie: LottieAnimationView get() = findViewById(R.id.lottie)
    private val tvapplied: TextView get() = findViewById(R.id.tvapplied)
    private val tvTotalAmount: TextView get() = findViewById(R.id.tvTotalAmount)
    private val tvRemovePromoCode: View get() = findViewById(R.id.tvRemovePromoCode)
    private val tvChangeCode: View get() = findViewById(R.id.tvChangeCode)
    private val imgBack: View get() = findViewById(R.id.imgBack)
    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. Only RESULT_OK is handled, and in that case the result intent
     * is unwrapped with !!. The handler replaces every amount with the recalculated value, hides
     * the promo entry row, shows the savings header and then sets the pay buttons from payType.
     */
    val promoIntentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // There are no request codes
            lottie.playAnimation()
            // With zero repeats the animation plays a single time.
            lottie.repeatCount = 0
            llPromoCode.visibility = View.GONE
            llSavingsValue.visibility = View.VISIBLE
            lytPayheader.visibility = View.VISIBLE
            val data: Intent = result.data!!
            amount = data.extras?.getString("amount")
            totalAmt = data.extras?.getString("totalAmt")
            rfrlCrdts = result.data!!.extras?.getString("rfrlCrdts")
            discount = result.data!!.extras?.getString("discount")
            igst = result.data!!.extras?.getString("igst")
            cgst = result.data!!.extras?.getString("cgst")
            srvcReqId = result.data!!.extras?.getString("srvcReqId")
            var totlSvngs = result.data!!.extras?.getString("totlSvngs")
            netAmt = result.data!!.extras?.getString("netAmt")
            val payType = data.extras?.getString("payType")
            // The TypeToken keeps the List<lbl> element type, so Gson builds lbl objects rather
            // than generic maps.
            val type = object : TypeToken<List<lbl>>() {}.type
            val gson = Gson()
            lblList = gson.fromJson(data.extras?.getString("lbl"), type)
            // promoCode keeps its earlier value when the result carries none.
            if (result.data!!.getStringExtra("promoCode")!=null) {
                promoCode = result.data!!.getStringExtra("promoCode")
                tvapplied.text = "Promo code $promoCode  successfully applied."
            }
            // "Online" hides and disables cash so only online payment is possible, and "Cash"
            // disables online. Any other or missing payType enables both buttons.
            if (!payType.isNullOrEmpty() && payType.equals("Online", true)){
                btPayViaCash.visibility= View.INVISIBLE
                btPayViaCash.isEnabled = false
                btPayViaCash!!.setBackgroundResource(R.drawable.grey_not_click_button)
                btPayViaCash.setTextColor(Color.BLACK)
                btPayOnline.isEnabled = true
                btPayOnline!!.setBackgroundResource(R.drawable.border_red_fill)

            }else if (!payType.isNullOrEmpty() && payType.equals("Cash", true)){
                btPayViaCash.visibility= View.VISIBLE
                btPayViaCash.isEnabled = true
                btPayViaCash!!.setBackgroundResource(R.drawable.border_red_fill)
                btPayViaCash.setTextColor(Color.WHITE)
                btPayOnline.isEnabled = false
                btPayOnline!!.setBackgroundResource(R.drawable.grey_not_click_button)

            }else{
                btPayViaCash.visibility= View.VISIBLE
                btPayViaCash.isEnabled = true
                btPayViaCash!!.setBackgroundResource(R.drawable.border_red_fill)
                btPayViaCash.setTextColor(Color.WHITE)
                btPayOnline.isEnabled = true
                btPayOnline!!.setBackgroundResource(R.drawable.border_red_fill)
            }
            // These checks write the raw values without the rupee sign. setData below rewrites the
            // same views, however, so the final text and visibility come from setData.
            if (!igst.isNullOrEmpty() && !igst.equals("0.0", true)){
                tvIGST.text = igst
                tvIGST.visibility = View.VISIBLE
            }else{
                tvIGST.visibility = View.GONE
                tvIGSTlbl.visibility = View.GONE
            }
            if (!amount.isNullOrEmpty() && !amount.equals("0.0", true)){
                tvAmount.text = amount
                tvAmount.visibility = View.VISIBLE
            }else{
                tvAmount.visibility = View.GONE
                tvAmountLbl.visibility = View.GONE
            }
            if (!cgst.isNullOrEmpty() && !cgst.equals("0.0", true)){
                tvCGST.text = cgst
                tvCGST.visibility = View.VISIBLE
            }else{
                tvCGST.visibility = View.GONE
                tvCGSTlbl.visibility = View.GONE
            }
            if (!discount.isNullOrEmpty() && !discount.equals("0.0", true)){
                tvDiscount.visibility = View.VISIBLE
                tvDiscountLabel.visibility = View.VISIBLE
                tvDiscount.text = "" + discount
            }else{
                tvDiscount.visibility = View.GONE
                tvDiscountLabel.visibility = View.GONE
            }
            // The total savings figure only ever arrives from the promo result or a removal
            // response. It is never taken from the launching intent.
            if (!totlSvngs.isNullOrEmpty() && !totlSvngs.equals("0.0", true)) {
                tvSavingsAmount.visibility = View.VISIBLE
                llSavingsValue.visibility = View.VISIBLE
                tvSavingsAmount.text = "₹"+totlSvngs
            }else{
                tvSavingsAmount.visibility = View.GONE
                llSavingsValue.visibility = View.GONE
            }
            // setData also issues a new cart summary request, so the item list reloads after each
            // applied code.
            setData(amount, totalAmt,rfrlCrdts, discount,igst,cgst,totlSvngs,netAmt,lblList)
        }
    }


    /**
     * On code 200 this shows the server message and starts HomeActivity with the "getsrvcBids"
     * action. CLEAR_TASK together with NEW_TASK replaces the current task, so this screen is no
     * longer in the back stack. Any other code only shows the message.
     */
    override fun acceptBidResponse(res: Response<Success>) {
        rytLayoutLoading.visibility = View.GONE
        val resp = res.body()
        if (resp != null) {
            if (resp.responseCode == 200) {
                Toast.makeText(this, "${resp.messgae}", Toast.LENGTH_SHORT).show()
                val intent = Intent(this, HomeActivity::class.java)
                intent.action = "getsrvcBids"
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("fromService", "service")
                startActivity(intent)
            } else {
                Toast.makeText(this, "${resp.messgae}", Toast.LENGTH_SHORT).show()
            }
        } else Toast.makeText(this, "Something went wrong !! please try again", Toast.LENGTH_SHORT).show()
    }

    /**
     * Every response lifts the touch block. On code 200 the whole order is serialized with Gson
     * and passed under "order" to the checksum activity.
     */
    override fun createOrderResponse(res: Response<SrvcOrder>) {
        rytLayoutLoading.visibility = View.GONE
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        val resp = res.body()
        if (resp != null) {
            if (resp.responseCode == 200) {
                val intent = Intent(this, checksum::class.java)
                intent.putExtra("order",Gson().toJson(resp))
                startActivity(intent)
            } else {
                Toast.makeText(this, "${resp.message}", Toast.LENGTH_SHORT).show()
            }
        } else Toast.makeText(this, "Failed to Generate Order", Toast.LENGTH_SHORT).show()
    }


    /**
     * Order of steps matters here: the presenter and isRepair must be set before setData runs, and
     * setData must finish before the listeners are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_summary)
        orderPresenter = PaymentOrderPresenter(this)
        buyNow = intent?.extras?.getString("buyNow")
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        isRepair = intent?.extras?.getBoolean("isRepair")

        amount = intent?.extras?.getString("amount")
        totalAmt = intent?.extras?.getString("totalAmt")
        rfrlCrdts = intent?.extras?.getString("rfrlCrdts")
        discount = intent?.extras?.getString("discount")
        igst = intent?.extras?.getString("igst")
        cgst = intent?.extras?.getString("cgst")
        netAmt = intent?.extras?.getString("netAmt")
        bmCreditsString = intent?.extras?.getString("bmCredits")

        if (intent?.extras?.containsKey("cnvyncChrg")!! ){
            if (intent?.extras?.getString("cnvyncChrg") != null)
                bmConvenceCharge = intent?.extras?.getString("cnvyncChrg")?.toDouble()
        }

        bmCredits = bmCreditsString!!.toDouble()
        if(intent?.extras?.getString("bidId")!=null)
            bidId = intent!!.extras?.getString("bidId")

        if(intent?.extras?.getString("srvcReqId")!=null)
            srvcReqId = intent!!.extras?.getString("srvcReqId")

        if(intent?.extras?.getString("fromBidingAccept")!=null)
            fromBidingAccept = intent!!.extras?.getString("fromBidingAccept")

        if(intent?.extras?.getString("parentCatNm")!=null)
            parentCatNm = intent!!.extras?.getString("parentCatNm").toString()

        // Same Gson decoding as in the promo result. Without the extra, lblList stays null and
        // rcylbl gets no adapter.
        if(intent?.extras?.getString("lbl")!=null) {
            val type = object : TypeToken<List<lbl>>() {}.type
            val gson = Gson()
            lblList = gson.fromJson(intent!!.extras?.getString("lbl"), type)

        }
        // Repair orders never offer the promo entry row.
        llPromoCode.visibility = if(isRepair!!) View.GONE else View.VISIBLE
        // Savings are passed as an empty string, so the savings row stays hidden until a promo
        // code is applied.
        setData(amount, totalAmt,rfrlCrdts, discount,igst,cgst,"",netAmt,lblList)
        imgBack.setOnClickListener{onBackPressed()}

        tvChangeCode.setOnClickListener { openPromoCodeActivity() }
        llPromoCode.setOnClickListener { openPromoCodeActivity() }
        // Removal is routed as follows: buy-now and repair orders call removePromo, other orders
        // with a bid call removeBidPromo, and the rest call removeOrder. For example, buyNow
        // "true" takes removePromo even when bidId is set.
        tvRemovePromoCode.setOnClickListener {
            rytLayoutLoading.visibility = View.VISIBLE
            // FLAG_NOT_TOUCHABLE ignores every touch on the window until a callback clears it,
            // which stops a second tap while the request is running.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            if (buyNow != null && buyNow.equals("true",false)){
                orderPresenter!!.removePromo(User.getUser().token, srvcReqId.toString())
            }else if (!isRepair!!){
                if (bidId != null) {
                    orderPresenter!!.removeBidPromo(User.getUser().token, bidId.toString())
                } else orderPresenter!!.removeOrder(User.getUser().token, srvcReqId.toString())
            }else{
                orderPresenter!!.removePromo(User.getUser().token, srvcReqId.toString())
            }

        }

        // Repair orders, and other orders with a bid, call createOrder with the fixed 200. All
        // other orders call onSuccessOrderCreate. Both calls receive the pay type string.
        btPayViaCash.setOnClickListener{
            rytLayoutLoading.visibility = View.VISIBLE
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            if (!isRepair!!)
                if (bidId != null) {
                    orderPresenter!!.createOrder("Cash",fromBidingAccept,200)
                }else orderPresenter!!.onSuccessOrderCreate("Cash")
            else orderPresenter!!.createOrder("Cash",fromBidingAccept,200)

            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "INR")
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, totalAmt!!.toDouble())
            bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, "COD" )
            bundle.putString(FirebaseAnalytics.Param.AFFILIATION, parentCatNm)
            bundle.putString(FirebaseAnalytics.Param.TAX, igst)
            bundle.putString(FirebaseAnalytics.Param.SHIPPING, discount)
            bundle.putString(FirebaseAnalytics.Param.COUPON, promoCode ?: "")
            bundle.putString(FirebaseAnalytics.Param.PAYMENT_TYPE,"Cash")
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
        }
        // Same routing as the cash button, but with "Online" and without an analytics event.
        btPayOnline.setOnClickListener{
            rytLayoutLoading.visibility = View.VISIBLE
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            if (!isRepair!!)
                if (bidId != null) {
                    orderPresenter!!.createOrder("Online",fromBidingAccept,200)
                }else orderPresenter!!.onSuccessOrderCreate("Online")
            else orderPresenter!!.createOrder("Online",fromBidingAccept,200)
        }
    }


    /**
     * On code 200, a non-empty popUpMsg opens showMsg with popUpTtl, or an empty title when that
     * is null. Without a popup the user goes straight to HomeActivity. The server message is shown
     * as a toast for every non-null body, including code 200.
     */
    override fun onSuccessOnlinePaymentPromo(response: Response<Success>) {
        rytLayoutLoading.visibility = View.GONE
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        val res: Success? = response.body()
        if (res != null) {
            if (res.responseCode == 200) {
                if (res.popUpMsg?.isNotEmpty()==true) {
                    if(res.popUpTtl!=null)
                        showMsg(res.popUpMsg,res.popUpTtl)
                    else
                        showMsg(res.popUpMsg,"")
                } else {
                    val intent = Intent(this, HomeActivity::class.java)
                    intent.action = "getsrvcBids"
                    intent.putExtra("fromService", "service")
                    startActivity(intent)
                }
            }
            Toast.makeText(this, "${res.messgae}", Toast.LENGTH_SHORT).show()
        } else Toast.makeText(
            this, "Something went wrong !! please try again", Toast.LENGTH_SHORT
        ).show()
    }


    /**
     * On code 200 this brings back the promo entry row and hides the savings and the header. It
     * re-enables both pay buttons, stores the server's recalculated amounts in the fields, and
     * redraws them through setData, which also reloads the summary.
     */
    override fun onSuccessRemoveCode(response: Response<Success>) {
        rytLayoutLoading.visibility = View.GONE
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        val res: Success? = response.body()
        if (res != null) {
            if (res.responseCode == 200) {
                llSavingsValue.visibility = View.GONE
                llPromoCode.visibility = View.VISIBLE
                lytPayheader.visibility = View.GONE
                Toast.makeText(this, "Promo Code Removed", Toast.LENGTH_SHORT).show()
                btPayViaCash.visibility= View.VISIBLE
                btPayViaCash.isEnabled = true
                btPayViaCash!!.setBackgroundResource(R.drawable.border_red_fill)
                btPayViaCash.setTextColor(Color.WHITE)

                btPayOnline.isEnabled = true
                btPayOnline!!.setBackgroundResource(R.drawable.border_red_fill)
                amount = res.amount.toString()
                totalAmt = res.totalAmt.toString()
                rfrlCrdts = res.rfrlCrdtsUsable.toString()
                discount = res.discount.toString()
                igst = res.igst.toString()
                cgst = res.cgst.toString()
                netAmt = res.netAmount.toString()
                lblList = res.lbl
                setData(res.amount.toString(), res.totalAmt.toString(),
                    res.rfrlCrdtsUsable.toString(), res.discount.toString(), res.igst.toString(),
                    res.cgst.toString(), res.totlSvngs.toString(), res.netAmount.toString(),lblList)

            } else {
                Toast.makeText(this, "${res.messgae}", Toast.LENGTH_SHORT).show()
            }
        } else Toast.makeText(
            this, "Something went wrong !! please try again", Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Unlike onSuccessRemoveCode, this sets the cash text colour from a resource.
     */
    override fun onSuccessRemoveCodeBidding(response: Response<Success>) {
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        rytLayoutLoading.visibility = View.GONE
        val res: Success? = response.body()
        if (res != null) {
            if (res.responseCode == 200) {
                llSavingsValue.visibility = View.GONE
                llPromoCode.visibility = View.VISIBLE
                llPromoCode.isEnabled = true
                lytPayheader.visibility = View.GONE
                Toast.makeText(this, "Promo Code Removed", Toast.LENGTH_SHORT).show()
                btPayViaCash.visibility= View.VISIBLE
                btPayViaCash.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
                btPayViaCash.isEnabled = true
                btPayViaCash!!.setBackgroundResource(R.drawable.border_red_fill)
                btPayOnline.isEnabled = true
                btPayOnline!!.setBackgroundResource(R.drawable.border_red_fill)
                amount = res.amount.toString()
                totalAmt = res.totalAmt.toString()
                rfrlCrdts = res.rfrlCrdtsUsable.toString()
                discount = res.discount.toString()
                igst = res.igst.toString()
                cgst = res.cgst.toString()
                netAmt = res.netAmount.toString()
                lblList = res.lbl
                setData(res.amount.toString(), res.totalAmt.toString(),
                    res.rfrlCrdtsUsable.toString(), res.discount.toString(), res.igst.toString(),
                    res.cgst.toString(), res.totlSvngs.toString(), res.netAmount.toString(),lblList)

            } else {
                Toast.makeText(this, "${res.messgae}", Toast.LENGTH_SHORT).show()
            }
        } else Toast.makeText(
            this, "Something went wrong !! please try again", Toast.LENGTH_SHORT
        ).show()

    }

    /**
     * Fills each price view from its arguments and shows a row with its label only when the value
     * is non-empty and not exactly "0.0". For example, igst "18.0" shows "₹ 18.0", while null or
     * "0.0" hides both the value and its label. Zero net and total amounts leave those views
     * unchanged. Each call ends with a new cart summary request.
     */
    private fun setData(amount: String?, totalAmt: String?,
                        rfrlCrdts: String?, discount:String?, igst: String?,
                        cgst: String?, totlSvngs: String?, netAmt: String?, lbl: List<lbl>?) {
        if (!amount.isNullOrEmpty() && !amount.equals("0.0", true)){
            tvAmount.text = "₹ $amount"
            tvAmount.visibility = View.VISIBLE
            tvAmountLbl.visibility = View.VISIBLE
        }else{
            tvAmount.visibility = View.GONE
            tvAmountLbl.visibility = View.GONE
        }

        if (!netAmt.isNullOrEmpty() && !netAmt.equals("0.0", true)) {
            tvTotalAmount.text = "₹ $netAmt"
        }
        if (!totalAmt.isNullOrEmpty() && !totalAmt.equals("0.0", true)) {
            // OR-ing the flag adds strike-through while keeping the paint flags already set.
            tvTotalstrike.setPaintFlags(tvTotalstrike.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
            tvTotalstrike.text = "₹ $totalAmt"
        }
        if (!igst.isNullOrEmpty() && !igst.equals("0.0", true)){
            tvIGST.text = "₹ $igst"
            tvIGST.visibility = View.VISIBLE
            tvIGSTlbl.visibility = View.VISIBLE
        }else{
            tvIGST.visibility = View.GONE
            tvIGSTlbl.visibility = View.GONE
        }
        // Repair orders never show the discount, whatever its value.
        if (!isRepair!! && !discount.isNullOrEmpty() && !discount.equals("0.0", true)){
            tvDiscount.text = " ₹$discount"
            tvDiscount.visibility = View.VISIBLE
            tvDiscountLabel.visibility = View.VISIBLE
        }else{
            tvDiscount.visibility = View.GONE
            tvDiscountLabel.visibility = View.GONE
        }
        // This runs after the discount check, so a non-zero conveyance charge takes over the
        // discount row. It replaces both label and value, even when a discount was shown, and from
        // then on the label text stays "conveyance charges".
        if (bmConvenceCharge != null && bmConvenceCharge!=0.0) {
            tvDiscountLabel.visibility =View.VISIBLE
            tvDiscount.visibility =View.VISIBLE
            tvDiscountLabel.text ="conveyance charges"
            tvDiscount.text =" ₹$bmConvenceCharge"

        }
        if (!cgst.isNullOrEmpty() && !cgst.equals("0.0", true)){
            tvCGST.text = " ₹$cgst"
            tvCGST.visibility = View.VISIBLE
            tvCGSTlbl.visibility = View.VISIBLE
        }else{
            tvCGST.visibility = View.GONE
            tvCGSTlbl.visibility = View.GONE
        }
        if (!totlSvngs.isNullOrEmpty() && !totlSvngs.equals("0.0", true)) {
            tvSavingsAmount.text = "₹$totlSvngs"
            tvSavingsAmount.visibility = View.VISIBLE
            llSavingsValue.visibility = View.VISIBLE
        }else{
            tvSavingsAmount.visibility = View.GONE
            llSavingsValue.visibility = View.GONE
        }
        if (!rfrlCrdts.isNullOrEmpty() && !rfrlCrdts.equals("0.0", true)) {
            tvReffrel.visibility = View.VISIBLE
            tvReffrelLbl.visibility = View.VISIBLE
            tvReffrel.text = rfrlCrdts
        }else{
            tvReffrel.visibility = View.GONE
            tvReffrelLbl.visibility = View.GONE
        }
        // A null list leaves any earlier adapter in rcylbl in place.
        if (lbl != null) {
            val itemAdapter = SubItemAdapter(lbl, this@PaymentSummary)
            rcylbl.layoutManager =
                LinearLayoutManager(this@PaymentSummary, LinearLayoutManager.VERTICAL, false)
            rcylbl.adapter = itemAdapter
        }
        // The request uses the user's token and the cart id from BmApplication, and passes the
        // presenter to SummaryCallback. summaryResponse and summaryError both hide this bar again.
        progressbar.visibility = View.VISIBLE
        orderPresenter?.let {
            it.apiClient.getApiService()
                .getCartSummary(User.getUser().token, BmApplication.getInstance().getCartId())
                .enqueue(SummaryCallback(it))
        }
    }

    /**
     * The item list is built only when the code is 200 and childSummary is present and non-empty.
     * Any other outcome leaves the list as it was and just hides the progress bar.
     */
    override fun summaryResponse(response: Response<SummaryResponse>) {
        progressbar.visibility = View.GONE
        val res = response.body()
        if (res != null) {
            if (res.responseCode== 200) {
                if (res.data != null) {
                    if (res.data!!.childSummary != null) {
                        if (res.data!!.childSummary!!.isNotEmpty()) {
                            val adapter =
                                OrderSummaryAdapter(this, this,this,true)
                            adapter.summaries = res.data!!.childSummary
                            adapter.showPackages = buyNow!=null && buyNow.equals("true",true)
                            recycler_view_list.layoutManager =
                                LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                            recycler_view_list.adapter = adapter
                        }
                    }
                }
            }
        }
    }

    /**
     * A null list does nothing. Otherwise the chosen packages are serialized to JSON with their
     * ArrayList type and passed, together with the image URL, as arguments to
     * ViewSelectedPackageBottomSheet.
     */
    override fun viewSelectedPkg(item: MutableList<OrderSummary.pkgLst>?,pkgImgUrl :String?) {
        if (item!=null) {
            val type = object : TypeToken<ArrayList<OrderSummary.pkgLst>>() {}.type
            val myContentsList = Gson().toJson(item, type)
            val bundle =  Bundle()
            bundle.putString("data",myContentsList)
            bundle.putString("pkgImgUrl",pkgImgUrl)
            val  bottomSheetDialogFragment = ViewSelectedPackageBottomSheet()
            bottomSheetDialogFragment.arguments = bundle
            bottomSheetDialogFragment.show(this.supportFragmentManager,"pkkk")
        }

    }

    override fun pkgAddQty(qty: Double, pkgId: String?, pkgName: String?, pkgType: String?) {
        TODO("Not yet implemented")
    }

    override fun pkgMinusQty(qty: Double, pkgId: String?, pkgName: String?, pkgType: String?) {
        TODO("Not yet implemented")
    }

    override fun summaryaddQtyClick(itemId: String?, pkgId: String?, itemName: String?, type: String?) {
        TODO("Not yet implemented")
    }

    override fun summaryMinusQtyClick(itemId: String?, pkgId: String?) {
        TODO("Not yet implemented")
    }

    /**
     * Builds a non-cancelable dialog with a transparent background. The title goes in lbladdsrvc
     * and the body is rendered in a WebView, and the button leads to HomeActivity. The finishing
     * check avoids attaching a dialog to a window that is closing.
     */
    private fun showMsg(msg: String,title: String) {
        if (!isFinishing) {
            val dialog = Dialog(this@PaymentSummary)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val window = dialog.window
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setCancelable(false)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_403)
            val lbladdsrvc: TextView = dialog.findViewById(R.id.lbladdsrvc)
            val btdone = dialog.findViewById<View>(R.id.btUpdateApp) as Button
            val webView: WebView =
                dialog.findViewById(R.id.webView) as WebView
            lbladdsrvc.text = title
            // The message is loaded as HTML, so markup sent by the server is rendered rather than
            // shown as text.
            webView.loadData("$msg", "text/html", "utf-8")
            dialog.show()
            btdone.setOnClickListener {
                val intent = Intent(this, HomeActivity::class.java)
                intent.action = "getsrvcBids"
                intent.putExtra("fromService", "service")
                startActivity(intent)
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Only the progress bar is hidden. The user gets no message and the list keeps its previous
     * content.
     */
    override fun summaryError(t: Throwable) {
        progressbar.visibility = View.GONE
    }

    /**
     * Maps unknown host, timeout and refused connection to a toast. Any other throwable only hides
     * the overlay, with no toast.
     */
    override fun acceptBidError(t: Throwable) {
        rytLayoutLoading.visibility = View.GONE
        var message= ""
        if (t is UnknownHostException) {
            message = "No Internet Connection"
        } else if (t is SocketTimeoutException) {
            message = "Server is not responding. Please try again"
        } else if (t is ConnectException) {
            message = "Failed to connect server"
        } else return
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Lifts the touch block before choosing a message, so the pay buttons work again even when the
     * error gets no toast.
     */
    override fun createOrderError(t: Throwable) {
        rytLayoutLoading.visibility = View.GONE
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        var message= ""
        if (t is UnknownHostException) {
            message = "No Internet Connection"
        } else if (t is SocketTimeoutException) {
            message = "Server is not responding. Please try again"
        } else if (t is ConnectException) {
            message = "Failed to connect server"
        } else return
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Logs the "fbPromoCodeClick" app event, then opens PromoCodeActivity. srvcReqId and bidId are
     * added only when srvcReqId is non-empty, so bidId is never sent on its own. The result comes
     * back through promoIntentLauncher.
     */
    fun openPromoCodeActivity(){
        AppEventsLogger.newLogger(this).logEvent("fbPromoCodeClick")
        val intent = Intent(this, PromoCodeActivity::class.java)

        if (srvcReqId != null && srvcReqId!!.isNotEmpty()) {
            intent.putExtra("srvcReqId", srvcReqId)
            intent.putExtra("bidId", bidId)
        }

        promoIntentLauncher.launch(intent)
    }

    /**
     * Shows an informational dialog that closes through its button or a touch outside, and nothing
     * else happens on dismiss. It is skipped while the activity is finishing.
     */
    override fun inspectionDialog() {
        if (!isFinishing) {
            val dialog = Dialog(this)

            dialog.setCanceledOnTouchOutside(true)

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

            val window = dialog.window
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setContentView(R.layout.smry_costinspection_dialog)
            val button = dialog.findViewById<Button>(R.id.btndone)
            button.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            dialog.show()
        }
    }

    /**
     * Same handling as createOrderError, for failures of the bid promo removal: the overlay and
     * touch block are cleared before any toast.
     */
    override fun onFailureRemoveCodeBidding(t: Throwable) {
        rytLayoutLoading.visibility = View.GONE
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        var message= ""
        if (t is UnknownHostException) {
            message = "No Internet Connection"
        } else if (t is SocketTimeoutException) {
            message = "Server is not responding. Please try again"
        } else if (t is ConnectException) {
            message = "Failed to connect server"
        } else return
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Handles failures of removePromo and removeOrder in the same way. The fields and views keep
     * the values they had before the removal attempt.
     */
    override fun onFailureRemoveCode(t: Throwable) {
        rytLayoutLoading.visibility = View.GONE
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        var message= ""
        if (t is UnknownHostException) {
            message = "No Internet Connection"
        } else if (t is SocketTimeoutException) {
            message = "Server is not responding. Please try again"
        } else if (t is ConnectException) {
            message = "Failed to connect server"
        } else return
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Failure counterpart of onSuccessOnlinePaymentPromo. The user stays on this screen with the
     * buttons usable again.
     */
    override fun onSuccessFailurePaymentPromo(t: Throwable) {
        rytLayoutLoading.visibility = View.GONE
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        var message= ""
        if (t is UnknownHostException) {
            message = "No Internet Connection"
        } else if (t is SocketTimeoutException) {
            message = "Server is not responding. Please try again"
        } else if (t is ConnectException) {
            message = "Failed to connect server"
        } else return
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show()
    }

}
