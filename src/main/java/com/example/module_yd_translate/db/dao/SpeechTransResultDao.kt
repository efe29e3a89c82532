/*
 * Stores the conversation's speech results. insert replaces on a primary-key clash, queryAll lists
 * rows by ascending id, and delete removes the rows matched by primary key.
 */
package com.example.module_yd_translate.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.lib_ydutil.bean.dbentity.SpeechTransResultBean

@Dao
interface SpeechTransResultDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: SpeechTransResultBean)

    @Query("SELECT * FROM speech_trans_result ORDER BY id ASC")
    fun queryAll(): List<SpeechTransResultBean>

    @Delete
    fun delete(list: List<SpeechTransResultBean>)
}
