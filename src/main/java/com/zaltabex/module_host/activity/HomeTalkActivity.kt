/*
 * Shows a list of dialogue rows for one category, taken from the launching intent's "title" extra.
 * initView sets up the status bar, the back button, the title text and the adapter. onResume then
 * queries the dialogue DAO by that title and hands the rows to TalkAdapter. Adapter callbacks
 * either flip a row's collect flag and save it, or open HomeLearnTalkActivity with the title and
 * the tapped position.
 */
package com.zaltabex.module_host.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_home.model.HomePageModel
import com.zaltabex.module_host.adapter.TalkAdapter
import com.zaltabex.module_host.databinding.ActivityTalkHomeBinding
import com.zaltabex.module_host.db.DialogueBean
import com.zaltabex.module_host.db.DialogueDao
import com.zaltabex.module_host.db.MyDateBase
import com.gyf.immersionbar.ImmersionBar

class HomeTalkActivity :

    BaseViewModelActivity2<HomePageModel, ActivityTalkHomeBinding>() {
    /**
     * Holds the latest query result and is replaced on each resume.
     */
    private var dataList: List<DialogueBean>? = null
    /**
     * Fetched from MyDateBase.getInstance() on first use and reused afterward.
     */
    private val dialogueDao: DialogueDao by lazy { MyDateBase.getInstance().dialogueDao }
    private var title: String = ""
    private lateinit var adapter: TalkAdapter
    private lateinit var myDataBase: MyDateBase
    override fun createViewModel(): HomePageModel = HomePageModel()
    override fun createViewBinding(): ActivityTalkHomeBinding =
        ActivityTalkHomeBinding.inflate(layoutInflater)

    override fun initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
        binding?.ivBackTalk?.setOnClickListener {
            finish()
        }
        myDataBase = MyDateBase.getInstance()
        // If the extra is missing, toString on the null result gives the text "null", which then
        // becomes both the shown title and the category that is queried.
        title = intent.getStringExtra("title").toString()
        binding?.tvTitleTalk?.setText(title)

        initAdapter()

    }


    override fun onResume() {
        super.onResume()
        // Every branch runs the same query, so the result depends only on title. Querying on each
        // resume picks up collect changes saved while another screen was in front.
        dataList = when (title) {

            "日常对话" -> {
                // 查询某类数据
                dialogueDao.queryForCategory(title)
            }
            "旅游对话" -> {
                // 查询某类数据
                dialogueDao.queryForCategory(title)
            }
            else -> {
                // 查询某类数据
                dialogueDao.queryForCategory(title)
            }
        }
        // Relies on initView having called initAdapter, because reading the lateinit adapter
        // before it is set throws.
        adapter.refreshData(dataList)
    }

    private fun initAdapter() {
        adapter = TalkAdapter(this, ArrayList())
        binding?.rvTalkActivity?.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        binding?.rvTalkActivity?.adapter = adapter
        //收藏当前
        adapter.actionCollect = { position, data ->
            //更新收藏状态
            if (data.isCollect==0){
                // Flips 0 to 1, and the else branch turns any other value back to 0. The row
                // object is changed in place before updateCollect saves it, and notifyItemChanged
                // then rebinds the row with the new icon.
                data.isCollect =1
            }else{
                data.isCollect =0
            }
            dialogueDao.updateCollect(data)
            adapter.notifyItemChanged(position)
        }
        // Every title branch starts HomeLearnTalkActivity with the same extras: this screen's
        // title and the tapped row's position as passed to bindView.
        adapter.actionItemClick = { position, data ->

            when (title) {


                "日常对话" -> {
                    //点击事件,跳转学习详情
                    startActivity(Intent(this, HomeLearnTalkActivity::class.java).putExtra("title", title).putExtra("position",position))
                }
                "旅游对话" -> {
                    //点击事件,跳转学习详情
                    startActivity(Intent(this, HomeLearnTalkActivity::class.java).putExtra("title", title).putExtra("position",position))
                }
                else -> {
                    //点击事件,跳转学习详情
                    startActivity(Intent(this, HomeLearnTalkActivity::class.java).putExtra("title", title).putExtra("position",position))
                }
            }
        }
    }

}
