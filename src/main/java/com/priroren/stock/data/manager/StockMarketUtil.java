/*
 * Classifies securities by a string market code and turns that code into the values the detail
 * screens need. These include numeric request and group ids, the "hk"/"us"/"hushen" slug used in
 * statistics keys, the tab titles, hints and fragments of a detail page, and coloured market tags
 * on a TextView. getMarketType is the hub: isUsMarket, isHongKongMarket, isMainlandMarket,
 * toMarketPrefix and getMarketSlug all branch on its result. The refresh periods live in static
 * fields that loadPeriodTime fills from the same preferences file that savePeriodTime writes.
 * getTabTitleArray, getTabHintArray and createDetailFragments branch on the same flags in the same
 * order, so passing identical arguments keeps titles, hints and fragments in step. The second half
 * of the class is made of alias methods that each forward to one of the helpers above.
 */
package com.priroren.stock.data.manager;

import com.priroren.stock.R;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.stockdetail.stock.StockDetailBottomOfNewsFragment;
import com.priroren.stock.activity.stockdetail.stock.StockDetailBottomOfUserFragment;
import com.priroren.stock.activity.stockdetail.stock.finance_tab.view.FinanceTabFragment;
import com.priroren.stock.data.entity.SearchResponse;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.fragment.all.BondBriefHomeFragment;
import com.priroren.stock.fragment.all.BondSameHomeFragment;
import com.priroren.stock.fragment.all.FundBrefHomeFragment;
import com.priroren.stock.fragment.all.FundPortfolioHomeFragment;
import com.priroren.stock.fragment.all.ProfileHomeFragment;
import com.priroren.stock.fragment.all.ProfileXSBHomeFragment;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.fragment.newstock.finance.view.StockFinanceFragment;
import com.priroren.stock.fragment.newstock.issued.view.StockIssuedFragment;
import com.priroren.stock.quotes.QuotesDetailsAnalyseFragment;
import com.priroren.stock.quotes.QuotesDetailsFinanceFragment;
import com.priroren.stock.quotes.QuotesDetailsFundFragment;
import com.priroren.stock.quotes.WarrantProfitFragment;
import com.priroren.stock.quotes.brief_intro.home.view.BriefIntroFragment;
import com.priroren.stock.quotes.fragment.HKUSQuotesDetailsFundFragment;
import com.priroren.stock.quotes.fragment.QuotesDetailsFinanceHKUSFragment;
import com.priroren.stock.quotes.fragment.StockQuotesDetailsInfoFragment;
import com.priroren.stock.quotes.fragment.money_flow.view.FundFlowFragment;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.util.SpanTextUtils;
import com.priroren.stock.util.StockUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情显示的static工具类
 *
 */

public class StockMarketUtil {
    /**
     * 移动网络下的刷新时间
     */
    public static int mobilePeriodTime;

    /**
     * WiFi下的刷新时间，默认 5
     */
    public static int wifiPeriodTime = 5;
    public static String placeholderText = "";
    public static ActivityRequestContext requestContext;
    /**
     * 默认年份
     */
    public static String defaultYear = "2000";

    /**
     * Relative text size that formatPercentChange gives to the sign and the percent sign, while
     * the digits stay at proportion 1.
     */
    private static float percentScale = 0.65f;

    /**
     * 判断是否A股
     *
     * @param type
     */
    public static boolean isMainlandType(String type) {
        // True only for these six codes. A null type gives false, because equals is called on the
        // literals.
        return "1".equals(type) ||
            "2".equals(type) ||
            "3".equals(type) ||
            "4".equals(type) ||
            "10".equals(type) ||
            "11".equals(type);
    }

    /**
     * 判断是否为港股、美股及离岸人民币等非沪深类型
     */
    public static boolean isOverseasType(String type) {
        // Also accepts the letter code "FU". A null type gives false. Codes 5, 17, 18, 21 and 22
        // are in this set and also in isIndexOrWarrantType.
        return "5".equals(type) || "17".equals(type) || "18".equals(type) || "21".equals(type)
                || "6".equals(type) || "22".equals(type)
                || "8".equals(type) || "7".equals(type)
                || "FU".equals(type);
    }

    /**
     * 判断是否 指数 或 权证
     */
    public static boolean isIndexOrWarrantType(String type) {
        // Codes 10 and 11 are here and also in isMainlandType, so a single code can pass both
        // checks.
        return "10".equals(type) || "11".equals(type)
                || "5".equals(type)
                || "17".equals(type) || "18".equals(type)
                || "21".equals(type)
                || "22".equals(type);
    }

    /**
     * 判断是否美股市场
     *
     * @param type
     * @return
     */

    public static boolean isUsMarket(String type) {

        // Goes through getMarketType, so "7", "8" and "US" in any letter case all count.
        // isUsStockType accepts only the two numeric codes.
        return MARKET_US == getMarketType(type);
    }

    /**
     * Whether the market is the US option market. No market code of this program stands for US
     * options (7, 8 and "US" are stocks, see getMarketType), so none is one.
     */
    public static boolean isUsOptionMarket(String market) {
        return false;
    }

    /**
     * 判断是否美股
     *
     * @param type
     * @return
     */
    public static boolean isUsStockType(String type) {
        // Unlike isUsMarket, the letter code "US" gives false here.
        return "7".equals(type) || "8".equals(type);
    }

    public static boolean isDisplayableType(String type) {
        // Any type that StringUtil.isEmpty accepts counts as displayable, as do codes 3, 4, 6, 8
        // and 15. Code 6 is the only one of these that getMarketType places in the Hong Kong
        // group.
        return StringUtil.isEmpty(type) || "3".equals(type) || "4".equals(type) || "6".equals(type)
                || "8".equals(type) || "15".equals(type);
    }

    /**
     * 保存合约搜索记录
     */
    public static void saveContractRecord(SearchResponse.SearchData data) {
        // data must not be null. Only the contract code and name are passed to
        // SearchHistoryManager.
        SearchHistoryManager.saveContractHistory(data.getContractcode(), data.getContractname());
    }

    /**
     * 保存合约记录，已过期的合约标记为 1
     */
    public static void saveContractRecordFromContext(StockDataContext context) {
        // The expiry flag is 1 only when the change-rate text equals "已过期" exactly;
        // TextUtils.equals also copes with a null text. Code and name go through nonNullString
        // before they are stored.
        SearchHistoryManager.saveContractHistoryWithExpiry(StockUtils.nonNullString(context.getContractcode()),
                StockUtils.nonNullString(context.getContractname()),
                TextUtils.equals("已过期", context.getChangeRateShow()) ? 1 : 0);
    }

    /**
     * 保存股票搜索记录
     */
    public static void saveStockRecord(SearchResponse.SearchData data) {
        // The history entry carries both the raw market string and its getMarketCodeId id, so a
        // search result with market "14" is stored with id 146 and market "14".
        String innercode = data.getInnercode();
        String stockcode = data.getStockcode();
        String stockname = data.getStockname();
        String market = data.getMarket();
        data.getFid();
        String beforetradingstatus = data.getBeforetradingstatus();
        SearchHistoryManager.saveStockHistory(getMarketCodeId(market), innercode, stockcode, stockname, market,
                beforetradingstatus);
    }

    /**
     * 保存股票记录
     */
    public static void saveStockRecordFromContext(StockDataContext context) {
        // Same write as saveStockRecord, with the fields taken from a StockDataContext instead of
        // a search result.
        String innerCode = context.getInnerCode();
        String stockCode = context.getStockCode();
        String stockName = context.getStockName();
        String stockMarket = context.getStockMarket();
        context.getFid();
        String beforetradingstatus = context.getBeforetradingstatus();
        SearchHistoryManager.saveStockHistory(getMarketCodeId(stockMarket), innerCode, stockCode, stockName,
                stockMarket, beforetradingstatus);
    }

