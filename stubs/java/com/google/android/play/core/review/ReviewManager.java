// Stand-in for Play Core in-app review (served only from Google's own repository, and it needs the Play Store):
// the request gives a ReviewInfo and the flow completes as the store's does when it decides to show
// nothing; launchedFlows counts the flows launched, so that a test can see that one ran.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    public static int launchedFlows;

    public Task<ReviewInfo> requestReviewFlow() {
        return Task.forResult(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        launchedFlows++;
        return Task.forResult(null);
    }
}
