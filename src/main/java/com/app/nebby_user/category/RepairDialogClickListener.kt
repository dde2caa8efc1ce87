/*
 * Dismisses the dialog passed in whenever the attached view is clicked.
 */
package com.app.nebby_user.category

import android.app.Dialog
import android.view.View

class RepairDialogClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
