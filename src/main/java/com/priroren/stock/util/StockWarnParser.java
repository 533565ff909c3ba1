package com.priroren.stock.util;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the "warnlist" of a stock reply: an array of rows, each an array of texts.
 */
public class StockWarnParser {

    /** Each row becomes a list of its texts; a row that is no array is left out. */
    public static List<List<String>> parseWarnList(JSONArray array) throws JSONException {
        List<List<String>> rows = new ArrayList<>();
        if (array == null) {
            return rows;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONArray row = array.optJSONArray(i);
            if (row == null) {
                continue;
            }
            List<String> cells = new ArrayList<>();
            for (int j = 0; j < row.length(); j++) {
                cells.add(row.optString(j));
            }
            rows.add(cells);
        }
        return rows;
    }
}
