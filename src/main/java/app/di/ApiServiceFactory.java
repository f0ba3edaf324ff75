package app.di;

import app.api.ApiService;
import j6.c0_2;
import j6.d0_2;
import j6.y_2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;

public final class ApiServiceFactory
extends l4.g_2
implements k4.p_2 {
  public ApiServiceFactory() {
    super(2);
  }

  @Override
  public final Object g(Object $this$factory, Object it) {
    h6.f_2 scope = (h6.f_2)$this$factory;
    e6.a_2 parameters = (e6.a_2)it;
    l4.f_2.f(scope, "$this$factory");
    l4.f_2.f(parameters, "it");
    // d0_2 is resolved with the base URL as parameter, so each ApiService gets a newly built d0_2.
    ParametersProvider function0$iv = new ParametersProvider(scope);
    d0_2 retrofit = (d0_2)scope.a(function0$iv, l4.m_2.a(d0_2.class), null);
    // Proxy.newProxyInstance accepts only interfaces; this fails early with a clearer message.
    if (!ApiService.class.isInterface()) {
      throw new IllegalArgumentException("API declarations must be interfaces.");
    }
    // Breadth-first walk over ApiService and all its super-interfaces. A generic one is rejected,
    // and the message names ApiService when the offender is a parent.
    ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
    deque.add(ApiService.class);
    while (!deque.isEmpty()) {
      Class<?> candidate = deque.removeFirst();
      if (candidate.getTypeParameters().length != 0) {
        StringBuilder message = new StringBuilder("Type parameters are unsupported on ").append(candidate.getName());
        if (candidate != ApiService.class) {
          message.append(" which is an interface of ").append(ApiService.class.getName());
        }
        throw new IllegalArgumentException(message.toString());
      }
      Collections.addAll(deque, candidate.getInterfaces());
    }
    // When f is set, declared methods are passed to retrofit.b up front. Static methods are
    // skipped, and default methods are skipped too when platform.a is true.
    if (retrofit.f) {
      y_2 platform = y_2.c;
      for (Method method$iv : ApiService.class.getDeclaredMethods()) {
        if (!(platform.a && method$iv.isDefault()) && !Modifier.isStatic(method$iv.getModifiers())) {
          retrofit.b(method$iv);
        }
      }
    }
    ClassLoader cLoader = ApiService.class.getClassLoader();
    Class[] classArray = new Class[1];
    classArray[0] = ApiService.class;
    // Every call on the proxy goes to c0_2, which holds retrofit.
    c0_2 handler = new c0_2(retrofit);
    return (ApiService)Proxy.newProxyInstance(cLoader, classArray, handler);
  }
}
