/*
 * Acknowledges a newly completed purchase reported by the billing client. Only the first purchase
 * in the list is examined. When the result is OK, and that purchase is in the purchased state and
 * not yet acknowledged, its token is sent to the manager's client for acknowledgement.
 */
package app.device;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener
{
    public final BillingManager billingManager;

    public PurchaseUpdateListener(final BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    @Override
    public final void onPurchasesUpdated(
            final BillingResult billingResult,
            final List purchases
    ) {
        Intrinsics.checkNotNullParameter(billingResult, "p0");
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            // A non-null but empty list throws here; purchases after the first one are not looked
            // at.
            final Purchase purchase = (Purchase) purchases.get(0);
            final BillingManager billingManager = this.billingManager;
            billingManager.getClass();
            Intrinsics.checkNotNullParameter(purchase, "purchase");
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                final AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                final BillingClient billingClient = billingManager.billingClient;
                // Throws if the manager has no client yet.
                Intrinsics.checkNotNull(billingClient);
                // The acknowledgement result is only checked for null and is otherwise unused.
                billingClient.acknowledgePurchase(params, result -> Intrinsics.checkNotNullParameter(result, "it"));
            }
        }

    }
}
