package app.di;

import app.device.PrefsStore;
import app.device.RateSettings;
import app.scan.BluetoothViewModel;

public final class AlternateViewModelFactory
extends l4.g_2
implements k4.p_2 {
  public static final AlternateViewModelFactory INSTANCE;

  static {
    AlternateViewModelFactory alternateViewModelFactory;
    INSTANCE = alternateViewModelFactory = new AlternateViewModelFactory();
  }

  public AlternateViewModelFactory() {
    super(2);
  }

  @Override
  public final Object g(Object $this$viewModel, Object it) {
    l4.f_2.f((h6.f_2)$this$viewModel, "$this$viewModel");
    l4.f_2.f((e6.a_2)it, "it");
    l4.c c2 = l4.m_2.a(PrefsStore.class);
    // The same singletons that WifiScanViewModel receives.
    Object obj = ((h6.f_2)$this$viewModel).a(null, c2, null);
    c2 = l4.m_2.a(RateSettings.class);
    Object obj2 = ((h6.f_2)$this$viewModel).a(null, c2, null);
    BluetoothViewModel bluetoothViewModel = new BluetoothViewModel((PrefsStore)obj, (RateSettings)obj2);
    return bluetoothViewModel;
  }
}
