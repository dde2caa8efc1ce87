/*
 * Inserts rows straight into CartDao's cart table and checks that its totals keep items flagged as
 * repair apart from the rest.
 */
package app.cart;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import testing.AppRunner;

/** The local SQLite cart's totals, as the summary screens read them. */
@RunWith(AppRunner.class)
public class CartDaoTest {

    /**
     * Writes through dao.db directly rather than CartDao's own methods; repairflag is stored as
     * the text "true" or "false".
     */
    private static void addItem(CartDao dao, String id, double price, String repairFlag) {
        ContentValues row = new ContentValues();
        row.put("id", id);
        row.put("price", price);
        row.put("repairflag", repairFlag);
        dao.db.insert("cart", null, row);
    }

    @Test
    public void totalsSplitRepairItemsFromTheRest() {
        CartDao dao = new CartDao(RuntimeEnvironment.getApplication());
        assertEquals(0, dao.getNonRepairTotal(), 0);
        addItem(dao, "a", 250, "false");
        addItem(dao, "b", 100.5, "false");
        addItem(dao, "c", 400, "true");

        // 250 + 100.5 = 350.5 from the two "false" rows. The 400 "true" row comes back from
        // getRepairedPrice, and all three rows are listed.
        assertEquals(350.5, dao.getNonRepairTotal(), 0.001);
        assertEquals(400, dao.getRepairedPrice());
        assertEquals(3, dao.getAllCartItems().size());
    }
}
