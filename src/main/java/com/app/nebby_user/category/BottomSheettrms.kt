/*
 * Shows a bottom sheet that fills a web view with HTML terms and text views with a description,
 * credit message and promo code, all read from its arguments bundle. The sheet should come from
 * newInstance so the bundle is set before the view is created. Tapping the copy text puts the
 * promo code currently shown on the clipboard and confirms with a toast.
 */
package com.app.nebby_user.category

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView

import app.cart.AppUtils

import com.oceana.bm.R

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheettrms : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.bottomsheettrms, container, false)
        // Throws if no arguments were set, so the sheet cannot be shown without a bundle.
        val args = arguments!!
        val termsWebView = v.findViewById<WebView>(R.id.webViewTermsConditions)
        val copyTxt = v.findViewById<TextView>(R.id.copyTxt)
        val creditMessage = v.findViewById<TextView>(R.id.creditMessage)
        val description = v.findViewById<TextView>(R.id.description)
        val promo = v.findViewById<TextView>(R.id.PromoCode)

        // Each key is optional: a missing key leaves that view with whatever the layout gives it.
        if (args.getString("TermsConditions") != null) {
            val termsData = args.getString("TermsConditions")
            if (termsData != null) {
                // The terms string is loaded as UTF-8 HTML markup, not fetched as a URL.
                termsWebView.loadDataWithBaseURL(null, termsData, "text/html", "utf-8", null)
            }
        }
        // The key is spelled dscrption, so a sender using any other spelling leaves the
        // description unset.
        if (args.getString("dscrption") != null) {
            description.text = args.getString("dscrption")
        }

        if (args.getString("creditMessage") != null) {
            creditMessage.text = args.getString("creditMessage")
        }
        if (args.getString("promoCode") != null) {
            promo.text = args.getString("promoCode")
        }

        // Copies the promo code to the clipboard
        copyTxt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Reads the promo view's text when tapped, so it copies what the sheet displays,
                // including a layout default when no promoCode was passed.
                val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Label", promo.text.toString())
                clipboard.setPrimaryClip(clip)
                // The toast appears only while the fragment is attached, because requireContext
                // throws otherwise.
                if (isAdded) {
                    AppUtils.showToast(requireContext(), null, "Copied")
                }
            }

        })
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val defaultZero = 0

        /**
         * A sheet that reads its texts from [args].
         */
        @JvmStatic
        fun newInstance(args: Bundle): BottomSheettrms {
            val sheet = BottomSheettrms()
            sheet.arguments = args
            return sheet
        }
    }
}
