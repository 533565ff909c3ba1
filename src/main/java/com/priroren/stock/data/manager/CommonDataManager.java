package com.priroren.stock.data.manager;

/**
 * The app environment ({@link AppEnvironment}) under the name the market pages read the device id
 * by.
 */
public class CommonDataManager extends AppEnvironment {

    /** The device id sent with market requests (set by initDisplay). */
    public static String DEVICEID = "";
}
