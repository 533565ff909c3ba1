/*
 * Answers the HostInfoProvider questions of the teldavan library with the app's own state. Each
 * call reads static holders such as UserSession, MyApplicationLike and StockMarketUtil, so values
 * are current rather than captured at construction.
 */
package com.priroren.stock.util.navigation;

import android.content.Context;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.HKTIPS;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ChannelHelper;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.tool.StringUtil;
import com.teldavan.library.config.HostInfoProvider;
import com.teldavan.library.data.model.HKRealTimeTips;

public class AppInfoProvider implements HostInfoProvider {

    /**
     * Only getChannel uses this context.
     */
    private Context context;

    public AppInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getUserToken() {
        return UserSession.getUserToken();
    }

    @Override
    public boolean isLoggedIn() {
        return UserSession.isLoggedIn();
    }

    @Override
    public String getTestHttp() {
        return MyApplicationLike.isTestHTTP();
    }

    @Override
    public HKRealTimeTips getRealTimeTips() {
        // Returns null when the application holds no tips; otherwise copies the content and title
        // into the library's model.
        HKTIPS hktips = MyApplicationLike.getInstance().hkTips;
        if (hktips != null) {
            return new HKRealTimeTips(hktips.getContent(), hktips.getTitle());
        }
        return null;
    }

    @Override
    public String getChannel() {
        // Any failure in ChannelHelper is printed and turned into an empty string.
        try {
            return ChannelHelper.getChannel(context);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    @Override
    public int getMobilePeriodTime() {
        return StockMarketUtil.mobilePeriodTime;
    }

    @Override
    public int getSkinMode() {
        return MyApplicationLike.SKIN_MODE;
    }

    @Override
    public String getDeviceId() {
        // The IMEI is URL-encoded before it is handed out.
        return StringUtil.urlEncode(AppEnvironment.imei);
    }
}
