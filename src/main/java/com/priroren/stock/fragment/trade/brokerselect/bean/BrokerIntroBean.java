/*
 * Carries an int res and a list of broker entries. Each entry has a name, two logo URLs, an
 * open-account URL, an int type and a list of icon-and-text pairs. The classes only store and
 * return values: nothing is validated or copied. Each list getter returns the stored list itself,
 * so changes made through it show up in the bean, and lists stay null until they are set.
 */
package com.priroren.stock.fragment.trade.brokerselect.bean;

import java.util.List;

public class BrokerIntroBean {
    private int res;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public int getRes() {
        return res;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setRes(int res) {
        this.res = res;
    }

    /**
     * One broker entry. securitiesType is a plain int with no range check, and logoUrl and
     * logoUrlBlack are separate fields so a caller can choose between them.
     */
    public static class DataBean {
        private String securitiesName;
        private String logoUrl;
        private String logoUrlBlack;
        private String openAccountUrl;
        private int securitiesType;
        private List<TextsBean> texts;

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getLogoUrlBlack() {
            return logoUrlBlack;
        }

        public String getOpenAccountUrl() {
            return openAccountUrl;
        }

        public String getSecuritiesName() {
            return securitiesName;
        }

        public int getSecuritiesType() {
            return securitiesType;
        }

        public List<TextsBean> getTexts() {
            return texts;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setLogoUrlBlack(String logoUrlBlack) {
            this.logoUrlBlack = logoUrlBlack;
        }

        public void setOpenAccountUrl(String openAccountUrl) {
            this.openAccountUrl = openAccountUrl;
        }

        public void setSecuritiesName(String securitiesName) {
            this.securitiesName = securitiesName;
        }

        public void setSecuritiesType(int securitiesType) {
            this.securitiesType = securitiesType;
        }

        public void setTexts(List<TextsBean> texts) {
            this.texts = texts;
        }

        /**
         * An icon string paired with its text; either may be null if it was never set.
         */
        public static class TextsBean {
            private String icon;
            private String text;

            public String getIcon() {
                return icon;
            }

            public String getText() {
                return text;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
