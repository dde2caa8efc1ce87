/*
 * Lists the packages of an OrderSummary. Tapping a row's View button passes the shared image URL
 * and that package's pkgLstSngl list to the host. It reuses the package item layout and the button
 * id bteditPkg, and sets the button text to "View" on every bind. Rows show a one-based label and
 * a price. The adapter keeps no state beyond its constructor arguments.
 */
package com.app.nebby_user.category.pkg

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.nebby_user.modal.OrderSummary
import com.oceana.bm.R

class ViewPackageSelectedBottomsheetAdapter
    (
        private val context: Context,
        private val pkgImgurl:String,
        private val popupList: List<OrderSummary.pkgLst>,
        private val callback: AdapterCallBack) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {



    /**
     *Interface Adapter Call Back
     */
    interface AdapterCallBack {

        /**
         * Always gets a non-null pkgLstSngl list, because rows whose list is null never call this.
         */
        fun viewPackage(pkgImgurl:String, pkgLstSngl: List<OrderSummary.pkgLstSngl>)

    }

    /**
     * Initializing View Holder
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * On Create View Holder
     */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.itemview_bottomsheet_package_item
                , parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return popupList.size
    }

    /**
     *  Binding data to the Adapter
     */


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        holder as ViewHolder

        val lst =  popupList[position]
        val context = this.context
        val pkgImgurl  = this.pkgImgurl
        val callback = this.callback

        val tvPopUpLbl: TextView = holder.itemView.findViewById(R.id.tvPopUpLbl)
        val tvPopUpValue: TextView = holder.itemView.findViewById(R.id.tvPopUpValue)


        // This is the same button id the popup adapter uses for its edit action, given a different
        // label here.
        val btViewPackage: Button = holder.itemView.findViewById(R.id.bteditPkg)
        // The text is set on every bind so each row, new or recycled, shows "View" whatever text
        // the shared layout defines.
        btViewPackage.text = "View"
        tvPopUpLbl.text = "Package "+(holder.adapterPosition + 1)
        // The currency string and price are joined with no space, so 250 shows as "Price: ", the
        // symbol, then "250".
        tvPopUpValue.text = "Price: " + context.resources.getString(R.string.rs) + lst.pkgSnglPrice



        btViewPackage.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
              // When pkgLstSngl is null, let skips the call and the tap does nothing.
              lst.pkgLstSngl?.let { callback.viewPackage(pkgImgurl, it) }
            }
        })



    }


}
