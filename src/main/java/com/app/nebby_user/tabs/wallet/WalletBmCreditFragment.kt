/*
 * Loads and shows the current user's wallet transactions of one credit type ("Cash" by default),
 * and shows an error panel when loading fails. onCreate creates a WalletPresenter with this
 * fragment as its callback. onCreateView inflates the layout and stores the error and loading
 * views in fields, which onViewCreated needs before it starts the first request. The presenter
 * answers through onTransactionsLoaded or onError. Each of these hides the loading overlay and
 * then shows either the list, backed by a WalletDateAdapter, or the error panel. A successful
 * response also sends the balance to other screens through a local broadcast.
 */
package com.app.nebby_user.tabs.wallet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.cart.AppUtils
import com.app.nebby_user.customView.CustomRecyclerView
import com.app.nebby_user.modal.User
import com.oceana.bm.R
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class WalletBmCreditFragment : Fragment(), WalletTransactionView {
    /**
     * Created in onCreate, so it already exists when onViewCreated asks for data.
     */
    var creditPresenter: WalletPresenter? = null
    private var adapter: WalletDateAdapter? = null
    /**
     * Made visible when a request starts, and hidden again on every response path and in onError.
     */
    var layoutLoading: RelativeLayout? = null
    var error_screen: RelativeLayout? = null
    private var error_desc_image: ImageView? = null
    private var error_text: TextView? = null
    private var error_text1: TextView? = null
    private var error_description: TextView? = null
    private var error_image: ImageView? = null
    private var retry: TextView? = null
    /**
     * Credit type sent with every load request, including the ones from retry.
     */
    var BMCREDIT_CREDTYPE = "Cash"
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * With no current user, no request is made and the inflated layout stays as it is.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (User.getCurrentUser() != null) {
            layoutLoading?.visibility = View.VISIBLE
            creditPresenter?.loadTransactions(User.getCurrentUser().token,
                    User.getCurrentUser().id, BMCREDIT_CREDTYPE)
        }
        // Retry hides the error panel and sends the same request again. The next callback then
        // decides what is shown.
        retry?.setOnClickListener {
            error_screen?.visibility = View.GONE
            if (User.getCurrentUser() != null) {
                layoutLoading?.visibility = View.VISIBLE
                creditPresenter?.loadTransactions(User.getCurrentUser().token, User.getCurrentUser().id, BMCREDIT_CREDTYPE)
            }
        }
    }

    /**
     * Branches on the responseCode inside the body, not on the HTTP status. For example, a body
     * with code 200 and three entries shows the list. A body with code 200 and an empty or null
     * list shows the plain "no data" text. A null body, or any code other than 200, 404 or 500,
     * also shows that text.
     */
    override fun onTransactionsLoaded(response: Response<WalletTransaction?>) {
        layoutLoading?.visibility = View.GONE
        if (response.body() != null && response.body()!!.responseCode == 200) {
            // activity is null once the fragment is detached, and requireActivity would throw in
            // that case.
            if (activity != null) {
                // Let the wallet screen refresh the shown balance
                LocalBroadcastManager.getInstance(requireActivity())
                        .sendBroadcast(Intent("walletAmntRefresh").putExtra("amount", response.body()?.balance))
            }
            // This comparison is true only when dataLst is non-null and has entries. A null list
            // goes to the else branch.
            if (response.body()?.dataLst?.isEmpty() == false) {
                // A new adapter is built on every successful load instead of updating the old one.
                adapter = WalletDateAdapter(activity, response.body()!!.dataLst)
                val recycler_view_list = view?.findViewById<CustomRecyclerView>(R.id.recycler_view_list)
                recycler_view_list?.setLayoutManager(LinearLayoutManager(getActivity()))
                recycler_view_list?.setAdapter(adapter)
                recycler_view_list?.visibility = View.VISIBLE
                // Returning here skips the last line of the method, which would hide the list.
                return
            } else {
                error_screen!!.visibility = View.VISIBLE
                error_image!!.visibility = View.GONE
                error_text!!.visibility = View.GONE
                error_description!!.visibility = View.GONE
                retry!!.visibility = View.GONE
                error_text1!!.visibility = View.VISIBLE
                error_text1!!.setText(R.string.ndatafnd)
                error_desc_image!!.visibility = View.GONE
                layoutLoading!!.visibility = View.GONE
            }
        } else if (response.body() != null && response.body()!!.responseCode == 404) {
            error_screen!!.visibility = View.VISIBLE
            error_screen!!.visibility = View.VISIBLE
            error_image!!.setImageResource(R.drawable.ic_404_icon)
            error_text!!.setText(R.string.PagenotFoundtxt)
            error_description!!.setText(R.string.pagentfound_desc)
            error_desc_image!!.setImageResource(R.drawable.page_not_found)
            layoutLoading!!.visibility = View.GONE
        } else if (response.body() != null && response.body()!!.responseCode == 500) {
            error_screen!!.visibility = View.VISIBLE
            error_screen!!.visibility = View.VISIBLE
            error_image!!.setImageResource(R.drawable.ic_500_icon)
            error_text!!.setText(R.string.Intservererrortxt)
            error_description!!.setText(R.string.internal_server_desc)
            error_desc_image!!.setImageResource(R.drawable.ic_server_error)
            layoutLoading!!.visibility = View.GONE
        } else {
            error_screen!!.visibility = View.VISIBLE
            error_image!!.visibility = View.GONE
            error_text!!.visibility = View.GONE
            error_description!!.visibility = View.GONE
            retry!!.visibility = View.GONE
            error_text1!!.visibility = View.VISIBLE
            error_text1!!.setText(R.string.ndatafnd)
            error_desc_image!!.visibility = View.GONE
            layoutLoading!!.visibility = View.GONE
        }
        // Reached by every branch except the non-empty list, so the list is hidden whenever the
        // error panel is shown.
        view?.findViewById<View>(R.id.recycler_view_list)?.visibility = View.GONE
    }

    /**
     * Only UnknownHostException switches to the no-internet panel. Timeouts and connection
     * failures show a toast and leave the current content in place. Any other throwable only hides
     * the loading overlay.
     */
    override fun onError(throwable: Throwable) {
        val message: String?
        layoutLoading?.visibility = View.GONE
        if (throwable is UnknownHostException) {
            view?.findViewById<View>(R.id.recycler_view_list)?.visibility = View.GONE
            error_screen!!.visibility = View.VISIBLE
            error_image!!.visibility = View.GONE
            error_text!!.setText(R.string.noIntConnection)
            error_description!!.setText(R.string.noInternetConnection)
            error_desc_image!!.setImageResource(R.drawable.no_internet_connection)
            message = "No Internet Connection"
        } else if (throwable is SocketTimeoutException) {
            message = "Server is not responding. Please try again"
        } else if (throwable is ConnectException) {
            message = "Failed to connect server "
        } else {
            return
        }
        AppUtils.showToast(activity, null, message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        creditPresenter = WalletPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Views are looked up once and stored in fields. Each cast throws if the layout lacks that
        // id or uses a different widget type.
        val view = inflater.inflate(R.layout.fragment_wallet_transaction, container, false)
        retry = view.findViewById<View>(R.id.btnretry) as TextView
        error_screen = view.findViewById<View>(R.id.lyt) as RelativeLayout
        error_desc_image = view.findViewById<View>(R.id.error_desc_img) as ImageView
        error_text = view.findViewById<View>(R.id.error_text) as TextView
        error_text1 = view.findViewById<View>(R.id.error_text1) as TextView
        error_description = view.findViewById<View>(R.id.error_description) as TextView
        error_image = view.findViewById<View>(R.id.error_image) as ImageView
        layoutLoading = view.findViewById<View>(R.id.layoutLoading) as RelativeLayout
        return view
    }

}
