package com.fenromex.spycam;

import android.content.Context;
import android.widget.Toast;

/** Shows a short message at the bottom of the screen; a null message shows an empty one. */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message == null ? "" : message, Toast.LENGTH_SHORT).show();
    }
}
