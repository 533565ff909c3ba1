/*
 * Binds commission entities to list rows. Labels and colors are chosen from each entity's "1"
 * flags and from day or night mode. Finished orders hide the result and state views, show the
 * divider and show status and note together. Open orders show the state view, and show the result
 * view unless a cancel is pending. Click listeners for the state, result and divider views are
 * registered on every row, whichever branch ran.
 */
package com.priroren.stock.activity.stockdetail.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.CurrentCommissionEntity;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.tool.StringUtil;

public class CurrentCommissionAdapter extends BaseQuickAdapter<CurrentCommissionEntity, BaseViewHolder> {
    public CurrentCommissionAdapter() {
        super(R.layout.item_current_commission);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CurrentCommissionEntity item) {
        TextView commissionStateTv = helper.getView(R.id.commissionState_tv);
        // The state text is reset before either branch writes it.
        commissionStateTv.setText("");
        commissionStateTv.setTextColor(mContext.getResources().getColor(MyApplicationLike.isDayMode() ? R.color.a5_texcolor_light : R.color.a5_texcolor));
        // An isdlp of "1" selects the intraday-margin wording, here and for the commission type
        // below.
        helper.setText(R.id.type_tv, "1".equals(item.getIsdlp()) ? "日内融" : "普通交易");

        helper.setText(R.id.price_tv, item.getPrice());

        helper.setText(R.id.quantity_tv, item.getQuantity());

        helper.setText(R.id.commissionType_tv, "1".equals(item.getIsdlp()) ? item.getDlpbsName() : item.getBsName());
        // An isshort of "1" colors the direction text a2_lv; anything else gives a2_hong.
        helper.setTextColor(R.id.commissionType_tv, ContextCompat.getColor(mContext, "1".equals(item.getIsshort()) ? R.color.a2_lv
                : R.color.a2_hong));

        helper.setText(R.id.currentPrice_tv, ChartDrawUtil.dashIfEmpty(item.getExecPrice()));
        helper.setText(R.id.dealQuantity_tv, item.getFilled());
        //已完成委托
        if (item.isFinishOrder()){
            helper.setVisible(R.id.commissionResult_tv, false);
            helper.setVisible(R.id.state_tv, false);
            helper.setVisible(R.id.divider, true);
            String note = item.getNote() == null ? "" : item.getNote();
            String status = item.getStatusName() == null ? "" : item.getStatusName();
            // The full-width colon is added only when both status and note are non-empty. For
            // example, status "A" with note "B" gives "A：B", and status "A" with an empty note
            // gives just "A". Nulls were turned into empty strings above, so the format never
            // prints "null".
            commissionStateTv.setText(String.format("%s%s%s", status, StringUtil.isEmpty(note) || StringUtil.isEmpty(status) ? "" : "：",note));
            // Finished rows use fixed hex background colors, while open rows below use color
            // resources.
            helper.setBackgroundColor(R.id.item_layout, Color.parseColor(MyApplicationLike.isDayMode()?"#F7F7F9" : "#0D1520"));
            helper.setBackgroundColor(R.id.ll_title, Color.parseColor(MyApplicationLike.isDayMode()?"#E9EDF3" : "#191F28"));
            helper.setBackgroundColor(R.id.line1, Color.parseColor(MyApplicationLike.isDayMode()?"#E9EDF3" : "#191F28"));
        }else {
            // The result view is hidden while isCanceling is "1".
            helper.setVisible(R.id.commissionResult_tv,!"1".equals(item.getIsCanceling()));
            helper.setVisible(R.id.state_tv, true);
            helper.setVisible(R.id.divider,false);
            // Here statusName is set as is, without the null-to-empty guard used for finished
            // orders.
            commissionStateTv.setText(item.getStatusName());
            helper.setBackgroundRes(R.id.item_layout, MyApplicationLike.isDayMode()?R.color.a6_bg_light : R.color.a6_bg);
            helper.setBackgroundRes(R.id.ll_title, MyApplicationLike.isDayMode()?R.color.a10_bg_light : R.color.a10_bg);
            helper.setBackgroundRes(R.id.line1, MyApplicationLike.isDayMode()?R.color.a10_bg_light : R.color.a10_bg);
        }
        helper.addOnClickListener(R.id.state_tv);
        helper.addOnClickListener(R.id.commissionResult_tv);
        helper.addOnClickListener(R.id.divider);
    }
}
