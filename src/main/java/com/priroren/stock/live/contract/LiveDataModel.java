/*
 * Network side of the live room, implemented by LiveRepository; each method starts a request whose
 * outcome returns through its LiveCallback.
 */
package com.priroren.stock.live.contract;

public interface LiveDataModel {
    void loadLiveInfo();

    void submitCommand(String userId, String content, long liveId, String extra);

    void cancelRequest();

    void loadLiveNew(long liveId);

    void requestDryCount(String userId, long assetId);

    void loadSignInfo();

    void startPolling(long liveId);

    void loadComments(String userId, long cid);
}
