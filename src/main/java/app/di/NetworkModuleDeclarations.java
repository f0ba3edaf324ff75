package app.di;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

import app.api.ApiService;
import app.json.InstanceAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import kotlin.jvm.internal.Ref;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * All five bindings are factories in root scope. Resolving ApiService therefore rebuilds Retrofit and
 * its HTTP client each time.
 */
public final class NetworkModuleDeclarations extends Lambda implements Function1 {
    public static final NetworkModuleDeclarations INSTANCE = new NetworkModuleDeclarations();

    public NetworkModuleDeclarations() {
        super(1);
    }

    @Override
    public final Object invoke(Object module) {
        Module $this$module = (Module) module;
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        ApiServiceFactory definition$iv = new ApiServiceFactory();
        Qualifier rootScope$iv = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind$iv = Kind.Factory;
        BeanDefinition beanDefinition$iv = new BeanDefinition<>(rootScope$iv, Reflection.getOrCreateKotlinClass(ApiService.class), null, definition$iv, kind$iv, CollectionsKt.emptyList());
        $this$module.saveMapping(BeanDefinitionKt.indexKey(beanDefinition$iv.getPrimaryType(), null, rootScope$iv), new FactoryInstanceFactory<>(beanDefinition$iv), false);
        // The converter is built once here and captured by RetrofitFactory through the Ref.ObjectRef
        // holder. Every Retrofit shares it instead of resolving the GsonConverterFactory binding.
        GsonBuilder v0builder = new GsonBuilder();
        InstanceAdapter holderSerializer = new InstanceAdapter();
        v0builder.registerTypeAdapter(Integer.TYPE, holderSerializer);
        InstanceAdapter hashtablePickle = new InstanceAdapter();
        v0builder.registerTypeAdapter(Integer.class, hashtablePickle);
        Gson gson = v0builder.create();
        Ref.ObjectRef<GsonConverterFactory> converterFactory$iv = new Ref.ObjectRef<>();
        converterFactory$iv.element = GsonConverterFactory.create(gson);
        RetrofitFactory definition$iv2 = new RetrofitFactory(converterFactory$iv);
        BeanDefinition beanDefinition$iv2 = new BeanDefinition<>(rootScope$iv, Reflection.getOrCreateKotlinClass(Retrofit.class), null, definition$iv2, kind$iv, CollectionsKt.emptyList());
        $this$module.saveMapping(BeanDefinitionKt.indexKey(beanDefinition$iv2.getPrimaryType(), null, rootScope$iv), new FactoryInstanceFactory<>(beanDefinition$iv2), false);
        HttpClientFactory definition$iv3 = HttpClientFactory.INSTANCE;
        BeanDefinition beanDefinition$iv3 = new BeanDefinition<>(rootScope$iv, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, definition$iv3, kind$iv, CollectionsKt.emptyList());
        $this$module.saveMapping(BeanDefinitionKt.indexKey(beanDefinition$iv3.getPrimaryType(), null, rootScope$iv), new FactoryInstanceFactory<>(beanDefinition$iv3), false);
        ConverterFactoryDefinition definition$iv4 = ConverterFactoryDefinition.INSTANCE;
        BeanDefinition beanDefinition$iv4 = new BeanDefinition<>(rootScope$iv, Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, definition$iv4, kind$iv, CollectionsKt.emptyList());
        $this$module.saveMapping(BeanDefinitionKt.indexKey(beanDefinition$iv4.getPrimaryType(), null, rootScope$iv), new FactoryInstanceFactory<>(beanDefinition$iv4), false);
        // This qualifier is also part of the mapping key, so the String is found only by a lookup
        // using the same qualifier.
        Qualifier qualifier$iv = new StringQualifier("");
        BaseUrlProvider definition$iv5 = BaseUrlProvider.INSTANCE;
        BeanDefinition beanDefinition$iv5 = new BeanDefinition<>(rootScope$iv, Reflection.getOrCreateKotlinClass(String.class), qualifier$iv, definition$iv5, kind$iv, CollectionsKt.emptyList());
        $this$module.saveMapping(BeanDefinitionKt.indexKey(beanDefinition$iv5.getPrimaryType(), qualifier$iv, rootScope$iv), new FactoryInstanceFactory<>(beanDefinition$iv5), false);
        return Unit.INSTANCE;
    }
}
