/*
 * Binds report-date detail items into a multi-type list whose row layouts are fixed by a mode
 * chosen at construction: mode 1 registers four-column layouts, and any other mode registers
 * three-column ones. convert() first applies a per-mode setup to the row. Then, by view type, it
 * fills the name cell in mode 0, or the date and value cells in mode 1. setDateVisible() stores a
 * flag that convert() reads for mode 1 view types 0 and 1, then rebinds every row.
 */
package com.priroren.stock.quotes;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.FinanceReportDetail;
import com.priroren.stock.image.basic.ChartDrawUtil;

import java.util.List;

public class FinanceReportAdapter extends BaseMultiItemQuickAdapter<FinanceReportDetail.ReportDate.ReportDateDetail, BaseViewHolder> {


    /**
     * Fixed after construction, because the layouts registered in the constructor depend on it;
     * convert() must branch on the same value.
     */
    private int mode = 0;
    private boolean dateVisible = true;

    public FinanceReportAdapter(List<FinanceReportDetail.ReportDate.ReportDateDetail> data, int mode) {
        super(data);
        this.mode = mode;
        if (mode == 1) {
            // Maps view types 0 to 3 to their layouts; the view types used in convert() must match these
            // keys.
            addItemType(3, R.layout.finance_report_detail_four_text_foot);
            addItemType(2, R.layout.finance_report_detail_four_text_last);
            addItemType(1, R.layout.finance_report_detail_four_text_head);
            addItemType(0, R.layout.finance_report_detail_four_foot);
        } else {
            addItemType(3, R.layout.finance_report_detail_three_text_foot);
            addItemType(2, R.layout.finance_report_detail_three_text_last);
            addItemType(1, R.layout.finance_report_detail_three_text_head);
            addItemType(0, R.layout.finance_report_detail_three_foot);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceReportDetail.ReportDate.ReportDateDetail item) {
        if (mode == 1) {
            helper.g(R.id.report_item_layout,
                    ContextCompat.getColor(MyApplicationLike.getInstance().getContext(), R.color.reportDetailColor));
        } else {
            helper.o(R.id.report_top_divider, true);
            helper.o(R.id.divider, false);
        }


        switch (helper.getItemViewType()) {
            case 0:
            case 1:
                // A mode other than 0 or 1 gets the three-column layouts but no cell text from
                // either branch.
                if (mode == 0)
                    helper.m(R.id.tv_name, item.getName());
                if (mode == 1) {
                    helper.o(R.id.tv_date, dateVisible);
                    helper.m(R.id.tv_date, item.getDt());
                    helper.n(R.id.tv_date, ChartDrawUtil.getZeroAwareColor(item.getDt()));
                    helper.m(R.id.tv_value, item.getVal());
                }
                break;
            case 2:
            case 3:
                if (mode == 0)
                    helper.m(R.id.tv_name, item.getName());
                break;
            default:
                break;
        }
    }

    /**
     * Rebinds all rows because convert() reads the flag only while binding; without the notify,
     * rows already on screen keep the old state.
     */
    public void setDateVisible(boolean visible) {
        this.dateVisible = visible;
        notifyDataSetChanged();
    }

}
