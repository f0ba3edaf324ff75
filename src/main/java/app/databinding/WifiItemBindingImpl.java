/*
 * Binds one Wi-Fi device row: an icon, a status text with its color and an IP line, all derived
 * from WifiData in executeBindings, plus a click listener on the row. A type of 0 marks a router
 * and a status of 1 marks a warning; the warning decides the icon and color, and the type decides
 * the text. setVariable stores the adapter or the data and sets a change bit, and onClick saves
 * the row's data through the adapter's repository.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.TextViewBindings;
import kotlin.jvm.internal.Intrinsics;
import com.fenromex.spycam.R;
import com.fenromex.spycam.data.WifiData;
import androidx.appcompat.content.res.AppCompatResources;
import listener.ClickListener;
import viewmodel.WifiDeviceAdapter;

/**
 * Binds one Wi-Fi list row. Dirty bits: 1 view model, 2 row data, 4 first pass. Bits from 8 upward
 * are set only inside executeBindings to record which branch was taken.
 */
public final class WifiItemBindingImpl extends WifiItemBinding implements ClickListener.ClickHandler {
    public long dirtyFlags = -1L;
    public final LinearLayout mboundView2;
    public final ImageView mboundView1;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final ClickListener mboundView5;

    public WifiItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root FrameLayout, the row LinearLayout, the icon, the status text and
        // the IP text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 5, null));
    }

    private WifiItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((FrameLayout) bindings[0]).setTag(null);
        mboundView2 = (LinearLayout) bindings[1];
        mboundView2.setTag(null);
        mboundView1 = (ImageView) bindings[2];
        mboundView1.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mboundView5 = new ClickListener(this, 1);
        synchronized (this) {
            // First-pass bit 4 is also in the data mask 6, so the first pass both attaches the
            // listener and fills every view.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WifiData wifiData = this.wifiData;
        // 6 stands for row data or first pass; the adapter bit 1 on its own changes no view.
        long dataDirty = dirtyFlags & 6L;
        String ipText;
        boolean isRouter;
        boolean isWarning;
        int colorRes;
        int status;
        if (dataDirty != 0L) {
            Integer deviceType;
            Integer deviceStatus;
            String ipAddress;
            if (wifiData != null) {
                deviceType = wifiData.getDeviceType();
                deviceStatus = wifiData.getStatus();
                ipAddress = wifiData.getIpAddress();
            } else {
                ipAddress = null;
                deviceType = null;
                deviceStatus = null;
            }
            // A null type or status unboxes to 0, so a row with no type is drawn as a router.
            status = ViewDataBinding.safeUnbox(deviceType);
            int warningStatus = ViewDataBinding.safeUnbox(deviceStatus);
            // The IP line is the scan_list_adapter prefix followed by the address.
            ipText = mboundView4.getResources().getString(R.string.scan_list_adapter) + ipAddress;
            isRouter = status == 0;
            isWarning = warningStatus == 1;
            if (dataDirty != 0L) {
                // Bit 8 marks a row that is not a router and selects the tip text computed below.
                dirtyFlags |= isRouter ? 16L : 8L;
            }
            if ((dirtyFlags & 32L) != 0L) {
                dirtyFlags |= isRouter ? 4096L : 2048L;
            }
            if ((6 & dirtyFlags) != 0L) {
                if (isWarning) {
                    dirtyFlags = dirtyFlags | 64L | 1024L;
                } else {
                    // A row without a warning sets 32, which selects the router or safe icon
                    // below; a warning row sets 64 and 1024 instead.
                    dirtyFlags = dirtyFlags | 32L | 512L;
                }
            }
            // Holds a resolved color value rather than a resource id, which is what setTextColor
            // expects.
            colorRes = ViewDataBinding.getColorFromResource(mboundView3, isWarning ? R.color.ff86061 : R.color.f4caa8);
        } else {
            ipText = null;
            isRouter = false;
            isWarning = false;
            colorRes = 0;
            status = 0;
        }
        long tipDirty = dirtyFlags & 8L;
        String tipText;
        if (tipDirty != 0L) {
            boolean isUp;
            // For rows that are not routers, type 1 uses scan_list_tip1 and any other type uses
            // scan_list_tip2.
            isUp = status == 1;
            if (tipDirty != 0L) {
                dirtyFlags |= isUp ? 256L : 128L;
            }
            tipText = mboundView3.getResources().getString(isUp ? R.string.scan_list_tip1 : R.string.scan_list_tip2);
        } else {
            tipText = null;
        }
        // Only chosen for rows without a warning: type 0 gets device_router and every other type
        // gets device_safe.
        Drawable drawable = (dirtyFlags & 32L) != 0L
                ? AppCompatResources.getDrawable(mboundView1.getContext(),
                isRouter ? R.drawable.device_router : R.drawable.device_safe) : null;
        long textDirty = 6 & dirtyFlags;
        String shownText;
        if (textDirty != 0L) {
            // Routers show scan_list_tip, and a warning icon replaces any icon chosen before.
            // Example: type 2 with status 1 shows scan_list_tip2, the warning icon and the warning
            // color.
            shownText = isRouter ? mboundView3.getResources().getString(R.string.scan_list_tip) : tipText;
            if (isWarning) {
                drawable = AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.device_warning);
            }
        } else {
            shownText = null;
            drawable = null;
        }
        if ((4 & dirtyFlags) != 0L) {
            // The listener reads the current adapter and data when clicked, so it only needs to be
            // attached on the first pass.
            mboundView2.setOnClickListener(mboundView5);
        }
        if (textDirty != 0L) {
            mboundView1.setImageDrawable(drawable);
            TextViewBindings.setTextIfChanged(mboundView3, shownText);
            mboundView3.setTextColor(colorRes);
            TextViewBindings.setTextIfChanged(mboundView4, ipText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean setVariable(int id, Object object) {
        boolean handled = true;
        if (2 == id) {
            // The adapter sets bit 1, which executeBindings does not test, because only onClick
            // uses the adapter.
            this.viewModel = (WifiDeviceAdapter) object;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(2);
            this.requestRebind();
        } else if (1 == id) {
            // New row data sets bit 2, so the next pass redraws the icon, the texts and the color.
            this.wifiData = (WifiData) object;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(1);
            this.requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void onClick(int sourceId) {
        WifiDeviceAdapter viewModel = this.viewModel;
        WifiData wifiData = this.wifiData;
        boolean hasViewModel = false;
        if ((viewModel != null)) {
            hasViewModel = true;
        }
        // Clicks that happen before an adapter is set are ignored.
        if (!hasViewModel) {
            return;
        }
        // Throws a NullPointerException when an adapter is set but no row data is.
        Intrinsics.checkNotNullParameter(wifiData, "data");
        viewModel.repository.save(wifiData);
    }
}
