/*
 * Holds one page of users: the page index and page size as ints, plus a list of User entries, each
 * with a logo URL and a name.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * UserResponse as the server sends it; the fields are named as in its JSON.
 */
public class UserResponse {
    /**
     * Null until filled; reach the users through getData().getDataList(), checking each step for
     * null.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * dataIndex and dataPageSize are ints that read 0 when absent, so a real zero cannot be
         * told apart from a missing value.
         */
        private int dataIndex;

        public int getDataIndex() {
            return dataIndex;
        }
        private int dataPageSize;

        public int getDataPageSize() {
            return dataPageSize;
        }
        private List<User> dataList;

        public List<User> getDataList() {
            return dataList;
        }


        public static class User {
            private String userLogoUrl;

            public String getUserLogoUrl() {
                return userLogoUrl;
            }
            private String userName;

            public String getUserName() {
                return userName;
            }
        }
    }
}
