package com.dorsarix.phonenumberauthsdk.gatewayauth;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.dorsarix.phonenumberauthsdk.gatewayauth.a.MobileAuthClient;
import com.dorsarix.phonenumberauthsdk.gatewayauth.b.UnicomAuthClient;
import com.dorsarix.phonenumberauthsdk.gatewayauth.c.ReportClient;
import com.dorsarix.phonenumberauthsdk.gatewayauth.ctcc.TelecomAuthClient;
import com.dorsarix.phonenumberauthsdk.gatewayauth.d.LogUtil;
import com.dorsarix.phonenumberauthsdk.gatewayauth.d.NetworkUtil;
import com.dorsarix.phonenumberauthsdk.gatewayauth.d.SimUtil;
import com.dorsarix.phonenumberauthsdk.gatewayauth.d.TimeUtil;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.InitResult;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.UStruct;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.VendorConfig;

/**
 * Singleton entry point for gateway number authentication; picks a carrier client from the IMSI
 * prefix once a vendor config is available.
 */
public class DorsarixAuthHelper {
    private Context appContext;
    private TokenResultListener tokenListener;

    private static volatile DorsarixAuthHelper instance = null;
    private VendorConfig vendorConfig = null;
    private ReportClient reporter;

    private MobileAuthClient mobileAuth;
    private UnicomAuthClient unicomAuth;
    private TelecomAuthClient telecomAuth;

    private DorsarixAuthHelper(Context context, TokenResultListener tokenResultListener) {
        appContext = context.getApplicationContext();
        tokenListener = tokenResultListener;
        reporter = ReportClient.a(appContext);
    }

    /**
     * Double-checked locking on a volatile field. Later calls ignore their context and listener,
     * so use setAuthListener to change the listener.
     */
    public static DorsarixAuthHelper getInstance(Context context, TokenResultListener tokenResultListener) {
        if (instance == null) {
            synchronized (DorsarixAuthHelper.class) {
                if (instance == null)
                    instance = new DorsarixAuthHelper(context, tokenResultListener);
            }
        }
        return instance;
    }

    public void setDebugMode(boolean isOpen) {
        LogUtil.a(isOpen);
    }

    public static String getVersion() {
        return "2.0.0";
    }

    public InitResult init() {
        UStruct uStruct = new UStruct();
        uStruct.setAction("sdk.init");
        uStruct.setStartTime(TimeUtil.a());

        InitResult initResult = new InitResult();

        uStruct.setEndTime(TimeUtil.a());
        // The elapsed time is measured from the parsed start time, so it covers only the steps
        // above.
        uStruct.setWholeMS(String.valueOf(System.currentTimeMillis() - TimeUtil.a(uStruct.getStartTime())));
        uStruct.setSuccess(true);

        String phoneNumber = SimUtil.a(appContext);
        String failedRet = null;
        if ("-2".equals(phoneNumber)) {
            initResult.setSimPhoneNumberRetCode(-2);
            initResult.setSimPhoneNumber("");
            failedRet = "Read PhoneNuber: NO_READ_PHONE_STATE_PERMISSION";
        } else if ("-1".equals(phoneNumber)) {
            initResult.setSimPhoneNumberRetCode(-1);
            failedRet = "Read PhoneNuber: SIM_NO_DATA";
            initResult.setSimPhoneNumber("");
        } else {
            initResult.setSimPhoneNumberRetCode(0);
            initResult.setSimPhoneNumber(phoneNumber);
        }
        TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        boolean isSimReady = telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
        // Auth is possible only with a ready SIM, NetworkUtil.b true, and no missing phone-state
        // permission (-2); a -1 "no data" number still allows it.
        boolean canAuth = (isSimReady && NetworkUtil.b(appContext) && -2 != initResult.getSimPhoneNumberRetCode());
        initResult.setCan4GAuth(canAuth);
        // When auth is impossible the suffix is appended even if failedRet is null, giving
        // "null|can4gAuth:can not 4g".
        uStruct.setFailRet(!canAuth ? failedRet + "|can4gAuth:can not 4g" : failedRet);

        ReportClient.a(appContext).a(uStruct);

        // Preloads the vendor config once, only when auth is possible and none is cached yet.
        if (initResult.isCan4GAuth() && vendorConfig == null) {
            requestVendorConfig(true, 0);
        }

        return initResult;
    }

