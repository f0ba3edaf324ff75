/*
 * Binds the speed-test screen to its fragment: four LiveData fields drive the network name, the
 * idle and active speed texts, and a scan state that picks which rows show, the trend icon and the
 * action button text. executeBindings registers an observer on each LiveData it reads, and
 * onFieldChange turns a change into a dirty bit so the next pass refreshes only the affected
 * views. Both click listeners route back through onClick, which either opens the settings
 * destination or resets the fragment's values and starts a speed test on a new thread.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenromex.spycam.R;
import com.fenromex.spycam.fragment.SpeedFragment;
import com.fenromex.spycam.view.DashboardView;

import app.binding.adapters.TextViewBindings;
import app.billing.DownloadStartTask;
import app.billing.NavigationFragment;
import app.billing.SpeedTestCallback;
import binding.BindingUtils;
import listener.ClickListener;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Ref;
import androidx.appcompat.content.res.AppCompatResources;
import fr.bmartel.speedtest.SpeedTestSocket;

public final class FragmentSpeedBindingImpl extends FragmentSpeedBinding implements ClickListener.ClickHandler {

    /**
     * Views with ids but no binding expressions; the dashboard and speed text land in slots 9 and
     * 10 of the binding array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.da, 9);
        viewIdMap.put(R.id.speed, 10);
    }
    // views
    public final ImageView toggleButton;
    public final LinearLayout speedRow;
    public final TextView speedLabel;
    public final LinearLayout lowerRow;
    public final TextView activeSpeedLabel;
    public final TextView idleSpeedLabel;
    public final ImageView trendIcon;
    public final TextView actionButton;
    // listeners
    public final ClickListener firstClickListener;
    public final ClickListener secondClickListener;
    // bits 0-3: the fragment's LiveData fields, bit 4: the fragment variable, bit 5: initial binding
    public long dirtyFlags = -1L;

    public FragmentSpeedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root, eight bound views in slots 1 to 8, and the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 11, viewIdMap));
    }

    private FragmentSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ScrollView) bindings[0], (DashboardView) bindings[9], (TextView) bindings[10]);
        this.scrollView.setTag(null);
        this.toggleButton = (ImageView) bindings[1];
        this.toggleButton.setTag(null);
        this.speedRow = (LinearLayout) bindings[2];
        this.speedRow.setTag(null);
        this.speedLabel = (TextView) bindings[3];
        this.speedLabel.setTag(null);
        this.lowerRow = (LinearLayout) bindings[4];
        this.lowerRow.setTag(null);
        this.activeSpeedLabel = (TextView) bindings[5];
        this.activeSpeedLabel.setTag(null);
        this.idleSpeedLabel = (TextView) bindings[6];
        this.idleSpeedLabel.setTag(null);
        this.trendIcon = (ImageView) bindings[7];
        this.trendIcon.setTag(null);
        this.actionButton = (TextView) bindings[8];
        this.actionButton.setTag(null);
        // Lets the data-binding library find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        synchronized (this) {
            // Bit 0x20 makes the first pass attach the listeners and compute every value even
            // before a fragment is set.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps a change that arrives during this
            // pass for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SpeedFragment fragment = this.fragment;
        String ssidValue;
        int scanStateValue;
        Drawable trendDrawable;
        String idleSpeedValue;
        String activeSpeedValue;
        boolean isReady;
        boolean isNotReady;
        // Mask 0x3f covers the four LiveData bits, the fragment bit and the first-binding bit;
        // bits 0x40 and above are only set inside this pass.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // Each block pairs one LiveData bit with 0x10 and 0x20, so a new fragment or the first
            // pass rereads and re-registers all four fields.
            if ((dirtyFlags & 0x31L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> fragmentSsidText;
                if (fragment != null) {
                    fragmentSsidText = fragment.ssidText;
                } else {
                    fragmentSsidText = null;
                }
                // This first argument is the id that onFieldChange later receives for the same field. Keep
                // the pairs 0 to 3 in step with the switch there.
                updateLiveDataRegistration(0, fragmentSsidText);
                if (fragmentSsidText != null) {
                    ssidValue = fragmentSsidText.getValue();
                } else {
                    ssidValue = null;
                }
            } else {
                ssidValue = null;
            }
            long scanStateFlags = dirtyFlags & 0x32L;
            if (scanStateFlags != 0L) {
                androidx.lifecycle.MutableLiveData<Integer> fragmentScanState;
                if (fragment != null) {
                    fragmentScanState = fragment.scanState;
                } else {
                    fragmentScanState = null;
                }
                updateLiveDataRegistration(1, fragmentScanState);
                // safeUnbox turns a missing state into 0, so with no fragment or no value the
                // screen shows the state-0 layout.
                scanStateValue = ViewDataBinding.safeUnbox(fragmentScanState != null ? fragmentScanState.getValue() : null);
                // For example state 2 shows the speed row, hides the lower row and trend icon, and
                // labels the button speed_btn2; state 3 shows the same rows but labels it
                // speed_btn1.
                isReady = scanStateValue == 0;
                boolean isDownload = scanStateValue == 1;
                isNotReady = scanStateValue != 0;
                if (scanStateFlags != 0L) {
                    if (isReady) {
                        // 0x80 marks state 0 and 0x40 any other state; 0x40 is what lets the
                        // nonzero-state button text be computed below.
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    // 512 marks state 1, which picks speed_down_icon, and 256 any other state,
                    // which picks speed_upload_icon.
                    dirtyFlags |= isDownload ? 512L : 256L;
                }
                trendDrawable = AppCompatResources.getDrawable(trendIcon.getContext(),
                        isDownload ? R.drawable.speed_down_icon : R.drawable.speed_upload_icon);
            } else {
                trendDrawable = null;
                scanStateValue = 0;
                isReady = false;
                isNotReady = false;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> fragmentIdleSpeedText;
                if (fragment != null) {
                    fragmentIdleSpeedText = fragment.idleSpeedText;
                } else {
                    fragmentIdleSpeedText = null;
                }
                updateLiveDataRegistration(2, fragmentIdleSpeedText);
                // The speed_format string is appended directly after the LiveData value with no
                // separator.
                idleSpeedValue = (fragmentIdleSpeedText != null ? fragmentIdleSpeedText.getValue() : null)
                        + idleSpeedLabel.getResources().getString(R.string.speed_format);
            } else {
                idleSpeedValue = null;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> fragmentActiveSpeedText;
                if (fragment != null) {
                    fragmentActiveSpeedText = fragment.activeSpeedText;
                } else {
                    fragmentActiveSpeedText = null;
                }
                updateLiveDataRegistration(3, fragmentActiveSpeedText);
                // Built the same way as the idle text, from activeSpeedText and the same format
                // string.
                activeSpeedValue = (fragmentActiveSpeedText != null ? fragmentActiveSpeedText.getValue() : null)
                        + activeSpeedLabel.getResources().getString(R.string.speed_format);
            } else {
                activeSpeedValue = null;
            }
        } else {
            activeSpeedValue = null;
            ssidValue = null;
            trendDrawable = null;
            isReady = false;
            idleSpeedValue = null;
            scanStateValue = 0;
            isNotReady = false;
        }
        // Only computed for nonzero states, since state 0 uses its own text below.
        long notReadyFlags = 0x40L & dirtyFlags;
        String stateButtonText;
        if (notReadyFlags != 0L) {
            boolean isDone = scanStateValue == 3;
            if (notReadyFlags != 0L) {
                // 2048 marks state 3 and 1024 any other nonzero state.
                dirtyFlags |= isDone ? 2048L : 1024L;
            }
            stateButtonText = actionButton.getResources()
                    .getString(isDone ? R.string.speed_btn1 : R.string.speed_btn2);
        } else {
            stateButtonText = null;
        }
        long scanStateChanged = dirtyFlags & 0x32L;
        // Final text: speed_btn in state 0, speed_btn1 in state 3, speed_btn2 in any other state;
        // null only when the state bits are clear, and then the button is not written at all.
        String buttonText = scanStateChanged != 0L
                ? isReady ? actionButton.getResources().getString(R.string.speed_btn) : stateButtonText
                : null;
        if ((dirtyFlags & 0x20L) != 0L) {
            // Listeners are attached once, on the first pass; later passes leave them in place.
            this.toggleButton.setOnClickListener(firstClickListener);
            this.actionButton.setOnClickListener(secondClickListener);
        }
        if (scanStateChanged != 0L) {
            // isReady and isNotReady are computed as opposites, so the speed row and the lower-row
            // pair always get opposite values.
            BindingUtils.setVisible(this.speedRow, isNotReady);
            BindingUtils.setVisible(this.lowerRow, isReady);
            BindingUtils.setVisible(this.trendIcon, isReady);
            this.trendIcon.setImageDrawable(trendDrawable);
            TextViewBindings.setTextIfChanged(this.actionButton, buttonText);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewBindings.setTextIfChanged(this.speedLabel, ssidValue);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            TextViewBindings.setTextIfChanged(this.activeSpeedLabel, activeSpeedValue);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            TextViewBindings.setTextIfChanged(this.idleSpeedLabel, idleSpeedValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // The slot numbers match the updateLiveDataRegistration calls: 0 ssidText, 1 scanState, 2
        // idleSpeedText, 3 activeSpeedText; an unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeFragmentSsidText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
            case 1: {
                return onChangeFragmentScanState((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            }
            case 2: {
                return onChangeFragmentIdleSpeedText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
            case 3: {
                return onChangeFragmentActiveSpeedText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeFragmentSsidText(androidx.lifecycle.MutableLiveData<String> fragmentSsidText, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData update reports; returning true makes the
        // base schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentScanState(androidx.lifecycle.MutableLiveData<Integer> fragmentScanState, int fieldId) {
        // Bit 0x2 refreshes the row visibility, trend icon and button text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentIdleSpeedText(androidx.lifecycle.MutableLiveData<String> fragmentIdleSpeedText, int fieldId) {
        // Bit 0x4 refreshes only the idle speed text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentActiveSpeedText(androidx.lifecycle.MutableLiveData<String> fragmentActiveSpeedText, int fieldId) {
        // Bit 0x8 refreshes only the active speed text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setFragment(SpeedFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // 0x10 is part of every LiveData mask, so a new fragment rereads and re-registers all
            // four fields.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // Source 1 is the toggle button and 2 the action button; any other id does nothing, as
        // does a press while no fragment is set.
        if (sourceId != 1) {
            if (sourceId == 2) {
                SpeedFragment fragment = this.fragment;
                if (fragment != null) {
                    // State 1 gives the speed row, the down icon and the speed_btn2 text, and both
                    // speeds restart from 0.0; postValue delivers each value on the main thread
                    // later, so these view updates arrive after this click returns.
                    fragment.scanState.postValue(1);
                    fragment.speedValue.postValue(0.0F);
                    fragment.idleSpeedText.postValue("0.0");
                    fragment.activeSpeedText.postValue("0.0");
                    // Each press of the action button builds a new socket, callback and thread.
                    SpeedTestSocket task = new SpeedTestSocket();
                    long currentTimeMillis = System.currentTimeMillis();
                    // Mutable holders shared with the callback: the start time begins at the click
                    // time and the byte total at 0.0.
                    Ref.LongRef startTime = new Ref.LongRef();
                    startTime.element = currentTimeMillis;
                    Ref.DoubleRef totalBytes = new Ref.DoubleRef();
                    SpeedTestCallback callback = new SpeedTestCallback(fragment, startTime, totalBytes, currentTimeMillis);
                    task.addSpeedTestListener(callback);
                    DownloadStartTask runTask = new DownloadStartTask(task, fragment);
                    // Kotlin's thread helper: start at once, not a daemon, no class loader or name
                    // set, and priority -1 leaves the default priority, then runs runTask.
                    ThreadsKt.thread(true, false, null, null, -1, runTask);
                }
            }
        } else {
            // SpeedFragment is used here through its NavigationFragment type to reach the settings
            // destination.
            NavigationFragment navigationFragment = this.fragment;
            if (navigationFragment != null) {
                navigationFragment.navigateIfNotCurrent(R.id.navigation_setting);
            }
        }
    }
}
