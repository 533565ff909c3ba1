/* Stand-in for the Dorsarix phone-number gateway auth SDK (not served by any registry): no carrier
 * gateway is reachable, so no token is ever issued. */
package com.dorsarix.phonenumberauthsdk.gatewayauth.model;

/** One record of an SDK action for the report log. */
public class UStruct {
    private String action;
    private String startTime;
    private String endTime;
    private String wholeMS;
    private boolean success;
    private String failRet;

    public void setAction(String action) {
        this.action = action;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setWholeMS(String wholeMS) {
        this.wholeMS = wholeMS;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setFailRet(String failRet) {
        this.failRet = failRet;
    }

    @Override
    public String toString() {
        return action + " " + startTime + "-" + endTime + " (" + wholeMS + " ms) success=" + success
                + (failRet == null ? "" : " " + failRet);
    }
}
