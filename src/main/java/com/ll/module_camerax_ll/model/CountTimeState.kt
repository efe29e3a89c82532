/*
 * Countdown choices before a capture: None, or DELAY_3, DELAY_5, DELAY_10.
 */
package com.ll.module_camerax_ll.model

enum class CountTimeState {
    None, DELAY_3, DELAY_5, DELAY_10
}
