/*
 * Fills the lower part of a stock detail page from a single user-info response, in three sections:
 * a rise/fall prediction panel, a grid of related stocks and trade shortcuts, and a discussion
 * list with inline replies. onResume calls requestData, whose result reaches bindUserData, while
 * the prediction buttons go through requestPredict to showPredictResult. Replying shares state
 * across onTopicClick, a background upload thread, replyHandler, onReplySuccess and appendReply:
 * the ids, position and type stored when the reply input opens are read again when the send
 * finishes. A global layout listener on the window's decor view detects the soft keyboard and
 * scrolls the host activity so the tapped view stays above it. The host activity is cast to
 * StockQuoteDetailActivity and supplies the shared fast reply view and scroll view.
 */
package com.priroren.stock.activity.stockdetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.StockTalkActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.activity.stockdetail.adapter.StockDetailBottomOfUserAdapter;
import com.priroren.stock.activity.stockdetail.adapter.StockTopicAdapter;
import com.priroren.stock.data.entity.ComponentStockEntity;
import com.priroren.stock.data.entity.DerivativeRankStockEntity;
import com.priroren.stock.data.entity.StockHotUserStockEntity;
import com.priroren.stock.data.entity.StockUserBEntity;
import com.priroren.stock.data.entity.StockUserCanEarnEntity;
import com.priroren.stock.data.entity.StockUserEntity;
import com.priroren.stock.data.entity.StockUserHeaderEntity;
import com.priroren.stock.data.entity.StockUserInteractionListEntity;
import com.priroren.stock.data.entity.StockUserPredictEntity;
import com.priroren.stock.data.entity.TopicData;
import com.priroren.stock.data.entity.TopicReplyData;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.data.resolver.impl.TopicDataResolver;
import com.priroren.stock.fragment.all.StockTopicFragment;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.activity.RXStockRankActivity;
import com.priroren.stock.quotes.adapter.StockQuotesItemHelper;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.UploadHelper;
import com.priroren.stock.ui.component.StockFastReplyView;
import com.priroren.stock.ui.component.shapeview.SeparateShapesView;
import com.priroren.stock.util.SpanBuilder;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.ObjectParams;
import com.teldavan.library.network.StringParams;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StockDetailBottomOfUserFragment extends BaseFragment {
    /**
     * Stock identity copied from the arguments in onCreate and then used for requests, statistics
     * event names, navigation and reply keys; these fields stay null if onCreate skips reading the
     * arguments.
     */
    private String stockCode;
    private String innerCode;
    private String marketCode;
    private String stockName;
    /**
     * The one live user-info request; requestData disposes the previous one before storing a new
     * observer here, and onPause disposes it too.
     */
    private io.reactivex.observers.DisposableObserver disposable;
    private LinearLayout upDownLayout;
    private TextView upDownTextView;
    private SeparateShapesView upDownView;
    private TextView upsNumberView;
    private TextView downsNumberView;
    private RelativeLayout upDownProgressLayout;
    private ProgressBar upDownProgressBar;
    private RecyclerView recyclerView;
    /**
     * Multi-type adapter for the three-column grid; bindUserData fills it with header entries
     * followed by their stock entries, and the click listeners cast each item by its item type.
     */
    private StockDetailBottomOfUserAdapter userAdapter;
    private RecyclerView bbsRecyclerView;
    private StockTopicAdapter topicAdapter;
    /**
     * Last response passed to bindUserData; the active-info click reads its active URL, so that
     * click does nothing before the first successful load.
     */
    private StockUserEntity userEntity;
    private NestedScrollView scrollView;
    /**
     * The same list instance is handed to topicAdapter, so the edits made here in place (clear,
     * addAll, set, reply counts) appear after notifyDataSetChanged.
     */
    protected List<TopicData> topicList = new ArrayList<>();
    private LinearLayout contentView;
    private StockFastReplyView fastReplyView;
    /**
     * Reply target ids, stored when a reply input opens and sent by the upload thread when the
     * send button is pressed.
     */
    private String replyTopId;
    private String replyMainId;
    /**
     * Index in topicList of the topic being replied to; used to bump its reply count on send and
     * to find its reply list in appendReply.
     */
    private int replyPosition;
    /**
     * The existing reply being answered; set only in the per-reply branch of onTopicClick and read
     * by appendReply when replyType is 1.
     */
    private TopicReplyData replyTarget;
    /**
     * 0 for a reply to the topic itself, 1 for a reply to an existing reply; appendReply picks the
     * source fields from it.
     */
    private int replyType;
    private StockTopicFragment.KeyboardVisibilityListener topicScrollListener;
    private int listOffset = 0;
    /**
     * View that opened the current reply input; the keyboard listener measures its bottom edge on
     * screen to decide how far to scroll.
     */
    private View replyAnchorView;
    /**
     * Kept together with keyboardLayoutListener so onDestroyView can unregister the listener from
     * the same decor view.
     */
    private View keyboardDecorView;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    private ConstraintLayout bbsTitleLayout;
    private TextView predictActiveInfoView;
    /**
     * Send and cancel buttons of the shared reply view route here, and onTopicClick tells them
     * apart by view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onTopicClick(v);
        }
    };
    /**
     * Text captured at send time; appendReply reuses it to build the local copy of the reply once
     * the server reports success.
     */
    private String replyContent;
    /** 是否正在发送 **/
    private boolean replySending = false;
    private String replyUrl = "https://bbsapi.example/api/bbspost_app.ashx";
    @SuppressLint("HandlerLeak")
    protected Handler replyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            replySending = false;
            switch (msg.what) {
                case 0://成功
                    ToastTool.showToast("发表成功");
                    onReplySuccess();
                    break;
                case 1:
                    // Failure shows the server's message and closes the host activity's dialog
                    // with id 0.
                    ToastTool.showToast(msg.getData().getString("message"));
                    baseActivity.closeDialog(0);
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Cap on the replies kept per topic in appendReply; once 30 are stored, the oldest is removed
     * before the new one is added.
     */
    protected int replyLimit = 30;
    /**
     * Last keyboard state seen by the layout listener, so the callback runs only when the state
     * flips.
     */
    boolean keyboardVisible = false;

    /**
     * Stores the four values under the keys that onCreate reads back; any of them may be null.
     */
    public static StockDetailBottomOfUserFragment newInstance(@Nullable String localStockCode, @Nullable String innerCode, @Nullable String marketCode, @Nullable String stockName) {
        StockDetailBottomOfUserFragment fragment = new StockDetailBottomOfUserFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_STOCK_CODE", localStockCode);
        args.putString("EXTRA_INNER_CODE", innerCode);
        args.putString("EXTRA_STOCK_MARKET", marketCode);
        args.putString("EXTRA_STOCK_NAME", stockName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments are read only while isHasChangeStock() is false; otherwise the four fields
        // keep whatever they already hold.
        if (bundle != null && !isHasChangeStock()) {
            stockCode = bundle.getString("EXTRA_STOCK_CODE");
            innerCode = bundle.getString("EXTRA_INNER_CODE");
            marketCode = bundle.getString("EXTRA_STOCK_MARKET");
            stockName = bundle.getString("EXTRA_STOCK_NAME");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_bottom_of_user;
    }

    @Override
    protected void initView(View contentView) {
        bbsTitleLayout = contentView.findViewById(R.id.user_bbs_title);
        // Without a host activity, the view lookups, adapters and the loading tip below are
        // all skipped, and only the title layout is bound.
        if (getActivity() == null) {
            return;
        }
        // The host must be a StockQuoteDetailActivity, because any other host makes this cast
        // throw ClassCastException.
        StockQuoteDetailActivity activity = (StockQuoteDetailActivity) getActivity();
        // The reply input belongs to the activity, not to this fragment's layout, which is why its
        // buttons are wired here.
        fastReplyView = activity.fastReplyLayout;
        fastReplyView.sendButton.setOnClickListener(clickListener);
        fastReplyView.cancelButton.setOnClickListener(clickListener);
        scrollView = contentView.findViewById(R.id.scroll_view);
        this.contentView = contentView.findViewById(R.id.content_view);

        upDownTextView = contentView.findViewById(R.id.up_down_content);
        upDownView = contentView.findViewById(R.id.up_down_view);
        upsNumberView = contentView.findViewById(R.id.ups_number);
        downsNumberView = contentView.findViewById(R.id.downs_number);
        upDownProgressBar = contentView.findViewById(R.id.up_down_progress_bar);
        upDownProgressLayout = contentView.findViewById(R.id.up_down_progress_layout);
        upDownLayout = contentView.findViewById(R.id.up_down_layout);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        bbsRecyclerView = contentView.findViewById(R.id.bbs_recycler_view);
        predictActiveInfoView = contentView.findViewById(R.id.predict_active_info);
        // Tapping the discussion title opens the stock screen with the current stock and a final
        // argument of 1.
        bbsTitleLayout.setOnClickListener(view -> {
            StockFragmentActivity.launchWithStock(getContext(), stockCode, innerCode, marketCode, stockName, 1);
        });
        // The event is logged on every tap, but a web page opens only when data has loaded and its
        // active URL is non-empty.
        predictActiveInfoView.setOnClickListener(view -> {
            StatisticsManager.onEvent(getContext(), "hq.market.fenshi." + StatisticsManager.getMarketName(marketCode) + ".guess");
            if (userEntity != null && !TextUtils.isEmpty(userEntity.getActiveUrl())) {
                ActivityRequestContext requestContext = new ActivityRequestContext(-1);
                requestContext.setUrl(userEntity.getActiveUrl());
                baseActivity.moveNextActivity(WebActivity.class, requestContext);
            }
        });
        // Up and down submit a prediction of 1 or -1 through requestPredict; the center button
        // does nothing.
        upDownView.setOnButtonClickListener(new SeparateShapesView.OnButtonClickListener() {
            @Override
            public boolean onUpClick() {
                requestPredict(true);
                return false;
            }

            @Override
            public boolean onDownClick() {
                requestPredict(false);
                return false;
            }

            @Override
            public boolean onCenterClick() {
                return false;
            }
        });
        userAdapter = new StockDetailBottomOfUserAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(userAdapter);
        // Dispatches by item type, casting to the entity class that bindUserData added for that
        // type; types with no case do nothing.
        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemEntity item = (MultiItemEntity) userAdapter.getItem(position);
                switch (item.getItemType()) {
                    case 0://标题
                        StockUserHeaderEntity headerEntity = (StockUserHeaderEntity) item;
                        // Header item types 2 and 5 are the derivative-rank headers built in
                        // bindUserData; both open the derivatives screen, and only type 2 logs an
                        // event first.
                        if (headerEntity.getItem_type() == 2 || headerEntity.getItem_type() == 5) {
                            if (headerEntity.getItem_type() == 2) {
                                StatisticsManager.onEventWithParams(getContext(), "hq.market.fenshi.hk.morederivative",
                                        "lable", new ObjectParams("tradingcode", stockCode)
                                                .getParams());
                            }
                            HotspotDerivativesActivity.start(getContext(), stockCode, innerCode, marketCode,
                                    stockName);
                        } else if (headerEntity.getItem_type() == 9) {
                            // Component-stock header: market type 1 opens the rank screen with 4
                            // and type 2 with 5, and any other market type opens nothing; the
                            // title is the stock name followed by the component label.
                            int marketType = MarketTypeResolver.getMarketType(marketCode);
                            HashMap<String, String> params =
                                    new StringParams("stock_rank_title",
                                            stockName + "成分股").addString("type", "0").addString("code", innerCode).getParams();
                            if (marketType == 1) {
                                RXStockRankActivity.start(getContext(), 4, params);
                            } else if (marketType == 2) {
                                RXStockRankActivity.start(getContext(), 5, params);
                            }
                        }
                        break;
                    case 1:
                        StockUserBEntity userBEntity = (StockUserBEntity) item;
                        StockQuotesItemHelper.navigateToStock(userBEntity.getDetailedMarket(),
                                userBEntity.getInnerCode(),
                                userBEntity.getStockCode(), userBEntity.getStockName());
                        break;
                    case 2:
                        DerivativeRankStockEntity derivativeRankStockEntity = (DerivativeRankStockEntity) item;
                        StockQuotesItemHelper.navigateToStock(derivativeRankStockEntity.getMarket(),
                                derivativeRankStockEntity.getInnerCode(),
                                derivativeRankStockEntity.getStockCode(), derivativeRankStockEntity.getStockName());
                        break;
                    case 3:
                    case 8:
                        StockHotUserStockEntity hotStockEntity = (StockHotUserStockEntity) item;
                        StockQuotesItemHelper.navigateToStock(hotStockEntity.getDetailedMarket(),
                                hotStockEntity.getInnerCode(),
                                hotStockEntity.getStockCode(), hotStockEntity.getStockName());
                        break;
                    case 5:
                        DerivativeRankStockEntity derivativeRankStockEntity1 = (DerivativeRankStockEntity) item;
                        StockQuotesItemHelper.navigateToStock(derivativeRankStockEntity1.getMarket(),
                                derivativeRankStockEntity1.getInnerCode(),
                                derivativeRankStockEntity1.getStockCode(), derivativeRankStockEntity1.getStockName());
                        break;
                    case 9://“成分股”
                        ComponentStockEntity componentStockEntity = (ComponentStockEntity) item;
                        StockQuotesItemHelper.navigateToStock(componentStockEntity.getDetailedMarket(),
                                componentStockEntity.getInnerCode(),
                                componentStockEntity.getStockCode(), componentStockEntity.getStockName());
                        break;
                }
            }
        });
        // Only the trade button and the two result buttons react; for the trade button, the item
        // type then selects the entity cast and the trade route.
        userAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemEntity item = (MultiItemEntity) userAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.trade_btn:
                        switch (item.getItemType()) {
                            case 7:
                                // The can-earn card opens a trade with the hold flag true,
                                // direction 0 and quantity 0.
                                StockUserCanEarnEntity canEarnEntity = (StockUserCanEarnEntity) item;
                                StatisticsManager.onEventWithParams(getContext(), "hq.market.fenshi." + StatisticsManager.getMarketName(canEarnEntity.getMarket()) + ".accounttrade",
                                        "lable", new ObjectParams("tradingcode", stockCode)
                                                .getParams());
                                notifyTrade(true, 0, 0);
                                break;
                            case 20://“互动委托列表”
                                StockUserInteractionListEntity listEntity = (StockUserInteractionListEntity) item;
                                StatisticsManager.onEventWithParams(getContext(), "hq.market.fenshi." + StatisticsManager.getMarketName(listEntity.getDetailedMarket()) + ".orderstrade",
                                        "lable", new ObjectParams("tradingcode", listEntity.getStockCode())
                                                .getParams());
                                // For market codes other than "6", "3" and "4", the host is told
                                // the quantity and direction, and isDlp 1 selects the first flag;
                                // for example, isDlp 0, isShort 1 and qty 200 give
                                // notifyTrade(false, 1, 200). The three listed codes open the
                                // trade screen directly with the inverse flag.
                                if (!"6".equals(marketCode) && !"3".equals(marketCode) && !"4".equals(marketCode)) {
                                    if (listEntity.getIsDlp() == 1) {
                                        notifyTrade(true, listEntity.getIsShort() == 1 ? 1 : 0, listEntity.getQty());
                                    } else {
                                        notifyTrade(false, listEntity.getIsShort() == 1 ? 1 : 0, listEntity.getQty());
                                    }
                                } else {
                                    StockQuotesItemHelper.navigateToTradeWithDirection(listEntity.getDetailedMarket(),
                                            listEntity.getStockCode(),
                                            listEntity.getStockCode(), listEntity.getStockName(),
                                            listEntity.getIsDlp() != 1, listEntity.getIsShort() == 1 ? 1 : 0, listEntity.getQty());
                                }
                                break;
                            case 1:
                                StockUserBEntity userBEntity = (StockUserBEntity) item;
                                StatisticsManager.onEvent(getContext(), "hq.market.fenshi.hk." + (userBEntity.isKong() ? "marginshort" : "marginlong"));
                                StockQuotesItemHelper.navigateToTradeWithDirection(userBEntity.getDetailedMarket(),
                                        userBEntity.getInnerCode(),
                                        userBEntity.getStockCode(), userBEntity.getStockName(), false, 0, 0);
                                break;
                            case 5:
                                DerivativeRankStockEntity etfEntity = (DerivativeRankStockEntity) item;
                                // The hot-ETF event is logged only when the ETF's market type is
                                // not 1, but the trade screen opens in every case.
                                if (MarketTypeResolver.getMarketType(etfEntity.getMarket()) != 1) {
                                    StatisticsManager.onEventWithParams(getContext(), "hq.market.fenshi.us.hotETF",
                                            "lable", new ObjectParams("tradingcode", etfEntity.getStockCode())
                                                    .getParams());
                                }
                                StockQuotesItemHelper.navigateToTradeWithDirection(etfEntity.getMarket(),
                                        etfEntity.getInnerCode(),
                                        etfEntity.getStockCode(), etfEntity.getStockName(), true, 0, 0);
                                break;
                            case 3:
                                StockHotUserStockEntity hotStockEntity = (StockHotUserStockEntity) item;
                                // The event name comes from the entity's tag, which bindUserData
                                // set according to the list it came from.
                                StatisticsManager.onEventWithParams(getContext(), hotStockEntity.getEventTag()
                                        , "lable", new ObjectParams("tradingcode", hotStockEntity.getStockCode())
                                                .getParams());
                                StockQuotesItemHelper.openTradeByType(hotStockEntity.getDetailedMarket(),
                                        hotStockEntity.getInnerCode(),
                                        hotStockEntity.getStockCode(), hotStockEntity.getStockName(), 0);
                                break;
                            case 8:
                                StockHotUserStockEntity usHotStockEntity = (StockHotUserStockEntity) item;
                                StatisticsManager.onEventWithParams(getContext(), usHotStockEntity.getEventTag()
                                        , "lable", new ObjectParams("tradingcode", usHotStockEntity.getStockCode())
                                                .getParams());
                                StockQuotesItemHelper.navigateToTradeWithDirection(usHotStockEntity.getDetailedMarket(),
                                        usHotStockEntity.getInnerCode(),
                                        usHotStockEntity.getStockCode(), usHotStockEntity.getStockName(), true, 0, 0);
                                break;
                            case 2:
                                DerivativeRankStockEntity derivativeRankStockEntity = (DerivativeRankStockEntity) item;
                                StatisticsManager.onEventWithParams(getContext(), "hq.market.fenshi.hk.buyderivative"
                                        , "lable", new ObjectParams("tradingcode", derivativeRankStockEntity.getStockCode())
                                                .getParams());
                                StockQuotesItemHelper.navigateToTradeWithDirection(derivativeRankStockEntity.getMarket(),
                                        derivativeRankStockEntity.getInnerCode(),
                                        derivativeRankStockEntity.getStockCode(), derivativeRankStockEntity.getStockName(), true, 0, 0);
                                break;
                        }
                        break;
                    case R.id.result_buy_in_btn://做多
                    case R.id.result_buy_out_btn://做空
                        StockUserCanEarnEntity canEarnEntity1 = (StockUserCanEarnEntity) item;
                        // Buy-in gives direction 0 and buy-out gives 1; both also send the hold
                        // flag true and quantity 0 to the host.
                        StatisticsManager.onEvent(getContext(), "hq.market.fenshi." + StatisticsManager.getMarketName(canEarnEntity1.getMarket()) + (view.getId() == R.id.result_buy_in_btn ? ".marginlong" : ".marginshort"));
                        notifyTrade(true, view.getId() == R.id.result_buy_in_btn ? 0 : 1, 0);
                        break;
                }
            }
        });
        bbsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.topicAdapter = new StockTopicAdapter(this.topicList, (SystemBasicActivity) this.getActivity());
        this.bbsRecyclerView.setAdapter(this.topicAdapter);
        // Scrolls the activity so the tapped view ends up just above the keyboard. For example,
        // with a screen height of 2000 and a keyboard of 800, keyboardPos is 2000-800+40=1240; an
        // anchor bottom at 1500 scrolls down by 260, and one at 1000 scrolls up by 240.
        topicScrollListener = new StockTopicFragment.KeyboardVisibilityListener() {

            @Override
            public void onKeyboardVisibilityChanged(boolean keyboardVisible, int height) {
                // Acts only when the keyboard appears and a reply anchor exists; hiding the
                // keyboard leaves the scroll where it is.
                if (keyboardVisible && replyAnchorView != null) {
                    listOffset = height;
                    int[] location = new int[2];
                    replyAnchorView.getLocationOnScreen(location);
                    int anchorHeight = replyAnchorView.getHeight();
                    //点击的控件底部在屏幕上的位置
                    int clickBottomPos = location[1] + anchorHeight;
                    //键盘弹出的位置
                    int keyboardPos = ScreenUtil.screenHeight - listOffset + 40;
                    if (replyAnchorView != null) {
                        if (getActivity() == null) {
                            return;
                        }
                        StockQuoteDetailActivity activity1 = (StockQuoteDetailActivity) getActivity();
                        // The scroll belongs to the activity's scroll view, and the listener
                        // returns without scrolling when that view is not there.
                        if (activity1.scrollView == null) {
                            return;
                        }
                        if (clickBottomPos > keyboardPos) {
                            activity1.scrollView.smoothScrollBy(0, clickBottomPos - keyboardPos);
                        } else {
                            activity1.scrollView.smoothScrollBy(0, -(keyboardPos - clickBottomPos));
                        }
                    }
                }
            }
        };
        // This adds a global layout listener to the decor view on each call to initViews. It is
        // removed in onDestroyView.
        this.addKeyboardListener(baseActivity, topicScrollListener);
        // Clicks on children of discussion items; the whole handler runs in a try, so casting or
        // index errors are printed and swallowed.
        this.topicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    switch (view.getId()) {
                        case R.id.topicGoodBtn:// 点赞
                            if (UserManager.needLogin(baseActivity, 1)) {
                                return;
                            }
                            // The like button's tag holds its count TextView, and that TextView's
                            // own tag holds the topic position that toggleTopic reads.
                            LinearLayout layout = (LinearLayout) view;
                            TextView textView = (TextView) layout.getTag();
                            toggleTopic(textView);
                            topicAdapter.notifyDataSetChanged();
                            break;
                        case R.id.stockLink: {// 股票信息
                            // The tag carries the linked stock's data; its market decides the
                            // stock type used for navigation, and a null tag does nothing.
                            StockDataContext dataContext = (StockDataContext) view.getTag();
                            if (dataContext != null) {
                                String innerCode = dataContext.getInnerCode();
                                String stockCode = dataContext.getStockCode();
                                String stockName = dataContext.getStockName();
                                String stockMarket = dataContext.getStockMarket();
                                int mType = MarketTypeResolver.getStockType(stockMarket);
                                StockNavigator.moveToStock(mType, innerCode, stockCode, stockName, stockMarket);
                            }

                            break;
                        }
                        case R.id.topicUserName:
                        // Taps on a user name or avatar are consumed without any action.
                        case R.id.userImg:
                            break;
                        case R.id.lookAll:// 展开或收起全部内容
                            TextView showView = (TextView) view.getTag();
                            TopicData topicData = topicList.get(position);
                            // Flips the expand flag: 0 becomes 1, and any other value becomes 0.
                            if (topicData.getShowAll() == 0) {
                                topicData.setShowAll(1);
                            } else {
                                topicData.setShowAll(0);
                            }
                            // 重新设置数据
                            topicList.set(position, topicData);
                            topicAdapter.notifyDataSetChanged();
                            break;
                        case R.id.stockTopicBtn:
                            // 跳转新建股市话题
                            if (UserManager.needLogin(baseActivity, 1)) {
                                return;
                            }
                            // Opens the new-topic screen for this stock, with type 1 and a
                            // slide-up animation, once login is confirmed.
                            ActivityRequestContext requestContext = ActivityRequestFactory.createStockRequest(-1, innerCode,
                                    stockCode, stockName, "");
                            requestContext.setType(1);
                            baseActivity.moveNextActivity(StockTalkActivity.class, requestContext);
                            baseActivity.overridePendingTransition(R.anim.bottom_in, R.anim.nochange_inout);
                            break;
                        default:
                            // Every other id, including the reply button, the reply text and
                            // individual replies, is handled by onTopicClick.
                            onTopicClick(view);
                            break;
                    }
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        });
        setTipView(this.contentView);


        // The loading tip shows at once. The data itself arrives later through requestData in
        // onResume.
        if (getTipsHelper() != null) {
            // The loading tip stays up until requestData's observer hides it on either result.
            getTipsHelper().showLoading(true, true);
        }
    }

    /**
     * Forwards trade details to the host only when it implements QuoteDetailCallback. Direction is
     * reduced to 0 or 1, so 0 stays 0 and any other value, for example 2, becomes 1.
     */
    public void notifyTrade(boolean isHGStockType, int mDirection, int qty) {
        if (getActivity() == null) {
            return;
        }
        if (!(getActivity() instanceof QuoteDetailCallback)) {
            return;
        }

        ((QuoteDetailCallback) getActivity()).updateQuoteSize(mDirection == 0 ? 0 : 1, qty, isHGStockType);

    }

    private void requestPredict(boolean mUp) {
        // The statistics event fires before the login check, so it is recorded even when a
        // logged-out user taps.
        StatisticsManager.onEventWithParams(getContext(), "hq.market.fenshi." + StatisticsManager.getMarketName(marketCode) + (mUp ? ".guesshigh" : ".guesslow"),
                "lable", new ObjectParams("tradingcode", stockCode)
                        .getParams());
        if (UserManager.checkNotLoggedIn(getContext())) {
            return;
        }

        showLoading();
        // Sends 1 for up and -1 for down, with the current market code.
        io.reactivex.Observable<StockUserPredictEntity> observable = ServiceFactory.getAuthService().submitPredict(mUp ? 1 : -1, marketCode);
        ApiObserver<StockUserPredictEntity> subscriber = new ApiObserver<StockUserPredictEntity>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(StockUserPredictEntity entity) {
                hideLoading();
                // On success the panel switches straight to the result view; an error only hides
                // the loading state.
                showPredictResult(entity);
            }
        };
        observable.compose(RxSchedulers.applySchedulers()).subscribe(subscriber);
        // The observer is added to the base fragment's mDisposables rather than to disposable, so
        // onPause does not cancel it.
        this.mDisposables.add(subscriber);
    }

    public void requestData() {
        // Disposes any request still running first, so a late reply from an earlier call can't
        // overwrite a newer one.
        disposeUserRequest();

        this.disposable = new ApiObserver<StockUserEntity>() {
            @Override
            public void onError(ApiException e) {
                if (getTipsHelper() != null) {
                    getTipsHelper().hideLoading();
                }
            }

            @Override
            public void onSuccess(StockUserEntity entity) {
                if (getTipsHelper() != null) {
                    getTipsHelper().hideLoading();
                }
                bindUserData(entity);
            }
        };

        // A failed request is retried up to 5 times before onError runs. Both outcomes hide the
        // loading tip. The broker type goes as the stock/ twin sends it: 1 for account type 1, else 2.
        ServiceFactory.getAuthService().getStockUserInfo(stockCode, innerCode, marketCode, 1 == UserManager.getAccountType() ? 1 : 2).compose(RxSchedulers.retry(5L)).compose(RxSchedulers.applySchedulers()).subscribe(disposable);
    }

    /**
     * Does nothing when no request has started or the last one is already disposed.
     */
    private void disposeUserRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Rebuilds all three sections from one response and counts the empty ones, so a partial
     * response still fills whatever it contains.
     */
    private void bindUserData(final StockUserEntity entity) {
        userEntity = entity;

        int emptyCount = 0;
        StockUserPredictEntity predictEntity = entity.getPredict();
        // emptyCount counts the three sections of this page: prediction, user list and discussion.
        // Only when all three are empty, reaching 3, does the tip show that the page is
        // empty.
        if (predictEntity == null || predictEntity.getIsShow() == 0) {
            // A missing predict object and an isShow of 0 both hide the whole prediction panel.
            emptyCount++;
            upDownLayout.setVisibility(View.GONE);
        } else {
            upDownLayout.setVisibility(View.VISIBLE);
            // The active-info line shows only when its text is non-empty.
            if (!TextUtils.isEmpty(entity.getActiveInfo())) {
                predictActiveInfoView.setVisibility(View.VISIBLE);
                predictActiveInfoView.setText(entity.getActiveInfo());
            } else {
                predictActiveInfoView.setVisibility(View.GONE);
            }
            // Before the user has predicted, the buttons show with a prompt built from the quote
            // date and a label chosen by market type (1, 2, or other); afterwards the stored
            // result is shown at once.
            if (predictEntity.getHasPredict() == 0) {
                int marketType = MarketTypeResolver.getMarketType(marketCode);
                String stockNameTmp;
                if (marketType == 1) {
                    stockNameTmp = "港股";
                } else if (marketType == 2) {
                    stockNameTmp = "美股";
                } else {
                    stockNameTmp = "沪深股";
                }
                upDownTextView.setText("预测" + predictEntity.getHqDate() + stockNameTmp + "收盘涨跌，选择后可看其他股友观点。");
                upDownView.setVisibility(View.VISIBLE);
                upDownProgressLayout.setVisibility(View.GONE);
            } else {
                showPredictResult(predictEntity);
            }
        }

        // A raw list, because it mixes header, card and stock entities that the adapter tells
        // apart by item type.
        List userList = new ArrayList<>();
        if (MarketTypeResolver.getMarketType(marketCode) == 1) {
            // For market code "6", the bullish and bearish entries go in with their kong flags set
            // to false and true; other type-1 codes get a can-earn card only when that value is
            // non-empty and not "0".
            if ("6".equals(marketCode)){
                if (entity.getBullish() != null) {
                    userList.add(entity.getBullish().setKong(false));
                }
                if (entity.getBearish() != null) {
                    userList.add(entity.getBearish().setKong(true));
                }
            }else if (!TextUtils.isEmpty(entity.getHKCanEarn()) && !"0".equals(entity.getHKCanEarn())) {
                userList.add(new StockUserCanEarnEntity(marketCode, entity.getHKCanEarn(), entity.getCanShort()));
            }
        } else if (MarketTypeResolver.getMarketType(marketCode) == 2) {
            // Market type 2 follows the same rule using the US can-earn value.
            if (!TextUtils.isEmpty(entity.getUSCanEarn()) && !"0".equals(entity.getUSCanEarn())) {
                userList.add(new StockUserCanEarnEntity(marketCode, entity.getUSCanEarn(), entity.getCanShort()));
            }
        } else {
            // For every other market type, the A list goes in under a header of item type 8, and
            // its entries get positions from 0 upward and a shared event tag.
            List<StockHotUserStockEntity> aList = entity.getAList();
            if (!CommonUtils.isListEmpty(aList)) {
                userList.add(new StockUserHeaderEntity(entity.getAStockTitle(), false, 8, false));
                int i = 0;
                for (StockHotUserStockEntity entity1 : aList) {
                    entity1.setPosition(i);
                    entity1.setEventTag("hq.market.fenshi.hushen.hottrade");
                    i++;
                }
                userList.addAll(aList);
            }
        }

        // Only market code "8" adds the up and down lists, each under its own type-3 header, and
        // positions restart for each list; for example, 3 up and 2 down entries get positions 0,
        // 1, 2 and then 0, 1.
        if ("8".equals(marketCode)) {
            List<StockHotUserStockEntity> usStocks1 = entity.getUsUpList();
            if (!CommonUtils.isListEmpty(usStocks1)) {
                userList.add(new StockUserHeaderEntity(entity.getUsUpTitle(), false, 3, false));
                int i = 0;
                for (StockHotUserStockEntity entity1 : usStocks1) {
                    entity1.setPosition(i);
                    entity1.setEventTag("hq.market.fenshi.us.hotlong");
                    i++;
                }
                userList.addAll(usStocks1);
            }
            List<StockHotUserStockEntity> usStocks2 = entity.getUsDownList();
            if (!CommonUtils.isListEmpty(usStocks2)) {
                userList.add(new StockUserHeaderEntity(entity.getUsDownTitle(), false, 3, false));
                int i = 0;
                for (StockHotUserStockEntity entity1 : usStocks2) {
                    entity1.setPosition(i);
                    entity1.setEventTag("hq.market.fenshi.us.hotshort");
                    i++;
                }
                userList.addAll(usStocks2);
            }
        }

        List<DerivativeRankStockEntity> data = entity.getDerivativeRank();
        if (!CommonUtils.isListEmpty(data)) {
            // The derivative section uses item type 2 when the market type is 1 and 5 otherwise;
            // the same value goes on the header and on every entry, which matches the 2 and 5
            // branches of the click handlers.
            int item_type = 2;
            if (MarketTypeResolver.getMarketType(marketCode) != 1) {
                item_type = 5;
            }
            userList.add(new StockUserHeaderEntity(entity.getDerivativeRankTitle(), true, item_type, false));
            for (DerivativeRankStockEntity entity1 : data) {
                entity1.setItem_type(item_type);
            }
            userList.addAll(data);
        }

        List<StockHotUserStockEntity> data1 = entity.getHkList();
        if (!CommonUtils.isListEmpty(data1)) {
            userList.add(new StockUserHeaderEntity(entity.getHkStockTitle(), false, 3, false));
            int i = 0;
            for (StockHotUserStockEntity entity1 : data1) {
                entity1.setPosition(i);
                entity1.setEventTag("hq.market.fenshi.hk.hotbuy");
                i++;
            }
            userList.addAll(data1);
        }

        List<StockUserInteractionListEntity> interactionList = entity.getInteractionList();
        if (!CommonUtils.isListEmpty(interactionList)) {
            // The last header flag is true only when earlier sections already added entries.
            userList.add(new StockUserHeaderEntity(entity.getInteractionTitle(), false, 20, userList.size() != 0));
            userList.addAll(interactionList);
        }

        List<ComponentStockEntity> componentStocks = entity.getComponentStocks();
        if (!CommonUtils.isListEmpty(componentStocks)) {
            userList.add(new StockUserHeaderEntity(entity.getComponentStocksTitle(), true, 9, true));
            int i = 0;
            // The market's statistics name is looked up once and built into every component
            // stock's event tag.
            String mMarketStasticsName = StatisticsManager.getMarketName(marketCode);
            for (ComponentStockEntity entity1 : componentStocks) {
                entity1.setPosition(i);
                entity1.setEventTag("hq.market.fenshi." + mMarketStasticsName + ".componentstock");
                i++;
            }
            userList.addAll(componentStocks);
        }

        if (CommonUtils.isListEmpty(userList)) {
            emptyCount += 1;
        }
        // Replaces the adapter data even when the list is empty, which clears the grid from an
        // earlier load.
        userAdapter.setNewData(userList);

        List<TopicData> topicData = TopicDataResolver.parseTopicList(entity.getBBSComment());

        // New topics replace the shared list's contents in place, and the image size is taken from
        // the first topic. When the response has no topics, the title is hidden but topicList
        // keeps its earlier entries.
        if (!CommonUtils.isListEmpty(topicData)) {
            this.topicList.clear();
            this.topicList.addAll(topicData);
            this.topicAdapter.setImageSize(topicData.get(0).getSizeData());
            this.topicAdapter.notifyDataSetChanged();
            bbsTitleLayout.setVisibility(View.VISIBLE);
        } else {
            emptyCount += 1;
            bbsTitleLayout.setVisibility(View.GONE);
        }

        // Only when all three sections are empty does the page show the empty tip instead of the
        // content.
        if (emptyCount == 3) {
            if (getTipsHelper() != null) {
                getTipsHelper().showEmpty();
            }
        }
    }

    /**
     * Shows the result view. Direction 1 highlights the up rate and any other value the down rate.
     * The progress bar gets the up rate truncated to an int, for example "62.5" becomes 62, and a
     * rate that is not a number makes parseDouble throw NumberFormatException.
     */
    private void showPredictResult(StockUserPredictEntity predictEntity) {
        upDownView.setVisibility(View.GONE);
        upDownProgressLayout.setVisibility(View.VISIBLE);

        int direction = predictEntity.getPredictDirection();
        SpanBuilder.Builder builder = SpanBuilder.create("您选择了").
                append(direction == 1 ? "看涨" : "看跌").
                setForegroundColor(ContextCompat.getColor(getContext(), R.color.C902)).
                append("，有").
                append((direction == 1 ? predictEntity.getUpRate() : predictEntity.getDownRate()) + "%").
                setForegroundColor(ContextCompat.getColor(getContext(), R.color.C901)).
                append(" 的股友跟您有相同的选择。");
        upDownTextView.setText(builder.build());

        upsNumberView.setText("看涨 " + predictEntity.getUpRate() + "%");
        downsNumberView.setText(predictEntity.getDownRate() + "% 看跌");
        double ups = Double.parseDouble(predictEntity.getUpRate());
        upDownProgressBar.setProgress((int) (ups));
    }


    @Override
    public void onPause() {
        super.onPause();
        // Cancels the user request when the page pauses; onResume then starts a fresh one, so
        // every return to the page reloads.
        disposeUserRequest();
    }

    @Override
    public void onDestroyView() {
        // Removes the listener that addKeyboardListener registered on the decor view, then drops
        // both references.
        if (keyboardDecorView != null && keyboardLayoutListener != null) {
            keyboardDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardDecorView = null;
        keyboardLayoutListener = null;
        super.onDestroyView();
    }


    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
    }

    @Override
    public void updateViewData(int type, String innerCode, String data) {
    }

    //点赞栏目
    protected void toggleTopic(TextView textView) {
        // The topic position comes from the TextView's tag. An unliked topic, meaning any value
        // other than "1", becomes liked with its count raised by one and a praise request with 1;
        // a liked topic loses one from its count, never going below 0, and sends 0. For example, 5
        // liked becomes 4, and 0 liked stays 0. The caller refreshes the adapter, and errors are
        // printed and swallowed.
        try {
            int position = (int) textView.getTag();
            TopicData topicData = topicList.get(position);
            String topDownValue = topicData.getTopDownValue();
            String mainId = topicData.getMainID();
            String topId = topicData.getTopId();
            int topCount = topicData.getTopNum();
            if (!"1".equals(topDownValue)) {//目前没有点过最新改为点过
                topDownValue = "1";
                topicData.setTopDownValue(topDownValue);
                StockNavigator.requestTopicPraise(89, mainId, topId, 1);
                topCount++;
            } else {
                if (topCount > 0) {
                    topCount = topCount - 1;
                } else {
                    topCount = 0;
                }
                // 取消点赞
                topicData.setTopDownValue("0");
                StockNavigator.requestTopicPraise(89, mainId, topId, 0);

            }
            if (topCount < 0) {
                topCount = 0;
            }
            topicData.setTopNum(topCount);
            //重新设置数据
            topicList.set(position, topicData);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    protected void onTopicClick(View view) {
        // Dispatches by view id; the reply button and the per-reply branch both store the reply
        // target before showing the input, because the send branch relies on that state.
        int id = view.getId();
        if (id == R.id.topicReplyBtn) {//回复某人，弹出软键盘
            // The view tag holds the topic's index in topicList. replyPosition is the top-level
            // topic, so that a send marks that topic as having replies.
            replyPosition = (int) view.getTag();
            TopicData data = topicList.get(replyPosition);
            // Type and ids are stored before the login check, so they change even when login is
            // then requested.
            replyType = 0;
            replyMainId = data.getMainID();
            replyTopId = data.getTopId();
            if (UserManager.needLogin(baseActivity, 1)) {
                return;
            }
            String topic = "评论 " + data.getUserName();
            // The reply view is keyed by the inner code and main id joined with "&"; for example,
            // inner code 600000 and main id 42 give 600000&42.
            showReplyInput(topic, innerCode + "&" + data.getMainID());
            // Set after the keyboard is requested, so the keyboard listener scrolls relative to
            // this button.
            replyAnchorView = view;
        } else if (id == R.id.replyText) {//跳转到该评论详情
            TopicData topicData = (TopicData) view.getTag();
            StockNavigator.moveToTopicDetail(topicData.getMainID(), topicData.getTopId(), true);
        } else if (id == R.id.send_btn) {
            // Empty text shows a toast, and a logged-out user returns with no message; otherwise
            // one upload thread starts and reports through replyHandler.
            replyContent = fastReplyView.editText.getText().toString();
            if (StringUtils.isEmpty(replyContent)) {
                ToastTool.showToast("请输入评论内容");
                return;
            }
            if (!UserManager.isLoggedIn()) {
                return;
            }
            if (!replySending) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        UploadHelper.uploadArticle(null, replyUrl, UserManager.getUserToken(), innerCode,
                                1, replyMainId, replyTopId,
                                "", replyContent, "1",
                                "", "", replyHandler);
                    }
                }).start();
                replySending = true;
                // The reply count is raised by one right after the send starts, before the server
                // answers, so the replies area shows at once.
                if (topicList != null && topicList.size() > replyPosition) {
                    TopicData data = topicList.get(replyPosition);
                    // The count is parsed, raised by one and stored as text, for example "4"
                    // becomes "5"; a non-numeric count makes Integer.parseInt throw.
                    data.setReplyNum(String.valueOf(Integer.parseInt(data.getReplyNum()) + 1));
                    topicAdapter.notifyDataSetChanged();
                }
            }
        } else if (id == R.id.canle_btn) {
            // Cancel hides the face panel and the keyboard, then clears the text and the hint.
            fastReplyView.hideFacePanel();
            StringUtils.hideSoftInput(baseActivity, fastReplyView.editText);
            fastReplyView.editText.getText().clear();
            fastReplyView.editText.setHint("");
        } else if (id == R.id.stockTopicBtn) {
            if (UserManager.needLogin(baseActivity, 1)) {
                return;
            }
            ActivityRequestContext requestContext = ActivityRequestFactory.createStockRequest(-1, innerCode,
                    stockCode, stockName, "");
            requestContext.setType(1);
            baseActivity.moveNextActivity(StockTalkActivity.class, requestContext);
            baseActivity.overridePendingTransition(R.anim.bottom_in, R.anim.nochange_inout);
        } else {//回复指定某评论列表中的某条
            if (UserManager.needLogin(baseActivity, 1)) {
                return;
            }
            // The tapped reply's data sits under tag_second and its topic position under
            // tag_third; the reply's main id and its own id become the target ids.
            replyTarget = (TopicReplyData) view.getTag(R.id.tag_second);
            replyPosition = (int) view.getTag(R.id.tag_third);
            replyType = 1;
            fastReplyView.loadTopic(innerCode + "&" + replyTarget.getId());
            fastReplyView.editText.requestFocus();
            StringUtils.showSoftInput(baseActivity, fastReplyView.editText);
            fastReplyView.editText.setHint("回复 " + replyTarget.getUserName());
            replyAnchorView = view;
            replyMainId = replyTarget.getMainId();
            replyTopId = replyTarget.getId();
        }
    }

    /**
     * 添加键盘监听，在键盘弹出时调整滚动距离，确保回复框在可见范围
     * 只有键盘显示状态改变时才会通知外部
     */
    public void addKeyboardListener(Activity activity, final StockTopicFragment.KeyboardVisibilityListener listener) {

        final View decorView = activity.getWindow().getDecorView();
        keyboardDecorView = decorView;
        keyboardLayoutListener = () -> {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            int visibleHeight = rect.bottom - rect.top;
            int totalHeight = decorView.getHeight();
            // The difference between the decor view's height and the visible frame is used as the
            // keyboard height in the scroll calculation.
            int heightDiff = totalHeight - visibleHeight;
            boolean isVisible = (double) visibleHeight / (double) totalHeight < 0.8;
            if (isVisible != keyboardVisible) {
                listener.onKeyboardVisibilityChanged(isVisible, heightDiff);
            }
            keyboardVisible = isVisible;
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    /**
     * Runs on replyHandler's thread after the server confirms the reply; it clears the input,
     * hides the cancel button, adds the reply locally from the stored target and deletes the saved
     * draft.
     */
    protected void onReplySuccess() {
        StringUtils.hideSoftInput(baseActivity, this.fastReplyView.editText);
        this.fastReplyView.editText.getText().clear();
        this.fastReplyView.editText.setHint("");
        this.fastReplyView.cancelButton.setVisibility(View.GONE);
        appendReply(replyTarget, replyPosition, replyType);
        this.fastReplyView.deleteDraft();
    }

    @Override
    public void onResume() {
        // Each resume reloads data and takes the reply view from the activity if initView did not
        // set it; any exception here, such as a failed cast, is swallowed.
        super.onResume();
        try {
            requestData();
            if (fastReplyView == null) {
                StockQuoteDetailActivity activity = (StockQuoteDetailActivity) getActivity();
                fastReplyView = activity.fastReplyLayout;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds the local copy of the reply from the current user and the captured content. Type 0
     * sets source 0, and type 1 sets source 1 together with the answered reply's user. The copy is
     * added only when the topic already has a reply list; at 30 replies the oldest is removed
     * first, so the list stays at 30. A bad index is caught and printed.
     */
    private void appendReply(TopicReplyData reply, int index, int type) {
        try {
            TopicReplyData replyData = new TopicReplyData();
            replyData.setUserId(UserManager.getUserId());
            replyData.setUserName(UserManager.getUserName());
            replyData.setMainId(this.replyMainId);
            replyData.setContent(this.replyContent);
            if (type == 0) {
                replyData.setSourceId(0);
            } else if (type == 1) {
                replyData.setSourceId(1);
                replyData.setSourceUserId(reply.getUserId());
                replyData.setSourceUserName(reply.getUserName());
            }
            TopicData topicData = topicList.get(index);
            List<TopicReplyData> data = topicData.getReplyList();
            if (data != null) {
                if (data.size() >= replyLimit) {
                    data.remove(0);
                }
                data.add(replyData);
            }
            topicList.set(index, topicData);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 显示回复输入框
     */
    public void showReplyInput(String hitMsg, String newsId) {
        fastReplyView.editText.setHint(hitMsg);
        fastReplyView.loadTopic(newsId);
        fastReplyView.editText.requestFocus();
        StringUtils.showSoftInput(baseActivity, fastReplyView.editText);
        // The input background is changed 1.5 seconds after the keyboard is shown, through the
        // input container's message queue.
        fastReplyView.inputContainer.postDelayed(new Runnable() {

            @Override
            public void run() {
                fastReplyView.inputContainer.setBackgroundResource(R.drawable.stocktopicbg);
            }
        }, 1500);
    }

    /**
     * 显示或隐藏软键盘
     */
    public void toggleSoftKeyboard(Context context) {
        // Flips the current keyboard state through InputMethodManager and does nothing when that
        // service is unavailable.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
