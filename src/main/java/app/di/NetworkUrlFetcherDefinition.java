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
    public final Object invoke(Object $this$factory, Object it) {
        Intrinsics.checkNotNullParameter((Scope) $this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter((ParametersHolder) it, "it");
        // Factory: each lookup builds a new NetworkUrlFetcher with a freshly resolved ApiService
        // and the shared PrefsStore.
        return new NetworkUrlFetcher((ApiService) ((Scope) $this$factory).get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null),
                (PrefsStore) ((Scope) $this$factory).get(Reflection.getOrCreateKotlinClass(PrefsStore.class), null, null));
    }
}
