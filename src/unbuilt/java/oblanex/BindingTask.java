/*
 * Runs one of two service steps chosen by mode: mode 0 sends a keep-alive call for an
 * AssetModuleClient, and any other mode routes a ServiceCall through a core.ServiceBinding,
 * starting or waiting for the bind when needed. The types of first and second depend on mode, so
 * callers must pair them to match.
 */
package oblanex;

import android.os.RemoteException;

public final class BindingTask extends core.ServiceCall {

    public final int mode;
    public final Object first;
    public final Object second;

    public BindingTask(Object first, ResultCallback probe, Object second, int mode) {
        super(probe);
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void execute() {
        int mode = this.mode;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0:
                try {
                    // Keeps the connection to the service alive
                    AssetModuleClient client = (AssetModuleClient) first;
                    core.AssetModuleService service = client.keepAliveBinding.service;
                    String packName = client.packageName;
                    service.keepAlive(packName, AssetModuleClient.defaultOptions(), new KeepAliveReporter(client,(ResultCallback)second));
                }
                catch(RemoteException e) {
                    AssetModuleClient.logger.error(e, "keepAlive");
                }
                return;
            default:
                core.ServiceBinding serviceBinding = (core.ServiceBinding)first;
                core.ServiceCall call = (core.ServiceCall)second;
                // With no service and no bind under way, the call is queued before bindService so
                // it waits in pendingCalls with any others, and bindingInProgress is set so later
                // tasks take the waiting branch instead of binding again.
                if(serviceBinding.service == null && !serviceBinding.bindingInProgress) {
                    serviceBinding.logger.log(4, "Initiate binding to the service.", new Object[0]);
                    serviceBinding.pendingCalls.add(call);
                    serviceBinding.connection = new core.BindingConnection(serviceBinding);
                    serviceBinding.bindingInProgress = true;
                    // Flag 1 is Context.BIND_AUTO_CREATE; if bindService returns false, every
                    // queued call, not just this one, gets an ErrorResult(0) exception on its
                    // non-null callback and the queue is emptied.
                    if(!serviceBinding.context.bindService(serviceBinding.bindIntent, serviceBinding.connection, 1)) {
                        serviceBinding.logger.log(4, "Failed to bind to the service.", new Object[0]);
                        serviceBinding.bindingInProgress = false;
                        int count = serviceBinding.pendingCalls.size();
                        int i;
                        for(i = 0; i < count; ++i) {
                            ResultCallback callback = ((core.ServiceCall) serviceBinding.pendingCalls.get(i)).resultCallback;
                            if(callback != null) {
                                callback.setException(new core.ErrorResult(0));
                            }
                        }
                        serviceBinding.pendingCalls.clear();
                    }
                    return;
                }
                if(serviceBinding.bindingInProgress) {
                    serviceBinding.logger.log(4, "Waiting to bind to the service.", new Object[0]);
                    serviceBinding.pendingCalls.add(call);
                    return;
                }
                // Reached only when the binding already has a service and no bind is in progress,
                // so the call runs at once.
                call.run();
        }
    }
}
