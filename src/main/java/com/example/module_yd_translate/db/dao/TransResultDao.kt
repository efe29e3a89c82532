/*
 * Stores text results. queryLately returns the five newest by stamp, and queryAll returns all of
 * them, newest first. queryById gives null when no row has that id. insert replaces on a
 * primary-key clash, and delete takes any number of beans.
 */
package com.example.module_yd_translate.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.lib_ydutil.bean.dbentity.TextTransResultBean

@Dao
interface TransResultDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: TextTransResultBean)

    @Query("SELECT * FROM text_trans_result ORDER BY stamp DESC LIMIT 5")
    fun queryLately(): List<TextTransResultBean>

    @Query("SELECT * FROM text_trans_result ORDER BY stamp DESC")
    fun queryAll(): List<TextTransResultBean>

    @Delete
    fun delete(vararg beans: TextTransResultBean)

    @Query("SELECT * FROM text_trans_result WHERE id = :id")
    fun queryById(id: Long): TextTransResultBean?
}
