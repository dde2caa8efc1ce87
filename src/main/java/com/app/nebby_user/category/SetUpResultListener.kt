package com.app.nebby_user.category

import android.os.Bundle

import androidx.fragment.app.FragmentResultListener

/**
 * Accepts only results sent with the result listener request key and reads their number.
 */
class SetUpResultListener(private val categoryFragment: CategoryFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        CategoryFragment.defaultZero
        // Only "result-listener-request-key" is accepted; any other key throws
        // IllegalStateException with no message.
        if ("result-listener-request-key" != requestKey) {
            throw IllegalStateException(null as String?)
        }
        result.getString("key-number")
    }
}
