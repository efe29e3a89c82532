/*
 * Lists the stored word entries marked as collected and plays each word's pronunciation. When the
 * view is created, the collected words are read from the DAO once. An empty result shows only the
 * empty label and installs no adapter. Un-collect taps update the DAO and drop the row. Play taps
 * share one MediaPlayer, and playPosition records the row it serves. The player is released
 * whenever the fragment pauses.
 */
package com.zaltabex.module_host.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaltabex.libbasecoreui.mvp.BaseFragment;
import com.zaltabex.module_host.adapter.ScbAdapter;
import com.zaltabex.module_host.databinding.FragmentScbBinding;
import com.zaltabex.module_host.db.MyDateBase;
import com.zaltabex.module_host.db.WordBean;
import com.zaltabex.module_host.db.WordDao;

import java.io.IOException;
import java.util.List;

public class ScbFragment extends BaseFragment {
    private FragmentScbBinding binding;
    private ScbAdapter scbAdapter;
    /**
     * Null before the first play tap and after onPause. Otherwise it may be a player that was
     * stopped and reset but not released.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Row of the most recent play tap, or -1 initially. It decides whether a tap stops playback or
     * starts it.
     */
    private int playPosition = -1;
    private WordDao wordDao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentScbBinding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // initAdapter reads the DAO straight away, so it must be assigned first.
        wordDao = MyDateBase.Companion.getInstance().getWordDao();
        initAdapter();
    }

    private void initAdapter() {
        List<WordBean> list = wordDao.queryForCollect();
        // With no collected words, scbAdapter stays null and no listener exists until the view is
        // recreated.
        if (list.size() == 0) {
            binding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.tvEmpty.setVisibility(View.GONE);
            scbAdapter = new ScbAdapter(list);
            binding.rvData.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            binding.rvData.setAdapter(scbAdapter);
            scbAdapter.setHandWordListener(new ScbAdapter.HandWordListener() {
                @Override
                public void cancelCollection(WordBean entity, int position) {
                    // The collect flag is cleared and saved before the row is removed, keeping the
                    // database in step with the list.
                    entity.setCollect(0);
                    wordDao.updateCollect(entity);
                    scbAdapter.remove(position);
                    // The empty label returns once the last row is gone.
                    if (scbAdapter.getData().size() == 0) {
                        binding.tvEmpty.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void playVoice(WordBean entity, int position) {
                    // The adapter is notified before either branch runs.
                    scbAdapter.playVoice(position);
                    if (mediaPlayer != null) {
                        // Stopping happens only for a second tap on the row that is still playing.
                        // For example, tapping row 0 twice stops it. Tapping row 0 and then row 1
                        // switches playback to row 1.
                        if (mediaPlayer.isPlaying() && playPosition == position) {
                            onPauseVoice();
                        } else {
                            playAudio(entity);
                        }
                    } else {
                        playAudio(entity);
                    }
                    // Updated in every branch, including after a stop.
                    playPosition = position;
                }
            });
        }
    }


    //暂停播放音频
    private void onPauseVoice() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            // reset leaves the object in place for playAudio to release on the next tap.
            mediaPlayer.reset();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Released and nulled, so the next tap after resuming builds a new player.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    //播放音频
    private void playAudio(WordBean wordBean) {
        // The previous player, playing or not, is released first.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(wordBean.getPronunciation());
            // Playback starts later, in the onPrepared callback.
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
                    // The finished player is kept. isPlaying becomes false, so tapping the same
                    // row again replays it.
                    scbAdapter.playFinish();
                }
            });
        } catch (IOException e) {
            // A failing setDataSource surfaces as an unchecked exception.
            throw new RuntimeException(e);
        }
    }
}
