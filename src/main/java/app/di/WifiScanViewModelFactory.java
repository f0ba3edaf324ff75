/*
 * Koin view-model definition for WifiScanViewModel, registered by ServiceModuleRegistry, and built
 * the same way as BluetoothViewModelFactory. invoke checks that its arguments are non-null, then
 * resolves a PrefsStore and a HostScanSettings from the scope. It passes them to the constructor
 * in that order and ignores the parameters.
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
import app.scan.WifiScanViewModel;

public final class WifiScanViewModelFactory
extends Lambda
implements Function2 {
  public static final WifiScanViewModelFactory INSTANCE = new WifiScanViewModelFactory();

  public WifiScanViewModelFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object scope, Object parameters) {
    Intrinsics.checkNotNullParameter((Scope)scope, "scope");
    Intrinsics.checkNotNullParameter((ParametersHolder)parameters, "parameters");
    // The type variable is reassigned before the second lookup, so each get must stay after its
    // own assignment.
    KClass type = Reflection.getOrCreateKotlinClass(PrefsStore.class);
    // PrefsStore and HostScanSettings are singletons, so this view model shares them with
    // BluetoothViewModel.
    Object prefsStore = ((Scope)scope).get(type, null, null);
    type = Reflection.getOrCreateKotlinClass(HostScanSettings.class);
    Object scanSettings = ((Scope)scope).get(type, null, null);
    return new WifiScanViewModel((PrefsStore)prefsStore, (HostScanSettings)scanSettings);
  }
}
