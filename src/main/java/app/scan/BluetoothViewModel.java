/*
 * Holds the Bluetooth scan screen state as LiveData: the found devices, progress, a scanning flag,
 * a device count, a scan-enabled flag and a one-shot event channel. The constructor starts
 * progress at 0, scanning at false and the device list at an empty list. addDevice reads that
 * list, so the list must be set before addDevice is first called. addDevice copies the current
 * list, ignores a device whose MAC is already in it, appends the new one, sorts by RssiComparator
 * and publishes the copy.
 */
package app.scan;

import androidx.lifecycle.MutableLiveData;

import app.device.PrefsStore;
import app.device.HostScanSettings;
import app.mvvm.base.MainViewModel;
import app.mvvm.event.SingleLiveEvent;

import com.fenromex.spycam.data.BlueData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothViewModel extends MainViewModel {
    /**
     * The same object as devices, assigned in the constructor.
     */
    public final MutableLiveData<List<BlueData>> deviceList;
    /**
     * The same object as mutableEvents, exposed under a raw type.
     */
    public final SingleLiveEvent events;
    public final MutableLiveData<Boolean> scanEnabled;
    public final MutableLiveData<Integer> deviceCount;
    public final MutableLiveData<Boolean> scanning;
    public final MutableLiveData<Integer> progress;
    public final SingleLiveEvent<ScanEvent> mutableEvents;
    public final MutableLiveData<List<BlueData>> devices;

    public BluetoothViewModel(PrefsStore prefsStore, HostScanSettings scanSettings) {
        super(null);
        Intrinsics.checkNotNullParameter(prefsStore, "prefsStore");
        Intrinsics.checkNotNullParameter(scanSettings, "scanSettings");

        mutableEvents = new SingleLiveEvent<>();
        events = mutableEvents;

        progress = new MutableLiveData<>();

        scanning = new MutableLiveData<>();

        deviceCount = new MutableLiveData<>();

        scanEnabled = new MutableLiveData<>();

        devices = new MutableLiveData<>();
        deviceList = devices;

        progress.setValue(0);
        scanning.setValue(false);
        // addDevice fails its not-null check if this list was never set, so this empty list has to
        // exist first.
        deviceList.setValue(new ArrayList<>());
    }


    public final void addDevice(BlueData device) {
        // A new list is published, not the old one changed in place, so observers get a new
        // instance on each change.
        List<BlueData> list = new ArrayList<>();
        List<BlueData> value = devices.getValue();
        Intrinsics.checkNotNull(value);
        list.addAll(value);
        // a device already in the list is not added again
        int found = 0;
        Iterator<BlueData> it = list.iterator();
        while (it.hasNext()) {
            BlueData blueData = it.next();
            if (device.getMac().equals(blueData.getMac())) {
                found = 1;
                break;
            }
        }
        if (found != 0) {
            return;
        }

        list.add(device);
        // Only sorts when the list has two or more entries.
        if (list.size() > 1) {
            Collections.sort(list, new RssiComparator());
        }
        // setValue, unlike postValue, has to be called on the main thread.
        devices.setValue(list);
    }

    public static abstract class ScanEvent {

        /**
         * A stateless singleton event, sent through mutableEvents.
         */
        public static final class ClearEvent extends ScanEvent {
            public static final ClearEvent instance = new ClearEvent();
        }
    }
}
