package app.scan;

import androidx.lifecycle.s_2;

import app.device.PrefsStore;
import app.device.RateSettings;
import app.mvvm.base.MainViewModel;
import app.mvvm.event.SingleLiveEvent;

import com.fenromex.spycam.data.WifiData;

import java.util.List;

import l4.f_2;

public final class WifiScanViewModel extends MainViewModel {
    public final s_2 results;
    public final SingleLiveEvent<WifiScanState> stateEvents;
    public final s_2<String> ssid;
    public final s_2<String> bssid;
    public final s_2<String> progressText;
    public final s_2<List<WifiData>> wifiResults;
    public final s_2<String> lastError;
    public final s_2<Boolean> wifiEnabled;
    public final s_2<Integer> signalLevel;
    public final s_2<String> percentText;
    public final s_2<Boolean> stopped;
    public final s_2<Boolean> busy;
    public final SingleLiveEvent states;
    public final RateSettings scanner;
    public int scannedCount;
    public String progressFormat;
    public boolean dirty;

    public WifiScanViewModel(PrefsStore mPreferenceUtil, RateSettings scanningUtil) {
        super(null);
        f_2.f(mPreferenceUtil, "mPreferenceUtil");
        f_2.f(scanningUtil, "scanningUtil");

        scanner = scanningUtil;

        stateEvents = new SingleLiveEvent<>();
        // states and stateEvents are the same object, as are results and wifiResults.
        states = stateEvents;

        ssid = new s_2<>();

        bssid = new s_2<>();

        lastError = new s_2<>();

        wifiEnabled = new s_2<>();

        signalLevel = new s_2<>();

        progressText = new s_2<>();

        percentText = new s_2<>();

        stopped = new s_2<>();

        busy = new s_2<>();

        wifiResults = new s_2<>();
        results = wifiResults;
        // progressFormat is given scannedCount and the total, in that order. While it is empty,
        // the progress text stays empty.
        progressFormat = "";
        ssid.j("None");
        bssid.j("None");
        wifiEnabled.j(false);
        // ScanProgressJob reads stopped on every pass and leaves only once it holds true, so it
        // must never be left unset.
        stopped.j(false);
        busy.j(false);
        signalLevel.j(0);
        progressText.j("");

        // These repeat the values set just above, so the holders end up with the same values
        // either way.
        ssid.j("None");
        bssid.j("None");
        wifiEnabled.j(false);
        stopped.j(false);
        signalLevel.j(0);
    }

    public abstract static class WifiScanState {

        public static final class ScanIdle extends WifiScanState {
            public static final ScanIdle instance = new ScanIdle();
        }

        public static final class ScanDone extends WifiScanState {
            public static final ScanDone instance = new ScanDone();
        }
    }
}
