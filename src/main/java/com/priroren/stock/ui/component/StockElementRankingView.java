/*
 * Requests one ranking list for a board and renders it as tappable stock rows into a container
 * supplied by the host, not into this view. setParams must run first, since it sets the board
 * code, exchange type, target container and request index that requestData and onResponse use.
 * requestData queues a request on the host SystemBasicActivity. onResponse takes the JSON for ids
 * 477, 480 and 481, parses its "list" and rebuilds the rows. A tap on a row hands its stock to
 * ScreenRouter.openStockIfValid.
 */
package com.priroren.stock.ui.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.priroren.stock.di.ServiceLocator;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.service.StockTypeService;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.data.resolver.impl.StockListParser;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 品种排行
 */
public class StockElementRankingView extends LinearLayout {
    /**
     * Every constructor casts the context, so it must be a SystemBasicActivity or construction
     * throws ClassCastException.
     */
    SystemBasicActivity activity;
    private LayoutInflater inflater;
    private String code;
    private List<StockDataContext> stockList;
    private LinearLayout listContainer;
    private final StockTypeService stockTypeService = (StockTypeService) ServiceLocator.getService(StockTypeService.class);
    private int type = 0;
    /**
     * Chooses the request id in requestData: 0, 1 and 2 map to 477, 480 and 481.
     */
    private int requestIndex = 0;
    /**
     * Delay flag from the last response that contained a list; when true it marks every row as
     * delayed.
     */
    private boolean isDelay = false;


    public StockElementRankingView(Context context) {
        super(context);
        activity = (SystemBasicActivity) context;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public StockElementRankingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        activity = (SystemBasicActivity) context;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public StockElementRankingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (SystemBasicActivity) context;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * height is in pixels, so the dividers below are 1 px tall whatever the screen density.
     */
    public static LinearLayout createDivider(Activity activity, int height, int bgColor) {
        LinearLayout divider = new LinearLayout(activity);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                height);
        divider.setLayoutParams(layoutParams);

        divider.setBackgroundColor(bgColor);
        return divider;
    }

    /**
     * 渲染数据
     */
    private void renderList() {

        //先清空控件
        listContainer.removeAllViews();
        // A null or empty list shows the empty-state layout instead of rows.
        if (StockCommonUtils.isListEmpty(stockList)) {
            View child = inflater.inflate(R.layout.component_rank_stock_data_empty, null);
            listContainer.addView(child);
            return;
        }
        for (int i = 0; i < stockList.size(); i++) {

            StockDataContext stockStatic = stockList.get(i);
            View child = inflater.inflate(R.layout.layout_market_worth_stock_item, null);

            //删除按钮（隐藏状态）
            TextView delete = child.findViewById(R.id.tv_delete);
            //股票名称
            TextView name = child.findViewById(R.id.tv_name);
            //股票代码
            TextView code = child.findViewById(R.id.tv_code);
            //股票价格
            TextView price = child.findViewById(R.id.tv_price);
            //股票涨跌幅
            TextView rate = child.findViewById(R.id.tv_rate);
            TextView tag = child.findViewById(R.id.tv_price_tag);
            stockTypeService.styleDelayTag(tag);
            // The delay tag shows when the whole response is delayed or when this stock's own
            // isDelay is 1.
            KotlinBridgeKt.setVisible(tag, isDelay || stockStatic.getIsDelay() == 1);

            // setTextSize with a bare number uses sp units.
            price.setTextSize(16);
            rate.setTextSize(16);
            code.setTextSize(16);
            //赋值
            //名称
            name.setText(StockQuoteFormatter.dashIfEmpty(stockStatic.getStockName()));
            //代码
            code.setText(StockQuoteFormatter.dashIfEmpty(stockStatic.getStockCode()));
            //价格
            price.setText(StockQuoteFormatter.stripSignOrDash(stockStatic.getNewPrice()));
            // Price and rate share the colour derived from the change rate.
            price.setTextColor(StockQuoteFormatter.getColorForText(stockStatic.getChangeRate()));
            //涨跌幅
            rate.setTextColor(StockQuoteFormatter.getColorForText(stockStatic.getChangeRate()));
            rate.setText(StockQuoteFormatter.dashIfEmpty(stockStatic.getChangeRate()));

            //隐藏删除按钮
            delete.setVisibility(View.GONE);
            //设置点击事件
            child.setTag(stockStatic);
            //设置点击事件
            child.setOnClickListener(itemClickListener);

            // Horizontal padding of 15 dp on each side, converted to pixels for the current
            // density.
            child.setPadding(DensityUtils.dp2px(activity, 15), 0, DensityUtils.dp2px(activity, 15), 0);
            listContainer.addView(child);
            // Dividers go only between rows: three stocks give three rows and two dividers, five
            // children in all. The divider colour follows the skin mode.
            if (i != stockList.size() - 1)
                if (1 == MyApplicationLike.SKIN_MODE) {
                    listContainer.addView(StockElementRankingView.createDivider(activity, 1, 0xFF1F222D));
                } else {
                    listContainer.addView(StockElementRankingView.createDivider(activity, 1, 0xFFD0D5DE));
                }
        }
    }

    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // renderList tags each row with its StockDataContext; a view without one is ignored.
            StockDataContext stock = (StockDataContext) v.getTag();
            if (stock == null) {
                return;
            }

