// Stand-in for the Huawei ads SDK's com.huawei.hms.pps.AdChannelInfoClient (not served by the
// registry): a plain stand-in; with no Huawei ads service on the device there is no channel info.
package com.huawei.hms.pps;

import android.content.Context;

public final class AdChannelInfoClient {

    private AdChannelInfoClient() {
    }

    /** The install channel the ads service recorded for this app, or null when it has none. */
    public static Info getAdChannelInfo(Context context, boolean isLimitTracking) {
        return null;
    }

    public static final class Info {

        private final String channelInfo;
        private final long installTimestamp;

        private Info(String channelInfo, long installTimestamp) {
            this.channelInfo = channelInfo;
            this.installTimestamp = installTimestamp;
        }

        public String getChannelInfo() {
            return channelInfo;
        }

        public long getInstallTimestamp() {
            return installTimestamp;
        }
    }
}
