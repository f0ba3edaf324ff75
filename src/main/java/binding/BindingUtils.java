package binding;

import android.view.View;

/** Binding adapters of the layouts. */
public final class BindingUtils {
    private BindingUtils() {
    }

    /** Shows the view when visible is true, and removes it from the layout otherwise. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
