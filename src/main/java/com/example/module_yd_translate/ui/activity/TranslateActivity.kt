/*
 * Text-translation screen with two panes: a list of recent history and an input pane, switched by
 * the ldaViewFlag LiveData. The language pair comes from the launching intent, or defaults to
 * Chinese to English, and the labels are redrawn from that one transConfig after every exchange or
 * dialog pick. Text typed in etContent is sent to the model's translate flow, and each emitted
 * value fills the result area. Recent history is reloaded on every resume and reaches the
 * RecyclerView through an observer.
 */
package com.example.module_yd_translate.ui.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.transition.Fade
import android.transition.Scene
import android.transition.Slide
import android.transition.TransitionManager
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_ydutil.bean.SupportLang
import com.example.lib_ydutil.bean.TranslateConfig
import com.example.lib_ydutil.bean.dbentity.TextTransResultBean
import com.example.module_yd_translate.R
import com.example.module_yd_translate.databinding.ActivityTranslateTrBinding
import com.example.module_yd_translate.databinding.ItemTransHistoryTrBinding
import com.example.module_yd_translate.model.TextTranslateModel
import com.example.module_yd_translate.ui.dialog.LanguagePickDialog
import com.example.module_yd_translate.util.ShareUti
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.recycler.ViewBindAdapter
import com.zaltabex.libbasecoreui.recycler.bindAdapter
import com.zaltabex.libbasecoreui.recycler.hide
import com.zaltabex.libbasecoreui.recycler.show
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import kotlinx.coroutines.launch

class TranslateActivity : BaseViewModelActivity2<TextTranslateModel, ActivityTranslateTrBinding>() {

    private lateinit var adapterHistoryLately: ViewBindAdapter<TextTransResultBean, ItemTransHistoryTrBinding>
    /**
     * True means the input pane is shown and false means the history pane. It holds no value at
     * first, so back finishes the activity until the input pane has been opened once.
     */
    private val ldaViewFlag = MutableLiveData<Boolean>()
    private lateinit var transConfig: TranslateConfig

    override fun createViewModel() =
        ViewModelProvider(this).get(TextTranslateModel::class.java)

    override fun createViewBinding() = ActivityTranslateTrBinding.inflate(layoutInflater)

    override fun initView() {
        // The fallback is used when the extra is missing or is not a TranslateConfig.
        transConfig =
            (intent?.getSerializableExtra(KEY_TRANS_CONFIG) as? TranslateConfig)
                ?: TranslateConfig(
                    SupportLang("Chinese", "简体中文", "zh-CHS"),
                    SupportLang("English", "英语", "en")
                )
        LogUtils.d("翻译配置=$transConfig")
        showTransConfig()
        initListener()
        initObserver()
        // initObserver registers the history observer, which uses adapterHistoryLately, but only
        // initAdapter assigns that field, so the adapter must exist before the history LiveData
        // first delivers a value.
        initAdapter()
    }

