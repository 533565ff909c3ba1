/*
 * Builds and drives a full-screen account picker popup. The constructor inflates the layout, binds
 * the views and tab clicks, fills the account rows, and measures the content so that show can
 * centre it under the anchor. Row contents come from the app-wide open-account info and broker
 * info. When the account info is not loaded yet, a refresh is requested and AccountInfoCallback
 * repeats the fill once the data arrives, while AccountStatusCallback later updates only the fund
 * id. Tab clicks ask PopupCallback whether a side may be chosen, report the choice and close the
 * popup after a short delay; every dismissal reaches the callback.
 */
package com.priroren.stock.fragment.trade.fragments;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.BrokerListInfo;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.api.AccountActions;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.util.StockUtils;

/**
 * 账户选择弹框管理类
 */
public class AccountSelectPopup {
    private TextView buyTab;
    private ImageView securitiesLogo;
    private TextView taojinSecuritiesNameText;
    private TextView accountIdText;
    private TextView taojinHintText;
    private TextView taojinOpenButton;
    private TextView taojinCloseText;
    private TextView sellTab;
    private ImageView logo;
    private TextView securitiesNameText;
    private TextView fundIdText;
    private TextView openButton;
    private TextView closedLabel;

    /**
     * Market code that StockMarketUtil checks to choose the Hong Kong, US or mainland content for
     * the taojin row.
     */
    private String accountType;
    private View contentView;
    public PopupWindow popup;
    private PopupCallback callback;
    private Context context;
    /**
     * Natural size of the content layout, measured once in setupPopup; only the width feeds the
     * drop-down offset in show.
     */
    private int measuredWidth = 0;
    private int measuredHeight = 0;
    /**
     * Starts at -1. updateAccountStatus sets 0 when the taojin row needs opening and 1 when the
     * general account status is empty; the general row is written last, so its value wins.
     */
    private int selectedType = -1;
    /**
     * Opening page chosen together with selectedType; it is an empty string when the H5 config is
     * not loaded.
     */
    private String targetUrl;
    /**
     * Null unless set through showWithAnchor; when set, it is shown 150 ms after show and hidden
     * on every dismissal.
     */
    private View hintView;
    private View anchorView;

    public AccountSelectPopup(Context context, View anchorView, PopupCallback callback, String accountType) {
        this.context = context;
        this.anchorView = anchorView;
        this.callback = callback;
        this.accountType = accountType;
        setupPopup();
    }

