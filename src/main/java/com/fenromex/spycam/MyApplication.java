package com.fenromex.spycam;

import oblanex.AssetModuleHolder;
import oblanex.AssetModuleServiceFactory;

import base.BaseApplication;

import dependency.Module;

import app.di.ModuleRegistry;
import app.di.NetworkModuleRegistry;
import di.ServiceModuleRegistry;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.ArrayAsCollection;

public final class MyApplication extends BaseApplication {
  @Override
  public final void onCreate() {

    super.onCreate();

    // Every module listed here is loaded into the container in one call. A definition needed at
    // runtime must be in one of them.
    Module[] modules = {ModuleRegistry.coreModule, ServiceModuleRegistry.serviceModule, NetworkModuleRegistry.networkModule};

    ArrayList list = new ArrayList(new ArrayAsCollection(modules, true));

    // Needs the container cached before this point. If it is absent, startup fails with
    // IllegalStateException instead of running without dependencies.
    synchronized (AssetModuleServiceFactory.fallbackInstance) {

      AssetModuleHolder koin = AssetModuleServiceFactory.cachedService;

      if (koin != null) {

        koin.loadModules(list, true);

        Unit unit2 = Unit.INSTANCE;
      } else {
        throw new IllegalStateException("KoinApplication has not been started".toString());
      }

    }
  }
}
