/*
 * Builds JSON control messages for a quote WebSocket and turns incoming JSON text into QuoteData.
 * Each build method puts a requestType into a map, plus subTypes and symbols arrays for
 * subscriptions, and fastjson serializes the map. parseMessage picks a packet type from the
 * message's type field, parses its data field into a snapshot, order or trade bean and copies the
 * values into QuoteData. Snapshot volume and amount strings pass through formatVolume and
 * formatAmount, which scale large numbers to 万 or 亿 units. The methods are static and hold no
 * state.
 */
package com.priroren.stock.websocket.codec;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.priroren.stock.buysell.QuoteData;
import com.priroren.stock.data.entity.TradePositionData;
import com.priroren.stock.ui.component.calendar.CalendarDateUtil;
import com.priroren.stock.util.NumberFormatUtil;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.websocket.bean.OrderBean;
import com.priroren.stock.websocket.bean.SnapshotBean;
import com.priroren.stock.websocket.bean.TradeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据编解码类
 */
public class StockMessageCodec {

    /**
     * 心跳包
     */
    public static String buildHeartbeatMessage(){
        Map<String, Object> request=new HashMap<>();
        request.put("requestType","heartbeat");
        return JSON.toJSONString(request);
    }

    /**
     * 取消订阅数据
     */
    public static String buildUnsubscribeMessage(){
        Map<String, Object> request=new HashMap<>();
        request.put("requestType","unsubscribe");
        return JSON.toJSONString(request);
    }

    /**
     * 恢复推送数据（暂停时发过取消订阅后）
     */
    public static String buildResumeMessage(){
        Map<String, Object> request=new HashMap<>();
        request.put("requestType","resume");
        return JSON.toJSONString(request);
    }

    /**
     * 订阅所有数据
     */
    public static String buildSubscribeAllMessage(List<String> codeList){
        // Subscribes the given codes to all four stream types.
        return buildSubscribeMessage(codeList,"snapshot","order","trade","orderbroker");
    }
    /**
     * 订阅数据
     */
    public static String buildSubscribeMessage(List<String> codeList, String... subType){
        Map<String, Object> request=new HashMap<>();
        request.put("requestType","subscribe");
        // Serializing and reparsing turns the varargs array and the list into JSON arrays; e.g.
        // codes ["A"] with "trade" give
        // {"requestType":"subscribe","subTypes":["trade"],"symbols":["A"]}, though the key order
        // comes from the HashMap.
        request.put("subTypes",JSON.parseArray(JSON.toJSONString(subType)));
        request.put("symbols",JSON.parseArray(JSON.toJSONString(codeList)));
        return JSON.toJSONString(request);
    }
    /**
     * 数据解析
     */
    public static QuoteData parseMessage(String message) {
        // A missing or unknown type returns a QuoteData with only its defaults, and text that is
        // not JSON makes JSON.parseObject throw.
        QuoteData data=new QuoteData();
        JSONObject jsonObject = JSON.parseObject(message);
        String type = jsonObject.getString("type");
        // A message without a "code" field reads as 0 here.
        jsonObject.getIntValue("code");
        if(!TextUtils.isEmpty(type)) {
            if (TextUtils.equals(type, "snapshot")) {
                // Readers tell the packet kinds apart by the tags 1002, 1004 and 1006, for
                // snapshot, order and trade.
                data.setPacketType(1002);
                SnapshotBean snapshotBean = JSON.parseObject(jsonObject.getString("data"), SnapshotBean.class);
                if (snapshotBean!=null) {
                    // Each snapshot value goes into the setter chosen here, e.g. time into name
                    // and open into prevClose2, so changing a pairing changes what readers of that
                    // QuoteData field get.
                    data.setName(snapshotBean.getTime());
                    data.setPrevClose2(snapshotBean.getOpen());
                    data.setState(snapshotBean.getLast());
                    data.setPrevClose(snapshotBean.getHigh());
                    data.setOpen(snapshotBean.getLow());
                    data.setTurnover(snapshotBean.getPreClose());
                    data.setHigh(snapshotBean.getUpDown());
                    data.setLow(snapshotBean.getUpDownRate());

                    String dayVolume = formatVolume(snapshotBean.getVol());
                    String amount = formatAmount(snapshotBean.getValue());
                    // The formatted volume is stored in both updateTime and subType.
                    data.setUpdateTime(dayVolume);
                    data.setSubType(dayVolume);
                    data.setUnit(amount);
                    data.setSessionKey(snapshotBean.getAmplitude());

                }
            } else if (TextUtils.equals(type, "order")) {
                data.setPacketType(1004);
                OrderBean orderBean = JSON.parseObject(jsonObject.getString("data"), OrderBean.class);
                if (orderBean!=null) {
                    List<OrderBean.AskListBean> bids = orderBean.getAskList();
                    List<OrderBean.BidListBean> asks = orderBean.getBidList();
                    ArrayList<TradePositionData> list = new ArrayList<>();
                    // Only as many depth rows are built as the shorter list holds; e.g. 5 entries
                    // from getAskList and 3 from getBidList give 3 rows.
                    int size = bids.size() < asks.size() ? bids.size() : asks.size();
                    for (int i = 0; i < size; i++) {
                        TradePositionData tradePositionData = new TradePositionData();
                        OrderBean.AskListBean bid = bids.get(i);
                        OrderBean.BidListBean ask = asks.get(i);

                        // Entries from getAskList fill the ask fields and entries from getBidList
                        // fill the bid fields.
                        tradePositionData.setAskp(String.valueOf(bid.getPrice()));
                        tradePositionData.setAskv(NumberFormatUtil.formatSize(bid.getSize()));
                        tradePositionData.setBidp(String.valueOf(ask.getPrice()));
                        tradePositionData.setBidv(NumberFormatUtil.formatSize(ask.getSize()));

                        list.add(tradePositionData);
                    }

                    data.setDepth(list);
                    data.setIndicatorKey(orderBean.getBidRatio());
                    data.setIndicatorValue(orderBean.getAskRatio());
                }
            } else if (TextUtils.equals(type, "trade")) {
                data.setPacketType(1006);
                TradeBean tradeBean = JSON.parseObject(jsonObject.getString("data"), TradeBean.class);
                if (tradeBean != null) {
                    // Each trade message yields a trades list with a single element.
                    ArrayList<TradePositionData> list = new ArrayList<>();
                    TradePositionData tradePositionData = new TradePositionData();
                    tradePositionData.setDayvolume(tradeBean.getTotalVol());
                    tradePositionData.setTime(CalendarDateUtil.formatTimeMillis(tradeBean.getTimestamp()));
                    tradePositionData.setPrice(tradeBean.getPrice());
                    tradePositionData.setVol(NumberFormatUtil.formatTradeSize(tradeBean.getSize()));
                    tradePositionData.setBs(tradeBean.getDirection());
                    tradePositionData.setTimeStamp(tradeBean.getTimestamp());

                    list.add(tradePositionData);
                    data.setTrades(list);
                }
            }
        }
        return data;
    }



