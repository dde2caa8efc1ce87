/*
 * Follows a category from Home's "view all" list to its content page and then to buy now. The test
 * opens the all-categories screen from Home, waits for its four categories and taps the first. On
 * the category page it dismisses the dialog that appears, then checks the heading, offer and
 * review count. Finally it taps buy now and checks the extras passed to CategoryScreen.
 */
package com.app.nebby_user.category;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;


import com.app.nebby_user.FindSrvcCtgryActivity;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.home.HomeActivityTest;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import testing.AppRunner;
import testing.Backend;

/** J7: all categories (Home's "view all"), a category page with its content, offer and reviews, then buy now. */
@RunWith(AppRunner.class)
public class BuyBidContentActivityTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aCategoryFromAllCategoriesShowsItsPageAndBuyNowOpensItsServices() throws Exception {
        // HomeActivityTest.home gives a signed-in Home screen for Bengaluru. Row 1 of its list
        // holds the "view all" button.
        HomeActivity home = HomeActivityTest.home(backend, "Bengaluru");
        HomeActivityTest.row(backend, home, 1).findViewById(R.id.btnallSrvc).performClick();
        Intent toAll = backend.nextStartedActivity();
        assertEquals(FindSrvcCtgryActivity.class.getName(), toAll.getComponent().getClassName());

        FindSrvcCtgryActivity all = Robolectric.buildActivity(FindSrvcCtgryActivity.class, toAll).setup().get();
        // The category list loads asynchronously. Four items are expected from the stub's data.
        backend.until(() -> all.categoryAdapter.getItemCount() == 4);
        all.rcylSavedList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutMain).performClick();
        Intent toPage = backend.nextStartedActivity();

        BuyBidContentActivity page = Robolectric.buildActivity(BuyBidContentActivity.class, toPage).setup().get();
        // The page raises a dialog containing btUpdateApp. The test waits until it is showing with
        // that button, then clicks it before reading the page.
        backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btUpdateApp) != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.btUpdateApp).performClick();
        // "0 Reviews" appearing is the signal that the page's data has loaded.
        backend.until(() -> "0 Reviews".equals(text(page, R.id.lblreview)));
        assertEquals("Home Cleaning", text(page, R.id.tvHeading));
        assertEquals("Rs 100 off", text(page, R.id.txtbuydis));

        page.findViewById(R.id.rlBuyNow).performClick();
        Intent services = backend.nextStartedActivity();
        assertEquals(CategoryScreen.class.getName(), services.getComponent().getClassName());
        // Every extra passed to the services screen is a string, including buyNow "true" and
        // minCart "299.0".
        assertEquals("101", services.getStringExtra("catId"));
        assertEquals("true", services.getStringExtra("buyNow"));
        assertEquals("299.0", services.getStringExtra("minCart"));
    }

    /**
     * Reads the text of a TextView on the activity by id, used for the page's labels.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
