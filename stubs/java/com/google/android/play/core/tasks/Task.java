// Stand-in for Play Core in-app review (served only from Google's own repository, and it needs the Play Store):
// a task that has already completed with its result; listeners added to it are called on the main
// looper, as the store's tasks do.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Task<R> {
    private final R result;

    private Task(R result) {
        this.result = result;
    }

    public static <R> Task<R> forResult(R result) {
        return new Task<>(result);
    }

    public boolean isSuccessful() {
        return true;
    }

    public R getResult() {
        return result;
    }

    public Exception getException() {
        return null;
    }

    public Task<R> addOnCompleteListener(OnCompleteListener<R> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
