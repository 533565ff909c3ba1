/*
 * Maps a JSON reply made of an int code, a message and a data object. The data object holds a
 * content string and a list of end-time entries, each with a broker type, countdown and end texts,
 * and an isFinish flag. Gson fills fields by their exact names, so code and isFinish default to 0
 * and data, content and the list default to null when absent. Callers should check data before
 * reading the list.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class IPOEndTimeData {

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

        private String content;
        private List<EndTimeListBean> endTimeList;

        public String getContent() {
            return content;
        }

        public List<EndTimeListBean> getEndTimeList() {
            return endTimeList;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEndTimeList(List<EndTimeListBean> endTimeList) {
            this.endTimeList = endTimeList;
        }

        public static class EndTimeListBean {

            private int brokerType;
            private String countdownText;
            private String endMessage;
            /**
             * isFinish is an int rather than a boolean, so any nonzero value the server sends is
             * kept as it is.
             */
            private int isFinish;

            public int getBrokerType() {
                return brokerType;
            }

            public String getCountdownText() {
                return countdownText;
            }

            public String getEndMessage() {
                return endMessage;
            }

            public int getIsFinish() {
                return isFinish;
            }

            public void setBrokerType(int brokerType) {
                this.brokerType = brokerType;
            }

            public void setCountdownText(String countdownText) {
                this.countdownText = countdownText;
            }

            public void setEndMessage(String endMessage) {
                this.endMessage = endMessage;
            }

            public void setIsFinish(int isFinish) {
                this.isFinish = isFinish;
            }
        }
    }
}
