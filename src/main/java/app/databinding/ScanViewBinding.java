/*
 * Binds the Wi-Fi scan screen's views to six LiveData holders on a WifiScanViewModel and turns
 * taps on three views into holder writes or posted events. Holder observers call onFieldChange,
 * which sets that holder's bit. requestRebind later runs executeBindings, which snapshots the bits
 * and re-reads only the affected holders. It then derives extra bits for the Wi-Fi and stopped
 * branches and writes only the views those bits cover. The view model set through setViewModel is
 * shared: executeBindings reads its holders, while onClick reads and writes wifiEnabled and
 * stopped and posts to stateEvents or navigationEvents.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.TextViewBindings;
import kotlin.jvm.internal.Intrinsics;
import listener.ClickListener;
import app.mvvm.base.MainViewModel;
import app.scan.WifiScanViewModel;
import binding.BindingUtils;
import androidx.core.os.BundleKt;

/**
 * Binds the Wi-Fi scan screen to a WifiScanViewModel. Each observed holder and each outside
 * trigger owns one bit in mDirtyFlags. executeBindings reads a holder only when its own bit, the view-model bit
 * 0x40 or the full-rebind bit 0x80 is set.
 */
@SuppressWarnings("unchecked")
public final class ScanViewBinding extends ScanBaseBinding implements ClickListener.ClickHandler  {

