/*
 * Builds the text packets sent over the quote socket and decodes the packets that come back. Every
 * outgoing packet is a JSON object carrying the session id from AppInfo and the URL-encoded
 * DeviceInfo.releaseTag. frame wraps it by prefixing "HQSR" and the body length, which padLeft
 * pads to eight digits. subscribe and unsubscribe wrap one code/market pair in a list so the
 * packet builders can render it as "code.SUFFIX" through joinSymbols and marketName. parseQuote
 * goes the other way: it splits a NUL-separated packet, picks a field layout from the leading type
 * number, fills a QuoteStockData and catches any exception inside itself.
 */
package com.teldavan.library.api.socket;

import com.teldavan.library.AppInfo;
import com.teldavan.library.chart.DeviceInfo;
import com.teldavan.library.data.model.TradePositionData;
import com.teldavan.library.rx.CommonUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wire-format codec for the quote socket: the HQSR frame, login/(un)subscribe
 * request bodies, and the type-digit quote packet decoding.
 */
public class QuoteCodec {

    /** HQSR + zero-padded 8-digit length + body (quote protocol framing). */
    private static String frame(String body) {
        // The length field is body.length(), the String's char count. A 42-char body gives
        // "HQSR00000042" followed by the body. A body of 100000000 chars or more gets a longer
        // field, because padLeft never truncates.
        return "HQSR" + padLeft(String.valueOf(body.length()), 8, '0') + body;
    }

    /** Numeric market code -> exchange suffix used on the wire. */
    private static String marketName(String code) {
        // Codes that match no branch pass through unchanged, so a market "9" is written as "9"
        // after the dot in the symbol string.
        if ("2".equals(code)) return "SZ";
        if ("1".equals(code)) return "SH";
        // Five different codes map onto HK and two onto US. The mapping is one-way and is used
        // only when joinSymbols renders symbols.
        if ("5".equals(code) || "17".equals(code) || "18".equals(code)
                || "21".equals(code) || "6".equals(code)) return "HK";
        if ("7".equals(code) || "8".equals(code)) return "US";
        return code;
    }

    /**
     * Produces comma-joined "code.SUFFIX" entries. For example, stock 600000 with market "1"
     * becomes "600000.SH", and a second stock with market "5" is appended as ",code.HK".
     */
    private static String joinSymbols(ArrayList<QuoteStockData> stockList) {
        StringBuilder symbols = new StringBuilder();
        for (QuoteStockData stock : stockList) {
            symbols.append(stock.getStockCode()).append(".")
                    .append(marketName(stock.getStockMarket())).append(",");
        }
        // Drops the trailing comma the loop appended. The list must hold at least one stock, since
        // an empty builder makes the end index -1 and substring throws.
        return symbols.substring(0, symbols.length() - 1);
    }

    /**
     * Left-pads str with prefix to n chars, building the padding one char at a time, so ("42", 8,
     * '0') gives "00000042". A string already n or more chars long is returned as is.
     */
    private static String padLeft(String str, int n, char prefix) {
        if (str.length() < n) {
            String prefixStr = "";
            for (int i = 0; i < n - str.length(); i++) {
                prefixStr += prefix;
            }
            return prefixStr + str;
        }
        return str;
    }

