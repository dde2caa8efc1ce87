/*
 * Lists the current user's offers in a two-column staggered grid and opens a dialog with an
 * offer's terms when one is tapped. onCreate logs a screen-view event to three analytics sinks. It
 * then either shows an empty message to a signed-out user and stops, or attaches this activity as
 * the view of an OfferPresenter and asks it for offers by token, user id and city. The presenter
 * answers through showOffers or showError, and both first hide the loading layout.
 */
package com.app.nebby_user.home.offerzone

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.cart.AppUtils
import com.app.nebby_user.BmApplication
import com.app.nebby_user.customView.CustomTextView
import com.app.nebby_user.modal.User
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.oceana.bm.R
import com.flurry.android.FlurryAgent
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

/**
 * Implements OfferzoneViews so the presenter can call back into it.
 */
class OfferZoneActivity : AppCompatActivity(), OfferzoneViews {

    /**
     * Stays null when no user is signed in, because onCreate returns before creating it.
     */
    private var offerPresenter: OfferPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.recyclerview_stragged)

        val app = BmApplication.getInstance()
        // The same event name goes to the app's tracker, to Firebase Analytics with the app's
        // version parameters, and to Flurry as a timed event.
        app.eventTracker.logEvent("offerlistscreen")
        app.firebaseAnalytics
            .logEvent("offerlistscreen", app.versionParams)
        FlurryAgent.logEvent("offerlistscreen", true)

        // On the signed-out path the toast and the empty text explain why nothing loads. The back
        // button is wired here before returning because the later wiring is skipped.
        if(User.getCurrentUser() == null){
            Toast.makeText(this@OfferZoneActivity, "Please login or signup to view offer", Toast.LENGTH_SHORT).show()
            val emptyLayout = findViewById<LinearLayout>(R.id.layoutEmpty)
            emptyLayout.visibility = View.VISIBLE
            val emptytext = findViewById<CustomTextView>(R.id.emptytext)
            emptytext.text = "Please Login or Signup to view Offer"
            findViewById<View>(R.id.imgBack).setOnClickListener { finish() }
            return
        }

        findViewById<View>(R.id.imgBack).setOnClickListener { finish() }

        offerPresenter = OfferPresenter()
        offerPresenter?.attachView(this)

        // The loader stays visible until showOffers or showError hides it.
        findViewById<RelativeLayout>(R.id.layoutLoading).visibility = View.VISIBLE
        // getCurrentUser is called again for the token and the id; the null check above keeps
        // these calls from running with no user.
        offerPresenter?.fetchOffers(User.getCurrentUser().token, User.getCurrentUser().id, BmApplication.getInstance().city)

    }

    override fun showOffers(response: Response<OfferModal>) {
        findViewById<RelativeLayout>(R.id.layoutLoading).visibility = View.GONE
        // A list is built only when the body exists, responseCode is 200 and dataLst is non-null
        // and non-empty. Anything else, such as an empty list or a 404 code, shows the empty
        // layout instead.
        if(response.body() != null && response.body()!!.responseCode == 200 && response.body()!!.dataLst!= null && !response.body()!!.dataLst.isEmpty()){

            // Two columns; GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS lets items of differing heights
            // shift between columns to close gaps.
            val mLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            mLayoutManager.gapStrategy =
                StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
            findViewById<RecyclerView>(R.id.recycler_view_list).layoutManager = mLayoutManager

            val adapter = OfferzoneAdapter(this, response.body()!!.dataLst, object : OfferzoneAdapter.offerInteface{
                override fun onOfferClick(obj: DataLst) {

                    // A fresh dialog is built for each tap: its title shows the offer's promoCode
                    // and its web view shows the terms.
                    val dialog = Dialog(this@OfferZoneActivity)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.setContentView(R.layout.dialog_offerzone)

                    // The title view is looked up by the id from the Razorpay library's R class,
                    // so dialog_offerzone's title must carry that id.
                    val tvTitle = dialog.findViewById(com.razorpay.R.id.title) as TextView
                    val msg = dialog.findViewById(R.id.title1) as TextView
                    tvTitle.text = obj.promoCode
                    msg.text = "Terms & Condition*"

                    val btnPreview = dialog.findViewById(R.id.btnPreview) as Button
                    val ivClose = dialog.findViewById(R.id.ivClose) as ImageView
                    val webView = dialog.findViewById(R.id.webView) as WebView
                    // Stylesheet prepended to the terms HTML shown in the web view
                    val spanned = "<style>" +
                            "body {" +
                            "margin: 0;" +
                            "}" +
                            "span {" +
                            "font-size: 15px !important;" +
                            "background-color: #f8f2f2;" +
                            "padding: 10px;" +
                            "display: block;" +
                            "margin-bottom: 0;" +
                            "box-shadow: inset 0 11px 8px -10px #bbb, inset 0 -11px 8px -10px #bbb;" +
                            "}" +
                            "ul {" +
                            "list-style-type: none;" +
                            "padding-left: 10px !important;" +
                            "margin-bottom: 0;" +
                            "}" +
                            "ul li {" +
                            "background-image: url(https://cdn.example/check_icon_new.png);" +
                            "background-repeat: no-repeat;" +
                            "background-size: 4px 4px;" +
                            "margin-bottom: 0px;" +
                            "font-size: 12px;" +
                            "padding: 0;" +
                            "padding-left: 15px;" +
                            "background-position: initial;" +
                            "margin-bottom: 5px;" +
                            "background-position: center;" +
                            "background-position-x: 5px;" +
                            "background-position-y: 3px;" +
                            "margin-bottom: 5px;" +
                            "}" +
                            "ul li:last-child {" +
                            "margin-bottom: 0;" +
                            "}" +
                            "</style>" + obj.trmsAndCndtns

                    // The styled HTML is UTF-8 encoded and then Base64 encoded, and loadData is
                    // told the encoding is base64, so characters like # and % in the CSS and the
                    // terms reach the WebView unchanged.
                    val data = spanned.toByteArray(Charsets.UTF_8)
                    val base64 = Base64.encodeToString(data, Base64.NO_PADDING)
                    webView.loadData(base64, "text/html", "base64")

                    btnPreview.setOnClickListener {
                        // The TypeToken keeps the List<CtgryObj> element type so Gson serializes
                        // ctgryObj as a list. OfferGroupActivity receives it as a JSON string
                        // under "list", with an empty grpNm.
                        val typeToken = object : TypeToken<List<CtgryObj>>() {}.type
                        val intent = Intent(this@OfferZoneActivity, OfferGroupActivity::class.java)
                        intent.putExtra("list", Gson().toJson(obj.ctgryObj, typeToken))
                        intent.putExtra("grpNm", "")
                        startActivity(intent)
                        dialog.dismiss()
                    }

                    ivClose.setOnClickListener { dialog.dismiss() }

                    dialog.show()

                }

            })
            findViewById<RecyclerView>(R.id.recycler_view_list).adapter = adapter

        }else{
            findViewById<LinearLayout>(R.id.layoutEmpty).visibility = View.VISIBLE
        }
    }

    /**
     * Only no-host, timeout and connection failures raise a toast. Any other throwable hides
     * the loader and shows the empty layout.
     */
    override fun showError(t: Throwable) {

        findViewById<RelativeLayout>(R.id.layoutLoading).visibility = View.GONE

        // For example, a SocketTimeoutException sets the second message and falls through to the
        // toast, while an IllegalStateException takes the else branch and returns before it.
        var message: String? = null
        if (t is UnknownHostException) {
            message = "No Internet Connection"
        } else if (t is SocketTimeoutException) {
            message = "Server is not responding. Please try again"
        } else if (t is ConnectException) {
            message = "Failed to connect server "
        } else {
            findViewById<LinearLayout>(R.id.layoutEmpty).visibility = View.VISIBLE
            return
        }
        AppUtils.showToast(this, null, message)
    }
}
