/*
 * Exercises the rules beneath the screens one at a time, without launching the activity. The tests
 * cover reading server numbers through IntAdapter, rewriting one saved scan in PrefsStore, adding
 * devices to BluetoothViewModel and binding list rows that have no data yet. The last test matches
 * Bluetooth classes against the classifier's kinds. The history test seeds the userData preference
 * in the same Gson form the app reads.
 */
package com.fenromex.spycam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothClass;
import android.os.Parcel;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.databinding.BluetoothItemBindingImpl;
import app.databinding.SpeedItemBinding;
import app.databinding.WifiHistoryItemBindingImpl;
import app.device.BluetoothDeviceClassifier;
import app.device.PrefsStore;
import app.device.HostScanSettings;
import app.json.IntAdapter;
import app.scan.BluetoothViewModel;

import com.fenromex.spycam.data.BaseData;
import com.fenromex.spycam.data.BlueData;
import com.fenromex.spycam.data.WifiData;
import com.fenromex.spycam.data.WifiHistoryData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import viewmodel.BluetoothDeviceAdapter;
import viewmodel.SpeedHistoryAdapter;
import viewmodel.WifiHistoryAdapter;

/** The rules the jobs rest on: the server's numbers, the history update and the device list. */
public class RulesTest extends AppTest {
    @Test
    public void serverNumbersThatAreTextOrEmptyReadAsNumbersOrZero() {
        // IntAdapter is registered for the primitive int type, so it reads BaseData's code field.
        // The text "200" reads as 200, and both an empty string and null read as 0, where Gson's
        // built-in int reading would fail on the empty string.
        Gson gson = new GsonBuilder().registerTypeAdapter(Integer.TYPE, new IntAdapter()).create();
        assertEquals(200, gson.fromJson("{\"code\":\"200\",\"msg\":\"\"}", BaseData.class).getCode());
        assertEquals(0, gson.fromJson("{\"code\":\"\",\"msg\":\"\"}", BaseData.class).getCode());
        assertEquals(0, gson.fromJson("{\"code\":null,\"msg\":\"\"}", BaseData.class).getCode());
    }

    @Test
    public void updatingAScanChangesOnlyTheEntryOfThatTime() {
        // Two saved scans with times 2000 and 1000. Updating time 1000 must fill only the second
        // entry and leave the first one's list empty.
        WifiHistoryData newer = new WifiHistoryData(Collections.emptyList(), 2000L, "a");
        WifiHistoryData older = new WifiHistoryData(Collections.emptyList(), 1000L, "b");
        prefs().edit().putString("userData", new Gson().toJson(Arrays.asList(newer, older))).commit();
        PrefsStore store = new PrefsStore(RuntimeEnvironment.getApplication());
        store.saveWifiHistoryAfterUpdate(1000L, Collections.singletonList(new WifiData("127.0.0.9", "", "cam", 2, 0)));
        List<WifiHistoryData> history = store.loadWifiHistory();
        assertEquals(0, history.get(0).getList().size());
        assertEquals("127.0.0.9", history.get(1).getList().get(0).getIpAddress());
    }

    @Test
    public void devicesAreAddedOnceByAddressNearestFirst() {
        BluetoothViewModel model = new BluetoothViewModel(new PrefsStore(RuntimeEnvironment.getApplication()), new HostScanSettings(null));
        // Three adds over two addresses. The third reuses address ...01 with a stronger -30, yet
        // two entries remain and the name stays "far", so a repeated address neither replaces nor
        // updates its entry. Ordering then puts near (-40) before far (-90).
        model.addDevice(new BlueData("far", "00:00:00:00:00:01", -90, 0));
        model.addDevice(new BlueData("near", "00:00:00:00:00:02", -40, 0));
        model.addDevice(new BlueData("far again", "00:00:00:00:00:01", -30, 0));
        List<BlueData> devices = model.devices.getValue();
        assertEquals(2, devices.size());
        assertEquals("near", devices.get(0).getName());
        assertEquals("far", devices.get(1).getName());
    }

    @Test
    public void rowsGivenTheirViewModelBeforeTheirDataShowNothingInsteadOfCrashing() {
        // Each row is inflated unattached and given only its adapter through setVariable, with no
        // item data. executePendingBindings must then leave the text empty instead of throwing.
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        BluetoothItemBindingImpl bluetooth = DataBindingUtil.inflate(inflater, R.layout.adapter_bluetooth, null, false);
        bluetooth.setVariable(2, new BluetoothDeviceAdapter(() -> Unit.INSTANCE));
        bluetooth.executePendingBindings();
        assertEquals("", bluetooth.distanceText.getText().toString());
        SpeedItemBinding speed = DataBindingUtil.inflate(inflater, R.layout.adapter_speed_history, null, false);
        speed.setVariable(2, new SpeedHistoryAdapter());
        speed.executePendingBindings();
        assertEquals("", speed.timeText.getText().toString());
        WifiHistoryItemBindingImpl scan = DataBindingUtil.inflate(inflater, R.layout.adapter_scann_history, null, false);
        scan.setVariable(2, new WifiHistoryAdapter(data -> Unit.INSTANCE));
        scan.executePendingBindings();
        assertEquals("", scan.timeText.getText().toString());
    }

    /**
     * BluetoothClass has no public constructor, so the class int goes through a parcel that is
     * rewound to the start and read back by CREATOR.
     */
    private static BluetoothClass bluetoothClass(int deviceClass) {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(deviceClass);
        parcel.setDataPosition(0);
        return BluetoothClass.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void peripheralAndNetworkingKindsGoByTheWholeMajorClass() {
        // A keyboard falls in the peripheral major class and so matches the HID kind, while a
        // wrist watch does not. The networking major value matches NAP, and the uncategorized
        // value does not match the PANU kind.
        BluetoothDeviceClassifier classifier = new BluetoothDeviceClassifier(RuntimeEnvironment.getApplication());
        assertTrue(classifier.matchesKind(bluetoothClass(BluetoothClass.Device.PERIPHERAL_KEYBOARD), classifier.getKindHid()));
        assertFalse(classifier.matchesKind(bluetoothClass(BluetoothClass.Device.WEARABLE_WRIST_WATCH), classifier.getKindHid()));
        assertTrue(classifier.matchesKind(bluetoothClass(BluetoothClass.Device.Major.NETWORKING), classifier.getKindNap()));
        assertFalse(classifier.matchesKind(bluetoothClass(BluetoothClass.Device.WEARABLE_WRIST_WATCH), classifier.getKindNap()));
        assertFalse(classifier.matchesKind(bluetoothClass(BluetoothClass.Device.Major.UNCATEGORIZED), classifier.getKindPanu()));
    }
}
