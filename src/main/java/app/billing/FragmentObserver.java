/*
 * Adapts a Kotlin Function1 to an androidx Observer, so each value given to onChanged is passed on
 * to callback. The switchId picks a case, but all four branches do the same null check and the
 * same call, so the id does not change behavior. NavigationFragment builds it with id 0.
 */
package app.billing;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentObserver implements Observer {
    public final int switchId;
    public final Function1 callback;

    public FragmentObserver(int switchId, Function1 callback) {
        this.switchId = switchId;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.switchId) {
            case 0: {
                // Fails before forwarding if callback is null, so a missing callback surfaces on
                // the first value rather than at construction.
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
        }
    }
}
