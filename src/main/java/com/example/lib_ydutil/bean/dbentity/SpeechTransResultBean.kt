package com.example.lib_ydutil.bean.dbentity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.chad.library.adapter.base.entity.MultiItemEntity

/** A speech translation: the service's reply (Gson) and a conversation row (Room). */
@Entity(tableName = "speech_trans_result")
class SpeechTransResultBean : MultiItemEntity {
    @PrimaryKey
    var id: Long = 0
    var errorCode: String = ""
    var query: String = ""

    @Ignore
    var translation: List<String>? = null
    var transStr: String = ""
        get() = field.ifEmpty { translation?.firstOrNull() ?: "" }
    var tSpeakUrl: String = ""

    /** 0: said by the from-side speaker, 1: by the other side. */
    var itemType2: Int = 0

    @Ignore
    var showMore: Boolean = false

    @Ignore
    var isPlay: Boolean = false

    override val itemType: Int get() = itemType2
}
