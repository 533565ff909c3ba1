/*
 * Keeps a most-recent-first history of picked search results, capped at 20 entries, and stores it
 * in preferences as one ";"-separated string. addToHistory updates a list in memory. The caller
 * then persists it with saveHistory and reads it back with loadHistory, which rebuilds each
 * SearchData from its piece of the string. The methods with short names forward to these, and the
 * save*History methods open a stock or futures screen through ScreenRouter.
 */
package com.priroren.stock.data.manager;

import android.content.Context;

import com.priroren.stock.data.entity.SearchResponse;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryManager {

    /*
     * 添加到搜索历史中。
     */
    public static void addToHistory(SearchResponse.SearchData sdata, List<SearchResponse.SearchData> searchSaveList){
        // A null result leaves the list unchanged.
        if(sdata == null){
            return;
        }
        int size = searchSaveList.size();
        String code_inner = "";
        // The identity key is the trimmed contract code for futures (isFutures 1) and the trimmed
        // inner code for anything else. Both the new item and every stored item are compared on
        // this key.
        if (sdata.getIsFutures() == 1) {
            code_inner = sdata.getContractcode().trim();
        } else {
            code_inner = sdata.getInnercode().trim();
        }
        for (int i = 0; i < size; i++) {
            SearchResponse.SearchData stockobs = searchSaveList.get(i);
            String code_inner_inn = "";
            if (stockobs.getIsFutures() == 1) {
                code_inner_inn = stockobs.getContractcode().trim();
            } else {
                code_inner_inn = stockobs.getInnercode().trim();
            }
            // A duplicate is moved to the front instead of being added twice, so the size stays
            // the same.
            if (code_inner_inn.equals(code_inner)) {
                searchSaveList.remove(i);
                searchSaveList.add(0, sdata);
                return;
            }
        }
        // When the list is full, the oldest entry at the end is dropped first. For example, with
        // 20 entries a new pick removes index 19 and is inserted at 0, leaving 20.
        if (size >= 20) {
            searchSaveList.remove(size - 1);
        }
        searchSaveList.add(0, sdata);
    }

    private static List<SearchResponse.SearchData> parseHistory(String historyStr){
        List<SearchResponse.SearchData> result = new ArrayList<>();
        if(historyStr == null || "".equals(historyStr)){
            return result;
        }
        // Each ";"-separated piece becomes one SearchData. String.split drops trailing empty
        // pieces, so "a;b;" gives two entries.
        String[] array = historyStr.split(";");
        int length = array.length;
        for(int i=0;i<length;i++){
            result.add(new SearchResponse.SearchData(array[i]));
        }
        return result;
    }

    private static String serializeHistory(List<SearchResponse.SearchData> history){
        // A null or empty list is stored as "", which parseHistory reads back as an empty list.
        if (history != null && history.size()>0){
            int length = history.size();
            StringBuffer buffer = new StringBuffer();
            for(int i=0;i<length;i++){
                buffer.append(history.get(i).toString());
                // Separators go only between entries, matching the split in parseHistory.
                if (i != length - 1){
                    buffer.append(";");
                }
            }
            return buffer.toString();
        }
        return "";
    }

    public static List<SearchResponse.SearchData> loadHistory(Context context){
        // Both load and save use the key "histroy_search_save2", spelled as it stands, and
        // changing it in one place would orphan the stored history.
        String history = PreferenceStore.getStringValue(context, "histroy_search_save2");
        return parseHistory(history);
    }

    public static void saveHistory(Context context, List<SearchResponse.SearchData> searchSaveList){
        PreferenceStore.saveStringValue(context, "histroy_search_save2", serializeHistory(searchSaveList));
    }

    // ---- opening a picked result (stock or futures contract), and the history under short names

    /** Opens the stock's detail screen (requestId is the detail request of its market). */
    public static void saveStockHistory(int requestId, String innerCode, String stockCode, String stockName,
                                        String market, String beforeTradingStatus) {
        // The entry is not recorded here; ScreenRouter.openStockIfValid opens the detail screen,
        // and beforeTradingStatus is not passed on.
        ScreenRouter.openStockIfValid(requestId, innerCode, stockCode, stockName, market);
    }

    /** Opens the futures contract's screen. */
    public static void saveContractHistory(String contractCode, String contractName) {
        ScreenRouter.openFutures(contractCode, contractName);
    }

    /** Opens the futures contract's screen; isExpired 1 for an expired contract. */
    public static void saveContractHistoryWithExpiry(String contractCode, String contractName, int isExpired) {
        // The isExpired flag is passed straight on to ScreenRouter.openFuturesWithExpired.
        ScreenRouter.openFuturesWithExpired(contractCode, contractName, isExpired);
    }

    /**
     * Same as loadHistory.
     */
    public static List<SearchResponse.SearchData> a(Context context) {
        return loadHistory(context);
    }

    /**
     * Same as saveHistory.
     */
    public static void a(Context context, List<SearchResponse.SearchData> searchSaveList) {
        saveHistory(context, searchSaveList);
    }

    /**
     * Same as addToHistory.
     */
    public static void a(SearchResponse.SearchData sdata, List<SearchResponse.SearchData> searchSaveList) {
        addToHistory(sdata, searchSaveList);
    }
}
