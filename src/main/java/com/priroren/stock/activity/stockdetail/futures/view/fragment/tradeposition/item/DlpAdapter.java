/*
 * Shows day-margin (日内融) positions in a RecyclerView, one futures_quote_trade_position_day_item
 * row per FuturesTradeDlpDataBean. Each bind recomputes the row's floating profit and its
 * percentage of the margin, writes both back into the bean, and then fills the row and a countdown
 * from the bean. Close, share and edit taps each pass a listener null check and a ClickUtil
 * interval check. They are then recorded through MarketKeyUtil with the contract code and reach
 * the DlpActionListener given to setListener. Until a listener is set, taps do nothing.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment.tradeposition.item;

import com.priroren.stock.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.futures.data.entity.FuturesTradeDlpDataBean;
import com.priroren.stock.image.basic.FormatUtil;
import com.priroren.stock.logic.trade.calc.PriceStepCalculator;
import com.priroren.stock.tool.ClickUtil;
import com.priroren.stock.tool.CommonUtils;
import com.priroren.stock.ui.component.CommonDialog;
import com.priroren.stock.ui.component.countdown.CountdownView;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.teldavan.library.network.ObjectParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 日内融持仓列表适配器，支持平仓、编辑及分享操作。
 */
public class DlpAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    /**
     * Starts as an empty ArrayList so getItemCount works before any data arrives. A non-empty list
     * passed in is kept by reference, not copied, so clear() also empties the caller's list.
     */
    private List<FuturesTradeDlpDataBean> items = new ArrayList<>();
    private DlpActionListener listener;

    private String placeholder = "";

    /**
     * 持仓操作的系列回调
     */
    public interface DlpActionListener {
        void onShare(FuturesTradeDlpDataBean bean);

        void onEdit(FuturesTradeDlpDataBean bean);

        void onClose(FuturesTradeDlpDataBean bean);
    }

    /**
     * When CommonUtils.isListEmpty reports the argument empty, the default empty ArrayList is kept
     * instead.
     */
    public DlpAdapter(Context context, List<FuturesTradeDlpDataBean> items) {
        if (!CommonUtils.isListEmpty(items)) {
            this.items = items;
        }

        this.context = context;
    }

    private void onCloseClick(final FuturesTradeDlpDataBean dataBean, View v) {
        // The tap is dropped when no listener is set or when ClickUtil.isIntervalElapsed returns
        // false.
        if (null == listener || !ClickUtil.isIntervalElapsed()) {
            return;
        }

        MarketKeyUtil.storeValue(context, "hq.future.marginClosePosition", dataBean.getContractCode());
        listener.onClose(dataBean);
    }

    private void onShareClick(FuturesTradeDlpDataBean dataBean, View v) {
        if (null == listener || !ClickUtil.isIntervalElapsed()) {
            return;
        }

        // The share is recorded under hq.future.share with the extra parameter fuaccount=holds,
        // the same key and parameter PositionAdapter uses for its share tap.
        MarketKeyUtil.storeValueWithParams(context, "hq.future.share", dataBean.getContractCode(), new ObjectParams("fuaccount", "holds").getParams());
        listener.onShare(dataBean);
    }

    private void onEditClick(final FuturesTradeDlpDataBean dataBean, View v) {
        if (null == listener || !ClickUtil.isIntervalElapsed()) {
            return;
        }

        MarketKeyUtil.storeValue(context, "hq.future.marginEdit", dataBean.getContractCode());
        listener.onEdit(dataBean);

    }

    /**
     * Empties the current list in place and redraws. This is the only way to show an empty list,
     * because updateItems ignores an empty argument.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        FuturesTradeDlpDataBean dataBean = items.get(position);

        try {
            // Each numeric string goes through FormatUtil.stripSignOrDefault with default "0"
            // before parsing. If any parse throws, the catch skips both setters and the row shows
            // whatever profit strings the bean already held.
            Double nowPrice = Double.parseDouble(FormatUtil.stripSignOrDefault(dataBean.getNowPrice(), "0"));

            Double cost = Double.parseDouble(FormatUtil.stripSignOrDefault(dataBean.getCost(), "0"));

            Double multiplier = Double.parseDouble(FormatUtil.stripSignOrDefault(dataBean.getMultiplier(), "0"));

            Double sizeNumber = Double.parseDouble(FormatUtil.stripSignOrDefault(dataBean.getQuantity(), "0"));
            Double sureMoney = Double.parseDouble(FormatUtil.stripSignOrDefault(dataBean.getSureMoney(),"0"));
            double profitDoubleValue = 0;//盈亏浮动
            // Example: a long with cost 100, nowPrice 105, multiplier 10 and quantity 2 gives
            // (105-100)*10*2 = 100. With sureMoney 500 the percent is 100/500*100 = 20, shown as
            // "+20.00%". The same numbers as a short give -100 and "-20.00%".
            if (1 == dataBean.getIsShort()) {
                // 空单：(成本价-最新价)*乘数*数量
                profitDoubleValue = (cost - nowPrice) * multiplier * sizeNumber;
            } else {
                // 多单：(最新价-成本价)*乘数*数量
                profitDoubleValue = (nowPrice - cost) * multiplier * sizeNumber;
            }
            //【盈亏/保证金】*100%【百分比】
            double profitPercentDoubleValue = profitDoubleValue / sureMoney * 100;
            // Formatted to two decimals in the device's default locale, which the DefaultLocale
            // suppression on this method allows.
            String profit = String.format("%.2f",profitDoubleValue);
            // A zero margin stores an empty percentage, which the view shows as a dash.
            String profitPercent = sureMoney == 0 ? "" : String.format("%.2f",profitPercentDoubleValue) + "%";

            // Only a positive profit on a non-zero margin gets a leading plus. A loss already
            // carries its minus from the format, and a zero profit shows as "0.00%" with no sign.
            if (profitDoubleValue > 0 && sureMoney != 0) {
                profitPercent = "+" + profitPercent;
            } else {
                profitPercent = profitPercent + "";
            }

            dataBean.setProfit(profit);
            dataBean.setProfitPercent(profitPercent);

        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.setTextColor(2131300749, FormatUtil.getParsedColor(dataBean.getProfit()));
        holder.setText(2131300749, FormatUtil.stripPlusSign(dataBean.getProfit()));

        holder.setTextColor(2131300750, FormatUtil.getColorForText(dataBean.getProfitPercent()));
        holder.setText(2131300750, FormatUtil.dashIfEmpty(dataBean.getProfitPercent()));
        holder.setText(R.id.costValueTxt, FormatUtil.stripPlusSign(dataBean.getCost()));

        holder.setText(R.id.constraintOrderValue, FormatUtil.stripPlusSign(dataBean.getDeadPrice()));
        // isShort equal to 1 marks a short (做空, blue); any other value is shown as long (做多, red).
        holder.setText(R.id.directionValueTxt, 1 == dataBean.getIsShort()?"做空":"做多");
        holder.setTextColor(R.id.directionValueTxt, Color.parseColor(1 == dataBean.getIsShort()?"#4C8BFF":"#FF4D4D"));
        holder.setText(2131300464, dataBean.getQuantity());


        holder.setText(2131301874, PriceStepCalculator.emptyToNoStop(dataBean.getEarnPrice()));
        holder.setText(2131300743, FormatUtil.dashIfEmpty(dataBean.getlossPrice()));
        // The take-profit order type label is cleared when no take-profit price exists. The
        // stop-loss label below is always written, and any value other than 1 means limit.
        if(!CommonUtils.isEmpty(dataBean.getEarnPrice())){
            holder.setText(R.id.earnPriceTypeTxt, "(" + (1 == dataBean.getEarnCloseOrdType() ? "市价" : "限价") + ")");
        } else {
            holder.setText(R.id.earnPriceTypeTxt, "");
        }
        holder.setText(2131300010, "(" + (1 != dataBean.getLossCloseOrdType() ? "限价" : "市价") + ")");

        // The countdown view sits in a recycled row, so when the seconds value is empty it is
        // hidden on this bind.
        CountdownView closeTv = (CountdownView) holder.getView(R.id.count_down_view);
        closeTv.setVisibility(CommonUtils.isEmpty(dataBean.getNearestCloseSeconds()) ? View.GONE : View.VISIBLE);

        try {
            if (!CommonUtils.isEmpty(dataBean.getNearestCloseSeconds())) {

                // Strips every '-' and '+', floors the number and starts the countdown with whole
                // seconds, so "-12.7" becomes 12. A value that does not parse is only logged,
                // which leaves the view visible but not restarted.
                closeTv.start(Long.parseLong(String.valueOf((int) Math.floor(Double.parseDouble(dataBean.getNearestCloseSeconds().replace("-", "").replace("+", ""))))));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Each bind installs new handlers that capture this bind's dataBean, so a recycled row
        // always acts on the bean now at its position.
        holder.setOnClickListener(R.id.quickBtnFlayout, v -> {
            onCloseClick(dataBean, v);
        });


        holder.setOnClickListener(2131301584, v -> {
            onShareClick(dataBean, v);
        });

        holder.setOnClickListener(2131304531, v -> {
            onEditClick(dataBean, v);
        });

        holder.setOnClickListener(R.id.constraintOrderImg, v -> {
            if (!CommonUtils.isEmpty(dataBean.getDeadPriceTxt())) {
                // The dialog opens only when getDeadPriceTxt is non-empty and uses the tapped
                // view's own context. Its single 我知道了 button just dismisses it.
                new CommonDialog.Builder(holder.getView(R.id.constraintOrderImg).getContext())
                        .setup()
                        .setMessage(dataBean.getDeadPriceTxt())
                        .setPositiveButton("我知道了", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .applyStyle()
                        .build()
                        .show();
            }

        });

        // Only the last row hides line2. The else branch turns it back on because the holder may
        // be reused from a former last row.
        if (position == items.size() - 1) {
            holder.setVisible(R.id.line2, false);
        } else {
            holder.setVisible(R.id.line2, true);
        }

    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder vh = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.futures_quote_trade_position_day_item, parent, false));
        return vh;
    }


    /**
     * 更新交易持仓集合
     *
     * @param items 交易持仓
     */
    public void updateItems(List<FuturesTradeDlpDataBean> items) {
        // A null or empty argument leaves the current list unchanged, but the adapter still
        // redraws. A non-empty list replaces the field by reference.
        if (!CommonUtils.isListEmpty(items)) {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    public void setListener(DlpActionListener listener) {
        this.listener = listener;
    }
}
