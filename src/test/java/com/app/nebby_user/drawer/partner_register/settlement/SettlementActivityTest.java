/*
 * A newly made partner opens SettlementActivity. The test waits for the credits text to fill, then
 * expects exactly "₹ 50.0", which fixes both the amount served and the format: a rupee sign, a
 * space and one decimal place.
 */
package com.app.nebby_user.drawer.partner_register.settlement;

import static org.junit.Assert.assertEquals;

import com.app.nebby_user.modal.User;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import testing.AppRunner;
import testing.Backend;

/** J35: a newly verified partner opens the settlement screen and sees the welcome bid credits. */
@RunWith(AppRunner.class)
public class SettlementActivityTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aPartnerSeesTheBidCredits() throws Exception {
        User.saveUser(new Gson().fromJson(backend.partner("9876500010", "Ravi"), User.class));
        SettlementActivity settlement = Robolectric.buildActivity(SettlementActivity.class).setup().get();
        // The text is empty until the credits load, so the wait ends at the first non-empty text.
        backend.until(() -> settlement.creditsText.getText().length() > 0);
        assertEquals("₹ 50.0", settlement.creditsText.getText().toString());
    }
}
