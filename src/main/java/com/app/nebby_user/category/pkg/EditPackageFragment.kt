/*
 * Loads a package's item options, lets the user change the selection, gets a new price from the
 * server on each change, and submits the result to the cart. onCreate calls
 * PackagePresenter.fetchPackage, and editPackageOptionsResponse builds the EditPackageAdapter and
 * fills the price views. Each row tap goes through itemRowClick to fetchPackageItem, and
 * packageResponse refreshes the totals. The submit button sends an EditPkgModalRequest as an
 * update or an add, and addPackageResponse handles a 200 reply. Before each request the code shows
 * the progress bar and sets FLAG_NOT_TOUCHABLE; every response and error handler hides the bar and
 * clears the flag.
 */
package com.app.nebby_user.category.pkg

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.cart.AppUtils
import app.cart.Cart1Dao

import com.app.nebby_user.BmApplication
import com.app.nebby_user.category.modal.categoryResponseModal
import com.app.nebby_user.customView.CustomTextView
import com.app.nebby_user.modal.Launch
import com.app.nebby_user.modal.User
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.oceana.bm.R

import androidx.appcompat.app.AppCompatActivity

import retrofit2.Response

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.DecimalFormat

class EditPackageFragment : AppCompatActivity(),PackageView, EditPackageItemRowAdapter.ItemRowCallBack {
    private var rcyList: RecyclerView? = null
    /**
     * Read from the "edit" extra; at submit it picks updateEditPackage when true and
     * addEditPackage when false.
     */
    private var isEdit: Boolean = false
    private var userId: String?=null
    private var btnSubmit:Button?=null
    var adapter:EditPackageAdapter?=null
    /**
     * Starts from the "pkgSnglId" extra. The options response id overwrites it, then each row
     * tap's idString, and the submit request sends whatever value is last.
     */
    var pkgSnglId:String?=null
    private var pkgId:String?=null
    /**
     * Current total from the latest pricing reply. Submit is refused while it is null or 0.0.
     */
    private var pkgPrice:Double?=null
    /**
     * Pre-discount price, shown struck through. It starts from the intent and is replaced by each
     * pricing reply's price.
     */
    private var pkgStrikePrice:Double?=null
    private var cartId:String?=null
    private var catId:String?=null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var fbLogger: AppEventsLogger

    private var redirectFrom:String?=null

