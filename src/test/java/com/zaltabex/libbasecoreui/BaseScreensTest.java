/*
 * Drives two base screens under Robolectric. The first is the feedback form, which refuses an
 * empty submission with a toast and closes only once text is entered. The second is the protocol
 * page that PrivacyWebActivity.start opens for a protocol type. The protocol test captures the
 * intent that start issued, builds the activity from it, and checks the title, the asset URL the
 * WebView loaded and the back button.
 */
package com.zaltabex.libbasecoreui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils.ProtocolType;
import com.zaltabex.libbasecoreui.feedback.FeedbackPrevActivity;
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The screens the mine tab and the VIP page open. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    @Test
    public void feedbackIsSubmittedOnlyWithText() {
        Activity activity = Robolectric.buildActivity(FeedbackPrevActivity.class).setup().get();
        TextView submit = activity.findViewById(R.id.btn_feedback_submit);
        submit.performClick();
        // The main looper is idled after each click so that the toast and the finish the click
        // posts have run before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // With empty input the activity must stay open.
        assertFalse(activity.isFinishing());
        ((EditText) activity.findViewById(R.id.et_feedback_content)).setText("希望增加日语");
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void protocolPageShowsItsLocalPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyWebActivity.start(app, ProtocolType.SUBSCRIBE_PROTOCOL);
        // start only records the intent with the application shadow, so the activity is built from
        // that same intent to receive its extras.
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(PrivacyWebActivity.class, intent).setup().get();
        assertEquals("自动续费协议", ((TextView) activity.findViewById(R.id.tv_base_title)).getText().toString());
        WebView web = activity.findViewById(R.id.web_protocol);
        // The WebView shadow records the last URL instead of rendering it, so the page content is
        // read from assets separately below.
        assertEquals("file:///android_asset/protocol/subscribe_protocol.html", shadowOf(web).getLastLoadedUrl());
        try (InputStream page = app.getAssets().open("protocol/subscribe_protocol.html")) {
            // The asset is read directly to check that it exists and contains the expected text.
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("取消"));
        }
        // The back control in the base title bar must finish the screen.
        activity.findViewById(R.id.tv_base_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
