/*
 * Runs the text translation home screen: the user types text under a language pair, taps
 * translate, and the result streamed from TextTranslateModel fills the result view, while a
 * recent-history list is kept in step through LiveData. One lazily built TranslateConfig is shared
 * by every handler: the swap button and language dialogs change it in place and then call
 * initTransConfig to redraw the labels. Camera and voice entries first ask for a permission and
 * then pass PublicFunction.checkCanUsedByPosition before opening their screens. EventBus
 * registration spans initView to onDestroyView, so handleBus only reacts while a view exists.
 */
package com.example.module_yd_translate.ui.fragment

import android.Manifest
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_ydutil.bean.SupportLang
import com.example.lib_ydutil.bean.TranslateConfig
import com.example.lib_ydutil.bean.dbentity.TextTransResultBean
import com.example.module_yd_translate.databinding.FragmentTranslateIndexTrBinding
import com.example.module_yd_translate.databinding.ItemTransHistoryTrBinding
import com.example.module_yd_translate.model.TextTranslateModel
import com.example.module_yd_translate.ui.activity.MutualTranslateActivity
import com.example.module_yd_translate.ui.activity.TakepictureActivity
import com.example.module_yd_translate.ui.activity.TransHistoryActivity
import com.example.module_yd_translate.ui.activity.TransTxtHisDetailActivity
import com.example.module_yd_translate.ui.activity.TranslateActivity
import com.example.module_yd_translate.ui.dialog.LanguagePickDialog
import com.example.module_yd_translate.util.ShareUti
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.recycler.ViewBindAdapter
import com.zaltabex.libbasecoreui.recycler.bindAdapter
import com.zaltabex.libbasecoreui.recycler.show
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.ll.permission.AllowPermissionUseCase
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * ARouter path under which other modules can look up this fragment.
 */
