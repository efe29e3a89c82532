/*
 * Renders filter items exactly as the bar adapter does. Each row shows the selected or default
 * drawable of its BarItem through Glide. A tap builds a new list where only that row is selected
 * and hands it to onItemClick together with typeMode and cover_def. The adapter does not update
 * itself until setList is called again.
 */
package com.ll.module_camerax_ll.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ll.module_camerax_ll.databinding.ViewTopBarTypeBinding
import com.ll.module_camerax_ll.model.BarItem

class FilterAdapter : RecyclerView.Adapter<FilterAdapter.CameraBarHolder>() {

    /**
     * Captured by each holder at creation time, so replace it before the RecyclerView creates
     * rows.
     */
    var onItemClick: (mode: Any, resId: Int, list: List<BarItem>)->Unit = { _, _, _ ->

    }

    var mList = listOf<BarItem>()

    fun setList(list: List<BarItem>){
        mList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CameraBarHolder {
        val binding: ViewTopBarTypeBinding = ViewTopBarTypeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CameraBarHolder(binding, onItemClick)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: CameraBarHolder, position: Int) {
        holder.onBind(mList[position], position)
    }


    inner class CameraBarHolder(
        private val binding: ViewTopBarTypeBinding,
        private val onItemClick: (mode: Any, resId: Int, list: List<BarItem>)->Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: BarItem, position: Int) {
            val drawable = if (item.selected) {
                item.cover_sel
            } else {
                item.cover_def
            }
            loadImg(drawable)
            binding.root.setOnClickListener {
                // Selection is derived from the bound position. A tap on row 0 of two gives
                // selected true, false.
                val newList = mList.mapIndexed { index, barItem ->
                    barItem.copy(selected = position == index)
                }
                onItemClick(item.typeMode, item.cover_def, newList)
            }
        }

        private fun loadImg(cover: Int) {
            // The drawable resource id goes straight to Glide, and the root view serves as the
            // image target.
            Glide.with(binding.root.context).load(cover).into(binding.root)
        }

    }


}
