package app.di;

import app.device.PingSettings;

public final class EmptyFactoryDefinition extends l4.g_2 implements k4.p_2 {
    public static final EmptyFactoryDefinition INSTANCE = new EmptyFactoryDefinition();

    public EmptyFactoryDefinition() {
        super(2);
    }

    @Override
    public final Object g(Object $this$factory, Object it) {
        l4.f_2.f((h6.f_2) $this$factory, "$this$factory");
        l4.f_2.f((e6.a_2) it, "it");
        // Registered as a factory, so each lookup gets a new PingSettings.
        return new PingSettings();
    }
}
