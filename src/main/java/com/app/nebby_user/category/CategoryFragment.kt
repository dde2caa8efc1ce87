/*
 * Shows one level of service categories plus a strip of promo codes, and turns taps on them into
 * cart requests. The lists are fetched through CategoryPresnterNew and PromoPresenters whenever
 * the fragment resumes, and each request reports back through the CategoryView and PromoViews
 * callbacks below. Those callbacks mirror the cart into the local Cart1Dao store, log analytics,
 * and broadcast running totals as "amountReceive" over LocalBroadcastManager. Most cart requests
 * show the loader gif and set FLAG_NOT_TOUCHABLE on the activity window before the call, and the
 * matching response or error callback clears it. The mode comes from the fragment arguments
 * "buyNow", "ctgryId" and "chldTree", and the session token comes from User when logged in, else
 * from Launch.
 */
package com.app.nebby_user.category

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.nebby_user.BmApplication
import app.ui.adapter.PromoCodesAdapter
import com.app.nebby_user.category.modal.addCategory1
import com.app.nebby_user.category.modal.addPackage
import com.app.nebby_user.category.modal.categoryResponseModal
import com.app.nebby_user.category.modal.removeCategory
import com.app.nebby_user.category.pkg.EditPackageFragment
import com.app.nebby_user.category.pkg.PackageBottomSheet
import com.app.nebby_user.category.pkg.PackageRemoveBottomSheet
import com.app.nebby_user.category.pkg.RemovePkgModalRequest
import com.app.nebby_user.category.pkg.RemovePkgModalResponse
import com.app.nebby_user.category.popup.PopUpFragment
import com.app.nebby_user.category.popup.PopupBottomSheet
import com.app.nebby_user.category.popup.responseModal.PopUpResponse
import com.app.nebby_user.modal.Launch
import com.app.nebby_user.modal.PromoCodesModal
import com.app.nebby_user.modal.User
import com.app.nebby_user.modal.removeCategoryModal
import app.cart.Cart1Dao
import com.app.nebby_user.util.toast
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.oceana.bm.R
import com.flurry.android.FlurryAgent
import java.io.Serializable
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.DecimalFormat
import pl.droidsonroids.gif.GifImageView
import retrofit2.Response

/**
 * Implements several adapter and bottom-sheet callback interfaces, so the same instance is passed
 * as the listener to every adapter and sheet it creates. Its arguments must be set before any
 * callback runs, because requireArguments() throws when there are none.
 */
