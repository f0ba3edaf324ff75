package app.di;

import android.content.Context;

import app.device.BluetoothDeviceClassifier;

public final class ContextDefinition extends l4.g_2 implements k4.p_2 {
    public static final ContextDefinition INSTANCE = new ContextDefinition();

    public ContextDefinition() {
        super(2);
    }

    @Override
    public final Object g(Object $this$single, Object it) {
        l4.f_2.f((h6.f_2) $this$single, "$this$single");
        l4.f_2.f((e6.a_2) it, "it");
        // Singleton built from the scope's Context.
        return new BluetoothDeviceClassifier(
                (Context) ((h6.f_2) $this$single).a(null, l4.m_2.a(Context.class), null));
    }
}
