/*
 * Function0 that fetches a BillingManager from the Koin container attached to a component;
 * SubFragment wraps it in a Lazy so the lookup happens on first use.
 */
package com.fenromex.spycam.fragment;

import android.content.ComponentCallbacks;

import app.device.BillingManager;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Looks up the BillingManager in the dependency container of the given component
public final class ViewModelResolver extends Lambda implements Function0 {

    public final ComponentCallbacks component;

    public ViewModelResolver(ComponentCallbacks componentCallbacks) {
        super(0);
        this.component = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        // Requests the type with no qualifier and no parameters, and Koin throws if it has no
        // definition for it.
        return ComponentCallbackExtKt.getKoin(this.component).get(Reflection.getOrCreateKotlinClass(BillingManager.class), null, null);
    }
}
