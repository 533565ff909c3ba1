/*
 * Models a response envelope: a code, an ok flag, a message and a data block with two long
 * timestamps and a list of entries. Each entry holds its payload as a string next to an integer
 * data type, and derives an item type from that data type so a multi-type list adapter can mix
 * kinds in one list. Nothing here parses the payload string into the other beans.
 */
package com.priroren.stock.activity.main.fragment.discovery.chance.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ChanceMsgBean {
    private int code;
    private DataBeanX data;
    /**
     * Exposed as isIsOk and setIsOk; it defaults to false, as code defaults to 0 and message and
     * data to null.
     */
    private boolean isOk;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isIsOk() {
        return isOk;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setIsOk(boolean isOk) {
        this.isOk = isOk;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBeanX {
        private long beginTimestamp;
        private long endTimestamp;
        /**
         * Null until set; getList returns the stored reference itself.
         */
        private List<ListBean> list;

        public long getBeginTimestamp() {
            return beginTimestamp;
        }

        public long getEndTimestamp() {
            return endTimestamp;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setBeginTimestamp(long beginTimestamp) {
            this.beginTimestamp = beginTimestamp;
        }

        public void setEndTimestamp(long endTimestamp) {
            this.endTimestamp = endTimestamp;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements MultiItemEntity {

            /**
             * Six private codes numbered 1 to 6, read only by the switch in getItemType.
             */
            private static final int REQUIRE_READ = 1;
            private static final int NEWS = 2;
            private static final int CONCEPT = 3;
            private static final int NEW_STOCK = 4;
            private static final int ADVERTISE = 5;
            private static final int PROJECT = 6;
            /**
             * Raw payload string; this class never reads it, and only dataType affects
             * getItemType.
             */
            private String data;
            private int dataType;

            public String getData() {
                return data;
            }

            public int getDataType() {
                return dataType;
            }

            public void setData(String data) {
                this.data = data;
            }

            public void setDataType(int dataType) {
                this.dataType = dataType;
            }


            // maps the server data type to the list adapter's item type
            @Override
            public int getItemType() {
                // Example: dataType 3 hits CONCEPT and yields 40; 5 yields 24, as ChanceBannerBean
                // does; 0, 7 or any other unlisted value falls to default and yields 36, the same
                // as NEWS.
                switch (dataType) {
                    case REQUIRE_READ:
                        return 34;
                    case NEWS:
                        return 36;
                    case CONCEPT:
                        return 40;
                    case NEW_STOCK:
                        return 38;
                    case ADVERTISE:
                        return 24;
                    case PROJECT:
                        return 41;
                    default:
                        return 36;
                }
            }


        }
    }
}
