/*
 * Auxiliary line choices for the camera: None, or LINE_1 to LINE_4.
 */
package com.ll.module_camerax_ll.model

enum class AuxiliaryLineState {
    None, LINE_1, LINE_2, LINE_3, LINE_4
}
