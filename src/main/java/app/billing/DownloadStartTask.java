/*
 * Zero-argument Kotlin function that, when invoked, starts a fixed-duration download on the given
 * speed-test socket against the fragment's url and returns Unit.
 */
package app.billing;

import com.fenromex.spycam.fragment.SpeedFragment;

import fr.bmartel.speedtest.SpeedTestSocket;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 启动限时 5 秒的下载测速
 */
public final class DownloadStartTask extends Lambda implements Function0 {

    public final SpeedTestSocket task;

    public final SpeedFragment fragment;

    public DownloadStartTask(SpeedTestSocket task, SpeedFragment fragment) {
        super(0);
        this.task = task;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The 5000 is the maximum test duration in milliseconds; progress is reported through
        // listeners registered on this socket.
        this.task.startFixedDownload(this.fragment.url, 5000);

        return Unit.INSTANCE;
    }
}
