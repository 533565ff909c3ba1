package com.priroren.stock.data.manager;

import android.text.TextUtils;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.data.entity.TradePzAccInfoData;
import com.priroren.stock.data.entity.TradePzBasicData;
import com.priroren.stock.data.entity.TradePzOpenAccountData;
import com.priroren.stock.tool.ToastTool;

/**
 * Errors of the financing-account (Pz) responses: a missing response or one that carries an error
 * is reported to the user, and the caller stops (true). Also keeps the trade certificate of the
 * Pz trade login.
 */
public class ResponseErrorHandler {

    /** The certificate of the Pz trade login; null when logged out. */
    public static String tradeCert;

    public static boolean handleError(TradePzBasicData data, SystemBasicActivity activity, ActivityRequestContext request) {
        if (data == null) {
            ToastTool.showToast("请求失败,请重试");
            return true;
        }
        if (data.getErrorNo() != 0) {
            ToastTool.showToast(data.getErrorInfo());
            return true;
        }
        return false;
    }

    public static boolean handleError(TradePzAccInfoData data, SystemBasicActivity activity, ActivityRequestContext request) {
        if (data == null) {
            ToastTool.showToast("请求失败,请重试");
            return true;
        }
        if (!TextUtils.isEmpty(data.getErrorInfo())) {
            ToastTool.showToast(data.getErrorInfo());
            return true;
        }
        return false;
    }

    public static boolean handleError(TradePzOpenAccountData data, SystemBasicActivity activity, ActivityRequestContext request) {
        if (data == null) {
            ToastTool.showToast("请求失败,请重试");
            return true;
        }
        return false;
    }

    public static boolean handle(TradePzOpenAccountData data, SystemBasicActivity activity, ActivityRequestContext request) {
        return handleError(data, activity, request);
    }

    public static boolean handle(TradePzBasicData data, SystemBasicActivity activity, ActivityRequestContext request) {
        return handleError(data, activity, request);
    }
}
