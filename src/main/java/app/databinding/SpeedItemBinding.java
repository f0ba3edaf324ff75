/*
 * Binds one speed-test history row: the name, the download and upload values with a unit suffix,
 * and a date-plus-duration time text, all taken from a SpeedData. setVariable stores the adapter
 * or the data and sets a change bit. executeBindings takes and clears those bits and refreshes the
 * texts they affect. Bits: 1 adapter, 2 data, 4 first pass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.TextViewBindings;
import kotlin.jvm.internal.Intrinsics;
import com.fenromex.spycam.R;
import com.fenromex.spycam.data.SpeedData;
import format.DurationFormatter;
import viewmodel.SpeedHistoryAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SpeedItemBinding extends SpeedBaseBinding {
    public long dirtyFlags = -1L;
    public final TextView nameText;
    public final TextView downText;
    public final TextView upText;

    public SpeedItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root FrameLayout and the name, time, download and upload views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 5, null));
    }

    private SpeedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.downText = (TextView) bindings[3];
        this.downText.setTag(null);
        this.upText = (TextView) bindings[4];
        this.upText.setTag(null);
        this.timeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the first-pass bit is set, and it is in both masks below, so the first pass
            // fills every text.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SpeedHistoryAdapter speedViewModel = this.speedViewModel;
        SpeedData speedData = this.speed;
        // 7 means any bit, while 6 (data or first pass) gates the name and speed texts, so a
        // change to the adapter alone refreshes only the time text.
        long anyDirty = 7L & dirtyFlags;
        String name = null;
        String uploadString;
        String downString;
        String timeString;
        if (anyDirty != 0L) {
            if ((6 & dirtyFlags) != 0L) {
                float upload;
                float down;
                // With no data, the name is null and both speeds become 0.0.
                if (speedData != null) {
                    name = speedData.getName();
                    upload = speedData.getUpload();
                    down = speedData.getDown();
                } else {
                    upload = 0.0F;
                    name = null;
                    down = 0.0F;
                }
                // The float comes before the unit string: an upload of 12.5 gives "12.5" followed
                // by speed_format.
                uploadString = upload + this.upText.getResources().getString(R.string.speed_format);
                downString = down + this.downText.getResources().getString(R.string.speed_format);
            } else {
                name = null;
                uploadString = null;
                downString = null;
            }
            // The time text needs the view model to be present, even though none of its fields are
            // read. Without it, or without speed data, the time view is cleared.
            if (speedViewModel != null && speedData != null) {
                TextView view = this.timeText;
                Intrinsics.checkNotNullParameter(speedData, "data");
                Intrinsics.checkNotNullParameter(view, "view");
                long time = speedData.getTime();
                long millisPerSecond = 1000;
                // Drops the sub-second part of the timestamp
                long seconds = time / millisPerSecond;
                // Example: 5432 ms gives 5 seconds, and the Date is built from 5000 ms.
                Date date = new Date(seconds * millisPerSecond);
                // English month names are used whatever the device locale is, and the trailing
                // space separates the date from "at".
                String formattedDate = new SimpleDateFormat("MMM dd yyyy ", Locale.ENGLISH).format(date);
                Intrinsics.checkNotNullExpressionValue(formattedDate, "format.format(date)");
                // After "at" comes the whole-second count, formatted by DurationFormatter.
                timeString = formattedDate + "at" + DurationFormatter.format(speedData.getTime() / millisPerSecond);
            } else {
                timeString = null;
            }
        } else {
            timeString = null;
            uploadString = null;
            downString = null;
        }
        // Name and speeds change only when the data changes or on the first pass.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindings.setTextIfChanged(this.nameText, name);
            TextViewBindings.setTextIfChanged(this.downText, downString);
            TextViewBindings.setTextIfChanged(this.upText, uploadString);
        }
        if (anyDirty != 0) {
            // Written whenever any bit is set, because the adapter bit affects only this text.
            TextViewBindings.setTextIfChanged(this.timeText, timeString);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean setVariable(int id, Object object) {
        // Id 2 stores the adapter and id 1 stores the row data; any other id returns false, which
        // tells the caller the variable was not taken.
        if (2 == id) {
            this.speedViewModel = (SpeedHistoryAdapter) object;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == id) {
            this.speed = (SpeedData) object;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }
}
