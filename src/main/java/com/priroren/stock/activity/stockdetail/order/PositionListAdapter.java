/*
 * Shows held stock positions of two bean types in a RecyclerView and works out each row's floating
 * profit and profit rate while binding. kpriceStr, when non-zero, replaces every row's current
 * price, and productName, when set, replaces the stock name of TjzPositionBean rows.
 * onBindViewHolder writes the price, name, profit and rate back into the bean it shows, so the
 * caller's list objects change as rows are bound. Clicks on the buy, sell and detail views go to
 * ActionListener only while a listener is set and MarketImageUtil.isIntervalElapsed returns true.
 */
package com.priroren.stock.activity.stockdetail.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.bean.TjzPositionBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.bean.TjzPositionEntrustBean;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.MarketImageUtil;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 持仓股票adapter
 *
 */
public class PositionListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Starts as an empty list so getItemCount returns 0 until a non-empty list is supplied.
     */
    private List<T> items = new ArrayList<>();
    private Context context;
    /**
     * Null until a non-empty value arrives; once set, updateData cannot clear it because empty
     * input is ignored.
     */
    private String kpriceStr;
    private String productName;
    private ActionListener actionListener;


    /**
     * Empty or null arguments keep the defaults. A non-empty list is held by reference, so
     * clearItems later empties the caller's own list.
     */
    public PositionListAdapter(Context context, List<T> items, String kpriceStr, String productName) {

        if (!StringUtil.isEmpty(kpriceStr)) {
            this.kpriceStr = kpriceStr;
        }

        if (!StringUtil.isEmpty(productName)) {
            this.productName = productName;
        }

        if (!StringUtil.isListEmpty(items)) {
            this.items = items;
        }

        this.context = context;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Every local below keeps its empty or zero default when the item is neither bean type.
        final T item = items.get(position);
        //现价
        String nowPrice = "";
        //成本
        String cose = "";
        //持仓数量
        int quantity = 0;
        //询多询空方向:0 做多（买），1 做空（卖）
        int isShort = 0;
        //1:可沽空
        int canShort = 0;
        //可用数量
        int available = 0;
        String rateStr = "";
        String profitAmount = "";
        String stockName = "";
        double quantityNum = 0;
        // Declared outside the try so the rate display after the catch can test it; it stays 0 if
        // parsing fails before its assignment.
        double costValue = 0;
        if (item instanceof TjzPositionEntrustBean.DataBean.PositionBean) {
            TjzPositionEntrustBean.DataBean.PositionBean positionBean = (TjzPositionEntrustBean.DataBean.PositionBean) item;
            // A zero current price becomes blank, then a non-zero kpriceStr overrides it. Example:
            // bean price "0" and kpriceStr "12.5" gives "12.5".
            nowPrice = StringUtil.isZeroNumber(positionBean.getNowPrice()) ? "" : positionBean.getNowPrice();
            if (!StringUtil.isZeroNumber(kpriceStr)) {
                nowPrice = kpriceStr;
            }
            positionBean.setNowPrice(nowPrice);

            //成本
            cose = positionBean.getCost();
            //持仓数量
            quantity = positionBean.getQuantity();

            isShort = positionBean.getIsShort();
            canShort = positionBean.getCanShort();
            available = positionBean.getAvailable();
        }

        if (item instanceof TjzPositionBean.DataBean) {
            TjzPositionBean.DataBean positionBean = (TjzPositionBean.DataBean) item;

            nowPrice = StringUtil.isZeroNumber(positionBean.getNowPrice()) ? "" : positionBean.getNowPrice();
            if (!StringUtil.isZeroNumber(kpriceStr)) {
                nowPrice = kpriceStr;
            }
            positionBean.setNowPrice(nowPrice);

            //成本
            cose = positionBean.getCost();
            //持仓数量
            quantity = positionBean.getQuantity();

            isShort = positionBean.getIsShort();
            canShort = positionBean.getCanShort();
            available = positionBean.getAvailable();

            stockName = positionBean.getStockName();
            // productName, when non-empty, wins over the bean's own name and is stored back into
            // the bean.
            if (!StringUtil.isEmpty(productName)) {
                stockName = productName;
            }
            positionBean.setStockName(stockName);
        }


        double nowPriceValue = 0;
        double costValueNum = 0;
        double num = 0;

        // Any parse failure, such as a null or non-numeric cost, lands in the catch before the
        // profit strings are set, so profitAmount and rateStr stay "" and the bean is not updated.
        try {
            nowPrice = StockQuoteFormatter.stripSignOrDefault(nowPrice, "0");
            //现价
            nowPriceValue = Double.parseDouble(nowPrice);
            //成本
            costValue = Double.parseDouble(cose);
            costValueNum = costValue;
            //持仓数量
            quantityNum = Double.parseDouble(String.valueOf(quantity));
            //盈亏
            double value = 0;
            // Long: profit = (now - cost) * qty. Short: profit = (cost - now) * |qty|. Example
            // long: cost 10, now 12, qty 100 gives 200 on a base of 1000, shown as "+200.00" and
            // "+20.00%". Short with qty -100 at the same prices gives -200 and "-20.00%".
            if (1 == isShort) {
                //做空需要调整方向
                value = costValue * Math.abs(quantityNum) - nowPriceValue * Math.abs(quantityNum);
                costValueNum = costValueNum * Math.abs(quantityNum);
            } else {
                value = nowPriceValue * quantityNum - costValue * quantityNum;
                costValueNum = costValueNum * quantityNum;
            }
            double rate = (value / Math.abs(costValueNum) * 100);
            // A zero cost base would make the division NaN or infinite, so the rate is forced to
            // 0.
            num = 0 == costValueNum ? 0 : rate;
            //浮动盈亏
            profitAmount = String.format("%.2f", value);
            rateStr = String.format("%.2f", num) + "%";
            // Only a strictly positive profit gets a "+"; zero shows as "0.00" with no sign, and
            // negatives keep the minus from the format.
            if (value > 0) {
                profitAmount = "+" + profitAmount;
            } else {
                profitAmount = profitAmount + "";
            }
            rateStr = value > 0 ? "+" + rateStr : rateStr + "";

            if (item instanceof TjzPositionEntrustBean.DataBean.PositionBean) {
                TjzPositionEntrustBean.DataBean.PositionBean positionBean = (TjzPositionEntrustBean.DataBean.PositionBean) item;
                positionBean.setProfitLoss(profitAmount);
                // The stored rate becomes "--" for short positions and for a negative cost, and is
                // rateStr otherwise.
                positionBean.setProfitLossRate((1 != positionBean.getIsShort() && !(StringUtil.parseDoubleSafe(positionBean.getCost()) < 0)) ? rateStr : "--");
            }

            if (item instanceof TjzPositionBean.DataBean) {
                TjzPositionBean.DataBean positionBean = (TjzPositionBean.DataBean) item;
                positionBean.setProfit(profitAmount);
                positionBean.setProfitPercent((1 != positionBean.getIsShort() && !(StringUtil.parseDoubleSafe(positionBean.getCost()) < 0)) ? rateStr : "--");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.setTextColor(R.id.tv_profitAmout, StockQuoteFormatter.getColorForText(profitAmount));

        holder.setText(R.id.tv_profitAmout, StockQuoteFormatter.stripSignPrefix(profitAmount));
        //收益率 字段
        holder.setTextColor(R.id.tv_profitRate, StockQuoteFormatter.getColorForText((1 != isShort && !(costValue < 0)) ? rateStr : "--"));
        holder.setText(R.id.tv_profitRate, StockQuoteFormatter.dashIfEmpty((1 != isShort && !(costValue < 0)) ? rateStr : "--"));

        //成本字段
        holder.setText(R.id.tv_cost, StockQuoteFormatter.stripSignPrefix(cose));

        //做多做空字段及颜色
        holder.setText(R.id.tv_typeText, 1 == isShort ? "做空" : "做多");
        // Short positions show in #4C8BFF and long ones in #FF4D4D.
        holder.setTextColor(R.id.tv_typeText, Color.parseColor(1 == isShort ? "#4C8BFF" : "#FF4D4D"));

        //持仓数量
        holder.setText(R.id.tv_holdCount, String.valueOf(quantity));
        //可用数量
        holder.setText(R.id.tv_availableCount, String.valueOf(available));
        //buy 买入卖出设置
        holder.setText(R.id.tv_buy, 1 == isShort ? "平仓" : "买入");

        // The sell label reads 沽空 only for a short position that can be shorted; every other case
        // reads 卖出.
        if (1 == canShort) {
            holder.setText(R.id.tv_sell, 1 == isShort ? "沽空" : "卖出");
        } else {
            holder.setText(R.id.tv_sell, "卖出");
        }

        // The sell view is hidden only when the position is short and canShort is not 1. Example:
        // isShort 1 and canShort 0 gives GONE, while isShort 0 always gives VISIBLE.
        holder.getView(R.id.tv_sell).setVisibility(1 == isShort && 1 != canShort ? View.GONE : View.VISIBLE);

        // tv_buy goes to onCancelOrder, tv_sell to onModifyOrder and ll_detail to onCloseOrder
        // through the private handlers below.
        holder.setOnClickListener(R.id.tv_buy, v -> {
            onCloseClick(item, v);
        });


        holder.setOnClickListener(R.id.tv_sell, v -> {
            onSellClick(item, v);
        });


        holder.setOnClickListener(R.id.ll_detail, v -> {
            onDetailClick(item, v);
        });

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.quote_trade_position_item_tjz, parent, false));
    }


    /**
     * Clears the held list in place, which is the only way to empty the adapter, since updateData
     * ignores an empty list.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Same keep-old-on-empty rules as the constructor, but it refreshes every row even when
     * nothing was replaced.
     */
    public void updateData(List<T> items, String kpriceStr, String productName) {
        if (!StringUtil.isEmpty(kpriceStr)) {
            this.kpriceStr = kpriceStr;
        }

        if (!StringUtil.isEmpty(productName)) {
            this.productName = productName;
        }

        if (!StringUtil.isListEmpty(items)) {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface ActionListener<T> {
        void onCancelOrder(T contractTradeBean);

        void onModifyOrder(T order);

        void onCloseOrder(T data);
    }

    private void onCloseClick(T contractTradeBean, View view) {
        // Because && short-circuits, isIntervalElapsed is not called while no listener is set.
        if (null != actionListener && MarketImageUtil.isIntervalElapsed()) {
            actionListener.onCancelOrder(contractTradeBean);
        }
    }

    private void onSellClick(T contractTradeBean, View view) {
        if (null != actionListener && MarketImageUtil.isIntervalElapsed()) {
            actionListener.onModifyOrder(contractTradeBean);
        }
    }

    private void onDetailClick(T contractTradeBean, View view) {
        if (null != actionListener && MarketImageUtil.isIntervalElapsed()) {
            actionListener.onCloseOrder(contractTradeBean);
        }
    }
}
