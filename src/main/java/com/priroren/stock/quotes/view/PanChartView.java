/*
 * Shows a collapsible extended-hours intraday chart for US stocks. setStockInfo decides from the
 * market whether the view is enabled and stores the identifiers. loadPanData then fetches the
 * chart JSON for the stored inner code, fills the high, low, turnover and volume labels, parses
 * the time series into a PanImageEntity and hands it to the shared chart manager. After that, a
 * second request fetches the user's trade points, which one background thread matches to chart
 * elements by minute before asking the chart to redraw. The view is also the chart's element
 * drawer: it pushes each drawn element's trade points into the mark layout, whose second action
 * opens an entrust record screen. setStockInfo must run before loadPanData, and setBsMarkLayout
 * must be called before the chart draws elements.
 */
package com.priroren.stock.quotes.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.yl.TradeEntrustRecordListYLActivity;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.BSPointBean;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.TradeEntrustRecordListTjzActivity;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.model.PanImageEntity;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.AutoAjustSizeTextView;
import com.priroren.stock.ui.component.ExpandableLayout;
import com.priroren.stock.ui.component.PanBsMarkLayout;
import com.priroren.stock.ui.component.calendar.CalendarDateUtil;
import com.teldavan.library.chart.QuoteChartManager;
import com.teldavan.library.config.ConfigHolder;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.LogUtil;
import com.teldavan.library.rx.QuoteFormatter;
import com.teldavan.library.rx.RxSchedulers;
import com.teldavan.library.requestbody.TradeRequestBodies;
import com.norsatra.base.callback.ElementDrawer;
import com.norsatra.base.callback.PositionListener;
import com.norsatra.base.callback.RefreshListener;
import com.norsatra.base.data.IElementData;
import com.norsatra.base.data.IEntityData;
import com.norsatra.base.data.ImageDataParseUtil;
import com.norsatra.base.data.StockImageElement;
import com.norsatra.base.data.StockImageEntity;
import com.norsatra.base.view.TimeImageView;
import com.bramevan.library.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 美股盘前盘后分时图
 *
 */
public class PanChartView extends ExpandableLayout implements RefreshListener, ElementDrawer, PositionListener {
    @BindView(R.id.highest_value)
    AutoAjustSizeTextView highestValue;
    @BindView(R.id.lowest_value)
    AutoAjustSizeTextView lowestValue;
    @BindView(R.id.turnover_value)
    AutoAjustSizeTextView turnoverValue;
    @BindView(R.id.volume_value)
    AutoAjustSizeTextView volumeValue;
    @BindView(R.id.time_image)
    TimeImageView timeImageView;
    @BindView(R.id.time_image2)
    PanIndexView indexView;
    @BindView(R.id.waterline_view)
    PanWaterLineView waterLineView;
    @BindView(R.id.time_image_frame)
    FrameLayout imageFrameLayout;
    @BindView(R.id.time_image_parent)
    RelativeLayout imageLayout;
    @BindView(R.id.stock_chart_info_layout)
    PanChartInfoView mPanChartInfoView;
    /**
     * Set only by setStockInfo, and only for US markets; loadPanData uses it for the entity and
     * for the trade point request.
     */
    protected String stockMarket;
    protected String innerCode;
    private String stockCode;
    private String stockName;
    private Context context;
    private PanBsMarkLayout bsMarkLayout;
    /**
     * A single worker thread, so attachBsPoints jobs run one at a time in submit order and never
     * touch the same entity at once.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);
    /**
     * 美股盘前盘后开关，默认为false，关闭状态
     */
    public boolean enabled = false;
    private List<BSPointBean.DataBean> bsPoints = new ArrayList<>();

    public PanChartView(Context context) {
        super(context);
        init(context);
    }

    public PanChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Supplies the layout that drawElementAt fills with each element's trade marks; drawElementAt
     * uses it directly, so it has to be set before the chart starts drawing elements.
     */
    public void setBsMarkLayout(PanBsMarkLayout bsMarkLayout) {
        this.bsMarkLayout = bsMarkLayout;
    }


    /**
     * Runs on the executor, off the UI thread. For each trade point it scans the elements in order
     * and attaches the point to the first element whose timestamp CalendarDateUtil reports as the
     * same minute as the order time. Points with no matching element are dropped. Old points are
     * cleared only when both lists are non-empty, so an empty point list leaves earlier marks in
     * place. The securities type is set in every case.
     */
    private void attachBsPoints(final StockImageEntity entity,
                                final List<com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.BSPointBean.DataBean> bsPoints,
                                final String securitiesType) {
        // A null entity means there is no chart data, so no job is scheduled.
        if (entity == null)
            return;

        executor.submit(new Runnable() {
            @Override
            public void run() {
                entity.setSecuritiesType(securitiesType);
                int entitySize = entity.size();
                if (!StringUtil.isListEmpty(bsPoints) && entitySize > 0) {
                    int bsSize = bsPoints.size();
                    entity.clearBsPoint();
                    if (bsSize > 0) {
                        for (int i = 0; i < bsSize; i++) {
                            com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.BSPointBean.DataBean dataBean = bsPoints.get(i);
                            String orderTime = dataBean.getOrderTime();
                            for (int j = 0; j < entitySize; j++) {
                                StockImageElement element = entity.elementAt(j);
                                if (CalendarDateUtil.isSameMinute(element.getTimestamp(), orderTime)) {
                                    element.addBsPoint(dataBean);
                                    // Stops at the first match, so each point is attached to at
                                    // most one element.
                                    break;
                                }
                            }
                        }
                    }

                }
                // postInvalidateOnAnimation may be called from this background thread; it
                // schedules the redraw on the UI thread.
                if (null != timeImageView) {
                    timeImageView.postInvalidateOnAnimation();
                }
            }
        });
    }

