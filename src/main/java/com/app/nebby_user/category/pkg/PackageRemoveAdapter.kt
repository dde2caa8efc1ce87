/*
 * Shows package option rows, each with a remove button, labelled by one-based position and price.
 * A tap hands the row's pkgSnglId to the host along with catId, cartId and pkgId. Those three ids
 * come from the constructor, so every row passes the same values and rows differ only in
 * pkgSnglId. What removal actually does is up to the callback owner. The adapter keeps no state
 * beyond its constructor arguments.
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

class PackageRemoveAdapter(

        private val context: Context,
        private val popupList: List<pkgOptnLst>,
        private val callback: AdapterCallBack,
        private val catId:String,
        private val cartId:String,
        private val pkgId:String

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {



    /**
     *Interface Adapter Call Back
     */
    interface AdapterCallBack{

        /**
         * The row's own id comes first and the three adapter-wide ids follow. All four are
         * Strings, so mixing up their order would not be caught at compile time.
         */
        fun removePkgClick(pkgSnglId:String,catId: String, cartId: String, pkgId:String)
    }

    /**
     * Initializing View Holder
     */
    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView)

    /**
     * On Create View Holder
     */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.itemview_bottomsheet_popup_item
                ,parent,false)

        return  ViewHolder(view)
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

        val lst = popupList[position]
        val context = this.context
        val callback = this.callback

        val catId = this.catId
        val cartId = this.cartId
        val pkgId = this.pkgId

        val tvPopUpLbl:TextView = holder.itemView.findViewById(R.id.tvPopUpLbl)
        val tvPopUpValue:TextView = holder.itemView.findViewById(R.id.tvPopUpValue)
        val btRemove:Button =  holder.itemView.findViewById(R.id.btPopUpRemvoe)

        // The position shown is one-based, so index 0 appears as "Package 1".
        tvPopUpLbl.text = "Package " + (holder.adapterPosition + 1)

        // A space separates the currency string from the price, so 250 shows as "Price: ", the
        // symbol, a space, then "250".
        tvPopUpValue.text = "Price: ${context.resources.getString(R.string.rs)} ${lst.pkgSnglPrice}"


        btRemove.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
              // The listener captures the lst bound here, and rebinding replaces it, so the id
              // reported always matches the row on screen.
              callback.removePkgClick(lst.pkgSnglId,catId,cartId,pkgId)

            }

        })

    }

}
