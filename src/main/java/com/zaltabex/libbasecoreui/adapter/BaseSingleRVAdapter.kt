/*
 * A RecyclerView adapter with one ViewBinding per row. Subclasses supply getViewBinding() to
 * inflate and bindView() to fill. The adapter owns its own list, which changes only through
 * refreshData().
 */
package com.zaltabex.libbasecoreui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A one-view-type adapter over a copy of the given list; subclasses inflate and fill the binding.
 */
abstract class BaseSingleRVAdapter<T, VB : ViewBinding>(context: Context, list: List<T>) :
    RecyclerView.Adapter<BaseSingleRVAdapter.BindingHolder<VB>>() {

    /**
     * Copied, so later changes to the caller's list do not reach the adapter until refreshData().
     */
    private val data = ArrayList<T>(list)
    private val inflater = LayoutInflater.from(context)

    class BindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    abstract fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): VB

    abstract fun bindView(binding: VB, entity: T, position: Int)

    /**
     * Null clears the list. Every refresh redraws all rows, with no per-item diff.
     */
    fun refreshData(list: List<T>?) {
        data.clear()
        if (list != null) data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    /**
     * Uses the inflater of the constructor's context, not parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<VB> =
        BindingHolder(getViewBinding(viewType, inflater, parent))

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int) {
        bindView(holder.binding, data[position], position)
    }
}
