/*
 * Abstract binding for one Wi-Fi list row, holding the adapter and WifiData variables, with no
 * fixed views and no observable-field slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenromex.spycam.data.WifiData;

import viewmodel.WifiDeviceAdapter;

public abstract class WifiItemBinding extends ViewDataBinding {
    public WifiDeviceAdapter viewModel;

    public WifiData wifiData;

    public WifiItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
