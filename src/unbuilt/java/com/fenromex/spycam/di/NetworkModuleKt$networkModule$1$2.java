/*
 * Builds the Retrofit converter factory as a two-argument function object: the untyped invoke
 * casts and forwards to the typed one, which rejects null arguments, registers IntAdapter for int
 * and Integer, and wraps the built Gson.
 */
package com.fenromex.spycam.di;

import K3.ParametersHolder;

import N3.Scope;

import O2.IntAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import d3.Function2;

import e3.Intrinsics;
import e3.Lambda;

import retrofit2.converter.gson.GsonConverterFactory;

final class NetworkModuleKt$networkModule$1$2 extends Lambda implements Function2 {
    /**
     * Holds no fields, so this one instance can serve every call.
     */
    public static final NetworkModuleKt$networkModule$1$2 INSTANCE = new NetworkModuleKt$networkModule$1$2();

    public NetworkModuleKt$networkModule$1$2() {
        // Arity 2 matches the two parameters invoke takes.
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        // A ClassCastException follows if the arguments are of other types.
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }

    public final GsonConverterFactory invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter("$this$single", $this$single);
        Intrinsics.checkNotNullParameter("it", it);
        // One adapter for primitive int fields and one for boxed Integer fields. The converter is
        // a single, so every Retrofit shares this Gson.
        Gson gson = new GsonBuilder().registerTypeAdapter(Integer.TYPE, new IntAdapter()).registerTypeAdapter(Integer.class, new IntAdapter()).create();
        return GsonConverterFactory.create(gson);
    }
}
