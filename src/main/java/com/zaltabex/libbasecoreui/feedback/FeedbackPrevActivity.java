/*
 * A feedback form that checks the content field is not blank. On submit it only shows a thank-you
 * toast and closes. Subclasses change only the title through pageTitle().
 */
package com.zaltabex.libbasecoreui.feedback;

import android.os.Bundle;
import android.widget.EditText;

import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;

/**
 * 意见反馈: the user writes feedback and a contact, and submits it.
 */
public class FeedbackPrevActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_feedback);
        // pageTitle() is read here, so an override changes the bar's title.
        initTitleBar(pageTitle());
        EditText content = findViewById(R.id.et_feedback_content);
        findViewById(R.id.btn_feedback_submit).setOnClickListener(v -> {
            // trim() makes an all-space entry count as empty; the page stays open.
            if (content.getText().toString().trim().isEmpty()) {
                showToast("请输入反馈内容");
                return;
            }
            showToast("提交成功，感谢您的反馈");
            finish();
        });
    }

    protected String pageTitle() {
        return "意见反馈";
    }
}
