/*
 * Handles the clicks of the quantity and description screen. One listener class serves four
 * buttons, chosen by an integer action code, and every action casts its target to
 * QuantityDescriptionFragment. Actions 1 and 2 change the stored category quantity through the
 * fragment's Cart1Dao and then ask the fragment to redraw it. Action 3 builds a request from the
 * fragment's arguments and text field, blocks input, and hands the request to a new presenter
 * whose callbacks reach the fragment again.
 */
package com.app.nebby_user.category;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.cart.AppUtils;
import app.cart.Cart1Dao;

import com.app.nebby_user.customView.CustomEditText;
import com.app.nebby_user.modal.Launch;
import com.app.nebby_user.modal.User;
import com.oceana.bm.R;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 is back, 1 is plus, 2 is minus and 3 is submit; any other
     * value makes clicks do nothing.
     */
    public final int action;
    public final Object target;

    public ButtonClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Pops the top back stack entry of the fragment manager that holds the fragment, which
            // leaves the screen.
            case 0: {
                ((QuantityDescriptionFragment) this.target).getParentFragmentManager().popBackStack();
                return;
            }
            // Reads the current quantity for the fragment's category and writes it back one
            // higher, then updateUi reads it again to show it; a stored 2 becomes 3 and the label
            // shows 3.
            case 1: {
                QuantityDescriptionFragment fragment = (QuantityDescriptionFragment) this.target;
                Cart1Dao dataBaseHelper = fragment.dataBaseHelper;
                Integer catQty = null;
                if (dataBaseHelper != null) {
                    catQty = dataBaseHelper.getCatQty(fragment.ctgryId);
                }
                String count = "" + catQty;
                if (fragment.dataBaseHelper != null) {
                    fragment.dataBaseHelper.updateQtyByCartId(catQty + 1, fragment.ctgryId);
                }
                fragment.updateUi(fragment.dataBaseHelper);
                return;
            }
            // Does the same read, write and redraw as action 1 but one lower, so a stored 2
            // becomes 1.
            case 2: {
                QuantityDescriptionFragment fragment = (QuantityDescriptionFragment) this.target;
                Cart1Dao dataBaseHelper = fragment.dataBaseHelper;
                Integer catQty = null;
                if (dataBaseHelper != null) {
                    catQty = dataBaseHelper.getCatQty(fragment.ctgryId);
                }
                String count = "" + catQty;
                if (fragment.dataBaseHelper != null) {
                    fragment.dataBaseHelper.updateQtyByCartId(catQty - 1, fragment.ctgryId);
                }
                fragment.updateUi(fragment.dataBaseHelper);
                return;
            }
            case 3: {
                // The presenter gets the fragment as its view, so the server reply comes back to
                // addQuantityDescResponse or addQuantityDescError.
                QuantityDescriptionPresenter quantityDescriptionPresenter = new QuantityDescriptionPresenter((QuantityDescriptionFragment) this.target);
                QuantityDescRequest request;
                String token;
                // A logged-in user sends its own token; otherwise the token stored by Launch is
                // used. With neither, the click ends with a toast before any loading state is
                // shown.
                if (User.getUser() != null) {
                    Bundle arguments = ((QuantityDescriptionFragment) this.target).getArguments();
                    // String.valueOf turns a missing argument into the text "null" rather than a
                    // null reference.
                    String cartId = String.valueOf(arguments != null ? arguments.getString("cartId") : null);
                    arguments = ((QuantityDescriptionFragment) this.target).getArguments();
                    String categoryId = String.valueOf(arguments != null ? arguments.getString("ctgryId") : null);
                    String description = String.valueOf(((CustomEditText) ((QuantityDescriptionFragment) this.target).findCachedViewById(R.id.edtsvcdesc)).getText());
                    request = new QuantityDescRequest(cartId, categoryId, description);
                    RelativeLayout layoutLoading = (RelativeLayout) ((QuantityDescriptionFragment) this.target).findCachedViewById(R.id.layoutLoading);
                    layoutLoading.setVisibility(View.VISIBLE);
                    ((QuantityDescriptionFragment) this.target).requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    User user = User.getUser();
                    token = user.token;
                } else {
                    if (Launch.loadLaunch() == null) {
                        AppUtils.showToast(((QuantityDescriptionFragment) this.target).requireContext(), null, "Token not found");
                        return;
                    }
                    Bundle arguments = ((QuantityDescriptionFragment) this.target).getArguments();
                    String cartId = String.valueOf(arguments != null ? arguments.getString("cartId") : null);
                    arguments = ((QuantityDescriptionFragment) this.target).getArguments();
                    String categoryId = String.valueOf(arguments != null ? arguments.getString("ctgryId") : null);
                    String description = String.valueOf(((CustomEditText) ((QuantityDescriptionFragment) this.target).findCachedViewById(R.id.edtsvcdesc)).getText());
                    request = new QuantityDescRequest(cartId, categoryId, description);
                    RelativeLayout layoutLoading = (RelativeLayout) ((QuantityDescriptionFragment) this.target).findCachedViewById(R.id.layoutLoading);
                    layoutLoading.setVisibility(View.VISIBLE);
                    ((QuantityDescriptionFragment) this.target).requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Launch launch = Launch.loadLaunch();
                    token = launch.getToken();
                }

                quantityDescriptionPresenter.addQuantityDesc(token, request);
                return;
            }
            default: {
            }
        }
    }
}
