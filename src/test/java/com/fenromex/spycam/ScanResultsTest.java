/*
 * Opens a saved scan's result list and a device's detail, passing the history entry under the
 * "data" argument. Every test starts from the same two scans written by the setup method. Without
 * a purchase, the list stays blurred behind a subscribe button. With a monthly purchase recorded
 * before launch, the list shows both hosts and the detail pings the chosen host. The detail's
 * clicks then change that host's saved status in place.
 */
package com.fenromex.spycam;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ScanDetailBinding;
import app.databinding.ScanListFragmentBindingImpl;
import app.device.PrefsStore;

import com.android.billingclient.api.BillingClient;
import com.fenromex.spycam.data.WifiData;
import com.fenromex.spycam.data.WifiHistoryData;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The list of a saved scan and a device's detail, opened as the scan and the history open them. */
public class ScanResultsTest extends AppTest {
    @Before
    public void saveTwoScans() {
        prefs().edit().putBoolean("first", false).commit();
        PrefsStore store = new PrefsStore(RuntimeEnvironment.getApplication());
        List<WifiHistoryData> history = new ArrayList<>();
        history.add(new WifiHistoryData(Arrays.asList(new WifiData("127.0.0.1", "00:00:00:00:00:00", "gateway", 0, 0),
                new WifiData("127.0.0.9", "00:00:00:00:00:00", "cam", 2, 1)), 2000L, "127.0.0.1"));
        history.add(new WifiHistoryData(Arrays.asList(new WifiData("127.0.0.5", "00:00:00:00:00:00", "old", 2, 1)), 1000L, "127.0.0.1"));
        prefs().edit().putString("userData", new Gson().toJson(history)).commit();
        assertEquals(2, store.loadWifiHistory().size());
    }

    /**
     * Reloads the history and navigates straight to the list with the first entry as a
     * Serializable under "data". It then idles so the fragment exists before its binding is read.
     */
    private static NavController openNewest(MainActivity main) {
        WifiHistoryData newest = new PrefsStore(main).loadWifiHistory().get(0);
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        Bundle args = new Bundle();
        args.putSerializable("data", newest);
        nav.navigate(R.id.navigation_scan_list, args);
        shadowOf(getMainLooper()).idle();
        return nav;
    }

    @Test
    public void withoutSubscriptionTheListIsBlurred() throws Exception {
        MainActivity main = launch();
        NavController nav = openNewest(main);
        ScanListFragmentBindingImpl list = binding(main);
        assertEquals(View.GONE, list.recycler.getVisibility());
        assertNotNull(((ImageView) list.bgImage).getDrawable());
        assertTrue(list.scanSubscribe.isShown());
        screenshot(main, "scan-list-locked");
        list.scanSubscribe.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.navigation_sub, nav.getCurrentDestination().getId());
    }

    @Test
    public void subscribedListShowsDevicesAndTheDetailPingsAndMarksTheDevice() throws Exception {
        BillingClient.recordPurchase("com.fenromex.spycam.month");
        MainActivity main = launch();
        // The condition never holds, so this call only lets 300 ms pass before the list is opened.
        idleUntil(() -> false, 300);
        NavController nav = openNewest(main);
        ScanListFragmentBindingImpl list = binding(main);
        assertEquals(View.VISIBLE, list.recycler.getVisibility());
        // Of the two hosts in the newest scan, exactly one is counted here.
        assertEquals("Suspicious devices: 1", list.scanTitle.getText().toString());
        RecyclerView rows = list.recycler;
        assertEquals(2, rows.getChildCount());

        ((android.view.ViewGroup) rows.getChildAt(1)).getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.navigation_scan_detail, nav.getCurrentDestination().getId());
        ScanDetailBinding detail = binding(main);
        assertEquals("IP: 127.0.0.9", detail.ipText.getText().toString());
        // The ping result arrives later, so the looper runs until the status starts with "~", for
        // up to the 10000 ms given.
        idleUntil(() -> detail.statusText.getText().toString().startsWith("~"), 10000);
        assertTrue(detail.statusText.getText().toString().endsWith("ms"));
        screenshot(main, "scan-detail");

        // After the router layout and the device icon are clicked, the app is back on the list and
        // the cam host's saved status has gone from 1 to 0. The history still holds two entries,
        // so the change rewrote the existing scan instead of adding one.
        detail.routerLayout.performClick();
        shadowOf(getMainLooper()).idle();
        detail.deviceIcon.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.navigation_scan_list, nav.getCurrentDestination().getId());
        WifiHistoryData saved = new PrefsStore(main).loadWifiHistory().get(0);
        assertEquals(Integer.valueOf(0), saved.getList().get(1).getStatus());
        assertEquals(2, new PrefsStore(main).loadWifiHistory().size());
    }
}
