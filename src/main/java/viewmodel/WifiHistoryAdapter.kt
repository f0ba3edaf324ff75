/*
 * Lists WifiHistoryData rows, setting binding variable 1 to the item and variable 2 to this
 * adapter. The constructor's lambda is wrapped once in itemClickListener, so the row layout can
 * reach it through the adapter.
 */
package viewmodel

import androidx.databinding.ViewDataBinding
import app.mvvm.base.ListAdapterBase
import com.fenromex.spycam.R
import com.fenromex.spycam.data.WifiHistoryData

/** The saved scans; a tap on one hands it to onItemClick. */
class WifiHistoryAdapter(onItemClick: (WifiHistoryData) -> Unit) :
    ListAdapterBase<WifiHistoryData>(R.layout.adapter_scann_history) {
    fun interface ItemClickListener {
        fun onItemClick(data: WifiHistoryData)
    }

    @JvmField
    val itemClickListener = ItemClickListener(onItemClick)

    override fun bind(binding: ViewDataBinding, item: WifiHistoryData) {
        binding.setVariable(1, item)
        binding.setVariable(2, this)
    }
}
