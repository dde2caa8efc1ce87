/*
 * Shows each popUpQuan entry as a row with its value, its quantity in parentheses and a remove
 * button. A tap on remove passes that entry's popUpId to the AdapterCallBack and does not change
 * the list here. The list is used as given, and the row count follows its size.
 */
package com.app.nebby_user.category.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.nebby_user.category.modal.popUpQuan
import com.oceana.bm.R

class PopUpRemoveAdapter (
    context: Context,
    private val popupList: List<popUpQuan>,
    private val callback: AdapterCallBack,
): RecyclerView.Adapter<PopUpRemoveAdapter.ViewHolder>(){

    interface AdapterCallBack{
        fun removeClick(popUpId: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =  LayoutInflater.from(parent.context).inflate(R.layout.itemview_bottomsheet_popup_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itList: popUpQuan = popupList[position]
        val tvQnty: TextView = holder.itemView.findViewById(R.id.tvPopUpQnty)
        val tvVl: TextView = holder.itemView.findViewById(R.id.tvPopUpValue)
        val btnRemove: Button = holder.itemView.findViewById(R.id.btPopUpRemvoe)

        tvVl.text = itList.value
        // A quan of 2 shows as "( 2 ) ".
        tvQnty.text = "( " + itList.quan + " ) "

        // The listener is set again on every bind, so a recycled row reports the entry that is
        // bound to it now.
        btnRemove.setOnClickListener {
            callback.removeClick(itList.popUpId)
        }
    }

    override fun getItemCount(): Int {
        return popupList.size
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view){}
}
