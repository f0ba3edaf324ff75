package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.scan.BluetoothViewModel;

import com.fenromex.spycam.R;
import com.fenromex.spycam.fragment.BluetoothFragment;

/**
 * Base for the Bluetooth scan screen. The third constructor argument reserves four local field
 * slots, matching ids 0 to 3 that the subclass passes to updateLiveDataRegistration and handles in onFieldChange.
 */
public abstract class BluetoothBaseBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public BluetoothViewModel viewModel;
    public BluetoothFragment fragment;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final ImageView scanImage;

    public BluetoothBaseBinding(Object bindingComponent, View view, NestedScrollView scrollView, RecyclerView recyclerView, ImageView scanImage) {
        super(bindingComponent, view, 4);
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.scanImage = scanImage;
    }

    public abstract void setViewModel(BluetoothViewModel bluetoothViewModel);

    public static BluetoothBaseBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_bluetooth, null, false);
    }
}
