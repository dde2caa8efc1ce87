/*
 * Handles the remaining card actions, which the adapter wires by type: 0 for learn-more, 1 for the
 * edit-package link, 2 for the minus icon and 3 for the delete layout. Each action reads the bound
 * item and calls one AdapterCallBack method. A null item makes the tap do nothing, and only the
 * edit action checks for a logged-in user. The removal paths take the cart id from the item and
 * fall back to a lookup by item id in the adapter's cart database helper.
 */
package com.app.nebby_user.category

import android.view.View
import app.cart.AppUtils
import com.app.nebby_user.modal.User

class CardActionClickListener(private val type: Int, private val adapter: CategoryCardAdapter,
                              private val item: dataLst?) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                if (item != null) {
                    // Packages are labelled by their package name and other items by their
                    // category name.
                    if (item.pack) {
                        adapter.callBack.learMoreClick(item.info, item.pckgNm)
                    } else {
                        adapter.callBack.learMoreClick(item.info, item.ctgryNm)
                    }
                }
            }
            1 -> {
                if (User.getUser() ==null)
                    AppUtils.showToast(adapter.context,null,"Login or singup to proceed")
                else if(item!=null) {
                    var cartId = item.cartId
                    if (item.cartId == null) {
                        cartId = ""
                    }
                    // Unlike the package path in AddQuantityClickListener, this passes the item's
                    // own qnt rather than 0, with a missing cart id sent as an empty string.
                    adapter.callBack.editPackageClick(
                        item.id,
                        item.pckgNm,
                        item.pckgImgUrl,
                        item.catId,
                        item.packagePrice,
                        item.price,
                        cartId,
                        item.qnt
                    )
                }
            }
            2 -> {
                if (item != null) {
                    if (item.pack) {
                        if (item.cartId == null) {
                            // If dataBaseHelper is null the safe call yields null, and toString()
                            // then passes the text "null" as the cart id.
                            val cartId = adapter.dataBaseHelper?.getCartId(item.id)
                            adapter.callBack.removePackage(item.catId, item.qnt,
                                    item.id, item.pckgNm
                                    , cartId.toString()
                                    , item.pckgImgUrl)
                        } else
                            adapter.callBack.removePackage(item.catId, item.qnt,
                                    item.id, item.pckgNm, item.cartId, item.pckgImgUrl)

                    } else {
                        if (item.cartId == null) {
                            val cartId = adapter.dataBaseHelper?.getCartId(item.id)
                            adapter. callBack.removeCategory(cartId.toString(), item.id)
                        } else
                            adapter. callBack.removeCategory(item.cartId, item.id)
                    }
                }
            }
            // The delete layout always removes the item as a category, whether or not it is a
            // package.
            3 ->{
                if (item != null) {
                    if (item.cartId == null) {
                        val cartId = adapter.dataBaseHelper?.getCartId(item.id)
                        adapter. callBack.removeCategory(cartId.toString(), item.id)


                    } else {
                        adapter.callBack.removeCategory(item.cartId, item.id)

                    }



                }

            }
            else -> throw NullPointerException()
        }
    }
}
