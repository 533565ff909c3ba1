/*
 * Holds one company-profile response. An outer envelope carries a status code, a message and a
 * nested DataBean whose fields describe the listed company, its board, its listing details and its
 * contact data. Every field has a plain getter and setter and no other logic, so values are filled
 * by assignment and read back unchanged; nothing validates or converts them. Unset reference
 * fields stay null and the int fields stay 0.
 */
package com.priroren.stock.quotes.brief_intro.company_introduction.home.bean;

/**
 * 公司概况实体类
 *
 */
public class CompanyIntroBean {

    /**
     * Status code of the response; this class does not interpret its meaning.
     */
    private int code;
    /**
     * Null until setData is called, so readers of getData must handle a missing payload.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested class, so it can be created without an outer CompanyIntroBean instance.
     */
    public static class DataBean {

        private String boardName;
        private String chairman;
        private String companyName;
        private String employeeNumbers;
        /**
         * Dates such as the fiscal date and IPO date are stored as raw strings, with no parsing or
         * format check.
         */
        private String fiscalDate;
        /**
         * The only int field in DataBean. It defaults to 0 when never set, while every other field
         * here is a String that defaults to null.
         */
        private int hasRetrospectAndProspect;
        private String industry;
        private String introduction;
        private String ipoDate;
        /**
         * Numeric-looking values such as the listing price, employee count and lots are kept as
         * text. No parsing or rounding happens here, and any formatting is whatever was stored.
         */
        private String listingPrice;
        private String lots;
        private String registeredAddress;
        private String secretary;
        private String stockCode;
        private String stockName;
        private String tel;
        private String webSite;

        public String getBoardName() {
            return boardName;
        }

        public String getChairman() {
            return chairman;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getEmployeeNumbers() {
            return employeeNumbers;
        }

        public String getFiscalDate() {
            return fiscalDate;
        }

        public int getHasRetrospectAndProspect() {
            return hasRetrospectAndProspect;
        }

        public String getIndustry() {
            return industry;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getIpoDate() {
            return ipoDate;
        }

        public String getListingPrice() {
            return listingPrice;
        }

        public String getLots() {
            return lots;
        }

        public String getRegisteredAddress() {
            return registeredAddress;
        }

        public String getSecretary() {
            return secretary;
        }

        public String getStockCode() {
            return stockCode;
        }

        public String getStockName() {
            return stockName;
        }

        public String getTel() {
            return tel;
        }

        public String getWebSite() {
            return webSite;
        }

        /**
         * Setters accept any value, including null or empty strings, and overwrite the field
         * without checks.
         */
        public void setBoardName(String boardName) {
            this.boardName = boardName;
        }

        public void setChairman(String chairman) {
            this.chairman = chairman;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setEmployeeNumbers(String employeeNumbers) {
            this.employeeNumbers = employeeNumbers;
        }

        public void setFiscalDate(String fiscalDate) {
            this.fiscalDate = fiscalDate;
        }

        public void setHasRetrospectAndProspect(int hasRetrospectAndProspect) {
            this.hasRetrospectAndProspect = hasRetrospectAndProspect;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setIpoDate(String ipoDate) {
            this.ipoDate = ipoDate;
        }

        public void setListingPrice(String listingPrice) {
            this.listingPrice = listingPrice;
        }

        public void setLots(String lots) {
            this.lots = lots;
        }

        public void setRegisteredAddress(String registeredAddress) {
            this.registeredAddress = registeredAddress;
        }

        public void setSecretary(String secretary) {
            this.secretary = secretary;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setWebSite(String webSite) {
            this.webSite = webSite;
        }
    }
}
