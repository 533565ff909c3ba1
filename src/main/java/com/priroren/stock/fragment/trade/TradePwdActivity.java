/*
 * Shows the trade-password settings screen with entries to change or reset the password, which are
 * shown or hidden according to a server check. onCreate sets the title, wires the two entries, and
 * then queues request 251 through the base activity's request cache. updateViewData receives the
 * reply for that id and toggles both entries together. Taps open TradePwdSetResetActivity with
 * index 2, or ForgetTradePwdActivity.
 */
package com.priroren.stock.fragment.trade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.ForgetTradePwdActivity;
import com.priroren.stock.activity.pager.TradePwdSetResetActivity;
import com.priroren.stock.data.entity.FundBaseResponse;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.resolver.impl.RegisterIdResolver;
import com.priroren.stock.mytab.manager.WeChatUnbindManager;

public class TradePwdActivity extends SystemBasicSubActivity {

    private RelativeLayout updatePwdButton;
    private RelativeLayout forgetPwdButton;

    /**
     * Starts a plain intent with no extra flags, so the context should be an Activity; starting
     * from another context needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TradePwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_account_trade_pwd);
    }

    @Override
    public void onDialogClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleNameView.setText("交易密码");
        titleRefreshBtn.setVisibility(View.GONE);

        updatePwdButton = (RelativeLayout) findViewById(R.id.tradepwdUpdate);
        forgetPwdButton = (RelativeLayout) findViewById(R.id.forgetTradepwd);

        updatePwdButton.setOnClickListener(clickListener);
        forgetPwdButton.setOnClickListener(clickListener);

        // Must run after the buttons are found, because the reply handler changes their
        // visibility; until the reply arrives, both keep the visibility set by the layout.
        queryTradePwdStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tradepwdUpdate) { // 修改交易密码
                // The request context carries index 2 into TradePwdSetResetActivity; the tap is
                // also logged as a statistics event.
                ActivityRequestContext requestContext = new ActivityRequestContext(-1);
                requestContext.setIndex(2); // 修改交易密码
                moveNextActivity(TradePwdSetResetActivity.class, requestContext);
                StatisticsManager.logEvent(TradePwdActivity.this, "me.setting.account.tradepw");
            } else if (id == R.id.forgetTradepwd) { // 忘记交易密码
                // No request context is passed to the reset screen.
                moveNextActivity(ForgetTradePwdActivity.class, null);
            }
        }
    };


    /**
     * 请求是否有设置过交易密码
     */
    private void queryTradePwdStatus() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        // Id 251 ties this request to the matching branch in updateViewData.
        requestContext.setRequestID(251);
        requestContext.setType(8);
        addRequestToRequestCache(requestContext);
    }

    @Override
    protected void updateViewData(int requestId, String content) {
        super.updateViewData(requestId, content);
        if (requestId == 251) {
            FundBaseResponse response = RegisterIdResolver.parse(content);
            // An unparsable reply leaves both entries as they are.
            if (null == response) {
                return;
            }
            // Only the isexsitpwd action is handled; result 1 shows both entries, and any other
            // result hides both.
            if (response.getAction().equals("isexsitpwd")) {
                if (response.getResult() == 1) {
                    updatePwdButton.setVisibility(View.VISIBLE);
                    forgetPwdButton.setVisibility(View.VISIBLE);
                } else {
                    updatePwdButton.setVisibility(View.GONE);
                    forgetPwdButton.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void netChanged(boolean isNetConnect) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared WeChatUnbindManager instance when this screen is destroyed.
        WeChatUnbindManager.getInstance().release();
    }
}
