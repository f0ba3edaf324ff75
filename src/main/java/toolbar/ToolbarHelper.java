package toolbar;

import android.app.Activity;
import android.view.View;

/**
 * The screens draw under the status bar: this pads the given view by the status bar's height so
 * that its content starts below it.
 */
public final class ToolbarHelper {
    private ToolbarHelper() {
    }

    public static void setup(Activity activity, View view) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
