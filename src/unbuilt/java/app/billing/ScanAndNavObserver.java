/*
 * Passes each object given to d on to callback, after a null check on callback. Id 0 and every
 * other id take separate branches, which differ only in reading a static int into a local before
 * making the same call.
 */
package app.billing;

import androidx.lifecycle.t;

import com.fenromex.spycam.fragment.ScanFragment;

import functions.OneArgFunction;
import jvm.NullChecks;

public final class ScanAndNavObserver implements t {
    public final int switchId;
    public final OneArgFunction callback;

    public ScanAndNavObserver(int switchId, OneArgFunction callback) {
        this.switchId = switchId;
        this.callback = callback;
    }

    @Override
    public final void d(Object obj) {
        switch (this.switchId) {
            case 0: {
                int defaultId = NavigationFragment.DEFAULT_ID;
                // Fails before forwarding if callback is null.
                NullChecks.checkParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            default: {
                int scanState = ScanFragment.initialState;
                NullChecks.checkParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
        }
    }
}
