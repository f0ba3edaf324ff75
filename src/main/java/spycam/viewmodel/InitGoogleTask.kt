package spycam.viewmodel

import android.app.Activity
import app.device.BillingConnectionListener
import app.device.PurchaseUpdateListener
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CoroutineScope

/**
 * Starts billing: builds the client, whose purchase updates go to PurchaseUpdateListener, and
 * connects it; the connection listener then checks the subscriptions and loads the prices.
 */
class InitGoogleTask(
    private val viewModel: ActivityViewModel,
    private val activity: Activity,
    private val onNotSubscribed: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = viewModel.billingManager
        manager.activity = activity
        val client = BillingClient.newBuilder(activity)
            .setListener(PurchaseUpdateListener(manager))
            .enablePendingPurchases()
            .build()
        manager.billingClient = client
        client.startConnection(BillingConnectionListener(manager, StartCallback(onNotSubscribed)))
    }
}
