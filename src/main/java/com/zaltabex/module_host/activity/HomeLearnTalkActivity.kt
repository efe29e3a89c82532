/*
 * Pages through the dialogues of one category and plays each page's pronunciation with a
 * MediaPlayer. The "title" extra picks the list: three fixed titles load "日常对话", "旅游对话" or the
 * collected dialogues, and any other title loads "生活杂事". mediaPlayer1 is thrown away and rebuilt
 * on each play. Page changes, the pause button and onPause all stop it and swap the play and pause
 * icons back. The looping flag, toggled in the bottom popup, is applied only when playAudio builds
 * the next player.
 */
package com.zaltabex.module_host.activity

import android.content.Intent
import android.media.MediaPlayer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.bdy.voice.util.VoicecompoundTool
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_home.model.HomePageModel
import com.zaltabex.module_host.R
import com.zaltabex.module_host.adapter.LearnTalkAdapter
import com.zaltabex.module_host.databinding.ActivityLearnwordHomeBinding
import com.zaltabex.module_host.db.DialogueBean
import com.zaltabex.module_host.db.DialogueDao
import com.zaltabex.module_host.db.MyDateBase
import com.gyf.immersionbar.ImmersionBar

class HomeLearnTalkActivity: BaseViewModelActivity2<HomePageModel, ActivityLearnwordHomeBinding>() {
    private var myDateBase: MyDateBase? = null
    /**
     * Loaded once in initView and shared with the adapter, so a page index is also an index into
     * this list.
     */
    var dataList: MutableList<DialogueBean>? = null
    private lateinit var learnTalkAdapter: LearnTalkAdapter
    private var pos = 0 //数组索引
    private val mediaPlayer by lazy { MediaPlayer() }
    /**
     * The player in use; playAudio releases it and puts a new instance here each time.
     */
    private var mediaPlayer1 = MediaPlayer()
    private lateinit var voiceCompoundTool: VoicecompoundTool
    /**
     * Read only when playAudio sets isLooping, so toggling it does not change a track that is
     * already playing.
     */
    var looping = false //是否循环
    private val dialogueDao: DialogueDao by lazy { MyDateBase.getInstance().dialogueDao }

    override fun createViewModel(): HomePageModel {
        return HomePageModel()
    }

