package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenromex.spycam.fragment.HistoryFragment;

/**
 * Base for the history layout binding. The 1 passed to the parent reserves a single observed-field
 * slot, id 0, which the subclass uses for tabIndex.
 */
public abstract class HistoryBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final LinearLayout listContainer;
    public final RecyclerView historyList;
    public HistoryFragment fragment;

    public abstract void setFragment(HistoryFragment fragment);

    public HistoryBaseBinding(Object _bindingComponent, View _root, LinearLayout listContainer, RecyclerView historyList) {
        super(_bindingComponent, _root, 1);
        this.listContainer = listContainer;
        this.historyList = historyList;
    }
}
