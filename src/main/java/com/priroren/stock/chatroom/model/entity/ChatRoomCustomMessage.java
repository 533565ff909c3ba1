package com.priroren.stock.chatroom.model.entity;

import com.priroren.stock.data.entity.TopicContentData;

import java.util.List;

/**
 * The body of a chat-room message as the server sends it in JSON ("im_msg", history "im_data",
 * the room's "welcome" extension): the sender, the content pieces, the message it answers, and a
 * trading call or a stock quantification card where the message carries one.
 */
public class ChatRoomCustomMessage {
    private String userId;
    private String userName;
    private String userLogoUrl;
    private List<Integer> userIcons;
    private String sendTime;
    private List<TopicContentData> contentFormat;
    private String sourceMsgId;
    private String sourceUserName;
    private String sourceContent;
    private StrategyEntity strategy;
    private QuantificationEntity quantification;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserLogoUrl() {
        return userLogoUrl;
    }

    public List<Integer> getUserIcons() {
        return userIcons;
    }

    public String getSendTime() {
        return sendTime;
    }

    public List<TopicContentData> getContentFormat() {
        return contentFormat;
    }

    public String getSourceMsgId() {
        return sourceMsgId;
    }

    public String getSourceUserName() {
        return sourceUserName;
    }

    public String getSourceContent() {
        return sourceContent;
    }

    public StrategyEntity getStrategy() {
        return strategy;
    }

    void setStrategy(StrategyEntity strategy) {
        this.strategy = strategy;
    }

    public QuantificationEntity getQuantification() {
        return quantification;
    }

    /** A stock card: quote, change and the price table under it. */
    public static class QuantificationEntity {
        private String stockCode;
        private String stockName;
        private String nowprice;
        private String newprice;
        private String updownRate;
        private String bottom;
        private List<Entity> priceRange;

        public String getStockCode() {
            return stockCode;
        }

        public String getStockName() {
            return stockName;
        }

        public String getNowprice() {
            return nowprice;
        }

        public String getNewprice() {
            return newprice;
        }

        public String getUpdownRate() {
            return updownRate;
        }

        public String getBottom() {
            return bottom;
        }

        public List<Entity> getPriceRange() {
            return priceRange;
        }

        /** One key/value row of the price table. */
        public static class Entity {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
