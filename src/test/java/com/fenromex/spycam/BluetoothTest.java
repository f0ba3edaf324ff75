/*
 * Drives the Bluetooth tab of a launched MainActivity under Robolectric and feeds it the way the
 * system would. LE results are preloaded into the shadow scanner, and classic discoveries arrive
 * as ACTION_FOUND broadcasts. Each test sets the shadow adapter on or off before launch and opens
 * the tab with the bottom button. The main looper is idled after every click so that navigation
 * and LiveData updates land before the asserts. The first test then follows the found count into
 * the device list, on to the subscription screen and back.
 */
package com.fenromex.spycam;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.databinding.BluetoothFragmentBinding;
import app.databinding.BluetoothItemBindingImpl;
import app.databinding.BluetoothListBinding;
import app.databinding.MainActivityBindingImpl;
import app.databinding.SubscriptionBinding;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

/** The Bluetooth tab, fed as the host would: found-device broadcasts and LE scan results. */
public class BluetoothTest extends AppTest {
    /**
     * Runs before each test. Clearing the first-run flag keeps launch from opening the guide, and
     * granting the three permissions lets a scan start without a permission request.
     */
    @Before
    public void grant() {
        prefs().edit().putBoolean("first", false).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static BluetoothAdapter adapter() {
        return ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /**
     * BluetoothClass has no public constructor, so the class int is written to a parcel, rewound
     * to position zero and read back through CREATOR. Without setDataPosition(0) the read would
     * start past the int just written.
     */
    private static BluetoothDevice device(String address, String name, int deviceClass) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(deviceClass);
        parcel.setDataPosition(0);
        shadowOf(device).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(parcel));
        return device;
    }

    /**
     * The RSSI extra is put as a short because the platform reads EXTRA_RSSI as a short, which is
     * why callers cast their values.
     */
    private static void found(BluetoothDevice device, short rssi) {
        Intent intent = new Intent(BluetoothDevice.ACTION_FOUND);
        intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
        intent.putExtra(BluetoothDevice.EXTRA_RSSI, rssi);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }

    /**
     * Idles the main looper after the click so the navigation commits before the current
     * fragment's binding is read.
     */
    private static BluetoothFragmentBinding openTab(MainActivity main) {
        ((MainActivityBindingImpl) main.binding).bottomButton.performClick();
        shadowOf(getMainLooper()).idle();
        return binding(main);
    }

    @Test
    public void scanNamesDevicesWithIconsSortsBySignalAndShowsTheFirstTwo() throws Exception {
        shadowOf(adapter()).setEnabled(true);
        MainActivity main = launch();
        BluetoothFragmentBinding screen = openTab(main);
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        assertEquals(R.id.navigation_bluetooth, nav.getCurrentDestination().getId());
        assertEquals(Integer.valueOf(1), main.selectedIndex.getValue());

        // The LE scanner hands the results it holds to a scan as it starts.
        BluetoothDevice mouse = device("00:11:22:33:44:03", "Mouse", 1408);
        shadowOf(adapter().getBluetoothLeScanner()).addScanResult(new ScanResult(mouse, null, -50, 0));
        screen.actionButton.performClick();
        shadowOf(getMainLooper()).idle();
        // Progress reads 1 while the scan runs and 2 after the wait below. It stays 0 when no scan
        // starts, as the last test shows.
        assertEquals(1, (int) screen.viewModel.progress.getValue());
        found(device("00:11:22:33:44:01", "Laptop", BluetoothClass.Device.COMPUTER_LAPTOP), (short) -80);
        found(device("00:11:22:33:44:02", null, BluetoothClass.Device.PHONE_SMART), (short) -40);
        // Repeats the Laptop address so the list is checked for a device added twice.
        found(device("00:11:22:33:44:01", "Laptop", BluetoothClass.Device.COMPUTER_LAPTOP), (short) -80);
        shadowOf(getMainLooper()).idle();
        // Advances the clock far enough for the scan to finish.
        idleFor(22000);

        assertEquals(2, (int) screen.viewModel.progress.getValue());
        // Three addresses were reported, one of them twice, and two devices remain, with Mouse at
        // -50 ahead of Laptop at -80.
        assertEquals(2, screen.viewModel.devices.getValue().size());
        assertEquals("Mouse", screen.viewModel.devices.getValue().get(0).getName());
        assertEquals(2, screen.recyclerView.getChildCount());
        // Data binding keeps each row's binding in its root view's tag under R.id.dataBinding,
        // which is how the row's views are reached here.
        BluetoothItemBindingImpl first = (BluetoothItemBindingImpl) screen.recyclerView.getChildAt(0).getTag(R.id.dataBinding);
        assertEquals("Mouse", first.nameText.getText().toString());
        assertTrue(first.distanceText.getText().toString().contains("m away"));
        assertTrue(((ImageView) first.signalImage).getDrawable() != null);
        screenshot(main, "bluetooth");

        // The purchase is recorded only after launch. The asserts below still expect the locked
        // list, with the rows hidden and the subscribe text shown.
        BillingClient.recordPurchase("com.fenromex.spycam.week");
        screen.listButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.navigation_bluetooth_list, nav.getCurrentDestination().getId());
        BluetoothListBinding list = binding(main);
        assertEquals("Devices found: 2", list.tipText.getText().toString());
        assertEquals(View.GONE, list.recyclerView.getVisibility());
        assertTrue(list.subText.isShown());
        // The subscribe text leads to the subscription screen, whose close button returns to the
        // list. A tap on the list's background then returns to the Bluetooth tab.
        list.subText.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.navigation_sub, nav.getCurrentDestination().getId());
        ((SubscriptionBinding) binding(main)).closeButton.performClick();
        shadowOf(getMainLooper()).idle();
        list = binding(main);
        list.bgImage.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.navigation_bluetooth, nav.getCurrentDestination().getId());
    }

    @Test
    public void bluetoothOffShowsTheErrorAndScansNothing() {
        // With the adapter off, the scan button only shows a toast, so progress keeps its starting
        // value of 0.
        shadowOf(adapter()).setEnabled(false);
        MainActivity main = launch();
        BluetoothFragmentBinding screen = openTab(main);
        screen.actionButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Turn on Bluetooth to scan", ShadowToast.getTextOfLatestToast());
        assertEquals(0, (int) screen.viewModel.progress.getValue());
    }
}
