package viewmodel

import android.app.Activity
import android.util.Log
import com.google.android.play.core.review.ReviewManagerFactory

/** Asks the store for the in-app rating flow and shows it over the activity. */
class StartRateAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                manager.launchReviewFlow(activity, request.result)
            } else {
                Log.e("TAG", request.exception.toString())
            }
        }
    }
}
