/*
 * Bridges a volume broadcast to a UI callback: setUpdateUiListener attaches the callback, and
 * onReceive does nothing from a removeListener call until the next set.
 */
package com.zaltabex.module_host.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * On each volume change, hands the music stream's volume to the listener while one is set.
 */
public class VolumeReceiver extends BroadcastReceiver {
    private UpdateUiListener updateUiListener;

    public void setUpdateUiListener(UpdateUiListener updateUiListener) {
        this.updateUiListener = updateUiListener;
    }

    public void removeListener() {
        updateUiListener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (updateUiListener != null) {
            // The level is read from the audio service when the broadcast arrives, not from the
            // Intent, so the listener always gets the music stream's current volume.
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            updateUiListener.updateUI(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
    }
}
