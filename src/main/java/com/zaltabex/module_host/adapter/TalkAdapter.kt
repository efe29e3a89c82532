/*
 * Binds DialogueBean rows into list items with text, translate and transliteration fields and a
 * collect icon. Icon taps and whole-row taps call the nullable actionCollect and actionItemClick
 * lambdas that the owning screen sets, passing the bound position and entity.
 */
package com.zaltabex.module_host.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaltabex.libbasecoreui.adapter.BaseSingleRVAdapter
import com.zaltabex.module_host.R
import com.zaltabex.module_host.databinding.ItemTalkBinding
import com.zaltabex.module_host.db.DialogueBean

class TalkAdapter(
    val context: Context,
    list: List<DialogueBean>
) : BaseSingleRVAdapter<DialogueBean, ItemTalkBinding>(context, list) {
    //收藏
    var actionCollect: ((position: Int, data: DialogueBean) -> Unit)? = null

    //点击
    var actionItemClick: ((position: Int, data: DialogueBean) -> Unit)? = null
    override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): ItemTalkBinding =
        ItemTalkBinding.inflate(from, parent, false)

    override fun bindView(binding: ItemTalkBinding, entity: DialogueBean, position: Int) {
        //需求，根据是否收藏来展示图标
        if(entity.isCollect==0){
            binding?.ivCollectTalk?.setImageResource(R.mipmap.aa_icon_shoucang_home_nor)
        }else{
            binding?.ivCollectTalk?.setImageResource(R.mipmap.aa_icon_shoucang_home)
        }
        // text fills the Ch view and translate fills the Kor view, as in the word row adapter.
        binding?.tvChStrTalk?.setText(entity.text)
        binding?.tvKorStrTalk?.setText(entity.translate)
        binding?.tvEnStrTalk?.setText(entity.transliteration)
        // Listeners are reset on every bind, so a recycled view reports the position and entity of
        // its latest bind.
        binding?.ivCollectTalk?.setOnClickListener {
            actionCollect?.invoke(position,entity)
        }
        binding?.root?.setOnClickListener {
            actionItemClick?.invoke(position,entity)
        }
    }
}
