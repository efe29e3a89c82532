/*
 * Shows a word screen whose back button finishes it and whose button opens HomeLearnWordActivity.
 */
package com.zaltabex.module_host.activity

import android.content.Intent
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_home.model.HomePageModel
import com.zaltabex.module_host.databinding.ActivityHomewordMoreBinding
import com.gyf.immersionbar.ImmersionBar

class HomeWordMoreActivity : BaseViewModelActivity2<HomePageModel, ActivityHomewordMoreBinding>() {

    override fun createViewModel(): HomePageModel = HomePageModel()
    override fun createViewBinding(): ActivityHomewordMoreBinding =
        ActivityHomewordMoreBinding.inflate(layoutInflater)

    override fun initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
        binding?.ivBackWordMore?.setOnClickListener {
            finish()
        }
        // Launches HomeLearnWordActivity with a fixed title extra; nothing from this screen's
        // state is passed, so every tap starts the same screen.
        binding?.btnLearnWord50?.setOnClickListener {
            //精选学习50词汇
            startActivity(Intent(this, HomeLearnWordActivity::class.java).putExtra("title","精选必备50词"))

        }

    }


}
