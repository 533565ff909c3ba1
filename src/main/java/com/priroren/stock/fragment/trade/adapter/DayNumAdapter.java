/*
 * Shows a row of quantity options, each labelled with "股" and the deposit it would need, and keeps
 * exactly one of them highlighted as selected. setData supplies the options together with the
 * price, lotSize and decimal places that calculateDeposit uses. The selection starts from the
 * constructor's code, or from the first option when that code is empty. On first bind, on each
 * bind of the selected row and on each tap, calculateDeposit sends spread, total price and deposit
 * strings to the OnCalculateListener. The views of the selected row are kept so that the next tap
 * can switch them back to the unselected look.
 */
package com.priroren.stock.fragment.trade.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DayNumAdapter extends RecyclerView.Adapter{

    private Context context;//上下文
    /**
     * Filled only by setData, which copies the given entries into it.
     */
    private ArrayList<String> discountValues = new ArrayList<>();//折算数值
    /**
     * An empty string means nothing is chosen yet, so the next bind picks the option at index 0.
     */
    private String selectedValue = "";//被选中的折算值
    /**
     * These three fields are set together, on each bind of the selected row and on each tap, and
     * the click handler reads them to restore the old row's look.
     */
    private LinearLayout selectedNumLayout;
    private TextView selectedDiscountTxt;//被选中的折算文字框
    private TextView selectedDepositTxt;//被选中的保证金文字框
    private String price;//价格
    /**
     * Kept as a string and parsed with Integer.parseInt for every calculation.
     */
    private String lotSize;
    private int decimalDigits;//小数点位数
    /**
     * Two fixed decimals for the strings sent to the listener: 2000 becomes "2000.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#0.00");

    /**
     * A null or empty code leaves selectedValue empty, so the first bound row picks index 0.
     */
    public DayNumAdapter(Context context, String discountCurrencyCode){
        this.context = context;
        if (!StringUtils.isEmpty(discountCurrencyCode)) {
            this.selectedValue = discountCurrencyCode;
        }

    }


    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_trade_dt_num_item,parent ,false);
        return new BaseViewHolder(view);
    }

    public void bindItem(final BaseViewHolder holder, final int position) {
       try {
           // Any failure while binding is caught and printed, which leaves the row partly bound.
           // Causes include a null context.
           final String discount = discountValues.get(position);
           holder.setText(R.id.discountNumTxt, discount + "股");

           if ("".equals(selectedValue)) {
                // The choice is always index 0, but the listener receives the position of
                // whichever row is being bound.
                selectedValue = discountValues.get(0);
                calculateDeposit(true, selectedValue, position);
            }

           // The row shows String.valueOf of the double rather than priceFormat, so a deposit of
           // 20 reads "20.0".
           holder.setText(R.id.depositTxt, String.valueOf(calculateDeposit(false, discount, position)));

           // Binding the selected row again refreshes the stored views and notifies the listener
           // again, so the callback fires on every rebind of that row.
           if (selectedValue.equals(discount)) {
                holder.setBackgroundRes(R.id.numLayout, R.drawable.shape_button_day_item_quick_bg_n);
                holder.setTextColor(R.id.discountNumTxt, context.getResources().getColor(R.color.C901));
                holder.setTextColor(R.id.depositTxt, context.getResources().getColor(R.color.C901));
               selectedNumLayout = (LinearLayout) holder.getView(R.id.numLayout);
               selectedDiscountTxt = (TextView) holder.getView(R.id.discountNumTxt);
               selectedDepositTxt = (TextView) holder.getView(R.id.depositTxt);
               selectedValue = discount;
               calculateDeposit(true, selectedValue, position);

           } else {
                holder.setBackgroundRes(R.id.numLayout, R.drawable.shape_button_day_item_quick_bg_s);
                holder.setTextColor(R.id.discountNumTxt, context.getResources().getColor(R.color.C906));
                holder.setTextColor(R.id.depositTxt, context.getResources().getColor(R.color.C906));
            }

           // position is captured when the row is bound and is used both for the callback and for
           // the event name.
           holder.setOnClickListener(R.id.position_item, new View.OnClickListener() {
               @Override
               public void onClick(View v) {

                   // A null selectedDiscountTxt means no row has been highlighted yet; the other
                   // two views are set at the same time.
                   if (selectedDiscountTxt != null) {
                       selectedNumLayout.setBackgroundResource(R.drawable.shape_button_day_item_quick_bg_s);
                       selectedDiscountTxt.setTextColor(context.getResources().getColor(R.color.C906));
                       selectedDepositTxt.setTextColor(context.getResources().getColor(R.color.C906));
                   }
                   holder.setBackgroundRes(R.id.numLayout, R.drawable.shape_button_day_item_quick_bg_n);
                   holder.setTextColor(R.id.discountNumTxt, context.getResources().getColor(R.color.C901));
                   holder.setTextColor(R.id.depositTxt, context.getResources().getColor(R.color.C901));

                   selectedNumLayout = (LinearLayout) holder.getView(R.id.numLayout);
                   selectedDiscountTxt = (TextView) holder.getView(R.id.discountNumTxt);
                   selectedDepositTxt = (TextView) holder.getView(R.id.depositTxt);
                   selectedValue = discount;
                   calculateDeposit(true, selectedValue, position);
                   
                   // The event name uses a 1-based index: the row at position 0 logs
                   // "quicktrade.margin1".
                   StatisticsManager.onEvent(context,"quicktrade.margin"+(position+1));
               }
           });
       }catch (Exception e){
           ThrowableExtension.printStackTrace(e);
       }

    }

    /**
     * 计算保证金
     */
    private double calculateDeposit(boolean needNotify, String discountNum, int position) {
        if (!StringUtils.isEmpty(price) && !StringUtils.isEmpty(discountNum)) {
            try {
                double priceDouble = Double.parseDouble(price);
                double discountNumDouble = Double.parseDouble(discountNum);
                double discountPrice = StringUtils.multiply(priceDouble,discountNumDouble);
                // The deposit is price times quantity divided by lotSize, kept to decimalDigits
                // places. For example, price 10, quantity 200 and lotSize 100 give 2000 / 100 = 20. A
                // null or non-numeric lotSize gives 0 without calling the listener.
                double deposit = StringUtils.divide(discountPrice,Integer.parseInt(lotSize),decimalDigits);
                // The spread is 1% of price times quantity: 2000 gives 20, formatted to
                // decimalDigits places.
                double valueSpread = StringUtils.multiply(discountPrice,0.01);
                if (needNotify) {
                    if (listener != null) {
                        String valueSpreadStr = StringUtils.formatDecimal(String.valueOf(valueSpread),decimalDigits);
                        String discountPriceStr = String.valueOf(priceFormat.format(discountPrice));
                        String depositStr = String.valueOf(priceFormat.format(deposit));
                        listener.onCalculated(valueSpreadStr,
                                discountPriceStr, depositStr, position);
                    }
                }
                return deposit;
            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
            }

        }
        return 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  createItemHolder(parent,viewType);
    }

    @Override
    public int getItemCount() {
        return discountValues.size();
    }



    /**
     * 添加数据
     */
    public void setData(List<String> discounts, String price, String lotSize, int decimalDigits) {
        if (!StringUtils.isListEmpty(discounts)) {
            discountValues.clear();
            discountValues.addAll(discounts);
        }
        if (!StringUtils.isEmpty(price)) {
            this.price = price;
        }
        if (!StringUtils.isEmpty(lotSize)) {
            this.lotSize = lotSize;
        }
        this.decimalDigits = decimalDigits;
        notifyDataSetChanged();
    }


    /**
     * Returns an empty string until a selection has been made or passed in.
     */
    public String getSelectedValue() {
        return selectedValue;
    }

    public void setListener(OnCalculateListener listener) {
        this.listener = listener;
    }

    /**
     * While null, calculateDeposit still returns values but no callback is made.
     */
    OnCalculateListener listener;

    public interface OnCalculateListener {
         void onCalculated(String spread, String discountPrice, String deposit, int position);
    }
}
