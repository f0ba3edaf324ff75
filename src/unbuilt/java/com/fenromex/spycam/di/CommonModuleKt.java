/*
 * Builds the common module once at class load and exposes that same Module through
 * getCommonModule.
 */
package com.fenromex.spycam.di;

import J3.Module;

import u0.ModuleDsl;

public final class CommonModuleKt {

    private static final Module commonModule = ModuleDsl.module(CommonModuleKt$commonModule$1.INSTANCE);

    public static final Module getCommonModule() {
        return commonModule;
    }
}
