// Stand-in for the Tencent Soter biometric SDK (com.tencent.soter.wrapper.wrap_net.ISoterNetBaseWrapper): one network step of a Soter process.
package com.tencent.soter.wrapper.wrap_net;

public interface ISoterNetBaseWrapper<Req, Res> {
    void execute();

    void setRequest(Req request);

    void setCallback(ISoterNetCallback<Res> callback);
}
