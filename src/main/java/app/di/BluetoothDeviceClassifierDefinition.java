/*
 * Koin definition that builds a BluetoothDeviceClassifier from the Context it resolves in the
 * calling Scope. It first checks that Koin passed a non-null scope and parameters. The parameters
 * are never read, and INSTANCE keeps no state, so the same object can serve every resolution.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.content.Context;

import app.device.BluetoothDeviceClassifier;

public final class BluetoothDeviceClassifierDefinition extends Lambda implements Function2 {
    public static final BluetoothDeviceClassifierDefinition INSTANCE = new BluetoothDeviceClassifierDefinition();

    public BluetoothDeviceClassifierDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Intrinsics.checkNotNullParameter((Scope) scope, "scope");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "parameters");
        // Singleton built from the scope's Context.
        return new BluetoothDeviceClassifier(
                (Context) ((Scope) scope).get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
