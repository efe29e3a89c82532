/*
 * Keeps the spoken conversation and sends each recorded take for translation. getAll and deleteAll
 * post the stored rows to ldaSpeechList. translateSpeech posts either a parsed bean or null to
 * ldaSpeechTranResult. insert stores a row but posts nothing, so the list shows it after the next
 * getAll.
 */
package com.example.module_yd_translate.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.example.lib_ydutil.bean.TranslateConfig
import com.example.lib_ydutil.bean.dbentity.SpeechTransResultBean
import com.example.lib_ydutil.utils.AuthV3Util
import com.example.lib_ydutil.utils.FileUtil
import com.example.lib_ydutil.utils.HttpUtil
import com.example.lib_ydutil.utils.YdKeys
import com.example.module_yd_translate.db.TransDatabase
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SpeechTransModel : BaseViewModel2() {
    private val dao by lazy { TransDatabase.getInstance().speechTransResultDao() }

    /** The whole conversation, oldest first. */
    val ldaSpeechList = MutableLiveData<List<SpeechTransResultBean>>()

    /** The translation of the last take; null when it failed. No value before the first. */
    val ldaSpeechTranResult = MutableLiveData<SpeechTransResultBean?>()

    fun getAll() = viewModelScope.launch(Dispatchers.IO) {
        ldaSpeechList.postValue(dao.queryAll())
    }

    fun insert(bean: SpeechTransResultBean) = viewModelScope.launch(Dispatchers.IO) {
        dao.insert(bean)
    }

    /**
     * Suspends until the row is deleted, so a caller can then update its view, as deleteRecord
     * does.
     */
    suspend fun delete(bean: SpeechTransResultBean) = withContext(Dispatchers.IO) {
        dao.delete(listOf(bean))
    }

    fun deleteAll(list: List<SpeechTransResultBean>) {
        // The copy fixes the rows to delete at call time. Changes the caller makes to its list
        // while the coroutine waits do not alter what is deleted.
        val rows = list.toList()
        viewModelScope.launch(Dispatchers.IO) {
            dao.delete(rows)
            ldaSpeechList.postValue(dao.queryAll())
        }
    }

    /** Sends the WAV take to the speech translation API (blocking) and posts the result, or null. */
    fun translateSpeech(wavPath: String?, config: TranslateConfig) {
        val bean = try {
            val params = HashMap<String, Array<String>>()
            // The two !! turn a null path or a failed file load into an exception, which the catch
            // below turns into a posted null.
            params["q"] = arrayOf(FileUtil.loadMediaAsBase64(wavPath!!)!!)
            params["from"] = arrayOf(config.from.code)
            params["to"] = arrayOf(config.to.code)
            params["format"] = arrayOf("wav")
            params["rate"] = arrayOf("16000")
            params["channel"] = arrayOf("1")
            params["type"] = arrayOf("1")
            // Adds the authentication fields, built from the key and secret, to the same map
            // before it is posted.
            AuthV3Util.addAuthParams(YdKeys.getKey(), YdKeys.getSecret(), params)
            val result = HttpUtil.doPost("https://openapi.youdao.com/speechtransapi", null, params, "application/json")
            GsonUtils.fromJson(String(result!!, Charsets.UTF_8), SpeechTransResultBean::class.java)
        } catch (ex: Throwable) {
            // no take, no answer or no JSON
            null
        }
        // postValue lets this run on the caller's background thread; a failure of any step above
        // posts null here.
        ldaSpeechTranResult.postValue(bean)
    }
}