    private fun showTransConfig() {
        transConfig.run {
            binding.tvLangFrom.text = from.cn
            binding.tvLangTo.text = to.cn
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the history and detail screens, so newly
        // saved translations show up through ldaLatelyHistory.
        model.getLatelyHistory()
    }

    override fun onBackPressed() {
        // Sends back presses through the ivBack handler, so back from the input pane returns to
        // history instead of closing the screen.
        binding.ivBack.callOnClick()
    }

    private fun initObserver() {
        //控制切换翻译页和历史记录页的UI
        ldaViewFlag.observe(this) {
            if (it) {//翻译页
                binding.clHistory.hide()
                // Starting the transition on a Scene of clMain animates the visibility changes
                // made on the next lines with a fade.
                TransitionManager.go(Scene(binding.clMain), Fade())
                binding.clTrans.show()
                binding.etContent.requestFocus()
                KeyboardUtils.showSoftInput(this)
            } else {
                binding.clTrans.hide()
                TransitionManager.go(Scene(binding.clMain), Slide())
                binding.clHistory.show()
                // Leaving the input pane clears the text, and the TextWatcher then hides the old
                // result and shows the translate button again.
                binding.ivClear.callOnClick()
            }
        }
        model.ldaLatelyHistory.observe(this) {
            adapterHistoryLately.submitList(it)
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            if (ldaViewFlag.value == true) {
                ldaViewFlag.value = false
            } else {
                finish()
            }
        }
        binding.tvContent.setOnClickListener {
            ldaViewFlag.value = true
        }
        //清空待翻译文本
        binding.ivClear.setOnClickListener {
            binding.etContent.setText("")
        }
        //以下视图受待翻译文本的变化而变化
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                //待翻译文本为空
                if (s?.toString().isNullOrEmpty()) {
                    binding.ivTranslate.show()
                    binding.clTransResult.hide()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        binding.ivTranslate.setOnClickListener {
            // When PublicFunction.checkCanUsedByPosition(2, true) returns false, the click does
            // nothing in this handler.
            if (!PublicFunction.checkCanUsedByPosition(2, true)) {
                return@setOnClickListener
            }
            startTranslate()
        }
        binding.ivExchange.setOnClickListener {
            transConfig.exchange()
            // Redraws both labels from transConfig after exchange() has run on it.
            showTransConfig()
        }
        binding.ivCopy.setOnClickListener {
            if (binding.tvTransResult.text.isBlank()) {
                return@setOnClickListener
            }
            ClipboardUtils.copyText(binding.tvTransResult.text)
            ToastUtils.showShort("已复制")
        }
        binding.ivShare.setOnClickListener {
            ShareUti.shareText(this, binding.tvTransResult.text.toString())
        }
        binding.ivPlay.setOnClickListener {
            model.playTransResult()
        }
        binding.ivMoreHistory.setOnClickListener {
            TransHistoryActivity.start(this)
        }
        binding.tvLangFrom.setOnClickListener {
            // True is passed for the source label and false for the target label. Both dialogs get
            // the same transConfig, and the callback clears the input and redraws the labels from
            // it.
            LanguagePickDialog(transConfig, true) {
                binding.etContent.setText("")
                binding.ivClear.callOnClick()
                showTransConfig()
            }.show(supportFragmentManager, "")
        }
        binding.tvLangTo.setOnClickListener {
            LanguagePickDialog(transConfig, false) {
                binding.etContent.setText("")
                binding.ivClear.callOnClick()
                showTransConfig()
            }.show(supportFragmentManager, "")
        }
    }

    private fun startTranslate() {
        val content = binding.etContent.text.toString()
        if (content.isBlank()) {
            ToastUtils.showShort("请先输入")
        } else {
            KeyboardUtils.hideSoftInput(this)
            // The collection runs in lifecycleScope, so it is cancelled with the activity. Every
            // emission hides the spinner and overwrites the result text, and if the flow emits
            // nothing the spinner stays visible.
            lifecycleScope.launch {
                binding.pbWait.show()
                model.translate(content, transConfig).collect {
                    binding.pbWait.hide()
                    binding.clTransResult.show()
                    binding.tvTransResult.text = it
                }
            }
        }
    }

    private fun initAdapter() {
        // Each row shows the original query and its result, with a separate copy button for each;
        // tapping the row opens the detail screen by the record id.
        adapterHistoryLately = binding.rvHistory.bindAdapter<TextTransResultBean, ItemTransHistoryTrBinding> {
            onBindView2 { _, viewBindBinding, itemData ->
                viewBindBinding.apply {
                    tvContentFrom.text = itemData.query
                    tvContentTo.text = itemData.result
                    ivCopy1.setOnClickListener {
                        ClipboardUtils.copyText(itemData.query)
                        ToastUtils.showShort("已复制")
                    }
                    ivCopy2.setOnClickListener {
                        ClipboardUtils.copyText(itemData.result)
                        ToastUtils.showShort("已复制")
                    }
                }
            }
            onItemClick { _, itemData, _ ->
                TransTxtHisDetailActivity.start(this@TranslateActivity, itemData.id)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any playback started through ivPlay when the screen is destroyed.
        model.stopPlayer()
    }

    companion object {
        private const val KEY_TRANS_CONFIG = "key_trans_config"

        /**
         * @param transConfig 翻译配置
         */
        @JvmStatic
        fun start(context: Context, transConfig: TranslateConfig) {
            val intent = Intent(context, TranslateActivity::class.java)
            // initView reads this value back with getSerializableExtra under the same key.
            intent.putExtra(KEY_TRANS_CONFIG, transConfig)
            context.startActivity(intent)
        }
    }
}
