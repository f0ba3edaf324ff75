/*
 * Tells the asset module service that a session failed, sending only its session id and routing
 * the reply to a SessionNotifier with the client and callback.
 */
package oblanex;

import android.os.Bundle;
import android.os.RemoteException;

public final class SessionFailedTask extends core.ServiceCall {

    public final AssetModuleClient client;
    public final int sessionId;
    public final ResultCallback callback;

    public SessionFailedTask(AssetModuleClient client, ResultCallback probe, int sessionId, ResultCallback callback) {
        super(probe);
        this.client = client;
        this.sessionId = sessionId;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        try {
           // Tells the service that the session failed
           core.AssetModuleService service = this.client.serviceBinding.service;
           String str = this.client.packageName;
           Bundle bundle = new Bundle();
           bundle.putInt("session_id", this.sessionId);
           service.notifySessionFailed(str, bundle, AssetModuleClient.defaultOptions(), new SessionNotifier<>(this.client, callback));
        }
        catch(RemoteException e) {
           // On a RemoteException this task only logs; unlike ChunkTask and ModuleCompletedTask,
           // it sets no exception on the callback.
           AssetModuleClient.logger.error(((Throwable)e), "notifySessionFailed");
        }
    }
}
