/*
 * Supplies the container's definition body for PreferenceUtil. Given the resolving scope, it looks
 * up the Android Context registered there and builds a PreferenceUtil around it. The typed invoke
 * does the work, and the untyped override only casts its arguments and delegates.
 */
package com.fenromex.spycam.di;

import K3.ParametersHolder;

import N3.Scope;

import android.content.Context;

import com.fenromex.spycam.util.PreferenceUtil;

import d3.Function2;

import e3.Intrinsics;
import e3.Lambda;
import e3.Reflection;

final class CommonModuleKt$commonModule$1$1 extends Lambda implements Function2 {
    public static final CommonModuleKt$commonModule$1$1 INSTANCE = new CommonModuleKt$commonModule$1$1();

    public CommonModuleKt$commonModule$1$1() {
        super(2);
    }

    public final PreferenceUtil invoke(Scope $this$single, ParametersHolder it2) {
        // Both arguments are only checked for null. The parameter holder is otherwise ignored.
        Intrinsics.checkNotNullParameter("$this$single", $this$single);
        Intrinsics.checkNotNullParameter("it", it2);
        return new PreferenceUtil((Context) $this$single.get(null, null, Reflection.getOrCreateKotlinClass(Context.class)));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
