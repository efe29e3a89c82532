/*
 * Shows bar items as images. Each item loads its selected or default drawable with Glide into the
 * row's root view. setList replaces the whole list. A click leaves the adapter unchanged: it
 * builds a copy of mList in which only the clicked position is selected and hands that copy, with
 * the item's typeMode and default drawable, to onItemClick. The caller then decides whether to
 * pass it back through setList.
 */
package com.ll.module_camerax_ll.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ll.module_camerax_ll.databinding.ViewTopBarTypeBinding
import com.ll.module_camerax_ll.model.BarItem

class CameraBarAdapter : RecyclerView.Adapter<CameraBarAdapter.CameraBarHolder>() {

    /**
     * Read when each holder is created, so assigning it after holders exist leaves those holders
     * using the earlier lambda.
     */
    var onItemClick: (mode: Any, resId: Int, list: List<BarItem>)->Unit = { _, _, _ ->

    }

    var mList = listOf<BarItem>()

    fun setList(list: List<BarItem>){
        mList = list
        // Rebinds every row, which is how new selected flags reach the drawables.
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
                // Uses the position captured at bind time. With three items and a click on index
                // 1, the copy has selected false, true, false.
                val newList = mList.mapIndexed { index, barItem ->
                    barItem.copy(selected = position == index)
                }
                onItemClick(item.typeMode, item.cover_def, newList)
            }
        }

        private fun loadImg(cover: Int) {
            // Glide's into needs an ImageView target here, so the row layout's root must be one.
            Glide.with(binding.root.context).load(cover).into(binding.root)
        }

    }


}
