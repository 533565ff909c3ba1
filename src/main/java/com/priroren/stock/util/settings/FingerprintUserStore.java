/*
 * Keeps two per-account flags in preferences. Each flag is a semicolon-joined list of account ids:
 * one lists accounts that declined the fingerprint guide, the other lists accounts already shown
 * the fingerprint-pay notice. The query methods split their list and look for an exact match, and
 * the add methods append the id. The alias methods at the end forward to these, so both sets of
 * names read and write the same two lists.
 */
package com.priroren.stock.util.settings;

import android.content.Context;

import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.util.AppLogger;

public class FingerprintUserStore {
    public static boolean hasSkippedFingerprint(Context context, String tjzAccountIds) {
        // An empty id returns true without reading the stored list.
        if (StockCommonUtils.isEmpty(tjzAccountIds)) {
            return true;
        }

        // An empty stored list splits into one empty segment, which never equals a non-empty id,
        // so the result becomes false. For example, stored "a;b" with id "b" returns true on the
        // second segment and stops scanning.
        boolean isSkipped = true;
        String data = PreferenceStore.getStringValueOrEmpty(context, "not_open_fingerprint_user_id_tjz_list");
        String[] ids = data.split(";");
        for (String id : ids) {
            if (id.equals(tjzAccountIds)) {
                isSkipped = true;
                AppLogger.error("是否点过暂不开启：点过" + tjzAccountIds);
                break;
            } else {
                isSkipped = false;
            }
        }
        if (!isSkipped) {
            AppLogger.error("是否点过暂不开启：没点过" + tjzAccountIds);
        }
        return isSkipped;
    }

    /**
     * Same scan as hasSkippedFingerprint, run against the list of accounts that have seen the
     * notice.
     */
    public static boolean hasShownFingerprintPay(Context context, String tjzAccountIds) {
        if (StockCommonUtils.isEmpty(tjzAccountIds)) {
            return true;
        }

        boolean isShow = true;
        String data = PreferenceStore.getStringValueOrEmpty(context, "show_open_fingerprint_user_id_tjz_list");
        String[] ids = data.split(";");
        for (String id : ids) {
            if (id.equals(tjzAccountIds)) {
                isShow = true;
                AppLogger.error("是否显示过开支指纹支付成功：是" + tjzAccountIds);
                break;
            } else {
                isShow = false;
            }
        }
        if (!isShow) {
            AppLogger.error("是否显示过开支指纹支付成功：否" + tjzAccountIds);
        }
        return isShow;
    }

    public static void addSkippedFingerprintUser(Context context, String tjzAccountIds) {
        if (StockCommonUtils.isEmpty(tjzAccountIds)) {
            return;
        }

        String initial = PreferenceStore.getStringValue(context, "not_open_fingerprint_user_id_tjz_list");
        AppLogger.error("是否点过暂不开启：取得的初始数据：" + initial);
        // Appends without checking for duplicates, so an id added twice appears twice, and the
        // membership scan still matches it. For example, stored "a" plus id "b" saves "a;b".
        initial = initial + ";" + tjzAccountIds;
        PreferenceStore.saveStringValue(context, "not_open_fingerprint_user_id_tjz_list", initial);
        AppLogger.error("是否点过暂不开启：保存的最终数据：" + initial);
    }

    public static void addShownFingerprintUser(Context context, String tjzAccountIds) {
        if (StockCommonUtils.isEmpty(tjzAccountIds)) {
            return;
        }

        String initial = PreferenceStore.getStringValue(context, "show_open_fingerprint_user_id_tjz_list");
        AppLogger.error("是否显示过开支指纹支付成功：取得的初始数据：" + initial);
        // Same append rule as addSkippedFingerprintUser, applied to the notice list.
        initial = initial + ";" + tjzAccountIds;
        PreferenceStore.saveStringValue(context, "show_open_fingerprint_user_id_tjz_list", initial);
        AppLogger.error("是否显示过开支指纹支付成功：保存的最终数据：" + initial);
    }

    // ---- The same helpers under the names their callers use ----

    /** The user chose not to open fingerprint trading; the guide is not shown again. */
    public static boolean isGuideDeclined(Context context, String userId) {
        return hasSkippedFingerprint(context, userId);
    }

    public static void markGuideDeclined(Context context, String userId) {
        addSkippedFingerprintUser(context, userId);
    }

    public static boolean isNoticeShown(Context context, String userId) {
        return hasShownFingerprintPay(context, userId);
    }

    public static void markNoticeShown(Context context, String userId) {
        addShownFingerprintUser(context, userId);
    }
}
