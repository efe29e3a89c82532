/*
 * Shows a vertical list of the words in one category, picked by the "title" extra, and lets the
 * user mark words as collected. The word list is read again from the word DAO on every resume, so
 * the rows always mirror the database. A collect toggle is written to the database at once, and
 * only that row is redrawn. Tapping a row opens HomeLearnWordActivity with the title and the row
 * index. A full-screen bottom popup offers a close action and a voice-settings screen.
 */
package com.zaltabex.module_host.activity

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_home.model.HomePageModel
import com.zaltabex.module_host.R
import com.zaltabex.module_host.adapter.BasicWordMoreAdapter
import com.zaltabex.module_host.databinding.ActivityBasicWordMoreHomeBinding
import com.zaltabex.module_host.db.MyDateBase
import com.zaltabex.module_host.db.WordBean
import com.zaltabex.module_host.db.WordDao
import com.gyf.immersionbar.ImmersionBar

class HomeBasicWordMoreActivity : BaseViewModelActivity2<HomePageModel, ActivityBasicWordMoreHomeBinding>() {
    /**
     * Resolved lazily from the database singleton on first use, which is the first onResume or the
     * first collect toggle.
     */
    private val wordDao: WordDao by lazy { MyDateBase.getInstance().wordDao }
    private var dataList:List<WordBean>? = null
    /**
     * Compared against fixed category titles in onResume to pick which category to load.
     */
    private var title = ""

    /**
     * Built in initWordAdapter; onResume calls refreshData on it, so the adapter must exist before
     * the first resume.
     */
    private lateinit var adapter: BasicWordMoreAdapter
    private lateinit var myDataBase: MyDateBase
    override fun createViewModel(): HomePageModel {
        return HomePageModel()
    }

    override fun createViewBinding(): ActivityBasicWordMoreHomeBinding {
        return ActivityBasicWordMoreHomeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
        binding.ivBackBasicWordMore.setOnClickListener {
            this.finish()
        }
        myDataBase = MyDateBase.getInstance()
        // toString on the nullable extra turns a missing title into the text "null", which matches
        // no category, so dataList stays null.
        title = intent.getStringExtra("title").toString()
        binding.tvTitleBasicWordMore.text=title
        LogUtils.d("=============")
        initWordAdapter()
        binding.ivSzBasicWordMore.setOnClickListener {
            //此处设置小部件
            mySetting()
        }

    }

    private fun initWordAdapter() {
        adapter=BasicWordMoreAdapter(this, mutableListOf())
        binding.rvBasicWordMore.layoutManager=LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        binding.rvBasicWordMore.adapter=adapter
        // Flips the flag: 0 becomes 1 and any other value becomes 0 (for example 2 becomes 0). The
        // entity is changed in place, saved, and then only its row is rebound.
        adapter.actionCollect = { position, entity ->
            if (entity.isCollect==0){
                entity.isCollect=1
            }else{
                entity.isCollect=0
            }
            wordDao.updateCollect(entity)
            adapter.notifyItemChanged(position)
        }
        // The position is the row's index in the list loaded in onResume and is passed on with the
        // title.
        adapter.actionItemClick = { position, entity ->
            if (title=="常用基础词汇"){
                val intent = Intent(this,HomeLearnWordActivity::class.java)
                    .putExtra("title",title).putExtra("position",position)
                startActivity(intent)
            }else{
                val intent = Intent(this,HomeLearnWordActivity::class.java)
                    .putExtra("title",title).putExtra("position",position)
                startActivity(intent)
            }
        }
    }

    /**
     * Reloading on every resume picks up database changes made while another screen was on top.
     * "常用基础词汇" maps to category "常用词汇" and "旅游必备词汇" maps to "旅游必备". Any other title leaves
     * dataList unchanged, which is null on the first resume.
     */
    override fun onResume() {
        super.onResume()
        if (title=="常用基础词汇"){
            dataList=wordDao.queryForCategory("常用词汇")
        }else if (title =="旅游必备词汇"){
            dataList=wordDao.queryForCategory("旅游必备")
        }

        adapter.refreshData(dataList)
    }

    /**
     * Builds a new full-screen popup on each tap and anchors it to the bottom of the window; the
     * voice item opens HomeSettingVoiceActivity without closing the popup.
     */
    private fun mySetting(){
        val view=View.inflate(this,R.layout.setting_bottom_learn_word,null)
        val popWindow= PopupWindow(view)
        popWindow.width=ViewGroup.LayoutParams.MATCH_PARENT
        popWindow.height=ViewGroup.LayoutParams.MATCH_PARENT
        val tvDismissWord=view.findViewById<TextView>(R.id.tv_dismiss_setting)
        val tvVoiceWord=view.findViewById<TextView>(R.id.tv_voice_setting)
        val tvLoopWord=view.findViewById<TextView>(R.id.tv_loop_setting)
        tvDismissWord.setOnClickListener {//取消窗口
            popWindow.dismiss()
        }
        tvVoiceWord.setOnClickListener {//选择发音人
            startActivity(Intent(this, HomeSettingVoiceActivity::class.java))
        }
        tvLoopWord.setOnClickListener {

        }
        popWindow.showAtLocation(
            view,
            Gravity.BOTTOM,
            0,
            0
        )
    }
}
