// Stand-in for the Tencent Soter biometric SDK (com.tencent.soter.wrapper.wrap_callback.SoterProcessAuthenticationResult).
package com.tencent.soter.wrapper.wrap_callback;

public class SoterProcessAuthenticationResult extends SoterProcessResultBase<Object> {
    public SoterProcessAuthenticationResult(int errCode, String errMsg) {
        super(errCode, errMsg);
    }
}
