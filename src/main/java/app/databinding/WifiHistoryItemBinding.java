/*
 * Abstract binding for one Wi-Fi history row, holding the time text view plus the adapter and
 * history entry that WifiHistoryItemBindingImpl turns into text and click handling.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenromex.spycam.data.WifiHistoryData;

import viewmodel.WifiHistoryAdapter;

public abstract class WifiHistoryItemBinding extends ViewDataBinding {
    public final TextView timeText;

    public WifiHistoryAdapter viewModel;

    public WifiHistoryData wifiHistory;

    public WifiHistoryItemBinding(Object bindingComponent, View root, TextView timeText
    ) {
        super(bindingComponent, root, 0);
        this.timeText = timeText;
    }
}
