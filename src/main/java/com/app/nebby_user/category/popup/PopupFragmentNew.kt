/*
 * Shows one form field, passed in as JSON under the "popupData" argument, either as a titled group
 * of radio buttons or as a one-row list, depending on the field's tag. onViewCreated parses the
 * field, builds the matching widgets, and then listens to the radio group. When a button is
 * checked, the fragment stores the chosen option text in radioVl and the field's viewLblDscrptn in
 * radioKey. Both stay null until the first selection and are public vars that other code can read.
 */
package com.app.nebby_user.category.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.CategorySpinnerAdapter
import com.app.nebby_user.customView.CustomTextView
import com.app.nebby_user.modal.categoryFlds
import com.google.gson.Gson
import com.oceana.bm.R

class PopupFragmentNew : Fragment() {
    /**
     * Text of the checked radio option; null until a button is checked.
     */
    var radioVl: String? = null
    /**
     * Tag value that selects the list layout; it is compared, ignoring case, with the parsed
     * field's tag.
     */
    private val DROPDOWN_TAG = "8"
    /**
     * Tag value that selects the radio-button layout.
     */
    private val RADIO_TAG = "6"
    /**
     * Set to the parsed field's viewLblDscrptn at the same moment radioVl is set.
     */
    var radioKey: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_popup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val gson = Gson()
        val bundle = arguments
        // Everything below depends on this object, so the arguments must carry the field's JSON
        // under the "popupData" key.
        val popupObj = gson.fromJson(bundle?.getString("popupData"), categoryFlds::class.java)

        if (popupObj.tag.equals(RADIO_TAG, ignoreCase = true)) {

            requireView().findViewById<CustomTextView>(R.id.rbtTitle).visibility = View.VISIBLE
            requireView().findViewById<CustomTextView>(R.id.rbtTitle).text = popupObj.label
            // Adds one RadioButton per option, in list order, each spanning the group's full
            // width.
            for (i in popupObj.options.indices) {
                val radioButton = RadioButton(activity)
                radioButton.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                radioButton.setText(popupObj.options[i])
                // Using the loop index as the view id makes the checked id equal the option's
                // position; for example, the third option gets id 2.
                radioButton.id = i
                radioButton.setBackgroundResource(R.drawable.border_btm_white)
                requireView().findViewById<RadioGroup>(R.id.radioGrp)
                    .addView(radioButton)
            }
        } else if (popupObj.tag.equals(DROPDOWN_TAG, ignoreCase = true)) {

            // The adapter takes a list, so the single field is wrapped in a one-element list; the
            // adapter gets the whole field, not its separate options.
            val list = ArrayList<categoryFlds?>()
            list.add(popupObj)


            val recyclerView =
                requireView().findViewById<RecyclerView>(R.id.recycler_view_list)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            val adapter = CategorySpinnerAdapter(activity)
            requireView().findViewById<RecyclerView>(R.id.recycler_view_list).adapter = adapter
            adapter.categories = list
            adapter.notifyDataSetChanged()
        }

        // Registered for both tags, but buttons are only added in the radio branch, so with the
        // list layout the group has nothing to check.
        requireView().findViewById<RadioGroup>(R.id.radioGrp)
            .setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                    // The radio button that is now checked
                    val checkedRadioButton: RadioButton =
                        requireView().findViewById<RadioGroup>(R.id.radioGrp).findViewById(group.checkedRadioButtonId)

                    // Reads the label of the checked button, which is the option string set when
                    // the buttons were built.
                    radioVl = checkedRadioButton.text as String
                    radioKey = popupObj.viewLblDscrptn
                    radioKey
                }
            })

    }
}
