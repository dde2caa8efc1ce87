/*
 * Routes the three CategoryScreen buttons by the index given at construction: 0 opens the exit
 * popup, 1 opens the summary, and 2 proceeds to checkout. Preview and submit act only when the
 * app-wide cart id is non-empty. They log analytics events tagged buy or bid according to
 * screen.buyNow, then start the next activity with buyNow passed on. In buy-now mode, submit also
 * enforces the minimum cart value stored by CategoryScreen.
 */
package com.app.nebby_user.category

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import app.cart.AppUtils
import com.app.nebby_user.BmApplication
import com.app.nebby_user.category.bidnow.TechnicianActivity
import com.app.nebby_user.category.buynow.BuyNowDetailsActivity

class CategoryScreenClickHandler : View.OnClickListener {
    /**
     * Set by CategoryScreen: 0 for back, 1 for preview, 2 for submit.
     */
    private var index = -1
    private var screen: CategoryScreen? = null

    constructor(index: Int, screen: CategoryScreen?) {
        this.index = index
        this.screen = screen
    }

    override fun onClick(view: View?) {
        when (index) {
            // Opens the same popup that CategoryScreen.onBackPressed shows.
            0 -> {
                val cd = CustomCatExitPopup(
                    screen,
                    BmApplication.getInstance()
                        .categoryParentId,
                    screen!!.buyNow
                )
                cd.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                cd.setCancelable(false)
                cd.setCanceledOnTouchOutside(false)
                cd.show()
            }
            // With a null or empty cart id the click does nothing at all.
            1 -> if (BmApplication.getInstance()!!.cartId != null && BmApplication.getInstance()
                    .cartId!!.isNotEmpty()
            ) {
                // The match is case-sensitive, so only the exact "true" logs as buy; anything else
                // logs as bid.
                if (screen!!.buyNow.equals("true")){
                    BmApplication.getInstance()
                        ?.logSummaryEvent(BmApplication.getInstance()?.categoryParentName, "buy")
                    BmApplication.getInstance()
                        ?.logAllEvent("smary", "_buy")
                }else{
                    BmApplication.getInstance()
                        ?.logSummaryEvent(BmApplication.getInstance()?.categoryParentName, "bid")
                    BmApplication.getInstance()
                        ?.logAllEvent("smary", "_bid")
                }
                BmApplication.getInstance()!!.logTotalSummary()
                BmApplication.getInstance()!!
                    .logSummary(BmApplication.getInstance()!!.categoryParentName)
                // Opens the summary as a non-repair order, passing buyNow on unchanged.
                screen!!.startActivity(
                    Intent(
                        screen, NewSummary2::class.java
                    ).putExtra(
                        "isRepair", false
                    ).putExtra("buyNow", screen!!.buyNow)
                )
            }
            2 -> if (BmApplication.getInstance()!!.cartId != null && BmApplication.getInstance()
                    .cartId!!.isNotEmpty()
            ) {
                BmApplication.getInstance()!!.logTotalProceed();
                BmApplication.getInstance()
                    ?.logProceed(
                        BmApplication.getInstance()?.categoryParentName
                    )
                if (screen!!.buyNow.equals("true")) {
                    BmApplication.getInstance()
                        ?.logAllEvent("proceed", "_buy")
                    BmApplication.getInstance()
                        ?.logProceedEvent(BmApplication.getInstance()?.categoryParentName, "buy")
                    // Buy-now checkout needs a positive total; at 0 or null nothing happens after
                    // logging. For example, a total of 300.0 with minCart "500" shows "Minimum
                    // cart value is 500.0", while 600.0 opens BuyNowDetailsActivity.
                    if (screen!!.priceAmount != null && screen!!.priceAmount!! > 0) {
                        val minCart = BmApplication.getInstance()!!
                            .getSharedPreferences("prntPref", Context.MODE_PRIVATE)
                            .getString("minCart", "")!!.toDouble()
                        if (screen!!.priceAmount!! < minCart) {
                            AppUtils.showToast(
                                screen,
                                null,
                                "Minimum cart value is $minCart"
                            )
                        } else {
                            screen!!.startActivity(
                                Intent(
                                    screen, BuyNowDetailsActivity::class.java
                                )
                                    .putExtra("buyNow", screen!!.buyNow)
                            )
                        }
                    }
                } else {
                    BmApplication.getInstance()
                        ?.logProceedEvent(BmApplication.getInstance()?.categoryParentName, "bid")
                    BmApplication.getInstance()
                        ?.logAllEvent("proceed", "_bid")
                    // In bid mode the technician screen always opens with buyNow "false" and
                    // finish false, without a cart value check.
                    screen!!.startActivity(
                        Intent(
                            screen, TechnicianActivity::class.java
                        ).putExtra("finish", false)
                            .putExtra("buyNow", "false")
                    )
                }
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
