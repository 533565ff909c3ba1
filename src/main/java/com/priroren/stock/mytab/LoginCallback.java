package com.priroren.stock.mytab;

/**
 * What a login page asks of the login screen that holds it: go on with the given phone number,
 * or switch to another way of logging in (1 the verification-code login).
 */
public interface LoginCallback {
    void onLoginPhone(String phoneNumber);

    void switchLoginType(int type);
}
