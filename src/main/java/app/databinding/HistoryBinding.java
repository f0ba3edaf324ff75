/*
 * Binds a history screen to HistoryFragment: an icon that opens settings, and two tab labels whose
 * background and transparency follow the fragment's tabIndex LiveData. Clicks on the labels are
 * passed to selectTab. setFragment and tabIndex changes only set dirtyFlags bits and request a
 * rebind. executeBindings takes and clears those bits under the lock, re-registers observer slot 0
 * on tabIndex and restyles both labels together, so at most one label carries the selected look.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.fenromex.spycam.R;
import com.fenromex.spycam.fragment.HistoryFragment;
import listener.ClickListener;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * dirtyFlags bits: 1 means tabIndex changed, 2 means the fragment was replaced, and 4 means first
 * bind. Bits 8 through 1024 are branch markers set only on the local copy inside executeBindings.
 */
public final class HistoryBinding extends HistoryBaseBinding implements ClickListener.ClickHandler {

    /**
     * Only recycler needs a lookup, into slot 4 as historyList; slots 0 to 3 hold the root
     * container, the icon and the two labels.
     */
    public static final SparseIntArray viewIdMap;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final ImageView iconImage;
    /**
     * mcallback8, 9 and 10 carry source ids 1, 2 and 3 and are set on the icon, the left label and
     * the right label.
     */
    public final ClickListener mcallback8;
    public final ClickListener mcallback9;
    public final ClickListener mcallback10;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.recycler, 4);
    }

    public HistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 5, viewIdMap));
    }

    private HistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0], (RecyclerView) bindings[4]);
        this.dirtyFlags = -1;
        this.listContainer.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mcallback10 = new ClickListener(this, 3);
        this.mcallback8 = new ClickListener(this, 1);
        this.mcallback9 = new ClickListener(this, 2);
        synchronized (this) {
            // The first-bind bit makes the first pass attach all three click listeners and,
            // through mask 7, style the labels.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        float rightAlpha = 0.0f;
        Drawable leftBackground;
        boolean leftSelected;
        boolean rightSelected;
        HistoryFragment boundFragment;
        Integer value;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags inside the lock means a change that lands mid-pass sets bits for
            // the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        boundFragment = this.fragment;
        float leftAlpha = 0.0f;
        leftBackground = null;
        Drawable rightBackground = null;
        if ((dirtyFlags & 7) != 0) {
            MutableLiveData<Integer> fragmentPageIndex = boundFragment != null ? boundFragment.tabIndex : null;
            // Slot 0 now follows the current fragment's tabIndex, so its changes arrive in
            // onFieldChange.
            updateLiveDataRegistration(0, fragmentPageIndex);
            value = fragmentPageIndex != null ? fragmentPageIndex.getValue() : null;

            // A missing fragment or value unboxes to 0 and selects the left tab; a value other
            // than 0 or 1, such as 2, leaves both labels unselected.
            int valueInt = ViewDataBinding.safeUnbox(value);
            leftSelected = valueInt == 0;
            rightSelected = valueInt == 1;
            if ((dirtyFlags & 7) != 0) {
                if (leftSelected) {
                    dirtyFlags = dirtyFlags | 16 | 256;
                } else {
                    dirtyFlags = dirtyFlags | 8 | 128;
                }
            }
            if ((dirtyFlags & 7) != 0) {
                if (rightSelected) {
                    dirtyFlags = dirtyFlags | 64 | 1024;
                } else {
                    dirtyFlags = dirtyFlags | 32 | 512;
                }
            }

            leftBackground = leftSelected ?
                    AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.history_left_check) :
                    AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.history_left);

            // Trace for tabIndex 1: the left label gets history_left at alpha 0.5, and the right
            // label gets history_right_check at alpha 1.
            leftAlpha = leftSelected ? 1.0f : 0.5f;
            rightAlpha = rightSelected ? 1.0f : 0.5f;

            rightBackground = rightSelected ?
                    AppCompatResources.getDrawable(this.mboundView3.getContext(), R.drawable.history_right_check) :
                    AppCompatResources.getDrawable(this.mboundView3.getContext(), R.drawable.history_right);
        }

        if ((dirtyFlags & 4) != 0) {
            this.iconImage.setOnClickListener(this.mcallback8);
            this.mboundView2.setOnClickListener(this.mcallback9);
            this.mboundView3.setOnClickListener(this.mcallback10);
        }

        if ((dirtyFlags & 7) != 0) {
            // setAlpha is called only on API level 11 or higher, while the backgrounds are set on
            // every level.
            if (ViewDataBinding.SDK_INT >= 11) {
                this.mboundView2.setAlpha(leftAlpha);
                this.mboundView3.setAlpha(rightAlpha);
            }
            this.mboundView2.setBackground(leftBackground);
            this.mboundView3.setBackground(rightBackground);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object observable) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeFragmentPageIndex((MutableLiveData) observable, fieldId);
    }

    /**
     * Handles slot 0, which executeBindings binds to tabIndex; only field id 0 sets bit 1 and
     * returns true, which tells the framework to rebind.
     */
    private boolean onChangeFragmentPageIndex(MutableLiveData<Integer> fragmentPageIndex, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setFragment(HistoryFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Property id 2 is announced before the rebind is requested; the new fragment's tabIndex
        // is registered only in the next executeBindings pass.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void onClick(int sourceId) {
        // Source 1 (the icon) opens navigation_setting, while 2 and 3 (the left and right labels)
        // call selectTab with 0 and 1. With no fragment bound, each click does nothing.
        switch (sourceId) {
            case 1:
                if (this.fragment != null) {
                    this.fragment.navigateIfNotCurrent(R.id.navigation_setting);
                    return;
                }
                return;
            case 2:
                if (this.fragment != null) {
                    this.fragment.selectTab(0);
                    return;
                }
                return;
            case 3:
                if (this.fragment != null) {
                    this.fragment.selectTab(1);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
