/*
 * Checks where CsjAdLazyVerticalGrid places its ads among 14 user items in a two-column grid, and
 * that VIP status or a closed ad switch removes them. Each test builds an activity through grid,
 * which sets the composable as its content and returns a reader. That reader, cells, settles the
 * main looper, collects placed Compose text nodes and native ad TextViews with their positions,
 * and sorts them into reading order. An ad is recognised by its text: a TextView starting with
 * "广告" is an ad, and one ending in "row" is a full-width row ad. isVip is passed as State so a
 * test can flip it after the grid is shown and then read the cells again.
 */
package com.zaltabex.lib_ad

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.zaltabex.idle
import com.zaltabex.lib_ad.ext.CsjAdLazyVerticalGrid
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CsjAdLazyVerticalGridTest {

    /** The grid's cells top to bottom, left to right: items by text, ads as "ad" (column) or "AD" (row). */
    private fun grid(isVip: Boolean, isAdOpen: Boolean): List<String> = grid(mutableStateOf(isVip), isAdOpen)()

    /** The grid shown; it reads its cells anew at each call. */
    private fun grid(isVip: State<Boolean>, isAdOpen: Boolean): () -> List<String> {
        // Robolectric's setup takes the activity through create, start and resume, so setContent
        // has a live window to compose into.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Fourteen items, "item 1" to "item 14", wrapped in state because the composable takes its
        // userData that way.
        val items = mutableStateOf(List(14) { "item ${it + 1}" })
        activity.setContent {
            // isVip.value is read inside the composition, so changing the State recomposes the
            // grid with the new value. isAdOpen is a plain value and stays fixed for the life of
            // this grid.
            CsjAdLazyVerticalGrid(
                columns = GridCells.Fixed(2),
                userData = items,
                isVip = isVip.value,
                isAdOpen = isAdOpen,
                columnAdId = "column",
                columnItemSizeState = mutableStateOf(DpSize(200.dp, 40.dp)),
                columnAdViewModifier = Modifier.height(40.dp),
                rowAdId = "row",
                rowItemSizeState = mutableStateOf(DpSize(400.dp, 40.dp)),
                rowAdViewModifier = Modifier.height(40.dp),
            ) { _, item -> Text(item, Modifier.height(40.dp)) }
        }
        // A closure is returned instead of a list so a test can read the cells again after
        // changing the vip state.
        return { cells(activity) }
    }

    private fun cells(activity: ComponentActivity): List<String> {
        // Several idle passes let composition, layout and the work they post run before the trees
        // are read.
        repeat(3) { idle() }
        // Each entry is (top, left, label) in pixels relative to the compose root, so Compose text
        // and native views can be merged into one ordering.
        val cells = mutableListOf<Triple<Int, Int, String>>()
        // The first child of the content frame is the view that setContent added.
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        fun texts(node: SemanticsNode) {
            // cells kept aside for reuse are not placed
            if (!node.layoutInfo.isPlaced) return
            // A node may carry several text strings, and each becomes its own entry at the node's
            // bounds.
            node.config.getOrNull(SemanticsProperties.Text)?.forEach {
                cells.add(Triple(node.boundsInRoot.top.toInt(), node.boundsInRoot.left.toInt(), it.text))
            }
            node.children.forEach { texts(it) }
        }
        // The unmerged tree is walked so each Text is found at its own node and not folded into a
        // parent.
        texts((root.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        fun ads(view: View) {
            // Ads are native Android views that Compose semantics cannot see, so they are found by
            // walking the view tree instead.
            if (view is TextView && view.text.startsWith("广告")) {
                val at = IntArray(2).also { view.getLocationInWindow(it) }
                // Window positions are turned into offsets from the root so they line up with the
                // boundsInRoot used for the text nodes.
                val rootAt = IntArray(2).also { root.getLocationInWindow(it) }
                cells.add(Triple(at[1] - rootAt[1], at[0] - rootAt[0], if (view.text.endsWith("row")) "AD" else "ad"))
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { ads(view.getChildAt(it)) }
        }
        ads(root)
        // Sorting by top and then by left gives reading order, so in a two-column row the left
        // cell comes first.
        return cells.sortedWith(compareBy({ it.first }, { it.second })).map { it.third }
    }

    @Test
    fun adsAtTheirIntervals() {
        val items = List(14) { "item ${it + 1}" }
        // With two columns, items 1 to 6 fill three rows, and a column ad sits beside item 7
        // before a full-width row ad. Items 8 to 12 and a column ad then fill three rows, items 13
        // and 14 share a row, and a final row ad ends the grid: 18 cells in all.
        val expected = items.subList(0, 6) + "ad" + "item 7" + "AD" + items.subList(7, 12) + "ad" + items.subList(12, 14) + "AD"
        assertEquals(expected, grid(isVip = false, isAdOpen = true))
    }

    @Test
    fun becomingVipDropsTheAds() {
        val vip = mutableStateOf(false)
        val cells = grid(vip, isAdOpen = true)
        // The 14 items plus the 4 ads of the interval layout make 18 cells.
        assertEquals(18, cells().size)
        // Flipping the state after the grid is shown makes it recompose with isVip true, and the
        // next read finds only the items.
        vip.value = true
        assertEquals(List(14) { "item ${it + 1}" }, cells())
    }

    @Test
    fun noAdsForVipOrWithAdsOff() {
        val items = List(14) { "item ${it + 1}" }
        assertEquals(items, grid(isVip = true, isAdOpen = true))
        assertEquals(items, grid(isVip = false, isAdOpen = false))
    }
}
