// Stand-in for Google Play Billing (not served outside Google's own repository): see BillingClient.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String originalJson;
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.originalJson = jsonSkuDetails;
        this.json = new JSONObject(jsonSkuDetails);
    }

    /**
     * A package-private helper that Play Billing's SkuDetails does not offer; it builds JSON
     * holding only the four fields these getters read.
     */
    static SkuDetails of(String sku, String type, String currency, long priceMicros) {
        try {
            return new SkuDetails(new JSONObject().put("productId", sku).put("type", type)
                    .put("price_currency_code", currency).put("price_amount_micros", priceMicros).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getType() {
        return json.optString("type");
    }

    public String getPriceCurrencyCode() {
        return json.optString("price_currency_code");
    }

    public long getPriceAmountMicros() {
        return json.optLong("price_amount_micros");
    }
}
