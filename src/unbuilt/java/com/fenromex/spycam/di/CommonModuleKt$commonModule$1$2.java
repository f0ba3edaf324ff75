/*
 * Definition body for GoogleUtil: it resolves a Context and a PreferenceUtil from the given scope
 * and passes both to the GoogleUtil constructor. The untyped invoke only casts and forwards to
 * this typed version.
 */
package com.fenromex.spycam.di;

import K3.ParametersHolder;

import N3.Scope;

import android.content.Context;

import com.fenromex.spycam.util.GoogleUtil;
import com.fenromex.spycam.util.PreferenceUtil;

import d3.Function2;

import e3.Intrinsics;
import e3.Lambda;
import e3.Reflection;

final class CommonModuleKt$commonModule$1$2 extends Lambda implements Function2 {
    public static final CommonModuleKt$commonModule$1$2 INSTANCE = new CommonModuleKt$commonModule$1$2();

    public CommonModuleKt$commonModule$1$2() {
        super(2);
    }

    public final GoogleUtil invoke(Scope $this$single, ParametersHolder it2) {
        Intrinsics.checkNotNullParameter("$this$single", $this$single);
        Intrinsics.checkNotNullParameter("it", it2);
        // Context is resolved before PreferenceUtil. If either lookup fails, the failure
        // propagates out of this call and no GoogleUtil is built.
        return new GoogleUtil((Context) $this$single.get(null, null, Reflection.getOrCreateKotlinClass(Context.class)), (PreferenceUtil) $this$single.get(null, null, Reflection.getOrCreateKotlinClass(PreferenceUtil.class)));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
