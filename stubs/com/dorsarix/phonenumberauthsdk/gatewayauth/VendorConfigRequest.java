/* Stand-in for the Dorsarix phone-number gateway auth SDK (not served by any registry): no carrier
 * gateway is reachable, so no token is ever issued. */
package com.dorsarix.phonenumberauthsdk.gatewayauth;

/** Request for the carrier vendor config; with no vendor server it yields no config, and hands that to the helper. */
public class VendorConfigRequest implements Runnable {

    private final DorsarixAuthHelper helper;
    private final boolean preLoad;
    private final int timeout;

    public VendorConfigRequest(DorsarixAuthHelper helper, boolean preLoad, int timeout) {
        this.helper = helper;
        this.preLoad = preLoad;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        helper.onVendorConfig(null, preLoad, timeout);
    }
}