    private void setupPopup() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.view_account_select_pop, null);

        // Touches that no child consumes reach this root listener and dismiss the popup; returning
        // false leaves the event unconsumed.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });

        ConstraintLayout contentLayout = rootView.findViewById(R.id.view_account_select_pop_content);
        // bindViews must run before the click and account setup below, because both use the bound
        // fields.
        bindViews(rootView);
        bindClickListeners();
        loadAccountInfo();
        ScreenRouter.loadOpenAccountInfo(null);

        // UNSPECIFIED specs let the content report its natural size before the popup has ever been
        // laid out.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentLayout.measure(widthSpec, heightSpec);
        contentView = contentLayout;

        anchorView.measure(widthSpec, heightSpec);
        measuredWidth = contentLayout.getMeasuredWidth();
        measuredHeight = contentLayout.getMeasuredHeight();

        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);

        // The window fills its parent, so the root receives touches all around the content.
        popup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setTouchable(true);
        // Being focusable and outside-touchable, the popup takes key events and is closed by
        // touches outside its window.
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);

        // Every dismissal, whether from dismiss or from the system, goes through onDismissed.
        popup.setOnDismissListener(() -> onDismissed());
    }

    /**
     * With info already loaded the rows fill immediately; otherwise a refresh is requested, and
     * AccountInfoCallback fills the rows when it completes.
     */
    private void loadAccountInfo() {
        if (MyApplicationLike.getInstance().userOpenAccountInfo != null) {
            updateAccountStatus();
        } else {
            ScreenRouter.refreshUserInfo(new AccountInfoCallback(this));
        }
    }

    private void bindViews(View contentView) {
        buyTab = contentView.findViewById(R.id.tv_aside_menu_state_a);
        securitiesLogo = contentView.findViewById(R.id.iv_account_securities_logo_tao_jin);
        taojinSecuritiesNameText = contentView.findViewById(R.id.tv_account_securitiesname_tao_jin);
        accountIdText = contentView.findViewById(R.id.tv_account_id_tao_jin);
        taojinHintText = contentView.findViewById(R.id.tv_tao_jin_open_profile_hint);
        taojinOpenButton = contentView.findViewById(R.id.tv_account_open_profile_tao_jin);
        taojinCloseText = contentView.findViewById(R.id.tv_jiao_yi_hu_shou_open_profile_closed_tao_jin);
        sellTab = contentView.findViewById(R.id.tv_aside_menu_state_s);
        logo = contentView.findViewById(R.id.iv_account_securities_logo);
        securitiesNameText = contentView.findViewById(R.id.tv_account_securitiesname);
        fundIdText = contentView.findViewById(R.id.tv_account_id);
        openButton = contentView.findViewById(R.id.tv_account_open_profile);
        closedLabel = contentView.findViewById(R.id.tv_jiao_yi_hu_shou_open_profile_closed);
    }

    /**
     * Fills both account rows from the global info and broker info and returns whether the session
     * flag is 0. Without account info, every status becomes -1 and every text empty, and a load is
     * started whose callback only rewrites the fund id. Without broker info, no view is touched.
     * When a branch below does not assign a view, the view keeps whatever an earlier call set.
     */
    private boolean updateAccountStatus() {
        String fundId;
        int taojin_status;
        int taojin_status4US;
        int taojin_status4A;
        int taojin_textStatus4US;
        int taojin_textStatus4A;
        String taojinButtonText;
        String taojinButtonTextUs;
        String taojinButtonTextA;
        int kh_status;
        int kh_textStatus;
        if (MyApplicationLike.getInstance().userOpenAccountInfo != null) {
            fundId = MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID();
            kh_textStatus = MyApplicationLike.getInstance().userOpenAccountInfo.getKhAuditStatus();
            kh_status = MyApplicationLike.getInstance().userOpenAccountInfo.getKhAuditStatus();
            taojin_status = MyApplicationLike.getInstance().userOpenAccountInfo.getTaojinKhAuditStatus();
            taojin_status4US = MyApplicationLike.getInstance().userOpenAccountInfo.getTaojinKhAuditStatus4US();
            taojin_status4A = MyApplicationLike.getInstance().userOpenAccountInfo.getTaojinKhAuditStatus4A();
            taojin_textStatus4US = MyApplicationLike.getInstance().userOpenAccountInfo.getTaojinKhAuditStatus4US();
            taojin_textStatus4A = MyApplicationLike.getInstance().userOpenAccountInfo.getTaojinKhAuditStatus4A();
            taojinButtonText = MyApplicationLike.getInstance().userOpenAccountInfo.getTaojinButtonText();
            taojinButtonTextUs = MyApplicationLike.getInstance().userOpenAccountInfo.getTaojinButtonText4US();
            taojinButtonTextA = MyApplicationLike.getInstance().userOpenAccountInfo.getTaojinButtonText4A();
        } else {
            ScreenRouter.loadOpenAccountInfo(new AccountStatusCallback(this));
            fundId = "";
            taojinButtonText = "";
            taojinButtonTextUs = "";
            taojinButtonTextA = "";
            kh_textStatus = -1;
            kh_status = -1;
            taojin_status = -1;
            taojin_status4US = -1;
            taojin_status4A = -1;
            taojin_textStatus4US = -1;
            taojin_textStatus4A = -1;
        }
        boolean isBuy = UserSession.getSessionFlag() == 0;
        BrokerListInfo brokerInfo = AccountActions.getBrokerInfo();
        if (brokerInfo != null) {
            String logoUrl = MyApplicationLike.isDayMode() ? brokerInfo.taojinLogoUrl : brokerInfo.taojinLogoUrlBlack;
            Glide.with(context)
                    .load(logoUrl)
                    .into(securitiesLogo);
            taojinSecuritiesNameText.setText(brokerInfo.taojinSecuritiesName);
            // These defaults are reset on every call; the market branches below override them.
            taojinOpenButton.setText("立即开户");
            taojinCloseText.setText("开户关闭");
            taojinHintText.setVisibility(View.GONE);
            // No second fund account exists yet, so the taojin row offers opening; the button is
            // hidden only for status 9.
            if (StockCommonUtils.isEmpty(StockUtils.getFundAccountId2())) {
                selectedType = 0;
                targetUrl = MyApplicationLike.getInstance().accountH5ConfigData != null ? MyApplicationLike.getInstance().accountH5ConfigData.getSecuritiesPageUrl() : "";
                taojinOpenButton.setVisibility(9 != taojin_status ? View.VISIBLE : View.GONE);
                accountIdText.setVisibility(StockUtils.hasFundAccount() ? View.VISIBLE : View.GONE);
                // Status -1 or 0 reads as not opened. Status 3, 5, 7, 10 or 31 reads as failed, so
                // status 5 shows the failure text. Any other value shows the button text supplied
                // with the account info.
                if (-1 == taojin_status || taojin_status == 0) {
                    taojinOpenButton.setText("未开户");
                } else if (3 == taojin_status || 5 == taojin_status || 7 == taojin_status || 10 == taojin_status || 31 == taojin_status) {
                    taojinOpenButton.setText("开户失败");
                } else {
                    taojinOpenButton.setText(taojinButtonText);
                }
            } else {
                // With an account in place, the row depends on the market: Hong Kong shows the id
                // only, while US and mainland show their own market id or an opening button.
                if (StockMarketUtil.isHongKongMarket(accountType)) {
                    taojinOpenButton.setVisibility(View.GONE);
                    accountIdText.setVisibility(View.VISIBLE);
                    accountIdText.setText(String.format("ID:%s", StockUtils.getFundAccountId2()));
                } else if (StockMarketUtil.isUsMarket(accountType)) {
                    // selectedType moves to 0 only when no US id exists; otherwise the earlier
                    // value stays.
                    selectedType = StockCommonUtils.isEmpty(StockUtils.getUsFundAccountId()) ? 0 : selectedType;
                    targetUrl = MyApplicationLike.getInstance().accountH5ConfigData != null ? MyApplicationLike.getInstance().accountH5ConfigData.getTaojinOpenUrl4US() : "";
                    taojinOpenButton.setVisibility(9 != taojin_status4US ? View.VISIBLE : View.GONE);
                    accountIdText.setVisibility(StockCommonUtils.isEmpty(StockUtils.getUsFundAccountId()) ? View.GONE : View.VISIBLE);
                    accountIdText.setText(String.format("ID:%s", StockUtils.getUsFundAccountId()));

                    // The button text changes only while the US id is empty. With an id present,
                    // the default opening text from above remains, and the button stays visible
                    // unless the status is 9.
                    if (StockCommonUtils.isEmpty(StockUtils.getUsFundAccountId())) {
                        if (-1 == taojin_textStatus4US) {
                            taojinOpenButton.setText("美股账户未开通");
                        } else if (3 == taojin_textStatus4US || 10 == taojin_textStatus4US) {
                            taojinOpenButton.setText("开户失败");
                        } else {
                            taojinOpenButton.setText(taojinButtonTextUs);
                        }
                    }
                } else if (StockMarketUtil.isMainlandMarket(accountType)) {
                    selectedType = StockCommonUtils.isEmpty(StockUtils.getFundAccountId4A()) ? 0 : selectedType;
                    targetUrl = MyApplicationLike.getInstance().accountH5ConfigData != null ? MyApplicationLike.getInstance().accountH5ConfigData.getTaojinOpenUrl4A() : "";
                    taojinOpenButton.setVisibility(9 != taojin_status4A ? View.VISIBLE : View.GONE);
                    accountIdText.setVisibility(StockCommonUtils.isEmpty(StockUtils.getFundAccountId4A()) ? View.GONE : View.VISIBLE);
                    accountIdText.setText(String.format("ID:%s", StockUtils.getFundAccountId4A()));

                    // Same mapping as the US case, using the mainland status and button text.
                    if (StockCommonUtils.isEmpty(StockUtils.getFundAccountId4A())) {
                        if (-1 == taojin_textStatus4A) {
                            taojinOpenButton.setText("A股账户未开通");
                        } else if (3 == taojin_textStatus4A || 10 == taojin_textStatus4A) {
                            taojinOpenButton.setText("开户失败");
                        } else {
                            taojinOpenButton.setText(taojinButtonTextA);
                        }
                    }
                }
            }

            logoUrl = MyApplicationLike.isDayMode() ? brokerInfo.logoUrl : brokerInfo.logoUrlBlack;
            Glide.with(context).load(logoUrl).into(logo);
            securitiesNameText.setText(brokerInfo.securitiesName);
            // fundId is empty when the account info was missing, which leaves only the ID prefix.
            fundIdText.setText(String.format("ID:%s", fundId));
            closedLabel.setVisibility(9 == kh_status ? View.VISIBLE : View.GONE);

            // An empty account status value makes the general row the opening target, overriding
            // the selectedType and targetUrl set by the taojin row.
            if (StockCommonUtils.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
                selectedType = 1;
                targetUrl = brokerInfo.openAccountUrl;
                openButton.setVisibility((9 == kh_status) ? View.GONE : View.VISIBLE);
                fundIdText.setVisibility(View.GONE);
            } else {
                openButton.setVisibility(View.GONE);
                fundIdText.setVisibility((9 == kh_status) ? View.GONE : View.VISIBLE);
            }

            // Status -1 or 0 reads as not opened; 1, 2 or 4 as under review; 3 as review failed; 6
            // as failed; 9 as closed. Any other value leaves the previous text.
            if (-1 == kh_textStatus || kh_textStatus == 0) {
                openButton.setText("未开户");
            } else if (1 == kh_textStatus || 2 == kh_textStatus || 4 == kh_textStatus) {
                openButton.setText("审核中");
            } else if (3 == kh_textStatus) {
                openButton.setText("审核失败");
            } else if (6 == kh_textStatus) {
                openButton.setText("开户失败");
            } else if (9 == kh_textStatus) {
                openButton.setText("开户关闭");
            }

            // Flag 0 selects sellTab, which onSellTabClick reports as index 0, so the highlighted
            // tab matches the session flag.
            if (isBuy) {
                buyTab.setSelected(false);
                sellTab.setSelected(true);
            } else {
                buyTab.setSelected(true);
                sellTab.setSelected(false);
            }
        }
        return isBuy;
    }

    /**
     * Runs on every dismissal through the listener set in setupPopup, and hides hintView so the
     * next show starts with it hidden.
     */
    private void onDismissed() {
        if (callback != null) {
            callback.onPopupDismissed();
        }
        if (hintView != null) {
            hintView.setVisibility(View.GONE);
        }
    }

    /**
     * When the callback refuses the buy side, the popup only closes. Otherwise the tab is marked,
     * unread state 1 is stored and index 1 is reported. With no callback, nothing is selected but
     * the popup still closes. Dismissal is posted 200 ms later on a Handler for the calling
     * thread's looper.
     */
    private void onBuyTabClick(View view) {
        if (callback != null && !callback.canSelectBuy()) {
            new Handler().postDelayed(this::dismiss, 200);
        } else {
            if (callback != null) {
                buyTab.setSelected(true);
                sellTab.setSelected(false);
                UserSession.setUnreadState(1, true);
                callback.onTabSelected(1);
            }
            new Handler().postDelayed(this::dismiss, 200);
        }
    }

    /**
     * Mirror of onBuyTabClick for the sell side, using index 0 for both the unread state and the
     * callback.
     */
    private void onSellTabClick(View view) {
        if (callback != null && !callback.canSelectSell()) {
            new Handler().postDelayed(this::dismiss, 200);
        } else {
            if (callback != null) {
                sellTab.setSelected(true);
                buyTab.setSelected(false);
                UserSession.setUnreadState(0, true);
                callback.onTabSelected(0);
            }
            new Handler().postDelayed(this::dismiss, 200);
        }
    }

    /**
     * Called only from show, and only when hintView is set.
     */
    private void showHintView() {
        hintView.setVisibility(View.VISIBLE);
    }

    private void bindClickListeners() {
        buyTab.setOnClickListener(view -> onBuyTabClick(view));
        sellTab.setOnClickListener(view -> onSellTabClick(view));
    }

    /**
     * Leaves the text unchanged while the account info is still missing.
     */
    private void updateFundAccountId() {
        if (MyApplicationLike.getInstance().userOpenAccountInfo != null) {
            fundIdText.setText(String.format("ID:%s", MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID()));
        }
    }

    public void dismiss() {
        // The isShowing check makes repeated or late calls, such as the delayed ones from the
        // tabs, do nothing.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public void show() {
        // The rows are refreshed on each show, so newly loaded global data appears.
        loadAccountInfo();
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        int anchorWidth = anchorView.getWidth();
        // Centres the content under the anchor: an anchor of 300 px and content of 200 px give an
        // offset of 50, while content of 400 px gives -50 and shifts it left.
        int xOffset = (anchorWidth - measuredWidth) / 2;
        popup.showAsDropDown(anchorView, xOffset, 0);
        popup.update();
        if (hintView != null) {
            new Handler().postDelayed(() -> showHintView(), 150);
        }
    }

    /**
     * The argument becomes the hint view; the popup still drops from the anchor given to the
     * constructor.
     */
    public void showWithAnchor(View anchorView) {
        this.hintView = anchorView;
        show();
    }

    /**
     * Bridge used by AccountInfoCallback; the return value is the session-flag test, not whether
     * data loaded.
     */
    public static boolean isAccountReady(AccountSelectPopup popup) {
        return popup.updateAccountStatus();
    }

    /**
     * Bridge used by AccountStatusCallback to rewrite only the fund id.
     */
    public static void refreshFundId(AccountSelectPopup popup) {
        popup.updateFundAccountId();
    }

    /**
     * Implemented by the owner of the popup. onTabSelected receives 1 for buyTab and 0 for
     * sellTab, and onPopupDismissed runs on every dismissal.
     */
    public interface PopupCallback {
        void onPopupDismissed();

        boolean canSelectSell();

        boolean canSelectBuy();

        void onTabSelected(int tabIndex);
    }
}