@Route(path = "/YdTranslate/route/TRANS_INDEX_PAGE")
class TranslateIndexFragment :
    BaseViewModelFragment2<TextTranslateModel, FragmentTranslateIndexTrBinding>() {
    companion object {
        const val BUS_CONTINUE_TRANS = "bus_continue_translate"
    }

    /**
     * Called by EventBus on the main thread; only the BUS_CONTINUE_TRANS string opens
     * TranslateActivity with the current shared config, and any other string posted by anyone is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleBus(msg: String) {
        if (msg == BUS_CONTINUE_TRANS) {
            TranslateActivity.start(requireContext(), defaultTransConfig)
        }
    }

    /**
     * Built once per fragment instance and starting as zh-CHS to ko; because it is mutated in
     * place, the chosen pair survives view recreation while the fragment object lives.
     */
    private val defaultTransConfig: TranslateConfig by lazy {
        TranslateConfig(
            SupportLang("Chinese", "简体中文", "zh-CHS"),
            SupportLang("Korean", "韩语", "ko")
        )
    }

    override fun createViewModel(): TextTranslateModel {
        return ViewModelProvider(this)[TextTranslateModel::class.java]
    }

    override fun createViewBinding(): FragmentTranslateIndexTrBinding {
        return FragmentTranslateIndexTrBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    /**
     * Registration comes first and unregisters in onDestroyView; initAdapter must run before
     * initObserver so the adapter already exists when LiveData delivers a value.
     */
    override fun initView(containerView: View) {
        EventBus.getDefault().register(this)
        initTransConfig()
        initListener()
        initAdapter()
        initObserver()
    }

    private fun initObserver() {
        // The safe call drops any list that arrives while the adapter is still null.
        model.ldaLatelyHistory.observe(viewLifecycleOwner) { adapterHistoryLately?.submitList(it) }
    }

    private var adapterHistoryLately: ViewBindAdapter<TextTransResultBean, ItemTransHistoryTrBinding>? =
        null

    private fun initAdapter() {
        // Each row shows the query and result, with separate copy buttons for each text.
        adapterHistoryLately = binding.rvHistory.bindAdapter<TextTransResultBean, ItemTransHistoryTrBinding> {
            onBindView2 { _, itemView, itemData ->
                itemView.tvContentFrom.text = itemData.query
                itemView.tvContentTo.text = itemData.result
                itemView.ivCopy1.setOnClickListener {
                    ClipboardUtils.copyText(itemData.query)
                    ToastUtils.showShort("已复制")
                }
                itemView.ivCopy2.setOnClickListener {
                    ClipboardUtils.copyText(itemData.result)
                    ToastUtils.showShort("已复制")
                }
            }
            // Opens the detail screen by the stored record id rather than passing the row data.
            onItemClick { _, itemData, _ ->
                TransTxtHisDetailActivity.start(requireContext(), itemData.id)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads history on every resume so records added on other screens appear on return.
        model.getLatelyHistory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)

    }

    /**
     * 初始化翻译配置信息显示
     */
    fun initTransConfig() {
        // Labels show the cn field of each language, e.g. the initial pair reads 简体中文 and 韩语.
        val transConfig = defaultTransConfig
        binding.tvLangFrom.text = transConfig.from.cn
        binding.tvLangTo.text = transConfig.to.cn

    }

    private fun initListener() {
        // 输入改变显示高亮
        binding.tvContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.ivFy.isSelected = !TextUtils.isEmpty(s)
            }
        })
        // Checks run in order: empty input, identical source and target codes, then the usage
        // gate; any failure stops before startTranslate.
        binding.ivFy.setOnClickListener {
            if (!it.isSelected) {
                ToastUtils.showShort("请输入要翻译的内容")
                return@setOnClickListener
            }
            val transConfig = defaultTransConfig
            // For example, picking zh-CHS on both sides stops here with a toast.
            if (transConfig.from.code == transConfig.to.code) {
                ToastUtils.showShort("请选择要翻译的目标语言！")
                return@setOnClickListener
            }
            if (!PublicFunction.checkCanUsedByPosition(1, true)) {
                return@setOnClickListener
            }
            startTranslate()
        }
        binding.ivClean.setOnClickListener {
            binding.tvContent.setText("")
            binding.tvResult.text = ""
        }
        // The usage gate runs only after the camera permission flow calls back.
        binding.ivShootTrans.setOnClickListener {
            AllowPermissionUseCase.useCamera(
                this@TranslateIndexFragment,
                "",
                "拍照翻译需要使用相机权限，是否同意"
            ) {
                if (!PublicFunction.checkCanUsedByPosition(1, true)) {
                    return@useCamera
                }
                TakepictureActivity.start(requireContext())
            }
        }
        // Same pattern as the camera entry, but for RECORD_AUDIO and the voice translation screen.
        binding.ivVoiceTrans.setOnClickListener {
            AllowPermissionUseCase.requestWithPreviewDialog(
                this@TranslateIndexFragment,
                Manifest.permission.RECORD_AUDIO,
                "",
                "语音翻译需要访问麦克风权限以便正常使用功能，是否同意？"
            ) {
                if (!PublicFunction.checkCanUsedByPosition(1, true)) {
                    return@requestWithPreviewDialog
                }
                MutualTranslateActivity.start(requireContext())
            }
        }
        binding.ivExchange.setOnClickListener {
            // Changes the shared config object, so the labels must be redrawn from it right after.
            defaultTransConfig.exchange()
            initTransConfig()
        }
        binding.tvContent.setOnClickListener { }
        binding.tvLangFrom.setOnClickListener {
            // The boolean is true for the source label and false for the target label below; the
            // action redraws labels after a pick.
            LanguagePickDialog(
                defaultTransConfig, true,
                action = { initTransConfig() }
            ).show(childFragmentManager, "")
        }
        binding.tvLangTo.setOnClickListener {
            LanguagePickDialog(
                defaultTransConfig, false, action = { initTransConfig() }
            ).show(childFragmentManager, "")

        }
        binding.ivMoreHistory.setOnClickListener {
            TransHistoryActivity.start(requireContext())
        }
        binding.ivPlay.setOnClickListener {
            // Trimming first means a result of only spaces counts as nothing to play.
            if (TextUtils.isEmpty(binding.tvResult.text.trim().toString())) {
                ToastUtils.showShort("没有播放内容")
                return@setOnClickListener
            }
            model.playTransResult()

        }
        binding.ivCopy.setOnClickListener {
            if (TextUtils.isEmpty(binding.tvResult.text.trim().toString())) {
                ToastUtils.showShort("没有可复制的内容")
                return@setOnClickListener
            }
            // Copies the trimmed result, while sharing below sends the untrimmed text.
            ClipboardUtils.copyText(binding.tvResult.text.trim())
            ToastUtils.showShort("已复制")

        }
        binding.ivShare.setOnClickListener {
            if (TextUtils.isEmpty(binding.tvResult.text.trim().toString())) {
                ToastUtils.showShort("没有可转发的内容")
                return@setOnClickListener
            }
            ShareUti.shareText(requireContext(), binding.tvResult.text.toString())

        }
    }

    /**
     * 输入框文字翻译核心
     * 应用控制流程
     */
    private fun startTranslate() {
        val content = binding.tvContent.text.toString()

        // isBlank is stricter than the watcher's emptiness test: input "   " selects the button
        // but is rejected here.
        if (content.isBlank()) {
            ToastUtils.showShort("请先输入")
            return
        }
        KeyboardUtils.hideSoftInput(requireActivity())
        // The progress bar shows before collecting; each emitted result hides it and replaces the
        // whole result text, so only the last emission remains visible.
        lifecycleScope.launch {
            binding.pbWait.show()
            model.translate(content, defaultTransConfig).collect { result ->
                binding.pbWait.visibility = View.GONE
                binding.tvResult.text = result
            }
        }
    }

}
