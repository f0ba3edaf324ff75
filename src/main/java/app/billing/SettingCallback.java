/*
 * Play Core task listener that only writes a fixed log line on completion, without checking
 * whether the task succeeded.
 */
package app.billing;

import android.util.Log;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * 设置回调
 */
public final class SettingCallback implements OnCompleteListener<Void> {

    @Override
    public final void onComplete(Task<Void> result) {
        Log.e("TAG", "1111111");
    }

}
