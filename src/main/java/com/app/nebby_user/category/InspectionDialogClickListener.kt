/*
 * Dismisses the given dialog on click; a null dialog makes clicks do nothing.
 */
package com.app.nebby_user.category

import android.app.Dialog
import android.view.View

class InspectionDialogClickListener(private val dialog: Dialog?) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog?.dismiss()
    }
}
