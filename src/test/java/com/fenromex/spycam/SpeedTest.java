/*
 * Exercises the speed screen in three ways: a full run that must end with one saved result shown
 * on the dashboard, a run against an unreachable server that must save nothing, and the two
 * progress callbacks fed one hand-built report. The end-to-end tests use the app's
 * SharedPreferences as their signal, waiting for the keys urlData and speed or asserting that they
 * are absent.
 */
package com.fenromex.spycam;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import app.billing.SpeedTestCallback;
import app.billing.UploadProgressCallback;
import app.databinding.FragmentSpeedBindingImpl;
import app.databinding.MainActivityBindingImpl;
import app.device.PrefsStore;

import com.fenromex.spycam.data.SpeedData;
import com.fenromex.spycam.fragment.SpeedFragment;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.model.SpeedTestMode;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.math.BigDecimal;
import java.util.List;

import kotlin.jvm.internal.Ref;

public class SpeedTest extends AppTest {
    @Before
    public void notFirst() {
        // Runs before each test; commit writes synchronously, so the flag is stored before
        // launch() starts the app.
        prefs().edit().putBoolean("first", false).commit();
    }

    /**
     * Clicks the main binding's navigation button and idles the main looper so the navigation
     * runs, then returns the current fragment's binding, typed by the caller's assignment.
     */
    private static FragmentSpeedBindingImpl openSpeed(MainActivity main) {
        ((MainActivityBindingImpl) main.binding).navButton.performClick();
        shadowOf(getMainLooper()).idle();
        return binding(main);
    }

    @Test
    public void downloadsThenUploadsShowsTheSpeedAndSavesOneResult() throws Exception {
        MainActivity main = launch();
        // The run needs the fetched address, so the test waits up to 10000 for urlData before
        // starting it.
        idleUntil(() -> prefs().contains("urlData"), 10000);
        FragmentSpeedBindingImpl speed = openSpeed(main);
        assertEquals(Integer.valueOf(2), main.selectedIndex.getValue());
        assertEquals("Start test", speed.actionButton.getText().toString());

        speed.actionButton.performClick();
        idleUntil(() -> prefs().contains("speed"), 30000);
        // The condition never holds, so nothing ends this wait early; it gives the work queued
        // after the save time to update the views.
        idleUntil(() -> false, 500);
        screenshot(main, "speed");

        List<SpeedData> saved = new PrefsStore(main).loadSpeeds();
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).getDown() > 0);
        assertTrue(saved.get(0).getUpload() > 0);
        assertTrue(speed.dashboard.getDashProgress() > 0);
        assertEquals(saved.get(0).getDown() + " MB/s", speed.activeSpeedLabel.getText().toString());
        assertEquals("Test again", speed.actionButton.getText().toString());
    }

    @Test
    public void withoutAnAddressTheErrorIsReportedAndNothingIsSaved() throws Exception {
        // Port 1 on the local host normally has nothing listening, so the address fetch fails and
        // urlData is never stored, as asserted below; the property is set before launch().
        System.setProperty("spycam.baseUrl", "http://127.0.0.1:1/");
        MainActivity main = launch();
        idleUntil(() -> false, 500);
        assertFalse(prefs().contains("urlData"));
        FragmentSpeedBindingImpl speed = openSpeed(main);
        speed.actionButton.performClick();
        // The failure shows up as a log under the tag TAG111.
        idleUntil(() -> ShadowLog.getLogsForTag("TAG111").size() > 0, 10000);
        assertFalse(ShadowLog.getLogsForTag("TAG111").isEmpty());
        assertFalse(prefs().contains("speed"));
    }

    @Test
    public void ratesUnderOneMebibyteCountTowardBothSpeeds() {
        SpeedFragment fragment = new SpeedFragment();
        long start = System.currentTimeMillis() - 100;
        // One BigDecimal rate is zero and the other is 1572864, which is 1.5 × 1048576; both
        // callbacks are expected to turn this report into 1.5.
        SpeedTestReport report = new SpeedTestReport(SpeedTestMode.DOWNLOAD, 10f, start, start, 0, 0,
                BigDecimal.ZERO, new BigDecimal(1572864), 1);
        Ref.DoubleRef down = new Ref.DoubleRef();
        // Each callback writes its result into the DoubleRef it was given, and the asserts below
        // read that element.
        new SpeedTestCallback(fragment, new Ref.LongRef(), down, start).onProgress(10f, report);
        Ref.DoubleRef up = new Ref.DoubleRef();
        new UploadProgressCallback(fragment, new Ref.LongRef(), up, start, new SpeedTestSocket()).onProgress(10f, report);
        assertEquals(1.5, down.element, 1e-9);
        assertEquals(1.5, up.element, 1e-9);
    }
}
