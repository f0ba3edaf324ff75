// Stand-in for Play Core in-app review (served only from Google's own repository, and it needs the Play Store):
// a task that is already complete, with a result or an exception; listeners added to it are called on
// the main looper, as the store's tasks do.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Task<R> {
    private final R result;
    private final Exception exception;

    private Task(R result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <R> Task<R> forResult(R result) {
        return new Task<>(result, null);
    }

    public static <R> Task<R> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    public boolean isComplete() {
        return true;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public R getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<R> addOnCompleteListener(OnCompleteListener<R> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
