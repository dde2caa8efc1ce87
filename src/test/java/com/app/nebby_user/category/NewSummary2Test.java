/*
 * Walks from the cart screen to the summary and on to buy now. The test adds one Classic Bathroom
 * Cleaning on CategoryScreen, waits for the total and opens the summary. It then raises the
 * quantity to two and checks the price, the quantity label and the server cart. Proceeding should
 * open BuyNowDetailsActivity with buyNow "true".
 */
package com.app.nebby_user.category;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.category.buynow.BuyNowDetailsActivity;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J9: from the cart screen's preview, the summary lists the lines; a quantity change reprices; proceed goes to buy now. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class NewSummary2Test {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void summaryChangesAQuantityAndProceedsToBuyNow() throws Exception {
        CategoryScreen cart = CategoryScreenTest.open(backend, "101", "true");
        CategoryScreenTest.card(cart, backend, "Classic Bathroom Cleaning").findViewById(R.id.btnAdd).performClick();
        // Preview is only clicked once the cart total has appeared.
        backend.until(() -> ((TextView) cart.findViewById(R.id.txtfinalAmnt)).getText().length() > 0);
        cart.findViewById(R.id.btnPreview).performClick();

        NewSummary2 summary = Robolectric.buildActivity(NewSummary2.class, backend.nextStartedActivity()).setup().get();
        // The summary's lines load asynchronously, and the plus button appears with them.
        backend.until(() -> summary.findViewById(R.id.qtyPlus) != null);
        assertEquals("Classic Bathroom Cleaning", ((TextView) summary.findViewById(R.id.ctgryItem)).getText().toString());
        assertEquals("₹ 399.0", summary.bidPrice.getText().toString());

        summary.findViewById(R.id.qtyPlus).performClick();
        // One more unit doubles the line to 2 × 399 = 798.0.
        backend.until(() -> summary.bidPrice.getText().toString().equals("₹ 798.0"));
        assertEquals("2", ((TextView) summary.findViewById(R.id.ctgryqty)).getText().toString());
        Map<String, Map<String, Object>> carts = BackendServer.store().table("carts");
        // The quantity change is also written to the server cart, as qnt 2 on item 10111.
        assertEquals(2, ((Map<?, ?>) ((Map<?, ?>) carts.get(BmApplication.getInstance().getCartId()).get("items")).get("10111")).get("qnt"));

        summary.btnSubmit.performClick();
        Intent next = backend.nextStartedActivity();
        assertEquals(BuyNowDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The buy-now flag passes on as the string "true".
        assertEquals("true", next.getStringExtra("buyNow"));
    }
}
