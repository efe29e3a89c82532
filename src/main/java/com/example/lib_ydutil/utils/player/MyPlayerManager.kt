/*
 * Keeps a single MediaPlayer for the process and plays one URL at a time through it. playAudio
 * first stops whatever is playing, then prepares a fresh player asynchronously and starts it once
 * ready. Finishing, an error and a failed setup all go through stopAudio, which releases the
 * player and clears the shared field. getInstance hands out the one lazily built instance.
 */
package com.example.lib_ydutil.utils.player

import android.media.AudioAttributes
import android.media.MediaPlayer

/** One MediaPlayer for the whole app: plays one audio URL at a time. */
class MyPlayerManager private constructor() {

    private var player: MediaPlayer? = null

    val isPlaying: Boolean
        get() = player?.isPlaying == true

    /** Plays url; onComplete when it ends, onError when it cannot be played. */
    fun playAudio(
        url: String,
        onComplete: MediaPlayer.OnCompletionListener?,
        onError: MediaPlayer.OnErrorListener?
    ) {
        // Releasing the previous player first keeps at most one player alive at a time.
        stopAudio()
        val mp = MediaPlayer()
        player = mp
        try {
            mp.setAudioAttributes(
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()
            )
            mp.setDataSource(url)
            mp.setOnPreparedListener { it.start() }
            mp.setOnCompletionListener {
                stopAudio()
                onComplete?.onCompletion(it)
            }
            mp.setOnErrorListener { p, what, extra ->
                stopAudio()
                // Returns the caller's answer, or false when no error listener was given.
                onError?.onError(p, what, extra) ?: false
            }
            mp.prepareAsync()
        } catch (e: Exception) {
            stopAudio()
            onError?.onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        }
    }

    /** Plays url; onDone when it ends or fails. */
    fun playAudio(url: String, onDone: () -> Unit) {
        playAudio(url, { onDone() }) { _, _, _ ->
            onDone()
            false
        }
    }

    fun stopAudio() {
        player?.let {
            // The field is cleared before stop and release, so a call that re-enters from a
            // listener finds nothing left to release a second time.
            player = null
            try {
                // stop throws IllegalStateException in states that cannot be stopped, such as
                // before setDataSource succeeded; it is swallowed so release still runs.
                it.stop()
            } catch (ignored: IllegalStateException) {
            }
            it.release()
        }
    }

    companion object {
        private val INSTANCE by lazy { MyPlayerManager() }

        @JvmStatic
        fun getInstance(): MyPlayerManager = INSTANCE
    }
}
