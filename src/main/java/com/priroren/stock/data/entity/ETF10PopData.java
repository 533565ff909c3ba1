/*
 * Holds the settings of a pop-up dialog: a show flag, a title, two button labels and a jump-type
 * code, with plain getters and setters.
 */
package com.priroren.stock.data.entity;

/**
 * ETF10 弹窗 数据
 */

public class ETF10PopData
{
    /**
     * jumpurltype and popup are int codes with no constants or checks here, so callers decide
     * which values mean what.
     */
    private int jumpurltype;
    private String popbtn1;
    private String popbtn2;
    private String poptitle;
    private int popup;
    
    public int getJumpurltype()
    {
        return jumpurltype;
    }
    public String getPopbtn1()
    {
        return popbtn1;
    }
    public String getPopbtn2()
    {
        return popbtn2;
    }
    public String getPoptitle()
    {
        return poptitle;
    }
    public int getPopup()
    {
        return popup;
    }
    public void setJumpurltype(int jumpurltype)
    {
        this.jumpurltype = jumpurltype;
    }
    public void setPopbtn1(String popbtn1)
    {
        this.popbtn1 = popbtn1;
    }
    public void setPopbtn2(String popbtn2)
    {
        this.popbtn2 = popbtn2;
    }
    public void setPoptitle(String poptitle)
    {
        this.poptitle = poptitle;
    }
    public void setPopup(int popup)
    {
        this.popup = popup;
    }
    @Override
    public String toString()
    {
        // Prints fields in a different order from their declaration: popup, title, both buttons,
        // then jumpurltype. popup is quoted even though it is an int.
        return "ETF10PopData{" +
                "popup='" + popup + '\'' +
                ", poptitle='" + poptitle + '\'' +
                ", popbtn1='" + popbtn1 + '\'' +
                ", popbtn2='" + popbtn2 + '\'' +
                ", jumpurltype=" + jumpurltype +
                '}';
    }
    
    
}
