package app.di;

import java.util.ArrayList;

public final class ParametersProvider
extends l4.g_2
implements k4.a_2 {
  public final h6.f_2 context;

  public ParametersProvider(h6.f_2 scope) {
    super(0);
    context = scope;
  }

  @Override
  public final Object j() {
    Object[] values = new Object[1];
    // This qualifier must match the one BaseUrlProvider is registered under in
    // NetworkModuleDeclarations, or the String lookup fails.
    f6.b_2 qualifier = new f6.b_2("");
    l4.c type = l4.m_2.a(String.class);
    h6.f_2 target = this.context;
    values[0] = target.a(null, type, qualifier);
    // One-element list; RetrofitFactory reads index 0 as the base URL.
    ArrayList list = new ArrayList(new c4.b_2(values, false));
    return new e6.a_2(list);
  }
}
