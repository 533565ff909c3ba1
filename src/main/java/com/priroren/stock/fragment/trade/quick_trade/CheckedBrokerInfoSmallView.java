/*
 * A broker row that shows the current broker's logo and name, with an arrow and an optional
 * divider, and forwards taps to a callback. loadAccountInfo is the single entry point for filling
 * it: if the application's accountH5ConfigData is still null it asks ScreenRouter.refreshUserInfo
 * with a listener holding this view, otherwise it refreshes at once from
 * AccountActions.getBrokerInfo(). The view loads once when XML inflation finishes, and again
 * (posted to the message queue) on each attach and each window-focus change. The compact flag,
 * read from the first styleable attribute, fixes the height, arrow icon and divider for the view's
 * lifetime.
 */
package com.priroren.stock.fragment.trade.quick_trade;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.BrokerListInfo;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.api.AccountActions;
import com.priroren.stock.tool.DensityUtils;

public class CheckedBrokerInfoSmallView extends ConstraintLayout {
    private TextView accountNumberView, brokerNameView;
    private ImageView brokerLogo, checkIcon;
    private View divider;
    public interface ClickCallback{
        void onClick();
    }
    private ConstraintLayout container;
    private ClickCallback clickListener;
    private boolean canClick=true;
    private boolean brokerImgIsOpen;
    private boolean isCompact;

    public CheckedBrokerInfoSmallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context,attrs);
        initView(context);
    }

    private void readAttributes(Context context,AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckedBrokerInfoSmallView);
        // Index 0 is the first attribute of the CheckedBrokerInfoSmallView styleable; it defaults
        // to false when absent, and the code-only constructor never reads it, so such views are
        // never compact.
        isCompact = typedArray.getBoolean(0,false);
        typedArray.recycle();
    }

    public CheckedBrokerInfoSmallView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context)
                .inflate(R.layout.view_checkable_broker_info_small_view,this,true);
        findViews();
    }

    private void findViews(){
        container = findViewById(R.id.root);
        divider = findViewById(R.id.broker_divider);
        brokerLogo = findViewById(R.id.broker_logo);
        accountNumberView = findViewById(R.id.account_name);
        brokerNameView = findViewById(R.id.broker_name);
        checkIcon = findViewById(R.id.iv_arrow);

        // Only compact mode shows the divider and uses the fold arrow; refreshCheckIcon later
        // leaves this icon alone in compact mode.
        divider.setVisibility(isCompact?VISIBLE:GONE);
        checkIcon.setImageResource(isCompact?R.drawable.ic_small_broker_fold_arrow:R.drawable.ic_fund_transfer_arrow_down_gray);
        container.setOnClickListener(this::onContainerClick);

        if(isCompact) {
            // The existing layout params are changed in place to 21dp only in compact mode;
            // otherwise the height from the layout XML stands.
            container.getLayoutParams().height = DensityUtils.dp2px(MyApplicationLike.getInstance().getContext(),21);
        }
    }

    private void onContainerClick(View view) {
        // With canClick false, taps are dropped even when a callback is set.
        if(!canClick) return;

        if(clickListener != null) clickListener.onClick();
    }

    // 更新收缩框状态
    private void refreshCheckIcon() {
        // Compact views keep the fold arrow set in findViews whatever the open state is.
        if(isCompact) return;

        // Open shows the white fold arrow and closed shows the gray down arrow.
        int checkRes = brokerImgIsOpen?R.drawable.ic_arrow_fold_white:R.drawable.ic_fund_transfer_arrow_down_gray;
        checkIcon.setImageResource(checkRes);
    }

    // 更新证券信息
    private void refreshBrokerInfo() {
        // When no broker info is available nothing is touched, so the views keep whatever they
        // showed before.
        if(AccountActions.getBrokerInfo() != null) {
            BrokerListInfo brokerListInfo = AccountActions.getBrokerInfo();
            // The session flag picks which set of broker fields is shown; a flag other than 0 or 1
            // leaves logo and name unchanged but still runs the visibility steps below.
            if (UserSession.getSessionFlag() == 0) {
                String logoUrl = MyApplicationLike.isDayMode() ? brokerListInfo.logoUrl : brokerListInfo.logoUrlBlack;
                Glide.with(MyApplicationLike.getInstance().getContext()).load(logoUrl).into(brokerLogo);
                brokerNameView.setText(brokerListInfo.securitiesName);
            } else if (1 == UserSession.getSessionFlag()) {
                // Glide loads the day or night logo URL into the logo view.
                String logoUrl = MyApplicationLike.isDayMode() ? brokerListInfo.taojinLogoUrl : brokerListInfo.taojinLogoUrlBlack;Glide.with(MyApplicationLike.getInstance().getContext()).load(logoUrl).into(brokerLogo);
                brokerNameView.setText(brokerListInfo.taojinSecuritiesName);
            }

            // 隐藏账号显示
            accountNumberView.setVisibility(GONE);
            brokerLogo.setVisibility(VISIBLE);
            brokerNameView.setVisibility(VISIBLE);
            checkIcon.setVisibility(VISIBLE);

            // This runs last so that it can override the arrow and account-text visibility just
            // set above.
            refreshVisibility();
        }
    }

    private void refreshVisibility() {
        // Example: canClick false with open-account status "1" shows only the account text; with
        // status "2" the logo and name stay and only the arrow is hidden.
        if(canClick) {
            checkIcon.setVisibility(View.VISIBLE);
        } else {
            checkIcon.setVisibility(View.GONE);
            // 未开户隐藏
            if (!"2".equalsIgnoreCase(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
                accountNumberView.setVisibility(View.VISIBLE);
                brokerLogo.setVisibility(View.GONE);
                brokerNameView.setVisibility(View.GONE);
                checkIcon.setVisibility(View.GONE);
            }
        }
    }

    public void loadAccountInfo() {
        // Until the config data exists, the refresh is delegated to the user-info request and its
        // listener; afterwards each call refreshes synchronously.
        if (null == MyApplicationLike.getInstance().accountH5ConfigData) {
            ScreenRouter.refreshUserInfo(new CheckedBrokerInfoListener(this));
        }else {
            refreshBrokerInfo();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(container != null) {
            // Posting defers the load until after the current attach pass finishes.
            container.post(this::loadAccountInfo);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflation from XML loads immediately, unlike attach and focus changes, which post the
        // load.
        loadAccountInfo();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // This reloads on every focus change, whether focus was gained or lost.
        if(container != null) {
            container.post(this::loadAccountInfo);
        }
    }

    public void setClickCallback(ClickCallback callback,boolean canClick) {
        clickListener = callback;
        this.canClick = canClick;
        // Clickability also drives arrow visibility, so it is reapplied as soon as it changes.
        refreshVisibility();
    }

    public void setBrokerImgIsOpen(boolean brokerImgIsOpen) {
        this.brokerImgIsOpen = brokerImgIsOpen;
        // Only the arrow icon changes, and only outside compact mode.
        refreshCheckIcon();
    }

    /**
     * Gives code outside the class a way to reach the private refreshBrokerInfo.
     */
    static public void refreshBrokerInfoStatic(CheckedBrokerInfoSmallView view){
        view.refreshBrokerInfo();
    }
}
