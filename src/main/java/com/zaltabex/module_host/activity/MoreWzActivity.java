/*
 * Loads up to 50 articles of one category with a single GET request and lists them vertically.
 * Tapping one opens WebActivity with the article's url and title, after the same access check that
 * MoreKcActivity uses. onCreate sets up the binding, status bar and back button, then getData
 * starts the request. The adapter, layout manager and click handler are all set only inside the
 * success callback, so until a reply with code 200 arrives the RecyclerView has no adapter and
 * stays empty.
 */
package com.zaltabex.module_host.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.module_host.adapter.KepuArtAdapter;
import com.zaltabex.module_host.bean.KepuArtBean;
import com.zaltabex.module_host.databinding.ActivityMoreWzBinding;
import com.zaltabex.module_host.utils.MyOkHttpUtil;

import java.util.List;

public class MoreWzActivity extends BaseActivity {

    private ActivityMoreWzBinding binding;

    private KepuArtAdapter artAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoreWzBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MyStatusBarUtils.setStatusBar(this, "#00000000");
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getData();
    }

    private void getData() {
        // Only page 1 with a page_size of 50 is requested and no further pages follow, so any
        // articles beyond the first 50 are never shown.
        MyOkHttpUtil.doGet(this, "http://video.api.example/api/v1/article?page=1&page_size=50&category=" + "韩语学习神器", new MyOkHttpUtil.onResponseListener() {

            @Override
            public void onError() {
                // A failed request only shows a toast; the list stays empty and there is no retry.
                ToastUtils.showLong("请求错误");
            }

            @Override
            public void onSuccess(String response) {
                Log.e("onResponse---", response);
                // An empty body, or a reply that Gson parses to null, is ignored without any
                // message.
                if (!TextUtils.isEmpty(response)) {
                    KepuArtBean bean = GsonUtils.fromJson(response, KepuArtBean.class);
                    if (bean != null) {
                        // Only code 200 fills the list; any other code, for example 404, shows a
                        // toast of the error prefix followed by 404.
                        if (bean.code == 200) {
                            List<KepuArtBean.DataDTO.DataListDTO> data_list = bean.data.data_list;
                            // artAdapter is assigned here, so the click handler below reads urls
                            // and titles from this adapter by the tapped position.
                            artAdapter = new KepuArtAdapter(data_list);
                            binding.rvKc.setLayoutManager(new LinearLayoutManager(MoreWzActivity.this,RecyclerView.VERTICAL,false));
                            binding.rvKc.setAdapter(artAdapter);
                            artAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                    if (!PublicFunction.checkCanUsedByPosition(3,true)){
                                        return;
                                    }
                                    // WebActivity receives the link under the key url and the page
                                    // title under the key name.
                                    Intent intent = new Intent(MoreWzActivity.this, WebActivity.class);
                                    intent.putExtra("url",artAdapter.getUrl(position));
                                    intent.putExtra("name",artAdapter.getTitle(position));
                                    startActivity(intent);
                                }
                            });
                        }else {
                            ToastUtils.showLong("错误码:" + bean.code);
                        }
                    }
                }
            }
        });
    }
}
