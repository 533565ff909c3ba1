/*
 * Sends the typed SMS code for the second login. When the code input reports it is finished, the
 * trimmed text goes to ScreenRouter.secondLogin with the dialog's account, the cached effect time
 * and the cached account type. SecondLoginCallback handles the reply through the fields kept here.
 */
package com.priroren.stock.tool;

import android.app.Dialog;
import android.text.TextUtils;

import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.ui.component.edittext.SmartEditText;
import com.priroren.stock.ui.component.edittext.listener.TextChangeListener;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.CacheUtils;
import com.teldavan.library.requestbody.TradeRequestBodies;

import okhttp3.RequestBody;

final class SmsInputWatcher implements TextChangeListener {
    final SmartEditText text;
    final String accountId;
    final SystemBasicActivity activity;
    final String password;
    final InputListener listener;
    final Dialog dialog;
    SmsInputWatcher(SmartEditText text, String accountId, SystemBasicActivity activity, String password, InputListener listener, Dialog dialog) {
        this.text = text;
        this.accountId = accountId;
        this.activity = activity;
        this.password = password;
        this.listener = listener;
        this.dialog = dialog;
    }

    /**
     * Partial input is ignored; the request is sent only from onFinish.
     */
    @Override
    public void onTextChanged(CharSequence text) {

    }

    @Override
    public void onFinish() {
        String text2 = text.getText() != null ? text.getText().toString().trim() : "";
        // The account type falls back to "2001" when none is cached and is read from the cache,
        // while accountId is the one passed to the dialog.
        RequestBody body = TradeRequestBodies.buildVerifyCodeBody(accountId, text2, AppEnvironment.clientType, AppEnvironment.getClientVersion(), CacheUtils.getEffectTime(),
                UserSession.isLoggedIn(), TextUtils.isEmpty(StockUtils.getAccountType2()) ? "2001" : StockUtils.getAccountType2());
        // Loading is shown before the request; SecondLoginCallback hides it on every reply.
        activity.showLoadingDialog("处理中",activity);
        ScreenRouter.secondLogin(body, new SecondLoginCallback(this));
    }
}
