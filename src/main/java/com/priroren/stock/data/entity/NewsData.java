/*
 * Holds one news item as strings: curl, an id, a time, a title, and pdfurl and shareUrl. Every
 * field can be set. The pdf and share values have setters only.
 */
package com.priroren.stock.data.entity;

/**
 * NewsData as the server sends it; the fields are named as in its JSON.
 */
public class NewsData {
    private String curl;
    private String newsId;
    /**
     * Nothing here parses newsTime, so any date handling or ordering by time is left to callers.
     */
    private String newsTime;
    private String newsTitle;
    private String pdfurl;
    private String shareUrl;

    public String getCurl() {
        return curl;
    }

    public void setCurl(String curl) {
        this.curl = curl;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsTime() {
        return newsTime;
    }

    public void setNewsTime(String newsTime) {
        this.newsTime = newsTime;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public void setPdfurl(String pdfurl) {
        this.pdfurl = pdfurl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

}
