/*
 * Supplies MainActivity's lazily created ActivityViewModel. invoke builds a Koin view model
 * factory from the global root scope. It then asks a ViewModelProvider on the owner's
 * ViewModelStore for ActivityViewModel, so repeated calls for the same owner get the stored
 * instance. Koin must already be started when invoke runs.
 */
package com.fenromex.spycam;

import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.ViewModelProvider;

import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import spycam.viewmodel.ActivityViewModel;

public final class MainViewModelProvider extends Lambda implements Function0 {
  public final ViewModelStoreOwner owner;

  public MainViewModelProvider(ViewModelStoreOwner owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    KClass kclass = Reflection.getOrCreateKotlinClass(ActivityViewModel.class);
    Scope rootScope = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
    return new ViewModelProvider(owner, GetViewModelFactoryKt.getViewModelFactory(owner, kclass, null, null, null, rootScope)).get(ActivityViewModel.class);
  }
}
