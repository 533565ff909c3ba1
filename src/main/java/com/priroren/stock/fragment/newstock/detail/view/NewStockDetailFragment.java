/*
 * Shows one new-stock subscription: its stage timeline, summary, broker list, alert and watchlist
 * state, and the bottom action bar that opens an account, subscribes or cancels a subscription.
 * onFirstVisible copies the stock identity from initRequest, wires the bottom bar views (from the
 * parent fragment's binding or from StockQuoteDetailActivity), then sets up listeners and the
 * broker list, and binds the title. Each refreshData, run on every resume, on pull-to-refresh and
 * after a cancel succeeds, shows the mask and starts the presenter's detail, alert and finance
 * loads plus a trading-status poll. The presenter answers through showDetail, showOptionalWarn,
 * showFinance and showErrorView, which fill the views and clear the mask. Cancellations either go
 * through ScreenRouter.queryTradeInfo or are sent as request 706, whose reply arrives in
 * updateViewData.
 */
package com.priroren.stock.fragment.newstock.detail.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.detail.TradeConfirmPopup;
import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalBean;
import com.priroren.stock.activity.pager.AlertStockActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.StockTalkActivity;
import com.priroren.stock.activity.service.ShareService;
import com.priroren.stock.activity.service.StockQuotaDetailService;
import com.priroren.stock.activity.service.StockTypeService;
import com.priroren.stock.activity.stockdetail.stock.QuoteDetailView;
import com.priroren.stock.activity.stockdetail.stock.StockDetailTitleDisposeView;
import com.priroren.stock.activity.stockdetail.stock.StockQuoteDetailActivity;
import com.priroren.stock.activity.stockdetail.stock.StockQuoteDetailV2Fragment;
import com.priroren.stock.activity.viewmodel.StockQuotaDetailViewModel;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.ResultData;
import com.priroren.stock.data.entity.StockImageEntity;
import com.priroren.stock.data.entity.SubscribeStockData;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.ForeignJsonParser;
import com.priroren.stock.databinding.FragmentQuotePriceBinding;
import com.priroren.stock.databinding.LayoutBottomTradeNewOpreationBinding;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.daytrade.DayTradeView;
import com.priroren.stock.fragment.newstock.detail.bean.IPODetailInfoBean;
import com.priroren.stock.fragment.newstock.detail.bean.OptionalWarnBean;
import com.priroren.stock.fragment.newstock.finance.bean.IPOFinanceBean;
import com.priroren.stock.fragment.trade.quick_trade.TradeHKUSFragment;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ipo.adapter.IpoBrokerAdapter;
import com.priroren.stock.ipo.contract.IPOPresenter;
import com.priroren.stock.ipo.contract.IPOView;
import com.priroren.stock.ipo.presenter.IPOPresenterImpl;
import com.priroren.stock.kotlin.ktx.JavaContinutation;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.kotlin.ktx.RequestResult;
import com.priroren.stock.mvs.service.PrivacyAgreementService;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.LocalDataHelper;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.InputListener;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.TradeDialogs2;
import com.priroren.stock.ui.component.decoration2.ColorLineDecoration;
import com.priroren.stock.ui.component.dialog.share.ShareDialog;
import com.priroren.stock.ui.component.dialog.factory.ShareDialogs;
import com.priroren.stock.ui.component.dialog.misc.broker.BrokerDialog;
import com.priroren.stock.ui.component.loading.SubscribeRecordHolder;
import com.priroren.stock.util.BitmapUtil;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.groupadd.GroupAddHelper;
import com.priroren.stock.util.screenshot.ScreenshotUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

/**
 * 新股详情页
 */