    /**
     * 保存当前 行情刷新 时间
     *
     * @param mobile
     * @param wifi
     */
    public static void savePeriodTime(Context context, int mobile, int wifi) {
        // Uses the same file name and keys ("mobile", "wifi") that loadPeriodTime reads. The
        // static period fields are not changed here, so new values take effect only after
        // loadPeriodTime runs.
        SharedPreferences preferences = context.getSharedPreferences(
                "quote_period_time", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("mobile", mobile);
        editor.putInt("wifi", wifi);
        // commit writes synchronously on the calling thread; its boolean result is ignored.
        editor.commit();
    }
    /**
     * 设置市场对应的颜色，并返回该市场的文字（用于绑定颜色）
     *
     * @param stockMarket
     *            market类型
     * @param tv
     *            控件
     */
    public static String setMarketTagWithExchange(String stockMarket,
                                                  TextView tv, SystemBasicActivity basicActivity) {
        // stockMarket must not be null, because equals is called on it. Branches are tried from
        // top to bottom, and the first match sets visibility, text and background colour.
        if (stockMarket.equals("5") || stockMarket.equals("21")
                || stockMarket.equals("17") || stockMarket.equals("18")
                || stockMarket.equals("6")) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("HK");
            tv.setBackgroundColor(basicActivity.getResColor(R.color.color_hk));
        } else if (stockMarket.equals("7") || stockMarket.equals("8")) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("US");
            tv.setBackgroundColor(basicActivity.getResColor(R.color.color_us));
        } else if (stockMarket.equals("1") || stockMarket.equals("12") || stockMarket.equals("10") || stockMarket.equals("3")) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("SH");
            tv.setBackgroundColor(basicActivity.getResColor(R.color.color_sh));
        } else if (stockMarket.equals("2") || stockMarket.equals("13") || stockMarket.equals("11") || stockMarket.equals("4")) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("SZ");
            tv.setBackgroundColor(basicActivity.getResColor(R.color.color_sz));
        } else if (stockMarket.equals("14")) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("三板");
            tv.setBackgroundColor(basicActivity.getResColor(R.color.color_xsb));
        } else {
            if ( stockMarket.equals("12") || stockMarket.equals("13")) {
                tv.setVisibility(View.VISIBLE);
                tv.setText("债券");
                tv.setBackgroundColor(basicActivity.getResColor(R.color.color_bond));
            }
            else  if (stockMarket.equals("19") || stockMarket.equals("20")) {
                tv.setVisibility(View.VISIBLE);
                tv.setText("基金");
                tv.setBackgroundColor(basicActivity.getResColor(R.color.color_fund));
            }
            else if(stockMarket.equals("100")) {
                tv.setVisibility(View.VISIBLE);
                tv.setText("组合");
                tv.setBackgroundColor(basicActivity.getResColor(R.color.color_hgt));
            }
            else  {
                // Unknown codes empty the text and use INVISIBLE, which keeps the tag's space in
                // the layout, so the method returns "".
                tv.setText("");
                tv.setVisibility(View.INVISIBLE);
            }

        }
        // Returns what the view now shows, e.g. "HK" for "17" or "" for an unknown code, so
        // callers can bind colours to the tag text.
        return tv.getText().toString();
    }

    /**
     * 设置市场对应的颜色，并返回该市场的文字（用于绑定颜色）
     *
     * @param stockMarket
     *            market类型
     * @param tv
     *            控件
     */
    public static String setMarketTag(String stockMarket, TextView tv, SystemBasicActivity basicActivity) {
        // Same table as setMarketTagWithExchange but without the SH and SZ rows. Codes 1, 2, 3, 4,
        // 10 and 11 fall to the final else and return "" with the tag hidden. stockMarket must not
        // be null.
        if (stockMarket.equals("5") || stockMarket.equals("21")
                || stockMarket.equals("17") || stockMarket.equals("18")
                || stockMarket.equals("6")) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("HK");
            tv.setBackgroundColor(basicActivity.getResColor(R.color.color_hk));
        } else if (stockMarket.equals("7") || stockMarket.equals("8")) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("US");
            tv.setBackgroundColor(basicActivity.getResColor(R.color.color_us));
        } else if (stockMarket.equals("14")) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("三板");
            tv.setBackgroundColor(basicActivity.getResColor(R.color.color_xsb));
        } else {
            if (stockMarket.equals("12") || stockMarket.equals("13")) {
                tv.setVisibility(View.VISIBLE);
                tv.setText("债券");
                tv.setBackgroundColor(basicActivity.getResColor(R.color.color_bond));
            }
            else  if (stockMarket.equals("19") || stockMarket.equals("20")) {
                tv.setVisibility(View.VISIBLE);
                tv.setText("基金");
                tv.setBackgroundColor(basicActivity.getResColor(R.color.color_fund));
            }
            else if(stockMarket.equals("100")) {
                tv.setVisibility(View.VISIBLE);
                tv.setText("组合");
                tv.setBackgroundColor(basicActivity.getResColor(R.color.color_hgt));
            }
            else  {
                tv.setText("");
                tv.setVisibility(View.INVISIBLE);
            }

        }
        return tv.getText().toString();
    }

    /*
     * 设置TextView的Text值.
     *
     * @param strValue 待设定值
     *
     * @param tv TextView
     */
    public static void setAutoSizedText(String strValue, TextView tv) {
        // A null string returns early and leaves the view unchanged. Otherwise the length
        // threshold is 15 characters.
        if (strValue == null) return;
        setTextWithAdaptiveSize(strValue, tv, 15);
    }

    /**
     * 自适应文字大小 （过长的文字变成10sp, 正常 16sp）
     */
    public static void setTextWithAdaptiveSize(String strValue, TextView tv, int expectedSize) {
        if (strValue == null) return;
        // The test is strictly greater than. With expectedSize 15, a 16-character name gets 10sp
        // and a 15-character name gets 16sp.
        if (strValue.length() > expectedSize) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        } else {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        // The size is set before the text, so the first layout already uses the chosen size.
        tv.setText(strValue);
    }

    /**
     * 判断股票是否允许买入和卖出操作
     */
    public static boolean shouldShowTradeEntry(String stockMarket,
                                               String stockTypeCode) {
        // The market checks run first, then isBShareCode, and the application-wide flag is read
        // last, only if every check before it passed. Example: market "1" with code "900901" is a
        // B share, so the result is false. With code "600000" the result follows
        // getIsShowTradeView. An empty code also counts as a B share and hides the entry.
        return !"6".equals(stockMarket) && !"15".equals(stockMarket)
                && !"4".equals(stockMarket) && !"3".equals(stockMarket)
                && !isBShareCode(stockMarket, stockTypeCode)
                && MyApplicationLike.getInstance().getIsShowTradeView() && !"14".equals(stockMarket);
    }
    /**
     * Return values of getMarketType. Its other results, 3, 4 and 6, are returned as bare
     * literals.
     */
    private final static int MARKET_US = 2;
    private final static int MARKET_HK = 1;
    private final static int MARKET_HUSHEN = 0;
    /**
     * 上报分时页标签切换事件
     *
     * @param position 标签下标，从0开始
     */
    public static void reportFenshiEvent(Context context, int position, String stockMarket, String marketString,
                                         String stockCode,
                                         String stockName, int type, boolean hasForeCasts, boolean hasRelatedStock) {
        // Builds the key "hq.market.fenshi." + slug + "." + suffix, picking the suffix from the
        // market, the tab position and the flags, and passes it to
        // AnalyticsTracker.clearStoredValue. Markets or positions without a case do nothing. A
        // null stockMarket throws in the switch and is caught below, so an exception inside is
        // printed rather than passed to the caller.
        try {
            switch (stockMarket) {
                case "1":
                case "2":
                    // When hasForeCasts is set, the fenxi tab sits at index 1 and moves the later
                    // tabs up by one. Position 3 is caiwu with forecasts and jiankuang without,
                    // and position 4 reports only with forecasts.
                    switch (position) {
                        case 0:
                            // getMarketSlug gives "hushen" for both "1" and "2", so this key is
                            // "hq.market.fenshi.hushen.zijin".
                            AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".zijin");
                            break;
                        case 1:
                            if (hasForeCasts)
                                AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".fenxi");
                            else
                                AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".gonggao");
                            break;
                        case 2:
                            if (hasForeCasts)
                                AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".gonggao");
                            else
                                AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".caiwu");
                            break;
                        case 3:
                            if (hasForeCasts)
                                AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".caiwu");
                            else
                                AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".jiankuang");
                            break;
                        case 4:
                            if (hasForeCasts)
                                AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".jiankuang");
                            break;
                    }
                    break;
                case "5":
                    // Market "5" has six fixed positions, 0 to 5, and its slug is "hk". The wolun
                    // suffix sits at position 3.
                    switch (position) {
                        case 0:
                            AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".zijin");
                            break;
                        case 1:
                            AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".fenxi");
                            break;
                        case 2:
                            AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".gonggao");
                            break;
                        case 3:
                            AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".wolun");
                            break;
                        case 4:
                            AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".caiwu");
                            break;
                        case 5:
                            AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".jiankuang");
                            break;
                    }
                    break;
                case "7":
                    // For "7" the slug is "us". type 1 selects the shorter layouts, and within
                    // them hasRelatedStock adds fenxi at index 2, which pushes jiankuang from 2 to
                    // 3.
                    if (type == 1) {
                        if (hasRelatedStock) {
                            switch (position) {
                                case 0:
                                    AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".zijin");
                                    break;
                                case 1:
                                    AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".xiangguan");
                                    break;
                                case 2:
                                    AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".fenxi");
                                    break;
                                case 3:
                                    AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".jiankuang");
                                    break;
                            }
                        } else {
                            switch (position) {
                                case 0:
                                    AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".zijin");
                                    break;
                                case 1:
                                    AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".xiangguan");
                                    break;
                                case 2:
                                    AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".jiankuang");
                                    break;
                            }
                        }
                    } else {
                        // Any type other than 1 uses a five-tab order in which gonggao comes
                        // before fenxi.
                        switch (position) {
                            case 0:
                                AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".zijin");
                                break;
                            case 1:
                                AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".gonggao");
                                break;
                            case 2:
                                AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".fenxi");
                                break;
                            case 3:
                                AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".caiwu");
                                break;
                            case 4:
                                AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".jiankuang");
                                break;
                        }
                    }
                    break;
                case "17":
                case "18":
                case "21":
                    // Codes 17, 18 and 21 share one four-tab order, and all three slug to "hk".
                    switch (position) {
                        case 0:
                            AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".zijin");
                            break;
                        case 1:
                            AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".gonggao");
                            break;
                        case 2:
                            AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".wolun");
                            break;
                        case 3:
                            AnalyticsTracker.clearStoredValue(context, "hq.market.fenshi." + getMarketSlug(stockMarket) + ".jiankuang");
                            break;
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param stockMarket
     * @return
     */
    public static boolean isQuoteSupportedType(String stockMarket) {
        // The null check returns before the comparisons; equals on the literals would also give
        // false for null.
        if (stockMarket == null)
            return false;

        return "1".equals(stockMarket) ||
                "2".equals(stockMarket) ||
                "3".equals(stockMarket) ||
                "4".equals(stockMarket) ||
                "10".equals(stockMarket) ||
                "11".equals(stockMarket) ||
                "12".equals(stockMarket) ||
                "13".equals(stockMarket);
    }
    /**
     * Returns a fixed count per type. Codes 6, 5, 17, 18 and 21 share 1650, "7" and "8" differ by
     * five, "FU" gets 1000, and every other type, null included, gets 1200.
     */
    public static int getSessionLength(String type) {
        if ("6".equals(type)
                || "5".equals(type)
                || "17".equals(type)
                || "18".equals(type)
                || "21".equals(type)) {
            return 1650;
        }
        if ("7".equals(type)) {
            return 1950;
        }
        if ("8".equals(type)) {
            return 1955;
        }
        if ("FU".equals(type)) {
            return 1000;
        }
        return 1200;
    }

    /**
     * 根据证券类型确定标签页标题
     *
     */
    public static String[] getTabTitleArray(Context context,
                                            String stockMarket, String marketString, int sectionType,
                                            boolean isTDBDStrategyOpen, boolean isHQTDMobileUserType, boolean isIndex, boolean isNtdStrategyOpen) {
        // This branch handles ordinary stock pages. An unknown market gets null here but an empty
        // array from the switch below, so callers must handle both.
        if (!isIndex && !isNtdStrategyOpen) {
            switch (stockMarket) {
                case "1":
                case "2":
                    // isTDBDStrategyOpen affects only codes 1 and 2, and only in this branch.
                    return context.getResources().getStringArray(isTDBDStrategyOpen ? R.array.stock_detail_tab_titles_a_share_tdbd : R.array.stock_detail_tab_titles_a_share);
                case "3":
                case "4":
                case "15":
                    return context.getResources().getStringArray(R.array.stock_detail_tab_titles_market_3);
                case "5":
                    return context.getResources().getStringArray(R.array.stock_detail_tab_titles_hk);
                case "6":
                    return context.getResources().getStringArray(R.array.stock_detail_tab_titles_market_6);
                case "7":
                    // For "7", sectionType 1 picks a section array, and isHQTDMobileUserType then
                    // adds the analyse variant. createDetailFragments adds the analysis fragment
                    // under the same pair of conditions.
                    if (sectionType == 1) {
                        if (isHQTDMobileUserType) {
                            return context.getResources().getStringArray(R.array.stock_detail_tab_titles_us_section_analyse);
                        }
                        return context.getResources().getStringArray(R.array.stock_detail_tab_titles_us_section);
                    }
                    return context.getResources().getStringArray(R.array.stock_detail_tab_titles_us);
                case "8":
                    return context.getResources().getStringArray(R.array.stock_detail_tab_titles_market_8);
                case "10":
                case "11":
                    return context.getResources().getStringArray(R.array.stock_detail_tab_titles_fund);
                case "12":
                case "13":
                case "22":
                    return context.getResources().getStringArray(R.array.stock_detail_tab_titles_bond);
                case "14":
                    return context.getResources().getStringArray(R.array.stock_detail_tab_titles_neeq);
                case "17":
                case "18":
                    return context.getResources().getStringArray(R.array.stock_detail_tab_titles_hk_warrant);
                case "21":
                    return context.getResources().getStringArray(R.array.stock_detail_tab_titles_hk_21);
                default:
                    return null;
            }
        }

        // Reached when isIndex or isNtdStrategyOpen is set. isIndex chooses the index arrays
        // wherever there is a choice. isTDBDStrategyOpen and isHQTDMobileUserType are not read
        // here, and codes 3, 4, 6, 8, 10 to 13, 15 and 22 get an empty array.
        switch (stockMarket) {
            case "1":
            case "2":
                return context.getResources().getStringArray(isIndex ? R.array.stock_detail_tab_titles_a_share_index : R.array.stock_detail_tab_titles_a_share_ntd);
            case "5":
                return context.getResources().getStringArray(R.array.stock_detail_tab_titles_hk_ntd);
            case "7":
                if (sectionType == 1) {
                    return context.getResources().getStringArray(isIndex ? R.array.stock_detail_tab_titles_us_section_index : R.array.stock_detail_tab_titles_us_section_ntd);
                }
                return context.getResources().getStringArray(isIndex ? R.array.stock_detail_tab_titles_us_index : R.array.stock_detail_tab_titles_us_ntd);
            case "14":
                return context.getResources().getStringArray(R.array.stock_detail_tab_titles_neeq_ntd);
            case "17":
            case "18":
                return context.getResources().getStringArray(isIndex ? R.array.stock_detail_tab_titles_hk_warrant_index : R.array.stock_detail_tab_titles_hk_warrant_ntd);
            case "21":
                return context.getResources().getStringArray(isIndex ? R.array.stock_detail_tab_titles_hk_21_index : R.array.stock_detail_tab_titles_hk_21_ntd);
            default:
                return new String[0];
        }
    }

    /**
     * 根据证券类型确定标签页创建Fragment
     *
     */
    public static List<BaseFragment> createDetailFragments(
            String stockMarket, String innerCode, String stockName,
            String stockCode, int sectionType, boolean isTDBDStrategyOpen, boolean isHQTDMobileUserType, boolean isIndex, boolean isNtdStrategyOpen) {

        // The list is filled in tab order, and its index matches the position that
        // reportFenshiEvent receives.
        List<BaseFragment> fragmentList = new ArrayList<>();

        // In this branch the user fragment is always first, at index 0. A market without a case
        // returns a list holding only that fragment.
        if (!isIndex && !isNtdStrategyOpen) {

            // 我的tab
            fragmentList.add(StockDetailBottomOfUserFragment.newInstance(
                    stockCode, innerCode, stockMarket, stockName));

            switch (stockMarket) {
                case "1":
                case "2": // 上证 深证

                    // 行情
                    fragmentList.add(QuotesDetailsFundFragment.newInstance(innerCode, stockMarket));

                    //要闻
                    fragmentList.add(StockDetailBottomOfNewsFragment.newInstance(
                            stockCode, innerCode, stockMarket, stockName, sectionType));
                    // 板块
                    fragmentList.add(QuotesDetailsAnalyseFragment.newInstance(stockCode, innerCode, stockMarket));

                    // 财务
                    fragmentList.add(QuotesDetailsFinanceFragment.newInstance(innerCode, stockMarket, stockCode));
                    // 简况
                    fragmentList.add(ProfileHomeFragment.newInstance(innerCode, stockName));
                    break;

                case "5":
                    // 行情
                    fragmentList.add(FundFlowFragment.newInstance(innerCode, stockMarket, stockCode));

                    // 要闻
                    StockDetailBottomOfNewsFragment stockDetailBottomOfNewsHKFragment = StockDetailBottomOfNewsFragment.newInstance(
                            stockCode, innerCode, stockMarket, stockName, sectionType);
                    // The Hong Kong news fragment is switched with setShowReport(true) before it
                    // is added; the A-share case leaves it at its default.
                    stockDetailBottomOfNewsHKFragment.setShowReport(true);
                    fragmentList.add(stockDetailBottomOfNewsHKFragment);

                    // 板块
                    fragmentList.add(QuotesDetailsAnalyseFragment.newInstance(stockCode, innerCode, stockMarket));

                    // 财务
                    fragmentList.add(QuotesDetailsFinanceHKUSFragment.newInstance(innerCode, stockMarket, stockCode));


                    //简介
                    fragmentList.add(BriefIntroFragment.newInstance(innerCode, stockMarket,stockName,stockCode,0));
                    break;

                case "7":
                    // 行情
                    fragmentList.add(FundFlowFragment.newInstance(innerCode, stockMarket, stockCode));

                    // With sectionType 1, "7" gets news, the optional analysis fragment and info,
                    // and the break skips the finance fragment. That makes four or five fragments
                    // against six otherwise.
                    if (sectionType == 1) {
                        // 要闻
                        fragmentList.add(StockDetailBottomOfNewsFragment.newInstance(stockCode, innerCode, stockMarket, stockName, sectionType));

                        // 板块
                        if (isHQTDMobileUserType) {
                            fragmentList.add(QuotesDetailsAnalyseFragment.newInstance(stockCode, innerCode, stockMarket));
                        }

                        // 简况
                        fragmentList.add(StockQuotesDetailsInfoFragment.newInstance(innerCode, stockMarket, stockName, stockCode, sectionType));
                        break;
                    }
                    // 要闻
                    fragmentList.add(StockDetailBottomOfNewsFragment.newInstance(stockCode, innerCode, stockMarket, stockName, sectionType));

                    // 板块
                    fragmentList.add(QuotesDetailsAnalyseFragment.newInstance(stockCode, innerCode, stockMarket));

                    // 财务
                    fragmentList.add(QuotesDetailsFinanceHKUSFragment.newInstance(innerCode, stockMarket, stockCode));

                    // 简况
                    fragmentList.add(StockQuotesDetailsInfoFragment.newInstance(innerCode, stockMarket, stockName, stockCode, sectionType));
                    break;

                case "10":
                case "11":
                    // 基金简况
                    fragmentList.add(FundBrefHomeFragment.newInstance(innerCode));

                    // 投资组合
                    fragmentList.add(FundPortfolioHomeFragment.newInstance(innerCode));

                    //要闻
                    fragmentList.add(StockDetailBottomOfNewsFragment.newInstance(
                            stockCode, innerCode, stockMarket, stockName, sectionType));
                    break;

                case "12":
                case "13":
                case "22":

                    //债券同类
                    fragmentList.add(BondSameHomeFragment.newInstance(innerCode));
                    //要闻
                    fragmentList.add(StockDetailBottomOfNewsFragment.newInstance(
                            stockCode, innerCode, stockMarket, stockName, sectionType));

                    //简介
                    fragmentList.add(BondBriefHomeFragment.newInstance(innerCode));
                    break;

                case "14": // 三板
                    // 要闻
                    fragmentList.add(StockDetailBottomOfNewsFragment.newInstance(
                            stockCode, innerCode, stockMarket, stockName, sectionType));

                    // 简况
                    fragmentList.add(ProfileXSBHomeFragment.newInstance(innerCode));
                    break;

                case "17":
                case "18":
                case "21":
                    // 行情
                    fragmentList.add(FundFlowFragment.newInstance(innerCode, stockMarket, stockCode));
                    //要闻
                    StockDetailBottomOfNewsFragment stockDetailBottomOfNewsFragment1 = StockDetailBottomOfNewsFragment.newInstance(
                            stockCode, innerCode, stockMarket, stockName, sectionType);
                    stockDetailBottomOfNewsFragment1.setShowReport(true);
                    fragmentList.add(stockDetailBottomOfNewsFragment1);
                    //简况
                    StockQuotesDetailsInfoFragment stockQuotesDetailsInfoFragment = StockQuotesDetailsInfoFragment.newInstance(innerCode, stockMarket, stockName, stockCode, 1);
                    fragmentList.add(stockQuotesDetailsInfoFragment);
                    break;
                default:
                    break;
            }
            return fragmentList;
        }

        // Index and NTD pages have no user fragment. An unknown market returns an empty list,
        // matching the empty arrays returned by getTabTitleArray and getTabHintArray.
        switch (stockMarket) {
            case "1":
            case "2": // 上证 深证
                // For "1" and "2" the quote fragment is added only for an index, so an NTD page
                // has three fragments and an index page has four.
                if (isIndex) {
                    // 行情
                    fragmentList.add(QuotesDetailsFundFragment.newInstance(innerCode, stockMarket));
                }

                // 要闻
                fragmentList.add(StockDetailBottomOfNewsFragment.newInstance(
                        stockCode, innerCode, stockMarket, stockName, sectionType));

                // 财务
                fragmentList.add(QuotesDetailsFinanceFragment.newInstance(innerCode, stockMarket, stockCode));

                // 简况
                fragmentList.add(ProfileHomeFragment.newInstance(innerCode, stockName));
                break;
            case "5":
                // 要闻
                StockDetailBottomOfNewsFragment hkNewsFragment = StockDetailBottomOfNewsFragment.newInstance(
                        stockCode, innerCode, stockMarket, stockName, sectionType);
                hkNewsFragment.setShowReport(true);
                // The news fragment is created first but added third, after the issued and finance
                // fragments, so list order differs from creation order.
                fragmentList.add(StockIssuedFragment.newInstance(stockCode, stockMarket, stockName));
                fragmentList.add(StockFinanceFragment.newInstance(stockCode, stockMarket, stockName));
                fragmentList.add(hkNewsFragment);
                fragmentList.add(FinanceTabFragment.newInstance(stockCode, stockMarket, stockName));
                break;
            case "7":
                // For "7", isIndex puts the Hong Kong/US quote fragment in front. sectionType 1
                // then stops after news and info, skipping the finance fragment.
                if (isIndex) {
                    // 行情
                    fragmentList.add(HKUSQuotesDetailsFundFragment.newInstance(innerCode, stockMarket));
                }
                if (sectionType == 1) {

                    // 要闻
                    fragmentList.add(StockDetailBottomOfNewsFragment.newInstance(
                            stockCode, innerCode, stockMarket, stockName, sectionType));

                    // 简况
                    fragmentList.add(StockQuotesDetailsInfoFragment.newInstance(innerCode, stockMarket, stockName, stockCode, sectionType));
                    break;
                }
                // 要闻
                fragmentList.add(StockDetailBottomOfNewsFragment.newInstance(
                        stockCode, innerCode, stockMarket, stockName, sectionType));

                // 财务
                fragmentList.add(QuotesDetailsFinanceHKUSFragment.newInstance(innerCode, stockMarket, stockCode));

                // 简况
                fragmentList.add(StockQuotesDetailsInfoFragment.newInstance(innerCode, stockMarket, stockName, stockCode, sectionType));
                break;
            case "14": // 三板
                // 要闻
                fragmentList.add(StockDetailBottomOfNewsFragment.newInstance(
                        stockCode, innerCode, stockMarket, stockName, sectionType));
                // 简况
                fragmentList.add(ProfileXSBHomeFragment.newInstance(innerCode));
                break;
            case "17":
            case "18":
                // Warrant codes 17 and 18 end with a profit fragment instead of an info fragment.
                if (isIndex) {
                    // 行情
                    fragmentList.add(HKUSQuotesDetailsFundFragment.newInstance(innerCode, stockMarket));
                }
                // 要闻
                StockDetailBottomOfNewsFragment warrantNewsFragment = StockDetailBottomOfNewsFragment.newInstance(
                        stockCode, innerCode, stockMarket, stockName, sectionType);
                warrantNewsFragment.setShowReport(true);
                fragmentList.add(warrantNewsFragment);
                fragmentList.add(WarrantProfitFragment.newInstance(innerCode));
                break;
            case "21":
                if (isIndex) {
                    // 行情
                    fragmentList.add(HKUSQuotesDetailsFundFragment.newInstance(innerCode, stockMarket));
                }
                // 要闻
                StockDetailBottomOfNewsFragment futureNewsFragment = StockDetailBottomOfNewsFragment.newInstance(
                        stockCode, innerCode, stockMarket, stockName, sectionType);
                futureNewsFragment.setShowReport(true);
                fragmentList.add(futureNewsFragment);
                // 简况
                fragmentList.add(StockQuotesDetailsInfoFragment.newInstance(innerCode, stockMarket, stockName, stockCode, 1));
                break;
            default:
                break;
        }
        return fragmentList;
    }

    /**
     * 根据证券类型确定标签页提示
     *
     */
    public static String[] getTabHintArray(Context context,
                                           String stockMarket, String marketString, int sectionType,
                                           boolean isTDBDStrategyOpen, boolean isHQTDMobileUserType, boolean isIndex, boolean isNtdStrategyOpen) {
        // The structure mirrors getTabTitleArray, except that 17, 18 and 21 share one hints array
        // here while titles give 21 its own. Unknown markets also get null here.
        if (!isIndex && !isNtdStrategyOpen) {
            switch (stockMarket) {
                case "1":
                case "2":
                    return context.getResources().getStringArray(R.array.stock_detail_tab_hints_a_share);
                case "3":
                case "4":
                case "15":
                    return context.getResources().getStringArray(R.array.stock_detail_tab_hints_market_3);
                case "5":
                    return context.getResources().getStringArray(R.array.stock_detail_tab_hints_hk);
                case "6":
                    return context.getResources().getStringArray(R.array.stock_detail_tab_hints_market_6);
                case "7":
                    if (sectionType == 1) {
                        if (isHQTDMobileUserType) {
                            return context.getResources().getStringArray(R.array.stock_detail_tab_hints_us_section_analyse);
                        }
                        return context.getResources().getStringArray(R.array.stock_detail_tab_hints_us_section);
                    }
                    return context.getResources().getStringArray(R.array.stock_detail_tab_hints_us);
                case "8":
                    return context.getResources().getStringArray(R.array.stock_detail_tab_hints_market_8);
                case "10":
                case "11":
                    return context.getResources().getStringArray(R.array.stock_detail_tab_hints_fund);
                case "12":
                case "13":
                case "22":
                    return context.getResources().getStringArray(R.array.stock_detail_tab_hints_bond);
                case "14":
                    return context.getResources().getStringArray(R.array.stock_detail_tab_hints_neeq);
                case "17":
                case "18":
                case "21":
                    return context.getResources().getStringArray(R.array.stock_detail_tab_hints_hk_other);
                default:
                    return null;
            }
        }

        // The index/NTD hints follow the same selection as the titles; unknown markets get an
        // empty array.
        switch (stockMarket) {
            case "1":
            case "2":
                return context.getResources().getStringArray(isIndex ? R.array.stock_detail_tab_hints_a_share_index : R.array.stock_detail_tab_hints_a_share_ntd);
            case "5":
                return context.getResources().getStringArray(R.array.stock_detail_tab_hints_hk_ntd);
            case "7":
                if (sectionType == 1) {
                    return context.getResources().getStringArray(isIndex ? R.array.stock_detail_tab_hints_us_section_index : R.array.stock_detail_tab_hints_us_section_ntd);
                }
                return context.getResources().getStringArray(isIndex ? R.array.stock_detail_tab_hints_us_index : R.array.stock_detail_tab_hints_us_ntd);
            case "14":
                return context.getResources().getStringArray(R.array.stock_detail_tab_hints_neeq_ntd);
            case "17":
            case "18":
            case "21":
                return context.getResources().getStringArray(isIndex ? R.array.stock_detail_tab_hints_hk_other_index : R.array.stock_detail_tab_hints_hk_other_ntd);
            default:
                return new String[0];
        }
    }

    public static boolean isSpecialMarketType(String type) {
        // The five US and Hong Kong index or warrant codes; "6", "8" and the letter codes are not
        // included.
        return "7".equals(type) ||
                "5".equals(type) ||
                "17".equals(type) ||
                "18".equals(type) ||
                "21".equals(type);
    }

    /**
     * 更新市场前缀
     *
     * @param stockCodeDefine 市场类型
     * @return
     */
    public static String toMarketPrefix(String stockCodeDefine) {
        // Whatever StringUtil.isEmpty accepts returns "". Hong Kong-group codes become "HK",
        // US-group codes become "US", and anything else comes back unchanged, e.g. "1" stays "1"
        // while "hk" becomes "HK".
        if (StringUtil.isEmpty(stockCodeDefine)) return "";
        switch (getMarketType(stockCodeDefine)) {
            case MARKET_US:
                stockCodeDefine = "US";
                break;
            case MARKET_HK:
                stockCodeDefine = "HK";
                break;
        }
        return stockCodeDefine;
    }

    /**
     * Checks run in order, with the letter codes compared case-insensitively and "FU"
     * case-sensitively. Null, "", "SH" and any unlisted code all fall through to MARKET_HUSHEN, so
     * isMainlandMarket(null) is true.
     */
    public static int getMarketType(String stockMarket) {
        if ("5".equals(stockMarket) ||
                "6".equals(stockMarket) ||
                "17".equals(stockMarket) || "18".equals(stockMarket)
                || "21".equals(stockMarket)
                || "HK".equalsIgnoreCase(stockMarket)
        ) {
            return MARKET_HK;
        }
        if ("7".equals(stockMarket) ||
                "8".equals(stockMarket) || "US".equalsIgnoreCase(stockMarket)) {
            return MARKET_US;
        }
        if ("14".equals(stockMarket) || "15".equals(stockMarket)|| "16".equals(stockMarket) ) {
            return 4;
        }
        if ("19".equals(stockMarket) || "20".equals(stockMarket)) {
            return 3;
        }
        if ("FU".equals(stockMarket)) {
            return 6;
        }

        return MARKET_HUSHEN;
    }

    /**
     * Unlike getMarketType, "FU" joins the Hong Kong group (31), and the letter codes "HK" and
     * "US" fall through to 1. Example: "FU" gives 31 here but 6 from getMarketType.
     */
    public static int getMarketGroupId(String stockMarket) {

        if ("14".equals(stockMarket) || "15".equals(stockMarket)|| "16".equals(stockMarket) ) {
            return 11;
        }

        if ("5".equals(stockMarket)
                || "17".equals(stockMarket) || "18".equals(stockMarket)
                || "6".equals(stockMarket)
                || "21".equals(stockMarket)
                || "FU".equals(stockMarket)
        ) {
            return 31;
        }
        if ("7".equals(stockMarket) || "8".equals(stockMarket)/*美股*/) {
            return 41;
        }
        if ("19".equals(stockMarket) || "20".equals(stockMarket)/*基金*/) {
            return 21;
        }
        return 1;
    }

    /**
     * Maps a market to a numeric id. Codes 3, 4, 6, 8 and 15 share 6. The default 5 covers "1",
     * "2", "7", null and everything unlisted, so "7" gives 5 while "8" gives 6. Most of the alias
     * methods below return this value.
     */
    public static int getMarketCodeId(String marketString) {
        if ("3".equals(marketString) || "4".equals(marketString)
                || "6".equals(marketString)
                || "8".equals(marketString)
                || "15".equals(marketString)
                ) {
            return 6;
        }
        if ("10".equals(marketString) || "11".equals(marketString)) {
            return 102;
        }
        if ("14".equals(marketString)/*三板*/) {
            return 146;
        }
        if ("5".equals(marketString) || "17".equals(marketString) || "18".equals(marketString)
                || "21".equals(marketString)
        ) {
            return 7;
        }
        return 5;
    }

    public static SpannableStringBuilder formatPercentChange(String value) {
        // Empty input returns an empty builder, and text with no digit is returned as is with no
        // sizing.
        if (TextUtils.isEmpty(value)) {
            return new SpannableStringBuilder();
        }
        if (!StringUtil.containsDigit(value)) {
            return SpanTextUtils.newBuilder(value).create();
        }

        // Adds the percent sign if it is missing, so "1.23" and "1.23%" format the same way.
        if (!value.endsWith("%")) {
            value += "%";
        }

        int valueLength = value.length();
        // A signed value is split into sign, number and percent sign. "+1.23" becomes "+1.23%",
        // with "+" at 0.65, "1.23" at 1 and "%" at 0.65. An unsigned "5" becomes "5" at 1 and "%"
        // at 0.65.
        if (value.startsWith("+") || value.startsWith("-")) {
            return SpanTextUtils.newBuilder(value.substring(0, 1))
                    .setProportion(percentScale)
                    .append(value.substring(1, valueLength - 1))
                    .setProportion(1)
                    .append("%").setProportion(percentScale).create();
        } else {
            return SpanTextUtils.newBuilder(value.substring(0, valueLength - 1))
                    .setProportion(1)
                    .append("%").setProportion(percentScale).create();
        }
    }

    /**
     * Returns "hk", "us" or "hushen" for the three main groups. Codes in getMarketType's other
     * groups come back unchanged, e.g. "14" gives "14", and an empty value gives "". getMarketType
     * is called up to three times on the same value.
     */
    public static String getMarketSlug(String marketString) {
        if (StringUtil.isEmpty(marketString)) {
            return "";
        }
        if (MARKET_HK == getMarketType(marketString)) {
            return "hk";
        } else if (MARKET_US == getMarketType(marketString)) {
            return "us";
        }
        return getMarketType(marketString) == MARKET_HUSHEN ? "hushen" : marketString;
    }

    /**
     * Only the exact upper-case letters are converted, and any other value is returned unchanged.
     * An empty value gives null, whereas toMarketPrefix gives "". The round trip is not exact:
     * toMarketPrefix("8") is "US", which converts back to "7".
     */
    public static String toMarketTypeCode(String market) {
        if (StringUtil.isEmpty(market))
            return null;
        switch (market) {
            case "SH":
                market = "1";
                break;

            case "SZ":
                market = "2";
                break;

            case "US":
                market = "7";
                break;

            case "HK":
                market = "5";
                break;
        }
        return market;
    }
    /**
     * 加载行情自动刷新间隔时间
     */
    public static void loadPeriodTime(Context context){
        // A missing key defaults to 3, while wifiPeriodTime starts at 5 and mobilePeriodTime at 0
        // until this method runs.
        SharedPreferences preferences = context.getSharedPreferences(
                "quote_period_time", Context.MODE_PRIVATE);
        mobilePeriodTime = preferences.getInt("mobile", 3);
        wifiPeriodTime = preferences.getInt("wifi", 3);
    }
    /**
     * 是否是B股
     * @param stockMarket
     * @param stockCode
     * @return
     */
    public static boolean isBShareCode(String stockMarket, String stockCode) {
        // An empty code counts as a B share, so shouldShowTradeEntry hides trading for it.
        if (StringUtil.isEmpty(stockCode) || StringUtil.isEmpty(stockCode))
            return true;
        // B股不能交易。 沪市 900 开头， 深圳 200 开头
        boolean isSHBShare = stockCode.length() > 5 && stockCode.startsWith("900");
        boolean isSZBShare = stockCode.length() > 5 && stockCode.startsWith("200");
        return ("1".equals(stockMarket) || "2".equals(stockMarket))
                && (isSHBShare || isSZBShare);
    }
    public static boolean isChartSupportedType(String marketString) {
        // Limited to A-share codes, "14", "22" and codes 10 to 13.
        if ("1".equals(marketString) || "2".equals(marketString)
                || "14".equals(marketString) // 三板
                || "22".equals(marketString)
                || "11".equals(marketString) || "10".equals(marketString)
                || "12".equals(marketString) || "13".equals(marketString)) {
            return true;
        } else {
            return false;
        }
    }
    public static boolean isPortfolioType(String marketString){
        // Only the exact string "100" matches; null gives false.
        return "100".equals(marketString)?true:false;
    }
    /**
     * 判断是否为港股
     *
     * @param stockMarket 板块代码（类型）
     * @return
     */
    public static boolean isHongKongMarket(String stockMarket) {
        // Includes "6" and the letter code "HK" in any case, which isHkIndexOrWarrantType does
        // not.
        return MARKET_HK == getMarketType(stockMarket);
    }

    public static boolean isHkIndexType(String stockMarket) {
        // Only codes 5 and 21.
        return "5".equals(stockMarket)
                || "21".equals(stockMarket);
    }

    public static boolean isHkIndexOrWarrantType(String stockMarket) {
        // Adds codes 17 and 18 to isHkIndexType, giving four codes in all.
        return isHkIndexType(stockMarket)
                || "17".equals(stockMarket)
                || "18".equals(stockMarket);
    }

    public static boolean isMainlandMarket(String stockMarket) {
        // Broader than isMainlandType. Any code getMarketType does not place in another group
        // counts, e.g. "12", "22", "100", null or "".
        return getMarketType(stockMarket) == MARKET_HUSHEN;
    }

    /**
     * @param marketString
     * @return
     */
    public static boolean isStandardQuoteType(String marketString) {
        // Differs from isQuoteSupportedType by including "22" and excluding "3" and "4".
        return "1".equals(marketString) ||
                "2".equals(marketString) ||
                "10".equals(marketString) ||
                "11".equals(marketString) ||
                "12".equals(marketString) ||
                "13".equals(marketString) ||
                "22".equals(marketString);
    }

    /**
     * 判断是否是基金
     *
     * @param marketString
     * @return
     */
    public static boolean isFundType(String marketString) {
        // Only codes 19 and 20, the same pair setMarketTag tags as 基金.
        return "19".equals(marketString) || "20".equals(marketString);
    }
    public static boolean isShenzhenCode(String market) {
        // A null market counts as Shenzhen; otherwise only "2" does.
        if (market == null) return true;

        if (TextUtils.equals("2", market)) {
            return true;
        }
        return false;
    }

    public static boolean isLimitedCategory(int categoryID) {
        // Four of these ids, 5, 102, 146 and 7, are values returned by getMarketCodeId, so a
        // market's code id can be passed here directly. Id 6 is not in the list.
        return categoryID == 5 ||
                categoryID == 102 ||
                categoryID == 146 ||
                categoryID == 7 ||
                categoryID == 576;
    }

    /** The same check for a category given as text; text that is no number is no limited category. */
    public static boolean isLimitedCategory(String categoryID) {
        try {
            // Surrounding spaces are trimmed, so " 102 " gives true. Null and text that is not a
            // number give false.
            return categoryID != null && isLimitedCategory(Integer.parseInt(categoryID.trim()));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isExtendedCategory(int categoryId) {

        // Membership test over 22 fixed ids, none of which appears in isLimitedCategory.
        return categoryId == 9 ||
                categoryId == 10 ||
                categoryId == 11 ||
                categoryId == 453 ||
                categoryId == 454 ||
                categoryId == 455 ||
                categoryId == 456 ||
                categoryId == 457 ||
                categoryId == 12 ||
                categoryId == 13 ||
                categoryId == 14 ||
                categoryId == 789 ||
                categoryId == 790 ||
                categoryId == 791 ||
                categoryId == 792 ||
                categoryId == 793 ||
                categoryId == 794 ||
                categoryId == 795 ||
                categoryId == 796 ||
                categoryId == 808 ||
                categoryId == 809 ||
                categoryId == 782;

    }


    // ---- the same helpers under the names other screens call them by


    /** Inner code of the one index whose derivatives page has no own detail screen. */
    public static final String SPECIAL_INNER_CODE = "1000";

    /** The last picked search result, as "name(code)". */
    public static String c = "";

    // ---- the detail request id of a market

    public static int resolve(String stockMarket) {
        // This and every method down to getDlpType return getMarketCodeId unchanged. Despite its
        // name, toMarketType("5") gives 7, while getMarketType("5") gives 1.
        return getMarketCodeId(stockMarket);
    }

    public static int getRequestId(String stockMarket) {
        return getMarketCodeId(stockMarket);
    }

    public static int toMarketType(String stockMarket) {
        return getMarketCodeId(stockMarket);
    }

    public static int resolveMarketType(String stockMarket) {
        return getMarketCodeId(stockMarket);
    }

    public static int toQuoteMarket(String stockMarket) {
        return getMarketCodeId(stockMarket);
    }

    public static int parseMarketType(String stockMarket) {
        return getMarketCodeId(stockMarket);
    }

    public static int getType(String stockMarket) {
        return getMarketCodeId(stockMarket);
    }

    public static int getStockType(String stockMarket) {
        return getMarketCodeId(stockMarket);
    }

    public static int j(String stockMarket) {
        return getMarketCodeId(stockMarket);
    }

    public static int toDtsMarketType(String stockMarket) {
        return getMarketCodeId(stockMarket);
    }

    public static int getDlpType(String stockMarket) {
        return getMarketCodeId(stockMarket);
    }

    public static int getTalkType(String stockMarket) {
        // Returns the group id, e.g. "7" gives 41 and "14" gives 11.
        return getMarketGroupId(stockMarket);
    }

    public static int resolveType(String stockMarket) {
        // Same group id as getTalkType.
        return getMarketGroupId(stockMarket);
    }

    // ---- the market's name in statistics keys

    public static String getMarketTag(String stockMarket) {
        // This and the seven methods after it return the statistics slug. getMarketCode("5") is
        // "hk", not a numeric code.
        return getMarketSlug(stockMarket);
    }

    public static String getStatMarket(String stockMarket) {
        return getMarketSlug(stockMarket);
    }

    public static String getMarketKey(String stockMarket) {
        return getMarketSlug(stockMarket);
    }

    public static String getStatisticsMarket(String stockMarket) {
        return getMarketSlug(stockMarket);
    }

    public static String resolveMarket(String stockMarket) {
        return getMarketSlug(stockMarket);
    }

    public static String getMarketCode(String stockMarket) {
        return getMarketSlug(stockMarket);
    }

    public static String resolveMarketCode(String stockMarket) {
        return getMarketSlug(stockMarket);
    }

    public static String getMarketName(String stockMarket) {
        return getMarketSlug(stockMarket);
    }

    // ---- market kinds

    public static boolean isHkMarket(String stockMarket) {
        // These five aliases all use getMarketType, so the letter code "HK" also counts.
        return isHongKongMarket(stockMarket);
    }

    public static boolean isHKMarket(String stockMarket) {
        return isHongKongMarket(stockMarket);
    }

    public static boolean isHKStock(String stockMarket) {
        return isHongKongMarket(stockMarket);
    }

    public static boolean isHkQuote(String stockMarket) {
        return isHongKongMarket(stockMarket);
    }

    public static boolean isHKType(String stockMarket) {
        return isHongKongMarket(stockMarket);
    }

    public static boolean isUSMarket(String stockMarket) {
        // Accepts "7", "8" and "US" in any case.
        return isUsMarket(stockMarket);
    }

    public static boolean isUSType(String stockMarket) {
        return isUsMarket(stockMarket);
    }

    public static boolean isHkOrUsMarket(String stockMarket) {
        // "FU" gives false here, because getMarketType places it in its own group, 6.
        return isHongKongMarket(stockMarket) || isUsMarket(stockMarket);
    }

    public static boolean isAStock(String stockMarket) {
        // Uses the six-code isMainlandType, while isDomesticMarket below uses the broader
        // isMainlandMarket. For "12" the first gives false and the second true.
        return isMainlandType(stockMarket);
    }

    public static boolean isDomesticMarket(String stockMarket) {
        return isMainlandMarket(stockMarket);
    }

    /** Index and warrant screens (and the markets of isSpecialMarketType) show no index info bar. */
    public static boolean hideIndexInfo(String stockMarket) {
        // Returns true for codes 5, 10, 11, 17, 18, 21 and 22; "7" gives false.
        return isIndexOrWarrantType(stockMarket);
    }

    public static boolean hidesIndexInfo(String stockMarket) {
        return isIndexOrWarrantType(stockMarket);
    }

    public static boolean hidesZsInfo(String stockMarket) {
        return isIndexOrWarrantType(stockMarket);
    }

    public static boolean isBannerMarket(String stockMarket) {
        // True for the US group, including the letter code "US".
        return isUsMarket(stockMarket);
    }

    public static boolean isNoAlertMarket(String stockMarket) {
        // True for "100", "19" and "20".
        return isPortfolioType(stockMarket) || isFundType(stockMarket);
    }

    public static boolean isShareSupported(String stockMarket) {
        return isQuoteSupportedType(stockMarket);
    }

    public static boolean supportsChartState(String stockMarket) {
        return isChartSupportedType(stockMarket);
    }

    public static boolean supportsAllChartModes(String stockMarket) {
        return isStandardQuoteType(stockMarket);
    }

    public static boolean f(String stockMarket) {
        // Returns isSpecialMarketType unchanged.
        return isSpecialMarketType(stockMarket);
    }

    public static boolean h(String stockMarket) {
        // Returns isOverseasType unchanged.
        return isOverseasType(stockMarket);
    }

    public static boolean canTrade(String stockMarket, String stockCode) {
        // The second argument is used as the stock code in the B-share check, so an empty code
        // makes the result false.
        return shouldShowTradeEntry(stockMarket, stockCode);
    }

    public static boolean isTradable(String stockMarket, String stockCode) {
        return shouldShowTradeEntry(stockMarket, stockCode);
    }

    // ---- views and screens

    public static SpannableStringBuilder formatRate(String value) {
        // Same spans as formatPercentChange, e.g. "-2" becomes "-2%" with a small sign and percent
        // sign.
        return formatPercentChange(value);
    }

    public static void setStockName(String name, TextView tv) {
        // A null name leaves the view unchanged. Names longer than 15 characters drop to 10sp.
        setAutoSizedText(name, tv);
    }

    public static String setMarketTag(String stockMarket, TextView tv, TextView unused, SystemBasicActivity activity) {
        // Forwards to the three-argument setMarketTag, so the tag text is set only on the first
        // TextView.
        return setMarketTag(stockMarket, tv, activity);
    }

    public static String a(String stockMarket, TextView tv, SystemBasicActivity activity) {
        // Uses setMarketTag, not setMarketTagWithExchange, so "1" and "2" return "" with the tag
        // hidden.
        return setMarketTag(stockMarket, tv, activity);
    }

    /** Keeps the picked search result for the detail request that follows. */
    public static void a(SearchResponse.SearchData data) {
        // Forwards to saveStockRecord, which stores the entry together with its getMarketCodeId
        // id.
        saveStockRecord(data);
    }

    public static void moveToStockDetail(StockDataContext stock) {
        // Passes the code id first, e.g. 102 for market "10", followed by inner code, code, name
        // and raw market.
        StockNavigator.openStockIfValid(getMarketCodeId(stock.getStockMarket()), stock.getInnerCode(),
                stock.getStockCode(), stock.getStockName(), stock.getStockMarket());
    }

    public static String[] getTabTitles(Context context, String stockMarket, String marketString, int sectionType,
                                        boolean a, boolean b, boolean isIndex, boolean c) {
        // a, b and c fill isTDBDStrategyOpen, isHQTDMobileUserType and isNtdStrategyOpen by
        // position.
        return getTabTitleArray(context, stockMarket, marketString, sectionType, a, b, isIndex, c);
    }

    public static String[] getTabTitles(Context context, String stockMarket, String marketString, int sectionType, boolean isIndex) {
        // With every flag but isIndex false, a non-index call uses the first branch of
        // getTabTitleArray.
        return getTabTitleArray(context, stockMarket, marketString, sectionType, false, false, isIndex, false);
    }

    public static String[] getTabNames(Context context, String stockMarket, String marketString, int sectionType,
                                       boolean a, boolean b, boolean isIndex, boolean c) {
        // Same arguments and result as the eight-argument getTabTitles.
        return getTabTitleArray(context, stockMarket, marketString, sectionType, a, b, isIndex, c);
    }

    public static String[] getTabLabels(Context context, String stockMarket, String marketString, int sectionType,
                                        boolean a, boolean b, boolean isIndex, boolean c) {
        // Despite the name, returns the hint arrays from getTabHintArray, not the titles.
        return getTabHintArray(context, stockMarket, marketString, sectionType, a, b, isIndex, c);
    }

    public static List<BaseFragment> getTabFragments(String stockMarket, String innerCode, String stockName, String stockCode,
                                                     int sectionType, boolean a, boolean b, boolean isIndex, boolean c) {
        // Same flag order as getTabTitles, so pairing the two with the same arguments keeps
        // fragments and titles in step.
        return createDetailFragments(stockMarket, innerCode, stockName, stockCode, sectionType, a, b, isIndex, c);
    }

    public static List<BaseFragment> createTabFragments(String stockMarket, String innerCode, String stockName, String stockCode,
                                                        int sectionType, boolean isIndex) {
        // All flags but isIndex are false, matching the five-argument getTabTitles.
        return createDetailFragments(stockMarket, innerCode, stockName, stockCode, sectionType, false, false, isIndex, false);
    }

    public static void onTabEvent(Context context, int position, String stockMarket, String marketString, String stockCode,
                                  String stockName, int type, boolean hasForeCasts, boolean hasRelatedStock) {
        // Forwards every argument to reportFenshiEvent unchanged.
        reportFenshiEvent(context, position, stockMarket, marketString, stockCode, stockName, type, hasForeCasts, hasRelatedStock);
    }

    public static void trackTabSelected(Context context, int position, String stockMarket, String marketString, String stockCode,
                                        String stockName, int type, boolean hasForeCasts, boolean hasRelatedStock) {
        // Same call as onTabEvent.
        reportFenshiEvent(context, position, stockMarket, marketString, stockCode, stockName, type, hasForeCasts, hasRelatedStock);
    }

    // ---- more names of the same helpers

    public static int getMarketId(String stockMarket) {
        // This and the next four return getMarketCodeId, e.g. "14" gives 146.
        return getMarketCodeId(stockMarket);
    }

    public static int getMarketIdByMark(String stockMarket) {
        return getMarketCodeId(stockMarket);
    }

    public static int getDetailType(String stockMarket) {
        return getMarketCodeId(stockMarket);
    }

    public static int getDetailedMarketType(String stockMarket) {
        return getMarketCodeId(stockMarket);
    }

    public static int parseMarket(String stockMarket) {
        return getMarketCodeId(stockMarket);
    }

    /** The currency group of a market: 1 Hong Kong dollars, 2 US dollars, 0 yuan. */
    public static int getCurrencyType(String stockMarket) {
        // Returns getMarketType as it is, so besides 0, 1 and 2 it also gives 4 for "14", 3 for
        // "19" and 6 for "FU".
        return getMarketType(stockMarket);
    }

    public static int getMarketCategory(String stockMarket) {
        // Same value as getCurrencyType.
        return getMarketType(stockMarket);
    }

    /** The letter market ("HK", "US") of a numeric code; other codes stay as they are. */
    public static String getMarketByDetailMarket(String stockMarket) {
        // An empty value gives "".
        return toMarketPrefix(stockMarket);
    }

    public static boolean isForeignMarket(String stockMarket) {
        // Uses isOverseasType, which includes "FU" and excludes the letter codes "HK" and "US".
        return isOverseasType(stockMarket);
    }

    public static boolean isHsMarket(String stockMarket) {
        // True also for null and unlisted codes, because getMarketType defaults to MARKET_HUSHEN.
        return isMainlandMarket(stockMarket);
    }

    public static boolean isAMarket(String stockMarket) {
        // Same as isHsMarket.
        return isMainlandMarket(stockMarket);
    }

    public static boolean isAStockMarket(String stockMarket) {
        // Uses the six-code isMainlandType, not isMainlandMarket like isAMarket.
        return isMainlandType(stockMarket);
    }

    public static boolean isHkStock(String stockMarket) {
        // Same as isHongKongMarket.
        return isHongKongMarket(stockMarket);
    }

    public static boolean isUsStock(String stockMarket) {
        // Same as isUsMarket.
        return isUsMarket(stockMarket);
    }

    public static boolean isIndexMarket(String stockMarket) {
        // Same set as hideIndexInfo.
        return isIndexOrWarrantType(stockMarket);
    }

    public static boolean isStandardStockType(String stockMarket) {
        // Same seven codes as isStandardQuoteType.
        return isStandardQuoteType(stockMarket);
    }

    public static boolean isTradableMarket(String stockMarket) {
        // True for codes 1 to 4 and 10 to 13; null gives false.
        return isQuoteSupportedType(stockMarket);
    }

    public static boolean isQueryOnlyMarket(String stockMarket) {
        // The negation, so null and every unlisted code, "5" for example, give true.
        return !isQuoteSupportedType(stockMarket);
    }

    public static boolean isApplyMarket(String stockMarket) {
        // Only "100" matches.
        return isPortfolioType(stockMarket);
    }

    public static boolean supportsAllIndicators(String stockMarket) {
        // Same as isStandardQuoteType.
        return isStandardQuoteType(stockMarket);
    }

    /** Mainland volumes come in lots of 100; other markets keep them raw. */
    public static boolean keepsRawVolume(String stockMarket) {
        // Negates isMainlandType, so null, "12" and "22" all give true.
        return !isMainlandType(stockMarket);
    }

    /** A before-trading status of "0" is the normal (open) session; "1" is the grey market. */
    public static boolean isOpenStatus(String beforeTradingStatus) {
        // Only the exact string "0" gives true; null gives false.
        return "0".equals(beforeTradingStatus);
    }

    public static void addSearchResultToWatchlist(SearchResponse.SearchData data) {
        // Writes only the contract code and name to search history through saveContractRecord.
        saveContractRecord(data);
    }

    public static void openStockDetailFromSearch(SearchResponse.SearchData data) {
        // Writes the search history entry through saveStockRecord.
        saveStockRecord(data);
    }

    public static void addContractToWatchlist(StockDataContext context) {
        // Forwards to saveContractRecordFromContext, so an expired contract is stored with flag 1.
        saveContractRecordFromContext(context);
    }

    public static void openStockDetailFromContext(StockDataContext context) {
        // Writes the stock history entry from the context through saveStockRecordFromContext.
        saveStockRecordFromContext(context);
    }

    public static void openFutures(SearchResponse.SearchData data) {
        // Same write as addSearchResultToWatchlist.
        saveContractRecord(data);
    }

    public static void openStock(SearchResponse.SearchData data) {
        // Same write as openStockDetailFromSearch.
        saveStockRecord(data);
    }

    /** US stocks trade in single shares, with no lot size. */
    public static boolean isLotFreeMarket(String stockMarket) {
        // True for the US group, including the letter code "US".
        return isUsMarket(stockMarket);
    }
}
