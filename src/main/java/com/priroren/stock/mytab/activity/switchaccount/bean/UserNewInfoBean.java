/*
 * Holds one account-info response: a numeric result code, a message and a nested DataBean with
 * account ids, contact and profile fields, open-account and deposit status codes, logos and
 * trade-state strings. Every member is a plain getter/setter pair with no checks or conversion.
 * SwitchAccountActivity receives a DataBean in showUserInfo and copies only fundAccountID, mobile,
 * userId, userLogoUrl, userName and userToken into the cached account. It skips numbers that are 0
 * and strings that are empty, so the remaining fields go unread in that flow.
 */
package com.priroren.stock.mytab.activity.switchaccount.bean;

public class UserNewInfoBean {
    /**
     * Stays null until setData is called, so callers of getData must handle a missing payload.
     */
    private DataBean data;
    private String   message;
    /**
     * As a primitive it reads 0 until setRes is called, so an unset code looks the same as a
     * response that really carries 0.
     */
    private int      res;

    /**
     * Returns the same DataBean instance that was stored; changes made through it are seen by
     * every holder of this envelope.
     */
    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns 0 when no code was ever set.
     */
    public int getRes() {
        return res;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRes(int res) {
        this.res = res;
    }

    /**
     * Static nested, so a DataBean can be created and passed around without an envelope, as
     * showUserInfo receives it alone.
     */
    public static class DataBean {
        /**
         * khAuditStatus : 0-待开户;1-审核中;2-已开户;3-不合规、不受理;4-管理员关闭;5-审核不通过（驳回）;6-课代表关闭;7-开户审核服务重启中,稍后可重试; 8-管理员审核
         * buttonText : 补充资金补足保证金，已交易账户继续交易
         * depositStatus : 0-未补充保证金; 1-保证金已补充，待补足
         */
        private int     virtualAccountID;
        /**
         * Code 0 means awaiting account opening, but 0 is also the default of an unset int, so a
         * missing status cannot be told apart from that state.
         */
        private int     khAuditStatus;
        private String  mobile;
        /**
         * Kept as long; showUserInfo converts it with String.valueOf before storing it, and skips
         * it when it is 0.
         */
        private long    fundAccountID;
        private String  logoUrl;
        private String  logoUrlBlack;
        private String  buttonText;
        /**
         * Unset reads as 0, which the field comment lists as deposit not yet added.
         */
        private int     depositStatus;
        /**
         * 现货用户ID
         */
        private int     userId;
        /**
         * 现货用户头像
         */
        private String  userLogoUrl;
        /**
         * 现货是否已设置交易密码 1-是; 0-否
         */
        private int     isSetTradePwd;
        /**
         * 证券名称
         */
        private String  securitiesName;
        /**
         * 现货用户昵称
         */
        private String  userName;
        /**
         * 现货openToken
         */
        private String  userToken;
        /**
         * 开户链接
         */
        private String  openAccountUrl;
        /**
         * 空中交易开户提示语
         */
        private String  waipanAirShowText;
        /**
         * 空中交易状态 1.正常 2.禁止交易
         */
        private String  waipanAirStockState;
        /**
         * 场外交易状态 1.正常 2.禁止交易
         */
        private String  waipanStockState;
        /**
         * 期货开户状态  0-待开户;1-审核中;2-已开户;3-不合规、不受理;4-管理员关闭;5-审核不通过（驳回）;6-课代表关闭
         * 7-开户审核服务重启中,稍后可重试 8-管理员审核
         */
        private int     futureKhStatus;
        /**
         * 期货补充保证金 0-未补充保证金; 1-保证金已补充，待补足
         */
        private int     futureDepositStatus;
        /**
         * 期货开户审核状态
         */
        private int     futureKhAuditStatus;

        /**
         * 运营配置开户状态提示文案
         */
        private String  auditMessage;

        /**
         * 淘金资金账号ID
         */
        private String  taojinFundAccountId;


        /**
         * 淘金引导开户证券名称
         */
        private String  taojinSecuritiesName;

        /**
         * 淘金证券账户类型 1-期权资产账号; 2-股票账号资产号; 3-期货账号资产号;
         */
        private String  taojinFundAccountType;

        /**
         * 淘金logo链接
         */
        private String  taojinLogoUrl;
        /**
         * Set and read only through its own getter and setter; nothing here derives it from
         * taojinLogoUrl.
         */
        private String  taojinLogoUrlBlack;
        private String  taojinOpenAccountUrl;

        public String getAuditMessage() {
            return auditMessage;
        }

        public void setAuditMessage(String auditMessage) {
            this.auditMessage = auditMessage;
        }

        public String getTaojinLogoUrl() {
            return taojinLogoUrl;
        }

        public void setTaojinLogoUrl(String taojinLogoUrl) {
            this.taojinLogoUrl = taojinLogoUrl;
        }

        public String getTaojinLogoUrlBlack() {
            return taojinLogoUrlBlack;
        }

        public void setTaojinLogoUrlBlack(String taojinLogoUrlBlack) {
            this.taojinLogoUrlBlack = taojinLogoUrlBlack;
        }

        public String getTaojinOpenAccountUrl() {
            return taojinOpenAccountUrl;
        }

        public void setTaojinOpenAccountUrl(String taojinOpenAccountUrl) {
            this.taojinOpenAccountUrl = taojinOpenAccountUrl;
        }

        public String getTaojinFundAccountId() {
            return taojinFundAccountId;
        }

        public void setTaojinFundAccountId(String taojinFundAccountId) {
            this.taojinFundAccountId = taojinFundAccountId;
        }

        public String getTaojinFundAccountType() {
            return taojinFundAccountType;
        }

        public void setTaojinFundAccountType(String taojinFundAccountType) {
            this.taojinFundAccountType = taojinFundAccountType;
        }

        public String getTaojinSecuritiesName() {
            return taojinSecuritiesName;
        }

        public void setTaojinSecuritiesName(String taojinSecuritiesName) {
            this.taojinSecuritiesName = taojinSecuritiesName;
        }


        /**
         * Holds an int status like futureKhStatus, but nothing here links the two values or keeps
         * them in step.
         */
        public int getFutureKhAuditStatus() {
            return futureKhAuditStatus;
        }

        public void setFutureKhAuditStatus(int futureKhAuditStatus) {
            this.futureKhAuditStatus = futureKhAuditStatus;
        }

        public int getFutureKhStatus() {
            return futureKhStatus;
        }

        public void setFutureKhStatus(int futureKhStatus) {
            this.futureKhStatus = futureKhStatus;
        }

        public int getFutureDepositStatus() {
            return futureDepositStatus;
        }

        public void setFutureDepositStatus(int futureDepositStatus) {
            this.futureDepositStatus = futureDepositStatus;
        }

        /**
         * Trade states are stored as Strings, so the listed values 1 and 2 must be compared as
         * text, for example "1", not as ints.
         */
        public String getWaipanStockState() {
            return waipanStockState;
        }

        public void setWaipanStockState(String waipanStockState) {
            this.waipanStockState = waipanStockState;
        }

        public String getWaipanAirStockState() {
            return waipanAirStockState;
        }

        public void setWaipanAirStockState(String waipanAirStockState) {
            this.waipanAirStockState = waipanAirStockState;
        }

        public String getWaipanAirShowText() {
            return waipanAirShowText;
        }

        public void setWaipanAirShowText(String waipanAirShowText) {
            this.waipanAirShowText = waipanAirShowText;
        }

        /**
         * Returns 0 when never set; showUserInfo treats 0 as absent and keeps the id already
         * cached for that account.
         */
        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserLogoUrl() {
            return userLogoUrl;
        }

        public void setUserLogoUrl(String userLogoUrl) {
            this.userLogoUrl = userLogoUrl;
        }

        /**
         * The flag uses 1 for yes and 0 for no, so an unset value reads as no trade password.
         */
        public int getIsSetTradePwd() {
            return isSetTradePwd;
        }

        public void setIsSetTradePwd(int isSetTradePwd) {
            this.isSetTradePwd = isSetTradePwd;
        }

        public String getSecuritiesName() {
            return securitiesName;
        }

        public void setSecuritiesName(String securitiesName) {
            this.securitiesName = securitiesName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * showUserInfo overwrites the cached token only when this is non-empty, so a null or ""
         * token leaves the old one in place.
         */
        public String getUserToken() {
            return userToken;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }

        public String getOpenAccountUrl() {
            return openAccountUrl;
        }

        public void setOpenAccountUrl(String openAccountUrl) {
            this.openAccountUrl = openAccountUrl;
        }

        public int getVirtualAccountID() {
            return virtualAccountID;
        }

        public void setVirtualAccountID(int virtualAccountID) {
            this.virtualAccountID = virtualAccountID;
        }

        public int getKhAuditStatus() {
            return khAuditStatus;
        }

        public void setKhAuditStatus(int khAuditStatus) {
            this.khAuditStatus = khAuditStatus;
        }

        /**
         * Returned as received; showUserInfo encrypts it with PhoneNumberCrypto before caching,
         * and only when it is non-empty.
         */
        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public long getFundAccountID() {
            return fundAccountID;
        }

        public void setFundAccountID(long fundAccountID) {
            this.fundAccountID = fundAccountID;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getLogoUrlBlack() {
            return logoUrlBlack;
        }

        public void setLogoUrlBlack(String logoUrlBlack) {
            this.logoUrlBlack = logoUrlBlack;
        }

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public int getDepositStatus() {
            return depositStatus;
        }

        public void setDepositStatus(int depositStatus) {
            this.depositStatus = depositStatus;
        }
    }
}
