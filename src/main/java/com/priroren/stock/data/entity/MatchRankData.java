/*
 * Carries one response for a competition ranking screen: status fields (result, code, TipType,
 * message), competition details, the caller's own entry as a MyselfBean, two lists of TopListBean
 * rows (TopList and topComment), and advertisement entries. Every member is a plain field with a
 * getter and a setter. No method reads or changes another field, so nothing here checks that
 * result and code agree or that the lists are filled. Any consistency between fields comes from
 * whoever fills the object.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class MatchRankData
{

    /**
     * TipType : 错误类型
     * message : 提示信息
     * CSEName : 比赛名称
     * CSEState : 比赛状态
     * CseInfo : 比赛说明地址
     * Myself : 我的参赛信息
     * JoinBtnText : 参赛按钮的文字内容
     * TopList : 排行榜
     * addatas : 广告数据
     */

    private int result;
    private String TipType;
    private String message;
    private String CSEName;
    private String CSEState;
    private String CseInfo;
    /**
     * IsJoin is kept as text rather than a boolean, so any yes/no test on it has to compare
     * strings, and it is null until setIsJoin runs.
     */
    private String IsJoin;
    private MyselfBean Myself;
    private String JoinBtnText;
    /**
     * code is a second int status beside result; the two are stored independently, neither getter
     * falls back to the other, and both read 0 when never set.
     */
    private int code;
    private String InfoPhoto;
    /**
     * All three list fields start null, and each getter hands back the stored list itself rather
     * than a copy, so a caller that adds to it changes this object and a caller that iterates must
     * handle null.
     */
    private List<ADLinkData> addatas;
    private List<TopListBean> TopList;
    /**
     * topComment reuses TopListBean, so its rows carry exactly the same fields as TopList rows and
     * can be handled by the same code.
     */
    private List<TopListBean> topComment;

    public List<ADLinkData> getAddatas()
    {
        return addatas;
    }

    public String getCSEName()
    {
        return CSEName;
    }

    public String getCSEState()
    {
        return CSEState;
    }

    public int getCode()
    {
        return code;
    }

    public String getCseInfo()
    {
        return CseInfo;
    }

    public String getInfoPhoto()
    {
        return InfoPhoto;
    }

    public String getIsJoin()
    {
        return IsJoin;
    }

    public String getJoinBtnText()
    {
        return JoinBtnText;
    }

    public String getMessage()
    {
        return message;
    }

    public MyselfBean getMyself()
    {
        return Myself;
    }

    public int getResult()
    {
        return result;
    }

    public String getTipType()
    {
        return TipType;
    }

    public List<TopListBean> getTopComment()
    {
        return topComment;
    }

    public List<TopListBean> getTopList()
    {
        return TopList;
    }

    public void setAddatas(List<ADLinkData> addatas)
    {
        this.addatas = addatas;
    }

    public void setCSEName(String CSEName)
    {
        this.CSEName = CSEName;
    }

    public void setCSEState(String CSEState)
    {
        this.CSEState = CSEState;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public void setCseInfo(String CseInfo)
    {
        this.CseInfo = CseInfo;
    }

    public void setInfoPhoto(String InfoPhoto)
    {
        this.InfoPhoto = InfoPhoto;
    }

    public void setIsJoin(String IsJoin)
    {
        this.IsJoin = IsJoin;
    }

    public void setJoinBtnText(String JoinBtnText)
    {
        this.JoinBtnText = JoinBtnText;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setMyself(MyselfBean Myself)
    {
        this.Myself = Myself;
    }

    public void setResult(int result)
    {
        this.result = result;
    }

    public void setTipType(String TipType)
    {
        this.TipType = TipType;
    }

    public void setTopComment(List<TopListBean> topComment)
    {
        this.topComment = topComment;
    }

    public void setTopList(List<TopListBean> TopList)
    {
        this.TopList = TopList;
    }

    /**
     * Static nested, so it can be created without an outer MatchRankData instance. Rank and Yield
     * are Strings kept beside the separate RankText and YieldText. Nothing here derives the text
     * forms from the raw values, so each of the four must be set on its own.
     */
    public static class MyselfBean
    {
        /**
         * UserID : 用户ID
         * UserName : 用户昵称
         * UserLogoUrl : 用户头像Url
         * AccountID : 参赛ID
         * Rank : 当前排名
         * Yield : 当前收益率
         * RankText : 排名成绩
         * YieldText : 累计收益成绩
         */

        private String UserID;
        private String UserName;
        private String UserLogoUrl;
        private String AccountID;
        private String Rank;
        private String Yield;
        private String RankText;
        private String YieldText;

        public String getAccountID()
        {
            return AccountID;
        }

        public String getRank()
        {
            return Rank;
        }

        public String getRankText()
        {
            return RankText;
        }

        public String getUserID()
        {
            return UserID;
        }

        public String getUserLogoUrl()
        {
            return UserLogoUrl;
        }

        public String getUserName()
        {
            return UserName;
        }

        public String getYield()
        {
            return Yield;
        }

        public String getYieldText()
        {
            return YieldText;
        }

        public void setAccountID(String AccountID)
        {
            this.AccountID = AccountID;
        }

        public void setRank(String Rank)
        {
            this.Rank = Rank;
        }

        public void setRankText(String RankText)
        {
            this.RankText = RankText;
        }

        public void setUserID(String UserID)
        {
            this.UserID = UserID;
        }

        public void setUserLogoUrl(String UserLogoUrl)
        {
            this.UserLogoUrl = UserLogoUrl;
        }

        public void setUserName(String UserName)
        {
            this.UserName = UserName;
        }

        public void setYield(String Yield)
        {
            this.Yield = Yield;
        }

        public void setYieldText(String YieldText)
        {
            this.YieldText = YieldText;
        }
    }

    /**
     * Shares UserID, UserName, UserLogoUrl, AccountID and Rank with MyselfBean but has no common
     * supertype with it, so code that handles both kinds of row works with each class separately;
     * yield is a single YieldInfo string here rather than a raw and a text pair.
     */
    public static class TopListBean
    {
        /**
         * UserID : 用户ID
         * UserName : 用户昵称
         * UserLogoUrl : 用户头像Url
         * AccountID : 参赛ID
         * BtnText : 按钮文字内容
         * Title : 排名标题
         * YieldInfo : 当前收益率信息
         * Rank : 当前排名
         * IsWatck : 是否关注
         */

        private String UserID;
        private String UserName;
        private String UserLogoUrl;
        private String AccountID;
        private String BtnText;
        private String Title;
        private String YieldInfo;
        private String Rank;
        /**
         * IsWatck is held as a String, so any yes/no check on it is a text comparison, and null is
         * possible until setIsWatck runs.
         */
        private String IsWatck;

        public String getAccountID()
        {
            return AccountID;
        }

        public String getBtnText()
        {
            return BtnText;
        }

        public String getIsWatck()
        {
            return IsWatck;
        }

        public String getRank()
        {
            return Rank;
        }

        public String getTitle()
        {
            return Title;
        }

        public String getUserID()
        {
            return UserID;
        }

        public String getUserLogoUrl()
        {
            return UserLogoUrl;
        }

        public String getUserName()
        {
            return UserName;
        }

        public String getYieldInfo()
        {
            return YieldInfo;
        }

        public void setAccountID(String AccountID)
        {
            this.AccountID = AccountID;
        }

        public void setBtnText(String BtnText)
        {
            this.BtnText = BtnText;
        }

        public void setIsWatck(String IsWatck)
        {
            this.IsWatck = IsWatck;
        }

        public void setRank(String Rank)
        {
            this.Rank = Rank;
        }

        public void setTitle(String Title)
        {
            this.Title = Title;
        }

        public void setUserID(String UserID)
        {
            this.UserID = UserID;
        }

        public void setUserLogoUrl(String UserLogoUrl)
        {
            this.UserLogoUrl = UserLogoUrl;
        }

        public void setUserName(String UserName)
        {
            this.UserName = UserName;
        }

        public void setYieldInfo(String YieldInfo)
        {
            this.YieldInfo = YieldInfo;
        }
    }
}
