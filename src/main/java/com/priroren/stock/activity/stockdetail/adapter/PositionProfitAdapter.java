/*
 * Shows each held position with a profit computed at bind time from last price, cost and quantity.
 * The formatted profit and percentage are written back onto the PositionBean and then read from it
 * for display. The list is replaced only by a non-empty list; clear empties the current list in
 * place, which also empties any list the caller handed in. Button clicks reach the
 * PositionListener only when one is set and MarketImageUtil.isIntervalElapsed returns true.
 */
package com.priroren.stock.activity.stockdetail.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.QuoteTradeData.PositionBean;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.tool.MarketImageUtil;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PositionProfitAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Starts as an empty list, so getItemCount and clear work before any data arrives.
     */
    private List<PositionBean> positions = new ArrayList<>();
    private PositionListener listener;
    private Context context;

    public PositionProfitAdapter(Context context, List<PositionBean> positions) {
        // A list rejected by StringUtil.isListEmpty keeps the default empty list.
        if (!StringUtil.isListEmpty(positions)) {
            this.positions = positions;
        }
        this.context = context;
    }


    public void clear() {
        positions.clear();
        notifyDataSetChanged();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        PositionBean pojo = positions.get(position);
        //只需要根据这四个字段计算出值,就可以把值塞到具体显示值中
        double cost = 0.0, maxBid = 0.0, quantity = 0.0, profit = 0.0;
        try {
            // Last price and quantity go through stripSignOrDefault with a "0" fallback. Cost is
            // parsed as given, so an unparsable cost throws and skips the rest of the calculation.
            maxBid = Double.parseDouble(ChartDrawUtil.stripSignOrDefault(pojo.getLastPrice(), "0"));  //最新价
            cost = Double.parseDouble(pojo.getCost());
            quantity = Double.parseDouble(ChartDrawUtil.stripSignOrDefault(pojo.getQuantity(), "0"));
            //计算盈亏,保留小数点两位

            double totalCost;
            // For a short, totalCost is negative and profit = -totalCost - last * qty; e.g. cost
            // 10, last 8, qty 100 gives 1000 - 800 = 200.
            if ("1".equals(pojo.getIsshort())) {
                //做空
                totalCost = cost * (-1) * quantity;
                profit = -totalCost - maxBid * quantity;
            } else {
                //做多
                totalCost = cost * quantity;
                // For a long, profit is last times quantity minus cost. For example, cost 10, last
                // 12 and qty 100 give 1200 - 1000 = 200.
                profit = maxBid * quantity - totalCost;
            }

            // Percent is taken against the absolute total cost, so longs and shorts share one
            // formula; for example, 200 on 1000 gives 20.00%. A zero cost would divide by zero, so
            // the result is forced to 0 afterwards.
            double percent = (profit / Math.abs(totalCost)) * 100;
            if (0 == totalCost) {
                percent = 0;
            }
            // Formats to two decimals in the default locale, which is why the lint warning is
            // suppressed.
            String profitPrice = String.format("%.2f", profit);
            String profitPercent = String.format("%.2f", percent) + "%";

            // Only positive values get a "+" prefix; zero and negatives keep their own form.
            profitPrice = profit > 0 ? "+" + profitPrice : profitPrice + "";
            profitPercent = profit > 0 ? "+" + profitPercent : profitPercent + "";

            pojo.setProfit(profitPrice);
            // A negative cost stores "--" as the percentage.
            pojo.setProfitPercent(cost < 0 ? "--" : profitPercent);

        } catch (Exception e) {
            // After a parse failure the bean keeps whatever profit and percentage it held before,
            // and those are what the row shows.
            e.printStackTrace();
        }

        // The color is read from the signed string before stripPlusSign removes the "+" for
        // display.
        holder.setTextColor(R.id.price_value, ChartDrawUtil.getColorForText(pojo.getProfit()));
        holder.setText(R.id.price_value, ChartDrawUtil.stripPlusSign(pojo.getProfit()));

        holder.setTextColor(R.id.percent_value, ChartDrawUtil.getColorForText(pojo.getProfitPercent()));
        holder.setText(R.id.percent_value, ChartDrawUtil.dashIfEmpty(pojo.getProfitPercent()));

        holder.setText(R.id.position_value, ChartDrawUtil.stripPlusSign(pojo.getCost()));
        holder.setText(R.id.order_value, "1".equals(pojo.getIsshort()) ? "做空" : "做多");

        // Short rows use blue direction text and long rows red.
        holder.setTextColor(R.id.order_value, Color.parseColor("1".equals(pojo.getIsshort()) ? "#4C8BFF" : "#FF4D4D"));
        holder.setText(R.id.order_number, pojo.getQuantity());
        holder.setText(R.id.can_order_number, pojo.getAvailable());

        // The primary button closes a short position and buys for a long one.
        holder.setText(R.id.one_clock_position, "1".equals(pojo.getIsshort()) ? "平仓" : "买入");

        //做空且可融券, 卖出位置显示也为做空
        if ("1".equals(pojo.getCanShort())){
            holder.setText(R.id.sell_out, "1".equals(pojo.getIsshort()) ? "沽空" : "卖出");
        }else {
            holder.setText(R.id.sell_out, "卖出");
        }

        //!(T & !S) 没有卖出位置
        ((TextView) holder.getView(R.id.sell_out)).setVisibility(("1".equals(pojo.getIsshort()) && !"1".equals(pojo.getCanShort())) ? View.GONE : View.VISIBLE);
        // Listeners are attached again on each bind, so a recycled row acts on its current pojo.
        holder.setOnClickListener(R.id.one_clock_position, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && MarketImageUtil.isIntervalElapsed()) {
                    listener.onBuyOrClose(pojo);
                }
            }
        });
        holder.setOnClickListener(R.id.sell_out, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && MarketImageUtil.isIntervalElapsed()) {
                    listener.onSell(pojo);
                }
            }
        });
        holder.setOnClickListener(R.id.positionLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && MarketImageUtil.isIntervalElapsed()) {
                    listener.onOrderDetail(pojo);
                }
            }
        });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_position_profit, parent, false));
    }

    /**
     * As in the constructor, an empty list is ignored. The adapter still refreshes, so the old
     * rows remain.
     */
    public void setPositions(List<PositionBean> positions) {
        if (!StringUtil.isListEmpty(positions)) {
            this.positions = positions;
        }
        notifyDataSetChanged();
    }

    /**
     * Each callback receives the bound bean, including the profit fields written during binding.
     */
    public interface PositionListener {
        //买入, 平仓
        void onBuyOrClose(PositionBean pojo);

        void onSell(PositionBean pojo);

        void onOrderDetail(PositionBean pojo);
    }

    public void setListener(PositionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return positions.size();
    }
}
