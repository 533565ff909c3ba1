/*
 * Wraps the list of funds a holding can be converted into, read by Gson from the JSON array under
 * listItem. Each entry is an inner FundTransformTargetData made of string fields. Getters return
 * stored values unchanged, so the list and every field may be null when the JSON leaves them out.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FundTransformResponse extends FundBaseResponse {
    /**
     * The field name differs from the key listItem, so the annotation alone binds them, and
     * renaming the field is safe only while it stays.
     */
    @SerializedName("listItem")
    private List<FundTransformTargetData> fundTransformTargetList;

    public List<FundTransformTargetData> getFundTransformTargetList() {
        return fundTransformTargetList;
    }

    public void setFundTransformTargetList(List<FundTransformTargetData> fundTransformTargetList) {
        this.fundTransformTargetList = fundTransformTargetList;
    }

    /**
     * Declared non-static, so creating one in Java code needs an enclosing FundTransformResponse.
     * fundcode, innerCode and updownrate are read through annotations, and the other fields by
     * their own names.
     */
    public class FundTransformTargetData implements Serializable{
        /**
         * Fees, counts and rates all stay strings, so comparing an amount with minConvertCount
         * means parsing on the caller's side.
         */
        private String convertFee; // 最低费用
        private String equity; // 产权分配比
        @SerializedName("fundcode")
        private String fundCode; // 基金代码
        private String fundName; // 基金名称
        @SerializedName("innerCode")
        private String innerCode; // 里面代码
        private String minConvertCount; // 最少转换数目
        @SerializedName("updownrate")
        private String  updownRate; // 涨跌幅

        public String getConvertFee() {
            return convertFee;
        }

        public String getEquity() {
            return equity;
        }

        public String getFundCode() {
            return fundCode;
        }

        public String getFundName() {
            return fundName;
        }

        public String getInnerCode() {
            return innerCode;
        }

        public String getMinConvertCount() {
            return minConvertCount;
        }

        public String getUpdownRate() {
            return updownRate;
        }

        public void setConvertFee(String convertFee) {
            this.convertFee = convertFee;
        }

        public void setEquity(String equity) {
            this.equity = equity;
        }

        public void setFundCode(String fundCode) {
            this.fundCode = fundCode;
        }

        public void setFundName(String fundName) {
            this.fundName = fundName;
        }

        public void setInnerCode(String innerCode) {
            this.innerCode = innerCode;
        }

        public void setMinConvertCount(String minConvertCount) {
            this.minConvertCount = minConvertCount;
        }

        public void setUpdownRate(String updownRate) {
            this.updownRate = updownRate;
        }
    }

}
