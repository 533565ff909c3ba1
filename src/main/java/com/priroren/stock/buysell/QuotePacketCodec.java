/*
 * Builds the text packets a quote socket sends and turns the packets it receives into QuoteData.
 * Outgoing packets are JSON objects that carry the session token and the URL-encoded device id.
 * wrapPacket wraps each one in an "HQSR" tag followed by an 8-digit zero-padded length. Subscribe
 * and unsubscribe requests differ only in msgType, and both list their symbols as code.exchange
 * pairs built by joinSymbols and exchangeCode. Incoming packets are NUL-separated fields whose
 * first field picks a layout in parsePacket, which fills QuoteData by position and parses the
 * nested trade, depth and indicator fields of the 104, 105 and 110 layouts.
 */
package com.priroren.stock.buysell;

import com.priroren.stock.data.entity.TradePositionData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.util.AppLogger;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class QuotePacketCodec {


    public static StringBuffer sharedBuffer = new StringBuffer("");

    /**
     * Puts "HQSR" and the JSON's length in Java chars, padded to 8 digits, before the JSON, so a
     * 57-char JSON gets the header "HQSR00000057".
     */
    private static String wrapPacket(String json) {
        String dataLength = padLeft(String.valueOf(json.length()), 8, '0');
        return "HQSR" + dataLength + json;
    }

    /**
     * Maps a numeric market id to the exchange suffix of a subscription symbol, e.g. "1" to "SH"
     * and "7" to "US". Several ids share a suffix, and an id not listed is returned unchanged as
     * its own suffix.
     */
    private static String exchangeCode(String market) {
        switch (market) {
            case "1":
            case "3":
            case "10":
            case "12":
                return "SH";
            case "2":
            case "4":
            case "11":
            case "13":
                return "SZ";
            case "5":
            case "6":
            case "17":
            case "18":
            case "21":
                return "HK";
            case "7":
            case "8":
                return "US";
            case "14":
            case "15":
            case "16":
                return "SB";
            case "19":
            case "20":
                return "OPF";
            case "22":
            case "100":
                return "Others";
            default:
                return market;
        }
    }

    /**
     * Joins the items as "code.suffix" with commas between them, e.g. code 600036 on market "1"
     * and 00700 on market "5" give "600036.SH,00700.HK". A null or empty list returns "" before
     * any buffer is made.
     */
    private static String joinSymbols(ArrayList<QuoteData> codes) {
        StringBuffer buf = null;
        try {
            if (StringUtil.isListEmpty(codes)) {
                return "";
            }

            buf = new StringBuffer();

            for (QuoteData item : codes) {
                buf.append(item.getCode() + "." + exchangeCode(item.getMarket()) + ",");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // drop the trailing separator of whatever was collected
        try {
            return buf.substring(0, buf.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Prepends addChar until str reaches length. A str already that long or longer comes back
     * unchanged and is never cut, so a length with more than 8 digits would widen the header.
     */
    private static String padLeft(String str, int length, char addChar) {
        int n = str.length();
        String tmp = "";
        if (n < length) {
            int i = 0;
            while (i < length - n) {
                tmp += addChar;
                i++;
            }
        }
        return tmp + str;
    }

    /**
     * Decodes one received packet; each case copies fields by fixed position, reusing state, high
     * and low for different values per layout as QuoteData's alias getters describe. A type not
     * listed sets nothing, which leaves packetType at its int default 0. Any exception, such as a
     * non-numeric type or a missing field, is caught, and the partly filled object is still
     * returned, never null.
     */
    public static QuoteData parsePacket(String message) {
        QuoteData data = new QuoteData();
        try {
            // String.split drops trailing empty strings, so a packet whose last fields are empty
            // yields a shorter array. Reading such a field throws ArrayIndexOutOfBoundsException,
            // which is caught at the end, and the fields set before it keep their values.
            String[] array = message.split("\0");
            int packetType = Integer.parseInt(array[0]);

            switch (packetType) {
                // Full quote: code, market, name, last price, update time, two previous closes,
                // open and turnover, then the change and the change rate in high and low.
                case 101:
                    data.setPacketType(Integer.parseInt(array[0]));
                    data.setCode(array[1]);
                    data.setMarket(array[2]);
                    data.setName(array[3]);
                    data.setState(array[4]);
                    data.setUpdateTime(array[5]);
                    data.setPrevClose2(array[6]);
                    data.setPrevClose(array[7]);
                    data.setOpen(array[8]);
                    data.setTurnover(array[9]);
                    data.setHigh(array[10]);
                    data.setLow(array[11]);
                    break;
                // Short price update: the last price, then the change in high and the change rate
                // in low.
                case 102:
                    data.setPacketType(Integer.parseInt(array[0]));
                    data.setCode(array[1]);
                    data.setMarket(array[2]);
                    data.setName(array[3]);
                    data.setState(array[4]);
                    data.setHigh(array[5]);
                    data.setLow(array[6]);
                    break;
                // Same as 101 without the update time, so every later field sits one place
                // earlier.
                case 103:
                    data.setPacketType(Integer.parseInt(array[0]));
                    data.setCode(array[1]);
                    data.setMarket(array[2]);
                    data.setName(array[3]);
                    data.setState(array[4]);
                    data.setPrevClose2(array[5]);
                    data.setPrevClose(array[6]);
                    data.setOpen(array[7]);
                    data.setTurnover(array[8]);
                    data.setHigh(array[9]);
                    data.setLow(array[10]);
                    break;
                // Control replies carry one value after the type, kept in extra; these cases reuse
                // the type already parsed.
                case 1:
                case -1:
                case 0:
                case 2:
                    data.setPacketType(packetType);
                    data.setExtra(array[1]);
                    break;
                // Full quote with the same eleven fields as 101, then trade ticks in field 12,
                // order book depth in field 13 and an indicator pair in field 14.
                case 104:
                    data.setPacketType(Integer.parseInt(array[0]));
                    data.setCode(array[1]);
                    data.setMarket(array[2]);
                    data.setName(array[3]);
                    data.setState(array[4]);
                    data.setUpdateTime(array[5]);
                    data.setPrevClose2(array[6]);
                    data.setPrevClose(array[7]);
                    data.setOpen(array[8]);
                    data.setTurnover(array[9]);
                    data.setHigh(array[10]);
                    data.setLow(array[11]);
                    // trades string

                    if (!StringUtil.isEmpty(array[12])) {
                        String trades = array[12];
                        // Each tick is "dayvolume,time,price,vol,bs"; a record that does not split
                        // into exactly five parts is skipped.
                        String[] data_trades = trades.split(";");
                        String old_DayVolumne = "";
                        ArrayList<TradePositionData> trades_vos = new ArrayList<>();
                        for (String str : data_trades) {
                            String[] data0 = str.split(",");
                            if (data0.length == 5) {
                                TradePositionData trades_vo = new TradePositionData();
                                trades_vo.setDayvolume(data0[0]);
                                trades_vo.setTime(data0[1]);
                                trades_vo.setPrice(data0[2]);
                                trades_vo.setVol(data0[3]);
                                trades_vo.setBs(data0[4]);

                                // A tick is kept only when its dayvolume differs from that of the
                                // previous well-formed tick, so a run with the same dayvolume
                                // keeps only its first tick: dayvolumes 100, 100, 150 keep the
                                // first and third ticks.
                                if (!Objects.equals(old_DayVolumne, trades_vo.getDayvolume())) {
                                    trades_vos.add(trades_vo);
                                }
                                old_DayVolumne = trades_vo.getDayvolume();
                            }
                        }
                        // When no tick is kept, the list QuoteData was created with stays in
                        // place.
                        if (trades_vos.size() > 0) {
                            data.setTrades(trades_vos);
                        }
                    }
                    // depth string,
                    if (!StringUtil.isEmpty(array[13])) {
                        String depth = array[13];
                        String[] data_depth = depth.split(";");
                        String[] data1 = null;
                        int size = data_depth.length;
                        //bid2,19.209,106;bid1,19.208,430;bid0,19.206,100;ask0,19.205,25185;ask1,19.201,8158;ask2,19.200,104;
                        if ("US".equals(array[2]) || "HK".equals(array[2])) {
                            ArrayList<TradePositionData> depth_vos_us = new ArrayList<TradePositionData>();
                            // bids and asks count the rows seen so far on each side. The n-th bid
                            // and the n-th ask fill the same entry in whatever order the rows
                            // arrive, so a row pairs by its arrival count and not by its level
                            // digit.
                            int bids = 0, asks = 0;
                            for (int i = 0; i < size; i++) {
                                data1 = data_depth[i].split(",");
                                TradePositionData depth_vo_us = new TradePositionData();
                                if (data1.length == 3) {
                                    // A tag is read as "bid" or "ask" followed by one character,
                                    // its level; a tag of any other shape fails both comparisons
                                    // and its row is skipped.
                                    String index = data1[0].substring(data1[0].length() - 1, data1[0].length());
                                    String bidOrask = data1[0].substring(0, data1[0].length() - 1);
                                    if ("bid".equals(bidOrask)) {
                                        // A new entry is appended only when no earlier ask has
                                        // already created this level's entry. In the sample line
                                        // above, bid2 fills entry 0 with index 2, and ask0, the
                                        // fourth row, also lands in entry 0, giving bid 19.209
                                        // beside ask 19.205.
                                        if (depth_vos_us.size() <= bids) depth_vos_us.add(depth_vo_us);
                                        depth_vo_us = depth_vos_us.get(bids++);
                                        // Only bid rows set the index, so an entry created by an
                                        // ask alone never gets setIndex. A level character that is
                                        // not a digit throws here, and the catch at the end drops
                                        // the rest of the packet.
                                        depth_vo_us.setIndex(Integer.parseInt(index));
                                        depth_vo_us.setBidp(data1[1]);
                                        depth_vo_us.setBidv(data1[2]);
                                    } else if ("ask".equals(bidOrask)) {
                                        // The n-th ask goes into the n-th entry, which is created
                                        // here when there are fewer bids than asks.
                                        if (depth_vos_us.size() <= asks) depth_vos_us.add(depth_vo_us);
                                        depth_vo_us = depth_vos_us.get(asks++);
                                        if (null != depth_vo_us) {
                                            depth_vo_us.setAskp(data1[1]);
                                            depth_vo_us.setAskv(data1[2]);
                                        }
                                    }
                                }
                            }
                            if (depth_vos_us.size() > 0) {
                                data.setDepth(depth_vos_us);
                            }
                        }
                        //ask2,25.650,300;ask1,25.600,83;ask0,25.500,200;bid0,25.450,200;bid1,25.400,202;bid2,25.350,500;
                        else {
                            // Both sides share one price/vol list: bids are appended and asks are
                            // inserted at the front. The sample line above, with asks first,
                            // yields ask0, ask1, ask2, bid0, bid1, bid2, which puts ask0 next to
                            // bid0.
                            ArrayList<TradePositionData> depth_vos = new ArrayList<TradePositionData>();
                            for (int i = 0; i < size; i++) {
                                data1 = data_depth[i].split(",");
                                TradePositionData depth_vo = new TradePositionData();
                                if (data1.length == 3) {
                                    String bidOrask = data1[0].substring(0, data1[0].length() - 1);
                                    if ("bid".equals(bidOrask)) {
                                        depth_vo.setPrice(data1[1]);
                                        depth_vo.setVol(data1[2]);
                                        depth_vos.add(depth_vo);
                                    } else if ("ask".equals(bidOrask)) {
                                        depth_vo.setPrice(data1[1]);
                                        depth_vo.setVol(data1[2]);
                                        //List从左边开始添加
                                        depth_vos.add(0, depth_vo);
                                    }
                                }
                            }
                            if (depth_vos.size() > 0) {
                                data.setDepth(depth_vos);
                            }
                        }
                    }
                    //   indicator string
                    if (!StringUtil.isEmpty(array[14])) {
                        String indicator = array[14];
                        String[] indicator0 = indicator.split(",");
                        // Field 14 is "key,value", and the pair is stored only when both parts are
                        // non-empty.
                        if (null != indicator0 && indicator0.length > 0 && !StringUtil.isEmpty(indicator0[0]) && !StringUtil.isEmpty(indicator0[1])) {
                            data.setIndicatorKey(indicator0[0]);
                            data.setIndicatorValue(indicator0[1]);
                        }
                    }
                    break;
                // Depth update: state, high and low as in 102, then depth in field 7 and the
                // indicator in field 8, with no trades. For every market, its depth uses the
                // paired bid/ask entries of 104's US/HK branch.
                case 105:
                    data.setPacketType(Integer.parseInt(array[0]));
                    data.setCode(array[1]);
                    data.setMarket(array[2]);
                    data.setName(array[3]);
                    data.setState(array[4]);
                    data.setHigh(array[5]);
                    data.setLow(array[6]);
                    // depth string,

                    if (!StringUtil.isEmpty(array[7])) {
                        String depth = array[7];
                        String[] data_depth = depth.split(";");
                        String[] data1 = null;
                        int size = data_depth.length;
                        //bid2,19.209,106;bid1,19.208,430;bid0,19.206,100;ask0,19.205,25185;ask1,19.201,8158;ask2,19.200,104;
                        ArrayList<TradePositionData> depth_vos_us = new ArrayList<TradePositionData>();
                        int bids = 0, asks = 0;
                        for (int i = 0; i < size; i++) {
                            data1 = data_depth[i].split(",");
                            TradePositionData depth_vo_us = new TradePositionData();
                            if (data1.length == 3) {
                                String index = data1[0].substring(data1[0].length() - 1, data1[0].length());
                                String bidOrask = data1[0].substring(0, data1[0].length() - 1);
                                if ("bid".equals(bidOrask)) {
                                    if (depth_vos_us.size() <= bids) depth_vos_us.add(depth_vo_us);
                                    depth_vo_us = depth_vos_us.get(bids++);
                                    depth_vo_us.setIndex(Integer.parseInt(index));
                                    depth_vo_us.setBidp(data1[1]);
                                    depth_vo_us.setBidv(data1[2]);
                                } else if ("ask".equals(bidOrask)) {
                                    if (depth_vos_us.size() <= asks) depth_vos_us.add(depth_vo_us);
                                    depth_vo_us = depth_vos_us.get(asks++);
                                    if (null != depth_vo_us) {
                                        depth_vo_us.setAskp(data1[1]);
                                        depth_vo_us.setAskv(data1[2]);
                                    }
                                }
                            }
                        }
                        if (depth_vos_us.size() > 0) {
                            data.setDepth(depth_vos_us);
                        }
                    }
                    //   indicator string
                    if (!StringUtil.isEmpty(array[8])) {
                        String indicator = array[8];
                        String[] indicator0 = indicator.split(",");
                        if (null != indicator0 && indicator0.length > 0 && !StringUtil.isEmpty(indicator0[0]) && !StringUtil.isEmpty(indicator0[1])) {
                            data.setIndicatorKey(indicator0[0]);
                            data.setIndicatorValue(indicator0[1]);
                        }
                    }
                    break;
                // Watchlist stock push with no name field. Fields 3 to 5 hold the price, the
                // change rate and its display text. Fields 6 to 8 fill dayLow, bidPrice and
                // askPrice, which the watchlist reads as the pre/post-market values, and field 9
                // goes to remark.
                case 106:
                    data.setPacketType(Integer.parseInt(array[0]));
                    data.setCode(array[1]);
                    data.setMarket(array[2]);
                    data.setState(array[3]);
                    data.setHigh(array[4]);
                    data.setLow(array[5]);
                    data.setDayLow(array[6]);
                    data.setBidPrice(array[7]);
                    data.setAskPrice(array[8]);
                    data.setRemark(array[9]);
                    break;
                // Same as 106 up to dayLow, without the last three fields.
                case 107:
                    data.setPacketType(Integer.parseInt(array[0]));
                    data.setCode(array[1]);
                    data.setMarket(array[2]);
                    data.setState(array[3]);
                    data.setHigh(array[4]);
                    data.setLow(array[5]);
                    data.setDayLow(array[6]);
                    break;
                // Futures quote keyed by the contract code in secondaryCode. It has no market
                // field, so each later field sits one place before its position in 104, and code
                // and market stay null.
                case 110:
                    data.setPacketType(Integer.parseInt(array[0]));
                    data.setSecondaryCode(array[1]);
                    data.setName(array[2]);
                    data.setState(array[3]);
                    data.setUpdateTime(array[4]);
                    data.setPrevClose2(array[5]);
                    data.setPrevClose(array[6]);
                    data.setOpen(array[7]);
                    data.setTurnover(array[8]);
                    data.setHigh(array[9]);
                    data.setLow(array[10]);
                    //    trades string,
                    if (!StringUtil.isEmpty(array[11])) {
                        String trades = array[11];
                        String[] data_trades = trades.split(";");
                        String old_DayVolumne = "";
                        ArrayList<TradePositionData> trades_vos = new ArrayList<>();
                        for (String str : data_trades) {
                            String[] data0 = str.split(",");
                            if (data0.length == 5) {
                                TradePositionData trades_vo = new TradePositionData();
                                trades_vo.setDayvolume(data0[0]);
                                trades_vo.setTime(data0[1]);
                                trades_vo.setPrice(data0[2]);
                                trades_vo.setVol(data0[3]);
                                trades_vo.setBs(data0[4]);

                                if (!Objects.equals(old_DayVolumne, trades_vo.getDayvolume())) {
                                    trades_vos.add(trades_vo);
                                }
                                old_DayVolumne = trades_vo.getDayvolume();
                            }
                        }
                        if (trades_vos.size() > 0) {
                            data.setTrades(trades_vos);
                        }
                    }
                    // depth string,

                    if (!StringUtil.isEmpty(array[12])) {
                        String depth = array[12];
                        String[] data_depth = depth.split(";");
                        String[] data1 = null;
                        int size = data_depth.length;
                        ArrayList<TradePositionData> depth_vos_us = new ArrayList<TradePositionData>();
                        // One entry a level: the n-th bid and the n-th ask go into the n-th entry.
                        int bids = 0, asks = 0;
                        for (int i = 0; i < size; i++) {
                            data1 = data_depth[i].split(",");
                            if (data1.length == 3) {
                                String bidOrask = data1[0].substring(0, data1[0].length() - 1);
                                boolean bid = "bid".equals(bidOrask);
                                if (!bid && !"ask".equals(bidOrask)) continue;
                                // The counter of the row's side gives its level and then advances,
                                // so a side's third row goes to entry 2, which is created here if
                                // the other side has not reached it yet. This layout stores no
                                // index.
                                int level = bid ? bids++ : asks++;
                                if (depth_vos_us.size() <= level) depth_vos_us.add(new TradePositionData());
                                TradePositionData depth_vo_us = depth_vos_us.get(level);
                                if (bid) {
                                    depth_vo_us.setBidp(data1[1]);
                                    depth_vo_us.setBidv(data1[2]);
                                } else {
                                    depth_vo_us.setAskp(data1[1]);
                                    depth_vo_us.setAskv(data1[2]);
                                }
                            }
                        }
                        // Always adds an entry, even when no row parsed, so the depth list here
                        // is never empty.
                        if (depth_vos_us.isEmpty()) depth_vos_us.add(new TradePositionData());
                        if (depth_vos_us.size() > 0) {
                            data.setDepth(depth_vos_us);
                        }
                    }
                    //   indicator string
                    if (!StringUtil.isEmpty(array[13])) {
                        String indicator = array[13];
                        String[] indicator0 = indicator.split(",");
                        if (null != indicator0 && indicator0.length > 0 && !StringUtil.isEmpty(indicator0[0]) && !StringUtil.isEmpty(indicator0[1])) {
                            data.setIndicatorKey(indicator0[0]);
                            data.setIndicatorValue(indicator0[1]);
                        }
                    }
                    break;
                // Futures watchlist push: the contract code, then the new price, the change rate
                // and its display text.
                case 109:
                    data.setPacketType(Integer.parseInt(array[0]));
                    data.setSecondaryCode(array[1]);
                    data.setState(array[2]);
                    data.setHigh(array[3]);
                    data.setLow(array[4]);
                    break;
            }
            // Each message that gets through its case without an exception is logged, including
            // types that matched no case.
            AppLogger.error(String.format("socket:%s", message));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /*
     * Login packet:
     * {"niuguToken":"test", "deviceID":"", "msgType":"0"}
     */
    public static String buildLoginPacket() {
        JSONObject json = new JSONObject();
        try {
            // The token and device id are read when the packet is built, so a packet built earlier
            // keeps the values read at that time.
            json.put("niuguToken", UserSession.getUserTokenOrDeviceToken());
            json.put("deviceID", StringUtil.urlEncode(AppEnvironment.imei));
            json.put("msgType", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a JSONException is thrown, the keys not yet put are left out, but the packet is still
        // wrapped and returned.
        return wrapPacket(json.toString());
    }

    /*
	 * Subscribe packet:
	 * {"niuguToken":"test", "deviceID":"test", "packettype":"1", "msgType":"1",
	 * "pageID":"1", "symbols":"600036.SH,00700.HK"}
	 */
    public static String subscribeSymbol(int pageID, String symbol, String market) {
        // Wraps the one symbol in a single-item list so that single and many subscriptions share
        // buildSubscribePacket and joinSymbols; the market is the numeric id, so "600036" with "1"
        // becomes "600036.SH".
        ArrayList<QuoteData> codes = new ArrayList<>();
        QuoteData data = new QuoteData();
        data.setCode(symbol);
        data.setMarket(market);
        codes.add(data);
        return buildSubscribePacket(pageID, codes);
    }
    
    /*
	 * Subscribe many packet:
	 * {"niuguToken":"test", "deviceID":"test", "packettype":"1", "msgType":"1",
	 * "pageID":"1", "symbols":"600036.SH,00700.HK"}
	 */
    public static String subscribeSymbols(int pageID, ArrayList<QuoteData> codes) {
        return buildSubscribePacket(pageID, codes);
    }


    /*
	 * UnSubscribe packet:
	 * {"niuguToken":"test", "deviceID":"test", "packettype":"1", "msgType":"2",
	 * "pageID":"1", "symbols":"600036.SH,00700.HK"}
	 */
    public static String unsubscribeSymbol(int pageID, String symbol, String market) {
        ArrayList<QuoteData> codes = new ArrayList<>();
        QuoteData data = new QuoteData();
        data.setCode(symbol);
        data.setMarket(market);
        codes.add(data);
        return buildUnsubscribePacket(pageID, codes);
    }

    /*
	 * UnSubscribe many packet:
	 * {"niuguToken":"test", "deviceID":"test", "packettype":"1", "msgType":"2",
	 * "pageID":"1", "symbols":"600036.SH,00700.HK"}
	 */
    public static String unsubscribeSymbols(int pageID, ArrayList<QuoteData> codes) {
        return buildUnsubscribePacket(pageID, codes);
    }
    
    /*
	 * 构建行情订阅包
	 */
    private static String buildSubscribePacket(int pageID, ArrayList<QuoteData> codes) {
        // Same keys as the login packet, plus packettype "1", msgType "1", the page id as a string
        // and the joined symbols; a null or empty list sends symbols as "".
        JSONObject json = new JSONObject();
        try {
            json.put("niuguToken", UserSession.getUserTokenOrDeviceToken());
            json.put("deviceID", StringUtil.urlEncode(AppEnvironment.imei));
            json.put("packettype", "1");
            json.put("msgType", "1");
            json.put("pageID", String.valueOf(pageID));
            json.put("symbols", joinSymbols(codes));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapPacket(json.toString());
    }

    /*
	 * 构建行情反订阅包
	 */
    private static String buildUnsubscribePacket(int pageID, ArrayList<QuoteData> codes) {
        // Differs from buildSubscribePacket only in msgType "2".
        JSONObject json = new JSONObject();
        try {
            json.put("niuguToken", UserSession.getUserTokenOrDeviceToken());
            json.put("deviceID", StringUtil.urlEncode(AppEnvironment.imei));
            json.put("packettype", "1");
            json.put("msgType", "2");
            json.put("pageID", String.valueOf(pageID));
            json.put("symbols", joinSymbols(codes));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapPacket(json.toString());
    }

    // ---- The same packets under the names their callers use ----

    /** The login packet a quote socket sends once it is connected. */
    public static String newCodec() {
        // Returns a freshly built login packet string on each call; no object is created.
        return buildLoginPacket();
    }

    /**
     * Like newCodec and getSocketHeader, this returns buildLoginPacket's result unchanged.
     */
    public static String buildHandshake() {
        return buildLoginPacket();
    }

    public static String getSocketHeader() {
        return buildLoginPacket();
    }

    public static String buildSubscribe(int pageID, String symbol, String market) {
        return subscribeSymbol(pageID, symbol, market);
    }

    /**
     * Gives the same single-symbol subscribe packet as buildSubscribe.
     */
    public static String buildRequest(int pageID, String symbol, String market) {
        return subscribeSymbol(pageID, symbol, market);
    }

    public static String buildSubscribe(int pageID, ArrayList<QuoteData> codes) {
        return subscribeSymbols(pageID, codes);
    }

    public static String buildUnsubscribe(int pageID, String symbol, String market) {
        return unsubscribeSymbol(pageID, symbol, market);
    }

    public static String buildUnsubscribe(int pageID, ArrayList<QuoteData> codes) {
        return unsubscribeSymbols(pageID, codes);
    }

    /**
     * parse and decode both return parsePacket's result, which is never null.
     */
    public static QuoteData parse(String message) {
        return parsePacket(message);
    }

    public static QuoteData decode(String message) {
        return parsePacket(message);
    }
}
