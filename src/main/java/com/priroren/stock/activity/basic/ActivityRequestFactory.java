/*
 * Builds ActivityRequestContext objects for page requests through static methods. Each method
 * creates a fresh context and copies the given stock or paging fields onto it. The market, history
 * and code-type builders also choose timeType and capability with a switch: on requestId in
 * createMarketRequest and createHistoryRequest, and on the type argument in createCodeTypeRequest.
 * createStockRequest delegates to createMarketRequest. createCodeTypeRequest and createCodeRequest
 * pass their parameters as a KeyValueData list instead of stock fields. No method checks its
 * string arguments, so null codes or names are stored as given.
 */
package com.priroren.stock.activity.basic;

import android.text.TextUtils;

import com.priroren.stock.data.entity.KeyValueData;

import java.util.ArrayList;
import java.util.List;

/**
 * ActivityRequestContext 静态工厂。
 * 用于构造各页面的请求参数对象。
 */
public class ActivityRequestFactory {

    /**
     * 创建仅带 requestId 的请求上下文。
     */
    public static ActivityRequestContext createRequest(int requestId) {
        // Only the requestId is set; timeType, capability and the stock fields keep whatever the
        // constructor leaves in them.
        ActivityRequestContext context = new ActivityRequestContext(requestId);
        return context;
    }

    /**
     * 创建市场页请求上下文。
     * 根据 requestId（部分情况结合市场代码）设定 timeType 和 capability。
     *
     * @param requestId  页面标识
     * @param innerCode  股票内码
     * @param stockCode  股票代码
     * @param stockName  股票名称
     * @param stockMarket 市场代码
     * @return 配置好的请求上下文
     */
    public static ActivityRequestContext createMarketRequest(int requestId, String innerCode, String stockCode, String stockName, String stockMarket) {
        ActivityRequestContext context = new ActivityRequestContext(requestId);
        context.setInnerCode(innerCode);
        context.setStockCode(stockCode);
        context.setStockName(stockName);
        context.setStockMark(stockMarket);
        // Only the listed ids get a timeType; any other requestId returns with just the four stock
        // fields set. The pairs used are (0, 240), (18, 330) and (22, 390), and the non-default
        // pairs are picked by the market string.
        switch (requestId) {
            case 5:
            case 102:
            case 146:
            case 576:
            case 787:
            case 788: {
                // Putting the constant first makes a null stockMarket fall to the else branch.
                // Example: requestId 102 with market "7" gives timeType 22 and capability 390; the
                // same id with market "1" or null gives 0 and 240.
                if ("7".equals(stockMarket)) {
                    context.setTimeType(22);
                    context.setCapability(390);
                } else {
                    context.setTimeType(0);
                    context.setCapability(240);
                }
                break;
            }
            case 6: {
                // Unlike the group above, id 6 maps market "6" to the (18, 330) pair and market
                // "8", not "7", to (22, 390).
                if ("6".equals(stockMarket)) {
                    context.setTimeType(18);
                    context.setCapability(330);
                } else if ("8".equals(stockMarket)) {
                    context.setTimeType(22);
                    context.setCapability(390);
                } else {
                    context.setTimeType(0);
                    context.setCapability(240);
                }
                break;
            }
            case 7: {
                // Id 7 ignores stockMarket and always uses the (18, 330) pair.
                context.setTimeType(18);
                context.setCapability(330);
                break;
            }
            case 185: {
                // Id 185 sets type 3 instead of a capability, so capability is left as the
                // constructor set it.
                context.setTimeType(21);
                context.setType(3);
                break;
            }
            case 9:
            case 12: {
                // From here to the end of the switch the mapping matches createHistoryRequest: ids
                // 9 and 12 give timeType 5, 10 and 13 give 6, 11 and 14 give 9, and 453 to 457
                // give 11, 1, 2, 3 and 4, all with capability 240.
                context.setTimeType(5);
                context.setCapability(240);
                break;
            }
            case 10:
            case 13: {
                context.setTimeType(6);
                context.setCapability(240);
                break;
            }
            case 11:
            case 14: {
                context.setTimeType(9);
                context.setCapability(240);
                break;
            }
            case 453: {
                context.setTimeType(11);
                context.setCapability(240);
                break;
            }
            case 454: {
                context.setTimeType(1);
                context.setCapability(240);
                break;
            }
            case 455: {
                context.setTimeType(2);
                context.setCapability(240);
                break;
            }
            case 456: {
                context.setTimeType(3);
                context.setCapability(240);
                break;
            }
            case 457: {
                context.setTimeType(4);
                context.setCapability(240);
                break;
            }
        }
        return context;
    }

    /**
     * 创建带起始日期的请求上下文。
     *
     * @param requestId  页面标识
     * @param innerCode  股票内码
     * @param stockCode  股票代码
     * @param stockName  股票名称
     * @param stockMarket 市场代码
     * @param startDate  查询起始日期
     * @param type       类型
     * @return 配置好的请求上下文
     */
    public static ActivityRequestContext createHistoryRequest(int requestId, String innerCode, String stockCode, String stockName, String stockMarket, String startDate, int type) {
        ActivityRequestContext context = new ActivityRequestContext(requestId);
        context.setInnerCode(innerCode);
        context.setStockCode(stockCode);
        context.setStockName(stockName);
        context.setStockMark(stockMarket);
        context.setStartDate(startDate);
        // type is stored straight from the argument; the switch below never overwrites it.
        context.setType(type);
        // Only the 9–14 and 453–457 ids are covered. Ids such as 5, 6 or 7, which
        // createMarketRequest handles, get no timeType or capability here, and stockMarket plays
        // no part in the choice.
        switch (requestId) {
            case 9:
            case 12: {
                context.setTimeType(5);
                context.setCapability(240);
                break;
            }
            case 10:
            case 13: {
                context.setTimeType(6);
                context.setCapability(240);
                break;
            }
            case 11:
            case 14: {
                context.setTimeType(9);
                context.setCapability(240);
                break;
            }
            case 453: {
                context.setTimeType(11);
                context.setCapability(240);
                break;
            }
            case 454: {
                context.setTimeType(1);
                context.setCapability(240);
                break;
            }
            case 455: {
                context.setTimeType(2);
                context.setCapability(240);
                break;
            }
            case 456: {
                context.setTimeType(3);
                context.setCapability(240);
                break;
            }
            case 457: {
                context.setTimeType(4);
                context.setCapability(240);
                break;
            }
        }
        return context;
    }

