package com.priroren.stock.util.config;

import android.content.Context;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.HKTIPS;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ChannelHelper;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.tool.StringUtil;
import com.teldavan.library.data.model.HKRealTimeTips;

/**
 * The app's session as the library reads it through ConfigHolder.getUserSession(). Every getter
 * reads the current global state on each call; nothing is cached here (the same state
 * util.navigation.AppInfoProvider hands to AppInfo).
 */
public class ApiClient implements com.teldavan.library.config.UserSession {

    private final Context context;

    public ApiClient(Context context) {
        this.context = context;
    }

    @Override
    public boolean isLoggedIn() {
        return UserSession.isLoggedIn();
    }

    @Override
    public String getToken() {
        return UserSession.getToken();
    }

    @Override
    public String getDeviceId() {
        // URL-encoded so the id can be placed in a query string.
        return StringUtil.urlEncode(AppEnvironment.imei);
    }

    @Override
    public String getAccountId() {
        return UserSession.getUserId();
    }

    @Override
    public String getUserName() {
        return UserSession.getUserName();
    }

    @Override
    public int getMarketType() {
        return UserSession.getAccountType();
    }

    @Override
    public int getTradeMode() {
        return UserSession.getBrokerType();
    }

    @Override
    public HKRealTimeTips getRealTimeTips() {
        // Null when no tips are held. The constructor takes content before title.
        HKTIPS hktips = MyApplicationLike.getInstance().hkTips;
        if (hktips != null) {
            return new HKRealTimeTips(hktips.getContent(), hktips.getTitle());
        }
        return null;
    }

    /** 1 is the night skin, 0 the day skin (MyApplicationLike.SKIN_MODE_NIGHT / _DAY). */
    @Override
    public int getThemeMode() {
        return MyApplicationLike.SKIN_MODE;
    }

    @Override
    public String getChannelId() {
        // A failure while reading the channel gives an empty string.
        try {
            return ChannelHelper.getChannel(context);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }
}
