/*
 * Binds each String item to a card row built from the layout id given to the constructor; convert
 * looks up five views of the row by id and keeps them in fields.
 */
package com.priroren.stock.fragment.daytrade.adapter;

import androidx.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.ui.component.RotateTextView;

import java.util.List;

public class MorningPaperCardAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    /**
     * These fields are overwritten on every bind, so they refer to the views of the most recently
     * bound row only.
     */
    private TextView profitView;
    private TextView maxProfitView;
    private TextView companyView;
    private TextView minBondView;

    private RotateTextView multipleView;

    public MorningPaperCardAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        //当前收益率
        profitView = helper.getView(R.id.tv_morning_paper_item_profit);
        maxProfitView = helper.getView(R.id.tv_morning_paper_item_max_profit);
        //做单公司
        companyView = helper.getView(R.id.tv_morning_paper_item_company);
        minBondView = helper.getView(R.id.tv_morning_paper_item_min_bond);
        //杠杆倍数
        multipleView = helper.getView(R.id.tv_morning_paper_item_multiple);
    }
}
