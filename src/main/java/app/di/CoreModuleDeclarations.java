package app.di;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

import app.device.BillingManager;
import app.device.BluetoothDeviceClassifier;
import app.device.NetworkUrlFetcher;
import app.device.PingSettings;
import app.device.PrefsStore;
import app.device.HostScanSettings;

import java.util.HashSet;

/**
 * Registers four singletons (PrefsStore, BillingManager, HostScanSettings, BluetoothDeviceClassifier)
 * and two factories (PingSettings, NetworkUrlFetcher). All are in root scope ScopeRegistry.Companion.getRootScopeQualifier() with no
 * qualifier.
 */
public final class CoreModuleDeclarations extends Lambda implements Function1 {
    public static final CoreModuleDeclarations INSTANCE = new CoreModuleDeclarations();

    public CoreModuleDeclarations() {
        super(1);
    }

    @Override
    public final Object invoke(Object module) {
        Module $this$module = (Module) module;
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        ContextHolderDefinition definition$iv = ContextHolderDefinition.INSTANCE;
        Kind kind$iv = Kind.Singleton;
        Qualifier rootScope$iv = ScopeRegistry.Companion.getRootScopeQualifier();
        Qualifier scopeQualifier$iv = rootScope$iv;
        BeanDefinition beanDefinition$iv = new BeanDefinition<>(rootScope$iv, Reflection.getOrCreateKotlinClass(PrefsStore.class), null,
                definition$iv, kind$iv, CollectionsKt.emptyList());
        // The key is built from the bound class, the qualifier (null) and the scope. A second
        // binding of the same class here would produce the same key.
        String mapping$iv = BeanDefinitionKt.indexKey(beanDefinition$iv.getPrimaryType(), null, scopeQualifier$iv);
        SingleInstanceFactory instanceFactory$iv = new SingleInstanceFactory<>(beanDefinition$iv);
        $this$module.saveMapping(mapping$iv, instanceFactory$iv, false);
        HashSet eagerInstances = $this$module.getEagerInstances();
        boolean createdAtStart = $this$module.get_createdAtStart();
        // Only singletons can be eager, and only when the module's a flag is true.
        if (createdAtStart) eagerInstances.add(instanceFactory$iv);
        ContextAndHolderDefinition definition$iv2 = ContextAndHolderDefinition.INSTANCE;
        Kind kind$iv2 = Kind.Singleton;
        Qualifier rootScope$iv2 = ScopeRegistry.Companion.getRootScopeQualifier();
        Qualifier scopeQualifier$iv2 = rootScope$iv2;
        BeanDefinition beanDefinition$iv2 = new BeanDefinition<>(rootScope$iv2, Reflection.getOrCreateKotlinClass(BillingManager.class),
                null, definition$iv2, kind$iv2, CollectionsKt.emptyList());
        String mapping$iv2 = BeanDefinitionKt.indexKey(beanDefinition$iv2.getPrimaryType(), null, scopeQualifier$iv2);
        SingleInstanceFactory instanceFactory$iv2 = new SingleInstanceFactory<>(beanDefinition$iv2);
        $this$module.saveMapping(mapping$iv2, instanceFactory$iv2, false);
        if (createdAtStart) eagerInstances.add(instanceFactory$iv2);
        LocalStoreDefinition definition$iv3 = LocalStoreDefinition.INSTANCE;
        Kind kind$iv3 = Kind.Singleton;
        Qualifier rootScope$iv3 = ScopeRegistry.Companion.getRootScopeQualifier();
        Qualifier scopeQualifier$iv3 = rootScope$iv3;
        BeanDefinition beanDefinition$iv3 = new BeanDefinition<>(rootScope$iv3, Reflection.getOrCreateKotlinClass(HostScanSettings.class),
                null, definition$iv3, kind$iv3, CollectionsKt.emptyList());
        String mapping$iv3 = BeanDefinitionKt.indexKey(beanDefinition$iv3.getPrimaryType(), null, scopeQualifier$iv3);
        SingleInstanceFactory instanceFactory$iv3 = new SingleInstanceFactory<>(beanDefinition$iv3);
        $this$module.saveMapping(mapping$iv3, instanceFactory$iv3, false);
        if (createdAtStart) eagerInstances.add(instanceFactory$iv3);
        ContextDefinition definition$iv4 = ContextDefinition.INSTANCE;
        Kind kind$iv4 = Kind.Singleton;
        Qualifier rootScope$iv4 = ScopeRegistry.Companion.getRootScopeQualifier();
        Qualifier scopeQualifier$iv4 = rootScope$iv4;
        BeanDefinition beanDefinition$iv4 = new BeanDefinition<>(rootScope$iv4,
                Reflection.getOrCreateKotlinClass(BluetoothDeviceClassifier.class), null, definition$iv4, kind$iv4, CollectionsKt.emptyList());
        String mapping$iv4 = BeanDefinitionKt.indexKey(beanDefinition$iv4.getPrimaryType(), null, scopeQualifier$iv4);
        SingleInstanceFactory instanceFactory$iv4 = new SingleInstanceFactory<>(beanDefinition$iv4);
        $this$module.saveMapping(mapping$iv4, instanceFactory$iv4, false);
        if (createdAtStart) eagerInstances.add(instanceFactory$iv4);
        EmptyFactoryDefinition definition$iv5 = EmptyFactoryDefinition.INSTANCE;
        Kind kind$iv5 = Kind.Factory;
        Qualifier rootScope$iv5 = ScopeRegistry.Companion.getRootScopeQualifier();
        Qualifier scopeQualifier$iv5 = rootScope$iv5;
        BeanDefinition beanDefinition$iv5 = new BeanDefinition<>(rootScope$iv5, Reflection.getOrCreateKotlinClass(PingSettings.class), null,
                definition$iv5, kind$iv5, CollectionsKt.emptyList());
        String mapping$iv5 = BeanDefinitionKt.indexKey(beanDefinition$iv5.getPrimaryType(), null, scopeQualifier$iv5);
        // Factories use FactoryInstanceFactory instead of SingleInstanceFactory and never enter the eager set.
        FactoryInstanceFactory factory$iv = new FactoryInstanceFactory<>(beanDefinition$iv5);
        $this$module.saveMapping(mapping$iv5, factory$iv, false);
        FactoryWithHolderDefinition definition$iv6 = FactoryWithHolderDefinition.INSTANCE;
        Kind kind$iv6 = Kind.Factory;
        Qualifier rootScope$iv6 = ScopeRegistry.Companion.getRootScopeQualifier();
        Qualifier scopeQualifier$iv6 = rootScope$iv6;
        BeanDefinition beanDefinition$iv6 = new BeanDefinition<>(rootScope$iv6, Reflection.getOrCreateKotlinClass(NetworkUrlFetcher.class),
                null, definition$iv6, kind$iv6, CollectionsKt.emptyList());
        String mapping$iv6 = BeanDefinitionKt.indexKey(beanDefinition$iv6.getPrimaryType(), null, scopeQualifier$iv6);
        FactoryInstanceFactory factory$iv2 = new FactoryInstanceFactory<>(beanDefinition$iv6);
        $this$module.saveMapping(mapping$iv6, factory$iv2, false);
        return Unit.INSTANCE;
    }
}
