/*
 * Definition body for ScanningUtil, which receives a RateControl resolved from the scope at
 * construction time.
 */
package com.fenromex.spycam.di;

import K3.ParametersHolder;

import N3.Scope;

import com.fenromex.spycam.util.RateControl;
import com.fenromex.spycam.util.ScanningUtil;

import d3.Function2;

import e3.Intrinsics;
import e3.Lambda;
import e3.Reflection;

final class CommonModuleKt$commonModule$1$3 extends Lambda implements Function2 {
    public static final CommonModuleKt$commonModule$1$3 INSTANCE = new CommonModuleKt$commonModule$1$3();

    public CommonModuleKt$commonModule$1$3() {
        super(2);
    }

    public final ScanningUtil invoke(Scope $this$single, ParametersHolder it2) {
        Intrinsics.checkNotNullParameter("$this$single", $this$single);
        Intrinsics.checkNotNullParameter("it", it2);
        // RateControl is declared as a factory, so this lookup yields a new RateControl. Because
        // ScanningUtil is registered as a singleton, that one RateControl stays tied to the shared
        // ScanningUtil instead of being shared with other RateControl users.
        return new ScanningUtil((RateControl) $this$single.get(null, null, Reflection.getOrCreateKotlinClass(RateControl.class)));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
