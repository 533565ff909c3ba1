/*
 * Shows the detail of one order: the order number, a flag passed on as isAnPan and a market type
 * come in as intent extras, and a detail request is sent to the service chosen by the market type.
 * The response string is parsed into TjzEntrustDetailBean, kept in detailData, and bound to the
 * header, status, quantity and price fields. Execution rows and charge rows are inflated into two
 * containers that collapse through their headers. The note shows only for some statuses.
 * Pull-to-refresh repeats the same request, and tapping the stock name opens the stock from the
 * stored detail.
 */
package com.priroren.stock.fragment.trade.tjzaccount.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.TjzEntrustDetailBean;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 委托明细页
 */
public class TjzEntrustDetailActivity extends SystemBasicSubActivity {

    /**
     * Order number read from the "orderNo" extra and sent with every detail request.
     */
    private String orderNo;
    /**
     * Value of the "isAnPan" extra, or -1 when that extra is missing; only the getEntrustDetail
     * requests send it.
     */
    private int anPanType;
    /** 市场类型，来自 MARKET_TYPE_KEY */
    private int marketType = 0;
    private SmartRefreshLayout refreshLayout;

    // 头部顶部行
    private TextView stockName;
    private TextView stockMarket;
    private TextView symbol;
    private TextView bsType;
    private TextView bizTypeTag2;
    private TextView bizTypeTag3;
    private TextView extraLabel;

    // 中部状态 & 消息
    private TextView statusName;
    private TextView dateLabel;
    private TextView orderTime;
    private TextView note;

    // 主数据区
    private TextView quantity;
    private TextView price;
    private TextView filled;
    private TextView execPrice;
    private TextView execTimeLabel;
    private TextView execQuantityLabel;
    private TextView execPriceLabel;
    private ImageView executionArrow;

    // 交易明细区
    private TextView chargeLabel;
    private TextView totalFee;
    private LinearLayout executionContainer;
    private LinearLayout chargesContainer;
    private ImageView chargesArrow;

    private Group executionGroup;
    private Group chargesGroup;
    private Group noteGroup;

    private View executionHeader;

    private View chargesHeader;
    private LayoutInflater inflater;

    /**
     * Last parsed detail, null until a response with data arrives; openStockDetail reads it, so
     * taps before then do nothing.
     */
    private TjzEntrustDetailBean.DataBean detailData;

    /**
     * The extra keys written here must match the ones readIntentExtras reads, or the page falls
     * back to its defaults.
     */
    public static void launch(Context context, String orderNo, int isAnPan, int marketType) {
        Intent intent = new Intent(context, TjzEntrustDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("isAnPan", isAnPan);
        intent.putExtra("MARKET_TYPE_KEY", marketType);
        context.startActivity(intent);
    }

    @Override
    public void netChanged(boolean netWorkState) {

    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_tjz_entrust_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before any request is built, and views are found before initData
        // attaches listeners and setTipView gets refreshLayout; the loading tip is shown before
        // the first request so finishLoading has something to hide.
        super.onCreate(savedInstanceState);

        readIntentExtras();
        initView();
        initData();
        setTipView(refreshLayout);
        getTipsHelper().showLoading(true, true);
        refreshData();
    }

    private void readIntentExtras() {
        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
            // A missing "isAnPan" extra gives -1, and a missing market type gives 0, which selects
            // the primary-account request.
            anPanType = getIntent().getIntExtra("isAnPan", -1);
            marketType = getIntent().getIntExtra("MARKET_TYPE_KEY", 0);
        }
    }

    private void initData() {
        titleNameView.setText("委托明细");
        mainTitleLine.setVisibility(android.view.View.GONE);

        // Pull-to-refresh runs the same request as the first load; finishLoading ends the refresh
        // animation on success or error.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> onRefresh(refreshLayout1));

        // The stock name doubles as a link to the stock's detail screen.
        stockName.setOnClickListener(v -> openStockDetail(v));
    }

