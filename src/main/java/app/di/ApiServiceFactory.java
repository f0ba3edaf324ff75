/*
 * Builds an ApiService on demand. It resolves a Retrofit from the calling scope and gives Koin a
 * ParametersProvider that supplies the base URL, then lets Retrofit generate the service.
 * NetworkModuleDeclarations registers it as a factory, so every resolution repeats this whole
 * chain.
 */
package app.di;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.api.ApiService;
import retrofit2.Retrofit;

public final class ApiServiceFactory
extends Lambda
implements Function2 {
  public ApiServiceFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object receiver, Object argument) {
    Scope scope = (Scope)receiver;
    ParametersHolder parameters = (ParametersHolder)argument;
    Intrinsics.checkNotNullParameter(scope, "scope");
    Intrinsics.checkNotNullParameter(parameters, "parameters");
    // Retrofit is resolved with the base URL as parameter, so each ApiService gets a newly built Retrofit.
    ParametersProvider baseUrlParameters = new ParametersProvider(scope);
    Retrofit retrofit = (Retrofit)scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, baseUrlParameters);
    // The returned implementation is bound to this freshly built Retrofit and its own HTTP client.
    return retrofit.create(ApiService.class);
  }
}
