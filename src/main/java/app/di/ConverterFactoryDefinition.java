/*
 * Builds a GsonConverterFactory whose Gson sends both int and Integer values through IntAdapter.
 * It is registered as a factory binding, so each resolution builds a new Gson and converter.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.json.IntAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ConverterFactoryDefinition extends Lambda implements Function2 {
    public static final ConverterFactoryDefinition INSTANCE = new ConverterFactoryDefinition();

    public ConverterFactoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Intrinsics.checkNotNullParameter((Scope) scope, "scope");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "parameters");
        GsonBuilder gsonBuilder = new GsonBuilder();
        IntAdapter intAdapter = new IntAdapter();
        // Gson matches adapters by exact type, so int and Integer need separate registrations.
        // Without the second one, boxed Integer fields would fall back to Gson's default handling.
        gsonBuilder.registerTypeAdapter(Integer.TYPE, intAdapter);
        IntAdapter integerAdapter = new IntAdapter();
        gsonBuilder.registerTypeAdapter(Integer.class, integerAdapter);
        Gson gson = gsonBuilder.create();
        return GsonConverterFactory.create(gson);
    }
}
