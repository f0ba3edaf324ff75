/*
 * Builds an OkHttpClient that logs every call, retries on connection failure and waits up to 2000
 * seconds to connect. Because the binding is a factory, each resolution builds a new client.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpClientFactory
extends Lambda
implements Function2 {
  public static final HttpClientFactory INSTANCE = new HttpClientFactory();

  public HttpClientFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object scope, Object parameters) {
    Intrinsics.checkNotNullParameter((Scope)scope, "scope");
    Intrinsics.checkNotNullParameter((ParametersHolder)parameters, "parameters");
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    // BODY level logs the headers and bodies of each request and response.
    interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    return new OkHttpClient.Builder().retryOnConnectionFailure(true).connectTimeout(2000L, TimeUnit.SECONDS).addInterceptor(interceptor).build();
  }
}
