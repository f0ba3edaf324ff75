// Stand-in for FastBle (com.clj.fastble), which no registry serves: a small working replacement over
// Android's Bluetooth LE scanner, with the members the app calls. A scan reports each device once,
// by address, and finishes after the scan rule's time (10 s unless set) or when cancelled.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.List;

public final class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private Application context;
    private BluetoothAdapter bluetoothAdapter;
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private ScanCallback systemCallback;
    private BleScanCallback callback;
    private final List<BleDevice> results = new ArrayList<>();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        if (application != null && application != context) {
            context = application;
            BluetoothManager manager = (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
        }
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    public boolean isBlueEnable() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    public void scan(BleScanCallback scanCallback) {
        if (scanCallback == null) {
            throw new IllegalArgumentException("BleScanCallback can not be Null!");
        }
        if (!isBlueEnable() || scanState == BleScanState.STATE_SCANNING) {
            scanCallback.onScanStarted(false);
            return;
        }
        BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
        if (scanner == null) {
            scanCallback.onScanStarted(false);
            return;
        }
        callback = scanCallback;
        results.clear();
        // Every system result is passed on unfiltered, where FastBle first applies its scan rule's
        // name, MAC and service UUID filters.
        systemCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                BleDevice device = new BleDevice(result.getDevice(), result.getRssi(),
                        result.getScanRecord() != null ? result.getScanRecord().getBytes() : null,
                        result.getTimestampNanos());
                main.post(() -> found(device));
            }
        };
        scanState = BleScanState.STATE_SCANNING;
        scanner.startScan(systemCallback);
        scanCallback.onScanStarted(true);
        main.postDelayed(this::cancelScan, scanRule.getScanTimeOut());
    }

    private void found(BleDevice device) {
        if (callback == null) {
            return;
        }
        callback.onLeScan(device);
        for (BleDevice known : results) {
            if (known.getMac().equals(device.getMac())) {
                return;
            }
        }
        results.add(device);
        callback.onScanning(device);
    }

    public void cancelScan() {
        if (scanState != BleScanState.STATE_SCANNING) {
            return;
        }
        scanState = BleScanState.STATE_IDLE;
        main.removeCallbacksAndMessages(null);
        BluetoothLeScanner scanner = bluetoothAdapter != null ? bluetoothAdapter.getBluetoothLeScanner() : null;
        if (scanner != null && systemCallback != null) {
            scanner.stopScan(systemCallback);
        }
        BleScanCallback finished = callback;
        callback = null;
        if (finished != null) {
            finished.onScanFinished(new ArrayList<>(results));
        }
    }
}
