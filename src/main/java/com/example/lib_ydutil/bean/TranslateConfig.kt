package com.example.lib_ydutil.bean

import java.io.Serializable

data class TranslateConfig(var from: SupportLang, var to: SupportLang) : Serializable {

    /** Swaps source and target in place. */
    fun exchange() {
        val lang = from
        from = to
        to = lang
    }
}
