package app.billing;

import androidx.lifecycle.t;

import com.fenromex.spycam.fragment.BluetoothFragment;
import com.fenromex.spycam.fragment.ScanFragment;
import com.fenromex.spycam.fragment.SpeedFragment;

import functions.OneArgFunction;
import jvm.NullChecks;

/**
 * NavigationFragment creates this with switchId 0 for its events. Every switchId, including values
 * beyond 2, forwards obj unchanged to callback.
 */
public final class FragmentObserver implements t {
    public final int switchId;
    public final OneArgFunction callback;

    public FragmentObserver(int switchId, OneArgFunction callback) {
        this.switchId = switchId;
        this.callback = callback;
    }

    @Override
    public final void d(Object obj) {
        switch (this.switchId) {
            case 0: {
                int defaultId = NavigationFragment.DEFAULT_ID;
                NullChecks.checkParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 1: {
                int bluetoothState = BluetoothFragment.idleState;
                NullChecks.checkParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 2: {
                int scanState = ScanFragment.initialState;
                NullChecks.checkParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            default: {
                int speedState = SpeedFragment.DEFAULT_STATE;
                NullChecks.checkParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
        }
    }
}
