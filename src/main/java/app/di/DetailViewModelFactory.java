package app.di;

import app.device.PrefsStore;
import app.device.RateSettings;
import app.scan.WifiScanViewModel;

public final class DetailViewModelFactory
extends l4.g_2
implements k4.p_2 {
  public static final DetailViewModelFactory INSTANCE;

  static {
    DetailViewModelFactory detailViewModelFactory;
    INSTANCE = detailViewModelFactory = new DetailViewModelFactory();
  }

  public DetailViewModelFactory() {
    super(2);
  }

  @Override
  public final Object g(Object $this$viewModel, Object it) {
    l4.f_2.f((h6.f_2)$this$viewModel, "$this$viewModel");
    l4.f_2.f((e6.a_2)it, "it");
    l4.c c2 = l4.m_2.a(PrefsStore.class);
    // PrefsStore and RateSettings are singletons, so this view model shares them with
    // BluetoothViewModel.
    Object obj = ((h6.f_2)$this$viewModel).a(null, c2, null);
    c2 = l4.m_2.a(RateSettings.class);
    Object obj2 = ((h6.f_2)$this$viewModel).a(null, c2, null);
    WifiScanViewModel wifiScanViewModel = new WifiScanViewModel((PrefsStore)obj, (RateSettings)obj2);
    return wifiScanViewModel;
  }
}
