/*
 * Manages Google Play subscription billing for three fixed product ids: it connects a billing
 * client, queries product details and prices, checks existing purchases, acknowledges new ones and
 * launches the purchase screen. initGoogle must run first, because it stores the Activity and
 * creates mBillingClient, which every later method casts and uses; when setup reports code 0 it
 * calls checkSub and then getDetail. Detail results go through onSkuDetails, which saves each
 * product's JSON in PreferenceUtil and fills price1 to price3, and startBuy later rebuilds a
 * SkuDetails from that saved JSON. Purchase-query results reach onPurchasesQueried, which sets
 * haveSub, and purchase updates go to handlePurchase.
 */
package com.fenromex.spycam.util;

import E1.s0_2;
import E1.v0_2;

import I0.b_2;
import I0.c;
import I0.d_2;
import I0.f;
import I0.j_2;
import I0.k_2;
import I0.m_2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.e_2;
import com.google.android.gms.internal.play_billing.p_2;

import e3.h_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONObject;

import x1.g_2;

public final class GoogleUtil {
    /**
     * Supplies the package manager lookups indirectly through the client, and is the target for
     * the g_2.z calls made on setup and detail failures.
     */
    private final Context mContext;
    /**
     * Holds the saved product-detail JSON keyed by product id; startBuy reads from it and
     * onSkuDetails writes to it.
     */
    private final PreferenceUtil preferenceUtil;

    /**
     * Created once by initGoogle and left null until then; handlePurchase, startBuy and checkSub
     * pass it to h_2.b and cast it to c, so they depend on initGoogle having run.
     */
    private b_2 mBillingClient;
    /**
     * Set by initGoogle and used by startBuy both as the source of the proxy-package intent extra
     * and to start the purchase activity.
     */
    private Activity activity;

    /**
     * Product ids for the weekly, monthly and three-month subscriptions; subId is the monthly one,
     * so the numbering of the three names does not follow the period length.
     */
    private final String subId1 = "com.fenromex.spycam.week";
    private final String subId = "com.fenromex.spycam.month";
    private final String subId2 = "com.fenromex.spycam.3months";

    /**
     * Becomes true in onPurchasesQueried when any owned purchase matches one of the three ids;
     * nothing in this class sets it back to false.
     */
    private boolean haveSub = false;

    /**
     * Empty until onSkuDetails fills them; price1 belongs to subId (monthly), price2 to subId1
     * (weekly) and price3 to subId2 (three months).
     */
    private String price1 = "";
    private String price2 = "";
    private String price3 = "";

    /**
     * Only stores the two collaborators; no billing connection exists until initGoogle is called.
     */
    public GoogleUtil(Context mContext,PreferenceUtil preferenceUtil) {
        h_2.e("mContext", mContext);
        h_2.e("preferenceUtil", preferenceUtil);
        this.mContext = mContext;
        this.preferenceUtil = preferenceUtil;

    }

    // Entry points used by the billing callback classes
    public static void a(f result) {
        onAcknowledged(result);
    }

    /**
     * Forwards a purchase-query result to onPurchasesQueried, which decides haveSub and whether to
     * invoke the listener.
     */
    public static void b(GoogleUtil util, d3.a_2 listener, f billingResult, List list) {
        onPurchasesQueried(util, listener, billingResult, list);
    }

    /**
     * Forwards a product-detail result to onSkuDetails, which stores details and prices before
     * invoking the listener.
     */
    public static void c(GoogleUtil util, d3.a_2 listener, f billingResult, ArrayList list) {
        onSkuDetails(util, listener, billingResult, list);
    }

    public final PreferenceUtil getPreferenceUtil() {
        return preferenceUtil;
    }

    public final String getSubId1() {
        return this.subId1;
    }

    public final String getSubId() {
        return this.subId;
    }

    public final String getSubId2() {
        return this.subId2;
    }


    public final String getPrice1() {
        return this.price1;
    }

    public final void setPrice1(String str) {
        h_2.e("<set-?>", str);
        this.price1 = str;
    }

    public final String getPrice2() {
        return this.price2;
    }

    public final void setPrice2(String str) {
        h_2.e("<set-?>", str);
        this.price2 = str;
    }

    public final String getPrice3() {
        return this.price3;
    }

    public final void setPrice3(String str) {
        h_2.e("<set-?>", str);
        this.price3 = str;
    }


