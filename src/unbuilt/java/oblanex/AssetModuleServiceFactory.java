/*
 * Turns a binder for the asset module service into a core.AssetModuleService for callers using the
 * core.BinderFactory interface, and holds shared static instances and an empty descriptor array.
 */
package oblanex;

import android.os.IBinder;
import android.os.IInterface;

public final class AssetModuleServiceFactory implements core.BinderFactory {

    public static AssetModuleHolder cachedService;

    public static final AssetModuleServiceFactory instance;

    public static final e4.AssetPackDescriptor[] emptyDescriptors;

    static {
        instance = new AssetModuleServiceFactory();
        emptyDescriptors = new e4.AssetPackDescriptor[0];
        fallbackInstance = new AssetModuleServiceFactory();
    }

    public static final AssetModuleServiceFactory fallbackInstance;

    @Override
    public Object asInterface(IBinder iBinder) {
        core.AssetModuleService assetModuleServiceV1 = null;
        int i = core.ServiceConstants.version;
        if (iBinder != null) {
            // A same-process binder returns its local object for this descriptor, which is used
            // directly; any other binder is wrapped in an AssetModuleServiceProxy, and a null
            // binder yields null.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.oblanex.protocol.IAssetModuleService");
            if (queryLocalInterface instanceof core.AssetModuleService) {
                assetModuleServiceV1 = (core.AssetModuleService) queryLocalInterface;
            } else {
                assetModuleServiceV1 = new core.AssetModuleServiceProxy(iBinder);
            }
        }
        return assetModuleServiceV1;
    }
}
