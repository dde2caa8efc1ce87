/*
 * On a click, packs the category list as JSON, together with the category and cart values, into a
 * bundle, closes the dialog, and swaps in a popup fragment carrying that bundle. Prices,
 * quantities and strings are fixed when the listener is built, while the list is serialized only
 * at click time.
 */
package com.app.nebby_user.category

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.app.nebby_user.category.modal.categoryFlds
import com.app.nebby_user.category.popup.PopUpFragment
import com.google.gson.Gson
import com.oceana.bm.R

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.gson.reflect.TypeToken

/**
 * Closes the repair dialog and opens the options popup with the category and cart data.
 */
class RepairDialogOptionClickListener(
    private val categoryFragment: CategoryFragment,
    private val categoryList: List<categoryFlds>?,
    private val ctgryImgUrl: String?,
    private val ctgryNm: String?,
    private val cartId: String?,
    private val ctgryId: String?,
    private val catPrice: Double,
    private val catQnt: Int,
    private val catType: String?,
    private val amount: Double,
    private val qnt: Int,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val bundle = Bundle()
        // The anonymous TypeToken subclass keeps the element type, so Gson writes each item with
        // its categoryFlds fields; a null list becomes the JSON text null.
        val type = object : TypeToken<List<categoryFlds>>() {}.type
        val gson = Gson()
        val json = gson.toJson(categoryList, type)
        bundle.putString("popup", json)
        bundle.putString("ctgryImgUrl", ctgryImgUrl)
        bundle.putString("ctgryNm", ctgryNm)
        bundle.putString("cartId", cartId)
        bundle.putString("ctgryId", ctgryId)
        bundle.putDouble("price", catPrice)
        bundle.putInt("quantity", catQnt)
        bundle.putString("type", catType)
        bundle.putDouble("totalPrice", amount)
        bundle.putInt("totalQnty", qnt)
        val popUpFragment: Fragment = PopUpFragment()
        popUpFragment.setArguments(bundle)
        dialog.dismiss()
        // Uses the manager that holds the category fragment, so the popup replaces whatever
        // currently fills parentLayout in that host.
        val fm: FragmentManager = categoryFragment.getParentFragmentManager()
        val ft: FragmentTransaction = fm.beginTransaction()
        ft.replace(R.id.parentLayout, popUpFragment, "fragmnetId")
        // Adding to the back stack lets Back restore the earlier fragment; commit throws if the
        // host has already saved its state.
        ft.addToBackStack("Tag1")
        ft.commit()
    }
}
