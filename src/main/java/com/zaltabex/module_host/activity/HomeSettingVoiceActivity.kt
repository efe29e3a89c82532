/*
 * Lets the user view and set the music-stream volume with a seek bar. A VolumeReceiver, registered
 * for the system volume-changed broadcast, pushes the current volume into the bar, while the
 * user's drags write the volume back through AudioManager. The receiver is registered in initView,
 * and onDestroy removes its listener and unregisters it, so those two steps must stay paired.
 */
package com.zaltabex.module_host.activity

import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager
import android.widget.SeekBar

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_home.model.HomePageModel
import com.zaltabex.module_host.broadcast.VolumeReceiver
import com.zaltabex.module_host.databinding.ActivitySettingVoiceHomeBinding
import com.gyf.immersionbar.ImmersionBar

class HomeSettingVoiceActivity :BaseViewModelActivity2<HomePageModel,ActivitySettingVoiceHomeBinding>(){
    private lateinit var receiver: VolumeReceiver
    override fun createViewModel(): HomePageModel {
        return HomePageModel()
    }

    override fun createViewBinding(): ActivitySettingVoiceHomeBinding {
        return ActivitySettingVoiceHomeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        //调节音量广播
        receiver= VolumeReceiver()
        val filter = IntentFilter()
        // This action is the system broadcast sent when a stream volume changes; the listener set
        // below copies the reported volume into the bar's progress.
        filter.addAction("android.media.VOLUME_CHANGED_ACTION")
        registerReceiver(receiver, filter)
        receiver.setUpdateUiListener { currentVolume ->
            binding.sbYinliang.progress = currentVolume
        }

        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
        binding.ivBackVoiceSetting.setOnClickListener {
            this.finish()
        }
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The bar runs from 0 to the device's maximum music volume, so one step equals one volume
        // level.
        binding.sbYinliang.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        binding.sbYinliang.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        binding.sbYinliang.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                LogUtils.d("fromUser===" + fromUser)
                if (fromUser) {
                    LogUtils.d("progress is ====$progress")
                    // Only user drags write the volume, so updates from the receiver do not loop
                    // back. FLAG_SHOW_UI also shows the system volume panel.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_SHOW_UI) //设置当前声音
                    // The bar is read back from the stream, so it shows the level the stream
                    // actually holds after the call.
                    seekBar?.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                }
                // These toasts fire on any progress change, including updates from the receiver or
                // the reset button, whenever the bar reaches its maximum or 0.
                if (progress == binding.sbYinliang.max) { //当前音量已为最大值
                    ToastUtils.showShort("音量已达最大值~")
                }
                if (progress == 0) { //当前音量已为最小值
                    ToastUtils.showShort("音量已达最小值~")
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        binding.btnResetSetting.setOnClickListener {
            // Reset sets both the bar and the stream to level 7. Setting progress from code passes
            // fromUser as false, so the listener does not write the volume a second time. On a
            // device whose maximum is below 7, the bar clamps to that maximum.
            binding.sbYinliang.progress = 7
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 7, AudioManager.FLAG_SHOW_UI) //设置当前声音
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed before unregistering, so the receiver stops updating this
        // activity's views.
        receiver.removeListener()
        unregisterReceiver(receiver)
    }
}
