package com.example.lib_ydutil.bean.dbentity

import java.io.Serializable

/** One text region of a photo translation: where it is, what it says and its translation. */
data class ImgRegion(
    val boundingBox: String = "",
    val context: String = "",
    val tranContent: String = ""
) : Serializable
