/*
 * Room row of tb_word; isCollect 1 marks it collected, and id 0 lets Room assign the key.
 */
package com.zaltabex.module_host.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tb_word")
data class WordBean(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var category: String,
    var text: String,
    var translate: String,
    var pronunciation: String,
    var isCollect: Int
)
