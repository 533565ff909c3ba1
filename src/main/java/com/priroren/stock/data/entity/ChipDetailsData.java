/*
 * Models a chip-distribution response that Gson fills by field name, with @SerializedName renaming
 * the JSON keys dialog, rank and list, and buyrank and sellrank inside Rank. The top level holds
 * scalar strings and price bounds, nested PurchaseInfo, UserInfo, DialogInfo, Rank and Coupling
 * objects, a datekeys array and a map from string keys to DetailsData. The nested classes are
 * non-static inner classes, so each instance is tied to an enclosing ChipDetailsData. Only
 * chipMapData and each DetailsData chipslist start non-null; every other reference stays null
 * until it is set.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChipDetailsData {

    private String innercode;
    private PurchaseInfo purchaseinfo;
    /**
     * These price bounds are floats that default to 0. Unlike the string prices in DetailsData
     * they are numbers, and nothing here checks that minprice does not exceed maxprice.
     */
    private float maxprice;
    private float minprice;
    private UserInfo userinfo;
    /**
     * teltext here and telext further down are separate fields despite their near-identical names,
     * so check which accessor a caller uses.
     */
    private String teltext;
    private String declaration;
    private String customerserviceid;
    private String shareurl;
    private String helpurl;
    private String tel;
    /**
     * Gson fills this from the JSON key dialog rather than from the field name. Renaming the field
     * is harmless, but changing the annotation changes which key is read.
     */
    @SerializedName("dialog")
    private DialogInfo dialogInfo;
    private String telext;
    /**
     * It is read from the JSON key rank, and Rank in turn maps buyrank and sellrank onto its two
     * lists.
     */
    @SerializedName("rank")
    private Rank rankList;
    /**
     * The start and end times stay as raw strings; nothing here parses or compares them.
     */
    private String enddatetime;
    private String startdatetime;
    private Coupling coupling;
    private String customerservicename;
    
    /**
     * It is null until set, and nothing in this class links these strings to the keys of
     * chipMapData. Looking one up with Map.get yields null when the key is absent.
     */
    private String[] datekeys;
    /**
     * It is filled from the JSON key list. It starts as an empty HashMap, so before any setter
     * runs getChipMapData returns an empty map rather than null.
     */
    @SerializedName("list")
    private Map<String, DetailsData> chipMapData = new HashMap<>();
	 
    /**
     * Because this is a non-static inner class, code outside ChipDetailsData needs an enclosing
     * object to build one, as in outer.new PurchaseInfo(). status and trialstatus are raw ints
     * that are read back unchanged.
     */
    public class PurchaseInfo{
    	
    	private String courseid;
    	private String coursename;
    	private String endtime;
    	private String starttime;
    	private int status;
    	private int trialstatus;
		public String getCourseid() {
			return courseid;
		}
		public String getCoursename() {
			return coursename;
		}
		public String getEndtime() {
			return endtime;
		}
		public String getStarttime() {
			return starttime;
		}
		public int getStatus() {
			return status;
		}
		public int getTrialstatus() {
			return trialstatus;
		}
		public void setCourseid(String courseid) {
			this.courseid = courseid;
		}
		public void setCoursename(String coursename) {
			this.coursename = coursename;
		}
		public void setEndtime(String endtime) {
			this.endtime = endtime;
		}
		public void setStarttime(String starttime) {
			this.starttime = starttime;
		}
		public void setStatus(int status) {
			this.status = status;
		}
		public void setTrialstatus(int trialstatus) {
			this.trialstatus = trialstatus;
		}
    	
    } 
    
    /**
     * Holds three plain strings with no checks; like its siblings, it cannot be created without a
     * ChipDetailsData instance.
     */
    public class UserInfo{
    	private String mobile;
    	private String userid;
    	private String username;
		public String getMobile() {
			return mobile;
		}
		public String getUserid() {
			return userid;
		}
		public String getUsername() {
			return username;
		}
		public void setMobile(String mobile) {
			this.mobile = mobile;
		}
		public void setUserid(String userid) {
			this.userid = userid;
		}
		public void setUsername(String username) {
			this.username = username;
		}
    	
    }
    
    /**
     * This is the value type of chipMapData. Every price, cost and change field is a String, so
     * callers parse them and decide how to treat null or non-numeric text.
     */
    public class DetailsData {
		    
    	private String price;
    	private String allaveragecost;
    	private String allprofitloss;
    	private String resistence;
    	private String support;
    	/**
    	 * It starts as an empty list. Each element is a String array whose length this class does
    	 * not fix, so readers should check an array's length before indexing it.
    	 */
    	private List<String[]> chipslist = new ArrayList<String[]>();
    	private String change;
     	private String mainaveragecost;
    	private String mainprofitloss;
    	private String chg;   
    	private String analysis;
		public String getAllaveragecost() {
			return allaveragecost;
		}
		public String getAllprofitloss() {
			return allprofitloss;
		}
		public String getAnalysis() {
			return analysis;
		}
		public String getChange() {
			return change;
		}
		public String getChg() {
			return chg;
		}
		public List<String[]> getChipslist() {
			return chipslist;
		}
		public String getMainaveragecost() {
			return mainaveragecost;
		}
		public String getMainprofitloss() {
			return mainprofitloss;
		}
		public String getPrice() {
			return price;
		}
		public String getResistence() {
			return resistence;
		}
		public String getSupport() {
			return support;
		}
		public void setAllaveragecost(String allaveragecost) {
			this.allaveragecost = allaveragecost;
		}
		public void setAllprofitloss(String allprofitloss) {
			this.allprofitloss = allprofitloss;
		}
		public void setAnalysis(String analysis) {
			this.analysis = analysis;
		}
		public void setChange(String change) {
			this.change = change;
		}
		public void setChg(String chg) {
			this.chg = chg;
		}
		public void setChipslist(List<String[]> chipslist) {
			this.chipslist = chipslist;
		}
		public void setMainaveragecost(String mainaveragecost) {
			this.mainaveragecost = mainaveragecost;
		}
		public void setMainprofitloss(String mainprofitloss) {
			this.mainprofitloss = mainprofitloss;
		}
		public void setPrice(String price) {
			this.price = price;
		}
		public void setResistence(String resistence) {
			this.resistence = resistence;
		}
		public void setSupport(String support) {
			this.support = support;
		}
		
		
	}
    
    /**
     * Holds the texts filled from the JSON object under dialog. bottomurl and bottomtext are set
     * independently, so one can be present without the other.
     */
    public class DialogInfo	{
    	
    	private String title;
    	private String text;
    	private String bottomurl;
    	private String bottomtext;
		public String getBottomtext() {
			return bottomtext;
		}
		public String getBottomurl() {
			return bottomurl;
		}
		public String getText() {
			return text;
		}
		public String getTitle() {
			return title;
		}
		public void setBottomtext(String bottomtext) {
			this.bottomtext = bottomtext;
		}
		public void setBottomurl(String bottomurl) {
			this.bottomurl = bottomurl;
		}
		public void setText(String text) {
			this.text = text;
		}
		public void setTitle(String title) {
			this.title = title;
		}
    	
    }
    
    /**
     * Unlike chipslist, these two lists start null, so getBuyList and getSellList return null
     * until they are set.
     */
    public class Rank{
    	
    	/**
    	 * It is read from the JSON key buyrank, and each row is a String array of unfixed length.
    	 */
    	@SerializedName("buyrank")
		private List<String[]> buyList;
    	@SerializedName("sellrank")
    	private List<String[]> sellList;
		public List<String[]> getBuyList() {
			return buyList;
		}
		public List<String[]> getSellList() {
			return sellList;
		}
		public void setBuyList(List<String[]> buyList) {
			this.buyList = buyList;
		}
		public void setSellList(List<String[]> sellList) {
			this.sellList = sellList;
		}
    	
    	
    }
    
    /**
     * Holds two parallel groups of fields, prefixed coupling and relation, each with a market, an
     * innercode, a stock code and a stock name. It also holds current price and change strings, an
     * industry id and name, and button and link texts. relationindex is the only int and defaults
     * to 0.
     */
    public class Coupling{
    	private String buttontext;
    	private String couplingprice;
    	private String linktext;
    	private int relationindex;
    	private String currentprice;
    	private String relationstockname;
    	private String couplingmarket;
    	private String industryid;
    	private String couplingchg;
    	private String relationmarket;
    	private String couplinginnercode;
    	private String industryname;
    	private String couplingstockcode;
    	private String currentchg;
    	private String couplingstockname;
    	private String relationstockcode;
    	private String relationinnercode;
		public String getButtontext() {
			return buttontext;
		}
		public String getCouplingchg() {
			return couplingchg;
		}
		public String getCouplinginnercode() {
			return couplinginnercode;
		}
		public String getCouplingmarket() {
			return couplingmarket;
		}
		public String getCouplingprice() {
			return couplingprice;
		}
		public String getCouplingstockcode() {
			return couplingstockcode;
		}
		public String getCouplingstockname() {
			return couplingstockname;
		}
		public String getCurrentchg() {
			return currentchg;
		}
		public String getCurrentprice() {
			return currentprice;
		}
		public String getIndustryid() {
			return industryid;
		}
		public String getIndustryname() {
			return industryname;
		}
		public String getLinktext() {
			return linktext;
		}
		public int getRelationindex() {
			return relationindex;
		}
		public String getRelationinnercode() {
			return relationinnercode;
		}
		public String getRelationmarket() {
			return relationmarket;
		}
		public String getRelationstockcode() {
			return relationstockcode;
		}
		public String getRelationstockname() {
			return relationstockname;
		}
		public void setButtontext(String buttontext) {
			this.buttontext = buttontext;
		}
		public void setCouplingchg(String couplingchg) {
			this.couplingchg = couplingchg;
		}
		public void setCouplinginnercode(String couplinginnercode) {
			this.couplinginnercode = couplinginnercode;
		}
		public void setCouplingmarket(String couplingmarket) {
			this.couplingmarket = couplingmarket;
		}
		public void setCouplingprice(String couplingprice) {
			this.couplingprice = couplingprice;
		}
		public void setCouplingstockcode(String couplingstockcode) {
			this.couplingstockcode = couplingstockcode;
		}
		public void setCouplingstockname(String couplingstockname) {
			this.couplingstockname = couplingstockname;
		}
		public void setCurrentchg(String currentchg) {
			this.currentchg = currentchg;
		}
		public void setCurrentprice(String currentprice) {
			this.currentprice = currentprice;
		}
		public void setIndustryid(String industryid) {
			this.industryid = industryid;
		}
		public void setIndustryname(String industryname) {
			this.industryname = industryname;
		}
		public void setLinktext(String linktext) {
			this.linktext = linktext;
		}
		public void setRelationindex(int relationindex) {
			this.relationindex = relationindex;
		}
		public void setRelationinnercode(String relationinnercode) {
			this.relationinnercode = relationinnercode;
		}
		public void setRelationmarket(String relationmarket) {
			this.relationmarket = relationmarket;
		}
		public void setRelationstockcode(String relationstockcode) {
			this.relationstockcode = relationstockcode;
		}
		public void setRelationstockname(String relationstockname) {
			this.relationstockname = relationstockname;
		}
    	
    	
    	
    }
    
	/**
	 * Returns the stored map itself, so changes a caller makes to it change this object's data.
	 */
	public Map<String, DetailsData> getChipMapData() {
		return chipMapData;
	}
	public Coupling getCoupling() {
		return coupling;
	}
	public String getCustomerserviceid() {
		return customerserviceid;
	}
	public String getCustomerservicename() {
		return customerservicename;
	}
	public String[] getDatekeys() {
		return datekeys;
	}
	public String getDeclaration() {
		return declaration;
	}
	public DialogInfo getDialogInfo() {
		return dialogInfo;
	}
	public String getEnddatetime() {
		return enddatetime;
	}
	public String getHelpurl() {
		return helpurl;
	}
	public String getInnercode() {
		return innercode;
	}
	public float getMaxprice() {
		return maxprice;
	}
	public float getMinprice() {
		return minprice;
	}
	public PurchaseInfo getPurchaseinfo() {
		return purchaseinfo;
	}
	public Rank getRankList() {
		return rankList;
	}
	public String getShareurl() {
		return shareurl;
	}
	public String getStartdatetime() {
		return startdatetime;
	}
	public String getTel() {
		return tel;
	}
	public String getTelext() {
		return telext;
	}
	public String getTeltext() {
		return teltext;
	}
	public UserInfo getUserinfo() {
		return userinfo;
	}
	/**
	 * Replaces the map reference; passing null makes getChipMapData return null from then on.
	 */
	public void setChipMapData(Map<String, DetailsData> chipMapData) {
		this.chipMapData = chipMapData;
	}
	public void setCoupling(Coupling coupling) {
		this.coupling = coupling;
	}
	public void setCustomerserviceid(String customerserviceid) {
		this.customerserviceid = customerserviceid;
	}
	public void setCustomerservicename(String customerservicename) {
		this.customerservicename = customerservicename;
	}
	/**
	 * Stores the array reference without copying it, so later writes to the passed array show
	 * through getDatekeys.
	 */
	public void setDatekeys(String[] datekeys) {
		this.datekeys = datekeys;
	}
	public void setDeclaration(String declaration) {
		this.declaration = declaration;
	}
	public void setDialogInfo(DialogInfo dialogInfo) {
		this.dialogInfo = dialogInfo;
	}
	public void setEnddatetime(String enddatetime) {
		this.enddatetime = enddatetime;
	}
	public void setHelpurl(String helpurl) {
		this.helpurl = helpurl;
	}
	public void setInnercode(String innercode) {
		this.innercode = innercode;
	}
	public void setMaxprice(float maxprice) {
		this.maxprice = maxprice;
	}
	public void setMinprice(float minprice) {
		this.minprice = minprice;
	}
	public void setPurchaseinfo(PurchaseInfo purchaseinfo) {
		this.purchaseinfo = purchaseinfo;
	}
	public void setRankList(Rank rankList) {
		this.rankList = rankList;
	}
	public void setShareurl(String shareurl) {
		this.shareurl = shareurl;
	}
	public void setStartdatetime(String startdatetime) {
		this.startdatetime = startdatetime;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public void setTelext(String telext) {
		this.telext = telext;
	}
	public void setTeltext(String teltext) {
		this.teltext = teltext;
	}
	public void setUserinfo(UserInfo userinfo) {
		this.userinfo = userinfo;
	}
	
	
	
	
  
}