    private void initView() {
        inflater = LayoutInflater.from(this);

        refreshLayout = findViewById(R.id.smartRefreshLayout);

        stockName = $(R.id.stockName);
        stockMarket = $(R.id.stockMarket);
        symbol = $(R.id.symbol);
        bsType = $(R.id.bsType);
        bizTypeTag2 = $(R.id.bizTypeTag2);
        extraLabel = $(R.id.extraLabel);

        statusName = $(R.id.statusName);
        dateLabel = $(R.id.dateLabel);
        orderTime = $(R.id.orderTime);

        quantity = $(R.id.quantity);
        price = $(R.id.price);
        filled = $(R.id.filled);

        execPrice = $(R.id.execPrice);
        filled = $(R.id.filled);

        execTimeLabel = $(R.id.execTimeLabel);
        execQuantityLabel = $(R.id.execQuantityLabel);
        execPriceLabel = $(R.id.execPriceLabel);
        chargeLabel = $(R.id.chargeLabel);
        executionArrow = $(R.id.executionArrow);
        chargesArrow = $(R.id.displayArrow);

        totalFee = $(R.id.totalFeeLabel);

        bizTypeTag3 = $(R.id.bizTypeTag3);

        executionContainer = $(R.id.execution_container);
        chargesContainer = $(R.id.stage_feesContainer_left);

        executionGroup = $(R.id.execution_group);
        chargesGroup = $(R.id.stage_feesGroup_left);

        note = $(R.id.note);
        noteGroup = $(R.id.noteGroup);

        executionHeader = $(R.id.executionHeader);
        chargesHeader = $(R.id.chargesHeader);

        // The charge container and both divider lines get one background in night mode and another
        // in day mode, fixed once when the views are found.
        if (!MyApplicationLike.isDayMode()) {
            chargesContainer.setBackgroundColor(Color.parseColor("#232832"));
            findViewById(R.id.divideLine).setBackgroundColor(Color.parseColor("#232832"));
            findViewById(R.id.divideLine2).setBackgroundColor(Color.parseColor("#232832"));
        } else {
            chargesContainer.setBackgroundColor(Color.parseColor("#14919CAD"));
            findViewById(R.id.divideLine).setBackgroundColor(Color.parseColor("#14919CAD"));
            findViewById(R.id.divideLine2).setBackgroundColor(Color.parseColor("#14919CAD"));
        }

    }

    @Override
    protected void refreshData() {
        requestDetail();
    }

    private void requestDetail() {
        // finishLoading runs first in both callbacks, so the loading tip and pull-to-refresh end
        // even when parsing gives nothing; a null bean or null data leaves the views as last
        // bound.
        BaseApiObserver<String> observer = new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String bean) {
                finishLoading();
                TjzEntrustDetailBean tjzEntrustDetailBean = CommonDataParser.fromJson2(bean, TjzEntrustDetailBean.class);
                if (tjzEntrustDetailBean != null && tjzEntrustDetailBean.getData() != null) {
                    detailData = tjzEntrustDetailBean.getData();
                    bindDetail(detailData);
                }
            }

