/*
 * Follows the drawer's invite row from HomeActivity to InviteEarnActivity and on to a share
 * intent. The referral code is read from the stub's users table for the saved user and compared
 * with the code on screen. It is then expected inside the text of the plain-text ACTION_SEND
 * intent that the publish button starts.
 */
package com.app.nebby_user.drawer.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.home.HomeActivityTest;
import com.app.nebby_user.modal.User;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Map;

import stub.backend.BackendServer;
import testing.AppRunner;
import testing.Backend;

/** J27: the drawer's invite row opens invite-and-earn, which shares the user's referral code. */
@RunWith(AppRunner.class)
public class InviteEarnActivityTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void inviteSharesTheUsersReferralCode() throws Exception {
        HomeActivity home = HomeActivityTest.home(backend, "Bengaluru");
        home.navHeaderView.findViewById(R.id.navinvitLayout).performClick();
        Intent toInvite = backend.nextStartedActivity();

        // The screen is built from the very intent the drawer started, so it gets the same extras.
        InviteEarnActivity invite = Robolectric.buildActivity(InviteEarnActivity.class, toInvite).setup().get();
        backend.until(() -> invite.findViewById(R.id.tvReffrel) != null);
        // The users table is keyed by user id.
        Map<String, Object> stored = BackendServer.store().<Map<String, Map<String, Object>>>table("users").get(User.getUser().id);
        String code = (String) stored.get("rfrlCd");
        assertEquals(code, ((TextView) invite.findViewById(R.id.tvReffrel)).getText().toString());
        invite.findViewById(R.id.btnPublish).performClick();

        Intent share = backend.nextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the phrase containing the code is checked, not the whole message.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Use referral code " + code + " when you register"));
    }
}
