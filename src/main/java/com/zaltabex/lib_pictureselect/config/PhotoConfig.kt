package com.zaltabex.lib_pictureselect.config

object PhotoConfig {
    /** What the picker offers, as a MIME type. */
    enum class Mode(val mimeType: String) {
        PHOTO("image/*")
    }
}
