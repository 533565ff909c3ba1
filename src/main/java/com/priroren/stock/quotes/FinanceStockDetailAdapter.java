/*
 * Binds financial-report detail rows into a multi-type list, where view types 0 to 3 each get
 * their own layout. The constructor's sideType chooses between the default layouts and the
 * "_right" ones. For each row, convert first runs a side-specific step and then fills the row by
 * type: sideType 0 passes the item name for every type, while sideType 1 passes the same-period
 * value, its color and the value, and does so only for types 0 and 1. samePercentVisible is one
 * flag shared by all rows.
 */
package com.priroren.stock.quotes;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.data.entity.FinanceReportDetail;
import com.priroren.stock.image.basic.ColorUtil;

import java.util.List;

public class FinanceStockDetailAdapter extends BaseMultiItemQuickAdapter<FinanceReportDetail.ReportDate.ReportDateDetail, BaseViewHolder> {
    /**
     * Any value other than 1 gets the default layouts in the constructor, but convert only fills
     * titles when the value is exactly 0.
     */
    private int sideType = 0;//0 左边  1 右边
    /**
     * Starts true in the constructor and is read only for types 0 and 1 when sideType is 1.
     */
    private boolean samePercentVisible;

    public FinanceStockDetailAdapter(List<FinanceReportDetail.ReportDate.ReportDateDetail> data, int sideType) {
        super(data);
        samePercentVisible = true;
        this.sideType = sideType;
        if (sideType == 1) {
            addItemType(3, R.layout.finance_stock_detail_title_first_right);
            addItemType(2, R.layout.finance_stock_detail_title_second_right);
            addItemType(1, R.layout.finance_stock_detail_title_importent_right);
            addItemType(0, R.layout.finance_stock_detail_title_normal_right);
        } else {
            addItemType(3, R.layout.finance_stock_detail_title_first);
            addItemType(2, R.layout.finance_stock_detail_title_second);
            addItemType(1, R.layout.finance_stock_detail_title_importent);
            addItemType(0, R.layout.finance_stock_detail_title_normal);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceReportDetail.ReportDate.ReportDateDetail item) {
        if (sideType == 1) {
            helper.b(R.id.itemLayout, ContextCompat.getColor(MyApplication.getInstance(), R.color.transparent));
        } else {
            helper.b(R.id.itemLeft, true);
            helper.b(R.id.itemRight, false);
        }
        // Types 2 and 3 only ever get a name, and only on sideType 0; a type outside 0 to 3
        // matches no case and gets nothing beyond the side-specific step above.
        switch (helper.getItemViewType()) {
            case 3:
            case 2:
                if (sideType == 0) {
                    helper.a(R.id.titleName, item.getName());
                }
                break;
            case 1:
            case 0:
                if (sideType == 0) {
                    helper.a(R.id.titleName, item.getName());
                }
                if (sideType == 1) {
                    helper.b(R.id.samePercent, samePercentVisible);
                    // getDt is read both as the text and as the input to
                    // ColorUtil.getPercentColor, so the color follows the value that is shown.
                    helper.a(R.id.samePercent, item.getDt());
                    helper.d(R.id.samePercent, ColorUtil.getPercentColor(item.getDt()));
                    helper.a(R.id.profitValue, item.getVal());
                }
                break;

        }
    }

    /**
     * The flag is read only inside convert, so without notifyDataSetChanged rows already on screen
     * would keep their old state.
     */
    public void setSamePercentVisible(boolean samePercentVisible) {
        this.samePercentVisible = samePercentVisible;
        this.notifyDataSetChanged();
    }
}
