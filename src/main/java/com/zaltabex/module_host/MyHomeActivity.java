/*
 * Hosts three fragments in a view pager with a row of three checkable tab buttons, keeps the two
 * in sync in both directions, and shows ads each time the screen resumes. Checking a tab moves the
 * pager through the shared onCheckedChangeListener. A page change checks the matching tab with
 * that listener briefly removed, so neither direction triggers the other again. In both handlers,
 * pages 0, 1 and 2 correspond to rbTab1, rbTab2 and rbTab3.
 */
package com.zaltabex.module_host;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV3Helper;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.module_host.adapter.MainAdapter;
import com.zaltabex.module_host.databinding.ActivityMyHomeBinding;
import com.zaltabex.module_host.fragment.MineFragment;
import com.zaltabex.module_host.fragment.StudyFragment;
import com.sy.module_ad_switch_manager.AdShowHelper;
import com.sy.module_ad_switch_manager.AdSwitchManger;

import java.util.ArrayList;
import java.util.List;

public class MyHomeActivity extends BaseActivity {

    ActivityMyHomeBinding binding;
    private Fragment homeFragment;
    private StudyFragment studyFragment;
    private Fragment mineFragment;
    private List<Fragment> fragmentList;

    private final String NewInteractionAdTag = "NewInteractionAdTag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AdSwitchManger.showSplashEye(this);
        MyStatusBarUtils.setStatusBar(this, "#00000000");
        // The first page comes from a route lookup and is cast to Fragment, while the other two
        // are created directly. The order of the list here fixes each page's index.
        homeFragment = (Fragment) ARouter.getInstance().build("/YdTranslate/route/TRANS_INDEX_PAGE")
                .navigation();
        studyFragment = new StudyFragment();
        mineFragment = new MineFragment();

        fragmentList = new ArrayList<>();
        fragmentList.add(homeFragment);
        fragmentList.add(studyFragment);
        fragmentList.add(mineFragment);
        initAdapter();

        checkAppUpdate();
    }

    private void initAdapter() {
        MainAdapter mainAdapter = new MainAdapter(getSupportFragmentManager(), fragmentList);
        binding.viewPager.setAdapter(mainAdapter);
        // A limit of 3 is more than the two neighbours any page can have among three pages, so all
        // pages stay created while the user swipes.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Removing the listener before setChecked stops the check from calling
                // setCurrentItem again for the page already shown. The listener is then reattached
                // for user taps.
                if (position == 0){
                    binding.rbTab1.setOnCheckedChangeListener(null);
                    binding.rbTab1.setChecked(true);
                    binding.rbTab1.setOnCheckedChangeListener(onCheckedChangeListener);
                }else if (position == 1){
                    binding.rbTab2.setOnCheckedChangeListener(null);
                    binding.rbTab2.setChecked(true);
                    binding.rbTab2.setOnCheckedChangeListener(onCheckedChangeListener);
                }else if (position == 2){
                    binding.rbTab3.setOnCheckedChangeListener(null);
                    binding.rbTab3.setChecked(true);
                    binding.rbTab3.setOnCheckedChangeListener(onCheckedChangeListener);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.rbTab1.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTab2.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTab3.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The VIP flag and the ad switch are both read on every resume and passed to the helpers,
        // so a change in either takes effect the next time this screen resumes.
        boolean vip = UserInfoUtils.getInstance().isVip();
        boolean adSwitch = SwitchKeyV3Helper.getAdSwitch();
        AdShowHelper.showInsertAd(vip,adSwitch,this,NewInteractionAdTag,null);
        // The width is converted to dp, and the banner keeps a 300 by 75 aspect ratio. For
        // example, a screen 360 dp wide gives a height of 75 × 360 / 300 = 90.
        int screenWidth = SizeUtils.px2dp(getResources().getDisplayMetrics().widthPixels);
        float adWidth = screenWidth;
        float adHeight = 75.0F * adWidth / 300.0F;
        AdShowHelper.showBannerAd(vip,adSwitch,this,binding.flAd,
                "homeBannerAd",adWidth,adHeight,null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Declared as a field initializer, so it exists before onCreate and initAdapter can register
     * it. Ids other than the three tabs fall through without moving the pager.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Events where a button becomes unchecked are ignored, so only the newly checked tab
            // moves the pager.
            if (isChecked) {
                if (buttonView.getId() == R.id.rb_tab1) {
                    binding.viewPager.setCurrentItem(0);
                } else if (buttonView.getId() == R.id.rb_tab2) {
                    binding.viewPager.setCurrentItem(1);
                } else if (buttonView.getId() == R.id.rb_tab3) {
                    binding.viewPager.setCurrentItem(2);
                }
            }
        }
    };
}