public class NewStockDetailFragment extends BaseLazyLoadFragment implements IPOView, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Shown only when the latest detail carries a non-empty broker list; otherwise showDetail
     * hides the whole group.
     */
    @BindView(R.id.group_broker_info)
    Group groupBrokerInfo;
    //经纪商列表
    @BindView(R.id.rv_broker_info)
    RecyclerView rvBrokerInfo;


    /**
     * Filled with the detail's symbol, or a dash when that symbol is empty.
     */
    @BindView(R.id.tvStockCode)
    TextView tvStockCode;

    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.tvPublishDate)
    TextView tvPublishDate;

    /**
     * Receives the detail's getAnPanDate value, shown next to the other timeline dates.
     */
    @BindView(R.id.tvActualQuotationDate)
    TextView actualQuotationDate;


    @BindView(R.id.tvIpoDate)
    TextView tvIpoDate;
    /**
     * Visibility is decided in setFinancingInfo from the session flag and noLoadFlag.
     */
    @BindView(R.id.tvNoLoad)
    TextView tvNoLoad;
    /**
     * Covers the page between showMask in refreshData and the first presenter callback that calls
     * hideMask.
     */
    @BindView(R.id.vMaskBG)
    View vMaskBG;
    @BindView(R.id.vPop)
    View vPop;
    /**
     * Lower edge used by captureTopBitmap when it captures the header area.
     */
    @BindView(R.id.vSubProgress)
    View vSubProgress;
    /**
     * Collapsed to 4 lines or unlimited by updateContentExpand, following the view model's
     * expanded flow.
     */
    @BindView(R.id.etvContentDes)
    TextView etvContentDes;
    @BindView(R.id.tvContentMore)
    TextView tvContentMore;

    @BindView(R.id.clTopBG)
    ConstraintLayout clTopBG;
    @BindView(R.id.clLayout)
    ConstraintLayout clLayout;
    /**
     * Visible only when the last detail had a non-empty image URL; a click opens that image page.
     */
    @BindView(R.id.ivIdentifyStock)
    View ivIdentifyStock;
    /**
     * The bar and dot image pairs are painted active or inactive by setStatusIcons, according to
     * timeStatus.
     */
    @BindView(R.id.ivStartBar)
    ImageView ivStartBar;
    @BindView(R.id.ivEndBar)
    ImageView ivEndBar;
    @BindView(R.id.ivPublishDateBar)
    ImageView ivPublishDateBar;
    //上市日期
    @BindView(R.id.ivIpoDateBar)
    ImageView ivIpoDateBar;
    @BindView(R.id.ivStartImg)
    ImageView ivStartImg;
    @BindView(R.id.ivEndImg)
    ImageView ivEndImg;
    @BindView(R.id.ivPublishDateImg)
    ImageView ivPublishDateImg;
    @BindView(R.id.ivIpoDateImg)
    ImageView ivIpoDateImg;
    @BindView(R.id.tvStockLeverage)
    TextView tvStockLeverage;

    @BindView(R.id.tvStockName)
    TextView tvStockName;

    @BindView(R.id.tvStockMarket)
    TextView tvStockMarket;

    /**
     * Shows the detail's end-time tips and is hidden when those tips are empty.
     */
    @BindView(R.id.endTimeTipsTV)
    TextView endTimeTipsTV;

    /**
     * 参数
     */
    private String buyText = "买入";
    /**
     * buyText and sellText are passed both to the alert page request and to the TradeConfirmPopup.
     */
    private String sellText = "卖出";
    /**
     * market, innerCode, stockCode and stockName come from initRequest in onFirstVisible;
     * showDetail can still fill stockName later if it is empty.
     */
    private String market;
    private String innerCode;
    private String stockCode;
    private String stockName;
    /**
     * Sent with stockCode to presenter.loadDetail on every refresh.
     */
    private int assignBrokerType;
    /**
     * Keeps the last non-empty image URL from a detail; an empty detail URL hides the badge but
     * leaves this value as it was.
     */
    private String newStockImageUrl = "";

    /**
     * Finance values cached by setFinancingInfo; showDetail replays them only when the first five
     * are all non-empty.
     */
    private String financeParam1 = "";
    private String financeParam2 = "";
    private String financeParam3 = "";
    private String financeParam4 = "";
    private String financeParam5 = "";
    private String financeParam6 = "";
    //控制器
    private IPOPresenter presenter = new IPOPresenterImpl(this);
    /**
     * Services are resolved from ServiceLocator at field initialisation, before any lifecycle
     * callback runs.
     */
    private StockQuotaDetailService stockQuotaDetailService = (StockQuotaDetailService) ServiceLocator.get(StockQuotaDetailService.class);
    private StockTypeService stockTypeService = (StockTypeService) ServiceLocator.get(StockTypeService.class);
    private ShareService shareService = (ShareService) ServiceLocator.get(ShareService.class);
    /**
     * Replaced by setWarnStatus. The value "1" lets onBuyClick open the trade window even when
     * canTrade is false, and the value also picks the prefix of the tracking keys.
     */
    private String marketType = "1";
    /**
     * 1 means an alert is active; updateRemindView switches the icon and label on this value.
     */
    private int warningState = 0;
    /**
     * Stored from showOptionalWarn next to warningState.
     */
    private int userOptional = 0;
    /**
     * Read in setFinancingInfo: when the session flag is not 1, a value of 1 shows tvNoLoad.
     */
    private int noLoadFlag;

    //处理后返回shareViewModel
    Lazy<StockQuotaDetailViewModel> viewModel = stockQuotaDetailService.shareViewModel(this);
    /**
     * Filled with the stock identity in bindStockInfo and published on the view model's entity
     * flow.
     */
    private StockImageEntity stockImageEntity = new StockImageEntity(0);
    //经纪商信息
    private List<MultiItemEntity> brokerList = new ArrayList<>();
    /**
     * -1 until the first detail arrives, then the stage 1 to 4 that drives updateStatusView;
     * canTrade treats 2 and above as tradable.
     */
    private int timeStatus = -1;
    /**
     * Copied from the detail; 1 turns the open button into the disabled waiting state in
     * updateOpenButton.
     */
    private int isEnd = -1;

    /**
     * Built over the same brokerList object, so showDetail refills that list in place instead of
     * replacing it.
     */
    private IpoBrokerAdapter brokerAdapter;
    /**
     * Its item count is reset to the broker list size each time showDetail refills the list.
     */
    private ColorLineDecoration brokerDecoration;

    //点击事件处理
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Routes bottom-bar clicks by view id; ids with no case, such as the sell button or a
            // date tab, do nothing.
            switch (v.getId()) {
                //买入
                case R.id.kline_layout_first_buy:
                    // The buy button passes flag 0; onBuyClick still applies the login check and
                    // the canTrade or marketType check first.
                    onBuyClick(0);
                    break;
                //开户按钮
                case R.id.kline_layout_open_btn:
                    onCornerClick();
                    break;
                //自选按钮
                case R.id.kline_layout_my_stock:
                    // toggleOptional receives the label and icon views so it can update them
                    // itself; the callback shows the group-add tip when the server reports
                    // success.
                    OptionalStockManager.toggleOptional(innerCode, market, myStockText, myStockAddImg, baseActivity, createOptionalCallback());
                    // Clears the tracking key built as hq.market.<prefix>.<market slug>.zixuan,
                    // with the prefix taken from marketType.
                    MarketKeyUtil.clearStoredValue(baseActivity, "hq.market." + MarketKeyUtil.getFenshiPrefix(marketType) + "." + StockMarketUtil.getMarketSlug(market) + ".zixuan");
                    MarketKeyUtil.storeValue(baseActivity, "xingu.ipoinfo.addbtn", "新股详情_自选按钮");
                    break;

                //评论按钮
                case R.id.kline_layout_ziban_stock:
                    // Opens the comment page first; the tracking value is stored even if openTalk
                    // returns early at its login check.
                    openTalk();
                    MarketKeyUtil.storeValue(baseActivity, "xingu.ipoinfo.commentbtn", "新股详情_评论按钮");
                    break;
                //预警
                case R.id.kline_layout_warn_stock:
                    openAlertPage();
                    MarketKeyUtil.storeValue(baseActivity, "xingu.ipoinfo.alertbtn", "新股详情_预警按钮");
                    break;

            }
        }
    };

    /**
     * Either a standalone title view created in initView or the activity's stock_dispose_view;
     * bindStockInfo skips binding when it is null.
     */
    private StockDetailTitleDisposeView stockTitleView;
    /**
     * Set in onActivityCreated only when the host activity implements QuoteDetailView;
     * notifyParentData does nothing while it is null.
     */
    private QuoteDetailView parentCallback;
    //底部操作按钮
    private LinearLayout bottomTradeLayout;
    /**
     * These bottom-bar, date-tab, container and refresh views are assigned in initView from one of
     * its two sources, so they are null until onFirstVisible has run.
     */
    private FrameLayout tradeFrameLayout;
    private TextView openAccountBtn;
    private LinearLayout buySellLayout;
    private TextView buyBtn;
    private TextView sellBtn;
    private LinearLayout talkStockBtn;
    private LinearLayout alertStockBtn;
    private ImageView remindImage;
    private TextView remindText;
    private ImageView myStockAddImg;
    private LinearLayout myStockBtn;
    private TextView myStockText;
    private FrameLayout tradeContainer;
    private SmartRefreshLayout refreshLayout;
    private TextView dateTab1;
    private TextView dateTab2;
    private TextView dateTab3;
    private TextView dateTab4;

    /**
     * Created in onFirstVisible from ShareDialogs.createPickerView.
     */
    private SubscribeRecordHolder contextDialog;

    /**
     * Notified by setWarnStatus with the computed alert state.
     */
    private WarnStateListener warnListener;
    /**
     * Holds the last markets string given to setWarnStatus.
     */
    private String pendingWarnText;

    /**
     * Counts cancelSubscription attempts; the re-login path gives up and resets the counter once
     * it exceeds 3.
     */
    private int errorRetryCount = 0;

    /**
     * Created in onFirstVisible; shareHandler reads it when message 1022 arrives, so it must exist
     * before shareScreenshot posts.
     */
    ShareDialog shareImageDialog;

    //截图完成后展示分享弹窗
    @SuppressLint("HandlerLeak")
    private Handler shareHandler = new Handler() {
        // A Handler built with no Looper argument is bound to the looper of the thread that
        // constructs it, so the preview is set and the dialog shown on that thread.
        @Override
        public void handleMessage(Message msg) {
            // 1022 is the code shareScreenshot uses with obtainMessage; other codes are ignored.
            if (msg.what == 1022) {
                Bitmap bitmap = (Bitmap) msg.obj;
                shareImageDialog.setPreviewBitmap(bitmap);
                shareImageDialog.show();
            }
        }
    };

    /**
     * 点击预警按钮处理事件
     */
    private void openAlertPage() {
        //未登录，返回
        if (UserSession.tryOpenAccountPage(baseActivity)) {
            return;
        }
        //请求上下文
        ActivityRequestContext context =
                ActivityRequestFactory.createStockRequest(-1, innerCode, stockCode, stockName, market);
        // The alert request carries "0" passed through the formatter helpers for price, change and
        // change rate, not live quote values, and uses request id -1.
        context.setNewPrice(StockQuoteFormatter.stripSignOrDash("0"));
        context.setUpdown(StockQuoteFormatter.dashIfEmpty("0"));
        context.setUpdownRate(StockQuoteFormatter.dashIfEmpty("0"));
        context.setBuyTxt(buyText);
        context.setSellTxt(sellText);
        //打开预警页面
        baseActivity.moveNextActivity(AlertStockActivity.class, context);
    }

    /**
     * Builds the watchlist toggle callback. A reply whose res is 1 shows the group-add tip for
     * this innerCode with isFuture set to 2; parse exceptions are printed and swallowed.
     */
    private BaseApiObserver<String> createOptionalCallback() {
        return new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = JSON.parseObject(result);
                    // res为1表示成功
                    if (jsonObject.containsKey("res") && jsonObject.getInteger("res") == 1) {
                        OptionalBean bean = new OptionalBean();
                        bean.setInnerCode(innerCode);
                        bean.setIsFuture(2);
                        GroupAddHelper.showAddTip(baseActivity, bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Errors from the toggle request are ignored, so a failed toggle gives no message
            // here.
            @Override
            public void handleError(Throwable throwable) {
            }
        };
    }

    /**
     * Built once by showBrokerDialog and reused; showDetail pushes fresh broker data into it
     * through updateData.
     */
    private BrokerDialog cancelDialog;

    /**
     * Only creates the dialog and its listener when missing and never shows it; callers such as
     * onCornerClick call show themselves. A single quantity is reduced to its digits before
     * showCancelDialogForSingle, while the detailed variant parses quantity and lots to ints for
     * showCancelDialog.
     */
    private void showBrokerDialog() {
        if (cancelDialog == null) {
            // Before any detail has arrived the dialog starts with empty end-time tips.
            cancelDialog = new BrokerDialog(baseActivity, brokerList, ipoDetail == null ? "" : ipoDetail.getEndTimeTips());
            cancelDialog.setListener(new BrokerDialog.Listener() {
                @Override
                public void onSubscribeQuantity(String quantity) {
                    showCancelDialogForSingle(StockUtils.digitsOnly(quantity));

                }

                @Override
                public void onSubscribeDetails(String quantity, String lots, String financeScale) {
                    showCancelDialog(StockCommonUtils.parseDigitsToInt(quantity), StockCommonUtils.parseDigitsToInt(lots), financeScale);
                }

                @Override
                public void onOpenSubscribeUrl(String openUrl) {
                    // The dialog is dismissed before the subscribe page opens so it does not
                    // remain on top when the user comes back.
                    dismissBrokerDialog();
                    ScreenRouter.openWebWithTitleType(openUrl, stockName, Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }
            });

        }

    }

    /**
     * Last detail delivered to showDetail; it may be null when the presenter delivers no data.
     */
    private IPODetailInfoBean.DataBean ipoDetail;

    private void dismissBrokerDialog() {
        // Dismisses only a dialog that exists and is showing, so it can be called before the
        // dialog was ever built.
        if (cancelDialog != null && cancelDialog.isShowing()) {
            cancelDialog.dismiss();
        }
    }

    /**
     * 点击刷新事件执行
     */
    private void finishRefresh() {
        // refreshLayout is assigned in initView, so presenter callbacks that arrive earlier skip
        // this.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 修改当前查询股票的状态后，跳转响应状态页面
     *
     * @param newStatus 股票状态
     */
    private void fixStockStatus(String newStatus) {
        // Status "2" drops the locally stored pre-trading state, opens the regular stock page and
        // closes this screen. Status "1" saves a subscribe record and reopens the stock through
        // routing with that status. Any other value keeps this page open.
        if ("2".equals(newStatus)) {
            LocalDataHelper.popBeforeTradingStatus(innerCode, true);
            ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(market),
                    innerCode, stockCode, stockName, market);
            baseActivity.finish();
        } else if ("1".equals(newStatus)) {
            SubscribeStockData statusData = new SubscribeStockData(innerCode, market, newStatus);
            LocalDataHelper.saveSubscribeStock(statusData);
            ScreenRouter.openStockWithRouting(market, innerCode, stockCode, stockName, newStatus, "", 0);
            // The try covers only the finish call and its logging; an exception is logged with its
            // message and not rethrown.
            try {
                Log.d("meee", "(" + Thread.currentThread().getStackTrace()[2].getFileName() + ":" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ")" + "fixStockStatus 1");
                baseActivity.finish();

                Log.d("meee", "(" + Thread.currentThread().getStackTrace()[2].getFileName() + ":" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ")" + "fixStockStatus 2");
            } catch (Exception e) {
                Log.d("meee", "(" + Thread.currentThread().getStackTrace()[2].getFileName() + ":" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ")" + "fixStockStatus 3" + e.getMessage());
            }
        }
    }

    /**
     * Uses the ButterKnife-bound RecyclerView and must run before showDetail touches
     * brokerDecoration or brokerAdapter. The divider's left margin is 16dp converted to pixels.
     */
    private void initBrokerList() {
        rvBrokerInfo.setLayoutManager(new LinearLayoutManager(baseActivity));
        brokerDecoration = new ColorLineDecoration();
        brokerDecoration.setLeftMargin(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(16.0F));
        rvBrokerInfo.addItemDecoration(brokerDecoration);
        brokerAdapter = new IpoBrokerAdapter(brokerList);
        rvBrokerInfo.setAdapter(brokerAdapter);
        // Join and cancel buttons inside rows are handled by onItemChildClick in this class.
        brokerAdapter.setOnItemChildClickListener(this);
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {
        //开户或认购新股
        openAccountBtn.setOnClickListener(clickListener);
        // All bottom-bar buttons share clickListener, which dispatches on the view id.
        sellBtn.setOnClickListener(clickListener);
        talkStockBtn.setOnClickListener(clickListener);
        alertStockBtn.setOnClickListener(clickListener);
        myStockBtn.setOnClickListener(clickListener);
        buyBtn.setOnClickListener(clickListener);
        dateTab2.setOnClickListener(clickListener);

        // Pull-to-refresh runs the full refreshData; the spinner stops in finishRefresh, which the
        // presenter callbacks call.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                refreshData();
            }
        });
    }


    /**
     * Returns true when userOpenAccountStatusValue is empty or the stage is 2 or later. For
     * example, status "" at stage 1 gives true, "2" at stage 1 gives false, and "2" at stage 3
     * gives true.
     */
    private boolean canTrade() {
        //未开户
        boolean open = StockCommonUtils.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue);
        return open || timeStatus >= 2;
    }

    //隐藏
    private void hideTopView() {
        //隐藏top标题
        AppCompatActivity activity = baseActivity;
        // Hides the activity's include view when the host layout has one; hosts without it are
        // left unchanged.
        if (activity != null && activity.findViewById(R.id.include) != null) {
            ((View) activity.findViewById(R.id.include)).setVisibility(View.GONE);
        }
    }


    /**
     * 分享
     */
    private void shareImage() {
        // Builds the share bitmap asynchronously; a null bitmap ends in a toast, otherwise the
        // image is shared and saved, and the result callback does nothing.
        shareService.generateScreenShotShareBitmap(baseActivity, new JavaContinutation<Bitmap>() {
            @Override
            public void success(Bitmap data) {
                if (data == null) {
                    ToastTool.showToast("生成分享图失败");
                    return;
                }
                shareService.shareWithSave2Local(data, baseActivity, new JavaContinutation<RequestResult<Boolean>>() {
                    @Override
                    public void success(RequestResult<Boolean> requestResult) {

                    }
                });
            }
        });
    }

    /**
     * true removes the line limit and shows the fold icon with "收起"; false clamps the summary to 4
     * lines with the expand icon and "查看更多".
     */
    private void updateContentExpand(Boolean expand) {
        etvContentDes.setMaxLines(expand ? Integer.MAX_VALUE : 4);
        Drawable drawable =
                tvContentMore.getContext().getDrawable(expand ? R.drawable.icon_fold : R.drawable.icon_expand);
        tvContentMore.setText(expand ? "收起" : "查看更多");
        tvContentMore.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * Triggered by the view model's unit event but ignored while the fragment is not visible. It
     * pauses the view model, then shares only after the privacy agreement callback fires.
     */
    private void onLoadedEvent(Unit unitEvent2) {
        if (!ismIsVisible()) {
            return;
        }
        viewModel.getValue().setPaused(true);
        PrivacyAgreementService.Companion.getInstance().onAgreedPrivacyAgreement(() -> shareImage());
    }

    /**
     * 隐藏蒙层
     */
    private void hideMask() {
        // Null checks cover callbacks that arrive before ButterKnife has bound the mask; loading
        // is hidden either way.
        if (vMaskBG != null) {
            vMaskBG.setVisibility(View.GONE);
        }
        hideLoading();
    }

    /**
     * 显示蒙层
     */
    private void showMask() {
        // Paired with hideMask: refreshData shows both the mask and loading, and the presenter
        // callbacks clear them.
        if (vMaskBG != null) {
            vMaskBG.setVisibility(View.VISIBLE);
        }
        showLoading();
    }


    public TradeHKUSFragment tradeFragment;

    /**
     * Makes the container visible and replaces fl_trade_container through the activity's fragment
     * manager, so that id must exist in the activity's layout. A new TradeHKUSFragment is created
     * on each call, with flag as the trade mode argument.
     */
    private void openTradeFragment(int flag, boolean isSellTrade) {
        tradeContainer.setVisibility(View.VISIBLE);

        tradeFragment =
                TradeHKUSFragment.newInstance(stockName, innerCode, stockCode, market, null, flag, 0,
                        false, false, "", "", "0", false, "", "");

        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_trade_container, tradeFragment)
                .commit();
    }

    /**
     * Arguments stay empty; the stock identity arrives later through initRequest, read in
     * onFirstVisible.
     */
    public static NewStockDetailFragment newInstance() {
        Bundle args = new Bundle();
        NewStockDetailFragment fragment = new NewStockDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 点击评论
     */
    private void openTalk() {
        //未登录
        if (UserSession.tryOpenTradePage(baseActivity, 1)) {
            return;
        }
        ActivityRequestContext mContext =
                ActivityRequestFactory.createStockRequest(-1, innerCode, stockCode, stockName, "");
        // The market string in the request is left empty, and the market group id is passed as the
        // type instead.
        mContext.setType(StockMarketUtil.getMarketGroupId(market));
        baseActivity.moveNextActivity(StockTalkActivity.class, mContext);
        // The bottom-in animation is applied after the talk activity is started, so it replaces
        // that launch's default transition.
        baseActivity.overridePendingTransition(R.anim.bottom_in, R.anim.nochange_inout);
        // Clears the tracking key ending in .dianping for this market.
        MarketKeyUtil.clearStoredValue(baseActivity, "hq.market." + MarketKeyUtil.getFenshiPrefix(marketType) + "." + StockMarketUtil.getMarketSlug(market) + ".dianping");
    }


    //点击开户按钮
    private void onCornerClick() {
        // The click is tracked before the login check, so it is recorded even when the method
        // returns early. The branch then follows the text last set by updateOpenButton.
        MarketKeyUtil.storeValue(baseActivity, "xingu.ipoinfo.cornerbtn", "新股详情_左下角按钮");
        //未登录
        if (UserSession.tryOpenAccountPage(baseActivity)) {
            return;
        }
        if (TextUtils.equals("认购新股", openAccountBtn.getText())) {
            // showBrokerDialog guarantees cancelDialog exists; it is shown only while the activity
            // is neither finishing nor destroyed.
            showBrokerDialog();
            if (!(baseActivity.isFinishing() || baseActivity.isDestroyed())) {
                cancelDialog.show();
            }
        } else if (TextUtils.equals("开户", openAccountBtn.getText())) {
            // Users who have not opened an account get the securities page URL from the H5 config,
            // opened as a single-top web page.
            ScreenRouter.openWebWithTitleType(MyApplicationLike.getInstance().accountH5ConfigData.getSecuritiesPageUrl(), "", Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            //交易账户
            ScreenRouter.openSecuritiesPage();
        }
    }


    /**
     * Each call bumps errorRetryCount before querying. Trace of repeated re-login: the first call
     * makes it 1, and each successful login with a count of 3 or less calls again (2, 3, 4); at 4
     * the next login shows the retry toast and resets it to 0, so one sequence makes at most four
     * queries.
     */
    private void cancelSubscription() {
        errorRetryCount++;
        ScreenRouter.queryTradeInfo(StockCommonUtils.getMarketName(market), stockCode, new DayTradeView() {

            @Override
            public void showToast(String message) {
                // A fixed network-failure message is shown whatever message the query reports.
                ToastTool.showToast("网络异常，撤销失败请重试或联系客服");
            }

            @Override
            public void showMessage(String s) {
                ResultData resultData = CommonDataParser.fromJson2(s, ResultData.class);
                if (resultData != null) {
                    //撤销成功
                    if (resultData.getRes() == 0) {
                        refreshData();
                    } else if (-2 == resultData.getRes()) {//重新登录
                        TradeDialogs2.startTradeLogin(baseActivity, new InputListener() {
                            @Override
                            public void onSuccess() {
                                if (errorRetryCount > 3) {
                                    ToastTool.showToast("网络错误多次,请重新进入页面!");
                                    errorRetryCount = 0;
                                    return;
                                }
                                cancelSubscription();
                            }
                        });

                    }


                }
                // Runs for every reply, success included, showing the server message or a fallback
                // when the reply could not be parsed.
                ToastTool.showToast(resultData != null ? resultData.getMessage() : "撤销失败请重试或联系客服");

            }
        });
    }

    /**
     * Updates the open button first, because it depends on isEnd. Stages 1 to 4 light that many
     * timeline steps in order, colour the earlier tabs YW12 and highlight the current tab; any
     * other value, such as the initial -1, changes only the button.
     */
    private void updateStatusView(int timeStatus) {
        updateOpenButton();
        switch (timeStatus) {
            case 1:
                setStatusIcons(true, ivStartBar, ivStartImg);
                setStatusIcons(false, ivEndBar, ivEndImg);
                setStatusIcons(false, ivPublishDateBar, ivPublishDateImg);
                setStatusIcons(false, ivIpoDateBar, ivIpoDateImg);
                setTabStyle(true, dateTab1);
                break;
            case 2:
                setStatusIcons(true, ivStartBar, ivStartImg);
                setStatusIcons(true, ivEndBar, ivEndImg);
                setStatusIcons(false, ivPublishDateBar, ivPublishDateImg);
                setStatusIcons(false, ivIpoDateBar, ivIpoDateImg);
                dateTab1.setTextColor(StockUtils.getColorById(R.color.YW12));
                setTabStyle(true, dateTab2);
                break;
            case 3:
                setStatusIcons(true, ivStartBar, ivStartImg);
                setStatusIcons(true, ivEndBar, ivEndImg);
                setStatusIcons(true, ivPublishDateBar, ivPublishDateImg);
                setStatusIcons(false, ivIpoDateBar, ivIpoDateImg);
                dateTab1.setTextColor(StockUtils.getColorById(R.color.YW12));
                dateTab2.setTextColor(StockUtils.getColorById(R.color.YW12));
                setTabStyle(true, dateTab3);
                break;

            case 4:
                setStatusIcons(true, ivStartBar, ivStartImg);
                setStatusIcons(true, ivEndBar, ivEndImg);
                setStatusIcons(true, ivPublishDateBar, ivPublishDateImg);
                setStatusIcons(true, ivIpoDateBar, ivIpoDateImg);
                dateTab1.setTextColor(StockUtils.getColorById(R.color.YW12));
                dateTab2.setTextColor(StockUtils.getColorById(R.color.YW12));
                dateTab3.setTextColor(StockUtils.getColorById(R.color.YW12));
                setTabStyle(true, dateTab4);
                break;


        }
    }

    /**
     * 设置状态图标
     */
    private void setStatusIcons(boolean isActive, ImageView bar, ImageView img) {
        // Active pairs get the green bar and active dot; inactive pairs get the gray bar and
        // disabled dot.
        if (isActive) {
            bar.setImageResource(R.color.time_green);
            img.setImageResource(R.drawable.ic_dateactive);
        } else {
            bar.setImageResource(R.color.time_gray);
            img.setImageResource(R.drawable.ic_datedisable);
        }
    }

    /**
     * 设置标签样式
     */
    private void setTabStyle(boolean isActive, TextView tab) {
        // The active tab gets the purple background and bold text; the inactive style depends on
        // day or night mode and clears the background.
        if (isActive) {
            tab.setTextColor(StockUtils.getColorById(R.color.YW12));
            tab.setBackgroundResource(R.drawable.trade_dialog_background_purple);
            KotlinBridgeKt.setTextStyleBold(tab, true);
        } else {
            tab.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.DP15 : R.color.DP15_grey_night));
            tab.setBackgroundResource(0);
            KotlinBridgeKt.setTextStyleBold(tab, false);
        }
    }

    /**
     * Sends the stock identity with status "1" and empty or zero values for the rest; it is called
     * after finance data and after errors so the parent still updates when loading fails.
     */
    private void notifyParentData() {
        //通知父页面更新
        if (parentCallback != null) {
            parentCallback.showQuoteDetail(market, innerCode, stockName, stockCode,
                    "", "", 0, 0, "1", "");
        }
    }

    /**
     * Outside StockQuoteDetailActivity, the date tabs come from this fragment's own view and the
     * bottom bar from the parent fragment's binding, which therefore has to be a
     * StockQuoteDetailV2Fragment with a FragmentQuotePriceBinding. The title, container and
     * refresh views are then new instances. Inside that activity every view is looked up by id in
     * the activity layout.
     */
    private void initView() {
        AppCompatActivity parentActivity = baseActivity;
        if (parentActivity == null || !(parentActivity instanceof StockQuoteDetailActivity)) {
            // getView is non-null here because onFirstVisible calls this after the fragment view
            // exists.
            dateTab4 = ((TextView) getView().findViewById(R.id.dateTab4));
            dateTab3 = ((TextView) getView().findViewById(R.id.dateTab3));
            dateTab2 = ((TextView) getView().findViewById(R.id.dateTab2));
            dateTab1 = ((TextView) getView().findViewById(R.id.dateTab1));
            //标题
            stockTitleView = new StockDetailTitleDisposeView(getContext());
            tradeContainer = new FrameLayout(getContext());
            refreshLayout = new SmartRefreshLayout(getContext());
            //底部操作按钮
            LayoutBottomTradeNewOpreationBinding bottomBinding =
                    ((FragmentQuotePriceBinding) ((StockQuoteDetailV2Fragment) getParentFragment()).getBinding()).includeBottomTrade;
            bottomTradeLayout = bottomBinding.getRoot();
            tradeFrameLayout = bottomBinding.tradeFlayout;
            openAccountBtn = bottomBinding.openBtn;
            buySellLayout = bottomBinding.buySellLlayout;
            buyBtn = bottomBinding.buyBtn;
            sellBtn = bottomBinding.sellBtn;
            talkStockBtn = bottomBinding.talkStockBtn;
            alertStockBtn = bottomBinding.alertStockBtn;
            remindImage = bottomBinding.imageRemind;
            remindText = bottomBinding.alterText;
            myStockAddImg = bottomBinding.myStockAddImg;
            myStockBtn = bottomBinding.myStockBtn;
            myStockText = bottomBinding.myStockText;
        } else {
            //底部操作按钮
            dateTab4 = (TextView) parentActivity.findViewById(R.id.dateTab4);
            dateTab3 = (TextView) parentActivity.findViewById(R.id.dateTab3);
            dateTab2 = (TextView) parentActivity.findViewById(R.id.dateTab2);
            dateTab1 = (TextView) parentActivity.findViewById(R.id.dateTab1);
            bottomTradeLayout = parentActivity.findViewById(R.id.buy_sale_layout);
            tradeFrameLayout = parentActivity.findViewById(R.id.trade_flayout);
            openAccountBtn = parentActivity.findViewById(R.id.kline_layout_open_btn);
            buySellLayout = parentActivity.findViewById(R.id.buy_sell_llayout);
            buyBtn = parentActivity.findViewById(R.id.kline_layout_first_buy);
            sellBtn = parentActivity.findViewById(R.id.kline_layout_second_sell);
            talkStockBtn = parentActivity.findViewById(R.id.kline_layout_ziban_stock);
            alertStockBtn = parentActivity.findViewById(R.id.kline_layout_warn_stock);
            remindImage = parentActivity.findViewById(R.id.image_remind);
            remindText = parentActivity.findViewById(R.id.alter_text);
            myStockAddImg = parentActivity.findViewById(R.id.my_stock_add_img);
            myStockBtn = parentActivity.findViewById(R.id.kline_layout_my_stock);
            myStockText = parentActivity.findViewById(R.id.my_stock_text);
            //标题
            stockTitleView = parentActivity.findViewById(R.id.stock_dispose_view);

            //初始化交易区域
            tradeContainer = parentActivity.findViewById(R.id.fl_trade_container);
            //刷新
            refreshLayout = parentActivity.findViewById(R.id.refreshLayout);
        }
        // Both branches end with buy and sell hidden and the single open or subscribe button
        // shown.
        buySellLayout.setVisibility(View.GONE);
        openAccountBtn.setVisibility(View.VISIBLE);
        getTipsHelper(openAccountBtn).setup(true, true);
    }

    /**
     * 绑定到标题
     */
    private void bindStockInfo() {
        //标题控件
        if (stockTitleView != null) {
            // The identity is copied into stockImageEntity and published only when a title view
            // exists.
            stockImageEntity.setInnerCode(innerCode);
            stockImageEntity.setStockCode(stockCode);
            stockImageEntity.setStockName(stockName);
            stockImageEntity.setStockMarkt(market);
            stockTitleView.setStockInfo(stockName, market, stockCode);
            viewModel.getValue().getEntityFlow().setValue(stockImageEntity);
        }
    }


    /**
     * 更新开户按钮
     */
    private void updateOpenButton() {
        // 开户状态
        boolean isOpen =
                TextUtils.equals("2", MyApplicationLike.getInstance().userOpenAccountStatusValue) ||
                        !TextUtils.isEmpty(StockUtils.getFundAccountId2());
        // The account counts as open when the status value is "2" or a fund account id is present.
        // For example, status "1" with an empty id shows "开户". An open account with isEnd 1 gets
        // the translucent "#334C8BFF" waiting style and cannot be clicked.
        if (isOpen) {
            //已开户
            if (isEnd == 1) {
                openAccountBtn.setText("等待认购结果");
                openAccountBtn.setTextColor(StockUtils.getColorById(R.color.YW12));
                openAccountBtn.setBackgroundColor(Color.parseColor("#334C8BFF"));
                openAccountBtn.setClickable(false);
            } else {
                openAccountBtn.setText("认购新股");
                openAccountBtn.setTextColor(StockUtils.getColorById(R.color.white));
                openAccountBtn.setBackgroundColor(StockUtils.getColorById(R.color.YW12));
                openAccountBtn.setClickable(true);
            }
        } else {
            openAccountBtn.setText("开户");
            openAccountBtn.setTextColor(StockUtils.getColorById(R.color.white));
            openAccountBtn.setBackgroundColor(StockUtils.getColorById(R.color.YW12));
            openAccountBtn.setClickable(true);
        }
    }


    /**
     * Login-gated. Confirming opens the trade fragment with flag 1 and cancelling opens it with
     * flag 0, so the flag argument of this method does not reach the trade fragment. The popup is
     * anchored bottom-centre over the bottom bar and resizes for the keyboard.
     */
    private void showTradeWindow(int flag) {
        //未登录 直接返回
        if (UserSession.tryOpenAccountPage(baseActivity)) {
            return;
        }
        TradeConfirmPopup confirmPopup = new TradeConfirmPopup(getContext(), buyText, sellText, false);
        confirmPopup.setListener(new TradeConfirmPopup.TradeConfirmListener() {
            @Override
            public void onConfirm(boolean isVisitOtherPage) {
                openTradeFragment(1, false);
            }

            @Override
            public void onCancel(boolean isVisitOtherPage) {
                openTradeFragment(0, false);
            }


        });
        confirmPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        confirmPopup.showAtLocation(bottomTradeLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * 买入/卖出
     */
    private void onBuyClick(int flag) {
        //未登录
        if (UserSession.tryOpenAccountPage(baseActivity)) {
            return;
        }
        // Trading needs canTrade or marketType "1"; only then is the window shown and the
        // trade.buy tracking key cleared.
        if (canTrade() || "1".equals(marketType)) {
            showTradeWindow(flag);
            MarketKeyUtil.clearStoredValue(baseActivity, "hq.market." + MarketKeyUtil.getFenshiPrefix(marketType) + "." + StockMarketUtil.getMarketSlug(market) + ".code.trade.buy");
        }
    }

    /**
     * Callback for the alert state computed in setWarnStatus; true or false is decided there from
     * markets and marketType.
     */
    public interface WarnStateListener {
        void onWarnStateChanged(boolean isWarn);
    }

    //刷新提醒
    private void updateRemindView() {
        // warningState 1 shows the active alert icon and "提醒中"; any other value shows the plain
        // icon and "提醒".
        if (warningState == 1) {
            if (MyApplicationLike.SKIN_MODE == 1) {
                remindImage.setImageResource(R.drawable.day_icon_warn_image);
            } else {
                remindImage.setImageResource(R.drawable.day_icon_warn_image);
            }
            remindText.setText("提醒中");
        } else {
            remindImage.setImageResource(R.drawable.day_icon_alt_image);
            remindText.setText("提醒");
        }
    }

    /**
     * Returns null while the ButterKnife-bound views are missing. Otherwise it passes the header
     * container and the progress view to ScreenshotUtil.captureViewUntil.
     */
    public Bitmap captureTopBitmap() {

        // 判断视图是否已正确初始化
        if (clTopBG == null || vSubProgress == null) {
            // 处理视图未初始化的情况
            return null;
        }
        // 使用封装的截图方法
        return ScreenshotUtil.captureViewUntil(
                clTopBG,
                vSubProgress
        );
    }

    /**
     * Left empty: setup waits for onFirstVisible, where the parent's views are resolved.
     */
    @Override
    protected void initView(View v) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_stock_detail;
    }


    /**
     * Stops the refresh, clears the mask and loading, and publishes the bean to the view model
     * before the null check, so observers also receive a null detail. A null bean leaves the
     * previously shown values in place.
     */
    @Override
    public void showDetail(IPODetailInfoBean.DataBean bean) {
        finishRefresh();
        //隐藏蒙层
        hideMask();
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }

        viewModel.getValue().getIpoFlow().setValue(bean);
        ipoDetail = bean;

        if (bean == null) {
            return;
        }
        //更新字符串
        if (StockCommonUtils.isEmpty(stockName) && !StockCommonUtils.isEmpty(bean.getStockName()) && stockTitleView != null) {
            stockName = bean.getStockName();
            stockTitleView.setStockInfo(bean.getStockName(), market, stockCode);
        }
        if (!TextUtils.isEmpty(bean.getNewStockImageUrl())) {
            newStockImageUrl = bean.getNewStockImageUrl();
            if (ivIdentifyStock != null) {
                ivIdentifyStock.setVisibility(View.VISIBLE);
            }
        } else {
            if (ivIdentifyStock != null) {
                ivIdentifyStock.setVisibility(View.GONE);
            }
        }
        // timeStatus and isEnd are stored before updateStatusView, which calls updateOpenButton
        // and reads isEnd.
        timeStatus = ipoDetail.getTimeStatus();
        isEnd = ipoDetail.getIsEnd();
        updateStatusView(timeStatus);
        etvContentDes.setText(StockUtils.nonNullString(ipoDetail.getSummary()));
        tvStockName.setText(TextUtils.isEmpty(ipoDetail.getStockName()) ? stockName : ipoDetail.getStockName());
        stockTypeService.bindMarketTagWithColor(ipoDetail.getMarket(), tvStockMarket, true);
        tvStockCode.setText(StockQuoteFormatter.dashIfEmpty(ipoDetail.getSymbol()));
        if (!TextUtils.isEmpty(ipoDetail.getFinancingText())) {
            tvStockLeverage.setVisibility(View.VISIBLE);
            tvStockLeverage.setText(ipoDetail.getFinancingText());
            stockTypeService.styleBlueTag(tvStockLeverage, true);
        } else {
            tvStockLeverage.setVisibility(View.GONE);
        }
        tvStartDate.setText(ipoDetail.getStartDate());
        tvEndDate.setText(ipoDetail.getEndDate());
        tvPublishDate.setText(ipoDetail.getPublishDate());
        actualQuotationDate.setText(ipoDetail.getAnPanDate());
        tvIpoDate.setText(ipoDetail.getIpoDate());
        // This local list hides the field of the same name, so the field is reached through
        // this.brokerList. Refilling the field's list in place keeps the adapter working on the
        // same object.
        List<IPODetailInfoBean.DataBean.BrokerInfoListBean> brokerList = bean.getBrokerInfoList();
        if (!StockCommonUtils.isListEmpty(brokerList)) {
            groupBrokerInfo.setVisibility(View.VISIBLE);
            this.brokerList.clear();
            this.brokerList.addAll(brokerList);
            brokerDecoration.setItemCount(this.brokerList.size());
            brokerAdapter.R0(this.brokerList);
            // Builds the dialog if needed so updateData is never called on a null cancelDialog.
            showBrokerDialog();
            cancelDialog.updateData(this.brokerList, ipoDetail.getEndTimeTips());
        } else {
            groupBrokerInfo.setVisibility(View.GONE);
        }
        endTimeTipsTV.setText(ipoDetail.getEndTimeTips());
        endTimeTipsTV.setVisibility(StockCommonUtils.isEmpty(ipoDetail.getEndTimeTips()) ? View.GONE : View.VISIBLE);

        // Finance data that arrived earlier through setFinancingInfo is applied again, provided
        // all five parts are non-empty.
        if (!TextUtils.isEmpty(financeParam1) && !TextUtils.isEmpty(financeParam2) && !TextUtils.isEmpty(financeParam3) &&
                !TextUtils.isEmpty(financeParam4) && !TextUtils.isEmpty(financeParam5)) {
            setFinancingInfo(financeParam1, financeParam2, financeParam3, financeParam4, financeParam5);
        }
    }

    @Override
    public void showOptionalWarn(OptionalWarnBean.DataBean bean) {
        // The presenter's bean is read directly; the alert and watchlist flags are stored before
        // the remind view is redrawn.
        warningState = bean.getIsWarning();
        userOptional = bean.getIsUserOptional();
        updateRemindView();
    }

    /**
     * 请求股票的交易状态情况
     */
    public void loadSubscribeStatus() {
        //请求此股票当前时刻的交易状态
        ScreenRouter.fetchBeforeTradingStatus(stockCode, market, new DayTradeView() {

            @Override
            public void hideLoading() { //一次不成功，再次尝试，一共3次
                // Each failed attempt retries while retryCount is below 3, and the counter is
                // raised after the recursive call. Starting from 0, that allows the first request
                // plus three retries, four in all.
                if (retryCount < 3) {
                    loadSubscribeStatus();
                    retryCount++;
                }
            }

            // A reply hands the status to fixStockStatus and sets retryCount to 3 so no further
            // retry starts.
            @Override
            public void showMessage(String message) {
                //返回消息
                fixStockStatus(message);
                retryCount = 3;
            }
        });
    }

    /**
     * Shared by all nested status callbacks; refreshData resets it to 0 before each poll.
     */
    private int retryCount;

    /**
     * Shows the mask, then starts the detail, alert and finance loads and the status poll. The
     * mask is removed by whichever of showDetail, showFinance or showErrorView runs.
     */
    public void refreshData() {
        showMask();
        presenter.loadDetail(stockCode, assignBrokerType);
        presenter.loadOptionalWarn(innerCode);
        presenter.loadFinance(stockCode);
        retryCount = 0;
        loadSubscribeStatus();

    }


    /**
     * Example: name "ABC" and quantity "500" give "是否撤销ABC500股的认购申请？". The broker dialog is
     * dismissed first, and confirming cancels through cancelSubscription.
     */
    public void showCancelDialogForSingle(String quantity) {
        //弹窗前dismiss broker弹窗
        dismissBrokerDialog();
        String res = "是否撤销" + stockName + quantity + "股的认购申请？";
        DialogTool.showBottomOptionDialog(res,
                "撤销确认", null, new DialogTool.DialogClickCallback() {
                    @Override
                    public void onDialogClick() {
                        cancelSubscription();
                    }
                }, true);
    }

    /**
     * The quantity appears only in the prompt, while lots and the financing scale are sent in the
     * request.
     */
    public void showCancelDialog(int quantity, int lots, String financeScale) {
        //弹窗前dismiss broker弹窗
        dismissBrokerDialog();
        String res = "是否撤销" + stockName + quantity + "股的认购申请？";
        DialogTool.showBottomOptionDialog(res,
                "撤销确认", null, new DialogTool.DialogClickCallback() {
                    @Override
                    public void onDialogClick() {
                        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
                        // Request id 706 ties this cancel to the handling in updateViewData and
                        // responseErrorCallBack.
                        activityRequestContext.setRequestID(706);
                        List<KeyValueData> keyValueDatas = new ArrayList<>();
                        keyValueDatas.add(new KeyValueData("market", market));
                        keyValueDatas.add(new KeyValueData("symbol", stockCode));
                        keyValueDatas.add(new KeyValueData("buylots", lots));
                        keyValueDatas.add(new KeyValueData("buystatus", "0"));
                        keyValueDatas.add(new KeyValueData("financescale", financeScale));
                        keyValueDatas.add(new KeyValueData("niuguToken", UserSession.getUserTokenOrDeviceToken()));
                        keyValueDatas.add(new KeyValueData("tradeToken", ForeignTradeManager.tradeToken));
                        // The post-increment sends the current ForeignTradeManager.tradeMode value
                        // as flowno and then advances that shared counter for the next request.
                        keyValueDatas.add(new KeyValueData("flowno", ForeignTradeManager.tradeMode++));
                        activityRequestContext.setKeyValueDatas(keyValueDatas);
                        activityRequestContext.setFragmentRequest(true);
                        addRequestToRequestCache(activityRequestContext);
                        // Loading stays visible until a 706 response or error arrives.
                        showLoading();
                    }
                }, true);
    }

    @Override
    public void showFinance(IPOFinanceBean bean) {
        // The finance bean itself is not read here; the callback ends the refresh, clears the mask
        // and informs the parent.
        finishRefresh();
        //隐藏蒙层
        hideMask();
        notifyParentData();
    }

    /**
     * 截取当前页面并弹出分享
     */
    public void shareScreenshot() {
        Activity activity = baseActivity;
        // Capture is skipped when there is no host activity or it is finishing or destroyed.
        if (activity != null && !activity.isDestroyed() && !baseActivity.isFinishing()) {
            View decorView = baseActivity.getWindow().getDecorView();
            // The capture runs 100 ms later on the decor view's message queue.
            decorView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The whole window is captured at the decor view's current size.
                    Bitmap screenBitmap = ScreenshotUtil.captureView(decorView, decorView.getWidth(), decorView.getHeight());
                    // 去掉底部操作栏
                    Bitmap contentBitmap = BitmapUtil.cropBitmap(screenBitmap, screenBitmap.getWidth(),
                            screenBitmap.getHeight() - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(45.0F));
                    // The footer image is chosen by day or night mode.
                    Bitmap footerBitmap = BitmapFactory.decodeResource(baseActivity.getResources(),
                            MyApplicationLike.isDayMode() ? R.drawable.wx_share_info : R.drawable.dark_wx_share_info);
                    // The footer is scaled to the content width while keeping its aspect ratio.
                    // Example: a 1080x300 footer over 720-pixel-wide content gives a scale of 1.5
                    // and a height of 200, so it becomes 720x200.
                    float scale = (float) footerBitmap.getWidth() / contentBitmap.getWidth();
                    int footerHeight = (int) (footerBitmap.getHeight() / scale);
                    Bitmap shareBitmap = BitmapUtil.combineBitmap(contentBitmap,
                            BitmapUtil.scaleBitmap(footerBitmap, contentBitmap.getWidth(), footerHeight));
                    // Message 1022 carries the combined bitmap to shareHandler, which sets the
                    // preview and shows the share dialog.
                    shareHandler.obtainMessage(1022, shareBitmap).sendToTarget();
                }
            }, 100L);
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.tvContentMore})
    public void changeExpandStatus(View v) {
        // Toggles the expanded flow; the observer set up in onFirstVisible applies the change
        // through updateContentExpand.
        viewModel.getValue().getExpandedFlow().setValue(!viewModel.getValue().getExpandedFlow().getValue());
    }

    /**
     * 新股标识点击事件
     */
    @OnClick({R.id.ivIdentifyStock})
    public void onViewClick(View view) {
        // Opens the image page with the last stored image URL and records a tracking event.
        if (view.getId() == R.id.ivIdentifyStock) {
            OnePicActivity.start(baseActivity, newStockImageUrl);
            MarketKeyUtil.storeValue(baseActivity, "xingu.ipoinfo.longpicofipo", "新股详情_一图识新股");
        }
    }

    /**
     * 设置提醒状态
     */
    public void setWarnStatus(String markets, String ipoStatus) {
        // Empty markets, or marketType "1", report true. Otherwise the result is whether markets
        // differs from "0". Example: ("0", "2") reports false and ("0", "1") reports true. Nothing
        // is reported while no listener is set.
        this.pendingWarnText = markets;
        this.marketType = ipoStatus;
        if (!TextUtils.isEmpty(markets)) {
            if (warnListener != null) {
                if ("1".equals(marketType)) {
                    warnListener.onWarnStateChanged(true);
                } else {
                    warnListener.onWarnStateChanged(!"0".equals(markets));
                }
            }
        } else {
            if (warnListener != null) {
                warnListener.onWarnStateChanged(true);
            }
        }
    }

    /**
     * Caches the five values so showDetail can apply them again; here only tvNoLoad's visibility
     * changes, hidden whenever the session flag is 1.
     */
    public void setFinancingInfo(String param1, String param2, String param3, String param4, String param5) {
        //融资信息
        this.financeParam1 = param1;
        this.financeParam2 = param2;
        this.financeParam3 = param3;
        this.financeParam4 = param4;
        this.financeParam5 = param5;

        //登录状态
        if (UserSession.getSessionFlag() == 1) {
            tvNoLoad.setVisibility(View.GONE);
        } else {
            tvNoLoad.setVisibility(noLoadFlag == 1 ? View.VISIBLE : View.GONE);
        }

    }

    public void setWarnListener(WarnStateListener listener) {
        this.warnListener = listener;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The host activity is cast to QuoteDetailView only when it implements that interface, so
        // other hosts leave parentCallback null.
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        // QuoteDetailView 回调
        if (activity instanceof QuoteDetailView) {
            parentCallback = (QuoteDetailView) activity;
        }
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Identity fields are read before bindStockInfo and the presenter calls use them; without
        // initRequest they stay null.
        if (initRequest != null) {
            //获取bundle
            market = initRequest.getStockMark();
            stockCode = initRequest.getStockCode();
            innerCode = initRequest.getInnerCode();
            stockName = initRequest.getStockName();
            assignBrokerType = initRequest.getAssignBrokertype();
        }

        contextDialog = ShareDialogs.createPickerView(baseActivity);

        //初始化控件
        initView();

        // Listeners are attached after initView has assigned the bottom-bar and refresh views.
        initListeners();

        initBrokerList();

        //绑定stock信息
        bindStockInfo();

        openAccountBtn.setVisibility(View.VISIBLE);
        // The share dialog must exist before shareScreenshot posts its message.
        shareImageDialog = new ShareDialog(baseActivity);

        // Hides the activity's fl_part_limit view when the host layout has one.
        if (baseActivity.findViewById(R.id.fl_part_limit) != null) {
            baseActivity.findViewById(R.id.fl_part_limit).setVisibility(View.GONE);
        }
        hideTopView(); //隐藏标题
        //监听
        viewModel.getValue().getExpandedLive().observe(this.getViewLifecycleOwner(), value -> updateContentExpand(value.getFirst()));
        // Both observers are bound to the view lifecycle, so they stop when the fragment's view is
        // destroyed.
        viewModel.getValue().getUnitEvent4().observe(this.getViewLifecycleOwner(), value -> onLoadedEvent(value));
    }


    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Reloads everything on each resume and then redraws the watchlist button for innerCode.
        refreshData();
        OptionalStockManager.refreshOptionalView(innerCode, myStockText, myStockAddImg);
    }

    @Override
    public void responseErrorCallBack(int requestId, Exception e) {
        // Only the cancel request (706) clears loading here; other request errors keep the base
        // handling.
        super.responseErrorCallBack(requestId, e);
        if (706 == requestId) {//撤销请求
            hideLoading();
        }
    }

    @Override
    public void showErrorView(int requestFlag) {
        //刷新
        finishRefresh();
        // The parent is notified even on failure, and the mask and loading are cleared so the page
        // is not left covered.
        notifyParentData();
        //处于加载状态隐藏
        hideMask();
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
    }

    @Override
    public void updateViewData(int requestID, String showData, String key) {
        //返回数据
        if (requestID == 706) {//撤销认购
            // For 706, errorNo 0 dismisses the broker dialog and shows the server's message, with
            // refreshData passed in to reload the page. Anything else, including an unparseable
            // reply, shows a failure toast.
            hideLoading();
            TradeForeignBasicData tradeForeignBasicData = ForeignJsonParser.parseTradeBasic(showData);
            if (tradeForeignBasicData != null && tradeForeignBasicData.getErrorNo() == 0) {//撤销成功
                dismissBrokerDialog();
                showSuccessDialog(tradeForeignBasicData.getErrorInfo(), this::refreshData);
            } else {//撤销失败
                ToastTool.showToast("撤销失败，请重试");
            }

        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes brokerList, the list the adapter renders; entries that are not broker
        // rows are ignored.
        if (StockCommonUtils.isListEmpty(brokerList)) return;
        MultiItemEntity brokerEntity = brokerList.get(position);
        if (brokerEntity instanceof IPODetailInfoBean.DataBean.BrokerInfoListBean) {
            IPODetailInfoBean.DataBean.BrokerInfoListBean brokerInfoListBean = (IPODetailInfoBean.DataBean.BrokerInfoListBean) brokerEntity;
            switch (view.getId()) {
                case R.id.tv_broker_join://认购
                    ScreenRouter.openWebWithTitleType(brokerInfoListBean.getSubscribeUrl(), stockName, Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    break;
                case R.id.tv_broker_cancel://撤销
                    // A missing subscribe record stops with a toast. Broker type 1 goes to the
                    // request-706 cancel, type 2 to the cancelSubscription route, and any other
                    // type does nothing.
                    int brokerType = brokerInfoListBean.getBrokerType();
                    IPODetailInfoBean.DataBean.BrokerInfoListBean.SubscribeRecordBean subscribeRecord = brokerInfoListBean.getSubscribeRecord();
                    if (subscribeRecord == null) {
                        ToastTool.showToast("认购信息为空");
                        return;
                    }
                    if (brokerType == 1) {
                        showCancelDialog(StockCommonUtils.parseDigitsToInt(subscribeRecord.getBuyQuantity()),
                                StockCommonUtils.parseDigitsToInt(subscribeRecord.getBuyLots()),
                                subscribeRecord.getFinancingScale());
                    } else if (brokerType == 2) {
                        showCancelDialogForSingle(StockUtils.digitsOnly(subscribeRecord.getBuyQuantity()));

                    }
                    break;
            }
        }
    }

}
