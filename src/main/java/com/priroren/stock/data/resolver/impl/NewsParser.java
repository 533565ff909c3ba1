/*
 * Turns a news-feed JSON string, or an already deserialized IPO news bean, into a list of NewsData
 * items. The two string parsers pick exactly one layout by testing top-level keys in a fixed order
 * (list, timedata, noticeinfo, data). They map each layout's own field names onto the same
 * NewsData setters. They differ only in the data/newsList branch, where the safe variant tolerates
 * missing fields and prefers a preformatted time. A parse failure is reported as a null return
 * rather than an exception, while input that matches no known key yields an empty list.
 */
package com.priroren.stock.data.resolver.impl;

import com.priroren.stock.data.entity.NewsData;
import com.priroren.stock.ipo.iponews.bean.IPONewsBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 新闻、资讯JSON解析
 */
public class NewsParser {

    /**
     * 解析新闻、资讯list
     *
     * @param result json数据
     * @return list
     */
    public static List<NewsData> parseNewsList(String result) {
        // The list is returned as-is when no known key is present, so an unrecognised payload such
        // as {"foo":[]} gives an empty list, not null.
        List<NewsData> list = new ArrayList<>();
        try {
            // Malformed JSON, or a getString on a missing key anywhere below, throws and lands in
            // the catch, discarding every item already parsed.
            JSONObject jsonObject = new JSONObject(result);
            // The branches are exclusive: if a payload carries both list and timedata, only list
            // is read.
            if (!jsonObject.isNull("list")) {
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    NewsData newsData = new NewsData();
                    // aid wins over nid, and an item with neither leaves the id unset.
                    if (!object.isNull("aid")) {// 资讯ID
                        newsData.setNewsId(object.getString("aid"));
                    } else if (!object.isNull("nid")) {
                        newsData.setNewsId(object.getString("nid"));
                    }
                    if (!object.isNull("curl")) {
                        newsData.setCurl(object.getString("curl"));
                    }
                    // url is applied after curl, so when an item has both, url overwrites curl;
                    // for example {"curl":"a","url":"b"} ends with curl "b".
                    if (!object.isNull("url")) {
                        newsData.setCurl(object.getString("url"));
                    }
                    if (!object.isNull("pdfurl")) {
                        newsData.setPdfurl(object.getString("pdfurl"));
                    }
                    if (!object.isNull("shareurl")) {
                        newsData.setShareUrl(object.getString("shareurl"));
                    }
                    // title and date are required here: an item lacking either makes getString
                    // throw, and the whole method returns null.
                    newsData.setNewsTitle(object.getString("title")); // 资讯标题
                    newsData.setNewsTime(object.getString("date")); // 资讯上录时间
                    list.add(newsData);
                }
            } else if (!jsonObject.isNull("timedata")) {
                // The timedata and noticeinfo items share one shape and every field is optional,
                // so an item missing all of them still adds an empty NewsData.
                JSONArray jsonArray = jsonObject.getJSONArray("timedata");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    NewsData newsData = new NewsData();
                    if (!object.isNull("id")) {// 资讯ID
                        newsData.setNewsId(object.getString("id"));
                    }
                    if (!object.isNull("url")) {
                        newsData.setCurl(object.getString("url"));
                    }
                    if (!object.isNull("title")) { // 资讯标题
                        newsData.setNewsTitle(object.getString("title"));
                    }
                    if (!object.isNull("date")) { // 资讯上录时间
                        newsData.setNewsTime(object.getString("date"));
                    }
                    list.add(newsData);
                }
            } else if (!jsonObject.isNull("noticeinfo")) {
                JSONArray jsonArray = jsonObject.getJSONArray("noticeinfo");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    NewsData newsData = new NewsData();
                    if (!object.isNull("id")) {// 资讯ID
                        newsData.setNewsId(object.getString("id"));
                    }
                    if (!object.isNull("url")) {
                        newsData.setCurl(object.getString("url"));
                    }
                    if (!object.isNull("title")) { // 资讯标题
                        newsData.setNewsTitle(object.getString("title"));
                    }
                    if (!object.isNull("date")) { // 资讯上录时间
                        newsData.setNewsTime(object.getString("date"));
                    }
                    list.add(newsData);
                }
            } else if (!jsonObject.isNull("data")) { // IPO新闻数据
                // The value is read as a string and then parsed a second time into its own
                // JSONObject before newsList is looked up.
                String data = jsonObject.getString("data");
                JSONObject dataJsonObject = new JSONObject(data);
                if (!dataJsonObject.isNull("newsList")) {
                    JSONArray jsonArray = dataJsonObject.getJSONArray("newsList");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        NewsData newsData = new NewsData();
                        if (!object.isNull("newsID")) {// 资讯id
                            newsData.setNewsId(object.getString("newsID"));
                        }
                        if (!object.isNull("h5Url")) { // 资讯内容地址
                            newsData.setCurl(object.getString("h5Url"));
                        }
                        // Unlike the optional id and url, title and publishTime are mandatory
                        // here: a missing one throws and the method returns null.
                        newsData.setNewsTitle(object.getString("title")); // 资讯标题
                        newsData.setNewsTime(object.getString("publishTime")); // 资讯更新时间
                        list.add(newsData);
                    }
                }
            }
            return list;
        } catch (Exception e) {
            // A null return signals a parse failure, so callers must check for null separately
            // from an empty list.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析新闻、资讯list，newsList部分用optString读取，时间优先取formatPublicTime
     *
     * @param result json数据
     * @return list
     */
    public static List<NewsData> parseNewsListSafe(String result) {
        // Uses the same key order and the same list, timedata and noticeinfo handling as
        // parseNewsList; only the data/newsList branch differs, so a missing title or date in a
        // list item still makes this method return null.
        List<NewsData> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (!jsonObject.isNull("list")) {
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    NewsData newsData = new NewsData();
                    if (!object.isNull("aid")) {// 资讯ID
                        newsData.setNewsId(object.getString("aid"));
                    } else if (!object.isNull("nid")) {
                        newsData.setNewsId(object.getString("nid"));
                    }
                    if (!object.isNull("curl")) {
                        newsData.setCurl(object.getString("curl"));
                    }
                    if (!object.isNull("url")) {
                        newsData.setCurl(object.getString("url"));
                    }
                    if (!object.isNull("pdfurl")) {
                        newsData.setPdfurl(object.getString("pdfurl"));
                    }
                    if (!object.isNull("shareurl")) {
                        newsData.setShareUrl(object.getString("shareurl"));
                    }
                    newsData.setNewsTitle(object.getString("title")); // 资讯标题
                    newsData.setNewsTime(object.getString("date")); // 资讯上录时间
                    list.add(newsData);
                }
            } else if (!jsonObject.isNull("timedata")) {
                JSONArray jsonArray = jsonObject.getJSONArray("timedata");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    NewsData newsData = new NewsData();
                    if (!object.isNull("id")) {// 资讯ID
                        newsData.setNewsId(object.getString("id"));
                    }
                    if (!object.isNull("url")) {
                        newsData.setCurl(object.getString("url"));
                    }
                    if (!object.isNull("title")) { // 资讯标题
                        newsData.setNewsTitle(object.getString("title"));
                    }
                    if (!object.isNull("date")) { // 资讯上录时间
                        newsData.setNewsTime(object.getString("date"));
                    }
                    list.add(newsData);
                }
            } else if (!jsonObject.isNull("noticeinfo")) {
                JSONArray jsonArray = jsonObject.getJSONArray("noticeinfo");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    NewsData newsData = new NewsData();
                    if (!object.isNull("id")) {// 资讯ID
                        newsData.setNewsId(object.getString("id"));
                    }
                    if (!object.isNull("url")) {
                        newsData.setCurl(object.getString("url"));
                    }
                    if (!object.isNull("title")) { // 资讯标题
                        newsData.setNewsTitle(object.getString("title"));
                    }
                    if (!object.isNull("date")) { // 资讯上录时间
                        newsData.setNewsTime(object.getString("date"));
                    }
                    list.add(newsData);
                }
            } else if (!jsonObject.isNull("data")) { // IPO新闻数据
                String data = jsonObject.getString("data");
                JSONObject dataJsonObject = new JSONObject(data);
                if (!dataJsonObject.isNull("newsList")) {
                    JSONArray jsonArray = dataJsonObject.getJSONArray("newsList");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        NewsData newsData = new NewsData();
                        if (!object.isNull("newsID")) {// 资讯id
                            newsData.setNewsId(object.optString("newsID"));
                        }
                        if (!object.isNull("h5Url")) { // 资讯内容地址
                            newsData.setCurl(object.optString("h5Url"));
                        }
                        // optString yields an empty string instead of throwing when title is
                        // missing, so one incomplete item no longer discards the whole list.
                        newsData.setNewsTitle(object.optString("title")); // 资讯标题
                        // The preformatted formatPublicTime is preferred; without it publishTime
                        // is used, and if both are missing the time becomes an empty string.
                        if (!object.isNull("formatPublicTime")) {
                            newsData.setNewsTime(object.optString("formatPublicTime")); // 资讯更新时间
                        } else {
                            newsData.setNewsTime(object.optString("publishTime")); // 资讯更新时间
                        }
                        list.add(newsData);
                    }
                }
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            // As in parseNewsList, any exception yields null rather than a partial list.
            return null;
        }
    }

    /**
     * 解析IpoNewsBean
     * @param data IPO新闻数据
     * @return 新闻list
     */
    public static List<NewsData> parseIpoNewsBean(IPONewsBean.DataBean data) {
        // Works on an already deserialized bean, so no JSON errors can occur here; data itself
        // must not be null because getNewsList is called on it directly.
        List<NewsData> list = new ArrayList<>();
        List<IPONewsBean.DataBean.NewsListBean> newsList = data.getNewsList();
        // A null or empty newsList gives an empty list, never null.
        if (newsList == null || newsList.size() <= 0) return list;
        for (int i = 0; i < newsList.size(); i++) {
            IPONewsBean.DataBean.NewsListBean newsListBean = data.getNewsList().get(i);
            NewsData newsData = new NewsData();
            newsData.setNewsTitle(newsListBean.getTitle());//新闻Title
            // The id is converted with String.valueOf, so a numeric id such as 42 becomes "42".
            newsData.setNewsId(String.valueOf(newsListBean.getNewsID()));//新闻ID
            // Only formatPublicTime is used here; there is no publishTime fallback as in
            // parseNewsListSafe.
            newsData.setNewsTime(newsListBean.getFormatPublicTime());//新闻时间
            newsData.setCurl(newsListBean.getH5Url());//新闻连接地址
            list.add(newsData);
        }
        return list;
    }

    /**
     * Delegates to parseNewsList, not the safe variant, so it returns null when the JSON is
     * malformed or any item lacks a required field.
     */
    public static List<NewsData> create(String result) {
        return parseNewsList(result);
    }
}
