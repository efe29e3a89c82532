/*
 * Drives the voice settings screen against Robolectric's audio service in three dependent steps: a
 * system volume change must reach the bar, a tap on the bar must set the music stream, and the
 * reset button must set both back to 7.
 */
package com.zaltabex.module_host

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.SeekBar
import com.zaltabex.module_host.activity.HomeSettingVoiceActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The volume bar follows the music volume, moves it, and resets it to 7. */
@RunWith(RobolectricTestRunner::class)
class VoiceSettingsTest {
    @Test
    fun volumeBarFollowsMovesAndResets() {
        val activity = Robolectric.buildActivity(HomeSettingVoiceActivity::class.java).setup().get()
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val bar = activity.findViewById<SeekBar>(R.id.sb_yinliang)
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.max)

        // The system's part: the volume keys change the stream and broadcast it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)
        // Setting the stream alone is not enough; the bar is expected to read 3 only after this
        // broadcast has been delivered and the queue idled.
        activity.sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION"))
        Host.idle()
        assertEquals(3, bar.progress)

        // A point 80% along the track, inside the padding; with the stream maximum of 15 this maps
        // to 0.8 × 15 = 12, the value asserted below.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * 0.8f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val now = SystemClock.uptimeMillis()
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, bar.height / 2f, 0))
        }
        assertEquals(12, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(12, bar.progress)

        activity.findViewById<android.view.View>(R.id.btn_reset_setting).performClick()
        assertEquals(7, bar.progress)
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }
}
