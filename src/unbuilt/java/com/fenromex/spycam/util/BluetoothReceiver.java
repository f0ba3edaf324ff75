/*
 * Forwards Bluetooth device-found broadcasts to a two-argument listener given at construction,
 * passing the BluetoothDevice and its RSSI as an int. Every action is logged first; actions other
 * than device-found produce no listener call.
 */
package com.fenromex.spycam.util;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import d3.p_2;

import e3.h_2;

public final class BluetoothReceiver extends BroadcastReceiver {
    private final p_2 listener;
    private String pin = "1234";

    public BluetoothReceiver(p_2 listener) {
        h_2.e("listener", listener);
        this.listener = listener;
    }

    public final p_2 getListener() {
        return this.listener;
    }

    public final String getPin() {
        return this.pin;
    }

    @Override // android.content.BroadcastReceiver
    @SuppressLint({"MissingPermission"})
    public void onReceive(Context context, Intent intent) {
        h_2.e("context", context);
        h_2.e("intent", intent);
        String action = intent.getAction();
        h_2.b(action);
        Log.e("action1=", action);
        // The device extra is read before the action is tested, so for actions without one it
        // stays null; it is used only inside the device-found branch.
        BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
        if ("android.bluetooth.device.action.FOUND".equals(action)) {
            Bundle extras = intent.getExtras();
            h_2.b(extras);
            // Bundle.getShort yields 0 when the RSSI extra is absent; a reading such as -65 is
            // widened to the int -65 for the listener.
            short rssi = extras.getShort("android.bluetooth.device.extra.RSSI");
            h_2.b(bluetoothDevice);
            this.listener.invoke(bluetoothDevice, (int) rssi);
            return;
        }
        "android.bluetooth.adapter.action.DISCOVERY_FINISHED".equals(action);
    }

    public final void setPin(String pin) {
        h_2.e("<set-?>", pin);
        this.pin = pin;
    }
}
