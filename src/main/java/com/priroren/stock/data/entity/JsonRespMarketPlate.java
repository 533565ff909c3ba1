/*
 * Holds one reply whose DataBean carries an int isDelay and five lists: industry and concept rows,
 * icon entries of text and url, and two stock lists of identical shape. Every method is a getter
 * or setter over one field with no logic, so callers fill the tree through setters and read it
 * back as stored. The list element types are separate static classes even where their fields
 * match, so no row type can be passed where another is expected. Equality is identity-based
 * because none of them overrides equals or hashCode.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so an instance starts with code 0 and null
 * data and message until its setters run.
 */
public class JsonRespMarketPlate {

    private int code;
    /**
     * Null until set, and each list inside DataBean is also null until set, so a path such as
     * getData().getGemList().size() needs a null check at both steps.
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

    public static class DataBean {
        /**
         * This flag sits on the whole DataBean, while GemListBean and MainBoardListBean rows carry
         * their own isDelay too, and nothing here keeps them in step.
         */
        private int isDelay;
        private List<ConceptListBean> conceptList;
        private List<GemListBean> gemList;
        /**
         * Icons hold only text and url Strings, and no field links an icon to any row in the other
         * lists, so pairing them by position is left to the caller.
         */
        private List<IconsBean> icons;
        private List<IndustryListBean> industryList;
        private List<MainBoardListBean> mainBoardList;

        /**
         * Each list getter returns the stored list itself, so sorting the result in place reorders
         * the bean's own data for every later reader.
         */
        public List<ConceptListBean> getConceptList() {
            return conceptList;
        }

        public List<GemListBean> getGemList() {
            return gemList;
        }

        public List<IconsBean> getIcons() {
            return icons;
        }

        public List<IndustryListBean> getIndustryList() {
            return industryList;
        }

        public int getIsDelay() {
            return isDelay;
        }

        public List<MainBoardListBean> getMainBoardList() {
            return mainBoardList;
        }

        /**
         * Each list setter keeps the caller's reference without copying, and a null argument is
         * stored as null rather than as an empty list.
         */
        public void setConceptList(List<ConceptListBean> conceptList) {
            this.conceptList = conceptList;
        }

        public void setGemList(List<GemListBean> gemList) {
            this.gemList = gemList;
        }

        public void setIcons(List<IconsBean> icons) {
            this.icons = icons;
        }

        public void setIndustryList(List<IndustryListBean> industryList) {
            this.industryList = industryList;
        }

        public void setIsDelay(int isDelay) {
            this.isDelay = isDelay;
        }

        public void setMainBoardList(List<MainBoardListBean> mainBoardList) {
            this.mainBoardList = mainBoardList;
        }

        /**
         * Field for field identical to ConceptListBean and to JsonRespHotPlate.DataBean.ListBean,
         * yet a distinct class, so code handling both must either repeat itself or copy fields
         * across.
         */
        public static class IndustryListBean {

            private int detailMarket;
            private int innerCode;
            private String plateName;
            /**
             * The plate rate and the two stock values are doubles that default to 0.0, so a row
             * missing them reads as 0.0 rather than signalling absence.
             */
            private double plateUpDownRate;
            private String stockName;
            private double stockUpDown;
            private double stockUpDownRate;
            /**
             * symbol is a String and innerCode an int, and the two are stored independently with
             * nothing tying one to the other.
             */
            private String symbol;

            public int getDetailMarket() {
                return detailMarket;
            }

            public int getInnerCode() {
                return innerCode;
            }

            public String getPlateName() {
                return plateName;
            }

            public double getPlateUpDownRate() {
                return plateUpDownRate;
            }

            public String getStockName() {
                return stockName;
            }

            public double getStockUpDown() {
                return stockUpDown;
            }

            public double getStockUpDownRate() {
                return stockUpDownRate;
            }

            public String getSymbol() {
                return symbol;
            }

            public void setDetailMarket(int detailMarket) {
                this.detailMarket = detailMarket;
            }

            public void setInnerCode(int innerCode) {
                this.innerCode = innerCode;
            }

            public void setPlateName(String plateName) {
                this.plateName = plateName;
            }

            public void setPlateUpDownRate(double plateUpDownRate) {
                this.plateUpDownRate = plateUpDownRate;
            }

            public void setStockName(String stockName) {
                this.stockName = stockName;
            }

            public void setStockUpDown(double stockUpDown) {
                this.stockUpDown = stockUpDown;
            }

            public void setStockUpDownRate(double stockUpDownRate) {
                this.stockUpDownRate = stockUpDownRate;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }
        }

        /**
         * A second row type with the same eight fields as IndustryListBean; because the two are
         * separate, a field change to one must be repeated in the other for the lists to stay
         * alike.
         */
        public static class ConceptListBean {

            private int detailMarket;
            private int innerCode;
            private String plateName;
            private double plateUpDownRate;
            private String stockName;
            private double stockUpDown;
            private double stockUpDownRate;
            private String symbol;

            public int getDetailMarket() {
                return detailMarket;
            }

