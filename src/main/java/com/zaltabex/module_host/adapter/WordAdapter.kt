/*
 * Binds each WordBean to an inflated item row showing its translate and text, its one-based place
 * in the list and the list total, plus a collect icon chosen from isCollect. Icon taps go to the
 * actionCollect callback with the row's position and entity, and whoever sets the callback changes
 * the collect state and rebinds the row.
 */
package com.zaltabex.module_host.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaltabex.libbasecoreui.adapter.BaseSingleRVAdapter
import com.zaltabex.module_host.R
import com.zaltabex.module_host.databinding.ItemLearnwordHomeBinding
import com.zaltabex.module_host.db.WordBean

class WordAdapter(val context:Context, private val list:List<WordBean>):
    BaseSingleRVAdapter<WordBean, ItemLearnwordHomeBinding>(
        context,list) {

    var actionCollect:((Int,WordBean)->Unit)?=null

    override fun bindView(
        binding: ItemLearnwordHomeBinding,
        entity: WordBean,
        position: Int
    ) {
        binding.tvHanyuLearn.text=entity.translate
        binding.tvZhongwenLearn.text=entity.text
        binding.tvNumAll.text=list.size.toString()
        // Position 0 shows 1, so with 20 words the last row reads 20 of 20.
        binding.tvNumCurrent.text=(position+1).toString()

        if(entity.isCollect!=1){
            binding.ivCollect.setImageResource(R.mipmap.aa_icon_shoucang_home_nor)
        }else{
            binding.ivCollect.setImageResource(R.mipmap.aa_icon_shoucang_home)
        }
        binding.ivCollect.setOnClickListener {
            actionCollect?.invoke(position,entity)
        }
    }
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): ItemLearnwordHomeBinding {
        return ItemLearnwordHomeBinding.inflate(from,parent,false)
    }
}
