package image;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

/** Lets an image fill the whole screen: the window draws under a transparent status bar. */
public final class ImageUtils {
    private ImageUtils() {
    }

    public static void apply(Activity activity, ImageView imageView) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
