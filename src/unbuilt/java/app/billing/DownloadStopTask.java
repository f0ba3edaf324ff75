package app.billing;

import com.fenromex.spycam.fragment.SpeedFragment;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 启动限时 5 秒的下载测速
 */
public final class DownloadStopTask extends Lambda implements Function0 {

    public final x3.d_2 task;

    public final SpeedFragment fragment;

    public DownloadStopTask(x3.d_2 task, SpeedFragment fragment) {
        super(0);
        this.task = task;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The url is read when invoke runs, not when the task is built.
        String fileUrl = this.fragment.url;
        x3.d_2 speedTestTask = this.task;
        x3.g_2 speedTestSocket = speedTestTask.h;

        // With -1, neither guarded block below runs.
        int reportInterval = speedTestTask.i;

        if (reportInterval != -1 && !speedTestSocket.u) {
            speedTestTask.c(reportInterval);
            speedTestSocket.u = true;
        }

        speedTestSocket.k();

        // 5 秒后执行定时任务
        speedTestSocket.x.schedule(new x3.e_2(speedTestTask), 5000, TimeUnit.MILLISECONDS);

        // This is the same guard as above. If the first block ran, u is already true and this one
        // is skipped.
        if (reportInterval != -1 && !speedTestSocket.u) {
            speedTestTask.c(reportInterval);
            speedTestSocket.u = true;
        }

        // 启动下载测速
        speedTestSocket.m(fileUrl);

        return Unit.INSTANCE;
    }
}
