/*
 * Shows one stock's top-ten buying and selling brokers for a chosen holding period as two ten-row
 * columns with proportional bars, or else a tip panel or a no-data panel. The constructor wires
 * five day tabs whose clicks only restyle the tabs and report the tab's tag. The caller must pass
 * that tag to setType, because bindData drops any data whose days value differs from the current
 * type. bindData picks one of three panels through showContent, showRightContent or
 * showErrorState, fills the rows and starts fetchRate. fetchRate's result is kept in brokerRate
 * and handed to the broker-change screen when a row is clicked.
 */
package com.priroren.stock.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priroren.stock.R;
import com.priroren.stock.activity.stockdetail.stock.BrokerStockChangeActivity;
import com.priroren.stock.data.entity.JsonRespHKBrokerShareHoldingRate;
import com.priroren.stock.data.entity.JsonRespHKBrokerShareHoldingTopTen;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.adapter.BaseRecyclerAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * 经纪持股前十展示控件（切换天数标签、点击监听、展示买卖经纪列表）
 */
public class TopTenView extends FrameLayout {
    /**
     * Receives each tab click's tag before the tabs are restyled; while null, clicks only restyle.
     */
    private OnTabSelectListener tabSelectListener = null;
    /**
     * Built once in the constructor and only shown by the detail button, so every show reuses the
     * same dialog instance.
     */
    Dialog detailDialog;
    /**
     * Wraps the inflated layout; every child lookup, text and click binding in this class goes
     * through it.
     */
    BaseRecyclerAdapter.ViewHolder viewHolder;
    LayoutInflater inflater;
    TextView tabDays0;
    TextView tabDays1;
    TextView tabDays5;
    TextView tabDays20;
    TextView tabDays60;
    LinkedList<View> tabViews = new LinkedList<>();
    /**
     * Last accepted rate response; null until one arrives.
     */
    private JsonRespHKBrokerShareHoldingRate brokerRate;
    /**
     * Days tag of the period this view accepts, matching the tab tags "0", "1", "5", "20" and
     * "60"; starts at "0", the tab selected at construction.
     */
    private String type = "0";
    /**
     * Set true by showErrorState and false by the two other panel methods.
     */
    private boolean errorShown = false;

    public TopTenView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot true, so the returned root is this view and the lookups below
        // search its new children.
        View view = inflater.inflate(R.layout.a1113, this, true);
        viewHolder = new BaseRecyclerAdapter.ViewHolder(view, R.layout.a1113);
        tabDays0 = viewHolder.getView(R.id.tab_days_0);
        tabDays1 = viewHolder.getView(R.id.tab_days_1);
        tabDays5 = viewHolder.getView(R.id.tab_days_5);
        tabDays20 = viewHolder.getView(R.id.tab_days_20);
        tabDays60 = viewHolder.getView(R.id.tab_days_60);
        tabDays0.setSelected(true);
        // Each tab's tag is the string passed to OnTabSelectListener when that tab is clicked.
        tabDays0.setTag("0");
        tabDays1.setTag("1");
        tabDays5.setTag("5");
        tabDays20.setTag("20");
        tabDays60.setTag("60");
        tabViews.add(tabDays0);
        tabViews.add(tabDays1);
        tabViews.add(tabDays5);
        tabViews.add(tabDays20);
        tabViews.add(tabDays60);
        detailDialog = createDetailDialog(context, null, null);

        viewHolder.setOnClickListener2(R.id.tv_detail, v -> {
            detailDialog.show();

        });
        View.OnClickListener tabClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the selection changes, so during the callback the
                // previously selected tab still reports isSelected.
                if (tabSelectListener != null) {
                    tabSelectListener.onTabSelected((String) v.getTag(), v);
                }
                // Only the tab whose view equals v ends up selected.
                tabDays0.setSelected(tabDays0 == v);
                tabDays1.setSelected(tabDays1 == v);
                tabDays5.setSelected(tabDays5 == v);
                tabDays20.setSelected(tabDays20 == v);
                tabDays60.setSelected(tabDays60 == v);
                tabDays0.setSelected(tabDays0 == v);
                tabDays1.setSelected(tabDays1 == v);
                tabDays5.setSelected(tabDays5 == v);
                tabDays20.setSelected(tabDays20 == v);
                tabDays60.setSelected(tabDays60 == v);

