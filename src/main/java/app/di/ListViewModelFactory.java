package app.di;

import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.device.BillingManager;
import app.device.NetworkUrlFetcher;
import spycam.viewmodel.ActivityViewModel;

public final class ListViewModelFactory
extends Lambda
implements Function2 {
  public static final ListViewModelFactory INSTANCE;

  static {
    ListViewModelFactory listViewModelFactory;
    INSTANCE = listViewModelFactory = new ListViewModelFactory();
  }

  public ListViewModelFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object $this$viewModel, Object it) {
    Intrinsics.checkNotNullParameter((Scope)$this$viewModel, "$this$viewModel");
    Intrinsics.checkNotNullParameter((ParametersHolder)it, "it");
    KClass c2 = Reflection.getOrCreateKotlinClass(BillingManager.class);
    // BillingManager is a singleton and is shared.
    Object obj = ((Scope)$this$viewModel).get(c2, null, null);
    c2 = Reflection.getOrCreateKotlinClass(NetworkUrlFetcher.class);
    // NetworkUrlFetcher is a factory, so each view model gets its own.
    Object obj2 = ((Scope)$this$viewModel).get(c2, null, null);
    ActivityViewModel activityViewModel = new ActivityViewModel((BillingManager)obj, (NetworkUrlFetcher)obj2);
    return activityViewModel;
  }
}
