/*
 * Tests the voice conversation screen opened from the home tab. Recording is driven by raw touch
 * events on the two speak buttons. hold presses, sleeps the real thread while the take records,
 * then releases; listen stops after the press, so a test can cancel or interrupt the take. Bubbles
 * are read from the screen's adapterSpeechTran, where itemType2 is 0 for takes from tvSayFromLang
 * and 1 for tvSayToLang in these tests. The free-use test clears the VIP user saved by setUp, so
 * that only the stored free-use count allows a take.
 */
package com.example.module_yd_translate

import com.zaltabex.idle
import com.zaltabex.latestToast
import com.zaltabex.waitUntil
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.example.module_yd_translate.TransTest.rowCount
import com.example.module_yd_translate.TransTest.tap
import com.example.lib_ydutil.utils.record.AudioRecordManager
import com.example.module_yd_translate.ui.activity.MutualTranslateActivity
import com.example.module_yd_translate.ui.dialog.MutualTranRecordDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.Host
import stubs.server.StandIns

/** Voice conversation: takes from both sides become bubbles; bubble actions; clear all; failures. */
@RunWith(RobolectricTestRunner::class)
class VoiceTranslateTest {
    @Before
    fun setUp() = TransTest.setUp()

    @After
    fun tearDown() = TransTest.tearDown()

    /**
     * The screen is opened as a user would, through the home tab's voice button, so the launch
     * path is exercised too.
     */
    private fun open(): MutualTranslateActivity {
        val tab = TransTest.homeTab()
        tap(tab.binding.ivVoiceTrans)
        return TransTest.follow(tab.requireActivity(), MutualTranslateActivity::class.java)
    }

    /** Holds the button for ms (the microphone hears what Host.speak says), then lets go. */
    private fun hold(button: TextView, ms: Long) {
        listen(button, ms)
        press(button, MotionEvent.ACTION_UP)
        idle()
    }

    /** Presses the button and keeps it pressed for ms. */
    private fun listen(button: TextView, ms: Long) {
        press(button, MotionEvent.ACTION_DOWN)
        idle()
        // This is a real sleep, not a looper advance, because the take's length follows wall-clock
        // time.
        Thread.sleep(ms)
    }

