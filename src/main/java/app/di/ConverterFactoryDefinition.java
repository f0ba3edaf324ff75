package app.di;

import app.json.InstanceAdapter;

public final class ConverterFactoryDefinition extends l4.g_2 implements k4.p_2 {
    public static final ConverterFactoryDefinition INSTANCE = new ConverterFactoryDefinition();

    public ConverterFactoryDefinition() {
        super(2);
    }

    @Override
    public final Object g(Object $this$factory, Object it) {
        l4.f_2.f((h6.f_2) $this$factory, "$this$factory");
        l4.f_2.f((e6.a_2) it, "it");
        // Builds the same adapter setup as NetworkModuleDeclarations. RetrofitFactory uses the
        // converter captured there, not this definition.
        g3.j_2 v0builder = new g3.j_2();
        InstanceAdapter holderSerializer = new InstanceAdapter();
        v0builder.b(holderSerializer, Integer.TYPE);
        InstanceAdapter hashtablePickle = new InstanceAdapter();
        v0builder.b(hashtablePickle, Integer.TYPE);
        g3.i_2 gson = v0builder.a();
        // A new Gson and converter on each lookup.
        return new k6.a_2(gson);
    }
}
