package com.app.nebby_user.util

import android.content.Context
import android.view.View
import app.cart.AppUtils

/**
 * Shows [message] as a long toast, the same way AppUtils.showToast does; [view] is passed along
 * unused, as there.
 */
fun Context.toast(view: View?, message: String?) {
    AppUtils.showToast(this, view, message)
}
