/*
 * Shows the detail page for a stock in its new-share subscription stage and drives the host
 * activity's bottom trading bar from the same data. getInitBundle reads the stock identifiers,
 * sends the detail request, looks up the host views and fills the title, in that order. A 705 or
 * 707 response is parsed into subscribeDetail and passed to bindData. For a listed or grey-market
 * stock, bindData opens another detail page and finishes the activity; otherwise it fills the
 * cards, the subscription status, the timeline and the bottom button. Later clicks read
 * subscribeDetail to build the subscription web links, the cancellation request and the prospectus
 * download.
 */
package com.priroren.stock.activity.stockdetail;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.core.widget.NestedScrollView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.detail.TradeOrderPopup;
import com.priroren.stock.activity.pager.AlertStockActivity;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.activity.pager.StockTalkActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.OpenAccountData;
import com.priroren.stock.data.entity.StockImageEntity;
import com.priroren.stock.data.entity.SubscribeStockData;
import com.priroren.stock.data.entity.SubscribeStockDetailData;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.manager.OrderManager;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.TradeHKUSFragment;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.PhoneUtil;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.DownloadPdfDialog;
import com.priroren.stock.util.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StockDetailIPOFragment extends BaseLazyLoadFragment {

    @BindView(R.id.topImage)
    ImageView topImage;
    @BindView(R.id.topRalayout)
    RelativeLayout topRalayout;
    @BindView(R.id.stockNmaeTxt)
    TextView stockNmaeTxt;
    @BindView(R.id.maxLeverageTxt)
    TextView maxLeverageTxt;
    @BindView(R.id.isMianYongTxt)
    TextView isMianYongTxt;
    @BindView(R.id.topLlayout)
    LinearLayout topLlayout;
    @BindView(R.id.marketTxt)
    TextView marketTxt;
    @BindView(R.id.stockCodeTxt)
    TextView stockCodeTxt;
    @BindView(R.id.descibe)
    TextView descibe;
    @BindView(R.id.marketLlayout)
    LinearLayout marketLlayout;
    @BindView(R.id.issuepriceTxt)
    TextView issuepriceTxt;
    @BindView(R.id.issuepriceValueTxt)
    TextView issuepriceValueTxt;
    @BindView(R.id.financescaleTxt)
    TextView financescaleTxt;
    @BindView(R.id.financescaleValueTxt)
    TextView financescaleValueTxt;
    @BindView(R.id.enterfee)
    TextView enterfee;
    @BindView(R.id.enterfeeValueTxt)
    TextView enterfeeValueTxt;
    @BindView(R.id.overpurchaseTxt)
    TextView overpurchaseTxt;
    @BindView(R.id.overpurchaseValueTxt)
    TextView overpurchaseValueTxt;
    @BindView(R.id.onehandrateTxt)
    TextView onehandrateTxt;
    @BindView(R.id.onehandrateValueTxt)
    TextView onehandrateValueTxt;
    @BindView(R.id.perlotTxt)
    TextView perlotTxt;
    @BindView(R.id.perlotValueTxt)
    TextView perlotValueTxt;
    @BindView(R.id.mySubscribeLlayout)
    LinearLayout mySubscribeLlayout;
    @BindView(R.id.subscribeLlayout)
    LinearLayout subscribeLlayout;
    @BindView(R.id.startBar)
    ImageView startBar;
    @BindView(R.id.startImg)
    ImageView startImg;
    @BindView(R.id.endBar)
    ImageView endBar;
    @BindView(R.id.endImg)
    ImageView endImg;
    @BindView(R.id.publishDateBar)
    ImageView publishDateBar;
    @BindView(R.id.publishDateImg)
    ImageView publishDateImg;
    @BindView(R.id.ipodateBar)
    ImageView ipodateBar;
    @BindView(R.id.ipodateImg)
    ImageView ipodateImg;
    @BindView(R.id.actualQuotationDate)
    TextView actualQuotationDate;
    @BindView(R.id.StartDate)
    TextView StartDate;
    @BindView(R.id.endDate)
    TextView endDate;
    @BindView(R.id.publishDate)
    TextView publishDate;
    @BindView(R.id.ipodate)
    TextView ipodate;
    @BindView(R.id.scroll_container)
    NestedScrollView mScrollView;
    @BindView(R.id.updateBtn)
    TextView updateBtn;
    @BindView(R.id.revocationBtn)
    TextView revocationBtn;
    @BindView(R.id.DownBtn)
    TextView DownBtn;
    @BindView(R.id.ipomoneytextValueTxt)
    TextView ipomoneytextValueTxt;
    @BindView(R.id.ipomoneytextRightLlayout)
    LinearLayout ipomoneytextRightLlayout;
    @BindView(R.id.ipobuytypetextValueTxt)
    TextView ipobuytypetextValueTxt;
    @BindView(R.id.ipomoneyStatus)
    TextView ipomoneyStatus;
    /**
     * Stock identifiers copied from initRequest in getInitBundle; they stay null if no request was
     * supplied, and every request, link and statistics key below is built from them.
     */
    private String stockMark;
    private String stockCode;
    private String innerCode;
    private String stockName;
    private StockDetailTitleDisposeView titleDisposeView;
    /**
     * One entity reused by updateTitleView, which overwrites its four identifier fields before
     * handing it to the title view.
     */
    private StockImageEntity stockImageEntity = new StockImageEntity(0);
    TextView openBtn;
    LinearLayout buySellLayout;
    TextView buyBtn;
    TextView sellBtn;
    FrameLayout dayTradeLayout;
    LinearLayout talkStockBtn;
    LinearLayout alertStockBtn;
    LinearLayout myStockBtn;
    TextView dlpLeverageTxt;
    ImageView remindImg;
    TextView alterText;
    ImageView myStockAddImg;
    TextView myStockText;
    LinearLayout bottomTradeLayout;
    FrameLayout tradeFrameLayout;
    private FrameLayout fragmentContainer;
    public TradeHKUSFragment tradeFragment;

    /**
     * Default trade labels; bindData replaces both with the button texts from the response, which
     * then go to the trade popup and the price alert page.
     */
    private String buyText = "买入";
    private String sellText = "卖出";
    /**
     * Stays "1" within this class; it feeds every statistics event key and the market check in
     * tryBuy.
     */
    private String marketType = "1";//市场类型
    private String pdfUrl;

    /**
     * Set either when the background check finds the file already stored or when the download
     * dialog finishes; while true, the download button opens the local file instead of
     * downloading.
     */
    private boolean pdfDownloaded;    //pdf文件已经下载到本地
    private QuoteDetailCallback quoteActivity;

    /**
     * The arguments bundle is left empty; the stock identifiers arrive through initRequest, which
     * getInitBundle reads.
     */
    public static StockDetailIPOFragment newInstance() {

        Bundle args = new Bundle();

        StockDetailIPOFragment fragment = new StockDetailIPOFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * quoteActivity is set only when the host is a StockQuoteDetailActivity; under any other host
     * it stays null and bindData skips the tab update.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof StockQuoteDetailActivity) {
            quoteActivity = (StockQuoteDetailActivity) activity;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.stock_detail_ipo_fragment;
    }

    /**
     * Nothing to do here: the fragment's own views come from the BindView fields, and the host
     * views are looked up later in initViews.
     */
    @Override
    protected void initView(View rootView) {

    }


    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
    }

    /**
     * The order matters: identifiers first so the request carries them, then initViews so openBtn
     * and the other bottom bar views exist before a response reaches updateOpenButton, then the
     * title.
     */
    @Override
    public void getInitBundle() {
        super.getInitBundle();
        if (initRequest != null) {
            stockMark = initRequest.getStockMark();
            stockCode = initRequest.getStockCode();
            innerCode = initRequest.getInnerCode();
            stockName = initRequest.getStockName();
        }
        requestIpoDetail();
        initViews();
        updateTitleView();
    }

    public void requestIpoDetail() {
        StockNavigator.requestIpoDetail(stockMark, stockCode);
    }

    /**
     * Requests 705 and 707 both return the same detail shape; any other id is ignored here. The
     * parsed detail is stored before binding so the click handlers see the same data the views
     * show.
     */
    @Override
    public void updateViewData(int requestId, String response, String logId) {
        if (requestId == 705 || requestId == 707) {
            parseData(JsonResolver.fromJson(response, SubscribeStockDetailData.class), (subscribe) -> {
                subscribeDetail = subscribe;
                bindData(subscribeDetail);
            });
        }
    }

    private SubscribeStockDetailData subscribeDetail;

    /**
     * Two states leave this page at once, and both need non-empty innerCode and stockMark. A
     * timestatus of 4 marks the stock as listed and opens the normal detail page. An isanpan of
     * "1" saves a subscription record and opens the grey-market page. Either branch finishes the
     * activity. Without both identifiers, the data is rendered here whatever its state.
     */
    private void bindData(SubscribeStockDetailData data) {
        if (data == null) {
            return;
        }
        if (!StringUtils.isEmpty(innerCode) && !StringUtils.isEmpty(stockMark)) {
            if (4 == data.getTimestatus()) {
                PhoneUtil.saveIpoListed(innerCode, true);
                StockNavigator.openStockDetail(MarketTypeResolver.getMarketCodeId(stockMark) , innerCode , stockCode,stockName,stockMark);
                baseActivity.finish();
                return;
            } else if ("1".equals(data.getIsanpan())) {
                PhoneUtil.saveSubscribeStock(new SubscribeStockData(innerCode, stockMark, "1"));
                StockNavigator.openAnpanDetail( stockMark , innerCode , stockCode,stockName ,  "1");
                baseActivity.finish();
                return;
            }
        }

        // Pushes the identifiers to the host's tabs, with empty strings and zeros for the quote
        // arguments, because this page has no live price.
        if(quoteActivity != null){
            quoteActivity.updateTabsData(stockMark,innerCode,stockName,stockCode,"","",0,0,"1","");
        }

        //背景图
        Glide.with(baseActivity).load(data.getBackimg()).placeholder(R.drawable.subscribe_top_bg).centerCrop().into(topImage);
        // Replaces the default labels, so a null from the response reaches the popup unchanged.
        buyText = data.getBtnbuy();
        sellText = data.getBtnsell();
        //股票名称
        stockNmaeTxt.setText(data.getStockName());
        //卡片跟标题
        if (!StringUtils.isEmpty(data.getMaxleveragetext())) {
            maxLeverageTxt.setVisibility(View.VISIBLE);
            maxLeverageTxt.setText(data.getMaxleveragetext());
        }
        if (!StringUtils.isEmpty(data.getMianYongText())) {
            isMianYongTxt.setVisibility(View.VISIBLE);
            isMianYongTxt.setText(data.getMianYongText());
        }
        //市场
        marketTxt.setText(data.getMarket());
        //股票代码
        stockCodeTxt.setText(data.getSymbol());
        //描述
        descibe.setText(data.getSummary());
        //发行价
        issuepriceValueTxt.setText(data.getIssueprice());
        //每手
        perlotValueTxt.setText(data.getPerlot());
        //融资规模
        financescaleValueTxt.setText(data.getFinancescaleList());
        //入场费
        enterfeeValueTxt.setText(String.valueOf(data.getEnterfee()));
        //超额认购
        overpurchaseValueTxt.setText(data.getOverpurchase());
        //一手中签率
        onehandrateValueTxt.setText(data.getOnehandrate());

        // The personal subscription card needs both the subscription type and the amount; if
        // either is empty, the whole card is hidden.
        if (!StringUtils.isEmpty(data.getIpobuytypetext()) && !StringUtils.isEmpty(data.getIpomoneytext())) {
            mySubscribeLlayout.setVisibility(View.VISIBLE);
            //ipo认购状态
            ipobuytypetextValueTxt.setText(data.getIpobuytypetext());
            ipomoneytextValueTxt.setText(data.getIpomoneytext());
            // The right-hand block, which holds the edit and cancel buttons, is shown only while
            // timestatus is 1. It is never hidden again in this method.
            if (1 == data.getTimestatus()) {   //认购中
                ipomoneytextRightLlayout.setVisibility(View.VISIBLE);
            }

        } else {
            mySubscribeLlayout.setVisibility(View.GONE);
        }

        // Kept for savePdfFile, which derives the local file name from it.
        if (!StringUtils.isEmpty(data.getPdfurl())) {
            pdfUrl = data.getPdfurl();
        }
        //pdfurl
        if (!StringUtils.isEmpty(data.getPdfurl())) {
            // Looks for the stored file off the main thread, then posts message 1 to
            // downloadHandler so the label and flag change on the thread that owns the views.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //检查pdf文件是否已在本地
                    if (FileDownloader.isFileDownloaded(data.getPdfurl(), "pdf")) {
                        Message message = new Message();
                        message.what = 1;
                        downloadHandler.sendMessage(message);
                    }
                }
            }).start();
        }

        // Only "-1" and "1" change the status label; any other non-empty value leaves the view as
        // it was.
        if (!StringUtils.isEmpty(data.getIpostatus())) {
            if ("-1".equals(data.getIpostatus())) {
                ipomoneyStatus.setVisibility(View.VISIBLE);
                ipomoneyStatus.setText("认购失败");
            } else if ("1".equals(data.getIpostatus())) {
                ipomoneyStatus.setVisibility(View.VISIBLE);
                ipomoneyStatus.setText("认购成功");
            }
        }
        //实际上市
        actualQuotationDate.setText(data.getAnpanDate());
        //认购开始时间
        StartDate.setText(data.getStartDate());
        //认购截至时间
        endDate.setText(data.getEndDate());
        //中签公布时间
        publishDate.setText(data.getPublishDate());
        ipodate.setText(data.getIpodate());
        // The timeline and the bottom button are refreshed last, after every text field is filled.
        updateTimeline(data);
    }

    /**
     * Each nested check lights one more stage, so a timestatus of n lights the first n stages. For
     * example, 2 lights start and end but not publish or listing, and 0 lights none. Any value
     * outside 0 to 3, negatives included, passes every check and lights all four. Stages are only
     * turned blue, never reset.
     */
    private void updateTimeline(SubscribeStockDetailData data) {
        if (data == null) {
            return;
        }

        // Runs before the timeline and reads the stored subscribeDetail, not the data argument;
        // bindData's callback has already made the two the same.
        updateOpenButton();

        //时间线
        if (0 != data.getTimestatus()) {  //已开始
            startBar.setImageResource(R.color.c_schedule_blue);
            startImg.setImageResource(R.drawable.schedule_blue);

            if (1 != data.getTimestatus()) { //认购已结束
                endBar.setImageResource(R.color.c_schedule_blue);
                endImg.setImageResource(R.drawable.schedule_blue);
                if (2 != data.getTimestatus()) { //中签已公布
                    publishDateBar.setImageResource(R.color.c_schedule_blue);
                    publishDateImg.setImageResource(R.drawable.schedule_blue);
                    if (3 != data.getTimestatus()) {
                        ipodateBar.setImageResource(R.color.c_schedule_blue);
                        ipodateImg.setImageResource(R.drawable.schedule_blue);
                    }
                }
            }
        }
    }


    /**
     * True only while the account status is 1 or 2. onOpenAccountClick reads it to make the button
     * do nothing during review.
     */
    private boolean underReview;

    /**
     * underReview is cleared first so a previous bind's review state can't leak into this one.
     * From timestatus 2 onward, buy and sell are shown unless a logged-in user has no trading
     * account, in which case checkOpenAccountStatus shows the account button. Before that, the
     * single button is always shown. It reads "认购新股" unless checkOpenAccountStatus has already
     * given it an account label.
     */
    private void updateOpenButton() {
        //判断交易状态，显示不同的底栏button
        underReview = false;
        if (subscribeDetail != null && subscribeDetail.getTimestatus() >= 2) {  //中签公布
            if (!UserManager.isLogin()) {
                setBuySellVisible(true);
            } else {
                if (!checkOpenAccountStatus()) {
                    setBuySellVisible(true);
                }
            }
        } else {
            if (!UserManager.isLogin()) {
                setBuySellVisible(false);
                openBtn.setText("认购新股");
            } else {
                setBuySellVisible(false);
                if (!checkOpenAccountStatus()) {
                    openBtn.setText("认购新股");
                }
            }
        }

    }

    /**
     * Exactly one of the two controls is visible after each call: the single button when visible
     * is false, the buy and sell pair when it is true.
     */
    private void setBuySellVisible(boolean visible) {
        if (!visible) {
            openBtn.setVisibility(View.VISIBLE);
            buySellLayout.setVisibility(View.GONE);
        } else {
            openBtn.setVisibility(View.GONE);
            buySellLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true when userOpenAccountStatusValue is empty, which this class treats as having no
     * trading account. In that case it labels the button from the foreign-market open status and
     * forces the single button on. A missing status object or an unknown code falls back to an
     * open or continue label. When the value is set, the button is left untouched and false is
     * returned.
     */
    private boolean checkOpenAccountStatus() {
        if (StringUtils.isEmpty(MyApplication.getInstance().userOpenAccountStatusValue)) {
            if (MyApplication.getInstance().userOpenAccountStatus != null) {
                OpenAccountData userOpenAccountStatus = MyApplication.getInstance().userOpenAccountStatus;
                if ("-1".equals(userOpenAccountStatus.getWaipanOpenStatus())) {   //未开户
                    openBtn.setText("开户");
                } else if ("0".equals(userOpenAccountStatus.getWaipanOpenStatus())) {
                    openBtn.setText("继续开户");
                } else if ("1".equals(userOpenAccountStatus.getWaipanOpenStatus()) ||
                        "2".equals(userOpenAccountStatus.getWaipanOpenStatus())) {  //审核中
                    openBtn.setText("审核中");
                    underReview = true;
                } else {
                    openBtn.setText("继续开户");
                }
            } else {
                openBtn.setText("开户");
            }
            setBuySellVisible(false);
            return true;
        }

        return false;
    }

    /**
     * These views belong to the host activity's layout, not to this fragment. If the layout lacks
     * one of the ids that get a listener below, that setOnClickListener call throws a
     * NullPointerException.
     */
    private void initViews() {
        titleDisposeView = baseActivity.findViewById(R.id.titleDispose);//头部
        fragmentContainer = baseActivity.findViewById(R.id.fragmentContent);

        bottomTradeLayout = baseActivity.findViewById(R.id.bottomTradeLayout);//底部在线交易布局
        tradeFrameLayout = baseActivity.findViewById(R.id.tradeFlayout);

        openBtn = baseActivity.findViewById(R.id.openBtn);
        buySellLayout = baseActivity.findViewById(R.id.buySellLlayout);
        buyBtn = baseActivity.findViewById(R.id.buyBtn);
        sellBtn = baseActivity.findViewById(R.id.sellBtn);
        dlpLeverageTxt = baseActivity.findViewById(R.id.dlpleverage);
        dayTradeLayout = baseActivity.findViewById(R.id.dayTradeBtn);
        talkStockBtn = baseActivity.findViewById(R.id.talkStockBtn);//发评论按钮
        alertStockBtn = baseActivity.findViewById(R.id.alertStockBtn);//提醒按钮
        remindImg = baseActivity.findViewById(R.id.image_remind);//警报铃铛
        alterText = baseActivity.findViewById(R.id.alterText);//"警报"
        myStockAddImg = baseActivity.findViewById(R.id.my_stock_add_img);//加自选按钮
        myStockBtn = baseActivity.findViewById(R.id.myStockBtn);//我的自选按钮

        myStockText = baseActivity.findViewById(R.id.myStockText);//"自选"文字

        // Host buttons and the fragment's own edit, cancel and download buttons share one
        // listener, which dispatches on the view id.
        openBtn.setOnClickListener(clickListener);
        sellBtn.setOnClickListener(clickListener);
        talkStockBtn.setOnClickListener(clickListener);
        alertStockBtn.setOnClickListener(clickListener);
        myStockBtn.setOnClickListener(clickListener);
        buyBtn.setOnClickListener(clickListener);
        dayTradeLayout.setOnClickListener(clickListener);
        updateBtn.setOnClickListener(clickListener);
        revocationBtn.setOnClickListener(clickListener);
        DownBtn.setOnClickListener(clickListener);


    }

    /**
     * Built on the thread that creates the fragment, so the background file check in bindData can
     * update DownBtn safely. Only message 1 is handled, and it has the same effect as a finished
     * download.
     */
    Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    DownBtn.setText("查看");
                    pdfDownloaded = true;
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        ;
    };

    /**
     * Skipped when the host has no title view, so the entity is then never filled.
     */
    private void updateTitleView() {
        if (titleDisposeView != null) {
            stockImageEntity.setInnerCode(innerCode);
            stockImageEntity.setStockCode(stockCode);
            stockImageEntity.setStockName(stockName);
            stockImageEntity.setStockMarkt(stockMark);
            titleDisposeView.setData(stockImageEntity);
        }
    }

    /**
     * Needs a logged-in user. The popup opens when canTrade holds or the market type is "1", and
     * only then is the buy event recorded.
     */
    private void tryBuy(int buyOrSell) {
        if (UserManager.checkNoLogin(baseActivity)) {
            return;
        }
        if (canTrade() || "1".equals(marketType)) {
            showBuySellPopup(buyOrSell);
            StatisticsManager.onEvent(baseActivity, "hq." + "market." + StatisticsManager.getMarketName(marketType) + "." + MarketTypeResolver.getStatisticsMarket(stockMark) + ".code.trade.buy");
        }

    }

    /**
     * Login is checked again so the popup can't open from another caller for a guest. The popup's
     * own buttons choose the side: buy opens the trade page with 0, sell with 1.
     */
    private void showBuySellPopup(int buyOrSell) {
        if (UserManager.checkNoLogin(baseActivity)) {
            return;
        }
        TradeOrderPopup tradePopup = new TradeOrderPopup(getContext(), buyText, sellText, false);
        tradePopup.setTradeOrderListener(new TradeOrderPopup.TradeOrderListener() {
            @Override
            public void onBuyClick(boolean isOnclick) {//买入
                openTradeFragment(0, false);
            }

            @Override
            public void onSellClick(boolean isOnclick) { //卖出
                openTradeFragment(1, false);


            }


        });
        tradePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tradePopup.showAtLocation(bottomTradeLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //打开交易界面
    private void openTradeFragment(int buyOrSell, boolean showMidLlayout) {

        fragmentContainer.setVisibility(View.VISIBLE);
        tradeFragment = TradeHKUSFragment.newInstance(stockName, innerCode, stockCode, stockMark, null, buyOrSell, 0, false,
                "", "", "0", false, "", "");
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContent, tradeFragment).commit();
        if (!MarketTypeResolver.isAStock(stockMark) && !stockMark.equals("7")) {    //非 A 股
        } else {
        }
    }


    //是否能交易
    private boolean canTrade() {
        return StringUtils.isEmpty(MyApplication.getInstance().userOpenAccountStatusValue) || (subscribeDetail != null && subscribeDetail.getTimestatus() >= 2);

    }


    //开户/继续开户/审核中
    private void onOpenAccountClick() {
        if (UserManager.checkNoLogin(baseActivity)) {
            return;
        }
        if (StringUtils.isEmpty(MyApplication.getInstance().userOpenAccountStatusValue)) {
            if (!underReview) {
                OrderManager.openAccount(baseActivity);
                StatisticsManager.onEvent(baseActivity, "hq." + "market." + StatisticsManager.getMarketName(marketType) + "." + MarketTypeResolver.getStatisticsMarket(stockMark) + ".code.kaihu");
            }
        } else {
            openSubscribePage();
            StatisticsManager.onEvent(baseActivity, "hq." + "market." + StatisticsManager.getMarketName(marketType) + "." + MarketTypeResolver.getStatisticsMarket(stockMark) + ".rengou");
        }
    }

    //跳转到认购页面
    private void openSubscribePage() {
        if (subscribeDetail != null && !StringUtils.isEmpty(subscribeDetail.getSubscribeurl())) {
            String market = MarketTypeResolver.isHKStock(stockMark) ? "HK" : "US";
            StringBuffer stringBuffer = new StringBuffer(subscribeDetail.getSubscribeurl());
            stringBuffer.insert(stringBuffer.indexOf("#"), "?market=" + market + "&symbol=" + stockCode + "&isUpdate=0");

            StockNavigator.openWebPage(stringBuffer.toString(), "");
            baseActivity.finish();
            ;
        }
    }


    //观点按钮
    private void openStockTalk() {
        // Uses needLogin with mode 1 rather than checkNoLogin; a true result stops the navigation.
        if (UserManager.needLogin(baseActivity, 1)) {
            return;
        }
        // The request carries an empty market string; the stock type set on the next line, derived
        // from stockMark, tells the talk page the market.
        ActivityRequestContext requestContext = ActivityRequestFactory.createStockRequest(-1, innerCode, stockCode, stockName, "");
        requestContext.setType(MarketTypeResolver.getStockType(stockMark));
        baseActivity.moveNextActivity(StockTalkActivity.class, requestContext);
        baseActivity.overridePendingTransition(R.anim.bottom_in, R.anim.nochange_inout);
        StatisticsManager.onEvent(baseActivity, "hq." + "market." + StatisticsManager.getMarketName(marketType) + "." + MarketTypeResolver.getStatisticsMarket(stockMark) + ".dianping");

    }

    //设置提醒
    private void openPriceAlert() {
        // The alert page gets prices formatted from "0" because this page has no live quote, plus
        // the current buy and sell labels.
        if (UserManager.checkNoLogin(baseActivity)) {
            return;
        }
        ActivityRequestContext requestContext = ActivityRequestFactory.createStockRequest(-1, innerCode, stockCode, stockName, stockMark);
        requestContext.setNewPrice(ColorUtil.formatPrice("0"));
        requestContext.setUpdown(ColorUtil.formatUpdown("0"));
        requestContext.setUpdownRate(ColorUtil.formatUpdown("0"));
        requestContext.setBuyTxt(buyText);
        requestContext.setSellTxt(sellText);
        baseActivity.moveNextActivity(AlertStockActivity.class, requestContext);

    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.openBtn:        //开户、继续开户
                    onOpenAccountClick();
                    break;
                case R.id.buyBtn:          //买入
                    tryBuy(0);
                    break;

                case R.id.sellBtn:         //卖出
                    tryBuy(1);
                    break;

                case R.id.talkStockBtn:      //讨论
                    openStockTalk();
                    break;


                case R.id.alertStockBtn:   //提醒
                    openPriceAlert();
                    break;

                case R.id.myStockBtn:     //自选
                    // Toggles the watchlist entry and updates the bottom bar's text and icon in
                    // place.
                    OptionalStockManager.toggleMyStock(innerCode, stockMark, myStockText, myStockAddImg, baseActivity);
                    StatisticsManager.onEvent(baseActivity, "hq." + "market." + StatisticsManager.getMarketName(marketType) + "." + MarketTypeResolver.getStatisticsMarket(stockMark) + ".zixuan");
                    break;

                case R.id.updateBtn:    //修改认购
                    openSubscribeUpdate();
                    break;

                case R.id.revocationBtn://撤销
                    cancelSubscription();
                    break;

                case R.id.DownBtn://下载
                    onDownBtnClick();
                    break;
            }
        }
    };

    /**
     * 打开编辑认购申请页面
     */
    public void openSubscribeUpdate() {
        if (subscribeDetail != null && !StringUtils.isEmpty(subscribeDetail.getSubscribeurl())) {
            String market = MarketTypeResolver.isHKStock(stockMark) ? "HK" : "US";
            StringBuffer stringBuffer = new StringBuffer(subscribeDetail.getSubscribeurl());
            stringBuffer.insert(stringBuffer.indexOf("#"), "?market=" + market + "&symbol=" + stockCode + "&isUpdate=1");

            StockNavigator.openWebPage(stringBuffer.toString(), "");
            baseActivity.finish();
            ;
        }
    }

    /**
     * 撤销认购申请
     */
    public void cancelSubscription() {
        DialogTool.showDialog("请确认，是否撤销" + subscribeDetail.getStockName() + subscribeDetail.getBuylots() + "股的认购申请", null, new DialogTool.DialogClickListener() {
            @Override
            public void onDialogClick() {
                //取消认购的申请
                ActivityRequestContext request = new ActivityRequestContext();
                // Request 706 asks to withdraw the application; updateViewData doesn't handle its
                // response.
                request.setRequestID(706);
                List<KeyValueData> keyValueDatas = new ArrayList<>();
                keyValueDatas.add(new KeyValueData("market", stockMark));
                keyValueDatas.add(new KeyValueData("symbol", stockCode));
                keyValueDatas.add(new KeyValueData("buylots", subscribeDetail.getBuylots()));
                keyValueDatas.add(new KeyValueData("buystatus", "0"));
                keyValueDatas.add(new KeyValueData("financescale", subscribeDetail.getFinancescale()));
                keyValueDatas.add(new KeyValueData("niuguToken", UserManager.getToken()));
                keyValueDatas.add(new KeyValueData("tradeToken", OrderManager.tradeToken));
                // The post-increment sends the current shared flow number and then advances it, so
                // the next request gets a new one; for example, 5 is sent and the counter becomes
                // 6.
                keyValueDatas.add(new KeyValueData("flowno", OrderManager.flowNo++));
                request.setKeyValueDatas(keyValueDatas);
                request.setFragmentRequest(true);
                addRequestToRequestCache(request);
            }

        }, true);
    }

    /**
     * 下载招股说明书
     */
    private void onDownBtnClick() {
        if (pdfDownloaded) {  //已经下载过
            savePdfFile();
        } else {
            if (subscribeDetail == null || StringUtils.isEmpty(subscribeDetail.getPdfurl())) {
                return;
            }
            DownloadPdfDialog sharePopuPupWindow = new DownloadPdfDialog(baseActivity, subscribeDetail.getPdfurl(), "");
            sharePopuPupWindow.setOnDownloadListener(new DownloadPdfDialog.OnDownloadListener() {
                @Override
                public void onDownloadFinished() {
                    // The label switches to view mode and the next tap opens the local file.
                    DownBtn.setText("查看");
                    pdfDownloaded = true;
                }
            });
            sharePopuPupWindow.show();
        }
        StatisticsManager.onEvent(baseActivity, "hq." + "market." + StatisticsManager.getMarketName(marketType) + "." + MarketTypeResolver.getStatisticsMarket(stockMark) + ".ipodownload");
    }

    //招股说明书文件下载成功，保存文件到sd卡
    private void savePdfFile() {
        try {
            String sdCardDir1 = Environment.getExternalStorageDirectory().toString() + "/com.priroren.stock/";
            File pdfBookDir = new File(sdCardDir1, "pdf");
            pdfBookDir.mkdir();  //pdf目录

            StringBuffer stockCodeBuffer = new StringBuffer(pdfUrl);
            String fileName = stockCodeBuffer.substring(stockCodeBuffer.lastIndexOf("/") + 1, stockCodeBuffer.length()).toString();
            File num_Ptsmh = new File(pdfBookDir, fileName);
            try {
                num_Ptsmh.createNewFile();
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
            if (pdfDownloaded) {
                //打开pdf
                FileDownloader.openFile(baseActivity, num_Ptsmh.getPath());
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            ToastTool.showToast("网络错误请重试");
        }
    }

    /**
     * No extra work on resume; data is loaded once through getInitBundle.
     */
    @Override
    public void onResume() {
        super.onResume();

    }
}
