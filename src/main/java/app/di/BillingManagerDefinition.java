/*
 * Koin definition that builds a BillingManager. invoke takes the resolving Scope and the call's
 * parameters and checks that neither is null. It then resolves a Context and a PrefsStore from
 * that scope and passes them to the constructor. The parameters are never read, and the shared
 * INSTANCE holds no state.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.content.Context;

import app.device.BillingManager;
import app.device.PrefsStore;

public final class BillingManagerDefinition extends Lambda implements Function2 {
    public static final BillingManagerDefinition INSTANCE = new BillingManagerDefinition();

    public BillingManagerDefinition() {
        // Declares an arity of two, which matches invoke's scope and parameters arguments.
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Intrinsics.checkNotNullParameter((Scope) scope, "scope");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "parameters");
        // Needs Context and PrefsStore from the same scope; both are singletons, so the stored
        // PrefsStore is shared.
        return new BillingManager((Context) ((Scope) scope).get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                (PrefsStore) ((Scope) scope).get(Reflection.getOrCreateKotlinClass(PrefsStore.class), null, null));
    }
}
