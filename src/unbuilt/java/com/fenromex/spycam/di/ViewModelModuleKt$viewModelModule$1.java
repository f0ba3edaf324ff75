/*
 * Fills the module it is given with three entries, one each for f, j_2 and V0.b_2. For each one it
 * takes the matching static block from $1$1, $1$2 or $1$3 and wraps it in a b_2 definition with
 * the class token, a shared qualifier and kind c.Factory. It then passes module.a a key built by
 * j2.b_2.r together with an H3.a_2 around that definition.
 */
package com.fenromex.spycam.di;

import F3.b_2;
import F3.c;

import J3.a_2;

import Q0.f;

import R2.k_2;

import V0.j_2;

import d3.l;

import e3.d_2;
import e3.h_2;
import e3.i_2;
import e3.o_2;

final class ViewModelModuleKt$viewModelModule$1 extends i_2 implements l {
    public static final ViewModelModuleKt$viewModelModule$1 INSTANCE = new ViewModelModuleKt$viewModelModule$1();

    public ViewModelModuleKt$viewModelModule$1() {
        super(1);
    }

    @Override
    public Object invoke(Object module) {
        invoke((a_2) module);
        // The interface form runs the typed call and then returns k_2.a, because it must yield an
        // Object.
        return k_2.a;
    }

    public final void invoke(a_2 module) {
        h_2.e("$this$module", module);
        ViewModelModuleKt$viewModelModule$1$1 block = ViewModelModuleKt$viewModelModule$1$1.INSTANCE;
        c kind = c.Factory;
        d_2 clazz = o_2.a(f.class);
        L3.a_2 qualifier = M3.a_2.c;
        b_2 beanDef = new b_2(qualifier, clazz, null, block, kind);
        module.a(j2.b_2.r(clazz, null, qualifier), new H3.a_2(beanDef), false);
        ViewModelModuleKt$viewModelModule$1$2 block2 = ViewModelModuleKt$viewModelModule$1$2.INSTANCE;
        d_2 clazz2 = o_2.a(j_2.class);
        b_2 beanDef2 = new b_2(qualifier, clazz2, null, block2, kind);
        module.a(j2.b_2.r(clazz2, null, qualifier), new H3.a_2(beanDef2), false);
        ViewModelModuleKt$viewModelModule$1$3 block3 = ViewModelModuleKt$viewModelModule$1$3.INSTANCE;
        d_2 clazz3 = o_2.a(V0.b_2.class);
        b_2 beanDef3 = new b_2(qualifier, clazz3, null, block3, kind);
        module.a(j2.b_2.r(clazz3, null, qualifier), new H3.a_2(beanDef3), false);
    }
}
