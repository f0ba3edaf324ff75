// Stand-in for Play Core in-app review (served only from Google's own repository, and it needs the Play Store): see ReviewManager.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
