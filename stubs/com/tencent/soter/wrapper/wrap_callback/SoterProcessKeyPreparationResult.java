// Stand-in for the Tencent Soter biometric SDK (com.tencent.soter.wrapper.wrap_callback.SoterProcessKeyPreparationResult).
package com.tencent.soter.wrapper.wrap_callback;

public class SoterProcessKeyPreparationResult extends SoterProcessResultBase<Object> {
    public SoterProcessKeyPreparationResult(int errCode, String errMsg) {
        super(errCode, errMsg);
    }
}
