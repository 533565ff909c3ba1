/*
 * Holds one page of an ETF list response: paging fields, a direction code, account and first-visit
 * flags, several links, a risk tip and a list of ItemBean quotes. ItemBean keeps each quote's
 * codes, name, prices and rate as strings. An ItemBean is built either through the seven-argument
 * constructor or from fixed literals through newInstance. The toString methods render the page and
 * its items as text.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class ETFOperationData
{
    
    /**
     * 分页page , 分页条数 pagesize, 方向 dir, 反馈tips risktips,
     * 是否开户 iskh, 是否是第一次进入 firstvisite, 转用ETF详情的链接 serviceurl,
     * 风险提示的链接地址 riskurl, 返回集合 list
     */
    
    private String depositeurl;// 申赎入金url
    
    /**
     * An int code with no constants here, so its meaning is left to callers.
     */
    private int dir;// 方向
    
    /**
     * firstvisite and iskh are ints rather than booleans. Only 0 and 1 are described, and any
     * other value is stored without a check.
     */
    private int firstvisite;// 是否第一次进入产生弹窗,1 表示 弹窗 0不弹窗
    private int iskh;// 是否开户 0表示未开户 1 表示已经开户
    /**
     * This list is null if never set, and getList returns it exactly as stored.
     */
    private List<ItemBean> list;
    /**
     * page and pagesize are stored as given. Nothing here derives an offset or checks that the
     * list holds at most pagesize items.
     */
    private int page;// 第几页
    private int pagesize;// 每页数据
    private String risktips;// 顶部提示
    
    private String riskurl;// 风险提示url
    
    private String serviceurl;// ETF详情页
    
    public String getDepositeurl()
    {
        return depositeurl;
    }
    
    public int getDir()
    {
        return dir;
    }
    
    public int getFirstvisite()
    {
        return firstvisite;
    }
    
    public int getIskh()
    {
        return iskh;
    }
    
    public List<ItemBean> getList()
    {
        return list;
    }
    
    public int getPage()
    {
        return page;
    }
    
    public int getPagesize()
    {
        return pagesize;
    }
    
    public String getRisktips()
    {
        return risktips;
    }
    
    public String getRiskurl()
    {
        return riskurl;
    }
    
    public String getServiceurl()
    {
        return serviceurl;
    }
    
    public void setDepositeurl(String depositeurl)
    {
        this.depositeurl = depositeurl;
    }
    
    public void setDir(int dir)
    {
        this.dir = dir;
    }
    
    public void setFirstvisite(int firstvisite)
    {
        this.firstvisite = firstvisite;
    }
    
    public void setIskh(int iskh)
    {
        this.iskh = iskh;
    }
    
    public void setList(List<ItemBean> list)
    {
        this.list = list;
    }
    
    public void setPage(int page)
    {
        this.page = page;
    }
    
    public void setPagesize(int pagesize)
    {
        this.pagesize = pagesize;
    }
    
    public void setRisktips(String risktips)
    {
        this.risktips = risktips;
    }
    
    public void setRiskurl(String riskurl)
    {
        this.riskurl = riskurl;
    }
    
    public void setServiceurl(String serviceurl)
    {
        this.serviceurl = serviceurl;
    }
    
    @Override
    public String toString()
    {
        // Leaves out depositeurl and riskurl. For a standard collection, the list part prints each
        // element through ItemBean.toString.
        return "ETFOperationData{" +
                "page=" + page +
                ", pagesize=" + pagesize +
                ", dir=" + dir +
                ", iskh=" + iskh +
                ", serviceurl='" + serviceurl + '\'' +
                ", firstvisite=" + firstvisite +
                ", risktips='" + risktips + '\'' +
                ", list=" + list +
                '}';
    }
    
    /**
     * One quoted instrument. Every field, including the price values, is a string, so no parsing
     * or formatting happens here.
     */
    public static class ItemBean
    {
        private String innercode;
        private String stockname;
        private String stockcode;
        private String nowv;
        private String preclose;
        private String updownrate;
        private String market;
    
    
        /**
         * Arguments come in the order innercode, stockname, stockcode, nowv, preclose, updownrate,
         * market. All are strings, so swapped arguments still compile without error.
         */
        public ItemBean(String innercode, String stockname, String stockcode, String nowv, String preclose, String updownrate, String market)
        {
            this.innercode = innercode;
            this.stockname = stockname;
            this.stockcode = stockcode;
            this.nowv = nowv;
            this.preclose = preclose;
            this.updownrate = updownrate;
            this.market = market;
        }
    
        public static ItemBean newInstance(){
            // Returns a new item filled with fixed literal values, where nowv equals preclose and
            // the rate is "0.00%". Each call builds a separate object, so changing one does not
            // affect later ones.
            return new ItemBean("46369","华夏沪深三百","03188","10.00","10.00","0.00%","5");
        }
        public String getInnercode()
        {
            return innercode;
        }
        
        public String getMarket()
        {
            return market;
        }
        
        public String getNowv()
        {
            return nowv;
        }
        
        public String getPreclose()
        {
            return preclose;
        }
        
        public String getStockcode()
        {
            return stockcode;
        }
        
        public String getStockname()
        {
            return stockname;
        }
        
        public String getUpdownrate()
        {
            return updownrate;
        }
        
        public void setInnercode(String innercode)
        {
            this.innercode = innercode;
        }
        
        public void setMarket(String market)
        {
            this.market = market;
        }
        
        public void setNowv(String nowv)
        {
            this.nowv = nowv;
        }
        
        public void setPreclose(String preclose)
        {
            this.preclose = preclose;
        }
        
        public void setStockcode(String stockcode)
        {
            this.stockcode = stockcode;
        }
        
        public void setStockname(String stockname)
        {
            this.stockname = stockname;
        }
        
        public void setUpdownrate(String updownrate)
        {
            this.updownrate = updownrate;
        }
    
        @Override
        public String toString()
        {
            // innercode and market print without quotes while the other fields print in single
            // quotes. A null field prints as null in either style.
            return "ItemBean{" +
                    "innercode=" + innercode +
                    ", stockname='" + stockname + '\'' +
                    ", stockcode='" + stockcode + '\'' +
                    ", nowv='" + nowv + '\'' +
                    ", preclose='" + preclose + '\'' +
                    ", updownrate='" + updownrate + '\'' +
                    ", market=" + market +
                    '}';
        }
    }
    
}
