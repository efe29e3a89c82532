package com.zaltabex.libbasecoreui.viewmodel.data;

/**
 * A status answer carried by a code (2 = paid).
 */
public class OtherCodeData {

    private int code;

    public OtherCodeData(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
