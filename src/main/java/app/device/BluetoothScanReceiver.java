/*
 * Receives classic Bluetooth discovery broadcasts and forwards each found device, with its signal
 * strength, to the supplied two-argument callback. Every action is logged. Actions other than a
 * found device, including the end of discovery, trigger nothing else.
 */
package app.device;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class BluetoothScanReceiver extends BroadcastReceiver
{
    public final Function2<BluetoothDevice, Integer, Unit>
    callback;

    public BluetoothScanReceiver(final Function2<BluetoothDevice,
    Integer, Unit>
    callback) {
        super();
        this.callback = callback;
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public final void onReceive(final Context
                          context, final Intent
                          intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        final var action = intent.getAction();
        // A broadcast without an action throws here instead of being ignored.
        Intrinsics.checkNotNull(action);
        Log.e("action1=", action);
        // The device extra is read for every action, but it is only required to be present for a
        // found device.
        final BluetoothDevice bluetoothDevice = intent.getParcelableExtra(android.bluetooth.BluetoothDevice.EXTRA_DEVICE);
        if (Intrinsics.areEqual(android.bluetooth.BluetoothDevice.ACTION_FOUND, action)) {
            final Bundle extras = intent.getExtras();
            Intrinsics.checkNotNull(extras);
            // The RSSI extra is read as a short and widened to int, which keeps its sign, so -70
            // stays -70.
            final int rssi = extras.getShort(android.bluetooth.BluetoothDevice.EXTRA_RSSI);
            Intrinsics.checkNotNull(bluetoothDevice);
            this.callback.invoke(bluetoothDevice, rssi);
        } else if (android.bluetooth.BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
        }
    }
}
