/*
 * Turns company brief (F10) and fund responses into entities, mostly through fromJson2. The fund
 * portfolio instead uses Gson with a TypeToken for its map-of-lists type. dataOf, also used by
 * BondDataResolver, strips the envelope only when "data" holds an object and otherwise passes the
 * text on unchanged. As a result the fund methods accept both wrapped and bare responses.
 */
package com.priroren.stock.data.resolver.impl;

import com.google.gson.reflect.TypeToken;
import com.priroren.stock.data.entity.FinanceF10Response;
import com.priroren.stock.data.entity.FinanceInfoData;
import com.priroren.stock.data.entity.FundPortfolioData;
import com.priroren.stock.data.entity.FundProfilesData;
import com.priroren.stock.tool.StringUtil;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * The company brief (F10) responses: read with Gson, each null for an empty or unreadable
 * response.
 */
public class CompanyBriefResolver extends CommonDataParser {

    /**
     * Unlike the fund methods, this and parseFinanceInfo read the whole response, envelope
     * included.
     */
    public static FinanceF10Response parse(String json) {
        return fromJson2(json, FinanceF10Response.class);
    }

    public static FinanceInfoData parseFinanceInfo(String json) {
        return fromJson2(json, FinanceInfoData.class);
    }

    public static FundProfilesData parseFundProfile(String json) {
        return fromJson2(dataOf(json), FundProfilesData.class);
    }

    /** The fund's holdings, by holding kind. */
    public static Map<String, List<FundPortfolioData>> parseFundPortfolio(String json) {
        String data = dataOf(json);
        if (StringUtil.isEmpty(data)) {
            return null;
        }
        try {
            // A body that is not a map of lists throws here and the method returns null.
            return new com.google.gson.Gson().fromJson(data,
                    new TypeToken<Map<String, List<FundPortfolioData>>>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static List<StockDataContext> parseList(String json) {
        // Passes list type 0, where parseBondSame passes 190.
        return StockListParser.parseDataList(0, json);
    }

    /** The "data" object of a response, or the response itself when it has none. */
    static String dataOf(String json) {
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(json);
            // opt rather than optJSONObject, so a "data" that is an array or a string leaves the
            // response whole; for example {"data":[1]} is returned as is.
            Object data = root.opt("data");
            return data instanceof JSONObject ? data.toString() : json;
        } catch (Exception e) {
            // Text that is not a JSON object is passed on unchanged, and the reader that receives
            // it decides how to fail.
            return json;
        }
    }
}
