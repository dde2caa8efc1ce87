/*
 * Opens Home's help tab and checks the help page loaded in its WebView, the helpline number shown,
 * and the dial intent its call icon starts. It then follows the drawer's terms link and builds
 * WebActivity from that intent to check its title and page.
 */
package app.help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.nebby_user.WebActivity;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.home.HomeActivityTest;
import com.oceana.bm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import testing.AppRunner;
import testing.Backend;

/** J29: the help tab (help page and the helpline numbers) and the drawer's legal pages in WebActivity. */
@RunWith(AppRunner.class)
public class HelpFragmentTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void theHelpTabShowsTheHelpPageAndDialsTheHelpline() throws Exception {
        HomeActivity home = HomeActivityTest.home(backend, "Bengaluru");
        home.tablayoutWishlist.performClick();
        // The help fragment replaces the container's content asynchronously, so the test waits
        // until it is there.
        backend.until(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HelpFragment);
        HelpFragment help = (HelpFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("https://www.service.example/help", shadowOf((WebView) help.requireView().findViewById(R.id.webView1)).getLastLoadedUrl());
        assertEquals("+91-8000000000", ((TextView) help.requireView().findViewById(R.id.tvMobNo1)).getText().toString());
        help.requireView().findViewById(R.id.ivCall1).performClick();
        Intent dial = backend.nextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; nothing places the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+91-8000000000", dial.getDataString());

        home.navHeaderView.findViewById(R.id.txtTerms).performClick();
        Intent toTerms = backend.nextStartedActivity();
        // The started intent is not launched by Robolectric, so WebActivity is built from it here.
        WebActivity terms = Robolectric.buildActivity(WebActivity.class, toTerms).setup().get();
        assertEquals("Terms & Conditions", terms.headerTitle.getText().toString());
        assertEquals("https://www.service.example/terms", shadowOf(terms.webView).getLastLoadedUrl());
    }
}
