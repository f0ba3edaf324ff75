/*
 * Fills the network module with the chain that produces the API client. A BASE_URL-named String
 * and a GsonConverterFactory are singletons, and OkHttpClient, Retrofit and MyApiService are
 * factories. Each entry builds a BeanDefinition from its type and definition body, derives the
 * lookup key, wraps the definition in the matching instance factory and declares it. Resolving
 * MyApiService pulls a Retrofit with the base URL as a parameter, and that Retrofit in turn pulls
 * the converter and a new OkHttpClient.
 */
package com.fenromex.spycam.di;

import F3.BeanDefinition;
import F3.Kind;

import H3.FactoryInstanceFactory;
import H3.SingleInstanceFactory;

import J3.Module;

import L3.Qualifier;

import M3.Qualifiers;

import R2.Unit;

import com.fenromex.spycam.network.MyApiService;

import d3.Function1;

import e3.Intrinsics;
import e3.Lambda;
import e3.Reflection;

import j2.KeyBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

final class NetworkModuleKt$networkModule$1 extends Lambda implements Function1 {
    public static final NetworkModuleKt$networkModule$1 INSTANCE = new NetworkModuleKt$networkModule$1();

    public NetworkModuleKt$networkModule$1() {
        super(1);
    }

    @Override
    public Object invoke(Object module) {
        invoke((Module) module);
        return Unit.INSTANCE;
    }

    public final void invoke(Module $this$module) {
        Intrinsics.checkNotNullParameter("$this$module", $this$module);
        // This is the only named qualifier in the module. The String definition and the lookup in
        // NetworkModuleKt$networkModule$1$5$1 both use "BASE_URL", so renaming one side alone
        // breaks that lookup.
        Qualifier named = new Qualifier("BASE_URL");
        Kind kind = Kind.Singleton;
        Qualifier emptyQualifier = Qualifiers.ROOT;
        // Unlike the other entries, the third argument carries a name, so this String entry is
        // keyed by both type and the BASE_URL name.
        BeanDefinition beanDefinition = new BeanDefinition(emptyQualifier, Reflection.getOrCreateKotlinClass(String.class), named, NetworkModuleKt$networkModule$1$1.INSTANCE, kind);
        String instanceFactory = KeyBuilder.createKey(Reflection.getOrCreateKotlinClass(String.class), named, emptyQualifier);
        SingleInstanceFactory singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        $this$module.declare(instanceFactory, singleInstanceFactory, false);
        // Only the two singleton entries are ever added to createdAtStartSet. The three factories
        // below are built on demand.
        if ($this$module.createdAtStart) {
            $this$module.createdAtStartSet.add(singleInstanceFactory);
        }
        // kind is still Singleton here, so one converter factory is shared by every Retrofit built
        // below.
        Qualifier root2 = Qualifiers.ROOT;
        BeanDefinition beanDefinition2 = new BeanDefinition(root2, Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, NetworkModuleKt$networkModule$1$2.INSTANCE, kind);
        String instanceFactory2 = KeyBuilder.createKey(Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, root2);
        SingleInstanceFactory singleInstanceFactory2 = new SingleInstanceFactory(beanDefinition2);
        $this$module.declare(instanceFactory2, singleInstanceFactory2, false);
        if ($this$module.createdAtStart) {
            $this$module.createdAtStartSet.add(singleInstanceFactory2);
        }
        // OkHttpClient is a factory, so each Retrofit resolution gets its own newly configured
        // client.
        Kind kind2 = Kind.Factory;
        Qualifier emptyQualifier2 = Qualifiers.ROOT;
        BeanDefinition beanDefinition3 = new BeanDefinition(emptyQualifier2, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, NetworkModuleKt$networkModule$1$3.INSTANCE, kind2);
        String instanceFactory3 = KeyBuilder.createKey(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, emptyQualifier2);
        FactoryInstanceFactory factoryInstanceFactory = new FactoryInstanceFactory(beanDefinition3);
        $this$module.declare(instanceFactory3, factoryInstanceFactory, false);
        // Retrofit is a factory whose body requires parameter #0, so resolving it without
        // parameters fails.
        Kind kind3 = Kind.Factory;
        Qualifier emptyQualifier3 = Qualifiers.ROOT;
        BeanDefinition beanDefinition4 = new BeanDefinition(emptyQualifier3, Reflection.getOrCreateKotlinClass(Retrofit.class), null, NetworkModuleKt$networkModule$1$4.INSTANCE, kind3);
        String instanceFactory4 = KeyBuilder.createKey(Reflection.getOrCreateKotlinClass(Retrofit.class), null, emptyQualifier3);
        FactoryInstanceFactory factoryInstanceFactory2 = new FactoryInstanceFactory(beanDefinition4);
        $this$module.declare(instanceFactory4, factoryInstanceFactory2, false);
        // Each resolution of MyApiService builds a new Retrofit and OkHttpClient through the
        // entries above.
        Kind kind4 = Kind.Factory;
        Qualifier emptyQualifier4 = Qualifiers.ROOT;
        BeanDefinition beanDefinition5 = new BeanDefinition(emptyQualifier4, Reflection.getOrCreateKotlinClass(MyApiService.class), null, NetworkModuleKt$networkModule$1$5.INSTANCE, kind4);
        String instanceFactory5 = KeyBuilder.createKey(Reflection.getOrCreateKotlinClass(MyApiService.class), null, emptyQualifier4);
        FactoryInstanceFactory factoryInstanceFactory3 = new FactoryInstanceFactory(beanDefinition5);
        $this$module.declare(instanceFactory5, factoryInstanceFactory3, false);
    }
}
