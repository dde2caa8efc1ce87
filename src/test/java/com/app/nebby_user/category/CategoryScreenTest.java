/*
 * Tests adding services on CategoryScreen and provides shared helpers for the other category
 * tests. open signs up a user in Bengaluru and builds the screen for a category. card polls the
 * window's view tree, through find, until a named service card is on screen. The tests check that
 * the server cart and the local Cart1Dao agree after adding. They also check that a choice popup
 * stores its answer and that a rebound card clears the previous saving.
 */
package com.app.nebby_user.category;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.modal.User;
import com.google.gson.Gson;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Map;

import app.cart.Cart1Dao;
import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J8: the user adds a service on a sub-category tab; the server's cart and the local one agree. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class CategoryScreenTest {

    /**
     * The rule provides the stub backend used for sign-up, polling and started intents.
     */
    @Rule
    public final Backend backend = new Backend();

    /** The card of this service on any loaded tab, once its list has loaded. */
    static View card(Activity screen, Backend backend, String name) throws InterruptedException {
        // A one-element array holds the result because the lambda passed to until cannot assign a
        // local variable.
        View[] found = new View[1];
        backend.until(() -> (found[0] = find(screen.getWindow().getDecorView(), name)) != null);
        return found[0];
    }

    /**
     * Depth-first search from the given view. Inside a RecyclerView with id rcylstCtgry, only
     * child rows whose tvCatName text equals the name are matched. Other view groups are searched
     * recursively. Only rows currently laid out as children can be found.
     */
    private static View find(View view, String name) {
        if (view instanceof RecyclerView && view.getId() == R.id.rcylstCtgry) {
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) {
                TextView title = ((RecyclerView) view).getChildAt(i).findViewById(R.id.tvCatName);
                // contentEquals compares against the TextView's CharSequence without needing a
                // String.
                if (title != null && name.contentEquals(title.getText())) return ((RecyclerView) view).getChildAt(i);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), name);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** A signed-up user in Bengaluru opens a category's cart screen (as BuyBidContentActivity does). */
    static CategoryScreen open(Backend backend, String catId, String buyNow) throws Exception {
        // A fresh user is signed up and saved as current before the screen is built, so cart calls
        // carry its token.
        User.saveUser(new Gson().fromJson(backend.signUp("9876543210", "Asha"), User.class));
        // The city is set before the activity starts, as the screen is opened for a Bengaluru
        // user.
        BmApplication.getInstance().setCity("Bengaluru");
        // Both extras are passed as strings, for example catId "101" and buyNow "true".
        return Robolectric.buildActivity(CategoryScreen.class,
                new Intent().putExtra("catId", catId).putExtra("buyNow", buyNow)).setup().get();
    }

    @Test
    public void addingAServiceFillsBothCarts() throws Exception {
        CategoryScreen screen = open(backend, "101", "true");

        card(screen, backend, "Classic Bathroom Cleaning").findViewById(R.id.btnAdd).performClick();
        TextView total = screen.findViewById(R.id.txtfinalAmnt);
        // The total updates asynchronously. 399.0 is the price of one Classic Bathroom Cleaning.
        backend.until(() -> total.getText().toString().endsWith("399.0"));

        assertEquals(" ( 1 ) ", ((TextView) screen.findViewById(R.id.amntQty)).getText().toString());
        // The card is looked up again so the quantity is read from the row as it is bound now.
        assertEquals("1", ((TextView) card(screen, backend, "Classic Bathroom Cleaning").findViewById(R.id.tvQuantity)).getText().toString());
        Map<String, Map<String, Object>> carts = BackendServer.store().table("carts");
        Map<String, Object> cart = carts.get(BmApplication.getInstance().getCartId());
        // The server cart holds item 10111 with qnt 1, matching the local count below.
        assertEquals(1, ((Map<?, ?>) ((Map<?, ?>) cart.get("items")).get("10111")).get("qnt"));
        assertEquals(1, new Cart1Dao(screen).getCatQty("10111"));
    }

    @Test
    public void aServiceWithChoicesAsksForThemInItsPopup() throws Exception {
        CategoryScreen screen = open(backend, "101", "true");

        card(screen, backend, "Classic Bathroom Cleaning");
        ((androidx.viewpager2.widget.ViewPager2) screen.findViewById(R.id.vpCategories)).setCurrentItem(1, false);   // the "Kitchen" tab
        card(screen, backend, "Kitchen Deep Cleaning").findViewById(R.id.btnAdd).performClick();
        // The popup is ready once its radio group has three options.
        backend.until(() -> screen.findViewById(R.id.radioGrp) != null && ((RadioGroup) screen.findViewById(R.id.radioGrp)).getChildCount() == 3);
        ((RadioGroup) screen.findViewById(R.id.radioGrp)).check(1);   // "Medium"
        screen.findViewById(R.id.btnNext).performClick();

        Map<String, Map<String, Object>> carts = BackendServer.store().table("carts");
        Map<?, ?> item = (Map<?, ?>) ((Map<?, ?>) carts.get(BmApplication.getInstance().getCartId()).get("items")).get("10121");
        // The popup answer is stored asynchronously, so the test waits for one popups entry on
        // item 10121.
        backend.until(() -> ((java.util.List<?>) item.get("popups")).size() == 1);
        // The stored field is compared through its map's string form, as id f1, label "Kitchen
        // size" and value "Medium".
        assertEquals("[{id=f1, lable=Kitchen size, value=Medium}]", String.valueOf(((Map<?, ?>) ((java.util.List<?>) item.get("popups")).get(0)).get("categoryFlds")));
        assertEquals(1, item.get("qnt"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aReusedCardDropsTheLastServicesSaving() throws Exception {
        CategoryScreen screen = open(backend, "101", "true");
        // The card's parent is the service list, whose adapter is used to bind a holder directly.
        RecyclerView list = (RecyclerView) card(screen, backend, "Classic Bathroom Cleaning").getParent();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A new holder bound first to position 1 and then to position 2 reproduces a recycled
        // card.
        RecyclerView.ViewHolder card = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(card, 1);   // Classic Bathroom Cleaning saves 449 (row 0 is the header)
        adapter.bindViewHolder(card, 2);   // Deep Bathroom Cleaning has no saving
        assertEquals("Deep Bathroom Cleaning", ((TextView) card.itemView.findViewById(R.id.tvCatName)).getText().toString());
        // After rebinding to a service with no saving, the saving text must be empty, not the
        // previous 449.
        assertEquals("", ((TextView) card.itemView.findViewById(R.id.tvSavingPrice)).getText().toString());
    }
}