    /**
     * Dereferences the ButterKnife-bound views, so it must run after binding; init calls it once.
     */
    private void configureChart() {
        //设置当前模式
        timeImageView.setDayMode(MyApplicationLike.isDayMode());
        // Theme mode 1 picks the first border colour and any other mode picks the second; the
        // chart and the water line use the same pair so their borders match.
        timeImageView.setBorderColor(ConfigHolder.getUserSession().getThemeMode() == 1 ? -15592420 : -1249036);
        waterLineView.setBorderColor(ConfigHolder.getUserSession().getThemeMode() == 1 ? -15592420 : -1249036);
        // 绑定IndexView, 添加十字光标滑动停留监听
        timeImageView.setQuoteIndexLine(indexView);
        // 绑定自定义画图
        timeImageView.setNorsaTraEvent(this);
        // 同系列走势图联动代理
        QuoteChartManager.getInstance()
                .bindViews(imageLayout,
                        imageFrameLayout,
                        this,
                        this,
                        timeImageView,
                        waterLineView,
                        indexView,
                        stockMarket);
    }

    /**
     * Inflates the layout into this view and binds the annotated fields first, because the
     * crosshair callback wiring and configureChart both read the bound views.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.pan_chart_layout, this, true);
        ButterKnife.bind(this);
        // The info panel receives showPanInfo calls from the index view's crosshair, which is how
        // long-press data is displayed.
        indexView.setPanCallback(mPanChartInfoView);
        configureChart();
    }

    @Override
    public void refresh2() {

    }

    /**
     * Part of RefreshListener; it hides the info panel that showPanInfo fills.
     */
    @Override
    public void reset() {
        mPanChartInfoView.setVisibility(GONE);
    }

    @Override
    public void onPositionChanged(int position) {

    }


    @Override
    public void onExpandStateChanged(boolean addView, boolean animate) {
        super.onExpandStateChanged(addView, animate);
        // 保存展开状态
        ConfigUtils.putBoolean(context, "is_show_pan_chart", addView);
    }

    /**
     * For a non-US market it disables and hides the view and returns before storing anything, so
     * the fields keep the values of any earlier US stock. For a US market it enables the view and
     * records the identifiers that loadPanData and the chart entity use.
     */
    public void setStockInfo(String stockMarket, String innerCode, String stockCode, String stockName) {
        if (!StockMarketUtil.isUsStockType(stockMarket)) {
            enabled = false;
            setVisibility(GONE);
            return;
        }
        enabled = true;
        this.stockMarket = stockMarket;
        this.innerCode = innerCode;
        this.stockCode = stockCode;
        this.stockName = stockName;
    }