            public int getInnerCode() {
                return innerCode;
            }

            public String getPlateName() {
                return plateName;
            }

            public double getPlateUpDownRate() {
                return plateUpDownRate;
            }

            public String getStockName() {
                return stockName;
            }

            public double getStockUpDown() {
                return stockUpDown;
            }

            public double getStockUpDownRate() {
                return stockUpDownRate;
            }

            public String getSymbol() {
                return symbol;
            }

            public void setDetailMarket(int detailMarket) {
                this.detailMarket = detailMarket;
            }

            public void setInnerCode(int innerCode) {
                this.innerCode = innerCode;
            }

            public void setPlateName(String plateName) {
                this.plateName = plateName;
            }

            public void setPlateUpDownRate(double plateUpDownRate) {
                this.plateUpDownRate = plateUpDownRate;
            }

            public void setStockName(String stockName) {
                this.stockName = stockName;
            }

            public void setStockUpDown(double stockUpDown) {
                this.stockUpDown = stockUpDown;
            }

            public void setStockUpDownRate(double stockUpDownRate) {
                this.stockUpDownRate = stockUpDownRate;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }
        }

        /**
         * Holds just two Strings; url is stored as given, with no format check.
         */
        public static class IconsBean {

            private String text;
            private String url;

            public String getText() {
                return text;
            }

            public String getUrl() {
                return url;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Has the same seven fields as MainBoardListBean but a different shape from the plate
         * rows: lastPrice is a String while upDownRate is a double, so comparing prices needs
         * parsing but comparing rates does not.
         */
        public static class GemListBean {

            private int detailMarket;
            private int innerCode;
            /**
             * Per-row isDelay, independent of DataBean.isDelay; a row can read 1 while the outer
             * flag reads 0, since no code links them.
             */
            private int isDelay;
            /**
             * A String even though upDownRate beside it is a double, so a lastPrice of null or
             * non-numeric text passes through unchanged.
             */
            private String lastPrice;
            /**
             * Named stockCode here while the plate rows use symbol, so the two row kinds expose
             * different getters for their String code field.
             */
            private String stockCode;
            private String stockName;
            private double upDownRate;

            public int getDetailMarket() {
                return detailMarket;
            }

            public int getInnerCode() {
                return innerCode;
            }

            public int getIsDelay() {
                return isDelay;
            }

            public String getLastPrice() {
                return lastPrice;
            }

            public String getStockCode() {
                return stockCode;
            }

            public String getStockName() {
                return stockName;
            }

            public double getUpDownRate() {
                return upDownRate;
            }

            public void setDetailMarket(int detailMarket) {
                this.detailMarket = detailMarket;
            }

            public void setInnerCode(int innerCode) {
                this.innerCode = innerCode;
            }

            public void setIsDelay(int isDelay) {
                this.isDelay = isDelay;
            }

            public void setLastPrice(String lastPrice) {
                this.lastPrice = lastPrice;
            }

            public void setStockCode(String stockCode) {
                this.stockCode = stockCode;
            }

            public void setStockName(String stockName) {
                this.stockName = stockName;
            }

            public void setUpDownRate(double upDownRate) {
                this.upDownRate = upDownRate;
            }
        }

        /**
         * Identical in fields to GemListBean but a separate class, so the generic list types stop
         * a MainBoardListBean from being added to gemList, or a GemListBean to mainBoardList, at
         * compile time.
         */
        public static class MainBoardListBean {

            private int detailMarket;
            private int innerCode;
            /**
             * Like the gem rows, each main-board row holds its own int isDelay, which defaults to
             * 0 when unset.
             */
            private int isDelay;
            private String lastPrice;
            private String stockCode;
            private String stockName;
            /**
             * A double, so an absent rate reads as 0.0; a row set to lastPrice "12.3" and
             * upDownRate 1.5 keeps the first as text and the second as a number.
             */
            private double upDownRate;

            public int getDetailMarket() {
                return detailMarket;
            }

            public int getInnerCode() {
                return innerCode;
            }

            public int getIsDelay() {
                return isDelay;
            }

            public String getLastPrice() {
                return lastPrice;
            }

            public String getStockCode() {
                return stockCode;
            }

            public String getStockName() {
                return stockName;
            }

            public double getUpDownRate() {
                return upDownRate;
            }

            public void setDetailMarket(int detailMarket) {
                this.detailMarket = detailMarket;
            }

            public void setInnerCode(int innerCode) {
                this.innerCode = innerCode;
            }

            public void setIsDelay(int isDelay) {
                this.isDelay = isDelay;
            }

            public void setLastPrice(String lastPrice) {
                this.lastPrice = lastPrice;
            }

            public void setStockCode(String stockCode) {
                this.stockCode = stockCode;
            }

            public void setStockName(String stockName) {
                this.stockName = stockName;
            }

            /**
             * Accepts any double, including NaN or infinities, without checks.
             */
            public void setUpDownRate(double upDownRate) {
                this.upDownRate = upDownRate;
            }
        }
    }
}
