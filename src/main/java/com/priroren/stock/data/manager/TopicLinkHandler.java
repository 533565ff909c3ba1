/*
 * Turns taps on topic cards into navigation. handleNativeLink acts only on cards of type 5 and
 * reads a native type code and a list of key-value parameters from TopicStockData. Some codes
 * first ask UserSession.tryOpenAccountPage whether to stop, and the open-account info is requested
 * when the application has none. A chain of branches then picks the target: opening a topic, the
 * foreign-trade position history, or the genius course. Any code not listed goes to the position
 * page. Every failure inside is caught and printed, so a bad card leaves the current screen as it
 * is. setSource, handleLink and handle forward to setPendingType and handleNativeLink.
 */
package com.priroren.stock.data.manager;

import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.TradeForeignHistoryPositionActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.LinkClickTypeEnum;
import com.priroren.stock.data.entity.TopicStockData;

import java.util.List;

/**
 * 管理多种话题卡片的跳转。
 *
 */
public class TopicLinkHandler {

    /**
     * 点击的原生链接类型。
     */
    private static int pendingType;

    /**
     * This is a linear search that returns the value of the first parameter whose key equals the
     * given key. A null or empty list, or no match, gives "". For example, [listID=7] with key
     * "listID" gives "7".
     */
    private static String findNativeParam(String key, TopicStockData tdata) {
        if (tdata.getNativeParams() != null && tdata.getNativeParams().size() > 0) {
            List<KeyValueData> params = tdata.getNativeParams();
            for (int i = 0; i < tdata.getNativeParams().size(); i++) {
                KeyValueData d1 = params.get(i);
                if (key.equals(d1.getKey())) {
                    return d1.getValue();
                }
            }
        }
        return "";
    }

    /**
     * 设置点击的原生链接类型。
     *
     * @param type 点击的类型
     */
    public static void setPendingType(int type) {
        // Stored in a static field, so the value is shared by all callers and the last call wins.
        TopicLinkHandler.pendingType = type;
    }


