/*
 * Shows a photographed page and its translation, and lets the user redo the translation with other
 * languages. initView copies the photo into the app's external files folder and shows it. It then
 * registers click listeners and two LiveData observers before asking PicTranslateModel for the
 * first translation. The first result goes through ldaPicTransResult, and a failure there closes
 * the screen. Swapping or picking languages re-requests through ldaPicTransResultInner, where a
 * failure only shows a toast. The language pair lives in the static sTransConfig, which every
 * handler reads and changes in place.
 */
package com.example.module_yd_translate.ui.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.example.lib_ydutil.bean.TranslateConfig
import com.example.lib_ydutil.bean.dbentity.PicTransResultBean
import com.example.module_yd_translate.databinding.ActivityTakePicResultTrBinding
import com.example.module_yd_translate.model.PicTranslateModel
import com.example.module_yd_translate.ui.dialog.ImgTransResultDialog
import com.example.module_yd_translate.ui.dialog.LanguagePickDialog
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import java.io.File
import kotlinx.coroutines.launch

class TakepictureResultActivity : BaseViewModelActivity2<PicTranslateModel,ActivityTakePicResultTrBinding>() {

    var picPath:String = ""
    /**
     * Holds the latest result from either LiveData, including null. Compare and translate use it,
     * so they follow the most recent language choice.
     */
    private var curPicTransResultBean:PicTransResultBean?=null


    override fun createViewBinding(): ActivityTakePicResultTrBinding= ActivityTakePicResultTrBinding.inflate(layoutInflater)

    override fun createViewModel(): PicTranslateModel {
        return ViewModelProvider(this).get(PicTranslateModel::class.java)
    }

    override fun initView() {
        // A value already set by start() wins. The Intent extra only fills the field when it is
        // null, and the cast can still give null.
        sTransConfig = sTransConfig ?: intent.getSerializableExtra("trans_config") as TranslateConfig?
        picPath = intent.getStringExtra("pic_path") ?: ""
        val picFile = File(picPath)
        // A missing or blank path skips the copy and keeps picPath as it is. An empty picPath then
        // ends the screen in startPicTranslate.
        if(picFile.exists()){
            val destFile = File(getExternalFilesDir(null), picFile.name)
            // copyTo with overwrite true replaces a file of the same name left by an earlier
            // photo. From here on, picPath names the copy.
            picFile.copyTo(destFile, true)
            picPath = destFile.absolutePath
        }
        Glide.with(this).load(File(picPath)).into(binding.ivPic)
        showTransConfig()
        initListener()
        initObserver()
        startPicTranslate()
        MyStatusBarUtils.setStatusBar(this,"#00000000")
    }

    private fun initObserver(){
        // First-pass result: a null bean or an empty resRegions list finishes the Activity.
        // Otherwise handlePicResult runs in lifecycleScope, so it is cancelled when the Activity
        // is destroyed.
        model.ldaPicTransResult.observe(this){
            curPicTransResultBean = it
            if(it == null){
                ToastUtils.showShort("照片检测失败")
                finish()
                return@observe
            }else {
                if (it.resRegions.isEmpty()) {
                    showToast("未检测到文字，请重新拍照")
                    finish()
                    return@observe
                }
                lifecycleScope.launch {
                    handlePicResult(this@TakepictureResultActivity, it)
                }
            }
        }
        // Re-translation after a language change: same checks as above, but the screen stays open
        // with the old image.
        model.ldaPicTransResultInner.observe(this){
            curPicTransResultBean = it
            if(it == null){
                ToastUtils.showShort("照片检测失败")
                return@observe
            }else {
                if (it.resRegions.isEmpty()) {
                    showToast("未检测到文字，请重新拍照")
                    return@observe
                }
                lifecycleScope.launch {
                    handlePicInnerResult(this@TakepictureResultActivity, it)
                }
            }
        }
    }

    private fun startPicTranslate(){
        if(picPath.isBlank()){
            ToastUtils.showShort("检测失败请重新拍照")
            finish()
            return
        }
        // Throws here if neither start() nor the Intent supplied a config.
        model.translatePic(picPath, sTransConfig!!)
    }

