/*
 * Room reads of tb_word by category, all rows or collected rows, plus a whole-row update.
 */
package com.zaltabex.module_host.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update

@Dao
interface WordDao {
    @Query("select * from tb_word where category = :category")
    fun queryForCategory(category: String): MutableList<WordBean>
    @Query("select * from tb_word")
    fun queryAllWord(): List<WordBean>
    @Query("select * from tb_word where isCollect = 1")
    fun queryForCollect(): MutableList<WordBean>
    /**
     * Matches rows by id, so a bean without its stored id updates nothing.
     */
    @Update(entity = WordBean::class)
    fun updateCollect(vararg wordBean: WordBean)
}
