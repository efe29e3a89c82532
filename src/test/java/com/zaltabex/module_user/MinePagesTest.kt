/*
 * Tests three versions of the mine page, two built from XML and one from Compose, by hosting each
 * fragment in a bare activity and tapping its rows. Every tap is checked by reading the next
 * activity Robolectric recorded as started. The account screen is built directly and its button
 * tapped to sign in or out, after which the page already on screen must show the new user name.
 * Values saved through MmkvUtils, such as the pay switch, decide what the pages show.
 */
package com.zaltabex.module_user

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.sy.module_permission_center_hmy.PrivacySettingActivity
import com.sy.module_permission_center_hmy.ThirdManifestActivity
import com.sy.module_permission_center_hmy.collectlist.PersonInfoCollectionListActivity
import com.zaltabex.idle
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.feedback.FeedbackPrevActivity
import com.zaltabex.libbasecoreui.feedback.ReportFeedbackActivity
import com.zaltabex.libbasecoreui.ui.AboutUsActivity
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_home.ui.ComposeMineFragment
import com.zaltabex.module_home.ui.XmlMineFragment
import com.zaltabex.module_user.activity.vip.OpenVipActivity
import com.zaltabex.module_user.fragment.UserMineFragment
import com.zaltabex.latestToast
import com.zaltabex.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.account.AccountActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class MinePagesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Adds the fragment to a plain FragmentActivity's content frame; commitNow runs the
     * transaction at once, so requireView works on return, and idle lets posted work finish first.
     */
    private fun <F : Fragment> host(fragment: F): F {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    /**
     * Reads and removes the next started intent, so each tap must be checked before the next one;
     * if nothing was started, the returned text names the row's resource entry, so a failed
     * assertion shows which row started nothing.
     */
    private fun started(row: Int = 0) = shadowOf(app).nextStartedActivity?.component?.className ?: "none after ${app.resources.getResourceEntryName(row)}"

    /** The sign-in stand-in's only button: sign in, or sign out when signed in. */
    private fun accountButton(route: Class<*>) {
        // The route class is cast unchecked to build it; the tapped view is the second child of
        // the LinearLayout at the top of the content frame.
        val account = Robolectric.buildActivity(route as Class<AccountActivity>).setup().get()
        tap(((account.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as LinearLayout).getChildAt(1))
    }

    /**
     * Each row id mapped to the activity its tap must start; mapOf keeps insertion order, so rows
     * are tapped in this order.
     */
    private val rows = mapOf(
        R.id.stVipContainer to OpenVipActivity::class.java,
        R.id.userInfoContainer to AccountActivity::class.java,
        R.id.stUserFeedBack to FeedbackPrevActivity::class.java,
        R.id.stAboutUs to AboutUsActivity::class.java,
        R.id.stContactServer to CustomerServiceActivity::class.java,
        R.id.stAllAgreement to PrivacySettingActivity::class.java,
        R.id.stReportFeedBack to ReportFeedbackActivity::class.java,
        R.id.stInfoCollectList to PersonInfoCollectionListActivity::class.java,
        R.id.stThirdSdkList to ThirdManifestActivity::class.java,
    )

    @Test
    fun userMineFragment_rowsOpenTheirScreensAndSignInShowsTheUser() {
        val view = host(UserMineFragment()).requireView()
        assertEquals("游客账号", view.findViewById<TextView>(R.id.tvUserName).text.toString())
        // The red dot shows on a fresh page and must be gone once every row has been tapped.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.vRedDot).visibility)
        for ((row, screen) in rows) {
            tap(view.findViewById(row))
            assertEquals(screen.name, started(row))
        }
        assertEquals(View.GONE, view.findViewById<View>(R.id.vRedDot).visibility)
        tap(view.findViewById(com.zaltabex.libbasecoreui.R.id.tv_action_bar_right))
        assertEquals(AccountActivity.Setting::class.java.name, started())

        // Signing in on the login screen updates the page that is already showing; signing out
        // through the setting screen resets the name and stores LOGIN_OUT as true.
        accountButton(AccountActivity.Login::class.java)
        assertEquals("用户10001", view.findViewById<TextView>(R.id.tvUserName).text.toString())
        accountButton(AccountActivity.Setting::class.java)
        assertEquals("登录/注册", view.findViewById<TextView>(R.id.tvUserName).text.toString())
        assertTrue(MmkvUtils.get("LOGIN_OUT", false))
    }

    @Test
    fun permissionCenterScreensShowTheirLists() {
        val view = host(UserMineFragment()).requireView()
        for (row in listOf(R.id.stAllAgreement, R.id.stInfoCollectList, R.id.stThirdSdkList)) {
            tap(view.findViewById(row))
            // Each screen is rebuilt from its class name with an empty Intent and must list at
            // least two entries.
            val screen = Robolectric.buildActivity(Class.forName(started()) as Class<Activity>, Intent()).setup().get()
            assertTrue(screen.findViewById<ListView>(com.sy.module_permission_center_hmy.R.id.pcList).adapter.count >= 2)
        }
    }

    @Test
    fun userMineFragment_clearCache() {
        val view = host(UserMineFragment()).requireView()
        tap(view.findViewById(R.id.stClearCache))
        // Confirming the dialog starts the clearing; the two idle seconds let its delayed work run
        // before the toast is read.
        tap(ShadowDialog.getLatestDialog().findViewById(com.zaltabex.libbasecoreui.R.id.tv_tips_confirm))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("清理成功", latestToast())
    }

    @Test
    fun xmlMineFragment_rowsUserAndRedDot() {
        val view = host(XmlMineFragment()).requireView()
        assertEquals("登录/注册", view.findViewById<TextView>(R.id.tvUserName).text.toString())
        for ((row, screen) in rows) {
            tap(view.findViewById(row))
            assertEquals(screen.name, started(row))
        }
        assertEquals(View.GONE, view.findViewById<View>(R.id.vRedDot).visibility)
        accountButton(AccountActivity.Login::class.java)
        assertEquals("用户10001", view.findViewById<TextView>(R.id.tvUserName).text.toString())
    }

    @Test
    fun paySwitchOffHidesTheUserPanel() {
        // Saved before any fragment is hosted, so every page starts with the pay switch already
        // off.
        MmkvUtils.save(SwitchKeyUtils.KEY_PAY_STATUS, false)
        for (view in listOf(host(UserMineFragment()).requireView(), host(XmlMineFragment()).requireView())) {
            for (id in listOf(R.id.stVipContainer, R.id.ivUserVipStatus, R.id.userInfoContainer)) {
                assertEquals(View.GONE, view.findViewById<View>(id).visibility)
            }
        }
        // The Compose page has no view ids to check, so it is checked by its text instead: with
        // the switch off, no node shows the sign-in label.
        assertTrue(texts(host(ComposeMineFragment()).requireView() as ComposeView).none { it == "登录/注册" })
    }

    private fun nodes(view: ComposeView): List<SemanticsNode> {
        // Collects the root and every descendant depth-first, parents before children, from the
        // unmerged semantics tree.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // The ComposeView's first child is the Compose root, which exposes the semantics owner.
        return all((view.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)
    }

    /**
     * A node may carry several text values or none; getOrNull gives null for none and orEmpty
     * turns that into an empty list.
     */
    private fun texts(view: ComposeView) =
        nodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun tapText(view: ComposeView, text: String) {
        // first throws when no node shows the text; the click action is invoked directly, without
        // a touch event, and idle lets the resulting navigation finish.
        val node = nodes(view).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun composeMineFragment_rowsAndUser() {
        val view = host(ComposeMineFragment()).requireView() as ComposeView
        assertTrue(texts(view).contains("登录/注册"))
        tapText(view, "第三方共享清单")
        assertEquals(ThirdManifestActivity::class.java.name, started())
        tapText(view, "意见反馈")
        assertEquals(FeedbackPrevActivity::class.java.name, started())
        tapText(view, "登录/注册")
        assertEquals(AccountActivity::class.java.name, started())
        // Signing in while the Compose page is showing must recompose it with the new user name.
        accountButton(AccountActivity.Login::class.java)
        assertTrue(texts(view).contains("用户10001"))
    }
}
