package com.priroren.stock.data.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.db.UserInfoCacheManager;
import com.priroren.stock.mytab.activity.LoginActivity;

import java.util.UUID;

/**
 * 用户会话: the logged-in user, the device token used while logged out, and the trade broker
 * chosen on the trade tab (0 and 1; -1 after logout). The session is kept in memory and saved to
 * the "user_session" preferences so that it survives a restart.
 */
public class UserSession {

    private static final String PREFS = "user_session";

    private static UserData user;
    private static String deviceToken;
    private static int brokerType = -1;

    /** Hand-off values between screens (a picked user, an edited text, a bind marker). */
    public static String pendingToken = "";
    public static String pendingUserId = "";
    public static String cachedToken = "";
    public static String cachedUserId = "";
    public static String slogan = "";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Loads the saved session, if any. */
    public static void init(Context context) {
        restoreSession(context);
    }

    public static void restoreSession(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = prefs(context);
        deviceToken = sp.getString("deviceToken", deviceToken);
        brokerType = sp.getInt("brokerType", brokerType);
        String token = sp.getString("userToken", null);
        if (!TextUtils.isEmpty(token)) {
            UserData data = new UserData();
            data.setUserToken(token);
            data.setUserId(sp.getString("userId", ""));
            data.setUserName(sp.getString("userName", ""));
            data.setMobile(sp.getString("mobile", ""));
            data.setPhotoUrl(sp.getString("photoUrl", ""));
            data.setFundAccountID(sp.getString("fundAccountID", ""));
            data.setUserType(sp.getString("userType", ""));
            user = data;
        }
    }

    public static void saveUserToPrefs(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor et = prefs(context).edit();
        if (user == null) {
            et.remove("userToken").remove("userId").remove("userName").remove("mobile")
                    .remove("photoUrl").remove("fundAccountID").remove("userType");
        } else {
            et.putString("userToken", user.getUserToken())
                    .putString("userId", user.getUserId())
                    .putString("userName", user.getUserName())
                    .putString("mobile", user.getMobile())
                    .putString("photoUrl", user.getPhotoUrl())
                    .putString("fundAccountID", user.getFundAccountID())
                    .putString("userType", user.getUserType());
        }
        et.apply();
    }

    /** Makes data the current user, saves it, and keeps a copy in the user-info table. */
    public static void onLoginSuccess(UserData data, Context context) {
        if (data == null) {
            return;
        }
        if (user != null && TextUtils.isEmpty(data.getUserToken())) {
            data.setUserToken(user.getUserToken());
        }
        user = data;
        saveUserToPrefs(context);
        if (context != null) {
            new UserInfoCacheManager(context).saveUserInfo(data.getUserName(), data.getMobile(),
                    data.getPhotoUrl(), true, data.getUserToken(), data.getUserId(), data.getFundAccountID());
        }
    }

    /** Ends the session and clears what was saved for it. */
    public static void logoutAndClearData(Context context) {
        user = null;
        slogan = "";
        cachedUserId = "";
        saveUserToPrefs(context);
    }

    public static boolean isLoggedIn() {
        return user != null && !TextUtils.isEmpty(user.getUserToken());
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static String getUserToken() {
        return isLoggedIn() ? user.getUserToken() : "";
    }

    public static String getToken() {
        return getUserToken();
    }

    public static String userToken() {
        return getUserToken();
    }

    public static String getSessionToken() {
        return getUserTokenOrDeviceToken();
    }

    public static String getUploadToken() {
        return getUserToken();
    }

    public static String getDeviceToken() {
        return deviceToken == null ? "" : deviceToken;
    }

    /** The user's token when logged in, else the device token. */
    public static String getUserTokenOrDeviceToken() {
        return isLoggedIn() ? user.getUserToken() : getDeviceToken();
    }

    /** Gives the device a token of its own, used for requests while nobody is logged in. */
    public static void registerDevice(Context context, boolean save) {
        if (TextUtils.isEmpty(deviceToken)) {
            deviceToken = UUID.randomUUID().toString().replace("-", "");
        }
        if (save && context != null) {
            prefs(context).edit().putString("deviceToken", deviceToken).apply();
        }
    }

    public static String getUserId() {
        return user == null || user.getUserId() == null ? "" : user.getUserId();
    }

    /** The user id, or (when orDevice) the device token while nobody is logged in. */
    public static String getUserIdOrDeviceId(boolean orDevice) {
        if (isLoggedIn() || !orDevice) {
            return getUserId();
        }
        return getDeviceToken();
    }

    public static String getUserName() {
        return user == null || user.getUserName() == null ? "" : user.getUserName();
    }

    public static String getUserLogoUrl() {
        return user == null || user.getPhotoUrl() == null ? "" : user.getPhotoUrl();
    }

    public static boolean isCurrentUser(String userId) {
        return isLoggedIn() && !TextUtils.isEmpty(userId) && userId.equals(getUserId());
    }

    /** 1 when logged in with an account, 0 when only the device is known. */
    public static int getLoginType() {
        return isLoggedIn() ? 1 : 0;
    }

    /** A server flag "1" means success. */
    public static boolean isFlagOne(String flag) {
        return "1".equals(flag);
    }

    /** The broker chosen on the trade tab: 0, 1, or -1 when none. */
    public static int getBrokerType() {
        return brokerType;
    }

    public static int getSessionFlag() {
        return brokerType;
    }

    public static int getAccountType() {
        return brokerType;
    }

    public static void setBrokerType(int type, boolean save) {
        brokerType = type;
        if (save) {
            Activity activity = ScreenRouter.currentActivity;
            if (activity != null) {
                prefs(activity).edit().putInt("brokerType", type).apply();
            }
        }
    }

    public static void setUnreadState(int type, boolean save) {
        setBrokerType(type, save);
    }

    /**
     * The login gate: when nobody is logged in, opens the login screen and returns true; the caller
     * then stops. Returns false when the user is logged in.
     */
    public static boolean needLogin(Context context) {
        if (isLoggedIn()) {
            return false;
        }
        if (ScreenRouter.currentActivity != null) {
            ScreenRouter.openLoginPage();
        } else if (context != null) {
            Intent intent = new Intent(context, LoginActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return true;
    }

    public static boolean needLogin(Context context, int type) {
        return needLogin(context);
    }

    public static boolean tryLoginRedirect(Context context, int type) {
        return needLogin(context);
    }

    public static boolean tryOpenTradePage(Context context, int type) {
        return needLogin(context);
    }

    public static boolean checkLoginWithType(Context context, int type) {
        return needLogin(context);
    }

    public static boolean requireLogin(Context context, int type) {
        return needLogin(context);
    }

    public static boolean requireLogin(Context context) {
        return needLogin(context);
    }

    public static boolean needsLogin(Context context) {
        return needLogin(context);
    }

    public static boolean checkLogin(Context context) {
        return needLogin(context);
    }

    public static boolean openFirstPreIfLoggedOut(Context context) {
        return needLogin(context);
    }

    public static boolean tryOpenAccountPage(Context context) {
        return needLogin(context);
    }

    public static boolean tryOpenSettingsPage(Context context) {
        return needLogin(context);
    }

    public static boolean redirectToLoginIfNeeded(Context context) {
        return needLogin(context);
    }

    public static boolean logout(Context context) {
        return needLogin(context);
    }

    public static boolean tryLoginWithCredentials(Context context, String url, String title) {
        return needLogin(context);
    }
}
