/*
 * Plain holder for the signed-in user's fields. UserInfoUtils converts it to and from JSON with
 * Gson, so these snake_case field names are the JSON keys, and renaming a field changes what is
 * read back.
 */
package com.zaltabex.libbasecoreui.user;

/**
 * The signed-in user. is_vip 1 = VIP; vip_type 1 = forever VIP.
 */
public class UserInfo {

    private String user_name;
    private String share_id;
    /**
     * Stays 0 when the JSON lacks it, which isVip reads as not VIP.
     */
    private int is_vip;
    /**
     * Also 0 when absent; isForeverVip checks it only after is_vip is 1.
     */
    private int vip_type;
    /**
     * Kept as text, exactly as received.
     */
    private String vip_expire_time;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getShare_id() {
        return share_id;
    }

    public void setShare_id(String share_id) {
        this.share_id = share_id;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getVip_type() {
        return vip_type;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }

    public String getVip_expire_time() {
        return vip_expire_time;
    }

    public void setVip_expire_time(String vip_expire_time) {
        this.vip_expire_time = vip_expire_time;
    }
}
