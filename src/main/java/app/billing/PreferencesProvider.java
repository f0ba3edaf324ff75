package app.billing;

import android.content.ComponentCallbacks;

import oblanex.AssetUtils;
import functions.NoArgFunction;
import jvm.ClassReferences;
import jvm.LambdaBase;
import app.device.PrefsStore;

/**
 * Each invoke looks up PrefsStore from the scope of context. NavigationFragment wraps it with
 * AssetUtils.lazyOf and reads it through getPrefs().
 */
public final class PreferencesProvider extends LambdaBase implements NoArgFunction {
    public final ComponentCallbacks context;

    public PreferencesProvider(ComponentCallbacks context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return AssetUtils.scopeOf(this.context).get(null, ClassReferences.of(PrefsStore.class), null);
    }
}
