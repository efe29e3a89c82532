package com.example.module_yd_translate.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.lib_ydutil.bean.TranslateConfig
import com.example.lib_ydutil.bean.dbentity.PicTransResultBean
import com.example.module_yd_translate.db.TransDatabase
import com.example.module_yd_translate.util.TranslateManager
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PicTranslateModel : BaseViewModel2() {

    /** First translation of the picture; null when it failed. No value before it. */
    val ldaPicTransResult = MutableLiveData<PicTransResultBean?>()

    /** Translation again after a language change; null when it failed. */
    val ldaPicTransResultInner = MutableLiveData<PicTransResultBean?>()

    fun translatePic(picPath: String, config: TranslateConfig) = viewModelScope.launch(Dispatchers.IO) {
        ldaPicTransResult.postValue(TranslateManager.instance.translatePic(picPath, config))
    }

    fun translatePicInner(picPath: String, config: TranslateConfig) = viewModelScope.launch(Dispatchers.IO) {
        ldaPicTransResultInner.postValue(TranslateManager.instance.translatePic(picPath, config))
    }

    fun getOriginContent(bean: PicTransResultBean): String = bean.resRegions.joinToString("\n") { it.context }

    fun getTransContent(bean: PicTransResultBean): String = bean.resRegions.joinToString("\n") { it.tranContent }

    /** Stores the result in the photo history; returns its id. */
    suspend fun insert(bean: PicTransResultBean): Long = withContext(Dispatchers.IO) {
        TransDatabase.getInstance().picTransResultDao().insert(bean)
    }
}
