package viewmodel

import androidx.databinding.ViewDataBinding
import app.mvvm.base.ListAdapterBase
import com.fenromex.spycam.R
import com.fenromex.spycam.data.WifiData

/** The devices of one scan; a tap on a row hands its device to the repository. */
class WifiDeviceAdapter(@JvmField val repository: Repository) : ListAdapterBase<WifiData>(R.layout.adapter_scann_list) {
    fun interface Repository {
        fun save(data: WifiData)
    }

    override fun bind(binding: ViewDataBinding, item: WifiData) {
        binding.setVariable(1, item)
        binding.setVariable(2, this)
    }
}
