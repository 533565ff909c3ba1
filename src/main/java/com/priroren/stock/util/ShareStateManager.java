package com.priroren.stock.util;

/**
 * Holds the outcome of the last share handed to WeChat (WXEntryActivity reports it when WeChat
 * answers): true when it went out, false when the user cancelled.
 */
public class ShareStateManager {

    private static final ShareStateManager INSTANCE = new ShareStateManager();

    private volatile boolean lastShareSucceeded;

    private ShareStateManager() {
    }

    public static ShareStateManager getInstance() {
        return INSTANCE;
    }

    public void onShareResult(boolean success) {
        lastShareSucceeded = success;
    }
}
