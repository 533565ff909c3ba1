/*
 * Models a response mapped with Gson. The public fields take their JSON keys from SerializedName
 * annotations, and three of them fill separate lists of ListBean entries. Five private string
 * fields use plain getters and setters, and ListBean holds ten private string fields with
 * capitalised names and plain accessors.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MatchData {
    /**
     * Each annotation value is the JSON key Gson reads and writes for that field. A Java field can
     * be renamed freely, but changing the annotation string breaks the mapping.
     */
    @SerializedName("AccountID")
    public String AccountID;
    @SerializedName("message")
    public String message;
    @SerializedName("result")
    public int result;
    @SerializedName("type")
    public String type;
    /**
     * These Java names differ from their keys: allList maps to cseAll, joinList to cseJoin and
     * ongoingList to cse_ongoing. Each list stays null when its key is absent.
     */
    @SerializedName("cseAll")
    public ArrayList<ListBean> allList;
    @SerializedName("cseJoin")
    public ArrayList<ListBean> joinList;
    @SerializedName("cse_ongoing")
    public ArrayList<ListBean> ongoingList;

    /**
     * These fields have no SerializedName, so under Gson's default naming their keys are the field
     * names themselves, such as contestID.
     */
    private String assets;
    private String beginDate;
    private String contestID;
    private String endDate;
    private String matchName;


    public String getAssets() {
        return assets;
    }


    public String getBeginDate() {
        return beginDate;
    }


    public String getContestID() {
        return contestID;
    }


    public String getEndDate() {
        return endDate;
    }


    public String getMatchName() {
        return matchName;
    }

    public void setAssets(String assets) {
        this.assets = assets;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setContestID(String contestID) {
        this.contestID = contestID;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }


    /**
     * Field names start with capitals, so under Gson's default naming the keys are BtnText,
     * CSEDate and so on, and renaming a field changes its key. Every value, including Rank and
     * IsJoin, is kept as a string and never parsed.
     */
    public static class ListBean {

        private String BtnText;
        private String CSEDate;
        private String CSEState;
        private String ID;
        private String IsJoin;
        private String Market;
        private String Name;
        private String Rank;
        private String RankText;
        private String Type;


        public String getBtnText() {
            return BtnText;
        }


        public String getCSEDate() {
            return CSEDate;
        }


        public String getCSEState() {
            return CSEState;
        }


        public String getID() {
            return ID;
        }


        public String getIsJoin() {
            return IsJoin;
        }


        public String getMarket() {
            return Market;
        }


        public String getName() {
            return Name;
        }


        public String getRank() {
            return Rank;
        }


        public String getRankText() {
            return RankText;
        }


        public String getType() {
            return Type;
        }

        public void setBtnText(String BtnText) {
            this.BtnText = BtnText;
        }

        public void setCSEDate(String CSEDate) {
            this.CSEDate = CSEDate;
        }

        public void setCSEState(String CSEState) {
            this.CSEState = CSEState;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIsJoin(String IsJoin) {
            this.IsJoin = IsJoin;
        }

        public void setMarket(String Market) {
            this.Market = Market;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setRank(String Rank) {
            this.Rank = Rank;
        }

        public void setRankText(String RankText) {
            this.RankText = RankText;
        }

        public void setType(String Type) {
            this.Type = Type;
        }
    }
}
