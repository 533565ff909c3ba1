package com.priroren.stock.quotes.brief_intro.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.quotes.request.RequestParams;
import java.util.List;
/**
 * The brief intro of a company; the sections of data become the rows of BriefIntroAdapter
 * (4 main business, 5 main holders, 6 holding changes, 7 executives, 8 dividends, 9 splits, 10 buy-backs).
 */
public class BriefIntroBean {
    private DataBean data;
    public static class DataBean implements RequestParams {
        private CompanyOverviewBean companyOverview;
        private int hasIPOInformation;
        private StockNumChangeBean stockNumChange;
        private MainBusinessBean mainBusiness;
        private MainHolderBean mainHolder;
        private ShareHoldsChangeBean shareHoldsChange;
        private SeniorExecutiveListBean seniorExecutiveList;
        private BonusListBean bonusList;
        private SplitCombinationListBean splitCombinationList;
        private BuyBackDetailListBean buyBackDetailList;
        private String disclaimers;
        public static class CompanyOverviewBean {
            private String companyName;
            private String plateSymbol;
            private int plateMarket;
            private String ipoDate;
            private String listingPrice;
            private int lots;
            private String chairman;
            private String industry;
            private int industryId;
            private String introduction;

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getPlateSymbol() {
                return plateSymbol;
            }

            public void setPlateSymbol(String plateSymbol) {
                this.plateSymbol = plateSymbol;
            }

            public int getPlateMarket() {
                return plateMarket;
            }

            public void setPlateMarket(int plateMarket) {
                this.plateMarket = plateMarket;
            }

            public String getIpoDate() {
                return ipoDate;
            }

            public void setIpoDate(String ipoDate) {
                this.ipoDate = ipoDate;
            }

            public String getListingPrice() {
                return listingPrice;
            }

            public void setListingPrice(String listingPrice) {
                this.listingPrice = listingPrice;
            }

            public int getLots() {
                return lots;
            }

            public void setLots(int lots) {
                this.lots = lots;
            }

            public String getChairman() {
                return chairman;
            }

            public void setChairman(String chairman) {
                this.chairman = chairman;
            }

            public String getIndustry() {
                return industry;
            }

            public void setIndustry(String industry) {
                this.industry = industry;
            }

            public int getIndustryId() {
                return industryId;
            }

            public void setIndustryId(int industryId) {
                this.industryId = industryId;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }
        }
        public static class StockNumChangeBean {
            private String totalStockNum;
            private String hkStockNum;
            private String date;
            private String reason;

            public String getTotalStockNum() {
                return totalStockNum;
            }

            public void setTotalStockNum(String totalStockNum) {
                this.totalStockNum = totalStockNum;
            }

            public String getHkStockNum() {
                return hkStockNum;
            }

            public void setHkStockNum(String hkStockNum) {
                this.hkStockNum = hkStockNum;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }
        }
        public static class MainBusinessBean implements MultiItemEntity {
            private String date;
            private String totalRevenue;
            private List<ListBeanX> list;
            @Override
            public int getItemType() {
                return 4;
            }
            public static class ListBeanX {
                private String productName;
                private String revenue;
                private String ratio;

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public String getRevenue() {
                    return revenue;
                }

                public void setRevenue(String revenue) {
                    this.revenue = revenue;
                }

                public String getRatio() {
                    return ratio;
                }

                public void setRatio(String ratio) {
                    this.ratio = ratio;
                }
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getTotalRevenue() {
                return totalRevenue;
            }

            public void setTotalRevenue(String totalRevenue) {
                this.totalRevenue = totalRevenue;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public void setList(List<ListBeanX> list) {
                this.list = list;
            }
        }
        public static class MainHolderBean implements MultiItemEntity {
            private String totalShare;
            private List<ListBeanXX> list;
            @Override
            public int getItemType() {
                return 5;
            }
            public static class ListBeanXX {
                private String name;
                private String ratio;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getRatio() {
                    return ratio;
                }

                public void setRatio(String ratio) {
                    this.ratio = ratio;
                }
            }

            public String getTotalShare() {
                return totalShare;
            }

            public void setTotalShare(String totalShare) {
                this.totalShare = totalShare;
            }

            public List<ListBeanXX> getList() {
                return list;
            }

            public void setList(List<ListBeanXX> list) {
                this.list = list;
            }
        }
        public static class ShareHoldsChangeBean {
            private List<ListBeanXXX> list;
            public static class ListBeanXXX implements MultiItemEntity {
                private String name;
                private String sharesAccount;
                private String date;
                @Override
                public int getItemType() {
                    return 6;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getSharesAccount() {
                    return sharesAccount;
                }

                public void setSharesAccount(String sharesAccount) {
                    this.sharesAccount = sharesAccount;
                }

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }
            }

            public List<ListBeanXXX> getList() {
                return list;
            }

