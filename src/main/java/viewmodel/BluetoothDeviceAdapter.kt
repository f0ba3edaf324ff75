package viewmodel

import androidx.databinding.ViewDataBinding
import app.mvvm.base.ListAdapterBase
import com.fenromex.spycam.R
import com.fenromex.spycam.data.BlueData

/** The Bluetooth devices' list: name, icon, distance and signal bars of each. */
class BluetoothDeviceAdapter(val onItemClick: () -> Unit) : ListAdapterBase<BlueData>(R.layout.adapter_bluetooth) {
    override fun bind(binding: ViewDataBinding, item: BlueData) {
        // The data goes first: the row reads it as soon as the view model is set.
        binding.setVariable(1, item)
        binding.setVariable(2, this)
    }

    companion object {
        /** How many signal bars (1 to 4) a device's signal strength earns. */
        @JvmStatic
        fun signalBucket(device: BlueData): Int = when {
            device.rssi >= -60 -> 4
            device.rssi >= -70 -> 3
            device.rssi >= -80 -> 2
            else -> 1
        }
    }
}
