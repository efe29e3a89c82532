package com.example.module_yd_translate.ui.activity

import android.content.Context
import android.content.Intent
import com.example.lib_ydutil.bean.dbentity.ImgRegion
import com.example.lib_ydutil.bean.dbentity.PicTransResultBean
import com.example.module_yd_translate.databinding.ActivityLanguageCompareTrBinding
import com.example.module_yd_translate.databinding.ItemCompareLangTrBinding
import com.zaltabex.libbasecoreui.recycler.BindViewAdapterConfig
import com.zaltabex.libbasecoreui.recycler.DefaultDiffCallback
import com.zaltabex.libbasecoreui.recycler.ViewBindAdapter
import com.zaltabex.libbasecoreui.recycler.bindAdapter
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2

class LanguageCompareActivity : BaseViewModelActivity2<BaseViewModel2, ActivityLanguageCompareTrBinding>() {
    
    private var adapterLanguage: ViewBindAdapter<ImgRegion, ItemCompareLangTrBinding>? = null
    
    companion object {
        /**
         * The bean is handed over through this static field, so the most recent start call decides
         * what every instance shows; its regions also go in the Intent for a screen that the system
         * recreates after the process died.
         */
        private var sPicTransResultBean: PicTransResultBean? = null
        @JvmStatic
        fun start (context: Context, picTransResultBean: PicTransResultBean) {
            // Stored before startActivity so initView can read it.
            sPicTransResultBean = picTransResultBean
            val intent = Intent(context, LanguageCompareActivity::class.java)
                .putExtra("res_regions", ArrayList(picTransResultBean.resRegions))
            context.startActivity(intent)
        }
    }

    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityLanguageCompareTrBinding {
        return ActivityLanguageCompareTrBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initAdapter()
        // "#00000000" is fully transparent ARGB.
        MyStatusBarUtils.setStatusBar(this@LanguageCompareActivity, "#00000000")
        binding.ivBack.setOnClickListener {
            finish()
        }
    }
    private fun initAdapter() {
        adapterLanguage = binding.rvLanguage.bindAdapter(BindViewAdapterConfig<ImgRegion, ItemCompareLangTrBinding>().apply {
            onBindView2 { holder, itemView, itemData ->
                itemView.tvOriginContent.text = itemData.context
                itemView.tvTansContent.text = itemData.tranContent
            }
        }, diffCallback = DefaultDiffCallback())
        // Each resRegions entry becomes one row; after the process died, they come from the Intent.
        adapterLanguage?.submitList(sPicTransResultBean?.resRegions ?: intent.getSerializableExtra("res_regions") as List<ImgRegion>)
    }
}
