/*
 * As a VIP, opens MoreKcActivity, checks its five course rows, taps the fourth, and follows the
 * started intent into the stub VideoListPlayActivity. The stub shows what it received as one
 * TextView. The test checks that text for the playlist id, style and video type the course passes.
 */
package com.zaltabex.module_host

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.module_host.Host.row
import com.zaltabex.module_host.Host.tap
import com.zaltabex.module_host.activity.MoreKcActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.playvideo.VideoListPlayActivity

/** The more-courses grid opens the video playlist route. */
@RunWith(RobolectricTestRunner::class)
class CoursesTest {
    @Before
    fun setUp() = Host.setUp()

    @Test
    fun courseOpensTheVideoListWithItsPlaylist() {
        Host.vip()
        val activity = Robolectric.buildActivity(MoreKcActivity::class.java).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.rv_kc)
        Host.idle()
        // Five courses; index 3 is the fourth, the one tapped below.
        assertEquals(5, grid.adapter!!.itemCount)
        assertEquals("每日一句：韩语入门到精通", grid.row(3).findViewById<TextView>(R.id.tv_title).text.toString())
        grid.tap(3)
        val video = Host.follow(VideoListPlayActivity::class.java)
        // The stub's content view is a single TextView, which is read here as a whole.
        val shown = (video.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text
        assertTrue(shown.contains("playListId: iqy_a_19rrhspvmx"))
        assertTrue(shown.contains("style: 1"))
        assertTrue(shown.contains("videoType: 0"))
    }
}
