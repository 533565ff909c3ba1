// Stand-in for the Tencent Soter biometric SDK (com.tencent.soter.wrapper.wrap_net.ISoterNetCallback).
package com.tencent.soter.wrapper.wrap_net;

public interface ISoterNetCallback<T> {
    void onNetEnd(T result);
}
