/*
 * Carries a user's counts and links as strings, and acts as one row type in a multi-item list
 * adapter through MultiItemEntity.
 */
package com.priroren.stock.activity.main.fragment.mytab.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UserStateBean implements MultiItemEntity {

    private String followCount;
    /**
     * The field is GiftCount with a capital G, while its accessors are getGiftCount and
     * setGiftCount.
     */
    private String GiftCount;
    private String giftUrl;
    private String userIntegral;
    private String userIntegralUrl;

    public String getFollowCount() {
        return followCount;
    }

    public String getGiftCount() {
        return GiftCount;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getUserIntegral() {
        return userIntegral;
    }

    public String getUserIntegralUrl() {
        return userIntegralUrl;
    }

    public void setFollowCount(String followCount) {
        this.followCount = followCount;
    }

    public void setGiftCount(String giftCount) {
        GiftCount = giftCount;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setUserIntegral(String userIntegral) {
        this.userIntegral = userIntegral;
    }

    public void setUserIntegralUrl(String userIntegralUrl) {
        this.userIntegralUrl = userIntegralUrl;
    }

    @Override
    public int getItemType() {
        // The value is the same for every instance, so the adapter treats every UserStateBean as
        // view type 107.
        return 107;
    }
}
