/*
 * Routes a tapped header entry to a screen or action chosen by the item's integer type code.
 * handleAction switches on getType and uses getValue, getTitle, getContent or getLiveId as each
 * case needs. Some cases first call UserSession to try a trade or account page and stop or skip
 * the jump when that call returns true. After the switch, a non-empty jump URL is cleared through
 * MarketKeyUtil; an unknown type does nothing but that clearing.
 */
package com.priroren.stock.ui.component.stockheader.action;

import android.text.TextUtils;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.pager.HKUSTransactionActivity;
import com.priroren.stock.activity.pager.MessageCenterActivity;
import com.priroren.stock.activity.pager.NewStockCalendarListActivity;
import com.priroren.stock.activity.pager.UserAlertListActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.chatroom.model.LiveManager;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.discovery.activity.FinancialCalendarActivity;
import com.priroren.stock.discovery.activity.IntelligentStareActivity;
import com.priroren.stock.mvs.service.PrivacyAgreementService;
import com.priroren.stock.mytab.activity.LoginActivity;
import com.priroren.stock.mytab.activity.NewSettingsActivity;
import com.priroren.stock.tool.StockCommonUtils;

public class StockHeaderActions {


    /**
     * 可执行操作的item
     */
    public interface ActionItem {
        /**
         * Passed as the content of the settings screen for type 9.
         */
        String getContent();

        /**
         * 跳转功能类型
         */
        int getType();

        String getTitle();

        /**
         * Payload that depends on the type: phone number for 15, URL for 9, 13 and 304.
         */
        String getValue();

        /**
         * 直播间id
         */
        String getLiveId();

        /**
         * When non-empty, handleAction clears the value stored under it after the switch, unless a
         * case returned early.
         */
        String getJumpUrl();
    }

    /**
     * 按item的功能类型执行对应跳转
     */

    public static void handleAction(SystemBasicActivity activity, ActionItem actionItem) {
        // Types 1 and 11 both lead to the user course screen.
        switch (actionItem.getType()) {
            case 1: {
                LiveManager.moveToUserCourse(activity);
            }
            break;
            case 15: {
                StockCommonUtils.dialPhone(activity, actionItem.getValue());
            }
            break;
            case 9: {
                ActivityRequestContext context = new ActivityRequestContext();
                context.setTitle(actionItem.getTitle());
                context.setContent(actionItem.getContent());
                context.setUrl(actionItem.getValue());
                activity.moveNextActivity(NewSettingsActivity.class, context);
            }
            break;
            case 301: {
                activity.moveNextActivity(FinancialCalendarActivity.class, null);
            }
            break;
            case 302: {
                activity.moveNextActivity(NewStockCalendarListActivity.class, null);
            }
            break;
            case 26: {
                LiveManager.moveToTextLive(activity, actionItem.getLiveId(), null);
            }
            break;
            case 29: {
                // Types 29 and 30 open the same friend page for the current user and differ only
                // in the third argument, 2 or 3.
                ScreenRouter.openFriendPage(180, UserSession.getUserId(), 2, 1, true);
            }
            break;
            case 303: {
                activity.moveNextActivity(IntelligentStareActivity.class, null);
            }
            break;
            case 30: {
                // For types 30, 6 and 8, a true result from tryOpenTradePage ends the method at
                // once, so the jump URL below is not cleared.
                if (UserSession.tryOpenTradePage(activity, 1)) return;
                ScreenRouter.openFriendPage(180, UserSession.getUserId(), 3, 1, true);
            }
            break;
            case 4: { //消息中心
                // For types 4 and 13, a true tryOpenAccountPage ends the method; for 304 and 307
                // the same check only skips the jump, so the jump URL is still cleared.
                if (UserSession.tryOpenAccountPage(activity)) return;
                activity.moveNextActivity(MessageCenterActivity.class, null);
            }
            break;
            case 11: {
                LiveManager.moveToUserCourse(activity);
            }
            break;
            case 6: {
                if (UserSession.tryOpenTradePage(activity, 1)) return;
                ScreenRouter.openCollectPage(74, 1, true);
            }
            break;
            case 8: { //股价提醒
                if (UserSession.tryOpenTradePage(activity, 1)) return;
                if (!UserSession.isLoggedIn()) {
                    // When logged out, the login screen with the price-alert prompt opens only
                    // from the privacy-agreement callback; when logged in, the alert list opens at
                    // once.
                    PrivacyAgreementService.Companion.getInstance().onAgreedPrivacyAgreement(() -> {
                        ActivityRequestContext context = new ActivityRequestContext();
                        context.setTitle("登录可立即享受股价提醒服务\n实时接收股价变动推送信息");
                        activity.moveNextActivity(LoginActivity.class, context);
                    });
                } else {
                    activity.moveNextActivity(UserAlertListActivity.class, null);
                }
            }
            break;
            case 13: { //我的行情
                if (UserSession.tryOpenAccountPage(activity)) return;
                ActivityRequestContext context = new ActivityRequestContext(-1);
                context.setType(1);
                context.setTitle("我的行情");
                // The web page gets the item's value as its URL under the fixed title 我的行情.
                context.setUrl(actionItem.getValue());
                activity.moveNextActivity(WebActivity.class, context);
            }
            break;
            case 304:
                if (!UserSession.tryOpenAccountPage(activity)) {
                    ScreenRouter.openWebUrl(actionItem.getValue());
                }
                break;
            case 305:  //港美股交易
                activity.moveNextActivity(HKUSTransactionActivity.class, null);
                break;
            case 306:  //切换到交易页
                // Only MainActivity has the trade tab to switch to; from any other activity, type
                // 306 does nothing.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).toTradeTab();
                }
                break;
            case 307: { //港美股开户
                if (!UserSession.tryOpenAccountPage(activity)) {
                    ForeignTradeManager.openAccountWeb(activity);
                }
                break;
            }
            default:
                break;
        }

        if (!TextUtils.isEmpty(actionItem.getJumpUrl())) {
            MarketKeyUtil.clearStoredValue(activity, actionItem.getJumpUrl());
        }
    }
}
