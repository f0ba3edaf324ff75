// Stand-in for Play Core in-app review (served only from Google's own repository, and it needs the Play Store): see Task.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<R> {
    void onComplete(Task<R> task);
}
