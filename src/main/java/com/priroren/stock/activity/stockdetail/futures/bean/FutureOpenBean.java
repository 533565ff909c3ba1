package com.priroren.stock.activity.stockdetail.futures.bean;

/**
 * The user's futures account as the server returns it; an id of 0 means no account is open.
 */
public class FutureOpenBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private long futureFundAccountID;

        public long getFutureFundAccountID() {
            return futureFundAccountID;
        }

        public void setFutureFundAccountID(long futureFundAccountID) {
            this.futureFundAccountID = futureFundAccountID;
        }
    }
}