            public void setList(List<ListBeanXXX> list) {
                this.list = list;
            }
        }
        public static class SeniorExecutiveListBean {
            private String currency;
            private List<SeniorExecutivesBean> seniorExecutives;
            public static class SeniorExecutivesBean implements MultiItemEntity {
                private String name;
                private String post;
                private String salary;
                @Override
                public int getItemType() {
                    return 7;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPost() {
                    return post;
                }

                public void setPost(String post) {
                    this.post = post;
                }

                public String getSalary() {
                    return salary;
                }

                public void setSalary(String salary) {
                    this.salary = salary;
                }
            }

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public List<SeniorExecutivesBean> getSeniorExecutives() {
                return seniorExecutives;
            }

            public void setSeniorExecutives(List<SeniorExecutivesBean> seniorExecutives) {
                this.seniorExecutives = seniorExecutives;
            }
        }
        public static class BonusListBean {
            private List<ListBeanXXXX> list;
            public static class ListBeanXXXX implements MultiItemEntity {
                private String year;
                private String scheme;
                private String date;
                @Override
                public int getItemType() {
                    return 8;
                }

                public String getYear() {
                    return year;
                }

                public void setYear(String year) {
                    this.year = year;
                }

                public String getScheme() {
                    return scheme;
                }

                public void setScheme(String scheme) {
                    this.scheme = scheme;
                }

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }
            }

            public List<ListBeanXXXX> getList() {
                return list;
            }

            public void setList(List<ListBeanXXXX> list) {
                this.list = list;
            }
        }
        public static class SplitCombinationListBean {
            private List<ListBeanXXXXX> list;
            public static class ListBeanXXXXX implements MultiItemEntity {
                private String detail;
                private String announceDate;
                private String exDate;
                @Override
                public int getItemType() {
                    return 9;
                }

                public String getDetail() {
                    return detail;
                }

                public void setDetail(String detail) {
                    this.detail = detail;
                }

                public String getAnnounceDate() {
                    return announceDate;
                }

                public void setAnnounceDate(String announceDate) {
                    this.announceDate = announceDate;
                }

                public String getExDate() {
                    return exDate;
                }

                public void setExDate(String exDate) {
                    this.exDate = exDate;
                }
            }

            public List<ListBeanXXXXX> getList() {
                return list;
            }

            public void setList(List<ListBeanXXXXX> list) {
                this.list = list;
            }
        }
        public static class BuyBackDetailListBean {
            private List<RecordListBean> recordList;
            public static class RecordListBean implements MultiItemEntity {
                private String date;
                private String quantity;
                private String averagePrice;
                private String amount;
                @Override
                public int getItemType() {
                    return 10;
                }

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public String getQuantity() {
                    return quantity;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }

                public String getAveragePrice() {
                    return averagePrice;
                }

                public void setAveragePrice(String averagePrice) {
                    this.averagePrice = averagePrice;
                }

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }
            }

            public List<RecordListBean> getRecordList() {
                return recordList;
            }

            public void setRecordList(List<RecordListBean> recordList) {
                this.recordList = recordList;
            }
        }

        public CompanyOverviewBean getCompanyOverview() {
            return companyOverview;
        }

        public void setCompanyOverview(CompanyOverviewBean companyOverview) {
            this.companyOverview = companyOverview;
        }

        public int getHasIPOInformation() {
            return hasIPOInformation;
        }

        public void setHasIPOInformation(int hasIPOInformation) {
            this.hasIPOInformation = hasIPOInformation;
        }

        public StockNumChangeBean getStockNumChange() {
            return stockNumChange;
        }

        public void setStockNumChange(StockNumChangeBean stockNumChange) {
            this.stockNumChange = stockNumChange;
        }

        public MainBusinessBean getMainBusiness() {
            return mainBusiness;
        }

        public void setMainBusiness(MainBusinessBean mainBusiness) {
            this.mainBusiness = mainBusiness;
        }

        public MainHolderBean getMainHolder() {
            return mainHolder;
        }

        public void setMainHolder(MainHolderBean mainHolder) {
            this.mainHolder = mainHolder;
        }

        public ShareHoldsChangeBean getShareHoldsChange() {
            return shareHoldsChange;
        }

        public void setShareHoldsChange(ShareHoldsChangeBean shareHoldsChange) {
            this.shareHoldsChange = shareHoldsChange;
        }

        public SeniorExecutiveListBean getSeniorExecutiveList() {
            return seniorExecutiveList;
        }

        public void setSeniorExecutiveList(SeniorExecutiveListBean seniorExecutiveList) {
            this.seniorExecutiveList = seniorExecutiveList;
        }

        public BonusListBean getBonusList() {
            return bonusList;
        }

        public void setBonusList(BonusListBean bonusList) {
            this.bonusList = bonusList;
        }

        public SplitCombinationListBean getSplitCombinationList() {
            return splitCombinationList;
        }

        public void setSplitCombinationList(SplitCombinationListBean splitCombinationList) {
            this.splitCombinationList = splitCombinationList;
        }

        public BuyBackDetailListBean getBuyBackDetailList() {
            return buyBackDetailList;
        }

        public void setBuyBackDetailList(BuyBackDetailListBean buyBackDetailList) {
            this.buyBackDetailList = buyBackDetailList;
        }

        public String getDisclaimers() {
            return disclaimers;
        }

        public void setDisclaimers(String disclaimers) {
            this.disclaimers = disclaimers;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
