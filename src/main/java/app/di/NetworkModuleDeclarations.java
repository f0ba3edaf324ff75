/*
 * Fills a Koin module with the bindings behind ApiService. Every binding is registered the same
 * way: a root-scope BeanDefinition, an index key from its type, qualifier and scope, and a
 * FactoryInstanceFactory saved under that key. Only the shared converter factory is built here.
 * The lambdas run at resolution time, when ApiService pulls Retrofit, and Retrofit pulls the
 * qualified base URL and an OkHttpClient.
 */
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
import app.json.IntAdapter;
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
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "module");
        // ApiServiceFactory has no shared instance, so a new one is made for this registration.
        ApiServiceFactory apiServiceDefinition = new ApiServiceFactory();
        // The same root-scope qualifier goes into every definition and every index key below,
        // keeping each key consistent with the scope its definition names.
        Qualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind factoryKind = Kind.Factory;
        // The arguments are scope, primary type, no qualifier, definition lambda, kind and no
        // secondary types, so ApiService resolves only under its own class.
        BeanDefinition apiServiceBean = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ApiService.class), null, apiServiceDefinition, factoryKind, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(apiServiceBean.getPrimaryType(), null, rootScope), new FactoryInstanceFactory<>(apiServiceBean), false);
        // The converter is built once here and captured by RetrofitFactory through the Ref.ObjectRef
        // holder. Every Retrofit shares it instead of resolving the GsonConverterFactory binding.
        GsonBuilder gsonBuilder = new GsonBuilder();
        IntAdapter intAdapter = new IntAdapter();
        gsonBuilder.registerTypeAdapter(Integer.TYPE, intAdapter);
        IntAdapter integerAdapter = new IntAdapter();
        gsonBuilder.registerTypeAdapter(Integer.class, integerAdapter);
        Gson gson = gsonBuilder.create();
        // RetrofitFactory keeps this mutable box. Its element is set before that factory is
        // constructed and is read again on each Retrofit build.
        Ref.ObjectRef<GsonConverterFactory> converterFactory = new Ref.ObjectRef<>();
        converterFactory.element = GsonConverterFactory.create(gson);
        RetrofitFactory retrofitDefinition = new RetrofitFactory(converterFactory);
        BeanDefinition retrofitBean = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(Retrofit.class), null, retrofitDefinition, factoryKind, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(retrofitBean.getPrimaryType(), null, rootScope), new FactoryInstanceFactory<>(retrofitBean), false);
        HttpClientFactory httpClientDefinition = HttpClientFactory.INSTANCE;
        BeanDefinition httpClientBean = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, httpClientDefinition, factoryKind, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(httpClientBean.getPrimaryType(), null, rootScope), new FactoryInstanceFactory<>(httpClientBean), false);
        ConverterFactoryDefinition converterDefinition = ConverterFactoryDefinition.INSTANCE;
        BeanDefinition converterBean = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, converterDefinition, factoryKind, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(converterBean.getPrimaryType(), null, rootScope), new FactoryInstanceFactory<>(converterBean), false);
        // This qualifier must equal the one ParametersProvider resolves with, because the index
        // key below includes it. A String lookup without it would not find this binding.
        Qualifier baseUrlQualifier = new StringQualifier("");
        BaseUrlProvider baseUrlDefinition = BaseUrlProvider.INSTANCE;
        BeanDefinition baseUrlBean = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(String.class), baseUrlQualifier, baseUrlDefinition, factoryKind, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(baseUrlBean.getPrimaryType(), baseUrlQualifier, rootScope), new FactoryInstanceFactory<>(baseUrlBean), false);
        // Unit.INSTANCE is the no-value result a Kotlin Function1 returns.
        return Unit.INSTANCE;
    }
}