    /**
     * Splits the packet on NUL characters, so quotes[0] is the type number and quotes[i] is field
     * i. String.split discards trailing empty strings, so a packet whose last fields are empty
     * yields a shorter array. The resulting index error is caught below, and the object comes back
     * with only the fields set before it.
     */
    public static QuoteStockData parseQuote(String result) {
        QuoteStockData quoteData = new QuoteStockData();
        try {
            String[] quotes = result.split("\0");
            int packetType = Integer.parseInt(quotes[0]);
            // Types -1 through 2 carry only a message in field 1, and the type itself is stored as
            // the code.
            if (-1 == packetType || 0 == packetType || 1 == packetType || 2 == packetType) {
                quoteData.setCode(packetType);
                quoteData.setMsg(quotes[1]);
            } else if (102 == packetType) {
                quoteData.setCode(Integer.parseInt(quotes[0]));
                quoteData.setStockCode(quotes[1]);
                quoteData.setStockMarket(quotes[2]);
                quoteData.setStockTime(quotes[3]);
                quoteData.setNewPrice(quotes[4]);
                quoteData.setUpdown(quotes[5]);
                quoteData.setUpdownRate(quotes[6]);
            } else if (103 == packetType) {
                quoteData.setCode(Integer.parseInt(quotes[0]));
                quoteData.setStockCode(quotes[1]);
                quoteData.setStockMarket(quotes[2]);
                quoteData.setStockTime(quotes[3]);
                quoteData.setNewPrice(quotes[4]);
                quoteData.setOpenPrice(quotes[5]);
                quoteData.setHighestPrice(quotes[6]);
                quoteData.setLowestPrice(quotes[7]);
                quoteData.setYesterdayPrice(quotes[8]);
                quoteData.setUpdown(quotes[9]);
                quoteData.setUpdownRate(quotes[10]);
            } else if (104 == packetType) {
                quoteData.setCode(Integer.parseInt(quotes[0]));
                quoteData.setStockCode(quotes[1]);
                quoteData.setStockMarket(quotes[2]);
                quoteData.setStockTime(quotes[3]);
                quoteData.setNewPrice(quotes[4]);
                quoteData.setVolume(quotes[5]);
                quoteData.setOpenPrice(quotes[6]);
                quoteData.setHighestPrice(quotes[7]);
                quoteData.setLowestPrice(quotes[8]);
                quoteData.setYesterdayPrice(quotes[9]);
                quoteData.setUpdown(quotes[10]);
                quoteData.setUpdownRate(quotes[11]);
                if (!CommonUtils.isEmpty(quotes[12])) {
                    String[] list = quotes[12].split(";");
                    // tempVolume holds the dayvolume of the last well-formed entry, and an entry
                    // repeating it is skipped. Only adjacent entries are compared: with dayvolumes
                    // 100, 100, 120, 100, only the second is dropped. Because tempVolume starts
                    // empty, a first entry with an empty dayvolume is dropped too.
                    String tempVolume = "";
                    String[] item;
                    ArrayList<TradePositionData> details = new ArrayList<TradePositionData>();
                    for (String str : list) {
                        item = str.split(",");
                        // Entries without exactly five comma-separated parts are ignored and leave
                        // tempVolume as it was.
                        if (item.length == 5) {
                            // each entry: dayvolume,time,price,vol,bs
                            TradePositionData position = new TradePositionData();
                            position.setDayvolume(item[0]);
                            position.setTime(item[1]);
                            position.setPrice(item[2]);
                            position.setVol(item[3]);
                            position.setBs(item[4]);
                            if (!tempVolume.equals(position.getDayvolume())) {
                                details.add(position);
                            }
                            tempVolume = position.getDayvolume();
                        }
                    }
                    // The detail list is attached only when at least one entry survived; otherwise
                    // it stays unset.
                    if (details.size() > 0) {
                        quoteData.setDetailsList(details);
                    }
                }
                if (!CommonUtils.isEmpty(quotes[13])) {
                    // entries look like bidN,price,volume or askN,price,volume;
                    // the asks fill in the rows created for the bids
                    String[] items = quotes[13].split(";");
                    // Rows are created only for the first half of the entries (k < len / 2), and
                    // the second half is expected to be asks that fill those rows in the same
                    // order. With len 10, bid1..bid5 at k 0..4 create rows 0..4, and ask1 at k 5
                    // is written into list.get(5 - 5), which is row 0.
                    int len = items.length;
                    ArrayList<TradePositionData> list = new ArrayList<TradePositionData>();
                    for (int k = 0; k < len; k++) {
                        String[] ss = items[k].split(",");
                        TradePositionData bean = new TradePositionData();
                        if (ss.length == 3) {
                            // The level number is only the last character of the entry name, and
                            // the rest must be exactly "bid" or "ask". A name like "bid10" splits
                            // into "bid1" and "0" and matches neither branch.
                            String num = ss[0].substring(ss[0].length() - 1, ss[0].length());
                            String indextext = ss[0].substring(0, ss[0].length() - 1);
                            if ("bid".equals(indextext)) {
                                bean.setIndex(Integer.parseInt(num));
                                bean.setBidp(ss[1]);
                                bean.setBidv(ss[2]);
                            } else if ("ask".equals(indextext)) {
                                // An ask swaps the fresh bean for the row already created for its
                                // level. An ask arriving in the first half would ask for a
                                // negative index, and parsing would end in the catch below.
                                bean = list.get(k - len / 2);
                                if (bean != null) {
                                    bean.setAskp(ss[1]);
                                    bean.setAskv(ss[2]);
                                }
                            }
                        }
                        // Every first-half bean is added, even one from a malformed entry, so row
                        // positions stay aligned with the asks that follow. Second-half beans are
                        // never added, whether they are reused rows or discarded new ones.
                        if (k < len / 2) {
                            list.add(bean);
                        }
                    }
                    if (list.size() > 0) {
                        quoteData.setFiveList(list);
                    }
                }
                if (!CommonUtils.isEmpty(quotes[14])) {
                    String[] ratios = quotes[14].split(",");
                    if (ratios != null && ratios.length > 0) {
                        // Both parts of the field must be non-empty before either ratio is set. A
                        // value with no comma leaves ratios one element long, so ratios[1] throws
                        // and parsing ends in the catch.
                        if (!CommonUtils.isEmpty(ratios[0]) && !CommonUtils.isEmpty(ratios[1])) {
                            quoteData.setBuyRatio(ratios[0]);
                            quoteData.setSellRatio(ratios[1]);
                        }
                    }
                }
            } else if (105 == packetType) {
                // Type 105 keeps the 102 head in fields 1 to 6. It then carries the book at field
                // 7 and the ratio pair at field 8, decoded exactly as fields 13 and 14 of type
                // 104.
                quoteData.setCode(Integer.parseInt(quotes[0]));
                quoteData.setStockCode(quotes[1]);
                quoteData.setStockMarket(quotes[2]);
                quoteData.setStockTime(quotes[3]);
                quoteData.setNewPrice(quotes[4]);
                quoteData.setUpdown(quotes[5]);
                quoteData.setUpdownRate(quotes[6]);
                if (!CommonUtils.isEmpty(quotes[7])) {
                    String[] items = quotes[7].split(";");
                    int len = items.length;
                    ArrayList<TradePositionData> list = new ArrayList<TradePositionData>();
                    for (int k = 0; k < len; k++) {
                        String[] ss = items[k].split(",");
                        TradePositionData bean = new TradePositionData();
                        if (ss.length == 3) {
                            String num = ss[0].substring(ss[0].length() - 1, ss[0].length());
                            String indextext = ss[0].substring(0, ss[0].length() - 1);
                            if ("bid".equals(indextext)) {
                                bean.setIndex(Integer.parseInt(num));
                                bean.setBidp(ss[1]);
                                bean.setBidv(ss[2]);
                            } else if ("ask".equals(indextext)) {
                                bean = list.get(k - len / 2);
                                if (bean != null) {
                                    bean.setAskp(ss[1]);
                                    bean.setAskv(ss[2]);
                                }
                            }
                        }
                        if (k < len / 2) {
                            list.add(bean);
                        }
                    }
                    if (list.size() > 0) {
                        quoteData.setFiveList(list);
                    }
                }
                if (!CommonUtils.isEmpty(quotes[8])) {
                    String[] ratios = quotes[8].split(",");
                    if (ratios != null && ratios.length > 0) {
                        if (!CommonUtils.isEmpty(ratios[0]) && !CommonUtils.isEmpty(ratios[1])) {
                            quoteData.setBuyRatio(ratios[0]);
                            quoteData.setSellRatio(ratios[1]);
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any failure, including a non-numeric type or a missing field, is only printed, and
            // the caller gets the object as filled so far. An unrecognised type number returns an
            // object with nothing set, not even the code.
            e.printStackTrace();
        }
        return quoteData;
    }

    /**
     * Login body with msgType "0", the session id and the URL-encoded release tag. A JSONException
     * is printed, and the keys already put are still framed and returned.
     */
    public static String buildLoginPacket() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("niuguToken", AppInfo.getSessionId());
            jsonObject.put("deviceID", CommonUtils.urlEncode(DeviceInfo.releaseTag));
            jsonObject.put("msgType", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return frame(jsonObject.toString());
    }

    /**
     * Wraps one code/market pair as a single-item list, which meets joinSymbols' need for at least
     * one stock. The type becomes the pageID field.
     */
    public static String subscribe(int type, String stockcode, String stockmark) {
        ArrayList<QuoteStockData> stockList = new ArrayList<>();
        QuoteStockData data = new QuoteStockData();
        data.setStockCode(stockcode);
        data.setStockMarket(stockmark);
        stockList.add(data);
        return buildSubscribePacket(type, stockList);
    }

    /**
     * Same as subscribe, except that the packet is built by buildUnsubscribePacket.
     */
    public static String unsubscribe(int type, String stockcode, String stockmark) {
        ArrayList<QuoteStockData> stockList = new ArrayList<>();
        QuoteStockData data = new QuoteStockData();
        data.setStockCode(stockcode);
        data.setStockMarket(stockmark);
        stockList.add(data);
        return buildUnsubscribePacket(type, stockList);
    }

    /**
     * Subscribe body: session id and device fields plus packettype "1", msgType "1", the status as
     * a decimal pageID and the joined symbols. For example, status 3 and one Shanghai stock give
     * pageID "3" and symbols "600000.SH".
     */
    private static String buildSubscribePacket(int status, ArrayList<QuoteStockData> stockList) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("niuguToken", AppInfo.getSessionId());
            jsonObject.put("deviceID", CommonUtils.urlEncode(DeviceInfo.releaseTag));
            jsonObject.put("packettype", "1");
            jsonObject.put("msgType", "1");
            jsonObject.put("pageID", String.valueOf(status));
            jsonObject.put("symbols", joinSymbols(stockList));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return frame(jsonObject.toString());
    }


    /**
     * Differs from buildSubscribePacket only in msgType "2"; every other key is built the same
     * way.
     */
    private static String buildUnsubscribePacket(int status, ArrayList<QuoteStockData> stockList) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("niuguToken", AppInfo.getSessionId());
            jsonObject.put("deviceID", CommonUtils.urlEncode(DeviceInfo.releaseTag));
            jsonObject.put("packettype", "1");
            jsonObject.put("msgType", "2");
            jsonObject.put("pageID", String.valueOf(status));
            jsonObject.put("symbols", joinSymbols(stockList));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return frame(jsonObject.toString());
    }


}
