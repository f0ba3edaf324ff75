/*
 * Reacts to the outcome of connecting the billing client. On response code 0 it asks the client
 * for existing "subs" purchases, which a PurchaseListener handles together with the stored
 * listener. It then asks the BillingManager to load subscription prices. Any other response code,
 * and a dropped connection, log a message and show a toast through the manager's context.
 */
package app.device;

import android.util.Log;

import app.billing.PurchaseListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.fenromex.spycam.ToastUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import spycam.viewmodel.StartCallback;


public final class BillingConnectionListener implements BillingClientStateListener
{
    public final BillingManager
    billingManager;
    public final Function0<Unit> listener;


    public BillingConnectionListener(
            final BillingManager
                    billingManager,
            final StartCallback listener)
    {
        this.billingManager = billingManager;
        this.listener = listener;
    }

    @Override
    public final void onBillingSetupFinished(final BillingResult p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        final BillingManager
                billingManager = this.billingManager;
        // Response code 0 is the billing library's OK code, and only then is the client used.
        if (p0.getResponseCode() == 0) {
            final Function0<Unit
                    > listener = this.listener;
            billingManager.getClass();
            Intrinsics.checkNotNullParameter(
                    listener, "listener");
            final BillingClient billingClient = billingManager.billingClient;
            // Throws if the manager's client is still null, because the purchase query needs it;
            // querySubscriptions instead skips a null client.
            Intrinsics.checkNotNull(billingClient);
            billingClient.queryPurchasesAsync("subs", new PurchaseListener(billingManager, listener));
            // The price query gets the no-op UnitCallback, so its completion shows only in the
            // prices it stores. The caller's listener goes to the purchase query.
            billingManager.querySubscriptions(UnitCallback.INSTANCE);
        } else {
            Log.e("TAG", "11112");
            ToastUtil.showMessage(billingManager.context, "谷歌服务不可用");
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        Log.e("TAG", "1111");
        ToastUtil.showMessage(this.billingManager.context, "谷歌服务不可用");
    }
}