            @Override
            public void handleError(Throwable throwable) {
                finishLoading();
            }
        };

        // Market type 2 uses the secondary account and 0 the primary, both through
        // getEntrustDetail with anPanType; type 1 uses getOrderDetail with the tertiary account
        // and no anPanType. For any other value no request is made.
        io.reactivex.Observable observable = null;
        if (marketType == 2) {
            observable = ServiceFactory.getSettingService().getEntrustDetail(
                    UserSession.getToken(),
                    StockUtils.getSecondaryAccountId(),
                    orderNo,
                    anPanType
            );
        } else if (marketType == 0) {
            observable = ServiceFactory.getSettingService().getEntrustDetail(
                    UserSession.getToken(),
                    StockUtils.getPrimaryAccountId(),
                    orderNo,
                    anPanType
            );
        } else if (marketType == 1) {
            observable = ServiceFactory.getSettingService().getOrderDetail(
                    UserSession.getToken(),
                    StockUtils.getTertiaryAccountId(),
                    orderNo
            );
        }
        // The observer is passed to addDispose together with the subscription made on the
        // schedulers from RxSchedulers.
        if (observable != null) {
            observable.compose(RxSchedulers.applySchedulers()).subscribe(observer);
            addDispose(observer);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    private void finishLoading() {
        if (getTipsHelper() != null)
            getTipsHelper().hideLoading();
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    private void openStockDetail(View view) {
        // Does nothing until a detail with an order has been bound.
        if (detailData == null || detailData.getOrder() == null) {
            return;
        }
        // The order's detailMarket number is turned into a String and used three ways: mapped to a
        // market string, mapped to a market code id, and passed as the stock type.
        String mStockMarket = StockMarketUtil.getMarketByDetailMarket(String.valueOf(detailData.getOrder().getDetailMarket()));
        String mStockCode = String.valueOf(detailData.getOrder().getInnerCode());
        String mStockName = detailData.getOrder().getSymbol();
        String mStockName2 = detailData.getOrder().getStockName();
        String mStockType = String.valueOf(detailData.getOrder().getDetailMarket());
        // The symbol is passed in the mStockName slot and the stock name in the mStockName2 slot.
        ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(mStockType), mStockCode, mStockName
                , mStockName2, mStockType);
    }

    /**
     * The list is checked on the data captured when the header listener was set, so an empty
     * execution list never expands.
     */
    private void onExecutionToggle(TjzEntrustDetailBean.DataBean v, View v1) {
        if (!StockCommonUtils.isEmptyList(v.getExecution())) {
            toggleSection(executionContainer, executionArrow, executionGroup);
        }
    }

    /**
     * Same guard as onExecutionToggle, applied to the order's charge list.
     */
    private void onChargesToggle(TjzEntrustDetailBean.DataBean.OrderBean v, View v1) {
        if (!StockCommonUtils.isEmptyList(v.getCharges())) {
            toggleSection(chargesContainer, chargesArrow, chargesGroup);
        }
    }

    /**
     * 统一折叠/展开控制。
     */
    private void toggleSection(View container, ImageView arrow, Group linearLayoutGroup) {
        if (container == null || arrow == null) {
            return;
        }
        // isShown is true only when the container and every ancestor are visible, so a container
        // inside a hidden parent counts as collapsed and expands on tap.
        boolean shown = container.isShown();
        if (shown) {
            container.setVisibility(View.GONE);
            linearLayoutGroup.setVisibility(View.GONE);
            // The arrow image follows the state: list_n when collapsed, list_t when expanded.
            arrow.setImageResource(R.mipmap.list_n);
        } else {
            container.setVisibility(View.VISIBLE);
            linearLayoutGroup.setVisibility(View.VISIBLE);
            arrow.setImageResource(R.mipmap.list_t);
        }
    }

    /**
     * Each call rebuilds the whole page from one response, so a refresh replaces rows and
     * listeners rather than adding to them.
     */
    private void bindDetail(TjzEntrustDetailBean.DataBean data) {
        if (data == null || data.getOrder() == null) {
            return;
        }
        TjzEntrustDetailBean.DataBean.OrderBean order = data.getOrder();
        List<TjzEntrustDetailBean.DataBean.ExecutionBean> executionList = data.getExecution();

        stockName.setText(order.getStockName());

        StockQuoteFormatter.setMarketLabel(order.getMarket(), stockMarket);

        symbol.setText(order.getSymbol());

        // 标签 & B/S
        bsType.setText(order.getBsName());
        // Only the exact string "B" gets the buy background; any other value, null included, gets
        // the sell background.
        bsType.setBackgroundResource("B".equals(order.getBsType()) ? R.mipmap.buy_bg : R.mipmap.sell_bg);

        // Order business type 2 shows only bizTypeTag2 and 3 shows only bizTypeTag3; any other
        // value hides both.
        bizTypeTag2.setVisibility(2 == order.getOrderBizType() ? View.VISIBLE : View.GONE);
        bizTypeTag3.setVisibility(3 == order.getOrderBizType() ? View.VISIBLE : View.GONE);

        // 状态 & 时间
        statusName.setText(order.getStatusName());
        orderTime.setText(order.getOrderTime());

        // 主数据
        quantity.setText(order.getQuantity());
        price.setText(order.getPrice());
        filled.setText(order.getFilled());
        execPrice.setText(order.getExecPrice());
        totalFee.setText(order.getTotalFee());

        // 执行记录
        if (!StockCommonUtils.isEmptyList(executionList)) {
            // Old rows are removed first so a refresh does not add a second copy of every
            // execution.
            executionContainer.removeAllViews();
            executionGroup.setVisibility(View.VISIBLE);
            executionArrow.setVisibility(View.VISIBLE);
            for (TjzEntrustDetailBean.DataBean.ExecutionBean exec : executionList) {
                // Each execution gets its own inflated row holding time, quantity and price, added
                // to the container in list order.
                View item = inflater.inflate(R.layout.item_tjz_entrust_detail_execution, null);
                TextView t1 = item.findViewById(R.id.entrustExeTime);
                TextView t2 = item.findViewById(R.id.entrustExeNumber);
                TextView t3 = item.findViewById(R.id.entrustExePrice);
                t1.setText(exec.getExecTime());
                t2.setText(exec.getQuantity());
                t3.setText(exec.getPrice());
                executionContainer.addView(item);
            }
            // The header listener is set only when there are executions; it captures this
            // response's data, and a later bind with executions replaces it.
            executionHeader.setOnClickListener(v -> {
                onExecutionToggle(data, v);
            });
        } else {
            // With no executions the group and arrow are hidden, and the header keeps any listener
            // from an earlier bind, whose captured list the toggle checks.
            executionGroup.setVisibility(View.GONE);
            executionArrow.setVisibility(View.GONE);
        }

        // 费用信息列表
        if (!StockCommonUtils.isEmptyList(order.getCharges())) {
            chargesGroup.setVisibility(View.VISIBLE);
            chargesArrow.setVisibility(View.VISIBLE);
            // Cleared before refilling for the same reason as the execution container.
            chargesContainer.removeAllViews();
            for (TjzEntrustDetailBean.DataBean.OrderBean.ChargesBean c : order.getCharges()) {
                View item = inflater.inflate(R.layout.item_tjz_entrust_detail_stage_fees, null);
                TextView tag = item.findViewById(R.id.item_left_tag);
                TextView title = item.findViewById(R.id.item_left_desc);
                TextView value = item.findViewById(R.id.item_left_price);
                title.setText(c.getName());
                value.setText(c.getValue());
                // A charge shows its tag only when hasTag is exactly 1; any other value hides it.
                tag.setVisibility(c.getHasTag() == 1 ? View.VISIBLE : View.GONE);
                chargesContainer.addView(item);
            }
            // Wired only when the order has charges; the toggle checks this order's charge list
            // again.
            chargesHeader.setOnClickListener(v -> {
                onChargesToggle(order, v);
            });
        } else {
            chargesGroup.setVisibility(View.GONE);
            chargesArrow.setVisibility(View.GONE);
        }

        // 备注
        note.setText(data.getOrder().getNote());
        // The note appears only when the order status is "REJ" or "6", compared without case, and
        // the note is not empty; for example, status "rej" with an empty note keeps it hidden.
        if ("REJ".equalsIgnoreCase((data.getOrder().getOrderStatus())) || "6".equalsIgnoreCase((data.getOrder().getOrderStatus()))) {
            if (!StockCommonUtils.isEmptyText(data.getOrder().getNote())) {
                noteGroup.setVisibility(View.VISIBLE);
            } else {
                noteGroup.setVisibility(View.GONE);
            }
        } else {
            noteGroup.setVisibility(View.GONE);
        }
    }
}
