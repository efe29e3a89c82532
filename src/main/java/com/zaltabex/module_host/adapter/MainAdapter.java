/*
 * Backs a ViewPager with a fixed list of fragment instances. getItem returns them by position, and
 * getCount is the list size.
 */
package com.zaltabex.module_host.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages the given fragments in list order.
 */
public class MainAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentList;

    public MainAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        // Only the current page reaches RESUMED; the others stop at STARTED. So onResume runs when
        // a page becomes current, not when it is preloaded.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
