package com.zaltabex.libbasecoreui.feedback;

/**
 * 举报反馈: the feedback form, for reporting content.
 */
public class ReportFeedbackActivity extends FeedbackPrevActivity {

    @Override
    protected String pageTitle() {
        return "举报反馈";
    }
}
