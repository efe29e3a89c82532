/*
 * Hosts two collection pages in a ViewPager, ScbFragment first and DuihuaFragment second, with two
 * tab buttons that each have an underline. onCreate must call initAdapter and initView before
 * selectOne(0). selectOne reads the line views that initView stores and moves the pager that
 * initAdapter sets up.
 */
package com.zaltabex.module_host.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.module_host.adapter.MainAdapter;
import com.zaltabex.module_host.databinding.ActivityMyCollectionBinding;
import com.zaltabex.module_host.fragment.DuihuaFragment;
import com.zaltabex.module_host.fragment.ScbFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity {
    private ActivityMyCollectionBinding binding;
    /**
     * Holds each tab's underline view, indexed the same way as fragmentList, so one tab index
     * selects both its line and its page.
     */
    private ImageView[] lines = new ImageView[2];
    private List<Fragment> fragmentList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyCollectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MyStatusBarUtils.setStatusBar(this, "#00000000");
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initAdapter();
        initView();
        selectOne(0);
    }

    private void initView() {
        lines[0] = binding.line1;
        lines[1] = binding.line2;
        binding.llTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectOne(0);
            }
        });
        binding.llTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectOne(1);
            }
        });

    }

    /**
     * Hides every underline, then shows only the one at index, which must be 0 or 1 to fit the
     * two-element lines array; the pager then moves to the same index.
     */
    private void selectOne(int index){
        for (int i = 0; i < lines.length; i++) {
            lines[i].setVisibility(View.INVISIBLE);
        }
        lines[index].setVisibility(View.VISIBLE);
        binding.viewPager.setCurrentItem(index);
    }
    private void initAdapter() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new ScbFragment());
        fragmentList.add(new DuihuaFragment());
        MainAdapter mainAdapter = new MainAdapter(getSupportFragmentManager(), fragmentList);
        binding.viewPager.setAdapter(mainAdapter);
        // The limit of 3 is above the page count of 2, so both fragments stay within it and
        // neither is dropped for being off screen.
        binding.viewPager.setOffscreenPageLimit(3);
    }

}
