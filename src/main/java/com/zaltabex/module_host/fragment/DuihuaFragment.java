/*
 * Lists the stored dialogue entries marked as collected and plays each one's pronunciation audio.
 * The collected rows are read from the DAO once, when the view is created. If there are none, only
 * the empty label is shown and no adapter or listener is installed. The adapter's listener sends
 * un-collect taps to the DAO and removes the row. Play taps go through one shared MediaPlayer, and
 * playPosition tracks the row it belongs to. The player is freed whenever the fragment pauses.
 */
package com.zaltabex.module_host.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaltabex.libbasecoreui.mvp.BaseFragment;
import com.zaltabex.module_host.adapter.DuihuaAdapter;
import com.zaltabex.module_host.databinding.FragmentDuihuaBinding;
import com.zaltabex.module_host.db.DialogueBean;
import com.zaltabex.module_host.db.DialogueDao;
import com.zaltabex.module_host.db.MyDateBase;

import java.io.IOException;
import java.util.List;

public class DuihuaFragment extends BaseFragment {
    private FragmentDuihuaBinding binding;
    private DuihuaAdapter duihuaAdapter;
    /**
     * Null until the first play tap and again after onPause. Between taps it can hold a player
     * that has been stopped and reset rather than released.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Adapter row of the last play tap, or -1 before any tap. It is compared with the tapped row
     * to choose between stopping and playing.
     */
    private int playPosition = -1;
    private DialogueDao dialogueDao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDuihuaBinding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // The DAO must be set before initAdapter runs, because initAdapter queries it immediately.
        dialogueDao = MyDateBase.Companion.getInstance().getDialogueDao();
        initAdapter();
    }

    private void initAdapter() {
        List<DialogueBean> list = dialogueDao.queryForCollect();
        // When the list is empty, duihuaAdapter stays null and the list view gets no adapter, so
        // the empty label stays until the view is created again.
        if (list.size() == 0) {
            binding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.tvEmpty.setVisibility(View.GONE);
            duihuaAdapter = new DuihuaAdapter(list);
            binding.rvData.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            binding.rvData.setAdapter(duihuaAdapter);
            duihuaAdapter.setHandWordListener(new DuihuaAdapter.HandWordListener() {
                @Override
                public void cancelCollection(DialogueBean entity, int position) {
                    // The flag is set to 0 and written through the DAO before the row leaves the
                    // adapter, so the stored record and the visible list agree.
                    entity.setCollect(0);
                    dialogueDao.updateCollect(entity);
                    duihuaAdapter.remove(position);
                    // Removing the last row brings the empty label back.
                    if (duihuaAdapter.getData().size() == 0) {
                        binding.tvEmpty.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void playVoice(DialogueBean entity, int position) {
                    // The adapter hears about the tap first, whichever branch runs below.
                    duihuaAdapter.playVoice(position);
                    if (mediaPlayer != null) {
                        // For example, tapping row 2 plays it and sets playPosition to 2. Tapping
                        // row 2 again while it plays stops it. A third tap finds isPlaying false
                        // and plays it from the start.
                        if (mediaPlayer.isPlaying() && playPosition == position) {
                            onPauseVoice();
                        } else {
                            playAudio(entity);
                        }
                    } else {
                        playAudio(entity);
                    }
                    // The position is recorded in every branch, including the one that stops
                    // playback.
                    playPosition = position;
                }
            });
        }
    }

    //暂停播放音频
    private void onPauseVoice() {
        if (mediaPlayer != null) {
            // stop then reset returns the player to its idle state but keeps the object. The next
            // tap therefore reaches playAudio, which releases it.
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing and nulling here means the first tap after returning creates a fresh player,
        // whatever playPosition holds.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    //播放音频
    private void playAudio(DialogueBean dialogueBean) {
        // The previous player, playing or not, is released first.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            // prepareAsync returns at once. Playback begins only in onPrepared, once preparation
            // finishes.
            mediaPlayer.setDataSource(dialogueBean.getPronunciation());
            mediaPlayer.prepareAsync();
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // On completion the player is not released, so isPlaying turns false and
                    // another tap on the same row plays it again.
                    duihuaAdapter.playFinish();
                }
            });
        } catch (IOException e) {
            // An IOException from setDataSource is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
