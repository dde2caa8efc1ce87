/*
 * Shows a bottom sheet where the user picks a city, either from typed-ahead suggestions or from a
 * list, and saves the pick in the "mypref" SharedPreferences. onCreateView inflates the layout and
 * shows the stored city. onViewCreated wires both adapters and asks CityPresenter for the city
 * list. The list arrives in onCitiesLoaded and fills both adapters from one list. The
 * three-argument onCitySelected sends the chosen city to CityRepository with the launch user's
 * token. Each success path saves the name, latitude and longitude under the same keys, tells the
 * host listener and dismisses the sheet. Response callbacks check isAdded before touching the
 * activity.
 */
package app.citysearch

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.callback.CityCallback as ApiCityCallback
import app.cart.AppUtils
import app.partner.proof.CityPresenter
import com.app.nebby_user.BmApplication
import com.app.nebby_user.drawer.partner_register.partnet_detail.City
import com.app.nebby_user.drawer.partner_register.partnet_detail.CityList
import com.app.nebby_user.home.HomeCityModal
import com.app.nebby_user.modal.Launch
import com.app.nebby_user.modal.User
import com.oceana.bm.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.droidsonroids.gif.GifImageView
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

class CitySearchFragment : BottomSheetDialogFragment(), ApiCityCallback, CityListAdapter.CitySelectListener, CityCallback {


    /**
     * Set in onAttach from the host context and cleared in onDetach, so calls made after detach
     * reach no one.
     */
    var listener: OnCitySelectedListener?= null
    /**
     * Its names and cities lists must stay index-aligned, because the suggestion click looks up a
     * name's position in names and reads cities at that same index.
     */
    var cityAdapter : CityNameAdapter? = null
    var preferences   : SharedPreferences? = null
    internal var listAdapter: CityListAdapter? = null
    /**
     * Found in onCreateView and shown while a request runs; each response and error callback hides
     * it.
     */
    internal var progressBar: GifImageView? = null
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var searchView:AutoCompleteTextView  =  view.findViewById(com.razorpay.R.id.search_badge)

        // Starts with a null list; the names are filled later by onCitiesLoaded or
        // onCityNamesLoaded.
        cityAdapter = CityNameAdapter(activity, android.R.layout.simple_dropdown_item_1line,null)

