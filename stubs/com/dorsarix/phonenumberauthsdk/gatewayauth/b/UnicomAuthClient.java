/* Stand-in for the Dorsarix phone-number gateway auth SDK (not served by any registry): no carrier
 * gateway is reachable, so no token is ever issued. */
package com.dorsarix.phonenumberauthsdk.gatewayauth.b;

import android.content.Context;

import com.dorsarix.phonenumberauthsdk.gatewayauth.TokenResultListener;

/** Carrier gateway client; the gateway is unreachable, so every token request fails. */
public class UnicomAuthClient {
    private TokenResultListener listener;

    private UnicomAuthClient(TokenResultListener listener) {
        this.listener = listener;
    }

    public static UnicomAuthClient a(Context context, TokenResultListener listener, String accessId, String accessSecret, int timeout) {
        return new UnicomAuthClient(listener);
    }

    /** Requests a token for the request id. */
    public void a(String requestId) {
        if (listener != null) {
            listener.onTokenFailed("TokenFailedRet: carrier gateway unreachable");
        }
    }

    public void a(TokenResultListener listener) {
        this.listener = listener;
    }

    /** Releases the client. */
    public void a() {
        listener = null;
    }
}
