/*
 * Carries a user's account and account-opening state as one mutable bean. It covers identity and
 * login data; audit, deposit and futures statuses; groups of taojin fields with plain, 4US and 4A
 * variants; and waipan fields. Almost every accessor reads or writes one field unchanged.
 * getFundAccountID turns the text "0" into an empty string, and hasVirtualHKAccount turns
 * virtualAccountID into a yes/no answer. Six fields near the end have getters but no setters, so
 * within the language they can only be filled by writing the private fields directly, for example
 * through reflection; otherwise they stay null or 0.
 */
package com.priroren.stock.data.entity;

public class OpenAccountData {
    private String logoUrl;
    private String logoUrlBlack;
    /**
     * Like every int status field in this class, it reads 0 when never set, and no range of
     * allowed values is checked here.
     */
    private int netStatus;
    private String mobile;
    private int userId;
    /**
     * Stored and returned exactly as given, with no check on null or format.
     */
    private String userToken;

    private String userLogoUrl;
    private String userName;

    /**
     * An int flag read by getIsSetTradePwd. It is distinct from the String field isSetTradePW near
     * the end of the class, and nothing here keeps the two in step.
     */
    private int isSetTradePwd;

    /**
     * The audit and deposit statuses are plain ints whose values are not interpreted anywhere in
     * this class, so any meaning given to a number lives in the code that reads it.
     */
    private int khAuditStatus;

    private int depositStatus;

    /**
     * The plain audit texts are separate from taojinAuditTip and taojinAuditMessage and from their
     * 4US and 4A variants; no getter falls back from one to another.
     */
    private String auditMessage;
    private String auditTip;

    /**
     * 是否开通港股虚拟账户  0 未开通  大于0 有
     */
    private int virtualAccountID;


    /**
     * Stored raw. Only the getter maps "0" to an empty string, so the field itself can hold "0"
     * while callers of getFundAccountID never see it.
     */
    private String fundAccountID;

    /**
     * The futures group keeps its own deposit, audit and account statuses, set independently of
     * depositStatus and khAuditStatus.
     */
    private int futureDepositStatus;

    private int futureKhAuditStatus;
    private int futureKhStatus;
    private String taojinLogoUrl;
    private String taojinLogoUrlBlack;
    private String securitiesName;
    /**
     * A String, unlike most other statuses in this class, which are ints, so callers compare it as
     * text.
     */
    private String taojinAccTypeChangeStatus;
    private String taojinAccTypeChangeTip;

    private int taojinCaVersion;
    private String taojinSecuritiesName;
    private String taojinOpenAccountUrl;
    private String taojinFundAccountId;
    private String taojinFundAccountType;
    private String taojinFullFundAccountId;
    private int taojinBankCardStatus;

    /**
     * The plain taojin group also has a bank-card status, a CA version, a securities name and an
     * open-account URL. The 4US and 4A groups below each repeat only seven fields: ID, type, full
     * ID, audit status, tip, message and button text.
     */
    private int taojinKhAuditStatus;
    private String taojinAuditTip;
    private String taojinAuditMessage;
    private String taojinButtonText;

    //    淘金易开户  美股
    private String taojinFundAccountId4US;
    private String taojinFundAccountType4US;
    private String taojinFullFundAccountId4US;
    private int taojinKhAuditStatus4US;
    private String taojinAuditTip4US;
    private String taojinAuditMessage4US;
    private String taojinButtonText4US;

    //    淘金易开户  A股
    private String taojinFundAccountId4A;
    private String taojinFundAccountType4A;
    private String taojinFullFundAccountId4A;
    private int taojinKhAuditStatus4A;
    private String taojinAuditTip4A;
    private String taojinAuditMessage4A;
    private String taojinButtonText4A;

    /**
     * The waipan state fields are Strings, while waipanTradeOpenStatus further down is an int, so
     * checks on them differ in form.
     */
    private String waipanAirStockState;
    private String waipanAirShowText;
    private String waipanStockState;
    /**
     * A general button text, separate from taojinButtonText and its 4US and 4A variants.
     */
    private String buttonText;

