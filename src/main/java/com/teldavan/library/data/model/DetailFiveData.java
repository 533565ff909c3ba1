/*
 * Holds one quote-detail payload: the bid/ask ladder, a position list and trade details as
 * TradePositionData lists, three warning lists of NotavailablelistBean, and scalar quote and
 * permission fields. It is annotated for Gson, which maps the JSON keys bidasklist and transaction
 * onto fiveList and detailsList and every other key by its field name. The no-argument constructor
 * gives the three TradePositionData lists empty defaults, while the warning lists start null.
 * hasUsVipLevel, hasHkVipLevel and isCanviewLevel2 read the integer permission flags and treat
 * only the value 1 as granted.
 */
package com.teldavan.library.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * description：五档和成交明细数据
 */

public class DetailFiveData {

    /**
     * assetwarning : [{"arddownurl":"","iosdownurl":"","title":"","option1":"","option2":"","button1":"","button2":"","linktitle":""}]
     * closewarning : [{"arddownurl":"","iosdownurl":"","title":"","option1":"","option2":"","button1":"","button2":"","linktitle":""}]
     * update : string
     * wb : string
     * wc : string
     * innerVol : string
     * outerVol : string
     * hqvisible : integer
     * step : integer
     * haslevel2 : integer
     * haslevel : integer
     * canviewLevel2 : integer
     * level2warning : string
     * depositeurl : string
     * level2tip : string
     */

    private String update;
    /**
     * These quote values are kept as the raw strings of the payload; nothing in this class parses
     * them, and each stays null when its key is missing.
     */
    private String wb;
    private String wc;
    private String innerVol;
    private String outerVol;
    /**
     * Starts at -1 rather than Java's default 0, so a payload that omits hqvisible can be told
     * apart from one that sends 0.
     */
    private int hqvisible = -1;
    private int step;
    /**
     * Also starts at -1 when the key is absent; hasHkVipLevel and isCanviewLevel2 still report
     * false for it, since they only accept 1.
     */
    private int haslevel2 = -1;
    private int haslevel;
    /**
     * Has a setter but no plain getter; the only read is inside isCanviewLevel2, which combines it
     * with haslevel2.
     */
    private int canviewLevel2;
    private String level2warning;
    private String depositeurl;
    private String level2tip;
    private String buyratio;//买盘比例
    private String sellratio;//卖盘比例

    /**
     * The JSON key bidasklist lands in fiveList; the field can be renamed freely, but changing the
     * annotation value breaks the mapping.
     */
    @SerializedName("bidasklist")
    private List<TradePositionData> fiveList;//五档盘口
    /**
     * Carries no annotation, so under Gson's default naming it is read from a key spelled exactly
     * positionList.
     */
    private List<TradePositionData> positionList;//盘口数据
    @SerializedName("transaction")
    private List<TradePositionData> detailsList;
    /**
     * The three warning lists share one element type and, unlike the lists above, get no default,
     * so each is null when its key is absent.
     */
    private List<NotavailablelistBean> notavailablelist;
    private List<NotavailablelistBean> assetwarning;
    private List<NotavailablelistBean> closewarning;

