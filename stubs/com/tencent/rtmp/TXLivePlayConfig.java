// Stand-in for the Tencent live SDK's com.tencent.rtmp.TXLivePlayConfig: the player's cache
// settings, kept as given.
package com.tencent.rtmp;

public class TXLivePlayConfig {
    private boolean autoAdjustCacheTime;
    private float minAutoAdjustCacheTime;
    private float maxAutoAdjustCacheTime;

    public void setAutoAdjustCacheTime(boolean value) {
        this.autoAdjustCacheTime = value;
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
        this.minAutoAdjustCacheTime = seconds;
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
        this.maxAutoAdjustCacheTime = seconds;
    }
}