                // Bold text is set from each tab's selection state.
                KotlinBridgeKt.setTextStyleBold(tabDays0, tabDays0.isSelected());
                KotlinBridgeKt.setTextStyleBold(tabDays1, tabDays1.isSelected());
                KotlinBridgeKt.setTextStyleBold(tabDays5, tabDays5.isSelected());
                KotlinBridgeKt.setTextStyleBold(tabDays20, tabDays20.isSelected());
                KotlinBridgeKt.setTextStyleBold(tabDays60, tabDays60.isSelected());
            }
        };

        viewHolder.setOnClickListener2(R.id.tab_days_0, tabClickListener)
                .setOnClickListener2(R.id.tab_days_1, tabClickListener)
                .setOnClickListener2(R.id.tab_days_5, tabClickListener)
                .setOnClickListener2(R.id.tab_days_20, tabClickListener)
                .setOnClickListener2(R.id.tab_days_60, tabClickListener);

        // Puts the view in the no-data panel through post, so it runs later on the view's message
        // queue rather than inside the constructor; a panel set by bindData before that run is
        // replaced.
        post(new Runnable() {
            @Override
            public void run() {
                showErrorState();
            }
        });
    }

    /**
     * 请求经纪持股比例
     */
    private void fetchRate(String token, String stockCode) {
        // Loads on the io scheduler and delivers on the main thread, so brokerRate is written on
        // the UI thread, where the row click handlers read it.
        ServiceFactory.getHKBrokerShareHoldingService().getHKBrokerShareHoldingStockRate(token, stockCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseApiObserver<JsonRespHKBrokerShareHoldingRate>() {
                    @Override
                    public void onSuccess(JsonRespHKBrokerShareHoldingRate result) {
                        // Only a response with code 0 and a non-null data list replaces
                        // brokerRate; anything else keeps the earlier value.
                        if (result != null && result.getCode() == 0) {
                            JsonRespHKBrokerShareHoldingRate.DataBean data = result.getData();
                            if (data != null && data.getList() != null) {
                                brokerRate = result;
                            }
                        }
                    }

                    // Errors leave brokerRate as it was, possibly null.
                    @Override
                    public void handleError(Throwable e) {

                    }
                });
    }

    /**
     * Opens the broker-change screen with the whole bid list and the clicked participant ID;
     * brokerRate is whatever fetchRate has stored at click time, so it may be null or from an
     * earlier bind.
     */
    private void onBidBrokerClick(String brokerID, List<JsonRespHKBrokerShareHoldingTopTen.DataBean.BidBrokersBean> bidBrokers, View v3) {
        BrokerStockChangeActivity.Companion.startWithBidBrokers(getContext(), brokerRate, brokerID, bidBrokers);
    }

    /**
     * Ask-side counterpart of onBidBrokerClick, passing the ask list and the clicked participant
     * ID.
     */
    private void onAskBrokerClick(JsonRespHKBrokerShareHoldingTopTen.DataBean.AskBrokersBean item1, String participantID, List<JsonRespHKBrokerShareHoldingTopTen.DataBean.AskBrokersBean> askBrokers, View v3) {
        BrokerStockChangeActivity.Companion.startWithAskBrokers(getContext(), brokerRate, participantID, askBrokers);
    }

    /**
     * Builds a dialog from its own layout with a close button, a transparent window background and
     * a window sized to the full display width and height in pixels.
     */
    public Dialog createDetailDialog(Context context, String title, String msg) {

        View view = inflater.inflate(R.layout.a1112, null);

        // 创建自定义样式的Dialog
        Dialog loadingDialog = new Dialog(context, R.style.MyDialogStyle2);
        // Any exception while setting up the window is caught and the dialog is still returned,
        // possibly without its size or background applied.
        try {
            loadingDialog.setContentView(view);

            ((View) view.findViewById(R.id.iv_close)).setOnClickListener(v -> loadingDialog.dismiss());
            loadingDialog.setOnCancelListener(dialog -> loadingDialog.dismiss());
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            Window window = loadingDialog.getWindow();
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//消除边框
            // Width and height come from the given context's display metrics, e.g. 1080 by 2340 on
            // such a screen, not from the parent view.
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = screenWidth;
            wlp.height = screenHeight;
            window.setAttributes(wlp);
        } catch (Exception e) {

        }
        return loadingDialog;
    }

    public String getType() {
        return type;
    }

    /**
     * Fills the view from one period's data and chooses the panel; data for any period other than
     * type leaves the screen unchanged.
     */
    public void bindData(JsonRespHKBrokerShareHoldingTopTen.DataBean data, String stockCode) {
        // The days value is turned into a string before comparing, e.g. a days value of 5 becomes
        // "5" and matches type "5".
        if (!type.equals("" + data.getDays())) {
            return;
        }
        try {
            //类型，持股天数 0：当日，1：1日，5：5日，20：20日，60：60日
            fetchRate(UserSession.getUserTokenOrDeviceToken(), stockCode);
            viewHolder.setText2(R.id.tv_date, data.getUpdateDateContent());
            viewHolder.setText2(R.id.tv_unit, data.getUnit());

            // Only the same-day period can show the tip panel: with isLv2 equal to 0 it shows the
            // tip text, jump label and URL and returns without filling any rows; other periods
            // always go on to the lists.
            if ("0" .equals("" + data.getDays())) {
                if (data.getIsLv2() == 0) {
                    showRightContent(data.getRightContent(), data.getJumpContent(), data.getRightUrl());
                    return;
                } else {
                    showContent();
                }
            } else {
                showContent();
            }

            View bidNames = viewHolder.getView(R.id.l_bid_names);
            View askNames = viewHolder.getView(R.id.l_ask_names);
            Resources resources = getResources();
            // A null list throws on the isEmpty check below, and the catch turns that into the
            // no-data panel.
            List<JsonRespHKBrokerShareHoldingTopTen.DataBean.AskBrokersBean> askBrokers = data.getAskBrokers();
            List<JsonRespHKBrokerShareHoldingTopTen.DataBean.BidBrokersBean> bidBrokers = data.getBidBrokers();
            // When both the bid and ask lists are empty, the no-data layout is shown. An empty
            // side counts as 0 here.
            if (bidBrokers.isEmpty() && askBrokers.isEmpty()) {
                showErrorState();
                return;
            }
            // The first entry of each side is taken as that side's extreme, and the larger
            // absolute value of the two scales both columns; e.g. bid first "1200" and ask first
            // "-3000" give maxA 3000.
            double max = bidBrokers.isEmpty() ? 0 : StockCommonUtils.parseDoubleSafe(bidBrokers.get(0).getNum());
            double max2 = askBrokers.isEmpty() ? 0 : StockCommonUtils.parseDoubleSafe(askBrokers.get(0).getNum());
            double maxA = Math.abs(max);
            double maxB = Math.abs(max2);
            maxA = Math.max(maxA, maxB);
            maxB = Math.abs(max2);
            maxA = Math.max(maxA, maxB);
            // Each side has ten rows in the layout, item_0 to item_9, found by name at run time;
            // entries past the tenth are not shown and rows past the list size are hidden.
            for (int i = 0; i < 10; i++) {
                String item = "item_" + i;
                int id = resources.getIdentifier(item, "id", getContext().getPackageName());
                {//处理买入
                    View item1View = bidNames.findViewById(id);
                    // Set visible first so a row hidden by an earlier, shorter list comes back
                    // when this list is longer.
                    item1View.setVisibility(View.VISIBLE);
                    if (i >= bidBrokers.size()) {
                        item1View.setVisibility(View.GONE);
                    } else {
                        JsonRespHKBrokerShareHoldingTopTen.DataBean.BidBrokersBean item1 = bidBrokers.get(i);
                        final String participantID = item1.getParticipantID();
                        // Re-bound on every bind, capturing this bind's list and participant ID.
                        item1View.setOnClickListener(v3 -> {
                            onBidBrokerClick(participantID, bidBrokers, v3);
                        });
                        TextView nameView = item1View.findViewById(R.id.tv_name);
                        ImageView isSponsor = item1View.findViewById(R.id.iv_is_sponsor);
                        ImageView isStabilizer = item1View.findViewById(R.id.iv_is_stabilizer);
                        ProgressImageView progressImageView = item1View.findViewById(R.id.iibow_progress);
                        TextView numView = item1View.findViewById(R.id.tv_num);
                        nameView.setText(item1.getShortName());
                        // Bid amounts are shown with a leading plus; ask amounts below are shown
                        // as received.
                        numView.setText("+" + item1.getNum());
                        isSponsor.setVisibility(item1.getIsSponsor() != 0 ? View.VISIBLE : View.GONE);
                        isStabilizer.setVisibility(item1.getIsStabilizer() != 0 ? View.VISIBLE : View.GONE);
                        // The bid ratio keeps its sign: with maxA 3000, a bid of "600" gives 0.2.
                        double progress = (StockCommonUtils.parseDoubleSafe(item1.getNum())) / maxA;
                        progressImageView.setProgress(progress, "+" + maxA);

                        // Three shades of one red with rising opacity, for below 0.4, below 0.7,
                        // and 0.7 or more; 0.2 takes the faintest.
                        int bc = progress < 0.4 ? Color.parseColor("#40ff4d4d")
                                : progress < 0.7 ? Color.parseColor("#99ff4d4d") : Color.parseColor("#FFFF4D4D");
                        progressImageView.setBackgroundColor(bc);
                    }
                }

                {//处理卖出
                    View item2View = askNames.findViewById(id);
                    item2View.setVisibility(View.VISIBLE);
                    if (i >= askBrokers.size()) {
                        item2View.setVisibility(View.GONE);
                        continue;
                    }
                    JsonRespHKBrokerShareHoldingTopTen.DataBean.AskBrokersBean item1 = askBrokers.get(i);
                    final String participantID = item1.getParticipantID();
                    item2View.setOnClickListener(v3 -> {
                        onAskBrokerClick(item1, participantID, askBrokers, v3);
                    });
                    TextView nameView = item2View.findViewById(R.id.tv_name);
                    ImageView isSponsor = item2View.findViewById(R.id.iv_is_sponsor);
                    ImageView isStabilizer = item2View.findViewById(R.id.iv_is_stabilizer);
                    ProgressImageView progressImageView = item2View.findViewById(R.id.iibow_progress);
                    TextView numView = item2View.findViewById(R.id.tv_num);
                    nameView.setText(item1.getShortName());
                    numView.setText(item1.getNum());
                    isSponsor.setVisibility(item1.getIsSponsor() != 0 ? View.VISIBLE : View.GONE);
                    isStabilizer.setVisibility(item1.getIsStabilizer() != 0 ? View.VISIBLE : View.GONE);
                    double progress = StockCommonUtils.parseDoubleSafe(item1.getNum());
                    // The ask ratio uses absolute values, so "-1500" against maxA 3000 gives 0.5
                    // and the middle blue shade.
                    progress = Math.abs(progress) / Math.abs(maxA);
                    progressImageView.setProgress(progress, "" + maxA);

                    int bc = progress < 0.4 ? Color.parseColor("#404c8bff")
                            : progress < 0.7 ? Color.parseColor("#994c8bff") : Color.parseColor("#ff4c8bff");
                    progressImageView.setBackgroundColor(bc);
                }
            }
        } catch (Exception ex) {
            // Logs the message with a file and line read from the current stack, then falls back
            // to the no-data panel, so a failure partway through can leave some rows filled but
            // hidden.
            Log.d("meee", "(" + Thread.currentThread().getStackTrace()[2].getFileName() + ":" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ")ex:" + ex.getMessage());
            showErrorState();
        }
    }

    /**
     * Each of the three panel methods sets all four containers, so the last one called decides
     * what is shown; this one shows only the no-data layout.
     */
    public void showErrorState() {
        errorShown = true;
        viewHolder.getView(R.id.scroll_view).setVisibility(GONE);
        viewHolder.getView(R.id.layout_tip_dividends).setVisibility(GONE);
        viewHolder.getView(R.id.layout_tip_right).setVisibility(GONE);
        viewHolder.getView(R.id.layout_nodata).setVisibility(View.VISIBLE);
    }

    /**
     * Shows the list scroll view together with the dividends tip.
     */
    public void showContent() {
        errorShown = false;
        viewHolder.getView(R.id.scroll_view).setVisibility(View.VISIBLE);
        viewHolder.getView(R.id.layout_tip_dividends).setVisibility(View.VISIBLE);
        viewHolder.getView(R.id.layout_tip_right).setVisibility(GONE);
        viewHolder.getView(R.id.layout_nodata).setVisibility(GONE);
    }

    /**
     * Shows only the tip panel; a null text, label or URL leaves whatever was set before,
     * including an earlier click listener.
     */
    public void showRightContent(String rightContent, String jumpContent, final String rightUrl) {
        errorShown = false;
        viewHolder.getView(R.id.scroll_view).setVisibility(GONE);
        viewHolder.getView(R.id.layout_tip_dividends).setVisibility(GONE);
        viewHolder.getView(R.id.layout_tip_right).setVisibility(View.VISIBLE);
        viewHolder.getView(R.id.layout_nodata).setVisibility(GONE);
        if (rightContent != null)
            viewHolder.setText2(R.id.tv_tip_right, rightContent);
        if (jumpContent != null)
            viewHolder.setText2(R.id.tv_go_preopen, jumpContent);
        if (rightUrl != null) {
            viewHolder.setOnClickListener2(R.id.tv_go_preopen, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When this check returns true the URL is not opened.
                    if (UserSession.openFirstPreIfLoggedOut(getContext())) {
                        return;
                    }
                    ScreenRouter.openWebUrl(rightUrl);
                }
            });
        }
    }

    /**
     * The button and its tip text get the same listener.
     */
    public void setGoMoreListener(OnClickListener onClickListener) {
        viewHolder.setOnClickListener2(R.id.tv_go_more, onClickListener);
        viewHolder.setOnClickListener2(R.id.tv_go_more_tip, onClickListener);
    }

    public void setOnTabSelectListener(OnTabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }

    /**
     * Must be set to the tag of the newly selected tab for bindData to accept that period's data.
     */
    public void setType(String type) {
        this.type = type;
    }


    /**
     * Called with the clicked tab's tag ("0", "1", "5", "20" or "60") and its view.
     */
    public interface OnTabSelectListener {
        void onTabSelected(String tag, View view);
    }


}
