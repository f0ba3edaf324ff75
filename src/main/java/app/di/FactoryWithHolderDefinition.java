package app.di;

import app.api.ApiService;
import app.device.NetworkUrlFetcher;
import app.device.PrefsStore;

public final class FactoryWithHolderDefinition extends l4.g_2 implements k4.p_2 {
    public static final FactoryWithHolderDefinition INSTANCE = new FactoryWithHolderDefinition();

    public FactoryWithHolderDefinition() {
        super(2);
    }

    @Override
    public final Object g(Object $this$factory, Object it) {
        l4.f_2.f((h6.f_2) $this$factory, "$this$factory");
        l4.f_2.f((e6.a_2) it, "it");
        // Factory: each lookup builds a new NetworkUrlFetcher with a freshly resolved ApiService
        // and the shared PrefsStore.
        return new NetworkUrlFetcher((ApiService) ((h6.f_2) $this$factory).a(null, l4.m_2.a(ApiService.class), null),
                (PrefsStore) ((h6.f_2) $this$factory).a(null, l4.m_2.a(PrefsStore.class), null));
    }
}
