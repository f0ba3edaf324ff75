/*
 * Abstract binding for the Bluetooth device list screen. It keeps the empty-state icon, root
 * layout and recycler view from the layout, plus the fragment passed to setFragment. The count of
 * 2 passed to the superclass reserves two observable field slots for its subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenromex.spycam.fragment.BluetoothListFragment;

public abstract class BluetoothListBaseBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public BluetoothListFragment fragment;
    public final ImageView emptyIcon;
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;

    public BluetoothListBaseBinding(Object bindingComponent, View view, ImageView emptyIcon, RelativeLayout rootLayout, RecyclerView recyclerView) {
        super(bindingComponent, view, 2);
        this.emptyIcon = emptyIcon;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setFragment(BluetoothListFragment bluetoothListFragment);
}
