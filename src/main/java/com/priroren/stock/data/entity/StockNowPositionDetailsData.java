/*
 * Carries one stock position with its transaction history, inside a response envelope that holds
 * code, message and update next to the data object. The nested DataBean has two roles. As a
 * MultiItemEntity it can sit in a multi-type RecyclerView adapter list, and as an
 * AbsShareDayTradeEntity it answers share and trade queries, either from its own fields or by
 * passing itself to ShareTradeDefaultsKt helpers. Transaction rows are TransactionRecordListBean
 * items, each with an optional list of named fees, and they report a different item type from the
 * position so one adapter can mix both kinds. All state is plain mutable fields with no
 * validation.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeDefaultsKt;

import java.util.List;

public class StockNowPositionDetailsData {

   /**
    * Status code from the response envelope. When it is never set it reads 0, so a real 0 cannot
    * be told apart from an absent value.
    */
   private int code;
   /**
    * The position payload. It stays null until setData is called, so callers must check it before
    * reading its fields.
    */
   private DataBean data;
   private String message;
   /**
    * A plain int that is stored and returned; nothing in this class interprets it.
    */
   private int update;

   public int getCode() {
      return code;
   }

   public DataBean getData() {
      return data;
   }

   public String getMessage() {
      return message;
   }

   public int getUpdate() {
      return update;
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

   public void setUpdate(int update) {
      this.update = update;
   }

   /**
    * One held position. Prices, costs, quantities and rates are kept as the strings received, with
    * no parsing here. Any arithmetic on them must parse them first and cope with empty or
    * non-numeric text.
    */
   public static class DataBean implements MultiItemEntity, AbsShareDayTradeEntity {
      private String available;
      private String beforetradingstatus;
      private String cost;
      private String detailedMarket;
      /**
       * innerCode is an int while relatedInnerCode is a String; innerCodeASDT turns this one into
       * text.
       */
      private int innerCode;
      /**
       * Read only through isShortASDT, which treats the exact text "1" as true and anything else,
       * including null, as false.
       */
      private String isShort;
      private String market;
      private String nowPrice;
      private String positionRate;
      private String profit;
      private String profitRate;
      private String qty;
      private String relatedDetailedMarket;
      private String relatedInnerCode;
      private String relatedSymbol;
      private String stockName;
      private String symbol;
      private String symbolChangeDetail;
      private String transId;
      /**
       * The getter returns this same list reference, so edits to the returned list show up here.
       * It is null when never set.
       */
      private List<TransactionRecordListBean> transactionRecordList;

      public String getAvailable() {
         return available;
      }

      public String getBeforetradingstatus() {
         return beforetradingstatus;
      }

      public String getCost() {
         return cost;
      }

      public String getDetailedMarket() {
         return detailedMarket;
      }

      public int getInnerCode() {
         return innerCode;
      }

      public String getIsShort() {
         return isShort;
      }

      public String getMarket() {
         return market;
      }

      public String getNowPrice() {
         return nowPrice;
      }

      public String getPositionRate() {
         return positionRate;
      }

      public String getProfit() {
         return profit;
      }

      public String getProfitRate() {
         return profitRate;
      }

      public String getQty() {
         return qty;
      }

      public String getRelatedDetailedMarket() {
         return relatedDetailedMarket;
      }

      public String getRelatedInnerCode() {
         return relatedInnerCode;
      }

      public String getRelatedSymbol() {
         return relatedSymbol;
      }

      public String getStockName() {
         return stockName;
      }

      public String getSymbol() {
         return symbol;
      }

      public String getSymbolChangeDetail() {
         return symbolChangeDetail;
      }

      public String getTransId() {
         return transId;
      }

      public List<TransactionRecordListBean> getTransactionRecordList() {
         return transactionRecordList;
      }

      public void setAvailable(String available) {
         this.available = available;
      }

      public void setBeforetradingstatus(String beforetradingstatus) {
         this.beforetradingstatus = beforetradingstatus;
      }

      public void setCost(String cost) {
         this.cost = cost;
      }

      public void setDetailedMarket(String detailedMarket) {
         this.detailedMarket = detailedMarket;
      }

      public void setInnerCode(int innerCode) {
         this.innerCode = innerCode;
      }

      public void setIsShort(String isShort) {
         this.isShort = isShort;
      }

      public void setMarket(String market) {
         this.market = market;
      }

      public void setNowPrice(String nowPrice) {
         this.nowPrice = nowPrice;
      }

      public void setPositionRate(String positionRate) {
         this.positionRate = positionRate;
      }

      public void setProfit(String profit) {
         this.profit = profit;
      }

      public void setProfitRate(String profitRate) {
         this.profitRate = profitRate;
      }

      public void setQty(String qty) {
         this.qty = qty;
      }

      public void setRelatedDetailedMarket(String relatedDetailedMarket) {
         this.relatedDetailedMarket = relatedDetailedMarket;
      }

      public void setRelatedInnerCode(String relatedInnerCode) {
         this.relatedInnerCode = relatedInnerCode;
      }

      public void setRelatedSymbol(String relatedSymbol) {
         this.relatedSymbol = relatedSymbol;
      }

      public void setStockName(String stockName) {
         this.stockName = stockName;
      }

      public void setSymbol(String symbol) {
         this.symbol = symbol;
      }

      public void setSymbolChangeDetail(String symbolChangeDetail) {
         this.symbolChangeDetail = symbolChangeDetail;
      }

      public void setTransId(String transId) {
         this.transId = transId;
      }

      public void setTransactionRecordList(List<TransactionRecordListBean> transactionRecordList) {
         this.transactionRecordList = transactionRecordList;
      }

      /**
       * One entry in the position's transaction history. It implements MultiItemEntity so it can
       * share an adapter list with DataBean rows.
       */
      public static class TransactionRecordListBean implements MultiItemEntity {
         private String bsType;
         private String commissionFee;
         private String exePrice;
         private List<FeeList> feeList;
         /**
          * The from and to fields come in pairs for symbol, quantity and cost. The quantities are
          * ints, while the costs stay strings.
          */
         private String fromCost;
         private int fromQty;
         private String fromSymbol;
         private int id;
         private int orderNo;
         private String qtyChangeDetail;
         private String qtyChangeText;
         private String recordTime;
         private String toCost;
         private int toQty;
         private String toSymbol;
         private int toTransId;
         /**
          * totalFee and commissionFee are separate strings; nothing here sums feeList to produce
          * or check them.
          */
         private String totalFee;
         private int type;
         private String typeName;

         public String getBsType() {
            return bsType;
         }

         public String getCommissionFee() {
            return commissionFee;
         }

         public String getExePrice() {
            return exePrice;
         }

         public List<FeeList> getFeeList() {
            return feeList;
         }

         public String getFromCost() {
            return fromCost;
         }

         public int getFromQty() {
            return fromQty;
         }

         public String getFromSymbol() {
            return fromSymbol;
         }

         public int getId() {
            return id;
         }

         public int getOrderNo() {
            return orderNo;
         }

         public String getQtyChangeDetail() {
            return qtyChangeDetail;
         }

         public String getQtyChangeText() {
            return qtyChangeText;
         }

         public String getRecordTime() {
            return recordTime;
         }

         public String getToCost() {
            return toCost;
         }

         public int getToQty() {
            return toQty;
         }

         public String getToSymbol() {
            return toSymbol;
         }

         public int getToTransId() {
            return toTransId;
         }

         public String getTotalFee() {
            return totalFee;
         }

         public int getType() {
            return type;
         }

         public String getTypeName() {
            return typeName;
         }

         public void setBsType(String bsType) {
            this.bsType = bsType;
         }

         public void setCommissionFee(String commissionFee) {
            this.commissionFee = commissionFee;
         }

         public void setExePrice(String exePrice) {
            this.exePrice = exePrice;
         }

         public void setFeeList(List<FeeList> feeList) {
            this.feeList = feeList;
         }

         public void setFromCost(String fromCost) {
            this.fromCost = fromCost;
         }

         public void setFromQty(int fromQty) {
            this.fromQty = fromQty;
         }

         public void setFromSymbol(String fromSymbol) {
            this.fromSymbol = fromSymbol;
         }

         public void setId(int id) {
            this.id = id;
         }

         public void setOrderNo(int orderNo) {
            this.orderNo = orderNo;
         }

         public void setQtyChangeDetail(String qtyChangeDetail) {
            this.qtyChangeDetail = qtyChangeDetail;
         }

         public void setQtyChangeText(String qtyChangeText) {
            this.qtyChangeText = qtyChangeText;
         }

         public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
         }

         public void setToCost(String toCost) {
            this.toCost = toCost;
         }

         public void setToQty(int toQty) {
            this.toQty = toQty;
         }

         public void setToSymbol(String toSymbol) {
            this.toSymbol = toSymbol;
         }

         public void setToTransId(int toTransId) {
            this.toTransId = toTransId;
         }

         public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
         }

         public void setType(int type) {
            this.type = type;
         }

         public void setTypeName(String typeName) {
            this.typeName = typeName;
         }

         /**
          * Returns the fixed constant 1002, which differs from the 1000 that DataBean returns. A
          * multi-type adapter uses this value to pick the row layout, so the two constants must
          * stay distinct and must match the types the adapter registers.
          */
         @Override
         public int getItemType() {
            return 1002;
         }

         /**
          * A name and value pair, both strings, for one fee line in a transaction record.
          */
         public static class FeeList {
            private String feeName;
            private String feeValue;

            public String getFeeName() {
               return feeName;
            }

            public String getFeeValue() {
               return feeValue;
            }

            public void setFeeName(String feeName) {
               this.feeName = feeName;
            }

            public void setFeeValue(String feeValue) {
               this.feeValue = feeValue;
            }
         }
      }

      /**
       * The constant 1000 marks position rows for a multi-type adapter. It must stay different
       * from the 1002 used by transaction records.
       */
      @Override
      public int getItemType() {
         return 1000;
      }

      @Override
      public String stockCodeASDT() {
         return getSymbol();
      }

      @Override
      public String stockNameASDT() {
         return getStockName();
      }

      /**
       * Converts the int with String.valueOf, so an unset innerCode gives "0" rather than null.
       */
      @Override
      public String innerCodeASDT() {
         return String.valueOf(getInnerCode());
      }

      /**
       * Answers with detailedMarket; the market field is not read here.
       */
      @Override
      public String marketASDT() {
         return getDetailedMarket();
      }


      @Override
      public String costASDT() {
         return getCost();
      }

      @Override
      public String currentPriceASDT() {
         return getNowPrice();
      }

      /**
       * Always null for this entity, as leverageMultipleASDT below is, so callers must handle both
       * values being missing.
       */
      @Override
      public String tradeTimeASDT() {
         return null;
      }


      /**
       * This method and the later helper-backed ones pass this object to ShareTradeDefaultsKt.
       * Their answers are computed there from the whole entity rather than copied from one field
       * of this bean.
       */
      @Override
      public int titleTypeASDT() {
         return ShareTradeDefaultsKt.getDefaultOrder(this);
      }

      @Override
      public String leverageMultipleASDT() {
         return null;
      }

      @Override
      public int dlpValueASDT() {
         return ShareTradeDefaultsKt.getDefaultIndex(this);
      }

      @Override
      public String shareTitle() {
         return ShareTradeDefaultsKt.getDefaultTitle(this);
      }

      @Override
      public String incomeASDT() {
         return ShareTradeDefaultsKt.getDefaultLabel(this);
      }

      /**
       * Returns profitRate as its raw string, unparsed.
       */
      @Override
      public String incomeRateASDT() {
         return getProfitRate();
      }

      /**
       * Constant false. isHistoryPositionASDT is also fixed at false, so this bean never reports
       * itself as dlp or as a history position.
       */
      @Override
      public boolean isDlpASDT() {
         return false;
      }

      @Override
      public String transIdASDT() {
         return ShareTradeDefaultsKt.getDefaultSubtitle(this);
      }

      @Override
      public boolean isFuturesASDT() {
         return ShareTradeDefaultsKt.isDefaultEnabled(this);
      }

      @Override
      public boolean isSevenDayHidingShareASDT() {
         return ShareTradeDefaultsKt.isDefaultHidden(this);
      }

      /**
       * The literal comes first, so a null isShort gives false without throwing. Only the exact
       * string "1" gives true, so "true" or " 1" count as false.
       */
      @Override
      public boolean isShortASDT() {
         return "1".equals(isShort);
      }

      @Override
      public boolean isHistoryPositionASDT() {
         return false;
      }
   }
}