    public void loadPanData() {
        // This runs without checking enabled; the expand call below still refuses to open the
        // chart while the view is disabled.
        setVisibility(VISIBLE);
        // 如果不是默认折叠状态
        boolean isShowChart = ConfigUtils.getBoolean(context, "is_show_pan_chart", false);
        if (isShowChart) {
            expand();
        }
        ServiceFactory.getStockService()
                .getPanChartData(innerCode)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // An empty response changes nothing; labels and chart keep their previous
                        // content.
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        // The same 22 is passed to initChart and handleEntityData below, so all
                        // three must stay in step.
                        final PanImageEntity imageEntity = new PanImageEntity(22);
                        imageEntity.setStockCode(stockCode);
                        imageEntity.setStockMarkt(stockMarket);
                        imageEntity.setInnerCode(innerCode);
                        imageEntity.setStockName(stockName);
                        // Any exception from a missing key or bad JSON ends processing here,
                        // leaving whatever was already applied.
                        try {
                            JSONObject res = new JSONObject(response);
                            imageEntity.setTradeType(res.getInt("tradetype"));
                            // One tradetype value drives both the entity and the water line; the
                            // water line draws the pre-market labels for 0 and the after-hours
                            // labels otherwise.
                            waterLineView.setTradeType(res.getInt("tradetype"));
                            // preclose is optional; when it is null, the entity keeps its default
                            // last close.
                            if (!res.isNull("preclose")) {
                                imageEntity.setLastClosePriceStr(res.getString("preclose"));
                            }
                            QuoteChartManager.getInstance().initChart(22, getContext());
                            waterLineView.invalidate();
                            // 最高
                            String h = res.getString("exhighpx");
                            // The high and low strings are coloured by their sign and then shown
                            // without it; turnover and volume below only have the sign stripped.
                            highestValue.setTextColor(QuoteFormatter.themeStringChangeColor(h));
                            highestValue.setText(QuoteFormatter.stripSign(h));
                            // 最低
                            String l = res.getString("exlowpx");
                            lowestValue.setTextColor(QuoteFormatter.themeStringChangeColor(l));
                            lowestValue.setText(QuoteFormatter.stripSign(l));
                            // 成交额
                            String v = res.getString("exlitotalvalue");
                            turnoverValue.setText(QuoteFormatter.stripSign(v));
                            // 成交量
                            String m = res.getString("exlitotalvolume");
                            volumeValue.setText(QuoteFormatter.stripSign(m));
                            JSONArray array = res.getJSONArray("extimedata");
                            // The time series is parsed into the entity before the entity goes to
                            // the chart manager, so the manager receives filled data.
                            ImageDataParseUtil.setImagePanEntity(1, array, imageEntity);
                            QuoteChartManager.getInstance().handleEntityData(imageEntity, innerCode, 22);
                            // This request is sent only after the chart data parsed, so
                            // attachBsPoints always gets an entity for this load. The params carry
                            // the user or device token, the market name and the code; the other
                            // three are empty.
                            ScreenRouter.requestMarketAccount(TradeRequestBodies.buildKlineParams(UserSession.getUserTokenOrDeviceToken(),
                                    StringUtil.getMarketName(stockMarket), stockCode, "", "", ""), new BaseApiObserver<String>() {
                                @Override
                                public void onSuccess(String response) {
                                    try {
                                        com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.BSPointBean bsPointBean;
                                        String stockAccountType = null;
                                        // tag is read from the observer. Only the Integer values 0
                                        // and 1 become the securities type string; anything else
                                        // leaves it null.
                                        if (tag != null && tag instanceof Integer
                                                && ((Integer) tag == 0 || (Integer) tag == 1))
                                            stockAccountType = ((Integer) tag).toString();
                                        bsPointBean = JSON.parseObject(response, com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.BSPointBean.class);
                                        // Points are attached only when the response parses and
                                        // has a non-empty data list; parse failures and request
                                        // errors leave the chart without marks.
                                        if (bsPointBean != null && !StringUtil.isListEmpty(bsPointBean.getData())) {
                                            attachBsPoints(imageEntity, bsPointBean.getData(), stockAccountType);
                                        }
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void handleError(Throwable e) {
                                }
                            });
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Chart request failures are only logged; the view keeps what it showed.
                        LogUtil.logError(e.getMessage());
                    }
                });
    }

    /**
     * Called by the chart for an element being drawn. For a StockImageElement it replaces the mark
     * layout's points with that element's list and installs a new listener that captures this
     * element and entity. The listener therefore acts on the element drawn most recently.
     */
    @Override
    public void drawElementAt(IElementData elementData, int position, IEntityData entityData) {
        if (elementData instanceof StockImageElement) {
            StockImageElement element = (StockImageElement) elementData;
            bsMarkLayout.setBsPoints(element.getBsPointList());
            bsMarkLayout.setBsMarkListener(new PanBsMarkLayout.BsMarkListener() {
                @Override
                public void onFirstAction() {

                }

                // Joins the element's order numbers with commas and drops the trailing comma, so
                // orders A1 and B2 give "A1,B2". Session flag 0 opens one entrust list with that
                // string. Flag 1 maps the market name to a code (mainland 2, Hong Kong 0, US 1)
                // and opens the other list; any other market returns without navigating. Other
                // flags do nothing, and exceptions are printed, not thrown.
                @Override
                public void onSecondAction() {
                    // Go to entrust record
                    try {
                        StockImageElement element1 = (StockImageElement) elementData;
                        StringBuilder sb = new StringBuilder();
                        List<com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.BSPointBean.DataBean> bsPoints = element1.getBsPointList();
                        for (com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.BSPointBean.DataBean bean : bsPoints) {
                            sb.append(bean.getOrderNo()).append(",");
                        }
                        Integer FLAG = UserSession.getSessionFlag();
                        if (FLAG == 0) {
                            String orderNo = sb.toString().substring(0, sb.length() - 1);
                            TradeEntrustRecordListYLActivity.start(context, orderNo);
                        } else if (FLAG == 1) {
                            String stockCode = entityData.stockCode();
                            String orderNo = sb.toString().substring(0, sb.length() - 1);
                            String marketName = StringUtil.getMarketName(entityData.stockMarkt());
                            int market = 0;
                            if (StockMarketUtil.isMainlandMarket(marketName)) {
                                market = 2;
                            } else if (StockMarketUtil.isHongKongMarket(marketName)) {
                                market = 0;
                            } else if (StockMarketUtil.isUsMarket(marketName)) {
                                market = 1;
                            } else {
                                return;
                            }
                            TradeEntrustRecordListTjzActivity.startWithOrderInfo(context, market, orderNo, marketName, stockCode);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void expand() {
        // While disabled, expansion is refused, so neither the saved expanded state nor a caller
        // can open the chart for a non-US stock.
        if (!enabled) {
            return;
        }
        super.expand();
    }
}
