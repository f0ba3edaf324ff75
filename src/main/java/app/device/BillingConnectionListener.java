package app.device;

import android.text.TextUtils;
import android.util.Log;

import app.billing.ReviewFlowListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import v1.r_2;
import v1.t;

import spycam.viewmodel.StartCallback;

import oblanex.e1_2;

/**
 * Reacts to the outcome of the billing connection. On code 0 it queries existing subs purchases
 * and then prices; otherwise it shows the same message as a disconnect.
 */
public final class BillingConnectionListener implements e1.b_2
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
    public final void a(final e1.c p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        final BillingManager
                billingManager = this.billingManager;
        if (p0.a == 0) {
            final Function0<Unit
                    > listener = this.listener;
            billingManager.getClass();
            Intrinsics.checkNotNullParameter(
                    listener, "listener");
            final com.android.billingclient.api.b_2 billingClient = billingManager.billingClient;
            Intrinsics.checkNotNull(billingClient);
            // Purchase results go to ReviewFlowListener, which also receives the caller's
            // listener.
            final ReviewFlowListener purchasesListener = new ReviewFlowListener(billingManager, listener);

            // Every failure path calls handlePurchases directly. When d returns non-null,
            // handlePurchases is not called from this method.
            if (!billingClient.a()) {
                final e1.c result = e1.i_2.k;
                final r_2 pr = t.c;
                purchasesListener.handlePurchases(result, v1.b_2.f);
            } else if (TextUtils.isEmpty("subs")) {
                v1.i_2.f("BillingClient", "Please provide a valid product type.");
                final e1.c result = e1.i_2.f;
                final r_2 pr2 = t.c;
                purchasesListener.handlePurchases(result, v1.b_2.f);
            } else if (billingClient.d(new com.android.billingclient.api.e_2(billingClient, purchasesListener), 30000L, new e1.f_2(2, purchasesListener), billingClient.b()) == null) {
                final e1.c result = billingClient.c();
                final r_2 pr3 = t.c;
                purchasesListener.handlePurchases(result, v1.b_2.f);
            }
            // Prices are queried right after the purchases query starts, without waiting for it.
            // UnitCallback discards the completion.
            billingManager.querySubscriptions(UnitCallback.INSTANCE);
        } else {
            Log.e("TAG", "11112");
            e1_2.y0(billingManager.context, "谷歌服务不可用");
        }
    }

    /**
     * Logs and shows the same message as a failed setup; nothing else happens on disconnect.
     */
    @Override
    public final void b() {
        Log.e("TAG", "1111");
        e1_2.y0(this.billingManager.context, "谷歌服务不可用");
    }
}
