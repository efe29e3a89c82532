/*
 * Builds a two-page host screen. A home fragment obtained by route lookup and a locally created
 * second fragment are held in a list that backs the view pager. onCreate must fill that list
 * before initAdapter, because the pager adapter receives the list when it is constructed. Tapping
 * the tab strip moves the pager to the matching index, so the order of titles must match the order
 * of fragments in the list.
 */
package com.zaltabex.module_host;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.libbasecoreui.adapter.DefaultViewPagerAdapter;
import com.zaltabex.libbasecoreui.listener.OnListClickListener;
import com.zaltabex.module_home.ui.ComposeMineFragment;
import com.zaltabex.module_host.databinding.ActivityMainBinding;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MainActivity extends BaseMainActivity {

    ActivityMainBinding binding;

    private Fragment homeFragment;
    private Fragment mineFragment;
    private List<Fragment> fragmentList;

    private BaseTabAdapter baseTabAdapter;
    private DefaultViewPagerAdapter defaultViewPagerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // navigation returns Object, so the cast assumes the route resolves to a Fragment. A
        // string extra is attached for the target to read.
        homeFragment = (Fragment) ARouter.getInstance().build("/home/route/HOME_PAGE")
                .withString("name", "我叫张三")
                .navigation();
        mineFragment = new ComposeMineFragment();

        fragmentList = new ArrayList<>();
        fragmentList.add(homeFragment);
        fragmentList.add(mineFragment);
        initAdapter();

    }

    private void initAdapter() {
        baseTabAdapter = new BaseTabAdapter(binding.magicIndicator, new String[]{"首页",  "我的",});
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(baseTabAdapter);
        commonNavigator.setAdjustMode(true);
        binding.magicIndicator.setNavigator(commonNavigator);
        baseTabAdapter.setOnListClickListener(new OnListClickListener<Integer>() {
            @Override
            public void itemClick(int position, Integer positionData) {
                // Switches pages without a scroll animation; the tab position is used directly as
                // the list index.
                binding.viewPager.setCurrentItem(position, false);
            }
        });
        // With this behavior only the visible fragment reaches the resumed state, and the other
        // one stays started.
        defaultViewPagerAdapter = new DefaultViewPagerAdapter(getSupportFragmentManager(), fragmentList,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        binding.viewPager.setAdapter(defaultViewPagerAdapter);
    }
}
