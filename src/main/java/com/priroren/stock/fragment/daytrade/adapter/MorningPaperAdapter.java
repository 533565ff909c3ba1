/*
 * List adapter whose rows are plain strings. On each bind, convert looks up five views in the row
 * and stores them in this adapter's fields, and it sets no text or content on them.
 */
package com.priroren.stock.fragment.daytrade.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.ui.component.RotateTextView;

import java.util.List;

public class MorningPaperAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * These fields are overwritten on every bind, so they always hold the views of the row bound
     * most recently, not one reference per row.
     */
    private TextView tvName;
    private TextView tvCode;
    private TextView tvPrice;
    private TextView tvChange;
    private RotateTextView tvRotate;

    public MorningPaperAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        tvName = helper.getView(R.id.tv_morning_name);
        tvCode = helper.getView(R.id.tv_morning_code);
        tvPrice = helper.getView(R.id.tv_morning_price);
        tvChange = helper.getView(R.id.tv_morning_change);
        tvRotate = helper.getView(R.id.tv_morning_rotate);
    }
}
