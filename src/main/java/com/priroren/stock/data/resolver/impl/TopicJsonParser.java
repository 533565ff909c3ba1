/*
 * Converts topic-feed JSON from the server into the app's entity objects. These cover topics with
 * their title, body, quoted-source and image segments, the inline links inside each segment, like
 * lists, replies, attached stock lists, forum block info, per-stock topic counts and image size
 * settings. Many parsers come in pairs, one walking Gson trees and one walking org.json objects.
 * The Gson ones test has(), so a member present with a JSON null value still reaches getAs... and
 * throws into the surrounding catch, while the org.json ones test isNull() and treat missing and
 * null alike. Page-level entry points read the page fields, parse each array element as a topic
 * (which pulls in the segment, like-list, reply and int-list parsers), and then stamp the page
 * values onto every topic. parseTopicPage and parseTopicPageJson also write the static embedUrl,
 * dataTotalNum and allowShare fields, and parseTopicListResponse writes
 * CollectActivity.totalPages.
 */
package com.priroren.stock.data.resolver.impl;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.priroren.stock.activity.pager.CollectActivity;
import com.priroren.stock.data.entity.BbsBlockData;
import com.priroren.stock.data.entity.ImageSizeData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.StockTopicNumData;
import com.priroren.stock.data.entity.TopicContentData;
import com.priroren.stock.data.entity.TopicData;
import com.priroren.stock.data.entity.TopicReplyData;
import com.priroren.stock.data.entity.TopicStockData;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.data.entity.UserResponse;
import com.priroren.stock.tool.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicJsonParser {
    /**
     * Set by parseTopicPage and parseTopicPageJson only when the page object carries "embedUrl". A
     * page without the key leaves the value from the last page that had one, and it stays null
     * until any page supplies it.
     */
    public static String embedUrl;
    /**
     * Page total taken from "dataTotalNum" by the two page parsers. It starts at 0 and is not
     * reset when a later page omits the key, so it holds the last value seen.
     */
    public static int dataTotalNum;
    /**
     * Taken from the page's "allowShare" integer with the same keep-last-value rule as the two
     * fields above. It is 0 until a page sets it.
     */
    public static int allowShare;
    /**
     * One shared Gson instance, used in this class only by parseUserResponse for reflective
     * mapping into UserResponse.
     */
    private static Gson gson = new Gson();


    /**
     * Builds one TopicContentData per element of a segment array such as titleFormat or
     * contentFormat, keeping array order. Returns null for a null array, or when any failure
     * happens outside the linkify block, for example an element that is not an object or a
     * non-numeric width. When paragraph is 0, topicData must be non-null, because the final
     * setImageSize call would otherwise throw and the method would return null. Any other
     * paragraph value leaves topicData untouched.
     */
    public static List<TopicContentData> parseContents(JsonArray jsonArray, TopicData topicData, int paragraph) {
        if (null == jsonArray)
            return null;

        try {
            List<TopicContentData> contents = new ArrayList<TopicContentData>();
            // Counts segments whose type equals "Image" exactly; the comparison is case-sensitive.
            // For types Text, Image, Image the count ends at 2, and a segment typed "image" is not
            // counted.
            int imgSize = 0;
            for (int i = 0; i < jsonArray.size(); i++) {
                JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                TopicContentData contentData = new TopicContentData();
                if (jsonObject.has("content"))
                    contentData.setText(jsonObject.get("content").getAsString());
                if (jsonObject.has("paragraph"))
                    contentData.setParagraph(jsonObject.get("paragraph").getAsString());
                if (jsonObject.has("src")) {
                    contentData.setImgUrl(jsonObject.get("src").getAsString());
                }
                // "__type" wins over "complex" when both keys are present. A segment with neither
                // key keeps whatever type TopicContentData starts with and is never counted as an
                // image.
                if (jsonObject.has("__type") || jsonObject.has("complex")) {
                    String type = jsonObject.has("__type") ? jsonObject.get("__type").getAsString() : jsonObject.get("complex").getAsString();
                    contentData.setType(type);
                    if (contentData.getType().equals("Image"))
                        imgSize++;
                }

                // The width and height are read with getAsInt outside the inner try. A value that
                // cannot be read as a number throws to the outer catch, and the whole segment list
                // becomes null rather than losing only this segment.
                if (jsonObject.has("width"))
                    contentData.setBitmapWidth(jsonObject.get("width").getAsInt());
                if (jsonObject.has("height"))
                    contentData.setBitmapHeight(jsonObject.get("height").getAsInt());

                // The inner try isolates link parsing. Any failure while reading linkify clears
                // this segment's link list but keeps its text, type and image fields, so one bad
                // link drops every link of that segment and nothing else.
                try {
                    if (jsonObject.has("linkify")) {
                        JsonArray linkifyArray = jsonObject.getAsJsonArray("linkify");
                        // Every linkify entry becomes one TopicStockData, whether it describes a
                        // stock, a user, a plate or a plain url. All keys are optional, so an
                        // entry with none of them still adds an empty object at its position.
                        List<TopicStockData> stockList = new ArrayList<TopicStockData>();
                        for (int j = 0; j < linkifyArray.size(); j++) {
                            JsonObject stockObject = linkifyArray.get(j).getAsJsonObject();
                            TopicStockData stockData = new TopicStockData();
                            if (stockObject.has("innerCode"))
                                stockData.setInnerCode(stockObject.get("innerCode").getAsString());
                            if (stockObject.has("stockCode"))
                                stockData.setStockCode(stockObject.get("stockCode").getAsString());
                            if (stockObject.has("stockName"))
                                stockData.setStockName(stockObject.get("stockName").getAsString());
                            if (stockObject.has("market"))
                                stockData.setStockMarket(stockObject.get("market").getAsString());
                            // The link's start offset comes from the key "index0" and is stored
                            // through setIndex. end and length are read as separate keys; neither
                            // is computed from the other here.
                            if (stockObject.has("index0"))
                                stockData.setIndex(stockObject.get("index0").getAsInt());
                            if (stockObject.has("end"))
                                stockData.setEnd(stockObject.get("end").getAsInt());
                            if (stockObject.has("length"))
                                stockData.setLength(stockObject.get("length").getAsInt());
                            if (stockObject.has("url"))
                                stockData.setUrl(stockObject.get("url").getAsString());

                            if (stockObject.has("text"))
                                stockData.setText(stockObject.get("text").getAsString());

                            if (stockObject.has("userID"))
                                stockData.setUserId(stockObject.get("userID").getAsString());
                            if (stockObject.has("userName"))
                                stockData.setUserName(stockObject.get("userName").getAsString());

                            if (stockObject.has("plateID"))
                                stockData.setPlateID(stockObject.get("plateID").getAsInt());
                            if (stockObject.has("plateName"))
                                stockData.setPlateName(stockObject.get("plateName").getAsString());
                            if (stockObject.has("plateType"))
                                stockData.setPlateType(stockObject.get("plateType").getAsInt());

                            // Two distinct keys feed two setters: "linkifyType" goes to setType,
                            // while the plain "type" key goes to setTokenType. Swapping them would
                            // mix up link kinds and token kinds.
                            if (stockObject.has("linkifyType"))
                                stockData.setType(stockObject.get("linkifyType").getAsInt());
                            if (stockObject.has("type"))
                                stockData.setTokenType(stockObject.get("type").getAsInt());


                            if (stockObject.has("id"))
                                stockData.setId(stockObject.get("id").getAsInt());
                            if (stockObject.has("mainID"))
                                stockData.setMainID(stockObject.get("mainID").getAsInt());
                            if (stockObject.has("color"))
                                stockData.setColor(stockObject.get("color").getAsString());
                            if (stockObject.has("style"))
                                stockData.setStyle(stockObject.get("style").getAsString());
                            if (stockObject.has("size"))
                                stockData.setSize(stockObject.get("size").getAsString());
                            if (stockObject.has("nativeType"))
                                stockData.setNativeType(stockObject.get("nativeType").getAsInt());
                            // nativeParams is an array of objects with capitalised "Key" and
                            // "Value" members. An entry missing both still adds an empty
                            // KeyValueData, so the list length always matches the array length.
                            if (stockObject.has("nativeParams")) {
                                JsonArray mJsonArray = stockObject.getAsJsonArray("nativeParams");
                                List<KeyValueData> keyValueDatas = new ArrayList<KeyValueData>();
                                for (int k = 0; k < mJsonArray.size(); k++) {
                                    KeyValueData data = new KeyValueData();
                                    JsonObject mJsonObject = mJsonArray.get(k).getAsJsonObject();
                                    if (mJsonObject.has("Key"))
                                        data.setKey(mJsonObject.get("Key").getAsString());
                                    if (mJsonObject.has("Value"))
                                        data.setValue(mJsonObject.get("Value").getAsString());
                                    keyValueDatas.add(data);
                                }
                                stockData.setNativeParams(keyValueDatas);
                            }


                            stockList.add(stockData);
                        }
                        contentData.setStockList(stockList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    contentData.setStockList(null);
                }
                // The segment is added even when its link parsing failed, so the returned list has
                // one entry per array element.
                contents.add(contentData);
            }

            // only a paragraph value of 0 stores the image count on the topic
            if (paragraph == 0)
                topicData.setImageSize(imgSize);
            // The image count has already been written by this point when paragraph was 0, and the
            // list is returned in source order.
            return contents;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * org.json counterpart without the topic or image-count handling. Unlike parseContents, it
     * reads only "__type" for the type, with no "complex" fallback, and it also accepts a
     * capitalised "Text" on link entries. A null array returns null, and a failure outside the
     * linkify block returns null for the whole list.
     */
    public static List<TopicContentData> parseContentsJson(JSONArray jsonArray) {
        if (null == jsonArray)
            return null;

        try {
            List<TopicContentData> contents = new ArrayList<TopicContentData>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                TopicContentData contentData = new TopicContentData();
                // isNull is true for both a missing key and an explicit JSON null, so either case
                // leaves the field at its TopicContentData default.
                if (!jsonObject.isNull("content"))
                    contentData.setText(jsonObject.getString("content"));
                if (!jsonObject.isNull("paragraph"))
                    contentData.setParagraph(jsonObject.getString("paragraph"));
                if (!jsonObject.isNull("src")) {
                    contentData.setImgUrl(jsonObject.getString("src"));
                }
                if (!jsonObject.isNull("__type")) {
                    contentData.setType(jsonObject.getString("__type"));
                    if (contentData.getType().equals("Image"))
                        ;
                }

                // getInt throws JSONException for a value it cannot coerce to a number. That
                // escapes to the outer catch and the method returns null for the whole array.
                if (!jsonObject.isNull("width"))
                    contentData.setBitmapWidth(jsonObject.getInt("width"));
                if (!jsonObject.isNull("height"))
                    contentData.setBitmapHeight(jsonObject.getInt("height"));

                // As in parseContents, a link failure sets this segment's link list to null and
                // parsing moves on to the next segment.
                try {
                    // A missing or null linkify skips the block entirely, so setStockList is never
                    // called and the segment keeps its default link list.
                    if (!jsonObject.isNull("linkify")) {
                        JSONArray linkifyArray = jsonObject.getJSONArray("linkify");
                        List<TopicStockData> stockList = new ArrayList<TopicStockData>();
                        for (int j = 0; j < linkifyArray.length(); j++) {
                            JSONObject stockObject = linkifyArray.getJSONObject(j);
                            TopicStockData stockData = new TopicStockData();
                            if (!stockObject.isNull("innerCode"))
                                stockData.setInnerCode(stockObject.getString("innerCode"));
                            if (!stockObject.isNull("stockCode"))
                                stockData.setStockCode(stockObject.getString("stockCode"));
                            if (!stockObject.isNull("stockName"))
                                stockData.setStockName(stockObject.getString("stockName"));
                            if (!stockObject.isNull("market"))
                                stockData.setStockMarket(stockObject.getString("market"));
                            if (!stockObject.isNull("index0"))
                                stockData.setIndex(stockObject.getInt("index0"));
                            if (!stockObject.isNull("end"))
                                stockData.setEnd(stockObject.getInt("end"));
                            if (!stockObject.isNull("length"))
                                stockData.setLength(stockObject.getInt("length"));
                            if (!stockObject.isNull("url"))
                                stockData.setUrl(stockObject.getString("url"));

                            if (!stockObject.isNull("text"))
                                stockData.setText(stockObject.getString("text"));

                            // "Text" is read after "text", so when a link carries both, the
                            // capitalised value replaces the lower-case one. For text "a" and Text
                            // "b", the stored text is "b".
                            if (!stockObject.isNull("Text"))
                                stockData.setText(stockObject.getString("Text"));

                            if (!stockObject.isNull("userID"))
                                stockData.setUserId(stockObject.getString("userID"));
                            if (!stockObject.isNull("userName"))
                                stockData.setUserName(stockObject.getString("userName"));

                            if (!stockObject.isNull("plateID"))
                                stockData.setPlateID(stockObject.getInt("plateID"));
                            if (!stockObject.isNull("plateName"))
                                stockData.setPlateName(stockObject.getString("plateName"));
                            if (!stockObject.isNull("plateType"))
                                stockData.setPlateType(stockObject.getInt("plateType"));

                            if (!stockObject.isNull("linkifyType"))
                                stockData.setType(stockObject.getInt("linkifyType"));
                            if (!stockObject.isNull("type"))
                                stockData.setTokenType(stockObject.getInt("type"));

                            if (!stockObject.isNull("id"))
                                stockData.setId(stockObject.getInt("id"));
                            if (!stockObject.isNull("mainID"))
                                stockData.setMainID(stockObject.getInt("mainID"));
                            if (!stockObject.isNull("color"))
                                stockData.setColor(stockObject.getString("color"));
                            if (!stockObject.isNull("style"))
                                stockData.setStyle(stockObject.getString("style"));
                            if (!stockObject.isNull("size"))
                                stockData.setSize(stockObject.getString("size"));
                            if (!stockObject.isNull("nativeType"))
                                stockData.setNativeType(stockObject.getInt("nativeType"));
                            // Each nativeParams entry becomes one KeyValueData even when both Key
                            // and Value are missing or null.
                            if (!stockObject.isNull("nativeParams")) {
                                JSONArray mJsonArray = stockObject.getJSONArray("nativeParams");
                                List<KeyValueData> keyValueDatas = new ArrayList<KeyValueData>();
                                for (int k = 0; k < mJsonArray.length(); k++) {
                                    KeyValueData data = new KeyValueData();
                                    JSONObject mJsonObject = mJsonArray.getJSONObject(k);
                                    if (!mJsonObject.isNull("Key"))
                                        data.setKey(mJsonObject.getString("Key"));
                                    if (!mJsonObject.isNull("Value"))
                                        data.setValue(mJsonObject.getString("Value"));
                                    keyValueDatas.add(data);
                                }
                                stockData.setNativeParams(keyValueDatas);
                            }

                            stockList.add(stockData);
                        }
                        contentData.setStockList(stockList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    contentData.setStockList(null);
                }
                contents.add(contentData);
            }
            // Returns the list in array order. No topic fields are changed by this variant.
            return contents;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * org.json version of parseContents that parseTopicDataJson uses, with the same image counting
     * and the same paragraph rule for writing the count. Like parseContentsJson it reads only
     * "__type", but it does not read the capitalised "Text" key on links. As in parseContents,
     * topicData must be non-null when paragraph is 0.
     */
    public static List<TopicContentData> parseContentsJsonWithImageCount(JSONArray jsonArray, TopicData topicData, int paragraph) {
        if (null == jsonArray)
            return null;

        try {
            List<TopicContentData> contents = new ArrayList<TopicContentData>();
            // Only segments whose "__type" is exactly "Image" raise this count; a missing or null
            // "__type" leaves it unchanged.
            int imgSize = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                TopicContentData contentData = new TopicContentData();
                if (!jsonObject.isNull("content"))
                    contentData.setText(jsonObject.getString("content"));
                if (!jsonObject.isNull("paragraph"))
                    contentData.setParagraph(jsonObject.getString("paragraph"));
                if (!jsonObject.isNull("src")) {
                    contentData.setImgUrl(jsonObject.getString("src"));
                }
                if (!jsonObject.isNull("__type")) {
                    contentData.setType(jsonObject.getString("__type"));
                    if (contentData.getType().equals("Image"))
                        imgSize++;
                }

                if (!jsonObject.isNull("width"))
                    contentData.setBitmapWidth(jsonObject.getInt("width"));
                if (!jsonObject.isNull("height"))
                    contentData.setBitmapHeight(jsonObject.getInt("height"));

                // A failure inside link parsing nulls only this segment's link list. Failures
                // outside it end the whole method with null.
                try {
                    if (!jsonObject.isNull("linkify")) {
                        JSONArray linkifyArray = jsonObject.getJSONArray("linkify");
                        List<TopicStockData> stockList = new ArrayList<TopicStockData>();
                        for (int j = 0; j < linkifyArray.length(); j++) {
                            JSONObject stockObject = linkifyArray.getJSONObject(j);
                            TopicStockData stockData = new TopicStockData();
                            if (!stockObject.isNull("innerCode"))
                                stockData.setInnerCode(stockObject.getString("innerCode"));
                            if (!stockObject.isNull("stockCode"))
                                stockData.setStockCode(stockObject.getString("stockCode"));
                            if (!stockObject.isNull("stockName"))
                                stockData.setStockName(stockObject.getString("stockName"));
                            if (!stockObject.isNull("market"))
                                stockData.setStockMarket(stockObject.getString("market"));
                            if (!stockObject.isNull("index0"))
                                stockData.setIndex(stockObject.getInt("index0"));
                            if (!stockObject.isNull("end"))
                                stockData.setEnd(stockObject.getInt("end"));
                            if (!stockObject.isNull("length"))
                                stockData.setLength(stockObject.getInt("length"));
                            if (!stockObject.isNull("url"))
                                stockData.setUrl(stockObject.getString("url"));

                            if (!stockObject.isNull("text"))
                                stockData.setText(stockObject.getString("text"));

                            if (!stockObject.isNull("userID"))
                                stockData.setUserId(stockObject.getString("userID"));
                            if (!stockObject.isNull("userName"))
                                stockData.setUserName(stockObject.getString("userName"));

                            if (!stockObject.isNull("plateID"))
                                stockData.setPlateID(stockObject.getInt("plateID"));
                            if (!stockObject.isNull("plateName"))
                                stockData.setPlateName(stockObject.getString("plateName"));
                            if (!stockObject.isNull("plateType"))
                                stockData.setPlateType(stockObject.getInt("plateType"));

                            if (!stockObject.isNull("linkifyType"))
                                stockData.setType(stockObject.getInt("linkifyType"));
                            if (!stockObject.isNull("type"))
                                stockData.setTokenType(stockObject.getInt("type"));


                            if (!stockObject.isNull("id"))
                                stockData.setId(stockObject.getInt("id"));
                            if (!stockObject.isNull("mainID"))
                                stockData.setMainID(stockObject.getInt("mainID"));
                            if (!stockObject.isNull("color"))
                                stockData.setColor(stockObject.getString("color"));
                            if (!stockObject.isNull("style"))
                                stockData.setStyle(stockObject.getString("style"));
                            if (!stockObject.isNull("size"))
                                stockData.setSize(stockObject.getString("size"));
                            if (!stockObject.isNull("nativeType"))
                                stockData.setNativeType(stockObject.getInt("nativeType"));
                            // nativeParams entries keep their array positions, with empty
                            // KeyValueData objects where both keys are absent.
                            if (!stockObject.isNull("nativeParams")) {
                                JSONArray mJsonArray = stockObject.getJSONArray("nativeParams");
                                List<KeyValueData> keyValueDatas = new ArrayList<KeyValueData>();
                                for (int k = 0; k < mJsonArray.length(); k++) {
                                    KeyValueData data = new KeyValueData();
                                    JSONObject mJsonObject = mJsonArray.getJSONObject(k);
                                    if (!mJsonObject.isNull("Key"))
                                        data.setKey(mJsonObject.getString("Key"));
                                    if (!mJsonObject.isNull("Value"))
                                        data.setValue(mJsonObject.getString("Value"));
                                    keyValueDatas.add(data);
                                }
                                stockData.setNativeParams(keyValueDatas);
                            }


                            stockList.add(stockData);
                        }
                        contentData.setStockList(stockList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    contentData.setStockList(null);
                }
                contents.add(contentData);
            }

            // The count overwrites any earlier value on topicData, so the last call made with
            // paragraph 0 decides what the topic holds.
            if (paragraph == 0)
                topicData.setImageSize(imgSize);
            return contents;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the like list from objects carrying userID and userLogoUrl. Each element has its own
     * try, so an element that fails is dropped and later ones are still read, which can make the
     * result shorter than the array. A null array gives null and an empty array gives an empty
     * list.
     */
    public static List<UserData> parseLikeUsers(JsonArray jsonArray) {
        if (null == jsonArray)
            return null;

        List<UserData> likeUsers = new ArrayList<UserData>();
        for (int i = 0; i < jsonArray.size(); i++) {
            UserData userData = new UserData();
            try {
                // A non-object element throws on getAsJsonObject and is skipped by the per-element
                // catch.
                JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                if (jsonObject.has("userID"))
                    userData.setUserId(jsonObject.get("userID").getAsString());
                if (jsonObject.has("userLogoUrl"))
                    userData.setPhotoUrl(jsonObject.get("userLogoUrl").getAsString());
                // The add happens after both fields are read, so a half-read user is never added
                // to the list.
                likeUsers.add(userData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return likeUsers;
    }

    /**
     * org.json twin of parseLikeUsers, with the same skip-on-failure rule. Only JSONException is
     * caught, which is what getJSONObject and getString raise for a non-object element or an
     * unreadable value.
     */
    public static List<UserData> parseLikeUsersJson(JSONArray jsonArray) {
        if (null == jsonArray)
            return null;

        List<UserData> likeUsers = new ArrayList<UserData>();
        for (int i = 0; i < jsonArray.length(); i++) {
            UserData userData = new UserData();
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (!jsonObject.isNull("userID"))
                    userData.setUserId(jsonObject.getString("userID"));
                if (!jsonObject.isNull("userLogoUrl"))
                    userData.setPhotoUrl(jsonObject.getString("userLogoUrl"));
                likeUsers.add(userData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return likeUsers;
    }

    /**
     * Unlike most methods here, a null array yields an empty list rather than null, so
     * parseTopicData always stores a non-null reply list when noteList is present. One try wraps
     * the whole loop, so the first element that fails stops parsing and the replies read before it
     * are returned.
     */
    public static List<TopicReplyData> parseReplies(JsonArray jsonArray) {
        List<TopicReplyData> replyDatas = new ArrayList<TopicReplyData>();

        if (null == jsonArray)
            return replyDatas;

        try {
            for (int i = 0; i < jsonArray.size(); i++) {
                JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                TopicReplyData replyData = new TopicReplyData();
                if (jsonObject.has("id"))
                    replyData.setId(jsonObject.get("id").getAsString());
                if (jsonObject.has("mainID"))
                    replyData.setMainId(jsonObject.get("mainID").getAsString());
                // sourceID is the only reply field read as a number. A value that getAsInt cannot
                // parse throws and ends the loop at this reply, which is not added.
                if (jsonObject.has("sourceID"))
                    replyData.setSourceId(jsonObject.get("sourceID").getAsInt());
                if (jsonObject.has("sourceUserName"))
                    replyData.setSourceUserName(jsonObject.get("sourceUserName").getAsString());
                if (jsonObject.has("sourceUserID"))
                    replyData.setSourceUserId(jsonObject.get("sourceUserID").getAsString());
                if (jsonObject.has("sign"))
                    replyData.setSign(jsonObject.get("sign").getAsString());
                if (jsonObject.has("userID"))
                    replyData.setUserId(jsonObject.get("userID").getAsString());
                if (jsonObject.has("userName"))
                    replyData.setUserName(jsonObject.get("userName").getAsString());
                if (jsonObject.has("addTime"))
                    replyData.setAddTime(jsonObject.get("addTime").getAsString());
                if (jsonObject.has("content"))
                    replyData.setContent(jsonObject.get("content").getAsString());
                // A reply is added only after all ten optional keys have been handled.
                replyDatas.add(replyData);
            }
            return replyDatas;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, returning the same list with the replies parsed before
        // the failure.
        return replyDatas;
    }

    /**
     * org.json twin of parseReplies. It returns an empty list for null input and a partial list
     * when an element fails. getInt on "sourceID" is the numeric read that can end the loop.
     */
    public static List<TopicReplyData> parseRepliesJson(JSONArray jsonArray) {
        List<TopicReplyData> replyDatas = new ArrayList<TopicReplyData>();

        if (null == jsonArray)
            return replyDatas;

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                TopicReplyData replyData = new TopicReplyData();
                if (!jsonObject.isNull("id"))
                    replyData.setId(jsonObject.getString("id"));
                if (!jsonObject.isNull("mainID"))
                    replyData.setMainId(jsonObject.getString("mainID"));
                if (!jsonObject.isNull("sourceID"))
                    replyData.setSourceId(jsonObject.getInt("sourceID"));
                if (!jsonObject.isNull("sourceUserName"))
                    replyData.setSourceUserName(jsonObject.getString("sourceUserName"));
                if (!jsonObject.isNull("sourceUserID"))
                    replyData.setSourceUserId(jsonObject.getString("sourceUserID"));
                if (!jsonObject.isNull("sign"))
                    replyData.setSign(jsonObject.getString("sign"));
                if (!jsonObject.isNull("userID"))
                    replyData.setUserId(jsonObject.getString("userID"));
                if (!jsonObject.isNull("userName"))
                    replyData.setUserName(jsonObject.getString("userName"));
                if (!jsonObject.isNull("addTime"))
                    replyData.setAddTime(jsonObject.getString("addTime"));
                if (!jsonObject.isNull("content"))
                    replyData.setContent(jsonObject.getString("content"));
                replyDatas.add(replyData);
            }
            return replyDatas;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return replyDatas;
    }

    /**
     * Reads a topic's attached stocks from its "stockList" array, taking only innerCode,
     * stockCode, stockName and market. The result is null when topicObject is null, when the key
     * is absent or when the array is empty, because the list is created only for a non-empty
     * array. A failure mid-loop keeps the stocks already added.
     */
    private static List<StockDataContext> parseStockList(JsonObject topicObject) {
        List<StockDataContext> stockDatas = null;
        if (null == topicObject)
            return null;

        try {
            if (topicObject.has("stockList")) {
                JsonArray stockArray = topicObject.getAsJsonArray("stockList");
                if (stockArray.size() > 0) {
                    stockDatas = new ArrayList<StockDataContext>();
                    for (int i = 0; i < stockArray.size(); i++) {
                        JsonObject stockObject = stockArray.get(i).getAsJsonObject();
                        StockDataContext stockDataContext = new StockDataContext();
                        if (stockObject.has("innerCode"))
                            stockDataContext.setInnerCode(stockObject.get("innerCode").getAsString());
                        if (stockObject.has("stockCode"))
                            stockDataContext.setStockCode(stockObject.get("stockCode").getAsString());
                        if (stockObject.has("stockName"))
                            stockDataContext.setStockName(stockObject.get("stockName").getAsString());
                        if (stockObject.has("market"))
                            stockDataContext.setStockMarket(stockObject.get("market").getAsString());
                        // Each array element adds one StockDataContext even if it carries none of
                        // the four keys.
                        stockDatas.add(stockDataContext);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stockDatas;
    }

    /**
     * org.json twin of parseStockList, with the same null-when-absent-or-empty rule. A missing key
     * and a JSON null stockList both give null.
     */
    private static List<StockDataContext> parseStockListJson(JSONObject topicObject) {
        List<StockDataContext> stockDatas = null;
        if (null == topicObject)
            return null;

        try {
            if (!topicObject.isNull("stockList")) {
                JSONArray stockArray = topicObject.getJSONArray("stockList");
                if (stockArray.length() > 0) {
                    stockDatas = new ArrayList<StockDataContext>();
                    for (int i = 0; i < stockArray.length(); i++) {
                        JSONObject stockObject = stockArray.getJSONObject(i);
                        StockDataContext stockDataContext = new StockDataContext();
                        if (!stockObject.isNull("innerCode"))
                            stockDataContext.setInnerCode(stockObject.getString("innerCode"));
                        if (!stockObject.isNull("stockCode"))
                            stockDataContext.setStockCode(stockObject.getString("stockCode"));
                        if (!stockObject.isNull("stockName"))
                            stockDataContext.setStockName(stockObject.getString("stockName"));
                        if (!stockObject.isNull("market"))
                            stockDataContext.setStockMarket(stockObject.getString("market"));
                        stockDatas.add(stockDataContext);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stockDatas;
    }

    /**
     * Fills one TopicData from a topic object, where every key is optional. Any exception,
     * including a JSON null member reaching getAs..., discards the partly filled topic and returns
     * null. Nested lists come from parseIntList, parseLikeUsers, parseContents and parseReplies,
     * each with its own failure rules.
     */
    public static TopicData parseTopicData(JsonObject topicObject) {
        if (null == topicObject)
            return null;
        TopicData topicData = new TopicData();
        try {
            if (topicObject.has("addTime"))
                topicData.setAddTime(topicObject.get("addTime").getAsString());
            // userIcons goes through parseIntList, whose own catch means a non-numeric icon
            // shortens the icon list instead of failing the topic.
            if (topicObject.has("userIcons")) {
                JsonArray iconsArray = topicObject.getAsJsonArray("userIcons");
                topicData.setUserIcons(parseIntList(iconsArray));
            }
            if (topicObject.has("declaration"))
                topicData.setDeclaration(topicObject.get("declaration").getAsString());
            if (topicObject.has("likeList")) {
                JsonArray userArray = topicObject.getAsJsonArray("likeList");
                topicData.setLikeList(parseLikeUsers(userArray));
            }
            // The capitalised MinuteNumView is checked before minuteNumView, and whichever is
            // found replaces the addTime read above, so this step must stay after it. For addTime
            // "2 h" and minuteNumView "5 min", the stored time is "5 min".
            if (topicObject.has("MinuteNumView"))
                topicData.setAddTime(topicObject.get("MinuteNumView").getAsString());
            else if (topicObject.has("minuteNumView"))
                topicData.setAddTime(topicObject.get("minuteNumView").getAsString());
            if (topicObject.has("content"))
                topicData.setContent(topicObject.get("content").getAsString());
            if (topicObject.has("deleteSign"))
                topicData.setDeleteSign(topicObject.get("deleteSign").getAsString());
            if (topicObject.has("forumID"))
                topicData.setForumID(topicObject.get("forumID").getAsString());
            // The topic's "id" is stored through setTopId.
            if (topicObject.has("id"))
                topicData.setTopId(topicObject.get("id").getAsString());
            if (topicObject.has("mainID"))
                topicData.setMainID(topicObject.get("mainID").getAsString());
            if (topicObject.has("parentID"))
                topicData.setParentID(topicObject.get("parentID").getAsString());
            // The server key is spelled "parrentType", and it feeds setParentType.
            if (topicObject.has("parrentType"))
                topicData.setParentType(topicObject.get("parrentType").getAsString());
            if (topicObject.has("replyNum"))
                topicData.setReplyNum(topicObject.get("replyNum").getAsString());
            if (topicObject.has("replyTime"))
                topicData.setReplyTime(topicObject.get("replyTime").getAsString());
            if (topicObject.has("sign"))
                topicData.setSign(topicObject.get("sign").getAsString());
            if (topicObject.has("mainReplyNum"))
                topicData.setMainReplyNum(topicObject.get("mainReplyNum").getAsString());
            if (topicObject.has("sourceContent"))
                topicData.setSourceContent(topicObject.get("sourceContent").getAsString());
            if (topicObject.has("sourceID")) {
                String sourceID = topicObject.get("sourceID").getAsString();
                topicData.setSourceID(sourceID);
            }
            if (topicObject.has("sourceTitle"))
                topicData.setSourceTitle(topicObject.get("sourceTitle").getAsString());
            // SourceMinuteNumView, when present, is used for the source time in place of
            // sourceAddTime. sourceAddTime is read only when SourceMinuteNumView is absent.
            if (!topicObject.has("SourceMinuteNumView")) {
                if (topicObject.has("sourceAddTime"))
                    topicData.setSourceAddTime(topicObject.get("sourceAddTime").getAsString());
            } else
                topicData.setSourceAddTime(topicObject.get("SourceMinuteNumView").getAsString());

            if (topicObject.has("sourceUserName"))
                topicData.setSourceUserName(topicObject.get("sourceUserName").getAsString());
            if (topicObject.has("sourceUserLogoUrl"))
                topicData.setSourceUserLogoUrl(topicObject.get("sourceUserLogoUrl").getAsString());
            if (topicObject.has("sourceSign"))
                topicData.setSourceSign(topicObject.get("sourceSign").getAsString());
            if (topicObject.has("title"))
                topicData.setTitle(topicObject.get("title").getAsString());
            if (topicObject.has("userID"))
                topicData.setUserID(topicObject.get("userID").getAsString());
            if (topicObject.has("userName"))
                topicData.setUserName(topicObject.get("userName").getAsString());
            if (topicObject.has("headimage"))
                topicData.setHeadImg(topicObject.get("headimage").getAsString());
            if (topicObject.has("followersMessageType"))
                topicData.setFollowerType(topicObject.get("followersMessageType").getAsString());
            if (topicObject.has("userLogoUrl"))
                topicData.setUserLogoUrl(topicObject.get("userLogoUrl").getAsString());
            if (topicObject.has("levelSign"))
                topicData.setLevelSign(topicObject.get("levelSign").getAsString());
            // "like" is read after "likeSign", so when both exist the "like" value is the one kept
            // as the top/down value.
            if (topicObject.has("likeSign"))
                topicData.setTopDownValue(topicObject.get("likeSign").getAsString());
            if (topicObject.has("like"))
                topicData.setTopDownValue(topicObject.get("like").getAsString());
            // likeNum is read as an int and downNum as a string, so a non-numeric likeNum throws
            // and the whole topic comes back null.
            if (topicObject.has("likeNum"))
                topicData.setTopNum(topicObject.get("likeNum").getAsInt());
            if (topicObject.has("downNum"))
                topicData.setDownNum(topicObject.get("downNum").getAsString());
            // Title and source segments pass 1, so they never change the image count.
            // contentFormat and imageFormat pass 0 and do change it.
            if (topicObject.has("titleFormat")) {
                JsonArray array = topicObject.getAsJsonArray("titleFormat");
                topicData.setTitleList(parseContents(array, topicData, 1));
            }

            if (topicObject.has("contentFormat")) {
                JsonArray array = topicObject.getAsJsonArray("contentFormat");
                topicData.setContentList(parseContents(array, topicData, 0));
            }

            if (topicObject.has("sourceContentFormat")) {
                JsonArray array = topicObject.getAsJsonArray("sourceContentFormat");
                topicData.setsContentList(parseContents(array, topicData, 1));
            }

            // Because imageFormat is parsed after contentFormat with the same flag, its count
            // replaces the body's count. Two images in contentFormat and three in imageFormat
            // leave imageSize at 3, and an imageFormat with no images resets it to 0.
            if (topicObject.has("imageFormat")) {
                JsonArray array = topicObject.getAsJsonArray("imageFormat");
                topicData.setImageList(parseContents(array, topicData, 0));
            }

            // page and position are kept here, but parseTopicList and parseTopicListJsonPaged
            // overwrite both with page-level values afterwards.
            if (topicObject.has("page"))
                topicData.setCurPage(topicObject.get("page").getAsInt());
            if (topicObject.has("position"))
                topicData.setPosition(topicObject.get("position").getAsInt());

            if (topicObject.has("lastReplyTime"))
                topicData.setLastReplyTime(topicObject.get("lastReplyTime").getAsString());

            if (topicObject.has("niuren"))
                topicData.setNiuren(topicObject.get("niuren").getAsString());

            // The topic's "noteList" becomes its reply list; parseReplies returns an empty list
            // rather than null.
            if (topicObject.has("noteList")) {
                JsonArray replayArray = topicObject.getAsJsonArray("noteList");
                topicData.setReplyList(parseReplies(replayArray));
            }
            return topicData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so callers get null instead of a partly filled topic.
        return null;
    }

    /**
     * org.json twin of parseTopicData with the same field mapping and the same override order. A
     * JSON null value is treated as absent instead of failing the topic. Segment arrays go through
     * parseContentsJsonWithImageCount, so the image-count rules match. Any exception returns null.
     */
    public static TopicData parseTopicDataJson(JSONObject topicObject) {
        if (null == topicObject)
            return null;
        TopicData topicData = new TopicData();
        try {
            if (!topicObject.isNull("addTime"))
                topicData.setAddTime(topicObject.getString("addTime"));
            if (!topicObject.isNull("userIcons")) {
                JSONArray iconsArray = topicObject.getJSONArray("userIcons");
                topicData.setUserIcons(parseIntListJson(iconsArray));
            }
            if (!topicObject.isNull("declaration"))
                topicData.setDeclaration(topicObject.getString("declaration"));
            if (!topicObject.isNull("likeList")) {
                JSONArray userArray = topicObject.getJSONArray("likeList");
                topicData.setLikeList(parseLikeUsersJson(userArray));
            }
            // As in the Gson path, a minute view string replaces the addTime read just above, with
            // the capitalised key checked first.
            if (!topicObject.isNull("MinuteNumView"))
                topicData.setAddTime(topicObject.getString("MinuteNumView"));
            else if (!topicObject.isNull("minuteNumView"))
                topicData.setAddTime(topicObject.getString("minuteNumView"));
            if (!topicObject.isNull("content"))
                topicData.setContent(topicObject.getString("content"));
            if (!topicObject.isNull("deleteSign"))
                topicData.setDeleteSign(topicObject.getString("deleteSign"));
            if (!topicObject.isNull("forumID"))
                topicData.setForumID(topicObject.getString("forumID"));
            if (!topicObject.isNull("id"))
                topicData.setTopId(topicObject.getString("id"));
            if (!topicObject.isNull("mainID"))
                topicData.setMainID(topicObject.getString("mainID"));
            if (!topicObject.isNull("parentID"))
                topicData.setParentID(topicObject.getString("parentID"));
            if (!topicObject.isNull("parrentType"))
                topicData.setParentType(topicObject.getString("parrentType"));
            if (!topicObject.isNull("replyNum"))
                topicData.setReplyNum(topicObject.getString("replyNum"));
            if (!topicObject.isNull("replyTime"))
                topicData.setReplyTime(topicObject.getString("replyTime"));
            if (!topicObject.isNull("sign"))
                topicData.setSign(topicObject.getString("sign"));
            if (!topicObject.isNull("mainReplyNum"))
                topicData.setMainReplyNum(topicObject.getString("mainReplyNum"));
            if (!topicObject.isNull("sourceContent"))
                topicData.setSourceContent(topicObject.getString("sourceContent"));
            if (!topicObject.isNull("sourceID")) {
                String sourceID = topicObject.getString("sourceID");
                topicData.setSourceID(sourceID);
            }
            if (!topicObject.isNull("sourceTitle"))
                topicData.setSourceTitle(topicObject.getString("sourceTitle"));
            // The test is inverted compared with its neighbours: a missing or null
            // SourceMinuteNumView falls back to sourceAddTime, and otherwise SourceMinuteNumView
            // is used.
            if (topicObject.isNull("SourceMinuteNumView")) {
                if (!topicObject.isNull("sourceAddTime"))
                    topicData.setSourceAddTime(topicObject.getString("sourceAddTime"));
            } else
                topicData.setSourceAddTime(topicObject.getString("SourceMinuteNumView"));

            if (!topicObject.isNull("sourceUserName"))
                topicData.setSourceUserName(topicObject.getString("sourceUserName"));
            if (!topicObject.isNull("sourceUserLogoUrl"))
                topicData.setSourceUserLogoUrl(topicObject.getString("sourceUserLogoUrl"));
            if (!topicObject.isNull("sourceSign"))
                topicData.setSourceSign(topicObject.getString("sourceSign"));
            if (!topicObject.isNull("title"))
                topicData.setTitle(topicObject.getString("title"));
            if (!topicObject.isNull("userID"))
                topicData.setUserID(topicObject.getString("userID"));
            if (!topicObject.isNull("userName"))
                topicData.setUserName(topicObject.getString("userName"));
            if (!topicObject.isNull("headimage"))
                topicData.setHeadImg(topicObject.getString("headimage"));
            if (!topicObject.isNull("followersMessageType"))
                topicData.setFollowerType(topicObject.getString("followersMessageType"));
            if (!topicObject.isNull("userLogoUrl"))
                topicData.setUserLogoUrl(topicObject.getString("userLogoUrl"));
            if (!topicObject.isNull("levelSign"))
                topicData.setLevelSign(topicObject.getString("levelSign"));
            // "like" again wins over "likeSign" because it is read second.
            if (!topicObject.isNull("likeSign"))
                topicData.setTopDownValue(topicObject.getString("likeSign"));
            if (!topicObject.isNull("like"))
                topicData.setTopDownValue(topicObject.getString("like"));
            if (!topicObject.isNull("likeNum"))
                topicData.setTopNum(topicObject.getInt("likeNum"));
            if (!topicObject.isNull("downNum"))
                topicData.setDownNum(topicObject.getString("downNum"));
            if (!topicObject.isNull("titleFormat")) {
                JSONArray array = topicObject.getJSONArray("titleFormat");
                topicData.setTitleList(parseContentsJsonWithImageCount(array, topicData, 1));
            }

            if (!topicObject.isNull("contentFormat")) {
                JSONArray array = topicObject.getJSONArray("contentFormat");
                topicData.setContentList(parseContentsJsonWithImageCount(array, topicData, 0));
            }

            if (!topicObject.isNull("sourceContentFormat")) {
                JSONArray array = topicObject.getJSONArray("sourceContentFormat");
                topicData.setsContentList(parseContentsJsonWithImageCount(array, topicData, 1));
            }

            // imageFormat is parsed last of the segment arrays with paragraph 0, so its image
            // count is the one the topic keeps.
            if (!topicObject.isNull("imageFormat")) {
                JSONArray array = topicObject.getJSONArray("imageFormat");
                topicData.setImageList(parseContentsJsonWithImageCount(array, topicData, 0));
            }

            if (!topicObject.isNull("page"))
                topicData.setCurPage(topicObject.getInt("page"));
            if (!topicObject.isNull("position"))
                topicData.setPosition(topicObject.getInt("position"));

            if (!topicObject.isNull("lastReplyTime"))
                topicData.setLastReplyTime(topicObject.getString("lastReplyTime"));

            if (!topicObject.isNull("niuren"))
                topicData.setNiuren(topicObject.getString("niuren"));

            // noteList goes through parseRepliesJson, which never returns null.
            if (!topicObject.isNull("noteList")) {
                JSONArray replayArray = topicObject.getJSONArray("noteList");
                topicData.setReplyList(parseRepliesJson(replayArray));
            }
            return topicData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Parses each element of a page's data array as a topic and stamps the page-level values onto
     * it, with the same values for every topic. If a topic fails, parseTopicData returns null, the
     * first setter call throws, and the catch ends the loop, so the caller receives only the
     * topics before it. A null array returns null.
     */
    public static List<TopicData> parseTopicList(JsonArray data, int totalPage, int curIndex, String title,
                                                 String content, String mainid, String mainUserID, String replyNum,
                                                 int topSign, String extensionCode, int timeType, int position, String shareUrl, ImageSizeData sizeData) {
        if (null == data)
            return null;
        List<TopicData> topicDatas = new ArrayList<TopicData>();
        try {
            for (int i = 0; i < data.size(); i++) {
                JsonObject temp = data.get(i).getAsJsonObject();
                TopicData topicData = parseTopicData(temp);
                // These setters replace any per-topic page and position read by parseTopicData
                // with the page-wide curIndex and position.
                topicData.setTotalPage(totalPage);
                topicData.setCurPage(curIndex);
                topicData.setFirstTitle(title);
                topicData.setFirstContent(content);
                topicData.setFirstMainId(mainid);
                topicData.setFirstReplyNum(replyNum);
                topicData.setFavSign(topSign);
                topicData.setTimeType(timeType);
                topicData.setPosition(position);
                // The same ImageSizeData reference is stored on every topic of the page, so
                // changing it through one topic is visible through all of them.
                topicData.setSizeData(sizeData);
                // Stocks are read from the raw element here rather than inside parseTopicData, so
                // topics parsed through parseTopicData alone carry no stock list.
                List<StockDataContext> stockList = parseStockList(temp);
                topicData.setStockList(stockList);
                topicData.setShareUrl(shareUrl);
                topicData.setMainUserID(mainUserID);
                topicDatas.add(topicData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return topicDatas;
    }

    /**
     * Builds topics without page-level stamping or stock lists. A topic that fails inside
     * parseTopicDataJson is added as a null entry, because that method returns null instead of
     * throwing. A non-object element throws on getJSONObject and ends the loop, keeping the topics
     * before it.
     */
    public static List<TopicData> parseTopicListJson(JSONArray data) {
        if (null == data)
            return null;
        List<TopicData> topicDatas = new ArrayList<TopicData>();
        try {
            for (int i = 0; i < data.length(); i++) {
                JSONObject temp = data.getJSONObject(i);
                TopicData topicData = parseTopicDataJson(temp);
                topicDatas.add(topicData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return topicDatas;
    }

    /**
     * org.json twin of parseTopicList, with the same page stamping, stock parsing and shared
     * ImageSizeData reference. A topic that parseTopicDataJson returns as null makes setTotalPage
     * throw, which ends the loop and returns the topics parsed so far.
     */
    public static List<TopicData> parseTopicListJsonPaged(JSONArray data, int totalPage, int curIndex, String title,
                                                          String content, String mainid, String mainUserID, String replyNum,
                                                          int topSign, String extensionCode, int timeType, int position, String shareUrl, ImageSizeData sizeData) {
        if (null == data)
            return null;
        List<TopicData> topicDatas = new ArrayList<TopicData>();
        try {
            for (int i = 0; i < data.length(); i++) {
                JSONObject temp = data.getJSONObject(i);
                TopicData topicData = parseTopicDataJson(temp);
                topicData.setTotalPage(totalPage);
                topicData.setCurPage(curIndex);
                topicData.setFirstTitle(title);
                topicData.setFirstContent(content);
                topicData.setFirstMainId(mainid);
                topicData.setFirstReplyNum(replyNum);
                topicData.setFavSign(topSign);
                topicData.setTimeType(timeType);
                topicData.setPosition(position);
                topicData.setSizeData(sizeData);
                // Stocks come from the raw element through parseStockListJson, which yields null
                // when the topic has no non-empty stockList.
                List<StockDataContext> stockList = parseStockListJson(temp);
                topicData.setStockList(stockList);
                topicData.setShareUrl(shareUrl);
                topicData.setMainUserID(mainUserID);
                topicDatas.add(topicData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return topicDatas;
    }

    /**
     * Reads an array of integers such as userIcons. A failing element ends the loop and the values
     * before it are kept; for [3, "x", 5] the result is [3]. A null array returns null and an
     * empty array returns an empty list.
     */
    public static List<Integer> parseIntList(JsonArray iconsArray) {
        if (null == iconsArray)
            return null;
        List<Integer> iconList = new ArrayList<Integer>();
        try {
            for (int i = 0; i < iconsArray.size(); i++) {
                iconList.add(Integer.valueOf(iconsArray.get(i).getAsInt()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iconList;
    }

    /**
     * org.json twin of parseIntList with the same partial-result rule when getInt cannot read an
     * element.
     */
    public static List<Integer> parseIntListJson(JSONArray iconsArray) {
        if (null == iconsArray)
            return null;
        List<Integer> iconList = new ArrayList<Integer>();
        try {
            for (int i = 0; i < iconsArray.length(); i++) {
                iconList.add(Integer.valueOf(iconsArray.getInt(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iconList;
    }

    /**
     * Parses forum block info from a raw JSON string. Seven string fields of forumInfo are
     * required: getString throws for any missing one, the inner catch runs, and the method returns
     * null. forumStatus is optional. Empty input as judged by StringUtil.isEmpty, malformed JSON
     * and a missing or null forumInfo also return null.
     */
    public static BbsBlockData parseBbsBlock(String json) {
        if (StringUtil.isEmpty(json))
            return null;
        BbsBlockData bbsBlockData = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (!jsonObject.isNull("forumInfo")) {
                BbsBlockData blockData = new BbsBlockData();
                try {
                    JSONObject forumInfo = jsonObject.getJSONObject("forumInfo");
                    blockData.setForumLogo(forumInfo.getString("forumLogo"));
                    blockData.setForumName(forumInfo.getString("forumName"));
                    blockData.setHide(forumInfo.getString("hide"));
                    blockData.setId(forumInfo.getString("id"));
                    blockData.setIntroduction(forumInfo.getString("introduction"));
                    blockData.setMainCount(forumInfo.getString("mainCount"));
                    blockData.setReplyCount(forumInfo.getString("replyCount"));
                    // forumStatus is the only optional member, and it is read as an int.
                    if (!forumInfo.isNull("forumStatus")) {
                        blockData.setForumStatus(forumInfo.getInt("forumStatus"));
                    }
                    // The result is assigned only after every setter succeeds, so a partly filled
                    // block is never returned.
                    bbsBlockData = blockData;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return bbsBlockData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the "dataTotalNum" total into CollectActivity.totalPages, then parses the "data" array
     * with parseTopicListJson. The static is written before "data" is read, so the total changes
     * even when "data" is missing and the method returns null.
     */
    public static List<TopicData> parseTopicListResponse(String json) {
        if (StringUtil.isEmpty(json))
            return null;

        List<TopicData> topicDatas = new ArrayList<TopicData>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (!jsonObject.isNull("dataTotalNum"))
                CollectActivity.totalPages = jsonObject.getInt("dataTotalNum");
            // getJSONArray throws for a missing or non-array "data", which makes the method return
            // null.
            JSONArray dataArray = jsonObject.getJSONArray("data");
            topicDatas = parseTopicListJson(dataArray);
            return topicDatas;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads image size settings from data.settings.imageSize. The result is null when either level
     * is absent, and also when data itself is null, since the resulting exception is caught.
     */
    public static ImageSizeData parseImageSize(JsonObject data) {
        ImageSizeData sizeData = null;
        try {
            if (data.has("settings")) {
                JsonObject settings = data.getAsJsonObject("settings");
                if (settings.has("imageSize")) {
                    JsonObject imgSize = settings.getAsJsonObject("imageSize");
                    // The object is created as soon as imageSize exists, so an empty imageSize
                    // object yields an ImageSizeData with every field unset rather than null.
                    sizeData = new ImageSizeData();
                    if (imgSize.has("thumbnail")) {
                        sizeData.setThumbnail(imgSize.get("thumbnail").getAsString());
                    }
                    if (imgSize.has("small")) {
                        sizeData.setSmall(imgSize.get("small").getAsString());
                    }
                    if (imgSize.has("middle")) {
                        sizeData.setMiddle(imgSize.get("middle").getAsString());
                    }
                    if (imgSize.has("large")) {
                        sizeData.setLarge(imgSize.get("large").getAsString());
                    }
                    if (imgSize.has("original")) {
                        sizeData.setLarge(imgSize.get("original").getAsString());
                    }
                    if (imgSize.has("crop")) {
                        sizeData.setCrop(imgSize.get("crop").getAsString());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sizeData;
    }

    /**
     * org.json twin of parseImageSize. A missing or null settings or imageSize gives null, as does
     * a null data argument through the catch.
     */
    public static ImageSizeData parseImageSizeJson(JSONObject data) {
        ImageSizeData sizeData = null;
        try {
            if (!data.isNull("settings")) {
                JSONObject settings = data.getJSONObject("settings");
                if (!settings.isNull("imageSize")) {
                    JSONObject imgSize = settings.getJSONObject("imageSize");
                    // As in the Gson version, an imageSize present with no known keys still
                    // produces a non-null, unfilled object.
                    sizeData = new ImageSizeData();
                    if (!imgSize.isNull("thumbnail")) {
                        sizeData.setThumbnail(imgSize.getString("thumbnail"));
                    }
                    if (!imgSize.isNull("small")) {
                        sizeData.setSmall(imgSize.getString("small"));
                    }
                    if (!imgSize.isNull("middle")) {
                        sizeData.setMiddle(imgSize.getString("middle"));
                    }
                    if (!imgSize.isNull("large")) {
                        sizeData.setLarge(imgSize.getString("large"));
                    }
                    if (!imgSize.isNull("original")) {
                        sizeData.setLarge(imgSize.getString("original"));
                    }
                    if (!imgSize.isNull("crop")) {
                        sizeData.setCrop(imgSize.getString("crop"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sizeData;
    }

    /**
     * Reads one topic page: page-level values with defaults, the three static fields, and the
     * image settings. It then hands the "data" array to parseTopicList. A null data object returns
     * null, and any exception while reading page fields also returns null.
     */
    public static List<TopicData> parseTopicPage(JsonObject data) {
        if (null == data)
            return null;

        List<TopicData> topicDatas = new ArrayList<TopicData>();
        try {
            JsonArray dataArray = data.getAsJsonArray("data");
            // The statics are written only when their keys are present, so a page lacking them
            // leaves the values from an earlier page in place.
            if (data.has("embedUrl"))
                embedUrl = data.get("embedUrl").getAsString();
            // Defaults used when a key is absent: total pages 1, current index 1, favourite sign,
            // time type and position 0, and the string values "".
            int totalPage = 1;
            if (data.has("dataTotalPage"))
                totalPage = data.get("dataTotalPage").getAsInt();
            if (data.has("dataTotalNum"))
                dataTotalNum = data.get("dataTotalNum").getAsInt();

            if (data.has("allowShare"))
                allowShare = data.get("allowShare").getAsInt();
            String title = "";
            if (data.has("title"))
                title = data.get("title").getAsString();
            String content = "";
            if (data.has("content"))
                content = data.get("content").getAsString();
            String mainid = "";
            if (data.has("mainID"))
                mainid = data.get("mainID").getAsString();
            String replyNum = "";
            if (data.has("replyNum"))
                replyNum = data.get("replyNum").getAsString();
            int topSign = 0;
            // "favorited" is read after "favSign", so it decides the favourite sign when both are
            // present.
            if (data.has("favSign"))
                topSign = data.get("favSign").getAsInt();
            if (data.has("favorited"))
                topSign = data.get("favorited").getAsInt();
            String extensionCode = "";
            // The "shareUrl" value is kept in the local extensionCode and passed as the shareUrl
            // argument below, while the extensionCode parameter receives "".
            if (data.has("shareUrl"))
                extensionCode = data.get("shareUrl").getAsString();
            int curIndex = 1;
            if (data.has("dataIndex"))
                curIndex = data.get("dataIndex").getAsInt();
            int timeType = 0;
            // The page's "type" becomes the timeType stamped on every topic of the page.
            if (data.has("type"))
                timeType = data.get("type").getAsInt();
            int position = 0;
            if (data.has("position"))
                position = data.get("position").getAsInt();

            String mainUserID = "";
            if (data.has("mainUserID"))
                mainUserID = data.get("mainUserID").getAsString();

            // parseImageSize runs once per page, and its single result is shared by all topics of
            // that page.
            topicDatas = parseTopicList(dataArray, totalPage, curIndex, title, content, mainid, mainUserID, replyNum, topSign,
                    "", timeType, position, extensionCode, parseImageSize(data));
            return topicDatas;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * org.json twin of parseTopicPage that takes the raw string. Empty input as judged by
     * StringUtil.isEmpty returns null, and malformed JSON returns null through the catch.
     */
    public static List<TopicData> parseTopicPageJson(String jsonStr) {
        if (StringUtil.isEmpty(jsonStr))
            return null;

        List<TopicData> topicDatas = new ArrayList<TopicData>();
        try {
            JSONObject data = new JSONObject(jsonStr);
            // "data" is fetched before any static is written. A missing or non-array "data" throws
            // here and returns null while leaving embedUrl, dataTotalNum and allowShare unchanged.
            JSONArray dataArray = data.getJSONArray("data");
            if (!data.isNull("embedUrl"))
                embedUrl = data.getString("embedUrl");
            int totalPage = 1;
            if (!data.isNull("dataTotalPage"))
                totalPage = data.getInt("dataTotalPage");
            if (!data.isNull("dataTotalNum"))
                dataTotalNum = data.getInt("dataTotalNum");

            if (!data.isNull("allowShare"))
                allowShare = data.getInt("allowShare");
            String title = "";
            if (!data.isNull("title"))
                title = data.getString("title");
            String content = "";
            if (!data.isNull("content"))
                content = data.getString("content");
            String mainid = "";
            if (!data.isNull("mainID"))
                mainid = data.getString("mainID");
            String replyNum = "";
            if (!data.isNull("replyNum"))
                replyNum = data.getString("replyNum");
            int topSign = 0;
            if (!data.isNull("favSign"))
                topSign = data.getInt("favSign");
            // As in the Gson version, "favorited" overrides "favSign" when both are present.
            if (!data.isNull("favorited"))
                topSign = data.getInt("favorited");
            String extensionCode = "";
            if (!data.isNull("shareUrl"))
                extensionCode = data.getString("shareUrl");
            int curIndex = 1;
            if (!data.isNull("dataIndex"))
                curIndex = data.getInt("dataIndex");
            int timeType = 0;
            if (!data.isNull("type"))
                timeType = data.getInt("type");
            int position = 0;
            if (!data.isNull("position"))
                position = data.getInt("position");

            String mainUserID = "";
            if (!data.isNull("mainUserID"))
                mainUserID = data.getString("mainUserID");

            // The shareUrl value travels in extensionCode to the shareUrl argument, and
            // parseImageSizeJson supplies the ImageSizeData shared by the page's topics.
            topicDatas = parseTopicListJsonPaged(dataArray, totalPage, curIndex, title, content, mainid, mainUserID, replyNum, topSign,
                    "", timeType, position, extensionCode, parseImageSizeJson(data));
            return topicDatas;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads a per-stock topic count. "parentID" is stored as the inner code, the "dataTotalNum"
     * count is kept as a string, and "dataTotalNumView" is kept as its display form. Valid JSON
     * with none of these keys returns an object with every field unset. Malformed JSON returns
     * null.
     */
    public static StockTopicNumData parseTopicNumStat(String json) {
        if (StringUtil.isEmpty(json))
            return null;

        StockTopicNumData topicNumData = new StockTopicNumData();
        try {
            JSONObject data = new JSONObject(json);
            if (!data.isNull("parentType"))
                topicNumData.setParentType(data.getString("parentType"));
            if (!data.isNull("parentID"))
                topicNumData.setInnerCode(data.getString("parentID"));
            if (!data.isNull("dataTotalNum"))
                topicNumData.setTopicNum(data.getString("dataTotalNum"));
            if (!data.isNull("dataTotalNumView"))
                topicNumData.setTopicNumStr(data.getString("dataTotalNumView"));

            return topicNumData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Same as parseTopicListResponse without touching CollectActivity.totalPages. A missing "data"
     * or malformed JSON returns null, and failed topics appear as null entries through
     * parseTopicListJson.
     */
    public static List<TopicData> parseTopicListData(String json) {
        if (StringUtil.isEmpty(json))
            return null;

        List<TopicData> topicDatas = new ArrayList<TopicData>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray dataArray = jsonObject.getJSONArray("data");
            topicDatas = parseTopicListJson(dataArray);
            return topicDatas;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps the whole JSON string onto UserResponse through the shared Gson instance. Empty input
     * as judged by StringUtil.isEmpty returns null, and a parse failure is printed and also
     * returns null.
     */
    public static UserResponse parseUserResponse(String json) {
        if (StringUtil.isEmpty(json))
            return null;
        UserResponse response = null;
        try {
            response = gson.fromJson(json, UserResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Delegates to parseTopicPage, so it shares that method's defaults and its writes to the
     * static page fields.
     */
    public static List<TopicData> parseList(JsonObject data) {
        return parseTopicPage(data);
    }

    /**
     * Delegates to parseBbsBlock, so the same required forumInfo fields apply and the same null
     * cases are returned.
     */
    public static BbsBlockData parseForumBlock(String json) {
        return parseBbsBlock(json);
    }
}
