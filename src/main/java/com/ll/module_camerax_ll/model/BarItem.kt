/*
 * A bar entry: a mode of any type, two cover ints and a selection flag.
 */
package com.ll.module_camerax_ll.model

data class BarItem(val typeMode: Any, val cover_def: Int, val cover_sel: Int, val selected: Boolean = false)
