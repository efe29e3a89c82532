package com.ll.module_camerax_ll.model

/**
 * Posted on EventBus when a photo is taken or picked: code 100 and the photo's file path.
 */
data class CameraBus(val code: Int, val path: String)
