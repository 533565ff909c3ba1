/*
 * Static helpers that move the app between logged-in and logged-out states. Three logout paths
 * share most of one teardown sequence. Each remembers the last account name when that option is
 * on, drops cached open-account info and foreign-trade data, clears the user session, resets the
 * unread state, reloads open-account info, and posts logout events on EventBus and LiveEventBus.
 * handleLogoutResult and handleLogoutResultOptionalFinish run this after a server reply whose
 * result is "1"; forceLogout runs it without a reply and delays its events. restoreSession goes
 * the other way, rebuilding a login from a cached UserInfoCache row.
 */
package com.priroren.stock.util;

import android.content.Intent;
import android.text.TextUtils;

import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.chatroom.window.FloatWindowManager;
import com.priroren.stock.auth.soter.core.InputValidator;
import com.priroren.stock.crypto.PhoneNumberCrypto;
import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.UserResponseResolver;
import com.priroren.stock.fragment.mystock.AccountCallbackHelper;
import com.priroren.stock.fragment.mystock.OpenAccountListener;
import com.priroren.stock.fragment.trade.fragments.LoginEvent;
import com.priroren.stock.fragment.trade.fragments.LogoutEvent;
import com.priroren.stock.greendao.entity.UserInfoCache;
import com.priroren.stock.holder.IntHolder;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.QuoteDetailsTopInfoView;
import com.priroren.stock.util.callback.Callback2;
import com.priroren.stock.util.settings.TjzCache;

import org.greenrobot.eventbus.EventBus;

/**
 * 账户与登录工具类
 */
public class AccountSessionUtil {

    /**
     * 处理退出登录结果
     */
    public static void handleLogoutResult(SystemBasicActivity activity, String result) {
        // The reply is parsed with the login parser; a null result means it could not be read, so
        // only a retry toast is shown.
        UserData data = UserResponseResolver.parseLoginResponse(result);

        if (data == null) {
            ToastTool.showToast("退出失败,请重试");
            return;
        }

        String success = data.getResult();
        // Only the result string "1" counts as success; any other value shows the server's message
        // and leaves the session untouched.
        if (success != null && "1".equals(success)) {
            if (TjzCache.isLastAccountLogin()) {
                // The user name is read here, before logoutAndClearData clears the session data.
                TjzCache.setLastAccount(UserSession.getUserName());
            }
            MyApplicationLike.getInstance().userOpenAccountInfo = null;
            ForeignTradeManager.clearForeignTradeCache(activity);
            activity.showSuccessDialog(data.getMessage(), activity);
            UserSession.logoutAndClearData(activity);

            ForeignTradeManager.clearTradeSession();

            // The same -1, true reset is applied again in both load callbacks below, so the unread
            // state stays reset whatever the reload outcome.
            UserSession.setUnreadState(-1, true);

            FloatWindowManager.releaseFloatWindow(activity);
            // Open-account info is reloaded after the session is cleared; the two account
            // callbacks defer to AccountCallbackHelper.
            ScreenRouter.loadOpenAccountInfo(new OpenAccountListener() {
                @Override
                public void onDataLoaded() {
                    UserSession.setUnreadState(-1, true);
                }

                @Override
                public void onRequestFailed() {
                    UserSession.setUnreadState(-1, true);
                }

                @Override
                public void onOpenAccountResult(OpenAccountBaseData s) {
                    AccountCallbackHelper.onOpenAccountResult(this, s);
                }

                @Override
                public void onNoAccountData() {
                    AccountCallbackHelper.onNoAccountData(this);
                }
            });
            EventBus.getDefault().post(new LogoutEvent());

            LiveEventBus.INSTANCE.postEvent(new ResetEvent());
            // The activity is finished last, after both logout events have been posted.
            activity.finish();

        } else {
            ToastTool.showToast(data.getMessage());
        }
    }


    /**
     * 强制退出登录
     */
    public static void forceLogout(SystemBasicActivity activity, Callback2 callback) {
        // Unlike the reply-driven paths, this one neither clears the trade session nor releases
        // the float window, and it shows no dialog.
        if (TjzCache.isLastAccountLogin()) {
            TjzCache.setLastAccount(UserSession.getUserName());
        }

        // 清除数据
        MyApplicationLike.getInstance().userOpenAccountInfo = null;
        ForeignTradeManager.clearForeignTradeCache(activity);
        UserSession.logoutAndClearData(activity);
        UserSession.setUnreadState(-1, true);
        ScreenRouter.loadOpenAccountInfo(new OpenAccountListener() {
            @Override
            public void onDataLoaded() {
                UserSession.setUnreadState(-1, true);

            }

            @Override
            public void onRequestFailed() {
                UserSession.setUnreadState(-1, true);
            }

            @Override
            public void onOpenAccountResult(OpenAccountBaseData s) {
                AccountCallbackHelper.onOpenAccountResult(this, s);
            }

            @Override
            public void onNoAccountData() {
                AccountCallbackHelper.onNoAccountData(this);
            }
        });
        // 延迟2秒发送退出事件，完成后回调
        new Thread(new Runnable() {
            public void run() {
                try {
                    // This runs on a new background thread, and after the 2000 ms pause the
                    // LogoutEvent is posted sticky, so subscribers that register later still
                    // receive it.
                    Thread.sleep(2000);
                    EventBus.getDefault().postSticky(new LogoutEvent());

                    LiveEventBus.INSTANCE.postEvent(new ResetEvent());
                } catch (InterruptedException e) {
                    // An interrupted sleep still posts both events, just earlier.
                    EventBus.getDefault().postSticky(new LogoutEvent());
                    LiveEventBus.INSTANCE.postEvent(new ResetEvent());
                }

                // The callback runs on this background thread, not the UI thread, and only after
                // both events; a null callback is skipped.
                if (callback != null) {
                    callback.execute();
                }
            }
        }).start();
    }

