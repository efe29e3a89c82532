/*
 * Binds WordBean rows into item views, showing each word's text and translation and a collect icon
 * chosen from isCollect. Taps on the icon and on the whole row are forwarded to lambdas set by the
 * caller, along with the bound position and entity. The adapter itself changes no data.
 */
package com.zaltabex.module_host.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaltabex.libbasecoreui.adapter.BaseSingleRVAdapter
import com.zaltabex.module_host.R
import com.zaltabex.module_host.databinding.ItemBasicWordMoreBinding
import com.zaltabex.module_host.db.WordBean

class BasicWordMoreAdapter(
    val context: Context,
    list: List<WordBean>
) : BaseSingleRVAdapter<WordBean, ItemBasicWordMoreBinding>(context, list) {
    //收藏
    var actionCollect: ((position: Int, data: WordBean) -> Unit)? = null
    //点击
    var actionItemClick: ((position: Int, data: WordBean) -> Unit)? = null
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): ItemBasicWordMoreBinding =
        ItemBasicWordMoreBinding.inflate(from, parent, false)

    override fun bindView(binding: ItemBasicWordMoreBinding, entity: WordBean, position: Int) {
        //需求，根据是否收藏来展示图标
        if(entity.isCollect==0){
            binding?.itemIvCollectBasicWordMore?.setImageResource(R.mipmap.aa_icon_shoucang_home_nor)
        }else{
            binding?.itemIvCollectBasicWordMore?.setImageResource(R.mipmap.aa_icon_shoucang_home)
        }
        binding?.itemTvChBasicWordMore?.setText(entity.text)
        binding?.itemTvKorBasicWordMore?.setText(entity.translate)
        // Both listeners capture this bind's position and entity, and a tap does nothing while its
        // callback is null.
        binding?.itemIvCollectBasicWordMore?.setOnClickListener {
            actionCollect?.invoke(position,entity)
        }
        binding?.root?.setOnClickListener {
            actionItemClick?.invoke(position,entity)
        }
    }
}
