/*
 * Holds the billing client and the three subscription SKU ids, and caches a display price for
 * each, which starts as the empty string. querySubscriptions runs the listener at once when all
 * three prices are filled. Otherwise it requests the "subs" SKU details from the client, and a
 * SkuDetailsHandler stores the prices and then runs the listener. The public client field must be
 * assigned before any query can reach the billing service.
 */
package app.device;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BillingManager
{
    /**
     * Assigned by InitGoogleTask when the app starts; querySubscriptions does nothing while it is null.
     */
    public BillingClient
    billingClient;
    public Activity
    activity;

    public final Context
            context;
    public boolean
            ready;

    public final PrefsStore
            preferenceUtil;
    public final String
            weeklySku;
    public final String
            monthlySku;
    public final String
            quarterlySku;

    /**
     * Each price is a currency code followed by whole units, written by SkuDetailsHandler; the
     * empty string means it has not been loaded yet.
     */
    public String
            monthlyPrice;
    public String
            weeklyPrice;
    public String
            quarterlyPrice;


    public BillingManager(final Context
                          mContext, final PrefsStore
                          preferenceUtil) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(preferenceUtil, "preferenceUtil");

        this.context = mContext;
        this.preferenceUtil = preferenceUtil;
        this.weeklySku = "com.fenromex.spycam.week";
        this.monthlySku = "com.fenromex.spycam.month";
        this.quarterlySku = "com.fenromex.spycam.3months";
        final String
                empty_string = "";
        this.monthlyPrice = empty_string;
        this.weeklyPrice = empty_string;
        this.quarterlyPrice = empty_string;
    }

    public final void querySubscriptions(final Function0<Unit> listener) {
        // If even one price is still empty, all three SKUs are queried again rather than only the
        // missing one.
        if (!this.monthlyPrice.equals("") && !this.weeklyPrice.equals("") && !this.quarterlyPrice.equals("")) {
            listener.invoke();
        } else {
            final ArrayList<String> skus = new ArrayList<String>();
            skus.add(this.monthlySku);
            skus.add(this.weeklySku);
            skus.add(this.quarterlySku);
            final ArrayList<String> skuList = new ArrayList<String>(skus);
            final BillingClient billingClient = this.billingClient;
            // With no client, nothing is queried and the listener is never invoked, so a caller
            // waiting on it gets no call.
            if (billingClient != null) {
                final SkuDetailsHandler skuDetailsHandler = new SkuDetailsHandler(this, listener);
                billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skuList).setType("subs").build(), skuDetailsHandler);
            }
        }
    }
}
