/*
 * Holds a fund topic list payload that Gson fills from JSON: header texts, a banner URL and a list
 * of FundTopicData entries, on top of whatever FundBaseResponse carries. There are getters only,
 * so the values come solely from deserialization. themeList is returned as stored and is null when
 * the key is absent.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FundTopicListResponse extends FundBaseResponse {
    /**
     * Read from the upper-case JSON key ID, while the other fields use their own names as keys
     * under Gson's default naming.
     */
    @SerializedName("ID")
    private int id;
    private String bannerUrl;
    private String introduce;
    private String name;
    private String subtitle;
    private String text;
    private List<FundTopicData> themeList;
    private String tips;
    private String title;
    private String userID;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public int getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getText() {
        return text;
    }

    public List<FundTopicData> getThemeList() {
        return themeList;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public String getUserID() {
        return userID;
    }
}
