package com.zaltabex.libbasecoreui.data.entity.goods;

/**
 * The state of an auto-renew agreement.
 */
public class SignStatusEntity {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
