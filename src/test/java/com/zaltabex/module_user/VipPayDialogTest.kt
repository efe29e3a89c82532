/*
 * Shows the VIP pay dialog at a price of 9.9 and records each string its callback reports,
 * covering a chosen channel, the offer running out, closing, and a forced Alipay channel.
 */
package com.zaltabex.module_user

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.zaltabex.idle
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_user.dialog.VipPayDialog
import com.zaltabex.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VipPayDialogTest {
    /**
     * Filled in call order, so one list shows both which results came and how many.
     */
    private val chosen = mutableListOf<String>()

    private fun show(): VipPayDialog {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return VipPayDialog(activity, "9.9") { chosen.add(it) }.apply { show(); idle() }
    }

    @Test
    fun offerCountsDownAndReportsTheChosenChannel() {
        val dialog = show()
        assertEquals("永久会员 特价¥9.9", dialog.findViewById<TextView>(R.id.tvPrice).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Two seconds in, the minute field already reads 59.
        assertEquals("59", dialog.findViewById<TextView>(R.id.tvMinute).text.toString())
        tap(dialog.findViewById(R.id.btnAliPay))
        tap(dialog.findViewById(R.id.btnPay))
        assertEquals(listOf("pay1"), chosen)

        show()
        // With no tap, an hour lets the offer run out and this dialog reports pay on its own; the
        // first dialog, already paid, adds nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        assertEquals(listOf("pay1", "pay"), chosen)
    }

    @Test
    fun closeIsReportedOnce() {
        val dialog = show()
        tap(dialog.findViewById(R.id.ivDismiss))
        // An hour after closing, nothing more is reported, so a closed dialog's countdown adds no
        // result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        assertEquals(listOf("exit"), chosen)
    }

    @Test
    fun alipayOnlyPaysByAlipay() {
        // With channel type 3, the dialog pays by Alipay without the Alipay button being tapped.
        MmkvUtils.save(SwitchKeyUtils.KEY_PAY_CHANNEL_TYPE, 3)
        val dialog = show()
        tap(dialog.findViewById(R.id.btnPay))
        assertEquals(listOf("pay1"), chosen)
    }
}
