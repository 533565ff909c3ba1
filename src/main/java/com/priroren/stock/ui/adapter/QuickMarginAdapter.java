/*
 * Lays out one cell per quick-margin share count. Each cell shows the count followed by "股"
 * (shares) and the margin computed for it, and the cell matching selectedCode is highlighted.
 * Selecting a cell, or binding while nothing is selected, runs calculateMargin in reporting mode.
 * That mode passes the fee, total amount, margin and position to OnMarginSelectListener.
 * updateData must provide codes, basePrice and lotSize before the cells can show values. With an
 * empty basePrice, calculateMargin returns 0, and a missing lotSize makes the parse throw, which
 * onBindViewHolder catches.
 */
package com.priroren.stock.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class QuickMarginAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private String basePrice;//基准价格
    /**
     * Renders with two decimals and at least one integer digit. For example, 2100 becomes
     * "2100.00" and 0.5 becomes "0.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#0.00");
    private String lotSize;//整手
    private int decimalDigits;//精度

    /**
     * An empty string means nothing is selected yet. The first bind then picks the first code.
     */
    private String selectedCode = "";//选中的快捷保证金
    private ArrayList<String> codes = new ArrayList<>();
    OnMarginSelectListener selectListener;


    /**
     * An empty currentCode leaves the selection empty, so the first code in the list becomes the
     * default.
     */
    public QuickMarginAdapter(Context context, String currentCode) {
        this.context = context;
        if (!StockCommonUtils.isEmpty(currentCode)){
            this.selectedCode = currentCode;
        }

    }

    public String getSelectedCode() {
        return selectedCode;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_margin, parent, false);
        return new BaseViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        try {
            String code = codes.get(position);
            holder.setText(R.id.margin_code_tv, code + "股");
            /**
             * 默认选中第一个
             */
            if (StockCommonUtils.isEmpty(selectedCode)){
                // The first code is chosen and reported once, no matter which position is being
                // bound.
                selectedCode = codes.get(0);
                calculateMargin(true, selectedCode, position);
            }
            // Every cell shows its own margin, computed without notifying the listener.
            holder.setText(R.id.getmargin_quick_input, String.valueOf(calculateMargin(false,code,position)));
            View view = holder.getView(R.id.ll_quick_layout);
            TextView marginCodeTv =(TextView) holder.getView(R.id.margin_code_tv);
            TextView getMarginQuickInput =(TextView) holder.getView(R.id.getmargin_quick_input);
            if (selectedCode.equals(code)){
                view.setBackground(KotlinBridgeKt.rectangleDrawable(Color.parseColor("#1A4C8BFF"),4));
                marginCodeTv.setTextColor(Color.parseColor("#ff4c8bff"));
                getMarginQuickInput.setTextColor(Color.parseColor("#ff4c8bff"));
                selectedCode =code;
                // The selected cell reports again on every bind, so the listener receives fresh
                // values after each updateData or click refresh.
                calculateMargin(true, code, position);
            }else{
                view.setBackground(KotlinBridgeKt.rectangleDrawable(Color.parseColor("#14919cad"),4));
                marginCodeTv.setTextColor(SkinCompatResources.getColor(marginCodeTv.getContext(),R.color._414c63));
                getMarginQuickInput.setTextColor(SkinCompatResources.getColor(getMarginQuickInput.getContext(),R.color._414c63));
            }
            holder.setOnClickListener(R.id.position_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click updates the selection, reports its values and rebinds all cells to
                    // move the highlight. It then clears the stored value whose key ends in the
                    // 1-based position, for example "quicktrade.margin2" for the second cell.
                    selectedCode=code;
                    calculateMargin(true, selectedCode, position);
                    notifyDataSetChanged();//刷新适配器
                    /**
                     * 切换时，都要清除缓存
                     */
                    MarketKeyUtil.clearStoredValue(context, "quicktrade.margin" + (position + 1));
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return codes.size();
    }

    /**
     * A null or empty codes list, basePrice or lotSize keeps the previous value. decimalDigits is
     * always replaced.
     */
    public void updateData(List<String> codes, String basePrice, String lotSize, int decimalDigits) {
        if (!StockCommonUtils.isListEmpty(codes)){
            this.codes.clear();
            this.codes.addAll(codes);
        }
        if (!StockCommonUtils.isEmpty(basePrice)){
            this.basePrice = basePrice;
        }
        if (!StockCommonUtils.isEmpty(lotSize)){
            this.lotSize = lotSize;
        }
        this.decimalDigits = decimalDigits;
        notifyDataSetChanged();
    }

    /**
     * 计算保证金各参数
     * @param needShowText 是否显示 手续费和金额
     * @param code 要计算的数值
     * @return 返回计算完的保证金
     */
    @SuppressLint("SetTextI18n")
    private double calculateMargin(boolean needShowText,String code,int position){

        // This branch needs both basePrice and code; otherwise the method returns 0 without
        // reporting. For example, basePrice "10.5", code "200" and lotSize "100" give a total of
        // 2100, a margin of 2100 / 100 = 21.00 and a fee of 2100 × 0.01 = 21. Non-numeric text
        // makes the parsing throw.
        if (!StockCommonUtils.isEmpty(basePrice) && !StockCommonUtils.isEmpty(code)){
            //获取资产总额
            double moneyValue =  StockCommonUtils.multiply2(Double.parseDouble(basePrice),Double.parseDouble(code));

            //保证金=资产总额/整手
            double marginResult = StockCommonUtils.divide2(moneyValue,Integer.parseInt(lotSize), decimalDigits);
            //手续费=资产总额*0.01
            double feerate = StockCommonUtils.multiply2(moneyValue, 0.01);
            // The amount and margin strings use priceFormat with two decimals. The fee string uses
            // decimalDigits instead.
            if (needShowText){
                String exchangeCost = StockCommonUtils.formatDecimal(String.valueOf(feerate), decimalDigits);
                String moneyValTxt = String.valueOf(priceFormat.format(moneyValue));
                String marginResultValuse = String.valueOf(priceFormat.format(marginResult));
                if (selectListener!=null) {
                    selectListener.onSelected(exchangeCost,moneyValTxt,marginResultValuse,position);
                }
            }
            return marginResult;
        }
        return 0;
    }

    public void setOnSelectListener(OnMarginSelectListener listener) {
        this.selectListener = listener;
    }

    public interface OnMarginSelectListener{
        void onSelected(String exchangeCost,String moneyValTxt,String marginResultValuse,int position);
    }
}
