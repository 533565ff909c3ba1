/*
 * Turns encrypted trade-service responses into the app's data entities. Each public method that
 * takes a response string passes it through ResponseDecoder.decrypt and builds an org.json tree.
 * It then copies each known key into a setter only when isNull reports the key present and not
 * JSON null, so absent keys leave the entity's defaults. parseAccountAll is the widest path: it
 * calls parseBaseFields for the shared error and refresh keys, then hands nested arrays to the
 * static list helpers further down. Failures are caught and printed. The array helpers and
 * parseRiskCalculator then return null, and the other parsers return whatever they filled before
 * the failure.
 */
package com.priroren.stock.data.resolver.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.priroren.stock.codec.ResponseDecoder;
import com.priroren.stock.data.entity.AccessData;
import com.priroren.stock.data.entity.AssetBottomData;
import com.priroren.stock.data.entity.ConditionStock;
import com.priroren.stock.data.entity.EntrustDayStock;
import com.priroren.stock.data.entity.EntrustStock;
import com.priroren.stock.data.entity.ForeignAccountAllData;
import com.priroren.stock.data.entity.ForeignBuyPageData;
import com.priroren.stock.data.entity.ForeignHistoryPositionDetailsData;
import com.priroren.stock.data.entity.ForeignRecordDetailsData;
import com.priroren.stock.data.entity.ForeignTradeHistoryData;
import com.priroren.stock.data.entity.GivePositionListBean;
import com.priroren.stock.data.entity.OrderTypeListYinLuData;
import com.priroren.stock.data.entity.PositionStock;
import com.priroren.stock.data.entity.TradeDlpDataBean;
import com.priroren.stock.data.entity.TradeForeignAskData;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.entity.TradeForeignRiskCaculator;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 交易响应解析器
 * <p>
 * 用于解析交易相关的JSON响应
 * </p>
 */
public class TradeResponseParser {

    /**
     * One shared Gson instance, used only by parseRiskCalculator. Gson keeps no per-call state, so
     * a single static instance can serve every call, including calls from different threads.
     */
    private static Gson gson = new Gson();

