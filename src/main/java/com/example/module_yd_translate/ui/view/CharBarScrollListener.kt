/*
 * Moves the letter bar along with the language list. On each scroll, the first visible position
 * picks its language's firstChar, which is stored in the bar's rvChar, and the bar is redrawn.
 */
package com.example.module_yd_translate.ui.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.lib_ydutil.bean.SupportLang

/** Keeps the letter bar on the letter of the first visible language. */
class CharBarScrollListener(private val list: MutableList<SupportLang>, private val bar: CharBar) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        // Skips the -1 that a LinearLayoutManager gives when nothing is visible, and any position
        // past the list.
        if (first in list.indices) {
            bar.rvChar = list[first].firstChar
            bar.invalidate()
        }
    }
}
