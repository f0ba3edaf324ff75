/*
 * Builds a V0.b_2 from the same PreferenceUtil and ScanningUtil pair that j_2 gets, fetched from
 * the given scope; its shared INSTANCE is the third block registered by
 * ViewModelModuleKt$viewModelModule$1.
 */
package com.fenromex.spycam.di;

import K3.a_2;

import N3.c;

import V0.b_2;

import com.fenromex.spycam.util.PreferenceUtil;
import com.fenromex.spycam.util.ScanningUtil;

import d3.p_2;

import e3.h_2;
import e3.i_2;
import e3.o_2;

final class ViewModelModuleKt$viewModelModule$1$3 extends i_2 implements p_2 {
    public static final ViewModelModuleKt$viewModelModule$1$3 INSTANCE = new ViewModelModuleKt$viewModelModule$1$3();

    public ViewModelModuleKt$viewModelModule$1$3() {
        super(2);
    }

    public final b_2 invoke(c scope, a_2 parametersHolder) {
        h_2.e("$this$viewModel", scope);
        h_2.e("it", parametersHolder);
        // Each dependency is requested from scope.a by class token, so j_2 and b_2 receive
        // whatever the scope supplies for those two classes.
        return new b_2((PreferenceUtil) scope.a(null, null, o_2.a(PreferenceUtil.class)), (ScanningUtil) scope.a(null, null, o_2.a(ScanningUtil.class)));
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((c) scope, (a_2) parametersHolder);
    }
}
