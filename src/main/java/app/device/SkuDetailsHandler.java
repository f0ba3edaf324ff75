/*
 * Receives the SKU details requested by BillingManager.querySubscriptions. On an OK, non-empty
 * response it stores each SKU's raw JSON in the manager's shared preferences. It also fills the
 * matching price field on the manager, then runs the listener once after the loop. On any other
 * response it shows a toast through the manager's context, and the listener is not run.
 */
package app.device;

import android.content.SharedPreferences;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;


import com.fenromex.spycam.ToastUtil;

public final class SkuDetailsHandler implements SkuDetailsResponseListener
{
    public final Function0 listener;
    public final BillingManager billingManager;

    public SkuDetailsHandler(final BillingManager billingManager, final Function0 listener) {
        this.billingManager = billingManager;
        this.listener = listener;
    }

    @Override
    public final void onSkuDetailsResponse(final BillingResult billingResult, final List list) {
        final BillingManager billingManager = this.billingManager;
        Intrinsics.checkNotNullParameter(billingManager, "this$0");

        final Function0 listener = this.listener;

        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // An OK response with a null or empty list is treated as a failure, so the toast appears
        // and the listener stays uncalled.
        if (billingResult.getResponseCode() == 0 && list != null && list.size() > 0) {
            for (final SkuDetails skuDetails : (List<SkuDetails>) list) {
                final String sku = skuDetails.getSku();
                Intrinsics.checkNotNullExpressionValue(sku, "v.sku");
                final String originalJson = skuDetails.getOriginalJson();
                Intrinsics.checkNotNullExpressionValue(originalJson, "v.originalJson");
                final PrefsStore preferenceUtil = billingManager.preferenceUtil;
                preferenceUtil.getClass();
                final SharedPreferences sharedPreference = preferenceUtil.prefs;
                Intrinsics.checkNotNullExpressionValue(sharedPreference, "mSharedPreference");
                final SharedPreferences.Editor edit = sharedPreference.edit();
                Intrinsics.checkNotNullExpressionValue(edit, "editor");
                // The key is "data" followed by the SKU id, so each SKU has one entry that every
                // successful query overwrites; apply writes it in the background.
                edit.putString("data" + sku, originalJson);
                edit.apply();
                if (skuDetails.getSku().equals(billingManager.monthlySku)) {
                    // The price is the currency code joined to the amount in whole units, with the
                    // fraction dropped by integer division: code USD and 4990000 micros give
                    // "USD4".
                    billingManager.monthlyPrice = skuDetails.getPriceCurrencyCode() + skuDetails.getPriceAmountMicros() / 1000000L;
                } else if (skuDetails.getSku().equals(billingManager.weeklySku)) {
                    billingManager.weeklyPrice = skuDetails.getPriceCurrencyCode() + skuDetails.getPriceAmountMicros() / 1000000L;
                } else {
                    // An SKU outside the three known ids still has its JSON stored, but it sets no
                    // price.
                    if (!skuDetails.getSku().equals(billingManager.quarterlySku)) {
                        continue;
                    }
                    billingManager.quarterlyPrice = skuDetails.getPriceCurrencyCode() + skuDetails.getPriceAmountMicros() / 1000000L;
                }
            }
            // The listener runs even if some price stayed empty, in which case the next
            // querySubscriptions call queries all three again.
            listener.invoke();
        } else {
            ToastUtil.showMessage(billingManager.context, "请联系管理员");
        }
    }
}
