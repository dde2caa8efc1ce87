package com.app.nebby_user.category

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.app.nebby_user.category.modal.categoryFlds
import com.app.nebby_user.category.popup.PopUpFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.oceana.bm.R

/**
 * Inspection step of CategoryFragment for a repair category whose fields still have to be chosen:
 * once shown it puts the options popup (PopUpFragment) in its place, with the same data
 * RepairDialogOptionClickListener passes. It reads the "categroyFld", "ctgryImgUrl", "ctgryNm",
 * "cartId", "ctgryId", "ctgryPrice", "catQnt", "type", "totalPrice" and "qnt" arguments.
 */
class InspectionFragment : Fragment() {

    override fun onResume() {
        super.onResume()
        val args = requireArguments()
        val bundle = Bundle()
        val type = object : TypeToken<List<categoryFlds>>() {}.type
        bundle.putString("popup", Gson().toJson(args.getSerializable("categroyFld"), type))
        bundle.putString("ctgryImgUrl", args.getString("ctgryImgUrl"))
        bundle.putString("ctgryNm", args.getString("ctgryNm"))
        bundle.putString("cartId", args.getString("cartId"))
        bundle.putString("ctgryId", args.getString("ctgryId"))
        bundle.putDouble("price", args.getDouble("ctgryPrice"))
        bundle.putInt("quantity", args.getInt("catQnt"))
        bundle.putString("type", args.getString("type"))
        bundle.putDouble("totalPrice", args.getDouble("totalPrice"))
        bundle.putInt("totalQnty", args.getInt("qnt"))
        val popUp: Fragment = PopUpFragment()
        popUp.arguments = bundle
        parentFragmentManager.beginTransaction()
            .replace(R.id.parentLayout, popUp, "fragmnetId")
            .commit()
    }
}
