/*
 * Shows a pager of word cards for the category named by the "title" extra, and plays each word's
 * pronunciation audio. initView picks the word list from the database, builds the adapter, wires
 * the back, next, previous, play and pause buttons, and then opens the requested page. playAudio
 * finds its word from the current pager item. The mediaPlayer field is shared by the buttons,
 * playAudio and onPause, and playAudio replaces it with a new instance on every play.
 */
package com.zaltabex.module_host.activity

import android.content.Intent
import android.media.MediaPlayer
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import com.bdy.voice.util.VoicecompoundTool
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_home.model.HomePageModel
import com.zaltabex.module_host.R
import com.zaltabex.module_host.adapter.WordAdapter
import com.zaltabex.module_host.databinding.ActivityLearnwordHomeBinding
import com.zaltabex.module_host.db.MyDateBase
import com.zaltabex.module_host.db.WordBean
import com.zaltabex.module_host.db.WordDao
import com.gyf.immersionbar.ImmersionBar

import java.util.Collections

class HomeLearnWordActivity :BaseViewModelActivity2<HomePageModel,ActivityLearnwordHomeBinding>() {
    private lateinit var wordAdapter: WordAdapter
    /**
     * Replaced by playAudio on every play; the other handlers stop, reset or release whichever
     * instance is current at that moment.
     */
    private var mediaPlayer: MediaPlayer = MediaPlayer()
    /**
     * Read only when playAudio builds a new player, so toggling it in the settings popup does not
     * change audio that is already playing.
     */
    private var looping: Boolean = false
    /**
     * Holds the full query result. playAudio indexes it by pager position, which also fits the
     * shuffled 50-word case because that list is a view of this list's first 50 items.
     */
    var dataList: MutableList<WordBean>? =null
    private var myDateBase: MyDateBase? = null
    private var pos = 0
    /**
     * Built on first use from the database singleton.
     */
    private val wordDao: WordDao by lazy { MyDateBase.getInstance().wordDao }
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
        // Start page for the pager; only the three categories that are not shuffled read it from
        // the "position" extra, with 0 as the default.
        var position = 0
        val title = intent.getStringExtra("title")
        binding.tvTitleLearnWord.setText(title)

        // Stays null unless the title matches the first branch; the next-button handler takes a
        // non-null value as the sign that there is a 50-item page count to check.
        var fiftyList:MutableList<WordBean>? = null
        if (title=="精选必备50词"){
            dataList = wordDao.queryForCategory("精选必备50词")
            // The shuffle reorders dataList in place, and subList returns a view of its first 50
            // items, so index 3 in fiftyList and index 3 in dataList name the same word.
            Collections.shuffle(dataList!!)
            fiftyList = dataList!!.subList(0, 50)
        }else if (title=="常用基础词汇"){
            dataList = wordDao.queryForCategory("常用词汇")
            position = intent.getIntExtra("position",0)
        }else if (title=="旅游必备词汇"){
            dataList = wordDao.queryForCategory("旅游必备")
            position = intent.getIntExtra("position",0)
        }else if (title=="单词收藏"){
            dataList = wordDao.queryForCollect()
            position = intent.getIntExtra("position",0)
        }

        wordAdapter = if(title=="精选必备50词"){
            WordAdapter(this,fiftyList!!)
        }else{
            WordAdapter(this,dataList!!)
        }

