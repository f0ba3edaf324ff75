/*
 * Definition body for RateControl, registered as a factory. Each call constructs a fresh
 * RateControl with no dependencies and uses neither the scope nor the parameter holder beyond
 * their null checks.
 */
package com.fenromex.spycam.di;

import K3.ParametersHolder;

import N3.Scope;

import com.fenromex.spycam.util.RateControl;

import d3.Function2;

import e3.Intrinsics;
import e3.Lambda;

final class CommonModuleKt$commonModule$1$5 extends Lambda implements Function2 {
    public static final CommonModuleKt$commonModule$1$5 INSTANCE = new CommonModuleKt$commonModule$1$5();

    public CommonModuleKt$commonModule$1$5() {
        super(2);
    }

    public final RateControl invoke(Scope $this$factory, ParametersHolder it2) {
        Intrinsics.checkNotNullParameter("$this$factory", $this$factory);
        Intrinsics.checkNotNullParameter("it", it2);
        // No state is kept between calls, so every resolver gets its own instance.
        return new RateControl();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