    private fun press(button: TextView, action: Int) =
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 10f, 0))

    @Test
    fun takesFromBothSidesBecomeBubbles() {
        val screen = open()
        assertEquals("说中文", screen.binding.tvSayFromLang.text.toString())
        // 2100 ms clears the short-take check, which a 300 ms hold trips in
        // shortSilentAndFailedTakesMakeNoBubble.
        hold(screen.binding.tvSayFromLang, 2100)
        waitUntil("left bubble") { rowCount(screen.binding.rvTranMutual) == 1 }
        val left = screen.adapterSpeechTran.data[0]
        assertEquals(0, left.itemType2)
        // the stand-in "hears" the take's length and loudness
        val seconds = Regex("声音(\\d)秒响亮").matchEntire(left.query)!!.groupValues[1]
        assertEquals("소리 $seconds 초 큰", left.transStr)

        hold(screen.binding.tvSayToLang, 2100)
        waitUntil("right bubble") { rowCount(screen.binding.rvTranMutual) == 2 }
        val right = screen.adapterSpeechTran.data[1]
        assertEquals(1, right.itemType2)
        val seconds2 = Regex("소리 (\\d) 초 큰").matchEntire(right.query)!!.groupValues[1]
        assertEquals("声音${seconds2}秒响亮", right.transStr)

        // Each tapRow lays the list out again and finds row 1 afresh. This tap on the more button
        // comes before the copy, play and delete controls are tapped.
        TransTest.tapRow(screen.binding.rvTranMutual, 1) { it.findViewById(R.id.ivMore) }
        TransTest.tapRow(screen.binding.rvTranMutual, 1) { it.findViewById(R.id.llCopy) }
        // Copy joins the recognised text and its translation with a newline.
        assertEquals(right.query + "\n" + right.transStr, TransTest.clipboard())
        TransTest.tapRow(screen.binding.rvTranMutual, 1) { it.findViewById(R.id.ivPlay) }
        assertEquals(true, right.isPlay)
        TransTest.tapRow(screen.binding.rvTranMutual, 1) { it.findViewById(R.id.llDel) }
        waitUntil("deleted") { rowCount(screen.binding.rvTranMutual) == 1 }

        tap(screen.binding.tvClear)
        // The confirm view is found by the library's id in the latest dialog and clicked directly,
        // without tap's shown check.
        ShadowDialog.getLatestDialog().findViewById<View>(com.zaltabex.libbasecoreui.R.id.tv_tips_confirm).performClick()
        waitUntil("cleared") { rowCount(screen.binding.rvTranMutual) == 0 }
    }

    @Test
    fun theOtherSideWaitsForTheTranslation() {
        val screen = open()
        listen(screen.binding.tvSayFromLang, 1800)
        press(screen.binding.tvSayFromLang, MotionEvent.ACTION_UP)
        // the take is being translated (its answer waits for the main thread): the other side waits
        Thread.sleep(500)
        press(screen.binding.tvSayToLang, MotionEvent.ACTION_DOWN)
        assertEquals("正在翻译，请稍后~", latestToast())
        waitUntil("bubble") { rowCount(screen.binding.rvTranMutual) == 1 }
        // The only bubble comes from the first take. The refused press adds none.
        assertEquals(0, screen.adapterSpeechTran.data[0].itemType2)
    }

    @Test
    fun aCancelledOrInterruptedTakeLetsTheMicrophoneGo() {
        val screen = open()
        listen(screen.binding.tvSayFromLang, 300)
        TransTest.dialog<MutualTranRecordDialog>(screen).requireDialog().cancel()
        idle()
        // A null from stopRecord is how the test sees that no recording is still running after the
        // cancel.
        assertNull(AudioRecordManager.getInstance().stopRecord())

        // the screen made anew while listening: the take ends with the old one
        listen(screen.binding.tvSayToLang, 300)
        // recreate rebuilds the activity through the same controller. The new instance must hold
        // no record dialog, and the recorder must be stopped.
        val again = TransTest.recreate(screen)
        assertTrue(again.supportFragmentManager.fragments.none { it is MutualTranRecordDialog })
        assertNull(AudioRecordManager.getInstance().stopRecord())
    }

    @Test
    fun shortSilentAndFailedTakesMakeNoBubble() {
        val screen = open()
        hold(screen.binding.tvSayFromLang, 300)
        assertEquals("语音过短~", latestToast())

        Host.speak(false)
        // With Host.speak(false) the microphone input is silent, so a take long enough to pass the
        // length check is still not recognised.
        hold(screen.binding.tvSayFromLang, 1800)
        waitUntil("not heard") { latestToast() == "未识别到您的声音~" }

        Host.speak(true)
        // speak(true) comes first, so the failure comes from the removed speech route and not from
        // silence. Nothing is added, so the count stays zero.
        StandIns.unregister("/speechtransapi")
        hold(screen.binding.tvSayToLang, 1800)
        waitUntil("failed") { latestToast() == "翻译失败，请重试~" }
        assertEquals(0, rowCount(screen.binding.rvTranMutual))
    }

    @Test
    fun oneFreeUseIsOneTake() {
        val screen = open()
        UserInfoUtils.getInstance().clearUserInfo()
        // With the user cleared, only a free-use count of 1 allows the first take.
        MmkvUtils.save(SwitchKeyUtils.KEY_FREE_USE_COUNT, 1)
        hold(screen.binding.tvSayFromLang, 1800)
        waitUntil("bubble") { rowCount(screen.binding.rvTranMutual) == 1 }
        // the next press is refused: the VIP prompt, no recording, and its release stops nothing
        hold(screen.binding.tvSayToLang, 1800)
        assertTrue(ShadowDialog.getLatestDialog() is CommonTipsDialog)
        idle()
        assertEquals(1, rowCount(screen.binding.rvTranMutual))
        // The whole test shows no toast at all: the refusal raises only the tips dialog.
        assertEquals(null, latestToast())
    }
}
