/*
 * Renders the Bluetooth scan screen from a BluetoothViewModel. Four LiveData fields (scan switch,
 * device count, progress and device list) are read in executeBindings and turned into texts, a
 * progress value and view visibility. Changes arrive through onFieldChange, setViewModel and the
 * constructor, and each sets bits in dirtyFlags under a lock. executeBindings takes and clears
 * those bits in one step, then recomputes only the outputs whose inputs are marked. A device count
 * of 0 counts as idle, and non-zero counts pick other texts. The three buttons share one onClick,
 * keyed by the id each ClickListener was built with.
 */
package app.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.TextViewBindings;
import app.mvvm.base.MainViewModel;
import app.scan.BluetoothViewModel;
import kotlin.collections.CollectionsKt;
import com.fenromex.spycam.R;
import com.fenromex.spycam.data.BlueData;
import listener.ClickListener;
import kotlin.Pair;
import binding.BindingUtils;
import androidx.core.os.BundleKt;

import java.util.List;

/**
 * Binds the Bluetooth scan screen. Dirty bits: 1 scan switch, 2 device count, 4 progress, 8 device
 * list, 16 view model, 32 first pass. Bits from 0x40 upward are set only inside executeBindings to record
 * branches.
 */
public final class BluetoothFragmentBinding extends BluetoothBaseBinding implements ClickListener.ClickHandler {
    /**
     * Maps the scan view's id to slot 10 of the bindings array, so mapBindings finds that view by
     * its id rather than by a binding tag.
     */
    public static final SparseIntArray viewIds;
    /**
     * Starts with every bit set, but the constructor replaces it with only the first-pass bit
     * before the first rebind is requested.
     */
    public long dirtyFlags = -1L;
    public final ImageView settingButton;
    public final ProgressBar progressBar;
    public final TextView tipText;
    public final TextView countText;
    public final TextView listButton;
    public final ImageView emptyIcon;
    public final ImageView scanIcon;
    public final TextView actionButton;
    /**
     * Each listener passes its own id to onClick: 1 for settings, 3 for the action button and 2
     * for the list button, and those ids must match the cases there.
     */
    public final ClickListener settingClickListener;
    public final ClickListener actionClickListener;
    public final ClickListener listClickListener;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.scan, 10);
    }

    public BluetoothFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Collects 11 views: slots 0 to 9 come from binding tags in the layout and slot 10 comes
        // through viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 11, viewIds));
    }

    private BluetoothFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (NestedScrollView) bindings[0], (RecyclerView) bindings[7],
                (ImageView) bindings[10]);
        // Clears the layout's binding tags, which are only needed while mapBindings locates the
        // views.
        this.scrollView.setTag(null);
        this.settingButton = (ImageView) bindings[1];
        this.settingButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.tipText = (TextView) bindings[3];
        this.tipText.setTag(null);
        this.countText = (TextView) bindings[4];
        this.countText.setTag(null);
        this.listButton = (TextView) bindings[5];
        this.listButton.setTag(null);
        this.emptyIcon = (ImageView) bindings[6];
        this.emptyIcon.setTag(null);
        this.scanIcon = (ImageView) bindings[8];
        this.scanIcon.setTag(null);
        this.actionButton = (TextView) bindings[9];
        this.actionButton.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view, so it can be looked up again from that view.
        root.setTag(R.id.dataBinding, this);
        this.settingClickListener = new ClickListener(this, 1);
        this.actionClickListener = new ClickListener(this, 3);
        this.listClickListener = new ClickListener(this, 2);
        synchronized (this) {
            // Only the first-pass bit is set. Because 32 is in every input mask, the first
            // executeBindings attaches the click listeners and reads all four LiveData fields.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any change bit is still waiting to be applied.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the same lock means that a change flagged while
            // this pass runs sets a fresh bit and stays pending, so it is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BluetoothViewModel viewModel = this.viewModel;
        boolean emptyOrNotScanning = true;
        int state;
        boolean isIdle;
        int progress;
        androidx.lifecycle.MutableLiveData deviceListData;
        List deviceList;
        int deviceListSize;
        boolean isEmpty;
        boolean hasDevices;
        listState:
        {
            // 0x3f covers all six input bits; when none of them is set, only the defaults below
            // are used.
            if ((0x3fL & dirtyFlags) != 0L) {
                // 0x3a stands for device count, device list, view model or first pass, which are
                // the inputs that can change the idle state or the texts built from it.
                long stateDirty = dirtyFlags & 0x3aL;
                if (stateDirty != 0L) {
                    androidx.lifecycle.MutableLiveData<Integer> stateData;
                    if (viewModel != null) {
                        stateData = viewModel.deviceCount;
                    } else {
                        stateData = null;
                    }
                    // Registers slot 1 on the device-count LiveData, so that its later changes
                    // reach onFieldChange with local id 1.
                    this.updateLiveDataRegistration(1, stateData);
                    // A missing view model or a null value unboxes to 0, which counts as idle.
                    state = ViewDataBinding.safeUnbox(stateData != null ? stateData.getValue() : null);
                    isIdle = state == 0;
                    if (stateDirty != 0L) {
                        // Bit 0x100, meaning not idle, later triggers the count text that is built
                        // from the list size.
                        dirtyFlags |= isIdle ? 0x200L : 0x100L;
                    }
                    // 0x32 stands for device count, view model or first pass. When the state is
                    // not idle, bits 0x4000 and 0x10000 ask for the state-specific tip and action
                    // texts below.
                    if ((dirtyFlags & 0x32L) != 0L) {
                        if (isIdle) {
                            dirtyFlags = dirtyFlags | 0x8000L | 0x20000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x4000L | 0x10000L;
                        }
                    }
                } else {
                    state = 0;
                    isIdle = false;
                }
                // 0x34 stands for progress, view model or first pass.
                if ((dirtyFlags & 0x34L) != 0L) {
                    androidx.lifecycle.MutableLiveData<Integer> progressData;
                    if (viewModel != null) {
                        progressData = viewModel.progress;
                    } else {
                        progressData = null;
                    }
                    this.updateLiveDataRegistration(2, progressData);
                    progress = ViewDataBinding.safeUnbox(progressData != null ? progressData.getValue() : null);
                } else {
                    progress = 0;
                }
                // 0x39 stands for scan switch, device list, view model or first pass; the scan
                // switch is included because the list visibility depends on it too.
                long listDirty = dirtyFlags & 0x39L;
                if (listDirty != 0L) {
                    if (viewModel != null) {
                        deviceListData = viewModel.deviceList;
                    } else {
                        deviceListData = null;
                    }
                    this.updateLiveDataRegistration(3, deviceListData);
                    if (deviceListData != null) {
                        deviceList = (List) deviceListData.getValue();
                    } else {
                        deviceList = null;
                    }
                    if (deviceList != null) {
                        // A null list gets size 0, so it is treated as empty.
                        deviceListSize = deviceList.size();
                    } else {
                        deviceListSize = 0;
                    }
                    // True only when bit 8, 16 or 32 is set and at least one device is present. A
                    // pass caused by the scan switch alone leaves it false, but the empty icon is
                    // not updated in that pass.
                    hasDevices = (dirtyFlags & 0x38L) != 0L && deviceListSize != 0;
                    isEmpty = deviceListSize == 0;
                    if (listDirty != 0L) {
                        if (isEmpty) {
                            // A non-empty list sets 0x40 and 0x40000, which make the scan switch
                            // be read below; an empty list sets 0x80 and 0x80000 instead.
                            dirtyFlags = dirtyFlags | 0x80L | 0x80000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x40L | 0x40000L;
                        }
                    }
                    // Skips the reset of the list values that follows; that reset runs whenever
                    // the list was not read in this pass.
                    break listState;
                }
            } else {
                progress = 0;
                state = 0;
                isIdle = false;
            }
            // Reached when no list input is dirty. The count branch further down then fetches the
            // list on its own.
            hasDevices = false;
            deviceListData = null;
            deviceList = null;
            deviceListSize = 0;
            isEmpty = false;
        }
        boolean isScanning;
        boolean notScanning;
        // The scan switch is read only when the list has entries, because an empty list shows both
        // the scan icon and the list whatever the switch says.
        if ((dirtyFlags & 0x40040L) != 0L) {
            androidx.lifecycle.MutableLiveData<Boolean> scanData;
            if (viewModel != null) {
                scanData = viewModel.scanEnabled;
            } else {
                scanData = null;
            }
            // Registers slot 0, so that scan-switch changes set bit 1.
            this.updateLiveDataRegistration(0, scanData);
            isScanning = ViewDataBinding.safeUnbox(scanData != null ? scanData.getValue() : null);
            notScanning = (0x40000L & dirtyFlags) != 0L ? !isScanning : false;
        } else {
            notScanning = false;
            isScanning = false;
        }
        String actionText;
        String tipString;
        // Runs only when the state is not idle. A device count of 1 picks bluetooth_btn2 and
        // bluetooth_tip1, and any other non-zero count picks bluetooth_btn3 and bluetooth_tip2.
        if ((dirtyFlags & 0x14000L) != 0L) {
            boolean isFound = state == 1;
            if ((dirtyFlags & 0x10000L) != 0L) {
                dirtyFlags |= isFound ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0x4000L) != 0L) {
                dirtyFlags |= isFound ? 8192L : 4096L;
            }
            actionText = (dirtyFlags & 0x10000L) != 0L
                    ? actionButton.getResources()
                    .getString(isFound ? R.string.bluetooth_btn2 : R.string.bluetooth_btn3) : null;
            if ((dirtyFlags & 0x4000L) != 0L) {
                tipString = tipText.getResources()
                        .getString(isFound ? R.string.bluetooth_tip1 : R.string.bluetooth_tip2);
            } else {
                tipString = null;
            }
        } else {
            actionText = null;
            tipString = null;
        }
        String countString;
        // When the state is not idle, the list may not have been read above, for instance when
        // only the device count changed, so it is fetched again here. With 3 devices the text is
        // "3" followed by bluetooth_tip4.
        if ((dirtyFlags & 0x100L) != 0L) {
            if (viewModel != null) {
                deviceListData = viewModel.deviceList;
            }
            this.updateLiveDataRegistration(3, deviceListData);
            if (deviceListData != null) {
                deviceList = (List) deviceListData.getValue();
            }
            countString = (deviceList != null ? deviceList.size() : deviceListSize)
                    + countText.getResources().getString(R.string.bluetooth_tip4);
        } else {
            countString = null;
        }
        long visibilityDirty = dirtyFlags & 0x39L;
        boolean emptyOrScanning;
        if (visibilityDirty != 0L) {
            // An empty list makes both the scan icon and the list visible. Otherwise the icon
            // follows the scan switch and the list follows its inverse. Example: 2 devices while
            // scanning leaves the icon shown and the list hidden.
            emptyOrScanning = isEmpty ? true : isScanning;
            if (!isEmpty) {
                emptyOrNotScanning = notScanning;
            }
        } else {
            emptyOrNotScanning = false;
            emptyOrScanning = false;
        }
        long countDirty = dirtyFlags & 0x3aL;
        if (countDirty != 0L) {
            // An idle state replaces the count text with bluetooth_tip3; otherwise the size-based
            // text built above is kept.
            if (isIdle) {
                countString = countText.getResources().getString(R.string.bluetooth_tip3);
            }
        } else {
            countString = null;
        }
        long textDirty = dirtyFlags & 0x32L;
        String tipValue;
        String actionValue;
        if (textDirty != 0L) {
            // An idle state uses bluetooth_tip and bluetooth_btn1; otherwise the texts chosen for
            // the state above are used.
            tipValue = isIdle ? tipText.getResources().getString(R.string.bluetooth_tip) : tipString;
            actionValue = isIdle ? actionButton.getResources().getString(R.string.bluetooth_btn1) : actionText;
        } else {
            actionValue = null;
            tipValue = null;
        }
        // Listeners are attached only on the first pass. They read the current view model at click
        // time, so a later view-model change needs no re-attachment.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.settingButton.setOnClickListener(this.settingClickListener);
            this.listButton.setOnClickListener(this.listClickListener);
            this.actionButton.setOnClickListener(this.actionClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            this.progressBar.setProgress(progress);
        }
        if (textDirty != 0L) {
            TextViewBindings.setTextIfChanged(tipText, tipValue);
            TextViewBindings.setTextIfChanged(actionButton, actionValue);
        }
        if (countDirty != 0L) {
            TextViewBindings.setTextIfChanged(countText, countString);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            // Shown exactly when hasDevices is true.
            BindingUtils.setVisible(emptyIcon, hasDevices);
        }
        if (visibilityDirty != 0L) {
            BindingUtils.setVisible(scanIcon, emptyOrScanning);
            BindingUtils.setVisible(recyclerView, emptyOrNotScanning);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        boolean handled = false;
        // Maps each registered LiveData slot to its change bit: slot 0 to 1, 1 to 2, 2 to 4 and 3
        // to 8. Only fieldId 0, the whole-value change, is handled, and returning true lets the
        // data-binding runtime schedule a rebind.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        handled = true;
                    }
                }
                return handled;
            }
            case 1: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        handled = true;
                    }
                }
                return handled;
            }
            case 2: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                        handled = true;
                    }
                }
                return handled;
            }
            case 3: {
                LiveData liveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                        handled = true;
                    }
                }
                return handled;
            }
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(BluetoothViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 is in every input mask, so a new view model causes the next pass to re-read
            // and re-register all four LiveData fields.
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void onClick(int sourceId) {
        switch (sourceId) {
            // Settings button: posts a navigation event with an empty bundle, and does nothing
            // while no view model is set.
            case 1: {
                final MainViewModel mainViewModel = this.viewModel;
                if (mainViewModel == null) {
                    return;
                }
                Bundle emptyBundle = BundleKt.bundleOf();
                MainViewModel.Event.NavigationEvent event = new MainViewModel.Event.NavigationEvent(R.id.navigation_setting, emptyBundle);
                mainViewModel.navigationEvents.postValue(event);
                break;
            }
            // List button: passes the current value of the devices LiveData under the key "data",
            // or an empty list when that value is null.
            case 2: {
                BluetoothViewModel viewModel = this.viewModel;
                if (viewModel == null) {
                    return;
                }
                Pair[] pairs = new Pair[1];
                List<BlueData> devices = viewModel.devices.getValue();
                List deviceList = devices == null ? CollectionsKt.emptyList() : devices;
                pairs[0] = new Pair<>("data", deviceList);
                Bundle bundle = BundleKt.bundleOf(pairs);
                MainViewModel.Event.NavigationEvent event = new MainViewModel.Event.NavigationEvent(R.id.navigation_bluetooth_list, bundle);
                // postValue hands the event to the main thread, so observers see it only after
                // this click handler has returned.
                viewModel.navigationEvents.postValue(event);
                break;
            }
            // Action button: posts the shared ClearEvent instance on the view model's event
            // LiveData.
            case 3: {
                BluetoothViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.mutableEvents.postValue(BluetoothViewModel.ScanEvent.ClearEvent.instance);
                }
                break;
            }
        }
    }
}
