// Stand-in for the Tencent Soter biometric SDK (com.tencent.soter.wrapper.wrap_callback.SoterProcessCallback).
package com.tencent.soter.wrapper.wrap_callback;

public interface SoterProcessCallback<T extends SoterProcessResultBase> {
    void onResult(T result);
}