    private void requestVendorConfig(final boolean isPreLoad, final int timeout) {
        reporter.a(new VendorConfigRequest(this, isPreLoad, timeout));
    }

    /**
     * VendorConfigRequest hands its result here (null when none came): the config is cached, and
     * a request made by getAuthToken goes on to the token.
     */
    void onVendorConfig(VendorConfig config, boolean isPreLoad, int timeout) {
        vendorConfig = config;
        if (!isPreLoad && tokenListener != null) {
            requestToken(timeout);
        }
    }

    /**
     * Without a cached vendor config this requests one first; the token is requested once it
     * arrives (onVendorConfig).
     */
    public void getAuthToken(int timeout) {
        if (null == tokenListener) {
            return;
        }

        if (vendorConfig == null) {
            requestVendorConfig(false, timeout);
            return;
        }

        requestToken(timeout);
    }

    /**
     * Needs vendorConfig. Every failure path is reported through tokenListener rather than thrown.
     */
    private void requestToken(int timeout) {
        if (vendorConfig == null) {
            tokenListener.onTokenFailed("TokenFailedRet: getVendorConfig fail!");
            return;
        }

        // 根据 MCC+MNC 判断运营商
        int judgeType = 4;
        // Operator is chosen by IMSI prefix (MCC 460 plus MNC). A null or unmatched IMSI keeps
        // judgeType 4 and fails with "can't judge operator".
        String mimsi = NetworkUtil.a(appContext);
        if (mimsi != null) {
            if (mimsi.startsWith("46000") || mimsi.startsWith("46002") || mimsi.startsWith("46007") || mimsi.startsWith("46008")) {
                judgeType = 1;
            } else if (mimsi.startsWith("46001") || mimsi.startsWith("46006") || mimsi.startsWith("46009")) {
                judgeType = 2;
            } else if (mimsi.startsWith("46003") || mimsi.startsWith("46005") || mimsi.startsWith("46011")) {
                judgeType = 3;
            }
        }

        switch (judgeType) {
            case 1:
                // 创建CM AuthClient
                mobileAuth = MobileAuthClient.a(
                        appContext, tokenListener,
                        vendorConfig.getVendorAccessId(),
                        vendorConfig.getVendorAccessSecret(),
                        timeout);
                mobileAuth.a(vendorConfig.getRequestId());
                break;
            case 2:
                // 创建CU AuthClient
                unicomAuth = UnicomAuthClient.a(
                        appContext, tokenListener,
                        vendorConfig.getVendorAccessId(),
                        vendorConfig.getVendorAccessSecret(),
                        timeout);
                unicomAuth.a(vendorConfig.getRequestId());
                break;
            case 3:
                // 创建CT AuthClient
                telecomAuth = TelecomAuthClient.a(appContext, tokenListener,
                        vendorConfig.getVendorAccessId(),
                        vendorConfig.getVendorAccessSecret(),
                        timeout);
                telecomAuth.a(vendorConfig.getRequestId());
                break;
            default:
                tokenListener.onTokenFailed("TokenFailedRet: can't judge operator!");
        }
    }

    /**
     * Pushes the new listener into any carrier client already created, so pending callbacks reach
     * it.
     */
    public void setAuthListener(TokenResultListener tokenListener) {
        this.tokenListener = tokenListener;
        if (mobileAuth != null) {
            mobileAuth.a(tokenListener);
        }

        if (unicomAuth != null) {
            unicomAuth.a(tokenListener);
        }

        if (telecomAuth != null) {
            telecomAuth.a(tokenListener);
        }
    }

    /**
     * Releases each carrier client, drops the listener and reporter, and clears the singleton so
     * the next getInstance builds a fresh helper.
     */
    public void onDestroy() {
        if (mobileAuth != null) {
            mobileAuth.a();
            mobileAuth = null;
        }
        if (unicomAuth != null) {
            unicomAuth.a();
            unicomAuth = null;
        }
        if (telecomAuth != null) {
            telecomAuth.a();
            telecomAuth = null;
        }
        tokenListener = null;
        reporter = null;
        destroy();
    }

    public static void destroy() {
        if (instance != null) {
            instance = null;
        }
    }
}
