/*
 * Koin definition that returns a new PingSettings from its no-argument constructor and resolves
 * nothing from the scope. invoke only checks that the scope and parameters it receives are
 * non-null, and never reads them.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.device.PingSettings;

public final class PingSettingsDefinition extends Lambda implements Function2 {
    public static final PingSettingsDefinition INSTANCE = new PingSettingsDefinition();

    public PingSettingsDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Intrinsics.checkNotNullParameter((Scope) scope, "scope");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "parameters");
        // Registered as a factory, so each lookup gets a new PingSettings.
        return new PingSettings();
    }
}
