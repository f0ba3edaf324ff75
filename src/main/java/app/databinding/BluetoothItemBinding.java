/*
 * Abstract binding for one Bluetooth list row, holding the adapter and the device data that
 * BluetoothItemBindingImpl reads on each rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenromex.spycam.data.BlueData;

import viewmodel.BluetoothDeviceAdapter;

public abstract class BluetoothItemBinding extends ViewDataBinding {
    public BluetoothDeviceAdapter viewModel;

    public BlueData blueData;

    public BluetoothItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
