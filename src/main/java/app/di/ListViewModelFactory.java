package app.di;

import app.device.BillingManager;
import app.device.NetworkUrlFetcher;
import spycam.viewmodel.ActivityViewModel;

public final class ListViewModelFactory
extends l4.g_2
implements k4.p_2 {
  public static final ListViewModelFactory INSTANCE;

  static {
    ListViewModelFactory listViewModelFactory;
    INSTANCE = listViewModelFactory = new ListViewModelFactory();
  }

  public ListViewModelFactory() {
    super(2);
  }

  @Override
  public final Object g(Object $this$viewModel, Object it) {
    l4.f_2.f((h6.f_2)$this$viewModel, "$this$viewModel");
    l4.f_2.f((e6.a_2)it, "it");
    l4.c c2 = l4.m_2.a(BillingManager.class);
    // BillingManager is a singleton and is shared.
    Object obj = ((h6.f_2)$this$viewModel).a(null, c2, null);
    c2 = l4.m_2.a(NetworkUrlFetcher.class);
    // NetworkUrlFetcher is a factory, so each view model gets its own.
    Object obj2 = ((h6.f_2)$this$viewModel).a(null, c2, null);
    ActivityViewModel activityViewModel = new ActivityViewModel((BillingManager)obj, (NetworkUrlFetcher)obj2);
    return activityViewModel;
  }
}
