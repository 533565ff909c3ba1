package com.priroren.stock.fragment.newstock.issued.bean;

/**
 * @describe Ipo页面常量
 */

public class IssuedConstant {
    //基本信息
    public static final int ISSUED_BASIC_INFO_TYPE = 0x2088;
    //管理团队
    public static final int ISSUED_MANAGER_TYPE = 0x2090;
    //散户认购
    public static final int ISSUED_INVESTOR_TYPE = 0x2092;
    //承销保荐，主要承销商，上市文件下载
    public static final int ISSUED_ITEM_NORMAL_TYPE = 0x2094;
    //可点击下载或者跳转的item
    public static final int ISSUED_ITEM_CLICK_TYPE = 0x2096;
    //承销保荐，主要承销商
    public static final int ISSUED_ITEM_DOWNLOAD_TYPE = 0x2098;
    //header
    public static final int ISSUED_HEADER_TYPE = 0x2100;
    //item divider
    public static final int ISSUED_DIVIDER_TYPE = 0x2102;
    //收起
    public static final int ISSUED_OPEN_TYPE = 0x2104;
    //展开
    public static final int ISSUED_RETRACT_TYPE = 0x2106;


}