    public String getAuditMessage() {
        return auditMessage;
    }

    public String getAuditTip() {
        return auditTip;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getDepositStatus() {
        return depositStatus;
    }

    /**
     * Returns the raw value unless it is exactly "0". For example, "0" yields "", "12345" yields
     * "12345", and null stays null because "0".equals(null) is false. An empty result therefore
     * means either "0" or an empty stored value.
     */
    public String getFundAccountID() {
        if ("0".equals(fundAccountID)) {
            return "";
        }

        return fundAccountID;
    }

    public int getFutureDepositStatus() {
        return futureDepositStatus;
    }

    public int getFutureKhAuditStatus() {
        return futureKhAuditStatus;
    }

    public int getFutureKhStatus() {
        return futureKhStatus;
    }

    public int getIsSetTradePwd() {
        return isSetTradePwd;
    }

    public int getKhAuditStatus() {
        return khAuditStatus;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getLogoUrlBlack() {
        return logoUrlBlack;
    }

    public String getMobile() {
        return mobile;
    }

    public int getNetStatus() {
        return netStatus;
    }

    public String getSecuritiesName() {
        return securitiesName;
    }

    public String getTaojinAccTypeChangeStatus() {
        return taojinAccTypeChangeStatus;
    }

    public String getTaojinAccTypeChangeTip() {
        return taojinAccTypeChangeTip;
    }

    public String getTaojinAuditMessage() {
        return taojinAuditMessage;
    }

    public String getTaojinAuditMessage4A() {
        return taojinAuditMessage4A;
    }

    public String getTaojinAuditMessage4US() {
        return taojinAuditMessage4US;
    }

    public String getTaojinAuditTip() {
        return taojinAuditTip;
    }

    public String getTaojinAuditTip4A() {
        return taojinAuditTip4A;
    }

    public String getTaojinAuditTip4US() {
        return taojinAuditTip4US;
    }

    public int getTaojinBankCardStatus() {
        return taojinBankCardStatus;
    }

    public String getTaojinButtonText() {
        return taojinButtonText;
    }

    public String getTaojinButtonText4A() {
        return taojinButtonText4A;
    }

    public String getTaojinButtonText4US() {
        return taojinButtonText4US;
    }

    public int getTaojinCaVersion() {
        return taojinCaVersion;
    }

    public String getTaojinFullFundAccountId() {
        return taojinFullFundAccountId;
    }

    public String getTaojinFullFundAccountId4A() {
        return taojinFullFundAccountId4A;
    }

    public String getTaojinFullFundAccountId4US() {
        return taojinFullFundAccountId4US;
    }

    public String getTaojinFundAccountId() {
        return taojinFundAccountId;
    }

    public String getTaojinFundAccountId4A() {
        return taojinFundAccountId4A;
    }

    public String getTaojinFundAccountId4US() {
        return taojinFundAccountId4US;
    }

    public String getTaojinFundAccountType() {
        return taojinFundAccountType;
    }

    public String getTaojinFundAccountType4A() {
        return taojinFundAccountType4A;
    }

    public String getTaojinFundAccountType4US() {
        return taojinFundAccountType4US;
    }

    public int getTaojinKhAuditStatus() {
        return taojinKhAuditStatus;
    }

    public int getTaojinKhAuditStatus4A() {
        return taojinKhAuditStatus4A;
    }

    public int getTaojinKhAuditStatus4US() {
        return taojinKhAuditStatus4US;
    }

    public String getTaojinLogoUrl() {
        return taojinLogoUrl;
    }

    public String getTaojinLogoUrlBlack() {
        return taojinLogoUrlBlack;
    }

    public String getTaojinOpenAccountUrl() {
        return taojinOpenAccountUrl;
    }

    public String getTaojinSecuritiesName() {
        return taojinSecuritiesName;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserLogoUrl() {
        return userLogoUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserToken() {
        return userToken;
    }

    public int getVirtualAccountID() {
        return virtualAccountID;
    }

    public String getWaipanAirShowText() {
        return waipanAirShowText;
    }

    public String getWaipanAirStockState() {
        return waipanAirStockState;
    }

    public String getWaipanStockState() {
        return waipanStockState;
    }

    /**
     * True only for positive IDs: 3 gives true, while 0 and -1 both give false. It reads only the
     * int virtualAccountID, never the String virtualHKAccountID.
     */
    public boolean hasVirtualHKAccount() {
        return virtualAccountID > 0;
    }

    public void setAuditMessage(String auditMessage) {
        this.auditMessage = auditMessage;
    }

    public void setAuditTip(String auditTip) {
        this.auditTip = auditTip;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setDepositStatus(int depositStatus) {
        this.depositStatus = depositStatus;
    }

    /**
     * Stores any value, including "0", as given; the getter does the "0" mapping on the way out.
     */
    public void setFundAccountID(String fundAccountID) {
        this.fundAccountID = fundAccountID;
    }

    public void setFutureDepositStatus(int futureDepositStatus) {
        this.futureDepositStatus = futureDepositStatus;
    }

    public void setFutureKhAuditStatus(int futureKhAuditStatus) {
        this.futureKhAuditStatus = futureKhAuditStatus;
    }

    public void setFutureKhStatus(int futureKhStatus) {
        this.futureKhStatus = futureKhStatus;
    }

    public void setIsSetTradePwd(int isSetTradePwd) {
        this.isSetTradePwd = isSetTradePwd;
    }

    public void setKhAuditStatus(int khAuditStatus) {
        this.khAuditStatus = khAuditStatus;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setLogoUrlBlack(String logoUrlBlack) {
        this.logoUrlBlack = logoUrlBlack;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNetStatus(int netStatus) {
        this.netStatus = netStatus;
    }

    public void setSecuritiesName(String securitiesName) {
        this.securitiesName = securitiesName;
    }

    public void setTaojinAccTypeChangeStatus(String taojinAccTypeChangeStatus) {
        this.taojinAccTypeChangeStatus = taojinAccTypeChangeStatus;
    }

    public void setTaojinAccTypeChangeTip(String taojinAccTypeChangeTip) {
        this.taojinAccTypeChangeTip = taojinAccTypeChangeTip;
    }

    public void setTaojinAuditMessage(String taojinAuditMessage) {
        this.taojinAuditMessage = taojinAuditMessage;
    }

    public void setTaojinAuditMessage4A(String taojinAuditMessage4A) {
        this.taojinAuditMessage4A = taojinAuditMessage4A;
    }

    public void setTaojinAuditMessage4US(String taojinAuditMessage4US) {
        this.taojinAuditMessage4US = taojinAuditMessage4US;
    }

    public void setTaojinAuditTip(String taojinAuditTip) {
        this.taojinAuditTip = taojinAuditTip;
    }

    public void setTaojinAuditTip4A(String taojinAuditTip4A) {
        this.taojinAuditTip4A = taojinAuditTip4A;
    }

    public void setTaojinAuditTip4US(String taojinAuditTip4US) {
        this.taojinAuditTip4US = taojinAuditTip4US;
    }

    public void setTaojinBankCardStatus(int taojinBankCardStatus) {
        this.taojinBankCardStatus = taojinBankCardStatus;
    }

    public void setTaojinButtonText(String taojinButtonText) {
        this.taojinButtonText = taojinButtonText;
    }

    public void setTaojinButtonText4A(String taojinButtonText4A) {
        this.taojinButtonText4A = taojinButtonText4A;
    }

    public void setTaojinButtonText4US(String taojinButtonText4US) {
        this.taojinButtonText4US = taojinButtonText4US;
    }

    public void setTaojinCaVersion(int taojinCaVersion) {
        this.taojinCaVersion = taojinCaVersion;
    }

    public void setTaojinFullFundAccountId(String taojinFullFundAccountId) {
        this.taojinFullFundAccountId = taojinFullFundAccountId;
    }

    public void setTaojinFullFundAccountId4A(String taojinFullFundAccountId4A) {
        this.taojinFullFundAccountId4A = taojinFullFundAccountId4A;
    }

    public void setTaojinFullFundAccountId4US(String taojinFullFundAccountId4US) {
        this.taojinFullFundAccountId4US = taojinFullFundAccountId4US;
    }

    public void setTaojinFundAccountId(String taojinFundAccountId) {
        this.taojinFundAccountId = taojinFundAccountId;
    }

    public void setTaojinFundAccountId4A(String taojinFundAccountId4A) {
        this.taojinFundAccountId4A = taojinFundAccountId4A;
    }

    public void setTaojinFundAccountId4US(String taojinFundAccountId4US) {
        this.taojinFundAccountId4US = taojinFundAccountId4US;
    }

    public void setTaojinFundAccountType(String taojinFundAccountType) {
        this.taojinFundAccountType = taojinFundAccountType;
    }

    public void setTaojinFundAccountType4A(String taojinFundAccountType4A) {
        this.taojinFundAccountType4A = taojinFundAccountType4A;
    }

    public void setTaojinFundAccountType4US(String taojinFundAccountType4US) {
        this.taojinFundAccountType4US = taojinFundAccountType4US;
    }

    public void setTaojinKhAuditStatus(int taojinKhAuditStatus) {
        this.taojinKhAuditStatus = taojinKhAuditStatus;
    }

    public void setTaojinKhAuditStatus4A(int taojinKhAuditStatus4A) {
        this.taojinKhAuditStatus4A = taojinKhAuditStatus4A;
    }

    public void setTaojinKhAuditStatus4US(int taojinKhAuditStatus4US) {
        this.taojinKhAuditStatus4US = taojinKhAuditStatus4US;
    }

    public void setTaojinLogoUrl(String taojinLogoUrl) {
        this.taojinLogoUrl = taojinLogoUrl;
    }

    public void setTaojinLogoUrlBlack(String taojinLogoUrlBlack) {
        this.taojinLogoUrlBlack = taojinLogoUrlBlack;
    }

    public void setTaojinOpenAccountUrl(String taojinOpenAccountUrl) {
        this.taojinOpenAccountUrl = taojinOpenAccountUrl;
    }

    public void setTaojinSecuritiesName(String taojinSecuritiesName) {
        this.taojinSecuritiesName = taojinSecuritiesName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserLogoUrl(String userLogoUrl) {
        this.userLogoUrl = userLogoUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * Any value not above 0 makes hasVirtualHKAccount return false, negative ones included.
     */
    public void setVirtualAccountID(int virtualAccountID) {
        this.virtualAccountID = virtualAccountID;
    }

    public void setWaipanAirShowText(String waipanAirShowText) {
        this.waipanAirShowText = waipanAirShowText;
    }

    public void setWaipanAirStockState(String waipanAirStockState) {
        this.waipanAirStockState = waipanAirStockState;
    }

    public void setWaipanStockState(String waipanStockState) {
        this.waipanStockState = waipanStockState;
    }
    /**
     * This field and the five after it have getters only, so the class offers no method for giving
     * them a value.
     */
    private String waipanOpenStatus;

    public String getWaipanOpenStatus() {
        return waipanOpenStatus;
    }
    private String waipanAccountID;

    public String getWaipanAccountID() {
        return waipanAccountID;
    }
    private String waipanOpenUrl;

    public String getWaipanOpenUrl() {
        return waipanOpenUrl;
    }
    /**
     * A String kept apart from the int virtualAccountID. hasVirtualHKAccount does not look at it,
     * so the two can disagree.
     */
    private String virtualHKAccountID;

    public String getVirtualHKAccountID() {
        return virtualHKAccountID;
    }
    /**
     * Distinct from the int isSetTradePwd, and read through its own getter, getIsSetTradePW.
     */
    private String isSetTradePW;

    public String getIsSetTradePW() {
        return isSetTradePW;
    }
    /**
     * An int, while the other waipan status fields are Strings; it reads 0 when never filled.
     */
    private int waipanTradeOpenStatus;

    public int getWaipanTradeOpenStatus() {
        return waipanTradeOpenStatus;
    }
}
