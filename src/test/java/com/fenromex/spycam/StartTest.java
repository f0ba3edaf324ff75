/*
 * Follows a cold start: the start activity shows its image, after about a second opens
 * MainActivity and finishes, and MainActivity then lands on the guide while the address and the
 * three subscription prices load. The printed lines at the end only help a reader check the run by
 * hand.
 */
package com.fenromex.spycam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.device.BillingManager;

import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;

import kotlin.jvm.internal.Reflection;

public class StartTest extends AppTest {
    @Test
    public void startShowsTheImageThenOpensMainAtTheGuideAndLoadsAddressAndPrices() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ImageView image = start.findViewById(R.id.top);
        assertTrue(image.isShown());
        assertEquals(null, shadowOf(start).getNextStartedActivity());

        idleFor(1000);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        // Built from the captured intent, so MainActivity receives exactly what the start activity
        // sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        idleUntil(() -> prefs().contains("urlData") && prefs().contains("datacom.fenromex.spycam.week"), 10000);

        assertEquals(R.id.navigation_guide, nav.getCurrentDestination().getId());
        assertTrue(prefs().getString("urlData", "").contains(server.baseUrl() + "file"));
        // Fetches the BillingManager instance from Koin's global context, with no qualifier and no
        // parameters.
        BillingManager billing = (BillingManager) GlobalContext.INSTANCE.get()
                .get(Reflection.getOrCreateKotlinClass(BillingManager.class), null, null);
        assertFalse(billing.ready);
        // The catalogue's 4990000 micros show as USD4: the currency code, then 4990000 / 1000000 =
        // 4 whole units, cut rather than rounded; 9990000 and 19990000 give 9 and 19 the same way.
        assertEquals("USD4", billing.weeklyPrice);
        assertEquals("USD9", billing.monthlyPrice);
        assertEquals("USD19", billing.quarterlyPrice);
        System.out.println("Screen written to " + screenshot(main, "guide"));
        printTexts(main.getWindow().getDecorView());
        System.out.println("urlData: " + prefs().getString("urlData", ""));
        System.out.println("billing ready: " + billing.ready + ", prices: " + billing.weeklyPrice + " "
                + billing.monthlyPrice + " " + billing.quarterlyPrice);
    }
}
