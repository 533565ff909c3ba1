/*
 * Offers three static names, handleClick, onAdClick and handleAdClick, for one action. Each passes
 * its link data and activity straight to the inherited handleAdLink, so all three behave the same.
 */
package com.priroren.stock.data.manager;

import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.data.entity.ADLinkData;

/**
 * Ad clicks, handled by {@link AdLinkNavigator}.
 */
public class AdClickManager extends AdLinkNavigator {

    public static void handleClick(ADLinkData data, SystemBasicActivity activity) {
        handleAdLink(data, activity);
    }

    public static void onAdClick(ADLinkData data, SystemBasicActivity activity) {
        handleAdLink(data, activity);
    }

    public static void handleAdClick(ADLinkData data, SystemBasicActivity activity) {
        handleAdLink(data, activity);
    }
}
