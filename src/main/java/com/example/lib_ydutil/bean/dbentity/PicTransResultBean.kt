package com.example.lib_ydutil.bean.dbentity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.File
import java.io.Serializable

/** A photo translation: the service's reply (Gson) and a history row (Room). */
@Entity(tableName = "pic_trans_result")
class PicTransResultBean : Serializable {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var errorCode: String = ""
    var resRegions: List<ImgRegion> = emptyList()

    /** The rendered picture as the reply carries it (base64); not stored. */
    @Ignore
    @SerializedName("render_image")
    var renderImage: String = ""

    /** The rendered picture once written to a file. */
    var transImagePath: String = ""
    var picPath: String = ""
    var stamp: Long = 0

    @Ignore
    var select: Boolean = false

    val transImage: Bitmap?
        get() = if (File(transImagePath).isFile) BitmapFactory.decodeFile(transImagePath)
        else Base64.decode(renderImage, Base64.DEFAULT).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
}
