/*
 * Launches the in-app review flow on the fragment's activity once the review-info request
 * completes, and logs any failure instead of throwing. A separate purchases listener sets
 * billingManager.ready when any purchased product matches the monthly, weekly or quarterly id. It
 * calls checkFunction only when nothing has set ready.
 */
package app.billing

import android.util.Log
import app.device.BillingManager
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.fenromex.spycam.fragment.SettingFragment
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

class ReviewFlowListener(private val manager: ReviewManager, private val fragment: SettingFragment) :
    OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            try {
                val reviewInfo = task.result as ReviewInfo
                // If the fragment is not attached, requireActivity throws, and the catch below
                // logs it.
                val flow = manager.launchReviewFlow(
                    fragment.requireActivity(),
                    reviewInfo
                )
                flow.addOnCompleteListener(SettingCallback())
            } catch (e:Exception){
                Log.e("TAG", e.toString())
            }
        } else {
            Log.e("TAG", task.exception.toString())
        }
    }
}

    internal class PurchaseListener(val billingManager: BillingManager, val checkFunction: () -> Unit) : PurchasesResponseListener {
        override fun onQueryPurchasesResponse(billingResult: BillingResult, purchasesList: MutableList<Purchase>) {
            // A non-OK response changes nothing and does not call checkFunction.
            if (billingResult.responseCode == BillingResponseCode.OK) {
                for (purchase in purchasesList) {
                    val isPurchased = purchase.purchaseState == Purchase.PurchaseState.PURCHASED

                    if (isPurchased) {
                        for(p in purchase.products){
                            val prod = p
                            if (prod == billingManager.monthlySku || prod == billingManager.weeklySku || prod == billingManager.quarterlySku) {
                                // Nothing here sets ready back to false, so a true value from an
                                // earlier query stays true.
                                billingManager.ready = true
                            }
                        }
                    }
                }
                // This runs once per response, after every purchase has been checked.
                if (!billingManager.ready) {
                    checkFunction()
                }
            }
        }
    }
