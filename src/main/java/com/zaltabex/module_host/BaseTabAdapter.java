/*
 * Builds MagicIndicator tabs from a titles array. getCount returns the number of tabs,
 * getTitleView creates one coloured text title per index, and getIndicator supplies the line under
 * the selected tab. A tap moves the indicator by calling onPageSelected, then passes the index to
 * the optional listener. Tab bar and page stay in step only if that listener changes the page.
 */
package com.zaltabex.module_host;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.zaltabex.libbasecoreui.listener.OnListClickListener;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Text tabs over the given titles with an underline. A tap selects the tab on the indicator and
 * reports its index to the listener; the caller pages its ViewPager.
 */
public class BaseTabAdapter extends CommonNavigatorAdapter {
    private final MagicIndicator magicIndicator;
    private final String[] titles;
    /**
     * May stay null; taps then only move the indicator.
     */
    private OnListClickListener<Integer> onListClickListener;

    public BaseTabAdapter(MagicIndicator magicIndicator, String[] titles) {
        this.magicIndicator = magicIndicator;
        this.titles = titles;
    }

    public void setOnListClickListener(OnListClickListener<Integer> onListClickListener) {
        this.onListClickListener = onListClickListener;
    }

    @Override
    public int getCount() {
        // The array is used as given, so its length fixes the number of tabs.
        return titles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(titles[index]);
        // Grey for unselected tabs; selected tabs take the same blue as the underline.
        titleView.setNormalColor(Color.parseColor("#666666"));
        titleView.setSelectedColor(Color.parseColor("#2F6BFF"));
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the indicator right away on the tap, before the listener runs.
                magicIndicator.onPageSelected(index);
                if (onListClickListener != null) {
                    // The index is passed in both arguments, as position and as item.
                    onListClickListener.itemClick(index, index);
                }
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColor(Color.parseColor("#2F6BFF"));
        return indicator;
    }
}
