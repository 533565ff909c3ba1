/*
 * Holds a response whose DataBean combines display settings (days, isLv2, unit, several texts and
 * rightUrl) with two lists of broker entries, askBrokers and bidBrokers. AskBrokersBean and
 * BidBrokersBean declare identical fields and accessors but are separate classes with no shared
 * supertype, so code that treats both lists alike must handle each type on its own or copy fields
 * between them. None of the classes implements Serializable, and every method only stores or
 * returns a field.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class JsonRespHKBrokerShareHoldingTopTen {

    /**
     * code reads 0 when never set.
     */
    private int code;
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
         * days has no range check and reads 0 when never set, so zero and missing look the same.
         */
        private int days;
        /**
         * isLv2 is an int flag, not a boolean, and defaults to 0.
         */
        private int isLv2;
        private String jumpContent;
        private String rightContent;
        /**
         * rightUrl is stored exactly as given, with no check of its format.
         */
        private String rightUrl;
        /**
         * unit is kept apart from the num values in the broker entries; nothing here scales or
         * formats num by it.
         */
        private String unit;
        private String updateDateContent;
        /**
         * askBrokers and bidBrokers are independent. They may differ in length or be null, and
         * nothing pairs entry i of one list with entry i of the other.
         */
        private List<AskBrokersBean> askBrokers;
        private List<BidBrokersBean> bidBrokers;

        public List<AskBrokersBean> getAskBrokers() {
            return askBrokers;
        }

        public List<BidBrokersBean> getBidBrokers() {
            return bidBrokers;
        }

        public int getDays() {
            return days;
        }

        public int getIsLv2() {
            return isLv2;
        }

        public String getJumpContent() {
            return jumpContent;
        }

        public String getRightContent() {
            return rightContent;
        }

        public String getRightUrl() {
            return rightUrl;
        }

        public String getUnit() {
            return unit;
        }

        public String getUpdateDateContent() {
            return updateDateContent;
        }

        public void setAskBrokers(List<AskBrokersBean> askBrokers) {
            this.askBrokers = askBrokers;
        }

        public void setBidBrokers(List<BidBrokersBean> bidBrokers) {
            this.bidBrokers = bidBrokers;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setIsLv2(int isLv2) {
            this.isLv2 = isLv2;
        }

        public void setJumpContent(String jumpContent) {
            this.jumpContent = jumpContent;
        }

        public void setRightContent(String rightContent) {
            this.rightContent = rightContent;
        }

        public void setRightUrl(String rightUrl) {
            this.rightUrl = rightUrl;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUpdateDateContent(String updateDateContent) {
            this.updateDateContent = updateDateContent;
        }

        public static class AskBrokersBean {

            private int isSponsor;
            private int isStabilizer;
            /**
             * num is kept as text, so summing or sorting entries needs each value parsed first.
             */
            private String num;
            /**
             * participantID is a String, so leading zeros and any non-digit characters are kept
             * unchanged.
             */
            private String participantID;
            private String shortName;

            public int getIsSponsor() {
                return isSponsor;
            }

            public int getIsStabilizer() {
                return isStabilizer;
            }

            public String getNum() {
                return num;
            }

            public String getParticipantID() {
                return participantID;
            }

            public String getShortName() {
                return shortName;
            }

            public void setIsSponsor(int isSponsor) {
                this.isSponsor = isSponsor;
            }

            public void setIsStabilizer(int isStabilizer) {
                this.isStabilizer = isStabilizer;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setParticipantID(String participantID) {
                this.participantID = participantID;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }
        }

        /**
         * This class has the same fields as AskBrokersBean, but an AskBrokersBean can't be
         * assigned to this type, so moving an entry between the two lists means copying each field
         * by hand.
         */
        public static class BidBrokersBean {

            private int isSponsor;
            private int isStabilizer;
            /**
             * As on the ask side, num is a String and must be parsed before any numeric use.
             */
            private String num;
            private String participantID;
            private String shortName;

            public int getIsSponsor() {
                return isSponsor;
            }

            public int getIsStabilizer() {
                return isStabilizer;
            }

            public String getNum() {
                return num;
            }

            public String getParticipantID() {
                return participantID;
            }

            public String getShortName() {
                return shortName;
            }

            public void setIsSponsor(int isSponsor) {
                this.isSponsor = isSponsor;
            }

            public void setIsStabilizer(int isStabilizer) {
                this.isStabilizer = isStabilizer;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setParticipantID(String participantID) {
                this.participantID = participantID;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }
        }
    }
}
