package com.fenromex.spycam;

import base.BaseApplication;

import org.koin.core.context.GlobalContext;
import org.koin.core.module.Module;

import app.di.ModuleRegistry;
import app.di.NetworkModuleRegistry;
import di.ServiceModuleRegistry;

import java.util.ArrayList;
import java.util.Arrays;

public final class MyApplication extends BaseApplication {
  @Override
  public final void onCreate() {

    super.onCreate();

    // Every module listed here is loaded into the container in one call. A definition needed at
    // runtime must be in one of them.
    Module[] modules = {ModuleRegistry.coreModule, ServiceModuleRegistry.serviceModule, NetworkModuleRegistry.networkModule};

    ArrayList list = new ArrayList(Arrays.asList(modules));

    // Needs Koin started before this point (BaseApplication does it). If it is absent, startup
    // fails with IllegalStateException instead of running without dependencies.
    GlobalContext.INSTANCE.loadKoinModules(list);
  }
}