    private fun initListener(){
        binding.let {
            it.ivHistory.setOnClickListener {
                TransPicHistoryActivity.start(this@TakepictureResultActivity)
            }
            it.ivBack.setOnClickListener {
                finish()
            }
            it.ivSave.setOnClickListener {
                // Saving reads the first-pass LiveData, not curPicTransResultBean, so a later
                // re-translation is not what gets saved.
                val curSaveRes = model.ldaPicTransResult.value
                // Only a result with errorCode "0" and at least one region counts as usable. An
                // errorCode of "1" or an empty regions list shows a toast instead.
                if (curSaveRes == null || curSaveRes.errorCode != "0" || curSaveRes.resRegions.isEmpty()) {
                    showToast("检测识别，请重新拍照")
                    return@setOnClickListener
                }
                lifecycleScope.launch {
                    saveResult(curSaveRes)
                }
            }
            it.ivReShoot.setOnClickListener {
                finish()
            }
            it.ivCompare.setOnClickListener {
                // Same usability rule as saving, applied to the latest result.
                if(curPicTransResultBean == null
                    || curPicTransResultBean!!.errorCode != "0"
                    || curPicTransResultBean!!.resRegions.isEmpty()){
                    showToast("检测识别，请重新拍照")
                }else {
                    LanguageCompareActivity.start(
                        this@TakepictureResultActivity,
                        curPicTransResultBean!!
                    )
                }
            }
            it.ivTranslate.setOnClickListener {
                if(curPicTransResultBean == null
                    || curPicTransResultBean!!.errorCode != "0"
                    || curPicTransResultBean!!.resRegions.isEmpty()){
                    showToast("检测识别，请重新拍照")
                }else {
                    // Both texts are built from the same bean, so the dialog shows a matching
                    // original and translation.
                    val oriContent = model.getOriginContent(curPicTransResultBean!!)
                    val transContent = model.getTransContent(curPicTransResultBean!!)
                    ImgTransResultDialog(oriContent, transContent)
                        .show(supportFragmentManager, "")
                }
            }
            it.ivExchange.setOnClickListener {
                // exchange() is called on the shared static config. The labels are redrawn and the
                // same copied picture is sent again through the inner path, so a failure does not
                // close the screen.
                sTransConfig!!.exchange()
                showTransConfig()
                model.translatePicInner(picPath, sTransConfig!!)
            }
            it.tvLangFrom.setOnClickListener {
                // The callback runs after the dialog returns. It redraws both labels and
                // re-translates with the changed config.
                LanguagePickDialog(sTransConfig!!, true, 2) {
                    showTransConfig()
                    model.translatePicInner(picPath, sTransConfig!!)
                }.show(supportFragmentManager, "")
            }
            it.tvLangTo.setOnClickListener {
                LanguagePickDialog(sTransConfig!!, false, 2){
                    showTransConfig()
                    model.translatePicInner(picPath, sTransConfig!!)
                }.show(supportFragmentManager, "")
            }
        }
    }

    fun showTransConfig(){
        // Each label shows the cn field of the from and to languages.
        binding.tvLangFrom.text = sTransConfig!!.from.cn
        binding.tvLangTo.text = sTransConfig!!.to.cn
    }

    companion object
    {
        // Set by start() before launching, or by initView from the Intent after the process died;
        // every read here uses !!, so opening this screen any other way throws.
        var sTransConfig:TranslateConfig? = null


        // The language pair goes through this static field (and the intent extra "trans_config")
        // and the picture path through the intent extra "pic_path".
        @JvmStatic
        fun start(context: Context, picPath: String, transConfig :TranslateConfig) {
            // copy() gives this screen its own instance. Changes from exchange or the language
            // dialogs then land on the copy rather than on the caller's object.
            sTransConfig = transConfig.copy()
            val starter = Intent(context, TakepictureResultActivity::class.java)
                .putExtra("pic_path",picPath)
                .putExtra("trans_config", sTransConfig)
            context.startActivity(starter)
        }
    }
}
