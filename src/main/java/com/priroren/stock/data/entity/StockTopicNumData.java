/*
 * Carries one stock's topic count under a parent type, with every field kept as a string, and
 * builds two comma-joined strings from those fields. toString includes the count, while key()
 * leaves it out.
 */
package com.priroren.stock.data.entity;

public class StockTopicNumData {

    private String innerCode ;
    private String parentType ;
    private String topicNum ;
    private String topicNumStr ;

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public String getTopicNum() {
        return topicNum;
    }

    public void setTopicNum(String topicNum) {
        this.topicNum = topicNum;
    }

    public String getTopicNumStr() {
        return topicNumStr;
    }

    public void setTopicNumStr(String topicNumStr) {
        this.topicNumStr = topicNumStr;
    }

    @Override
    public String toString() {
        // Joins parentType, innerCode and topicNum with commas. StringBuffer writes a null field
        // as "null", so an unset parentType gives "null,3381,5".
        final StringBuffer sb = new StringBuffer();
        sb.append(parentType).append(",");
        sb.append(innerCode).append(",");
        sb.append(topicNum);
        return sb.toString();
    }
    /**
     * Builds "parentType,innerCode" only, so two records that differ only in topicNum give equal
     * keys.
     */
    public String key() {
        final StringBuffer sb = new StringBuffer();
        sb.append(parentType).append(",");
        sb.append(innerCode);
        return sb.toString();
    }
}
