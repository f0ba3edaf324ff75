/*
 * Acts as a LiveData observer that passes each value to target as a Function1, and as an
 * activity-result callback that restarts scanning with target as a BluetoothFragment. The target's
 * type must match the role in use, and kind does not change how onChanged forwards.
 */
package app.billing;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.fenromex.spycam.fragment.BluetoothFragment;

import kotlin.jvm.functions.Function1;

/**
 * LiveData 观察回调及页面返回结果回调
 */
public final class ResultObserver implements Observer, ActivityResultCallback {

    public final Object target;
    public final int kind;

    public ResultObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                ((Function1) target).invoke(value);
                break;
            default:
                ((Function1) target).invoke(value);
                break;
        }
    }

    /**
     * 重新开始扫描
     */
    @Override
    public final void onActivityResult(Object result) {
        ((BluetoothFragment) target).startScan(false);
    }
}