    /**
     * Called with the result of a cart submit. Only a non-null body with responseCode 200 counts
     * as success; anything else shows "Failed to add package" and the screen stays open.
     */
    override fun addPackageResponse(response: Response<categoryResponseModal>) {
        findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        if (response.body() != null && response.body()!!.responseCode ==200) {


            //for total firebase add_to_cart
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, Bundle().apply {
                putString(
                    FirebaseAnalytics.Param.CURRENCY,
                    "INR"
                )
                // The !! makes a reply without price throw here, before the cart or the local
                // store is touched.
                putDouble(
                    FirebaseAnalytics.Param.VALUE,
                    response.body()?.price!!
                )
                putString("ctgryId", response.body()?.pkgId.toString())
                putString("ctgryNm", response.body()?.ctgryNm.toString())
            })

            //for total facebook add_to_cart
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.CURRENCY, "INR")
            params.putDouble(FirebaseAnalytics.Param.VALUE, response.body()?.price!!)
            params.putString("ctgryId",response.body()?.pkgId.toString())
            params.putString("ctgryNm",response.body()?.ctgryNm.toString())
            fbLogger.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params)



            // totlPrice is also forced with !!, so a 200 reply missing it fails at this point.
            BmApplication.getInstance().logAddToCartValue(response.body()?.totlPrice!!)
            BmApplication.getInstance().logAddCartWithCurrency(BmApplication.getInstance().categoryParentName, "buy")
            BmApplication.getInstance().logAllEvent("addCart", "_buy")
            BmApplication.getInstance().logTotalAddCart()
            BmApplication.getInstance().logAddCart(BmApplication.getInstance().categoryParentName)


            // An existing local row for this pkgId is updated, otherwise one is inserted, so the
            // local store keeps one row per package id. The row is tagged "pkg" with both trailing
            // amounts set to 0.0.
            val cart1Dao = Cart1Dao(this)
            if (cart1Dao.existsCart1(response.body()?.pkgId)) {
                cart1Dao.updateCart1(
                    response.body()?.pkgId, response.body()?.cartId, response.body()?.pkgQnt!!, "pkg", 0.0, 0.0
                )
            } else {
                cart1Dao.insertCart1(
                    response.body()?.pkgId, response.body()?.cartId, response.body()?.pkgQnt!!, "pkg", 0.0, 0.0
                )
            }

            // Listeners registered for "amountReceive" get the server's new cart amount and
            // quantity before this screen closes.
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("amountReceive").putExtra("totalPrice",response.body()?.amount).putExtra("totalQty",response.body()?.qnt))
            if (redirectFrom != null) {
                setResult(Activity.RESULT_OK,Intent())
            }
            // The activity closes only on the success path.
            finish()
        }
        else {
            AppUtils.showToast(this, null, "Failed to add package")
        }
    }

    /**
     * Fills the screen with the options loaded in onCreate. A 200 reply with a non-null dataList
     * sets the prices and builds the list. A 400 or 404 shows a toast. Other codes, a null
     * dataList or a null body change nothing except hiding the progress bar.
     */
    override fun editPackageOptionsResponse(response: Response<EditPkgModal>) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        if (response.body()!=null){
            if (response.body()!!.responseCode == 200) {
                if (response.body()?.dataList!=null) {
                    // The response id becomes the selection id and is also handed to the adapter
                    // below.
                    pkgSnglId = response.body()?.id
                    pkgPrice = response.body()?.totlPrice
                    findViewById<CustomTextView>(R.id.amntQty).text =
                        "${resources.getString(R.string.rs)} $pkgPrice"

                    findViewById<RelativeLayout>(R.id.lytpkgdiscount).visibility =
                        View.VISIBLE
                    findViewById<CustomTextView>(R.id.txtDist).text =
                        "Congrats! ${response.body()?.discntPrcntg}%" + " Discount"

                    // Only the combined flags are used from this Paint: the view's current paint
                    // flags OR STRIKE_THRU_TEXT_FLAG, so the old price is drawn crossed out.
                    val paint = Paint()
                    paint.color = ContextCompat.getColor(this, android.R.color.holo_red_dark)
                    paint.flags = findViewById<CustomTextView>(R.id.txtfinalAmnt).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    findViewById<CustomTextView>(R.id.txtfinalAmnt).paintFlags = paint.flags

                    // "0.#" keeps at most one decimal and drops a trailing zero, so 249.0 shows as
                    // "₹ 249" and 249.5 as "₹ 249.5".
                    findViewById<CustomTextView>(R.id.txtfinalAmnt).text =
                        "₹ " + DecimalFormat("0.#").format(response.body()?.price)

                    pkgStrikePrice = response.body()?.price

                    // The "pkgId" and "pkgImgurl" extras are passed through toString(), so a
                    // missing extra reaches the adapter as the text "null".
                    adapter = EditPackageAdapter(
                        response.body()?.id!!,
                        response.body()?.dataList!!,
                        intent.extras?.get("pkgId").toString(),
                        intent.extras?.get("pkgImgurl").toString()
                        ,this,this
                    )
                    rcyList?.layoutManager =
                        LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                    rcyList?.adapter = adapter
                    rcyList?.addItemDecoration(
                        MarginItemDecoration(
                            getDrawable(R.drawable.divider_sample)!!
                        )
                    )
                }
            }
            else if (response.body()!!.responseCode == 400){
                AppUtils.showToast(this, null, "Failed to fetch package")
            }
            else if (response.body()!!.responseCode == 404){
                AppUtils.showToast(this, null, "Failed to fetch package")
            }
        }
    }

    /**
     * Turns a failed cart submit into a toast. UnknownHostException, SocketTimeoutException and
     * ConnectException get fixed messages, and any other exception shows its own message.
     */
    override fun addPackageError(t: Throwable) {
        findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        AppUtils.showToast(this, null, when {
            t is UnknownHostException -> {
                "No Internet Connection"
            }
            t is SocketTimeoutException -> {
                "Server is not responding. Please try again"
            }
            t is ConnectException -> {
                "Failed to connect server"
            }
            else -> {
                t.message
            }
        })
    }

    /**
     * Same mapping as addPackageError, for a failed options load.
     */
    override fun editPackageOptionsError(t: Throwable) {
        findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        AppUtils.showToast(this, null, when {
            t is UnknownHostException -> {
                "No Internet Connection"
            }
            t is SocketTimeoutException -> {
                "Server is not responding. Please try again"
            }
            t is ConnectException -> {
                "Failed to connect server"
            }
            else -> {
                t.message
            }
        })
    }



    /**
     * Row callback from the adapter. It sends the adapter's whole itemList as JSON in pckg, with
     * quantity 1, so the server can price the current selection. The reply arrives in
     * packageResponse or packageError.
     */
    override fun itemRowClick(id: String, pkgId: String, idString:String, itemRowList: catList) {

        pkgSnglId = idString
        val presenter = PackagePresenter()
        presenter.PackagePresenter(this)
        findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
        val request = pkgmodal()
        request.id = pkgId
        request.pckg = Gson().toJson(adapter?.itemList)
        request.pkgQty = 1
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        // A logged-in User's token is preferred. Otherwise the Launch token is used, and with
        // neither the method shows a toast and returns without sending.
        if (User.getUser()==null){
            if (Launch.loadLaunch()==null){
                Toast.makeText(this,"Login or Signup to proceed",Toast.LENGTH_SHORT).show()
                return
            }
            presenter.fetchPackageItem(Launch.loadLaunch().token, request)
        }
        else{
            presenter.fetchPackageItem(User.getUser().token, request)
        }
    }

    /**
     * Result of a row tap's repricing. Unlike the options handler, it reads no responseCode: any
     * non-null body updates pkgPrice, the discount text and the struck price.
     */
    override fun packageResponse(response: Response<pkgResponse>) {
        findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        if (response.body() != null) {
            pkgPrice = response.body()?.totlPrice

            findViewById<CustomTextView>(R.id.amntQty).text =
                "${resources.getString(R.string.rs)} $pkgPrice"

            findViewById<RelativeLayout>(R.id.lytpkgdiscount).visibility =
                View.VISIBLE
            findViewById<CustomTextView>(R.id.txtDist).text =
                "Congrats! ${response.body()?.discntPrcntg}%" + " Discount"

            val paint = Paint()
            paint.color = ContextCompat.getColor(this, android.R.color.holo_red_dark)
            paint.flags = findViewById<CustomTextView>(R.id.txtfinalAmnt).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            findViewById<CustomTextView>(R.id.txtfinalAmnt).paintFlags = paint.flags

            findViewById<CustomTextView>(R.id.txtfinalAmnt).text =
                "₹ " + DecimalFormat("0.#").format(response.body()?.price)

            // Keeping this in step with the displayed struck price matters because submit sends it
            // as the strike price.
            pkgStrikePrice = response.body()?.price


        }
        else{
            AppUtils.showToast(this, null, "Failed to fetch package")
        }
    }

    /**
     * Differs from the other two error handlers: an unrecognised exception shows a fixed
     * "Something went wrong" instead of the exception's message.
     */
    override fun packageError(t: Throwable) {
        findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        AppUtils.showToast(this, null, when {
            t is UnknownHostException -> {
                "No Internet Connection"
            }
            t is SocketTimeoutException -> {
                "Server is not responding. Please try again"
            }
            t is ConnectException -> {
                "Failed to connect server "
            }
            else -> {
                "Something went wrong"
            }
        })
    }
    /**
     * Puts a gap of the drawable's size before every item except adapter position 0, and paints
     * the drawable under each visible child except the last.
     */
    class MarginItemDecoration(private val mDivider: Drawable) : RecyclerView.ItemDecoration() {
        /**
         * Refreshed from the layout manager on every offset call rather than fixed at
         * construction.
         */
        private var mOrientation = 0

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State) {
            val params = view.layoutParams as RecyclerView.LayoutParams
            val childPosition = params.viewAdapterPosition
            // we don't need the first item to have divider on top
            outRect.set(0, 0, 0, 0)
            // The first item keeps the zero offsets set just above, so the list has no divider
            // above its top row.
            if (parent.getChildAdapterPosition(view) == 0) return
            val layoutManager = parent.layoutManager
            // The cast expects a LinearLayoutManager, and the !! throws if the RecyclerView has
            // none.
            mOrientation = (layoutManager as LinearLayoutManager?)!!.orientation
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                outRect.left = mDivider.intrinsicWidth
            } else if (mOrientation == LinearLayoutManager.VERTICAL) {
                // In a vertical list the space is added on top of each item, which the divider
                // drawn under the previous child fills.
                outRect.top = mDivider.intrinsicHeight
            }
        }

        // we set the divider bounds considering the children's margins
        // drawing 1 decorator below each child view except the last one
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // The divider spans the list's width inside its left and right padding.
            val dividerLeft = parent.paddingLeft
            val dividerRight = parent.width - parent.paddingRight
            val childCount = parent.childCount
            // With n visible children this draws n−1 dividers; with zero or one child the range is
            // empty and nothing is drawn.
            for (i in 0 until childCount - 1) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // Starting below the child's bottom margin places the divider in the top offset
                // that getItemOffsets reserved for the next item.
                val dividerTop = child.bottom + params.bottomMargin
                val dividerBottom = dividerTop + mDivider.intrinsicHeight
                mDivider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                mDivider.draw(c)
            }
        }
    }

   /**
    * Reads the launch extras, sets up the Firebase and Facebook loggers, starts the options fetch
    * and wires the back and submit buttons. The fetch runs only with a token.
    */
   override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_package)
        rcyList = findViewById(R.id.recycler_view_list)
        btnSubmit = findViewById<View>(R.id.btnPreview) as Button
        // Kotlin's toString() on a null value gives the text "null", so a missing extra read this
        // way becomes that string, not null.
        redirectFrom = intent?.extras?.get("From").toString()
        pkgId = intent.extras?.get("pkgId").toString()
        cartId = intent.extras?.get("cartId").toString()
        catId = intent.extras?.get("catId").toString()
        // getBoolean returns false for an absent key. The !! throws only when the intent has no
        // extras at all.
        isEdit = intent.extras?.getBoolean("edit")!!
        pkgSnglId = intent.extras?.get("pkgSnglId").toString()
        // getDouble returns 0.0 for an absent key.
        pkgStrikePrice = intent.extras?.getDouble("pkgStrikePrice")

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        fbLogger = AppEventsLogger.newLogger(this)

        val pkgId = pkgId.toString()
        // These locals shadow the fields for the fetch call. The cart id comes from the
        // application object, not from the "cartId" extra kept in the field.
        val cartId = BmApplication.getInstance().cartId
        val pkgSnglId = pkgSnglId.toString()

        val packagePresenter = PackagePresenter()
        packagePresenter.PackagePresenter(this)

        // With no User, a Launch record with a non-null token is enough to load the options;
        // otherwise only a toast appears and nothing is fetched.
        if (User.getUser()==null){
            if (Launch.loadLaunch()==null){
                AppUtils.showToast(this, null, "Login/singup to edit package")
            }
            else if (Launch.loadLaunch()!!.token == null){
                AppUtils.showToast(this, null, "Login/singup to edit package")
            }
            else {
                findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                // The result arrives in editPackageOptionsResponse or editPackageOptionsError.
                packagePresenter.fetchPackage(Launch.loadLaunch()!!.token, pkgId, cartId, pkgSnglId)
            }

        }
        else{
            findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            packagePresenter.fetchPackage(User.getUser().token, pkgId, cartId, pkgSnglId)
        }




        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            onBackPressed()
        }
        // Submit, unlike loading, requires a logged-in User; a Launch token alone is not accepted
        // here.
        btnSubmit?.let {
            it.setOnClickListener {
                if (User.getUser()==null){
                    AppUtils.showToast(this, null, "Login or Signup to proceed")
                    return@setOnClickListener
                }
                // A zero or missing total is treated as nothing selected.
                if (pkgPrice == null || pkgPrice == 0.0){
                    AppUtils.showToast(this, null, "Select at least one item")
                    return@setOnClickListener
                }
                val packagePresenter = PackagePresenter()
                packagePresenter.PackagePresenter(this)
                // The request mixes field values (catId, pkgId, prices, selection id) with
                // application-wide values, and passes categoryParentId in two positions. The
                // adapter's itemList is sent as objects, not as a JSON string.
                val request = EditPkgModalRequest("true",BmApplication.getInstance().cartId,
                    catId.toString(),
                    this.pkgId.toString(),
                    pkgPrice!!,
                    pkgStrikePrice!!,
                    this.pkgSnglId.toString(),
                    BmApplication.getInstance().categoryParentId,
                    User.getUser().id,
                    BmApplication.getInstance().categoryParentId,
                    BmApplication.getInstance().categoryParentName,
                    adapter?.itemList!!,
                    BmApplication.getInstance().city
                )

                findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )

                // isEdit alone chooses the endpoint; both calls receive the same request and the
                // User token.
                if (isEdit) packagePresenter.updateEditPackage(User.getUser().token,request)
                else packagePresenter.addEditPackage(User.getUser().token,request)
            }
        }

    }
}
