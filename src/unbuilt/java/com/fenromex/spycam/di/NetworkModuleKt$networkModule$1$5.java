/*
 * Definition body for MyApiService, registered as a factory. Each call resolves a fresh Retrofit,
 * passes it a parameter supplier that injects the BASE_URL string, and has Retrofit create an
 * implementation of the MyApiService interface.
 */
package com.fenromex.spycam.di;

import K3.ParametersHolder;

import N3.Scope;

import com.fenromex.spycam.network.MyApiService;

import d3.Function2;

import e3.Intrinsics;
import e3.Lambda;
import e3.Reflection;

import retrofit2.Retrofit;

final class NetworkModuleKt$networkModule$1$5 extends Lambda implements Function2 {
    public static final NetworkModuleKt$networkModule$1$5 INSTANCE = new NetworkModuleKt$networkModule$1$5();

    public NetworkModuleKt$networkModule$1$5() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }

    public final MyApiService invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter("$this$factory", $this$factory);
        Intrinsics.checkNotNullParameter("it", it);
        // Without the supplier, the Retrofit definition would find no parameter #0 and throw
        // NoParameterFoundException.
        return ((Retrofit) $this$factory.get(null, new NetworkModuleKt$networkModule$1$5$1($this$factory), Reflection.getOrCreateKotlinClass(Retrofit.class))).create(MyApiService.class);
    }
}
