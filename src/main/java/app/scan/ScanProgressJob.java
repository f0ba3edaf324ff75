/*
 * A coroutine body that keeps WifiScanViewModel's progress texts current during a scan. It loops
 * until the view model's stopped value becomes true. At most once every 500 ms it reads
 * scannedCount and this job's total. It then posts progressText, built from progressFormat, and
 * percentText, the whole-number percentage. invoke makes a fresh instance through create and runs
 * it right away; copies made that way share the same lastUpdate holder.
 */
package app.scan;

import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

/**
 * @see WifiScanViewModel
 */
public final class ScanProgressJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WifiScanViewModel viewModel;
    /**
     * The time of the last publish, in milliseconds, held in a mutable box so that copies made in
     * create share it.
     */
    public final Ref.LongRef lastUpdate;
    /**
     * The denominator for the percentage. The division is in float, so zero does not throw: 0 of 0
     * gives NaN, and any scanned count over 0 gives Infinity, which is capped to 99.
     */
    public final int total;

    public ScanProgressJob(WifiScanViewModel viewModel, Ref.LongRef lastUpdate, int total, Continuation<? super ScanProgressJob> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.lastUpdate = lastUpdate;
        this.total = total;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        // refresh the progress texts at most every 500 ms until scanning is stopped
        while (true) {
            WifiScanViewModel viewModel = this.viewModel;
            Boolean stopped = viewModel.stopped.getValue();
            // stopped must hold a value. WifiScanViewModel sets it to false in its constructor.
            Intrinsics.checkNotNull(stopped);
            if (stopped) {
                return Unit.INSTANCE;
            }
            // lastUpdate is shared with copies made in create, so all of them throttle against the
            // same timestamp.
            if (System.currentTimeMillis() - this.lastUpdate.element > 500) {
                this.lastUpdate.element = System.currentTimeMillis();
                int scanned = viewModel.scannedCount;
                int total = this.total;
                // Example: 37 of 50 scanned gives 74.0, which is shown as "74". Any value at or
                // above 100 is capped to 99, so "100" waits for the finished scan.
                float percentDone = 100f * scanned / total;
                if (percentDone >= 100f) {
                    percentDone = 99f;
                }
                MutableLiveData<String> progressText = viewModel.progressText;
                // progressFormat receives two integers, scanned and then total. Its default of ""
                // gives empty text.
                String progress = String.format(viewModel.progressFormat,
                        Arrays.copyOf(new Object[]{Integer.valueOf(scanned), Integer.valueOf(total)}, 2));
                Intrinsics.checkNotNullExpressionValue(progress, "format(format, *args)");
                // postValue is used so the update also works when the loop runs off the main
                // thread.
                progressText.postValue(progress);
                MutableLiveData<String> percentText = viewModel.percentText;
                String percent = String.format("%.0f", Arrays.copyOf(new Object[]{Float.valueOf(percentDone)}, 1));
                Intrinsics.checkNotNullExpressionValue(percent, "format(format, *args)");
                percentText.postValue(percent);
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new job from the scope and continuation, then runs its body at once.
        return ((ScanProgressJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {

        return (Continuation<Unit>) (Continuation) new ScanProgressJob(viewModel, this.lastUpdate, this.total, (Continuation<? super ScanProgressJob>) completion);
    }


}