    /**
     * 创建带代码、类型及可选结束位置和数量参数的请求上下文。
     * 根据 type 设定 timeType，capability 固定为 240。
     *
     * @param requestId 页面标识
     * @param type      类型
     * @param code      代码
     * @param end       结束参数（为空时不添加）
     * @param count     数量（大于 0 时才添加）
     * @return 配置好的请求上下文
     */
    public static ActivityRequestContext createCodeTypeRequest(int requestId, int type, String code, String end, int count) {
        ActivityRequestContext context = new ActivityRequestContext(requestId);
        // Parameters are sent as key/value pairs in this order: code, type, then end and count
        // only when given. Example: end null or "" with count 0 yields just code and type; end "x"
        // with count 20 yields four pairs.
        List<KeyValueData> list = new ArrayList<KeyValueData>();
        list.add(new KeyValueData("code", code));
        list.add(new KeyValueData("type", type));
        if (!TextUtils.isEmpty(end)) {
            list.add(new KeyValueData("end", end));
        }
        if (count > 0) {
            list.add(new KeyValueData("count", count));
        }
        context.setKeyValueDatas(list);
        // This switch keys on type, not requestId. Example: type 1 gives timeType 12 and type 8
        // gives 5; type 0, 12 or any other unlisted value leaves timeType unset.
        switch (type) {
            case 1:
                context.setTimeType(12);
                break;
            case 2:
                context.setTimeType(1);
                break;
            case 3:
                context.setTimeType(2);
                break;
            case 4:
                context.setTimeType(3);
                break;
            case 5:
                context.setTimeType(4);
                break;
            case 6:
                context.setTimeType(13);
                break;
            case 7:
                context.setTimeType(14);
                break;
            case 8:
                context.setTimeType(5);
                break;
            case 9:
                context.setTimeType(6);
                break;
            case 10:
                context.setTimeType(9);
                break;
            case 11:
                context.setTimeType(15);
                break;
            default:
                break;
        }
        // Placed after the switch so every type, listed or not, gets capability 240.
        context.setCapability(240);
        return context;
    }

    /**
     * 创建仅含股票码的简单请求。
     * timeType 为 0，capability 为 240。
     *
     * @param requestId  页面标识
     * @param stockCode  股票代码
     * @return 配置好的请求上下文
     */
    public static ActivityRequestContext createCodeRequest(int requestId, String stockCode) {
        ActivityRequestContext context = new ActivityRequestContext(requestId);
        // The stock code travels only as a single "code" pair; the context's own stock-code field
        // is not set.
        List<KeyValueData> list = new ArrayList<KeyValueData>();
        KeyValueData kv = new KeyValueData("code", stockCode);
        list.add(kv);
        context.setKeyValueDatas(list);
        // These are the same values the default market branch of createMarketRequest uses.
        context.setTimeType(0);
        context.setCapability(240);
        return context;
    }

    /**
     * 创建行情页请求上下文。
     *
     * @param requestId  页面标识
     * @param innerCode  股票内码
     * @param stockCode  股票代码
     * @param stockName  股票名称
     * @param stockMark  市场代码
     * @return 配置好的请求上下文
     */
    public static ActivityRequestContext createStockRequest(int requestId, String innerCode, String stockCode, String stockName, String stockMark) {
        // The quote page draws its first time-share with this context's timeType and capability,
        // set by requestId (the market's id, StockMarketUtil.getMarketCodeId) as for its 分时 tab.
        return createMarketRequest(requestId, innerCode, stockCode, stockName, stockMark);
    }

    /**
     * 创建榜单（排行榜）请求上下文。
     *
     * @param requestId  排行榜类型
     * @param block      板块 ID
     * @param startIndex 起始索引
     * @param endIndex   结束索引
     * @param sortType   排序类型
     * @param sort       排序字段*/

    public static ActivityRequestContext createRankingRequest(int requestId, int block, int startIndex, int endIndex, int sortType, int sort) {

        // Uses the no-argument constructor and sets the id afterwards. Only the paging and sorting
        // values passed in are set; stock fields, timeType and capability are not.
        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(requestId);
        context.setBlock(block);
        context.setStartIndex(startIndex);
        context.setEndIndex(endIndex);
        context.setSortType(sortType);
        context.setSort(sort);
        return context;

    }

    /**
     * 创建带版本号的请求上下文。
     *
     * @param requestId     页面标识
     * @param stockVersion  版本号
     * @return 配置好的请求上下文
     */
    public static ActivityRequestContext createVersionRequest(int requestId, String stockVersion) {
        ActivityRequestContext context = new ActivityRequestContext(requestId);
        // Only the requestId and the version string are set; the version is stored as given, null
        // included.
        context.setStockversion(stockVersion);
        return context;
    }
}
