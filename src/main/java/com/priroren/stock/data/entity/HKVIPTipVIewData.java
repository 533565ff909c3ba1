/*
 * Holds a response that describes a prompt for a quote-service subscription: an int code, a
 * message and a data part. The data part carries two int level flags and a content part. The
 * content part has a title, an HTML document, button text, a jump link and an image link. The
 * classes only store values; rendering the HTML and acting on the flags is left to callers.
 */
package com.priroren.stock.data.entity;

public class HKVIPTipVIewData {

    /**
     * code : 0
     * message : success
     * data : {"isLv1":"0","isLv2":"0","content":{"title":"尊敬的客户，您的账户尚未开启有规行情服务","document":"<p style=\"text-align: center\">开启有规行情完全版，可享受以下权益:<br><br\"+\" style=\"text-align: left\">1.实时行情分时看盘<br><br\"+\" style=\"text-align: left\">2.包含布林实线、MACD成交量指标<br><br\"+\" style=\"text-align: left\">3.包含实时买卖强弱行为及资金<br><br\"+\" style=\"text-align: left\">4.实时Level2推送关联概念</p>","buttonText":":{buttonText=开启有规行情一年服务, jumpUrl=demo.html}"}}
     */

    private int code;
    /**
     * code is an int and message is free text. The sample pairs 0 with a success message, but
     * nothing here checks either.
     */
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * isLv1 : 0
         * isLv2 : 0
         * content : {"title":"尊敬的客户，您的账户尚未开启有规行情服务","document":"<p style=\"text-align: center\">开启有规行情完全版，可享受以下权益:<br><br\"+\" style=\"text-align: left\">1.实时行情分时看盘<br><br\"+\" style=\"text-align: left\">2.包含布林实线、MACD成交量指标<br><br\"+\" style=\"text-align: left\">3.包含实时买卖强弱行为及资金<br><br\"+\" style=\"text-align: left\">4.实时Level2推送关联概念</p>","buttonText":":{buttonText=开启有规行情一年服务, jumpUrl=demo.html}"}
         */

        private int isLv1;
        /**
         * isLv1 and isLv2 are ints that read 0 when never set, which is also their value in the
         * sample, so an unset flag and a 0 flag look alike.
         */
        private int isLv2;
        private ContentBean content;

        public int getIsLv1() {
            return isLv1;
        }

        public int getIsLv2() {
            return isLv2;
        }

        public ContentBean getContent() {
            return content;
        }

        public void setIsLv1(int isLv1) {
            this.isLv1 = isLv1;
        }

        public void setIsLv2(int isLv2) {
            this.isLv2 = isLv2;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        /**
         * Content shown in the prompt. document is an HTML fragment to render, not plain text. In
         * the sample, buttonText is a text blob that itself contains a button label and a jump
         * link. jumpUrl and imgUrl are separate fields missing from the sample and stay null
         * unless set.
         */
        public static class ContentBean {
            /**
             * title : 尊敬的客户，您的账户尚未开启有规行情服务
             * document : <p style="text-align: center">开启有规行情完全版，可享受以下权益:<br><br"+" style="text-align: left">1.实时行情分时看盘<br><br"+" style="text-align: left">2.包含布林实线、MACD成交量指标<br><br"+" style="text-align: left">3.包含实时买卖强弱行为及资金<br><br"+" style="text-align: left">4.实时Level2推送关联概念</p>
             * buttonText : :{buttonText=开启有规行情一年服务, jumpUrl=demo.html}
             */

            private String imgUrl;
            private String title;
            private String document;
            private String buttonText;
            private String jumpUrl;

            public String getButtonText() {
                return buttonText;
            }

            public String getDocument() {
                return document;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setButtonText(String buttonText) {
                this.buttonText = buttonText;
            }

            public void setDocument(String document) {
                this.document = document;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
