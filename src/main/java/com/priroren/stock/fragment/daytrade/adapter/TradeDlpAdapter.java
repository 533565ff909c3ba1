/*
 * Lists day-trade positions, one hk_us_trade_update_item row per TradeDlpDataBean, sized to the
 * full screen width. Each bind first derives profit and profit percentage from last price, cost,
 * quantity and margin, and stores them back on the bean. It then fills the market tag, short
 * marker, leverage, prices, stop-profit and stop-loss settings and change figures. replaceData
 * swaps the backing list and refreshes every row.
 */
package com.priroren.stock.fragment.daytrade.adapter;

import com.priroren.stock.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.data.entity.TradeDlpDataBean;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.calc.StopProfitLossHelper;
import com.priroren.stock.tool.ScreenUtils;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.CommonDialog;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TradeDlpAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private OnItemActionListener listener;
    private Context context;
    /**
     * Never null: it starts as an empty list, and the constructor and replaceData only assign a
     * non-empty list or a fresh one.
     */
    private List<TradeDlpDataBean> dataList = new ArrayList<>();
    private String filterText = "";

    public interface OnItemActionListener {
    }

    public TradeDlpAdapter(Context context, List<TradeDlpDataBean> list) {
        if (!StockCommonUtils.isListEmpty(list)) {
            // The caller's list is kept by reference, not copied.
            this.dataList = list;
        }
        this.context = context;
    }

    @Override
    @SuppressLint({"DefaultLocale", "ClickableViewAccessibility"})
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        final TradeDlpDataBean tradeDlpDataBean = this.dataList.get(i);
        try {
            // Each field passes through stripSignOrDefault with a fallback of "0" before parsing.
            // A NumberFormatException from any of them jumps to the catch, leaving the bean's
            // stored profit values unchanged while the rest of the row still binds.
            Double lastPrice = Double.valueOf(Double.parseDouble(StockQuoteFormatter.stripSignOrDefault(tradeDlpDataBean.getLastPrice(), "0")));
            Double cost = Double.valueOf(Double.parseDouble(StockQuoteFormatter.stripSignOrDefault(tradeDlpDataBean.getCost(), "0")));
            Double quantity = Double.valueOf(Double.parseDouble(StockQuoteFormatter.stripSignOrDefault(tradeDlpDataBean.getQuantity(), "0")));
            double sureMoney = Double.parseDouble(StockQuoteFormatter.stripSignOrDefault(tradeDlpDataBean.getSureMoney(), "0"));
            double costAmount = cost.doubleValue() * quantity.doubleValue();
            // Short positions gain when the price falls below cost.
            double profit = "1".equals(tradeDlpDataBean.getIsshort()) ? costAmount - (lastPrice.doubleValue() * quantity.doubleValue()) : (lastPrice.doubleValue() * quantity.doubleValue()) - costAmount;
            // The ratio is taken against the margin, not the cost. Example, long: cost 10,
            // quantity 100, last 11 and margin 500 give costAmount 1000, profit 1100 - 1000 = 100
            // and ratio 0.2, shown as +100.00 and +20.00%. The same figures on a short give
            // -100.00 and -20.00%.
            double profitRatio = profit / sureMoney;
            // Double division by a zero margin does not throw; the ratio becomes infinite or NaN
            // and is formatted as such. String.format uses the default locale, so the decimal
            // separator follows the device.
            String profitValue = String.format("%.2f", Double.valueOf(profit));
            String percentValue = String.format("%.2f", Double.valueOf(profitRatio * 100.0d));
            StringBuilder percentBuilder = new StringBuilder();
            percentBuilder.append(percentValue);
            percentBuilder.append("%");
            String percentText = percentBuilder.toString();
            StringBuilder profitBuilder = new StringBuilder();
            // Only a positive profit gets a plus sign; a negative one already carries the minus
            // from formatting, and exactly zero shows 0.00 with no sign.
            profitBuilder.append(profit > 0.0d ? "+" : "");
            profitBuilder.append(profitValue);
            String profitText = profitBuilder.toString();
            StringBuilder signedPercentBuilder = new StringBuilder();
            signedPercentBuilder.append(profit > 0.0d ? "+" : "");
            signedPercentBuilder.append(percentText);
            String signedPercentText = signedPercentBuilder.toString();
            // The formatted results are written onto the bean itself, so binding changes the data
            // object and not only the view.
            tradeDlpDataBean.setProfit(profitText);
            tradeDlpDataBean.setProfitPercent(signedPercentText);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        TextView textView = (TextView) baseViewHolder.getView(R.id.marketType);
        // The raw market string is set first, then setMarketTag is applied to the same view.
        textView.setText(tradeDlpDataBean.getMarket());
        StockQuoteFormatter.setMarketTag(tradeDlpDataBean.getMarket(), textView);
        // This view's visibility follows the short flag and is true only for isshort "1".
        baseViewHolder.setVisible(2131300066, "1".equals(tradeDlpDataBean.getIsshort()));
        baseViewHolder.setText(R.id.LeverageTxt, tradeDlpDataBean.getLeverage());
        TextView textView2 = (TextView) baseViewHolder.getView(2131304002);
        // Text size is chosen from the stock name's length, with 16 as the size argument, before
        // the name is set.
        textView2.setTextSize(StockQuoteFormatter.getTextSizeByLength(tradeDlpDataBean.getStockName(), 16));
        baseViewHolder.setText(2131304002, tradeDlpDataBean.getStockName());
        baseViewHolder.setText(2131301764, tradeDlpDataBean.getStockCode());
        baseViewHolder.setText(2131300755, tradeDlpDataBean.getSureMoney());
        // Colour comes from the raw last price, while the text is the stripSignOrDash form.
        baseViewHolder.setTextColor(2131301839, StockQuoteFormatter.getColorForText(tradeDlpDataBean.getLastPrice()));
        baseViewHolder.setText(2131301839, StockQuoteFormatter.stripSignOrDash(tradeDlpDataBean.getLastPrice()));
        baseViewHolder.setText(2131301840, tradeDlpDataBean.getCost());
        // Take-profit and stop-loss prices use different empty fallbacks: emptyToNoStop for the
        // former and dashIfEmpty for the latter.
        baseViewHolder.setText(2131301874, StopProfitLossHelper.emptyToNoStop(tradeDlpDataBean.getEarnprice()));
        baseViewHolder.setText(2131300743, StockQuoteFormatter.dashIfEmpty(tradeDlpDataBean.getLossprice()));
        // The take-profit order type is cleared when no take-profit price exists; the stop-loss
        // label is always written.
        if (!StockCommonUtils.isEmpty(tradeDlpDataBean.getEarnprice())) {
            // Order type 1 reads 市价 (market); every other value, including null, reads 限价 (limit).
            baseViewHolder.setText(R.id.earnPriceTypeTxt, "(" + ("1".equals(tradeDlpDataBean.getEarnCloseOrdType()) ? "市价" : "限价") + ")");
        } else {
            baseViewHolder.setText(R.id.earnPriceTypeTxt, "");
        }
        baseViewHolder.setText(2131300010, "(" + ("1".equals(tradeDlpDataBean.getLossCloseOrdType()) ? "市价" : "限价") + ")");
        baseViewHolder.setTextColor(2131300749, StockQuoteFormatter.getColorForText(tradeDlpDataBean.getUpdown()));
        baseViewHolder.setText(2131300749, StockQuoteFormatter.stripPlusSign(tradeDlpDataBean.getUpdown()));
        TextView textView3 = (TextView) baseViewHolder.getView(2131300749);
        textView3.setTextSize(StockQuoteFormatter.pickSizeByLength(tradeDlpDataBean.getUpdown(), 14, 18, 9));
        baseViewHolder.setTextColor(2131300750, StockQuoteFormatter.getColorForText(tradeDlpDataBean.getUpdownrate()));
        baseViewHolder.setText(2131300750, StockQuoteFormatter.stripPlusSign(tradeDlpDataBean.getUpdownrate()));
        baseViewHolder.setText(R.id.constraintOrderValue, tradeDlpDataBean.getDeadPrice());
        // A fresh listener is attached on every bind and captures this row's bean. Tapping opens a
        // one-button dialog with the dead-price text, but only when that text is non-empty.
        baseViewHolder.setOnClickListener(R.id.constraintOrderImg, view -> {
            if (!StockCommonUtils.isEmpty(tradeDlpDataBean.getDeadPriceTxt())) {
                new CommonDialog.Builder(baseViewHolder.getView(R.id.constraintOrderImg).getContext()).hideTitle()
                        .setMessage(tradeDlpDataBean.getDeadPriceTxt())
                        .setPositiveButton("我知道了", (dialog, which) -> dialog.dismiss())
                        .singleButton().create().show();
            }
        });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hk_us_trade_update_item, viewGroup, false);
        // The inflated row's layout width is overwritten with the screen width.
        inflate.getLayoutParams().width = ScreenUtils.getScreenWidth(viewGroup.getContext());
        return new BaseViewHolder(inflate);
    }

    /**
     * An empty or null list clears the adapter and leaves it with its own empty list.
     */
    public void replaceData(List<TradeDlpDataBean> list) {
        if (!StockCommonUtils.isListEmpty(list)) {
            this.dataList = list;
        } else {
            this.dataList = new ArrayList<>();
        }
        // notifyDataSetChanged rebinds every row, so each bind recomputes profit for the new
        // beans.
        notifyDataSetChanged();
    }

    public void setListener(OnItemActionListener onItemActionListener) {
        this.listener = onItemActionListener;
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }
}
