/*
 * Builds the module once at class load and returns that same instance on each call.
 */
package com.fenromex.spycam.di;

import J3.a_2;

import u0.y_2;

public final class ViewModelModuleKt {
    private static final a_2 viewModelModule = y_2.y(ViewModelModuleKt$viewModelModule$1.INSTANCE);

    public static final a_2 getViewModelModule() {
        return viewModelModule;
    }
}
