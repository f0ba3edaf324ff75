package com.fenromex.spycam;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.databinding.MainActivityBindingImpl;
import app.databinding.ScanViewBinding;

import com.fenromex.spycam.data.WifiData;
import com.fenromex.spycam.data.WifiHistoryData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.List;

/** The Wi-Fi scan, on a connection at 127.0.0.2/24 whose gateway is 127.0.0.1, so it stays on this machine. */
public class ScanTest extends AppTest {
    @Before
    public void connectWifi() throws Exception {
        prefs().edit().putBoolean("first", false).commit();
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.2"));
        shadowOf(info).setSSID("\"Home\"");
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007f;
        dhcp.netmask = 0x00ffffff;
        shadowOf(wifi).setDhcpInfo(dhcp);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast is sticky, so a connectivity receiver registered later still receives it
        // at once.
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static ScanViewBinding scanScreen(MainActivity main) {
        return binding(main);
    }

    @Test
    public void scanFindsTheHostsSavesTheHistoryAndOpensTheList() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = launch();
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        assertEquals(R.id.navigation_scan, nav.getCurrentDestination().getId());
        ScanViewBinding screen = scanScreen(main);
        // The status text shows the SSID with its quotes removed.
        assertEquals("\"Home\"".replace("\"", ""), screen.statusText.getText().toString());

        screen.actionButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(screen.subtitleText.getText().toString().startsWith("Scanned"));
        // Runs the looper until the finished scan has written its history, for up to 120000 ms.
        idleUntil(() -> prefs().contains("userData"), 120000);
        screenshot(main, "scan-done");

        List<WifiHistoryData> history = new Gson().fromJson(prefs().getString("userData", ""),
                new TypeToken<List<WifiHistoryData>>() { }.getType());
        assertEquals(1, history.size());
        List<WifiData> hosts = history.get(0).getList();
        assertEquals(254, hosts.size());
        for (WifiData host : hosts) {
            int expected = "127.0.0.1".equals(host.getIpAddress()) ? 0 : "127.0.0.2".equals(host.getIpAddress()) ? -1 : 2;
            if (expected >= 0) {
                assertEquals(host.getIpAddress(), Integer.valueOf(expected), host.getDeviceType());
            }
        }
        // The finished scan leaves the app on its result list without any further click.
        assertEquals(R.id.navigation_scan_list, nav.getCurrentDestination().getId());
    }

    @Test
    public void refusedPermissionShowsTheDialogAndScansNothing() {
        MainActivity main = launch();
        ScanViewBinding screen = scanScreen(main);
        // Location is not granted in this test, so the scan button requests fine location before
        // anything else.
        screen.actionButton.performClick();
        shadowOf(getMainLooper()).idle();
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);

        // Answers with the request code the activity used and a denial, as the system would after
        // a refusal.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(getMainLooper()).idle();

        Fragment scan = current(main);
        // The dialog is looked up by its tag in the scan fragment's child manager. The empty
        // subtitle and the absent userData show that no scan ran.
        assertNotNull(scan.getChildFragmentManager().findFragmentByTag("PermissionDialogFragment"));
        assertTrue(screen.subtitleText.getText().toString().isEmpty());
        assertNull(prefs().getString("userData", null));
    }

    /**
     * Counts the receivers currently registered on the application for the given action.
     */
    private static int receivers(String action) {
        return shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(action)).size();
    }

    @Test
    public void aTabLeftReleasesItsReceiversAndRegistersThemAgainOnReturn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = launch();
        MainActivityBindingImpl tabs = (MainActivityBindingImpl) main.binding;
        // The scan tab holds one Wi-Fi state receiver. Leaving it for Bluetooth drops that
        // receiver and registers one ACTION_FOUND receiver, and each later switch undoes the
        // previous tab's registration.
        assertEquals(1, receivers(WifiManager.WIFI_STATE_CHANGED_ACTION));
        tabs.bottomButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, receivers(WifiManager.WIFI_STATE_CHANGED_ACTION));
        assertEquals(1, receivers(BluetoothDevice.ACTION_FOUND));
        tabs.navButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, receivers(BluetoothDevice.ACTION_FOUND));
        assertEquals(1, receivers(WifiManager.WIFI_STATE_CHANGED_ACTION));
        tabs.settingsButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, receivers(WifiManager.WIFI_STATE_CHANGED_ACTION));
        tabs.topButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, receivers(WifiManager.WIFI_STATE_CHANGED_ACTION));
    }
}
