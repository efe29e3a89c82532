package com.zaltabex.module_user.constants;

/**
 * A pay tap that has to wait for login: OpenVipActivity sets both before checking pay, and its
 * LOGIN_SUCCESS handler resumes the pay while they are set.
 */
public class PayConstant {
    public static boolean goPay;
    /** 1 = a pay is pending. */
    public static int pay;
}
