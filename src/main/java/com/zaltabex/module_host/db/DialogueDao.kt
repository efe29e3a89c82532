/*
 * Room reads of tb_dialogue by category, all rows or collected rows, plus a whole-row update.
 */
package com.zaltabex.module_host.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update

@Dao
interface DialogueDao {
    @Query("select * from tb_dialogue where category = :category")
    fun queryForCategory(category: String): MutableList<DialogueBean>
    @Query("select * from tb_dialogue")
    fun queryAll(): List<DialogueBean>
    @Query("select * from tb_dialogue where isCollect = 1")
    fun queryForCollect(): MutableList<DialogueBean>
    /**
     * Matches rows by id, so a bean without its stored id updates nothing.
     */
    @Update(entity = DialogueBean::class)
    fun updateCollect(vararg dialogueBean: DialogueBean)
}
