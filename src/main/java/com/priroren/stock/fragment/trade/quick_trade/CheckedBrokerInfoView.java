/*
 * A broker row that shows the broker logo, broker name and securities account number, falls back
 * to a separate group when no broker can be shown, and decides what a tap does. loadAccountInfo
 * refreshes the content (or requests user info first when accountH5ConfigData is null), then
 * reapplies arrow visibility from canChangeBroker and onlyYingLuSecurity and relayouts the
 * container. It runs synchronously on inflation finish, on attach and on every focus change. Two
 * styleable flags choose only-YingLu mode and hide the divider; setters can change the arrow state
 * later.
 */
package com.priroren.stock.fragment.trade.quick_trade;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.BrokerListInfo;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.api.AccountActions;
import com.priroren.stock.util.StockUtils;

public class CheckedBrokerInfoView extends ConstraintLayout {
    /**
     * Kept for Glide loads and for the logged-out check in the click handler.
     */
    private Context context;
    private TextView accountNumberView,brokerNameView;
    private ImageView brokerLogo,checkIcon;
    private View dividerView;
    public interface ClickCallback{
        void onClick();
    }
    private ConstraintLayout container;
    private ClickCallback clickListener;
    /**
     * Defaults to false, so loadAccountInfo hides the arrow until setIsCanChangeBroker(true) is
     * called.
     */
    private boolean canChangeBroker;
    private boolean onlyYingLuSecurity = false;
    private boolean hideDivider = false;
    private SystemBasicActivity activity;
    private Group brokerGroup;
    private TextView hintText;

