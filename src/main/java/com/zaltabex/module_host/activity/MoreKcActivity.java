/*
 * Shows a fixed two-column grid of video courses. When a tapped course passes the access check in
 * PublicFunction, it routes to the video list player with that course's playlist id. onCreate
 * inflates the view binding, makes the status bar transparent and wires the back button. It then
 * calls initData, which builds the adapter from createData and attaches the click handling.
 */
package com.zaltabex.module_host.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.module_host.adapter.KcAdapter;
import com.zaltabex.module_host.bean.KcBean;
import com.zaltabex.module_host.databinding.ActivityMoreKcBinding;

import java.util.ArrayList;
import java.util.List;

public class MoreKcActivity extends BaseActivity {

    private ActivityMoreKcBinding binding;

    private KcAdapter kcAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoreKcBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MyStatusBarUtils.setStatusBar(this, "#00000000");
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
    }

    /**
     * Builds the course list in code, with nothing loaded. Each KcBean pairs a display title with
     * a playlist id that the click handler later reads back through KcAdapter.getPid, so the list
     * order is also the grid order.
     */
    private List<KcBean> createData() {
        List<KcBean> list = new ArrayList<>();
        list.add(new KcBean("韩语零基础入门发音学习", "iqy_playlist565474702"));
        list.add(new KcBean("韩语入门到高级", "iqy_a_19rrhsk3e1"));
        list.add(new KcBean("韩语初级课程", "iqy_a_19rrhb9s1t"));
        list.add(new KcBean("每日一句：韩语入门到精通", "iqy_a_19rrhspvmx"));
        list.add(new KcBean("零基础到学霸养成，告别韩语哑巴！", "iqy_a_19rrhso4lh"));
        return list;
    }

    private void initData() {
        kcAdapter = new KcAdapter(createData());
        // With two columns, the five entries fill rows of two, two and one.
        binding.rvKc.setLayoutManager(new GridLayoutManager(this,2));
        binding.rvKc.setAdapter(kcAdapter);
        kcAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // When the check returns false the tap is dropped and nothing opens; the same
                // arguments, 3 and true, are used in MoreWzActivity.
                if (!PublicFunction.checkCanUsedByPosition(3,true)){
                    return;
                }
                // The route path must match a path registered elsewhere for the player; playListId
                // comes from the tapped position, while style 1 and videoType 0 are sent as fixed
                // extras.
                ARouter.getInstance().
                        build("/playvideo/route/ACTIVITY_VIDEO_LIST_PLAY").
                        withString("playListId",kcAdapter.getPid(position)).
                        withInt("style",1).
                        withInt("videoType",0).
                        navigation();
            }
        });
    }

}