    override fun createViewBinding(): ActivityLearnwordHomeBinding {
        return ActivityLearnwordHomeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.ivBackLearnWord.setOnClickListener {
            this.finish()
        }
        binding.ivSzLearnWord.setOnClickListener {
            mySetting()
        }
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
        myDateBase = MyDateBase.getInstance()
        val title=intent.getStringExtra("title")
        binding.tvTitleLearnWord.setText(title)
        // Assigned in every branch, defaulting to 0 when the "position" extra is missing.
        val position:Int
        // An exact, case-sensitive match; a null title matches none of the three and falls to the
        // last branch.
        if (title.equals("日常对话",false)){
            dataList=dialogueDao.queryForCategory("日常对话")
            position = intent.getIntExtra("position",0)
        }else if (title.equals("旅游对话",false)){
            dataList=dialogueDao.queryForCategory("旅游对话")
            position = intent.getIntExtra("position",0)
        }else if (title.equals("对话收藏",false)){
            // Collected dialogues from every category, unlike the other branches.
            dataList=dialogueDao.queryForCollect()
            position = intent.getIntExtra("position",0)
        }else{  //生活杂事
            dataList=dialogueDao.queryForCategory("生活杂事")
            position = intent.getIntExtra("position",0)
        }
        learnTalkAdapter = LearnTalkAdapter(this, dataList!!)
        //添加监听器，前进或者后退
        binding.ivNextLearnWord.setOnClickListener {
            if (dataList != null) {
                // With 10 items on page 9, nextIndex is 10, equal to size, so the toast shows;
                // setCurrentItem is still called with 10.
                val nextIndex: Int = binding.vpLearWord.currentItem + 1
                if (nextIndex == dataList!!.size) { //这里就可以判断是否到底了
                    ToastUtils.showShort("已经到底啦~")
                }
            }
            binding.vpLearWord.setCurrentItem(binding.vpLearWord.currentItem + 1, true)
            binding.ivPlayLearnWord.setImageResource(R.mipmap.icon_pause)
            // Stops the sound of the page being left. The calls are wrapped because a player that
            // was already released or never prepared throws on stop.
            try {
                mediaPlayer1.stop()
                mediaPlayer1.reset()
                mediaPlayer1.release()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            binding.ivPlayLearnWord.visibility = View.VISIBLE
            binding.ivPauseLearnWord.visibility = View.INVISIBLE
        }
        binding.ivPreLearnWord.setOnClickListener {
            // On page 0 the toast shows, and setCurrentItem is still called with -1.
            if (binding.vpLearWord.currentItem == 0) { //这里就可以判断是否到顶了
                ToastUtils.showShort("前方没有东西啦~")
            }
            binding.vpLearWord.setCurrentItem(binding.vpLearWord.currentItem - 1, true)
            binding.ivPlayLearnWord.setImageResource(R.mipmap.icon_pause)
            try {
                mediaPlayer1.stop()
                mediaPlayer1.reset()
                mediaPlayer1.release()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            binding.ivPlayLearnWord.visibility = View.VISIBLE
            binding.ivPauseLearnWord.visibility = View.INVISIBLE
        }
        //播放单词读音
        binding.ivPlayLearnWord.setOnClickListener {
            playAudio()
            binding.ivPlayLearnWord.visibility = View.INVISIBLE
            binding.ivPauseLearnWord.visibility = View.VISIBLE
        }
        // Stop and reset clear the loaded track, so the next play builds a fresh player and starts
        // from the beginning rather than resuming.
        binding.ivPauseLearnWord.setOnClickListener {
            mediaPlayer1.stop()
            mediaPlayer1.reset()
            binding.ivPlayLearnWord.visibility = View.VISIBLE
            binding.ivPauseLearnWord.visibility = View.INVISIBLE
        }
        //适配器加载
        initAdapterWord()
        // A missing or zero position opens the first page; otherwise the pager jumps to the passed
        // index.
        if (position != 0){
            binding.vpLearWord.setCurrentItem(position,true)
        }else{
            binding.vpLearWord.setCurrentItem(0,true)
        }
    }

    /**
     * Reads the pronunciation of the current page and uses it as the data source of a new player.
     * prepareAsync returns at once, and playback starts in the prepared listener. The completion
     * listener puts the play icon back; while looping is on, MediaPlayer does not call it, so the
     * pause icon stays until the user taps it.
     */
    private fun playAudio() {
        pos = binding.vpLearWord.getCurrentItem()
        val name = dataList!![pos].pronunciation
        LogUtils.d("pos===$pos")
        LogUtils.d("name==$name")
        // Frees the previous instance before replacing it, including one already released by a
        // page change.
        mediaPlayer1.release()
        mediaPlayer1 = MediaPlayer()
        mediaPlayer1.setDataSource(name)
        mediaPlayer1.prepareAsync()
        //此处设置循环是否开启循环播放
        mediaPlayer1.isLooping = looping
        mediaPlayer1.setOnPreparedListener {
            it.start()
        }
        mediaPlayer1.setOnCompletionListener {
            binding.ivPlayLearnWord.visibility = View.VISIBLE
            binding.ivPauseLearnWord.visibility = View.INVISIBLE
        }
    }

    private fun initAdapterWord() {
        // Same toggle as in the word list: 0 becomes 1 and any other value becomes 0, then the
        // change is saved and that page is rebound.
        learnTalkAdapter.actionCollect = { position, entity ->
            if (entity.isCollect == 0) {
                entity.isCollect = 1
            } else {
                entity.isCollect = 0
            }
            dialogueDao.updateCollect(entity)
            learnTalkAdapter.notifyItemChanged(position)
        }
        binding.vpLearWord.setAdapter(learnTalkAdapter)
        // Keeps up to five pages on each side of the current one built.
        binding.vpLearWord.setOffscreenPageLimit(5)
    }

    /**
     * Frees the player when the screen leaves the foreground; playAudio makes a new one, so
     * playing again after returning still works.
     */
    override fun onPause() {
        super.onPause()
        try {
            mediaPlayer1.reset()
            mediaPlayer1.release()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // The sound has stopped, so the play button comes back.
        binding.ivPlayLearnWord.visibility = View.VISIBLE
        binding.ivPauseLearnWord.visibility = View.INVISIBLE
    }

    private fun mySetting() {
        val view = View.inflate(this, R.layout.setting_bottom_learn_word, null)
        val popWindow: PopupWindow = PopupWindow(view)
        popWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        popWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
        val tvDismissWord = view.findViewById<TextView>(R.id.tv_dismiss_setting)
        val tvVoiceWord = view.findViewById<TextView>(R.id.tv_voice_setting)
        val tvLoopWord = view.findViewById<TextView>(R.id.tv_loop_setting)
        tvDismissWord.setOnClickListener { //取消窗口
            popWindow.dismiss()
        }
        tvVoiceWord.setOnClickListener { //选择发音人
            startActivity(Intent(this, HomeSettingVoiceActivity::class.java))
        }
        // Flips looping and shows a toast naming the new state; it takes effect on the next
        // playAudio.
        tvLoopWord.setOnClickListener { //开启和关闭循环播放
            if (looping) {
                ToastUtils.showShort("关闭循环播放")
                looping = !looping
            } else {
                ToastUtils.showShort("开启循环播放")
                looping = !looping
            }
        }
        popWindow.showAtLocation(
            view,
            Gravity.BOTTOM,
            0,
            0
        )
    }
}
