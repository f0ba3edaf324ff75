/*
 * Sends one chunk-level request for a pack session to the asset module service: mode 0 reports a
 * chunk as transferred, and any other mode asks for the chunk's file descriptor. Both paths build
 * the same Bundle from session id, module name, slice id and chunk number, and hand the reply to a
 * reporter that holds the client and callback.
 */
package oblanex;

import android.os.Bundle;
import android.os.RemoteException;

public final class ChunkTask extends core.ServiceCall {
    public final int mode;
    public final AssetModuleClient client;
    public final int sessionId;
    public final String moduleName;
    public final String sliceId;
    public final int chunkNumber;
    public final ResultCallback callback;

    public ChunkTask(AssetModuleClient client, ResultCallback probe, int sessionId, String moduleName, String sliceId, int chunkNumber, ResultCallback callback, int mode) {
        super(probe);
        this.mode = mode;
        this.client = client;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        int mode = this.mode;
        ResultCallback callback = this.callback;
        int chunkNumber = this.chunkNumber;
        String sliceId = this.sliceId;
        String moduleName = this.moduleName;
        int sessionId = this.sessionId;
        AssetModuleClient client = this.client;
        switch (mode) {
            case 0:
                try {
                    // Tells the service that this chunk has been transferred
                    core.AssetModuleService service = client.serviceBinding.service;
                    String packName = client.packageName;
                    Bundle bundle = new Bundle();
                            bundle.putInt("session_id", sessionId);
                            bundle.putString("module_name", moduleName);
                            bundle.putString("slice_id", sliceId);
                            bundle.putInt("chunk_number", chunkNumber);
                    
                    // The reply goes to a SessionNotifier holding the client and callback; on
                    // success this method itself sets nothing on the callback.
                    service.notifyChunkTransferred(packName, bundle, AssetModuleClient.defaultOptions(), new SessionNotifier<>(client, callback));
                    return;
                }
                catch(RemoteException e) {
                    // A failed notify is logged and reported through the callback.
                    AssetModuleClient.logger.error(e, "notifyChunkTransferred");
                    callback.setException(new RuntimeException(e));
                    return;
                }
            default:
                try {
                    core.AssetModuleService service = client.serviceBinding.service;
                    String packName = client.packageName;
                    Bundle bundle = new Bundle();
                            // Uses the same four keys as the notify path, so for example session
                            // 3, module "base", slice "s1", chunk 0 names one chunk of one slice
                            // in both requests.
                            bundle.putInt("session_id", sessionId);
                            bundle.putString("module_name", moduleName);
                            bundle.putString("slice_id", sliceId);
                            bundle.putInt("chunk_number", chunkNumber);
                    // FileDescriptorReporter is given the callback, so the reply is passed on
                    // through it instead of being returned here.
                    service.getChunkFileDescriptor(packName, bundle, AssetModuleClient.defaultOptions(), new FileDescriptorReporter(client, callback));
                }
                catch(RemoteException e) {
                    // As on the notify path, this failure is also reported through the callback,
                    // so whoever waits on the descriptor sees an error instead of waiting forever.
                    AssetModuleClient.logger.log(6, "getChunkFileDescriptor(%s, %s, %d, session=%d)", new Object[] { moduleName, sliceId, Integer.valueOf(chunkNumber), Integer.valueOf(sessionId)});
                    callback.setException(new RuntimeException(e));
                }
        }
    }
}
