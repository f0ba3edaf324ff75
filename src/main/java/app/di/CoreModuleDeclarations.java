/*
 * Fills a Koin module with the device-side bindings that ModuleRegistry builds its core module
 * from. Each binding takes the same steps: wrap the definition lambda's shared instance in a
 * BeanDefinition with a kind, build an index key from the primary type, a null qualifier and the
 * root scope, wrap the definition in an instance factory, and save it under that key. Singletons
 * also join the module's eager set when createdAtStart is on; factories never do. Only the lambdas
 * are stored here, and each runs later, when its type is resolved.
 */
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
    /**
     * Stateless shared instance; ModuleRegistry invokes it once, while its own class initializes.
     */
    public static final CoreModuleDeclarations INSTANCE = new CoreModuleDeclarations();

    public CoreModuleDeclarations() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "module");
        // The lambda Koin calls to build the PrefsStore; registration only stores it and does not
        // call it.
        PrefsStoreDefinition prefsStoreDefinition = PrefsStoreDefinition.INSTANCE;
        Kind prefsStoreKind = Kind.Singleton;
        Qualifier prefsStoreRootScope = ScopeRegistry.Companion.getRootScopeQualifier();
        // The arguments are scope, primary type, no qualifier, definition, kind, and an empty
        // secondary-type list. As a result, PrefsStore resolves only under its own class.
        BeanDefinition prefsStoreBean = new BeanDefinition<>(prefsStoreRootScope, Reflection.getOrCreateKotlinClass(PrefsStore.class), null,
                prefsStoreDefinition, prefsStoreKind, CollectionsKt.emptyList());
        // The key must use the same type, qualifier and scope as the definition, or a root-scope
        // lookup for PrefsStore would miss this entry.
        String prefsStoreMapping = BeanDefinitionKt.indexKey(prefsStoreBean.getPrimaryType(), null, prefsStoreRootScope);
        // SingleInstanceFactory keeps the first instance it creates and hands that same one out on
        // every later resolution.
        SingleInstanceFactory prefsStoreInstanceFactory = new SingleInstanceFactory<>(prefsStoreBean);
        // false is the allowOverride flag, so this key is saved without permission to replace an
        // existing entry.
        module.saveMapping(prefsStoreMapping, prefsStoreInstanceFactory, false);
        // The eager set and the createdAtStart flag are read once and reused for all four
        // singletons below.
        HashSet eagerInstances = module.getEagerInstances();
        boolean createdAtStart = module.get_createdAtStart();
        // Only singletons can be eager, and only when the module's createdAtStart flag is true.
        if (createdAtStart) eagerInstances.add(prefsStoreInstanceFactory);
        // Same singleton steps as for PrefsStore, here for BillingManager.
        BillingManagerDefinition billingManagerDefinition = BillingManagerDefinition.INSTANCE;
        Kind billingManagerKind = Kind.Singleton;
        Qualifier billingManagerRootScope = ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition billingManagerBean = new BeanDefinition<>(billingManagerRootScope, Reflection.getOrCreateKotlinClass(BillingManager.class),
                null, billingManagerDefinition, billingManagerKind, CollectionsKt.emptyList());
        String billingManagerMapping = BeanDefinitionKt.indexKey(billingManagerBean.getPrimaryType(), null, billingManagerRootScope);
        SingleInstanceFactory billingManagerInstanceFactory = new SingleInstanceFactory<>(billingManagerBean);
        module.saveMapping(billingManagerMapping, billingManagerInstanceFactory, false);
        if (createdAtStart) eagerInstances.add(billingManagerInstanceFactory);
        // HostScanSettings is a singleton whose definition resolves PingSettings. Registration
        // order does not matter, because that lookup only happens at resolution time.
        HostScanSettingsDefinition scanSettingsDefinition = HostScanSettingsDefinition.INSTANCE;
        Kind scanSettingsKind = Kind.Singleton;
        Qualifier scanSettingsRootScope = ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition scanSettingsBean = new BeanDefinition<>(scanSettingsRootScope, Reflection.getOrCreateKotlinClass(HostScanSettings.class),
                null, scanSettingsDefinition, scanSettingsKind, CollectionsKt.emptyList());
        String scanSettingsMapping = BeanDefinitionKt.indexKey(scanSettingsBean.getPrimaryType(), null, scanSettingsRootScope);
        SingleInstanceFactory scanSettingsInstanceFactory = new SingleInstanceFactory<>(scanSettingsBean);
        module.saveMapping(scanSettingsMapping, scanSettingsInstanceFactory, false);
        if (createdAtStart) eagerInstances.add(scanSettingsInstanceFactory);
        // Same singleton steps for BluetoothDeviceClassifier, the last entry that can join the
        // eager set.
        BluetoothDeviceClassifierDefinition classifierDefinition = BluetoothDeviceClassifierDefinition.INSTANCE;
        Kind classifierKind = Kind.Singleton;
        Qualifier classifierRootScope = ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition classifierBean = new BeanDefinition<>(classifierRootScope,
                Reflection.getOrCreateKotlinClass(BluetoothDeviceClassifier.class), null, classifierDefinition, classifierKind, CollectionsKt.emptyList());
        String classifierMapping = BeanDefinitionKt.indexKey(classifierBean.getPrimaryType(), null, classifierRootScope);
        SingleInstanceFactory classifierInstanceFactory = new SingleInstanceFactory<>(classifierBean);
        module.saveMapping(classifierMapping, classifierInstanceFactory, false);
        if (createdAtStart) eagerInstances.add(classifierInstanceFactory);
        // Kind.Factory makes PingSettings new on every resolution, except where a singleton such
        // as HostScanSettings keeps the one it received.
        PingSettingsDefinition pingSettingsDefinition = PingSettingsDefinition.INSTANCE;
        Kind pingSettingsKind = Kind.Factory;
        Qualifier pingSettingsRootScope = ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition pingSettingsBean = new BeanDefinition<>(pingSettingsRootScope, Reflection.getOrCreateKotlinClass(PingSettings.class), null,
                pingSettingsDefinition, pingSettingsKind, CollectionsKt.emptyList());
        String pingSettingsMapping = BeanDefinitionKt.indexKey(pingSettingsBean.getPrimaryType(), null, pingSettingsRootScope);
        // Factories use FactoryInstanceFactory instead of SingleInstanceFactory and never enter the eager set.
        FactoryInstanceFactory pingSettingsInstanceFactory = new FactoryInstanceFactory<>(pingSettingsBean);
        module.saveMapping(pingSettingsMapping, pingSettingsInstanceFactory, false);
        // NetworkUrlFetcher is likewise a factory: it gets a new instance per resolution and has
        // no eager entry.
        NetworkUrlFetcherDefinition urlFetcherDefinition = NetworkUrlFetcherDefinition.INSTANCE;
        Kind urlFetcherKind = Kind.Factory;
        Qualifier urlFetcherRootScope = ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition urlFetcherBean = new BeanDefinition<>(urlFetcherRootScope, Reflection.getOrCreateKotlinClass(NetworkUrlFetcher.class),
                null, urlFetcherDefinition, urlFetcherKind, CollectionsKt.emptyList());
        String urlFetcherMapping = BeanDefinitionKt.indexKey(urlFetcherBean.getPrimaryType(), null, urlFetcherRootScope);
        FactoryInstanceFactory urlFetcherInstanceFactory = new FactoryInstanceFactory<>(urlFetcherBean);
        module.saveMapping(urlFetcherMapping, urlFetcherInstanceFactory, false);
        // Unit.INSTANCE is the no-value result a Kotlin Function1 returns.
        return Unit.INSTANCE;
    }
}