    /**
     * Maps the scan ImageView's id to slot 9 and hotLay's FrameLayout id to slot 10. The
     * constructor passes both to the superclass instead of keeping them in fields here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.fenromex.spycam.R.id.scan, 9);
        sViewsWithIds.put(com.fenromex.spycam.R.id.hotLay, 10);
    }
    // pending rebind bits; 0x80 requests a full rebind including the click listeners
    public long mDirtyFlags = -1L;
    // views
    public final ImageView iconView;
    public final LinearLayout statusLayout;
    public final TextView actionButton;
    public final LinearLayout actionLayout;
    public final TextView countText;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView timeText;
    // listeners
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    public final ClickListener mCallback1;

    public ScanViewBinding(DataBindingComponent bindingComponent, View root) {
        // The 11 slots match the casts below: 0 is the ScrollView root, 1 to 8 are the bound
        // views, and 9 and 10 are the views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 11, sViewsWithIds));
    }

    private ScanViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the root ScrollView and the two id-only views from slots 10 and 9 to the
        // superclass; the bound views' tags are then cleared after mapBindings has used them.
        super(bindingComponent, root, (ScrollView) bindings[0], (FrameLayout) bindings[10], (ImageView) bindings[9]);
        this.scrollRoot.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.statusLayout = (LinearLayout) bindings[3];
        this.statusLayout.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.timeText = (TextView) bindings[5];
        this.timeText.setTag(null);
        this.actionLayout = (LinearLayout) bindings[6];
        this.actionLayout.setTag(null);
        this.countText = (TextView) bindings[7];
        this.countText.setTag(null);
        this.actionButton = (TextView) bindings[8];
        this.actionButton.setTag(null);
        root.setTag(com.fenromex.spycam.R.id.dataBinding, this);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        // Source ids 1, 2 and 3 select the onClick cases for iconView, actionLayout and
        // actionButton respectively.
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // This replaces the initial -1 with only the full-rebind bit. Every mask in executeBindings includes
        // 0x80, so the first pass reads every holder and attaches the listeners.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the constructor's 0x80 before the first
        // pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setViewModel(WifiScanViewModel ViewModel) {
        // Sets 0x40, which every read mask includes, so the next pass re-reads the holders from
        // the new view model and moves their observers; progressText is re-read only while Wi-Fi
        // is enabled. 0x80 stays clear, so the listeners are not attached again.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // The case numbers are the slots used in executeBindings: 0 ssid, 1 stopped, 2
        // wifiEnabled, 3 percentText, 4 suspiciousCount and 5 progressText. Each handler sets the
        // bit 1 << slot, for example slot 3 sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSsid((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStopped((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelWifiEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPercentText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSuspiciousCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelProgressText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSsid(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSsid, int fieldId) {
        // Only fieldId 0 marks the slot dirty and returns true; the other five handlers follow the
        // same rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStopped(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelStopped, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWifiEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelWifiEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPercentText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPercentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSuspiciousCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSuspiciousCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProgressText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock lets a change made during binding set a fresh bit
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WifiScanViewModel viewModel = this.viewModel;
        java.lang.String viewModelSsidGetValue;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelStopped;
        java.lang.Boolean viewModelStoppedGetValue;
        boolean wifiDisabled;
        java.lang.String viewModelPercentTextGetValue;
        boolean wifiDisabledBinding;
        java.lang.String countTextValue;
        boolean notStoppedBinding;
        boolean viewModelStoppedBinding;

        // Each mask combines a holder's own bit with 0x40 and 0x80. wifiEnabled's mask 0xe6 also
        // includes stopped (0x2) and progressText (0x20), because the subtitle and the action
        // button text depend on Wi-Fi together with those holders.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSsid;
                    if (viewModel != null) {
                        // read viewModel.ssid
                        viewModelSsid = viewModel.ssid;
                    } else {
                        viewModelSsid = null;
                    }
                    // The slot numbers passed here must match the cases in onFieldChange.
                    updateLiveDataRegistration(0, viewModelSsid);

                    if (viewModelSsid != null) {
                        // read viewModel.ssid.getValue()
                        viewModelSsidGetValue = viewModelSsid.getValue();
                    } else {
                        viewModelSsidGetValue = null;
                    }
            } else {
                viewModelSsidGetValue = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.stopped
                        viewModelStopped = viewModel.stopped;
                    } else {
                        viewModelStopped = null;
                    }
                    updateLiveDataRegistration(1, viewModelStopped);

                    if (viewModelStopped != null) {
                        // read viewModel.stopped.getValue()
                        viewModelStoppedGetValue = viewModelStopped.getValue();
                    } else {
                        viewModelStoppedGetValue = null;
                    }

                    viewModelStoppedBinding = ViewDataBinding.safeUnbox(viewModelStoppedGetValue);
                if((dirtyFlags & 0x400L) != 0) {
                        if(viewModelStoppedBinding) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                }

                    // The two layouts receive opposite values. A null stopped holder or value
                    // unboxes to false, so statusLayout gets false and actionLayout gets true.
                    notStoppedBinding = ViewDataBinding.safeUnbox(!viewModelStoppedBinding);
            } else {
                viewModelStopped = null;
                viewModelStoppedGetValue = null;
                viewModelStoppedBinding = false;
                notStoppedBinding = false;
            }
            if ((dirtyFlags & 0xe6L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelWifiEnabled;
                    if (viewModel != null) {
                        // read viewModel.wifiEnabled
                        viewModelWifiEnabled = viewModel.wifiEnabled;
                    } else {
                        viewModelWifiEnabled = null;
                    }
                    updateLiveDataRegistration(2, viewModelWifiEnabled);

                    // read !safeUnbox(viewModel.wifiEnabled.getValue())
                    wifiDisabled = !ViewDataBinding.safeUnbox(viewModelWifiEnabled != null ? viewModelWifiEnabled.getValue() : null);
                // 0x100 and 0x200 record Wi-Fi enabled or disabled for the subtitle (mask 0xe4);
                // 0x400 and 0x800 record the same for the action button (mask 0xc6). 0x100 gates
                // reading progressText below, and 0x400 gates building the stopped-based button
                // label.
                if((dirtyFlags & 0xe4L) != 0) {
                        if(wifiDisabled) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                }
                if((dirtyFlags & 0xc6L) != 0) {
                        if(wifiDisabled) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }
                // 0xc4 covers timeText visibility. A null wifiEnabled holder or value unboxes to
                // false, which makes wifiDisabled true. timeText is then passed true, and the
                // subtitle and button take their Wi-Fi-off strings.
                if ((dirtyFlags & 0xc4L) != 0) {
                    wifiDisabledBinding = ViewDataBinding.safeUnbox(wifiDisabled);
                } else {
                    wifiDisabledBinding = false;
                }
            } else {
                wifiDisabled = false;
                wifiDisabledBinding = false;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPercentText;
                    if (viewModel != null) {
                        // read viewModel.percentText
                        viewModelPercentText = viewModel.percentText;
                    } else {
                        viewModelPercentText = null;
                    }
                    // For example, percentText holding "42" gives "42" followed by the
                    // scan_format3 string; a null holder or value gives "null" followed by it.
                    updateLiveDataRegistration(3, viewModelPercentText);

                    // read viewModel.percentText.getValue() + @string/scan_format3
                    viewModelPercentTextGetValue = (viewModelPercentText != null ? viewModelPercentText.getValue() : null)
                        + timeText.getResources().getString(com.fenromex.spycam.R.string.scan_format3);
            } else {
                viewModelPercentTextGetValue = null;
            }
            // A null suspiciousCount is appended as "null" after the scan_format2 string.
            if ((dirtyFlags & 0xd0L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSuspiciousCount;
                    if (viewModel != null) {
                        // read viewModel.suspiciousCount
                        viewModelSuspiciousCount = viewModel.suspiciousCount;
                    } else {
                        viewModelSuspiciousCount = null;
                    }
                    updateLiveDataRegistration(4, viewModelSuspiciousCount);

                    // For example, a count of 3 gives the scan_format2 string followed by "3".
                    java.lang.Integer viewModelSuspiciousCountGetValue = viewModelSuspiciousCount != null ? viewModelSuspiciousCount.getValue() : null;
                    // read (@string/scan_format2) + (viewModel.suspiciousCount.getValue())
                    countTextValue = countText.getResources().getString(com.fenromex.spycam.R.string.scan_format2) + viewModelSuspiciousCountGetValue;
            } else {
                countTextValue = null;
            }
        } else {
            viewModelSsidGetValue = null;
            viewModelStopped = null;
            wifiDisabled = false;
            notStoppedBinding = false;
            wifiDisabledBinding = false;
            countTextValue = null;
            viewModelPercentTextGetValue = null;
            viewModelStoppedBinding = false;
            viewModelStoppedGetValue = null;
        }

        // 0x400 means Wi-Fi is enabled and the button text is due; only then is stopped read again
        // and the label picked. stopped true gives scan_btn2, and false or null gives scan_btn1.
        long stoppedTextFlag = dirtyFlags & 0x400L;
        java.lang.String stoppedButtonText;
        if (stoppedTextFlag != 0) {
            if (viewModel != null) {
                // read viewModel.stopped
                viewModelStopped = viewModel.stopped;
            }
            updateLiveDataRegistration(1, viewModelStopped);

            // A null holder leaves the value null, which unboxes to false and picks scan_btn1.
            viewModelStoppedBinding = ViewDataBinding.safeUnbox(viewModelStopped != null ? viewModelStopped.getValue() : viewModelStoppedGetValue);
            if (stoppedTextFlag != 0) {
                dirtyFlags |= viewModelStoppedBinding ? 0x2000L : 0x1000L;
            }
            // read stopped ? @string/scan_btn2 : @string/scan_btn1
            stoppedButtonText = actionButton.getResources()
                    .getString(viewModelStoppedBinding ? com.fenromex.spycam.R.string.scan_btn2
                    : com.fenromex.spycam.R.string.scan_btn1);
        } else {
            stoppedButtonText = null;
        }
        java.lang.String subtitleValue;
        // progressText is read, and its slot 5 observer updated, only on the Wi-Fi-enabled branch
        // (0x100), because the subtitle does not use it while Wi-Fi is off.
        if ((dirtyFlags & 0x100L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProgressText;
            if (viewModel != null) {
                // read viewModel.progressText
                viewModelProgressText = viewModel.progressText;
            } else {
                viewModelProgressText = null;
            }
            updateLiveDataRegistration(5, viewModelProgressText);

            if (viewModelProgressText != null) {
                // read viewModel.progressText.getValue()
                subtitleValue = viewModelProgressText.getValue();
            } else {
                subtitleValue = null;
            }
        } else {
            subtitleValue = null;
        }
        long subtitleFlag = dirtyFlags & 0xe4L;
        // Subtitle choice: with Wi-Fi off it shows scan_format1, otherwise progressText's value.
        // For example, wifiEnabled false shows scan_format1 even if progressText holds text.
        if (subtitleFlag != 0) {
            if (wifiDisabled) {
                subtitleValue = subtitleText.getResources().getString(com.fenromex.spycam.R.string.scan_format1);
            }
        } else {
            subtitleValue = null;
        }
        // Button label: with Wi-Fi off it shows scan_btn, otherwise the stopped-based label. For
        // example, wifiEnabled true and stopped true gives scan_btn2.
        long actionButtonFlag = dirtyFlags & 0xc6L;
        java.lang.String actionButtonText = actionButtonFlag != 0
                ? wifiDisabled ? actionButton.getResources().getString(com.fenromex.spycam.R.string.scan_btn) : stoppedButtonText
                : null;

        // Only the constructor sets 0x80, so the three listeners are attached once, on the first
        // pass.
        if (((dirtyFlags & 0x80L) != 0)) {
            this.iconView.setOnClickListener(mCallback1);
            this.actionLayout.setOnClickListener(mCallback2);
            this.actionButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindings.setTextIfChanged(this.statusText, viewModelSsidGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            BindingUtils.setVisible(this.statusLayout, viewModelStoppedBinding);
            BindingUtils.setVisible(this.actionLayout, notStoppedBinding);
        }
        if (subtitleFlag != 0) {
            TextViewBindings.setTextIfChanged(this.subtitleText, subtitleValue);
        }
        // timeText gets both a visibility, from wifiEnabled under 0xc4, and a text, from
        // percentText under 0xc8; each is refreshed only on its own bits.
        if ((dirtyFlags & 0xc4L) != 0) {
            BindingUtils.setVisible(this.timeText, wifiDisabledBinding);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindings.setTextIfChanged(this.timeText, viewModelPercentTextGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindings.setTextIfChanged(this.countText, countTextValue);
        }
        if (actionButtonFlag != 0) {
            TextViewBindings.setTextIfChanged(this.actionButton, actionButtonText);
        }
    }

    // click callbacks
    @Override
    public final void onClick(int sourceId) {
        // viewModel is read into a local once per click, so a concurrent setViewModel cannot swap
        // it mid-handler.
        switch(sourceId) {
            // Action button. It turns Wi-Fi on if it is FALSE. Otherwise it acts only when stopped
            // is TRUE, clearing cancelled and stopped.
            case 3: {
                // localize variables for thread safety
                WifiScanViewModel viewModel = this.viewModel;

                // A tap with a null view model does nothing.
                if (viewModel != null) {
                    // viewModel.wifiEnabled
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelWifiEnabled = viewModel.wifiEnabled;
                    java.lang.Object viewModelWifiEnableGetValue = viewModelWifiEnabled.getValue();
                    java.lang.Boolean _false = java.lang.Boolean.FALSE;
                    // Intrinsics.areEqual is a null-safe equals, so only a stored FALSE takes this
                    // branch; a null wifiEnabled value falls to the stopped branch. For example,
                    // wifiEnabled FALSE sets it TRUE and posts ScanIdle. wifiEnabled TRUE with
                    // stopped TRUE clears cancelled, sets stopped FALSE and posts ScanIdle.
                    // wifiEnabled TRUE with stopped FALSE posts nothing.
                    if (Intrinsics.areEqual(viewModelWifiEnableGetValue, _false)) {
                        // viewModel.wifiEnabled.setValue(true)
                        viewModelWifiEnabled.setValue(java.lang.Boolean.TRUE);
                    }
                    else {
                        // viewModel.stopped
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelStopped = viewModel.stopped;
                        java.lang.Object viewModelStoppedGetValue = viewModelStopped.getValue();
                        java.lang.Boolean _true = java.lang.Boolean.TRUE;
                        // Unless stopped holds TRUE the handler returns here without posting
                        // ScanIdle; a null value counts as not stopped.
                        if (!Intrinsics.areEqual(viewModelStoppedGetValue, _true)) {
                            return;
                        }
                        viewModel.cancelled = false;
                        if (Intrinsics.areEqual(viewModelWifiEnabled.getValue(), _false)) {
                            // viewModel.wifiEnabled.setValue(true)
                            viewModelWifiEnabled.setValue(_true);
                        }
                        // viewModel.stopped.setValue(false)
                        viewModelStopped.setValue(_false);
                    }

                    // Both paths that reach here end by posting ScanIdle. postValue hands it to
                    // the main thread, whereas the setValue calls above apply at once and, as
                    // LiveData requires, must already run on it.
                    WifiScanViewModel.WifiScanState.ScanIdle scanIdle = WifiScanViewModel.WifiScanState.ScanIdle.instance;
                    viewModel.stateEvents.postValue(scanIdle);
                }
                break;
            }
            // An iconView tap posts a NavigationEvent carrying R.id.navigation_setting and an
            // empty bundle to navigationEvents. viewModel is held as a MainViewModel, a type that
            // WifiScanViewModel can be assigned to.
            case 1: {
                // localize variables for thread safety
                MainViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    MainViewModel.Event.NavigationEvent toSetting = new MainViewModel.Event.NavigationEvent(
                            com.fenromex.spycam.R.id.navigation_setting, BundleKt.bundleOf());
                    viewModel.navigationEvents.postValue(toSetting);
                }
                break;
            }
            // An actionLayout tap posts ScanDone to stateEvents without checking any holder.
            case 2: {
                // localize variables for thread safety
                WifiScanViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.stateEvents.postValue(WifiScanViewModel.WifiScanState.ScanDone.instance);
                }
                break;
            }
        }
    }
}
