/*
 * Shows a category's price and heading from the fragment arguments, and hides the host
 * CategoryScreen's toolbar while its view exists. The back icon pops the back stack. The done
 * button either forwards the category arguments to QuantityDescriptionFragment or pops back,
 * depending on the type argument. The activity must be a CategoryScreen with a non-null toolbar,
 * or the casts fail.
 */
package com.app.nebby_user.category

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.app.nebby_user.customView.CustomButton
import com.app.nebby_user.customView.CustomTextView
import com.oceana.bm.R

class RepairDialogFragment: Fragment(R.layout.activity_inspection_ctgry)  {

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as CategoryScreen).toolbar!!.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as CategoryScreen).toolbar!!.visibility = View.GONE
        // A missing price key yields 0.0, shown as the rs string followed by "0.0"; null arguments
        // append "null".
        requireView().findViewById<CustomTextView>(R.id.txtprice).text =
            resources.getString(R.string.rs) + arguments?.getDouble("price")
        requireView().findViewById<CustomTextView>(R.id.tvHeading).text= arguments?.getString("ctgryNm")

        requireView().findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            this.parentFragmentManager.popBackStack()
        }
        requireView().findViewById<CustomButton>(R.id.btndone).setOnClickListener {
            // Any other type, including a missing one, just pops back.
            if(arguments?.getString("type")=="both" || arguments?.getString("type")=="desc") {
                val fragment =
                    QuantityDescriptionFragment()
                var bundle= Bundle()
                bundle.putString("ctgryImgUrl",arguments?.getString("ctgryImgUrl"))
                bundle.putString("type",arguments?.getString("type"))
                bundle.putString("ctgryId",arguments?.getString("ctgryId"))
                bundle.putString("cartId",arguments?.getString("cartId"))
                bundle.putString("ctgryNm",arguments?.getString("ctgryNm"))
                fragment.arguments=bundle
                val manager: FragmentManager = this.parentFragmentManager
                manager.beginTransaction().apply {
                    // Replacing parentLayout with a back-stack entry lets back return to this
                    // fragment, restoring its view.
                    replace(
                        R.id.parentLayout,
                        fragment,
                        "fragmnetQuan"
                    )
                    addToBackStack("TagQuan")
                    commit()
                }
            } else {

                this.parentFragmentManager.popBackStack()
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
