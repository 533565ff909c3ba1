/*
 * Binds each market event item to a row showing its name, formatted time, an optional report type
 * tag, an optional US quote stage tag and a variable list of name and value rows. The value rows
 * are inflated on each bind into a linear layout inside the item, one row per key-value entry.
 */
package com.priroren.stock.ui.component.dialog.quotation;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.QuotationMarkBean;
import com.priroren.stock.data.entity.KeyValueItemData;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.List;

public class QuotationMarkAdapter extends BaseQuickAdapter<QuotationMarkBean.DataBean.ListBean, BaseViewHolder> {
    public QuotationMarkAdapter(@Nullable List<QuotationMarkBean.DataBean.ListBean> quotationMarkBeen) {
        super(R.layout.item_quotation_mark, quotationMarkBeen);
    }


    @Override
    protected void convert(BaseViewHolder helper, QuotationMarkBean.DataBean.ListBean bean) {
        // Null entries in the list bind nothing.
        if (bean == null) return;

        TextView eventNameTextView = helper.getView(R.id.tv_event_name);
        TextView eventTimeTextView = helper.getView(R.id.tv_event_time);
        TextView financialReportTypeTextView = helper.getView(R.id.tv_financial_report_type);
        TextView usQuoteStepTextView = helper.getView(R.id.tv_us_quote_step);
        LinearLayout keyValuesLayout = helper.getView(R.id.keyValuesLayout);
        eventNameTextView.setText(bean.getEventName());
        eventTimeTextView.setText(bean.getEventTimeFormat());
        //财报类型
        if(!TextUtils.isEmpty(bean.getFinancialReportType())){
            financialReportTypeTextView.setVisibility(View.VISIBLE);
            financialReportTypeTextView.setText(bean.getFinancialReportType());
        }else {
            financialReportTypeTextView.setVisibility(View.GONE);
        }
        //美股行情阶段
        if(!TextUtils.isEmpty(bean.getUsQuoteStep())){
            usQuoteStepTextView.setVisibility(View.VISIBLE);
            usQuoteStepTextView.setText(bean.getUsQuoteStep());
        }else {
            usQuoteStepTextView.setVisibility(View.GONE);
        }
        List<KeyValueItemData> keyValues = bean.getKeyValues();
        // The layout is cleared before adding, so rebinding a recycled row does not stack old
        // entries under new ones.
        if(!StockCommonUtils.isListEmpty(keyValues)){
            keyValuesLayout.removeAllViews();
            int size = keyValues.size();
            for(int i = 0; i < size; i++){
                // Inflating with attachToRoot false applies the parent's layout params but leaves
                // the adding to addView below; mContext is the context held by BaseQuickAdapter.
                View keyValueItemView = LayoutInflater.from(mContext).inflate(R.layout.item_quotation_mark_key_value, keyValuesLayout, false);
                TextView nameTextView = keyValueItemView.findViewById(R.id.tv_name);
                TextView valueTextView = keyValueItemView.findViewById(R.id.tv_value);
                KeyValueItemData itemData = keyValues.get(i);
                nameTextView.setText(itemData.getName());
                valueTextView.setText(itemData.getValue());
                keyValuesLayout.addView(keyValueItemView);
            }
        }
    }
}
