/*
 * Persists app settings and cached server data through ConfigUtils key-value storage on the
 * application context, using fastjson to turn beans and lists into JSON strings and back. Getters
 * read a key and setters write the same key. Some keys are combined with the user token (or device
 * token), the user id or a fund account id so that each account keeps its own value, and the
 * reader and writer must build such a key identically. JSON getters catch parse errors and return
 * null, and most JSON savers store an empty string when serialization fails. The current broker
 * type is also memoized in a static map that its setter clears.
 */
package com.priroren.stock.util.settings;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.stockdetail.BuyAndSellType;
import com.priroren.stock.data.entity.OpenAccountData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.trade.brokerselect.bean.BrokerIntroBean;
import com.priroren.stock.fragment.trade.fragments.TjzLoginEvent;
import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.ExchangeRateBean;
import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.TjzAccountBean;
import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.TjzAccountModuleBean;
import com.priroren.stock.fragment.trade.tjzaccount.account.hs_page.bean.TjzHSAccountModuleBean;
import com.priroren.stock.fragment.trade.tjzaccount.account.us_page.bean.TjzUSAccountModuleBean;
import com.priroren.stock.fragment.trade.tjzaccount.tjzmore.bean.TjzMoreBean;
import com.priroren.stock.ipo.newstock.history_review.bean.HistoryReviewBean;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.calendar.CalendarDateUtil;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.bramevan.library.utils.ConfigUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TjzCache {
    /**
     * Memo for getCurrentBrokerType under the single key "current_broker_type". It holds the value
     * last read from storage until setCurrentBrokerType clears it, so a write to that key through
     * saveString would not be seen.
     */
    private static HashMap<String, Integer> brokerTypeCache = new HashMap<>();

    /**
     * 获取tjz更多页数据
     */
    public static TjzMoreBean getTjzMoreBean() {
        String string = ConfigUtils.getString(MyApplicationLike.getInstance().getContext(), "tjz_more_data");
        TjzMoreBean tjzMoreBean = null;
        try {
            // A parse failure is printed and leaves the result null, so callers must handle null.
            tjzMoreBean = JSON.parseObject(string, TjzMoreBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tjzMoreBean;
    }

    /**
     * 设置tjz登录状态
     * @param isLogin
     */
    public static void setTjzLogin(boolean isLogin) {
        if (isLogin) {
            // Only a login posts the event, and it is posted before the flag below is written, so
            // a handler that reads isTjzLogin during delivery on the posting thread may still see
            // the previous value.
            EventBus.getDefault().post(new TjzLoginEvent()); // 发送tjz登录事件
        }
        // The key is the token followed directly by the suffix, e.g. token "t1" gives
        // "t1is_tjz_login". isTjzLogin builds the same key, so the flag is kept per user.
        ConfigUtils.putBoolean(MyApplicationLike.getInstance().getContext(), String.format("%s%s", UserSession.getUserTokenOrDeviceToken(), "is_tjz_login"), isLogin);
    }

    /**
     * 获取tjz美股账户页配置列表
     */
    public static List<TjzUSAccountModuleBean.HomeListBean> getTjzUsAccountList() {
        String string = ConfigUtils.getString(MyApplicationLike.getInstance().getContext(), "tjz_us_account_page");
        List<TjzUSAccountModuleBean.HomeListBean> homeListBeanList = null;
        try {
            // Returns null if the stored text fails to parse as a JSON array of these beans.
            homeListBeanList = JSON.parseArray(string, TjzUSAccountModuleBean.HomeListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return homeListBeanList;
    }

    /**
     * 设置tjz登录时间
     * @param tjzLoginTime
     */
    public static void setTjzLoginTime(long tjzLoginTime) {
        // Stored under a per-token key like the login flag, and read back by getTjzLoginTime.
        ConfigUtils.putLong(MyApplicationLike.getInstance().getContext(), String.format("%s%s", UserSession.getUserTokenOrDeviceToken(), "tjz_login_time"), tjzLoginTime);
    }

    /**
     * 获取当前的券商类型
     */
    public static int getCurrentBrokerType() {
        // Served from the static memo when present. Otherwise it is read with default -1 and
        // cached, so a missing value is also cached as -1 until the next setCurrentBrokerType.
        Integer integer = brokerTypeCache.get("current_broker_type");
        if (integer != null) {
            return integer;
        } else {
            int type = ConfigUtils.getInt(MyApplicationLike.getInstance().getContext(), "current_broker_type", -1);
            brokerTypeCache.put("current_broker_type", type);
            return type;
        }
    }

    /**
     * 保存tjz更多页数据
     * @param tjzMoreBean
     */
    public static void saveTjzMore(TjzMoreBean tjzMoreBean) {
        String string = "";
        try {
            string = JSON.toJSONString(tjzMoreBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If serialization threw, the empty string is written here, replacing any earlier data
        // under this key.
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "tjz_more_data", string);
    }

    /**
     * 上次是否使用微信
     */
    public static boolean isWechatLastUse() {
        return ConfigUtils.getBoolean(MyApplicationLike.getInstance().getContext(), "wechat_last_use");
    }

    /**
     * 设置tab显示的索引
     * @param index
     */
    public static void setTabShowIndex(int index) {
        // Keyed by StockUtils.getFundAccountId2 plus the suffix, so each fund account keeps its
        // own tab. getTabShowIndex reads the same key with default 1.
        ConfigUtils.putInt(MyApplicationLike.getInstance().getContext(), String.format("%s%s", StockUtils.getFundAccountId2(), "tab_show_index"), index);
    }

    /**
     * 是否同意的标志
     */
    public static boolean isAgree() {
        return ConfigUtils.getBoolean(MyApplicationLike.getInstance().getContext(), "is_agree");
    }

    /**
     * 保存tjz美股账户页配置列表
     * @param list
     */
    public static void saveTjzUsAccountList(List<TjzUSAccountModuleBean.HomeListBean> list) {
        String string = "";
        try {
            string = JSON.toJSONString(list);
        } catch (Exception e) {
        }
        // Unlike saveTjzMore, a serialization failure here is silent, and the empty string is
        // still written.
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "tjz_us_account_page", string);
    }

    /**
     * 智能排序开关
     */
    public static boolean isIntelligentSort() {
        return ConfigUtils.getBoolean(MyApplicationLike.getInstance().getContext(), "is_intelligent_sort");
    }

    /**
     * 设置当前的券商类型，并清空缓存
     * @param type
     */
    public static void setCurrentBrokerType(int type) {
        ConfigUtils.putInt(MyApplicationLike.getInstance().getContext(), "current_broker_type", type);
        // Storage is written before the memo is cleared, so the next getCurrentBrokerType rereads
        // the new value.
        brokerTypeCache.clear();
    }

    /**
     * 是否进入历史回顾页
     */
    public static boolean isEnterHistoryReview() {
        return ConfigUtils.getBoolean(MyApplicationLike.getInstance().getContext(), "is_enter_history_review");
    }

    /**
     * 设置微信使用标志
     * @param flag
     */
    public static void setWechatLastUse(boolean flag) {
        ConfigUtils.putBoolean(MyApplicationLike.getInstance().getContext(), "wechat_last_use", flag);
    }

    /**
     * 是否已经显示理财tab弹窗
     */
    public static boolean isShowFinanceTabPop() {
        // The key is the token followed by " : is_show_finance_tab_pop", matching
        // setShowFinanceTabPop exactly.
        return ConfigUtils.getBoolean(MyApplicationLike.getInstance().getContext(), UserSession.getUserTokenOrDeviceToken()+" : is_show_finance_tab_pop");
    }

    /**
     * 保存券商类型
     * @param type
     */
    public static void setBrokerType(BuyAndSellType type) {
        // Stores the enum's size field. getBrokerType turns the int back through
        // BuyAndSellType.toType and passes 5 when nothing is stored.
        ConfigUtils.putInt(MyApplicationLike.getInstance().getApplicationContext(), "broker_type", type.size);
    }

    /**
     * 该账号是否未曾登录成功
     */
    public static boolean isNotLoginSuccessAccount(String loginId) {
        // Reads the semicolon-joined list built by addLoginSuccessTjzAccountId.
        String tjzAccountIds = getLoginSuccessTjzAccountIds();
        if(StockCommonUtils.isEmpty(tjzAccountIds)){
            return true;
        }

        // Each segment is compared exactly and case-sensitively. List "A;B" with loginId "B" gives
        // false, and with "b" gives true; an empty list already returned true above.
        boolean isNotLoginSuccessAccount = true;
        String[] split = tjzAccountIds.split(";");
        for (String s : split) {
            if(s.equals(loginId)){
                isNotLoginSuccessAccount = false;
                break;
            }
        }
        return isNotLoginSuccessAccount;
    }

    /**
     * 保存新股中心结果数据
     * @param data
     */
    public static void setNewStockCenterResultData(String data) {
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "new_stock_center_result_data", data);
    }

    /**
     * 上次账号登录标志
     */
    public static boolean isLastAccountLogin() {
        return ConfigUtils.getBoolean(MyApplicationLike.getInstance().getContext(), "last_account_login");
    }

    /**
     * 保存新股中心结果详情数据
     * @param type
     * @param data
     */
    public static void setNewStockCenterResultDetailData(int type, String data) {
        // Scoped by user id and type, e.g. user id 42 and type 3 give the key
        // "new_stock_center_result_detail_data : 42&3". getNewStockCenterResultDetailData builds
        // it the same way.
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "new_stock_center_result_detail_data : "+ UserSession.getUserId()+"&"+type, data);
    }

    /**
     * 权限提示框是否需要弹出（距上次提示超过三天）
     */
    public static boolean shouldShowPermissionDialog() {
        // Today is reduced to day precision by formatting it as yyyy/MM/dd and parsing it back
        // through CalendarDateUtil, so the time of day drops out and it compares with the
        // day-precision value stored by savePermissionTime.
        SimpleDateFormat  simpleDateFormat =(SimpleDateFormat) DateFormat.getDateTimeInstance();
        simpleDateFormat.applyPattern("yyyy/MM/dd");
        Date curDate = new Date(System.currentTimeMillis());
        // A stored -1 is treated as no saved time, so today is saved and the dialog is reported
        // due.
        if(getPermissionTime() == -1){
            savePermissionTime();
            ChartDrawUtil.log("尚未保存时间或保存了异常时间");
            return true;
        } else {
            long curTime = CalendarDateUtil.parseSlashDateMillis(simpleDateFormat.format(curDate));
            // If today can't be parsed, the method returns false without saving, so the stored
            // time stays as it was.
            if(curTime == -1){
                ChartDrawUtil.log("时间获取异常,不打开权限对话框,不保存当前时间,防止出现不弹对话框的情况");
                return false;
            } else {
                // Three days is 259,200,000 ms, which fits in an int. Math.abs makes a saved time
                // later than today count the same way. Example: saved day 1, today day 4 gives a
                // difference equal to the limit, so the dialog is due; on day 3 it is not.
                long f = 3 * 24 * 60 * 60 * 1000;
                long history = getPermissionTime();
                if(Math.abs(curTime - history) >= f){
                    // Saving here starts a new three-day window, so a second call on the same day
                    // returns false; the method is not a pure query.
                    savePermissionTime();
                    ChartDrawUtil.log("当前时间距离上次已经超过了三天");
                    return true;
                } else {
                    ChartDrawUtil.log("还在指定时间内,不打开权限对话框");
                    return false;
                }
            }
        }

    }

    /**
     * 获取重置密码的tjz账户类型
     */
    public static String getResetPwdTjzAccountType() {
        return ConfigUtils.getString(MyApplicationLike.getInstance().getContext(), String.format("%s%s", UserSession.getUserTokenOrDeviceToken(), "reset_pwd_tjz_account_type"));
    }

    /**
     * 是否展示券商选择
     */
    public static boolean isShowBrokerSelect() {
        return ConfigUtils.getBoolean(MyApplicationLike.getInstance().getContext(), String.format("%s%s", UserSession.getUserTokenOrDeviceToken(), "is_show_broker_select"));
    }

    /**
     * 获取tab显示的index
     */
    public static int getTabShowIndex(){
        return ConfigUtils.getInt(MyApplicationLike.getInstance().getContext(), String.format("%s%s", StockUtils.getFundAccountId2(), "tab_show_index"), 1);
    }

    /**
     * tjz是否登录
     */
    public static boolean isTjzLogin() {
        return ConfigUtils.getBoolean(MyApplicationLike.getInstance().getContext(), String.format("%s%s", UserSession.getUserTokenOrDeviceToken(), "is_tjz_login"));
    }

    /**
     * 是否仅在WIFI下播放
     */
    public static boolean isWifiPlay() {
        return ConfigUtils.getBoolean(MyApplicationLike.getInstance().getContext(), "is_wifi_play");
    }

    /**
     * 历史回顾数据转JSON，失败时返回空串
     */
    private static String toJson(HistoryReviewBean.DataBean dataBean) {
        // Shared by the four saveHistoryReview methods; a serialization failure yields an empty
        // string, which is then stored.
        String string = "";
        try {
            string = JSON.toJSONString(dataBean);
        } catch (Exception e) {
        }
        return string;
    }

    /**
     * Generic writer that takes the value first and the key second; getString reads back any key
     * written here.
     */
    public static void saveString(String str, String key) {
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), key, str);
    }

    /**
     * 保存tjz账户页配置列表
     * @param list
     */
    public static void saveTjzAccountList(List<TjzAccountModuleBean.HomeListBean> list) {
        String string = "";
        try {
            string = JSON.toJSONString(list);
        } catch (Exception e) {
        }
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "tjz_account_page", string);
    }

    public static void setAgree(boolean flag) {
        ConfigUtils.putBoolean(MyApplicationLike.getInstance().getContext(), "is_agree", flag);
    }

    public static void saveBrokerIntroList(List<BrokerIntroBean.DataBean> data) {
        String string = "";
        try {
            string = JSON.toJSONString(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "broker_intro", string);
    }

    public static void saveBrokerUserInfo(OpenAccountData openAccountData) {
        String string = "";
        try {
            string = JSON.toJSONString(openAccountData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "broker_user_info", string);
    }

    public static void setIntelligentSort(boolean flag) {
        ConfigUtils.putBoolean(MyApplicationLike.getInstance().getContext(), "is_intelligent_sort", flag);
    }

    public static void saveDayTradeInfo(String marketType, String str) {
        String tag = "";
        // A getMarketType result of 1 selects the hk key and 2 the us key; otherwise "FU" in any
        // case selects the fu key. Any other market type leaves the tag empty, so all such types
        // share one entry. getDayTradeInfo repeats this mapping, and the two must stay in step.
        if (1 == StockMarketUtil.getMarketType(marketType)) {
            tag = "day_trade_info_hk";
        } else if (2 == StockMarketUtil.getMarketType(marketType)) {
            tag = "day_trade_info_us";
        } else if ("FU".equalsIgnoreCase(marketType)) {
            tag = "day_trade_info_fu";
        }
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), tag, str);
    }

    public static void setEffectTime(int effectTime) {
        ConfigUtils.putInt(MyApplicationLike.getInstance().getContext(), "effect_time", effectTime);
    }

    public static void setEnterHistoryReview(boolean enterHistoryReview) {
        ConfigUtils.putBoolean(MyApplicationLike.getInstance().getContext(), "is_enter_history_review", enterHistoryReview);
    }

    public static void saveExchangeRate(ExchangeRateBean exchangeRateBean) {
        String string = "";
        try {
            string = JSON.toJSONString(exchangeRateBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "exchange_rate", string);
    }

    public static void setShowFinanceTabPop(boolean flag) {
        ConfigUtils.putBoolean(MyApplicationLike.getInstance().getContext(), UserSession.getUserTokenOrDeviceToken()+" : is_show_finance_tab_pop", flag);
    }

    public static String getDayTradeInfo(String marketType) {
        String tag = "";
        if (1 == StockMarketUtil.getMarketType(marketType)) {
            tag = "day_trade_info_hk";
        } else if (2 == StockMarketUtil.getMarketType(marketType)) {
            tag = "day_trade_info_us";
        } else if ("FU".equalsIgnoreCase(marketType)) {
            tag = "day_trade_info_fu";
        }
        return ConfigUtils.getString(MyApplicationLike.getInstance().getContext(), tag);
    }

    public static void setFutureOpenId(long id) {
        ConfigUtils.putLong(MyApplicationLike.getInstance().getContext(), "future_open_id", id);
    }

    public static List<TjzAccountModuleBean.HomeListBean> getTjzAccountList() {
        String string = ConfigUtils.getString(MyApplicationLike.getInstance().getContext(), "tjz_account_page");
        List<TjzAccountModuleBean.HomeListBean> homeListBeanList = null;
        try {
            homeListBeanList = JSON.parseArray(string, TjzAccountModuleBean.HomeListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return homeListBeanList;
    }

    public static void setH5ConfigData(String str) {
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "h5_config_data", str);
    }

    public static List<BrokerIntroBean.DataBean> getBrokerIntroList() {
        List<BrokerIntroBean.DataBean> data = null;
        // The storage read sits inside the try as well, so a failure there also ends in a printed
        // stack trace and a null result.
        try {
            String dataStr = ConfigUtils.getString(MyApplicationLike.getInstance().getContext(), "broker_intro");
            data = JSON.parseArray(dataStr, BrokerIntroBean.DataBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public static void saveTjzHsAccountList(List<TjzHSAccountModuleBean.HomeListBean> list) {
        String string = "";
        try {
            string = JSON.toJSONString(list);
        } catch (Exception e) {
        }
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "tjz_hs_account_page", string);
    }

    public static BuyAndSellType getBrokerType() {
        return BuyAndSellType.toType(ConfigUtils.getInt(MyApplicationLike.getInstance().getContext(), "broker_type", 5));
    }

    public static void saveHistoryReview3Month(HistoryReviewBean.DataBean oneMonth) {
        // Each saveHistoryReview method serializes through toJson and differs only in the key it
        // writes.
        String string = toJson(oneMonth);
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "history_review_3_month_data", string);
    }

    public static OpenAccountData getBrokerUserInfo() {
        OpenAccountData data = null;
        try {
            data = JSON.parseObject(ConfigUtils.getString(MyApplicationLike.getInstance().getContext(), "broker_user_info"), OpenAccountData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public static void saveHistoryReview6Month(HistoryReviewBean.DataBean oneMonth) {
        String string = toJson(oneMonth);
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "history_review_6_month_data", string);
    }

    public static String getString(String key) {
        return ConfigUtils.getString(MyApplicationLike.getInstance().getContext(), key);
    }

    public static void saveHistoryReviewAll(HistoryReviewBean.DataBean oneMonth) {
        String string = toJson(oneMonth);
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "history_review_all_data", string);
    }

    public static int getEffectTime() {
        // Returns 180 when no value has been stored.
        return ConfigUtils.getInt(MyApplicationLike.getInstance().getContext(), "effect_time", 180);
    }

    public static void saveHistoryReview1Year(HistoryReviewBean.DataBean oneMonth) {
        String string = toJson(oneMonth);
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "history_review_1_year_data", string);
    }

    public static String getH5ConfigData() {
        return ConfigUtils.getString(MyApplicationLike.getInstance().getContext(), "h5_config_data");
    }

    public static void setHotStocksCache(String str) {
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "hot_stocks_cache", str);
    }

    public static List<TjzHSAccountModuleBean.HomeListBean> getTjzHsAccountList() {
        String string = ConfigUtils.getString(MyApplicationLike.getInstance().getContext(), "tjz_hs_account_page");
        List<TjzHSAccountModuleBean.HomeListBean> homeListBeanList = null;
        try {
            homeListBeanList = JSON.parseArray(string, TjzHSAccountModuleBean.HomeListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return homeListBeanList;
    }

    public static void setLastAccountLogin(boolean flag) {
        ConfigUtils.putBoolean(MyApplicationLike.getInstance().getContext(), "last_account_login", flag);
    }

    public static String getHotStocksCache() {
        return ConfigUtils.getString(MyApplicationLike.getInstance().getContext(), "hot_stocks_cache");
    }

    public static void setWifiPlay(boolean wifiPlay) {
        ConfigUtils.putBoolean(MyApplicationLike.getInstance().getContext(), "is_wifi_play", wifiPlay);
    }

    public static String getLiveSubscribeData() {
        return ConfigUtils.getString(MyApplicationLike.getInstance().getContext(), "live_subscribe_data");
    }

    public static void setLastAccount(String account) {
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "last_account", account);
    }

    public static String getLoginSuccessTjzAccountIds() {
        return ConfigUtils.getString(MyApplicationLike.getInstance().getContext(), "is_login_success_tjz_account_ids");
    }

    public static void setLiveSubscribeData(String data) {
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "live_subscribe_data", data);
    }

    public static String getMajorLinesResearchData(int type) {
        return ConfigUtils.getString(MyApplicationLike.getInstance().getContext(), "major_lines_research_data : " + type);
    }

    public static void addLoginSuccessTjzAccountId(String loginId) {
        String tjzAccountIds = getLoginSuccessTjzAccountIds();
        // An empty list stores loginId alone. Otherwise the id is appended only when no segment
        // matches, e.g. "A" plus "B" stores "A;B", while adding "A" again returns without writing.
        if(!StockCommonUtils.isEmpty(tjzAccountIds)){
            boolean isContains = false;
            String[] split = tjzAccountIds.split(";");
            for (String s : split) {
                if(s.equals(loginId)){
                    isContains = true;
                    break;
                }
            }
            if(isContains){
                return;
            } else {
                loginId = tjzAccountIds + ";" + loginId;
            }
        }
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "is_login_success_tjz_account_ids", loginId);
    }

    public static String getMarketDayListTag() {
        return ConfigUtils.getString(MyApplicationLike.getInstance().getContext(), "market_day_list_tag");
    }

    public static void saveMajorLinesResearchData(String str, int type) {
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "major_lines_research_data : " + type, str);
    }

    public static String getMyTabAd() {
        return ConfigUtils.getString(MyApplicationLike.getInstance().getContext(), "my_tab_ad");
    }

    public static void setMarketDayListTag(String tag) {
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "market_day_list_tag", tag);
    }

    /**
     * Reads the same "my_tab_ad" key as getMyTabAd, so the two getters are interchangeable.
     */
    public static String getMyTabAdData() {
        return ConfigUtils.getString(MyApplicationLike.getInstance().getContext(), "my_tab_ad");
    }

    public static void setMyTabAd(String str) {
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "my_tab_ad", str);
    }

    public static String getMyTab() {
        return ConfigUtils.getString(MyApplicationLike.getInstance().getContext(), "my_tab");
    }

    public static void setMyTabAdData(String str) {
        // Writes the same "my_tab_ad" key as setMyTabAd, so the last call of either wins.
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "my_tab_ad", str);
    }

    public static String getMyTabList() {
        return ConfigUtils.getString(MyApplicationLike.getInstance().getContext(), "my_tab_list");
    }

    public static void setMyTab(String str) {
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "my_tab", str);
    }

    public static String getNewStockCenterResultData() {
        return ConfigUtils.getString(MyApplicationLike.getInstance().getContext(), "new_stock_center_result_data");
    }

    public static void setMyTabList(String str) {
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "my_tab_list", str);
    }

    public static String getNewStockCenterResultDetailData(int type) {
        return ConfigUtils.getString(MyApplicationLike.getInstance().getContext(), "new_stock_center_result_detail_data : "+UserSession.getUserId()+"&"+type);
    }

    public static void setNinePatch(String str) {
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "nine_patch", str);
    }

    public static String getNinePatch() {
        return ConfigUtils.getString(MyApplicationLike.getInstance().getContext(), "nine_patch");
    }

    public static void setOptionalSign(String sign) {
        // Here the token follows the prefix rather than leading the key as elsewhere;
        // getOptionalSign uses the same order.
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "optional_sign"+UserSession.getUserTokenOrDeviceToken(), sign);
    }

    public static String getOptionalSign() {
        return ConfigUtils.getString(MyApplicationLike.getInstance().getContext(), "optional_sign" + UserSession.getUserTokenOrDeviceToken());
    }

    /**
     * 保存权限提示时间
     */
    public static void savePermissionTime() {
        SimpleDateFormat  simpleDateFormat =(SimpleDateFormat) DateFormat.getDateTimeInstance();
        simpleDateFormat.applyPattern("yyyy/MM/dd");
        Date curDate = new Date(System.currentTimeMillis());
        // Stores whatever parseSlashDateMillis returns for today; a stored -1 would later be read
        // by shouldShowPermissionDialog as no saved time.
        ConfigUtils.putLong(MyApplicationLike.getInstance().getContext(), "permission_time", CalendarDateUtil.parseSlashDateMillis(simpleDateFormat.format(curDate)));
    }

    /**
     * 获取权限提示时间
     */
    public static long getPermissionTime() {
        return ConfigUtils.getLong(MyApplicationLike.getInstance().getContext(), "permission_time");
    }

    /**
     * 设置隐私协议的url
     * @param url
     */
    public static void setPrivacyUrl(String url) {
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "privacy_url", url);
    }

    /**
     * 获取隐私协议的url
     */
    public static String getPrivacyUrl() {
        return ConfigUtils.getString(MyApplicationLike.getInstance().getContext(), "privacy_url");
    }

    /**
     * 设置是否展示券商选择
     */
    public static void setShowBrokerSelect(boolean isShow) {
        ConfigUtils.putBoolean(MyApplicationLike.getInstance().getContext(), String.format("%s%s", UserSession.getUserTokenOrDeviceToken(), "is_show_broker_select"), isShow);
    }

    /**
     * 获取tjz账户数据
     */
    public static TjzAccountBean getTjzAccountBean() {
        String string = ConfigUtils.getString(MyApplicationLike.getInstance().getContext(), "tjz_account_data");
        TjzAccountBean tjzAccountBean = null;
        try {
            tjzAccountBean = JSON.parseObject(string, TjzAccountBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tjzAccountBean;
    }

    /**
     * 保存tjz账户数据
     * @param tjzAccountBean
     */
    public static void saveTjzAccountBean(TjzAccountBean tjzAccountBean) {
        // There is no try/catch here, unlike the other savers, so a serialization exception
        // reaches the caller instead of an empty string being stored.
        String string = JSON.toJSONString(tjzAccountBean);
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "tjz_account_data", string);
    }

    /**
     * 获取tjz登录时间
     */
    public static long getTjzLoginTime() {
        return ConfigUtils.getLong(MyApplicationLike.getInstance().getContext(), String.format("%s%s", UserSession.getUserTokenOrDeviceToken(), "tjz_login_time"));
    }

    /**
     * 保存重置密码的tjz账户类型
     * @param tjzAccountType
     */
    public static void setResetPwdTjzAccountType(String tjzAccountType) {
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), String.format("%s%s", UserSession.getUserTokenOrDeviceToken(), "reset_pwd_tjz_account_type"), tjzAccountType);
    }

    // ---- The same helpers under the names their callers use ----

    public static TjzAccountBean getAccount() {
        // getAccount and getTjzAccount both read the "tjz_account_data" entry through
        // getTjzAccountBean, with its null-on-parse-failure result.
        return getTjzAccountBean();
    }

    public static TjzAccountBean getTjzAccount() {
        return getTjzAccountBean();
    }

    public static void saveTjzAccount(TjzAccountBean tjzAccountBean) {
        // Same write path and exception behaviour as saveTjzAccountBean.
        saveTjzAccountBean(tjzAccountBean);
    }

    /** The account H5 page configuration last fetched, as JSON. */
    public static String getAccountH5Config() {
        return ConfigUtils.getString(MyApplicationLike.getInstance().getContext(), "account_h5_config");
    }

    public static void saveAccountH5Config(String json) {
        // Uses its own "account_h5_config" key, separate from the "h5_config_data" entry behind
        // setH5ConfigData.
        ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "account_h5_config", json);
    }
}
