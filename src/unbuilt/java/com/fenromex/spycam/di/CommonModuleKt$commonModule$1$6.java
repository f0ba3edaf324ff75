/*
 * Definition body for OwnNetworkUtil, registered as a factory. Each call resolves a MyApiService
 * and a PreferenceUtil from the scope and builds a new OwnNetworkUtil from them.
 */
package com.fenromex.spycam.di;

import K3.ParametersHolder;

import N3.Scope;

import com.fenromex.spycam.network.MyApiService;
import com.fenromex.spycam.util.OwnNetworkUtil;
import com.fenromex.spycam.util.PreferenceUtil;

import d3.Function2;

import e3.Intrinsics;
import e3.Lambda;
import e3.Reflection;

final class CommonModuleKt$commonModule$1$6 extends Lambda implements Function2 {
    public static final CommonModuleKt$commonModule$1$6 INSTANCE = new CommonModuleKt$commonModule$1$6();

    public CommonModuleKt$commonModule$1$6() {
        super(2);
    }

    public final OwnNetworkUtil invoke(Scope $this$factory, ParametersHolder it2) {
        Intrinsics.checkNotNullParameter("$this$factory", $this$factory);
        Intrinsics.checkNotNullParameter("it", it2);
        // MyApiService comes from the network module's factory chain, so each OwnNetworkUtil
        // triggers a fresh Retrofit and OkHttpClient build. PreferenceUtil is the singleton
        // declared in the common module.
        return new OwnNetworkUtil((MyApiService) $this$factory.get(null, null, Reflection.getOrCreateKotlinClass(MyApiService.class)), (PreferenceUtil) $this$factory.get(null, null, Reflection.getOrCreateKotlinClass(PreferenceUtil.class)));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
