/*
 * Turns ad and splash records into screen launches. handleSplashSkip, and its alias open, map a
 * numeric skip type from a SplashCallback onto activities. handleAdLink maps the numeric type of
 * an ADLinkData onto web, topic, live, trade or stock screens through the given activity. Both
 * parse their type string with Integer.parseInt and convert market values with StockMarketUtil for
 * ScreenRouter. After dispatching, handleAdLink reports the banner ID through reportStockVisit,
 * which, like reportStockPair, sends a UserAccountRequest via ApiUrlRouter on a thread of its own,
 * so the caller never waits on the send.
 */
package com.priroren.stock.data.manager;

import android.content.Context;
import android.text.TextUtils;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.HKUSHotConceptActivity;
import com.priroren.stock.activity.pager.TopicActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.chatroom.model.LiveManager;
import com.priroren.stock.chatroom.ui.text_live.RoomActivity;
import com.priroren.stock.data.entity.ADLinkData;
import com.priroren.stock.data.entity.SplashCallback;
import com.priroren.stock.discovery.activity.ThemeDetailActivity;
import com.priroren.stock.dynamic.activity.ColumnActivity;
import com.priroren.stock.request.UserAccountRequest;
import com.priroren.stock.ipo.newstock.activity.NewStockCenterActivity;
import com.priroren.stock.network.ApiUrlRouter;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.DialogTool;

public class AdLinkNavigator {
    
