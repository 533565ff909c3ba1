/*
 * Holds one IPO detail response for a single stock: a numeric code, a message and a DataBean
 * payload. DataBean groups the listing figures in InformationBean, including its sponsor and
 * underwriter lists, with an investor text and lists of investors and managers. InvestorsBean and
 * ManagersBean implement MultiItemEntity and return fixed view types from IssuedConstant, so a
 * multi-type list adapter can take them directly. No class checks anything: every field has a
 * plain getter and setter, and a field that is never set reads as null, or as 0 for ints.
 */
package com.priroren.stock.fragment.newstock.issued.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * ipo信息页 个股详情
 */
public class IPOInformationBean {

    /**
     * Defaults to 0 when unset. This class does not interpret the value, so callers decide which
     * codes count as success.
     */
    private int code;
    private String message;
    /**
     * May be null, so check it before chaining calls such as getData().getInformation().
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The payload of the response. Each member is independent, so any one of them can be null
     * while the others are set.
     */
    public static class DataBean {

        private InformationBean information;
        /**
         * A single text value kept apart from the investors list, so it can be shown even when the
         * list is null or empty.
         */
        private String investorContent;
        /**
         * Null, not an empty list, when never set, so iterate it or pass it to an adapter only
         * after a null check.
         */
        private List<InvestorsBean> investors;
        private List<ManagersBean> managers;

        public InformationBean getInformation() {
            return information;
        }

        public String getInvestorContent() {
            return investorContent;
        }

        public List<InvestorsBean> getInvestors() {
            return investors;
        }

        public List<ManagersBean> getManagers() {
            return managers;
        }

        public void setInformation(InformationBean information) {
            this.information = information;
        }

        public void setInvestorContent(String investorContent) {
            this.investorContent = investorContent;
        }

        public void setInvestors(List<InvestorsBean> investors) {
            this.investors = investors;
        }

        public void setManagers(List<ManagersBean> managers) {
            this.managers = managers;
        }

        /**
         * Prices, share counts, market value and rates are all held as Strings, so arithmetic
         * first needs parsing that copes with null or non-numeric text. Only industryId and lots
         * are ints.
         */
        public static class InformationBean {

            private String ipoDate;
            private String publishDate;
            private String listingDate;
            private int industryId;
            private String industry;
            private String globalShares;
            private String hkShares;
            private String internationalShares;
            private String ipoPrice;
            private String interestDays;
            /**
             * Reads 0 when absent, which cannot be told apart from a real value of 0.
             */
            private int lots;
            private String oneHandRate;
            private String listingPrice;
            private String marketValue;
            private String admission;
            private String greenShoeOption;
            /**
             * Stored exactly as received, with no format check, so an opener should handle null or
             * empty text.
             */
            private String documentsUrl;
            private String industryUrl;
            private String subMultiplier;

            /**
             * Sponsors and underwriters share one item type. Each item has both sponsorUrl and
             * underwriterUrl, and nothing here links either one to the list it sits in.
             */
            private List<ListItemBean> sponsors;
            private List<ListItemBean> underwriters;

            public String getIpoDate() {
                return ipoDate;
            }

            public String getPublishDate() {
                return publishDate;
            }

            public String getListingDate() {
                return listingDate;
            }

            public int getIndustryId() {
                return industryId;
            }

            public String getIndustry() {
                return industry;
            }

            public String getGlobalShares() {
                return globalShares;
            }

            public String getHkShares() {
                return hkShares;
            }

            public String getInternationalShares() {
                return internationalShares;
            }

            public String getIpoPrice() {
                return ipoPrice;
            }

            public String getInterestDays() {
                return interestDays;
            }

            public int getLots() {
                return lots;
            }

            public String getOneHandRate() {
                return oneHandRate;
            }

            public String getListingPrice() {
                return listingPrice;
            }

            public String getMarketValue() {
                return marketValue;
            }

            public String getAdmission() {
                return admission;
            }

            public String getGreenShoeOption() {
                return greenShoeOption;
            }

            public String getDocumentsUrl() {
                return documentsUrl;
            }

            public String getIndustryUrl() {
                return industryUrl;
            }

            public String getSubMultiplier() {
                return subMultiplier;
            }

            /**
             * Returns the stored list itself, not a copy, so a caller that changes it changes this
             * bean.
             */
            public List<ListItemBean> getSponsors() {
                return sponsors;
            }

            public List<ListItemBean> getUnderwriters() {
                return underwriters;
            }

