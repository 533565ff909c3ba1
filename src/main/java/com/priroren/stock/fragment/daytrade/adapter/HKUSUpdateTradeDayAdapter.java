/*
 * Shows a list of trade positions in a RecyclerView, one screen-wide row per TradeDlpDataBean.
 * onCreateViewHolder inflates rows through createItemHolder, and onBindViewHolder hands each row
 * to bindItem. bindItem first computes a profit and profit rate from the bean's last price, cost,
 * quantity and sureMoney and writes them back onto the bean, then fills the row's labels from the
 * bean. The constructor and updateData swap in a new list only when StringUtils.isEmpty reports it
 * non-empty; otherwise the current list stays in place.
 */
package com.priroren.stock.fragment.daytrade.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.TradeDlpDataBean;
import com.priroren.stock.calc.StopProfitLossHelper;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.DeviceUtils;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.AlertDialogHelper;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HKUSUpdateTradeDayAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so getItemCount returns 0 until a non-empty list is supplied; the caller's
     * list object itself is kept, not a copy.
     */
    private List<TradeDlpDataBean> dataList = new ArrayList<>();
    private String keyword = "";
    private Context context;

    private TradeDataListener listener;


    @SuppressLint({"DefaultLocale", "ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates every row through createItemHolder,
        // which returns a BaseViewHolder.
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public HKUSUpdateTradeDayAdapter(Context context, List<TradeDlpDataBean> dataList){
        if (!StringUtils.isEmpty(dataList)){
            this.dataList = dataList;
        }
        this.context = context;
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hk_us_trade_update_item, parent, false);
        // Forces each row to the full screen width whatever the parent's width; layout params
        // exist at this point because inflate was given the parent.
        view.getLayoutParams().width = DeviceUtils.getScreenWidth(parent.getContext());
        return new BaseViewHolder(view);
    }

    @SuppressLint({"DefaultLocale", "ClickableViewAccessibility"})
    public void bindItem(BaseViewHolder holder, int position) {
        TradeDlpDataBean data = dataList.get(position);
        try {
            // Each field passes through ColorUtil.valueOrDefault with "0" as the fallback before
            // parsing; if a value is still not numeric, the NumberFormatException is caught below,
            // the bean's profit fields keep their earlier values and the row is still filled.
            Double lastPrice = Double.parseDouble(ColorUtil.valueOrDefault(data.getLastPrice(), "0"));
            Double cost = Double.parseDouble(ColorUtil.valueOrDefault(data.getCost(),"0"));
            Double stockCount = Double.parseDouble(ColorUtil.valueOrDefault(data.getQuantity(),"0"));
            Double sureMoney = Double.parseDouble(ColorUtil.valueOrDefault(data.getSureMoney(),"0"));

            // A long position earns (lastPrice − cost) × quantity, and when isshort is "1" the
            // sign flips; for example cost 10, last 12 and quantity 100 give 200 long or −200
            // short.
            double pl = lastPrice * stockCount - cost * stockCount;
            if ("1".equals(data.getIsshort())){
                pl = cost * stockCount - lastPrice * stockCount;
            }
            // The rate is profit relative to sureMoney in percent: a profit of 200 on sureMoney
            // 500 gives 40, shown below as "+40.00%".
            double plRate = pl / sureMoney * 100;

            String plString = String.format("%.2f", pl);
            String plRateString = String.format("%.2f", plRate) + "%";
            // Only a strictly positive profit gets a "+" prefix; zero and losses keep
            // String.format's own output, such as "0.00" or "-15.30". The rate takes its prefix
            // from pl as well, which matches the rate's sign whenever sureMoney is positive.
            if (pl > 0) {
                plString = "+" + plString;
            } else {
                plString = plString + "";
            }

            if (pl > 0) {
                plRateString = "+" + plRateString;
            } else {
                plRateString = plRateString + "";
            }
            // The computed strings go onto the bean, which is the caller's own object because the
            // list is not copied.
            data.setProfit(plString);
            data.setProfitPercent(plRateString);

        }catch (NumberFormatException e){
            e.printStackTrace();
        }


        TextView textView = (TextView) holder.getView(R.id.marketType);
        textView.setText(data.getMarket());
        ColorUtil.setMarketStyle(data.getMarket(), textView);
        // The marketNull view is shown only for short positions, where isshort is "1".
        holder.setVisible(R.id.marketNull, "1".equals(data.getIsshort()));
        holder.setText(R.id.LeverageTxt, data.getLeverage());

        TextView stockNameTxt = (TextView) holder.getView(R.id.tv_position_sysmbol);
        stockNameTxt.setTextSize(ColorUtil.getFitTextSize(data.getStockName(), 16));
        holder.setText(R.id.tv_position_sysmbol, data.getStockName());

        holder.setText(R.id.stockCode, data.getStockCode() );

        holder.setText(R.id.position_total_money, data.getSureMoney());
        holder.setTextColor(R.id.stock_current_price, ColorUtil.getChangeColor(data.getLastPrice()));
        holder.setText(R.id.stock_current_price, ColorUtil.formatPrice(data.getLastPrice()));
        holder.setText(R.id.stock_del_price, data.getCost());

        // The take-profit price goes through StopProfitLossHelper.emptyToNoStop, while the
        // stop-loss price goes through ColorUtil.formatValue.
        holder.setText(R.id.stock_position_count, StopProfitLossHelper.emptyToNoStop(data.getEarnprice()));
        holder.setText(R.id.position_can_sell_count, ColorUtil.formatValue(data.getLossprice()));

        // The take-profit order-type label is cleared when no take-profit price exists. The
        // stop-loss label below is always set.
        if (!StringUtils.isEmpty(data.getEarnprice())){
            holder.setText(R.id.earnPriceTypeTxt, "(" + ("1".equals(data.getEarnCloseOrdType()) ? "市价" : "限价") + ")");
        } else {
            holder.setText(R.id.earnPriceTypeTxt, "");
        }
        holder.setText(R.id.lossPriceTypeTxt, "(" + ("1".equals(data.getLossCloseOrdType()) ? "市价" : "限价") + ")");

        holder.setTextColor(R.id.position_profit, ColorUtil.getChangeColor(data.getUpdown()));
        holder.setText(R.id.position_profit, ColorUtil.formatChange(data.getUpdown()));

        TextView profit = (TextView) holder.getView(R.id.position_profit);
        float profitTextSize = ColorUtil.getProfitTextSize(data.getUpdown(), 14, 18, 9);
        profit.setTextSize(profitTextSize);

        holder.setTextColor(R.id.position_profit_percent, (ColorUtil.getChangeColor(data.getUpdownrate())));
        holder.setText(R.id.position_profit_percent, ColorUtil.formatChange(data.getUpdownrate()));

        holder.setText(R.id.constraintOrderValue, data.getDeadPrice());
        // The handler captures this row's bean; it opens a dialog only when deadPriceTxt is
        // non-empty, and builds it with the tapped view's context rather than the adapter's stored
        // context.
        holder.setOnClickListener(R.id.constraintOrderImg, (v) -> {
            if (!StringUtils.isEmpty(data.getDeadPriceTxt())){
                new AlertDialogHelper.Builder(holder.getView(R.id.constraintOrderImg).getContext())
                        .withDefaults()
                        .setMessage(data.getDeadPriceTxt())
                        .setPositiveButton("我知道了", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .setCanceledOnTouchOutside().build().show();
            }
        });
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void updateData(List<TradeDlpDataBean> dataList){
        // An empty list leaves the previous rows in place, yet notifyDataSetChanged still runs, so
        // those rows are rebound and their profit is computed again.
        if (!StringUtils.isEmpty(dataList)){
            this.dataList = dataList;
        }
        notifyDataSetChanged();
    }


    public void setListener(TradeDataListener listener) {
        this.listener = listener;
    }




    public interface TradeDataListener {

    }
}
