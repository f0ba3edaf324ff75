/*
 * Listener for the upload test that both reports speed and finishes the run through the fragment's
 * scanState LiveData. Each onProgress sample accepted after a 50 ms gap moves state 1 to 2, adds
 * the sampled rate to a running total and posts the total over elapsed 50 ms intervals as
 * speedValue. The run finishes either when progress reaches exactly 100, which force-stops the
 * socket, or in onCompletion while the state is 2. Both paths read the fragment's two speed texts
 * and SSID, save them through PrefsStore and post state 3.
 */
package app.billing;

import android.util.Log;

import com.fenromex.spycam.fragment.SpeedFragment;

import app.device.PrefsStore;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Ref;

public final class UploadProgressCallback implements ISpeedTestListener {

    public final SpeedFragment fragment;
    public final Ref.LongRef startTime;
    public final Ref.DoubleRef totalBytes;
    public final SpeedTestSocket task;
    public final long startMillis;

    /**
     * SpeedTestCallback.onCompletion builds this with startTime set to startMillis and totalBytes
     * at 0, passing the same socket this listener is registered on.
     */
    public UploadProgressCallback(SpeedFragment fragment, Ref.LongRef startTime, Ref.DoubleRef totalBytes, long startMillis, SpeedTestSocket task) {
        this.fragment = fragment;
        this.startTime = startTime;
        this.totalBytes = totalBytes;
        this.startMillis = startMillis;
        this.task = task;
    }

    @Override
    public final void onCompletion(SpeedTestReport report) {
        Integer state = fragment.scanState.getValue();
        // Saving here happens only in state 2, which onProgress sets on its first throttled update.
        // The state then moves to 3.
        if (state != null && state == 2) {
            PrefsStore store = fragment.getPrefs();
            String idleText = fragment.idleSpeedText.getValue();
            // Both speed texts must hold parseable numbers: null or non-numeric text makes
            // Float.parseFloat throw, and then nothing is saved or posted.
            float idleSpeed = Float.parseFloat(idleText);
            String activeText = fragment.activeSpeedText.getValue();
            float activeSpeed = Float.parseFloat(activeText);
            String ssid = fragment.ssidText.getValue();
            // The download (activeSpeedText) goes first, then the upload (idleSpeedText). A null
            // SSID is stored as "".
            store.saveSpeed(activeSpeed, idleSpeed, ssid == null ? "" : ssid);
            fragment.scanState.postValue(3);
        }
    }

    @Override
    public final void onError(SpeedTestError error, String errorMessage) {
        Log.e("TAG", errorMessage);
    }

    @Override
    public final void onProgress(float progress, SpeedTestReport report) {
        long bitRate = report.getTransferRateBit().longValue();

        // With startMillis at 10,000 and now at 11,000, the divisor is 20; a sampled 2,097,152
        // bit/s adds 2.0 to the total.
        if (System.currentTimeMillis() - startTime.element > 50) {
            Integer state = fragment.scanState.getValue();
            if (state != null && state == 1) {
                fragment.scanState.postValue(2);
            }

            // 1048576 is 1024 * 1024; the fraction below 1 MiB is kept.
            this.totalBytes.element = this.totalBytes.element + (float) bitRate / 1048576;

            // 累计 MB 数除以已经过的 50ms 间隔数
            this.fragment.speedValue.postValue((float) (this.totalBytes.element / ((System.currentTimeMillis() - this.startMillis) / 50)));

            this.startTime.element = System.currentTimeMillis();
        }

        // This is an exact float comparison, so the save runs only when the library reports
        // precisely 100; forceStopTask ends the socket before the results are stored.
        if (progress == 100.0F) {
            this.task.forceStopTask();
            PrefsStore store = fragment.getPrefs();
            String idleText = fragment.idleSpeedText.getValue();
            // Both are passed in the same order as in onCompletion: download first, then upload.
            float idleSpeed = Float.parseFloat(idleText);
            String activeText = fragment.activeSpeedText.getValue();
            float activeSpeed = Float.parseFloat(activeText);
            String ssid = fragment.ssidText.getValue();
            store.saveSpeed(activeSpeed, idleSpeed, ssid == null ? "" : ssid);
            fragment.scanState.postValue(3);
        }

        System.out.println("[UploadPROGRESS] rate in bit/s : " + SpeedFragment.formatBytes(fragment, bitRate) + "+" + progress);
    }
}
