/*
 * Wraps the result of an application-status query: an error text, a numeric code no, a pop-up flag
 * and a status string. The constants name the known codes, and each is... predicate tests no
 * against one of them. So no, not the status string, drives every check.
 */
package com.priroren.stock.data.entity;

public class ETFApplyStatus
{
    public static final int STATUS_MONEY_IN = 1024;  //入金后显示申请中
    public static final int STATUS_NO_APPLY = -2;// 未申请
    public static final int STAUSE_ERROR_PARAM = -3;// 参数错误
    public static final int STAUSE_ERROR_REPENOSE = -4; //重复响应
    public static final int STATUS_CANCEL_SERVICE = -5;//服务已撤销
    
    public static final int STATUS_FAILED = -1;// -1申请失败
    public static final int STATUS_APPLYING = 0;// 申请中
    public static final int STATUS_APPLYING_1 = 1;// 申请中
    public static final int STATUS_SUCCESSED = 2;// 申请成功
    
    private String err;
    private int no;
    private int openokfirstpop;  //0:未弹窗 1：已弹窗
    private String status;
    
    public String getErr()
    {
        return err;
    }
    
    public int getNo()
    {
        return no;
    }
    public int getOpenOkFirstpop()
    {
        return openokfirstpop;
    }
    
    /**
     * Returns the numeric no. The string stored by setStatus has no getter.
     */
    public int getStatus()
    {
        return no;
    }
    
    public boolean isApplyCancel()
    {
        return no == STATUS_CANCEL_SERVICE;
    }
    
    public boolean isApplyFaild()
    {
        return no == STATUS_FAILED;
    }
    
    /**
     * Compares against STATUS_SUCCESSED (2).
     */
    public boolean isApplySuccessed()
    {
        return no == STATUS_SUCCESSED;
    }
    
    public boolean isApplying()
    {
        // True only for 0. A no of 1 (STATUS_APPLYING_1) or 1024 (STATUS_MONEY_IN) gives false. A
        // fresh object whose no was never set reports true, because an int field defaults to 0.
        return no == STATUS_APPLYING;
    }
    
    public boolean isNoApply()
    {
        return no == STATUS_NO_APPLY;
    }
    
    public void setErr(String err)
    {
        this.err = err;
    }
    
    public void setNo(int no)
    {
        this.no = no;
    }
    
    public void setOpenokfirstpop(int openokfirstpop)
    {
        this.openokfirstpop = openokfirstpop;
    }
    
    public void setStatus(String status)
    {
        this.status = status;
    }
}
