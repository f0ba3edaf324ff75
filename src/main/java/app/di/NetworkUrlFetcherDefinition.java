/*
 * Koin definition that builds a NetworkUrlFetcher. It first checks that Koin passed a non-null
 * scope and parameters. It then resolves an ApiService and a PrefsStore from that scope and hands
 * them to the constructor in that order. The parameters are ignored, and the stateless INSTANCE
 * can serve every resolution.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.api.ApiService;
import app.device.NetworkUrlFetcher;
import app.device.PrefsStore;

public final class NetworkUrlFetcherDefinition extends Lambda implements Function2 {
    public static final NetworkUrlFetcherDefinition INSTANCE = new NetworkUrlFetcherDefinition();

    public NetworkUrlFetcherDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Intrinsics.checkNotNullParameter((Scope) scope, "scope");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "parameters");
        // Factory: each lookup builds a new NetworkUrlFetcher with a freshly resolved ApiService
        // and the shared PrefsStore.
        return new NetworkUrlFetcher((ApiService) ((Scope) scope).get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null),
                (PrefsStore) ((Scope) scope).get(Reflection.getOrCreateKotlinClass(PrefsStore.class), null, null));
    }
}
