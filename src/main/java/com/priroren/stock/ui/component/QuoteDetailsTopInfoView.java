/*
 * Renders the top block of a stock quote screen from quote snapshots: a key/value summary strip, a
 * notice banner, a call-auction line, a one-line news view, a related-quote row with a pan chart
 * toggle, a temporary code-switch row, and optional auction and ADR panels. The caller first
 * passes a request to bindRequest, which stores the stock identity and hands it to the pan chart.
 * It then passes each snapshot to bindData, which keeps the snapshot and calls the per-section
 * update methods in a fixed order. The auction and ADR panels sit in ViewStubs and are inflated
 * the first time they have data. Clicks either go to the single OnTopInfoClickListener or open a
 * screen directly.
 */
package com.priroren.stock.ui.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.activity.service.StockTypeService;
import com.priroren.stock.activity.stockdetail.adapter.KeyValueStripAdapter;
import com.priroren.stock.activity.stockdetail.stock.StockDetailInfoDialogFragment;
import com.priroren.stock.data.entity.HKADRData;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.USNewStockBiddingData;
import com.priroren.stock.data.manager.StockHelper;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.greendao.entity.MyStockEventCache;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.quotes.view.PanChartView;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.db.cache.ActivityHelper;
import com.bramevan.library.utils.ConfigUtils;
import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

/**
 * Implements SkinCompatSupportable so the skin library can call applySkin when the theme changes.
 */
public class QuoteDetailsTopInfoView extends LinearLayout implements SkinCompatSupportable {

    TextView adrStockNameText;
    private TextView ahMarketText;
    View adrView;
    private TextView listingDateText;
    private View auctionView;
    private View auctionBarView1;
    private View auctionBarView2;
    private TextView auctionHintText;
    private TextView auctionPriceText1;
    private TextView auctionPriceText2;
    private TextView auctionPriceText3;
    private ImageView auctionIcon1;
    private ImageView auctionIcon2;
    /**
     * There is only one receiver. While it is null, strip item clicks, switch-row clicks and
     * toggle clicks on a disabled chart do nothing.
     */
    private OnTopInfoClickListener clickListener;
    public RecyclerView topRecyclerView;
    private TextView callAuctionText;
    private TextView callAuctionRvText;
    private PanChartView panChartView;
    private ImageView panChartToggleIcon;
    private PanBsMarkLayout panBsMarkLayout;

    ImageView adrInfoIcon;
    public ImageView topIconView;

    private TextView ahPriceText;
    TextView adrChangeText;
    TextView adrChangeRateText;
    TextView adrConversionPriceText;
    TextView adrConversionChangeText;
    TextView adrConversionRateText;
    TextView adrLastPriceText;
    TextView adrMarketText;
    TextView adrTitleText;
    Group adrGroup;
    private View panChartToggleLayout;
    private TextView ahUpDownText;
    private TextView ahUpDownRateText;
    private TextView ahPremiumText;

    private StockBigNewView bigNewView;
    /**
     * Holds the tips text last bound to bigNewView, so updateBigNewInfo can skip a rebind when the
     * text has not changed.
     */
    private String bigNewTips;
    private RelativeLayout callAuctionLayout;
    private RelativeLayout noticeLayout;
    private AutoScrollCrosswiseTextView noticeScrollText;
    private View dividerView;
    /**
     * Resolved once per instance when the fields are initialised, before any constructor body
     * runs.
     */
    private StockTypeService stockTypeService = (StockTypeService) ServiceLocator.getService(StockTypeService.class);
    private KeyValueStripAdapter topAdapter;
    private RelativeLayout switchLayout;
    private TextView switchTitleText;
    private TextView switchNowText;
    private TextView switchUpDownText;
    private TextView switchUpDownRateText;
    private TextView switchSymbolText;
    private Context context;
    private Map<TextView, TextView> viewMap = new HashMap();
    /**
     * The same list instance is reused. setTopRecyclerview clears it and refills it on every call.
     */
    private List<KeyValueData> keyValueList = new ArrayList();

    /**
     * Set by bindRequest. bindData overwrites it whenever a snapshot carries a non-empty market,
     * and the market branches and the summary stock type read it.
     */
    protected String stockMarket;
    protected String innerCode;
    protected String stockCode;
    protected String stockName;
    protected ActivityRequestContext requestContext;
    /**
     * Holds the latest snapshot passed to bindData. updatePush rebuilds the summary strip from it.
     */
    private IEntityData currentData;

    /**
     * Stays null when the single-argument constructor is used, so applySkin does nothing for views
     * built that way.
     */
    private SkinCompatBackgroundHelper skinHelper;

    private int requestId;

