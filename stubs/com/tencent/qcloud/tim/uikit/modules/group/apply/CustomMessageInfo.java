// Stand-in for the Tencent IM UI kit (com.tencent.qcloud.tim.uikit); no IM connection.
package com.tencent.qcloud.tim.uikit.modules.group.apply;

import java.util.List;

/** The JSON body of a custom IM message: its type and content pieces (links, a reply, points). */
public class CustomMessageInfo {
    private int type;
    private List<ContentFormatBean> contentFormat;

    public int getType() {
        return type;
    }

    public List<ContentFormatBean> getContentFormat() {
        return contentFormat;
    }

    public static class ContentFormatBean {
        private String content;
        private String integral;
        private List<LinkBean> link;
        private ReplyBean reply;

        public String getContent() {
            return content;
        }

        public String getIntegral() {
            return integral;
        }

        public List<LinkBean> getLink() {
            return link;
        }

        public ReplyBean getReply() {
            return reply;
        }

        /** A stock link over [index, index + length) of the content. */
        public static class LinkBean {
            private int market;
            private int innerCode;
            private String stockCode;
            private String stockName;
            private int index;
            private int length;

            public int getMarket() {
                return market;
            }

            public int getInnerCode() {
                return innerCode;
            }

            public String getStockCode() {
                return stockCode;
            }

            public String getStockName() {
                return stockName;
            }

            public int getIndex() {
                return index;
            }

            public int getLength() {
                return length;
            }
        }

        /** The message a reply answers. */
        public static class ReplyBean {
            private String fromAccount;
            private String fromAccountNick;
            private String content;

            public String getFromAccount() {
                return fromAccount;
            }

            public String getFromAccountNick() {
                return fromAccountNick;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
