/*
 * A view model that translates text, saves non-blank results to a local database and publishes
 * recent and full translation history through LiveData. translate returns a flow that runs on the
 * IO dispatcher. It calls the translation manager, keeps the result in curTextTransResult, inserts
 * it and refreshes the recent list, then emits the text. The no-argument playTransResult speaks
 * that kept result, so it has something to play only after a translate flow has been collected.
 * History queries and deletes run in viewModelScope on IO and post their lists back.
 */
package com.example.module_yd_translate.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_ydutil.bean.TranslateConfig
import com.example.lib_ydutil.bean.dbentity.TextTransResultBean
import com.example.lib_ydutil.utils.player.MyPlayerManager
import com.example.module_yd_translate.db.TransDatabase
import com.example.module_yd_translate.db.dao.TransResultDao
import com.example.module_yd_translate.util.TranslateManager
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class TextTranslateModel : BaseViewModel2() {
    private val transManager: TranslateManager by lazy { TranslateManager.instance }

    private val transResultDao: TransResultDao by lazy { TransDatabase.getInstance().transResultDao() }

    val ldaLatelyHistory = MutableLiveData<List<TextTransResultBean>>()
    private val player: MyPlayerManager by lazy { MyPlayerManager.getInstance() }

    /**
     * Written inside translate's flow and read by the no-argument playTransResult.
     */
    private var curTextTransResult: TextTransResultBean? = null//当前翻译结果

    fun translate(txt: String, translateConfig: TranslateConfig): Flow<String> {
        return flow {
            var result: String
                curTextTransResult = transManager.translate(txt, translateConfig)
                //保存翻译结果
                result = curTextTransResult?.result ?: ""
                if (curTextTransResult != null && result.isNotBlank()) {
                    transResultDao.insert(curTextTransResult!!)
                    // This launches its own coroutine, so the recent list may be posted after the
                    // emit below.
                    getLatelyHistory()
                }
                //翻译结果通知监听
                emit(result)

        }.flowOn(Dispatchers.IO)

    }

    /**
     * 语音播放
     */
    fun playTransResult() {
        // Calling while audio plays works as a toggle: it stops playback and returns without
        // starting the clip.
        if (player.isPlaying) {
            player.stopAudio()
            return
        }
        curTextTransResult?.let {
            Log.e("speakUrl--", it.tSpeakUrl)
            if (it.tSpeakUrl.isBlank()) {
                ToastUtils.showShort("播放失败")
            } else {
                player.playAudio(it.tSpeakUrl, null) { mp, what, extra ->
                    ToastUtils.showShort("播放失败")
                    false
                }
            }
        }
    }

    fun stopPlayer() {
        player.stopAudio()
    }

    /**
     * Same toggle-then-play steps as above, but for a given history entry instead of the current
     * result.
     */
    fun playTransResult(resultBean: TextTransResultBean) {
        if (player.isPlaying) {
            player.stopAudio()
            return
        }
        Log.e("speakUrl--", resultBean.tSpeakUrl)
        if (resultBean.tSpeakUrl.isBlank()) {
            ToastUtils.showShort("播放失败")
        } else {
            player.playAudio(resultBean.tSpeakUrl, null) { mp, what, extra ->
                ToastUtils.showShort("播放失败")
                false
            }
        }
    }

    /**
     * 获取最近的翻译历史
     */
    fun getLatelyHistory(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs off the main thread.
            ldaLatelyHistory.postValue(transResultDao.queryLately())
        }
    }

    // 获取全部文本翻译历史
    val ldaTextTransHistoryList = MutableLiveData<List<TextTransResultBean>>()
    fun getTextTransHistory(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            ldaTextTransHistoryList.postValue(transResultDao.queryAll())
        }
    }

    fun deleteList(list: List<TextTransResultBean>): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            // The spread turns the list into varargs. The full history is then queried again so
            // observers see only the remaining rows.
            transResultDao.delete(*list.toTypedArray())
            ldaTextTransHistoryList.postValue(transResultDao.queryAll())
        }
    }

    fun getHistoryById(id: Long): Flow<TextTransResultBean?> {
        return flow {
            // Emits once, and the value may be null when no row has that id.
            emit(transResultDao.queryById(id))
        }.flowOn(
            Dispatchers.IO
        )
    }
}
