/*
 * Opens the history tab from the settings button and checks what it lists: Wi-Fi scans read as
 * Gson JSON from the userData preference, and speed tests saved through PrefsStore. mboundView2
 * and mboundView3 switch the list between the two kinds, and tapping a scan row opens that scan's
 * result list. The second test expects both kinds to be empty when nothing was saved.
 */
package com.fenromex.spycam;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.databinding.HistoryBinding;
import app.databinding.MainActivityBindingImpl;
import app.databinding.SpeedItemBinding;
import app.databinding.WifiHistoryItemBindingImpl;
import app.device.PrefsStore;

import com.fenromex.spycam.data.WifiData;
import com.fenromex.spycam.data.WifiHistoryData;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

public class HistoryTest extends AppTest {
    /**
     * Clears the first-run flag so launch opens the scan screen instead of the guide.
     */
    @Before
    public void notFirst() {
        prefs().edit().putBoolean("first", false).commit();
    }

    private static HistoryBinding openHistory(MainActivity main) {
        ((MainActivityBindingImpl) main.binding).settingsButton.performClick();
        shadowOf(getMainLooper()).idle();
        return binding(main);
    }

    @Test
    public void showsScansAndSpeedTestsNewestFirstAndOpensAScan() throws Exception {
        WifiHistoryData newer = new WifiHistoryData(Arrays.asList(new WifiData("127.0.0.9", "00:00:00:00:00:00", "cam", 2, 1)), 1700000000000L, "127.0.0.1");
        WifiHistoryData older = new WifiHistoryData(Collections.emptyList(), 1600000000000L, "127.0.0.254");
        // Written in the same Gson list form the screen reads, with the newer entry first.
        prefs().edit().putString("userData", new Gson().toJson(Arrays.asList(newer, older))).commit();
        // The SSID keeps its surrounding quotes, the form in which WifiInfo reports it.
        new PrefsStore(RuntimeEnvironment.getApplication()).saveSpeed(12.5f, 3.25f, "\"Home\"");

        MainActivity main = launch();
        HistoryBinding history = openHistory(main);
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        assertEquals(R.id.navigation_history, nav.getCurrentDestination().getId());
        // Index 3 is the selected tab for history, as 1 is for Bluetooth in BluetoothTest.
        assertEquals(Integer.valueOf(3), main.selectedIndex.getValue());
        assertEquals(2, history.historyList.getChildCount());
        WifiHistoryItemBindingImpl first = (WifiHistoryItemBindingImpl) history.historyList.getChildAt(0).getTag(R.id.dataBinding);
        assertEquals("127.0.0.1", first.addressText.getText().toString());
        // The pattern accepts either of two adjacent days because the time is rendered in the
        // machine's time zone.
        assertTrue(first.timeText.getText().toString().matches("Nov 1[45] 2023 at \\d\\d:\\d\\d"));
        screenshot(main, "history");

        // mboundView3 switches to speed tests. The single saved test shows its download and upload
        // values with the MB/s unit.
        history.mboundView3.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, history.historyList.getChildCount());
        SpeedItemBinding speed = (SpeedItemBinding) history.historyList.getChildAt(0).getTag(R.id.dataBinding);
        assertEquals("12.5 MB/s", speed.downText.getText().toString());
        assertEquals("3.25 MB/s", speed.upText.getText().toString());

        // Switches back to the scans, and a tap on the first scan's row then opens its result
        // list.
        history.mboundView2.performClick();
        shadowOf(getMainLooper()).idle();
        ((WifiHistoryItemBindingImpl) history.historyList.getChildAt(0).getTag(R.id.dataBinding)).itemLayout.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.navigation_scan_list, nav.getCurrentDestination().getId());
    }

    /**
     * With nothing saved, neither the scans list nor the speed list has rows.
     */
    @Test
    public void emptyHistoryShowsTwoEmptyTabs() {
        MainActivity main = launch();
        HistoryBinding history = openHistory(main);
        assertEquals(0, history.historyList.getChildCount());
        history.mboundView3.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, history.historyList.getChildCount());
    }
}
