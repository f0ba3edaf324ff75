package app.device;

import android.content.SharedPreferences;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import oblanex.e1_2;

/**
 * Handles a subscription details response. It caches each SKU's raw JSON, sets the matching price
 * on the BillingManager, then runs the listener.
 */
public final class SkuDetailsHandler
{
    public final Function0 listener;
    public final BillingManager billingManager;

    public SkuDetailsHandler(final BillingManager billingManager, final Function0 listener) {
        this.billingManager = billingManager;
        this.listener = listener;
    }

    public final void onSkuDetailsResponse(final e1.c billingResult, final ArrayList list) {
        final BillingManager billingManager = this.billingManager;
        Intrinsics.checkNotNullParameter(billingManager, "this$0");

        final Function0 listener = this.listener;

        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only code 0 with at least one item counts as usable; an empty or null list skips the
        // listener.
        if (billingResult.a == 0 && list != null && list.size() > 0) {
            for (final SkuDetails skuDetails : (ArrayList<SkuDetails>) list) {
                final String sku = skuDetails.getSku();
                Intrinsics.checkNotNullExpressionValue(sku, "v.sku");
                final String originalJson = skuDetails.a;
                Intrinsics.checkNotNullExpressionValue(originalJson, "v.originalJson");
                final PrefsStore preferenceUtil = billingManager.preferenceUtil;
                preferenceUtil.getClass();
                final SharedPreferences sharedPreference = preferenceUtil.prefs;
                Intrinsics.checkNotNullExpressionValue(sharedPreference, "mSharedPreference");
                final SharedPreferences.Editor edit = sharedPreference.edit();
                Intrinsics.checkNotNullExpressionValue(edit, "editor");
                // The key is "data" plus the SKU, so each SKU keeps its own latest JSON. apply
                // writes asynchronously.
                edit.putString("data" + sku, originalJson);
                edit.apply();
                if (skuDetails.getSku().equals(billingManager.monthlySku)) {
                    final JSONObject json = skuDetails.b;
                    // The price is the currency code plus whole units, with micros divided by
                    // 1,000,000 and truncated; USD and 4990000 give "USD4".
                    billingManager.monthlyPrice = json.optString("price_currency_code") + json.optLong("price_amount_micros") / 1000000L;
                } else if (skuDetails.getSku().equals(billingManager.weeklySku)) {
                    final JSONObject json = skuDetails.b;
                    billingManager.weeklyPrice = json.optString("price_currency_code") + json.optLong("price_amount_micros") / 1000000L;
                } else {
                    // Unknown SKUs are still cached but set no price.
                    if (!skuDetails.getSku().equals(billingManager.quarterlySku)) {
                        continue;
                    }
                    final JSONObject json = skuDetails.b;
                    billingManager.quarterlyPrice = json.optString("price_currency_code") + json.optLong("price_amount_micros") / 1000000L;
                }
            }
            // Runs once after the whole list, even when no known SKU was present.
            listener.invoke();
        } else {
            e1_2.y0(billingManager.context, "请联系管理员");
        }
    }
}
