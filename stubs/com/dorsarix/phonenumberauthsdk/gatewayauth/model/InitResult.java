/* Stand-in for the Dorsarix phone-number gateway auth SDK (not served by any registry): no carrier
 * gateway is reachable, so no token is ever issued. */
package com.dorsarix.phonenumberauthsdk.gatewayauth.model;

public class InitResult {
    private int simPhoneNumberRetCode;
    private String simPhoneNumber;
    private boolean can4GAuth;

    public int getSimPhoneNumberRetCode() {
        return simPhoneNumberRetCode;
    }

    public void setSimPhoneNumberRetCode(int simPhoneNumberRetCode) {
        this.simPhoneNumberRetCode = simPhoneNumberRetCode;
    }

    public String getSimPhoneNumber() {
        return simPhoneNumber;
    }

    public void setSimPhoneNumber(String simPhoneNumber) {
        this.simPhoneNumber = simPhoneNumber;
    }

    public boolean isCan4GAuth() {
        return can4GAuth;
    }

    public void setCan4GAuth(boolean can4GAuth) {
        this.can4GAuth = can4GAuth;
    }
}
