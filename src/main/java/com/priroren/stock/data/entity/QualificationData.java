/*
 * Carries a response envelope made of a code, a message and an update value around a DataBean
 * payload. DataBean holds int flags, URLs and texts for a questionnaire step and a deposit step, a
 * total Elv value, and paired text and value fields for trade-count and Elv conditions. The class
 * has only getters and setters and applies no checks.
 */
package com.priroren.stock.data.entity;

/**
 * 期货权限判断及介绍实体
 */
public class QualificationData {

    /**
     * The int fields start at 0 and message at null until set.
     */
    private int code;
    /**
     * Null until set, so readers must check it before calling DataBean getters.
     */
    private DataBean data;
    private String message;
    private int update;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getUpdate() {
        return update;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    /**
     * Static nested, so it can be created without an enclosing QualificationData instance.
     */
    public static class DataBean {

        /**
         * canTrade, isDoneQuestionnaire and isOnlyNeedDeposit are ints rather than booleans; the
         * class gives no meaning to any value, and each starts at 0.
         */
        private int canTrade;
        /**
         * URLs are stored as given, with no validation.
         */
        private String depositUrl;
        private String introduce;
        private int isDoneQuestionnaire;
        private int isOnlyNeedDeposit;
        private String questionnaireUrl;
        private String questionnaireTxt;
        private String totalElv;
        /**
         * tradeCountConditionTxt pairs with an int value, while the Elv pair below keeps its value
         * as a String, so the two conditions need different handling.
         */
        private String tradeCountConditionTxt;
        private int tradeCountConditionValue;
        /**
         * Plain counters kept as set; the class never updates or compares them.
         */
        private int questionnaireFailedCount;
        private int nearlyTradeCount;
        private String elvConditionTxt;
        private String elvConditionValue;

        public int getCanTrade() {
            return canTrade;
        }

        public void setCanTrade(int canTrade) {
            this.canTrade = canTrade;
        }

        public String getDepositUrl() {
            return depositUrl;
        }

        public void setDepositUrl(String depositUrl) {
            this.depositUrl = depositUrl;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public int getIsDoneQuestionnaire() {
            return isDoneQuestionnaire;
        }

        public void setIsDoneQuestionnaire(int isDoneQuestionnaire) {
            this.isDoneQuestionnaire = isDoneQuestionnaire;
        }

        public int getIsOnlyNeedDeposit() {
            return isOnlyNeedDeposit;
        }

        public void setIsOnlyNeedDeposit(int isOnlyNeedDeposit) {
            this.isOnlyNeedDeposit = isOnlyNeedDeposit;
        }

        public String getQuestionnaireUrl() {
            return questionnaireUrl;
        }

        public void setQuestionnaireUrl(String questionnaireUrl) {
            this.questionnaireUrl = questionnaireUrl;
        }


        public String getTotalElv() {
            return totalElv;
        }

        public void setTotalElv(String totalElv) {
            this.totalElv = totalElv;
        }

        public String getTradeCountConditionTxt() {
            return tradeCountConditionTxt;
        }

        public void setTradeCountConditionTxt(String tradeCountConditionTxt) {
            this.tradeCountConditionTxt = tradeCountConditionTxt;
        }

        public int getTradeCountConditionValue() {
            return tradeCountConditionValue;
        }

        public void setTradeCountConditionValue(int tradeCountConditionValue) {
            this.tradeCountConditionValue = tradeCountConditionValue;
        }

        public int getQuestionnaireFailedCount() {
            return questionnaireFailedCount;
        }

        public void setQuestionnaireFailedCount(int questionnaireFailedCount) {
            this.questionnaireFailedCount = questionnaireFailedCount;
        }

        public int getNearlyTradeCount() {
            return nearlyTradeCount;
        }

        public void setNearlyTradeCount(int nearlyTradeCount) {
            this.nearlyTradeCount = nearlyTradeCount;
        }


        public String getQuestionnaireTxt() {
            return questionnaireTxt;
        }

        public void setQuestionnaireTxt(String questionnaireTxt) {
            this.questionnaireTxt = questionnaireTxt;
        }

        public String getElvConditionTxt() {
            return elvConditionTxt;
        }

        public void setElvConditionTxt(String elvConditionTxt) {
            this.elvConditionTxt = elvConditionTxt;
        }

        /**
         * Returns the condition value as text; comparing it with totalElv, also a String, requires
         * parsing by the caller.
         */
        public String getElvConditionValue() {
            return elvConditionValue;
        }

        public void setElvConditionValue(String elvConditionValue) {
            this.elvConditionValue = elvConditionValue;
        }
    }
}
