/*
 * A data-bound broker badge that shows the current broker name over a circle background chosen by
 * the session flag, and forwards every tap to an optional callback. It uses the same loading path
 * as the other broker views: loadAccountInfo requests user info through ScreenRouter when
 * accountH5ConfigData is null and otherwise refreshes from AccountActions.getBrokerInfo(). It
 * loads directly when XML inflation finishes and posts a load on each attach and window-focus
 * change.
 */
package com.priroren.stock.fragment.trade.quick_trade;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.BrokerListInfo;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.databinding.CheckedSecurityInfoSmallViewV2Binding;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.api.AccountActions;

public class CheckedBrokerInfoSmallViewV2 extends ConstraintLayout {
    CheckedSecurityInfoSmallViewV2Binding binding;
    public interface ClickCallback{
        void onClick();
    }
    private ClickCallback clickCallback;

    public CheckedBrokerInfoSmallViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public CheckedBrokerInfoSmallViewV2(Context context) {
        super(context);
        initBinding(context);
    }

    private void initBinding(Context context){
        // The generated binding inflates the layout and attaches it to this view, so
        // binding.getRoot() is the clickable area.
        binding = CheckedSecurityInfoSmallViewV2Binding.inflate(LayoutInflater.from(context),this,true);
        setupClick();
    }

    private void setupClick(){
        binding.getRoot().setOnClickListener(this::onContainerClick);
    }

    private void onContainerClick(View view) {
        // There is no enabled flag here, so any tap reaches the callback once one is set.
        if(clickCallback != null) clickCallback.onClick();
    }

    public void setBrokerImgIsOpen(boolean bool){

    }

    // 更新证券信息
    private void refreshBrokerName() {
        // A null broker info leaves the name and background as they were.
        if(AccountActions.getBrokerInfo() != null) {
            BrokerListInfo brokerListInfo = AccountActions.getBrokerInfo();
            // Flag 0 and flag 1 each get their own circle drawable and name field; any other flag
            // changes nothing.
            if (UserSession.getSessionFlag() == 0) {
                binding.ivCircleBg.setImageResource(R.drawable.ic_checked_broker_circle_jf);
                binding.tvBrokerName.setText(brokerListInfo.securitiesName);
            } else if (1 == UserSession.getSessionFlag()) {
                binding.ivCircleBg.setImageResource(R.drawable.ic_checked_broker_circle_tj);
                binding.tvBrokerName.setText(brokerListInfo.taojinSecuritiesName);
            }
        }
    }

    public void loadAccountInfo() {
        if (null == MyApplicationLike.getInstance().accountH5ConfigData) {
            // The listener holds this view, so the refresh can happen after the user-info request
            // completes.
            ScreenRouter.refreshUserInfo(new CheckedBrokerInfoV2Listener(this));
        }else {
            refreshBrokerName();
        }
    }

    static public void refreshBrokerNameStatic(CheckedBrokerInfoSmallViewV2 view){
        view.refreshBrokerName();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postRefresh();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Loads synchronously once XML inflation is done; attach and focus changes go through
        // postRefresh instead.
        loadAccountInfo();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        postRefresh();
    }

    private void postRefresh(){
        // The load is posted only when the binding exists, which runs it after the current layout
        // or attach pass.
        if(binding != null)
            binding.getRoot().post(this::loadAccountInfo);
    }

    public void setCheckedSecurityInfoClick(ClickCallback clickCallback){
        // Replaces any earlier callback; null turns taps into no-ops.
        this.clickCallback = clickCallback;
    }
}
