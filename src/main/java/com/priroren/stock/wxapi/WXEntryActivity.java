/*
 * Receives WeChat SDK callbacks for login and sharing. onCreate and onNewIntent pass the incoming
 * intent to the application's IWXAPI, which calls back onReq or onResp. onResp sends a successful
 * login code over EventBus, reports share success or cancellation to ShareStateManager, and shows
 * toasts for cancel and denial. Both callbacks finish the activity.
 */
package com.priroren.stock.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.event.AuthCodeEvent;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.util.ShareStateManager;
import com.teldavan.library.rx.LogUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : 微信授权
 */

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    private IWXAPI wxApi;
    /**
     * Counts how many auth codes this instance has posted, so postAuthCode sends at most one even
     * if several responses arrive.
     */
    private int requestSent = 0;

    /**
     * 通过事件总线发出授权 Code，只发一次
     *
     * @param code 授权 Code
     */
    private void postAuthCode(String code) {
        if (requestSent == 0) {
            LogUtil.debug("WXEntryActivity", "已发射");
            ++requestSent;
            EventBus.getDefault().post(new AuthCodeEvent(code));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = MyApplicationLike.getInstance().getIWXAPI(false);
        wxApi.handleIntent(getIntent(), this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest intent instead of the one that
        // created the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Any successful response that is not an auth response is treated as a successful
                // share.
                if (baseResp instanceof SendAuth.Resp) {
                    SendAuth.Resp auth_resp = (SendAuth.Resp) baseResp;
                    postAuthCode(auth_resp.code);

                } else
                    ShareStateManager.getInstance().onShareResult(true);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // A cancellation of any other request type only finishes the activity, with no
                // toast and no share report.
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    ToastTool.showToast("取消登录");
                } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    ShareStateManager.getInstance().onShareResult(false);
                    ToastTool.showToast("取消分享");
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastTool.showToast("授权失败");
                break;
            default:
                break;
        }
        finish();
    }
}
