/*
 * Carries one feed entry: an activity type, the other user involved, and the acting user's ID,
 * name, logo, monthly yield and win ratio, all as strings. Three flags default to false and are
 * set by callers to mark the first and last entries of a list and whether the user is followed.
 * Nothing here keeps those flags consistent with an entry's actual list position.
 */
package com.priroren.stock.data.entity;

public class DynamicGenius
{
    private String dynamicType;// 交集类型
    private String intersectUserID;// 交集传过来的ID
    private String intersectUserName;// 交集名称
    /**
     * Yield and win ratio are kept as display strings, so no numeric parsing or range check
     * happens here.
     */
    private String monthYield;// 用户的收益
    private String userID;// 用户Id
    
    private String userLogoUrl;// 用户的Logo地址
    private String userName;// 用户的昵称
    private String winRatio;// 用户的胜率
    
    /**
     * Nothing here computes the position flags. They stay false until a caller sets them, so an
     * entry that is both first and last needs both setters called.
     */
    private boolean isFirst = false;//是否是第一个对象
    private boolean isLast = false;//是否是最后一个对象
    private boolean isFollow= false;//是否是关注的牛人
    
    public String getDynamicType()
    {
        return dynamicType;
    }
    public String getIntersectUserID()
    {
        return intersectUserID;
    }
    public String getIntersectUserName()
    {
        return intersectUserName;
    }
    public String getMonthYield()
    {
        return monthYield;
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
    public String getWinRatio()
    {
        return winRatio;
    }
    public boolean isFirst()
    {
        return isFirst;
    }
    public boolean isFollow()
    {
        return isFollow;
    }
    public boolean isLast()
    {
        return isLast;
    }
    public void setDynamicType(String dynamicType)
    {
        this.dynamicType = dynamicType;
    }
    public void setIntersectUserID(String intersectUserID)
    {
        this.intersectUserID = intersectUserID;
    }
    public void setIntersectUserName(String intersectUserName)
    {
        this.intersectUserName = intersectUserName;
    }
    public void setIsFirst(boolean isFirst)
    {
        this.isFirst = isFirst;
    }
    public void setIsFollow(boolean isFollow)
    {
        this.isFollow = isFollow;
    }
    /**
     * This setter pairs with isLast(), while the other two flags use setIsFirst and setIsFollow. A
     * caller looking for setIsLast will not find it.
     */
    public void setLast(boolean isLast)
    {
        this.isLast = isLast;
    }
    public void setMonthYield(String monthYield)
    {
        this.monthYield = monthYield;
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
    public void setWinRatio(String winRatio)
    {
        this.winRatio = winRatio;
    }
    
    
}
