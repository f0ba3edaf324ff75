/*
 * Supplies MainActivity's lazily created PrefsStore. invoke asks the Koin instance reachable from
 * the given component for the default PrefsStore definition, passing no qualifier and no
 * parameters.
 */
package com.fenromex.spycam;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import app.device.PrefsStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PreferencesProvider extends Lambda implements Function0 {
  public final ComponentCallbacks component;

  public PreferencesProvider(ComponentCallbacks component) {
    super(0);
    this.component = component;
  }

  @Override
  public final Object invoke() {
    return ComponentCallbackExtKt.getKoin(component).get(Reflection.getOrCreateKotlinClass(PrefsStore.class), null, null);
  }
}
