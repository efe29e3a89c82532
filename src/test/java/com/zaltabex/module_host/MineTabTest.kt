/*
 * Opens MyHomeActivity on its third tab and checks the Mine page. Signed out, it shows the login
 * prompt; after Host.vip and a switch away and back, it shows the user's name, ID and VIP badge.
 * Each row is clicked to confirm it starts an activity, and the clean row's confirm dialog ends in
 * a toast. With the pay switch saved off, the user panel is hidden. mineTab sets home, which tab
 * relies on, so mineTab must run first in each test.
 */
package com.zaltabex.module_host

import com.zaltabex.latestToast
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_host.activity.MyCollectionActivity
import com.zaltabex.module_host.adapter.MainAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import android.os.Looper.getMainLooper

/** The Mine tab inside the app's home screen. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    @Before
    fun setUp() = Host.setUp()

    /**
     * Set by mineTab; tab cannot be used before that.
     */
    private lateinit var home: MyHomeActivity

    /**
     * Clicks a bottom tab and idles so the pager and its page react.
     */
    private fun tab(id: Int) {
        home.findViewById<RadioButton>(id).performClick()
        Host.idle()
    }

    private fun mineTab(): View {
        home = Robolectric.buildActivity(MyHomeActivity::class.java).setup().get()
        tab(R.id.rb_tab3)
        return (home.findViewById<ViewPager>(R.id.viewPager).adapter as MainAdapter).getItem(2).requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun mineTabShowsTheUserAndOpensEachRow() {
        val mine = mineTab()
        assertEquals("登录/注册", mine.text(R.id.tv_name))
        assertEquals("点击登录查看更多", mine.text(R.id.tv_id))

        Host.vip()
        // The page shows the newly saved user only after a switch away and back.
        tab(R.id.rb_tab1)
        tab(R.id.rb_tab3)
        assertEquals("测试用户", mine.text(R.id.tv_name))
        assertEquals("ID:10086", mine.text(R.id.tv_id))
        assertEquals(R.mipmap.vip_ykt, shadowOf(mine.findViewById<View>(R.id.iv_vip).background).createdFromResId)

        mine.findViewById<View>(R.id.tv_collection).performClick()
        assertEquals(MyCollectionActivity::class.java.name, Host.nextStarted()!!.component!!.className)
        // Each click must start an activity. The id's resource name is the assertion message, so a
        // failing row can be told apart.
        for (id in listOf(R.id.tv_feedback, R.id.tv_about, R.id.tv_kf, R.id.tv_ys, R.id.rl_login, R.id.iv_vip)) {
            mine.findViewById<View>(id).performClick()
            Host.idle()
            assertNotNull(home.resources.getResourceEntryName(id), Host.nextStarted())
        }

        mine.findViewById<View>(R.id.tv_clean).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.zaltabex.libbasecoreui.R.id.tv_tips_confirm).performClick()
        // The looper is run 1.6 seconds ahead so that delayed work after confirming has time to
        // show the toast.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1600))
        assertEquals("清理成功", latestToast())
    }

    @Test
    fun paySwitchOffHidesTheUserPanel() {
        // Saved before the activity is built, so the page sees the switch when it is created.
        MmkvUtils.save(SwitchKeyUtils.KEY_PAY_STATUS, false)
        val mine = mineTab()
        assertEquals(View.GONE, mine.findViewById<View>(R.id.ll_user).visibility)
    }
}
