package app.di;

import j6.d0_2;
import j6.u_2;
import j6.y_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import z4.v;

public final class RetrofitFactory
extends l4.g_2
implements k4.p_2 {
  /**
   * This one converter factory is shared by every d0_2 this definition builds.
   */
  public final l4.l_2<k6.a_2> converterFactoryHolder;

  public RetrofitFactory(l4.l_2<k6.a_2> holder) {
    super(2);
    converterFactoryHolder = holder;
  }

  @Override
  public final Object g(Object $this$factory, Object destructured) {
    try {
      h6.f_2 scope = (h6.f_2)$this$factory;
      e6.a_2 parameters = (e6.a_2)destructured;
      l4.f_2.f(scope, "$this$factory");
      l4.f_2.f(parameters, "<name for destructuring parameter 0>");
      l4.c type = l4.m_2.a(String.class);
      List<Object> values = parameters.a;
      // Parameter 0 must be the base URL string; an empty list throws a6.b_2.
      if (values.size() <= 0) {
        throw new a6.b_2("Can't get injected parameter #0 from " + parameters + " for type '" + i6.a_2.a(type) + "'", 1);
      }
      String url = (String)values.get(0);
      y_2 platform = y_2.c;
      ArrayList converterFactories = new ArrayList<>();
      ArrayList callAdapterFactories = new ArrayList<>();
      Objects.requireNonNull(url, "baseUrl == null");
      z4.r_2.a_2 urlBuilder = new z4.r_2.a_2();
      urlBuilder.b(null, url);
      z4.r_2 baseUrl = urlBuilder.a();
      List<String> pathSegments = baseUrl.f;
      // The URL must end in '/': ".../api/" passes, ".../api" is rejected.
      if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
        throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
      }
      v client = (v)scope.a(null, l4.m_2.a(v.class), null);
      Objects.requireNonNull(client, "client == null");
      j6.f_2.a_2 converterFactory = converterFactoryHolder.b;
      Objects.requireNonNull(converterFactory, "factory == null");
      converterFactories.add(converterFactory);
      Executor executor = platform.a();
      // Call adapters, in order: the caller list (empty here), j6.e_2.a when platform.a is true,
      // then the default adapter bound to the platform executor.
      ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
      j6.i_2 defaultCallAdapterFactory = new j6.i_2(executor);
      int platformSupport = platform.a ? 1 : 0;
      allCallAdapterFactories.addAll(platformSupport != 0
          ? Arrays.asList(new j6.c.a_2[]{j6.e_2.a, defaultCallAdapterFactory})
          : Collections.singletonList(defaultCallAdapterFactory));
      // Capacity counts the built-in j6.a_2, the caller factories and the optional u_2.a. One
      // caller factory with platform.a true gives 3. Order is built-in, then caller, then
      // platform.
      ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + platformSupport);
      allConverterFactories.add(new j6.a_2());
      allConverterFactories.addAll(converterFactories);
      allConverterFactories.addAll(platformSupport != 0 ? Collections.singletonList(u_2.a) : Collections.emptyList());
      return new d0_2(client, baseUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(allCallAdapterFactories));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
