package com.example.lib_ydutil.bean

import java.io.Serializable

/**
 * One language the service handles: English name, display name, service code and the letter
 * group the pick list files it under. Parsed with Gson from the asset lists.
 */
data class SupportLang(
    val name: String = "",
    val cn: String = "",
    val code: String = "",
    var firstChar: String = ""
) : Serializable
