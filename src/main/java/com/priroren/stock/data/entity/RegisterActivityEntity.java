package com.priroren.stock.data.entity;

/**
 * RegisterActivityEntity, as the responses and the screens that show it hold it (field names as in the JSON).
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
