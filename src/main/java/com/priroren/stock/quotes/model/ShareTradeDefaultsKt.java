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

    // The same seven defaults under the names of the AbsShareDayTradeEntity members they back, as
    // the implementers call them: income is the label, transId the subtitle, isFutures the enabled
    // flag, isSevenDayHidingShare the hidden flag, dlpValue the index, titleType the order and
    // shareTitle the title.
    public static String incomeASDT(AbsShareDayTradeEntity entity) { return getDefaultLabel(entity); }
    public static String getIncomeASDT(AbsShareDayTradeEntity entity) { return getDefaultLabel(entity); }
    public static String getDefaultIncome(AbsShareDayTradeEntity entity) { return getDefaultLabel(entity); }
    public static String transIdASDT(AbsShareDayTradeEntity entity) { return getDefaultSubtitle(entity); }
    public static String getTransIdASDT(AbsShareDayTradeEntity entity) { return getDefaultSubtitle(entity); }
    public static String getDefaultTransId(AbsShareDayTradeEntity entity) { return getDefaultSubtitle(entity); }
    public static boolean isFuturesASDT(AbsShareDayTradeEntity entity) { return isDefaultEnabled(entity); }
    public static boolean isSevenDayHidingShareASDT(AbsShareDayTradeEntity entity) { return isDefaultHidden(entity); }
    public static int dlpValueASDT(AbsShareDayTradeEntity entity) { return getDefaultIndex(entity); }
    public static int getDlpValueASDT(AbsShareDayTradeEntity entity) { return getDefaultIndex(entity); }
    public static int titleTypeASDT(AbsShareDayTradeEntity entity) { return getDefaultOrder(entity); }
    public static int getTitleTypeASDT(AbsShareDayTradeEntity entity) { return getDefaultOrder(entity); }
    public static String shareTitle(AbsShareDayTradeEntity entity) { return getDefaultTitle(entity); }
    public static String getShareTitle(AbsShareDayTradeEntity entity) { return getDefaultTitle(entity); }
}
