package app.di;

import app.device.BillingManager;
import app.device.BluetoothDeviceClassifier;
import app.device.NetworkUrlFetcher;
import app.device.PingSettings;
import app.device.PrefsStore;
import app.device.RateSettings;
import oblanex.e1_2;

import java.util.HashSet;

/**
 * Registers four singletons (PrefsStore, BillingManager, RateSettings, BluetoothDeviceClassifier)
 * and two factories (PingSettings, NetworkUrlFetcher). All are in root scope g6.a_2.c with no
 * qualifier.
 */
public final class CoreModuleDeclarations extends l4.g_2 implements k4.l_2 {
    public static final CoreModuleDeclarations INSTANCE = new CoreModuleDeclarations();

    public CoreModuleDeclarations() {
        super(1);
    }

    @Override
    public final Object h(Object module) {
        d6.a_2 $this$module = (d6.a_2) module;
        l4.f_2.f($this$module, "$this$module");
        ContextHolderDefinition definition$iv = ContextHolderDefinition.INSTANCE;
        z5.c kind$iv = z5.c.Singleton;
        f6.b_2 rootScope$iv = g6.a_2.c;
        f6.b_2 scopeQualifier$iv = rootScope$iv;
        z5.a_2 beanDefinition$iv = new z5.a_2<>(rootScope$iv, l4.m_2.a(PrefsStore.class), null,
                definition$iv, kind$iv);
        // The key is built from the bound class, the qualifier (null) and the scope. A second
        // binding of the same class here would produce the same key.
        String mapping$iv = e1_2.Z(beanDefinition$iv.b, null, scopeQualifier$iv);
        b6.c instanceFactory$iv = new b6.c<>(beanDefinition$iv);
        $this$module.a(mapping$iv, instanceFactory$iv, false);
        HashSet eagerInstances = $this$module.b;
        boolean createdAtStart = $this$module.a;
        // Only singletons can be eager, and only when the module's a flag is true.
        if (createdAtStart) eagerInstances.add(instanceFactory$iv);
        ContextAndHolderDefinition definition$iv2 = ContextAndHolderDefinition.INSTANCE;
        z5.c kind$iv2 = z5.c.Singleton;
        f6.b_2 rootScope$iv2 = g6.a_2.c;
        f6.b_2 scopeQualifier$iv2 = rootScope$iv2;
        z5.a_2 beanDefinition$iv2 = new z5.a_2<>(rootScope$iv2, l4.m_2.a(BillingManager.class),
                null, definition$iv2, kind$iv2);
        String mapping$iv2 = e1_2.Z(beanDefinition$iv2.b, null, scopeQualifier$iv2);
        b6.c instanceFactory$iv2 = new b6.c<>(beanDefinition$iv2);
        $this$module.a(mapping$iv2, instanceFactory$iv2, false);
        if (createdAtStart) eagerInstances.add(instanceFactory$iv2);
        LocalStoreDefinition definition$iv3 = LocalStoreDefinition.INSTANCE;
        z5.c kind$iv3 = z5.c.Singleton;
        f6.b_2 rootScope$iv3 = g6.a_2.c;
        f6.b_2 scopeQualifier$iv3 = rootScope$iv3;
        z5.a_2 beanDefinition$iv3 = new z5.a_2<>(rootScope$iv3, l4.m_2.a(RateSettings.class),
                null, definition$iv3, kind$iv3);
        String mapping$iv3 = e1_2.Z(beanDefinition$iv3.b, null, scopeQualifier$iv3);
        b6.c instanceFactory$iv3 = new b6.c<>(beanDefinition$iv3);
        $this$module.a(mapping$iv3, instanceFactory$iv3, false);
        if (createdAtStart) eagerInstances.add(instanceFactory$iv3);
        ContextDefinition definition$iv4 = ContextDefinition.INSTANCE;
        z5.c kind$iv4 = z5.c.Singleton;
        f6.b_2 rootScope$iv4 = g6.a_2.c;
        f6.b_2 scopeQualifier$iv4 = rootScope$iv4;
        z5.a_2 beanDefinition$iv4 = new z5.a_2<>(rootScope$iv4,
                l4.m_2.a(BluetoothDeviceClassifier.class), null, definition$iv4, kind$iv4);
        String mapping$iv4 = e1_2.Z(beanDefinition$iv4.b, null, scopeQualifier$iv4);
        b6.c instanceFactory$iv4 = new b6.c<>(beanDefinition$iv4);
        $this$module.a(mapping$iv4, instanceFactory$iv4, false);
        if (createdAtStart) eagerInstances.add(instanceFactory$iv4);
        EmptyFactoryDefinition definition$iv5 = EmptyFactoryDefinition.INSTANCE;
        z5.c kind$iv5 = z5.c.Factory;
        f6.b_2 rootScope$iv5 = g6.a_2.c;
        f6.b_2 scopeQualifier$iv5 = rootScope$iv5;
        z5.a_2 beanDefinition$iv5 = new z5.a_2<>(rootScope$iv5, l4.m_2.a(PingSettings.class), null,
                definition$iv5, kind$iv5);
        String mapping$iv5 = e1_2.Z(beanDefinition$iv5.b, null, scopeQualifier$iv5);
        // Factories use b6.a_2 instead of b6.c and never enter the eager set.
        b6.a_2 factory$iv = new b6.a_2<>(beanDefinition$iv5);
        $this$module.a(mapping$iv5, factory$iv, false);
        FactoryWithHolderDefinition definition$iv6 = FactoryWithHolderDefinition.INSTANCE;
        z5.c kind$iv6 = z5.c.Factory;
        f6.b_2 rootScope$iv6 = g6.a_2.c;
        f6.b_2 scopeQualifier$iv6 = rootScope$iv6;
        z5.a_2 beanDefinition$iv6 = new z5.a_2<>(rootScope$iv6, l4.m_2.a(NetworkUrlFetcher.class),
                null, definition$iv6, kind$iv6);
        String mapping$iv6 = e1_2.Z(beanDefinition$iv6.b, null, scopeQualifier$iv6);
        b6.a_2 factory$iv2 = new b6.a_2<>(beanDefinition$iv6);
        $this$module.a(mapping$iv6, factory$iv2, false);
        return b4.h_2.a;
    }
}
