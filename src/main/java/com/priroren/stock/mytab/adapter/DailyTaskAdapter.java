/*
 * Binds daily-task entries of MyTabBean into item_daily_task_bean rows of a BaseQuickAdapter list.
 * The name, done description and integral go to the row holder, and a background picture is loaded
 * with Glide or cleared when absent. The state label then gets a drawable when the description
 * matches the done literal, or otherwise a colour parsed from the entry.
 */
package com.priroren.stock.mytab.adapter;

import android.graphics.Color;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.mytab.bean.MyTabBean;

import java.util.List;

public class DailyTaskAdapter extends BaseQuickAdapter<MyTabBean.TodayTaskBean, BaseViewHolder> {
    public DailyTaskAdapter(@Nullable List<MyTabBean.TodayTaskBean> data) {
        super(R.layout.item_daily_task_bean, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTabBean.TodayTaskBean item) {
        helper.a(R.id.tv_name_task, item.getTaskName());
        helper.a(R.id.tv_task_state, item.getDoneDesc());
        // The integral is turned into a String with String.valueOf before it is handed to the
        // holder.
        helper.a(R.id.tv_inter_task, String.valueOf(item.getTaskIntegral()));
        // With no picture, whatever a recycled holder last loaded is cleared from the image view.
        if (item.getPic() != null) {
            Glide.with(mContext)
                    .load(item.getPic())
                    .placeholder(R.drawable.myhome_card_placeholder)
                    .into((ImageView) helper.a(R.id.iv_daily_task_bg));
        } else {
            Glide.with(mContext).clear((ImageView) helper.a(R.id.iv_daily_task_bg));
        }
        // The done check compares the same description shown in the state label against the fixed
        // literal "已完成", so server text differing in any character takes the colour branch
        // instead.
        final String isDone = item.getDoneDesc();
        String color = item.getColor();
        if ("已完成".equals(isDone)) {
            helper.c(R.id.tv_task_state, R.drawable.shape_task_state_done);
        } else {
            // The colour string must be in a form Color.parseColor accepts, such as "#RRGGBB", or
            // the call throws.
            helper.b(R.id.tv_task_state, Color.parseColor(color));
        }
    }
}
