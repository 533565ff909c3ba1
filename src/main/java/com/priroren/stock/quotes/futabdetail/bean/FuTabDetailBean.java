/*
 * Three-level detail of one futures category: data holds the variety list, and each variety holds
 * its contracts. FuTabDetailActivity receives the inner DataBean in showDetail and passes its
 * variety list straight to the adapter. Every list here stays null until its setter runs, and
 * nothing in these beans replaces a missing list with an empty one.
 */
package com.priroren.stock.quotes.futabdetail.bean;

import java.util.List;
/**
 * The varieties of one futures category, each with its contracts.
 */
public class FuTabDetailBean {
    /**
     * Null until setData; the detail screen is handed this inner object, not the outer bean.
     */
    private DataBean data;
    public static class DataBean {
        /**
         * One entry per variety, in the order the setter was given; this is the list the detail
         * screen passes to its adapter.
         */
        private List<VarietyDetailsBean> varietyDetails;
        public static class VarietyDetailsBean {
            private String varietyName;
            /**
             * An int rather than a boolean, so any value that is set is kept as given; nothing
             * here limits it to 0 or 1.
             */
            private int canTrade;
            /**
             * Null until setContracts runs, so code that walks a variety's contracts has to check
             * for null first.
             */
            private List<ContractsBean> contracts;
            public static class ContractsBean {
                private String contractName;
                private String contractCode;
                /**
                 * Price and the two change values are stored as text exactly as set; this bean
                 * does no parsing or formatting, so any sign or percent mark is whatever the
                 * source supplied.
                 */
                private String nowPrice;
                /**
                 * Volume is the one numeric quantity, held as a long so large traded counts fit.
                 */
                private long volume;
                private String upDown;
                private String upDownRate;
                /**
                 * Both markers are plain ints, not booleans; the code reading them decides which
                 * values count as set.
                 */
                private int isMainForce;
                private int isDlp;

                public String getContractName() {
                    return contractName;
                }

                public void setContractName(String contractName) {
                    this.contractName = contractName;
                }

                public String getContractCode() {
                    return contractCode;
                }

                public void setContractCode(String contractCode) {
                    this.contractCode = contractCode;
                }

                public String getNowPrice() {
                    return nowPrice;
                }

                public void setNowPrice(String nowPrice) {
                    this.nowPrice = nowPrice;
                }

                public long getVolume() {
                    return volume;
                }

                public void setVolume(long volume) {
                    this.volume = volume;
                }

                public String getUpDown() {
                    return upDown;
                }

                public void setUpDown(String upDown) {
                    this.upDown = upDown;
                }

                public String getUpDownRate() {
                    return upDownRate;
                }

                public void setUpDownRate(String upDownRate) {
                    this.upDownRate = upDownRate;
                }

                public int getIsMainForce() {
                    return isMainForce;
                }

                public void setIsMainForce(int isMainForce) {
                    this.isMainForce = isMainForce;
                }

                public int getIsDlp() {
                    return isDlp;
                }

                public void setIsDlp(int isDlp) {
                    this.isDlp = isDlp;
                }
            }

            public String getVarietyName() {
                return varietyName;
            }

            public void setVarietyName(String varietyName) {
                this.varietyName = varietyName;
            }

            public int getCanTrade() {
                return canTrade;
            }

            public void setCanTrade(int canTrade) {
                this.canTrade = canTrade;
            }

            public List<ContractsBean> getContracts() {
                return contracts;
            }

            public void setContracts(List<ContractsBean> contracts) {
                this.contracts = contracts;
            }
        }

        public List<VarietyDetailsBean> getVarietyDetails() {
            return varietyDetails;
        }

        public void setVarietyDetails(List<VarietyDetailsBean> varietyDetails) {
            this.varietyDetails = varietyDetails;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
