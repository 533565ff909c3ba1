/*
 * Holds the account-opening state on top of FundBaseResponse and turns its string flags into small
 * integer steps. getInitStep reads status, isCheckId and phone together to pick a stage from 0 to
 * 4, and getPhoneStep reads bindPhone alone. The bank province and city getters swap an empty
 * value for "", so display code gets a non-null string, while toString prints the raw fields.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;
import com.priroren.stock.tool.StockCommonUtils;

/**
 * @describe 解析开户接口
 */

public class FundOpenAccountResponse extends FundBaseResponse {

    @SerializedName("alerttype")
    private String alerttype;//弹窗类型
    @SerializedName("banklogo")//银行名称
    private String banklogo;
    /**
     * Compared only against the exact strings "0" and "1"; any other value, including null,
     * matches neither.
     */
    @SerializedName("isCheckId")
    private String isCheckId;//0 尚未开户  1 已经开户 当status = 1 该字段无意义
    @SerializedName("status")
    private String status;//基金的开户步骤
    @SerializedName("bindphone")
    private String bindPhone;//是否已绑定手机号 1是 其他为否
    private String bankcard;//银行卡号	[Y]
    private String phone;//投资人预留手机号	[Y]
    private String bankpro;//开户行省份
    private String bankcity;//开户行城市
    private String textone;//股金宝待处理
    private String texttwo;//开户第一步
    private String textthree;//开户第二步
    private String alertMessage;//弹窗内容
    /**
     * Int fields such as flag stay 0 when not set, which reads the same as an explicit 0.
     */
    private int flag;//标志 1修改了银行卡 0 没有修改银行卡
    @SerializedName("isposition")
    private int isPosition;//0 表示不是仓位起始页 1表示仓位起始页
    @SerializedName("groupisposition")
    private int isGroupisPosition;//当group_code 存在时 有效 0 表示不是仓位起始页 1表示仓位起始页
    @SerializedName("advisetips")
    private String adviseTips;//理财堂提示
    private String testurl;//理财堂URL地址，缴费界面的风险测试链接

    public String getAdviseTips() {
        return adviseTips;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public String getAlerttype() {
        return alerttype;
    }

    public String getBankcard() {
        return bankcard;
    }

    public String getBankcity() {
        // Returns "" whenever StockCommonUtils.isEmpty reports bankcity empty, so a null city
        // never reaches the caller; getBankpro below works the same way.
        return StockCommonUtils.isEmpty(bankcity) ? "" : bankcity;
    }

    public String getBanklogo() {
        return banklogo;
    }

    public String getBankpro() {
        return StockCommonUtils.isEmpty(bankpro) ? "" : bankpro;
    }

    public String getBindPhone() {
        return bindPhone;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * 获取开户步骤
     * 0.不是在开户流程中
     * 1.需要填写银行卡信息
     * 2.已经填好银行卡信息，可以填写手机号
     * 3.已经填好手机号，可以进行风险测评
     * 4.已经进行风险测评，可以进行买入操作
     */
    public int getInitStep() {
        // status "1" is checked first and overrides every other field: with status "1" and
        // isCheckId "0" the result is still 4, not 1.
        if ("1".equals(status)) {
            return 4;
        } else if ("1".equals(isCheckId) && !StockCommonUtils.isEmpty(phone)) {
            return 3;
        } else if ("1".equals(isCheckId) && StockCommonUtils.isEmpty(phone)) {
            return 2;
        } else if ("0".equals(isCheckId)) {
            return 1;
        } else {
            // Reached when status is not "1" and isCheckId is neither "0" nor "1" (for example,
            // both null), giving 0.
            return 0;
        }
    }

    public String getIsCheckId() {
        return isCheckId;
    }

    public int getIsGroupisPosition() {
        return isGroupisPosition;
    }

    public int getIsPosition() {
        return isPosition;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * 获取是否已经绑定手机号码
     *
     * @return 0 已经绑定手机号
     * 1 没有绑定手机号
     */
    public int getPhoneStep() {

        // Only the exact string "1" counts as bound and maps to 0; null, "0" or any other text
        // maps to 1, so the return values run opposite to the bindPhone flag.
        if ("1".equals(bindPhone)) {
            return 0;
        } else {
            return 1;
        }
    }

    public String getStatus() {
        return status;
    }

    public String getTesturl() {
        return testurl;
    }

    public String getTextone() {
        return textone;
    }

    public String getTextthree() {
        return textthree;
    }

    public String getTexttwo() {
        return texttwo;
    }

    public void setAdviseTips(String adviseTips) {
        this.adviseTips = adviseTips;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public void setAlerttype(String alerttype) {
        this.alerttype = alerttype;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public void setBankcity(String bankcity) {
        this.bankcity = bankcity;
    }

    public void setBanklogo(String banklogo) {
        this.banklogo = banklogo;
    }

    public void setBankpro(String bankpro) {
        this.bankpro = bankpro;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setIsCheckId(String isCheckId) {
        this.isCheckId = isCheckId;
    }

    public void setIsGroupisPosition(int isGroupisPosition) {
        this.isGroupisPosition = isGroupisPosition;
    }

    public void setIsPosition(int isPosition) {
        this.isPosition = isPosition;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTesturl(String testurl) {
        this.testurl = testurl;
    }

    public void setTextone(String textone) {
        this.textone = textone;
    }

    public void setTextthree(String textthree) {
        this.textthree = textthree;
    }

    public void setTexttwo(String texttwo) {
        this.texttwo = texttwo;
    }


    @Override
    public String toString() {
        // Prints the raw fields, so bankpro and bankcity appear as null here even though their
        // getters return ""; fields of the superclass are not included.
        return "FundOpenAccountResponse{" +
                "alerttype='" + alerttype + '\'' +
                ", banklogo='" + banklogo + '\'' +
                ", isCheckId='" + isCheckId + '\'' +
                ", status='" + status + '\'' +
                ", bindPhone='" + bindPhone + '\'' +
                ", bankcard='" + bankcard + '\'' +
                ", phone='" + phone + '\'' +
                ", bankpro='" + bankpro + '\'' +
                ", bankcity='" + bankcity + '\'' +
                ", textone='" + textone + '\'' +
                ", texttwo='" + texttwo + '\'' +
                ", textthree='" + textthree + '\'' +
                ", alertMessage='" + alertMessage + '\'' +
                ", flag=" + flag +
                ", isPosition=" + isPosition +
                ", isGroupisPosition=" + isGroupisPosition +
                ", adviseTips='" + adviseTips + '\'' +
                ", testurl='" + testurl + '\'' +
                '}';
    }
}
