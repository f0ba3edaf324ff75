package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.json.InstanceAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ConverterFactoryDefinition extends Lambda implements Function2 {
    public static final ConverterFactoryDefinition INSTANCE = new ConverterFactoryDefinition();

    public ConverterFactoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object $this$factory, Object it) {
        Intrinsics.checkNotNullParameter((Scope) $this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter((ParametersHolder) it, "it");
        // Builds the same adapter setup as NetworkModuleDeclarations. RetrofitFactory uses the
        // converter captured there, not this definition.
        GsonBuilder v0builder = new GsonBuilder();
        InstanceAdapter holderSerializer = new InstanceAdapter();
        v0builder.registerTypeAdapter(Integer.TYPE, holderSerializer);
        InstanceAdapter hashtablePickle = new InstanceAdapter();
        v0builder.registerTypeAdapter(Integer.class, hashtablePickle);
        Gson gson = v0builder.create();
        // A new Gson and converter on each lookup.
        return GsonConverterFactory.create(gson);
    }
}
