/*
 * Tests the actions on a finished text translation in the home tab: audio that one button starts
 * and stops, copying to the clipboard, sharing through a chooser, and clearing input and result.
 */
package com.example.module_yd_translate

import com.zaltabex.waitUntil
import android.content.Intent
import com.example.module_yd_translate.TransTest.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The translation's audio played and stopped, copied, shared, cleared. */
@RunWith(RobolectricTestRunner::class)
class ResultActionsTest {
    @Before
    fun setUp() = TransTest.setUp()

    @After
    fun tearDown() = TransTest.tearDown()

    @Test
    fun playCopyShareClear() {
        val players = mutableListOf<ShadowMediaPlayer>()
        // Every MediaPlayer created during the test is collected, so the last one is the player
        // the play button started.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        val tab = TransTest.homeTab()
        tab.binding.tvContent.setText("今天 天气 好")
        tap(tab.binding.ivFy)
        waitUntil("result") { tab.binding.tvResult.text.toString() == "오늘 날씨 좋은" }

        tap(tab.binding.ivPlay)
        waitUntil("playing") { players.lastOrNull()?.state == ShadowMediaPlayer.State.STARTED }
        assertEquals(
            DataSource.toDataSource("https://openapi.youdao.com/ttsapi?q=%EC%98%A4%EB%8A%98+%EB%82%A0%EC%94%A8+%EC%A2%8B%EC%9D%80&langType=ko"),
            players.last().dataSource
        )
        // A second tap on the same button stops playback and leaves the player in END state, not
        // just paused.
        tap(tab.binding.ivPlay)
        assertEquals(ShadowMediaPlayer.State.END, players.last().state)

        tap(tab.binding.ivCopy)
        assertEquals("오늘 날씨 좋은", TransTest.clipboard())

        tap(tab.binding.ivShare)
        val chooser = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual send Intent as EXTRA_INTENT, and that Intent must carry the
        // result text.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("오늘 날씨 좋은", send.getStringExtra(Intent.EXTRA_TEXT))

        tap(tab.binding.ivClean)
        assertEquals("", tab.binding.tvContent.text.toString())
        assertEquals("", tab.binding.tvResult.text.toString())
        // Clearing also deselects the translate button along with emptying both texts.
        assertFalse(tab.binding.ivFy.isSelected)
    }
}
