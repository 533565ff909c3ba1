package com.priroren.stock.data.entity;

/**
 * RegisterActivityEntity as the server sends it; the fields are named as in its JSON.
 */
public class RegisterActivityEntity {
    private String activityOutTitle;
    private String activityTitle;

    public String getActivityOutTitle() {
        return activityOutTitle;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

}
