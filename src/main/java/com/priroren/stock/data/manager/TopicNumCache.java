/*
 * Caches topic counts per stock key in a static map backed by a stored preference string.
 * loadTopicNums rebuilds the map from records separated by ";" whose first three comma fields are
 * parent type, inner code and count. isNewer reports whether an incoming positive count beats the
 * cached one. updateTopicNum stores an entry and rewrites the whole string from each entry's
 * toString, which loadTopicNums later splits again.
 */
package com.priroren.stock.data.manager;

import android.content.Context;

import com.priroren.stock.data.entity.StockTopicNumData;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 缓存股票可含有话题
 */

public class TopicNumCache {

    /**
     * The map is keyed by StockTopicNumData.key() and starts empty, so before loadTopicNums runs,
     * any positive incoming count is reported as newer.
     */
    private static Map<String,StockTopicNumData> topicNumMap=new HashMap<>();

    /**
     * 比较该品种的话题个数是否大于缓存
     */
    public static boolean isNewer(StockTopicNumData topicNum){
        if (topicNum==null){
            return false;
        }
        try {
            // A null or non-numeric count, incoming or cached, throws NumberFormatException, which
            // is caught and treated as not newer. For example, incoming 5 against cached 3 gives
            // true, while cached 5 gives false.
            int num=Integer.parseInt(topicNum.getTopicNum());
            if (num<=0){
                return false;
            }

            if (topicNumMap==null){
                return true;
            }
            StockTopicNumData topic=topicNumMap.get(topicNum.key());
            if (topic==null){
                return true;
            }
            int numBefore=Integer.parseInt(topic.getTopicNum());
            if (num>numBefore){
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * 获取本地存储的话题个数
     */
    public static void loadTopicNums(Context context){
        try {
            if (topicNumMap==null) {
                topicNumMap = new HashMap<>();
            }
            // Clearing first makes a reload replace the map instead of merging into it; an
            // exception partway through leaves only the records read so far.
            topicNumMap.clear();
            String storageInfos = PreferenceStore
                    .getStringValue(context, "save_topic_num");
            if (StockCommonUtils.isEmpty(storageInfos)){
                return;
            }
            // String.split drops trailing empty strings, so the ";" written after the last record
            // adds no extra element. Records with fewer than three fields are skipped, and any
            // extra fields are ignored.
            String[] saveInfoArr = storageInfos.split(";");
            for (int i = 0; i < saveInfoArr.length; i++) {
                String[] topicInfo = saveInfoArr[i].split(",");
                if (topicInfo.length >= 3) {
                    StockTopicNumData model = new StockTopicNumData();
                    model.setParentType(topicInfo[0]);
                    model.setInnerCode(topicInfo[1]);
                    model.setTopicNum(topicInfo[2]);
                    topicNumMap.put(model.key(),model);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 保存话题个数到本地
     */
    private static void saveTopicNums(Map<String,StockTopicNumData> topicNumMap,Context context){
        StringBuffer stockNewsNumSb = new StringBuffer();
        // The whole map is rewritten on every update, and because HashMap iteration order is
        // unspecified, record order in the saved string can change between saves.
        for (Object key : topicNumMap.keySet()) {
            StockTopicNumData stockNewsNum = topicNumMap.get(key);
            stockNewsNumSb.append(stockNewsNum.toString());
            stockNewsNumSb.append(";");
        }
        PreferenceStore.saveStringValue(context,
                "save_topic_num", stockNewsNumSb.toString());
    }


    public static void updateTopicNum(StockTopicNumData topicNumData,Context context) {
        if (topicNumMap == null) {
            return;
        }
        if (topicNumData == null) {
            return;
        }
        // Replaces any entry with the same key without comparing counts, so the stored count can
        // go down as well as up.
        topicNumMap.put(topicNumData.key(), topicNumData);
        saveTopicNums(topicNumMap,context);
    }


}