            ScreenRouter.openStockIfValid(
                    StockMarketUtil.getMarketCodeId(stock.getStockMarket()),
                    stock.getInnerCode(),
                    stock.getStockCode(),
                    stock.getStockName(),
                    stock.getStockMarket());
        }
    };

    public void requestData() {
        // Any requestIndex other than 0, 1 or 2 leaves the request id unset.
        ActivityRequestContext rc = new ActivityRequestContext();
        //根据状态请求不同的接口
        if (requestIndex == 0) rc.setRequestID(477);
        else if (requestIndex == 1) rc.setRequestID(480);
        else if (requestIndex == 2) rc.setRequestID(481);

        List<KeyValueData> kvDatas = new ArrayList<>();
        //板块的code
        kvDatas.add(new KeyValueData("code", code));
        //交易所代码
        kvDatas.add(new KeyValueData("type", type));
        kvDatas.add(new KeyValueData("dir", 0));
        kvDatas.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));

        rc.setKeyValueDatas(kvDatas);

        // The tag joins type and index, so type 2 and index 1 give "2&1".
        rc.setTag(type + "&" + requestIndex);
        activity.addRequestToRequestCache(rc);
    }

    /**
     * 设置页面参数
     *
     * @param market_type 板块的的code
     * @param exchange    排行指标交易所
     * @param container   容器
     */
    public void setParams(String market_type, int exchange, LinearLayout container, int index) {
        // Stores parameters only; nothing is requested until requestData is called.
        this.code = market_type;
        this.type = exchange;
        this.listContainer = container;
        this.requestIndex = index;
    }

    /**
     * 处理响应
     *
     * @param id      请求的id
     * @param content 内容
     */
    public void onResponse(int id, String content) {
        //根据状态请求不同的接口
        if (id == 477 || id == 480 || id == 481)
            try {
                // Other ids are ignored. Malformed JSON or a parsing failure is swallowed, and the
                // container keeps whatever it showed.
                JSONObject json = new JSONObject(content);
                // A missing or null list appends the empty-state layout without clearing the
                // container, and isDelay keeps its earlier value.
                if (!json.isNull("list")) {
                    isDelay = json.optBoolean("isDelay", false);
                    // renderList clears the container before drawing, so a repeated response
                    // replaces the previous rows.
                    stockList = StockListParser.parseStockArray(json.getJSONArray("list"));
                    renderList();
                } else {
                    View child = inflater.inflate(R.layout.component_rank_stock_data_empty, null);
                    listContainer.addView(child);
                }
            } catch (Exception e) {

            }
    }

}
