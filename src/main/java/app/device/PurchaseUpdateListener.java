package app.device;

import android.text.TextUtils;

import androidx.fragment.app.o_2;

import com.android.billingclient.api.Purchase;

import e1.n_2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Acknowledges the first purchase of an update when its state is 1 and it is not yet acknowledged.
 */
public final class PurchaseUpdateListener implements e1.d_2
{
    public final BillingManager billingManager;

    public PurchaseUpdateListener(final BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    @Override
    public final void a(
            final e1.c billingResult,
            final ArrayList purchases
    ) {
        Intrinsics.checkNotNullParameter(billingResult, "p0");
        if (billingResult.a == 0 && purchases != null) {
            // Only the first purchase is examined; an empty non-null list throws here.
            final Purchase purchase = (Purchase) purchases.get(0);
            final BillingManager billingManager = this.billingManager;
            billingManager.getClass();
            Intrinsics.checkNotNullParameter(purchase, "purchase");
            final JSONObject json = purchase.c;
            // Only purchases in state 1 that are not acknowledged yet get acknowledged
            final int state = json.optInt("purchaseState", 1) != 4 ? 1 : 2;
            // Raw purchaseState 4 maps to 2, and any other value or a missing one counts as 1. A
            // missing acknowledged flag reads as true, so that purchase is skipped.
            if (state == 1 && !json.optBoolean("acknowledged", true)) {
                // Prefers "token", then "purchaseToken", then an empty string.
                final String token = json.optString("token", json.optString("purchaseToken"));
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }

                e1.a_2 params = new e1.a_2();
                params.a = token;
                final com.android.billingclient.api.b_2 billingClient = billingManager.billingClient;
                Intrinsics.checkNotNull(billingClient);
                final o_2 ackListener = new o_2();

                e1.c result;
                // The checks run in order: client state, empty token, then flag k. Each failure
                // picks a fixed result without calling d.
                if (!billingClient.a()) {
                    result = e1.i_2.k;
                } else if (TextUtils.isEmpty(params.a)) {
                    v1.i_2.f("BillingClient", "Please provide a valid purchase token.");
                    result = e1.i_2.h;
                } else if (!billingClient.k) {
                    result = e1.i_2.b;
                } else {
                    if (billingClient.d(new n_2(billingClient, params, ackListener), 30000L, new e1.f_2(1, ackListener), billingClient.b()) != null) {
                        return;
                    }
                    result = billingClient.c();
                }
                Intrinsics.checkNotNullParameter(result, "it");
            }
        }

    }
}