    /**
     * A blank value sends nothing. Otherwise a new thread sends request kind 297 with the value,
     * and any failure is only printed, so the caller gets neither a result nor an error.
     * handleAdLink passes the banner ID here, not a stock code.
     */
    public static void reportStockVisit(String innerCode) {
        if (StockCommonUtils.isEmpty(innerCode)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ApiUrlRouter.sendRequest(new UserAccountRequest(297, innerCode));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }
    
    /**
     * Needs both codes non-empty, and nothing is sent if either is blank. The pair goes out as
     * request kind 712 on a new thread, first code before second, and errors are only printed.
     */
    public static void reportStockPair(final String stockA, final String stockB) {
        if (StockCommonUtils.isEmpty(stockA) || StockCommonUtils.isEmpty(stockB)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ApiUrlRouter.sendRequest(new UserAccountRequest(712, stockA, stockB));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }
    
    public static void handleSplashSkip(Context context, SplashCallback callback) {
        // skipType must be a numeric string. Null or non-numeric text throws NumberFormatException
        // out of this method, since nothing here catches it. Types other than 1 to 7 and 99 match
        // no branch and open nothing.
        int skipType = Integer.parseInt(callback.getSkipType());
        if (skipType == 1) {
            // Types 1, 2 and 5 need a non-empty skip value, used as the URL, the topic argument or
            // the room ID. An empty value means no navigation.
            if (!StockCommonUtils.isEmpty(callback.getSkipValue())) {
                
                ScreenRouter.openWebUrl(callback.getSkipValue());
            }
            
        } else if (skipType == 2) {
            if (!StockCommonUtils.isEmpty(callback.getSkipValue())) {
                ScreenRouter.openTopicAndRequest(120, callback.getSkipValue(), 1, 0);
            }
        } else if (skipType == 3) {
            // Type 3 needs both market and inner code and derives the detail type from the market.
            // For example, with market and code set and skip value null, it calls
            // openStockIfValid(detailType, code, "", "", market).
            if (!StockCommonUtils.isEmpty(callback.getMarket()) && !StockCommonUtils.isEmpty(callback.getInnerCode())) {

                ScreenRouter.openStockIfValid(StockMarketUtil.getDetailType(callback.getMarket())
                        , callback.getInnerCode()
                        , !StockCommonUtils.isEmpty(callback.getSkipValue()) ? callback.getSkipValue() : ""
                        , "", callback.getMarket());
            }
        } else if (skipType == 4 || skipType == 99) {
            NewStockCenterActivity.startActivity(context);
        } else if (skipType == 5) {
            if (!StockCommonUtils.isEmpty(callback.getSkipValue())) {
                RoomActivity.launchFromContext(context
                        , callback.getSkipValue(), "", 0);
            }
        } else if (skipType == 6) {
            if (!StockCommonUtils.isEmpty(callback.getMarket()) && !StockCommonUtils.isEmpty(callback.getInnerCode())) {
                // Type 6 opens by inner code alone, leaving code and name blank, and converts the
                // market with getMarketCode rather than getDetailType.
                ScreenRouter.openStockByName(callback.getInnerCode()
                        , ""
                        , ""
                        , 0
                        , StockMarketUtil.getMarketCode(callback.getMarket()));
            }
        } else if (skipType == 7) {
            //日内交易页面
            ForeignTradeManager.startDayTrade(context);
        }
    }
    
    /**
     * Unlike handleSplashSkip, every failure is caught and printed, including a null or
     * non-numeric type string. A null data returns at once.
     */
    public static void handleAdLink(ADLinkData data, SystemBasicActivity activity) {
        if (data == null) {
            return;
        }
        try {
            ActivityRequestContext request = new ActivityRequestContext();
            request.setTitle(data.getTitle());
            int type = Integer.parseInt(data.getType());
            switch (type) {
                // Types 0 and 1 open a fresh web request with the URL, the title and the parsed
                // type itself, so the web screen receives 0 or 1.
                case 0:
                case 1:
                    request = new ActivityRequestContext();
                    request.setRequestID(-1);
                    request.setUrl(data.getUrl());
                    request.setTitle(data.getTitle());
                    request.setType(type);
                    activity.moveNextActivity(WebActivity.class, request);
                    break;
                // Types whose case only breaks, such as 2 and 3, open nothing but still reach
                // reportStockVisit after the switch.
                case 2:
                case 3:
                    break;
                // Type 4 opens a topic request keyed by the main ID, with the title as content,
                // starting at index 1 with size 20.
                case 4:
                    request = new ActivityRequestContext();
                    request.setRequestID(120);
                    request.setMid(data.getMainID());
                    request.setType(0);
                    request.setContent(data.getTitle());
                    request.setIndex(1);
                    request.setSize(20);
                    activity.moveNextActivity(TopicActivity.class, request);
                    break;
                case 10:
                    break;
                case 100:
                    break;
                case 101:
                    break;
                case 103:
                    break;
                case 102:
                    data.getProductID();
                    break;
                case 200:
                    break;
                case 402:
                    data.getFundMainID();
                    break;
                case 403:
                    break;
                case 404:
                    break;
                case 405:
                    break;
                case 406:
                    break;
                case 407:
                    data.getFundMainID();
                    break;
                case 300:
                    ForeignTradeManager.startPlayHKUS(activity);
                    break;

                case 401:
                    break;
                case 469:
                    // Type 469 opens the stock by inner code, code and name with getMarketCode's
                    // market value. Type 468 and the default case go through openStockIfValid with
                    // getDetailType instead.
                    ScreenRouter.openStockByName(data.getInnerCode()
                            , data.getStockCode()
                            , data.getStockName()
                            , 0
                            , StockMarketUtil.getMarketCode(data.getMarket()));
                    break;
                // Types 450 to 454 lead to live screens via LiveManager. Types 451, 454 and 452
                // differ only in the int passed to moveToRmdLive: 0, 1 and 2.
                case 450:
                    LiveManager.moveToVideo(activity, data.getVideoid(), data.getLiveid(), data.getUserID()
                            , data.getVideotype());
                    break;
                case 451:
                    LiveManager.moveToRmdLive(activity, 0);
                    break;
                case 452:
                    LiveManager.moveToRmdLive(activity, 2);
                    break;
                case 453:
                    // Only an isShowTip of exactly "1" shows the prompt dialog with the tip text
                    // and the getWeiXinCode value. Any other value, null included, opens the text
                    // live room.
                    if ("1".equals(data.getIsShowTip())) {
                        DialogTool.showActionPromptDialog(data.getShowTipText(), data.getWeiXinCode());
                    } else {
                        LiveManager.moveToTextLive(activity, data.getLiveid());
                    }
                    break;
                case 454:
                    LiveManager.moveToRmdLive(activity, 1);
                    break;
                case 455:
                    ForeignTradeManager.startGeniusSchool(activity);
                    break;
                case 468:
                    ScreenRouter.openStockIfValid(StockMarketUtil.getDetailType(data.getMarket())
                            , data.getInnerCode()
                            , data.getStockCode()
                            , data.getStockName()
                            , data.getMarket());
                    break;
                case 470:
                    //日内交易页面
                    ForeignTradeManager.startDayTrade(activity);
                    break;
                case 471: {
                    ColumnActivity.start(activity, data.getSpecialID());
                    break;
                }
                case 472: {
                    request = new ActivityRequestContext();
                    // The plate ID becomes a String by concatenation, and the plate type is passed
                    // as the HK-or-US value.
                    request.setPlateid("" + data.getPlateID());
                    request.setHKOrUS(data.getPlateType());
                    activity.moveNextActivity(HKUSHotConceptActivity.class, request);
                    break;
                }
                case 473: {
                    ThemeDetailActivity.start(activity, 0, data.getThemeID(), data.getThemeType());
                    break;
                }
                default:
                    // Unknown types open a stock page only when inner code, stock code, name and
                    // market are all non-empty by TextUtils.isEmpty. Otherwise nothing opens.
                    if (!TextUtils.isEmpty(data.getInnerCode()) && !TextUtils.isEmpty(data.getStockCode())
                            && !TextUtils.isEmpty(data.getStockName()) && !TextUtils.isEmpty(data.getMarket())) {
                        ScreenRouter.openStockIfValid(StockMarketUtil.getDetailType(data.getMarket())
                                , data.getInnerCode()
                                , data.getStockCode()
                                , data.getStockName()
                                , data.getMarket());
                    }
                    break;
            }
            // Runs after every case that did not throw, including those that open nothing. An
            // exception earlier skips it, and an empty banner ID sends nothing.
            reportStockVisit(data.getBannerID());
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }

    public static void open(Context context, SplashCallback callback) {
        // Same behaviour as handleSplashSkip, including the uncaught parse failure.
        handleSplashSkip(context, callback);
    }
}
