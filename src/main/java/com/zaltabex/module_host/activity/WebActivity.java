/*
 * A reader page. It binds its layout, makes the status bar transparent, wires a back arrow that
 * finishes the activity, then takes its title and page from the intent extras.
 */
package com.zaltabex.module_host.activity;

import android.os.Bundle;
import android.view.View;

import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.module_host.databinding.ActivityWebBinding;

/**
 * Article reader: shows the "name" extra as its title and loads the "url" extra.
 */
public class WebActivity extends BaseActivity {

    private ActivityWebBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // #00000000 has zero alpha, so the status bar paints no colour of its own.
        MyStatusBarUtils.setStatusBar(this, "#00000000");
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing name extra gives null, which the TextView shows as empty.
        binding.tvTitle.setText(getIntent().getStringExtra("name"));
        // The url extra is loaded exactly as passed.
        binding.web.loadUrl(getIntent().getStringExtra("url"));
    }
}
