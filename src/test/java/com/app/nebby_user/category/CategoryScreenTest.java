package com.app.nebby_user.category;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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

    @Rule
    public final Backend backend = new Backend();

    /** The card of this service on the shown tab, once the list has loaded. */
    static View card(Activity screen, Backend backend, String name) throws InterruptedException {
        View[] found = new View[1];
        backend.until(() -> {
            RecyclerView list = screen.findViewById(R.id.rcylstCtgry);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.tvCatName);
                if (title != null && name.contentEquals(title.getText())) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A signed-up user in Bengaluru opens a category's cart screen (as BuyBidContentActivity does). */
    static CategoryScreen open(Backend backend, String catId, String buyNow) throws Exception {
        User.saveUser(new Gson().fromJson(backend.signUp("9876543210", "Asha"), User.class));
        BmApplication.getInstance().setCity("Bengaluru");
        return Robolectric.buildActivity(CategoryScreen.class,
                new Intent().putExtra("catId", catId).putExtra("buyNow", buyNow)).setup().get();
    }

    @Test
    public void addingAServiceFillsBothCarts() throws Exception {
        CategoryScreen screen = open(backend, "101", "true");

        card(screen, backend, "Classic Bathroom Cleaning").findViewById(R.id.btnAdd).performClick();
        TextView total = screen.findViewById(R.id.txtfinalAmnt);
        backend.until(() -> total.getText().toString().endsWith("399.0"));

        assertEquals(" ( 1 ) ", ((TextView) screen.findViewById(R.id.amntQty)).getText().toString());
        assertEquals("1", ((TextView) card(screen, backend, "Classic Bathroom Cleaning").findViewById(R.id.tvQuantity)).getText().toString());
        Map<String, Map<String, Object>> carts = BackendServer.store().table("carts");
        Map<String, Object> cart = carts.get(BmApplication.getInstance().getCartId());
        assertEquals(1, ((Map<?, ?>) ((Map<?, ?>) cart.get("items")).get("10111")).get("qnt"));
        assertEquals(1, new Cart1Dao(screen).getCatQty("10111"));
    }
}
