/*
 * Supplies the parameters when ApiServiceFactory resolves Retrofit. When Koin invokes it, it
 * resolves the qualified base URL String from the captured scope and returns it as parameter 0,
 * the only one, which RetrofitFactory reads.
 */
package app.di;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

import java.util.ArrayList;
import java.util.Arrays;

public final class ParametersProvider
extends Lambda
implements Function0 {
  public final Scope context;

  public ParametersProvider(Scope scope) {
    super(0);
    context = scope;
  }

  @Override
  public final Object invoke() {
    Object[] values = new Object[1];
    Qualifier qualifier = new StringQualifier("");
    KClass type = Reflection.getOrCreateKotlinClass(String.class);
    Scope target = this.context;
    // Resolved on every invoke, so the base URL is read afresh for each Retrofit.
    values[0] = target.get(type, qualifier, null);
    ArrayList list = new ArrayList(Arrays.asList(values));
    return new ParametersHolder(list);
  }
}
