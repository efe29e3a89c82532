/*
 * Resolves the home-page route through ARouter with a name argument and checks that it yields a
 * HomePageFragment. The fragment is then attached to a bare FragmentActivity. The first child of
 * its LinearLayout root must show the name it was handed, and the pay-function label must show its
 * fixed text.
 */
package com.zaltabex.module_home

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.idle
import com.zaltabex.module_home.ui.HomePageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomePageFragmentTest {
    @Test
    fun routedHomePageShowsTheNameItIsHanded() {
        val fragment = ARouter.getInstance().build("/home/route/HOME_PAGE").withString("name", "我叫张三").navigation() as Fragment
        assertTrue(fragment is HomePageFragment)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so its view exists before idle and requireView.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        val root = fragment.requireView() as LinearLayout
        assertEquals("我叫张三", (root.getChildAt(0) as TextView).text.toString())
        assertEquals("支付功能", root.findViewById<TextView>(R.id.tvPayFunction).text.toString())
    }
}
