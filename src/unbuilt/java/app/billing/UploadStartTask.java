package app.billing;

import com.fenromex.spycam.fragment.SpeedFragment;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 提交上传测试任务
 */
public final class UploadStartTask extends Lambda implements Function0 {

    public final x3.d_2 task;
    public final SpeedFragment fragment;

    public UploadStartTask(x3.d_2 speedTestTask, SpeedFragment fragment) {
        super(0);
        this.task = speedTestTask;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The size is narrowed to int here, and a value outside int range does not survive the
        // cast.
        int parseSize = (int) this.fragment.urlSize;
        // The url and size are read when invoke runs, not when the task is built.
        String fileUrl = this.fragment.url;
        x3.d_2 speedTestTask = this.task;
        x3.g_2 speedTestSocket = speedTestTask.h;

        int reportInterval = speedTestTask.i;

        if (reportInterval != -1 && !speedTestSocket.u) {
            speedTestTask.c(reportInterval);
            speedTestSocket.u = true;
        }

        speedTestSocket.k();

        // 5 秒后执行定时任务
        speedTestSocket.x.schedule(new x3.f_2(speedTestTask), 5000, TimeUnit.MILLISECONDS);

        // This is the same guard as above. If the first block ran, u is already true and this one
        // is skipped.
        if (reportInterval != -1 && !speedTestSocket.u) {
            speedTestTask.c(reportInterval);
            speedTestSocket.u = true;
        }

        // 启动上传测速
        speedTestSocket.p(fileUrl, parseSize);

        return Unit.INSTANCE;
    }
}
