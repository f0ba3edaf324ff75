package app.di;

import java.util.concurrent.TimeUnit;

import z4.v;

public final class HttpClientFactory
extends l4.g_2
implements k4.p_2 {
  public static final HttpClientFactory INSTANCE;

  static {
    HttpClientFactory httpClientFactory;
    INSTANCE = httpClientFactory = new HttpClientFactory();
  }

  public HttpClientFactory() {
    super(2);
  }

  @Override
  public final Object g(Object $this$factory, Object it) {
    l4.f_2.f((h6.f_2)$this$factory, "$this$factory");
    l4.f_2.f((e6.a_2)it, "it");
    v.b_2 builder = new v.b_2();
    builder.r = true;
    TimeUnit from$iv$iv = TimeUnit.SECONDS;
    // 2000 seconds is 2,000,000 ms, between 1 and 2147483647, so both range checks pass and the
    // cast to int is exact.
    long timeout$iv$iv = 2000L;
    byte[] byArray = a5.e_2.a;
    if (from$iv$iv == null) {
      throw new NullPointerException("unit == null");
    }
    long toMillis = from$iv$iv.toMillis(timeout$iv$iv);
    if (toMillis > 2147483647L) {
      throw new IllegalArgumentException("timeout too large.");
    }
    if (toMillis == 0L) {
      throw new IllegalArgumentException("timeout too small.");
    }
    builder.s = (int)toMillis;
    j5.a_2 interceptor = new j5.a_2();
    interceptor.a = 4;
    builder.d.add(interceptor);
    // Registered as a factory, so every lookup creates a new client.
    return new v(builder);
  }
}