class CategoryFragment : Fragment(), CategoryView,
    CategorySecondLevelAdapter.CategorySecondLevelAdapterCallback, CategoryCardAdapter.AdapterCallBack,
    PopupBottomSheet.PopupBottomSheetCallBack, PackageBottomSheet.PackageBottomSheetCallBack,
    PackageRemoveBottomSheet.PackageBottomSheetCallBack,
    PromoViews, PromoCodesAdapter.PromoClickListener {
    /**
     * Rebuilt from scratch on each successful child or last-level list response. It stays null
     * until the first such response, so the later notifyDataSetChanged calls through ?. do nothing
     * before then.
     */
    private var categoryCardAdapter: CategoryCardAdapter? = null
    /**
     * Created in onCreate, and dereferenced with !! by every response handler, so those handlers
     * assume onCreate has already run.
     */
    var dataBaseHelper: Cart1Dao? = null
    /**
     * Horizontal list of promo codes, bound in onCreateView and filled by promoResponse.
     */
    private var promoScreen: RecyclerView? = null
    /**
     * Replaced with a new instance before most requests. removePackage reuses whatever instance is
     * held, so an earlier request must already have created one.
     */
    private var categoryPresenter: CategoryPresnterNew? = null
    private var promocodesAdapter: PromoCodesAdapter? = null
    /**
     * Container around the promo strip. It is hidden when the promo response carries a null list.
     */
    var promoView: RelativeLayout? = null
    private var promoPresenters: PromoPresenters? = null
    /**
     * lateinit and assigned in onCreate. Any logEvent before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Main category content. Every full-screen error path hides it, and retry shows it again.
     */
    var catlyt:RelativeLayout?=null
    /**
     * Error panel shared by the 404, 500 and connection-failure paths. Each path rewrites its
     * texts and images, so whichever ran last decides what is shown.
     */
    var error_screen: RelativeLayout? = null
    var error_text: TextView? = null
    var error_description: TextView? = null
    /**
     * lateinit views bound in onCreateView. Error handlers that run before the view exists would
     * throw here.
     */
    lateinit var error_image: ImageView
    lateinit var error_desc_image: ImageView
    /**
     * Retry button whose click handler, set in onCreateView, reruns the child-list and promo
     * requests.
     */
    var retry:TextView? = null
    /**
     * Facebook event logger, created in onCreate and used only on successful add-to-cart.
     */
    private lateinit var fbLogger : AppEventsLogger



    /**
     * Adds a category or a package to the cart. A user with a non-null id is required; otherwise
     * only a toast appears. Package adds go through addPackage without the loader or the touch
     * block. Plain category adds show the loader and block touches, and addCategoryResponse or
     * addCategoryError undoes both.
     */
    override fun addButtonClick(
        id: String?,
        ctgryNm: String?,
        ctgryPrntNm: String?,
        ctgryPrntId: String?,
        isPackages: Boolean,
        catgryCdTyp: Int,
        catgryQnt: Int
    ) {
         // This null check guards the User.getUser()!! calls in the else branch below. Each call
         // reads the user again rather than reusing a single value.
         if (User.getUser()== null || User.getUser()!!.id == null){
            requireContext().toast(null, "Login or Sign up to proceed")
       }else {
           categoryPresenter = CategoryPresnterNew(this)
           val userId = User.getUser()!!.id
           // get() returns null when "buyNow" is missing, and Kotlin's toString() on null gives
           // "null". Later checks compare against "true", so a missing flag behaves as bid mode.
           val buyNow = requireArguments().get("buyNow").toString()
           val ctgryId = id
           // The parent id, parent name and city come from application-wide state on
           // BmApplication, not from this fragment's arguments.
           val addcart = addCategory1(userId, buyNow, ctgryId, ctgryNm, BmApplication.getInstance().categoryParentId, BmApplication.getInstance().categoryParentName,BmApplication.getInstance().city)


           // isPackages picks the endpoint. A package request carries the id as pkgId inside an
           // addPackage body instead of the addCategory1 body built above.
           if(isPackages){
               val addpkg = addPackage()
               addpkg.userId = User.getUser()!!.id
               addpkg.buyNow = requireArguments().get("buyNow").toString()
               addpkg.pkgId = id
               addpkg.catNm = ctgryNm
               addpkg.ctgryPrntId = BmApplication.getInstance().categoryParentId
               addpkg.ctgryPrntNm = BmApplication.getInstance().categoryParentName
               // The token is read from the user again at call time. A null token is passed
               // through to the presenter unchanged.
               categoryPresenter!!.addPackage(User.getUser()!!.token, addpkg)
           }else{
               // The loader is looked up from the fragment view on every use, so it is silently
               // skipped when the view is gone.
               val loader = view?.findViewById<GifImageView>(R.id.loader)
               loader?.visibility = View.VISIBLE
               // Block touches until the request finishes
               requireActivity().window.setFlags(
                   WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                   WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
               )
               // The touch block set just above stays on until a response or error callback clears
               // it.
               categoryPresenter!!.addCatgry(User.getUser()!!.token, addcart)
           }
      }
    }

    /**
     * Handles the add-category reply. Touch and loader are restored first, so the screen is usable
     * again whatever the code is. A null body matches no branch and does nothing further. Codes
     * 200 and 201 share the logging, cart-id, local-store and broadcast steps, and differ only in
     * which screen opens next.
     */
    override fun addCategoryResponse(response: Response<categoryResponseModal>) {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        val loader = view?.findViewById<GifImageView>(R.id.loader)
        loader?.visibility = View.GONE
        // Dispatches on the responseCode field inside the body, not on the HTTP status. Codes
        // other than 200, 201, 400, 404 and 500 fall through with no effect.
        when (response.body()?.responseCode) {
            200 -> {
                // The Firebase VALUE param uses price, while the Facebook event below uses
                // totlPrice. A null in either field throws through !!.
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, Bundle().apply {
                    putString(FirebaseAnalytics.Param.CURRENCY, "INR")
                    putDouble(FirebaseAnalytics.Param.VALUE, response.body()?.price!!)
                    putString("ctgryId", response.body()?.pkgId.toString())
                    putString("ctgryNm", response.body()?.ctgryNm.toString())
                })
                // Flurry wants string values, so price is turned into text. A null price would
                // become the text "null", but by this point price!! above has already ruled out
                // null.
                val map: HashMap<String, String?> = HashMap()
                map["currency"] = "INR"
                map["value"] = response.body()?.price.toString()
                map["ctgryId"] = response.body()?.pkgId
                map["ctgryNm"] = response.body()?.ctgryNm
                FlurryAgent.logEvent("add_to_cart", map, true)
                // The mode tag decides the analytics label. For example, buyNow "true" logs "buy"
                // and "_buy", while "false" or a missing flag logs "bid" and "_bid".
                if (requireArguments().get("buyNow").toString() == "true") {
                    BmApplication.getInstance().logAddCartEvent(BmApplication.getInstance().categoryParentName, "buy")
                    BmApplication.getInstance().logAllEvent("addCart", "_buy")
                } else {
                    BmApplication.getInstance().logAddCartEvent(BmApplication.getInstance().categoryParentName, "bid")
                    BmApplication.getInstance().logAllEvent("addCart", "_bid")
                }
                BmApplication.getInstance().logTotalAddCart()
                BmApplication.getInstance().logAddCart(BmApplication.getInstance().categoryParentName)
                /*********************Facebook events **********************/
                val itemData = Bundle().apply {
                    putString("currency", "INR")
                    putDouble("value", response.body()?.totlPrice!!)
                    putString("ctgryId", response.body()?.ctgryId.toString())
                    putString("ctgryNm", response.body()?.ctgryNm.toString())
                }

                fbLogger.logEvent("add_to_cart",itemData)
                BmApplication.getInstance().logAddToCartValue(response.body()?.totlPrice!!)
                // Stores the returned cart id app-wide, so later screens use the id of the cart
                // this add went into.
                BmApplication.getInstance().setCartId(response.body()?.cartId)
                // The repair screen opens only when buyNow is "true" and repairflg is true. Thanks
                // to && short-circuiting, repairflg!! is only evaluated, and so can only throw, in
                // buy mode.
                if (requireArguments().get("buyNow").toString() == "true" && response.body()?.repairflg!!) {
                    val fm: Fragment = RepairDialogFragment()
                    val args =  Bundle().apply {
                        putString("ctgryNm",response.body()?.ctgryNm)
                        putString("type",response.body()?.type)
                        putDouble("price", response.body()?.totlPrice!!)
                        putString("ctgryImgUrl",response.body()?.ctgryImgUrl)
                        putString("ctgryId",response.body()?.ctgryId)
                        putString("cartId",response.body()?.cartId)
                        putString("ctgryNm",response.body()?.ctgryNm)
                    }
                    fm.arguments = args
                    // replace plus addToBackStack swaps this fragment out of R.id.parentLayout.
                    // Back returns here, and onResume then reloads the list.
                    val ft = parentFragmentManager.beginTransaction()
                    ft.replace(R.id.parentLayout, fm, "fragmnetRepair")
                    ft.addToBackStack("TagRepair")
                    ft.commit()
                } else {
                    // String?.equals is null-safe, so a null type is simply false. Types "desc"
                    // and "both" open the same QuantityDescriptionFragment with the same
                    // arguments. Any other type opens nothing and leaves this list in place.
                    if (response.body()?.type.equals("desc")){
                        val fm: Fragment = QuantityDescriptionFragment()
                        val args =  Bundle().apply {
                            putString("ctgryImgUrl",response.body()?.ctgryImgUrl)
                            putString("type",response.body()?.type)
                            putString("ctgryId",response.body()?.ctgryId)
                            putString("cartId",response.body()?.cartId)
                            putString("ctgryNm",response.body()?.ctgryNm)

                        }
                        fm.arguments = args
                        val ft = parentFragmentManager.beginTransaction()
                        ft.replace(R.id.parentLayout, fm, "fragmnetQuan")
                        ft.addToBackStack("TagQuan")
                        ft.commit()
                    }else if (response.body()?.type.equals("both")){
                        val fm: Fragment = QuantityDescriptionFragment()
                        val args =  Bundle().apply {
                            putString("ctgryImgUrl",response.body()?.ctgryImgUrl)
                            putString("type",response.body()?.type)
                            putString("ctgryId",response.body()?.ctgryId)
                            putString("cartId",response.body()?.cartId)
                            putString("ctgryNm",response.body()?.ctgryNm)

                        }
                        fm.arguments = args
                        val ft = parentFragmentManager.beginTransaction()
                        ft.replace(R.id.parentLayout, fm, "fragmnetQuan")
                        ft.addToBackStack("TagQuan")
                        ft.commit()
                    }
                }

                // Upserts the local row: existsCart1 chooses update or insert, always with the two
                // trailing 0.0 values. catQnt!! throws if the server omits the quantity.
                if (dataBaseHelper!!.existsCart1(response.body()?.ctgryId)) {
                    dataBaseHelper!!.updateCart1(
                        response.body()?.ctgryId,
                        response.body()?.cartId,
                        response.body()?.catQnt!!,
                        response.body()?.type,0.0,0.0
                    )
                } else {
                    dataBaseHelper!!.insertCart1(
                        response.body()?.ctgryId,
                        response.body()?.cartId,
                        response.body()?.catQnt!!,
                        response.body()?.type,0.0,0.0
                    )
                }
                // Rebinds every row after the local cart change, without rebuilding the adapter.
                categoryCardAdapter?.notifyDataSetChanged()
                // In buy mode only, the new cart totals are sent to whoever listens for
                // "amountReceive". Bid mode sends nothing here, and amount!! throws if amount is
                // missing.
                if (requireArguments().get("buyNow").toString() == "true") {
                    LocalBroadcastManager.getInstance(requireContext())
                        .sendBroadcast(
                            Intent("amountReceive")
                                .putExtra("totalPrice", response.body()?.amount!!)
                                .putExtra("totalQty", response.body()?.qnt)
                        )
                }
            }
            // Same logging and local-store steps as 200. The follow-up screen differs: an inline
            // inspection dialog in buy-repair mode, otherwise PopUpFragment.
            201 -> {

                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, Bundle().apply {
                    putString(FirebaseAnalytics.Param.CURRENCY, "INR")
                    putDouble(FirebaseAnalytics.Param.VALUE, response.body()?.price!!)
                    putString("ctgryId", response.body()?.pkgId.toString())
                    putString("ctgryNm", response.body()?.ctgryNm.toString())
                })
                val map: HashMap<String, String?> = HashMap()
                map["currency"] = "INR"
                map["value"] = response.body()?.price.toString()
                map["ctgryId"] = response.body()?.pkgId
                map["ctgryNm"] = response.body()?.ctgryNm
                FlurryAgent.logEvent("add_to_cart", map, true)
                if (requireArguments().get("buyNow").toString() == "true") {
                    BmApplication.getInstance().logAddCartEvent(BmApplication.getInstance().categoryParentName, "buy")
                    BmApplication.getInstance().logAllEvent("addCart", "_buy")
                } else {
                    BmApplication.getInstance().logAddCartEvent(BmApplication.getInstance().categoryParentName, "bid")
                    BmApplication.getInstance().logAllEvent("addCart", "_bid")
                }
                BmApplication.getInstance().logTotalAddCart()
                BmApplication.getInstance().logAddCart(BmApplication.getInstance().categoryParentName)
                /*********************Facebook events **********************/
                val itemData = Bundle().apply {
                    putString("currency", "INR")
                    putDouble("value", response.body()?.totlPrice!!)
                    putString("ctgryId", response.body()?.ctgryId.toString())
                    putString("ctgryNm", response.body()?.ctgryNm.toString())
                }

                fbLogger.logEvent("add_to_cart",itemData)
                BmApplication.getInstance().logAddToCartValue(response.body()?.totlPrice!!)
                BmApplication.getInstance().setCartId(response.body()?.cartId)
                // Every response value the dialog needs is copied into locals first, so the click
                // lambda does not read the response again later. The !! reads throw at once if
                // price, catQnt, amount or qnt is absent.
                if (requireArguments().get("buyNow").toString() == "true" && response.body()?.repairflg!!) {
                    val ctgryNm = response.body()?.ctgryNm.toString()
                    val price = response.body()?.totlPrice!!
                    val ctgryImgUrl = response.body()?.ctgryImgUrl.toString()
                    val cartId = response.body()?.cartId.toString()
                    val ctgryId = response.body()?.ctgryId.toString()
                    val ctgyPrice = response.body()?.price!!
                    val catQnt = response.body()?.catQnt!!
                    val type = response.body()?.type.toString()
                    val totalPrice = response.body()?.amount!!
                    val qnt = response.body()?.qnt!!
                    val categoryInfo = response.body()?.categoryFlds
                    // "0.#" drops a zero fraction and keeps at most one decimal. For example,
                    // 499.0 prints as "499" and 12.34 as "12.3".
                    val format = DecimalFormat("0.#")
                    // The fullscreen dialog is shown on top of this fragment rather than as a
                    // fragment transaction, so back or the toolbar icon only dismisses it.
                    val dialog = Dialog(requireActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                    dialog.setContentView(R.layout.activity_inspection_ctgry)
                    val myToolbar = dialog.findViewById<View>(R.id.toolbar) as Toolbar
                    val textView = myToolbar.findViewById<View>(R.id.tvHeading) as TextView
                    val mIconBack = myToolbar.findViewById<View>(R.id.imgBack) as ImageView
                    val btndone = dialog.findViewById<View>(R.id.btndone) as Button
                    val txtprice = dialog.findViewById<View>(R.id.txtprice) as TextView
                    textView.text = ctgryNm
                    txtprice.text =
                        requireActivity().resources.getString(R.string.rs) + " " + format.format(price)

                    mIconBack.setOnClickListener {
                        dialog.dismiss()
                    }
                    // Done hands every captured value to InspectionFragment through the same
                    // back-stack replace used for the repair path, then closes the dialog.
                    btndone.setOnClickListener {
                        val fm: Fragment = InspectionFragment()
                        val args =  Bundle().apply {
                            // categoryFlds travels as a Serializable extra here, while the
                            // PopUpFragment path below sends the same data as a JSON string.
                            putSerializable("categroyFld",categoryInfo as Serializable?)
                            putString("ctgryImgUrl",ctgryImgUrl)
                            putString("ctgryNm",ctgryNm)
                            putString("cartId",cartId)
                            putString("ctgryId",ctgryId)
                            putDouble("ctgryPrice",ctgyPrice)
                            putInt("catQnt",catQnt)
                            putString("type",type)
                            putDouble("totalPrice",totalPrice)
                            putInt("qnt",qnt)
                        }
                        fm.arguments = args
                        val ft = parentFragmentManager.beginTransaction()
                        ft.replace(R.id.parentLayout, fm, "fragmnetRepair")
                        ft.addToBackStack("TagRepair")
                        ft.commit()
                        dialog.dismiss()
                    }
                    dialog.show()
                } else {
                    // Default 201 path: PopUpFragment receives the category fields as JSON under
                    // "popup", along with item and cart totals.
                    val fm: Fragment = PopUpFragment()
                    val args =  Bundle().apply {
                        // The list's own type: with Serializable Gson wrote "{}" and the popup found no fields
                        val typeToken: Type = object : TypeToken<List<com.app.nebby_user.category.modal.categoryFlds>>() {}.type
                        putString("popup", Gson().toJson(response.body()?.categoryFlds, typeToken))
                        putString("ctgryImgUrl",response.body()?.ctgryImgUrl)
                        putString("ctgryNm",response.body()?.ctgryNm)
                        putString("cartId",response.body()?.cartId)
                        putString("ctgryId",response.body()?.ctgryId)
                        // price, catQnt, amount and qnt are all forced with !!, so a 201 body
                        // missing any of them throws before the transaction is committed.
                        putDouble("price",response.body()?.price!!)
                        putInt("quantity",response.body()?.catQnt!!)
                        putString("type",response.body()?.type)
                        putDouble("totalPrice",response.body()?.amount!!)
                        putInt("totalQnty",response.body()?.qnt!!)
                    }


                    fm.arguments = args
                    val ft = parentFragmentManager.beginTransaction()
                    ft.replace(R.id.parentLayout, fm, "fragmnetId")
                    ft.addToBackStack("Tag1")
                    ft.commit()
                }

                // Same upsert as the 200 branch, run after the transaction has been queued.
                if (dataBaseHelper!!.existsCart1(response.body()?.ctgryId)) {
                    dataBaseHelper!!.updateCart1(
                        response.body()?.ctgryId,
                        response.body()?.cartId,
                        response.body()?.catQnt!!,
                        response.body()?.type,0.0,0.0
                    )
                } else {
                    dataBaseHelper!!.insertCart1(
                        response.body()?.ctgryId,
                        response.body()?.cartId,
                        response.body()?.catQnt!!,
                        response.body()?.type,0.0,0.0
                    )
                }
                categoryCardAdapter?.notifyDataSetChanged()
                // Unlike the 200 branch, qnt is forced here as well, so a missing quantity throws
                // instead of sending null.
                if (requireArguments().get("buyNow").toString() == "true") {
                    LocalBroadcastManager.getInstance(requireContext())
                        .sendBroadcast(
                            Intent("amountReceive")
                                .putExtra("totalPrice", response.body()?.amount!!)
                                .putExtra("totalQty", response.body()?.qnt!!)
                        )
                }
            }
            // These codes get no visible reaction beyond the loader and touch restore already done
            // at the top.
            400, 404, 500 -> {
                print("")
            }
        }
    }

    /**
     * Handles the reply for this screen's child categories. It does nothing once detached. The
     * list is made visible and "statusReceiver" true is broadcast, which pairs with the false that
     * onResume sends before the request. In chldTree mode the body is not read at all; the
     * third-level strip is requested instead, and the loader stays up until ctgryThridResponse
     * hides it.
     */
    override fun categoryChildResponse(response: Response<CategoryModalNew>) {
        if (isAdded) {
            val loader = view?.findViewById<GifImageView>(R.id.loader)
            val recyclerView = view?.findViewById<RecyclerView>(R.id.rcylstCtgry)
            recyclerView?.visibility = View.VISIBLE
            LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(Intent("statusReceiver").putExtra("status", true))
            // getBoolean returns false for a missing key, so the default is the plain list mode
            // below.
            if (requireArguments().getBoolean("chldTree")){
                categoryPresenter = CategoryPresnterNew(this)
                // Token choice: a logged-in user sends their token and id. A guest falls back to
                // the Launch token with an empty user id. With neither, the request is not sent.
                if(User.getUser()!=null) {
                    categoryPresenter!!.getCtgryThird(
                        User.getUser()!!.token,
                        requireArguments().get("ctgryId").toString(),
                        "Services",
                        requireArguments().get("buyNow").toString(),
                        BmApplication.getInstance().city,
                        User.getUser()!!.id,
                        BmApplication.getInstance().categoryParentId
                    )
                }else if(Launch.loadLaunch()!=null) {
                    categoryPresenter!!.getCtgryThird(
                        Launch.loadLaunch()!!.token,
                        requireArguments().get("ctgryId").toString(),
                        "Services",
                        requireArguments().get("buyNow").toString(),
                        BmApplication.getInstance().city,
                        "",
                        BmApplication.getInstance().categoryParentId
                    )
                }else{
                    requireContext().toast(null, "Token not found")
                }

            }else{
                // The loader is hidden only in list mode; in chldTree mode it is left for the
                // third-level reply to clear.
                loader?.visibility = View.GONE
                when (response.body()?.responseCode) {
                    200 -> {
                        // A null or empty list only prints to stdout. No adapter is built, so the
                        // previous list, if any, stays on screen.
                        if (response.body()?.dataLst.isNullOrEmpty()) {
                            println("empty datalst")
                        } else {
                            BmApplication.getInstance().setCartId(response.body()?.cartId)
                        // Syncs the local cart with server state. An item with a null or empty
                        // type is deleted locally only when its qnt is 0. A typed item is updated
                        // or inserted together with its price. For example, an item with type ""
                        // and qnt 0 is removed, while one with type "desc" and qnt 2 is upserted
                        // with quantity 2.
                        for (list in response.body()?.dataLst!!) {
                            if (list.type.isNullOrEmpty()) {
                                if (list.qnt == 0) {
                                    dataBaseHelper!!.deleteCart1(list.id)
                                }
                            } else {
                                if (dataBaseHelper!!.existsCart1(list.id)) {
                                    dataBaseHelper!!.updateCart1(
                                        list.id,
                                        list.cartId,
                                        list.qnt,
                                        list.type,
                                        list.price, 0.0
                                    )
                                } else {
                                    dataBaseHelper!!.insertCart1(
                                        list.id,
                                        list.cartId,
                                        list.qnt,
                                        list.type,
                                        list.price, 0.0
                                    )
                                }
                            }
                        }
                        if (isAdded) {
                            categoryCardAdapter = CategoryCardAdapter(
                                response.body()?.dataLst,
                                requireArguments().get("buyNow").toString(),
                                requireContext(),
                                this
                            )


                            // This local shadows the recyclerView declared at the top of the
                            // method. Both look up the same rcylstCtgry view.
                            val recyclerView = view?.findViewById<RecyclerView>(R.id.rcylstCtgry)
                            recyclerView?.isNestedScrollingEnabled = false
                            recyclerView?.layoutManager = LinearLayoutManager(activity)
                            // The same RecyclerView survives every reload on resume, so the
                            // decoration is added only while none is attached. Without the check,
                            // each reload would stack another margin.
                            if (recyclerView?.itemDecorationCount == 0) recyclerView.addItemDecoration(
                                MarginItemDecoration(23, true)
                            )
                            recyclerView?.adapter = categoryCardAdapter
                            // Scrolls back to the last-level item remembered app-wide in
                            // lastLevelId. findIndex returns -1 when that id is not in the new
                            // list.
                            if (BmApplication.getInstance().lastLevelId != null && BmApplication.getInstance().lastLevelId!!.isNotEmpty()) {
                                val index = findIndex(
                                    response.body()?.dataLst,
                                    BmApplication.getInstance().lastLevelId
                                )
                                recyclerView?.scrollToPosition(index)
                            }
                        }
                    }
                    }
                    // 404 and 500 replace the content with the error panel. Only the images and
                    // texts differ between the two.
                    404->{
                        error_screen!!.visibility = View.VISIBLE
                        error_image.setImageResource(R.drawable.ic_404_icon)
                        error_text!!.setText(R.string.PagenotFoundtxt)
                        error_description!!.setText(R.string.pagentfound_desc)
                        error_desc_image.setImageResource(R.drawable.page_not_found)
                        catlyt?.visibility=View.GONE
                    }
                    500->{
                        error_screen!!.visibility = View.VISIBLE
                        error_image.setImageResource(R.drawable.ic_500_icon)
                        error_text!!.setText(R.string.Intservererrortxt)
                        error_description!!.setText(R.string.internal_server_desc)
                        error_desc_image.setImageResource(R.drawable.ic_server_error)
                        catlyt?.visibility=View.GONE
                    }
                }
            }
        }
    }

    /**
     * Any throwable from the child-list request shows the no-internet panel, whatever its type. No
     * touch flags are cleared because the list fetch never sets them.
     */
    override fun categoryChildError(t: Throwable) {
        val loader = view?.findViewById<GifImageView>(R.id.loader)
        loader?.visibility = View.GONE
        catlyt?.visibility=View.GONE
        error_screen!!.visibility=View.VISIBLE
        error_image.visibility=View.GONE
        error_text!!.setText(R.string.noIntConnection)
        error_description!!.setText(R.string.noInternetConnection);
        error_desc_image.setImageResource(R.drawable.no_internet_connection)
    }

    /**
     * Removes one unit of a category from the cart, with the same login check as addButtonClick.
     * Loader and touch block stay until removeCategoryResponse or removeCategoryError.
     */
    override fun removeCategory(cartId: String, catId: String) {
        if (User.getUser()== null || User.getUser()!!.id == null){
            requireContext().toast(null, "Login or signup to proceed")
        }else{
            categoryPresenter = CategoryPresnterNew(this)
            val removeCategory:removeCategoryModal = removeCategoryModal(cartId,catId,User.getUser()!!.id)
            val loader = view?.findViewById<GifImageView>(R.id.loader)
            loader?.visibility = View.VISIBLE
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            categoryPresenter!!.removeCategory(User.getUser()!!.token,removeCategory)

        }
    }

    /**
     * Restores touch through activity?. so a detached fragment does not crash, then handles the
     * body only while added. On 200 it adjusts the local row, logs, and broadcasts totals in both
     * modes. On 201 it opens a field-selection sheet.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun removeCategoryResponse(response: Response<removeCategory>) {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        val loader = view?.findViewById<GifImageView>(R.id.loader)
        loader?.visibility = View.GONE
        if (isAdded) {
            when (response.body()?.responseCode) {
                200 -> {
                        // Only an existing local row is changed. A catQnt of 0 deletes it, and any
                        // other value replaces its quantity. A row missing locally is not
                        // inserted.
                        if (dataBaseHelper!!.existsCart1(response.body()?.catId)) {
                            if (response.body()?.catQnt == 0) {
                                dataBaseHelper!!.deleteCart1(response.body()?.catId)
                            } else {
                                dataBaseHelper!!.updateQtyById(
                                    response.body()?.catId,
                                    response.body()?.catQnt!!
                                )
                            }
                        }
                    if (requireArguments().get("buyNow").toString() == "true") {
                        BmApplication.getInstance().logRemoveCartEvent(BmApplication.getInstance().categoryParentName, "buy")
                        BmApplication.getInstance().logAllEvent("removeCart", "_buy")
                    } else {
                        BmApplication.getInstance().logRemoveCartEvent(BmApplication.getInstance().categoryParentName, "bid")
                        BmApplication.getInstance().logAllEvent("removeCart", "_bid")
                    }
                    BmApplication.getInstance().logTotalRemoveCart()
                    BmApplication.getInstance().logRemoveCart(BmApplication.getInstance().categoryParentName)

                    // Shows the server's message text. It is passed as-is and may be null.
                    requireContext().toast(null, response.body()?.message)
                    categoryCardAdapter?.notifyDataSetChanged()
                    // Unlike the add path, totals are broadcast in both buy and bid mode, and
                    // amount!! throws when absent.
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(
                        Intent("amountReceive").putExtra(
                            "totalPrice",
                            response.body()?.amount!!
                        ).putExtra("totalQty", response.body()?.qnt)
                    )
                }
                // The server asks for a choice among fields. Those fields go to PopupBottomSheet
                // as JSON with an explicit list TypeToken, with this fragment passed as its
                // callback.
                201->{
                        val args =  Bundle().apply {
                            val typeToken: Type = object : TypeToken<List<com.app.nebby_user.category.modal.catgryFlds>>() {}.type
                            putString("popup", Gson().toJson(response.body()?.catgryFlds, typeToken))
                            putString("catid", response.body()?.catId)
                            putString("catNm", response.body()?.catNm)
                            putString("cartId", response.body()?.cartId)
                        }
                        // The sheet is shown on the activity's supportFragmentManager rather than
                        // this fragment's parent, and it is skipped when the fragment is detached.
                        val ft = activity?.supportFragmentManager
                        if (ft != null) {
                            val fm = PopupBottomSheet(this)
                            fm.arguments = args
                            fm.show(ft, "poptag")
                        };
                }
            }

        }
    }

    /**
     * Only these three exception types give feedback. Any other throwable just restores touch
     * and hides the loader.
     */
    override fun removeCategoryError(t: Throwable) {
        // The loader is hidden and touch restored before the type checks, so every outcome
        // unblocks the screen.
        val loader = view?.findViewById<GifImageView>(R.id.loader)
        loader?.visibility = View.GONE
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        // Only a DNS failure replaces the content with the no-internet panel. Timeouts and refused
        // connections just toast and leave the list visible.
        if (t is UnknownHostException) {
            catlyt?.visibility=View.GONE
            error_screen!!.visibility=View.VISIBLE
            error_image.visibility=View.GONE
            error_text!!.setText(R.string.noIntConnection)
            error_description!!.setText(R.string.noInternetConnection);
            error_desc_image.setImageResource(R.drawable.no_internet_connection)
            requireContext().toast(null, "No Internet Connection");
        } else if (t is SocketTimeoutException) {
            requireContext().toast(null, "Server is not responding. Please try again");
        }else if (t is ConnectException) {
            requireContext().toast(null, "Failed to connect server");
        }
    }
    /**
     * Counterpart of addButtonClick's plain-category path, with the same three-way classification
     * as removeCategoryError. Any other throwable only restores touch and the loader.
     */
    override fun addCategoryError(t: Throwable) {
        val loader = view?.findViewById<GifImageView>(R.id.loader)
        loader?.visibility = View.GONE
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        if (t is UnknownHostException) {
            catlyt?.visibility=View.GONE
            error_screen!!.visibility=View.VISIBLE
            error_image.visibility=View.GONE
            error_text!!.setText(R.string.noIntConnection)
            error_description!!.setText(R.string.noInternetConnection);
            error_desc_image.setImageResource(R.drawable.no_internet_connection)
            requireContext().toast(null, "No Internet Connection");
        } else if (t is SocketTimeoutException) {
            requireContext().toast(null, "Server is not responding. Please try again");
        }else if (t is ConnectException) {
            requireContext().toast(null, "Failed to connect server");
        }
    }

    /**
     * Shows a category's HTML description in a title-less dialog with a transparent window
     * background that closes when touched outside.
     */
    override fun learMoreClick(htmlInfo: String, ctgryNm: String) {
        // isVisible is false when the fragment is hidden or its view is not attached, so the
        // dialog is not built in that state.
        if (!isVisible) {
            return
        }
        val dialog = Dialog(requireActivity())
        dialog.setCanceledOnTouchOutside(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.custom_info_dialog)
        val view: WebView = dialog.findViewById(R.id.webView)
        val close: ImageView = dialog.findViewById(R.id.ivClose)
        val headerTitle: TextView = dialog.findViewById(R.id.title)
        headerTitle.text = ctgryNm
        // htmlInfo is appended after a fixed style block, so the server's markup is rendered with
        // those list and span styles.
        val htmlString: String =
            "<style>body {margin: 0;}span {font-size: 15px !important;background-color: #f8f2f2;padding: 10px;display: block;margin-bottom: 0;box-shadow: inset 0 11px 8px -10px #bbb, inset 0 -11px 8px -10px #bbb;}ul {list-style-type: none;padding-left: 10px !important;margin-bottom: 0;}ul li {background-image: url(https://cdn.example/check_icon_new.png);background-repeat: no-repeat;background-size: 4px 4px;margin-bottom: 0px;font-size: 12px;padding: 0;padding-left: 15px;background-position: initial;margin-bottom: 5px;background-position: center;background-position-x: 5px;background-position-y: 3px;margin-bottom: 5px;}ul li:last-child {margin-bottom: 0;}</style>" + htmlInfo
        // toByteArray() encodes as UTF-8, and Base64 keeps characters such as '#' and '%' in the
        // CSS from being read as URL syntax by loadData, which is told the data is "base64".
        val base64 = Base64.encodeToString(htmlString.toByteArray(), Base64.NO_PADDING)
        view.loadData(base64, "text/html", "base64");
        close.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Sets up state used by every later callback: the local store, the broadcast receiver instance
     * (registered only in onResume), the fragment-result listener, and both analytics loggers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getActivity() is non-null in onCreate because the fragment is attached by then.
        dataBaseHelper = Cart1Dao(getActivity())
        popUpBroadCastReceiver = PopUpBroadCastReceiver()
        // Another fragment can post a result under "result-listener-request-key", nested in a
        // bundle under "result-listener-key". That result re-enters addButtonClick as a plain,
        // non-package add. The result!! and ctgryId!! reads throw if either is missing.
        parentFragmentManager.setFragmentResultListener("result-listener-request-key", this) { _, bundle ->
            val result = bundle.getBundle("result-listener-key")
            val ctgryId = result!!.getString("CategoryID")
            val ctgryNm = result.getString("CategoryName")
            // isPackages false, code type 0 and quantity 1 are fixed here, so these adds always
            // take the addCatgry path with the loader and touch block.
            addButtonClick(ctgryId!!,ctgryNm.toString(),BmApplication.getInstance().categoryParentName.toString(),BmApplication.getInstance().categoryParentId.toString(),false,0,1)
        }

        // FireBase
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        //Facebook
        fbLogger = AppEventsLogger.newLogger(requireContext())


    }


    /**
     * Pairs with the registration in onResume. The receiver instance itself is kept for the next
     * onResume.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        if (null != popUpBroadCastReceiver)
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(popUpBroadCastReceiver!!);
    }


    /**
     * Inflates the layout and binds the shared error and promo views. It also wires retry to hide
     * the error panel and rerun the child-list and promo requests, using the same token choice as
     * onResume.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate view
        val layoutView = inflater.inflate(R.layout.first_lvl_fragment, parent, false)
        promoScreen = layoutView.findViewById(R.id.promoScreens)
        promoView = layoutView.findViewById(R.id.promoView)
        error_screen=layoutView.findViewById(R.id.lyt)
        error_desc_image=layoutView.findViewById<ImageView>(R.id.error_desc_img)
        error_text=layoutView.findViewById(R.id.error_text)
        val errorText1 = layoutView.findViewById<TextView>(R.id.error_text1)
        error_description=layoutView.findViewById(R.id.error_description)
        error_image=layoutView.findViewById<ImageView>(R.id.error_image)
        catlyt=layoutView.findViewById(R.id.catlyt)
        // Inside the click lambda, this is still the fragment, so new presenters report back to
        // this instance.
        retry=layoutView.findViewById(R.id.btnretry)
        retry?.setOnClickListener() {

            // Guest detection checks only for a null user. A user with a null id is treated as
            // logged in here, unlike in addButtonClick.
            if (User.getUser()== null ){
                if(Launch.loadLaunch()!=null){
                    // view here is the fragment's root view, looked up when the click happens. It
                    // is not the layoutView local.
                    val loader = view?.findViewById<GifImageView>(R.id.loader)
                    loader?.visibility = View.VISIBLE
                    catlyt?.visibility=View.VISIBLE
                    error_screen!!.visibility=View.GONE
                    categoryPresenter = CategoryPresnterNew(this)
                    categoryPresenter!!.getCatChildV2(
                        Launch.loadLaunch()!!.token,
                        requireArguments().get("ctgryId").toString(),
                        "Services",
                        requireArguments().get("buyNow").toString(),
                        BmApplication.getInstance().city,
                        "",
                        BmApplication.getInstance().categoryParentId
                    )
                    promoPresenters = PromoPresenters(this)
                    promoPresenters!!.getPromo(
                        Launch.loadLaunch()!!.token,
                        "",
                        BmApplication.getInstance().city,
                        BmApplication.getInstance().categoryParentId,
                        requireArguments().get("buyNow").toString()
                    )
                }
                else{
                    requireContext().toast(null, "Token not found")
                }

            }
            else {

                val loader = view?.findViewById<GifImageView>(R.id.loader)
                loader?.visibility = View.VISIBLE
                catlyt?.visibility=View.VISIBLE
                error_screen?.visibility=View.GONE
                // Only the logged-in branch broadcasts status false before refetching; the guest
                // branch skips that broadcast.
                LocalBroadcastManager.getInstance(requireContext())
                    .sendBroadcast(Intent("statusReceiver").putExtra("status", false))
                categoryPresenter = CategoryPresnterNew(this)
                categoryPresenter!!.getCatChildV2(
                    User.getUser()!!.token,
                    requireArguments().get("ctgryId").toString(),
                    "Services",
                    requireArguments().get("buyNow").toString(),
                    BmApplication.getInstance().city,
                    User.getUser()!!.id,
                    BmApplication.getInstance().categoryParentId
                )
                promoPresenters = PromoPresenters(this)
                promoPresenters!!.getPromo(
                    User.getUser()!!.token,
                    User.getUser()!!.id,
                    BmApplication.getInstance().city,
                    BmApplication.getInstance().categoryParentId,
                    requireArguments().get("buyNow").toString()
                )
            }
        }
        return layoutView
    }

    /**
     * Relays "poUpReceiver" broadcasts. Each one rebinds the list and re-sends its totals as
     * "amountReceive", turning a popup's result into the same total update the cart paths send.
     */
    inner class PopUpBroadCastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The IntentFilter set in onResume admits only the "poUpReceiver" action. This check
            // only guards against a null intent or action.
            if (intent != null && intent.action != null) {
                categoryCardAdapter?.notifyDataSetChanged()
                LocalBroadcastManager.getInstance(requireContext())
                    .sendBroadcast(
                        Intent("amountReceive").putExtra("totalPrice", intent.extras?.getDouble("totalPrice"))
                            .putExtra(
                                "totalQty",
                                intent.extras?.getInt("totalQty")
                            )
                    )
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }
    /**
     * Runs on every return to this fragment, including after back-stack pops from the quantity,
     * repair and popup screens. It re-registers the receiver and reloads both the child list and
     * the promo strip, so quantities changed elsewhere show up.
     */
    override fun onResume() {
        super.onResume()

        // Unregistering first keeps a single registration across repeated resumes.
        // LocalBroadcastManager ignores unregistering a receiver it does not hold.
        if (null != popUpBroadCastReceiver) {
            LocalBroadcastManager.getInstance(requireActivity())
                .unregisterReceiver(popUpBroadCastReceiver!!)
            LocalBroadcastManager.getInstance(requireActivity())
                .registerReceiver(
                    popUpBroadCastReceiver!!, IntentFilter("poUpReceiver")
                )
        }
        // Guest path: the Launch token with an empty user id. Unlike the logged-in path, it does
        // not hide the list or broadcast status false.
        if (User.getUser() == null) {
            if (Launch.loadLaunch() != null) {
                val loader = view?.findViewById<GifImageView>(R.id.loader)
                loader?.visibility = View.VISIBLE
                categoryPresenter = CategoryPresnterNew(this)
                categoryPresenter!!.getCatChildV2(
                    Launch.loadLaunch()!!.token,
                    requireArguments().get("ctgryId").toString(),
                    "Services",
                    requireArguments().get("buyNow").toString(),
                    BmApplication.getInstance().city,
                    "",
                    BmApplication.getInstance().categoryParentId
                )
                promoPresenters = PromoPresenters(this)
                promoPresenters!!.getPromo(
                    Launch.loadLaunch()!!.token,
                    "",
                    BmApplication.getInstance().city,
                    BmApplication.getInstance().categoryParentId,
                    requireArguments().get("buyNow").toString()
                )
            } else
                requireContext().toast(null, "Token not found")
        } else {
            // Logged-in path: the list is hidden and status false is broadcast until
            // categoryChildResponse shows it again and sends true.
            val loader = view?.findViewById<GifImageView>(R.id.loader)
            loader?.visibility = View.VISIBLE
            val recyclerView = view?.findViewById<RecyclerView>(R.id.rcylstCtgry)
            recyclerView?.visibility = View.GONE
            LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(Intent("statusReceiver").putExtra("status", false))
            categoryPresenter = CategoryPresnterNew(this)
            categoryPresenter!!.getCatChildV2(
                User.getUser()!!.token,
                requireArguments().get("ctgryId").toString(),
                "Services",
                requireArguments().get("buyNow").toString(),
                BmApplication.getInstance().city,
                User.getUser()!!.id,
                BmApplication.getInstance().categoryParentId
            )
            promoPresenters = PromoPresenters(this)
            promoPresenters!!.getPromo(
                User.getUser()!!.token,
                User.getUser()!!.id,
                BmApplication.getInstance().city,
                BmApplication.getInstance().categoryParentId,
                requireArguments().get("buyNow").toString()
            )

        }
    }

    /**
     * Declared after the methods that use it, but assigned in onCreate before any of them run.
     */
    private var popUpBroadCastReceiver: BroadcastReceiver? = null
    companion object {
        const val defaultZero = 0

    }


    /**
     * Same classification as the other error handlers, but the loader is not touched because the
     * promo request never shows it.
     */
    override fun promoError(t: Throwable) {
        if (t is UnknownHostException) {
            catlyt?.visibility=View.GONE
            error_screen!!.visibility=View.VISIBLE
            error_image.visibility=View.GONE
            error_text!!.setText(R.string.noIntConnection)
            error_description!!.setText(R.string.noInternetConnection);
            error_desc_image.setImageResource(R.drawable.no_internet_connection)
            requireContext().toast(null, "No Internet Connection");
        } else if (t is SocketTimeoutException) {
            requireContext().toast(null, "Server is not responding. Please try again");
        }else if (t is ConnectException) {
            requireContext().toast(null, "Failed to connect server");
        }
    }

    /**
     * Only code 200 changes anything. A non-null dataLst, even an empty one, builds the horizontal
     * adapter, while a null list hides promoView. Other codes leave the strip as it was.
     */
    override fun promoResponse(response: Response<PromoCodesModal>) {
        if (isAdded) {
            when (response.body()?.responseCode) {
                200 -> {
                    if (response.body()?.dataLst != null) {
                        promocodesAdapter =
                            PromoCodesAdapter(response.body()?.dataLst, requireContext(), this)
                        promoScreen?.layoutManager =
                            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                        // Checked so that reloads on resume do not stack margins on the same
                        // RecyclerView.
                        if (promoScreen?.itemDecorationCount == 0) promoScreen?.addItemDecoration(MarginItemDecoration(12, false))
                        promoScreen?.adapter = promocodesAdapter
                    }
                    else {
                        promoView?.visibility=View.GONE
                    }
                    }
                }
            }
    }

    /**
     * Opens the terms sheet for a tapped promo code on the activity's supportFragmentManager. It
     * is skipped when detached.
     */
    override fun promoClick(
        termsAndConditions: String,
        dscrption: String,
        promoCode: String,
        creditMessage: String
    ) {
        var args=Bundle().apply {
            putString("TermsConditions",termsAndConditions)
            putString("dscrption",dscrption)
            putString("promoCode",promoCode)
            putString("creditMessage",creditMessage)
        }
        var supportFragmentManager = activity?.supportFragmentManager
        var sheettrms = BottomSheettrms()
        sheettrms.arguments = args
        if (supportFragmentManager != null) {
            sheettrms.show(supportFragmentManager,"BottomSheetTag")
        }
    }



    /**
     * Callback after a single package is removed. It applies the same delete-or-update rule to a
     * fresh Cart1Dao, logs the removal, and broadcasts totals. The final direct onResume() call
     * re-registers the receiver and refetches both lists.
     */
    override fun SinglePkgRemoveCallback(amount: Double?, qnt: Int?, sCatQnt: Int?, sCatId: String?) {
        val dbHelper = Cart1Dao(requireContext())
        if (dbHelper.existsCart1(sCatId)) {
            // sCatQnt 0 deletes the row. Any other value replaces its quantity, and a null sCatQnt
            // throws through !! in the else branch.
            if (sCatQnt==0) {
                dbHelper.deleteCart1(sCatId)
            } else {
                dbHelper.updateQtyById(
                    sCatId,
                    sCatQnt!!
                )
            }
        }
        if (requireArguments().get("buyNow").toString() == "true") {
            BmApplication.getInstance().logRemoveCartEvent(BmApplication.getInstance().categoryParentName, "buy")
        } else {
            BmApplication.getInstance().logRemoveCartEvent(BmApplication.getInstance().categoryParentName, "bid")
        }
        BmApplication.getInstance().logTotalRemoveCart()
        BmApplication.getInstance().logRemoveCart(BmApplication.getInstance().categoryParentName)
        categoryCardAdapter?.notifyDataSetChanged()
        // amount!! throws when the callback passes null; qnt may be null and is sent as-is.
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(
            Intent("amountReceive").putExtra(
                "totalPrice",
                amount!!
            ).putExtra("totalQty", qnt)
        )
        onResume()
    }

    /**
     * Handles the popup's removal result the same way as a 200 from removeCategoryResponse, minus
     * the toast, and without reloading the list.
     */
    override fun popUpRemoveItemClick(response: Response<PopUpResponse>) {
        val dbHelper = Cart1Dao(requireContext())
        if (dbHelper.existsCart1(response.body()?.catId)) {
            if (response.body()?.catQnt == 0) {
                dbHelper.deleteCart1(response.body()?.catId)
            } else {
                dbHelper.updateQtyById(
                    response.body()?.catId,
                    response.body()?.catQnt!!
                )
            }
        }
        if (requireArguments().get("buyNow").toString() == "true") {
            BmApplication.getInstance().logRemoveCartEvent(BmApplication.getInstance().categoryParentName, "buy")
            BmApplication.getInstance().logAllEvent("removeCart", "_buy")
        } else {
            BmApplication.getInstance().logRemoveCartEvent(BmApplication.getInstance().categoryParentName, "bid")
            BmApplication.getInstance().logAllEvent("removeCart", "_bid")
        }
        BmApplication.getInstance().logTotalRemoveCart()
        BmApplication.getInstance().logRemoveCart(BmApplication.getInstance().categoryParentName)
        categoryCardAdapter?.notifyDataSetChanged()
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(
            Intent("amountReceive").putExtra(
                "totalPrice",
                response.body()?.amount!!
            ).putExtra("totalQty", response.body()?.qnt)
        )
    }

    /**
     * catTyp decides the editor. A positive type (for example 2) opens PackageBottomSheet with
     * this fragment as its callback. Zero or a negative type starts EditPackageFragment through an
     * Intent with "edit" false. Both carry the same package and cart ids plus the strike price.
     */
    override fun editPackageClick(pkgId: String, pkgNm: String?, pkgImgUrl: String?, catId: String, sCatPrice:Double ,sCatStrkprice:Double,  cartId: String,catTyp: Int) {
         if (catTyp > 0){
             val args= Bundle().apply {
                 putString("catId",catId)
                 putString("pkgNm",pkgNm)
                 putString("cartId",cartId)
                 putString("pkgId",pkgId)
                 putString("pkgImgurl",pkgImgUrl)
                 putDouble("pkgStrikePrice",sCatStrkprice)
             }
             val activity = getActivity()
                 if (activity != null) {
                     val fm = PackageBottomSheet(this)
                     fm.arguments = args
                     fm.show(activity.supportFragmentManager, "pkgtag")
                 }
        }
        else {
             // EditPackageFragment is launched with startActivity, so it must be declared as an
             // activity for this Intent to resolve.
             val intent = Intent(getActivity(), EditPackageFragment::class.java)
             intent.putExtra("pkgId",pkgId)
             intent.putExtra("pkgImgurl",pkgImgUrl)
             intent.putExtra("pkgNm",pkgNm)
             intent.putExtra("cartId",cartId)
             intent.putExtra("catId",catId)
             intent.putExtra("pkgStrikePrice",sCatStrkprice)
             intent.putExtra("edit",false)
             startActivity(intent)
        }
         }

    /**
     * Loads the last-level list for an item tapped in the third-level strip. Loader and touch
     * block stay up until ctgryLastLevelResponse or ctgryLastLevelError. With neither a user nor a
     * Launch record, only a toast appears.
     */
    override fun thirdLevelItemClick(id: String) {
        categoryPresenter = CategoryPresnterNew(this)
        if (User.getUser() != null) {
            val loader = view?.findViewById<GifImageView>(R.id.loader)
            loader?.visibility = View.VISIBLE
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            categoryPresenter!!.getCtgryLastLevel(
                User.getUser()!!.token,
                id,
                "Services",
                requireArguments().get("buyNow").toString(),
                BmApplication.getInstance().city,
                User.getUser()!!.id,
                BmApplication.getInstance().categoryParentId
            )
        } else {
            if(Launch.loadLaunch()!=null) {
                val loader = view?.findViewById<GifImageView>(R.id.loader)
                loader?.visibility = View.VISIBLE
                requireActivity().window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                categoryPresenter!!.getCtgryLastLevel(
                    Launch.loadLaunch()!!.token,
                    id,
                    "Services",
                    requireArguments().get("buyNow").toString(),
                    BmApplication.getInstance().city,
                    "",
                    BmApplication.getInstance().categoryParentId
                )
            }else{
                requireContext().toast(null, "token not found")
            }
        }
    }

    /**
     * Fills rcylstCtgry with the last-level list, using the same local-cart sync and scroll
     * restore as the child list. The loader is hidden even if the fragment is detached, but touch
     * is restored only while it is added.
     */
    override fun ctgryLastLevelResponse(response: Response<CategoryModalNew>) {
        val loader = view?.findViewById<GifImageView>(R.id.loader)
        loader?.visibility = View.GONE
        if(isAdded) {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            when (response.body()?.responseCode) {
                200 -> {
                    // Unlike the child list, an empty result shows a toast. The previous adapter
                    // stays in place.
                    if (response.body()?.dataLst.isNullOrEmpty()) {
                        requireContext().toast(null, "Category not found");
                    } else {
                    BmApplication.getInstance().setCartId(response.body()?.cartId)
                    for (list in response.body()?.dataLst!!) {
                        if (list.type.isNullOrEmpty()) {
                            if (list.qnt == 0) {
                                dataBaseHelper!!.deleteCart1(list.id)
                            }
                        } else {
                            if (dataBaseHelper!!.existsCart1(list.id)) {
                                dataBaseHelper!!.updateCart1(
                                    list.id,
                                    list.cartId,
                                    list.qnt,
                                    list.type,
                                    list.price, 0.0
                                )
                            } else {
                                dataBaseHelper!!.insertCart1(
                                    list.id,
                                    list.cartId,
                                    list.qnt,
                                    list.type,
                                    list.price, 0.0
                                )
                            }
                        }
                    }
                    if (isAdded) {
                        categoryCardAdapter = CategoryCardAdapter(
                            response.body()?.dataLst,
                            requireArguments().get("buyNow").toString(),
                            requireContext(),
                            this
                        )
                        val recyclerView = view?.findViewById<RecyclerView>(R.id.rcylstCtgry)
                        recyclerView?.isNestedScrollingEnabled = false
                        recyclerView?.layoutManager = LinearLayoutManager(activity)
                        // This shares the decoration check with the child list. Whichever list
                        // first reaches an undecorated RecyclerView sets the margin, and the 28
                        // here is skipped if 23 is already attached.
                        if (recyclerView?.itemDecorationCount == 0) recyclerView.addItemDecoration(
                            MarginItemDecoration(28, true)
                        )
                        recyclerView?.adapter = categoryCardAdapter

                        if (BmApplication.getInstance().lastLevelId != null && BmApplication.getInstance().lastLevelId!!.isNotEmpty()) {
                            val index = findIndex(
                                response.body()?.dataLst,
                                BmApplication.getInstance().lastLevelId
                            )
                            recyclerView?.scrollToPosition(index)
                        }
                    }
                }
                }
                // A 400 body leaves the screen as it is, apart from the loader and touch restore
                // above.
                400 -> {

                }
                404->{
                    error_screen!!.visibility = View.VISIBLE
                    error_image.setImageResource(R.drawable.ic_404_icon)
                    error_text!!.setText(R.string.PagenotFoundtxt)
                    error_description!!.setText(R.string.pagentfound_desc)
                    error_desc_image.setImageResource(R.drawable.page_not_found)
                    catlyt?.visibility=View.GONE
                }
                500->{
                    error_screen!!.visibility = View.VISIBLE
                    error_image.setImageResource(R.drawable.ic_500_icon)
                    error_text!!.setText(R.string.Intservererrortxt)
                    error_description!!.setText(R.string.internal_server_desc)
                    error_desc_image.setImageResource(R.drawable.ic_server_error)
                    catlyt?.visibility=View.GONE
                }
                // A null body (no parseable reply) gets a toast instead of the error panel.
                null -> {
                    requireContext().toast(null, "Failed to fetch the categories")
                }
            }

       }
    }


    /**
     * Unlike removeCategoryError, any throwable that is neither a DNS failure nor a timeout,
     * including ConnectException, gets the "Failed to connect server" toast.
     */
    override fun ctgryLastLevelError(t: Throwable) {
        val loader = view?.findViewById<GifImageView>(R.id.loader)
        loader?.visibility = View.GONE
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        if (t is UnknownHostException) {
            catlyt?.visibility=View.GONE
            error_screen!!.visibility=View.VISIBLE
            error_image.visibility=View.GONE
            error_text!!.setText(R.string.noIntConnection)
            error_description!!.setText(R.string.noInternetConnection);
            error_desc_image.setImageResource(R.drawable.no_internet_connection)
            requireContext().toast(null, "No Internet Connection");
        } else if (t is SocketTimeoutException) {
            requireContext().toast(null, "Server is not responding. Please try again");
        }else {
            requireContext().toast(null, "Failed to connect server");
        }
    }

    /**
     * Fills the horizontal rvSecondLvl2 strip in chldTree mode, passing this fragment as the
     * adapter callback, and restores the position saved in thirdLevelId. It also hides the loader
     * that categoryChildResponse left visible.
     */
    override fun ctgryThridResponse(response: Response<CategoryModalNew>) {
        val loader = view?.findViewById<GifImageView>(R.id.loader)
        loader?.visibility = View.GONE
        when (response.body()?.responseCode) {
            200 -> {
                if (response.body()?.dataLst.isNullOrEmpty()) {
                    requireContext().toast(null, "Not Found");
                } else {
                    if (isAdded) {
                        // requireView() throws if the view is gone. The isAdded check just above
                        // is what guards this path.
                        val categoryAdapter = CategorySecondLevelAdapter(response.body()?.dataLst,requireActivity(),this)
                        requireView().findViewById<RecyclerView>(R.id.rvSecondLvl2).layoutManager=LinearLayoutManager(activity,
                            LinearLayoutManager.HORIZONTAL,false)
                        requireView().findViewById<RecyclerView>(R.id.rvSecondLvl2).adapter = categoryAdapter
                        if (BmApplication.getInstance().thirdLevelId != null && BmApplication.getInstance().thirdLevelId!!.isNotEmpty()) {
                            val index = findIndex(
                                response.body()?.dataLst,
                                BmApplication.getInstance().thirdLevelId
                            )
                            requireView().findViewById<RecyclerView>(R.id.rvSecondLvl2).scrollToPosition(index)
                        }
                    }
                }
            }
            400 -> {

            }
            404->{
                error_screen!!.visibility = View.VISIBLE
                error_image.setImageResource(R.drawable.ic_404_icon)
                error_text!!.setText(R.string.PagenotFoundtxt)
                error_description!!.setText(R.string.pagentfound_desc)
                error_desc_image.setImageResource(R.drawable.page_not_found)
                catlyt?.visibility=View.GONE
            }
            500->{
                error_screen!!.visibility = View.VISIBLE
                error_image.setImageResource(R.drawable.ic_500_icon)
                error_text!!.setText(R.string.Intservererrortxt)
                error_description!!.setText(R.string.internal_server_desc)
                error_desc_image.setImageResource(R.drawable.ic_server_error)
                catlyt?.visibility=View.GONE
            }
            // A null body toasts. Unlisted codes do nothing beyond hiding the loader.
            null -> {
                requireContext().toast(null, "Failed to fetch categories")
            }
        }

    }

    /**
     * Like categoryChildError, every throwable shows the no-internet panel, whatever its type.
     */
    override fun ctgryThridError(t: Throwable) {
        val loader = view?.findViewById<GifImageView>(R.id.loader)
        loader?.visibility = View.GONE
        catlyt?.visibility=View.GONE
        error_screen!!.visibility=View.VISIBLE
        error_image.visibility=View.GONE
        error_text!!.setText(R.string.noIntConnection)
        error_description!!.setText(R.string.noInternetConnection);
        error_desc_image.setImageResource(R.drawable.no_internet_connection)
    }

    /**
     * Asks the server which package options can be removed. User.getUser()!! makes a logged-in
     * user a precondition. pkgImgUrl goes through the presenter and comes back in
     * removePackageResponse for the sheet it opens.
     */
    override fun removePackage(catId: String, ctgryCdTyp: Int, id: String?, pkgNm: String?, cartId: String,pkgImgUrl: String) {
        val removepackage:RemovePkgModalRequest = RemovePkgModalRequest(cartId,catId,id,"",User.getUser()!!.id)
        val loader = view?.findViewById<GifImageView>(R.id.loader)
        loader?.visibility = View.VISIBLE
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        categoryPresenter!!.removePackage(User.getUser()!!.token,removepackage,pkgImgUrl)
    }

    /**
     * Adds a fourth case to the usual three: any other throwable toasts its own message, which may
     * be null.
     */
    override fun removePackageError(t: Throwable) {
        val loader = view?.findViewById<GifImageView>(R.id.loader)
        loader?.visibility = View.GONE
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        if (t is UnknownHostException) {
            catlyt?.visibility=View.GONE
            error_screen!!.visibility=View.VISIBLE
            error_image.visibility=View.GONE
            error_text!!.setText(R.string.noIntConnection)
            error_description!!.setText(R.string.noInternetConnection);
            error_desc_image.setImageResource(R.drawable.no_internet_connection)
            requireContext().toast(null, "No Internet Connection");
        } else if (t is SocketTimeoutException) {
            requireContext().toast(null, "Server is not responding. Please try again");
        }else if (t is ConnectException) {
            requireContext().toast(null, "Failed to connect server");
        }else {
            requireContext().toast(null,t.message)
        }
    }

    /**
     * On 200 with options, it opens PackageRemoveBottomSheet with the options as a JSON list under
     * "pkgLst". A null option list or a null body toasts a failure. Other codes only restore touch
     * and the loader.
     */
    override fun removePackageResponse(response: Response<RemovePkgModalResponse>,pkgImgUrl: String ) {
         val loader = view?.findViewById<GifImageView>(R.id.loader)
        loader?.visibility = View.GONE
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        when (response.body()?.responseCode) {
            200 -> {
                if (response.body()?.pkgOptnLst == null) {
                    requireContext().toast(null, "Failed to remove package");
                } else {
                        val args= Bundle().apply {
                            putString("catId",response.body()?.childCatId)
                            putString("pkgId",response.body()?.pkgId)
                            putString("cartId",response.body()?.cartId)
                            putString("pkgImgUrl",pkgImgUrl)
                            val typeToken: Type = object : TypeToken<List<com.app.nebby_user.category.pkg.pkgOptnLst>>() {}.type
                            // The explicit TypeToken gives Gson the list's element type when
                            // writing the options; the sheet reads them back from this string.
                            putString("pkgLst", Gson().toJson(response.body()?.pkgOptnLst, typeToken))

                        }
                        val activity = getActivity()
                        if (activity != null) {
                            val fm = PackageRemoveBottomSheet(this)
                            fm.arguments = args
                            fm.show(activity.supportFragmentManager, "pkgtag")
                        }
                }
            }
            null -> {
                requireContext().toast(null, "Failed to remove package");
            }
        }

    }

    /**
     * Linear, case-insensitive search by id, returning the first match. A null list or no match
     * gives -1. For example, ids ["A1", "b2"] with item "B2" return 1. The callers shown here pass
     * only non-empty remembered ids.
     */
    fun findIndex(arr: ArrayList<dataLst>?, item: String?): Int {
        if (arr == null) return -1

        for (i in 0 until arr.size)
            if (arr[i].id.equals(item, true))
                return i
        return -1
    }

}
