package com.zaltabex.libbasecoreui.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The list adapter that bindAdapter sets on a RecyclerView. Lists are compared on the calling
 * thread (they are short), and the result is applied on the main thread.
 */
class ViewBindAdapter<T : Any, VB : ViewBinding>(
    private val config: BindViewAdapterConfig<T, VB>,
    diffCallback: DiffUtil.ItemCallback<T>,
    private val inflate: (LayoutInflater, ViewGroup) -> VB
) : ListAdapter<T, ViewBindAdapter.Holder<VB>>(
    AsyncDifferConfig.Builder(diffCallback).setBackgroundThreadExecutor { it.run() }.build()
) {

    class Holder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<VB> =
        Holder(inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: Holder<VB>, position: Int) {
        config.bindView?.invoke(holder, holder.binding, getItem(position))
        holder.itemView.setOnClickListener { view ->
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) config.itemClick?.invoke(view, getItem(at), at)
        }
    }
}
