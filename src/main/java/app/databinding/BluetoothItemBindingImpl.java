/*
 * Fills one Bluetooth row from two variables: icon and name come from the BlueData alone, while
 * the distance text and signal image also need the adapter. setVariable stores a variable, sets
 * its dirty bit and requests a rebind, and executeBindings later takes and clears the bits under
 * the lock and updates only the views whose inputs changed. Bits 1, 2 and 4 stand for the adapter,
 * the data and the first binding, and the higher bits only record branch choices within one pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenromex.spycam.R;
import com.fenromex.spycam.data.BlueData;

import java.util.Formatter;

import app.binding.adapters.TextViewBindings;
import androidx.appcompat.content.res.AppCompatResources;
import viewmodel.BluetoothDeviceAdapter;

public final class BluetoothItemBindingImpl extends BluetoothItemBinding {

    // status bit map
    public long dirtyFlags = -1L;
    // views
    public final ImageView iconView;
    public final TextView nameText;
    public final TextView distanceText;
    public final ImageView signalImage;

    public BluetoothItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The binding array holds the root in slot 0 and the four row views in slots 1 to 4, found
        // without an id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 5, null));
    }

    private BluetoothItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((FrameLayout) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.distanceText = (TextView) bindings[3];
        this.distanceText.setTag(null);
        this.signalImage = (ImageView) bindings[4];
        this.signalImage.setTag(null);
        // Lets the data-binding library find this binding from the row's root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 makes the first pass write every view even before any variable is set, which
            // shows the signal1 image and empty texts.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the bits inside the lock means a setVariable that runs during
            // this pass marks fresh bits and gets its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BluetoothDeviceAdapter viewModel = this.viewModel;
        BlueData blueData = this.blueData;
        // Any of the adapter, data or first-binding bits refreshes the distance and signal image,
        // since both depend on both variables.
        long changedFlags = dirtyFlags & 7L;
        String distance;
        int signalBucket;
        boolean isBucketFour;
        String blueDataGetName;
        int blueDataGetIcon;
        if (changedFlags != 0L) {
            if (viewModel != null && blueData != null) {
                // estimated distance in metres from the signal strength
                double exponent = (Math.abs(blueData.getRssi()) - 59) / 25.0;
                // Worked example: RSSI -84 gives (84 - 59) / 25 = 1.0 and 10^1, shown as
                // approx.10.00 m away from you, while -59 gives 1.00 m and -34 gives 0.10 m; new
                // Formatter() uses the default locale, so the decimal separator follows the
                // device.
                distance = "approx." + new Formatter().format("%.2f", Double.valueOf(Math.pow(10.0, exponent))) + " m away from you";
                // The bucket comes from the adapter's static helper; the adapter instance is only
                // checked for null.
                signalBucket = BluetoothDeviceAdapter.signalBucket(blueData);
            } else {
                signalBucket = 0;
                distance = null;
            }
            // Drawable by bucket: 4 gives bluetooth_signal4, 3 gives signal3, 2 gives signal2, and
            // anything else gives signal1, including 0 without viewModel or blueData. The steps below
            // build this in order, and each later step overrides only for a higher bucket.
            isBucketFour = signalBucket == 4;
            if (changedFlags != 0L) {
                if (isBucketFour) {
                    // 0x40 marks bucket 4 and 0x20 any other bucket; these bits only steer the
                    // later steps of this pass.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Name and icon need only the data, so they refresh on the data or first-binding bit
            // even while the adapter is null.
            if ((dirtyFlags & 6L) != 0L && blueData != null) {
                blueDataGetName = blueData.getName();
                blueDataGetIcon = blueData.getIcon();
            } else {
                blueDataGetIcon = 0;
                blueDataGetName = null;
            }
        } else {
            signalBucket = 0;
            isBucketFour = false;
            distance = null;
            blueDataGetIcon = 0;
            blueDataGetName = null;
        }
        long notBucketFourFlags = dirtyFlags & 0x20L;
        boolean isBucketThree;
        if (notBucketFourFlags != 0L) {
            if (viewModel != null && blueData != null) {
                // Without both variables the bucket stays 0 from above, which ends in the signal1
                // image.
                signalBucket = BluetoothDeviceAdapter.signalBucket(blueData);
            }
            isBucketThree = signalBucket == 3;
            if (notBucketFourFlags != 0L) {
                if (isBucketThree) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        } else {
            isBucketThree = false;
        }
        long notBucketThreeFlags = 8L & dirtyFlags;
        Drawable signalDrawable;
        if (notBucketThreeFlags != 0L) {
            boolean isBucketTwo = signalBucket == 2;
            if (notBucketThreeFlags != 0L) {
                // 256 marks bucket 2 and 128 any other bucket below 3.
                dirtyFlags |= isBucketTwo ? 256L : 128L;
            }
            signalDrawable = AppCompatResources.getDrawable(signalImage.getContext(),
                    isBucketTwo ? R.drawable.bluetooth_signal2 : R.drawable.bluetooth_signal1);
        } else {
            signalDrawable = null;
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            if (isBucketThree) {
                signalDrawable = AppCompatResources.getDrawable(signalImage.getContext(), R.drawable.bluetooth_signal3);
            }
        } else {
            signalDrawable = null;
        }
        long allFlags = 7L & dirtyFlags;
        if (allFlags != 0L) {
            if (isBucketFour) {
                signalDrawable = AppCompatResources.getDrawable(signalImage.getContext(), R.drawable.bluetooth_signal4);
            }
        } else {
            signalDrawable = null;
        }
        if ((dirtyFlags & 6L) != 0L) {
            View view = this.iconView;
            // An icon id of 0 clears the background instead of looking up a resource.
            view.setBackground(blueDataGetIcon != 0 ? view.getContext().getResources().getDrawable(blueDataGetIcon) : null);
            TextViewBindings.setTextIfChanged(this.nameText, blueDataGetName);
        }
        if (allFlags != 0L) {
            TextViewBindings.setTextIfChanged(this.distanceText, distance);
            this.signalImage.setImageDrawable(signalDrawable);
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
        // The base was given 0 field slots, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the adapter and id 1 the device data; any other id changes nothing and returns
        // false.
        if (2 == variableId) {
            this.viewModel = (BluetoothDeviceAdapter) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            this.blueData = (BlueData) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
