package app.billing;

import android.util.Log;

/**
 * 设置回调
 */
public final class SettingCallback implements f3.a_2, z4.m_2 {

    @Override
    public final void a(f3.n_2 result) {
        // This only logs a fixed marker; the result is never read.
        Log.e("TAG", "1111111");
    }

}
