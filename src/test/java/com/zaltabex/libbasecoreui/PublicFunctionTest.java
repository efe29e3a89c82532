/*
 * Exercises PublicFunction.checkCanUsedByPosition, the gate that decides whether the feature at a
 * position may be used. The free-use allowance is saved through MmkvUtils under
 * KEY_FREE_USE_COUNT, and use calls the gate repeatedly and collects its answers. A VIP user saved
 * through UserInfoUtils passes whatever the count. The second argument decides what a refusal
 * does: with false no dialog appears, and with true a CommonTipsDialog is shown.
 */
package com.zaltabex.libbasecoreui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.zaltabex.libbasecoreui.baseswitch.PublicFunction;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog;
import com.zaltabex.libbasecoreui.ui.AboutUsActivity;
import com.zaltabex.libbasecoreui.user.UserInfo;
import com.zaltabex.libbasecoreui.user.UserInfoEntity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The free-use/VIP gate. */
@RunWith(RobolectricTestRunner.class)
public class PublicFunctionTest {

    /**
     * Calls the gate the given number of times for one position without prompting and returns each
     * answer in order. With an allowance of 2, that gives true, true, false, false.
     */
    private static List<Boolean> use(int position, int times) {
        List<Boolean> answers = new ArrayList<>();
        for (int i = 0; i < times; i++) {
            answers.add(PublicFunction.checkCanUsedByPosition(position, false));
        }
        return answers;
    }

    @Test
    public void freeUsesAreCountedPerPositionAndKept() {
        // Two free uses for each position.
        MmkvUtils.save(SwitchKeyUtils.KEY_FREE_USE_COUNT, 2);
        assertEquals(Arrays.asList(true, true, false, false), use(1, 4));
        // another feature has uses of its own; the spent ones stay spent
        assertEquals(Arrays.asList(true, true, false), use(2, 3));
        // Position 1 stays spent even after position 2 has been used.
        assertFalse(PublicFunction.checkCanUsedByPosition(1, false));
        // Refusals with the prompt flag false show no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void vipPassesAlways() {
        // With an allowance of zero, a user who is not VIP is refused at once.
        MmkvUtils.save(SwitchKeyUtils.KEY_FREE_USE_COUNT, 0);
        assertFalse(PublicFunction.checkCanUsedByPosition(3, false));
        UserInfo user = new UserInfo();
        user.setIs_vip(1);
        UserInfoEntity entity = new UserInfoEntity();
        entity.setUserInfo(user);
        UserInfoUtils.getInstance().saveUserInfo(entity);
        assertEquals(Arrays.asList(true, true, true), use(3, 3));
        // Clearing the user brings the refusal back, which shows the passes came from VIP and not
        // from a reset count.
        UserInfoUtils.getInstance().clearUserInfo();
        assertFalse(PublicFunction.checkCanUsedByPosition(3, false));
    }

    @Test
    public void refusalShowsTheVipPromptAndReturnsFalse() {
        // An activity is running before the prompted refusal, because the prompt is a dialog.
        Robolectric.buildActivity(AboutUsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(true, true, true), use(1, 3));
        // The fourth use of position 1 is refused. With the flag true it still returns false but
        // also shows the VIP prompt.
        assertFalse(PublicFunction.checkCanUsedByPosition(1, true));
        CommonTipsDialog dialog = (CommonTipsDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_tips_content)).getText().toString().contains("会员"));
        // Cancel must dismiss the prompt.
        dialog.findViewById(R.id.tv_tips_cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}
