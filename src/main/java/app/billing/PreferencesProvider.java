package app.billing;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.device.PrefsStore;

/**
 * Each invoke looks up PrefsStore from the scope of context. NavigationFragment wraps it with
 * LazyKt.lazy and reads it through getPrefs().
 */
public final class PreferencesProvider extends Lambda implements Function0 {
    public final ComponentCallbacks context;

    public PreferencesProvider(ComponentCallbacks context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return AndroidKoinScopeExtKt.getKoinScope(this.context).get(Reflection.getOrCreateKotlinClass(PrefsStore.class), null, null);
    }
}
