package com.zaltabex.libbasecoreui.user;

import com.google.gson.Gson;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

/**
 * The signed-in user, kept in MmkvUtils as JSON. Signed in = a user is saved; VIP and forever VIP
 * come from the saved user.
 */
public class UserInfoUtils {

    public static final String KEY_USER_INFO = "key_user_info";

    private static final UserInfoUtils INSTANCE = new UserInfoUtils();
    private final Gson gson = new Gson();

    public static UserInfoUtils getInstance() {
        return INSTANCE;
    }

    /** The saved user; an empty entity with an empty user when nobody is signed in. */
    public UserInfoEntity getUserInfoEntity() {
        String json = MmkvUtils.get(KEY_USER_INFO, "");
        UserInfoEntity entity = json.isEmpty() ? null : gson.fromJson(json, UserInfoEntity.class);
        if (entity == null) {
            entity = new UserInfoEntity();
        }
        if (entity.getUserInfo() == null) {
            entity.setUserInfo(new UserInfo());
        }
        return entity;
    }

    public void saveUserInfo(UserInfoEntity entity) {
        MmkvUtils.save(KEY_USER_INFO, gson.toJson(entity));
    }

    public void clearUserInfo() {
        MmkvUtils.remove(KEY_USER_INFO);
    }

    public boolean isLogin() {
        return !MmkvUtils.get(KEY_USER_INFO, "").isEmpty();
    }

    public boolean isVip() {
        return isLogin() && getUserInfoEntity().getUserInfo().getIs_vip() == 1;
    }

    public boolean isForeverVip() {
        return isVip() && getUserInfoEntity().getUserInfo().getVip_type() == 1;
    }
}