    /**
     * 处理原生链接。
     *
     * @param tdata   原生链接信息
     * @param context context
     */
    public static void handleNativeLink(TopicStockData tdata, SystemBasicActivity context) {
        try {
            // Cards of any other type are ignored.
            if (tdata.getType() == 5) {
                int nativeType = tdata.getNativeType();
                List<KeyValueData> nativeParams = tdata.getNativeParams();

                // 以下类型需要判断是否已开港美股户
                if (nativeType == 4 ||
                        nativeType == 201 ||
                        nativeType == 211 ||
                        nativeType == 221 ||
                        nativeType == 331 ||
                        nativeType == 321 ||
                        nativeType == 322 ||
                        nativeType == 501 ||
                        nativeType == 502 ||
                        nativeType == 1001 ||
                        nativeType == 1002) {
                    // For the listed codes, a true result from tryOpenAccountPage ends the
                    // handling before any navigation below.
                    if (UserSession.tryOpenAccountPage(context))
                        return;
                }


                // This runs for every type-5 card, whatever its code, whenever the application
                // holds no open-account info.
                if (MyApplicationLike.getInstance().userOpenAccountInfo == null)
                    ScreenRouter.loadOpenAccountInfo(null);
                if (nativeType == LinkClickTypeEnum.MATCH_LIST_1.getValue()||
                        nativeType == LinkClickTypeEnum.MATCH_DETAIL_2.getValue()
                        || nativeType == LinkClickTypeEnum.MY_INFO_4.getValue()) {
                    // 比赛列表、比赛详情、我的战绩
                }else if  (nativeType == LinkClickTypeEnum.BBS_MAIN_101.getValue()
                        || nativeType == LinkClickTypeEnum.BBS_BLCOK_102.getValue()){
                    // 论坛
                } else if (nativeType == LinkClickTypeEnum.BBS_DETAILS_103.getValue()) {
                    // 论坛详情
                    if (tdata.getNativeParams() != null && tdata.getNativeParams().size() > 0) {
                        // This needs at least two parameters, because the first and second values
                        // are passed in order. A card with a single parameter throws at get(1),
                        // and the outer catch prints it.
                        ScreenRouter.openTopic(nativeParams.get(0).getValue(), nativeParams.get(1).getValue(), true);
                    }
                } else if (nativeType == LinkClickTypeEnum.COURSE_DETAILS_132.getValue()) {
                    // 课程详情
                    nativeParams.get(0).getValue();
                } else if (nativeType == LinkClickTypeEnum.NOTE_LIST_151.getValue()
                        || nativeType == LinkClickTypeEnum.NOTE_DETAILS_152.getValue())  {
                } else if (nativeType == LinkClickTypeEnum.POSITION_DETAILS_153.getValue()) {
                    // 仓位详情
                    findNativeParam("listID", tdata);
                } else if (nativeType == LinkClickTypeEnum.POSITION_ASTOCK_MY_201.getValue()
                        || nativeType == LinkClickTypeEnum.POSITION_ASTOCK_OTHERS_202.getValue()
                        || nativeType == LinkClickTypeEnum.POSITION_FUND_MY_LIST_211.getValue()
                        || nativeType == LinkClickTypeEnum.POSITION_FUND_OTHER_LIST_212.getValue()
                        || nativeType == LinkClickTypeEnum.POSITION_FUND_OTHER_214.getValue()
                        || nativeType == LinkClickTypeEnum.POSITION_HKSTOCK_MY_221.getValue()
                        || nativeType == LinkClickTypeEnum.POSITION_HKSTOCK_OTHERS_222.getValue()
                        || nativeType == LinkClickTypeEnum.A_BROKER_OPENACCOUNT_LIST_301.getValue()
                        || nativeType == LinkClickTypeEnum.A_BROKER_LIST_303.getValue()
                        || nativeType == LinkClickTypeEnum.A_BROKER_LOGIN_304.getValue()
                        || nativeType == LinkClickTypeEnum.FUND_ACCOUNT_321.getValue()
                        || nativeType == LinkClickTypeEnum.FUND_XJB_ACCOUNT_322.getValue()) {
                    // 持仓、券商、基金账户
                } else if (nativeType == LinkClickTypeEnum.HK_REAL_POSITION_331.getValue()) {
                    // 港美股实盘持仓列表
                    if (!ForeignTradeManager.openAccountIfNeeded(context)) {
                        // tradeStatus is reset to 0 before the position page opens, and only when
                        // openAccountIfNeeded returns false.
                        ForeignTradeManager.tradeStatus = 0;
                        context.moveNextActivity(TradeForeignHistoryPositionActivity.class, null);
                    }

                } else if (nativeType == LinkClickTypeEnum.FUND_MAIN_PAGE_431.getValue()
                        || nativeType == LinkClickTypeEnum.HKUS_VIRTUAL__GENIUS_RANK_223.getValue()
                        || nativeType == LinkClickTypeEnum.HKUS_PLAY_224.getValue()) {
                } else if (nativeType == LinkClickTypeEnum.HKUS_GENIUS_COURSE_226.getValue()) { // 天才课程
                    // The genius course branch calls startGeniusSchool directly, with no account
                    // check in this branch.
                    ForeignTradeManager.startGeniusSchool(context);
                } else if (nativeType == LinkClickTypeEnum.FUND_ASSET_432.getValue()
                        || nativeType == LinkClickTypeEnum.FUND_GROUP_LIST_433.getValue()
                        || nativeType == LinkClickTypeEnum.FUND_THEME_DETAILS_434.getValue()
                        || nativeType == LinkClickTypeEnum.FUND_PROFIT_RANKING_435.getValue()
                        || nativeType == LinkClickTypeEnum.RED_PACKET_501.getValue()
                        || nativeType == LinkClickTypeEnum.RED_PACKET_502.getValue()
                        || nativeType == LinkClickTypeEnum.VIDEO_BROARDCAST_601.getValue()
                        || nativeType == LinkClickTypeEnum.BROARDCAST_NATIVE_602.getValue()
                        || nativeType == LinkClickTypeEnum.QUANT_STOCK_POOL.getValue()
                        || nativeType == LinkClickTypeEnum.QUANT_STOCK_DETAIL.getValue()
                        || nativeType == LinkClickTypeEnum.STRATEGY_SELECT_STOCK.getValue()) {
                    // 基金、红包、视频、量化选股、策略选股
                } else {
                    // Any type not listed above falls through to the foreign-trade position page,
                    // which opens only when openAccountIfNeeded returns false.
                    if (!ForeignTradeManager.openAccountIfNeeded(context)) {
                        ForeignTradeManager.tradeStatus = 0;
                        context.moveNextActivity(TradeForeignHistoryPositionActivity.class, null);
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception, including a missing parameter or a null field on tdata, is printed
            // and swallowed.
            ex.printStackTrace();
        }
    }

    public static void setSource(int type) {
        // Same as setPendingType.
        setPendingType(type);
    }

    public static void handleLink(TopicStockData tdata, SystemBasicActivity context) {
        // Same as handleNativeLink.
        handleNativeLink(tdata, context);
    }

    public static void handle(TopicStockData tdata, SystemBasicActivity context) {
        // Same as handleNativeLink.
        handleNativeLink(tdata, context);
    }
}
