// Stand-in for Google Play Billing, which no open registry serves and which needs the Play Store.
// A plain, working replacement with the members the app calls: it connects, answers price queries
// for the app's three subscriptions from a small catalogue, reports the purchases recorded so far
// (none, unless a test records one with recordPurchase), and ends every purchase flow as not
// bought, telling the app's PurchasesUpdatedListener.
// Listeners are called on the main looper, as the real client does.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    /** The store's catalogue: product id, currency, price in micros. */
    private static final List<String[]> CATALOGUE = Arrays.asList(
            new String[]{"com.fenromex.spycam.week", "USD", "4990000"},
            new String[]{"com.fenromex.spycam.month", "USD", "9990000"},
            new String[]{"com.fenromex.spycam.3months", "USD", "19990000"});
    private static final List<Purchase> PURCHASES = new ArrayList<>();

    /** Records a purchase of productId, as a test's own call; the store never records one itself. */
    public static synchronized void recordPurchase(String productId) {
        try {
            JSONObject json = new JSONObject()
                    .put("productId", productId)
                    .put("purchaseState", 1)
                    .put("purchaseToken", "token-" + productId)
                    .put("acknowledged", true);
            PURCHASES.add(new Purchase(json.toString(), ""));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Forgets every recorded purchase. */
    public static synchronized void clearPurchases() {
        PURCHASES.clear();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        main.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        main.post(() -> {
            if (!ready) {
                listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), new ArrayList<>());
                return;
            }
            List<Purchase> purchases;
            synchronized (BillingClient.class) {
                purchases = new ArrayList<>(PURCHASES);
            }
            listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases);
        });
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        main.post(() -> {
            if (!ready) {
                listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), null);
                return;
            }
            List<SkuDetails> details = new ArrayList<>();
            for (String[] product : CATALOGUE) {
                if (params.getSkusList().contains(product[0])) {
                    details.add(SkuDetails.of(product[0], params.getSkuType(), product[1], Long.parseLong(product[2])));
                }
            }
            listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
        });
    }

    /** Opens no store screen: the flow ends as not bought, and the purchases listener is told so. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        Log.i("BillingClient", "launchBillingFlow " + params.skuDetails.getSku() + ": not bought");
        main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        main.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
