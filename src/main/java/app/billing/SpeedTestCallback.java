/*
 * Listener for the download test. While the test runs, onProgress accepts at most one sample per
 * 50 ms, accumulates the sampled rates and posts an average to the fragment's speedValue. When the
 * download completes, it builds a fresh socket with an UploadProgressCallback and starts the
 * upload test on a new thread, so the two tests run in sequence. The Ref holders are mutable cells
 * supplied by the caller and changed in place.
 */
package app.billing;

import android.util.Log;

import com.fenromex.spycam.fragment.SpeedFragment;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Ref;

public final class SpeedTestCallback implements ISpeedTestListener {
    public final SpeedFragment fragment;
    public final Ref.LongRef startTime;
    public final Ref.DoubleRef totalBytes;
    public final long startMillis;

    public SpeedTestCallback(SpeedFragment fragment, Ref.LongRef startTime, Ref.DoubleRef totalBytes, long startMillis) {
        this.fragment = fragment;
        this.startTime = startTime;
        this.totalBytes = totalBytes;
        this.startMillis = startMillis;
    }

    @Override
    public final void onCompletion(SpeedTestReport report) {
        SpeedTestSocket task = new SpeedTestSocket();
        long startMillis = System.currentTimeMillis();
        Ref.LongRef lastUpdate = new Ref.LongRef();
        lastUpdate.element = startMillis;
        Ref.DoubleRef total = new Ref.DoubleRef();
        task.addSpeedTestListener(new UploadProgressCallback(fragment, lastUpdate, total, startMillis, task));

        // The arguments are start=true, daemon=false, no class loader, no name and priority -1,
        // which keeps the default priority; the block run is UploadStartTask.
        ThreadsKt.thread(true, false, null, null, -1, new UploadStartTask(task, fragment));
    }

    @Override
    public final void onError(SpeedTestError error, String errorMessage) {
        Log.e("TAG111", errorMessage);
    }

    @Override
    public final void onProgress(float progress, SpeedTestReport report) {
        long bitRate = report.getTransferRateBit().longValue();

        // Samples within 50 ms of the last accepted one are only logged. For example, 1049 ms
        // since startMillis divides as longs to 20 intervals, so a total of 3.0 posts 0.15.
        if (System.currentTimeMillis() - startTime.element > 50) {
            // Counted in MiB with the fraction kept: 524,288 adds 0.5.
            this.totalBytes.element = this.totalBytes.element + (float) bitRate / 1024 / 1024;

            // 累计 MB 数除以已经过的 50ms 间隔数
            this.fragment.speedValue.postValue((float) (this.totalBytes.element / ((System.currentTimeMillis() - this.startMillis) / 50)));

            this.startTime.element = System.currentTimeMillis();
        }

        System.out.println("[DwonPROGRESS] rate in bit/s : " + SpeedFragment.formatBytes(fragment, bitRate) +
                "+" + this.startTime.element + "+" + System.currentTimeMillis());
    }
}
