/*
 * Tells the asset module service that one module of a session is complete, sending the session id
 * and module name and routing the reply to a ModuleCompletionReporter.
 */
package oblanex;

import android.os.Bundle;
import android.os.RemoteException;

public final class ModuleCompletedTask extends core.ServiceCall {

    public final AssetModuleClient client;
    public final ResultCallback callback;
    /**
     * moduleIndex is not sent to the service; it only travels to the reporter along with the
     * session id and name.
     */
    public final int sessionId, moduleIndex;
    public final String moduleName;

    public ModuleCompletedTask(AssetModuleClient client, ResultCallback probe, int sessionId,
                String moduleName, ResultCallback callback, int moduleIndex) {
        super(probe);
        this.client = client;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.callback = callback;
        this.moduleIndex = moduleIndex;
    }

    @Override
    public final void execute() {
        try {
            // Tells the service that the module has been completed
            core.AssetModuleService service = this.client.serviceBinding.service;
            String packName = this.client.packageName;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", this.sessionId);
            bundle.putString("module_name", this.moduleName);
            // The reporter receives its own copies of sessionId, moduleName and moduleIndex
            // besides the client and callback, so it does not depend on the bundle built above.
            service.notifyModuleCompleted(packName, bundle, AssetModuleClient.defaultOptions(),
                    new ModuleCompletionReporter(this.client, this.callback, this.sessionId, this.moduleName, this.moduleIndex));
            return;
        }
        catch(RemoteException e) {
            // A remote failure is logged and reported through the callback.
            AssetModuleClient.logger.error(((Throwable)e), "notifyModuleCompleted");
            this.callback.setException(new RuntimeException(e));
            return;
        }
    }
}
