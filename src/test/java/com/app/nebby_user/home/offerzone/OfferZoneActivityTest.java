/*
 * Follows the offer zone from Home's banner row through the offer list, one offer's terms dialog
 * and its category group, ending on a category page. Each screen is built from the intent the
 * previous screen started, with HomeActivityTest supplying the launch and the row lookup.
 */
package com.app.nebby_user.home.offerzone;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.category.BuyBidContentActivity;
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

/** J28: Home's offer-zone banner lists the offers; an offer's categories lead to a category page. */
@RunWith(AppRunner.class)
public class OfferZoneActivityTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void anOffersCategoryOpensItsPage() throws Exception {
        HomeActivity home = HomeActivityTest.home(backend, "Bengaluru");
        // Row 2 of the feed holds the offer banner, and img1 opens the offer zone.
        HomeActivityTest.row(backend, home, 2).findViewById(R.id.img1).performClick();
        Intent toOffers = backend.nextStartedActivity();
        assertEquals(OfferZoneActivity.class.getName(), toOffers.getComponent().getClassName());

        OfferZoneActivity offers = Robolectric.buildActivity(OfferZoneActivity.class, toOffers).setup().get();
        RecyclerView list = offers.findViewById(R.id.recycler_view_list);
        // The wait covers both the adapter and the first laid-out holder, because the holder is
        // used just below.
        backend.until(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(3, list.getAdapter().getItemCount());
        // The second of the 3 offers is tapped. Its image opens a terms dialog titled with the
        // offer code.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image).performClick();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertEquals("CLEAN20", ((TextView) terms.findViewById(R.id.title)).getText().toString());
        // btnPreview leads from the terms to the offer's category group.
        terms.findViewById(R.id.btnPreview).performClick();
        Intent toGroup = backend.nextStartedActivity();

        OfferGroupActivity group = Robolectric.buildActivity(OfferGroupActivity.class, toGroup).setup().get();
        backend.until(() -> group.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // The group lists a single category, Home Cleaning, which opens with id 101.
        assertEquals(1, group.recyclerView.getAdapter().getItemCount());
        group.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parentLayout).performClick();
        Intent page = backend.nextStartedActivity();
        assertEquals(BuyBidContentActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("101", page.getStringExtra("dataLst"));
        assertEquals("Home Cleaning", page.getStringExtra("ctgryName"));
    }
}
