/*
 * Reads bond and fund brief responses, mostly by delegating. Fund portfolio, fund profile and the
 * new-third-board brief go through CompanyBriefResolver, whose dataOf unwraps a "data" object
 * first. Same-issuer bonds go to StockListParser with list type 190. Only the bond brief is parsed
 * here, into label/value rows.
 */
package com.priroren.stock.data.resolver.impl;

import com.priroren.stock.data.entity.FundPortfolioData;
import com.priroren.stock.data.entity.FundProfilesData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.XsbCompanyBrief;
import com.priroren.stock.tool.StringUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The bond and fund brief responses (and the new-third-board company brief).
 */
public class BondDataResolver extends CommonDataParser {

    public static Map<String, List<FundPortfolioData>> parseFundPortfolio(String json) {
        return CompanyBriefResolver.parseFundPortfolio(json);
    }

    public static FundProfilesData parseFundProfiles(String json) {
        return CompanyBriefResolver.parseFundProfile(json);
    }

    /** Bonds of the same issuer. */
    public static List<StockDataContext> parseBondSame(String json) {
        return StockListParser.parseDataList(190, json);
    }

    public static XsbCompanyBrief parseXsbCompanyBrief(String json) {
        return fromJson2(CompanyBriefResolver.dataOf(json), XsbCompanyBrief.class);
    }

    /**
     * The bond's brief as label/value rows: a "list" array of {key, value} objects, or else the
     * fields of the "data" object in their order.
     */
    public static List<KeyValueData> parseBondBrief(String json) {
        // An empty response gives null rather than an empty list, so callers can tell a missing
        // response from a brief with no rows.
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        List<KeyValueData> rows = new ArrayList<>();
        try {
            JSONObject root = new JSONObject(json);
            // A response without a "data" object is read as the brief itself, so {"list":[...]} at
            // the top level also works.
            JSONObject data = root.optJSONObject("data");
            if (data == null) {
                data = root;
            }
            JSONArray list = data.optJSONArray("list");
            // When "list" exists the other fields of data are ignored; the two forms are never
            // mixed.
            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.optJSONObject(i);
                    // Entries that are not objects are skipped, and a missing key or value becomes
                    // an empty string through optString.
                    if (item != null) {
                        rows.add(new KeyValueData(item.optString("key"), item.optString("value")));
                    }
                }
            } else {
                // Every field becomes a row, and nested objects or arrays come out as their JSON
                // text; for example {"data":{"rate":"3.2"}} gives one row, rate / 3.2.
                Iterator<String> keys = data.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    rows.add(new KeyValueData(key, data.optString(key)));
                }
            }
        } catch (Exception e) {
            // Malformed JSON returns null, not the rows gathered before the failure.
            e.printStackTrace();
            return null;
        }
        return rows;
    }
}
