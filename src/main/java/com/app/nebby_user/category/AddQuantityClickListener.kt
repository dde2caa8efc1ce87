/*
 * Handles taps on a category card's add button and plus icon, which the adapter wires as type 0
 * and type 1. Each tap reads the bound item and forwards it to the adapter's callback. Packages go
 * to editPackageClick with quantity 0 and a blank cart id, and other items go to addButtonClick.
 * Type 0 first requires a logged-in user, while type 1 works out the next quantity from the
 * adapter's cart database helper. A null item makes the tap do nothing.
 */
package com.app.nebby_user.category

import android.view.View
import app.cart.AppUtils
import com.app.nebby_user.modal.User

/**
 * position is the adapter position captured at bind time, header row included, and is passed
 * unchanged to addButtonClick.
 */
class AddQuantityClickListener(private val type: Int, private val position: Int, private val adapter: CategoryCardAdapter,
                               private val item: dataLst?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                if (User.getUser() ==null)
                    AppUtils.showToast(adapter.context,null,"Login or singup to proceed")
                else if(item!=null) {
                    if (item.pack) {
                        // A missing cart id is sent as an empty string, because editPackageClick
                        // takes a non-null String.
                        var cartId = item.cartId
                        if (item.cartId == null) {
                            cartId = ""
                        }
                        adapter.callBack.editPackageClick(item.id, item.pckgNm
                                , item.pckgImgUrl, item.catId, item.packagePrice,
                                item.price, cartId, 0)

                    } else {

                        adapter.callBack.addButtonClick(item.id, item.ctgryNm,
                                item.ctgryPrntNm, item.ctgryPrntId, item.pack, item.qnt, position)
                    }
                }
            }
            1 -> {
                if (item != null) {
                    if (item.pack) {
                        var cartId = item.cartId
                        if (item.cartId == null) {
                            cartId = ""
                        }
                        adapter.callBack.editPackageClick(item.id, item.pckgNm
                                , item.pckgImgUrl, item.catId, item.packagePrice,
                                item.price, cartId, 0)

                    } else {
                        val quantity: Int

                        // A stored quantity above zero means the item is already in the cart, so
                        // the next count is one more: a stored 2 sends 3. Otherwise the item's own
                        // qnt is sent. Both !! calls require dataBaseHelper to be set.
                        if (adapter.dataBaseHelper?.getCatQty(item.id)!! > 0) {
                            quantity = adapter.dataBaseHelper?.getCatQty(item.id)!! + 1

                        } else {
                            quantity = item.qnt
                        }


                        adapter.callBack.addButtonClick(item.id, item.ctgryNm,
                                item.ctgryPrntNm, item.ctgryPrntId, item.pack, quantity, position)
                    }
                }

            }
            else -> throw NullPointerException()
        }

    }


}
