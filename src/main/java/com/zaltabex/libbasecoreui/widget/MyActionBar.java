package com.zaltabex.libbasecoreui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.listener.OnBaseClick;

/**
 * A page's title bar: the title (android:text of the tag) and a settings button on the right.
 */
public class MyActionBar extends FrameLayout {

    public MyActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_my_action_bar, this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        ((TextView) findViewById(R.id.tv_action_bar_title)).setText(a.getText(0));
        a.recycle();
    }

    /** The right button reports 0 to the listener. */
    public void setRightIconClick(OnBaseClick<Integer> click) {
        findViewById(R.id.tv_action_bar_right).setOnClickListener(v -> click.onClick(0));
    }
}
