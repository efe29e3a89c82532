package com.example.lib_ydutil.utils.record

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import com.blankj.utilcode.util.Utils
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CountDownLatch

/** Records the microphone (16 kHz, mono, 16 bit) into a WAV file. One take at a time, at most 16 s. */
class AudioRecordManager private constructor() {

    private class Take {
        @Volatile
        var on = true
        val pcm = ByteArrayOutputStream()
        val done = CountDownLatch(1)
    }

    @Volatile
    private var take: Take? = null

    /** Records until stopRecord() or giveUpRecord(); blocks the calling (background) thread. */
    @SuppressLint("MissingPermission")
    fun startRecord() {
        val t = Take()
        take = t
        val size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        var record: AudioRecord? = null
        try {
            record = AudioRecord(
                MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size
            )
            record.startRecording()
            val buf = ByteArray(size)
            while (t.on && t.pcm.size() < RATE * 2 * 16) {
                val n = record.read(buf, 0, buf.size)
                if (n > 0) synchronized(t.pcm) { t.pcm.write(buf, 0, n) }
            }
            record.stop()
        } catch (e: RuntimeException) {
            // no microphone or no permission: the take stays empty
            Log.w("AudioRecordManager", "record failed", e)
        } finally {
            record?.release()
            t.done.countDown()
        }
    }

    /** Ends the take and writes it as a WAV file; returns its path, or null if nothing was recorded. */
    fun stopRecord(): String? {
        val t = take ?: return null
        take = null
        t.on = false
        t.done.await()
        val data = synchronized(t.pcm) { t.pcm.toByteArray() }
        if (data.isEmpty()) return null
        val file = File(Utils.getApp().cacheDir, "record.wav")
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data.size).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(RATE).putInt(RATE * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data.size)
        file.writeBytes(header.array() + data)
        return file.absolutePath
    }

    /** Ends the take and drops it. */
    fun giveUpRecord() {
        take?.on = false
        take = null
    }

    companion object {
        private const val RATE = 16000
        private val INSTANCE by lazy { AudioRecordManager() }

        @JvmStatic
        fun getInstance(): AudioRecordManager = INSTANCE
    }
}
