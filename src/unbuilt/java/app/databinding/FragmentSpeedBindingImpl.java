package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenromex.spycam.R;
import com.fenromex.spycam.fragment.SpeedFragment;
import com.fenromex.spycam.view.DashboardView;

import app.binding.adapters.TextViewBindings;
import app.billing.DownloadStopTask;
import app.billing.NavigationFragment;
import app.billing.SpeedTestCallback;
import binding.BindingUtils;
import callback.ClickListener;
import ref.Counter;
import ref.TimeRef;
import resources.DrawableResources;
import speedtest.SpeedTestTask;
import worker.WorkerThread;

/**
 * Binds the speed screen to four SpeedFragment fields and handles both clicks. A section is
 * recomputed only when its own field bit, the fragment bit (0x10) or the initial bit (0x20) is
 * set.
 */
public final class FragmentSpeedBindingImpl extends FragmentSpeedBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Views 9 and 10 are looked up by id. Their slots must match the DashboardView and
        // TextView casts in the constructor.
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

    public FragmentSpeedBindingImpl(androidx.databinding.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.K0(root, 11, viewIdMap));
    }

    private FragmentSpeedBindingImpl(androidx.databinding.c bindingComponent, View root, Object[] bindings) {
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
        // Stores this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        // listeners
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        synchronized (this) {
            // Only the initial bit is set here. Every section mask includes it, so the first pass
            // fills all views and attaches the listeners.
            dirtyFlags = 0x20L;
        }
        N0();
    }

    @Override
    public final void E0() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. Bits set while this pass runs are then
        // kept for the next pass instead of being lost.
        synchronized (this) {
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
        // 0x3f covers the four field bits, the fragment bit and the initial bit. Bits above 0x20
        // are only ever set on the local copy, never stored back.
        if ((dirtyFlags & 0x3fL) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                androidx.lifecycle.s_2<String> fragmentSsidText;
                if (fragment != null) {
                    fragmentSsidText = fragment.ssidText;
                } else {
                    fragmentSsidText = null;
                }
                // This first argument is the id that L0 later receives for the same field. Keep
                // the pairs 0 to 3 in step with the switch there.
                S0(0, fragmentSsidText);
                if (fragmentSsidText != null) {
                    ssidValue = fragmentSsidText.d();
                } else {
                    ssidValue = null;
                }
            } else {
                ssidValue = null;
            }
            long scanStateFlags = dirtyFlags & 0x32L;
            if (scanStateFlags != 0L) {
                androidx.lifecycle.s_2<Integer> fragmentScanState;
                if (fragment != null) {
                    fragmentScanState = fragment.scanState;
                } else {
                    fragmentScanState = null;
                }
                S0(1, fragmentScanState);
                scanStateValue = ViewDataBinding.O0(fragmentScanState != null ? fragmentScanState.d() : null);
                // Scan state 0 shows the lower row and the trend icon, and any other state shows
                // the speed row instead. State 1 picks the download icon and all other states pick
                // the upload icon.
                isReady = scanStateValue == 0;
                boolean isDownload = scanStateValue == 1;
                isNotReady = scanStateValue != 0;
                if (scanStateFlags != 0L) {
                    if (isReady) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= isDownload ? 512L : 256L;
                }
                trendDrawable = DrawableResources.getDrawable(trendIcon.getContext(),
                        isDownload ? R.drawable.speed_down_icon : R.drawable.speed_upload_icon);
            } else {
                trendDrawable = null;
                scanStateValue = 0;
                isReady = false;
                isNotReady = false;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                androidx.lifecycle.s_2<String> fragmentIdleSpeedText;
                if (fragment != null) {
                    fragmentIdleSpeedText = fragment.idleSpeedText;
                } else {
                    fragmentIdleSpeedText = null;
                }
                S0(2, fragmentIdleSpeedText);
                idleSpeedValue = (fragmentIdleSpeedText != null ? fragmentIdleSpeedText.d() : null)
                        + idleSpeedLabel.getResources().getString(R.string.speed_format);
            } else {
                idleSpeedValue = null;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                androidx.lifecycle.s_2<String> fragmentActiveSpeedText;
                if (fragment != null) {
                    fragmentActiveSpeedText = fragment.activeSpeedText;
                } else {
                    fragmentActiveSpeedText = null;
                }
                S0(3, fragmentActiveSpeedText);
                activeSpeedValue = (fragmentActiveSpeedText != null ? fragmentActiveSpeedText.d() : null)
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
        long notReadyFlags = 0x40L & dirtyFlags;
        String stateButtonText;
        if (notReadyFlags != 0L) {
            // This is reached only when the state is not 0, through the 0x40 bit set above.
            boolean isDone = scanStateValue == 3;
            if (notReadyFlags != 0L) {
                dirtyFlags |= isDone ? 2048L : 1024L;
            }
            stateButtonText = actionButton.getResources()
                    .getString(isDone ? R.string.speed_btn1 : R.string.speed_btn2);
        } else {
            stateButtonText = null;
        }
        long scanStateChanged = dirtyFlags & 0x32L;
        // Button text by state: 0 gives speed_btn, 3 gives speed_btn1 and any other value gives
        // speed_btn2.
        String buttonText = scanStateChanged != 0L
                ? isReady ? actionButton.getResources().getString(R.string.speed_btn) : stateButtonText
                : null;
        // The listeners are attached once, on the initial pass. Later passes leave them alone.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.toggleButton.setOnClickListener(firstClickListener);
            this.actionButton.setOnClickListener(secondClickListener);
        }
        if (scanStateChanged != 0L) {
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
    public final boolean H0() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean L0(int localFieldId, int fieldId, Object object) {
        // The ids match the ones given with each field above. Only fieldId 0 marks a change; any
        // other value returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeFragmentSsidText((androidx.lifecycle.s_2<String>) object, fieldId);
            }
            case 1: {
                return onChangeFragmentScanState((androidx.lifecycle.s_2<Integer>) object, fieldId);
            }
            case 2: {
                return onChangeFragmentIdleSpeedText((androidx.lifecycle.s_2<String>) object, fieldId);
            }
            case 3: {
                return onChangeFragmentActiveSpeedText((androidx.lifecycle.s_2<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeFragmentSsidText(androidx.lifecycle.s_2<String> fragmentSsidText, int fieldId) {
        // This sets bit 0, so only the SSID label section is recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentScanState(androidx.lifecycle.s_2<Integer> fragmentScanState, int fieldId) {
        // This sets bit 1, which redoes the visibility, the trend icon and the button text
        // together.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentIdleSpeedText(androidx.lifecycle.s_2<String> fragmentIdleSpeedText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentActiveSpeedText(androidx.lifecycle.s_2<String> fragmentActiveSpeedText, int fieldId) {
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
            // Bit 4 is in every section mask, so a new fragment refreshes all labels from its own
            // fields. A null fragment leaves every field value null.
            dirtyFlags |= 0x10L;
        }
        k0(2);
        N0();
    }

    @Override
    public final void onClick(int sourceId) {
        // Source 1 is toggleButton and source 2 is actionButton. With no fragment set, neither
        // click does anything.
        if (sourceId != 1) {
            if (sourceId == 2) {
                SpeedFragment fragment = this.fragment;
                if (fragment != null) {
                    // The state is set to 1 and both readings are zeroed before the worker thread
                    // starts, so each test begins from the same values.
                    fragment.scanState.k(1);
                    fragment.currentSpeed.k(0.0F);
                    fragment.idleSpeedText.k("0.0");
                    fragment.activeSpeedText.k("0.0");
                    SpeedTestTask task = new SpeedTestTask();
                    long currentTimeMillis = System.currentTimeMillis();
                    TimeRef startTime = new TimeRef();
                    startTime.value = currentTimeMillis;
                    Counter counter = new Counter();
                    SpeedTestCallback callback = new SpeedTestCallback(fragment, startTime, counter, currentTimeMillis);
                    // The callback is added before the thread starts, so it is already registered
                    // when the task begins.
                    task.listeners.add(callback);
                    DownloadStopTask runTask = new DownloadStopTask(task, fragment);
                    new WorkerThread(runTask).start();
                }
            }
        } else {
            NavigationFragment navigationFragment = this.fragment;
            if (navigationFragment != null) {
                navigationFragment.navigateIfNotCurrent(R.id.navigation_setting);
            }
        }
    }
}
