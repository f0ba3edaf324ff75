/*
 * Holds the Wi-Fi scan screen state as LiveData: the network SSID, phone and gateway IPs, whether
 * Wi-Fi is enabled, the result list, the suspicious count, the progress and percent texts, a stop
 * flag, a receiver-registered flag and one-shot state events. ScanProgressJob reads scannedCount,
 * progressFormat and stopped, and posts to progressText and percentText. The constructor seeds the
 * defaults: "None" for SSID and phone IP, false for the flags, 0 suspicious and an empty progress
 * text. stopped is one of those defaults; ScanProgressJob requires it to be non-null. Gateway IP,
 * percent text and results start with no value.
 */
package app.scan;

import androidx.lifecycle.MutableLiveData;

import app.device.PrefsStore;
import app.device.HostScanSettings;
import app.mvvm.base.MainViewModel;
import app.mvvm.event.SingleLiveEvent;

import com.fenromex.spycam.data.WifiData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WifiScanViewModel extends MainViewModel {
    /**
     * The same object as wifiResults.
     */
    public final MutableLiveData<List<WifiData>> results;
    public final SingleLiveEvent<WifiScanState> stateEvents;
    public final MutableLiveData<String> ssid;
    public final MutableLiveData<String> phoneIp;
    public final MutableLiveData<String> progressText;
    public final MutableLiveData<List<WifiData>> wifiResults;
    public final MutableLiveData<String> gatewayIp;
    public final MutableLiveData<Boolean> wifiEnabled;
    public final MutableLiveData<Integer> suspiciousCount;
    public final MutableLiveData<String> percentText;
    public final MutableLiveData<Boolean> stopped;
    public final MutableLiveData<Boolean> receiverRegistered;
    /**
     * The same object as stateEvents, exposed under a raw type.
     */
    public final SingleLiveEvent states;
    public final HostScanSettings scanSettings;
    /**
     * The numerator of the progress that ScanProgressJob shows.
     */
    public int scannedCount;
    /**
     * The format used for progressText, given the scanned count and the total.
     */
    public String progressFormat;
    public boolean cancelled;

    public WifiScanViewModel(PrefsStore prefsStore, HostScanSettings scanSettings) {
        super(null);
        Intrinsics.checkNotNullParameter(prefsStore, "prefsStore");
        Intrinsics.checkNotNullParameter(scanSettings, "scanSettings");

        this.scanSettings = scanSettings;

        stateEvents = new SingleLiveEvent<>();
        states = stateEvents;

        ssid = new MutableLiveData<>();

        phoneIp = new MutableLiveData<>();

        gatewayIp = new MutableLiveData<>();

        wifiEnabled = new MutableLiveData<>();

        suspiciousCount = new MutableLiveData<>();

        progressText = new MutableLiveData<>();

        percentText = new MutableLiveData<>();

        stopped = new MutableLiveData<>();

        receiverRegistered = new MutableLiveData<>();

        wifiResults = new MutableLiveData<>();
        results = wifiResults;
        progressFormat = "";
        ssid.setValue("None");
        phoneIp.setValue("None");
        wifiEnabled.setValue(false);
        // false lets a running ScanProgressJob keep looping; true ends it.
        stopped.setValue(false);
        receiverRegistered.setValue(false);
        suspiciousCount.setValue(0);
        progressText.setValue("");
    }

    public abstract static class WifiScanState {

        public static final class ScanIdle extends WifiScanState {
            public static final ScanIdle instance = new ScanIdle();
        }

        /**
         * Stateless singletons, sent through stateEvents.
         */
        public static final class ScanDone extends WifiScanState {
            public static final ScanDone instance = new ScanDone();
        }
    }
}
