package app.di;

import android.content.Context;

import app.device.PrefsStore;

public final class ContextHolderDefinition extends l4.g_2 implements k4.p_2 {
    public static final ContextHolderDefinition INSTANCE = new ContextHolderDefinition();

    public ContextHolderDefinition() {
        super(2);
    }

    @Override
    public final Object g(Object $this$single, Object it) {
        l4.f_2.f((h6.f_2) $this$single, "$this$single");
        l4.f_2.f((e6.a_2) it, "it");
        // Singleton in CoreModuleDeclarations, so every consumer shares one PrefsStore.
        return new PrefsStore((Context) ((h6.f_2) $this$single).a(null, l4.m_2.a(Context.class), null));
    }
}
