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

import java.util.Map;

import app.cart.Cart1Dao;
import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J8: the user adds a service on a sub-category tab; the server's cart and the local one agree. */
@RunWith(AppRunner.class)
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

    @Test
    public void addingAServiceFillsBothCarts() throws Exception {
        User.saveUser(new Gson().fromJson(backend.signUp("9876543210", "Asha"), User.class));
        BmApplication.getInstance().setCity("Bengaluru");
        CategoryScreen screen = Robolectric.buildActivity(CategoryScreen.class,
                new Intent().putExtra("catId", "101").putExtra("buyNow", "true")).setup().get();

        card(screen, backend, "Classic Bathroom Cleaning").findViewById(R.id.btnAdd).performClick();
        TextView total = screen.findViewById(R.id.txtfinalAmnt);
        backend.until(() -> total.isShown() && total.getText().toString().endsWith("399.0"));

        Map<String, Map<String, Object>> carts = BackendServer.store().table("carts");
        Map<String, Object> cart = carts.values().iterator().next();
        assertEquals(cart.get("id"), BmApplication.getInstance().getCartId());
        assertEquals(1, new Cart1Dao(screen).getCatQty("10111"));
        assertEquals(" ( 1 ) ", ((TextView) screen.findViewById(R.id.amntQty)).getText().toString());
    }
}
