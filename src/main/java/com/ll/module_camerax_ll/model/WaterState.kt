/*
 * Watermark choices for a capture: none, the date, or the location.
 */
package com.ll.module_camerax_ll.model

enum class WaterState {
    None, DATE, LOCATION
}
