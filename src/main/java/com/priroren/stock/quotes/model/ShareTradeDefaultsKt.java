package com.priroren.stock.quotes.model;

/** Default values for AbsShareDayTradeEntity. */
public final class ShareTradeDefaultsKt {

    /**
     * Each default is a fixed value that ignores its argument: empty text, false flags, and -1 for
     * index and order, meaning unset.
     */
    public static String getDefaultLabel(AbsShareDayTradeEntity entity) { return ""; }

    public static String getDefaultTitle(AbsShareDayTradeEntity entity) { return ""; }
    public static boolean isDefaultEnabled(AbsShareDayTradeEntity entity) { return false; }
    public static boolean isDefaultHidden(AbsShareDayTradeEntity entity) { return false; }
    public static int getDefaultIndex(AbsShareDayTradeEntity entity) { return -1; }
    public static int getDefaultOrder(AbsShareDayTradeEntity entity) { return -1; }
    public static String getDefaultSubtitle(AbsShareDayTradeEntity entity) { return ""; }
}
