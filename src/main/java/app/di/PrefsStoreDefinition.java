/*
 * Koin definition that builds a PrefsStore from the Context it resolves in the calling Scope. That
 * Context is registered when BaseApplication starts Koin with androidContext. The scope and
 * parameters are checked for null, and the parameters go unused.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.content.Context;

import app.device.PrefsStore;

public final class PrefsStoreDefinition extends Lambda implements Function2 {
    public static final PrefsStoreDefinition INSTANCE = new PrefsStoreDefinition();

    public PrefsStoreDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Intrinsics.checkNotNullParameter((Scope) scope, "scope");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "parameters");
        // Singleton in CoreModuleDeclarations, so every consumer shares one PrefsStore.
        return new PrefsStore((Context) ((Scope) scope).get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