        binding.ivNextLearnWord.setOnClickListener {
            if (fiftyList !=null){
                // currentItem is zero-based, so on the 50th word (index 49) 49 + 1 equals the size
                // and the toast is shown; the page move below is still requested.
                if (binding.vpLearWord.currentItem+1==fiftyList.size){
                    ToastUtils.showShort("已经到底啦~")
                }
            }
            binding.vpLearWord.setCurrentItem(binding.vpLearWord.currentItem + 1, true)
            binding.ivPlayLearnWord.setImageResource(R.mipmap.icon_pause)
            // Any page change stops the previous word's audio. These calls can throw, depending on
            // the player's state, so failures are only printed; playAudio creates a fresh player
            // before the next play.
            try {
                mediaPlayer.stop()
                mediaPlayer.reset()
                mediaPlayer.release()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            binding.ivPlayLearnWord.visibility=View.VISIBLE
            binding.ivPauseLearnWord.visibility=View.INVISIBLE
        }

        binding.ivPreLearnWord.setOnClickListener {
            // At index 0 a toast is shown, and the move to index -1 is still requested.
            if (binding.vpLearWord.currentItem==0){
                ToastUtils.showShort("前方没有东西啦~")
            }
            binding.vpLearWord.setCurrentItem(binding.vpLearWord.currentItem - 1, true)
            binding.ivPlayLearnWord.setImageResource(R.mipmap.icon_pause)
            try {
                mediaPlayer.stop()
                mediaPlayer.reset()
                mediaPlayer.release()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            binding.ivPlayLearnWord.visibility=View.VISIBLE
            binding.ivPauseLearnWord.visibility=View.INVISIBLE
        }

        binding.ivPlayLearnWord.setOnClickListener {
            playAudio()
            binding.ivPlayLearnWord.visibility = View.INVISIBLE
            binding.ivPauseLearnWord.visibility = View.VISIBLE
        }

        binding.ivPauseLearnWord.setOnClickListener {
            // Pause stops and resets the player but keeps the instance; the next play releases it
            // and creates a new one.
            mediaPlayer.stop()
            mediaPlayer.reset()
            binding.ivPlayLearnWord.visibility=View.VISIBLE
            binding.ivPauseLearnWord.visibility=View.INVISIBLE
        }
        initAdapterWord()

        // Both branches request the page at position, so a position of 0 opens the first page.
        if (position!=0){
            binding.vpLearWord.setCurrentItem(position,true)
        }else{
            binding.vpLearWord.setCurrentItem(0,true)
        }


    }
    private lateinit var voiceCompoundTool: VoicecompoundTool
    private fun playAudio() {
            // The current pager index selects the word, and its pronunciation field is passed
            // directly to setDataSource as a path or URL.
            pos = binding.vpLearWord.currentItem
            val name = dataList!![pos].pronunciation
            LogUtils.d("name=="+name)
            mediaPlayer.release()
            mediaPlayer = MediaPlayer()
            mediaPlayer.setDataSource(name)
            // prepareAsync returns at once and playback starts in the prepared listener. When
            // looping is on, the player repeats and the completion listener that restores the play
            // icon is not reached.
            mediaPlayer.prepareAsync()
            mediaPlayer.isLooping = looping
            mediaPlayer.setOnPreparedListener { player ->
                player.start()
            }
            mediaPlayer.setOnCompletionListener {
                binding.ivPlayLearnWord.setVisibility(View.VISIBLE)
                binding.ivPauseLearnWord.setVisibility(View.INVISIBLE)
            }

    }

    private fun initAdapterWord() {
        // Tapping the collect control flips isCollect between 0 and 1, saves the change through
        // the DAO and redraws only that page.
        wordAdapter.actionCollect = { position, entity ->
            if (entity.isCollect == 0) {
                entity.isCollect = 1
            } else {
                entity.isCollect = 0
            }
            wordDao.updateCollect(entity)
            wordAdapter.notifyItemChanged(position)
        }
        binding.vpLearWord.adapter = wordAdapter
        // Keeps up to five pages built on each side of the visible one.
        binding.vpLearWord.offscreenPageLimit=5
    }
    /**
     * Leaving the screen, which includes opening the voice settings activity, releases the player
     * so the audio stops; playAudio makes a new player on return.
     */
    override fun onPause() {
        super.onPause()
        try {
            mediaPlayer.reset()
            mediaPlayer.release()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // The sound has stopped, so the play button comes back.
        binding.ivPlayLearnWord.visibility = View.VISIBLE
        binding.ivPauseLearnWord.visibility = View.INVISIBLE

    }



    private fun mySetting() {
        // The settings panel is a full-screen PopupWindow shown at the bottom of the window, and
        // its dismiss text closes it.
        val view = View.inflate(this, R.layout.setting_bottom_learn_word, null)
        val popupWindow = PopupWindow(view)
        //设置对话框的宽高
        popupWindow.width = WindowManager.LayoutParams.MATCH_PARENT
        popupWindow.height = WindowManager.LayoutParams.MATCH_PARENT


        val tvDialog = view.findViewById<TextView>(R.id.tv_dismiss_setting)
        val tvVoice = view.findViewById<TextView>(R.id.tv_voice_setting)
        val tvLooper=view.findViewById<TextView>(R.id.tv_loop_setting)
        tvDialog.setOnClickListener {
           popupWindow.dismiss()
        }
        tvVoice.setOnClickListener {
            startActivity(Intent(this,HomeSettingVoiceActivity::class.java))
        }
        // Each tap flips looping and shows a toast naming the state it switched to.
        tvLooper.setOnClickListener {
            if (looping){
                ToastUtils.showShort("关闭循环播放")
                looping = !looping;
            }else{
                ToastUtils.showShort("开启循环播放")
                looping = !looping
            }
        }
        popupWindow.showAtLocation(
            view,
            Gravity.BOTTOM,
            0,
            0
        )
    }

}
