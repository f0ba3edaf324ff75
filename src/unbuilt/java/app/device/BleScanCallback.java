package app.device;

import com.fenromex.spycam.fragment.BluetoothFragment$ScanFinishedAction;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The finish action is fixed at construction; only the device callback comes from the caller.
 */
public final class BleScanCallback extends i1.e_2
{
    public final Function1<j1.b_2, Unit> onBleDeviceFound;
    public final Function0<Unit> onScanFinished;

    public BleScanCallback(
            final Function1<j1.b_2, Unit> onBleDeviceFound
    ) {
        this.onBleDeviceFound = onBleDeviceFound;
        this.onScanFinished = BluetoothFragment$ScanFinishedAction.INSTANCE;
    }

    @Override
    public final void a(final j1.b_2 bleDevice) {
        Intrinsics.checkNotNullParameter(bleDevice, "bleDevice");
    }

    @Override
    public final void b(final ArrayList scanResultList) {
        Intrinsics.checkNotNullParameter(scanResultList, "scanResultList");
        // Runs the finish action whatever the list holds, even when it is empty.
        this.onScanFinished.invoke();
    }
}
