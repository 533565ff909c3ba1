/*
 * Models a response envelope of a numeric code, a message and a DataBean payload, where DataBean
 * carries a bottomText string and a list of ToolListBean entries. ToolListBean implements the
 * adapter library's MultiItemEntity, so the toolList items can be handed to a multi-type
 * RecyclerView adapter that picks a layout per entry from getItemType.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * desc   : 新股投资工具
 */
public class NewStockToolData {

    /**
     * Primitive, so it reads 0 when never set; the meaning of particular codes is not defined
     * here.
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

        private String bottomText;
        /**
         * Null until set; getToolList returns this same reference, so a null or empty list passes
         * through unchanged and changes made through it show up in this bean.
         */
        private List<ToolListBean> toolList;

        public String getBottomText() {
            return bottomText;
        }

        public List<ToolListBean> getToolList() {
            return toolList;
        }

        public void setBottomText(String bottomText) {
            this.bottomText = bottomText;
        }

        public void setToolList(List<ToolListBean> toolList) {
            this.toolList = toolList;
        }

        public static class ToolListBean implements MultiItemEntity {
            @Override
            public int getItemType() {
                // Every tool entry reports this same constant view type, so a multi-type adapter
                // needs a layout registered under 1000 to show them.
                return 1000;
            }

            private String iconUrl;
            /**
             * Held as an int rather than a boolean; no value is interpreted in this class.
             */
            private int isNew;
            private String jumpUrl;
            private String toolExplanation;
            private String toolName;

            public String getIconUrl() {
                return iconUrl;
            }

            public int getIsNew() {
                return isNew;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getToolExplanation() {
                return toolExplanation;
            }

            public String getToolName() {
                return toolName;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setIsNew(int isNew) {
                this.isNew = isNew;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public void setToolExplanation(String toolExplanation) {
                this.toolExplanation = toolExplanation;
            }

            public void setToolName(String toolName) {
                this.toolName = toolName;
            }
        }
    }
}
