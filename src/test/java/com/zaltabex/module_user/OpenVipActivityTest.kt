/*
 * Opens the VIP purchase screen through its ARouter route, as the app does, and checks goods, pay
 * channels and what the pay button does for a guest, for a subscriber who has not ticked the
 * agreement, and for a user who is already a forever VIP. Both pay apps are installed before the
 * screen opens.
 */
package com.zaltabex.module_user

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.text.style.ClickableSpan
import android.text.Spanned
import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.idle
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity
import com.zaltabex.libbasecoreui.user.UserInfo
import com.zaltabex.libbasecoreui.user.UserInfoEntity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.module_user.activity.vip.OpenVipActivity
import com.zaltabex.module_user.dialog.SubscribeDialog
import com.zaltabex.latestToast
import com.zaltabex.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.account.AccountActivity

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1200dp")
class OpenVipActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: OpenVipActivity

    @Before
    fun openVip() {
        for (name in listOf("com.tencent.mm", "com.eg.android.AlipayGphone")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = name })
        }
        // Navigating by path with no activity makes ARouter start the screen from the application,
        // so the intent is read from the application's shadow and then used to build the activity
        // with whatever extras the route added.
        ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(OpenVipActivity::class.java.name, intent.component!!.className)
        activity = Robolectric.buildActivity(OpenVipActivity::class.java, intent).setup().get()
        idle()
    }

    private fun <V : View> view(id: Int) = activity.findViewById<V>(id)

    /**
     * Taps a goods row by adapter position; the row must already be laid out or the !! fails.
     */
    private fun pickGood(position: Int) =
        tap(view<RecyclerView>(R.id.rclGoods).findViewHolderForAdapterPosition(position)!!.itemView)

    private fun signIn() {
        val login = Robolectric.buildActivity(AccountActivity.Login::class.java).setup().get()
        // The login screen's button is the second child of the LinearLayout at the top of its
        // content frame.
        tap(login.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0).let { (it as LinearLayout).getChildAt(1) })
    }

    @Test
    fun goodsChannelsAndPayAnsweredUnpaid() {
        assertEquals(5, view<RecyclerView>(R.id.rclFunctions).adapter!!.itemCount)
        assertEquals(4, view<RecyclerView>(R.id.rclGoods).adapter!!.itemCount)
        val pay = view<TextView>(R.id.btnPay)
        pickGood(1)
        // Each goods row sets the button to its own per-day price, so the text changes between
        // rows 1 and 2.
        assertEquals("约0.19元/天  立即开通", pay.text.toString())
        pickGood(2)
        assertEquals("约0.83元/天  立即开通", pay.text.toString())
        val ali = view<CheckedTextView>(R.id.btnAliPay)
        val wechat = view<CheckedTextView>(R.id.btnWechatPay)
        // The two channels behave as a radio pair: checking one unchecks the other.
        tap(ali)
        assertTrue(ali.isChecked && !wechat.isChecked)
        tap(wechat)
        assertTrue(wechat.isChecked && !ali.isChecked)

        // Not signed in: pay opens sign-in, whose LOGIN_SUCCESS resumes the pay.
        tap(pay)
        assertEquals(AccountActivity.Login::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        signIn()
        // The resumed pay ends unfinished: the user stays signed in but is not made VIP.
        assertEquals("支付未完成", latestToast())
        assertTrue(UserInfoUtils.getInstance().isLogin)
        assertFalse(UserInfoUtils.getInstance().isVip)
    }

    @Test
    fun subscriptionNeedsTheAgreementTick() {
        signIn()
        pickGood(3)
        // Row 3 shows the agreement tick box and leaves Alipay selected.
        assertEquals(View.VISIBLE, view<View>(R.id.llCheckView).visibility)
        assertTrue(view<CheckedTextView>(R.id.btnAliPay).isChecked)
        tap(view(R.id.btnPay))
        assertEquals("请先阅读并勾选同意协议", latestToast())
        tap(view(R.id.checkView))
        // Pay is refused with a toast until the tick is set; after it, the pay goes through to the
        // unfinished result.
        tap(view(R.id.btnPay))
        assertEquals("支付未完成", latestToast())

        val notice = view<TextView>(R.id.tvSubscribe).text as Spanned
        // The first clickable span in the subscription notice opens the subscription dialog.
        notice.getSpans(0, notice.length, ClickableSpan::class.java)[0].onClick(view(R.id.tvSubscribe))
        assertTrue(ShadowDialog.getLatestDialog() is SubscribeDialog)
    }

    @Test
    fun foreverVipIsRefused() {
        // A forever VIP, set up by the test alone.
        UserInfoUtils.getInstance().saveUserInfo(UserInfoEntity().apply {
            userInfo = UserInfo().apply { user_name = "vip"; is_vip = 1; vip_type = 1 }
        })
        // A user with is_vip 1 and vip_type 1 is stopped by a toast before any screen starts.
        tap(view(R.id.btnPay))
        assertEquals("您已是永久会员，无须再开通！", latestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun buyingNoticeOpensTheProtocol() {
        tap(view(R.id.btnBuyKnow))
        // This screen is started from the activity itself, so it is read from the activity's
        // shadow rather than the application's.
        assertEquals(PrivacyWebActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
