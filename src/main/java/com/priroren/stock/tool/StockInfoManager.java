/*
 * Maintains the app's list of securities as comma-separated records, stored as semicolon-joined
 * text in SharedPreferences, and groups them by market. init reads the bundled asset table and
 * seeds preferences from it when the version code changes or the saved list is empty, then loads
 * the saved list into the static stockList. updateStockList later asks the server for changes
 * since the saved timestamp, merges them in, rebuilds the static stockGroups map and writes the
 * list and timestamp back. init must run first, because it stores the context and timestamp that
 * updateStockList uses.
 */
package com.priroren.stock.tool;

import android.content.Context;
import android.content.SharedPreferences;

import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.data.resolver.impl.RequestResolverImpl;
import com.priroren.stock.network.ApiUrlRouter;
import com.priroren.stock.request.StockVersionRequest;
import com.priroren.stock.util.AppLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class StockInfoManager {
    /**
     * Shared by all instances and replaced as a whole by init and updateStockList. The second
     * field of each record is its inner code.
     */
    public static List<String> stockList = new ArrayList<String>();
    private StockVersionRequest stockResponse;
    private static String stockBaseInfoText;
    private String stockDataJson;
    private String timestamp;
    private Context appContext;
    private final String baseInfoPrefKey = "StockBaseInfo_STR";// 个股基础信息的存储key
    private final String updateTimestampPrefKey = "StockUpdateInfo_TIMESTAMP";// 个股更新信息时间戳的存储key
    private final String emptyValue = "";
    /**
     * Maps a one-character market key to the records listed in that market; it is rebuilt from
     * stockList by rebuildStockGroups.
     */
    public static Map<String, List<String>> stockGroups = new HashMap<String, List<String>>();

    /**
     * Joins the non-empty entries with ';', so ["a","b"] becomes "a;b". Returns null for an empty
     * list, and putPrefString then ignores it.
     */
    private String joinStockCodes(List<String> list) {
        StringBuffer sb = new StringBuffer();
        int size = list.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                String info = list.get(i).toString();
                if (!emptyValue.equals(info)) {
                    sb.append(info);
                    if (i != size - 1){
                        sb.append(";");
                    }
                }
            }
            return sb.toString();
        } else {
            return null;
        }
    }

    /**
     * 将更新数据加入 dataInfo，并把各条的 innercode 分别记录到两个缓冲区
     */
    private static void classifyUpdatedStocks(List<String> updateInfo,
                                              List<String> dataInfo, StringBuffer addeds, StringBuffer updateds) {
        int size = updateInfo.size();
        for (int i = 0; i < size; i++) {
            String info = updateInfo.get(i).toString();
            info = info.trim();

            // 获取品种编号（innercode）
            int first = info.indexOf(",");
            // The inner code is the text between the first and second commas, so "1,10001,X,..."
            // gives "10001". A record with fewer than two commas throws
            // StringIndexOutOfBoundsException out of this method.
            String info_tmp = info.substring(first + 1);
            int second = info_tmp.indexOf(",");
            String innercode = info_tmp.substring(0, second);

            if (info.startsWith("")) {
                dataInfo.add(info);
            }

            if (info.startsWith("")) {
                if (!dataInfo.contains(info)) {
                    dataInfo.add(info);
                }
                updateds.append(innercode);
                if (i != size - 1)
                    updateds.append(",");
            } else if (info.startsWith("")) {
                addeds.append(innercode);
                if (i != size - 1)
                    addeds.append(",");
            }
        }
        AppLogger.debugWithTag("updatestocklist", "" + addeds.toString() + ""
                + updateds.toString());
    }

    /**
     * Each key names both the SharedPreferences file and the entry inside it. Returns null when
     * nothing was stored.
     */
    private String loadPrefString(Context context, String storeKey) {
        SharedPreferences pref = context.getSharedPreferences(storeKey, Context.MODE_PRIVATE);
        String prefValue = pref.getString(storeKey, null);
        return prefValue;
    }

    private void putPrefString(Context context, String storeKey,
                               String storeValue) {
        // Null and empty values are skipped, so an existing stored value is kept rather than
        // overwritten.
        if (storeValue == null || emptyValue.equals(storeValue)) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(storeKey, Context.MODE_PRIVATE).edit();
        editor.putString(storeKey, storeValue);
        editor.commit();
    }

    /**
     * Appends the record to the list for that market key and creates the list on first use. The
     * same record can be added to a key more than once.
     */
    private void addToStockGroup(String exchange, String stock, Map<String, List<String>> group) {
        List<String> marketGroup = group.get(exchange);
        if (marketGroup == null) {
            marketGroup = new ArrayList<String>();
        }

        marketGroup.add(stock);
        group.put(exchange, marketGroup);
    }

    private void rebuildStockGroups() {
        if (stockGroups == null || stockList == null) {
            return;
        }

        stockGroups.clear();

        for (int i = 0; i < stockList.size(); i++) {
            String sc = stockList.get(i);
            String[] attr = sc.split(",");
            if (attr.length >= 4) {
                // 第4项为以"|"分隔的市场列表
                String exchangeList = attr[3];
                if (exchangeList != null && exchangeList.length() > 0) {
                    // Each non-empty market token adds its first character as a group key. A
                    // fourth field "SH|HK" puts the record in groups "S" and "H".
                    String earr[] = exchangeList.split("\\|");
                    for (int earrIndex = 0; earrIndex < earr.length; earrIndex++) {
                        if (earr[earrIndex].length() > 0) {
                            addToStockGroup(earr[earrIndex].substring(0, 1),
                                    sc, stockGroups);
                        }
                    }

                    // Drops the last field. If what remains ends in 7 or 8, the record is also
                    // grouped under the first character of its third field.
                    String stock = sc.substring(0, sc.lastIndexOf(","));
                    if ((stock.endsWith("7") || stock.endsWith("8"))
                            && attr[2] != null && attr[2].length() > 0) {
                        addToStockGroup(attr[2].substring(0, 1), sc, stockGroups);
                    }
                }
            }
        }
    }

    /**
     * Returns the bundled asset text as a one-element list rather than as parsed records, so
     * joining it gives back the asset text unchanged.
     */
    public List<String> getStockList() {
        return getBaseInfoList();
    }

    /**
     * Splits the stored text on ';' and trims each record. Records ending in 1 go to the front in
     * reverse stored order, because each is inserted at index 0. Other records that start with 0
     * are dropped. Returns null when nothing is stored, including the literal text "null".
     */
    public List<String> loadStockListFromPrefs() {
        String sharedStockList = loadPrefString(appContext, baseInfoPrefKey);
        if (sharedStockList != null && !StockInfoManager.this.emptyValue.equals(sharedStockList) && !"null".equals(sharedStockList)) {
            List<String> stockList = new ArrayList<String>();
            String stockInfo[] = sharedStockList.split(";");
            int size = stockInfo.length;
            for (int i = 0; i < size; i++) {
                String sc = stockInfo[i];
                sc = sc.trim();
                if (sc.endsWith("1")) {
                    stockList.add(0, sc);
                } else if (!sc.startsWith("0")) {
                    stockList.add(sc);
                }
            }
            return stockList;
        }
        return null;
    }

    /**
     * 获取基础股票列表
     *
     * @return
     */
    public List<String> getBaseInfoList() {
        return Arrays.asList(new String[]{StockInfoManager.stockBaseInfoText});
    }

    /**
     * Converts a server JSON body into records in the field order shown below. The timestamp field
     * is replaced before the array is read, so it changes even if parsing fails later. Malformed
     * JSON or a missing key is caught and yields null, and so does null or empty input.
     */
    public List<String> parseStockJson(String json) {
        try {
            if (json != null && !StockInfoManager.this.emptyValue.equals(json)) {
                List<String> stockList = new ArrayList<String>();
                JSONObject jsobt = new JSONObject(json);
                timestamp = jsobt.getString("timestamp");
                JSONArray jsonai = jsobt.getJSONArray("stockdata");
                JSONObject tmpobj;
                for (int i = 0; i < jsonai.length(); i++) {
                    tmpobj = jsonai.getJSONObject(i);
					/*
					 * 格式："status,innercode,stockcode,pinyin,stockname,market,weight"
					 */
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(tmpobj.getString("status")).append(",")
                            .append(tmpobj.getString("innercode")).append(",")
                            .append(tmpobj.getString("stockcode")).append(",")
                            .append(tmpobj.getString("pinyin")).append(",")
                            .append(tmpobj.getString("stockname")).append(",")
                            .append(tmpobj.getString("market")).append(",")
                            .append(tmpobj.getString("weight"));
                    stockList.add(buffer.toString());
                }
                return stockList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stores the context that every preference read and write in this class uses.
     */
    public void init(Context appContext) {
        this.appContext = appContext;
        StockInfoManager.stockBaseInfoText = readAssetText(appContext,
                "stockbaseinfotable.txt");

        int oldVersion = PreferenceStore.getInitValue(appContext,
                "save_versionCode");
        // A saved version code that differs from the running one reseeds the stored list from the
        // asset and records the current version.
        if (AppEnvironment.versionCode != oldVersion) {
            // 当前软件版本与已有版本不一致（第一次安装或升级），清除各种初始化标志
            putPrefString(appContext, baseInfoPrefKey,
                    joinStockCodes(getStockList()));
            this.timestamp = emptyValue;
            putPrefString(appContext, updateTimestampPrefKey, emptyValue);
            PreferenceStore.saveInitValue(appContext, "save_versionCode",
                    AppEnvironment.versionCode);
        } else {
            // With the same version, the stored timestamp is reused; it is null if none was saved.
            this.timestamp = loadPrefString(appContext, updateTimestampPrefKey);
        }

        stockList = this.loadStockListFromPrefs();
        // Fallback for when the stored list is missing or filters down to nothing: reseed from the
        // asset and load again. stockList can still be null if the asset text is empty.
        if (stockList == null || stockList.size() == 0) {
            putPrefString(appContext, baseInfoPrefKey,
                    joinStockCodes(getStockList()));
            this.timestamp = emptyValue;
            putPrefString(appContext, updateTimestampPrefKey, emptyValue);
            PreferenceStore.saveInitValue(appContext, "save_versionCode",
                    AppEnvironment.versionCode);
            stockList = this.loadStockListFromPrefs();
        }
    }

    /**
     * Flags bodies that are not JSON, using plain case-sensitive substring checks: any '<'
     * together with "html", or any occurrence of ".txt".
     */
    public boolean isHtmlOrTxtResponse(String data) {
        if ((data.startsWith("<") && data.indexOf("html") != -1)
                || (data.indexOf("<") != -1 && data.indexOf("html") != -1)) {
            return true;
        }

        if (data.indexOf(".txt") != -1) {
            return true;
        }

        return false;
    }

    /**
     * Reads the whole asset in one call sized by available() and decodes it as UTF-8. An
     * IOException while reading returns the empty string.
     */
    public String readAssetText(Context con, String name) {
        InputStream is = null;
        try {
            is = con.getAssets().open(name);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        String resText = "";
        byte[] buffer = null;
        try {
            int size = is.available();
            buffer = new byte[size];
            is.read(buffer);
            is.close();
            resText = new String(buffer, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resText;
    }

    /**
     * 用服务器返回的更新数据合并个股映射
     */
    public List<String> mergeStockLists(List<String> src, List<String> update) {
        // The result is the src entries whose inner code the update does not mention, followed by
        // the update records, with those ending in 1 moved to the front. If the update gives no
        // inner codes, src itself is returned.
        List<String> newStockList = new ArrayList<String>();
        List<String> dataInfo = new ArrayList<String>();
        StringBuffer addeds = new StringBuffer();
        StringBuffer updateds = new StringBuffer();
        StringBuffer ids = new StringBuffer();// 保存相关个股编号

        // 对返回的个股映射进行数据划分
        StockInfoManager.classifyUpdatedStocks(update, dataInfo, addeds, updateds);

        if (addeds.length() == 0 && updateds.length() == 0) {
            // 若都为空则无须更新
            return src;
        }

        // 所有相关个股ID
        ids.append(",");
        // Codes are wrapped in commas so lookups match whole codes only. With updated codes 12 and
        // 34 the string reads ",,12,34,", so ",12," matches while ",1," does not.
        ids.append(addeds);
        ids.append(",");
        ids.append(updateds);
        ids.append(",");

        int size = src.size();
        for (int i = 0; i < size; i++) {
            String data = src.get(i).toString();
            // Strips the status field so the inner code comes first. A record with fewer than two
            // commas throws here, and updateStockList catches it.
            data = data.substring(data.indexOf(",") + 1);// 去除前面的status字段
            String stock_id = "," + data.substring(0, data.indexOf(",")).trim()
                    + ",";
            if (ids.toString().indexOf(stock_id) == -1) {
                // 不属于更新的数据，则添加
                newStockList.add(src.get(i));
            }
        }

        // 将更新数据添加到其中
        for (int i = 0; i < dataInfo.size(); i++) {
            String data = dataInfo.get(i);
            if (data.endsWith("1")) {
                newStockList.add(0, data);
            } else {
                newStockList.add(data);
            }
        }
        return newStockList;
    }

    /**
     * 查询服务器上的个股更新数据并合并保存
     */
    public void updateStockList() {
        try {
            // Request type 18 with the last saved timestamp. Any failure while building or sending
            // the request is treated as no data, and every exit below still rebuilds stockGroups.
            stockResponse = (StockVersionRequest) RequestResolverImpl
                    .getInstance().build(
                            ActivityRequestFactory.createVersionRequest(
                                    18,
                                    this.timestamp));
            ApiUrlRouter.sendRequest(stockResponse);
            this.stockDataJson = (String) stockResponse.getData();
        } catch (Exception e) {
            this.stockDataJson = null;
        }
        try {
            if (this.stockDataJson == null
                    || StockInfoManager.this.emptyValue.equals(this.stockDataJson)) {
                this.rebuildStockGroups();
                return;
            }
            if (this.isHtmlOrTxtResponse(this.stockDataJson)) {
                this.rebuildStockGroups();
                return;
            }
            List<String> jsonStockList = this.parseStockJson(this.stockDataJson);
            if (jsonStockList == null || jsonStockList.size() <= 0) {
                this.rebuildStockGroups();
                return;
            }
            // The list and timestamp are saved only after a successful merge, so a failed update
            // leaves preferences as they were, even though parseStockJson has already replaced the
            // in-memory timestamp.
            stockList = this.mergeStockLists(stockList, jsonStockList);
            this.rebuildStockGroups();
            putPrefString(this.appContext, updateTimestampPrefKey,
                    this.timestamp);
            putPrefString(this.appContext, baseInfoPrefKey,
                    this.joinStockCodes(stockList));
        } catch (Exception e) {
            e.printStackTrace();
            this.rebuildStockGroups();
        }
    }

}
