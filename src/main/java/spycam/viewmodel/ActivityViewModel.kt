package spycam.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.device.BillingManager
import app.device.NetworkUrlFetcher

/** The activities' view model: billing and the speed-test address are started from it. */
class ActivityViewModel(val billingManager: BillingManager, val urlFetcher: NetworkUrlFetcher) : ViewModel() {
    /** The server's answer to the last address request, or the error that ended it. */
    @JvmField
    val liveData = MutableLiveData<String>()
}
