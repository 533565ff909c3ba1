package com.priroren.stock.auth.soter.core.account;

import android.content.Context;

import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.util.StockUtils;

import org.koin.java.KoinJavaComponent;

/**
 * The account that the biometric (Soter) requests speak for.
 */
public class AccountInfo {

    /** Preference key of the trade-token lifetime, in minutes, sent with a signature. */
    public static final String KEY_EXPIRE_MINUTES = "trade_token_expire_minutes";

    public static String getUserToken() {
        return UserSession.getUserToken();
    }

    public static String getDeviceId() {
        return UserSession.getDeviceToken();
    }

    public static String getFundAccountId() {
        return StockUtils.getFundAccountId2();
    }

    public static String getFundAccountType() {
        return StockUtils.getAccountType2();
    }

    public static String getExpireMinutes() {
        Context context = KoinJavaComponent.get(Context.class);
        return PreferenceStore.getStringValueOrEmpty(context, KEY_EXPIRE_MINUTES);
    }
}
