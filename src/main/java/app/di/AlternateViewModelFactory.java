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

public final class AlternateViewModelFactory
extends Lambda
implements Function2 {
  public static final AlternateViewModelFactory INSTANCE;

  static {
    AlternateViewModelFactory alternateViewModelFactory;
    INSTANCE = alternateViewModelFactory = new AlternateViewModelFactory();
  }

  public AlternateViewModelFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object $this$viewModel, Object it) {
    Intrinsics.checkNotNullParameter((Scope)$this$viewModel, "$this$viewModel");
    Intrinsics.checkNotNullParameter((ParametersHolder)it, "it");
    KClass c2 = Reflection.getOrCreateKotlinClass(PrefsStore.class);
    // The same singletons that WifiScanViewModel receives.
    Object obj = ((Scope)$this$viewModel).get(c2, null, null);
    c2 = Reflection.getOrCreateKotlinClass(HostScanSettings.class);
    Object obj2 = ((Scope)$this$viewModel).get(c2, null, null);
    BluetoothViewModel bluetoothViewModel = new BluetoothViewModel((PrefsStore)obj, (HostScanSettings)obj2);
    return bluetoothViewModel;
  }
}
