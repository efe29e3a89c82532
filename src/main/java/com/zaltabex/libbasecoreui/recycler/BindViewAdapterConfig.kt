package com.zaltabex.libbasecoreui.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * What bindAdapter builds its adapter from: how a row is bound, what a row tap does, and the
 * layout manager (a vertical list when none is given).
 */
class BindViewAdapterConfig<T : Any, VB : ViewBinding> {

    var layoutManger: RecyclerView.LayoutManager? = null
    var bindView: ((holder: RecyclerView.ViewHolder, binding: VB, item: T) -> Unit)? = null
    var itemClick: ((view: View, item: T, position: Int) -> Unit)? = null

    fun onBindView2(block: (holder: RecyclerView.ViewHolder, binding: VB, item: T) -> Unit) {
        bindView = block
    }

    fun onItemClick(block: (view: View, item: T, position: Int) -> Unit) {
        itemClick = block
    }
}