    /**
     * 成交额格式化，达到万/亿时换算为万/亿单位
     */
    public static String formatAmount(String amount) {
        // Null or empty input returns an empty string.
        String vs="";
        if(!TextUtils.isEmpty(amount)) {
            // Values that already carry a 万 or 亿 unit pass through unchanged.
            if (amount.contains("万") || amount.contains("亿")) {
                vs = amount;
            } else {
                // The limits are 100000000 for 亿 and 10000 for 万; e.g. 250000000 divides to 2.5
                // and takes 亿, 35000 divides to 3.5 and takes 万, and 980 becomes "980.0" through
                // String.valueOf on a double.
                double parseLeadingDouble = StockUtils.parseLeadingDouble(amount);
                if (parseLeadingDouble >= 100000000) {
                    vs=NumberFormatUtil.formatDecimal(parseLeadingDouble/100000000)+"亿";
                } else if (parseLeadingDouble >= 10000) {
                    vs=NumberFormatUtil.formatDecimal(parseLeadingDouble/10000)+"万";
                }else{
                    vs=String.valueOf(parseLeadingDouble);
                }
            }
        }
        return vs;
    }

    /**
     * 成交量格式化，达到万/亿时换算为万股/亿股
     */
    public static String formatVolume(String volume) {
        if(TextUtils.isEmpty(volume)) return "";
        // Volumes that are already scaled return before any parsing.
        if(volume.contains("万股") || volume.contains("亿股")) return volume;
        double parseLeadingDouble = StockUtils.parseLeadingDouble(volume);
        // Scaling matches formatAmount but adds 股, and values under 10000 keep the input text
        // rather than the parsed number.
        if (parseLeadingDouble >= 100000000) {
            volume=NumberFormatUtil.formatDecimal(parseLeadingDouble/100000000)+"亿股";
        } else if (parseLeadingDouble >= 10000) {
            volume=NumberFormatUtil.formatDecimal(parseLeadingDouble/10000)+"万股";
        }
        try {
            // 小数部分以"00"开头时去掉小数点和"00"
            String[] split = volume.split("\\.");
            if(split[1].startsWith("00")){
                volume=split[0]+split[1].substring(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volume;
    }


}
