/*
 * Binds a scan-detail screen's views to two LiveData holders on a ScanDetailFragment. messageData
 * feeds the status text, and wifiData's device type, status and IP address drive the icons,
 * colors, alphas and tip text. Changes arrive as dirty bits from onFieldChange or setFragment.
 * executeBindings later snapshots those bits, re-reads only the holders they cover and writes the
 * affected views. Three click listeners, attached on the first pass only, send taps back to the
 * fragment through onClick.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.TextViewBindings;
import com.fenromex.spycam.data.WifiData;
import com.fenromex.spycam.fragment.ScanDetailFragment;
import listener.ClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import app.billing.NavigationFragment;

@SuppressWarnings("unchecked")
public final class ScanDetailBinding extends ScanDetailBaseBinding implements ClickListener.ClickHandler  {

    /**
     * Maps the top FrameLayout's id to slot 12 of the array mapBindings fills, so mapBindings can
     * place that view by id; the constructor keeps it only in a local.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.fenromex.spycam.R.id.top, 12);
    }
    // pending rebind bits; 0x8 requests a full rebind including the click listeners
    public long mDirtyFlags = -1L;
    // views
    public final ImageView deviceIcon;
    public final ImageView routerIcon;
    public final LinearLayout actionLayout;
    public final LinearLayout routerLayout;
    public final TextView warningText;
    public final TextView statusText;
    public final TextView tipText;
    public final TextView ipText;
    public final ImageView statusIcon;
    public final TextView deviceStatusText;
    public final ImageView warningIcon;
    // listeners
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    public final ClickListener mCallback1;

    public ScanDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 13 slots line up with the casts in the private constructor: 0 is the root
        // RelativeLayout, 1 to 11 are the bound views and 12 is the top FrameLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 13, sViewsWithIds));
    }

    private ScanDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[0]);
        FrameLayout topLayout = (FrameLayout) bindings[12];
        // Each view's tag is cleared once the view is captured, after mapBindings has used the
        // tags to find it.
        this.rootLayout.setTag(null);
        this.deviceIcon = (ImageView) bindings[1];
        this.deviceIcon.setTag(null);
        this.warningText = (TextView) bindings[10];
        this.warningText.setTag(null);
        this.statusText = (TextView) bindings[11];
        this.statusText.setTag(null);
        this.tipText = (TextView) bindings[2];
        this.tipText.setTag(null);
        this.ipText = (TextView) bindings[3];
        this.ipText.setTag(null);
        this.routerIcon = (ImageView) bindings[4];
        this.routerIcon.setTag(null);
        this.routerLayout = (LinearLayout) bindings[5];
        this.routerLayout.setTag(null);
        this.statusIcon = (ImageView) bindings[6];
        this.statusIcon.setTag(null);
        this.deviceStatusText = (TextView) bindings[7];
        this.deviceStatusText.setTag(null);
        this.actionLayout = (LinearLayout) bindings[8];
        this.actionLayout.setTag(null);
        this.warningIcon = (ImageView) bindings[9];
        this.warningIcon.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view later.
        root.setTag(com.fenromex.spycam.R.id.dataBinding, this);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // Replaces the initial -1 with just 0x8. Because both read masks 0xd and 0xe include 0x8,
        // the first pass reads both holders as well as attaching the listeners.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentMessageData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFragmentWifiData((androidx.lifecycle.MutableLiveData<WifiData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentMessageData(androidx.lifecycle.MutableLiveData<java.lang.String> FragmentMessageData, int fieldId) {
        // Only fieldId 0 marks the slot dirty and returns true; any other id leaves the flags
        // unchanged. The wifiData handler below follows the same rule with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentWifiData(androidx.lifecycle.MutableLiveData<WifiData> FragmentWifiData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setFragment(ScanDetailFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change that lands during binding
        // sets a fresh bit for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScanDetailFragment fragment = this.fragment;
        // These defaults stay in place when no wifi bit is set. Every view write that would use
        // them is guarded by the same mask, so they are never applied.
        int deviceType = 0;
        java.lang.String ipTextValue = null;
        boolean isRouter = false;
        boolean isWarning = false;
        Drawable statusIconDrawable = null;
        int statusTextColor = 0;
        int deviceStatusTextColor = 0;
        Drawable warningIconDrawable = null;
        int warningTextColor = 0;
        float safeAlpha = 0.0F;
        float warningAlpha = 0.0F;
        java.lang.String messageValue = null;

        // 0xf is any of the four input bits. 0xd is messageData (0x1), setFragment (0x4) or full
        // rebind (0x8), and 0xe is wifiData (0x2), 0x4 or 0x8. For example, a wifiData change
        // alone (0x2) skips the messageData block.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> fragmentMessageData;
                    if (fragment != null) {
                        // read fragment.messageData
                        fragmentMessageData = fragment.messageData;
                    } else {
                        fragmentMessageData = null;
                    }
                    // Points slot 0's observer at the current fragment's messageData, or clears it
                    // when the fragment is null, so later changes reach onFieldChange case 0.
                    updateLiveDataRegistration(0, fragmentMessageData);

                    if (fragmentMessageData != null) {
                        // read fragment.messageData.getValue()
                        messageValue = fragmentMessageData.getValue();
                    }
            }
            long wifiDataFlag = dirtyFlags & 0xeL;
            if (wifiDataFlag != 0) {
                androidx.lifecycle.MutableLiveData<WifiData> fragmentWifiData;
                if (fragment != null) {
                    // read fragment.wifiData
                    fragmentWifiData = fragment.wifiData;
                } else {
                    fragmentWifiData = null;
                }
                // Does the same for slot 1 and wifiData. A null fragment or empty holder leaves
                // wifiData null, which falls through to the null fields below.
                updateLiveDataRegistration(1, fragmentWifiData);

                WifiData wifiData;
                if (fragmentWifiData != null) {
                    // read fragment.wifiData.getValue()
                    wifiData = fragmentWifiData.getValue();
                } else {
                    wifiData = null;
                }

                java.lang.Integer fragmentWifiDataDeviceType;
                java.lang.Integer fragmentWifiDataStatus;
                java.lang.String fragmentWifiDataIpAddress;
                if (wifiData != null) {
                    fragmentWifiDataDeviceType = wifiData.getDeviceType();
                    fragmentWifiDataStatus = wifiData.getStatus();
                    fragmentWifiDataIpAddress = wifiData.getIpAddress();
                } else {
                    fragmentWifiDataIpAddress = null;
                    fragmentWifiDataDeviceType = null;
                    fragmentWifiDataStatus = null;
                }

                // safeUnbox turns a null Integer into 0, so missing wifiData reads as device type
                // 0 and status 0. That gives the router tip and icon, safe styling, and ipText
                // showing the scan_list_adapter string followed by "null".
                deviceType = ViewDataBinding.safeUnbox(fragmentWifiDataDeviceType);
                int status = ViewDataBinding.safeUnbox(fragmentWifiDataStatus);
                // read @string/scan_list_adapter + (fragment.wifiData.getValue().getIpAddress())
                ipTextValue = ipText.getResources().getString(com.fenromex.spycam.R.string.scan_list_adapter)
                    + fragmentWifiDataIpAddress;
                // Type 0 is treated as the router. Status 0 selects the safe styling and status 1
                // the warning styling. Any other status, such as 2, gets neither: both icons at
                // 0.5 alpha, the non-safe status color, and white warning and device-status text.
                isRouter = deviceType == 0;
                boolean isSafe = status == 0;
                isWarning = status == 1;
            // 0x20 marks the router branch and 0x10 the non-router branch; 0x10 gates the device
            // tip computed after this block.
            if(wifiDataFlag != 0) {
                if(isRouter) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x40000L) != 0) {
                dirtyFlags |= isRouter ? 0x80L : 0x40L;
            }
            if((dirtyFlags & 0xeL) != 0) {
                    if(isSafe) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
            }
            // Of the bits set in these two blocks, 0x40000 (status not 1) is the one read after
            // this block, to choose the router icon drawable.
            if((dirtyFlags & 0xeL) != 0) {
                    if(isWarning) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
            }

            // read fragment.wifiData.getValue().getStatus() == 0 ? 1.0f : 0.5f
            safeAlpha = isSafe ? 1.0F : 0.5F;
            // The drawable ending in _p is used when the status is safe and the other one
            // otherwise; the warning icon below uses the same pattern for status 1.
            statusIconDrawable = AppCompatResources.getDrawable(statusIcon.getContext(),
                    isSafe ? com.fenromex.spycam.R.drawable.device_info_safe_p
                    : com.fenromex.spycam.R.drawable.device_info_safe);
            // statusText and deviceStatusText both take f3fc87e when safe. Otherwise statusText
            // takes ff86061 and deviceStatusText takes white. warningText mirrors this, taking
            // ff86061 for status 1 and white otherwise.
            statusTextColor = isSafe ? ViewDataBinding.getColorFromResource(statusText, com.fenromex.spycam.R.color.f3fc87e)
                    : ViewDataBinding.getColorFromResource(statusText, com.fenromex.spycam.R.color.ff86061);
            deviceStatusTextColor = isSafe ? ViewDataBinding.getColorFromResource(deviceStatusText, com.fenromex.spycam.R.color.f3fc87e)
                    : ViewDataBinding.getColorFromResource(deviceStatusText, com.fenromex.spycam.R.color.white);
            // read fragment.wifiData.getValue().getStatus() == 1 ? 1.0f : 0.5f
            warningAlpha = isWarning ? 1.0F : 0.5F;
            warningIconDrawable = AppCompatResources.getDrawable(warningIcon.getContext(),
                    isWarning ? com.fenromex.spycam.R.drawable.device_info_warning_p
                    : com.fenromex.spycam.R.drawable.device_info_warning);
            warningTextColor = isWarning ? ViewDataBinding.getColorFromResource(warningText, com.fenromex.spycam.R.color.ff86061)
                    : ViewDataBinding.getColorFromResource(warningText, com.fenromex.spycam.R.color.white);
            }
        }

        long notRouterFlag = dirtyFlags & 0x10L;
        java.lang.String deviceTipText;
        // Runs only for non-router devices. Type 1 picks scan_list_tip1 and any other non-zero
        // type picks scan_list_tip2; for example, type 3 yields scan_list_tip2.
        if (notRouterFlag != 0) {
            // read fragment.wifiData.getValue().getDeviceType() == 1
            boolean isDeviceTypeOne = deviceType == 1;
            if (notRouterFlag != 0) {
                dirtyFlags |= isDeviceTypeOne ? 0x20000L : 0x10000L;
            }
            // read getDeviceType() == 1 ? @string/scan_list_tip1 : @string/scan_list_tip2
            deviceTipText = tipText.getResources()
                    .getString(isDeviceTypeOne ? com.fenromex.spycam.R.string.scan_list_tip1
                    : com.fenromex.spycam.R.string.scan_list_tip2);
        } else {
            deviceTipText = null;
        }
        // read getDeviceType() == 0 ? @drawable/device_router : @drawable/device_safe
        Drawable routerIconDrawable = (dirtyFlags & 0x40000L) != 0
                ? AppCompatResources.getDrawable(routerIcon.getContext(),
                isRouter ? com.fenromex.spycam.R.drawable.device_router
                : com.fenromex.spycam.R.drawable.device_safe) : null;
        // Router icon order: status 1 always shows device_warning. Otherwise type 0 shows
        // device_router and any other type shows device_safe. For example, type 1 with status 1
        // shows device_warning, and type 1 with status 0 shows device_safe.
        long bindWifiData = dirtyFlags & 0xeL;
        java.lang.String tipTextValue;
        if (bindWifiData != 0) {
            // Routers get the fixed scan_list_tip text; other devices take the type-based tip
            // chosen above.
            tipTextValue = isRouter ? tipText.getResources().getString(com.fenromex.spycam.R.string.scan_list_tip) : deviceTipText;
            if (isWarning) {
                routerIconDrawable = AppCompatResources.getDrawable(routerIcon.getContext(), com.fenromex.spycam.R.drawable.device_warning);
            }
        } else {
            tipTextValue = null;
            // Without a wifi bit these nulls are never applied, because every wifi-driven view
            // write below is guarded by bindWifiData.
            routerIconDrawable = null;
        }

        // Only the constructor sets 0x8, so the three listeners are attached once, on the first
        // pass.
        if (((dirtyFlags & 0x8L) != 0)) {
            this.deviceIcon.setOnClickListener(mCallback1);
            this.routerLayout.setOnClickListener(mCallback2);
            this.actionLayout.setOnClickListener(mCallback3);
        }
        if (bindWifiData != 0) {
            // View.setAlpha exists from API level 11, so below it the alpha writes are skipped
            // while colors and drawables are still applied.
            if (ViewDataBinding.SDK_INT >= 11) {
                this.warningText.setAlpha(warningAlpha);
                this.statusIcon.setAlpha(safeAlpha);
                this.deviceStatusText.setAlpha(safeAlpha);
                this.warningIcon.setAlpha(warningAlpha);
            }
            this.warningText.setTextColor(warningTextColor);
            this.statusText.setTextColor(statusTextColor);
            TextViewBindings.setTextIfChanged(this.tipText, tipTextValue);
            TextViewBindings.setTextIfChanged(this.ipText, ipTextValue);
            this.routerIcon.setImageDrawable(routerIconDrawable);
            this.statusIcon.setImageDrawable(statusIconDrawable);
            this.deviceStatusText.setTextColor(deviceStatusTextColor);
            this.warningIcon.setImageDrawable(warningIconDrawable);
        }
        // statusText's text comes from messageData while its color comes from wifiData. Each half
        // is refreshed only when its own holder bit, 0x4 or 0x8 is set.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindings.setTextIfChanged(this.statusText, messageValue);
        }
    }

    // click callbacks
    @Override
    public final void onClick(int sourceId) {
        // Each case copies fragment to a local once and does nothing when it is null.
        switch(sourceId) {
            // actionLayout taps pass 1 to updateStatus.
            case 3: {
                // localize variables for thread safety
                ScanDetailFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.updateStatus(1);
                }
                break;
            }
            // deviceIcon taps call handleDeepLink. The fragment is held as a NavigationFragment, a
            // type that ScanDetailFragment can be assigned to.
            case 1: {
                // localize variables for thread safety
                NavigationFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.handleDeepLink();
                }
                break;
            }
            // routerLayout taps pass 0 to updateStatus.
            case 2: {
                // localize variables for thread safety
                ScanDetailFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.updateStatus(0);
                }
                break;
            }
        }
    }
}