    /**
     * 构造函数1
     *
     * @param context
     *            上下文对象
     */
    public QuoteDetailsTopInfoView(Context context) {
        super(context);
        initView(context);
        // The framework calls onFinishInflate only for views inflated from XML. A view built in
        // code calls it here, otherwise every child field would stay null. The context field is
        // assigned afterwards, so onFinishInflate must use getContext() and not the field.
        onFinishInflate();
        this.context = context;
    }

    /**
     * 构造函数2
     *
     * @param context
     *            上下文对象
     * @param attrs
     * 			     xml属性
     */
    public QuoteDetailsTopInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the skinnable background from the XML attributes. This constructor passes -1 where
        // the three-argument constructor passes defStyleAttr.
        skinHelper = new SkinCompatBackgroundHelper(this);
        skinHelper.loadFromAttributes(attrs, -1);
        initView(context);
        this.context = context;
    }

    /**
     * 构造函数3
     * @param context
     *            上下文对象
     * @param attrs
     * 			     xml属性
     * @param defStyleAttr
     *            默认样式属性
     */
    public QuoteDetailsTopInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        skinHelper = new SkinCompatBackgroundHelper(this);
        skinHelper.loadFromAttributes(attrs, defStyleAttr);
        initView(context);
        this.context = context;
    }

    /**
     * 初始化控件
     *
     * @param context
     *            上下文对象
     */
    private void initView(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        // attachToRoot is true, so the layout's children become direct descendants of this view,
        // and findViewById on this view can reach them.
        LayoutInflater.from(context).inflate(R.layout.quote_details_top_info_layout, this, true);
    }

    private void onAdrInfoClick(HKADRData.DataBean bean, View view) {
        try {
            // The cast needs the view's context to be a SystemBasicActivity. A failed cast or any
            // other exception is printed and swallowed, so no dialog appears. The conversion ratio
            // is turned into a string before it is passed.
            DialogTool.showExchangeRateDialog((SystemBasicActivity) this.context, bean.getExchangeRate(), String.valueOf(bean.getConversionRatio()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRecyclerItemClick(BaseQuickAdapter BaseQuickAdapter, View view, int position) {
        // The adapter, row view and position are ignored. Every strip item reports the same event.
        if (clickListener != null) {
            clickListener.onTopItemClick();
        }
    }

    public static void openActivity(Class<?> Class, ActivityRequestContext request) {
        // Starts the given activity class from the application context. The request is attached as
        // a Serializable extra under "initRequest" only when it is not null.
        Intent intent = new Intent();
        if (request != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("initRequest", request);
            intent.putExtras(bundle);
        }
        // An activity started from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, and the
        // application context is used here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(MyApplicationLike.getInstance().getContext(), Class);
        MyApplicationLike.getInstance().getContext().startActivity(intent);
    }

    private void bindNoticeClick(RelativeLayout noticeLayout, final String jumpType,
                                 final String jumpAddr) {
        // Replaces any listener set on a previous call, so the banner always follows the latest
        // jump type and address.
        noticeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If either the jump type or the address is empty, the tap does nothing.
                if (StockCommonUtils.isEmpty(jumpType) || StockCommonUtils
                        .isEmpty(jumpAddr)) {
                    return;
                }
                // Only jump types "1" and "2" are handled. Any other value makes the tap a no-op.
                if ("1".equals(jumpType)) {
                    ScreenRouter.openTopicAndRequest(120, jumpAddr, 1, 0);
                } else if ("2".equals(jumpType)) {
                    // 打开连接
                    ActivityRequestContext context = new ActivityRequestContext();
                    // Opens WebActivity on the address through the hosting SystemBasicActivity, so
                    // the view's context must be one.
                    context.setRequestID(-1);
                    context.setUrl(jumpAddr);
                    ((SystemBasicActivity) QuoteDetailsTopInfoView.this.context)
                            .moveNextActivity(WebActivity.class, context);
                }
            }
        });
    }

    private void updateAhInfo(IEntityData data) {
        // Everything in the row depends on a non-empty ahNewPrice. Without one, the toggle layout
        // is hidden and no other field is touched.
        if (!StockCommonUtils.isEmpty(data.ahNewPrice())) {
            panChartToggleLayout.setVisibility(View.VISIBLE);
            // By default both the price and the change text are coloured from ahUpDownRate. The
            // change text also shows the rate, and the rate text shows ahTime.
            ahPriceText.setTextColor(StockQuoteFormatter.getColorForText(data.ahUpDownRate()));
            ahPriceText.setText(StockQuoteFormatter.stripSignOrDash(data.ahNewPrice()));

            ahUpDownText.setTextColor(StockQuoteFormatter.getColorForText(data.ahUpDownRate()));
            ahUpDownText.setText(StockQuoteFormatter.dashIfEmpty(data.ahUpDownRate()));
            ahUpDownRateText.setText(data.ahTime());

            ahPremiumText.setText(data.ahPremium());

            // For a US market the tag styling is cleared and ahType is shown as plain text in the
            // regular font colour. Other markets get a coloured market tag from ahMarket.
            if (StockMarketUtil.isUsMarket(data.stockMarkt())) {
                stockTypeService.clearTag(ahMarketText);
                ahMarketText.setText(data.ahType());
                ahMarketText
                        .setTextColor(SkinCompatResources.getColor(ahMarketText.getContext(), R.color.all_font_color));
            } else {
                stockTypeService.bindMarketTagWithColor(data.ahMarket(), ahMarketText, true);
            }
            // For market "7", the change text is overwritten with ahUpDown. The rate moves to the
            // separate ah_updown_rate_tv view, and the default rate text is hidden.
            if ("7".equals(stockMarket)) {
                ahUpDownText.setTextColor(StockQuoteFormatter.getColorForText(data.ahUpDown()));
                ahUpDownText.setText(StockQuoteFormatter.dashIfEmpty(data.ahUpDown()));
                ahUpDownRateText
                        .setTextColor(StockQuoteFormatter.getColorForText(data.ahUpDownRate()));
                ahUpDownRateText.setText(data.ahUpDownRate());
                ahUpDownRateText.setVisibility(View.GONE);

                // This view is looked up on every call, not cached like the other row views.
                TextView changeRateTxt = findViewById(R.id.ah_updown_rate_tv);
                changeRateTxt.setVisibility(View.VISIBLE);
                changeRateTxt.setTextColor(StockQuoteFormatter.getColorForText(data.ahUpDownRate()));
                changeRateTxt.setText(data.ahUpDownRate());
            } else if ("17".equals(stockMarket) || "18".equals(stockMarket)) {
                // Returning here keeps the generic price, change and premium values already set
                // above, but skips the styling for markets "17" and "18".
                if (StockCommonUtils.isEmpty(data.ahStockName())) {
                    return;
                }
                panChartToggleLayout.setVisibility(View.VISIBLE);
                ahPremiumText.setVisibility(View.VISIBLE);
                // In this branch the premium text shows ahStockName at size 11 with the regular
                // font colour, and the toggle icon changes. None of the other branches set these
                // back.
                panChartToggleIcon.setImageResource(R.drawable.vector_drawable_qihuo);
                ahPremiumText.setTextColor(KotlinBridgeKt.skinColor(R.color.all_font_color));
                ahPremiumText.setTextSize(11);

                ahPremiumText.setText(data.ahStockName());
                ahPriceText.setText(StockQuoteFormatter.stripSignOrDash(data.ahNewPrice()));
                ahUpDownText.setTextColor(StockQuoteFormatter.getColorForText(data.ahUpDown()));
                ahUpDownText.setText(StockQuoteFormatter.dashIfEmpty(data.ahUpDown()));
                ahUpDownRateText
                        .setTextColor(StockQuoteFormatter.getColorForText(data.ahUpDownRate()));
                ahUpDownRateText.setText(StockQuoteFormatter.dashIfEmpty(data.ahUpDownRate()));
                ahUpDownRateText.setVisibility(View.GONE);

                TextView changeRateTxt = findViewById(R.id.ah_updown_rate_tv);
                changeRateTxt.setVisibility(View.VISIBLE);
                changeRateTxt.setTextColor(StockQuoteFormatter.getColorForText(data.ahUpDownRate()));
                changeRateTxt.setText(data.ahUpDownRate());
            }
        } else {
            // bindData runs a later check for markets "7" and "8", which can make this layout
            // visible again.
            panChartToggleLayout.setVisibility(View.GONE);
        }
    }

    private void updateBigNewInfo(IEntityData data) {
        // Binding happens on the transition to visible or when the tips change, so repeated
        // refreshes with the same tips do not re-run the background animation or save the event
        // cache again.
        if (!TextUtils.isEmpty(data.catips()) && (bigNewView.getVisibility() != View.VISIBLE
                || !data.catips().equals(bigNewTips))) {
            bigNewTips = data.catips();
            bigNewView.setVisibility(VISIBLE);
            // The note key uses the snapshot's inner code. The event cache below uses the
            // innerCode field set by bindRequest.
            bigNewView.setNoteKey(data.innerCode(), stockName);
            bigNewView.setNotesContents(data.catips());
            // The detail click is bound only when wanlist is non-empty and the current market is a
            // standard quote type. Otherwise any earlier binding is left in place.
            if (data.wanlist() != null && !data.wanlist().isEmpty() && StockMarketUtil
                    .isStandardQuoteType(stockMarket)) {
                bigNewView.bindDetailClick(data.wanlist(), context);
            }
            bigNewView.showBgAnimateIfNeeded();
            // 缓存消息id
            if (!TextUtils.isEmpty(data.reminderid())) {
                // A reminder id is cached only on the same transitions that rebind the view, not
                // on every refresh.
                MyStockEventCache eventCache = new MyStockEventCache(innerCode, data.reminderid(),
                        1);
                ActivityHelper.getInstance().saveEventCache(eventCache);
            }
        }
    }

    private void updateCallAuction(IEntityData data) {
        // The line is shown only when both the auction value and its RV value are non-empty. If
        // either one is missing, the whole layout is hidden.
        if (!StockCommonUtils.isEmpty(data.callAuction()) && !StockCommonUtils
                .isEmpty(data.callAuctionRV())) {
            callAuctionLayout.setVisibility(View.VISIBLE);
            callAuctionText.setText(data.callAuction());
            callAuctionRvText.setText(data.callAuctionRV());
        } else {
            callAuctionLayout.setVisibility(View.GONE);
        }
    }

    private void updateNotice(IEntityData data) {
        if (!StockCommonUtils.isEmpty(data.noticeContent())) {
            noticeLayout.setVisibility(View.VISIBLE);
            // The text is replaced only when the content differs from what is already shown, so
            // equal refreshes leave the scroll state alone.
            if (!data.noticeContent().equals(noticeScrollText.getText().toString())) {
                noticeScrollText.setScrollMode(1);
                noticeScrollText.setText(data.noticeContent());
                try {
                    // Posting defers the check until after layout. Before that, getLayout()
                    // returns null and the runnable returns without changing the scroll flag.
                    noticeScrollText.post(new Runnable() {
                        @Override
                        public void run() {
                            if (noticeScrollText.getLayout() == null) {
                                return;
                            }
                            // This reads the ellipsis count of the last visible line. For example,
                            // a notice cut to "…" on its last line gives a count above 0 and turns
                            // scrolling on, and a notice that fits gives 0 and turns it off.
                            int ellipisCount = noticeScrollText.getLayout()
                                    .getEllipsisCount(noticeScrollText.getLineCount() - 1);
                            if (ellipisCount > 0) {
                                noticeScrollText.setTxtIsNeedScroll(true);
                            } else {
                                noticeScrollText.setTxtIsNeedScroll(false);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The click target is rebound only together with a text change. A snapshot with
                // the same text but a new jump target keeps the old target.
                bindNoticeClick(noticeLayout, data.noticeJumpType(), data.noticeJumpAddr());
            }
        } else {
            noticeLayout.setVisibility(View.GONE);
        }
    }

    private void updateSwitchInfo(IEntityData data) {
        // The row is filled only when switchhastempcode is 1. For any other value, its visibility
        // and contents stay as they were.
        if (1 == data.switchhastempcode()) {
            switchLayout.setVisibility(View.VISIBLE);
            switchTitleText.setText(data.switchtitle());
            switchTitleText.setBackgroundResource(R.drawable.shape_stroke_red_bg_coner11);
            switchTitleText
                    .setTextColor(context.getResources().getColor(R.color.stocktranscaction_red));
            switchNowText.setText(data.switchnowv());
            switchUpDownText.setText(StockQuoteFormatter.dashIfEmpty(data.switchupdown()));
            // The current value and the change are both coloured from switchupdown, and the rate
            // is coloured from its own value.
            switchNowText.setTextColor(StockQuoteFormatter.getColorForText(data.switchupdown()));
            switchUpDownText.setTextColor(StockQuoteFormatter.getColorForText(data.switchupdown()));
            switchUpDownRateText.setVisibility(View.VISIBLE);
            switchUpDownRateText.setText(StockQuoteFormatter.dashIfEmpty(data.switchupdownrate()));
            switchUpDownRateText
                    .setTextColor(StockQuoteFormatter.getColorForText(data.switchupdownrate()));
            // Joins the display title and the symbol with a colon. For example, a title "A" and a
            // symbol "B" give "A:B".
            switchSymbolText
                    .setText(String.format("%s:%s", data.switchshowtitle(), data.switchsymbol()));
            // A non-empty suspend text replaces the change value and hides the rate, so a
            // suspended code shows only its status.
            if (!StockCommonUtils.isEmpty(data.switchsuspend())) {
                switchUpDownText.setText(data.switchsuspend());
                switchUpDownRateText.setVisibility(View.GONE);
            }
        }
    }

    @Override protected void onFinishInflate() {
        // Looks up every always-present child once and wires the listeners. The stub-backed
        // auction and ADR children are found later, when they are inflated.
        super.onFinishInflate();
        topRecyclerView = findViewById(R.id.topRv);
        topIconView = findViewById(R.id.iv_icon);
        anPanProgressView = findViewById(R.id.anpan_progressview);
        panChartToggleLayout = findViewById(R.id.layout_pan_chart_toggle);
        ahMarketText = findViewById(R.id.ah_trade_type);
        ahPriceText = findViewById(R.id.ah_default_price);
        ahUpDownText = findViewById(R.id.ah_default_up);
        ahUpDownRateText = findViewById(R.id.ah_default_up_percent);
        ahPremiumText = findViewById(R.id.ah_premium_rate);
        noticeLayout = findViewById(R.id.layout_notice);
        noticeScrollText = findViewById(R.id.auto_scroll);
        dividerView = findViewById(R.id.stock_next_divider);
        callAuctionLayout = findViewById(R.id.layout_call_auction);
        callAuctionText = findViewById(R.id.tv_callauction);
        callAuctionRvText = findViewById(R.id.tv_callauction_rv);
        bigNewView = findViewById(R.id.stockBigNew);
        bigNewView.setNeedStartBgAnimate(true);
        switchLayout = findViewById(R.id.rl_switchcode);
        switchTitleText = findViewById(R.id.tv_switchtitle);
        switchNowText = findViewById(R.id.tv_switchnowv);
        switchUpDownText = findViewById(R.id.tv_switchupdown);
        switchUpDownRateText = findViewById(R.id.tv_switchupdownrate);
        switchSymbolText = findViewById(R.id.tv_switchsymbol);
        panChartView = findViewById(R.id.view_pan_chart);
        panBsMarkLayout = findViewById(R.id.view_bs_mark_layout);
        // The chart receives its buy/sell mark layout here, before bindRequest or any data reaches
        // it.
        panChartView.setBsMarkLayout(panBsMarkLayout);
        panChartToggleIcon = findViewById(R.id.iv_pan_chart_toggle);
        panChartToggleLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // toggle the pan chart
                if (panChartView.enabled) {
                    // The icon is chosen from the state before toggle runs, so it shows the
                    // state the chart is about to leave.
                    panChartToggleIcon
                            .setImageResource(!panChartView.isExpanded() ? R.drawable.graph_button :
                                    R.drawable.ic_switch_chart_black_24px);
                    panChartView.toggle();
                    // Clears the stored value under a key built from the market slug, in the form
                    // "hq.market.fenshi.<slug>.panqianpanhou".
                    MarketKeyUtil.clearStoredValue(getContext(),
                            "hq.market.fenshi." + StockMarketUtil.getMarketSlug(stockMarket)
                                    + ".panqianpanhou");
                } else {
                    if (clickListener != null) {
                        clickListener.onAhLayoutClick();
                    }
                }
            }
        });

        // Taps on the temporary code-switch row go only to the listener.
        switchLayout.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onSwitchCodeClick();
                }
            }
        });

    }

    /**
     * Found in onFinishInflate. The null checks below cover a layout without this view.
     */
    private AnPanStockProgressView anPanProgressView;

    public void updateAnpanStatus(String anpanStatus) {
        // Shown only for status "1" and hidden for any other value, including null.
        if (anPanProgressView != null) {
            anPanProgressView
                    .setVisibility("1".equals(anpanStatus)
                            ? View.VISIBLE : View.GONE);
            // The stock code from bindRequest is bound even when the view is hidden, so
            // bindRequest should run first.
            anPanProgressView.bindStockCode(stockCode);
        }
    }

    public String getAnpanTips() {
        // Returns an empty string when the progress view is absent.
        if (anPanProgressView != null) {
            return anPanProgressView.getAnpanTips();
        }
        return "";
    }

    public void hideStockAuctionInfo() {
        // Does nothing if the auction panel has never been inflated.
        if (auctionView != null) {
            auctionView.setVisibility(GONE);
        }
    }

    /**
     * Needs onFinishInflate to have run, because panChartView must exist. It should also come
     * before bindData, whose news, cache and progress-view steps read innerCode, stockName and
     * stockCode from here.
     */
    public void bindRequest(ActivityRequestContext requestCtx) {
        this.requestContext = requestCtx;
        innerCode = requestCtx.getInnerCode();
        stockCode = requestCtx.getStockCode();
        stockName = requestCtx.getStockName();
        stockMarket = requestCtx.getStockMark();
        requestId = requestCtx.getRequestID();
        panChartView.setStockInfo(stockMarket, innerCode, stockCode, stockName);
        // For US stock types only, the toggle icon starts from the is_show_pan_chart setting,
        // which defaults to false.
        if (StockMarketUtil.isUsStockType(stockMarket)) {
            boolean isShowPanChart = ConfigUtils
                    .getBoolean(getContext(), "is_show_pan_chart", false);
            panChartToggleIcon
                    .setImageResource(isShowPanChart ? R.drawable.graph_button :
                            R.drawable.ic_switch_chart_black_24px);
        }
    }

    public void setOnCLickListener(OnTopInfoClickListener OnCLickListener) {
        // Replaces any earlier listener. Passing null turns the forwarded clicks off.
        this.clickListener = OnCLickListener;
    }

    /**
     * Receives the clicks this view does not handle itself: the switch row, the toggle on a
     * disabled chart, and every summary strip item.
     */
    public interface OnTopInfoClickListener {
        public void onSwitchCodeClick();
        public void onAhLayoutClick();
        public void onTopItemClick();
    }

    @SuppressLint("DefaultLocale") public void setStockAuctionInfo(
            USNewStockBiddingData newStockBiddingData) {
        // The panel is shown only when the data is not null and showAuction is 1. Otherwise an
        // inflated panel is hidden.
        if (newStockBiddingData != null && 1 == newStockBiddingData.getShowAuction()) {
            // A ViewStub can be inflated only once and then leaves the hierarchy. The null check
            // on auctionView makes sure the stub is looked up and inflated just once, and its
            // children are cached.
            if (auctionView == null) {
                ViewStub viewStub = findViewById(R.id.vs_stock_auction_info);
                auctionView = viewStub.inflate();
                listingDateText = auctionView.findViewById(R.id.tv_listing_date);

                auctionBarView1 = auctionView.findViewById(R.id.view_bar_1);
                auctionBarView2 = auctionView.findViewById(R.id.view_bar_2);

                auctionIcon1 = auctionView.findViewById(R.id.iv_auction_icon1);
                auctionIcon2 = auctionView.findViewById(R.id.iv_auction_icon2);

                auctionHintText = auctionView.findViewById(R.id.tv_auction_hint);

                auctionPriceText1 = auctionView.findViewById(R.id.tv_auction_price_1);
                auctionPriceText2 = auctionView.findViewById(R.id.tv_auction_price_2);
                auctionPriceText3 = auctionView.findViewById(R.id.tv_auction_price_3);
            }
            auctionView.setVisibility(VISIBLE);

            // The listing date is inserted as returned, with no date formatting.
            listingDateText
                    .setText(String.format("上市日期：%s", newStockBiddingData.getListingDate()));

            // Status 1, 2 or 3 marks how far the auction has progressed. That stage's price is set
            // to 16sp and the highlight colour, and the others get 11sp and the hint colour.
            if (1 == newStockBiddingData.getStatus()) {
                auctionIcon1.setImageResource(R.drawable.icon_auction_text_closed);
                auctionBarView1.setBackgroundColor(Color.parseColor("#14919CAD"));
                auctionIcon2.setImageResource(R.drawable.icon_auction_text_closed);
                auctionBarView2.setBackgroundColor(Color.parseColor("#14919CAD"));

                auctionPriceText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                auctionPriceText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                auctionPriceText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

                // A SKIN_MODE of 1 selects the night colour resources. Any other value selects the
                // day ones.
                auctionPriceText1.setTextColor(
                        MyApplicationLike.SKIN_MODE == 1 ? ContextCompat
                                .getColor(context, (R.color.common_chart_lin_color1_night))
                                : ContextCompat
                                        .getColor(context, R.color.common_chart_lin_color1));
                auctionPriceText2.setTextColor(
                        MyApplicationLike.SKIN_MODE == 1 ? ContextCompat
                                .getColor(context, (R.color.common_value_important_night))
                                : ContextCompat
                                        .getColor(context, R.color.black_alpha_hint1));
                auctionPriceText3.setTextColor(
                        MyApplicationLike.SKIN_MODE == 1 ? ContextCompat
                                .getColor(context, (R.color.common_value_important_night))
                                : ContextCompat
                                        .getColor(context, R.color.black_alpha_hint1));
            } else if (2 == newStockBiddingData.getStatus()) {
                // At status 2 the first bar and icon use the opened style, and the second bar
                // keeps the closed style.
                auctionIcon1.setImageResource(R.drawable.icon_auction_text_opened);
                auctionBarView1.setBackgroundColor(Color.parseColor("#4C8BFF"));
                auctionIcon2.setImageResource(R.drawable.icon_auction_text_closed);
                auctionBarView2.setBackgroundColor(Color.parseColor("#14919CAD"));

                auctionPriceText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                auctionPriceText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                auctionPriceText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

                auctionPriceText1.setTextColor(
                        MyApplicationLike.SKIN_MODE == 1 ? ContextCompat
                                .getColor(context, (R.color.common_value_important_night))
                                : ContextCompat
                                        .getColor(context, R.color.black_alpha_hint1));
                auctionPriceText2.setTextColor(
                        MyApplicationLike.SKIN_MODE == 1 ? ContextCompat
                                .getColor(context, (R.color.common_chart_lin_color1_night))
                                : ContextCompat
                                        .getColor(context, R.color.common_chart_lin_color1));
                auctionPriceText3.setTextColor(
                        MyApplicationLike.SKIN_MODE == 1 ? ContextCompat
                                .getColor(context, (R.color.common_value_important_night))
                                : ContextCompat
                                        .getColor(context, R.color.black_alpha_hint1));
            } else if (3 == newStockBiddingData.getStatus()) {
                // At status 3 both bars and icons use the opened style, and the third price is
                // emphasised.
                auctionIcon1.setImageResource(R.drawable.icon_auction_text_opened);
                auctionBarView1.setBackgroundColor(Color.parseColor("#4C8BFF"));
                auctionIcon2.setImageResource(R.drawable.icon_auction_text_opened);
                auctionBarView2.setBackgroundColor(Color.parseColor("#4C8BFF"));

                auctionPriceText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                auctionPriceText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                auctionPriceText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                auctionPriceText1.setTextColor(
                        MyApplicationLike.SKIN_MODE == 1 ?
                                ContextCompat
                                        .getColor(context, (R.color.common_value_important_night))
                                : ContextCompat
                                        .getColor(context, R.color.black_alpha_hint1));
                auctionPriceText2.setTextColor(
                        MyApplicationLike.SKIN_MODE == 1 ?
                                ContextCompat
                                        .getColor(context, (R.color.common_value_important_night))
                                : ContextCompat
                                        .getColor(context, R.color.black_alpha_hint1));
                auctionPriceText3.setTextColor(
                        MyApplicationLike.SKIN_MODE == 1 ?
                                ContextCompat
                                        .getColor(context, (R.color.common_chart_lin_color1_night))
                                : ContextCompat
                                        .getColor(context, R.color.common_chart_lin_color1));
            }

        } else {
            // A status outside 1 to 3 falls through the branches above, so the previous styling
            // stays while the date is updated.
            if (auctionView != null) {
                auctionView.setVisibility(GONE);
            }
        }
    }

    public void setTopRecyclerview(IEntityData quoteData) {
        // The adapter and its click forwarding are created once, on the first call.
        if (topAdapter == null) {
            topAdapter = new KeyValueStripAdapter();
            topAdapter.setOnItemClickListener(
                    (baseQuickAdapter, view, pos) -> {
                        onRecyclerItemClick(baseQuickAdapter, view, pos);
                    });
        }
        // A null snapshot is treated as not an ETF. getSummaryList still receives the null.
        int isEtf = quoteData == null ? 0 : quoteData.isEtf();
        keyValueList.clear();
        // The summary type comes from the stockMarket field, so bindData updates that field before
        // it calls this method.
        keyValueList.addAll(StockDetailInfoDialogFragment.getSummaryList(StockHelper.getStockType(stockMarket, isEtf), quoteData));
        topAdapter.R0(keyValueList);
    }

    /** A pushed quote: the summary strip is built again from the current data (the push carries no summary). */
    public void updatePush(com.priroren.stock.buysell.QuoteData push) {
        // Does nothing until bindData has stored a snapshot. The fields of the push itself are not
        // read.
        if (push != null && currentData != null) {
            setTopRecyclerview(currentData);
        }
    }

    public void bindData(IEntityData data, boolean needUpdateUI) {
        // A null snapshot is ignored, and the previous contents stay on screen.
        if (data == null) {
            return;
        }
        currentData = data;
        // An empty market in the snapshot keeps the market set earlier by bindRequest or a
        // previous bindData call.
        if (!StockCommonUtils.isEmpty(data.stockMarkt())) {
            stockMarket = data.stockMarkt();
        }

        //详情RV
        setTopRecyclerview(data);

        //公告
        updateNotice(data);

        //竞价
        updateCallAuction(data);

        // 一句话新闻
        updateBigNewInfo(data);
        // This runs after updateBigNewInfo, which shows the view when the tips appear or change.
        // This line keeps the visibility in step with the current data on every refresh, including
        // hiding it when the tips become empty.
        if (!StockCommonUtils.isEmpty(data.catips())) {
            bigNewView.setVisibility(VISIBLE);
        } else {
            bigNewView.setVisibility(GONE);
        }

        // A+H 行情
        updateAhInfo(data);

        // This runs after updateAhInfo, so for markets "7" and "8" the exvisible flag decides the
        // toggle's visibility. Values other than "1" and "0" leave it as updateAhInfo set it.
        if ("7".equals(stockMarket) || "8".equals(stockMarket)) {
            if ("1".equals(data.exvisible())) {
                // Pan data is loaded on every refresh where exvisible is "1", not only the first
                // one.
                panChartView.loadPanData();
                panChartToggleLayout.setVisibility(VISIBLE);
            } else if ("0".equals(data.exvisible())) {
                panChartToggleLayout.setVisibility(GONE);
            }
        }

        // 临时代码切换
        updateSwitchInfo(data);
    }

    @Override public void applySkin() {
        // Only the background helper is re-skinned. Child views rely on their own skin support.
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }

    public void updateAdrInfo(HKADRData.DataBean info) {
        // The whole update sits in a try block. Any exception is printed, and the panel stays in
        // whatever state it had reached.
        try {
            // A null bean or an empty stock name hides an inflated panel and returns before
            // anything is inflated.
            if (info == null || StockCommonUtils.isEmpty(info.getStockName())) {
                if (adrView != null) {
                    adrView.setVisibility(GONE);
                }
                return;
            }
            HKADRData.DataBean adr = info;
            // The stub is inflated on the first non-empty call. Both click listeners capture that
            // call's bean and are never rebound, so later beans change only the text.
            if (adrView == null) {
                ViewStub viewStub = findViewById(R.id.vs_adr);
                View inflate = viewStub.inflate();
                adrView = inflate.findViewById(R.id.cl_adr_container);
                adrTitleText = adrView.findViewById(R.id.tv_adr_conversion_title);
                adrConversionPriceText = adrView.findViewById(R.id.tv_adr_conversion_price);
                adrInfoIcon = adrView.findViewById(R.id.iv_adr_info_icon);
                adrConversionRateText = adrView.findViewById(R.id.tv_adr_conversion_change_rate);
                adrConversionChangeText = adrView.findViewById(R.id.tv_adr_conversion_change);

                adrMarketText = adrView.findViewById(R.id.tv_adr_market_type);
                adrStockNameText = adrView.findViewById(R.id.tv_adr_stock_name);

                adrLastPriceText = adrView.findViewById(R.id.tv_adr_last_price);
                adrChangeText = adrView.findViewById(R.id.tv_adr_change);
                adrChangeRateText = adrView.findViewById(R.id.tv_adr_change_rate);

                adrGroup = adrView.findViewById(R.id.adr_group);

                adrInfoIcon.setOnClickListener(v -> onAdrInfoClick(adr, v));
                adrView.setOnClickListener(v -> {
                    // Tapping the panel opens the ADR's own quote screen. Its market, inner code
                    // and stock code are passed as strings.
                    ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(String.valueOf(adr.getMarket())), String.valueOf(adr.getInnerCode()), adr.getStockCode(),
                            adr.getStockName(), String.valueOf(adr.getMarket()));
                });
            }
            // The group is visible only when getMarketType returns 2 for the current stockMarket.
            // The group is re-evaluated on every call.
            adrGroup.setVisibility(
                    2 == StockMarketUtil.getMarketType(stockMarket)
                            ? View.VISIBLE : View.GONE);
            adrView.setVisibility(VISIBLE);

            // Puts the conversion currency into the title. For example, a currency "USD" gives
            // "ADR换算价(USD)".
            adrTitleText.setText(String.format("ADR换算价(%s)", adr.getConversionCurrency()));

            adrConversionPriceText
                    .setText(StockQuoteFormatter.stripSignOrDash(adr.getConversionPrice()));
            adrConversionChangeText.setText(adr.getConversionUpDown());
            adrConversionRateText.setText(adr.getConversionUpDownRate());
            // The conversion price and change are coloured from the change value, and the rate
            // from the rate. The ADR last price and rate are coloured from the rate, and the ADR
            // change from the change.
            adrConversionPriceText
                    .setTextColor(StockQuoteFormatter.getColorForText(adr.getConversionUpDown()));
            adrConversionChangeText
                    .setTextColor(StockQuoteFormatter.getColorForText(adr.getConversionUpDown()));
            adrConversionRateText
                    .setTextColor(StockQuoteFormatter.getColorForText(adr.getConversionUpDownRate()));

            stockTypeService
                    .bindMarketTagWithColor(String.valueOf(adr.getMarket()), adrMarketText, true);
            adrStockNameText.setText(adr.getStockName());

            adrLastPriceText.setText(StockQuoteFormatter.stripSignOrDash(adr.getLastPrice()));
            adrChangeText.setText(adr.getUpDown());
            adrChangeRateText.setText(adr.getUpDownRate());
            adrLastPriceText
                    .setTextColor(StockQuoteFormatter.getColorForText(adr.getUpDownRate()));
            adrChangeText.setTextColor(StockQuoteFormatter.getColorForText(adr.getUpDown()));
            adrChangeRateText
                    .setTextColor(StockQuoteFormatter.getColorForText(adr.getUpDownRate()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
