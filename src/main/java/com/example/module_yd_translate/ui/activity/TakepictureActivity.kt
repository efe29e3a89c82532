/*
 * Camera screen for picture translation: the user picks a source and a target language. When a
 * CameraBus message with code 100 arrives, the result screen opens with the picture path and the
 * current language pair. One TranslateConfig is shared by the swap button, both pick dialogs and
 * that launch, and each change is followed by showTransConfig redrawing the two labels. The screen
 * registers with the default EventBus in initView and unregisters in onDestroy.
 */
package com.example.module_yd_translate.ui.activity

import android.content.Context
import android.content.Intent
import com.example.lib_ydutil.bean.SupportLang
import com.example.lib_ydutil.bean.TranslateConfig
import com.example.module_yd_translate.databinding.ActivityTakePicTransTrBinding
import com.example.module_yd_translate.ui.dialog.LanguagePickDialog
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.ll.module_camerax_ll.model.CameraBus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TakepictureActivity : BaseViewModelActivity2<BaseViewModel2, ActivityTakePicTransTrBinding>() {
    /**
     * Created on first use and kept for this activity's life, so a swap or a pick survives
     * onResume but is reset when the activity is recreated.
     */
    private val defaultTransConfig by lazy { TranslateConfig(SupportLang("Chinese", "中文", "zh-CHS"), SupportLang("Korean", "韩语", "ko")) } //默认左边是中文，右边是韩语
    // 在活动中订阅拍照消息
    @Subscribe(threadMode = ThreadMode.MAIN) // 在主线程接收
    fun handleBus(msg: CameraBus) { // 处理消息
        // Messages with any other code are ignored.
        if (msg.code == 100) {
            TakepictureResultActivity.start(this@TakepictureActivity, msg.path,defaultTransConfig)
        }
    }




    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityTakePicTransTrBinding {
        return ActivityTakePicTransTrBinding.inflate(layoutInflater)
    }

    override fun initView() {
        EventBus.getDefault().register(this);
        initListener()
        MyStatusBarUtils.setStatusBar(this, "#00000000")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }

    override fun onResume() {
        super.onResume()
        // Redraws the labels each time the screen comes back to the foreground, for example after
        // the result or history screen closes.
        showTransConfig()
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivExchange.setOnClickListener {
            defaultTransConfig.exchange()
            showTransConfig()
        }
        binding.tvLangFrom.setOnClickListener {
            // true is passed for the source label and false for the target label. The callback
            // redraws both labels from the shared config.
            LanguagePickDialog(defaultTransConfig, true, 2) {
                showTransConfig()
            }.show(supportFragmentManager, "")
        }
        binding.tvLangTo.setOnClickListener {
            LanguagePickDialog(defaultTransConfig, false, 2) {
                showTransConfig()
            }.show(supportFragmentManager, "")
        }
        binding.ivHistory.setOnClickListener {
            TransPicHistoryActivity.start(this)
        }
    }

     fun showTransConfig() {
        val trans = defaultTransConfig
        binding.tvLangFrom.text = trans.from.cn
        binding.tvLangTo.text = trans.to.cn
    }
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, TakepictureActivity::class.java))
        }
    }
}
