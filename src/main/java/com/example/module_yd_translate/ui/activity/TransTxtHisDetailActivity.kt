/*
 * Shows one stored text translation. start() records the id and opens the screen, then initView
 * collects the matching record from the model's flow, fills the source and result views, and keeps
 * the record in curResult for playback. The buttons copy, share or speak the shown result. The
 * continue button closes the screen and posts an EventBus event. onDestroy stops the model's
 * player, so audio started here ends with the screen.
 */
package com.example.module_yd_translate.ui.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_ydutil.bean.dbentity.TextTransResultBean
import com.example.module_yd_translate.databinding.ActivityTxtTransHisDetailTrBinding
import com.example.module_yd_translate.model.TextTranslateModel
import com.example.module_yd_translate.util.ShareUti
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Shows one saved text translation, looked up by the id that start() hands over.
 */
class TransTxtHisDetailActivity :
    BaseViewModelActivity2<TextTranslateModel, ActivityTxtTransHisDetailTrBinding>() {

    /**
     * Set on each non-null emission of the history flow and null until the first record arrives,
     * which is why the play button falls back to a toast.
     */
    private var curResult: TextTransResultBean? = null

    companion object {
        /**
         * The id is passed through this field and the Intent extra "data_id". initView reads the
         * extra, which outlives the process, or else whatever the latest start call left here.
         */
        private var sDataId = 0L

        @JvmStatic
        fun start(
            context: Context,
            dataId: Long
        ) {
            sDataId = dataId

            context.startActivity(
                Intent(
                    context,
                    TransTxtHisDetailActivity::class.java
                ).putExtra("data_id", dataId)
            )
        }
    }


    override fun createViewModel(): TextTranslateModel =
        ViewModelProvider(this)[TextTranslateModel::class.java]

    override fun createViewBinding(): ActivityTxtTransHisDetailTrBinding =
        ActivityTxtTransHisDetailTrBinding.inflate(layoutInflater)

    override fun initView() {
        lifecycleScope.launch {
            // The extra is used whenever present, and sDataId only serves as the default. collect
            // keeps running while lifecycleScope lives, so later emissions refresh the views. Null
            // emissions are skipped, leaving the earlier text in place.
            model.getHistoryById(intent.getLongExtra("data_id", sDataId)).collect {
                if (it != null) {
                    curResult = it
                    binding.tvContent.text = it.query
                    binding.tvTransResult.text = it.transStr
                }
            }
        }

        binding.ivBack.setOnClickListener { finish() }

        binding.ivCopy.setOnClickListener {
            // A blank result, such as before the record loads, copies nothing and shows no toast.
            if (binding.tvTransResult.text.isBlank()) {
                return@setOnClickListener
            }
            ClipboardUtils.copyText(binding.tvTransResult.text)
            ToastUtils.showShort("已复制")
        }

        binding.ivShare.setOnClickListener {
            // Shares whatever the result view currently shows, even when empty.
            ShareUti.shareText(this, binding.tvTransResult.text.toString())
        }

        binding.ivPlay.setOnClickListener {
            curResult?.let {
                model.playTransResult(it)
            } ?: showToast("播放失败~")
        }

        binding.ivContinueTran.setOnClickListener {
            // finish() only schedules the close, so the event is still posted; subscribers receive
            // the plain string as the payload.
            finish()
            EventBus.getDefault()
                .post("bus_continue_translate")
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy() so playback started through ivPlay does not continue once
        // the screen is gone.
        model.stopPlayer()
    }


}
