/*
 * Each button first stores the new state, saving or clearing the user and setting the LOGIN_OUT
 * key in MMKV, then posts the matching EventBus event and closes, so a subscriber that reads the
 * user on that event finds it already changed.
 */
package stubs.account;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaltabex.libbasecoreui.constants.EventBusConstants;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.user.UserInfo;
import com.zaltabex.libbasecoreui.user.UserInfoEntity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the account module this program lacks, serving its three routes: the user's info
 * (USER_INFO_ACTIVITY), sign in (USER_LOGIN) and settings (USER_SETTING_ACTIVITY). One screen shows
 * the user with a sign-out button, or a sign-in button when nobody is signed in. Signing in makes
 * a plain user who is not a VIP.
 */
@Route(path = "/usermodule/route/USER_INFO_ACTIVITY")
public class AccountActivity extends AppCompatActivity {

    @Route(path = "/usermodule/route/USER_LOGIN")
    public static class Login extends AccountActivity {
    }

    @Route(path = "/usermodule/route/USER_SETTING_ACTIVITY")
    public static class Setting extends AccountActivity {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        TextView info = new TextView(this);
        Button button = new Button(this);
        root.addView(info);
        root.addView(button);
        setContentView(root);
        UserInfoUtils user = UserInfoUtils.getInstance();
        if (user.isLogin()) {
            UserInfo userInfo = user.getUserInfoEntity().getUserInfo();
            info.setText("用户名：" + userInfo.getUser_name() + "\nID：" + userInfo.getShare_id() + "\n会员：" + (user.isVip() ? "是" : "否"));
            button.setText("退出登录");
            button.setOnClickListener(v -> {
                user.clearUserInfo();
                MmkvUtils.save("LOGIN_OUT", true);
                EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_OUT));
                finish();
            });
        } else {
            info.setText("未登录");
            button.setText("登录");
            button.setOnClickListener(v -> {
                UserInfo userInfo = new UserInfo();
                userInfo.setUser_name("用户10001");
                userInfo.setShare_id("10001");
                UserInfoEntity entity = new UserInfoEntity();
                entity.setUserInfo(userInfo);
                user.saveUserInfo(entity);
                MmkvUtils.save("LOGIN_OUT", false);
                EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_SUCCESS));
                finish();
            });
        }
    }
}
