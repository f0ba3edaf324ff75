/*
 * Binds a Bluetooth list layout to BluetoothListFragment: a content layout whose visibility
 * follows the fragment's loadingState, a tip text built from a string resource and the fragment's
 * resultCount, and two views whose clicks call back into the fragment. setFragment and LiveData
 * changes only set dirtyFlags bits and request a rebind. executeBindings then takes and clears
 * those bits under the lock and updates only the views they concern. Observer slot 0 follows
 * loadingState and slot 1 follows resultCount.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.fenromex.spycam.R;
import com.fenromex.spycam.fragment.BluetoothListFragment;
import app.binding.adapters.TextViewBindings;
import listener.ClickListener;
import binding.BindingUtils;

public final class BluetoothListBinding extends BluetoothListBaseBinding implements ClickListener.ClickHandler {

    /**
     * Only top, recycler and bg need a lookup, into slots 5, 6 and 7 of the array mapBindings
     * builds; slots 0 to 4 hold the root, background image, content layout, tip text and sub text.
     */
    public static final SparseIntArray viewIdMap;
    public final ImageView bgImage;
    public final LinearLayout contentLayout;
    /**
     * Bit 1 marks a loadingState change, 2 a resultCount change, 4 a new fragment and 8 the first
     * bind. Masks 13 and 14 each add the fragment and first-bind bits to one LiveData bit, so a
     * new fragment refreshes both views.
     */
    public long dirtyFlags;
    public final ClickListener subClickListener;
    public final ClickListener backClickListener;
    public final TextView subText;
    public final TextView tipText;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.top, 5);
        viewIdMap.put(R.id.recycler, 6);
        viewIdMap.put(R.id.bg, 7);
    }

    public BluetoothListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 8, viewIdMap));
    }

    private BluetoothListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[7], (RelativeLayout) bindings[0], (RecyclerView) bindings[6]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.bgImage = (ImageView) bindings[1];
        this.bgImage.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.tipText = (TextView) bindings[3];
        this.tipText.setTag(null);
        this.subText = (TextView) bindings[4];
        this.subText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.subClickListener = new ClickListener(this, 2);
        this.backClickListener = new ClickListener(this, 1);
        synchronized (this) {
            // Narrowing -1 to the first-bind bit 8 still matches masks 13 and 14, so the first
            // pass both attaches the click listeners and fills both views.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        BluetoothListFragment boundFragment;
        Integer count = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags inside the lock means a change that arrives mid-pass sets bits
            // for the next pass rather than being lost.
            this.dirtyFlags = 0;
        }
        boundFragment = this.fragment;
        String stringValueResultCount = null;
        boolean isLoadingValue = false;
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                MutableLiveData<Boolean> isLoadingFlag = boundFragment != null ? boundFragment.loadingState : null;
                // Re-registering slot 0 here moves the observer to the current fragment's
                // loadingState, whose changes then reach onFieldChange case 0.
                updateLiveDataRegistration(0, isLoadingFlag);
                // safeUnbox turns a missing fragment, LiveData or value into false.
                isLoadingValue = ViewDataBinding.safeUnbox(isLoadingFlag != null ? isLoadingFlag.getValue() : null);
            }
            if ((dirtyFlags & 14) != 0) {
                MutableLiveData<Integer> boundResultCount = boundFragment != null ? boundFragment.resultCount : null;
                updateLiveDataRegistration(1, boundResultCount);
                if (boundResultCount != null) {
                    count = boundResultCount.getValue();
                }
                // For a count of 3 the tip is the bluetooth_list_tip string followed by 3; with no
                // fragment or no value, string concatenation appends the text null.
                stringValueResultCount = this.tipText.getResources().getString(R.string.bluetooth_list_tip) + count;
            }
        }
        if ((dirtyFlags & 8) != 0) {
            this.bgImage.setOnClickListener(this.backClickListener);
            this.subText.setOnClickListener(this.subClickListener);
        }
        if ((dirtyFlags & 13) != 0) {
            BindingUtils.setVisible(this.contentLayout, isLoadingValue);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindings.setTextIfChanged(this.tipText, stringValueResultCount);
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
        // Slot 0 leads to bit 1 and slot 1 to bit 2; a true result makes the framework request a
        // rebind, while any other slot changes nothing.
        switch (localFieldId) {
            case 0:
                return onChangeFragmentIsLoading((MutableLiveData) observable, fieldId);
            case 1:
                return onChangeFragmentResultCount((MutableLiveData) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFragmentIsLoading(MutableLiveData<Boolean> fragmentIsLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeFragmentResultCount(MutableLiveData<Integer> fragmentResultCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setFragment(BluetoothListFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void onClick(int sourceId) {
        // Source 1 comes from the background image and calls handleDeepLink; source 2 comes from
        // the sub text and opens navigation_sub through navigateIfNotCurrent. isFromBgImage only
        // records whether a fragment is bound, and with none either click does nothing.
        boolean isFromBgImage = true;
        switch (sourceId) {
            case 1:
                if (this.fragment != null) {
                    isFromBgImage = true;
                } else {
                    isFromBgImage = false;
                }
                if (isFromBgImage) {
                    this.fragment.handleDeepLink();
                    return;
                }
                return;
            case 2:
                if (this.fragment == null) {
                    isFromBgImage = false;
                }
                if (isFromBgImage) {
                    this.fragment.navigateIfNotCurrent(R.id.navigation_sub);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
