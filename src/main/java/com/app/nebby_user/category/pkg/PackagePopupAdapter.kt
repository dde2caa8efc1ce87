/*
 * Lists package entries as rows showing a one-based "Package N" label and a price, and reports the
 * tapped row back to the host through AdapterCallBack. The host passes in the list, the image URL
 * and the callback when it creates the adapter, and the adapter only reads them. Each bind looks
 * up the row's views again with findViewById and sets a fresh click listener.
 */
package com.app.nebby_user.category.pkg

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oceana.bm.R

class PackagePopupAdapter(

        private val context: Context,
        private val popupList: List<pkgLst>,
        private val pkgImgurl:String,
        private val callback: AdapterCallBack
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {



    /**
     *Interface Adapter Call Back
     */
    interface AdapterCallBack {

        /**
         * Gets the adapter-wide image URL unchanged, plus the pkgSnglId of the row whose edit
         * button was tapped.
         */
        fun editPackage(pkgImgurl:String,pkgSnglId:String)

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

        // This cast holds because onCreateViewHolder always returns this ViewHolder type.
        holder as ViewHolder

        val lst =  popupList[position]
        val context = this.context
        val pkgImgurl = this.pkgImgurl
        val callback = this.callback

        val tvPopUpLbl: TextView = holder.itemView.findViewById(R.id.tvPopUpLbl)
        val tvPopUpValue: TextView = holder.itemView.findViewById(R.id.tvPopUpValue)




        val btEditPackage: Button = holder.itemView.findViewById(R.id.bteditPkg)

        // The label counts from one, so the first row reads "Package 1".
        tvPopUpLbl.text = "Package " + (holder.adapterPosition + 1)

        // The currency string is joined to the price with no space, so a price of 250 shows as
        // "Price: ", then the symbol, then "250".
        tvPopUpValue.text = "Price: ${context.resources.getString(R.string.rs)}${lst.pkgSnglPrice}"



        btEditPackage.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // The listener captures lst from this bind, and rebinding a recycled row replaces
                // it, so a tap reports the item now shown.
                callback.editPackage(pkgImgurl,lst.pkgSnglId)
            }
        })



    }


}
