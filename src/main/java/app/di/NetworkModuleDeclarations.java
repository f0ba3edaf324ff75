package app.di;

import app.api.ApiService;
import app.json.InstanceAdapter;
import j6.d0_2;
import oblanex.e1_2;
import z4.v;

/**
 * All five bindings are factories in root scope. Resolving ApiService therefore rebuilds d0_2 and
 * its HTTP client each time.
 */
public final class NetworkModuleDeclarations extends l4.g_2 implements k4.l_2 {
    public static final NetworkModuleDeclarations INSTANCE = new NetworkModuleDeclarations();

    public NetworkModuleDeclarations() {
        super(1);
    }

    @Override
    public final Object h(Object module) {
        d6.a_2 $this$module = (d6.a_2) module;
        l4.f_2.f($this$module, "$this$module");
        ApiServiceFactory definition$iv = new ApiServiceFactory();
        f6.b_2 rootScope$iv = g6.a_2.c;
        z5.c kind$iv = z5.c.Factory;
        z5.a_2 beanDefinition$iv = new z5.a_2<>(rootScope$iv, l4.m_2.a(ApiService.class), null, definition$iv, kind$iv);
        $this$module.a(e1_2.Z(beanDefinition$iv.b, null, rootScope$iv), new b6.a_2<>(beanDefinition$iv), false);
        // The converter is built once here and captured by RetrofitFactory through the l4.l_2
        // holder. Every d0_2 shares it instead of resolving the k6.a_2 binding.
        g3.j_2 v0builder = new g3.j_2();
        InstanceAdapter holderSerializer = new InstanceAdapter();
        v0builder.b(holderSerializer, Integer.TYPE);
        InstanceAdapter hashtablePickle = new InstanceAdapter();
        v0builder.b(hashtablePickle, Integer.TYPE);
        g3.i_2 gson = v0builder.a();
        l4.l_2<k6.a_2> converterFactory$iv = new l4.l_2<>();
        converterFactory$iv.b = new k6.a_2(gson);
        RetrofitFactory definition$iv2 = new RetrofitFactory(converterFactory$iv);
        z5.a_2 beanDefinition$iv2 = new z5.a_2<>(rootScope$iv, l4.m_2.a(d0_2.class), null, definition$iv2, kind$iv);
        $this$module.a(e1_2.Z(beanDefinition$iv2.b, null, rootScope$iv), new b6.a_2<>(beanDefinition$iv2), false);
        HttpClientFactory definition$iv3 = HttpClientFactory.INSTANCE;
        z5.a_2 beanDefinition$iv3 = new z5.a_2<>(rootScope$iv, l4.m_2.a(v.class), null, definition$iv3, kind$iv);
        $this$module.a(e1_2.Z(beanDefinition$iv3.b, null, rootScope$iv), new b6.a_2<>(beanDefinition$iv3), false);
        ConverterFactoryDefinition definition$iv4 = ConverterFactoryDefinition.INSTANCE;
        z5.a_2 beanDefinition$iv4 = new z5.a_2<>(rootScope$iv, l4.m_2.a(k6.a_2.class), null, definition$iv4, kind$iv);
        $this$module.a(e1_2.Z(beanDefinition$iv4.b, null, rootScope$iv), new b6.a_2<>(beanDefinition$iv4), false);
        // This qualifier is also part of the mapping key, so the String is found only by a lookup
        // using the same qualifier.
        f6.b_2 qualifier$iv = new f6.b_2("");
        BaseUrlProvider definition$iv5 = BaseUrlProvider.INSTANCE;
        z5.a_2 beanDefinition$iv5 = new z5.a_2<>(rootScope$iv, l4.m_2.a(String.class), qualifier$iv, definition$iv5, kind$iv);
        $this$module.a(e1_2.Z(beanDefinition$iv5.b, qualifier$iv, rootScope$iv), new b6.a_2<>(beanDefinition$iv5), false);
        return b4.h_2.a;
    }
}
