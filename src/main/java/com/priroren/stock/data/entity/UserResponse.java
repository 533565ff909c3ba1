package com.priroren.stock.data.entity;

/**
 * UserResponse as the server sends it; the fields are named as in its JSON.
 */
public class UserResponse {
    private String data;

    public String getData() {
        return data;
    }

    public static class Data {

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
