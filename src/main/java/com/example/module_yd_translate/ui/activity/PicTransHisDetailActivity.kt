/*
 * Shows one saved picture translation: the user can switch between the original photo and the
 * translated image, open a text comparison, delete the record or save it. Every handler reads the
 * record from the companion field with !!, so initView must fill that field before initListener
 * wires the buttons. The field is set either by start() or from the Intent extra.
 */
package com.example.module_yd_translate.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.example.lib_ydutil.bean.dbentity.PicTransResultBean
import com.example.module_yd_translate.R
import com.example.module_yd_translate.databinding.ActivityDetailForPicTransHistoryTrBinding
import com.example.module_yd_translate.model.PicTransHistoryModel
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import java.io.File
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class PicTransHisDetailActivity :
    BaseViewModelActivity2<PicTransHistoryModel, ActivityDetailForPicTransHistoryTrBinding>() {
    /**
     * Holds the translated bitmap once it has been read from the record, so later taps on the
     * translated tab reuse it and do not read transImage again.
     */
    private var bmTrans: Bitmap? = null

    override fun createViewModel(): PicTransHistoryModel {
        return ViewModelProvider(this).get(PicTransHistoryModel::class.java)
    }

    override fun createViewBinding(): ActivityDetailForPicTransHistoryTrBinding {
        return ActivityDetailForPicTransHistoryTrBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The field wins over the extra: if start() has been called for another record since this
        // Intent was built, that newer record is shown.
        sPicTransResultBean = sPicTransResultBean ?: intent.getSerializableExtra("pic_trans_result") as PicTransResultBean?
        initListener()
        MyStatusBarUtils.setStatusBar(this, "#00000000")
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // The two tabs mirror each other. The tapped tab gets the rounded background, the light
        // blue text and the selected state, the other tab is reset to white text with no
        // background, and then ivPic is reloaded.
        binding.tvOriginContent.setOnClickListener {
            binding.tvOriginContent.setBackgroundResource(R.drawable.shape_bg_6f35dc_16r2)
            binding.tvTransContent.background = null
            binding.tvOriginContent.setTextColor(Color.parseColor("#7FB0FF"))
            binding.tvTransContent.setTextColor(Color.parseColor("#ffffff"))
            binding.tvOriginContent.isSelected = true
            binding.tvTransContent.isSelected = false
            // The original photo is loaded again from its file path on every tap; it is not cached
            // like the translated bitmap.
            Glide.with(this)
                .load(File(sPicTransResultBean!!.picPath))
                .into(binding.ivPic)
        }
        binding.tvTransContent.setOnClickListener {
            binding.tvTransContent.setBackgroundResource(R.drawable.shape_bg_6f35dc_16r2)
            binding.tvOriginContent.background = null
            binding.tvTransContent.setTextColor(Color.parseColor("#7FB0FF"))
            binding.tvOriginContent.setTextColor(Color.parseColor("#ffffff"))
            binding.tvTransContent.isSelected = true
            binding.tvOriginContent.isSelected = false
            if (bmTrans == null) bmTrans = sPicTransResultBean!!.transImage
            Glide.with(this)
                .load(bmTrans)
                .into(binding.ivPic)
        }
        // This runs only after the translated tab's listener is set, so it fires that listener and
        // the screen opens on the translated image. Called before that listener exists, it would
        // select nothing.
        binding.tvTransContent.callOnClick()
        binding.ivCompare.setOnClickListener {
            LanguageCompareActivity.start(this, sPicTransResultBean!!)
        }
        binding.ivDel.setOnClickListener {
            // The delete helper takes a list, so the single record is wrapped. The call runs in
            // lifecycleScope, which is cancelled when this activity is destroyed.
            val list = mutableListOf<PicTransResultBean>(sPicTransResultBean!!)
            lifecycleScope.launch {
                deletePicTransHistory(this@PicTransHisDetailActivity, list)
            }
        }
        binding.ivSave.setOnClickListener{
            lifecycleScope.launch {
                savePicTrans(this@PicTransHisDetailActivity)
            }
        }
    }


    companion object {
        /**
         * Set by start() just before launching, and read with !! by the click handlers, so this
         * screen must be opened through start(); after the process died, initView takes it back
         * from the Intent. The field is shared, so each start() call replaces the record shown.
         */
        internal var sPicTransResultBean: PicTransResultBean? = null

        @JvmStatic
        fun start(context: Context, picTransResultBean: PicTransResultBean) {
            sPicTransResultBean = picTransResultBean
            context.startActivity(Intent(context, PicTransHisDetailActivity::class.java)
                .putExtra("pic_trans_result", picTransResultBean))
        }
    }
}
