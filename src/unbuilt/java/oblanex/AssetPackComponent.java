/*
 * Wires the asset pack object graph by hand: it builds providers from a ModuleProvider over the
 * app context, wraps each with core.Providers.cached, and passes them into the constructors of the
 * objects that need them. Two DelegatingProvider objects stand in for providers that are built
 * later, so objects created early can hold them; their delegate fields are filled near the end.
 * Only packManager and statusProvider are kept as fields for outside use.
 */
package oblanex;

public final class AssetPackComponent  {

    public final AppContext context;

    public final core.Provider<PackManager> packManager;

    public final core.Provider<PackStatus> statusProvider;

    public AssetPackComponent(AppContext context) {

        this.context = context;

        ModuleProvider moduleProvider = new ModuleProvider(context);

        // The same provider feeds packManager here and is also passed directly to PackDownloader
        // further down.
        core.Provider packManagerProvider = core.Providers.cached(new SingletonFactory(moduleProvider,1));
        this.packManager = core.Providers.cached(new ScopedFactory(moduleProvider,packManagerProvider,1));

        core.Provider executorProvider = core.Providers.cached(AssetUtils.executorProvider);

        core.Provider syncerProvider = core.Providers.cached(new ScopedFactory(moduleProvider,executorProvider,0));

        core.Provider downloaderProvider = core.Providers.cached(new SingletonFactory(moduleProvider,2));

        // Starts with no delegate; AssetModuleHolder, PackLoader, TaskScheduler and the other
        // consumers below receive it before packSyncerProvider exists, and it is bound to that
        // provider further down.
        final core.DelegatingProvider packManagerDelegate = new core.DelegatingProvider<>();

        core.Provider primaryProvider = core.Providers.cached(support.BindingUtils.primaryFactory);

        core.Provider holderProvider = core.Providers.cached(
                new AssetModuleHolder(this.packManager,packManagerDelegate,executorProvider,primaryProvider)
        );

        // Also left empty so PackLoader can receive it; it is later bound to
        // managerFactoryProvider, which itself takes packManagerDelegate, so that first delegate
        // must already exist.
        core.DelegatingProvider managerDelegate = new core.DelegatingProvider<>();

        core.Provider loaderProvider = core.Providers.cached(
                new support.PackLoader(this.packManager,packManagerDelegate,managerDelegate,executorProvider)
        );

        core.Provider resultCallback = core.Providers.cached(
                new ResultCallback(this.packManager));

        core.Provider sessionProvider = core.Providers.cached(
                new SingletonFactory(this.packManager,0));

        core.Provider taskSchedulerProvider = core.Providers.cached(
                new TaskScheduler(this.packManager,packManagerDelegate,holderProvider,
                        primaryProvider,executorProvider)
        );

        core.Provider dispatcherProvider = core.Providers.cached(
                dispatch.DefaultDispatcher.instance);

        core.Provider listenerProvider = core.Providers.cached(
                new ListenerRegistry(this.packManager,packManagerDelegate,dispatcherProvider,1)
        );

        core.Provider lazyProvider = core.Providers.cached(
                new LazyProvider(packManagerDelegate,0)
        );

        core.Provider registryProvider = core.Providers.cached(
                new ListenerRegistry(holderProvider,this.packManager,lazyProvider,0)
        );

        core.Provider componentProvider = core.Providers.cached(
                new com.google.android.material.datepicker.c(holderProvider,packManagerDelegate,loaderProvider,
                        resultCallback,sessionProvider,taskSchedulerProvider,listenerProvider,registryProvider)
        );

        core.Provider configProvider = core.Providers.cached(
                AssetUtils.configProvider);

        core.Provider secondaryProvider = core.Providers.cached(
                support.BindingUtils.secondaryFactory
        );

        core.Provider managerFactoryProvider = core.Providers.cached(
                new ManagerFactory(moduleProvider,holderProvider,componentProvider,packManagerDelegate,
                        executorProvider,configProvider,dispatcherProvider,primaryProvider,secondaryProvider)
        );

        // each delegate is bound once, after the providers depending on it exist
        if (managerDelegate.delegate != null) {
            throw new IllegalStateException();
        } else {
            // Any second assignment throws IllegalStateException, so the component cannot quietly
            // rewire managerDelegate to another provider.
            managerDelegate.delegate = managerFactoryProvider;
        }

        core.Provider packDownloaderProvider = core.Providers.cached(
                new PackDownloader(downloaderProvider,managerDelegate ,executorProvider,
                        moduleProvider,packManagerProvider, primaryProvider)
        );

        core.Provider packSyncerProvider = core.Providers.cached(
                new PackSyncer(moduleProvider,syncerProvider,packDownloaderProvider)
        );

        if (packManagerDelegate.delegate != null) {
            throw new IllegalStateException();
        } else {
            // packSyncerProvider depends, through PackDownloader, on managerDelegate, so this
            // binding comes after managerDelegate is set.
            packManagerDelegate.delegate = packSyncerProvider;
        }

        core.Provider lazyStatusProvider = core.Providers.cached(
                new LazyProvider(moduleProvider, 1)
        );

        // statusProvider is built after both delegates are bound, and uses a LazyProvider over the
        // module provider with mode 1, where the earlier LazyProvider wrapped packManagerDelegate
        // with mode 0.
        this.statusProvider = core.Providers.cached(
                new PackRegistry(this.packManager,packManagerDelegate,managerDelegate,lazyStatusProvider,holderProvider,
                        executorProvider,configProvider,primaryProvider)
        );

        core.Providers.cached(
                new androidx.appcompat.widget.m_2(4,statusProvider,moduleProvider)
        );

    }
}
