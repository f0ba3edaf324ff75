/*
 * Activity-result callback that ignores the result and restarts scanning on its owner, picking the
 * owner's concrete type from kind.
 */
package app.billing;

import androidx.activity.result.ActivityResultCallback;

import com.fenromex.spycam.fragment.BluetoothFragment;
import com.fenromex.spycam.fragment.ScanFragment;

/**
 * 权限请求及页面返回结果回调，重新开始扫描
 */
public final class PermissionResultCallback implements ActivityResultCallback {

    public final int kind;

    public final NavigationFragment owner;

    public PermissionResultCallback(NavigationFragment navigationFragment, int kind) {
        this.kind = kind;
        this.owner = navigationFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Kind 0 requires the owner to be a BluetoothFragment and any other value a ScanFragment;
        // a mismatched owner throws ClassCastException.
        switch (kind) {
            case 0:
                ((BluetoothFragment) owner).startScan(false);
                break;
            default:
                ((ScanFragment) owner).startScan(false);
                break;
        }
    }
}
