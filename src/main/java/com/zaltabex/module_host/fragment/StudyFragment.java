/*
 * Builds the study page from three parts: an auto-looping image banner, fixed tiles and links to
 * dialogue, course and article screens, and a list of up to five articles fetched over HTTP when
 * the view is created. Every banner tap, dialogue tile, course video link and article tap first
 * calls PublicFunction.checkCanUsedByPosition(3, true) and stops if it returns false. The two
 * "more" links skip that check. Banner positions and view ids map to their destinations through
 * fixed if-chains.
 */
package com.zaltabex.module_host.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction;
import com.zaltabex.libbasecoreui.mvp.BaseFragment;
import com.zaltabex.module_host.R;
import com.zaltabex.module_host.activity.HomeBasicWordMoreActivity;
import com.zaltabex.module_host.activity.HomeTalkActivity;
import com.zaltabex.module_host.activity.HomeWordMoreActivity;
import com.zaltabex.module_host.activity.MoreKcActivity;
import com.zaltabex.module_host.activity.MoreWzActivity;
import com.zaltabex.module_host.activity.WebActivity;
import com.zaltabex.module_host.adapter.KepuArtAdapter;
import com.zaltabex.module_host.bean.KepuArtBean;
import com.zaltabex.module_host.databinding.FragmentStudyBinding;
import com.zaltabex.module_host.utils.MyOkHttpUtil;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习
 */
public class StudyFragment extends BaseFragment implements View.OnClickListener {
    private FragmentStudyBinding binding;
    /**
     * Set only after a successful response with code 200. Until then the article list has no
     * adapter.
     */
    private KepuArtAdapter artAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStudyBinding.inflate(getLayoutInflater());
        initBanner();
        initListener();
        getData();
        return binding.getRoot();
    }

    private void initBanner() {
        // The order of these three drawables defines banner positions 0 to 2, which the click
        // handler below relies on.
        List<Integer> data = new ArrayList<>();
        data.add(R.mipmap.xx_banner);
        data.add(R.mipmap.xx_banner2);
        data.add(R.mipmap.xx_banner3);
        BannerImageAdapter bannerImageAdapter = new BannerImageAdapter<Integer>(data) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                // Each page shows its drawable as the image view's background.
                holder.imageView.setBackgroundResource(data);
            }
        };
        // The banner auto-loops with a 3000 ms interval. The two 15 values are passed unchanged to
        // the library's gallery effect.
        binding.banner.setAdapter(bannerImageAdapter)
                .isAutoLoop(true)
                .setLoopTime(3000)
                .setBannerGalleryEffect(15, 15);
        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // A false result ends the tap with no navigation.
                if (!PublicFunction.checkCanUsedByPosition(3, true)) {
                    return;
                }
                // Position 0 opens HomeWordMoreActivity. Positions 1 and 2 both open
                // HomeBasicWordMoreActivity and differ only in the title extra. Any other position
                // does nothing.
                if (position == 0) {
                    startActivity(new Intent(getActivity(), HomeWordMoreActivity.class));
                } else if (position == 1) {
                    Intent intent = new Intent(getActivity(), HomeBasicWordMoreActivity.class);
                    intent.putExtra("title", "常用基础词汇");
                    startActivity(intent);
                } else if (position == 2) {
                    Intent intent = new Intent(getActivity(), HomeBasicWordMoreActivity.class);
                    intent.putExtra("title", "旅游必备词汇");
                    startActivity(intent);
                }
            }
        });

    }

    private void initListener() {
        binding.ivLydh.setOnClickListener(this);
        binding.ivRcdh.setOnClickListener(this);
        binding.ivShzs.setOnClickListener(this);
        binding.tvMoreKc.setOnClickListener(this);
        binding.tvMoreFx.setOnClickListener(this);
        binding.tvKc1.setOnClickListener(this);
        binding.tvKc2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The three dialogue tiles all go through goActivity and differ only in the title passed.
        if (v.getId() == R.id.iv_lydh) {
            goActivity("旅游对话");
        } else if (v.getId() == R.id.iv_rcdh) {
            goActivity("日常对话");
        } else if (v.getId() == R.id.iv_shzs) {
            goActivity("生活杂事");
        } else if (v.getId() == R.id.tv_more_kc) {
            startActivity(new Intent(getActivity(), MoreKcActivity.class));
        } else if (v.getId() == R.id.tv_more_fx) {
            startActivity(new Intent(getActivity(), MoreWzActivity.class));
        } else if (v.getId() == R.id.tv_kc1) {
            // The two course links each pass a fixed playlist id string to playVideo.
            playVideo("iqy_playlist565474702");
        } else if (v.getId() == R.id.tv_kc2) {
            playVideo("iqy_a_19rrhsk3e1");
        }
    }

    private void playVideo(String pid) {
        if (!PublicFunction.checkCanUsedByPosition(3, true)) {
            return;
        }
        // The playlist id travels with style 1 and videoType 0 to the video-list route that
        // ARouter resolves.
        ARouter.getInstance()
                .build("/playvideo/route/ACTIVITY_VIDEO_LIST_PLAY")
                .withString("playListId", pid)
                .withInt("style", 1)
                .withInt("videoType", 0)
                .navigation();
    }

    private void goActivity(String title) {
        if (!PublicFunction.checkCanUsedByPosition(3, true)) {
            return;
        }
        // The chosen title goes to HomeTalkActivity as the "title" extra.
        Intent intent = new Intent(getActivity(), HomeTalkActivity.class);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    // 获取网络数据
    private void getData() {
        // One GET request asks for page 1 with page_size 50. Results come back through onError or
        // onSuccess.
        MyOkHttpUtil.doGet(getActivity(), "http://api.example/api/v1/article?page=1&page_size=50&category=韩语学习神器", new MyOkHttpUtil.onResponseListener() {
            @Override
            public void onError() {
                ToastUtils.showLong("请求错误");
            }

            @Override
            public void onSuccess(String response) {
                // The raw response is logged at error level before parsing.
                Log.e("onResponse---", response);
                // An empty response, or a parse that yields null, ends silently without a toast.
                if (!TextUtils.isEmpty(response)) {
                    KepuArtBean bean = GsonUtils.fromJson(response, KepuArtBean.class);
                    if (bean != null) {
                        // Only code 200 fills the list. Any other code is shown in a toast.
                        if (bean.code == 200) {
                            List<KepuArtBean.DataDTO.DataListDTO> data_list = bean.data.data_list;
                            // The list is capped at five entries. A 50-item response gives
                            // subList(0, 5), and a 3-item response gives all 3. subList returns a
                            // view over the parsed list.
                            artAdapter = new KepuArtAdapter(data_list.subList(0, Math.min(5, data_list.size())));
                            binding.rvFx.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                            binding.rvFx.setAdapter(artAdapter);
                            // Each tap passes the row's url and title to WebActivity, after the
                            // same usage check.
                            artAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                    if (!PublicFunction.checkCanUsedByPosition(3, true)) {
                                        return;
                                    }
                                    Intent intent = new Intent(getActivity(), WebActivity.class);
                                    intent.putExtra("url", artAdapter.getUrl(position));
                                    intent.putExtra("name", artAdapter.getTitle(position));
                                    startActivity(intent);
                                }
                            });
                        } else {
                            ToastUtils.showLong("错误码:"+bean.code);
                        }
                    }
                }
            }
        });
    }
}
