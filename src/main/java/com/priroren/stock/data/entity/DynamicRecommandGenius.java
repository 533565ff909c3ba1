/*
 * Holds two lists of recommended users, where each item is a Genius with follower counts, a
 * slogan, tags, an ID, a logo and a name. Gson's SerializedName mapping fills geniusList from the
 * JSON key "data", while recommendUsers maps under its own field name. Both lists start as empty
 * ArrayLists, so an object built without setters returns empty lists instead of null. A setter can
 * still replace either list with null.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DynamicRecommandGenius
{
    @SerializedName("data")
    private java.util.List<Genius> geniusList = new java.util.ArrayList<Genius>();
    
    private java.util.List<Genius> recommendUsers = new ArrayList<Genius>();
    
    public java.util.List<Genius> getGeniusList()
    {
        return geniusList;
    }
    
    public java.util.List<Genius> getRecommendUsers()
    {
        return recommendUsers;
    }
    
    public void setGeniusList(java.util.List<Genius> geniusList)
    {
        this.geniusList = geniusList;
    }
    
    public void setRecommendUsers(java.util.List<Genius> recommendUsers)
    {
        this.recommendUsers = recommendUsers;
    }
    
    /**
     * 列表对象
     */
    public class Genius
    {
        /**
         * Genius is a non-static inner class, so each instance is tied to an enclosing
         * DynamicRecommandGenius and cannot be created without one. Both follower values are
         * strings: followerCount is the plain count and followerString is the alternative text, so
         * no number formatting happens here.
         */
        private String followerCount;// 用户的粉丝数
        private String followerString;// 根据大V标识显示相应的粉丝数
                                      
        private String slogan;// 用户的签名语
        /**
         * The array is stored and returned by reference, so changes made through the array from
         * getTips alter this object's tips.
         */
        private String[] tips;// 选择的擅长
        private String userID;// 用户的ID
        private String userLogoUrl;// 用户头像 
        private String userName;// 用户的昵称
        
        /**
         * Starts true for every new instance, and only setCancelSelect changes it.
         */
        private boolean cancelSelect = true;
        
        public String getFollowerCount()
        {
            return followerCount;
        }
        public String getFollowerString()
        {
            return followerString;
        }
        public String getSlogan()
        {
            return slogan;
        }
        public String[] getTips()
        {
            return tips;
        }
        public String getUserID()
        {
            return userID;
        }
        public String getUserLogoUrl()
        {
            return userLogoUrl;
        }
        public String getUserName()
        {
            return userName;
        }
        
        public boolean isCancelSelect()
        {
            return cancelSelect;
        }
        public void setCancelSelect(boolean cancelSelect)
        {
            this.cancelSelect = cancelSelect;
        }
        public void setFollowerCount(String followerCount)
        {
            this.followerCount = followerCount;
        }
        public void setFollowerString(String followerString)
        {
            this.followerString = followerString;
        }
        public void setSlogan(String slogan)
        {
            this.slogan = slogan;
        }
        public void setTips(String[] tips)
        {
            this.tips = tips;
        }
        public void setUserID(String userID)
        {
            this.userID = userID;
        }
        public void setUserLogoUrl(String userLogoUrl)
        {
            this.userLogoUrl = userLogoUrl;
        }
        public void setUserName(String userName)
        {
            this.userName = userName;
        }
    }
}
