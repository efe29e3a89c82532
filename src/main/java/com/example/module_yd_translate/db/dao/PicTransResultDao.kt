/*
 * Stores photo results. insert replaces a row with the same primary key and returns its row id;
 * queryAll lists the newest stamp first; delete removes rows matched by primary key.
 */
package com.example.module_yd_translate.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.lib_ydutil.bean.dbentity.PicTransResultBean

@Dao
interface PicTransResultDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: PicTransResultBean): Long

    @Query("SELECT * FROM pic_trans_result ORDER BY stamp DESC")
    fun queryAll(): List<PicTransResultBean>

    @Delete
    fun delete(list: List<PicTransResultBean>)
}