    /**
     * Reflects only the latest completed purchase query; it stays false until checkSub's result
     * arrives, so reading it straight after initGoogle can give false for a subscribed user.
     */
    public final boolean isHaveSub() {
        return haveSub;
    }

    //初始化 谷歌内购
    public final void initGoogle(Activity mActivity,final d3.a_2 listener) {
        // Any Throwable raised during setup is rethrown unchanged through sneakyThrow, so checked
        // exceptions reach the caller without being declared.
        try {
            h_2.e("mActivity", mActivity);
            h_2.e("listener", listener);
            activity = mActivity;
            // Repeated calls after the first do nothing, not even updating the listener; only the
            // Activity reference is refreshed.
            if (mBillingClient == null) {
                // Receives purchases made through the flow started by startBuy; only a code-0
                // result with a non-null list is acted on.
                I0.g_2 purchasesListener = new I0.g_2() {
                    @Override // I0.g_2
                    public void onPurchasesUpdated(f billingResult, List<Purchase> list) {
                        h_2.e("p0", billingResult);
                        if (billingResult.a != 0) {
                        } else if (list != null) {
                            // Only the first purchase in the list is handed to handlePurchase; any
                            // further purchases in the same update are not acknowledged here.
                            handlePurchase(list.get(0));
                        }
                    }
                };
                Z1.e_2 pendingPurchasesParams = new Z1.e_2(19);
                if (mContext == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                }
                // Throws before this when mContext is null, so no client is stored in that case.
                c newClient = new c(pendingPurchasesParams, mContext, purchasesListener);
                mBillingClient = newClient;
                // When the new client already returns true from a(), setup ends here and neither
                // checkSub nor getDetail runs.
                if (newClient.a()) {
                    return;
                }
                b_2 billingClient = mBillingClient;
                h_2.b(billingClient);
                // Connection callbacks: a disconnect shows the "Google service unavailable"
                // message through g_2.z, and a finished setup either starts the subscription check
                // and price query or shows the same message.
                d_2 stateListener = new d_2() {
                    @Override // I0.d_2
                    public void onBillingServiceDisconnected() {
                        Log.e("TAG", "1111");
                        g_2.z(mContext, "谷歌服务不可用");
                    }

                    @Override // I0.d_2
                    public void onBillingSetupFinished(f billingResult) {
                        h_2.e("p0", billingResult);
                        if (billingResult.a == 0) {
                            // checkSub is started before getDetail, and getDetail gets a listener
                            // that does nothing, so prices are only filled into the fields and
                            // nobody is notified when they arrive.
                            checkSub(listener);
                            getDetail(new d3.a_2() {
                                public final Object invoke() {
                                    return R2.k_2.a;
                                }
                            });
                            return;
                        }
                        Log.e("TAG", "11112");
                        g_2.z(mContext, "谷歌服务不可用");
                    }
                };
                c client = (c) billingClient;
                if (client.a()) {
                    p_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
                    client.g(k_2.b(6));
                    stateListener.onBillingSetupFinished(m_2.j);
                    return;
                }
                // The client's state field is read into errorCode: 1 and 3 are handled as
                // already-connecting and already-closed, matching their log texts, and any other
                // value starts a new connection.
                int errorCode = client.a;
                if (errorCode == 1) {
                    p_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
                    f connectingResult = m_2.d;
                    client.f(k_2.a(37, 6, connectingResult));
                    stateListener.onBillingSetupFinished(connectingResult);
                } else if (errorCode == 3) {
                    p_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    f closedResult = m_2.k;
                    client.f(k_2.a(38, 6, closedResult));
                    stateListener.onBillingSetupFinished(closedResult);
                } else {
                    // The state is set to 1 before binding so that a second start during the bind
                    // is treated as already connecting.
                    client.a = 1;
                    p_2.d("BillingClient", "Starting in-app billing setup.");
                    client.h = new j_2(client, stateListener);
                    // The bind intent is limited to the com.android.vending package, so only a
                    // service published by that package can be resolved.
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    List<ResolveInfo> queryIntentServices = client.e.getPackageManager().queryIntentServices(intent, 0);
                    // errorCode now stops holding the state and instead holds the code reported
                    // through client.f when setup fails.
                    if (queryIntentServices == null || queryIntentServices.isEmpty()) {
                        errorCode = 41;
                    } else {
                        ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String str = serviceInfo.packageName;
                            String str2 = serviceInfo.name;
                            // A resolved service must come from com.android.vending and have a
                            // class name; otherwise no bind is attempted.
                            if (!"com.android.vending".equals(str) || str2 == null) {
                                p_2.e("BillingClient", "The device doesn't have valid Play Store.");
                                errorCode = 40;
                            } else {
                                ComponentName componentName = new ComponentName(str, str2);
                                Intent intent2 = new Intent(intent);
                                intent2.setComponent(componentName);
                                intent2.putExtra("playBillingLibraryVersion", client.b);
                                // Flag 1 is Context.BIND_AUTO_CREATE; on a successful bind the
                                // method returns, and the result arrives later through the j_2
                                // connection object built with stateListener.
                                if (client.e.bindService(intent2, client.h, 1)) {
                                    p_2.d("BillingClient", "Service was bonded successfully.");
                                    return;
                                }
                                p_2.e("BillingClient", "Connection to Billing service is blocked.");
                                errorCode = 39;
                            }
                        } else {
                            errorCode = 1;
                        }
                    }
                    // Every failed branch falls through to here, resetting the state to 0 so a
                    // later attempt can connect again, and passes m_2.c to the setup listener.
                    client.a = 0;
                    p_2.d("BillingClient", "Billing service unavailable on device.");
                    f unavailableResult = m_2.c;
                    client.f(k_2.a(errorCode, 6, unavailableResult));
                    stateListener.onBillingSetupFinished(unavailableResult);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; it only lets the
            // statement end the catch block.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Acknowledges a purchase when its state is not 4 and it is not yet acknowledged; each failure
     * or result goes to onAcknowledged, which does nothing beyond the h_2.e call.
     */
    public final void handlePurchase(final Purchase purchase) {
        h_2.e("purchase", purchase);
        JSONObject jSONObject = purchase.c;
        // Missing keys default to state 1 and acknowledged true, so a purchase JSON without an
        // "acknowledged" key is never acknowledged here.
        int optInt = jSONObject.optInt("purchaseState", 1);
        boolean z = optInt != 4;
        boolean optBoolean = jSONObject.optBoolean("acknowledged", true);
        if (z && !optBoolean) {
            // The "token" key is preferred and "purchaseToken" is the fallback; optString returns
            // "" rather than null for a missing key, and the empty case is caught below by the
            // isEmpty check.
            String optString = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
            if (optString == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            I0.a_2 acknowledgeParams = new I0.a_2();
            acknowledgeParams.c = optString;
            b_2 billingClient = mBillingClient;
            h_2.b(billingClient);
            E2.b_2 acknowledgeListener = new E2.b_2(1);
            c client = (c) billingClient;
            // Checks run in order: client.a() returning false, an empty token, then client.l being
            // false; each reports its own result through client.f and stops.
            if (!client.a()) {
                f notReadyResult = m_2.k;
                client.f(k_2.a(2, 3, notReadyResult));
                onAcknowledged(notReadyResult);
            } else if (TextUtils.isEmpty(acknowledgeParams.c)) {
                p_2.e("BillingClient", "Please provide a valid purchase token.");
                f invalidTokenResult = m_2.h;
                client.f(k_2.a(26, 3, invalidTokenResult));
                onAcknowledged(invalidTokenResult);
            } else if (!client.l) {
                f unsupportedResult = m_2.b;
                client.f(k_2.a(27, 3, unsupportedResult));
                onAcknowledged(unsupportedResult);
            } else if (client.e(new v0_2(client, acknowledgeParams, acknowledgeListener, 3), 30000L, new i2.a_2(client, 26, acknowledgeListener), client.b()) == null) {
                f d = client.d();
                client.f(k_2.a(25, 3, d));
                onAcknowledged(d);
            }
        }
    }

    /**
     * Receives every acknowledge outcome but only checks it with h_2.e, so failures are not
     * retried or shown to the user.
     */
    private static final void onAcknowledged(f it) {
        h_2.e("it", it);
    }

    //订阅购买
    public final void buy(int i) {
        startBuy(i);
    }

    // Launches the purchase flow for the subscription chosen by index, using the stored SKU details
    public final void startBuy(int i) {
        // Maps the index to a product id: 0 gives subId (monthly), 1 gives subId1 (weekly), 2
        // gives subId2 (three months), and any other value such as 5 or -1 falls back to subId1.
        String str = i != 0 ? i != 1 ? i != 2 ? subId1 : subId2 : subId1 : subId;
        String detail = preferenceUtil.getDetail(str);
        // Nothing happens when the stored detail is "", which is the case until onSkuDetails has
        // saved that product, so the caller gets no result.
        if (!detail.equals("")) {
            // The saved string is the JSON that onSkuDetails stored from skuDetails.a, so it is
            // parsed back into the same product.
            SkuDetails skuDetails = new SkuDetails(detail);
            ArrayList arrayList = new ArrayList();
            arrayList.add(skuDetails);
            boolean z = !arrayList.isEmpty();
            if (!z) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            if (!z) {
                throw null;
            }
            // With more than one SKU, all must share a type and package name unless either one is
            // of type "play_pass_subs".
            if (arrayList.contains(null)) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
            if (arrayList.size() > 1) {
                SkuDetails first = (SkuDetails) arrayList.get(0);
                String firstType = first.b();
                int size = arrayList.size();
                for (int index = 0; index < size; index++) {
                    SkuDetails other = (SkuDetails) arrayList.get(index);
                    if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                            && !firstType.equals(other.b())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String firstPackage = first.b.optString("packageName");
                int size1 = arrayList.size();
                for (int index = 0; index < size1; index++) {
                    SkuDetails other = (SkuDetails) arrayList.get(index);
                    if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                            && !firstPackage.equals(other.b.optString("packageName"))) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
            I0.e_2 flowParams = new I0.e_2();
            // flowParams.a is true when the SKU has a non-empty packageName; that flag counts as
            // an extra parameter in the client.k check below.
            flowParams.a = z && !((SkuDetails) arrayList.get(0)).b.optString("packageName").isEmpty();
            flowParams.b = null;
            flowParams.c = null;
            // Both values tested here are null, so hasOldSku and hasExternalTransactionId are both
            // false and the exception cannot trigger.
            boolean hasOldSku = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
            boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
            if (hasOldSku && hasExternalTransactionId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            A2.b_2 updateParams = new A2.b_2();
            updateParams.a = null;
            updateParams.b = 0;
            updateParams.c = null;
            flowParams.d = updateParams;
            flowParams.f = new ArrayList<>(arrayList);
            flowParams.g = false;
            flowParams.e = com.google.android.gms.internal.play_billing.h_2.q;
            b_2 billingClient = mBillingClient;
            h_2.b(billingClient);
            // activity is only assigned by initGoogle; if it was never called, h_2.j is invoked
            // with "activity" and the method throws.
            Activity activity = this.activity;
            if (activity == null) {
                h_2.j("activity");
                throw null;
            }
            c client = (c) billingClient;
            f billingResult;
            // Every branch inside this labelled block either sets billingResult and breaks out or
            // falls through to the success result, so billingResult is always set when it reaches
            // h_2.d at the end.
            launch: {
                // Without client.d or its o listener, the flow does not start and m_2.r is the
                // result; unlike the other failures, client.c is not called for it.
                if (client.d != null && (I0.g_2) client.d.o != null) {
                    if (!client.a()) {
                        billingResult = m_2.k;
                        client.f(k_2.a(2, 2, billingResult));
                        client.c(billingResult);
                    } else {
                        ArrayList skuList = new ArrayList<>();
                        skuList.addAll(flowParams.f);
                        e_2 productDetailsList = flowParams.e;
                        Iterator skuIterator = skuList.iterator();
                        SkuDetails firstSku = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                        Iterator productIterator = productDetailsList.iterator();
                        c0.a_2.t(productIterator.hasNext() ? productIterator.next() : null);
                        String skuId = firstSku.a();
                        String skuType = firstSku.b();
                        // Subscription products, which all three ids here are, need client.i to be
                        // true.
                        if (skuType.equals("subs") && !client.i) {
                            p_2.e("BillingClient", "Current client doesn't support subscriptions.");
                            billingResult = m_2.m;
                            client.f(k_2.a(9, 2, billingResult));
                            client.c(billingResult);
                        } else {
                            A2.b_2 replaceParams = flowParams.d;
                            // Any account id, profile id, replacement data, non-zero proration,
                            // package-name flag or personalised-offer flag counts as an extra
                            // parameter and needs client.k.
                            if ((flowParams.b != null || flowParams.c != null || replaceParams.c != null
                                    || replaceParams.b != 0 || flowParams.a || flowParams.g) && !client.k) {
                                p_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                                billingResult = m_2.g;
                                client.f(k_2.a(18, 2, billingResult));
                                client.c(billingResult);
                            } else if (skuList.size() > 1 && !client.p) {
                                p_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                                billingResult = m_2.n;
                                client.f(k_2.a(19, 2, billingResult));
                                client.c(billingResult);
                            } else if (!productDetailsList.isEmpty() && !client.q) {
                                p_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                billingResult = m_2.p;
                                client.f(k_2.a(20, 2, billingResult));
                                client.c(billingResult);
                            } else {
                                Future future;
                                int errorCode;
                                // With client.k the request bundle is built and sent through
                                // I0.h_2; otherwise a plain v0_2 task gets only the id and type.
                                // The errorCode chosen here (78 or 80) is reported only when a
                                // non-zero response code comes with a null response.
                                if (client.k) {
                                    boolean pendingPurchasesEnabled = client.l;
                                    boolean alternativeBillingEnabled = client.u;
                                    String libraryVersion = client.b;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("playBillingLibraryVersion", libraryVersion);
                                    // Optional values are added to the bundle only when set, so
                                    // absent keys mean "not provided" rather than empty values.
                                    int prorationMode = flowParams.d.b;
                                    if (prorationMode != 0) {
                                        bundle.putInt("prorationMode", prorationMode);
                                    }
                                    if (!TextUtils.isEmpty(flowParams.b)) {
                                        bundle.putString("accountId", flowParams.b);
                                    }
                                    if (!TextUtils.isEmpty(flowParams.c)) {
                                        bundle.putString("obfuscatedProfileId", flowParams.c);
                                    }
                                    if (flowParams.g) {
                                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putStringArrayList("skusToReplace",
                                                new ArrayList<>(Arrays.asList(new String[]{null})));
                                    }
                                    if (!TextUtils.isEmpty((String) flowParams.d.a)) {
                                        bundle.putString("oldSkuPurchaseToken", (String) flowParams.d.a);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty((String) flowParams.d.c)) {
                                        bundle.putString("originalExternalTransactionId", (String) flowParams.d.c);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("paymentsPurchaseParams", null);
                                    }
                                    if (pendingPurchasesEnabled) {
                                        bundle.putBoolean("enablePendingPurchases", true);
                                    }
                                    if (alternativeBillingEnabled) {
                                        bundle.putBoolean("enableAlternativeBilling", true);
                                    }
                                    // SkuDetails are used here; the else branch handles the
                                    // product-details list and throws as soon as that list has any
                                    // element.
                                    if (!skuList.isEmpty()) {
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerIdTokens = new ArrayList<>();
                                        ArrayList<String> offerIds = new ArrayList<>();
                                        ArrayList<Integer> offerTypes = new ArrayList<>();
                                        ArrayList<String> serializedDocIds = new ArrayList<>();
                                        boolean hasOfferIdTokens = false;
                                        boolean hasOfferIds = false;
                                        boolean hasOfferTypes = false;
                                        boolean hasSerializedDocIds = false;
                                        for (SkuDetails item : (ArrayList<SkuDetails>) skuList) {
                                            if (!item.b.optString("skuDetailsToken").isEmpty()) {
                                                skuDetailsTokens.add(item.b.optString("skuDetailsToken"));
                                            }
                                            // The "offerIdToken" key is tried first and
                                            // "offer_id_token" is the fallback.
                                            String offerIdToken = item.b.optString("offerIdToken");
                                            if (offerIdToken.isEmpty()) {
                                                offerIdToken = item.b.optString("offer_id_token");
                                            }
                                            String offerId = item.b.optString("offer_id");
                                            int offerType = item.b.optInt("offer_type");
                                            String serializedDocId = item.b.optString("serializedDocid");
                                            // offerIdTokens, offerIds, offerTypes and
                                            // serializedDocIds each get one entry per SKU, empty
                                            // or not, so index i refers to SKU i in each;
                                            // skuDetailsTokens only gets non-empty tokens.
                                            offerIdTokens.add(offerIdToken);
                                            hasOfferIdTokens |= !TextUtils.isEmpty(offerIdToken);
                                            offerIds.add(offerId);
                                            hasOfferIds |= !TextUtils.isEmpty(offerId);
                                            offerTypes.add(Integer.valueOf(offerType));
                                            hasOfferTypes |= offerType != 0;
                                            hasSerializedDocIds |= !TextUtils.isEmpty(serializedDocId);
                                            serializedDocIds.add(serializedDocId);
                                        }
                                        // Each list is added only when at least one entry is
                                        // non-empty or non-zero, e.g. one SKU with offer_type 0
                                        // adds no SKU_OFFER_TYPE_LIST.
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (hasOfferIdTokens) {
                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                        }
                                        if (hasOfferIds) {
                                            bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                        }
                                        if (hasOfferTypes) {
                                            bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                        }
                                        if (hasSerializedDocIds) {
                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                        }
                                        // The first SKU travels as skuId/skuType to the task, so
                                        // only SKUs after index 0 go into the additional lists.
                                        if (skuList.size() > 1) {
                                            ArrayList<String> additionalSkus = new ArrayList<>(skuList.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(skuList.size() - 1);
                                            for (int index = 1; index < skuList.size(); index++) {
                                                additionalSkus.add(((SkuDetails) skuList.get(index)).a());
                                                additionalSkuTypes.add(((SkuDetails) skuList.get(index)).b());
                                            }
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    } else {
                                        ArrayList<String> additionalSkus = new ArrayList<>(productDetailsList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetailsList.size() - 1);
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerIdTokens = new ArrayList<>();
                                        ArrayList<String> serializedDocIds = new ArrayList<>();
                                        if (productDetailsList.size() > 0) {
                                            c0.a_2.t(productDetailsList.get(0));
                                            throw null;
                                        }
                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (!serializedDocIds.isEmpty()) {
                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                        }
                                        if (!additionalSkus.isEmpty()) {
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    }
                                    // A bundle carrying offer id tokens needs client.n; otherwise
                                    // m_2.o is the result and the request is not sent.
                                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.n) {
                                        billingResult = m_2.o;
                                        client.f(k_2.a(21, 2, billingResult));
                                        client.c(billingResult);
                                        break launch;
                                    }
                                    boolean hasSkuPackageName;
                                    // hasSkuPackageName feeds the API version choice below.
                                    if (!TextUtils.isEmpty(firstSku.b.optString("packageName"))) {
                                        bundle.putString("skuPackageName", firstSku.b.optString("packageName"));
                                        hasSkuPackageName = true;
                                    } else {
                                        hasSkuPackageName = false;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountName", null);
                                    }
                                    // When the launching Activity was started with a PROXY_PACKAGE
                                    // extra, that package name and its versionName are passed on;
                                    // a missing package is recorded as "package not found".
                                    Intent intent = activity.getIntent();
                                    if (intent == null) {
                                        p_2.e("BillingClient", "Activity's intent is null.");
                                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                        bundle.putString("proxyPackage", proxyPackage);
                                        try {
                                            bundle.putString("proxyPackageVersion",
                                                    client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            bundle.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // The first matching rule picks the version: client.q with
                                    // non-empty product details gives 17, else client.o with a SKU
                                    // package name gives 15, else client.l gives 9, else 6; e.g. q
                                    // false, o true and a package name present gives 15.
                                    int apiVersion = client.q && !productDetailsList.isEmpty() ? 17
                                            : client.o && hasSkuPackageName ? 15 : client.l ? 9 : 6;
                                    I0.h_2 buyIntentTask = new I0.h_2(client, apiVersion, skuId, skuType, flowParams, bundle);
                                    Handler handler = client.c;
                                    // The buy-intent request is given 5000 ms and runs with
                                    // client.c as the handler; a null future means it could not be
                                    // scheduled and is reported with m_2.k.
                                    future = client.e(buyIntentTask, 5000L, null, handler);
                                    errorCode = 78;
                                } else {
                                    future = client.e(new v0_2(client, skuId, skuType, 2), 5000L, null, client.c);
                                    errorCode = 80;
                                }
                                try {
                                    if (future == null) {
                                        billingResult = m_2.k;
                                        client.f(k_2.a(25, 2, billingResult));
                                        client.c(billingResult);
                                        break launch;
                                    }
                                    // Blocks the calling thread for up to 5000 ms waiting for the
                                    // response bundle, so startBuy should not be expected to
                                    // return immediately.
                                    Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = p_2.a(response, "BillingClient");
                                    String debugMessage = p_2.c(response, "BillingClient");
                                    if (responseCode != 0) {
                                        p_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                        f errorResult = m_2.a(responseCode, debugMessage);
                                        // A non-null response is reported with 23, otherwise with
                                        // the errorCode chosen above; the flow stops without
                                        // starting any activity.
                                        client.f(k_2.a(response != null ? 23 : errorCode, 2, errorResult));
                                        client.c(errorResult);
                                        billingResult = errorResult;
                                        break launch;
                                    }
                                    // On response code 0 the PendingIntent under "BUY_INTENT" is
                                    // handed to ProxyBillingActivity, and the outcome later
                                    // arrives through the purchases listener set up in initGoogle.
                                    Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                                    buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                    activity.startActivity(buyIntent);
                                } catch (TimeoutException | CancellationException e) {
                                    p_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                    billingResult = m_2.l;
                                    client.f(k_2.a(4, 2, billingResult));
                                    client.c(billingResult);
                                    break launch;
                                } catch (Exception e) {
                                    p_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                    billingResult = m_2.k;
                                    client.f(k_2.a(5, 2, billingResult));
                                    client.c(billingResult);
                                    break launch;
                                }
                                // Reached only after the purchase activity was started, marking
                                // the launch as successful.
                                billingResult = m_2.j;
                            }
                        }
                    }
                } else {
                    billingResult = m_2.r;
                    client.f(k_2.a(12, 2, billingResult));
                }
            }
            // The final result is only passed to h_2.d and not returned or shown, so startBuy's
            // caller cannot see why a launch failed.
            h_2.d("launchBillingFlow(...)", billingResult);
        }
    }


    /**
     * Loads details for the three subscriptions unless all three prices are already known; the
     * listener runs only on the cached path or after onSkuDetails stores a successful result.
     */
    public final void getDetail(final d3.a_2 listener) {
        h_2.e("listener", listener);
        // All three prices must be non-empty to skip the query; one missing price, e.g. price3
        // still "", requeries all three ids.
        if (!price1.equals("") && !price2.equals("") && !price3.equals("")) {
            listener.invoke();
            return;
        }
        ArrayList arrayList = new ArrayList();
        // Ids are queried in the order monthly, weekly, three months; onSkuDetails matches results
        // by id, so the order of the returned details does not matter.
        arrayList.add(subId);
        arrayList.add(subId1);
        arrayList.add(subId2);
        ArrayList arrayList2 = new ArrayList(arrayList);
        b_2 billingClient = mBillingClient;
        // Without a client, from initGoogle not having run, the method returns without calling the
        // listener.
        if (billingClient != null) {
            a_2 detailsListener = new a_2(this, listener);
            c client = (c) billingClient;
            // Each failure calls onSkuDetails with a null list, which shows the "please contact
            // the administrator" message and skips the listener.
            if (!client.a()) {
                f notReadyResult = m_2.k;
                client.f(k_2.a(2, 8, notReadyResult));
                onSkuDetails(this, listener, notReadyResult, null);
            } else if (TextUtils.isEmpty("subs")) {
                p_2.e("BillingClient", "Please fix the input params. SKU type can't be empty.");
                f emptyTypeResult = m_2.e;
                client.f(k_2.a(49, 8, emptyTypeResult));
                onSkuDetails(this, listener, emptyTypeResult, null);
            } else if (client.e(new s0_2(client, arrayList2, detailsListener), 30000L, new i2.a_2(client, 23, detailsListener), client.b()) == null) {
                f d = client.d();
                client.f(k_2.a(25, 8, d));
                onSkuDetails(this, listener, d, null);
            }
        }
    }

    // Stores the received SKU details and derives the displayed prices
    private static final void onSkuDetails(GoogleUtil util, d3.a_2 listener, f billingResult, List<SkuDetails> list) {
        SkuDetails skuDetails;
        h_2.e("billingResult", billingResult);
        // Any non-zero code, null list or empty list shows the "please contact the administrator"
        // message through g_2.z and returns without calling the listener.
        if (billingResult.a != 0 || list == null || list.size() <= 0) {
            g_2.z(util.mContext, "请联系管理员");
            return;
        }
        Iterator<SkuDetails> it2 = list.iterator();
        while (it2.hasNext()) {
            skuDetails = it2.next();
            // Each product's JSON (skuDetails.a) is saved under its id (skuDetails.a()), which is
            // what startBuy reads back before launching a purchase.
            util.preferenceUtil.saveDetail(skuDetails.a(), skuDetails.a);
            if (skuDetails.a().equals(util.subId)) {
                JSONObject jSONObject = skuDetails.b;
                StringBuilder sb = new StringBuilder();
                sb.append(jSONObject.optString("price_currency_code"));
                // Integer division by 1000000 drops the fractional part, and no separator is
                // added: code "USD" with 4990000 micros gives "USD4".
                sb.append(jSONObject.optLong("price_amount_micros") / 1000000);
                util.price1 = sb.toString();
            } else if (skuDetails.a().equals(util.subId1)) {
                JSONObject jSONObject2 = skuDetails.b;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(jSONObject2.optString("price_currency_code"));
                sb2.append(jSONObject2.optLong("price_amount_micros") / 1000000);
                util.price2 = sb2.toString();
            } else if (skuDetails.a().equals(util.subId2)) {
                JSONObject jSONObject3 = skuDetails.b;
                StringBuilder sb3 = new StringBuilder();
                sb3.append(jSONObject3.optString("price_currency_code"));
                sb3.append(jSONObject3.optLong("price_amount_micros") / 1000000);
                util.price3 = sb3.toString();
            }
        }
        // Runs once after all details are processed, even when none of the returned ids matched
        // the three subscriptions.
        listener.invoke();
    }

    //判断是否订阅
    public final void checkSub(final d3.a_2 listener) {
        // Queries owned subscriptions; mBillingClient must exist, so initGoogle has to run first.
        h_2.e("listener", listener);
        c cVar = (c) mBillingClient;
        h_2.b(cVar);
        // r1 receives the query result, or a failure result paired with
        // com.google.android.gms.internal.play_billing.h_2.q when the query cannot run.
        a_2 r1 = new a_2(this, listener);
        // Failures are handed to r1 like a real result, each with its own result object: m_2.k
        // when client.a() returns false, m_2.f_2 for an empty type, and client.d() when scheduling
        // fails.
        if (!cVar.a()) {
            f notReadyResult = m_2.k;
            cVar.f(k_2.a(2, 9, notReadyResult));
            r1.a(notReadyResult, com.google.android.gms.internal.play_billing.h_2.q);
        } else if (TextUtils.isEmpty("subs")) {
            p_2.e("BillingClient", "Please provide a valid product type.");
            f invalidTypeResult = m_2.f_2;
            cVar.f(k_2.a(50, 9, invalidTypeResult));
            r1.a(invalidTypeResult, com.google.android.gms.internal.play_billing.h_2.q);
        } else if (cVar.e(new v0_2(cVar, r1), 30000L, new i2.a_2(cVar, 24, r1), cVar.b()) == null) {
            f d = cVar.d();
            cVar.f(k_2.a(25, 9, d));
            r1.a(d, com.google.android.gms.internal.play_billing.h_2.q);
        }
    }

    // Marks the user as subscribed if any purchased product is one of the subscriptions
    private static final void onPurchasesQueried(GoogleUtil util, d3.a_2 listener, f billingResult, List list) {
        // With a non-zero code nothing changes and the listener is not invoked.
        h_2.e("billingResult", billingResult);
        h_2.e("purchasesList", list);
        if (billingResult.a == 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                int optInt = purchase.c.optInt("purchaseState", 1);
                // Purchases in state 4 are skipped, matching the state test in handlePurchase.
                if (optInt != 4) {
                    ArrayList arrayList = new ArrayList();
                    JSONObject jSONObject = purchase.c;
                    // The "productIds" array is preferred; "productId" is read only when that
                    // array key is absent, and a purchase with neither contributes no ids.
                    if (jSONObject.has("productIds")) {
                        JSONArray optJSONArray = jSONObject.optJSONArray("productIds");
                        if (optJSONArray != null) {
                            for (int i = 0; i < optJSONArray.length(); i++) {
                                arrayList.add(optJSONArray.optString(i));
                            }
                        }
                    } else if (jSONObject.has("productId")) {
                        arrayList.add(jSONObject.optString("productId"));
                    }
                    Iterator it2 =  arrayList.iterator();
                    while (it2.hasNext()) {
                        String str = (String) it2.next();
                        // Any match with one of the three ids sets haveSub; e.g. a purchase with
                        // productIds ["com.fenromex.spycam.week"] and state 1 sets it to true.
                        if (str.equals(util.subId)) {
                            util.haveSub = true;
                        } else if (str.equals(util.subId1)) {
                            util.haveSub = true;
                        } else if (str.equals(util.subId2)) {
                            util.haveSub = true;
                        }
                    }
                }
            }
            // The listener is called only when no subscription was found, including for an empty
            // purchase list, so it serves as the "not subscribed" callback; a subscribed user gets
            // no callback.
            if (!util.haveSub) {
                listener.invoke();
            }
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable, checked or not, be thrown from a method that
        // declares only a generic type, so the caller sees the original exception.
        throw (T) thrown;
    }


}
