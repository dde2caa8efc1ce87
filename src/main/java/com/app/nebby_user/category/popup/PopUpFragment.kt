/*
 * Shows a single-choice option sheet for one category, sends the picked option to the server, and
 * on success records the cart row locally and closes itself. Launch arguments fill the heading and
 * the header image, and the first entry of the JSON "popup" argument supplies the radio buttons.
 * Checking a button stores the value and the label description in fields that the Done handler
 * reads later. Done builds a PopUpRequest and hands it to a PopupFragmentPresenter, with this
 * fragment as its PopupView. Replies are handled in popUpAddResponse and popUpAddError, and both
 * hide the loading overlay first.
 */
package com.app.nebby_user.category.popup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cart.AppUtils
import app.cart.Cart1Dao
import com.app.nebby_user.category.modal.categoryFlds
import com.app.nebby_user.category.popup.requestModal.PopUpRequest
import com.app.nebby_user.category.popup.requestModal.PopupOptions
import com.app.nebby_user.category.popup.responseModal.PopUpResponse
import com.app.nebby_user.customView.CustomTextView
import com.app.nebby_user.modal.Launch
import com.app.nebby_user.modal.User
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.oceana.bm.R
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class PopUpFragment : Fragment(), PopupView {

    /**
     * Read from the "cartId" and "ctgryId" arguments; both must be non-null when Done is pressed,
     * because the request is built with !! on them.
     */
    var cartId: String? = null
    var catId: String? = null
    var catName: String? = null
    /**
     * Not used in any calculation; it is only passed on unchanged in the success broadcast.
     */
    var totalPrice: Double? = null
    /**
     * Set in onAttach only when the host Context implements PopUpFragmentCallback, and cleared in
     * onDetach.
     */
    var callBack : PopUpFragmentCallback? = null

    /**
     * Written by the radio-group listener and read by the Done handler.
     */
    var radioVl: String? = null
    /**
     * Id of the first popup entry, set in onViewCreated and sent as the option's id.
     */
    var popUpId: String? = null
    var radioKey: String? = null
    var popuplist: MutableList<PopupOptions>? = null

    /**
     * Looked up in onCreateView so that onViewCreated can attach the click listener.
     */
    var btnDone: Button? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_category_popup, container, false)
        // Starts a fresh list each time the view is created. Each press of Done refills it with
        // the current option.
        popuplist = ArrayList()
        // Reading arguments here sets the fields before onViewCreated uses them. totalPrice is
        // null only when there are no arguments at all; with arguments but no "totalPrice" key,
        // getDouble gives 0.0.
        cartId = arguments?.getString("cartId")
        catId = arguments?.getString("ctgryId")
        arguments?.getDouble("price")
        catName = arguments?.getString("ctgryNm")
        arguments?.getInt("quantity")
        arguments?.getString("type")
        totalPrice = arguments?.getDouble("totalPrice")
        arguments?.getInt("totalQnty")
        btnDone = view.findViewById(R.id.btnNext)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tvHeading = requireView().findViewById<CustomTextView>(R.id.tvHeading)
        tvHeading.text = catName

        btnDone?.setOnClickListener{
            // Blocks only when both key and value are empty. A value with no label description
            // passes on, adds no option, and sends the request with an empty list.
            if (radioKey.isNullOrEmpty() && radioVl.isNullOrEmpty()) {
                AppUtils.showToast(requireContext(),null,"Please select an option")
            }
            else {
                // Clearing first means a repeated tap, for example after a 400 reply, never sends
                // the same option twice.
                popuplist?.clear()
                // The option is added only when both key and value are non-null.
                if (radioKey != null && radioVl != null) {
                    val cartM = PopupOptions(popUpId!!, radioKey!!, radioVl!!)
                    popuplist?.add(cartM)
                }
                val request = PopUpRequest(cartId!!, catId!!, popuplist!!)
                // A new presenter is created on every tap.
                val presenter = PopupFragmentPresenter(this)
                // The token comes from the logged-in User first, then from the saved Launch data.
                // If neither has one, no request is sent and the overlay stays hidden.
                val user = User.getUser()
                if (user != null){
                    // The overlay is shown before the call and hidden again in popUpAddResponse or
                    // popUpAddError.
                    requireView().findViewById<RelativeLayout>(R.id.layoutLoading).visibility = View.VISIBLE
                    presenter.addPopup(user.token,request)
                }else{
                    val prefLaunch = Launch.loadLaunch()
                    if (prefLaunch != null && prefLaunch.token != null){
                        requireView().findViewById<RelativeLayout>(R.id.layoutLoading).visibility = View.VISIBLE
                        presenter.addPopup(prefLaunch.token!!,request)
                    }else{
                        AppUtils.showToast(activity,null,"Login / singup requried")
                    }
                }
            }
        }

        if(arguments?.getString("ctgryImgUrl") != null){
            Picasso.get()
                .load("https://assets.storage.example/" + arguments?.getString("ctgryImgUrl"))
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .placeholder(R.drawable.banner_placeholder)
                .into(view.findViewById<ImageView>(R.id.headerImage), object :
                    Callback {
                    override fun onSuccess() {

                    }

                    override fun onError(e: Exception) {
                        this@PopUpFragment.view?.findViewById<ImageView>(R.id.headerImage)?.setImageResource(
                            R.drawable.no_image_placeholder)
                    }
                })
        }else{
            requireView().findViewById<ImageView>(R.id.headerImage).setImageResource(
                R.drawable.no_image_placeholder)
        }

        // The TypeToken keeps the generic List<categoryFlds> type so Gson can build the list; only
        // its first entry is ever read.
        val typeP = object : TypeToken<List<categoryFlds>>() {}.type
        val popupObj: List<categoryFlds> = Gson().fromJson(arguments?.getString("popup"), typeP)

        popUpId = popupObj[0].id

        // Buttons are added here only when the first entry's tag equals "6", ignoring case.
        // Otherwise this code adds none, no check event can fill radioVl or radioKey, and Done
        // shows the toast.
        if (popupObj[0].tag.equals("6", ignoreCase = true)){

            requireView().findViewById<CustomTextView>(R.id.rbtTitle).visibility = View.VISIBLE
            requireView().findViewById<CustomTextView>(R.id.rbtTitle).text = popupObj[0].label ;

            val size = popupObj[0].options.size;
            for (i in 0..size - 1){
                val rdbtnList = RadioButton(activity)
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
                rdbtnList.layoutParams = lp
                rdbtnList.text = popupObj[0].options[i]
                // Each button's id is its option index, so three options get ids 0, 1 and 2; the
                // change listener finds the checked button by this id.
                rdbtnList.id = i
                rdbtnList.setBackgroundResource(R.drawable.border_btm_white)
                requireView().findViewById<RadioGroup>(R.id.radioGrp).addView(rdbtnList)
            }
        }
        requireView().findViewById<RadioGroup>(R.id.radioGrp).setOnCheckedChangeListener  { group, checkedId ->
            val radio: RadioButton =
                requireView().findViewById<RadioGroup>(R.id.radioGrp).findViewById(group.checkedRadioButtonId)

            // The button text becomes the value. An empty or null label description is stored as a
            // null key.
            radioVl = radio.text as String
            radioKey = if (popupObj[0].viewLblDscrptn.isNullOrEmpty()) null else {
                popupObj[0].viewLblDscrptn
            }
        }
    }

    override fun popUpAddResponse(response: Response<PopUpResponse>) {
        // If the view has already been destroyed, the reply is dropped without any message.
        val root = view ?: return
        root.findViewById<RelativeLayout>(R.id.layoutLoading).visibility = View.GONE
        // A missing body is treated the same as an unknown response code.
        if (response.body() != null){
            when (response.body()?.responseCode) {
                200 -> {
                    AppUtils.showToast(activity,null,response.body()?.message)
                    val cartDao = Cart1Dao(requireContext())
                    val catId = response.body()?.catId
                    val cartId = response.body()?.cartId
                    // catQnt is force-unwrapped, so a 200 reply must carry it.
                    val catQnty = response.body()?.catQnt!!
                    // Upsert keyed on catId: an existing row is updated, otherwise a new one is
                    // inserted, and both calls pass the same fixed trailing values.
                    if (cartDao.existsCart1(response.body()?.catId)){
                        cartDao.updateCart1(catId,cartId,catQnty,response.body()?.type,0.0,0.0)
                    }else{
                        cartDao.insertCart1(catId,cartId,catQnty,response.body()?.type,0.0,0.0)
                    }
                    // Listeners for "poUpReceiver" get the price from the launch arguments and the
                    // quantity from the server.
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(
                        Intent("poUpReceiver")
                            .putExtra("totalPrice",totalPrice)
                            .putExtra("totalQty",response.body()?.qnt))

                    // The host is notified before the fragment is removed from the back stack.
                    callBack?.popUpCallback()
                    parentFragmentManager.popBackStack()
                }
                // These codes show the server message. The overlay is already hidden.
                400 -> {
                    AppUtils.showToast(activity,null,response.body()?.message)
                }
                404 -> {
                    AppUtils.showToast(activity,null,response.body()?.message)
                }
                500 -> {
                    AppUtils.showToast(activity,null,response.body()?.message)
                }
                else -> {
                    AppUtils.showToast(activity,null,"Failed to Add Data")
                }
            }
        }else{
            AppUtils.showToast(activity,null,"Failed to Add Data")
        }
    }

    override fun popUpAddError(t: Throwable) {
        // As in popUpAddResponse, a destroyed view means the error is ignored.
        val root = view ?: return
        root.findViewById<RelativeLayout>(R.id.layoutLoading).visibility = View.GONE
        // These three failures show their own message. Any other error shows a general one.
        when(t){
            is UnknownHostException -> {
                AppUtils.showToast(activity,null,"No Internet Connection")
            }
            is SocketTimeoutException -> {
                AppUtils.showToast(activity,null,"Server is not responding. Please try again")
            }
            is ConnectException -> {
                AppUtils.showToast(activity,null,"Failed to connect server ")
            }
            else -> {
                AppUtils.showToast(activity,null,"Failed to Add Data")
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts that do not implement the interface leave callBack null, and the success path then
        // skips the notification.
        if (context is PopUpFragmentCallback) callBack = context
    }

    override fun onDetach() {
        super.onDetach()
        callBack = null
    }

    // call backs to interact with fragment
    interface PopUpFragmentCallback{
        /**
         * Called once for each successful add, just before the fragment pops itself.
         */
        fun popUpCallback()
    }
}
