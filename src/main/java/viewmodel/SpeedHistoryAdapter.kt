/*
 * Shows SpeedData rows in adapter_speed_history, setting binding variable 1 to the item and
 * variable 2 to the adapter.
 */
package viewmodel

import androidx.databinding.ViewDataBinding
import app.mvvm.base.ListAdapterBase
import com.fenromex.spycam.R
import com.fenromex.spycam.data.SpeedData

/** The saved speed tests. */
class SpeedHistoryAdapter : ListAdapterBase<SpeedData>(R.layout.adapter_speed_history) {
    override fun bind(binding: ViewDataBinding, item: SpeedData) {
        binding.setVariable(1, item)
        binding.setVariable(2, this)
    }
}
