package com.priroren.stock.data.manager;

/**
 * The user session ({@link UserSession}) under the name the account screens call it by.
 */
public class UserInfoManager extends UserSession {

    /** The phone-binding state shown on the account page. */
    public static String bindPhoneState = "";

    public static boolean isSuccess(String flag) {
        return isFlagOne(flag);
    }
}