        // Suggestions appear only after two characters are typed.
        searchView.threshold =2
        searchView.setAdapter(cityAdapter)
        searchView.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // The picked name's place in names indexes cityAdapter.cities: onCitiesLoaded fills
                // both from one cityList, in the same order.
                val city: CityList? = cityAdapter?.cities?.get(cityAdapter!!.names.indexOf(parent.getItemAtPosition(position)))
                // Writes the same three keys that onCities writes; lat and lng go through
                // toString, so a null city stores the text "null".
                val editor =preferences?.edit()
                editor?.putString("CurrentCity", city?.ctyNm)
                editor?.putString("currentLat", city?.lat.toString())
                editor?.putString("currentLng", city?.lng.toString())
                editor?.commit()
                editor?.apply()
                BmApplication.getInstance().logCityChosen(city?.ctyNm)
                listener?.onCitySelected(city?.ctyNm)
                dismiss()
            }
        })

        // Passing this makes the fragment the adapter's selection listener.
        listAdapter = CityListAdapter(this)
        requireView().findViewById<RecyclerView>(R.id.recycler_view_list).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recycler_view_list).adapter = listAdapter
        // Stays visible until onCitiesLoaded or onCitiesError hides it.
        requireView().findViewById<GifImageView>(R.id.progress_bar).visibility = View.VISIBLE
        CityPresenter(this).loadCities()
    }



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement OnCitySelectedListener; any other context makes
        // attaching throw a RuntimeException.
        if (context is OnCitySelectedListener)
            listener = context
        else
            throw RuntimeException(context!!.toString() + " must implement ItemClickListener")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            if (arguments?.containsKey("flag")!!)
                arguments?.getString("flag").toString()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.citysearch, container, false)
        // Uses the application context, so the stored city is shared with any other reader of
        // "mypref".
        preferences = activity?.applicationContext?.getSharedPreferences("mypref", Context.MODE_PRIVATE)
        var city  = preferences?.getString("CurrentCity", null)

        var tv: TextView = rootView.findViewById(R.id.lbladdsrvc)
        progressBar =  rootView.findViewById(R.id.progress_bar);
        // Shows the last saved city, or an empty label when none was stored yet.
        tv.setText(city)
        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * A result counts only when responseCode is 200 and ctyNm is non-empty. In that case the phone
     * and landline values are copied onto the current launch user before saving. Otherwise a
     * server message is shown if there is one. A null body or a missing message falls through to
     * the generic toast.
     */
    override fun onCities(response: Response<HomeCityModal>) {
        if (!isAdded) return

        progressBar?.visibility = View.GONE

        response.body()?.let {
            if (it.responseCode==200 && it.ctyNm?.isNotEmpty() == true) {
             var cityName =  it.ctyNm!!
                Launch.getCurrentUser()?.skrPhn=it.skrPhn
                Launch.getCurrentUser()?.landLine=it.landLine

                val editor =preferences?.edit()
                editor?.putString("CurrentCity", it.ctyNm)
                editor?.putString("currentLat", it.lat.toString())
                editor?.putString("currentLng", it.lng.toString())
                editor?.commit()
                editor?.apply()
                listener?.onCitySelected(cityName)
                dismiss()
                return
            }
            if (it.message != null) {
                AppUtils.showToast(activity, null, it.message)
                return
            }
        }
        AppUtils.showToast(activity, null, "Failed to fetch services")
    }

    /**
     * Only the three listed network exceptions produce a toast anchored to parentLayout; any other
     * throwable just hides the progress bar.
     */
    override fun onCityError(throwable: Throwable) {
        if (!isAdded) return

        progressBar?.visibility = View.GONE

        when(throwable) {
            is UnknownHostException ->
                AppUtils.showToast(activity, view?.findViewById<RelativeLayout>(R.id.parentLayout), "No Internet Connection")
            is SocketTimeoutException ->
                AppUtils.showToast(activity, view?.findViewById<RelativeLayout>(R.id.parentLayout), "Server is not responding. Please try again")
            is ConnectException ->
                AppUtils.showToast(activity, view?.findViewById<RelativeLayout>(R.id.parentLayout), "Failed to connect server ")
        }
    }

    /**
     * Same mapping as onCityError plus SSL handshake failures, with no anchor view; the progress
     * bar is hidden even when the fragment is no longer added.
     */
    override fun onCitiesError(t: Throwable) {
        progressBar?.visibility = View.GONE

        if (!isAdded) return

        when (t) {
            is UnknownHostException -> AppUtils.showToast(
                activity,
                null,
                "No Internet Connection"
            )
            is SocketTimeoutException -> AppUtils.showToast(
                activity,
                null,
                "Server is not responding. Please try again"
            )
            is ConnectException -> AppUtils.showToast(
                activity,
                null,
                "Failed to connect server "
            )
            is SSLHandshakeException -> AppUtils.showToast(
                activity,
                null,
                "Failed to establish secure connection. Please try again"
            )
        }
    }

    companion object {
        /**
         * The lazy value returns FragmentFactory.fragment, so every read of instance yields the
         * same fragment object.
         */
        val instance : CitySearchFragment by lazy {
            FragmentFactory.fragment
        }
    }

    // Holds the single fragment handed out by the lazy companion instance
    object FragmentFactory {
        val fragment = CitySearchFragment()
    }

    /**
     * Receives the chosen city name; it is null only if the picked entry had no name.
     */
    interface OnCitySelectedListener {
        fun onCitySelected(city:String?)
    }

    /**
     * Replaces only the suggestion names and leaves cityAdapter.cities as it was; a null body or a
     * non-200 code changes nothing.
     */
    override fun onCityNamesLoaded(response: Response<City>) {
        if (!isAdded) return

        progressBar?.visibility = View.GONE

        response.body()?.let {
            if (it.responseCode==200 ) {
                val nms: MutableCollection<String> = arrayListOf()

                it.cityList.forEach { city ->
                    nms += city.ctyNm
                }
                cityAdapter?.names?.run {
                    clear()
                    addAll(nms)
                }
                cityAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Both adapters get the same cityList, and names are added in list order. For example, cities
     * [A, B] give names ["A", "B"], so picking "B" reads cities[1].
     */
    override fun onCitiesLoaded(response: Response<City>) {

        if (!isAdded) return

        progressBar?.visibility = View.GONE
        response.body()?.let {
            if (it.responseCode==200) {
                listAdapter?.cities = it.cityList
                listAdapter?.notifyDataSetChanged()

                cityAdapter?.cities = it.cityList
                cityAdapter?.names?.clear()
                it.cityList.forEach {city -> cityAdapter?.names?.add(city.ctyNm)  }
                cityAdapter?.notifyDataSetChanged()
            }
        }
    }


    /**
     * A null name is ignored. Otherwise the choice is logged, this fragment is attached to the
     * repository, and the request is sent with the launch user's token and the given coordinates.
     * When both users exist, no prompt is shown and the request goes out directly.
     */
    override fun onCitySelected(city: String?, lat: Double, lng: Double) {
        if (city == null) return
        progressBar?.visibility = View.VISIBLE
        val cr = CityRepository()

        BmApplication.getInstance().logCityChosen(city)
        cr.attachView(this)
        // When there is no launch user, the token check is always true, so the prompt is shown and no
        // request is made.
        if (User.getCurrentUser() == null || Launch.getCurrentUser() == null) {
            // Reached only when one of the two users is missing.
            if (Launch.getCurrentUser()?.token.isNullOrEmpty()) {
                progressBar?.visibility = View.GONE
                AppUtils.showToast(activity, null, "Please login or signup to view services")
                return
            }
        }
        cr.loadCities(Launch.getCurrentUser().token,city,lat,lng)
    }
}
