package listener;

import android.view.View;

/**
 * The click listener that the bindings put on their views: it tells its handler which view was
 * clicked by the source id it was built with.
 */
public final class ClickListener implements View.OnClickListener {
    public final ClickHandler handler;
    public final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId);
    }

    public interface ClickHandler {
        void onClick(int sourceId);
    }
}