    /**
     * 处理退出登录结果
     */
    public static void handleLogoutResultOptionalFinish(SystemBasicActivity activity, String result, boolean finishActivity) {
        // Same flow as handleLogoutResult, except that finishActivity decides whether the activity
        // is closed at the end.
        UserData data = UserResponseResolver.parseLoginResponse(result);

        if (data == null) {
            ToastTool.showToast("退出失败,请重试");
            return;
        }

        String success = data.getResult();
        if (success != null && "1".equals(success)) {
            if (TjzCache.isLastAccountLogin()) {
                TjzCache.setLastAccount(UserSession.getUserName());
            }
            MyApplicationLike.getInstance().userOpenAccountInfo = null;

            ForeignTradeManager.clearForeignTradeCache(activity);
            activity.showSuccessDialog(data.getMessage(), activity);
            UserSession.logoutAndClearData(activity);

            ForeignTradeManager.clearTradeSession();
            // 关闭浮窗
            FloatWindowManager.releaseFloatWindow(activity);
            UserSession.setUnreadState(-1, true);
            ScreenRouter.loadOpenAccountInfo(new OpenAccountListener() {
                @Override
                public void onDataLoaded() {
                    UserSession.setUnreadState(-1, true);
                }

                @Override
                public void onRequestFailed() {
                    UserSession.setUnreadState(-1, true);
                }

                @Override
                public void onOpenAccountResult(OpenAccountBaseData s) {
                    AccountCallbackHelper.onOpenAccountResult(this, s);
                }

                @Override
                public void onNoAccountData() {
                    AccountCallbackHelper.onNoAccountData(this);
                }
            });
            EventBus.getDefault().post(new LogoutEvent());

            LiveEventBus.INSTANCE.postEvent(new ResetEvent());
            if (finishActivity) {
                activity.finish();
            }
        } else {
            ToastTool.showToast(data.getMessage());
        }
    }

    /**
     * 从数据库缓存中恢复账户会话
     */
    public static void restoreSession(UserInfoCache cache, SystemBasicActivity activity){
        // Rebuilds UserData from the cached row; the numeric user and fund account ids are stored
        // as decimal strings.
        UserData data = new UserData();
        data.setUserId(String.valueOf(cache.getUserId()));
        data.setUserToken(cache.getUserToken());
        //手机号解码
        String phoneNumber;
        try {
            // If decryption throws for any reason, the stored value is used unchanged as the phone
            // number.
            phoneNumber = PhoneNumberCrypto.decrypt(cache.getPhoneNumber());
        } catch (Exception e) {
            phoneNumber = cache.getPhoneNumber();
        }
        data.setMobile(phoneNumber);
        data.setUserName(cache.getUserName());
        data.setPhotoUrl(cache.getIcon());
        data.setFundAccountID(String.valueOf(cache.getFundAccountId()));

        // Login state is set before LoginEvent is posted, so subscribers see the restored session.
        UserSession.onLoginSuccess(data, activity);
        EventBus.getDefault().post(new LoginEvent());
        ScreenRouter.loadOpenAccountInfo(new OpenAccountListener() {
            @Override
            public void onDataLoaded() {
                InputValidator.clear(null);
                QuoteDetailsTopInfoView.openActivity(MainActivity.class, null);
                // Posts IntHolder(4) when an open-account status value is present or a fund
                // account exists, otherwise IntHolder(1).
                if (!TextUtils.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue)
                        || StockUtils.hasFundAccount()) {
                    EventBus.getDefault().post(new IntHolder(4));
                } else {
                    EventBus.getDefault().post(new IntHolder(1));
                }
                // hideLoading runs on both the loaded and the failed path, so the loading
                // indicator is cleared either way.
                activity.hideLoading();
            }

            @Override
            public void onRequestFailed() {
                activity.hideLoading();
            }

            @Override
            public void onOpenAccountResult(OpenAccountBaseData s) {
                AccountCallbackHelper.onOpenAccountResult(this, s);
            }

            @Override
            public void onNoAccountData() {
                AccountCallbackHelper.onNoAccountData(this);
            }
        });
        Intent intent = new Intent();
        intent.setAction("notification_quite");
        activity.sendBroadcast(intent);

        //完事之后要将本次登录缓存初始化
        TjzCache.setWechatLastUse(false);
        // Both one-shot login flags are reset after the restore, so the next login starts with
        // both false.
        TjzCache.setLastAccountLogin(false);

    }


}
