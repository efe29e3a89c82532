/*
 * Shows saved picture-translation results in a two-column grid and lets the user pick entries to
 * delete. The view model's ldaPicTransHistory feeds the adapter, and each new list clears the
 * selection and leaves edit mode. ldaShowSelect switches edit mode (select boxes and bottom bar),
 * ldaSelectAll swaps the select-all and cancel-all icons, and selToDelMap holds the chosen beans
 * until delete is pressed. A BUS_REQUERY_DATA string on the default EventBus reloads the list; the
 * activity registers in initView and unregisters in onDestroy.
 */
package com.example.module_yd_translate.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.example.lib_ydutil.bean.dbentity.PicTransResultBean
import com.example.module_yd_translate.databinding.ActivityTransPicHistoryTrBinding
import com.example.module_yd_translate.databinding.ItemTransPicHistoryTrBinding
import com.example.module_yd_translate.model.PicTransHistoryModel
import com.zaltabex.libbasecoreui.recycler.ViewBindAdapter
import com.zaltabex.libbasecoreui.recycler.bindAdapter
import com.zaltabex.libbasecoreui.recycler.hide
import com.zaltabex.libbasecoreui.recycler.show
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.Date

class TransPicHistoryActivity : BaseViewModelActivity2<PicTransHistoryModel, ActivityTransPicHistoryTrBinding>() {

    private lateinit var adapterHistory: ViewBindAdapter<PicTransResultBean, ItemTransPicHistoryTrBinding>
    private val ldaSelectAll = MutableLiveData<Boolean>()
    private val ldaShowSelect = MutableLiveData<Boolean>(false)
    /**
     * Keyed by id, so a row selected twice is stored once; its size is compared with the list size
     * to decide the select-all state.
     */
    private val selToDelMap = HashMap<Long, PicTransResultBean>()

    companion object {

        const val BUS_REQUERY_DATA = "bus_requery_data"

        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, TransPicHistoryActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Runs on the main thread. Only the BUS_REQUERY_DATA message reloads the list; any other
     * string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun handleBus(msg: String) {
        when (msg) {
            BUS_REQUERY_DATA -> {
                model.getAll()
            }
        }
    }


    override fun createViewModel(): PicTransHistoryModel {
        return ViewModelProvider(this).get(PicTransHistoryModel::class.java)
    }

    override fun createViewBinding(): ActivityTransPicHistoryTrBinding {
        return ActivityTransPicHistoryTrBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Registered before the first query so reload messages posted from now on are received.
        EventBus.getDefault().register(this)
        initListener()
        // Must run before initObserver: observing ldaShowSelect, which starts as false, fires at
        // once and touches the lateinit adapter.
        initAdapter()
        initObserver()
        model.getAll()
        MyStatusBarUtils.setStatusBar(this, "#00000000")
    }

    override fun onResume() {
        super.onResume()

    }

    private fun initObserver() {
        model.ldaPicTransHistory.observe(this, Observer {
            // A new list, for example after a delete, drops old selections; setting ldaShowSelect
            // to false then leaves edit mode through its observer.
            selToDelMap.clear()
            adapterHistory.submitList(it)
            binding.tvEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            ldaShowSelect.value = false
            binding.tvEdit.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
        })
        ldaSelectAll.observe(this, Observer {
            if (it) {
                binding.ivSelAll.hide()
                binding.ivCancelAll.show()
            } else {
                binding.ivSelAll.show()
                binding.ivCancelAll.hide()
            }
        })
        ldaShowSelect.observe(this, Observer {
            // Entering or leaving edit mode always starts with nothing selected, and the full
            // rebind lets each row's flSelect follow the new mode.
            adapterHistory.currentList.forEach(){
                it.select = false
            }
            selToDelMap.clear()
            ldaSelectAll.value = false
            adapterHistory.notifyDataSetChanged()
            if (it) {
                binding.tvEdit.text = "取消"
                binding.clBottom.show()
            } else { //不显示
                binding.tvEdit.text = "编辑"
                binding.clBottom.hide()
            }
        })
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvEdit.setOnClickListener {
            // The non-null assertion holds because ldaShowSelect starts as false.
            ldaShowSelect.value = !(ldaShowSelect.value!!)
        }
        binding.ivDelAll.setOnClickListener {
            if (selToDelMap.isEmpty()) {
                showToast("请先选择~")
                return@setOnClickListener
            }
            // The map is not cleared here; it is cleared when the model publishes the reloaded
            // list.
            model.deleteList(selToDelMap.values.toMutableList())
        }
        binding.ivSelAll.setOnClickListener {
            // Marks every row and adds it to the map, so the map size equals the list size.
            adapterHistory.currentList.forEach {
                it.select = true
                selToDelMap[it.id] = it
            }
            adapterHistory.notifyDataSetChanged()
            ldaSelectAll.value = true
        }
        binding.ivCancelAll.setOnClickListener {
            adapterHistory.currentList.forEach {
                it.select = false
            }
            adapterHistory.notifyDataSetChanged()
            selToDelMap.clear()
            ldaSelectAll.value = false
        }
    }


    private fun initAdapter() {
        adapterHistory = binding.rvHistory.bindAdapter {
            layoutManger = GridLayoutManager(this@TransPicHistoryActivity, 2)
            onBindView2 { holder, itemView, itemData ->
                itemView.flSelect.visibility = if (ldaShowSelect.value!!) View.VISIBLE else View.GONE
                Glide.with(this@TransPicHistoryActivity)
                    .load(File(itemData.picPath))
                    .into(itemView.ivPic)
                // stamp is read as epoch milliseconds by Date(long) and shown as year-month-day.
                itemView.tvDate.text = TimeUtils.date2String(Date(itemData.stamp), "yyyy-MM-dd")
                itemView.ivSel.isSelected = itemData.select
                itemView.flSelect.setOnClickListener {
                    // Flips the row's own flag, redraws only that row and keeps the map in step
                    // with the flag.
                    itemData.select = !itemData.select
                    adapterHistory.notifyItemChanged(holder.absoluteAdapterPosition)
                    if (itemData.select) {
                        selToDelMap[itemData.id] = itemData
                    } else {
                        selToDelMap.remove(itemData.id)
                    }
                    // With 3 rows, selecting the third gives 3 map entries, so select-all turns
                    // true and the cancel-all icon shows; deselecting one drops the count to 2 and
                    // brings back the select-all icon.
                    ldaSelectAll.value = selToDelMap.size == adapterHistory.currentList.size
                }
            }
            onItemClick { view, itemData, position ->
                if (ldaShowSelect.value!!) {
                    return@onItemClick
                }
                PicTransHisDetailActivity.start(this@TransPicHistoryActivity, itemData)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the bus from delivering reload messages to this finished activity.
        EventBus.getDefault().unregister(this)
    }
}
