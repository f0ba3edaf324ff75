/*
 * Koin view-model definition for BluetoothViewModel, registered by ServiceModuleRegistry. invoke
 * checks that its arguments are non-null, then resolves a PrefsStore and a HostScanSettings from
 * the scope. It passes them to the constructor in that order. The parameters are not read, so any
 * values a caller supplies are ignored.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.device.PrefsStore;
import app.device.HostScanSettings;
import app.scan.BluetoothViewModel;

public final class BluetoothViewModelFactory
extends Lambda
implements Function2 {
  public static final BluetoothViewModelFactory INSTANCE = new BluetoothViewModelFactory();

  public BluetoothViewModelFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object scope, Object parameters) {
    Intrinsics.checkNotNullParameter((Scope)scope, "scope");
    Intrinsics.checkNotNullParameter((ParametersHolder)parameters, "parameters");
    // One KClass variable serves both lookups, and each get asks for no qualifier and no
    // parameters.
    KClass type = Reflection.getOrCreateKotlinClass(PrefsStore.class);
    // The same singletons that WifiScanViewModel receives.
    Object prefsStore = ((Scope)scope).get(type, null, null);
    type = Reflection.getOrCreateKotlinClass(HostScanSettings.class);
    Object scanSettings = ((Scope)scope).get(type, null, null);
    return new BluetoothViewModel((PrefsStore)prefsStore, (HostScanSettings)scanSettings);
  }
}
