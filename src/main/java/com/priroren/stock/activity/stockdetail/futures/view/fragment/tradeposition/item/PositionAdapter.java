/*
 * Shows ordinary futures positions in a RecyclerView, one futures_quote_trade_position_item row
 * per PositionListBean. As in DlpAdapter, each bind recomputes the floating profit and writes it
 * into the bean. Here, though, the percentage is taken against a margin of im times the absolute
 * quantity. Buy, sell and share taps reach the PositionActionListener only after the null and
 * ClickUtil interval checks, and each tap is recorded through MarketKeyUtil.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment.tradeposition.item;

import com.priroren.stock.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.futures.data.entity.FuturesQuoteTradePositionData.DataBean.PositionListBean;
import com.priroren.stock.image.basic.FormatUtil;
import com.priroren.stock.tool.ClickUtil;
import com.priroren.stock.tool.CommonUtils;
import com.priroren.stock.ui.component.CommonDialog;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.teldavan.library.network.ObjectParams;

import java.util.ArrayList;
import java.util.List;

public class PositionAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    /**
     * Defaults to an empty ArrayList. A non-empty list given to the constructor or to
     * updatePositions is kept by reference, so clear() also empties the caller's list.
     */
    private List<PositionListBean> positions = new ArrayList<>();
    /**
     * Stays null until setListener is called. The buy, sell and share handlers read it at tap time
     * and return early while it is null.
     */
    private PositionActionListener listener;

    public interface PositionActionListener {
        void onBuy(PositionListBean bean);
        void onSell(PositionListBean bean);
        void onShare(PositionListBean bean);
    }


    /**
     * An empty or null list, as judged by CommonUtils.isListEmpty, leaves the default list in
     * place.
     */
    public PositionAdapter(Context context, List<PositionListBean> positions) {
        if (!CommonUtils.isListEmpty(positions)) {
            this.positions = positions;
        }

        this.context = context;
    }

    public void clear() {
        this.positions.clear();
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder vh = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.futures_quote_trade_position_item, parent, false));
        return vh;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        PositionListBean dataBean = positions.get(position);

        try {
            Double nowPrice = Double.parseDouble(FormatUtil.stripSignOrDefault(dataBean.getNowPrice(), "0"));

            Double cost = Double.parseDouble(FormatUtil.stripSignOrDefault(dataBean.getCost(), "0"));

            Double multiplier = Double.parseDouble(FormatUtil.stripSignOrDefault(dataBean.getMultiplier(), "0"));
            Double marginDouble = Double.parseDouble(FormatUtil.stripSignOrDefault(dataBean.getIm(), "0"));

            // Math.abs makes the size positive, so the profit's sign comes only from the long or
            // short branch. Example: im 2000 and quantity -3 give a margin of 6000. A short with
            // cost 50, nowPrice 48 and multiplier 100 then gives (50-48)*100*3 = 600 and
            // "+10.00%".
            double sizeNumber = Math.abs(dataBean.getQuantity());
            Double marginSum = marginDouble * sizeNumber;
            double profitDoubleValue = 0;//盈亏浮动
            if (1 == dataBean.getIsShort()) {
                // 空单：(成本价-最新价)*乘数*数量
                profitDoubleValue = (cost - nowPrice) * multiplier * sizeNumber;
            } else {
                // 多单：(最新价-成本价)*乘数*数量
                profitDoubleValue = (nowPrice - cost) * multiplier * sizeNumber;
            }
            //【盈亏/保证金】*100%【百分比】
            double profitPercentDoubleValue = profitDoubleValue / marginSum * 100;
            // When the margin is 0 the division gives Infinity or NaN, so an empty percentage is
            // stored instead and the view shows a dash.
            String profit = String.format("%.2f",profitDoubleValue);
            String profitPercent = marginSum == 0 ? "" : String.format("%.2f",profitPercentDoubleValue) + "%";

            if (profitDoubleValue > 0 && marginSum != 0) {
                profitPercent = "+" + profitPercent;
            } else {
                profitPercent = profitPercent + "";
            }

            // These setters run only when every parse succeeds. Otherwise the catch leaves the
            // bean's earlier profit strings to be shown.
            dataBean.setProfit(profit);
            dataBean.setProfitPercent(profitPercent);

        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.setTextColor(2131300813, FormatUtil.getParsedColor(dataBean.getProfit()));
        holder.setText(2131300813, FormatUtil.stripPlusSign(dataBean.getProfit()));

        holder.setTextColor(2131300814, FormatUtil.getColorForText(dataBean.getProfitPercent()));
        holder.setText(2131300814, FormatUtil.dashIfEmpty(dataBean.getProfitPercent()));
        holder.setText(R.id.costTxt, FormatUtil.stripPlusSign(dataBean.getCost()));
        holder.setText(R.id.directionTxt, 1 == dataBean.getIsShort()?"做空":"做多");
        holder.setTextColor(R.id.directionTxt, Color.parseColor(1 == dataBean.getIsShort()?"#4C8BFF":"#FF4D4D"));
        // Quantity is shown with its stored sign, unlike the absolute value used in the
        // calculation.
        holder.setText(R.id.quantityTxt, String.valueOf(dataBean.getQuantity()));
        holder.setText(R.id.quantityTeadeTxt, String.valueOf(dataBean.getAvailable()));
        // The labels follow isShort: a short shows 平仓 and 沽空, anything else shows 买入 and 卖出. The
        // buttons still call onBuy and onSell either way.
        holder.setText(R.id.buyBtn, 1 == dataBean.getIsShort()?"平仓" : "买入");
        holder.setText(R.id.sellBtn, 1 == dataBean.getIsShort()?"沽空" : "卖出");
        // The pair is shown only when getNearlyEndDay and getNearlyEndText are both non-empty. It
        // is hidden again otherwise, because the holder may be recycled.
        holder.setVisible(2131299632, CommonUtils.isEmpty(dataBean.getNearlyEndDay()) || CommonUtils.isEmpty(dataBean.getNearlyEndText()) ? false : true);
        holder.setVisible(2131299633, CommonUtils.isEmpty(dataBean.getNearlyEndDay()) || CommonUtils.isEmpty(dataBean.getNearlyEndText()) ? false : true);
        holder.setText(2131299632, dataBean.getNearlyEndText());
        holder.setText(2131299633, dataBean.getNearlyEndDay());
        // Tapping the second view of the pair opens a dialog only when getNearlyEndTip is
        // non-empty. Its single 我知道了 button dismisses it.
        holder.setOnClickListener(2131299633, v -> {
            if (!CommonUtils.isEmpty(dataBean.getNearlyEndTip())) {
                new CommonDialog.Builder(holder.getView(2131299633).getContext())
                        .setup()
                        .setMessage(dataBean.getNearlyEndTip())
                        .setPositiveButton("我知道了", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .applyStyle()
                        .build()
                        .show();
            }

        });


        // Buy and sell call the listener first and record the tap afterwards, whereas share
        // records first. All three handlers capture this bind's dataBean.
        holder.setOnClickListener(R.id.buyBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == listener || !ClickUtil.isIntervalElapsed()) {
                    return;
                }

                listener.onBuy(dataBean);
                MarketKeyUtil.storeValue(holder.getView(R.id.buyBtn).getContext(), "hq.future.holds.buy", dataBean.getContractCode());
            }
        });

        holder.setOnClickListener(R.id.sellBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == listener || !ClickUtil.isIntervalElapsed()) {
                    return;
                }

                listener.onSell(dataBean);
                MarketKeyUtil.storeValue(holder.getView(R.id.buyBtn).getContext(), "hq.future.holds.sell", dataBean.getContractCode());
            }
        });
        holder.setOnClickListener(2131301584, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == listener || !ClickUtil.isIntervalElapsed()) {
                    return;
                }

                MarketKeyUtil.storeValueWithParams(context, "hq.future.share", dataBean.getContractCode(), new ObjectParams("fuaccount","holds").getParams());
                listener.onShare(dataBean);

            }
        });
    }


    @Override
    public int getItemCount() {
        return positions.size();
    }


    /**
     * 更新交易持仓集合
     *
     * @param positions 交易持仓
     */
    public void updatePositions(List<PositionListBean> positions) {
        // A null or empty list keeps the current positions yet still redraws, so clear() is the
        // way to empty the adapter.
        if (!CommonUtils.isListEmpty(positions)) {
            this.positions = positions;
        }
        notifyDataSetChanged();
    }

    public void setListener(PositionActionListener listener) {
        this.listener = listener;
    }
}
