package app.di;

import android.content.Context;

import app.device.BillingManager;
import app.device.PrefsStore;

public final class ContextAndHolderDefinition extends l4.g_2 implements k4.p_2 {
    public static final ContextAndHolderDefinition INSTANCE = new ContextAndHolderDefinition();

    public ContextAndHolderDefinition() {
        super(2);
    }

    @Override
    public final Object g(Object $this$single, Object it) {
        l4.f_2.f((h6.f_2) $this$single, "$this$single");
        l4.f_2.f((e6.a_2) it, "it");
        // Needs Context and PrefsStore from the same scope; both are singletons, so the stored
        // PrefsStore is shared.
        return new BillingManager((Context) ((h6.f_2) $this$single).a(null, l4.m_2.a(Context.class), null),
                (PrefsStore) ((h6.f_2) $this$single).a(null, l4.m_2.a(PrefsStore.class), null));
    }
}