            public void setIpoDate(String ipoDate) {
                this.ipoDate = ipoDate;
            }

            public void setPublishDate(String publishDate) {
                this.publishDate = publishDate;
            }

            public void setListingDate(String listingDate) {
                this.listingDate = listingDate;
            }

            public void setIndustryId(int industryId) {
                this.industryId = industryId;
            }

            public void setIndustry(String industry) {
                this.industry = industry;
            }

            public void setGlobalShares(String globalShares) {
                this.globalShares = globalShares;
            }

            public void setHkShares(String hkShares) {
                this.hkShares = hkShares;
            }

            public void setInternationalShares(String internationalShares) {
                this.internationalShares = internationalShares;
            }

            public void setIpoPrice(String ipoPrice) {
                this.ipoPrice = ipoPrice;
            }

            public void setInterestDays(String interestDays) {
                this.interestDays = interestDays;
            }

            public void setLots(int lots) {
                this.lots = lots;
            }

            public void setOneHandRate(String oneHandRate) {
                this.oneHandRate = oneHandRate;
            }

            public void setListingPrice(String listingPrice) {
                this.listingPrice = listingPrice;
            }

            public void setMarketValue(String marketValue) {
                this.marketValue = marketValue;
            }

            public void setAdmission(String admission) {
                this.admission = admission;
            }

            public void setGreenShoeOption(String greenShoeOption) {
                this.greenShoeOption = greenShoeOption;
            }

            public void setDocumentsUrl(String documentsUrl) {
                this.documentsUrl = documentsUrl;
            }

            public void setIndustryUrl(String industryUrl) {
                this.industryUrl = industryUrl;
            }

            public void setSubMultiplier(String subMultiplier) {
                this.subMultiplier = subMultiplier;
            }

            /**
             * Stores the caller's list reference as given. Later changes to that list show through
             * the getters.
             */
            public void setSponsors(List<ListItemBean> sponsors) {
                this.sponsors = sponsors;
            }

            public void setUnderwriters(List<ListItemBean> underwriters) {
                this.underwriters = underwriters;
            }

            /**
             * One named firm in the sponsor or underwriter list. Both URL fields exist on every
             * item, so a reader chooses the field that matches the list being read.
             */
            public static class ListItemBean {

                /**
                 * Reads 0 if unset.
                 */
                private int id;
                private String name;
                private String sponsorUrl;
                private String underwriterUrl;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getSponsorUrl() {
                    return sponsorUrl;
                }

                public String getUnderwriterUrl() {
                    return underwriterUrl;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setSponsorUrl(String sponsorUrl) {
                    this.sponsorUrl = sponsorUrl;
                }

                public void setUnderwriterUrl(String underwriterUrl) {
                    this.underwriterUrl = underwriterUrl;
                }
            }

        }

        /**
         * One retail subscription row. Its view type is fixed by the class and does not depend on
         * the field values.
         */
        public static class InvestorsBean implements MultiItemEntity {

            private String name;
            /**
             * The ratio is kept as text while the count is an int, so they cannot be compared
             * without parsing the ratio first.
             */
            private String subRatio;
            private int subCount;
            private String releaseDate;

            public String getName() {
                return name;
            }

            public String getSubRatio() {
                return subRatio;
            }

            public int getSubCount() {
                return subCount;
            }

            public String getReleaseDate() {
                return releaseDate;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSubRatio(String subRatio) {
                this.subRatio = subRatio;
            }

            public void setSubCount(int subCount) {
                this.subCount = subCount;
            }

            public void setReleaseDate(String releaseDate) {
                this.releaseDate = releaseDate;
            }

            /**
             * Every InvestorsBean returns the same constant, so all investor rows share one layout
             * in a multi-type adapter.
             */
            @Override
            public int getItemType() {
                return IssuedConstant.ISSUED_INVESTOR_TYPE;
            }
        }

        /**
         * One management team row, rendered under its own view type and separate from investor
         * rows.
         */
        public static class ManagersBean implements MultiItemEntity {

            private String name;
            private String position;
            /**
             * Salary is kept as free text and never parsed.
             */
            private String salary;

            public String getName() {
                return name;
            }

            public String getPosition() {
                return position;
            }

            public String getSalary() {
                return salary;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public void setSalary(String salary) {
                this.salary = salary;
            }

            /**
             * This constant differs from the investor and basic info types, so one list can mix
             * these rows and each still gets its own layout.
             */
            @Override
            public int getItemType() {
                return IssuedConstant.ISSUED_MANAGER_TYPE;
            }
        }
    }
}
