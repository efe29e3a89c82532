/*
 * Shows a bottom-anchored dialog that records speech while an animation plays, then decides how
 * the take ends. Opening the view stamps the start time, starts the shared recorder in one IO
 * coroutine and schedules an automatic stop in another. stopRecord either discards a take under
 * 1.5 seconds and closes, or, at most once, passes the dialog to stopRecordTask. Both coroutines
 * live in lifecycleScope, and onDestroy always calls giveUpRecord.
 */
package com.example.module_yd_translate.ui.dialog

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_ydutil.bean.TranslateConfig
import com.example.lib_ydutil.utils.record.AudioRecordManager
import com.example.module_yd_translate.databinding.DialogMutualTransListenBinding
import com.example.module_yd_translate.model.SpeechTransModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Both are null only in an instance that the system recreates, which closes at once. */
class MutualTranRecordDialog(
    val speechTransModel: SpeechTransModel? = null,
    val translateConfig: TranslateConfig? = null
) : DialogFragment() {

    private lateinit var binding: DialogMutualTransListenBinding

    /**
     * Start time of the take in wall-clock milliseconds; stopRecord measures the take's length
     * from it.
     */
    private var startStamp = 0L
    /**
     * Set by the first accepted stop, so a later call, such as the 15-second timer firing after a
     * manual stop, returns early.
     */
    private var stoped = false
    internal val recorder: AudioRecordManager by lazy { AudioRecordManager.getInstance() }

    override fun onStart() {
        super.onStart()
        // The window is pinned to the bottom at full width with a fully transparent background, so
        // only the layout itself shows.
        dialog!!.window!!.apply {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
            setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
        }
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogMutualTransListenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog restored by the system lost its take and its caller with the old screen.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        startStamp = System.currentTimeMillis()

        binding.ivRecordAnim.background.let {
            (it as AnimationDrawable).start()
        }
        // Stop automatically after 15 seconds
        lifecycleScope.launch(Dispatchers.IO) {
            delay(15000)
            stopRecord()
        }

        // Runs in its own coroutine, so the timer counts from launch however long startRecord
        // takes to return.
        lifecycleScope.launch(Dispatchers.IO) {
            recorder.startRecord()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A take still running (the dialog cancelled, or its screen recreated) is dropped; a
        // stopped one is already handed on.
        recorder.giveUpRecord()
    }

    /** 停止录音 */
    fun stopRecord() {
        // A stop 900 ms after startStamp, for example, discards the take and toasts that the
        // speech was too short instead of processing it.
        if (System.currentTimeMillis() - startStamp < 1500) {
            recorder.giveUpRecord()
            ToastUtils.showShort("语音过短~")
            dismiss()
            return
        }
        if (stoped) {
            return
        }
        stoped = true
        // stopRecordTask gets the dialog itself and runs on Dispatchers.IO inside lifecycleScope.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                stopRecordTask(this@MutualTranRecordDialog)
            }
        }
    }
}
