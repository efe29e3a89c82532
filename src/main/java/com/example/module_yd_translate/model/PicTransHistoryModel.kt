/*
 * Loads and deletes the photo history on the IO dispatcher and posts each list to
 * ldaPicTransHistory. deleteList queries again after the delete, so observers receive the list
 * without the removed rows. Both methods return their Job so a caller can join and wait, as
 * deletePicTransHistory does.
 */
package com.example.module_yd_translate.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.lib_ydutil.bean.dbentity.PicTransResultBean
import com.example.module_yd_translate.db.TransDatabase
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PicTransHistoryModel : BaseViewModel2() {
    private val dao by lazy { TransDatabase.getInstance().picTransResultDao() }

    /** The photo history, newest first. */
    val ldaPicTransHistory = MutableLiveData<List<PicTransResultBean>>()

    fun getAll(): Job = viewModelScope.launch(Dispatchers.IO) {
        ldaPicTransHistory.postValue(dao.queryAll())
    }

    fun deleteList(list: MutableList<PicTransResultBean>): Job = viewModelScope.launch(Dispatchers.IO) {
        dao.delete(list)
        ldaPicTransHistory.postValue(dao.queryAll())
    }
}
