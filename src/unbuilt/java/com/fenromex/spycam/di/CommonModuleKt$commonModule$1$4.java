/*
 * Definition body for BluetoothUtil: it looks up the Android Context in the calling scope and
 * builds a BluetoothUtil from it. The untyped invoke just casts and forwards.
 */
package com.fenromex.spycam.di;

import K3.ParametersHolder;

import N3.Scope;

import android.content.Context;

import com.fenromex.spycam.util.BluetoothUtil;

import d3.Function2;

import e3.Intrinsics;
import e3.Lambda;
import e3.Reflection;

final class CommonModuleKt$commonModule$1$4 extends Lambda implements Function2 {
    public static final CommonModuleKt$commonModule$1$4 INSTANCE = new CommonModuleKt$commonModule$1$4();

    public CommonModuleKt$commonModule$1$4() {
        super(2);
    }

    public final BluetoothUtil invoke(Scope $this$single, ParametersHolder it2) {
        Intrinsics.checkNotNullParameter("$this$single", $this$single);
        Intrinsics.checkNotNullParameter("it", it2);
        // Requires a Context definition reachable from the scope. Neither module shown here
        // declares one, so it has to be registered in the container separately.
        return new BluetoothUtil((Context) $this$single.get(null, null, Reflection.getOrCreateKotlinClass(Context.class)));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
