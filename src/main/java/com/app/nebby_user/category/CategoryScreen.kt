/*
 * Shows the child categories of one parent category as vertically paged tabs, with a running total
 * row in buy-now mode. onCreate reads the launch extras and records any deep-link category id in
 * the "deeplink_pref" store. It then asks CategoryPresnterNew for the children, and the presenter
 * answers through the CategoryView callbacks, where categoryChildResponse builds the pager, the
 * tabs and the preselected page. Two local broadcast receivers, registered in onResume and removed
 * in onDestroy, update the total price and quantity and lock or unlock paging. The buyNow string,
 * priceAmount and the app-wide cart id are shared with CategoryScreenClickHandler, which handles
 * the back, preview and submit buttons.
 */
package com.app.nebby_user.category

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import app.cart.AppUtils
import com.app.nebby_user.BmApplication
import com.app.nebby_user.category.modal.categoryResponseModal
import com.app.nebby_user.category.modal.removeCategory
import com.app.nebby_user.category.pkg.RemovePkgModalResponse
import com.app.nebby_user.modal.Launch
import com.app.nebby_user.modal.User
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.oceana.bm.R
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class CategoryScreen : AppCompatActivity(), CategoryView {
    /**
     * Holds the "buyNow" extra as given when it reads "true" in any letter case, otherwise
     * "false". It is read by the click handler, the exit popup, the pager adapter and
     * AmountReceiver.
     */
    var buyNow: String? = null
    var categoryPresenter: CategoryPresnterNew? = null
    var ctgryId: String? = null
    private var extra: Intent? = null
    /**
     * Current cart total shown in the total row, set from the category response and from
     * AmountReceiver. The submit button compares it with the stored minimum cart value.
     */
    var priceAmount: Double? = null
    var headerTitle: TextView? = null
    var toolbar: Toolbar? = null
    var vpCtgry: ViewPager2? = null
    // Views of activity_find_category, looked up on each use.
    private val tbLayout: TabLayout get() = findViewById(R.id.tbLayout)
    private val loader: View get() = findViewById(R.id.loader)
    private val imgBack: View get() = findViewById(R.id.imgBack)
    private val btnPreview: View get() = findViewById(R.id.btnPreview)
    private val btnSubmit: View get() = findViewById(R.id.btnSubmit)
    private val layoutctgry: LinearLayout get() = findViewById(R.id.layoutctgry)
    private val vpCategories: ViewPager2 get() = findViewById(R.id.vpCategories)
    var layoutTotalAmount: RelativeLayout? = null
    var totalPrice: TextView? = null
    var totalQuantity: TextView? = null
    /**
     * Created in onCreate; onResume and onDestroy only touch either receiver when this is
     * non-null.
     */
    var amountUpdateRecevier: BroadcastReceiver? = null
    /**
     * Assigned in onCreate, which runs before onResume needs it.
     */
    lateinit var viewPagerStatusReceiver: BroadcastReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_category)
        toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        amountUpdateRecevier = AmountReceiver()
        viewPagerStatusReceiver = ViewPagerStatusReceiver()
        headerTitle = findViewById(R.id.tvHeading)
        layoutTotalAmount = findViewById(R.id.lytTotalAmnt)
        totalPrice = findViewById(R.id.txtfinalAmnt)
        totalQuantity = findViewById(R.id.amntQty)
        vpCtgry = findViewById(R.id.vpCategories)
        val llayout = findViewById<LinearLayout>(R.id.layoutctgry)
        llayout.visibility = View.VISIBLE

        val notificationIntent = intent
        val ctgryId2ndLevel =
            notificationIntent?.getStringExtra("id_2ndlvl")
        val ctgryId3rdLevel =
            notificationIntent?.getStringExtra("id_3rdlvl")
        val ctgryIdLastLevel =
            notificationIntent?.getStringExtra("id_lastlvl")

        // Only the first id present is stored, checked in the order second level, third level,
        // last level. With none present the whole store is cleared, so ids left by an earlier
        // launch cannot preselect a tab; categoryChildResponse reads id_2ndlvl back.
        if (null != ctgryId2ndLevel)
            BmApplication.getInstance().getSharedPreferences("deeplink_pref", MODE_PRIVATE).edit()
                .putString("id_2ndlvl", ctgryId2ndLevel).commit()
        else if (null != ctgryId3rdLevel)
            BmApplication.getInstance().getSharedPreferences("deeplink_pref", MODE_PRIVATE).edit()
                .putString("id_3rdlvl", ctgryId3rdLevel).commit()
        else if (null != ctgryIdLastLevel)
            BmApplication.getInstance().getSharedPreferences("deeplink_pref", MODE_PRIVATE).edit()
                .putString("id_lastlvl", ctgryIdLastLevel).commit()
        else
            BmApplication.getInstance().getSharedPreferences("deeplink_pref", MODE_PRIVATE).edit().clear().commit()


        // Restyles the custom tab views as the selection moves: white text on the selected
        // background, black on the unselected one. A failing cast or lookup is swallowed so tab
        // switching never crashes.
        tbLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                try {
                    val tabTextView: TextView? = tab?.customView as TextView?
                    tabTextView?.background =
                        getDrawable(R.drawable.tab_background_selected)
                    tabTextView?.setTextColor(Color.WHITE)
                } catch (ignored: Exception) {
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                try {
                    val tabTextView: TextView? = tab?.customView as TextView?
                    tabTextView?.background =
                        getDrawable(R.drawable.tab_background_unselected)
                    tabTextView?.setTextColor(Color.BLACK)
                } catch (ignored: Exception) {
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        extra = intent
        // The launch intent must carry extras, or the !! throws. For example, "TRUE" is kept as
        // "TRUE", "yes" becomes "false", and a missing key becomes "false".
        buyNow = if (extra?.extras!!.containsKey("buyNow")) {
            if (extra?.extras?.getString("buyNow") != null && extra?.extras?.getString(
                    "buyNow"
                ).equals("true", ignoreCase = true)
            ) extra?.extras?.getString(
                "buyNow"
            ) else "false"
        } else {
            "false"
        }

        // ctgryId is only set when catId is present and non-null; the fetch below dereferences it
        // with !!.
        if (extra?.extras!!.containsKey("catId") && extra?.extras!!.getString(
                "catId"
            ) != null
        ) {
            ctgryId =
                extra?.extras!!.getString("catId")!!
            // This app-wide parent id is passed to the fetch below and to the exit popup on back.
            BmApplication.getInstance()
                .setCategoryParentId(ctgryId)
        }

        val city = BmApplication.getInstance()
            .city

        categoryPresenter = CategoryPresnterNew(this)

        loader.visibility = View.VISIBLE

        // A guest uses the launch token and an empty user id. If there is no launch token either,
        // only a toast is shown and no request is made, so the loader set just above stays
        // visible.
        if (User.getUser() == null) {
            if(Launch.loadLaunch() == null){
                AppUtils.showToast(this, null, "Token not found")
            }else{
                categoryPresenter!!.getCatChildV2(
                    Launch.loadLaunch().token,
                    ctgryId!!,
                    "Services",
                    buyNow,
                    city,
                    "",
                    BmApplication.getInstance().categoryParentId
                )
            }
        } else {
            categoryPresenter!!.getCatChildV2(
                User.getUser().token,
                ctgryId!!,
                "Services",
                buyNow,
                city,
                User.getUser().id,
                BmApplication.getInstance().categoryParentId
            )
        }

        // The index selects the branch in CategoryScreenClickHandler.onClick: 0 back, 1 preview, 2
        // submit.
        imgBack.setOnClickListener(CategoryScreenClickHandler(0, this))

        btnPreview.setOnClickListener(CategoryScreenClickHandler(1, this))
        btnSubmit.setOnClickListener(CategoryScreenClickHandler(2, this))
    }

    override fun categoryChildResponse(response: Response<CategoryModalNew>) {
        // The loader is hidden first, even when the activity is finishing and the rest is skipped.
        loader.visibility = View.GONE
        if (isFinishing) {
            return
        }
        var categoryViewPagerAdapter: ViewPagerCategoryAdapter? = null
        var defaultIndex = -1
        // The UI is built only for response code 200 with a non-empty dataLst. A null body, an
        // empty list, 400, 404 and other codes leave the screen with just the loader hidden.
        if (response.body() != null) {
            when (response.body()!!.responseCode) {
                200 -> if (response.body()!!.dataLst.isNullOrEmpty()) {
                } else {
                    layoutctgry.visibility = View.VISIBLE
                    if (buyNow.equals("true")) {
                        // In buy-now mode the total row is shown unless the amount is exactly 0.0.
                        // For example, amount 450.0 and qnt 3 give the rs string followed by
                        // "450.0", and " ( 3 ) ".
                        if (response.body() == null || response.body()!!.amount != 0.0) {
                            layoutTotalAmount!!.visibility = View.VISIBLE
                            priceAmount = if (response.body() != null) response.body()!!.amount else null
                            totalPrice!!.text =
                                resources.getString(R.string.rs) + priceAmount
                            totalQuantity!!.text =
                                " ( " + (if (response.body() != null) response.body()!!.qnt else null) + " ) "
                        }
                    }
                    // The cart id is stored app-wide only when non-empty; preview and submit do
                    // nothing until it is set.
                    if (response.body()!!.cartId != null && (response.body()!!.cartId!!.length > 0)) {
                        BmApplication.getInstance()
                            .setCartId(response.body()!!.cartId)
                    }
                    // Saved in "prntPref" for the submit button, which parses it as a double in
                    // buy-now mode.
                    if (response.body()!!.minCart != null && (response.body()!!.minCart!!.length > 0)) {
                        val preference: SharedPreferences = BmApplication.getInstance()!!
                            .getSharedPreferences("prntPref", MODE_PRIVATE)

                        val apply = preference.edit().putString(
                            "minCart", response.body()!!.minCart
                        ).commit()
                    }
                    if (headerTitle != null && response.body() != null) {
                        headerTitle!!.text = response.body()!!.tag
                    }
                    val mSubCategoryData =
                        if (response.body() != null) response.body()!!.dataLst else null
                    tbLayout.visibility = View.VISIBLE
                    if (mSubCategoryData != null) {
                        categoryViewPagerAdapter = ViewPagerCategoryAdapter(
                            this,
                            buyNow!!,
                            this, mSubCategoryData
                        )
                    }
                    // Keeps one neighbouring page alive on each side, and pages up and down
                    // instead of sideways.
                    vpCtgry?.offscreenPageLimit = 1
                    vpCtgry?.orientation = ViewPager2.ORIENTATION_VERTICAL
                    vpCtgry?.requestDisallowInterceptTouchEvent(true)
                    vpCtgry?.adapter = categoryViewPagerAdapter

                    // Builds one tab per page with a custom_tab1 TextView showing the page's
                    // ctgryNm. Tab 0 starts white because page 0 is the default, and the rest
                    // start black. vpCategories and vpCtgry resolve to the same view.
                    val mediator = TabLayoutMediator(tbLayout, vpCategories
                    ) { tab: TabLayout.Tab, position: Int ->
                        val adapter = categoryViewPagerAdapter
                        var tabTextView: TextView? = null
                        if (adapter != null) {
                            tabTextView = LayoutInflater.from(
                                adapter
                                    .context
                            )
                                .inflate(R.layout.custom_tab1, null) as TextView
                            tabTextView.text = adapter
                                .models[position]
                                .ctgryNm
                            tabTextView.setTextColor(if (position == 0) Color.WHITE else Color.BLACK)
                        }
                        tab.customView = tabTextView
                    }
                    mediator.attach()
                    // Preselect the tab of the deep-linked second level category, if any
                    if (mSubCategoryData != null) {
                        // Looks for the deep-linked second-level id among the pages, ignoring
                        // case, and takes the first match.
                        val ctgry2ndId =
                            BmApplication.getInstance().getSharedPreferences("deeplink_pref", MODE_PRIVATE).getString(
                                "id_2ndlvl", null
                            )
                        if (mSubCategoryData.isNotEmpty()) {
                            for (i in mSubCategoryData.indices) {
                                if (mSubCategoryData[i].id.equals(ctgry2ndId, ignoreCase = true)) {
                                    defaultIndex = i
                                    break
                                }
                            }
                        }
                    }

                    // For example, with page ids [a, b, c] and a stored "B", page 1 opens. Without
                    // a match, page DEFAULT_INDEX opens.
                    if (defaultIndex == -1) {
                        vpCtgry?.currentItem = DEFAULT_INDEX
                    } else {
                        vpCtgry?.currentItem = defaultIndex
                    }

                    // Animates scaleX and scaleY together, reading scaleX as the current value.
                    val prop: FloatPropertyCompat<View> =
                        object : FloatPropertyCompat<View>("") {
                            override fun getValue(view: View): Float {
                                return view.scaleX
                            }

                            override fun setValue(view: View, value: Float) {
                                view.scaleX = value
                                view.scaleY = value
                            }
                        }

                    // Posted so the tab views exist. Child 0 of the TabLayout is the strip holding
                    // one view per tab. Each tab's scale is already at the final 1.0, so the start
                    // velocity of 10 pushes it out and the soft, well-damped spring pulls it back,
                    // giving a short bounce. The 0.002 minimum change matches the fine steps of a
                    // scale value.
                    tbLayout.post {
                        val tabLayout =
                            tbLayout.getChildAt(0) as ViewGroup
                        for (i in 0 until tabLayout.childCount) {
                            val tabView = tabLayout.getChildAt(i)
                            val bouncyAnim =
                                SpringAnimation(
                                    tabView,
                                    prop,
                                    1.0f
                                )
                            val spring = bouncyAnim.spring.setStiffness(SpringForce.STIFFNESS_LOW)
                            spring.setDampingRatio(0.9f)
                            bouncyAnim.setMinimumVisibleChange(0.002f)
                            bouncyAnim.setStartVelocity(10f)
                            bouncyAnim.start()
                        }
                    }
                }
                400, 404 -> {
                }
                else -> {
                }
            }
        }
    }

    /**
     * Unknown-host errors also hide the category layout. Timeouts get their own message, and every
     * other error, ConnectException included, shows the default text.
     */
    override fun categoryChildError(t: Throwable) {
        loader.visibility = View.GONE
        var msg: String = "Failed to connect server"
        if (t is UnknownHostException) {
            msg = "No Internet Connection"
            layoutctgry.visibility = View.GONE
        } else if (t is SocketTimeoutException) {
            msg = "Server is not responding. Please try again"
        } else if (t is ConnectException) {
            msg = "Failed to connect server"
        }
        AppUtils.showToast(this, null, msg)
    }

    override fun addCategoryResponse(response: Response<categoryResponseModal>) {
        TODO("Not yet implemented")
    }

    override fun addCategoryError(t: Throwable) {
        TODO("Not yet implemented")
    }

    override fun ctgryThridResponse(response: Response<CategoryModalNew>) {
        TODO("Not yet implemented")
    }

    override fun ctgryThridError(t: Throwable) {
        TODO("Not yet implemented")
    }

    override fun removePackageResponse(
        response: Response<RemovePkgModalResponse>,
        pkgImgUrl: String
    ) {
        TODO("Not yet implemented")
    }

    override fun removePackageError(t: Throwable) {
        TODO("Not yet implemented")
    }

    override fun ctgryLastLevelResponse(response: Response<CategoryModalNew>) {
        TODO("Not yet implemented")
    }

    override fun ctgryLastLevelError(t: Throwable) {
        TODO("Not yet implemented")
    }

    override fun removeCategoryResponse(response: Response<removeCategory>) {
        TODO("Not yet implemented")
    }

    override fun removeCategoryError(t: Throwable) {
        TODO("Not yet implemented")
    }

    /**
     * Back does not finish directly; it opens the exit popup, which cannot be dismissed by back or
     * by an outside tap.
     */
    override fun onBackPressed() {
        val cd = CustomCatExitPopup(this, BmApplication.getInstance().categoryParentId, buyNow)
        cd.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        cd.setCancelable(false)
        cd.setCanceledOnTouchOutside(false)
        cd.show()
    }

    override fun onResume() {
        super.onResume()
        // After onCreate this is never null, so both receivers are always registered here. They
        // are removed first, so each resume leaves a single registration.
        if (amountUpdateRecevier != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(amountUpdateRecevier!!)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(viewPagerStatusReceiver)
            LocalBroadcastManager.getInstance(this).registerReceiver(
                amountUpdateRecevier!!, IntentFilter(
                    "amountReceive"
                )
            )
            LocalBroadcastManager.getInstance(this).registerReceiver(
                viewPagerStatusReceiver, IntentFilter(
                    "statusReceiver"
                )
            )
        }
    }

    override fun onDestroy() {
        // The receivers stay registered while paused, so totals broadcast by the screens opened on
        // top (package editor, summary) still reach the total row.
        if (amountUpdateRecevier != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(amountUpdateRecevier!!)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(viewPagerStatusReceiver)
        }
        super.onDestroy()
    }

    /**
     * Updates the total row from "amountReceive" broadcasts, and ignores them when buyNow is
     * "false". A missing totalPrice reads as 0.0 and hides the row. For example, totalPrice 120.5
     * and totalQty 2 show the rs string followed by "120.5", and " ( 2 ) ".
     */
    inner class AmountReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (buyNow.equals("false")) return
            if (intent.extras != null && intent.extras!!.getDouble("totalPrice") == 0.0) {
                layoutTotalAmount!!.visibility = View.GONE
                priceAmount = 0.0
            } else {
                layoutTotalAmount!!.visibility = View.VISIBLE
                priceAmount = if (intent.extras != null) intent.extras!!.getDouble(
                    "totalPrice"
                ) else null
                totalPrice!!.text =
                    resources.getString(R.string.rs) + priceAmount
                totalQuantity!!.text =
                    " ( " + (if (intent.extras != null) intent.extras!!.getInt("totalQty") else null) + " ) "
            }
        }
    }

    /**
     * Locks or unlocks swiping between pages from "statusReceiver" broadcasts. A status of true
     * enables it, while false, a missing key, no extras or a null intent disables it. The two
     * conditions are complementary, so exactly one branch runs.
     */
    inner class ViewPagerStatusReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null || intent.extras == null || !intent.extras!!
                    .getBoolean("status")
            ) {
                vpCtgry?.setUserInputEnabled(false)
            }
            if (intent != null && intent.extras != null && intent.extras!!
                    .getBoolean("status")
            ) {
                vpCtgry?.setUserInputEnabled(true)
            }
        }
    }

    companion object {
        /**
         * Page opened when no deep-linked second-level id matches a page.
         */
        const val DEFAULT_INDEX = 0
    }
}
