/*
 * Definition body for the String registered under the BASE_URL qualifier. It ignores the scope and
 * parameters and always returns the same fixed URL literal.
 */
package com.fenromex.spycam.di;

import K3.ParametersHolder;

import N3.Scope;

import d3.Function2;

import e3.Intrinsics;
import e3.Lambda;

final class NetworkModuleKt$networkModule$1$1 extends Lambda implements Function2 {
    public static final NetworkModuleKt$networkModule$1$1 INSTANCE = new NetworkModuleKt$networkModule$1$1();

    public NetworkModuleKt$networkModule$1$1() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }

    public final String invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter("$this$single", $this$single);
        Intrinsics.checkNotNullParameter("it", it);
        // Retrofit's baseUrl rejects a string it cannot parse as an HTTP or HTTPS URL, so this
        // literal must stay well formed.
        return "http://www.test.com";
    }
}
