/*
 * Binds a list of trading positions to quote_trade_position_item rows. Each bind computes the
 * position's profit/loss amount and rate, writes both back onto the bean, and then displays them.
 * The same bean goes to a PositionActionListener when buy, sell or share is tapped, and each tap
 * is gated by ClickThrottle. The list is held by reference, so updatePositions and clearPositions
 * act on whatever list the adapter last accepted.
 */
package com.priroren.stock.activity.stockdetail.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.QuoteTradeData;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.ClickThrottle;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易-持仓适配器
 */
public class QuoteTradeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Starts empty, so getItemCount is zero when no positions are supplied; after that it is the
     * caller's list itself, not a copy.
     */
    private List<QuoteTradeData.PositionBean> positions = new ArrayList<>();
    private Context context;
    private PositionActionListener actionListener;

    public QuoteTradeAdapter(Context context, List<QuoteTradeData.PositionBean> positions) {
        if (!StringUtils.isEmpty(positions)) {
            this.positions = positions;
        }
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quote_trade_position_item, parent, false);
        return new BaseViewHolder(view);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        QuoteTradeData.PositionBean bean = positions.get(position);
        try {
            // Each missing field is parsed with "0" passed as the fallback to ColorUtil.orDefault.
            // A non-numeric string throws NumberFormatException, which skips the whole calculation
            // and leaves whatever profit strings the bean already held.
            Double lastPrice = Double.parseDouble(ColorUtil.orDefault(bean.getLastPrice(), "0"));
            Double costPrice = Double.parseDouble(ColorUtil.orDefault(bean.getCost(), "0"));
            Double count = Double.parseDouble(ColorUtil.orDefault(bean.getQuantity(), "0"));
            //成本价*持仓数量
            double corCostPrice = costPrice * count;
            //盈亏金额 最新价*持仓数量-成本价*持仓数量
            double profitLossPrice;
            // A short position ("1") gains when the price falls. Example: cost 10, last 12,
            // quantity 100 gives a cost basis of 1000; long yields 1200 - 1000 = 200 and short
            // yields 1000 - 1200 = -200.
            if ("1".equals(bean.getIsshort())) {
                profitLossPrice = corCostPrice - lastPrice * count;
            } else {
                profitLossPrice = lastPrice * count - corCostPrice;
            }
            //盈亏率 盈亏金额/(成本价*持仓数量)
            double profitLossPriceRate = 0.0 == corCostPrice ? 0.0 : profitLossPrice / corCostPrice * 100;
            //盈亏金额
            String priceContent = String.format("%.2f", profitLossPrice);
            //盈亏率
            String rateContent = String.format("%.2f", profitLossPriceRate) + "%";
            // The rate is 0 when the cost basis is 0, which avoids dividing by zero. The "+"
            // follows the amount's sign for both strings, so the long example shows "+200.00" and
            // "+20.00%", while a zero result has no sign.
            priceContent = profitLossPrice > 0 ? "+" + priceContent : priceContent + "";
            rateContent = profitLossPrice > 0 ? "+" + rateContent : rateContent + "";
            // Stored on the bean itself, so the bindings below and any listener that receives this
            // bean read these figures.
            bean.setProfit(priceContent);//盈亏金额
            bean.setProfitPercent(rateContent);//盈亏比例
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        //总盈亏
        holder.setTextColor(R.id.profitLossPrice, ColorUtil.getColorForValue(bean.getProfit()));
        holder.setText(R.id.profitLossPrice, ColorUtil.formatValue(bean.getProfit()));
        //总盈亏率
        holder.setTextColor(R.id.profitLossRate, ColorUtil.getColorForValue(bean.getProfitPercent()));
        holder.setText(R.id.profitLossRate, ColorUtil.formatPercent(bean.getProfitPercent()));
        holder.setText(R.id.costTxt, ColorUtil.formatValue(bean.getCost()));

        // Any isshort value other than "1" shows as long in red; "1" shows short in blue and
        // relabels both buttons.
        holder.setText(R.id.directionTxt, "1".equals(bean.getIsshort()) ? "做空" : "做多");
        holder.setTextColor(R.id.directionTxt, Color.parseColor("1".equals(bean.getIsshort()) ? "#4C8BFF" : "#FF4D4D"));
        holder.setText(R.id.quantityTxt, bean.getQuantity());
        holder.setText(R.id.quantityTeadeTxt, bean.getAvailable());
        holder.setText(R.id.buyBtn, "1".equals(bean.getIsshort()) ? "平仓" : "买入");
        holder.setText(R.id.sellBtn, "1".equals(bean.getIsshort()) ? "沽出" : "卖出");
        holder.setOnClickListener(R.id.buyBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The throttle is consulted only when a listener is set, because && stops at a
                // null listener.
                if (actionListener != null && ClickThrottle.isAllowed())
                    actionListener.onBuyClicked(bean);
            }
        });
        holder.setOnClickListener(R.id.sellBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null && ClickThrottle.isAllowed())
                    actionListener.onSellClicked(bean);
            }
        });
        holder.setOnClickListener(R.id.shareImg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null && ClickThrottle.isAllowed())
                    actionListener.onShareClicked(bean);
            }
        });

    }

    @Override
    public int getItemCount() {
        return positions.size();
    }

    /**
     * A list that StringUtils.isEmpty reports empty keeps the current list but still refreshes, so
     * this cannot empty the adapter; clearPositions does that.
     */
    public void updatePositions(List<QuoteTradeData.PositionBean> positions) {
        if (!StringUtils.isEmpty(positions)) {
            this.positions = positions;
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the held list in place, which also empties the caller's own list when that list is
     * the one in use.
     */
    public void clearPositions() {
        this.positions.clear();
        notifyDataSetChanged();
    }

    public void setActionListener(PositionActionListener listener) {
        this.actionListener = listener;
    }

    public interface PositionActionListener {
        void onBuyClicked(QuoteTradeData.PositionBean position);

        void onSellClicked(QuoteTradeData.PositionBean position);

        void onShareClicked(QuoteTradeData.PositionBean position);
    }
}
