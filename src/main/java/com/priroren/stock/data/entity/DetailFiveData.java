/*
 * Holds detail data for one row of a multi-type RecyclerView list: two Gson-renamed trade lists,
 * ratio, volume and text strings, three lists of warning beans, and int flags. Four checks turn
 * those flags into booleans. hasHkVipLevel tests haslevel2 and hasUsVipLevel tests haslevel, while
 * canViewHKLeve2 and isCanviewLevel2 both require canviewLevel2 and haslevel2 to equal 1.
 * haslevel2 and hqvisible start at -1 and both trade lists start empty, and these defaults hold
 * until a setter or Gson overwrites them. Every instance reports view type 1002.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DetailFiveData
  implements MultiItemEntity
{
  private List<NotavailablelistBean> assetwarning;
  private String buyratio;
  private int canviewLevel2;
  private List<NotavailablelistBean> closewarning;
  private String depositeurl;
  /**
   * This field is public, has no accessor and is typed Object. Any code holding the instance can
   * read or replace it, and must cast the value to use it.
   */
  public Object extra;
  private int haslevel;
  /**
   * A start of -1 rather than 0 still makes an unset haslevel2 fail hasHkVipLevel and both level-2
   * checks, exactly as an explicit 0 would.
   */
  private int haslevel2 = -1;
  /**
   * hqvisible also defaults to -1; nothing here reads it except its getter.
   */
  private int hqvisible = -1;
  /**
   * Gson fills detailsList from the JSON key "transaction". The empty ArrayList start means
   * getDetailsList returns a list rather than null when that key is absent, unless setDetailsList
   * is later given null.
   */
  @SerializedName("transaction")
  protected List<TradePositionData> detailsList = new ArrayList<>();
  /**
   * fiveList follows the same pattern and is read from the key "bidasklist".
   */
  @SerializedName("bidasklist")
  private List<TradePositionData> fiveList = new ArrayList<>();
  private String innerVol;
  private String level2tip;
  private String level2warning;
  private String litotalvolumetrade;
  private List<NotavailablelistBean> notavailablelist;
  private String outerVol;
  private String sellratio;
  private int step;
  private String time;
  private String update;
  private String upgradeBtn;
  private String upgradeTitle;
  private String upgradeUrl;
  private String wb;
  private String wc;
  
  /**
   * Returns true only when canviewLevel2 and haslevel2 are both exactly 1. With canviewLevel2 set
   * to 1 and haslevel2 left at its default of -1, the result is false. It gives the same answer as
   * isCanviewLevel2.
   */
  public boolean canViewHKLeve2()
  {
    boolean canView;
    if ((this.canviewLevel2 == 1) && (this.haslevel2 == 1)) {
      canView = true;
    } else {
      canView = false;
    }
    return canView;
  }
  
  public List<NotavailablelistBean> getAssetwarning()
  {
    return this.assetwarning;
  }
  
  public String getBuyratio()
  {
    return this.buyratio;
  }
  
  public int getCanviewLevel2()
  {
    return this.canviewLevel2;
  }
  
  public List<NotavailablelistBean> getClosewarning()
  {
    return this.closewarning;
  }
  
  public String getDepositeurl()
  {
    return this.depositeurl;
  }
  
  public List<TradePositionData> getDetailsList()
  {
    return this.detailsList;
  }
  
  public List<TradePositionData> getFiveList()
  {
    return this.fiveList;
  }
  
  public int getHaslevel()
  {
    return this.haslevel;
  }
  
  public int getHaslevel2()
  {
    return this.haslevel2;
  }
  
  public int getHqvisible()
  {
    return this.hqvisible;
  }
  
  public String getInnerVol()
  {
    return this.innerVol;
  }
  
  public String getLevel2tip()
  {
    return this.level2tip;
  }
  
  public String getLevel2warning()
  {
    return level2warning;
  }
  
  public String getLitotalvolumetrade()
  {
    return litotalvolumetrade;
  }
  
  public List<NotavailablelistBean> getNotavailablelist()
  {
    return notavailablelist;
  }
  
  public String getOuterVol()
  {
    return outerVol;
  }
  
  public String getSellratio()
  {
    return sellratio;
  }
  
  public int getStep()
  {
    return step;
  }
  
  public String getTime()
  {
    return time;
  }
  
  public String getUpdate()
  {
    return update;
  }
  
  public String getUpgradeBtn()
  {
    return upgradeBtn;
  }
  
  public String getUpgradeTitle()
  {
    return upgradeTitle;
  }
  
  public String getUpgradeUrl()
  {
    return upgradeUrl;
  }
  
  public String getWb()
  {
    return wb;
  }
  
  public String getWc()
  {
    return wc;
  }
  
  /**
   * Only 1 passes this test; 2 or any other number counts as having no level.
   */
  public boolean hasHkVipLevel()
  {
    return haslevel2 == 1;
  }
  
  /**
   * Reads haslevel, which defaults to 0, so a fresh instance reports false.
   */
  public boolean hasUsVipLevel()
  {
    return haslevel == 1;
  }
  
  /**
   * This method goes through hasHkVipLevel, so a change to that method also changes this result.
   * canViewHKLeve2 compares haslevel2 directly and would not follow such a change.
   */
  public boolean isCanviewLevel2()
  {
    boolean canView;
    if ((hasHkVipLevel()) && (canviewLevel2 == 1)) {
      canView = true;
    } else {
      canView = false;
    }
    return canView;
  }
  
  public void setAssetwarning(List<NotavailablelistBean> assetwarning)
  {
    this.assetwarning = assetwarning;
  }
  
  public void setBuyratio(String buyratio)
  {
    this.buyratio = buyratio;
  }
  
  public void setCanviewLevel2(int canviewLevel2)
  {
    this.canviewLevel2 = canviewLevel2;
  }
  
  public void setClosewarning(List<NotavailablelistBean> closewarning)
  {
    this.closewarning = closewarning;
  }
  
  public void setDepositeurl(String depositeurl)
  {
    this.depositeurl = depositeurl;
  }
  
  public void setDetailsList(List<TradePositionData> detailsList)
  {
    this.detailsList = detailsList;
  }
  
  public void setFiveList(List<TradePositionData> fiveList)
  {
    this.fiveList = fiveList;
  }
  
  public void setHaslevel(int haslevel)
  {
    this.haslevel = haslevel;
  }
  
  public void setHaslevel2(int haslevel2)
  {
    this.haslevel2 = haslevel2;
  }
  
  public void setHqvisible(int hqvisible)
  {
    this.hqvisible = hqvisible;
  }
  
  public void setInnerVol(String innerVol)
  {
    this.innerVol = innerVol;
  }
  
  public void setLevel2tip(String level2tip)
  {
    this.level2tip = level2tip;
  }
  
  public void setLevel2warning(String level2warning)
  {
    this.level2warning = level2warning;
  }
  
  public void setLitotalvolumetrade(String litotalvolumetrade)
  {
    this.litotalvolumetrade = litotalvolumetrade;
  }
  
  public void setNotavailablelist(List<NotavailablelistBean> notavailablelist)
  {
    this.notavailablelist = notavailablelist;
  }
  
  public void setOuterVol(String outerVol)
  {
    this.outerVol = outerVol;
  }
  
  public void setSellratio(String sellratio)
  {
    this.sellratio = sellratio;
  }
  
  public void setStep(int step)
  {
    this.step = step;
  }
  
  public void setTime(String time)
  {
    this.time = time;
  }
  
  public void setUpdate(String update)
  {
    this.update = update;
  }
  
  public void setUpgradeBtn(String upgradeBtn)
  {
    this.upgradeBtn = upgradeBtn;
  }
  
  public void setUpgradeTitle(String upgradeTitle)
  {
    this.upgradeTitle = upgradeTitle;
  }
  
  public void setUpgradeUrl(String upgradeUrl)
  {
    this.upgradeUrl = upgradeUrl;
  }
  
  public void setWb(String wb)
  {
    this.wb = wb;
  }
  
  public void setWc(String wc)
  {
    this.wc = wc;
  }
  
  /**
   * Fixed at 1002 for every instance, unlike DerivativeRankStockEntity's settable type, so the
   * adapter always picks the same layout for this class.
   */
  @Override
  public int getItemType()
  {
    return 1002;
  }
  
  /**
   * Text bean shared by the assetwarning, closewarning and notavailablelist lists. It holds a
   * title, two options, two buttons, a link title and two download URL strings, all behind plain
   * getters and setters.
   */
  public static class NotavailablelistBean
  {
    private String arddownurl;
    private String button1;
    private String button2;
    private String iosdownurl;
    private String linktitle;
    private String option1;
    private String option2;
    private String title;
    
    public String getArddownurl()
    {
      return arddownurl;
    }
    
    public String getButton1()
    {
      return button1;
    }
    
    public String getButton2()
    {
      return button2;
    }
    
    public String getIosdownurl()
    {
      return iosdownurl;
    }
    
    public String getLinktitle()
    {
      return linktitle;
    }
    
    public String getOption1()
    {
      return option1;
    }
    
    public String getOption2()
    {
      return option2;
    }
    
    public String getTitle()
    {
      return title;
    }
    
    public void setArddownurl(String arddownurl)
    {
      this.arddownurl = arddownurl;
    }
    
    public void setButton1(String button1)
    {
      this.button1 = button1;
    }
    
    public void setButton2(String button2)
    {
      this.button2 = button2;
    }
    
    public void setIosdownurl(String iosdownurl)
    {
      this.iosdownurl = iosdownurl;
    }
    
    public void setLinktitle(String linktitle)
    {
      this.linktitle = linktitle;
    }
    
    public void setOption1(String option1)
    {
      this.option1 = option1;
    }
    
    public void setOption2(String option2)
    {
      this.option2 = option2;
    }
    
    public void setTitle(String title)
    {
      this.title = title;
    }
  }

  /**
   * highLimit has no setter, so unless reflection-based filling such as Gson sets it, it stays
   * null.
   */
  private String highLimit;

  /** 涨停价 */
  public String getHighLimit() {
    return highLimit;
  }

  /**
   * lowLimit likewise has only a getter and stays null unless reflection fills it.
   */
  private String lowLimit;

  /** 跌停价 */
  public String getLowLimit() {
    return lowLimit;
  }
}
