package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.device.PingSettings;
import app.device.HostScanSettings;

public final class HostScanSettingsDefinition extends Lambda implements Function2 {
    public static final HostScanSettingsDefinition INSTANCE = new HostScanSettingsDefinition();

    public HostScanSettingsDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Intrinsics.checkNotNullParameter((Scope) scope, "scope");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "parameters");
        // HostScanSettings is a singleton but PingSettings is a factory, so it keeps the one
        // PingSettings made on its first resolution.
        return new HostScanSettings((PingSettings) ((Scope) scope).get(Reflection.getOrCreateKotlinClass(PingSettings.class), null, null));
    }
}
