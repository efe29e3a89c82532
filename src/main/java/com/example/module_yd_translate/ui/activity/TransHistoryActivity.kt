/*
 * Shows the saved text translation history as a list where either side of an entry can be copied,
 * and where an edit mode lets the user pick entries to delete. The model reloads the history on
 * every resume, and the list observer resets the selection before it submits the new list.
 * Selection state is kept in three places that must stay in step: each bean's select flag,
 * selToDelMap, and the ldaSelectAll and ldaShowSelect live data that swap the select-all icons,
 * the edit label and the bottom bar.
 */
package com.example.module_yd_translate.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_ydutil.bean.dbentity.TextTransResultBean
import com.example.module_yd_translate.databinding.ActivityTransHistoryTrBinding
import com.example.module_yd_translate.databinding.ItemTransHistoryTrBinding
import com.example.module_yd_translate.model.TextTranslateModel
import com.zaltabex.libbasecoreui.recycler.BindViewAdapterConfig
import com.zaltabex.libbasecoreui.recycler.DefaultDiffCallback
import com.zaltabex.libbasecoreui.recycler.ViewBindAdapter
import com.zaltabex.libbasecoreui.recycler.bindAdapter
import com.zaltabex.libbasecoreui.recycler.hide
import com.zaltabex.libbasecoreui.recycler.show
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2

class TransHistoryActivity : BaseViewModelActivity2<TextTranslateModel, ActivityTransHistoryTrBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context){
            context.startActivity(Intent(context,TransHistoryActivity::class.java))
        }
    }



    /**
     * Assigned in initAdapter, which initView runs before the listeners and observers that read
     * it.
     */
    private lateinit var adapterHistory : ViewBindAdapter<TextTransResultBean, ItemTransHistoryTrBinding>


    /**
     * Holds true only while every row in the current list is selected, and drives which select-all
     * icon is visible.
     */
    private val ldaSelectAll = MutableLiveData<Boolean>()
    /**
     * Starts as false so the non-null reads in the edit click handler and in row binding never
     * meet a null value.
     */
    private val ldaShowSelect = MutableLiveData<Boolean>(false)
    /**
     * Keyed by bean id, so selecting the same entry again replaces it rather than adding a second
     * copy.
     */
    private val selToDelMap = hashMapOf<Long,TextTransResultBean>()


    override fun createViewModel(): TextTranslateModel {
        return ViewModelProvider(this).get(TextTranslateModel::class.java)
    }

    override fun createViewBinding(): ActivityTransHistoryTrBinding {
        return ActivityTransHistoryTrBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initAdapter()
        initListener()
        initObserver()

        MyStatusBarUtils.setStatusBar(this, "#00000000")
    }

    private fun initObserver() {

        model.ldaTextTransHistoryList.observe(this){
            // A new list brings new bean objects, so selections made on the old list are dropped.
            selToDelMap.clear()
            adapterHistory.submitList(it)
            binding.tvEmpty.visibility = if(it.isEmpty()) View.VISIBLE else View.GONE
            // Setting this value runs the ldaShowSelect observer, which clears every select flag
            // and resets select-all.
            ldaShowSelect.value = false
            binding.tvEdit.visibility = if(it.isEmpty()) View.GONE else View.VISIBLE
        }
        ldaSelectAll.observe(this){
            if(it){
                binding.ivSelAll.hide()
                binding.ivCancelAll.show()
            }else{
                binding.ivSelAll.show()
                binding.ivCancelAll.hide()
            }
        }

        ldaShowSelect.observe(this){
            if(it){
                // Rebinds the rows so each one shows its selection frame in edit mode.
                adapterHistory.notifyDataSetChanged()
                binding.tvEdit.text = "取消"
                binding.clBottom.show()

            }else{
                binding.tvEdit.text = "编辑"
                binding.clBottom.hide()

            }

            // Runs when edit mode is turned on and when it is turned off, so every change of mode
            // starts with nothing selected.
            adapterHistory.currentList.forEach {
                it.select = false
            }
            selToDelMap.clear()
            ldaSelectAll.value = false

            adapterHistory.notifyDataSetChanged()

        }

    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to this screen, not only on first creation.
        model.getTextTransHistory()
    }

    private  fun initListener() {

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvEdit.setOnClickListener {
            // Toggles edit mode, and the ldaShowSelect observer then updates the label and the
            // bottom bar.
            ldaShowSelect.value = !ldaShowSelect.value!!
        }


        binding.ivDelAll.setOnClickListener {
            // Nothing is sent to the model when no entry has been selected.
            if(selToDelMap.isEmpty()){
                showToast("请先选择~")
                return@setOnClickListener
            }

            model.deleteList(selToDelMap.values.toMutableList())
        }


        binding.ivSelAll.setOnClickListener {

            // Every row in the current list is flagged and added to the map by its id.
            adapterHistory.currentList.forEach {
                it.select = true
                selToDelMap[it.id] = (it)
            }
            adapterHistory.notifyDataSetChanged()
            ldaSelectAll.value = true

        }

        binding.ivCancelAll.setOnClickListener {
            adapterHistory.currentList.forEach {
                it.select = false
            }
            adapterHistory.notifyDataSetChanged()
            ldaSelectAll.value = false
            selToDelMap.clear()

        }



    }

    private  fun initAdapter() {
        binding.rvHistory.bindAdapter(BindViewAdapterConfig<TextTransResultBean,ItemTransHistoryTrBinding>().apply {
            onBindView2 {
                holder,itemView,itemData->

                itemView.flSelect.visibility =  if(ldaShowSelect.value!!) View.VISIBLE else View.GONE

                itemView.ivSel.isSelected = itemData.select

                itemView.tvContentFrom.text = itemData.query
                itemView.tvContentTo.text= itemData.result
                itemView.ivCopy1.setOnClickListener {
                    ClipboardUtils.copyText(itemData.query)
                    ToastUtils.showShort("已复制")
                }
                itemView.ivCopy2.setOnClickListener {
                    ClipboardUtils.copyText(itemData.result)
                    ToastUtils.showShort("已复制")
                }

                itemView.flSelect.setOnClickListener {
                    itemData.select = !itemData.select
                    // Redraws only this row so its checked icon follows the new flag.
                    adapterHistory.notifyItemChanged(holder.absoluteAdapterPosition)
                    if(itemData.select){
                        selToDelMap[itemData.id] = itemData
                    }else{
                        selToDelMap.remove(itemData.id)
                    }

                   // With 3 rows, selecting the third gives a map size of 3, which equals 3, so
                   // the value becomes true; deselecting any row then gives 2, and it becomes
                   // false.
                   ldaSelectAll.value = selToDelMap.size == adapterHistory.currentList.size

                }


            }
            onItemClick{
                view,itemData,position->

            }
        },false, DefaultDiffCallback<TextTransResultBean>()).also {
            // Keeps the adapter so handlers can reach currentList and request redraws.
            adapterHistory = it
        }
    }


}
