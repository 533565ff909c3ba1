/* Stand-in for the Dorsarix phone-number gateway auth SDK (not served by any registry): no carrier
 * gateway is reachable, so no token is ever issued. */
package com.dorsarix.phonenumberauthsdk.gatewayauth.model;

public class VendorConfig {
    private String vendorAccessId;
    private String vendorAccessSecret;
    private String requestId;

    public String getVendorAccessId() {
        return vendorAccessId;
    }

    public String getVendorAccessSecret() {
        return vendorAccessSecret;
    }

    public String getRequestId() {
        return requestId;
    }
}
