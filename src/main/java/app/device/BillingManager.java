package app.device;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.b_2;

import e1.q_2;
import e1.r_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the billing client and the three subscription SKUs with their display prices. An empty
 * price means it has not been loaded yet.
 */
public final class BillingManager
{
    /**
     * Never assigned in this class; querySubscriptions does nothing while it is null.
     */
    public b_2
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
        // All prices start empty, which querySubscriptions reads as not loaded.
        final String
                empty_string = "";
        this.monthlyPrice = empty_string;
        this.weeklyPrice = empty_string;
        this.quarterlyPrice = empty_string;
    }

    public final void querySubscriptions(final Function0<Unit> listener) {
        // When all three prices are non-empty, the listener runs at once without a query. A single
        // empty price triggers a fresh query for all three.
        if (!this.monthlyPrice.equals("") && !this.weeklyPrice.equals("") && !this.quarterlyPrice.equals("")) {
            listener.invoke();
        } else {
            final ArrayList<String> skus = new ArrayList<String>();
            skus.add(this.monthlySku);
            skus.add(this.weeklySku);
            skus.add(this.quarterlySku);
            // The query order is monthly, weekly, quarterly. The handler matches by SKU, so the
            // order does not affect which price is set.
            final ArrayList<String> skuList = new ArrayList<String>(skus);
            final b_2 billingClient = this.billingClient;
            // Without a client, neither the query nor the listener runs.
            if (billingClient != null) {
                final SkuDetailsHandler skuDetailsHandler = new SkuDetailsHandler(this, listener);
                // Failures before the request reach the handler with a null list, so it takes its
                // non-success path.
                if (!billingClient.a()) {
                    final e1.c result = e1.i_2.k;
                    skuDetailsHandler.onSkuDetailsResponse(result, null);
                } else if (TextUtils.isEmpty("subs")) {
                    v1.i_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    final e1.c result = e1.i_2.e;
                    skuDetailsHandler.onSkuDetailsResponse(result, null);
                } else {
                    final ArrayList<e1.k_2> products = new ArrayList<e1.k_2>();
                    for (final String s : skuList) {
                        // An empty SKU throws before any request is sent.
                        if (TextUtils.isEmpty(s)) {
                            throw new IllegalArgumentException("SKU must be set.");
                        }
                        products.add(new e1.k_2(s));
                    }
                    if (billingClient.d(new q_2(billingClient, "subs", products, skuDetailsHandler), 30000L, new r_2(0, skuDetailsHandler), billingClient.b()) == null) {
                        final e1.c result = billingClient.c();
                        skuDetailsHandler.onSkuDetailsResponse(result, null);
                    }
                }
            }
        }
    }
}
