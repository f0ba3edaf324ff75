/*
 * Builds an f from a GoogleUtil and an OwnNetworkUtil fetched from the given scope; its single
 * shared INSTANCE is the block that ViewModelModuleKt$viewModelModule$1 registers for f.
 */
package com.fenromex.spycam.di;

import K3.a_2;

import N3.c;

import Q0.f;

import com.fenromex.spycam.util.GoogleUtil;
import com.fenromex.spycam.util.OwnNetworkUtil;

import d3.p_2;

import e3.h_2;
import e3.i_2;
import e3.o_2;

final class ViewModelModuleKt$viewModelModule$1$1 extends i_2 implements p_2 {
    public static final ViewModelModuleKt$viewModelModule$1$1 INSTANCE = new ViewModelModuleKt$viewModelModule$1$1();

    public ViewModelModuleKt$viewModelModule$1$1() {
        super(2);
    }

    public final f invoke(c scope, a_2 parametersHolder) {
        h_2.e("$this$viewModel", scope);
        h_2.e("it", parametersHolder);
        // Both dependencies come from scope.a, each keyed by a class token, and are cast before
        // they reach the f constructor.
        return new f((GoogleUtil) scope.a(null, null, o_2.a(GoogleUtil.class)), (OwnNetworkUtil) scope.a(null, null, o_2.a(OwnNetworkUtil.class)));
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((c) scope, (a_2) parametersHolder);
    }
}