    /**
     * 解析账户头部全量数据
     *
     * @param resultData 加密的响应数据
     * @return ForeignAccountAllData
     */
    public static ForeignAccountAllData parseAccountAll(String resultData) {
        // Empty input returns null instead of an entity. A non-empty response that parses poorly
        // still comes back as an object with some fields at their defaults, so callers have to
        // handle both a null result and a sparse one.
        if (StringUtil.isEmpty(resultData)) {
            return null;
        }
        // The entity is created before the try so that the single return at the end hands it back
        // even after an exception. Fields set before the failure keep their values.
        ForeignAccountAllData data = new ForeignAccountAllData();
        // A debug line marks that the response was decoded, without its text.
        String decryptStr = ResponseDecoder.decrypt(resultData);
        AppLogger.debugWithTag("TAG", "response decoded");
        // Decryption runs before this try, so anything ResponseDecoder.decrypt throws reaches the
        // caller. Only JSON construction and field reads from here on are caught below.
        try {
            JSONObject mainObject = new JSONObject(decryptStr);
            // parseBaseFields wraps its reads in its own try. A bad error_no, such as text that
            // getInt cannot read as a number, is printed there, and the keys below are still read
            // here.
            parseBaseFields(data, mainObject);

            // usdToHkd and usdToCny use getDouble, which accepts a JSON number or a numeric string
            // such as "7.8". Any other value throws, which ends the whole parse at this point and
            // skips every key after it, including the asset block and all the lists.
            if (!mainObject.isNull("usdToHkd")) {
                data.setUsdToHkd(mainObject.getDouble("usdToHkd"));
            }

            if (!mainObject.isNull("usdToCny")) {
                data.setUsdToCny(mainObject.getDouble("usdToCny"));
            }
            if (!mainObject.isNull("safeAccountWarnText")) {
                data.setSafeAccountWarnText(mainObject.getString("safeAccountWarnText"));
            }
            // getInt truncates a fractional number, so 2.9 is stored as 2. A value that cannot be
            // read as a number throws into the outer catch, like the getDouble reads above.
            if (!mainObject.isNull("safeAccountLevel")) {
                data.setSafeAccountLevel(mainObject.getInt("safeAccountLevel"));
            }
            if (!mainObject.isNull("isFirstTrade")) {
                data.setIsFirstTrade(mainObject.getString("isFirstTrade"));
            }
            if (!mainObject.isNull("conditionOrderListCount")) {
                data.setConditionOrderListCount(mainObject.getInt("conditionOrderListCount"));
            }
            // Several keys are renamed on the way in. profit feeds setTotalProfit and
            // profitPercent feeds setTotalProfitRate, while dayProfit and dayProfitPercent keep
            // their names. Code that searches for a server key should look at the get call, not at
            // the setter name.
            if (!mainObject.isNull("profit")) {
                data.setTotalProfit(mainObject.getString("profit"));
            }
            if (!mainObject.isNull("profitPercent")) {
                data.setTotalProfitRate(mainObject.getString("profitPercent"));
            }
            if (!mainObject.isNull("dayProfit")) {
                data.setDayProfit(mainObject.getString("dayProfit"));
            }
            if (!mainObject.isNull("dayProfitPercent")) {
                data.setDayProfitPercent(mainObject.getString("dayProfitPercent"));
            }
            // The key is buyingPowerTip and the setter is setBuyProwerTip. Both must stay spelled
            // as they are, because the key has to match the server text exactly and the setter has
            // to match the entity.
            if (!mainObject.isNull("buyingPowerTip")) {
                data.setBuyProwerTip(mainObject.getString("buyingPowerTip"));
            }
            if (!mainObject.isNull("liquidityTip")) {
                data.setLiquidityTip(mainObject.getString("liquidityTip"));
            }
            if (!mainObject.isNull("userTip")) {
                data.setUserTip(mainObject.getString("userTip"));
            }
            if (!mainObject.isNull("userTipUrl")) {
                data.setUserTipUrl(mainObject.getString("userTipUrl"));
            }
            // hisTradeCount is read here into the history count and again further down into
            // setHisTradeCount, so both fields end up holding the same integer from one key.
            if (!mainObject.isNull("hisTradeCount")) {
                data.setHistoryCount(mainObject.getInt("hisTradeCount"));
            }
            if (!mainObject.isNull("accountUrl")) {
                data.setAccountDetailsUrl(mainObject.getString("accountUrl"));
            }
            // title becomes the group title, and shareText becomes the share content. The other
            // share and close keys keep their own names.
            if (!mainObject.isNull("title")) {
                data.setGroupTitle(mainObject.getString("title"));
            }
            if (!mainObject.isNull("shareUrl")) {
                data.setShareUrl(mainObject.getString("shareUrl"));
            }
            if (!mainObject.isNull("shareTitle")) {
                data.setShareTitle(mainObject.getString("shareTitle"));
            }
            if (!mainObject.isNull("shareText")) {
                data.setShareContent(mainObject.getString("shareText"));
            }
            if (!mainObject.isNull("closemsg")) {
                data.setClosemsg(mainObject.getString("closemsg"));
            }
            if (!mainObject.isNull("safeLevelUrl")) {
                data.setSafeLeveUrl(mainObject.getString("safeLevelUrl"));
            }
            if (!mainObject.isNull("fundStatusUrl")) {
                data.setFundStatusUrl(mainObject.getString("fundStatusUrl"));
            }
            // fundtype, fundtypename and fundtypeurl fill the three account-state fields.
            // getString also accepts numbers and returns their text, so a numeric fundtype is
            // stored as a string such as "1".
            if (!mainObject.isNull("fundtype")) {
                data.setAccountStateType(mainObject.getString("fundtype"));
            }
            if (!mainObject.isNull("fundtypename")) {
                data.setAccountStateName(mainObject.getString("fundtypename"));
            }
            if (!mainObject.isNull("fundtypeurl")) {
                data.setAccountStateUrl(mainObject.getString("fundtypeurl"));
            }
            if (!mainObject.isNull("closetitle")) {
                data.setCloseTitle(mainObject.getString("closetitle"));
            }
            if (!mainObject.isNull("closetitle")) {
                data.setCloseTitle(mainObject.getString("closetitle"));
            }
            if (!mainObject.isNull("fundAccount")) {
                data.setFundAccount(mainObject.getString("fundAccount"));
            }
            // These top-level totalValue, marketValue, avaliableAsset and fundAccount values are
            // provisional. The asset block further down writes the same setters from netValue,
            // marketValue, availableFund and fundAccount, and because it runs later, its values
            // win whenever both are sent.
            if (!mainObject.isNull("totalValue")) {
                data.setTotalValue(mainObject.getString("totalValue"));
            }
            if (!mainObject.isNull("marketValue")) {
                data.setMarketValue(mainObject.getString("marketValue"));
            }
            if (!mainObject.isNull("avaliableAsset")) {
                data.setAvailableValue(mainObject.getString("avaliableAsset"));
            }
            if (!mainObject.isNull("todayProfit")) {
                data.setTodayProfit(mainObject.getString("todayProfit"));
            }
            // executedOrdCount and dlpHisCount are read as integers, while dlpCount just below is
            // read as text. Changing a setter's parameter type means changing the matching get
            // call as well.
            if (!mainObject.isNull("executedOrdCount")) {
                data.setExecutedOrdCount(mainObject.getInt("executedOrdCount"));
            }
            if (!mainObject.isNull("dlpHisCount")) {
                data.setDlpHisCount(mainObject.getInt("dlpHisCount"));
            }
            if (!mainObject.isNull("hisTradeCount")) {
                data.setHisTradeCount(mainObject.getInt("hisTradeCount"));
            }

            if (!mainObject.isNull("dlpCount")) {
                data.setDlpCount(mainObject.getString("dlpCount"));
            }
            if (!mainObject.isNull("dlptotalSureMoney")) {
                data.setDlptotalSureMoney(mainObject.getString("dlptotalSureMoney"));
            }
            if (!mainObject.isNull("dlptotalProfit")) {
                data.setDlptotalProfit(mainObject.getString("dlptotalProfit"));
            }
            // NearestCloseTxt and NearestCloseSeconds use a capital N. The match is case
            // sensitive, so a lower-case key from the server would be ignored. Here the seconds
            // value is kept as text, whereas parseDlpList reads the same key with getInt for each
            // dlp item.
            if (!mainObject.isNull("NearestCloseTxt")) {
                data.setNearestCloseTxt(mainObject.getString("NearestCloseTxt"));
            }
            if (!mainObject.isNull("NearestCloseSeconds")) {
                data.setNearestCloseSeconds(mainObject.getString("NearestCloseSeconds"));
            }


            if (!mainObject.isNull("assetExplainUrl")) {
                data.setAssetExplainUrl(mainObject.getString("assetExplainUrl"));
            }
            if (!mainObject.isNull("otherExpectGiveTime")) {
                data.setOtherExpectGiveTime(mainObject.getString("otherExpectGiveTime"));
            }
            // getJSONObject throws if asset holds an array or a plain value instead of an object.
            // That would skip every remaining section, including menu, positions, orders, itemlist
            // and ad.
            if (!mainObject.isNull("asset")) {
                JSONObject assetObject = mainObject.getJSONObject("asset");
                // netValue overwrites the total value taken from the top-level totalValue key
                // earlier. The next two reads do the same for market value and available value.
                if (!assetObject.isNull("netValue")) {
                    data.setTotalValue(assetObject.getString("netValue"));
                }
                if (!assetObject.isNull("marketValue")) {
                    data.setMarketValue(assetObject.getString("marketValue"));
                }
                if (!assetObject.isNull("availableFund")) {
                    data.setAvailableValue(assetObject.getString("availableFund"));
                }
                if (!assetObject.isNull("buyingPower")) {
                    data.setBuyingPower(assetObject.getString("buyingPower"));
                }
                if (!assetObject.isNull("excessLiquidity")) {
                    data.setExcessLiquidity(assetObject.getString("excessLiquidity"));
                }
                // fundAccount can appear both at the top level and inside asset. The nested one is
                // read last and so replaces the top-level one.
                if (!assetObject.isNull("fundAccount")) {
                    data.setFundAccount(assetObject.getString("fundAccount"));
                }
                if (!assetObject.isNull("currency")) {
                    data.setCurrency(assetObject.getString("currency"));
                }
                if (!assetObject.isNull("amount")) {
                    data.setAmount(assetObject.getString("amount"));
                }
                if (!assetObject.isNull("marketValueCommon")) {
                    data.setMarketValueCommon(assetObject.getString("marketValueCommon"));
                }
                if (!assetObject.isNull("marketValueShort")) {
                    data.setMarketValueShort(assetObject.getString("marketValueShort"));
                }
                if (!assetObject.isNull("IM")) {
                    data.setIM(assetObject.getString("IM"));
                }
                if (!assetObject.isNull("MM")) {
                    data.setMM(assetObject.getString("MM"));
                }
                if (!assetObject.isNull("canWithDraw")) {
                    data.setCanWithDraw(assetObject.getString("canWithDraw"));
                }
                if (!assetObject.isNull("ipoMoney")) {
                    data.setIpoMoney(assetObject.getString("ipoMoney"));
                }
                if (!assetObject.isNull("prefCost")) {
                    data.setPrefCost(assetObject.getString("prefCost"));
                }
                // The titleNN and valueNN keys come in nine numbered pairs, 11 to 33. Each one is
                // optional and copied on its own, so a value can arrive without its title and the
                // display must allow for either side being unset.
                if (!assetObject.isNull("title11")) {
                    data.setTitle11(assetObject.getString("title11"));
                }
                if (!assetObject.isNull("title12")) {
                    data.setTitle12(assetObject.getString("title12"));
                }
                if (!assetObject.isNull("title13")) {
                    data.setTitle13(assetObject.getString("title13"));
                }
                if (!assetObject.isNull("title21")) {
                    data.setTitle21(assetObject.getString("title21"));
                }
                if (!assetObject.isNull("title22")) {
                    data.setTitle22(assetObject.getString("title22"));
                }
                if (!assetObject.isNull("title23")) {
                    data.setTitle23(assetObject.getString("title23"));
                }
                if (!assetObject.isNull("title31")) {
                    data.setTitle31(assetObject.getString("title31"));
                }
                if (!assetObject.isNull("title32")) {
                    data.setTitle32(assetObject.getString("title32"));
                }
                if (!assetObject.isNull("title33")) {
                    data.setTitle33(assetObject.getString("title33"));
                }
                if (!assetObject.isNull("value11")) {
                    data.setValue11(assetObject.getString("value11"));
                }
                if (!assetObject.isNull("value12")) {
                    data.setValue12(assetObject.getString("value12"));
                }
                if (!assetObject.isNull("value13")) {
                    data.setValue13(assetObject.getString("value13"));
                }
                if (!assetObject.isNull("value21")) {
                    data.setValue21(assetObject.getString("value21"));
                }
                if (!assetObject.isNull("value22")) {
                    data.setValue22(assetObject.getString("value22"));
                }
                if (!assetObject.isNull("value23")) {
                    data.setValue23(assetObject.getString("value23"));
                }
                if (!assetObject.isNull("value31")) {
                    data.setValue31(assetObject.getString("value31"));
                }
                if (!assetObject.isNull("value32")) {
                    data.setValue32(assetObject.getString("value32"));
                }
                if (!assetObject.isNull("value33")) {
                    data.setValue33(assetObject.getString("value33"));
                }
                // parseAssetBottomList returns null instead of a list if any entry fails, and that
                // null is stored as the asset list as is. An absent assetList key leaves the
                // setter uncalled, so the entity's default stays.
                if (!assetObject.isNull("assetList")) {
                    data.setAssetList(parseAssetBottomList(assetObject.getJSONArray("assetList")));
                }
            }
            // The menu object is flattened: its tipUrl, text and imgUrl land directly on the
            // account entity rather than in a nested object, so they share a namespace with the
            // other top-level fields.
            if (!mainObject.isNull("menu")) {
                JSONObject menuObject = mainObject.getJSONObject("menu");
                if (!menuObject.isNull("tipUrl")) {
                    data.setTipUrl(menuObject.getString("tipUrl"));
                }
                if (!menuObject.isNull("text")) {
                    data.setText(menuObject.getString("text"));
                }
                if (!menuObject.isNull("imgUrl")) {
                    data.setImgUrl(menuObject.getString("imgUrl"));
                }

            }
            // Each array below goes to a static helper. getJSONArray throws when a key holds
            // something other than an array, which ends the parse here. A helper that fails on one
            // item catches the error itself and returns null, which the setter receives.
            if (!mainObject.isNull("givePositionList")) {
                data.setGivePositionList(parseGivePositionList(mainObject.getJSONArray("givePositionList")));
            }
            if (!mainObject.isNull("position")) {
                data.setPositionList(parsePositionList(mainObject.getJSONArray("position")));
            }
            if (!mainObject.isNull("dlplist")) {
                data.setDlplist(parseDlpList(mainObject.getJSONArray("dlplist")));
            }
            // order and finishOrder both go through parseEntrustList, so open and finished orders
            // share the EntrustStock shape. dlpOrder uses the shorter EntrustDayStock mapping
            // instead.
            if (!mainObject.isNull("order")) {
                data.setEntrustList(parseEntrustList(mainObject.getJSONArray("order")));
            }
            if (!mainObject.isNull("finishOrder")) {
                data.setFinishOrder(parseEntrustList(mainObject.getJSONArray("finishOrder")));
            }
            if (!mainObject.isNull("dlpOrder")) {
                data.setDayOrder(parseEntrustDayList(mainObject.getJSONArray("dlpOrder")));
            }
            if (!mainObject.isNull("conditionList")) {
                data.setConditionList(parseConditionStockList(mainObject.getJSONArray("conditionList")));
            }

            // The itemlist entries are built inline rather than in a helper. Unlike the helpers,
            // an exception here propagates to the outer catch, and because setAccessList runs
            // after the loop, the access list is not set at all if any entry fails.
            if (!mainObject.isNull("itemlist")) {
                JSONArray itemlistArray = mainObject.getJSONArray("itemlist");
                List<AccessData> accessDataList = new ArrayList<>();
                for (int i = 0; i < itemlistArray.length(); i++) {
                    // One AccessData is made per entry. itemname and logourl are renamed to name
                    // and imgUrl, and the other three keys keep their names.
                    AccessData accessData = new AccessData();
                    JSONObject itemObject = itemlistArray.getJSONObject(i);
                    if (!itemObject.isNull("itemname")) {
                        accessData.setName(itemObject.getString("itemname"));
                    }
                    if (!itemObject.isNull("logourl")) {
                        accessData.setImgUrl(itemObject.getString("logourl"));
                    }
                    if (!itemObject.isNull("itemurl")) {
                        accessData.setItemurl(itemObject.getString("itemurl"));
                    }
                    if (!itemObject.isNull("isdlp")) {
                        accessData.setIsdlp(itemObject.getString("isdlp"));
                    }
                    if (!itemObject.isNull("lastUpdateTime")) {
                        accessData.setLastUpdateTime(itemObject.getString("lastUpdateTime"));
                    }
                    // Every entry is added even if it has none of the five keys, so once the loop
                    // finishes, the list has one AccessData per array element, in array order.
                    accessDataList.add(accessData);
                }
                data.setAccessList(accessDataList);
            }
            // ADData is built with plain new inside a static method, so it is a static nested type
            // of ForeignAccountAllData. Its five fields are assigned directly instead of through
            // setters.
            if (!mainObject.isNull("ad")) {
                JSONArray adArray = mainObject.getJSONArray("ad");
                List<ForeignAccountAllData.ADData> adList = new ArrayList<>();
                for (int i = 0; i < adArray.length(); i++) {
                    ForeignAccountAllData.ADData adData = new ForeignAccountAllData.ADData();
                    JSONObject itemObject = adArray.getJSONObject(i);
                    if (!itemObject.isNull("buttontext")) {
                        adData.buttontext = itemObject.getString("buttontext");
                    }
                    if (!itemObject.isNull("icontext")) {
                        adData.icontext = itemObject.getString("icontext");
                    }
                    if (!itemObject.isNull("jumpcontent")) {
                        adData.jumpcontent = itemObject.getString("jumpcontent");
                    }
                    if (!itemObject.isNull("jumptype")) {
                        adData.jumptype = itemObject.getString("jumptype");
                    }
                    if (!itemObject.isNull("jumpurl")) {
                        adData.jumpurl = itemObject.getString("jumpurl");
                    }
                    // As with itemlist, an entry with no known keys still adds an empty ADData,
                    // and a failing entry leaves the ad list unset because setAd runs only after
                    // the loop.
                    adList.add(adData);
                }
                data.setAd(adList);
            }
        } catch (Exception e) {
            // The failure is printed and the partly filled entity is still returned. Callers
            // cannot tell a complete parse from an interrupted one except by fields left at their
            // defaults.
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 解析账户底部数据
     *
     * @param jsonArray JSON数组
     * @return List<AssetBottomData>
     */
    public static List<AssetBottomData> parseAssetBottomList(JSONArray jsonArray) {
        // The list is created before the null check, so a null array gives an empty list. A
        // failure inside the loop returns null instead, which gives callers three possible
        // outcomes: empty, filled or null.
        List<AssetBottomData> dataList = new ArrayList<>();
        if (jsonArray == null) {
            return dataList;
        }
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject throws if an element is not an object, for example a bare string.
                // Control then goes to the catch, and the entries already built are dropped along
                // with the list.
                JSONObject itemObject = jsonArray.getJSONObject(i);
                AssetBottomData data = new AssetBottomData();
                if (!itemObject.isNull("title")) {
                    data.setTitle(itemObject.getString("title"));
                }
                if (!itemObject.isNull("value")) {
                    data.setValue(itemObject.getString("value"));
                }
                if (!itemObject.isNull("memo")) {
                    data.setMemo(itemObject.getString("memo"));
                }
                if (!itemObject.isNull("jumptype")) {
                    data.setJumptype(itemObject.getString("jumptype"));
                }
                // Each element becomes one AssetBottomData even if it carries none of title,
                // value, memo or jumptype, so list positions line up with the source array.
                dataList.add(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return dataList;
    }

    /**
     * 解析交易基础数据
     *
     * @param resultData 加密的响应数据
     * @return TradeForeignBasicData
     */
    public static TradeForeignBasicData parseTradeBasic(String resultData) {
        // The object is created as ForeignTradeHistoryData but returned through the
        // TradeForeignBasicData type, so callers that need history fields have to cast. There is
        // no empty-input check here, so an empty response yields an unfilled object rather than
        // null.
        TradeForeignBasicData data = new ForeignTradeHistoryData();

        try {
            // Decryption sits inside the try here, so a decrypt failure is caught and printed and
            // the unfilled object is returned. The other string parsers decrypt before their try,
            // where such a failure reaches the caller.
            String decryptStr = ResponseDecoder.decrypt(resultData);
            JSONObject mainObject = new JSONObject(decryptStr);
            // error_no, error_info and update repeat what parseBaseFields reads, and tradeToken
            // and h5Url are read by this method alone. All five share one try, so a getInt failure
            // on error_no also skips the token.
            if (!mainObject.isNull("error_no")) {
                data.setErrorNo(mainObject.getInt("error_no"));
            }

            if (!mainObject.isNull("error_info")) {
                data.setErrorInfo(mainObject.getString("error_info"));
            }

            if (!mainObject.isNull("tradeToken")) {
                data.setTradeToken(mainObject.getString("tradeToken"));
            }

            // update is stored through setAutoRefresh, the same mapping parseBaseFields uses, so
            // both paths fill the same field from the same key.
            if (!mainObject.isNull("update")) {
                data.setAutoRefresh(mainObject.getString("update"));
            }

            if (!mainObject.isNull("h5Url")) {
                data.setH5Url(mainObject.getString("h5Url"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 解析基础字段
     */
    private static void parseBaseFields(TradeForeignBasicData data, JSONObject mainObject) {
        // A failing read is printed and swallowed here, and the caller carries on with its own
        // keys. Within this method the three reads share one try, so an error_no that getInt
        // rejects also leaves error_info and update unset.
        try {
            if (!mainObject.isNull("error_no")) {
                data.setErrorNo(mainObject.getInt("error_no"));
            }

            if (!mainObject.isNull("error_info")) {
                data.setErrorInfo(mainObject.getString("error_info"));
            }

            if (!mainObject.isNull("update")) {
                data.setAutoRefresh(mainObject.getString("update"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析条件单列表数据
     *
     * @param jsonArray JSON数组
     * @return List<ConditionStock>
     */
    public static List<ConditionStock> parseConditionStockList(JSONArray jsonArray) {
        // Same contract as parseAssetBottomList: a null array gives an empty list, and any failing
        // entry makes the whole result null rather than a shorter list.
        List<ConditionStock> dataList = new ArrayList<>();
        if (jsonArray == null) {
            return dataList;
        }
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject itemObject = jsonArray.getJSONObject(i);
                ConditionStock data = new ConditionStock();
                if (!itemObject.isNull("conditionId")) {
                    data.setConditionId(itemObject.getString("conditionId"));
                }
                if (!itemObject.isNull("market")) {
                    data.setMarket(itemObject.getString("market"));
                }
                // symbol fills both symbol and stockCode, so code reading either field sees the
                // same value. The other list parsers store symbol only once, under one of those
                // names.
                if (!itemObject.isNull("symbol")) {
                    data.setSymbol(itemObject.getString("symbol"));
                    data.setStockCode(itemObject.getString("symbol"));
                }
                if (!itemObject.isNull("typeorder")) {
                    data.setTypeOrder(itemObject.getString("typeorder"));
                }
                if (!itemObject.isNull("nowprice")) {
                    data.setNowprice(itemObject.getString("nowprice"));
                }
                if (!itemObject.isNull("conditionType")) {
                    data.setConditionType(itemObject.getString("conditionType"));
                }
                if (!itemObject.isNull("isShort")) {
                    data.setIsShort(itemObject.getString("isShort"));
                }
                if (!itemObject.isNull("innerCode")) {
                    data.setInnerCode(itemObject.getString("innerCode"));
                }
                if (!itemObject.isNull("stockName")) {
                    data.setStockName(itemObject.getString("stockName"));
                }
                // detailedMarket is stored as stockMarket here and in the entrust and position
                // parsers, while parseDlpList and parseGivePositionList keep the name
                // detailedMarket.
                if (!itemObject.isNull("detailedMarket")) {
                    data.setStockMarket(itemObject.getString("detailedMarket"));
                }
                if (!itemObject.isNull("conditionPrice")) {
                    data.setConditionPrice(itemObject.getString("conditionPrice"));
                }
                if (!itemObject.isNull("conditionQty")) {
                    data.setConditionQty(itemObject.getString("conditionQty"));
                }
                if (!itemObject.isNull("bstype")) {
                    data.setBstype(itemObject.getString("bstype"));
                }
                if (!itemObject.isNull("bsname")) {
                    data.setBsname(itemObject.getString("bsname"));
                }
                if (!itemObject.isNull("conditionStatus")) {
                    data.setConditionStatus(itemObject.getString("conditionStatus"));
                }
                if (!itemObject.isNull("conditionStatusName")) {
                    data.setConditionStatusName(itemObject.getString("conditionStatusName"));
                }
                if (!itemObject.isNull("priceType")) {
                    data.setPriceType(itemObject.getString("priceType"));
                }
                if (!itemObject.isNull("beforetradingstatus")) {
                    data.setBeforetradingstatus(itemObject.getString("beforetradingstatus"));
                }
                // Every element adds one ConditionStock, with fields the server left out staying
                // at their defaults.
                dataList.add(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return dataList;
    }

    /**
     * 解析dlp持仓
     *
     * @param jsonArray JSON数组
     * @return List<TradeDlpDataBean>
     */
    public static List<TradeDlpDataBean> parseDlpList(JSONArray jsonArray) {
        // Same null, empty and failure contract as the other list helpers. This one reads the most
        // keys per item, so a single malformed numeric field in any item turns the whole dlp list
        // into null.
        List<TradeDlpDataBean> dataList = new ArrayList<>();
        if (jsonArray == null) {
            return dataList;
        }
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject itemObject = jsonArray.getJSONObject(i);
                TradeDlpDataBean data = new TradeDlpDataBean();
                if (!itemObject.isNull("innerCode")) {
                    data.setInnerCode(itemObject.getString("innerCode"));
                }
                if (!itemObject.isNull("detailedMarket")) {
                    data.setDetailedMarket(itemObject.getString("detailedMarket"));
                }
                if (!itemObject.isNull("symbol")) {
                    data.setSymbol(itemObject.getString("symbol"));
                }
                if (!itemObject.isNull("market")) {
                    data.setMarket(itemObject.getString("market"));
                }
                if (!itemObject.isNull("stockName")) {
                    data.setStockName(itemObject.getString("stockName"));
                }
                if (!itemObject.isNull("available")) {
                    data.setAvailable(itemObject.getString("available"));
                }
                if (!itemObject.isNull("quantity")) {
                    data.setQuantity(itemObject.getString("quantity"));
                }
                if (!itemObject.isNull("lastPrice")) {
                    data.setLastPrice(itemObject.getString("lastPrice"));
                }
                if (!itemObject.isNull("cost")) {
                    data.setCost(itemObject.getString("cost"));
                }
                // The key here is IsShort with a capital I, while the entrust and position parsers
                // read isshort. The match is case sensitive, so the two spellings are not
                // interchangeable between these methods.
                if (!itemObject.isNull("IsShort")) {
                    data.setIsshort(itemObject.getString("IsShort"));
                }

                if (!itemObject.isNull("marketValue")) {
                    data.setMarketValue(itemObject.getString("marketValue"));
                }
                if (!itemObject.isNull("earnprice")) {
                    data.setEarnprice(itemObject.getString("earnprice"));
                }
                if (!itemObject.isNull("earnrate")) {
                    data.setEarnrate(itemObject.getString("earnrate"));
                }
                if (!itemObject.isNull("lossprice")) {
                    data.setLossprice(itemObject.getString("lossprice"));
                }
                if (!itemObject.isNull("lossrate")) {
                    data.setLossrate(itemObject.getString("lossrate"));
                }
                if (!itemObject.isNull("profit")) {
                    data.setProfit(itemObject.getString("profit"));
                }
                if (!itemObject.isNull("profitPercent")) {
                    data.setProfitPercent(itemObject.getString("profitPercent"));
                }
                if (!itemObject.isNull("btntitleclose")) {
                    data.setBtntitleclose(itemObject.getString("btntitleclose"));
                }
                if (!itemObject.isNull("btntitlemodify")) {
                    data.setBtntitlemodify(itemObject.getString("btntitlemodify"));
                }
                if (!itemObject.isNull("bsname")) {
                    data.setBsname(itemObject.getString("bsname"));
                }


                if (!itemObject.isNull("bsType")) {
                    data.setBsType(itemObject.getString("bsType"));
                }
                if (!itemObject.isNull("updatemsg")) {
                    data.setUpdatemsg(itemObject.getString("updatemsg"));
                }
                // DayOrderID, OpenOrdNo, OpenPrice, SureMoney and Leverage are capitalised in the
                // response and must be matched exactly. OpenOrdNo is read with getInt, so a
                // non-numeric order number throws and nulls the whole list.
                if (!itemObject.isNull("DayOrderID")) {
                    data.setDayOrderID(itemObject.getString("DayOrderID"));
                }
                if (!itemObject.isNull("OpenOrdNo")) {
                    data.setOpenOrdNo(itemObject.getInt("OpenOrdNo"));
                }
                if (!itemObject.isNull("OpenPrice")) {
                    data.setOpenPrice(itemObject.getString("OpenPrice"));
                }
                if (!itemObject.isNull("primecost")) {
                    data.setPrimecost(itemObject.getString("primecost"));
                }
                if (!itemObject.isNull("updown")) {
                    data.setUpdown(itemObject.getString("updown"));
                }
                if (!itemObject.isNull("updownrate")) {
                    data.setUpdownrate(itemObject.getString("updownrate"));
                }
                if (!itemObject.isNull("countdown")) {
                    data.setCountdown(itemObject.getString("countdown"));
                }
                // sourceLossRate is the one double in this item. getDouble accepts a number or a
                // numeric string such as "0.05", while the nearby lossrate is kept as text exactly
                // as sent.
                if (!itemObject.isNull("sourceLossRate")) {
                    data.setSourceLossRate(itemObject.getDouble("sourceLossRate"));
                }
                if (!itemObject.isNull("SureMoney")) {
                    data.setSureMoney(itemObject.getString("SureMoney"));
                }
                if (!itemObject.isNull("deadPrice")) {
                    data.setDeadPrice(itemObject.getString("deadPrice"));
                }
                if (!itemObject.isNull("deadPriceTxt")) {
                    data.setDeadPriceTxt(itemObject.getString("deadPriceTxt"));
                }

                if (!itemObject.isNull("Leverage")) {
                    data.setLeverage(itemObject.getString("Leverage"));
                }
                // Here NearestCloseSeconds is an integer read with getInt, whereas parseAccountAll
                // keeps the same key as text. A value such as "12.7" is truncated to 12, and a
                // non-numeric one aborts the list.
                if (!itemObject.isNull("NearestCloseSeconds")) {
                    data.setNearestCloseSeconds(itemObject.getInt("NearestCloseSeconds"));
                }
                if (!itemObject.isNull("earnCloseOrdType")) {
                    data.setEarnCloseOrdType(itemObject.getString("earnCloseOrdType"));
                }
                if (!itemObject.isNull("lossCloseOrdType")) {
                    data.setLossCloseOrdType(itemObject.getString("lossCloseOrdType"));
                }
                if (!itemObject.isNull("minLossPrice")) {
                    data.setMinLossPrice(itemObject.getString("minLossPrice"));
                }
                if (!itemObject.isNull("maxLossPrice")) {
                    data.setMaxLossPrice(itemObject.getString("maxLossPrice"));
                }
                if (!itemObject.isNull("maxLossPrice")) {
                    data.setMaxLossPrice(itemObject.getString("maxLossPrice"));
                }
                if (!itemObject.isNull("priceStep")) {
                    data.setPriceStep(itemObject.getString("priceStep"));
                }
                if (!itemObject.isNull("NearestCloseTxt")) {
                    data.setNearestCloseTxt(itemObject.getString("NearestCloseTxt"));
                }
                // stockCode is read from its own key in this item. Other helpers fill a
                // stockCode-named field from symbol instead.
                if (!itemObject.isNull("stockCode")) {
                    data.setStockCode(itemObject.getString("stockCode"));
                }

                // Each element adds one TradeDlpDataBean, so the list keeps the server's order and
                // length when the loop completes.
                dataList.add(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return dataList;
    }

    /**
     * 解析今日委托列表
     *
     * @param jsonArray JSON数组
     * @return List<EntrustDayStock>
     */
    public static List<EntrustDayStock> parseEntrustDayList(JSONArray jsonArray) {
        // Same null, empty and failure contract as the other helpers. EntrustDayStock gets only
        // the delegate-style fields; the extra plain-named copies made in parseEntrustList are not
        // made here.
        List<EntrustDayStock> dataList = new ArrayList<>();
        if (jsonArray == null) {
            return dataList;
        }
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject itemObject = jsonArray.getJSONObject(i);
                EntrustDayStock data = new EntrustDayStock();
                if (!itemObject.isNull("stockName")) {
                    data.setStockName(itemObject.getString("stockName"));
                }
                if (!itemObject.isNull("symbol")) {
                    // symbol becomes stockCode, and the order keys are renamed into delegate
                    // fields. price becomes unit price, quantity becomes amount, orderTime becomes
                    // time, statusName becomes state, bsName becomes type and orderNo becomes ID.
                    data.setStockCode(itemObject.getString("symbol"));
                }
                if (!itemObject.isNull("innerCode")) {
                    data.setInnerCode(itemObject.getString("innerCode"));
                }
                if (!itemObject.isNull("detailedMarket")) {
                    data.setStockMarket(itemObject.getString("detailedMarket"));
                }
                if (!itemObject.isNull("price")) {
                    data.setDelegateUnitPrice(itemObject.getString("price"));
                }
                if (!itemObject.isNull("quantity")) {
                    data.setDelegateAmount(itemObject.getString("quantity"));
                }
                if (!itemObject.isNull("orderTime")) {
                    data.setDelegateTime(itemObject.getString("orderTime"));
                }
                if (!itemObject.isNull("statusName")) {
                    data.setDelegateState(itemObject.getString("statusName"));
                }
                if (!itemObject.isNull("bsName")) {
                    data.setDelegateType(itemObject.getString("bsName"));
                }
                if (!itemObject.isNull("orderNo")) {
                    data.setDelegateID(itemObject.getString("orderNo"));
                }
                // tradeDate is stored through setExtensionTime and tradeAccount through
                // setAccountID, so these fields carry the trade date and account despite their
                // setter names.
                if (!itemObject.isNull("tradeDate")) {
                    data.setExtensionTime(itemObject.getString("tradeDate"));
                }
                if (!itemObject.isNull("tradeAccount")) {
                    data.setAccountID(itemObject.getString("tradeAccount"));
                }
                if (!itemObject.isNull("market")) {
                    data.setMarketCode(itemObject.getString("market"));
                }
                // filled becomes the deal amount and lastPrice the new price. orderStatus goes to
                // state, its display text from note goes to stateText, and bsType goes to type.
                if (!itemObject.isNull("filled")) {
                    data.setDealAmount(itemObject.getString("filled"));
                }
                if (!itemObject.isNull("execPrice")) {
                    data.setExecPrice(itemObject.getString("execPrice"));
                }
                if (!itemObject.isNull("lastPrice")) {
                    data.setNewPrice(itemObject.getString("lastPrice"));
                }
                if (!itemObject.isNull("orderStatus")) {
                    data.setState(itemObject.getString("orderStatus"));
                }
                if (!itemObject.isNull("note")) {
                    data.setStateText(itemObject.getString("note"));
                }
                if (!itemObject.isNull("bsType")) {
                    data.setType(itemObject.getString("bsType"));
                }
                if (!itemObject.isNull("isshort")) {
                    data.setIsshort(itemObject.getString("isshort"));
                }
                if (!itemObject.isNull("isdlp")) {
                    data.setIsdlp(itemObject.getString("isdlp"));
                }
                if (!itemObject.isNull("beforetradingstatus")) {
                    data.setBeforetradingstatus(itemObject.getString("beforetradingstatus"));
                }
                if (!itemObject.isNull("spread")) {
                    data.setSpread(itemObject.getString("spread"));
                }
                dataList.add(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return dataList;
    }

    /**
     * 解析委托列表
     *
     * @param jsonArray JSON数组
     * @return List<EntrustStock>
     */
    public static List<EntrustStock> parseEntrustList(JSONArray jsonArray) {
        // Starts with the same renaming as parseEntrustDayList, then adds cancel and order-type
        // keys and stores several keys a second time under plain names. Null, empty and failure
        // handling matches the other helpers.
        List<EntrustStock> dataList = new ArrayList<>();
        if (jsonArray == null) {
            return dataList;
        }
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject itemObject = jsonArray.getJSONObject(i);
                EntrustStock data = new EntrustStock();
                if (!itemObject.isNull("stockName")) {
                    data.setStockName(itemObject.getString("stockName"));
                }
                if (!itemObject.isNull("symbol")) {
                    data.setStockCode(itemObject.getString("symbol"));
                }
                if (!itemObject.isNull("innerCode")) {
                    data.setInnerCode(itemObject.getString("innerCode"));
                }
                if (!itemObject.isNull("detailedMarket")) {
                    data.setStockMarket(itemObject.getString("detailedMarket"));
                }
                if (!itemObject.isNull("price")) {
                    data.setDelegateUnitPrice(itemObject.getString("price"));
                }
                if (!itemObject.isNull("quantity")) {
                    data.setDelegateAmount(itemObject.getString("quantity"));
                }
                if (!itemObject.isNull("orderTime")) {
                    data.setDelegateTime(itemObject.getString("orderTime"));
                }
                if (!itemObject.isNull("statusName")) {
                    data.setDelegateState(itemObject.getString("statusName"));
                }
                if (!itemObject.isNull("bsName")) {
                    data.setDelegateType(itemObject.getString("bsName"));
                }
                if (!itemObject.isNull("orderNo")) {
                    data.setDelegateID(itemObject.getString("orderNo"));
                }
                if (!itemObject.isNull("tradeDate")) {
                    data.setExtensionTime(itemObject.getString("tradeDate"));
                }
                if (!itemObject.isNull("tradeAccount")) {
                    data.setAccountID(itemObject.getString("tradeAccount"));
                }
                if (!itemObject.isNull("market")) {
                    data.setMarketCode(itemObject.getString("market"));
                }
                if (!itemObject.isNull("filled")) {
                    data.setDealAmount(itemObject.getString("filled"));
                }
                if (!itemObject.isNull("execPrice")) {
                    data.setExecPrice(itemObject.getString("execPrice"));
                }
                if (!itemObject.isNull("lastPrice")) {
                    data.setNewPrice(itemObject.getString("lastPrice"));
                }
                if (!itemObject.isNull("orderStatus")) {
                    data.setState(itemObject.getString("orderStatus"));
                }
                if (!itemObject.isNull("note")) {
                    data.setStateText(itemObject.getString("note"));
                }
                if (!itemObject.isNull("bsType")) {
                    data.setType(itemObject.getString("bsType"));
                }
                if (!itemObject.isNull("isshort")) {
                    data.setIsshort(itemObject.getString("isshort"));
                }
                // isdlp and isDlp both feed setIsdlp. When only one is present it is used, and
                // when both are present the later isDlp read wins.
                if (!itemObject.isNull("isdlp")) {
                    data.setIsdlp(itemObject.getString("isdlp"));
                }
                if (!itemObject.isNull("isDlp")) {
                    data.setIsdlp(itemObject.getString("isDlp"));
                }
                if (!itemObject.isNull("beforetradingstatus")) {
                    data.setBeforetradingstatus(itemObject.getString("beforetradingstatus"));
                }
                // canCancel, orderType and isCanceling are kept as the server's text. This mapping
                // reads them and parseEntrustDayList does not, so only EntrustStock carries them.
                if (!itemObject.isNull("canCancel")) {
                    data.setCanCancel(itemObject.getString("canCancel"));
                }
                if (!itemObject.isNull("orderType")) {
                    data.setOrderType(itemObject.getString("orderType"));
                }
                if (!itemObject.isNull("isCanceling")) {
                    data.setIsCanceling(itemObject.getString("isCanceling"));
                }
                // bsName, bsType, lastPrice, price, filled, quantity, note and statusName were
                // already stored above under delegate names. These lines store them again in
                // plain-named fields, so both sets of getters return the same server value.
                if (!itemObject.isNull("bsName")) {
                    data.setBsName(itemObject.getString("bsName"));
                }
                if (!itemObject.isNull("bsType")) {
                    data.setBsType(itemObject.getString("bsType"));
                }
                if (!itemObject.isNull("lastPrice")) {
                    data.setLastPrice(itemObject.getString("lastPrice"));
                }
                if (!itemObject.isNull("price")) {
                    data.setPrice(itemObject.getString("price"));
                }
                if (!itemObject.isNull("filled")) {
                    data.setFilled(itemObject.getString("filled"));
                }
                if (!itemObject.isNull("quantity")) {
                    data.setQuantity(itemObject.getString("quantity"));
                }
                if (!itemObject.isNull("note")) {
                    data.setNote(itemObject.getString("note"));
                }
                if (!itemObject.isNull("statusName")) {
                    data.setStatusName(itemObject.getString("statusName"));
                }


                dataList.add(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return dataList;
    }

    /**
     * 解析待交割列表
     *
     * @param jsonArray JSON数组
     * @return List<GivePositionListBean>
     */
    public static List<GivePositionListBean> parseGivePositionList(JSONArray jsonArray) {
        // Same null, empty and failure contract as the other helpers. Each item keeps the server's
        // key names, with no renaming.
        List<GivePositionListBean> dataList = new ArrayList<>();
        if (jsonArray == null) {
            return dataList;
        }
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject itemObject = jsonArray.getJSONObject(i);
                GivePositionListBean data = new GivePositionListBean();
                if (!itemObject.isNull("market")) {
                    data.setMarket(itemObject.getString("market"));
                }
                if (!itemObject.isNull("symbol")) {
                    data.setSymbol(itemObject.getString("symbol"));
                }
                if (!itemObject.isNull("nowprice")) {
                    data.setNowprice(itemObject.getString("nowprice"));
                }
                if (!itemObject.isNull("innerCode")) {
                    data.setInnerCode(itemObject.getString("innerCode"));
                }
                if (!itemObject.isNull("beforetradingstatus")) {
                    data.setBeforetradingstatus(itemObject.getString("beforetradingstatus"));
                }
                if (!itemObject.isNull("stockName")) {
                    data.setStockName(itemObject.getString("stockName"));
                }
                if (!itemObject.isNull("detailedMarket")) {
                    data.setDetailedMarket(itemObject.getString("detailedMarket"));
                }
                if (!itemObject.isNull("expectGiveTime")) {
                    data.setExpectGiveTime(itemObject.getString("expectGiveTime"));
                }
                if (!itemObject.isNull("marketValue")) {
                    data.setMarketValue(itemObject.getString("marketValue"));
                }
                if (!itemObject.isNull("quantity")) {
                    data.setQuantity(itemObject.getString("quantity"));
                }
                // Every element adds one GivePositionListBean, including elements with none of the
                // known keys.
                dataList.add(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return dataList;

    }

    /**
     * 解析持仓列表
     *
     * @param jsonArray JSON数组
     * @return List<PositionStock>
     */
    public static List<PositionStock> parsePositionList(JSONArray jsonArray) {
        // Same null, empty and failure contract as the other helpers. Position items are renamed
        // heavily into PositionStock fields, so the get call shows which server key each field
        // comes from.
        List<PositionStock> dataList = new ArrayList<>();
        if (jsonArray == null) {
            return dataList;
        }
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject itemObject = jsonArray.getJSONObject(i);
                PositionStock data = new PositionStock();
                if (!itemObject.isNull("stockName")) {
                    data.setStockName(itemObject.getString("stockName"));
                }
                if (!itemObject.isNull("symbol")) {
                    data.setStockCode(itemObject.getString("symbol"));
                }
                if (!itemObject.isNull("innerCode")) {
                    data.setInnerCode(itemObject.getString("innerCode"));
                }
                if (!itemObject.isNull("detailedMarket")) {
                    data.setStockMarket(itemObject.getString("detailedMarket"));
                }
                if (!itemObject.isNull("lastPrice")) {
                    data.setNewPrice(itemObject.getString("lastPrice"));
                }
                // cost becomes the per-stock cost, marketValue the market total price,
                // profitPercent the float yield and profit the float income. quantity becomes the
                // action amount and available the today-sell amount.
                if (!itemObject.isNull("cost")) {
                    data.setPerStockCost(itemObject.getString("cost"));
                }
                if (!itemObject.isNull("marketValue")) {
                    data.setMarketTotalPrice(itemObject.getString("marketValue"));
                }
                if (!itemObject.isNull("profitPercent")) {
                    data.setFloatYield(itemObject.getString("profitPercent"));
                }
                if (!itemObject.isNull("profit")) {
                    data.setFloatIncome(itemObject.getString("profit"));
                }
                if (!itemObject.isNull("quantity")) {
                    data.setActionAmount(itemObject.getString("quantity"));
                }
                if (!itemObject.isNull("available")) {
                    data.setTodaySellAmount(itemObject.getString("available"));
                }
                if (!itemObject.isNull("tradeAccount")) {
                    data.setAccountId(itemObject.getString("tradeAccount"));
                }
                if (!itemObject.isNull("market")) {
                    data.setMarketType(itemObject.getString("market"));
                }
                // transID is stored as the list id, and market as the market type.
                if (!itemObject.isNull("transID")) {
                    data.setListId(itemObject.getString("transID"));
                }
                if (!itemObject.isNull("updownFlag")) {
                    data.setUpdownFlag(itemObject.getString("updownFlag"));
                }
                if (!itemObject.isNull("isshort")) {
                    data.setIsshort(itemObject.getString("isshort"));
                }
                // canShort and canshort both feed setCanShort. The lower-case key is read second,
                // so it wins when both are present.
                if (!itemObject.isNull("canShort")) {
                    data.setCanShort(itemObject.getString("canShort"));
                }

                if (!itemObject.isNull("canshort")) {
                    data.setCanShort(itemObject.getString("canshort"));
                }
                if (!itemObject.isNull("isDelay")) {
                    data.setIsDelay(itemObject.getString("isDelay"));
                }
                if (!itemObject.isNull("beforetradingstatus")) {
                    data.setBeforetradingstatus(itemObject.getString("beforetradingstatus"));
                }
                dataList.add(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return dataList;
    }

    /**
     * 解析境外买入页数据
     *
     * @param resultData 加密的响应数据
     * @return ForeignBuyPageData
     */
    public static ForeignBuyPageData parseForeignBuyPage(String resultData) {
        // Empty input returns null, the same as parseAccountAll, so callers get either null or an
        // object that may be partly filled.
        if (StringUtil.isEmpty(resultData)) {
            return null;
        }

        String decryptStr = ResponseDecoder.decrypt(resultData);
        // A verbose line marks that the response was decoded, without its text.
        Log.v("decryptStr", "response decoded");
        // The entity is created outside the try so that it can be returned after a caught failure,
        // with every field read before the failure kept.
        ForeignBuyPageData data = new ForeignBuyPageData();
        try {
            JSONObject mainObject = new JSONObject(decryptStr);
            if (!mainObject.isNull("extConditionTip")) {
                data.setExtConditionTip(mainObject.getString("extConditionTip"));
            }
            if (!mainObject.isNull("stockName")) {
                data.setStockName(mainObject.getString("stockName"));
            }
            if (!mainObject.isNull("lastPrice")) {
                data.setLastPrice(mainObject.getString("lastPrice"));
            }
            if (!mainObject.isNull("updownRate")) {
                data.setUpdownRate(mainObject.getString("updownRate"));
            }
            // updownPirce and updownPrice both feed setUpdownPirce. The correctly spelled key is
            // read second, so it wins when the server sends both.
            if (!mainObject.isNull("updownPirce")) {
                data.setUpdownPirce(mainObject.getString("updownPirce"));
            }
            if (!mainObject.isNull("updownPrice")) {
                data.setUpdownPirce(mainObject.getString("updownPrice"));
            }
            if (!mainObject.isNull("suspend")) {
                data.setSuspend(mainObject.getString("suspend"));
            }
            if (!mainObject.isNull("amount")) {
                data.setAmount(mainObject.getString("amount"));
            }
            if (!mainObject.isNull("financingAmount")) {
                data.setFinancingAmount(mainObject.getString("financingAmount"));
            }
            if (!mainObject.isNull("maxQuantity")) {
                data.setMaxQuantity(mainObject.getString("maxQuantity"));
            }
            if (!mainObject.isNull("lots")) {
                data.setLots(mainObject.getString("lots"));
            }

            if (!mainObject.isNull("priceStep")) {
                data.setPriceStep(mainObject.getString("priceStep"));
            }

            if (!mainObject.isNull("market")) {
                data.setMarket(mainObject.getString("market"));
            }

            if (!mainObject.isNull("currency")) {
                data.setCurrency(mainObject.getString("currency"));
            }

            // note is read here, before the loanTip fallback below checks getNote. If this block
            // were moved after that check, loanTip would overwrite a real note.
            if (!mainObject.isNull("note")) {
                data.setNote(mainObject.getString("note"));
            }

            if (!mainObject.isNull("waipanAccountID")) {
                data.setWaipanAccountID(mainObject.getString("waipanAccountID"));
            }

            if (!mainObject.isNull("waipanOpenUrl")) {
                data.setWaipanOpenUrl(mainObject.getString("waipanOpenUrl"));
            }

            // loanTip is written into the note field only when note itself is absent or empty, so a
            // real note is kept. The same value is also stored separately by setLoanTip further down.
            if (StringUtil.isEmpty(data.getNote()) && !mainObject.isNull("loanTip")) {
                data.setNote(mainObject.getString("loanTip"));
            }

            if (!mainObject.isNull("maxQuantityWithLoan")) {
                data.setMaxQuantityWithLoan(mainObject.getString("maxQuantityWithLoan"));
            }

            if (!mainObject.isNull("networkTip")) {
                data.setNetworkTip(mainObject.getString("networkTip"));
            }

            if (!mainObject.isNull("imr")) {
                data.setImr(mainObject.getString("imr"));
            }
            if (!mainObject.isNull("imrnote")) {
                data.setImrnote(mainObject.getString("imrnote"));
            }
            if (!mainObject.isNull("warning")) {
                data.setWarning(mainObject.getString("warning"));
            }
            if (!mainObject.isNull("warningconfirm")) {
                data.setWarningconfirm(mainObject.getString("warningconfirm"));
            }

            if (!mainObject.isNull("maxOddQuantity")) {
                data.setMaxOddQuantity(mainObject.getString("maxOddQuantity"));
            }
            if (!mainObject.isNull("maxOddQuantityWithLoan")) {
                data.setMaxOddQuantityWithLoan(mainObject.getString("maxOddQuantityWithLoan"));
            }

            if (!mainObject.isNull("helpurl")) {
                data.setHelpurl(mainObject.getString("helpurl"));
            }

            if (!mainObject.isNull("helpurlcondition")) {
                data.setHelpurlcondition(mainObject.getString("helpurlcondition"));
            }

            if (!mainObject.isNull("fundtypeurl")) {
                data.setFundtypeurl(mainObject.getString("fundtypeurl"));
            }

            if (!mainObject.isNull("isshort")) {
                data.setIsshort(mainObject.getString("isshort"));
            }


            if (!mainObject.isNull("btn1title")) {
                data.setBtn1title(mainObject.getString("btn1title"));
            }
            if (!mainObject.isNull("btn2title")) {
                data.setBtn2title(mainObject.getString("btn2title"));
            }

            if (!mainObject.isNull("shortmsg")) {
                data.setShortmsg(mainObject.getString("shortmsg"));
            }

            if (!mainObject.isNull("buytitle")) {
                data.setBuytitle(mainObject.getString("buytitle"));
            }

            if (!mainObject.isNull("buyqty")) {
                data.setBuyqty(mainObject.getString("buyqty"));
            }

            if (!mainObject.isNull("shortbuymsg")) {
                data.setShortbuymsg(mainObject.getString("shortbuymsg"));
            }

            if (!mainObject.isNull("btnconfirmtitle")) {
                data.setBtnconfirmtitle(mainObject.getString("btnconfirmtitle"));
            }

            if (!mainObject.isNull("buyname")) {
                data.setBuyname(mainObject.getString("buyname"));
            }

            if (!mainObject.isNull("sellname")) {
                data.setSellname(mainObject.getString("sellname"));
            }

            if (!mainObject.isNull("feeRateTitle")) {
                data.setFeeRateTitle(mainObject.getString("feeRateTitle"));
            }

            if (!mainObject.isNull("feeRateValue")) {
                data.setFeeRateValue(mainObject.getString("feeRateValue"));
            }

            if (!mainObject.isNull("af")) {
                data.setAf(mainObject.getString("af"));
            }

            if (!mainObject.isNull("conditionEarnMsg")) {
                data.setConditionEarnMsg(mainObject.getString("conditionEarnMsg"));
            }
            if (!mainObject.isNull("conditionLossMsg")) {
                data.setConditionLossMsg(mainObject.getString("conditionLossMsg"));
            }
            if (!mainObject.isNull("notemargin")) {
                data.setNotemargin(mainObject.getString("notemargin"));
            }
            if (!mainObject.isNull("symbol")) {
                data.setSymbol(mainObject.getString("symbol"));
            }
            if (!mainObject.isNull("btnName")) {
                data.setBtnName(mainObject.getString("btnName"));
            }
            if (!mainObject.isNull("bsName")) {
                data.setBsName(mainObject.getString("bsName"));
            }
            if (!mainObject.isNull("conditionprice")) {
                data.setConditionprice(mainObject.getString("conditionprice"));
            }
            if (!mainObject.isNull("conditionqty")) {
                data.setConditionqty(mainObject.getString("conditionqty"));
            }
            if (!mainObject.isNull("lifeType")) {
                data.setLifeType(mainObject.getString("lifeType"));
            }
            if (!mainObject.isNull("cash")) {
                data.setCash(mainObject.getString("cash"));
            }
            if (!mainObject.isNull("qty")) {
                data.setQty(mainObject.getString("qty"));
            }
            if (!mainObject.isNull("bsType")) {
                data.setBsType(mainObject.getString("bsType"));
            }
            if (!mainObject.isNull("conditionbsname")) {
                data.setConditionbsname(mainObject.getString("conditionbsname"));
            }
            if (!mainObject.isNull("conditionbname")) {
                data.setConditionbname(mainObject.getString("conditionbname"));
            }
            if (!mainObject.isNull("conditionsname")) {
                data.setConditionsname(mainObject.getString("conditionsname"));
            }
            if (!mainObject.isNull("conditionbstype")) {
                data.setConditionbstype(mainObject.getString("conditionbstype"));
            }
            if (!mainObject.isNull("buyingPower")) {
                data.setBuyingPower(mainObject.getString("buyingPower"));
            }
            if (!mainObject.isNull("maxQtyBuy")) {
                data.setMaxQtyBuy(mainObject.getString("maxQtyBuy"));
            }
            if (!mainObject.isNull("maxQtyLoanBuy")) {
                data.setMaxQtyLoanBuy(mainObject.getString("maxQtyLoanBuy"));
            }
            if (!mainObject.isNull("maxQtySell")) {
                data.setMaxQtySell(mainObject.getString("maxQtySell"));
            }

            if (!mainObject.isNull("thisOrderCosefee")) {
                data.setThisOrderCosefee(mainObject.getString("thisOrderCosefee"));
            }
            if (!mainObject.isNull("innerCode")) {
                data.setInnerCode(mainObject.getString("innerCode"));
            }
            if (!mainObject.isNull("prepostwarning")) {
                data.setPrepostwarning(mainObject.getString("prepostwarning"));
            }
            if (!mainObject.isNull("mktordwarning")) {
                data.setMktordwarning(mainObject.getString("mktordwarning"));
            }
            if (!mainObject.isNull("priceType")) {
                data.setPriceType(mainObject.getString("priceType"));
            }
            if (!mainObject.isNull("oddwarning")) {
                data.setOddwarning(mainObject.getString("oddwarning"));
            }
            if (!mainObject.isNull("confirmmsg")) {
                data.setConfirmmsg(mainObject.getString("confirmmsg"));
            }
            if (!mainObject.isNull("closeTime")) {
                data.setCloseTime(mainObject.getString("closeTime"));
            }
            // needConfirm is the only integer among these top-level keys. getInt accepts a number
            // or numeric text and throws otherwise, which skips everything after it, including the
            // order book lists.
            if (!mainObject.isNull("needConfirm")) {
                data.setNeedConfirm(mainObject.getInt("needConfirm"));
            }
            if (!mainObject.isNull("leverage")) {
                data.setLeverage(mainObject.getString("leverage"));
            }
            if (!mainObject.isNull("fundinurl")) {
                data.setFundinurl(mainObject.getString("fundinurl"));
            }
            if (!mainObject.isNull("closeRemind")) {
                data.setCloseRemind(mainObject.getString("closeRemind"));
            }
            if (!mainObject.isNull("autoCloseRemind")) {
                data.setAutoCloseRemind(mainObject.getString("autoCloseRemind"));
            }
            if (!mainObject.isNull("mktprice")) {
                data.setMktprice(mainObject.getString("mktprice"));
            }
            if (!mainObject.isNull("transactionCostsRate")) {
                data.setTransactionCostsRate(mainObject.getString("transactionCostsRate"));
            }

            if (!mainObject.isNull("notOpen")) {
                data.setNotOpen(mainObject.getString("notOpen"));
            }
            if (!mainObject.isNull("notOpenContent")) {
                data.setNotOpenContent(mainObject.getString("notOpenContent"));
            }
            if (!mainObject.isNull("notOpenRemind")) {
                data.setNotOpenRemind(mainObject.getString("notOpenRemind"));
            }

            if (!mainObject.isNull("intruductionUrl")) {
                data.setIntruductionUrl(mainObject.getString("intruductionUrl"));
            }

            if (!mainObject.isNull("btnBuyText")) {
                data.setBtnBuyText(mainObject.getString("btnBuyText"));
            }

            if (!mainObject.isNull("btnSellText")) {
                data.setBtnSellText(mainObject.getString("btnSellText"));
            }
            if (!mainObject.isNull("tips")) {
                data.setTips(mainObject.getString("tips"));
            }

            if (!mainObject.isNull("isdlp")) {
                data.setIsdlp(mainObject.getString("isdlp"));
            }
            // loanTip is stored in its own field here whether or not it was also copied into the
            // note above.
            if (!mainObject.isNull("loanTip")) {
                data.setLoanTip(mainObject.getString("loanTip"));
            }
            if (!mainObject.isNull("loanconfirm")) {
                data.setLoanconfirm(mainObject.getString("loanconfirm"));
            }


            if (!mainObject.isNull("shortbuywarning")) {
                data.setShortbuywarning(mainObject.getString("shortbuywarning"));
            }

            if (!mainObject.isNull("shortwarning")) {
                data.setShortwarning(mainObject.getString("shortwarning"));
            }
            if (!mainObject.isNull("canshort")) {
                data.setCanshort(mainObject.getString("canshort"));
            }

            if (!mainObject.isNull("loanwarning")) {
                data.setLoanwarning(mainObject.getString("loanwarning"));
            }


            if (!mainObject.isNull("isShortB")) {
                data.setIsShortB(mainObject.getString("isShortB"));
            }
            if (!mainObject.isNull("isShortS")) {
                data.setIsShortS(mainObject.getString("isShortS"));
            }
            if (!mainObject.isNull("IsLockTrade")) {
                data.setIsLockTrade(mainObject.getString("IsLockTrade"));
            }


            if (!mainObject.isNull("HKMarketStepCount")) {
                data.setHKMarketStepCount(mainObject.getString("HKMarketStepCount"));
            }
            if (!mainObject.isNull("USMarketPercent")) {
                data.setUSMarketPercent(mainObject.getString("USMarketPercent"));
            }

            if (!mainObject.isNull("detailMarket")) {
                data.setDetailMarket(mainObject.getString("detailMarket"));
            }
            if (!mainObject.isNull("spread")) {
                data.setSpread(mainObject.getString("spread"));
            }
            if (!mainObject.isNull("conditionOrderTip")) {
                data.setConditionOrderTip(mainObject.getString("conditionOrderTip"));
            }
            if (!mainObject.isNull("conditionAmtTip")) {
                data.setConditionAmtTip(mainObject.getString("conditionAmtTip"));
            }


            // asklist entries become TradeForeignAskData. A bad entry throws to the outer catch
            // rather than being skipped, so the sell list stays unset and orderTypeList, bidlist,
            // qtyList and the later sections are not read.
            if (!mainObject.isNull("asklist")) {

                List<TradeForeignAskData> sellList = new ArrayList<TradeForeignAskData>();

                JSONArray ajsonArray = mainObject.getJSONArray("asklist");
                for (int i = 0; i < ajsonArray.length(); i++) {
                    TradeForeignAskData sell = new TradeForeignAskData();
                    JSONObject moneyInfoObject = ajsonArray.getJSONObject(i);
                    if (!moneyInfoObject.isNull("title")) {
                        sell.setTitle(moneyInfoObject.getString("title"));
                    }

                    if (!moneyInfoObject.isNull("askp")) {
                        sell.setAskp(moneyInfoObject.getString("askp"));
                    }

                    if (!moneyInfoObject.isNull("askv")) {
                        sell.setAskv(moneyInfoObject.getString("askv"));
                    }

                    sellList.add(sell);
                }

                data.setSellList(sellList);
            }

            if (!mainObject.isNull("orderTypeList")) {

                // Each orderTypeList entry is a key and value pair kept as text, in the server's
                // order.
                List<OrderTypeListYinLuData> OrderTypeListYinLuDataList = new ArrayList<OrderTypeListYinLuData>();

                JSONArray ajsonArray = mainObject.getJSONArray("orderTypeList");
                for (int i = 0; i < ajsonArray.length(); i++) {
                    OrderTypeListYinLuData OrderTypeListYinLu = new OrderTypeListYinLuData();
                    JSONObject moneyInfoObject = ajsonArray.getJSONObject(i);
                    if (!moneyInfoObject.isNull("key")) {
                        OrderTypeListYinLu.setKey(moneyInfoObject.getString("key"));
                    }

                    if (!moneyInfoObject.isNull("value")) {
                        OrderTypeListYinLu.setValue(moneyInfoObject.getString("value"));
                    }

                    OrderTypeListYinLuDataList.add(OrderTypeListYinLu);
                }

                data.setOrderTypeList(OrderTypeListYinLuDataList);
            }


            // bidlist reuses TradeForeignAskData. bidp goes into askp and bidv into askv, so buy
            // and sell levels share getters, and only the list each entry lands in shows its side.
            if (!mainObject.isNull("bidlist")) {

                List<TradeForeignAskData> buyList = new ArrayList<TradeForeignAskData>();

                JSONArray bjsonArray = mainObject.getJSONArray("bidlist");
                for (int i = 0; i < bjsonArray.length(); i++) {
                    TradeForeignAskData buy = new TradeForeignAskData();
                    JSONObject moneyInfoObject = bjsonArray.getJSONObject(i);
                    if (!moneyInfoObject.isNull("title")) {
                        buy.setTitle(moneyInfoObject.getString("title"));
                    }

                    if (!moneyInfoObject.isNull("bidp")) {
                        buy.setAskp(moneyInfoObject.getString("bidp"));
                    }

                    if (!moneyInfoObject.isNull("bidv")) {
                        buy.setAskv(moneyInfoObject.getString("bidv"));
                    }

                    buyList.add(buy);
                }

                data.setBuyList(buyList);
            }

            // qtyList is a flat array of values. getString(i) returns text for numbers as well, so
            // an element 100 is stored as "100"; a JSON null element throws.
            if (!mainObject.isNull("qtyList")) {

                List<String> qtyList = new ArrayList<String>();

                JSONArray qtjsonArray = mainObject.getJSONArray("qtyList");
                for (int i = 0; i < qtjsonArray.length(); i++) {
                    qtyList.add(qtjsonArray.getString(i));
                }
                data.setQtyList(qtyList);
            }
            // clossLossRateList is read the same way as qtyList: one string per element, in array
            // order.
            if (!mainObject.isNull("clossLossRateList")) {
                List<String> clossLossRateList = new ArrayList<String>();
                JSONArray qtjsonArray = mainObject.getJSONArray("clossLossRateList");
                for (int i = 0; i < qtjsonArray.length(); i++) {
                    clossLossRateList.add(qtjsonArray.getString(i));
                }
                data.setClossLossRateList(clossLossRateList);
            }

            // These image entries use optString, which does not throw for a missing key and
            // returns its fallback, so one incomplete entry does not abort this loop as a bad
            // getString would elsewhere.
            if (!mainObject.isNull("conditionOrderImgs")) {
                List<ForeignBuyPageData.ConditionOrderImgsDataBean> mList = new ArrayList<ForeignBuyPageData.ConditionOrderImgsDataBean>();
                JSONArray jArray = mainObject.getJSONArray("conditionOrderImgs");
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject trdObject = jArray.getJSONObject(i);
                    ForeignBuyPageData.ConditionOrderImgsDataBean d = new ForeignBuyPageData.ConditionOrderImgsDataBean();
                    d.fixedPointUrl = trdObject.optString("fixedPointUrl");
                    d.trackUrl = trdObject.optString("trackUrl");
                    d.trackTypeUrl = trdObject.optString("trackTypeUrl");
                    d.trackPriceDiffUrl = trdObject.optString("trackPriceDiffUrl");
                    d.fixedPointUrl_black = trdObject.optString("fixedPointUrl_black");
                    d.trackUrl_black = trdObject.optString("trackUrl_black");
                    d.trackTypeUrl_black = trdObject.optString("trackTypeUrl_black");
                    d.trackPriceDiffUrl_black = trdObject.optString("trackPriceDiffUrl_black");

                    mList.add(d);

                }
                data.setConditionOrderImgs(mList);
            }

        } catch (Exception e) {
            // The failure is printed and the partly filled page data is still returned.
            e.printStackTrace();
        }


        return data;
    }

    /**
     * 解析风险试算数据
     *
     * @param resultData 加密的响应数据
     * @return TradeForeignRiskCaculator
     */
    public static TradeForeignRiskCaculator parseRiskCalculator(String resultData) {
        if (StringUtil.isEmpty(resultData)) {
            return null;
        }

        if (StringUtil.isEmpty(resultData)) {
            return null;
        }
        // Unlike the methods around it, this one builds no JSONObject: the decrypted text goes
        // straight to Gson.
        String decryptStr = ResponseDecoder.decrypt(resultData);
        Log.v("", "response decoded");
        // 风险试算解析
        try {
            // Gson fills TradeForeignRiskCaculator by matching JSON keys to its field names.
            // Malformed JSON or a type mismatch throws, which the catch turns into null, so
            // callers get null for both empty and unparseable input.
            return gson.fromJson(decryptStr, TradeForeignRiskCaculator.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析交易历史列表数据
     *
     * @param resultData 加密的响应数据
     * @return List<ForeignTradeHistoryData>
     */
    public static List<ForeignTradeHistoryData> parseTradeHistoryList(String resultData) {
        // Empty input returns null, while a response without a data key returns an empty list, so
        // null and empty mean different things to the caller.
        if (StringUtil.isEmpty(resultData)) {
            return null;
        }
        List<ForeignTradeHistoryData> dataList = new ArrayList<>();
        String decryptStr = ResponseDecoder.decrypt(resultData);
        Log.v("", "response decoded");
        try {
            JSONObject jsonObject = new JSONObject(decryptStr);
            if (!jsonObject.isNull("data")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject itemObject = jsonArray.getJSONObject(i);
                    ForeignTradeHistoryData data = new ForeignTradeHistoryData();
                    // currPage comes from the outer object, not the item, so every item on one
                    // response carries the same page value. Callers can read the current page from
                    // any item.
                    if (!jsonObject.isNull("currPage")) {
                        data.setCurrPage(jsonObject.getString("currPage"));
                    }
                    if (!itemObject.isNull("bsType")) {
                        data.setBsType(itemObject.getString("bsType"));
                    }
                    if (!itemObject.isNull("filled")) {
                        data.setFilled(itemObject.getString("filled"));
                    }
                    if (!itemObject.isNull("orderNo")) {
                        data.setOrderNo(itemObject.getString("orderNo"));
                    }
                    if (!itemObject.isNull("id")) {
                        data.setId(itemObject.getString("id"));
                    }
                    if (!itemObject.isNull("orderTime")) {
                        data.setOrderTime(itemObject.getString("orderTime"));
                    }
                    if (!itemObject.isNull("tradeDate")) {
                        data.setTradeDate(itemObject.getString("tradeDate"));
                    }
                    if (!itemObject.isNull("orderType")) {
                        data.setOrderType(itemObject.getString("orderType"));
                    }

                    if (!itemObject.isNull("price")) {
                        data.setPrice(itemObject.getString("price"));
                    }
                    if (!itemObject.isNull("quantity")) {
                        data.setQuantity(itemObject.getString("quantity"));
                    }
                    if (!itemObject.isNull("orderStatus")) {
                        data.setOrderStatus(itemObject.getString("orderStatus"));
                    }
                    if (!itemObject.isNull("statusName")) {
                        data.setStatusName(itemObject.getString("statusName"));
                    }
                    if (!itemObject.isNull("symbol")) {
                        data.setSymbol(itemObject.getString("symbol"));
                    }
                    if (!itemObject.isNull("market")) {
                        data.setMarket(itemObject.getString("market"));
                    }
                    if (!itemObject.isNull("bsName")) {
                        data.setBsName(itemObject.getString("bsName"));
                    }
                    if (!itemObject.isNull("execPrice")) {
                        data.setExecPrice(itemObject.getString("execPrice"));
                    }
                    if (!itemObject.isNull("innerCode")) {
                        data.setInnerCode(itemObject.getString("innerCode"));
                    }
                    if (!itemObject.isNull("stockName")) {
                        data.setStockName(itemObject.getString("stockName"));
                    }
                    if (!itemObject.isNull("detailedMarket")) {
                        data.setDetailedMarket(itemObject.getString("detailedMarket"));
                    }
                    if (!itemObject.isNull("orderDate")) {
                        data.setOrderDate(itemObject.getString("orderDate"));
                    }

                    if (!itemObject.isNull("orderDateTime")) {
                        data.setOrderDateTime(itemObject.getString("orderDateTime"));
                    }
                    if (!itemObject.isNull("filledamount")) {
                        data.setFilledamount(itemObject.getString("filledamount"));
                    }
                    if (!itemObject.isNull("isshort")) {
                        data.setIsshort(itemObject.getString("isshort"));
                    }
                    if (!itemObject.isNull("isdlp")) {
                        data.setIsdlp(itemObject.getString("isdlp"));
                    }

                    // Items are added one by one, so an exception partway leaves the earlier items
                    // in the returned list. This differs from the array helpers above, which
                    // return null on any failure.
                    dataList.add(data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return dataList;
    }

    /**
     * 解析交易历史详情
     *
     * @param resultData 加密的响应数据
     * @return ForeignTradeHistoryData
     */
    public static ForeignTradeHistoryData parseTradeHistory(String resultData) {
        // Empty input returns null. Otherwise one order is read from the top level, with its fills
        // in the nested execution array.
        if (StringUtil.isEmpty(resultData)) {
            return null;
        }
        String decryptStr = ResponseDecoder.decrypt(resultData);
        Log.v("", "response decoded");
        ForeignTradeHistoryData data = new ForeignTradeHistoryData();
        try {
            JSONObject mainObject = new JSONObject(decryptStr);
            if (!mainObject.isNull("bsType")) {
                data.setBsType(mainObject.getString("bsType"));
            }
            if (!mainObject.isNull("filled")) {
                data.setFilled(mainObject.getString("filled"));
            }
            if (!mainObject.isNull("orderNo")) {
                data.setOrderNo(mainObject.getString("orderNo"));
            }
            if (!mainObject.isNull("id")) {
                data.setId(mainObject.getString("id"));
            }
            if (!mainObject.isNull("orderTime")) {
                data.setOrderTime(mainObject.getString("orderTime"));
            }
            if (!mainObject.isNull("tradeDate")) {
                data.setTradeDate(mainObject.getString("tradeDate"));
            }
            if (!mainObject.isNull("orderType")) {
                data.setOrderType(mainObject.getString("orderType"));
            }

            if (!mainObject.isNull("price")) {
                data.setPrice(mainObject.getString("price"));
            }
            if (!mainObject.isNull("quantity")) {
                data.setQuantity(mainObject.getString("quantity"));
            }
            if (!mainObject.isNull("orderStatus")) {
                data.setOrderStatus(mainObject.getString("orderStatus"));
            }
            if (!mainObject.isNull("statusName")) {
                data.setStatusName(mainObject.getString("statusName"));
            }
            if (!mainObject.isNull("symbol")) {
                data.setSymbol(mainObject.getString("symbol"));
            }
            if (!mainObject.isNull("market")) {
                data.setMarket(mainObject.getString("market"));
            }
            if (!mainObject.isNull("bsName")) {
                data.setBsName(mainObject.getString("bsName"));
            }
            if (!mainObject.isNull("execPrice")) {
                data.setExecPrice(mainObject.getString("execPrice"));
            }
            if (!mainObject.isNull("innerCode")) {
                data.setInnerCode(mainObject.getString("innerCode"));
            }
            if (!mainObject.isNull("stockName")) {
                data.setStockName(mainObject.getString("stockName"));
            }
            if (!mainObject.isNull("detailedMarket")) {
                data.setDetailedMarket(mainObject.getString("detailedMarket"));
            }

            if (!mainObject.isNull("note")) {
                data.setNote(mainObject.getString("note"));
            }
            if (!mainObject.isNull("isdlp")) {
                data.setIsdlp(mainObject.getString("isdlp"));
            }


            // Each execution entry becomes a ForeignRecordDetailsData holding broker account, fee,
            // exec number and time, and trade details. setDetailsList runs after the loop, so a
            // failing entry leaves the details list unset.
            if (!mainObject.isNull("execution")) {
                List<ForeignRecordDetailsData> dataList = new ArrayList<>();
                JSONArray jsonArray = mainObject.getJSONArray("execution");
                for (int i = 0; i < jsonArray.length(); i++) {
                    ForeignRecordDetailsData itemData = new ForeignRecordDetailsData();
                    JSONObject itemObject = jsonArray.getJSONObject(i);
                    if (!itemObject.isNull("brokerAccount")) {
                        itemData.setBrokerAccount(itemObject.getString("brokerAccount"));
                    }
                    if (!itemObject.isNull("bsType")) {
                        itemData.setBsType(itemObject.getString("bsType"));
                    }

                    if (!itemObject.isNull("execNo")) {
                        itemData.setExecNo(itemObject.getString("execNo"));
                    }
                    if (!itemObject.isNull("execTime")) {
                        itemData.setExecTime(itemObject.getString("execTime"));
                    }
                    if (!itemObject.isNull("tradeDate")) {
                        itemData.setTradeDate(itemObject.getString("tradeDate"));
                    }
                    if (!itemObject.isNull("fee")) {
                        itemData.setFee(itemObject.getString("fee"));
                    }

                    if (!itemObject.isNull("orderNo")) {
                        itemData.setOrderNo(itemObject.getString("orderNo"));
                    }
                    if (!itemObject.isNull("price")) {
                        itemData.setPrice(itemObject.getString("price"));
                    }
                    if (!itemObject.isNull("quantity")) {
                        itemData.setQuantity(itemObject.getString("quantity"));
                    }
                    if (!itemObject.isNull("symbol")) {
                        itemData.setSymbol(itemObject.getString("symbol"));
                    }
                    if (!itemObject.isNull("tradeAccount")) {
                        itemData.setTradeAccount(itemObject.getString("tradeAccount"));
                    }
                    dataList.add(itemData);
                }
                data.setDetailsList(dataList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After a caught failure, the order fields read so far are returned without the details
        // list.
        return data;
    }

    /**
     * 解析历史仓位的数据
     *
     * @param resultData 加密的响应数据
     * @return ForeignHistoryPositionDetailsData
     */
    public static ForeignHistoryPositionDetailsData parseHistoryPositionDetails(String resultData) {

        // Empty input returns null. The position summary is read first and its execution history
        // second, so a failure in the history still returns the summary.
        if (StringUtil.isEmpty(resultData)) {
            return null;
        }
        String decryptStr = ResponseDecoder.decrypt(resultData);
        Log.v("", "response decoded");
        ForeignHistoryPositionDetailsData data = new ForeignHistoryPositionDetailsData();
        try {
            JSONObject mainObject = new JSONObject(decryptStr);
            if (!mainObject.isNull("transID")) {
                data.setTransID(mainObject.getString("transID"));
            }
            if (!mainObject.isNull("market")) {
                data.setMarket(mainObject.getString("market"));
            }
            if (!mainObject.isNull("symbol")) {
                data.setSymbol(mainObject.getString("symbol"));
            }
            if (!mainObject.isNull("isshort")) {
                data.setIsshort(mainObject.getString("isshort"));
            }
            if (!mainObject.isNull("stockName")) {
                data.setStockName(mainObject.getString("stockName"));
            }
            if (!mainObject.isNull("openDate")) {
                data.setOpenDate(mainObject.getString("openDate"));
            }
            if (!mainObject.isNull("cleanDate")) {
                data.setCleanDate(mainObject.getString("cleanDate"));
            }
            if (!mainObject.isNull("posDay")) {
                data.setPosDay(mainObject.getString("posDay"));
            }
            if (!mainObject.isNull("avgBuyPrice")) {
                data.setAvgBuyPrice(mainObject.getString("avgBuyPrice"));
            }


            if (!mainObject.isNull("avgSellPrice")) {
                data.setAvgSellPrice(mainObject.getString("avgSellPrice"));
            }
            if (!mainObject.isNull("profit")) {
                data.setProfit(mainObject.getString("profit"));
            }
            if (!mainObject.isNull("profitPercent")) {
                data.setProfitPercent(mainObject.getString("profitPercent"));
            }
            if (!mainObject.isNull("available")) {
                data.setAvailable(mainObject.getString("available"));
            }
            if (!mainObject.isNull("cost")) {
                data.setCost(mainObject.getString("cost"));
            }
            if (!mainObject.isNull("quantity")) {
                data.setQuantity(mainObject.getString("quantity"));
            }
            if (!mainObject.isNull("innerCode")) {
                data.setInnerCode(mainObject.getString("innerCode"));
            }
            if (!mainObject.isNull("detailedMarket")) {
                data.setDetailedMarket(mainObject.getString("detailedMarket"));
            }
            if (!mainObject.isNull("lastPrice")) {
                data.setLastPrice(mainObject.getString("lastPrice"));
            }
            if (!mainObject.isNull("marketValue")) {
                data.setMarketValue(mainObject.getString("marketValue"));
            }
            if (!mainObject.isNull("updownFlag")) {
                data.setUpdownFlag(mainObject.getString("updownFlag"));
            }
            if (!mainObject.isNull("position")) {
                data.setPosition(mainObject.getString("position"));
            }

            if (!mainObject.isNull("isdlp")) {
                data.setIsdlp(mainObject.getString("isdlp"));
            }
            if (!mainObject.isNull("leverage")) {
                data.setLeverage(mainObject.getString("leverage"));
            }
            // These execution entries fill a different subset of ForeignRecordDetailsData than
            // parseTradeHistory does: position and cost figures plus display titles instead of
            // broker, fee and exec number. Fields outside that subset stay at their defaults.
            if (!mainObject.isNull("execution")) {
                JSONArray jsonArray = mainObject.getJSONArray("execution");
                List<ForeignRecordDetailsData> dataList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    ForeignRecordDetailsData itemData = new ForeignRecordDetailsData();
                    JSONObject itemObject = jsonArray.getJSONObject(i);
                    if (!itemObject.isNull("execTime")) {
                        itemData.setExecTime(itemObject.getString("execTime"));
                    }
                    if (!itemObject.isNull("bsName")) {
                        itemData.setBsName(itemObject.getString("bsName"));
                    }

                    if (!itemObject.isNull("price")) {
                        itemData.setPrice(itemObject.getString("price"));
                    }
                    if (!itemObject.isNull("quantity")) {
                        itemData.setQuantity(itemObject.getString("quantity"));
                    }
                    // prePosition and currPosition use getInt, which truncates 10.5 to 10, and
                    // preCost and currCost use getDouble. A non-numeric value throws, and because
                    // setDetailsList follows the loop, no details are set.
                    if (!itemObject.isNull("prePosition")) {
                        itemData.setPrePosition(itemObject.getInt("prePosition"));
                    }
                    if (!itemObject.isNull("currPosition")) {
                        itemData.setCurrPosition(itemObject.getInt("currPosition"));
                    }
                    if (!itemObject.isNull("preCost")) {
                        itemData.setPreCost(itemObject.getDouble("preCost"));
                    }
                    if (!itemObject.isNull("currCost")) {
                        itemData.setCurrCost(itemObject.getDouble("currCost"));
                    }
                    if (!itemObject.isNull("market")) {
                        itemData.setMarket(itemObject.getString("market"));
                    }

                    if (!itemObject.isNull("orderNo")) {
                        itemData.setOrderNo(itemObject.getString("orderNo"));
                    }
                    if (!itemObject.isNull("percent")) {
                        itemData.setPercent(itemObject.getString("percent"));
                    }
                    if (!itemObject.isNull("titleCash")) {
                        itemData.setTitleCash(itemObject.getString("titleCash"));
                    }
                    if (!itemObject.isNull("titlePosition")) {
                        itemData.setTitlePosition(itemObject.getString("titlePosition"));
                    }


                    if (!itemObject.isNull("titleCost")) {
                        itemData.setTitleCost(itemObject.getString("titleCost"));
                    }
                    if (!itemObject.isNull("titleExe")) {
                        itemData.setTitleExe(itemObject.getString("titleExe"));
                    }
                    if (!itemObject.isNull("color")) {
                        itemData.setColor(itemObject.getString("color"));
                    }
                    if (!itemObject.isNull("valueExe")) {
                        itemData.setValueExe(itemObject.getString("valueExe"));
                    }
                    dataList.add(itemData);
                }
                data.setDetailsList(dataList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 解析历史仓位列表数据
     *
     * @param resultData 加密的响应数据
     * @return List<ForeignHistoryPositionDetailsData>
     */
    public static List<ForeignHistoryPositionDetailsData> parseHistoryPositionList(String resultData) {

        // Empty input returns null, while a missing data key gives an empty list. The items carry
        // only the summary keys; quantity, cost, prices and executions are filled only by
        // parseHistoryPositionDetails.
        if (StringUtil.isEmpty(resultData)) {
            return null;
        }
        String decryptStr = ResponseDecoder.decrypt(resultData);
        Log.v("", "response decoded");
        List<ForeignHistoryPositionDetailsData> dataList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(decryptStr);

            if (!jsonObject.isNull("data")) {

                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject itemObject = jsonArray.getJSONObject(i);
                    ForeignHistoryPositionDetailsData data = new ForeignHistoryPositionDetailsData();
                    if (!itemObject.isNull("transID")) {
                        data.setTransID(itemObject.getString("transID"));
                    }
                    if (!itemObject.isNull("market")) {
                        data.setMarket(itemObject.getString("market"));
                    }
                    if (!itemObject.isNull("symbol")) {
                        data.setSymbol(itemObject.getString("symbol"));
                    }
                    if (!itemObject.isNull("stockName")) {
                        data.setStockName(itemObject.getString("stockName"));
                    }
                    if (!itemObject.isNull("openDate")) {
                        data.setOpenDate(itemObject.getString("openDate"));
                    }
                    if (!itemObject.isNull("cleanDate")) {
                        data.setCleanDate(itemObject.getString("cleanDate"));
                    }
                    if (!itemObject.isNull("posDay")) {
                        data.setPosDay(itemObject.getString("posDay"));
                    }
                    if (!itemObject.isNull("avgBuyPrice")) {
                        data.setAvgBuyPrice(itemObject.getString("avgBuyPrice"));
                    }
                    if (!itemObject.isNull("avgSellPrice")) {
                        data.setAvgSellPrice(itemObject.getString("avgSellPrice"));
                    }
                    if (!itemObject.isNull("profit")) {
                        data.setProfit(itemObject.getString("profit"));
                    }
                    if (!itemObject.isNull("profitPercent")) {
                        data.setProfitPercent(itemObject.getString("profitPercent"));
                    }

                    if (!itemObject.isNull("detailedMarket")) {
                        data.setDetailedMarket(itemObject.getString("detailedMarket"));
                    }
                    if (!itemObject.isNull("innerCode")) {
                        data.setInnerCode(itemObject.getString("innerCode"));
                    }
                    if (!itemObject.isNull("isshort")) {
                        data.setIsshort(itemObject.getString("isshort"));
                    }
                    if (!itemObject.isNull("isdlp")) {
                        data.setIsdlp(itemObject.getString("isdlp"));
                    }
                    if (!itemObject.isNull("leverage")) {
                        data.setLeverage(itemObject.getString("leverage"));
                    }
                    // As in parseTradeHistoryList, items added before an exception stay in the
                    // returned list, so a failure mid-array yields a shorter list rather than
                    // null.
                    dataList.add(data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return dataList;
    }

}
