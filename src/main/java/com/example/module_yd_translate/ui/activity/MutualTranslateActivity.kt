/*
 * Runs a two-way spoken translation screen in which each of two hold-to-talk labels opens a
 * recording dialog for one direction of the language pair, and releasing the label stops the
 * recording. Results come back through the view model's LiveData. A successful result is tagged
 * with the speaker's side, stored through the model and appended to the list, while the
 * stored-list observer refills the adapter. The shared defaultTransConfig drives both the labels
 * and each recording's direction. isFromToTo must be set before showSpeechDialog runs, and
 * takeAllowed, decided on the press, governs the rest of that gesture.
 */
package com.example.module_yd_translate.ui.activity

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.MotionEvent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.lib_ydutil.bean.SupportLang
import com.example.lib_ydutil.bean.TranslateConfig
import com.example.module_yd_translate.databinding.ActivityMutualTranslateTrBinding
import com.example.module_yd_translate.model.SpeechTransModel
import com.example.module_yd_translate.ui.adapter.SpeechTranAdapter
import com.example.module_yd_translate.ui.dialog.LanguagePickDialog
import com.example.module_yd_translate.ui.dialog.MutualTranRecordDialog
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import kotlinx.coroutines.launch

// 推荐使用ViewBinding，BaseViewModelActivity2<VM, VB: ViewBinding>
class MutualTranslateActivity : BaseViewModelActivity2<SpeechTransModel, ActivityMutualTranslateTrBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The Intent carries no extras, so the screen always begins from the default language
            // pair.
            val starter = Intent(context, MutualTranslateActivity::class.java)
            context.startActivity(starter)
        }
    }
    private val TAG=  "MutualTranslateActivity"
    lateinit var adapterSpeechTran: SpeechTranAdapter
    private var commonTipsDialog: CommonTipsDialog? = null
    private lateinit var dialogSpeech: MutualTranRecordDialog
    /**
     * A single config object is created on first use. The swap button changes it in place, and it
     * is also handed to the language pickers; showTransConfig rereads it after each change.
     */
    private val defaultTransConfig by lazy {
        TranslateConfig(SupportLang("Chinese", "中文", "zh-CHS"), SupportLang("Korean", "韩语", "ko"))
    }
    /**
     * true为父语言说的话  false为子语言说的话
     */
    private var isFromToTo=true

    /**
     * Cleared whenever a translation result arrives; while it is true, both talk labels refuse
     * touches.
     */
    var isTranslating=false


    // 通过实现createViewModel方法来实现ViewModel类的泛型参数回传
    override fun createViewModel(): SpeechTransModel {
        return ViewModelProvider(this).get(SpeechTransModel::class.java)
    }
    // 通过实现createViewBinding方法来实现ViewBinding类的泛型参数回传
    override fun createViewBinding(): ActivityMutualTranslateTrBinding {
        return ActivityMutualTranslateTrBinding.inflate(layoutInflater)
    }

    // 界面表现相关初始化
    override fun initView() {
        Log.i(TAG, "initView: 语言配置="+defaultTransConfig)
        initAdapter()
        initListener()
        initObserver()
        showTransConfig()
        // 设置statusBar占位View颜色
        MyStatusBarUtils.setStatusBar(this, "#00000000")

    }

    /**
     * Labels are not bound to the config, so this must be called again after every change to
     * defaultTransConfig.
     */
    fun showTransConfig(){
        binding.tvLangFrom.text=defaultTransConfig.from.cn
        binding.tvLangTo.text=defaultTransConfig.to.cn
        binding.tvSayFromLang.text="说"+defaultTransConfig.from.cn
        binding.tvSayToLang.text="说"+defaultTransConfig.to.cn
    }

    // ViewModel上Observer相关初始化
    private fun initObserver() {
        // Each emission replaces the adapter contents wholesale. The scroll only happens when the
        // list is non-empty, since size-1 would otherwise be -1.
        model.ldaSpeechList.observe(this){
            adapterSpeechTran.data.clear()
            if(it.isNotEmpty()){
                adapterSpeechTran.data.addAll(it)
                adapterSpeechTran.notifyDataSetChanged()
                binding.rvTranMutual.scrollToPosition(it.size-1)
            }else{
                adapterSpeechTran.notifyDataSetChanged()
            }
        }
        // The load is requested after the observer is attached, so the stored records reach the
        // list.
        model.getAll()

        model.ldaSpeechTranResult.observe(this){
            isTranslating=false;
            // The error code is compared as the string "0"; a null result or any other code ends
            // in the failure toast.
            if(it!=null&&it.errorCode.equals("0")){
                if(it.query.isEmpty()){
                    showToast("未识别到您的声音~")
                }else{
                    // isFromToTo still holds the side of the label that was pressed, so the result
                    // is tagged 0 for the from speaker and 1 for the to speaker.
                    if(isFromToTo){//父语言说的话
                        it.itemType2=0
                    }else{//子语言
                        it.itemType2=1
                    }
                    // Seconds, not milliseconds: 12_345 ms gives an id of 12.
                    it.id=System.currentTimeMillis()/1000
                    model.insert(it)

                    // The new item is appended directly and then scrolled to, using the position
                    // that addAtLast returns.
                    val position = adapterSpeechTran.addAtLast(it)
                    binding.rvTranMutual.scrollToPosition(position)
                }

            }else{
                showToast("翻译失败，请重试~")
            }
            // Runs on success and failure alike. Catching Throwable also covers dialogSpeech never
            // having been assigned, because it is lateinit.
            try {
                dialogSpeech.dismiss()
            }catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }


    // adapter及相关初始化
    private fun initAdapter() {
        adapterSpeechTran= SpeechTranAdapter()
        binding.rvTranMutual.adapter=adapterSpeechTran
        binding.rvTranMutual.layoutManager=LinearLayoutManager(this)
        // The position argument is unused; the deletion runs in a coroutine tied to this
        // activity's lifecycle.
        adapterSpeechTran.onDeleteAction = {
            data, position -> lifecycleScope.launch {
            deleteRecord(this@MutualTranslateActivity,data)
            }
        }
    }

    private fun showCommTipDialog(){
        // Any earlier dialog is dismissed first, so only one is referenced at a time.
        hideCommTipDialog()
        commonTipsDialog= CommonTipsDialog(this,"是否删除所有翻译记录？")
        commonTipsDialog!!.setCancelListener{
            hideCommTipDialog()
        }
        commonTipsDialog!!.setConfirmListener{
            hideCommTipDialog()
            // With no records in the adapter, the confirm button only closes the dialog.
            if(adapterSpeechTran.data.isNotEmpty()){
                model.deleteAll(adapterSpeechTran.data)
            }
        }
        commonTipsDialog!!.show()
    }

    private fun hideCommTipDialog(){
        if(commonTipsDialog!=null){
            commonTipsDialog!!.dismiss()
            commonTipsDialog=null;
        }
    }

    /**
     * Shared by both talk labels and reset on every ACTION_DOWN from either label.
     */
    private var takeAllowed = false

    // 其他相关初始化
    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvClear.setOnClickListener {
            showCommTipDialog()

        }
        binding.tvSayFromLang.setOnTouchListener { v, event ->
            // One take is one use: asked on the press; a refused press's later events are
            // consumed too, and the release of a granted take still stops it.
            if (event.action == MotionEvent.ACTION_DOWN) takeAllowed = PublicFunction.checkCanUsedByPosition(2, true)
            // A refused press consumes every event, so no dialog is ever opened or stopped.
            if (!takeAllowed) {
                return@setOnTouchListener true
            }
            // During a translation the whole gesture, including the release, is consumed with a
            // toast.
            if(isTranslating){
                showToast("正在翻译，请稍后~")
                return@setOnTouchListener true
            }
            // Set before the press is handled, so both the dialog direction and the later result
            // tag follow this label.
            isFromToTo=true
            var handled = true
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    Log.d(TAG, "==>Action was DOWN")
                    showSpeechDialog()
                }
                MotionEvent.ACTION_UP -> {
                    Log.d(TAG, "==>Action was UP")
                    stopSpeechDialog()
                }
                else -> {handled = super@MutualTranslateActivity.onTouchEvent(event)}
            }
            handled
        }

        binding.tvSayToLang.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) takeAllowed = PublicFunction.checkCanUsedByPosition(2, true)
            if (!takeAllowed) {
                return@setOnTouchListener true
            }
            if(isTranslating){
                showToast("正在翻译，请稍后~")
                return@setOnTouchListener true
            }
            // False makes showSpeechDialog swap the pair and makes the result observer tag the
            // item 1.
            isFromToTo=false
            var handled = true
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    Log.d(TAG, "==>Action was DOWN")
                    showSpeechDialog()
                }
                MotionEvent.ACTION_UP -> {
                    Log.d(TAG, "==>Action was UP")
                    stopSpeechDialog()
                }
                else -> {handled = super@MutualTranslateActivity.onTouchEvent(event)}
            }
            handled
        }
        binding.ivExchange.setOnClickListener {
            // Swaps the shared config in place, then refreshes the labels to match.
            defaultTransConfig.exchange()
            showTransConfig()
        }
        binding.tvLangFrom.setOnClickListener {
            // The boolean is true for the from side and false for the to side; the callback
            // refreshes the labels after a pick.
            LanguagePickDialog(defaultTransConfig,true,1){
                showTransConfig()
            }.show(supportFragmentManager,"")
        }
        binding.tvLangTo.setOnClickListener {
            LanguagePickDialog(defaultTransConfig,false,1){
                showTransConfig()
            }.show(supportFragmentManager,"")
        }


    }

    private fun showSpeechDialog(){
        // Works on a copy so that swapping for the second speaker leaves the shared config and its
        // labels as they are.
        var speechTransConfig: TranslateConfig=defaultTransConfig.copy()
        if(!isFromToTo){
            speechTransConfig.exchange()
        }
        // A fresh dialog is built on each press, replacing the old reference. It gets the model,
        // so its result arrives through ldaSpeechTranResult.
        dialogSpeech= MutualTranRecordDialog(model,speechTransConfig)
        dialogSpeech.show(supportFragmentManager,"")
    }

    private fun stopSpeechDialog(){
        try {
            // The catch covers failures in stopRecord as well as dialogSpeech not yet being
            // assigned.
            dialogSpeech.stopRecord()
        }catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
