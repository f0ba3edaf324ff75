package app.di;

import app.device.PingSettings;
import app.device.RateSettings;

public final class LocalStoreDefinition extends l4.g_2 implements k4.p_2 {
    public static final LocalStoreDefinition INSTANCE = new LocalStoreDefinition();

    public LocalStoreDefinition() {
        super(2);
    }

    @Override
    public final Object g(Object $this$single, Object it) {
        l4.f_2.f((h6.f_2) $this$single, "$this$single");
        l4.f_2.f((e6.a_2) it, "it");
        // RateSettings is a singleton but PingSettings is a factory, so it keeps the one
        // PingSettings made on its first resolution.
        return new RateSettings((PingSettings) ((h6.f_2) $this$single).a(null, l4.m_2.a(PingSettings.class), null));
    }
}
