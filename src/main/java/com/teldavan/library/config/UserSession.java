/*
 * Host-supplied session state, held by ConfigHolder: login status, token, device and account ids,
 * user name, market and trade modes, real-time tips, theme and channel.
 */
package com.teldavan.library.config;

import com.teldavan.library.data.model.HKRealTimeTips;

public interface UserSession {
    boolean isLoggedIn();
    String getToken();
    String getDeviceId();
    String getAccountId();
    String getUserName();
    int getMarketType();
    int getTradeMode();
    HKRealTimeTips getRealTimeTips();
    /** 1 is the night theme. */
    int getThemeMode();
    String getChannelId();
}
