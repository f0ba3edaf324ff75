/*
 * Zero-argument Kotlin function that starts a fixed-size upload of the fragment's urlSize to its
 * url on the given socket, capped at 5000 ms.
 */
package app.billing;

import com.fenromex.spycam.fragment.SpeedFragment;

import fr.bmartel.speedtest.SpeedTestSocket;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 提交上传测试任务
 */
public final class UploadStartTask extends Lambda implements Function0 {

    public final SpeedTestSocket task;
    public final SpeedFragment fragment;

    public UploadStartTask(SpeedTestSocket speedTestTask, SpeedFragment fragment) {
        super(0);
        this.task = speedTestTask;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // urlSize is narrowed to int because startFixedUpload takes the upload size in bytes as an
        // int.
        int parseSize = (int) this.fragment.urlSize;
        this.task.startFixedUpload(this.fragment.url, parseSize, 5000);

        return Unit.INSTANCE;
    }
}