    public CheckedBrokerInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context,attrs);
        initView(context);
    }

    private void readAttributes(Context context,AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckedBrokerInfoView);
        // Index 0 is onlyYingLuSecurity and index 1 is hideDivider, both false when absent.
        onlyYingLuSecurity = typedArray.getBoolean(0,false);
        hideDivider = typedArray.getBoolean(1,false);
        typedArray.recycle();
    }

    public CheckedBrokerInfoView(Context context) {
        super(context);
        initView(context);
        // The code-only constructor loads nothing itself; the first load happens on attach.
        findViews();
    }

    private void initView(Context context){
        this.context = context;
        if(context instanceof SystemBasicActivity)
            this.activity = (SystemBasicActivity)context;
        // Child views are looked up later: in onFinishInflate for the XML constructor path, or by
        // the code-only constructor right after this call.
        LayoutInflater.from(context)
                .inflate(R.layout.view_checkable_broker_info_view,this,true);
    }

    private void findViews(){
        container = findViewById(R.id.root);

        brokerLogo = findViewById(R.id.broker_logo);
        brokerNameView = findViewById(R.id.broker_name);
        accountNumberView = findViewById(R.id.fund_account_name);
        checkIcon = findViewById(R.id.iv_arrow);
        dividerView = findViewById(R.id.divider_view);
        brokerGroup = findViewById(R.id.group_broker);
        hintText = findViewById(R.id.tv_hint);
        container.setOnClickListener(this::onContainerClick);

        // The divider is set explicitly both ways, so the XML default does not matter.
        if (hideDivider) {
            dividerView.setVisibility(GONE);
        }else {
            dividerView.setVisibility(VISIBLE);
        }
    }

    private void onContainerClick(View view) {
        // With no fund account ID, the tap ends here when UserSession.openFirstPreIfLoggedOut
        // returns true.
        if (TextUtils.isEmpty(StockUtils.getFundAccountId2()) && UserSession.openFirstPreIfLoggedOut(context)) {
            return;
        }
        // Example: status "1" with an empty fund account ID opens the securities page and never
        // reaches the callback; status "2" or a non-empty ID falls through.
        if (!TextUtils.equals("2", MyApplicationLike.getInstance().userOpenAccountStatusValue)
                && TextUtils.isEmpty(StockUtils.getFundAccountId2())) {
            // 去开户
            ScreenRouter.openSecuritiesPage();
            return;
        }
        // In only-YingLu mode the tap is swallowed even with a callback set.
        if(!onlyYingLuSecurity)
            if(clickListener != null) clickListener.onClick();
    }

    // 更新证券信息
    private void refreshBrokerInfo() {
        if(AccountActions.getBrokerInfo() != null) {
            BrokerListInfo brokerListInfo = AccountActions.getBrokerInfo();
            // Only-YingLu mode forces the flag-0 fields whatever the session flag is; with no
            // userOpenAccountInfo the text reads "证券账户：" followed by nothing.
            if (UserSession.getSessionFlag() == 0 || onlyYingLuSecurity) {
                String logoUrl = MyApplicationLike.isDayMode() ? brokerListInfo.logoUrl : brokerListInfo.logoUrlBlack;
                Glide.with(context).load(logoUrl).into(brokerLogo);
                brokerNameView.setText(brokerListInfo.securitiesName);
                accountNumberView.setText(String.format("证券账户：%s",
                        MyApplicationLike.getInstance().userOpenAccountInfo != null ?
                                (MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID())
                                : ""));
                brokerGroup.setVisibility(GONE);
            } else if (1 == UserSession.getSessionFlag()) {
                String logoUrl = MyApplicationLike.isDayMode() ? brokerListInfo.taojinLogoUrl : brokerListInfo.taojinLogoUrlBlack;
                Glide.with(context).load(logoUrl).into(brokerLogo);
                brokerNameView.setText(brokerListInfo.taojinSecuritiesName);
                // Flag 1 takes the account number from StockUtils.getFundAccountId2() rather than
                // from userOpenAccountInfo.
                accountNumberView.setText(String.format("证券账户：%s", StockUtils.getFundAccountId2()));
                brokerGroup.setVisibility(GONE);
            } else {
                // An unrecognised flag, like missing broker info below, shows the fallback group
                // and leaves the logo and name untouched.
                brokerGroup.setVisibility(VISIBLE);
            }
        }else {
            brokerGroup.setVisibility(VISIBLE);
        }
    }

    /**
     * 更新display
     */
    private void updateCheckVisibility(boolean onlyYingLuSecurity, View checkBroker) {
        // The flag is stored even when the view is null, so the click handler and the next refresh
        // still use it.
        this.onlyYingLuSecurity = onlyYingLuSecurity;
        if(checkBroker==null){
            return;
        }
        // Example: onlyYingLuSecurity false and canChangeBroker true shows the arrow; if either
        // condition fails, it is hidden.
        if(onlyYingLuSecurity || !canChangeBroker)
            checkBroker.setVisibility(GONE);
        else
            checkBroker.setVisibility(VISIBLE);
    }

    public void loadAccountInfo() {
        if (null == MyApplicationLike.getInstance().accountH5ConfigData) {
            ScreenRouter.refreshUserInfo(new CheckedBrokerInfoListener2(this));
        }else {
            refreshBrokerInfo();
        }

        // This runs after both branches, so the arrow always reflects the current flags after a
        // load, even while user info is still being fetched.
        updateCheckVisibility(onlyYingLuSecurity, checkIcon);
        // Visibility changes above may alter the row's size, so the container is redrawn and
        // remeasured.
        container.invalidate();
        container.requestLayout();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Unlike the small views, attach and focus loads are not posted but run at once.
        loadAccountInfo();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // For the XML path the child views must be found here, before loadAccountInfo uses
        // container and checkIcon.
        findViews();
        loadAccountInfo();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        loadAccountInfo();
    }

    public void setIsCanChangeBroker(boolean canChange){
        canChangeBroker = canChange;
        // Applied at once, but the next loadAccountInfo recomputes it together with
        // onlyYingLuSecurity.
        if(!canChangeBroker)
            checkIcon.setVisibility(GONE);
        else
            checkIcon.setVisibility(VISIBLE);
    }

    public void setIsOnlyYingLuSecurity(boolean onlyYingLuSecurity){
        // The field is set here and again inside updateCheckVisibility; the arrow is updated at
        // once.
        this.onlyYingLuSecurity = onlyYingLuSecurity;
        updateCheckVisibility(onlyYingLuSecurity, checkIcon);
    }

    /**
     * Gives code outside the class a way to reach the private refreshBrokerInfo without the arrow
     * and layout steps of loadAccountInfo.
     */
    static public void refreshBrokerInfoStatic(CheckedBrokerInfoView view){
        view.refreshBrokerInfo();
    }

}
