package com.zaltabex

import org.junit.Assert.assertTrue
import android.view.ViewGroup
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Runs what the main thread has queued. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** A user's tap: after a pause, so that no double-tap guard swallows it. */
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    view.performClick()
    idle()
}

/** Runs the main looper until condition holds (background work and the stand-ins run meanwhile). */
fun waitUntil(what: String = "", condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (true) {
        // the app's clock moves with the host's
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
        Thread.sleep(10)
    }
}

/** The text of the latest toast, plain or the utility library's (which carries it in a view of its own). */
fun latestToast(): String? {
    idle()
    val toast = ShadowToast.getLatestToast() ?: return null
    ShadowToast.getTextOfLatestToast()?.let { if (it.isNotEmpty()) return it.toString() }
    fun text(v: View?): String? = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it)) }
        else -> null
    }
    return text(toast.view)
}
