/*
 * Builds the network module once at class load and returns that same Module from getNetworkModule.
 */
package com.fenromex.spycam.di;

import J3.Module;

import u0.ModuleDsl;

public final class NetworkModuleKt {

    private static final Module networkModule = ModuleDsl.module(NetworkModuleKt$networkModule$1.INSTANCE);

    public static final Module getNetworkModule() {
        return networkModule;
    }
}
