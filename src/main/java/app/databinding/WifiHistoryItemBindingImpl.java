/*
 * Fills one Wi-Fi history row from its entry and adapter: the address comes from the entry alone,
 * while the date-and-time text needs both. setVariable stores a variable, sets bit 1 for the
 * adapter or 2 for the entry and requests a rebind, and executeBindings takes and clears the bits
 * and rewrites only the affected texts. A click on the row goes through onClick to the adapter's
 * item listener with the current entry.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenromex.spycam.R;
import com.fenromex.spycam.data.WifiHistoryData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.binding.adapters.TextViewBindings;
import listener.ClickListener;
import format.DurationFormatter;
import viewmodel.WifiHistoryAdapter;

public final class WifiHistoryItemBindingImpl extends WifiHistoryItemBinding implements ClickListener.ClickHandler {

    // status bit map
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout itemLayout;
    public final TextView addressText;
    // listeners
    public final ClickListener clickListener;

    public WifiHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, 1 the row layout, 2 the address and 3 the time text handed up to the
        // base.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 4, null));
    }

    private WifiHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.itemLayout = (LinearLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.addressText = (TextView) bindings[2];
        this.addressText.setTag(null);
        this.timeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickListener = new ClickListener(this, 1);
        synchronized (this) {
            // Bit 4 makes the first pass attach the click listener and write both texts, as null,
            // before any variable is set.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Cleared under the lock, so changes made during this pass get their own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WifiHistoryAdapter viewModel = this.viewModel;
        WifiHistoryData wifiHistory = this.wifiHistory;
        long changedFlags = 7L & dirtyFlags;
        String wifiHistoryTimeFormat;
        String wifiHistoryGetAddress;
        if (changedFlags != 0L) {
            if (viewModel != null && wifiHistory != null) {
                // Built only when viewModel and wifiHistory are set. The time is read as
                // milliseconds and cut to whole seconds. For example, 90500 becomes 90 seconds,
                // the date uses 90000 and the part after "at" gets 90.
                long time = wifiHistory.getTime();
                long millisPerSecond = 1000;
                long seconds = time / millisPerSecond;
                Date date = new Date(seconds * millisPerSecond);
                // The pattern gives the English month abbreviation, a two-digit day, the year and
                // a trailing space, and the literal at then follows with no space before the
                // DurationFormatter text.
                String formattedDate = new SimpleDateFormat("MMM dd yyyy ", Locale.ENGLISH).format(date);
                wifiHistoryTimeFormat = formattedDate + "at" + DurationFormatter.format(wifiHistory.getTime() / millisPerSecond);
            } else {
                wifiHistoryTimeFormat = null;
            }
            // The address needs only the entry, so it updates on bit 2 or 4 even while the adapter
            // is null.
            if ((dirtyFlags & 6L) != 0L && wifiHistory != null) {
                wifiHistoryGetAddress = wifiHistory.getAddress();
            } else {
                wifiHistoryGetAddress = null;
            }
        } else {
            wifiHistoryTimeFormat = null;
            wifiHistoryGetAddress = null;
        }
        if ((dirtyFlags & 4L) != 0L) {
            // Attached only on the first pass; the final listener keeps routing to onClick after
            // that.
            this.itemLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindings.setTextIfChanged(this.addressText, wifiHistoryGetAddress);
        }
        if (changedFlags != 0L) {
            // Bit 1 alone also rewrites the time, since a new or removed adapter turns the text
            // from null into a value or back.
            TextViewBindings.setTextIfChanged(this.timeText, wifiHistoryTimeFormat);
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
        // No observable fields are registered here, so a field change never requests a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the adapter and id 1 the entry; other ids leave the binding unchanged and return
        // false.
        if (2 == variableId) {
            this.viewModel = (WifiHistoryAdapter) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            this.wifiHistory = (WifiHistoryData) variable;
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

    @Override
    public final void onClick(int sourceId) {
        // Only one listener exists, so sourceId is not checked.
        WifiHistoryAdapter viewModel = this.viewModel;
        WifiHistoryData wifiHistory = this.wifiHistory;
        // With no adapter the click is dropped; the entry is passed as it stands, even when null.
        if (viewModel != null) {
            viewModel.itemClickListener.onItemClick(wifiHistory);
        }
    }
}