    /**
     * Gson can build the object through this no-argument constructor, so when a payload omits
     * bidasklist, positionList or transaction the matching list stays empty rather than null.
     */
    public DetailFiveData() {
        this.fiveList = new ArrayList<>();
        this.positionList = new ArrayList<>();
        this.detailsList = new ArrayList<>();
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getWb() {
        return wb;
    }

    public void setWb(String wb) {
        this.wb = wb;
    }

    public String getWc() {
        return wc;
    }

    public void setWc(String wc) {
        this.wc = wc;
    }

    public String getInnerVol() {
        return innerVol;
    }

    public void setInnerVol(String innerVol) {
        this.innerVol = innerVol;
    }

    public String getOuterVol() {
        return outerVol;
    }

    public void setOuterVol(String outerVol) {
        this.outerVol = outerVol;
    }

    public int getHqvisible() {
        return hqvisible;
    }

    public void setHqvisible(int hqvisible) {
        this.hqvisible = hqvisible;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getHaslevel2() {
        return haslevel2;
    }

    public void setHaslevel2(int haslevel2) {
        this.haslevel2 = haslevel2;
    }

    public int getHaslevel() {
        return haslevel;
    }

    public void setHaslevel(int haslevel) {
        this.haslevel = haslevel;
    }

    /**
     * Pairs with isCanviewLevel2 instead of a getter; setting 1 here has no visible effect unless
     * haslevel2 is also 1.
     */
    public void setCanviewLevel2(int canviewLevel2) {
        this.canviewLevel2 = canviewLevel2;
    }

    public String getLevel2warning() {
        return level2warning;
    }

    public void setLevel2warning(String level2warning) {
        this.level2warning = level2warning;
    }

    public String getDepositeurl() {
        return depositeurl;
    }

    public void setDepositeurl(String depositeurl) {
        this.depositeurl = depositeurl;
    }

    public String getLevel2tip() {
        return level2tip;
    }

    public void setLevel2tip(String level2tip) {
        this.level2tip = level2tip;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * object's data.
     */
    public List<TradePositionData> getFiveList() {
        return fiveList;
    }

    /**
     * Accepts null, which replaces the empty default from the constructor and makes getFiveList
     * return null.
     */
    public void setFiveList(List<TradePositionData> fiveList) {
        this.fiveList = fiveList;
    }

    public List<TradePositionData> getPositionList() {
        return positionList;
    }

    public void setPositionList(List<TradePositionData> positionList) {
        this.positionList = positionList;
    }

    public List<TradePositionData> getDetailsList() {
        return detailsList;
    }

    public void setDetailsList(List<TradePositionData> detailsList) {
        this.detailsList = detailsList;
    }

    public String getBuyratio() {
        return buyratio;
    }

    public String getSellratio() {
        return sellratio;
    }

    public void setBuyratio(String buyratio) {
        this.buyratio = buyratio;
    }

    public void setSellratio(String sellratio) {
        this.sellratio = sellratio;
    }

    /**
     * Compares haslevel to exactly 1: a value of 0 or 2 gives false, as does the default 0 left
     * when the key was absent.
     */
    public boolean hasUsVipLevel(){
        return haslevel == 1;
    }

    /**
     * Only haslevel2 equal to 1 counts; the -1 default left by a missing key gives false, as does
     * 0.
     */
    public boolean hasHkVipLevel(){
        return haslevel2 == 1;
    }

    /**
     * Both flags must be 1: with haslevel2 = 1 and canviewLevel2 = 0 the result is false, and with
     * haslevel2 = -1 it is false whatever canviewLevel2 holds, because the && skips the second
     * test.
     */
    public boolean isCanviewLevel2() {
        return hasHkVipLevel() && canviewLevel2 == 1;
    }

    /**
     * May return null, since this list has no constructor default; the same holds for
     * getAssetwarning and getClosewarning.
     */
    public List<NotavailablelistBean> getNotavailablelist() {
        return notavailablelist;
    }

    public void setNotavailablelist(List<NotavailablelistBean> notavailablelist) {
        this.notavailablelist = notavailablelist;
    }

    public List<NotavailablelistBean> getAssetwarning() {
        return assetwarning;
    }

    public void setAssetwarning(List<NotavailablelistBean> assetwarning) {
        this.assetwarning = assetwarning;
    }

    public List<NotavailablelistBean> getClosewarning() {
        return closewarning;
    }

    public void setClosewarning(List<NotavailablelistBean> closewarning) {
        this.closewarning = closewarning;
    }

    /**
     * One shape of eight string fields, used for the notavailablelist, assetwarning and
     * closewarning entries alike; with no annotations, each field takes the JSON key of its own
     * name.
     */
    public static class NotavailablelistBean {
        /**
         * arddownurl :
         * iosdownurl :
         * title :
         * option1 :
         * option2 :
         * button1 :
         * button2 :
         * linktitle :
         */

        private String arddownurl;
        private String iosdownurl;
        private String title;
        private String option1;
        private String option2;
        private String button1;
        private String button2;
        private String linktitle;

        public String getArddownurl() {
            return arddownurl;
        }

        public void setArddownurl(String arddownurl) {
            this.arddownurl = arddownurl;
        }

        public String getIosdownurl() {
            return iosdownurl;
        }

        public void setIosdownurl(String iosdownurl) {
            this.iosdownurl = iosdownurl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOption1() {
            return option1;
        }

        public void setOption1(String option1) {
            this.option1 = option1;
        }

        public String getOption2() {
            return option2;
        }

        public void setOption2(String option2) {
            this.option2 = option2;
        }

        public String getButton1() {
            return button1;
        }

        public void setButton1(String button1) {
            this.button1 = button1;
        }

        public String getButton2() {
            return button2;
        }

        public void setButton2(String button2) {
            this.button2 = button2;
        }

        public String getLinktitle() {
            return linktitle;
        }

        public void setLinktitle(String linktitle) {
            this.linktitle = linktitle;
        }

        @Override
        public String toString() {
            // Wraps every field in single quotes, so a null field prints as 'null' and cannot be
            // told apart from the literal text null.
            return "NotavailablelistBean{" +
                    "arddownurl='" + arddownurl + '\'' +
                    ", iosdownurl='" + iosdownurl + '\'' +
                    ", title='" + title + '\'' +
                    ", option1='" + option1 + '\'' +
                    ", option2='" + option2 + '\'' +
                    ", button1='" + button1 + '\'' +
                    ", button2='" + button2 + '\'' +
                    ", linktitle='" + linktitle + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // String concatenation calls toString on each list, so the nested TradePositionData and
        // NotavailablelistBean entries appear inline and a null list prints as null.
        return "DetailFiveData{" +
                "update='" + update + '\'' +
                ", wb='" + wb + '\'' +
                ", wc='" + wc + '\'' +
                ", innerVol='" + innerVol + '\'' +
                ", outerVol='" + outerVol + '\'' +
                ", hqvisible=" + hqvisible +
                ", step=" + step +
                ", haslevel2=" + haslevel2 +
                ", haslevel=" + haslevel +
                ", canviewLevel2=" + canviewLevel2 +
                ", level2warning='" + level2warning + '\'' +
                ", depositeurl='" + depositeurl + '\'' +
                ", level2tip='" + level2tip + '\'' +
                ", buyratio='" + buyratio + '\'' +
                ", sellratio='" + sellratio + '\'' +
                ", fiveList=" + fiveList +
                ", positionList=" + positionList +
                ", detailsList=" + detailsList +
                ", notavailablelist=" + notavailablelist +
                ", assetwarning=" + assetwarning +
                ", closewarning=" + closewarning +
                '}';
    }
}
