/*
 * Opens MyHomeActivity's second tab and checks that each entry on the study page starts the right
 * screen with the right extras. The entries are the banner slides, the three dialogue topics, the
 * more-courses and more-articles links, two course shortcuts and the first article. A second test,
 * without VIP, shows that three openings of a dialogue topic pass the gate and a fourth is refused
 * with a dialog and no started activity. Each check reads the intent with Host.nextStarted, which
 * takes it off the queue, so each click is followed by one read.
 */
package com.zaltabex.module_host

import com.zaltabex.waitUntil
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.youth.banner.Banner
import com.zaltabex.module_host.Host.tap
import com.zaltabex.module_host.activity.HomeBasicWordMoreActivity
import com.zaltabex.module_host.activity.HomeTalkActivity
import com.zaltabex.module_host.activity.HomeWordMoreActivity
import com.zaltabex.module_host.activity.MoreKcActivity
import com.zaltabex.module_host.activity.MoreWzActivity
import com.zaltabex.module_host.activity.WebActivity
import com.zaltabex.module_host.adapter.MainAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The study tab inside the app's home screen. */
@RunWith(RobolectricTestRunner::class)
class StudyTabTest {
    @Before
    fun setUp() = Host.setUp()

    /**
     * Switches to the study tab, checks the pager moved to page 1, and returns that page's view.
     */
    private fun studyTab(): android.view.View {
        val home = Robolectric.buildActivity(MyHomeActivity::class.java).setup().get()
        home.findViewById<RadioButton>(R.id.rb_tab2).performClick()
        Host.idle()
        val pager = home.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(1, pager.currentItem)
        return (pager.adapter as MainAdapter).getItem(1).requireView()
    }

    @Test
    fun studyTabOpensWordsDialoguesCoursesAndArticles() {
        Host.vip()
        val study = studyTab()
        val articles = study.findViewById<RecyclerView>(R.id.rv_fx)
        // Articles load asynchronously, and five rows mark the page as loaded.
        waitUntil { articles.adapter?.itemCount == 5 }

        val banner = study.findViewById<Banner<*, *>>(R.id.banner)
        // The banner's slides live in the inner RecyclerView of its ViewPager2.
        val slides = banner.viewPager2.getChildAt(0) as RecyclerView
        val titles = listOf(null, "常用基础词汇", "旅游必备词汇")
        for (slide in 0..2) {
            // Each slide is addressed at pager position slide + 1, and the click goes to the
            // holder at that same position.
            banner.viewPager2.setCurrentItem(slide + 1, false)
            Host.idle()
            slides.findViewHolderForAdapterPosition(slide + 1)!!.itemView.performClick()
            val intent = Host.nextStarted()!!
            // The first slide opens HomeWordMoreActivity with no title extra. The other two open
            // HomeBasicWordMoreActivity titled by their category.
            val screen = if (slide == 0) HomeWordMoreActivity::class.java else HomeBasicWordMoreActivity::class.java
            assertEquals(screen.name, intent.component!!.className)
            assertEquals(titles[slide], intent.getStringExtra("title"))
        }
        for ((id, title) in listOf(R.id.iv_lydh to "旅游对话", R.id.iv_rcdh to "日常对话", R.id.iv_shzs to "生活杂事")) {
            study.findViewById<android.view.View>(id).performClick()
            val intent = Host.nextStarted()!!
            assertEquals(HomeTalkActivity::class.java.name, intent.component!!.className)
            assertEquals(title, intent.getStringExtra("title"))
        }
        study.findViewById<android.view.View>(R.id.tv_more_kc).performClick()
        assertEquals(MoreKcActivity::class.java.name, Host.nextStarted()!!.component!!.className)
        study.findViewById<android.view.View>(R.id.tv_more_fx).performClick()
        assertEquals(MoreWzActivity::class.java.name, Host.nextStarted()!!.component!!.className)
        // Each course shortcut opens the stub video list with its own playlist id. These clicks
        // are followed by an idle before the intent is read.
        for ((id, pid) in listOf(R.id.tv_kc1 to "iqy_playlist565474702", R.id.tv_kc2 to "iqy_a_19rrhsk3e1")) {
            study.findViewById<android.view.View>(id).performClick()
            Host.idle()
            val video = Host.nextStarted()!!
            assertEquals("stubs.playvideo.VideoListPlayActivity", video.component!!.className)
            assertEquals(pid, video.getStringExtra("playListId"))
        }
        articles.tap(0)
        val web = Host.nextStarted()!!
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("韩语四十音：元音与辅音入门", web.getStringExtra("name"))
        assertTrue(web.getStringExtra("url")!!.endsWith("/article/0.html"))
    }

    @Test
    fun gateRefusedOpensNothingAndAsksForVip() {
        val study = studyTab()
        // Without VIP, three openings of the same topic still pass the gate.
        repeat(3) {
            study.findViewById<android.view.View>(R.id.iv_rcdh).performClick()
            assertEquals(HomeTalkActivity::class.java.name, Host.nextStarted()!!.component!!.className)
        }
        // The fourth opening is refused: nothing starts and the prompt dialog shows.
        study.findViewById<android.view.View>(R.id.iv_rcdh).performClick()
        Host.idle()
        assertNull(Host.nextStarted())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
