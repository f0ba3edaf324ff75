package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenromex.spycam.fragment.BluetoothListFragment;

/**
 * Base for the Bluetooth device list screen. The constructor reserves two local field slots. The
 * fragment is the only variable and is set through setFragment.
 */
public abstract class BluetoothListBaseBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public BluetoothListFragment fragment;
    public final ImageView emptyIcon;
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;

    public BluetoothListBaseBinding(Object obj, View view, ImageView imageView, RelativeLayout relativeLayout, RecyclerView recyclerView) {
        super(obj, view, 2);
        this.emptyIcon = imageView;
        this.rootLayout = relativeLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setFragment(BluetoothListFragment bluetoothListFragment);
}
