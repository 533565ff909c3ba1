/*
 * Holds two String values, type and adPhoto, behind getters and setters; both stay null until set.
 */
package com.priroren.stock.data.entity;

public class UserLogoutData {

    private String type;
    private String adPhoto;

    public String getAdPhoto() {
        return adPhoto;
    }

    public String getType() {
        return type;
    }

    public void setAdPhoto(String adPhoto) {
        this.adPhoto = adPhoto;
    }

    public void setType(String type) {
        this.type = type;
    }
}
