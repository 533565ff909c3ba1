/*
 * RecyclerView adapter for a list of lot-count choices, each row showing the count with the 手
 * suffix and a volume computed from priceValue, lotSize and decimals supplied by setData. One
 * choice is selected at a time. It is tracked by value in selectedPrice and by the views of the
 * last highlighted row, so a click can restore that row's style directly without rebinding. Each
 * selection, whether automatic or by click, is reported through OnPriceSelectedListener with the
 * amount and volume formatted to two places.
 */
package com.priroren.stock.trade.margin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.data.manager.AnalyticsTracker;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MarginPriceAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    /**
     * Formats amount and volume for the listener. For example, 0.5 becomes "0.50" and 1234.5
     * becomes "1234.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#0.00");

    /**
     * An empty string means nothing has been chosen yet. The next bind then selects the first
     * entry and notifies the listener.
     */
    private String selectedPrice = "";
    private String priceValue;
    private String lotSize;// 每手股数
    private int decimals;
    private ArrayList<String> prices = new ArrayList<>();

    // 上一个选中的位置的TextView
    private TextView selectedPriceView ;
    /**
     * These three views belong to whichever holder last drew the selected value. With recycling
     * they may no longer show that row.
     */
    private TextView selectedVolumeView ;
    private LinearLayout selectedRow ;

    public String getSelectedPrice() {
        return selectedPrice;
    }

    public MarginPriceAdapter(Context context, String selectedPrice) {
        this.context = context;
        if(!StockCommonUtils.isEmpty(selectedPrice)){
            this.selectedPrice = selectedPrice;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.margin_trade_counter_type_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        try {
            String item = prices.get(position);
            holder.setText(R.id.tv_count_type_price, item + "手");
            // The fallback picks prices.get(0) but reports the position of the row being bound.
            if ("".equals(selectedPrice)) {
                selectedPrice = prices.get(0);
                computeAmount(true, selectedPrice, position); // 通知当前选中
            }
            holder.setText(R.id.tv_count_type_volume, String.valueOf(computeAmount(false, item, position)));

            // Matching is by string equality, so rows with duplicate values are all highlighted.
            if (selectedPrice.equals(item)) {
                holder.setBackgroundRes(R.id.ll_count_type, R.drawable.shape_21a4f2_radius_2);
                holder.setTextColor(R.id.tv_count_type_price, context.getResources().getColor(R.color.CO27));
                holder.setTextColor(R.id.tv_count_type_volume, context.getResources().getColor(R.color.CO27));
                selectedRow = holder.getView(R.id.ll_count_type);
                selectedPriceView = holder.getView(R.id.tv_count_type_price);
                selectedVolumeView = holder.getView(R.id.tv_count_type_volume);
                selectedPrice = item;
                // Every bind of the selected row reports it again, so the listener can receive
                // repeated callbacks during scrolling.
                computeAmount(true, selectedPrice, position); // 通知当前选中
            } else {
                holder.setBackgroundRes(R.id.ll_count_type, R.drawable.shape_f3f4f5_radius_2);
                holder.setTextColor(R.id.tv_count_type_price, context.getResources().getColor(R.color.CO18));
                holder.setTextColor(R.id.tv_count_type_volume, context.getResources().getColor(R.color.CO18));
            }

            holder.setOnClickListener(R.id.ll_count_type_main, new View.OnClickListener() {
                @Override // 处理点击事件
                public void onClick(View v) {
                    // TODO 代码和上一个点击布局代码相同

                    if (selectedPriceView != null) {
                        // Returns the previously highlighted row to the unselected style by hand,
                        // since no notify call is made on a click.
                        selectedRow.setBackgroundResource(R.drawable.shape_f3f4f5_radius_2);
                        selectedPriceView.setTextColor(context.getResources().getColor(R.color.CO18));
                        selectedVolumeView.setTextColor(context.getResources().getColor(R.color.CO18));
                    }
                    holder.setBackgroundRes(R.id.ll_count_type, R.drawable.shape_21a4f2_radius_2);
                    holder.setTextColor(R.id.tv_count_type_price, context.getResources().getColor(R.color.CO27));
                    holder.setTextColor(R.id.tv_count_type_volume, context.getResources().getColor(R.color.CO27));
                    selectedRow = holder.getView(R.id.ll_count_type);
                    selectedPriceView = holder.getView(R.id.tv_count_type_price);
                    selectedVolumeView = holder.getView(R.id.tv_count_type_volume);
                    selectedPrice = item;
                    computeAmount(true, selectedPrice, position); // 通知当前选中
                    // The analytics key uses a 1-based position, so a click on the first row
                    // clears "quicktrade.margin1".
                    AnalyticsTracker.clearStoredValue(context, "quicktrade.margin" + (position + 1));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private double computeAmount(boolean selectedItem, String price, int position) {
        // 购买金额=股票Price*股数
        if (StockCommonUtils.isEmpty(priceValue) || StockCommonUtils.isEmpty(price)) {
            return 0;
        }
        double amount = StockCommonUtils.multiply2(Double.parseDouble(priceValue), Double.parseDouble(price));
        // lotSize must have been set through setData before any row binds. A null or non-numeric
        // value throws NumberFormatException.
        double volume = StockCommonUtils.divide2(amount, Integer.parseInt(lotSize), decimals);
        double poundage = StockCommonUtils.multiply2(amount, 0.01);//手续费

        // Only selection calls reach the listener. Plain row binds use just the returned volume.
        if (selectedItem) { // 通知当前选中
            String poundageStr = StockCommonUtils.formatDecimal(String.valueOf(poundage), decimals);
            String amountStr = String.valueOf(priceFormat.format(amount));
            String volumeStr = String.valueOf(priceFormat.format(volume));

            if (priceListener != null) {
                priceListener.onPriceSelected(price, amountStr, volumeStr, position);
            }
        }

        return volume;
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }

    /**
     * An empty list, an empty priceValue or an empty lotSize leaves the previous value in place,
     * while decimals is always replaced. The whole list is then redrawn.
     */
    public void setData(List<String> data, String priceValue, String lotSize, int decimals) {
        if (!StockCommonUtils.isListEmpty(data)) {
            prices.clear();
            prices.addAll(data);
        }
        if (!StockCommonUtils.isEmpty(priceValue)) {
            this.priceValue = priceValue;
        }
        if (!StockCommonUtils.isEmpty(lotSize)) {
            this.lotSize = lotSize;
        }
        this.decimals = decimals;
        notifyDataSetChanged();
    }

    /**
     * 选中价格时回调
     */
    public interface OnPriceSelectedListener {
        void onPriceSelected(String price, String amount, String volume, int position);
    }

    /**
     * A null value means selections are computed but never reported.
     */
    OnPriceSelectedListener priceListener;

    public void setPriceListener(OnPriceSelectedListener priceListener) {
        this.priceListener = priceListener;
    }

}
