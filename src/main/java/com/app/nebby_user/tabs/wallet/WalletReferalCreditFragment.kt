/*
 * Shows the referral-credit wallet transactions in a list, backed by a WalletPresenter that
 * reports results to this fragment through WalletTransactionView. The presenter is created in
 * onCreate and the loading and error views are bound in onCreateView. Loading starts in
 * onViewCreated, and again from the retry button, with the current user's token, id and the
 * "Referral" credit type. Each callback first hides the loading layout. On success it broadcasts
 * the balance and fills the recycler. On failure it reconfigures the shared error screen by
 * response code or exception type.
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
import androidx.recyclerview.widget.LinearLayoutManager
import app.cart.AppUtils
import com.app.nebby_user.customView.CustomRecyclerView
import com.app.nebby_user.modal.User
import com.oceana.bm.R
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import retrofit2.Response

class WalletReferalCreditFragment : Fragment(), WalletTransactionView {

    private var error_desc_image: ImageView? = null
    private var error_text: TextView? = null
    private var error_description: TextView? = null
    private var error_text1: TextView? = null
    private var error_image: ImageView? = null
    private var error_screen: RelativeLayout? = null
    private var retry: TextView? = null
    /**
     * Credit-type filter sent with every load request; the first load reads the field directly,
     * and the retry listener reads it through getReferralCredType().
     */
    private var REFERRAL_CREDTYPE = "Referral"
    var layoutLoading: RelativeLayout? = null
    var creditPresenter: WalletPresenter? = null
        private var adapter: WalletDateAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created here, before onViewCreated dereferences it with !!, and given this fragment as
        // the view that receives onTransactionsLoaded and onError.
        creditPresenter = WalletPresenter(this)


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The recycler view is not cached here; each callback looks it up again from the
        // fragment's current view.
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


    override fun onDestroyView() {
        super.onDestroyView()


    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a current user no request is made, so the loading layout keeps whatever
        // visibility the inflated layout gives it.
        if (User.getCurrentUser() != null) {
            layoutLoading?.visibility = View.VISIBLE
            creditPresenter!!.loadTransactions(

                User.getCurrentUser().token,
                User.getCurrentUser().id,
                REFERRAL_CREDTYPE.toString()
            )
        }


        // Retry reloads the referral transactions
        retry?.setOnClickListener {
            // Hides the error screen before the new request so only the loading layout shows while
            // waiting.
            getErrorScreen()?.visibility = View.GONE
            if (User.getCurrentUser() != null) {
                layoutLoading?.visibility = View.VISIBLE
                creditPresenter!!.loadTransactions(
                    User.getCurrentUser().token,
                    User.getCurrentUser().id,
                    getReferralCredType().toString()
                )
            }
        }
    }

    override fun onTransactionsLoaded(response: Response<WalletTransaction>) {
        layoutLoading?.visibility = View.GONE
        // Only 200 shows the list. 404 and 500 get their own error images. Any other code,
        // including a null response.body(), falls to the "no data" screen.
        if (response.body()?.responseCode == 200) {
            // The broadcast is only sent while attached to an activity; the "amount" extra is
            // whatever balance the body carries, possibly null.
            activity?.let {
                LocalBroadcastManager.getInstance(it).sendBroadcast(
                    Intent("walletAmntRefresh").putExtra(
                        "amount", response.body()?.balance
                    )
                )
            }
            // `== false` is true only for a non-null, non-empty list; a null dataLst goes to the
            // else branch with the "no data" screen.
            if (response.body()?.dataLst?.isEmpty() == false) {
                error_screen?.visibility = View.GONE

                // A new adapter is built on every successful load, replacing any earlier one; the
                // layout manager is also set again each time.
                adapter = WalletDateAdapter(activity, response.body()!!.dataLst)
                val recyclerView: CustomRecyclerView? =
                    view?.findViewById(R.id.recycler_view_list)
                recyclerView?.setLayoutManager(LinearLayoutManager(activity))
                recyclerView?.setAdapter(adapter)
                recyclerView?.setVisibility(View.VISIBLE)
            }
            else {
                // The empty-list state shows only error_text1 with the "no data" string and hides
                // the other error parts, including retry.
                error_screen!!.setVisibility(View.VISIBLE)
                error_image!!.setVisibility(View.GONE)
                error_text!!.setVisibility(View.GONE)
                error_description!!.setVisibility(View.GONE)
                retry!!.setVisibility(View.GONE)
                error_text1!!.setVisibility(View.VISIBLE)
                error_text1!!.setText(R.string.ndatafnd);
                error_desc_image!!.setVisibility(View.GONE)

                layoutLoading!!.visibility = View.GONE
                val recyclerView: CustomRecyclerView? =
                    view?.findViewById(R.id.recycler_view_list)
                // If the fragment's view is already gone, it returns here; the error-screen
                // changes above have already been applied.
                if (recyclerView == null) return
                recyclerView.setVisibility(View.GONE)
            }
        }
        else if (response.body()?.responseCode == 404) {
            error_screen!!.setVisibility(View.VISIBLE)
            error_screen!!.setVisibility(View.VISIBLE)
            // This branch changes only images and texts, so error_image, error_text,
            // error_description and retry keep whatever visibility an earlier branch left.
            error_image!!.setImageResource(R.drawable.ic_404_icon)
            error_text!!.setText(R.string.PagenotFoundtxt)
            error_description!!.setText(R.string.pagentfound_desc)
            error_desc_image!!.setImageResource(R.drawable.page_not_found)

            layoutLoading!!.visibility = View.GONE
            val recyclerView: CustomRecyclerView? =
                view?.findViewById(R.id.recycler_view_list)
            if (recyclerView == null) return
            recyclerView.setVisibility(View.GONE)
        } else if (response.body()?.responseCode == 500) {
            error_screen!!.setVisibility(View.VISIBLE)
            error_screen!!.setVisibility(View.VISIBLE)
            // Same pattern as the 404 branch, with the server-error icon, texts and description
            // image.
            error_image!!.setImageResource(R.drawable.ic_500_icon)
            error_text!!.setText(R.string.Intservererrortxt)
            error_description!!.setText(R.string.internal_server_desc)
            error_desc_image!!.setImageResource(R.drawable.ic_server_error)

            layoutLoading!!.visibility = View.GONE
            val recyclerView: CustomRecyclerView? =
                view?.findViewById(R.id.recycler_view_list)
            if (recyclerView == null) return
            recyclerView.setVisibility(View.GONE)
        }

        else {
            // Same "no data" state as an empty 200 list, covering every code other than 200, 404
            // and 500.
            error_screen!!.setVisibility(View.VISIBLE)
            error_image!!.setVisibility(View.GONE)
            error_text!!.visibility = View.GONE
            error_description!!.visibility = View.GONE
            retry!!.visibility = View.GONE
            error_text1!!.setVisibility(View.VISIBLE)
            error_text1!!.setText(R.string.ndatafnd);
            error_desc_image!!.setVisibility(View.GONE)
            layoutLoading!!.visibility = View.GONE
            val recyclerView: CustomRecyclerView? =
                view?.findViewById(R.id.recycler_view_list)
            if (recyclerView == null) return
            recyclerView.setVisibility(View.GONE)
        }
    }

    /**
     * Only UnknownHostException switches to the error screen, with no-internet texts and image
     * plus a toast. SocketTimeoutException and ConnectException show only a toast. Any other
     * throwable just hides the loading layout.
     */
    override fun onError(throwable: Throwable) {
        layoutLoading!!.setVisibility(View.GONE)
        if (throwable is UnknownHostException) {
            val recyclerView: CustomRecyclerView? =
                view?.findViewById(R.id.recycler_view_list)
            // Safe-call here because the view may already be destroyed when the error arrives; the
            // error fields below use !! instead.
            recyclerView?.setVisibility(View.GONE)
            error_screen!!.setVisibility(View.VISIBLE)
            error_image!!.setVisibility(View.GONE)
            error_text!!.setText(R.string.noIntConnection)
            error_description!!.setText(R.string.noInternetConnection)
            error_desc_image!!.setImageResource(R.drawable.no_internet_connection)

            AppUtils.showToast(
                activity,
                null,
                "No Internet Connection"
            )
        } else if (throwable is SocketTimeoutException) {
            AppUtils.showToast(
                activity,
                null,
                "Server is not responding. Please try again"
            )
        } else if (throwable is ConnectException) {
            AppUtils.showToast(
                activity,
                null,
                "Failed to connect server "
            )
        }
    }

    /**
     * The retry listener uses this to hide the error screen before reloading.
     */
    public fun getErrorScreen(): RelativeLayout? {
        return error_screen
    }

    public fun getReferralCredType(): String {
        return REFERRAL_CREDTYPE
    }
}
