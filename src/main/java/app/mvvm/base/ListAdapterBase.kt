/*
 * A RecyclerView adapter whose rows each inflate layoutId through data binding, and subclasses
 * only set variables in bind. clear and addAll change items without notifying the RecyclerView, so
 * a notify call is needed before the list redraws.
 */
package app.mvvm.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A list whose rows are one data-bound layout each; a subclass binds an item to its row. */
abstract class ListAdapterBase<T : Any>(private val layoutId: Int) : RecyclerView.Adapter<ListAdapterBase.Holder>() {
    @JvmField
    val items = mutableListOf<T>()

    fun clear() = items.clear()

    fun addAll(list: Collection<T>) = items.addAll(list)

    abstract fun bind(binding: ViewDataBinding, item: T)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        bind(holder.binding, items[position])
        // Applies the variables now rather than on the next frame, so a recycled row does not
        // first show its old item.
        holder.binding.executePendingBindings()
    }

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
