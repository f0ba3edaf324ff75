/*
 * Opens settings from the scan screen's icon and checks each item by the intent it starts or the
 * call it makes. Email and share go through a chooser, while privacy and terms open their pages by
 * URL. Review launches a review flow and writes a log message, and back returns to the scan
 * screen.
 */
package com.fenromex.spycam;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.databinding.ScanViewBinding;
import app.databinding.SettingFragmentBindingImpl;

import com.google.android.play.core.review.ReviewManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Settings, opened from the scan screen's settings button. */
public class SettingsTest extends AppTest {
    /**
     * Takes the next started activity, which must be a chooser, and returns the intent it wraps.
     * getNextStartedActivity removes what it returns, so each click is checked against its own
     * intent, in order.
     */
    private static Intent chosen(MainActivity main) {
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void eachItemDoesItsJob() {
        prefs().edit().putBoolean("first", false).commit();
        MainActivity main = launch();
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        ((ScanViewBinding) binding(main)).iconView.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.navigation_setting, nav.getCurrentDestination().getId());
        SettingFragmentBindingImpl settings = binding(main);

        settings.emailItem.performClick();
        Intent email = chosen(main);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
        assertEquals("support@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        settings.shareItem.performClick();
        Intent share = chosen(main);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.fenromex.spycam"));

        settings.privacyItem.performClick();
        assertEquals("https://policies.example/privacy-policy", shadowOf(main).getNextStartedActivity().getDataString());
        settings.termsItem.performClick();
        assertEquals("https://policies.example/terms-of-use", shadowOf(main).getNextStartedActivity().getDataString());

        // The count is a static shared across tests, so it is compared against the value read
        // here.
        int flows = ReviewManager.launchedFlows;
        settings.reviewItem.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(flows + 1, ReviewManager.launchedFlows);
        // The review item must also write this exact message under the "TAG" log tag.
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> "1111111".equals(log.msg)));

        settings.backButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.navigation_scan, nav.getCurrentDestination().getId());
    }
}
