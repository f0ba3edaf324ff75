/*
 * Supplies the parameters for a Retrofit lookup. It keeps the scope it was created with and, when
 * invoked, resolves the BASE_URL-qualified String from that scope.
 */
package com.fenromex.spycam.di;

import K3.ParametersHolder;

import L3.Qualifier;

import N3.Scope;

import S2.ArrayAsCollection;

import d3.Function0;

import e3.Lambda;
import e3.Reflection;

import java.util.ArrayList;

final class NetworkModuleKt$networkModule$1$5$1 extends Lambda implements Function0 {
    final Scope $this_factory;

    public NetworkModuleKt$networkModule$1$5$1(Scope scope) {
        super(0);
        this.$this_factory = scope;
    }

    @Override
    public final ParametersHolder invoke() {
        // The value is wrapped as a one-element list so it sits at index 0, where the Retrofit
        // definition reads it.
        Object[] values = {this.$this_factory.get(new Qualifier("BASE_URL"), null, Reflection.getOrCreateKotlinClass(String.class))};
        return new ParametersHolder(new ArrayList<>(new ArrayAsCollection(values, false)));
    }
}
