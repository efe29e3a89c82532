package com.zaltabex.libbasecoreui.user;

/**
 * What sign-in hands back: the session token and the user.
 */
public class UserInfoEntity {

    private String token;
    private UserInfo userInfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
