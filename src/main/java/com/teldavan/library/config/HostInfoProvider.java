package com.teldavan.library.config;

import com.teldavan.library.data.model.HKRealTimeTips;

/**
 * Host app state that the library reads through AppInfo; the host hands its implementation to
 * AppInfo.init.
 */
public interface HostInfoProvider {
    String getUserToken();

    boolean isLoggedIn();

    String getTestHttp();

    HKRealTimeTips getRealTimeTips();

    String getChannel();

    int getMobilePeriodTime();

    int getSkinMode();

    String getDeviceId();
}
