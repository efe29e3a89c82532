package com.example.lib_ydutil.bean.dbentity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/** A text translation: the service's reply (Gson) and a history row (Room). */
@Entity(tableName = "text_trans_result")
class TextTransResultBean {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var errorCode: String = ""
    var query: String = ""

    @Ignore
    var translation: List<String>? = null

    /** The first translation of the reply; what is stored. */
    var transStr: String = ""
        get() = field.ifEmpty { translation?.firstOrNull() ?: "" }
    val result: String? get() = transStr
    var tSpeakUrl: String = ""
    var stamp: Long = 0

    @Ignore
    var select: Boolean = false
}
