/*
 * Checks the amount typed into the wallet's credit field and, if it is valid, starts a
 * "BidCredits" order for the current user. Empty input or amounts under 200 get a toast and stop
 * there. Otherwise the click builds the request, shows the fragment's loading layout, logs one
 * event to three analytics services, passes the request to an AddCreditPresenter and disables the
 * add-credits button.
 */
package com.app.nebby_user.tabs.wallet

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Toast
import com.app.nebby_user.BmApplication
import com.app.nebby_user.modal.SrvcOrderRequest
import com.app.nebby_user.modal.User
import com.oceana.bm.R
import kotlin.jvm.internal.Ref
import com.flurry.android.FlurryAgent

class AddCashClickListener(private val fragment: WalletFragment,
                           private  val edtAmnt : Ref.ObjectRef<EditText>,
                           private  val btAddCredits : Ref.ObjectRef<Button>)  : View.OnClickListener{
    override fun onClick(v: View?) {
        if (edtAmnt.element.text.toString().isEmpty()) {
            Toast.makeText(fragment.activity, "Please add credits", Toast.LENGTH_SHORT).show()
            return
        } else if (edtAmnt.element.text.toString().trim()
                .equals("0", ignoreCase = true) || (edtAmnt.element?.text.toString().trim().toIntOrNull() ?: 0) < 200) {
            Toast.makeText(
                    fragment.activity,
                "Amount cannot be less than \u20b9 200",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        val request = SrvcOrderRequest()
        request.userId = User.getCurrentUser().id
        request.orderType = "BidCredits"
        request.fare = edtAmnt.element.text.toString().trim().toDouble()
        val layoutLoading = fragment.view?.findViewById<RelativeLayout>(R.id.layoutLoading)
        layoutLoading?.visibility = View.VISIBLE
        val presenter = AddCreditPresenter(fragment)
        val bundle = Bundle()
        bundle.putString("type", "Services")
        bundle.putInt("version", 70)
        BmApplication.getInstance().eventTracker.logEvent("walletAddBidCredit")
        BmApplication.getInstance().firebaseAnalytics
            .logEvent("walletAddBidCredit", bundle)
        FlurryAgent.logEvent("walletAddBidCredit", true)
        presenter.createOrder(User.getCurrentUser().token, request)
        // Disabling the button after the order is sent stops repeated taps from creating more
        // orders.
        btAddCredits.element.setEnabled(false)
    }

}
