/*
 * Binds DialogueBean rows, each showing translate and text, a current/total counter and a collect
 * icon. Taps on the icon go to the caller's actionCollect lambda with the bound position and
 * entity.
 */
package com.zaltabex.module_host.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaltabex.libbasecoreui.adapter.BaseSingleRVAdapter
import com.zaltabex.module_host.R
import com.zaltabex.module_host.databinding.ItemLearntalkHomeBinding
import com.zaltabex.module_host.db.DialogueBean

class LearnTalkAdapter(
    val context: Context,
    private val list: List<DialogueBean>
) : BaseSingleRVAdapter<DialogueBean, ItemLearntalkHomeBinding>(context, list) {
    //收藏
    var actionCollect: ((position: Int, data: DialogueBean) -> Unit)? = null
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): ItemLearntalkHomeBinding =
        ItemLearntalkHomeBinding.inflate(from, parent, false)

    override fun bindView(binding: ItemLearntalkHomeBinding, entity: DialogueBean, position: Int) {
        binding?.tvHanyuLearn?.setText(entity.translate)
        binding?.tvZhongwenLearn?.setText(entity.text)
        // The total comes from the list given to the constructor, and the current number is
        // one-based, so position 0 in a 12-row list reads 1 and 12.
        binding?.tvNumAll?.setText(list.size.toString())
        binding?.tvNumCurrent?.setText((position+1).toString())
        // Only exactly 1 shows the collected icon; 0 or any other value shows the unselected one.
        if(entity.isCollect ==1){

            binding?.ivCollect?.setImageResource(R.mipmap.aa_icon_shoucang_home)
        }else{
            binding?.ivCollect?.setImageResource(R.mipmap.aa_icon_shoucang_home_nor)
        }

        binding?.ivCollect?.setOnClickListener {
            actionCollect?.invoke(position,entity)
        }
    }
}
