package com.zaltabex.libbasecoreui.constants;

/**
 * Codes of the EventEntity events on the default EventBus.
 */
public class EventBusConstants {

    public static final int LOGIN_SUCCESS = 1;
    public static final int REGISTER_SUCCESS = 2;
    public static final int LOGIN_OUT = 3;
    public static final int DELETE_USER = 4;
    public static final int UPDATE_USER_INFO = 5;
    public static final int PAY_SUCCESS = 6;
    public static final int PAY_ERROR = 7;
}
