/*
 * Shows the signed-in user's bid-credit transaction history inside the wallet screen. onCreate
 * builds a WalletPresenter with this fragment as its view. onCreateView inflates the layout and
 * caches the loading and error widgets, and onViewCreated then asks the presenter for "BidCredits"
 * transactions. The presenter answers through onTransactionsLoaded or onError, which hide the
 * loading layout and then either fill the recycler list or set up the shared error screen. The
 * retry button sends the same request again after hiding the error screen.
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
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

class WalletBidCreditFragment : Fragment(), WalletTransactionView {

    private var emptyText: TextView? = null
    /**
     * Credit type passed to loadTransactions; the first load and the retry both read this value.
     */
    private var BIDCREDIT_CREDTYPE = "BidCredits"
    /**
     * Assigned in onCreate, which runs before onViewCreated, so the non-null assertions on it
     * there rely on that order.
     */
    private var creditPresenter: WalletPresenter? = null
    private var adapter: WalletDateAdapter? = null
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is requested when no user is signed in, and the loading layout is left as it is.
        if (User.getCurrentUser() != null) {
            layoutLoading?.visibility = View.VISIBLE
            creditPresenter!!.loadTransactions(
                User.getCurrentUser()!!.token,
                User.getCurrentUser()!!.id,
                BIDCREDIT_CREDTYPE
            )
        }
        // Reads state through the getters below and repeats the first load with the same token, id
        // and credit type.
        retry?.setOnClickListener(View.OnClickListener {

            getErrorScreen()?.visibility = View.GONE
            if (User.getCurrentUser() != null) {
                getLayoutLoading()?.visibility = View.VISIBLE
                getCreditPresenter()!!.loadTransactions(
                    User.getCurrentUser()!!.token,
                    User.getCurrentUser()!!.id,
                    getBidCreditType()
                )
            }
        })
    }

    override fun onTransactionsLoaded(response: Response<WalletTransaction>) {
        layoutLoading?.visibility = View.GONE
        // Success needs a body with responseCode 200; a null body or any other code falls through
        // to the branches below.
        if (response.body() != null && response.body()!!.responseCode == 200) {
            // Once the fragment has no activity, the stored balance is not updated and no
            // broadcasts are sent, but the list or no-data state below is still applied.
            if (activity != null) {
                if (User.getCurrentUser() != null) {
                    val user = User.getCurrentUser()
                    // Writes the returned balance onto the shared current-user object, so later
                    // readers of User.getCurrentUser() see the new bid-credit amount.
                    user!!.bidCredits = response.body()!!.balance
                }
                // Sends two local broadcasts: "headerFresh" with no extras, and
                // "walletAmntRefresh" carrying the balance under "amount".
                LocalBroadcastManager.getInstance(activity!!).sendBroadcast(Intent("headerFresh"))
                LocalBroadcastManager.getInstance(activity!!)
                    .sendBroadcast(Intent("walletAmntRefresh").putExtra("amount", response.body()?.balance))
            }
            // A 200 response with a null or empty dataLst ends in the no-data state instead of an
            // empty list.
            if (response.body() != null &&
                response.body()!!.dataLst != null && response.body()!!.dataLst!!
                    .isNotEmpty()
            ) {
                emptyText?.visibility = View.GONE
                adapter = WalletDateAdapter(
                    activity,
                    response.body()!!.dataLst
                )
                // Both lookups find the same recycler view: the first sets its layout manager and
                // the second sets its adapter.
                val mPhotoList: CustomRecyclerView? =
                    view?.findViewById(R.id.recycler_view_list)
                mPhotoList?.layoutManager = LinearLayoutManager(activity)
                val photoListView: CustomRecyclerView? =
                    view?.findViewById(R.id.recycler_view_list)
                photoListView?.adapter = adapter
                photoListView?.visibility = View.VISIBLE
                // Returning here skips the last statement of the method, which would hide the list
                // just filled.
                return
            } else {
                // No-data state: only error_text1 is shown, with the ndatafnd string, and the
                // retry button is hidden.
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
            // Only images and texts are set here, not the visibility of the inner widgets, so any
            // widget hidden by an earlier no-data pass stays hidden.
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


        // Every branch that does not return above ends here, so the list is hidden behind
        // whichever error state was shown.
        view?.findViewById<CustomRecyclerView>(R.id.recycler_view_list)?.visibility = View.GONE

    }

    private var error_screen: RelativeLayout? = null
    private var error_desc_image: ImageView? = null
    private var error_text: TextView? = null
    private var error_text1: TextView? = null
    private var error_description: TextView? = null
    private var error_image: ImageView? = null
    private var retry: TextView? = null
    private var layoutLoading: RelativeLayout? = null
    /**
     * This getter and the ones below are called by the retry listener set in onViewCreated.
     */
    fun getBidCreditType(): String {
        return BIDCREDIT_CREDTYPE
    }

    fun getCreditPresenter(): WalletPresenter? {
        return creditPresenter
    }

    fun getErrorScreen(): RelativeLayout? {
        return error_screen
    }

    fun getLayoutLoading(): RelativeLayout? {
        return layoutLoading
    }


    /**
     * Every error hides the loading layout first. An UnknownHostException shows the no-internet
     * screen, while timeouts and refused connections only show a toast. Any other throwable
     * changes nothing else.
     */
    override fun onError(throwable: Throwable) {
        layoutLoading?.visibility = View.GONE
        // No-internet case: the list is hidden, the error screen shows the no-connection texts and
        // image, and the early return skips the toast branches.
        if (throwable is UnknownHostException) {
            view?.findViewById<CustomRecyclerView>(R.id.recycler_view_list)?.visibility =
                View.GONE
            error_screen!!.visibility = View.VISIBLE
            error_image!!.visibility = View.GONE
            error_text!!.setText(R.string.noIntConnection)
            error_description!!.setText(R.string.noInternetConnection)
            error_desc_image!!.setImageResource(R.drawable.no_internet_connection)
            AppUtils.showToast(activity, null, "No Internet Connection")
            return
        }
        // These two cases leave the error screen and the list as they were.
        if (throwable is SocketTimeoutException) {
            AppUtils.showToast(activity, null, "Server is not responding. Please try again")
        } else if (throwable is ConnectException) {
            AppUtils.showToast(activity, null, "Failed to connect server ")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        creditPresenter = WalletPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val rootView: View =
            inflater.inflate(R.layout.fragment_wallet_transaction, container, false)

        // Each lookup is cast with a non-null cast, so a missing id or a view of another type
        // throws while the view is being created.
        retry = rootView.findViewById<View>(R.id.btnretry) as TextView
        error_screen = rootView.findViewById<View>(R.id.lyt) as RelativeLayout
        error_desc_image = rootView.findViewById<View>(R.id.error_desc_img) as ImageView
        error_text = rootView.findViewById<View>(R.id.error_text) as TextView
        error_text1 = rootView.findViewById<View>(R.id.error_text1) as TextView
        error_description = rootView.findViewById<View>(R.id.error_description) as TextView
        error_image = rootView.findViewById<View>(R.id.error_image) as ImageView
        layoutLoading = rootView.findViewById<View>(R.id.layoutLoading) as RelativeLayout
        return rootView
    }
}
