/*
 * Builds a Retrofit from the base URL in parameter 0, an OkHttpClient resolved from the scope, and
 * the converter factory captured in converterFactoryHolder. Any throwable from these steps leaves
 * the method unchanged through sneakyThrow.
 */
package app.di;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import java.util.List;

import kotlin.jvm.internal.Ref;
import okhttp3.OkHttpClient;
import org.koin.core.error.NoParameterFoundException;
import org.koin.ext.KClassExtKt;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory
extends Lambda
implements Function2 {
  /**
   * This one converter factory is shared by every Retrofit this definition builds.
   */
  public final Ref.ObjectRef<GsonConverterFactory> converterFactoryHolder;

  public RetrofitFactory(Ref.ObjectRef<GsonConverterFactory> holder) {
    super(2);
    converterFactoryHolder = holder;
  }

  @Override
  public final Object invoke(Object receiver, Object argument) {
    try {
      Scope scope = (Scope)receiver;
      ParametersHolder parameters = (ParametersHolder)argument;
      Intrinsics.checkNotNullParameter(scope, "scope");
      Intrinsics.checkNotNullParameter(parameters, "parameters");
      KClass type = Reflection.getOrCreateKotlinClass(String.class);
      List<Object> values = parameters.get_values();
      // Parameter 0 must be the base URL string; an empty list throws NoParameterFoundException.
      if (values.size() <= 0) {
        throw new NoParameterFoundException("Can't get injected parameter #0 from " + parameters + " for type '" + KClassExtKt.getFullName(type) + "'");
      }
      // A parameter that is not a String fails this cast with ClassCastException.
      String url = (String)values.get(0);
      // OkHttpClient is bound as a factory, so each Retrofit gets its own new client.
      OkHttpClient client = (OkHttpClient)scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
      // baseUrl parses the string and throws IllegalArgumentException for a malformed URL. The
      // holder's element is read here at build time, not when this definition was constructed.
      return new Retrofit.Builder().baseUrl(url).addConverterFactory(converterFactoryHolder.element).client(client).build();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
