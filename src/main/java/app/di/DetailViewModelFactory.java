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

public final class DetailViewModelFactory
extends Lambda
implements Function2 {
  public static final DetailViewModelFactory INSTANCE;

  static {
    DetailViewModelFactory detailViewModelFactory;
    INSTANCE = detailViewModelFactory = new DetailViewModelFactory();
  }

  public DetailViewModelFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object $this$viewModel, Object it) {
    Intrinsics.checkNotNullParameter((Scope)$this$viewModel, "$this$viewModel");
    Intrinsics.checkNotNullParameter((ParametersHolder)it, "it");
    KClass c2 = Reflection.getOrCreateKotlinClass(PrefsStore.class);
    // PrefsStore and HostScanSettings are singletons, so this view model shares them with
    // BluetoothViewModel.
    Object obj = ((Scope)$this$viewModel).get(c2, null, null);
    c2 = Reflection.getOrCreateKotlinClass(HostScanSettings.class);
    Object obj2 = ((Scope)$this$viewModel).get(c2, null, null);
    WifiScanViewModel wifiScanViewModel = new WifiScanViewModel((PrefsStore)obj, (HostScanSettings)obj2);
    return wifiScanViewModel;
  }
}
