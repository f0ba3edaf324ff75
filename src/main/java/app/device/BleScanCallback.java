/*
 * Adapts the BLE library's scan callback to Kotlin function objects. Each device reported while
 * scanning is passed to the supplied function, and the end of the scan runs the no-op
 * UnitCallback, so the final result list is ignored.
 */
package app.device;

import com.clj.fastble.data.BleDevice;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BleScanCallback extends com.clj.fastble.callback.BleScanCallback
{
    public final Function1<BleDevice, Unit> onBleDeviceFound;
    public final Function0<Unit> onScanFinished;

    public BleScanCallback(
            final Function1<BleDevice, Unit> onBleDeviceFound
    ) {
        this.onBleDeviceFound = onBleDeviceFound;
        // The finish handler is fixed; callers cannot supply one.
        this.onScanFinished = UnitCallback.INSTANCE;
    }

    @Override
    public final void onScanning(final BleDevice bleDevice) {
        Intrinsics.checkNotNullParameter(bleDevice, "bleDevice");
        this.onBleDeviceFound.invoke(bleDevice);
    }

    @Override
    public final void onScanFinished(final List<BleDevice> scanResultList) {
        Intrinsics.checkNotNullParameter(scanResultList, "scanResultList");
        this.onScanFinished.invoke();
    }
}
