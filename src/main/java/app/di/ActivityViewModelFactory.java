/*
 * Koin definition lambda that builds an ActivityViewModel. Given a scope and a parameters holder,
 * it resolves BillingManager and NetworkUrlFetcher by their Kotlin classes, with no qualifier or
 * parameters, and passes both to the constructor. The parameters holder is null-checked but
 * otherwise unused.
 */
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

public final class ActivityViewModelFactory
extends Lambda
implements Function2 {
  /**
   * The lambda keeps no state, so one shared instance serves every resolution.
   */
  public static final ActivityViewModelFactory INSTANCE = new ActivityViewModelFactory();

  public ActivityViewModelFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object scope, Object parameters) {
    // Both checks throw on a null argument before anything is resolved from the scope.
    Intrinsics.checkNotNullParameter((Scope)scope, "scope");
    Intrinsics.checkNotNullParameter((ParametersHolder)parameters, "parameters");
    KClass type = Reflection.getOrCreateKotlinClass(BillingManager.class);
    // BillingManager is a singleton and is shared.
    Object billingManager = ((Scope)scope).get(type, null, null);
    type = Reflection.getOrCreateKotlinClass(NetworkUrlFetcher.class);
    // NetworkUrlFetcher is a factory, so each view model gets its own.
    Object urlFetcher = ((Scope)scope).get(type, null, null);
    return new ActivityViewModel((BillingManager)billingManager, (NetworkUrlFetcher)urlFetcher);
  }
}
