/*
 * Lists SupportLang entries by their cn text and calls itemClick with the tapped entry and its
 * position. The list is held by reference, so a caller that changes it must notify the adapter
 * itself.
 */
package com.example.module_yd_translate.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.lib_ydutil.bean.SupportLang
import com.example.module_yd_translate.databinding.ItemLangTrBinding

class LangAdapter(
    val list: MutableList<SupportLang>
) : RecyclerView.Adapter<LangAdapter.Holder>() {

    /**
     * Defaults to a no-op so rows can be bound before a caller assigns a handler.
     */
    var itemClick: (lang: SupportLang, pos: Int) -> Unit = { _, _ -> }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        return Holder(
            ItemLangTrBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(
        holder: Holder,
        position: Int
    ) {
        val lang = list[position]
        holder.binding.tvLang.text = lang.cn
        // The lambda captures lang and position as of this bind; both change only when the row is
        // bound again.
        holder.itemView.setOnClickListener { _ -> itemClick(lang, position) }
    }

    class Holder(val binding: ItemLangTrBinding) :
        RecyclerView.ViewHolder(binding.root)

}
