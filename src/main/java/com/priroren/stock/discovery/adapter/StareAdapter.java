/*
 * Binds each StareBean.DataBean to one row of item_intelligent_stare_layout. It cuts hour and
 * minute out of the push time string and picks a day label from the time status code. It then
 * passes the stock name, the push content and a two-way type label to the holder.
 */
package com.priroren.stock.discovery.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.discovery.bean.StareBean;

/**
 * 智能盯盘Adapter
 */
public class StareAdapter extends BaseQuickAdapter<StareBean.DataBean, BaseViewHolder> {

    public StareAdapter() {
        super(R.layout.item_intelligent_stare_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StareBean.DataBean dataBean) {
        // The push time is turned into text and cut by character position: indices 4–5 give month,
        // 6–7 day, 8–9 hour and 10–11 minute, so a value with fewer than 12 characters throws
        // StringIndexOutOfBoundsException.
        String time = dataBean.getPushtime()+"";
        String dateTime = "";
        time.substring(time.length() - 4);
        String year = time.substring(0, 8);
        String month = time.substring(4, 6);
        String day = time.substring(6, 8);
        String hour = time.substring(8, 10);
        String minute = time.substring(10, 12);

        // Status 0 builds month月day日 from the cut digits, 1 uses 今天 and 2 uses 昨天; any other
        // status makes no call for tv_day_time_stare.
        switch (dataBean.getTimestatus()) {
            case 0:
                dateTime = month + "月" + day + "日";
                baseViewHolder.a(R.id.tv_day_time_stare, dateTime);
                break;
            case 1:
                dateTime = "今天";
                baseViewHolder.a(R.id.tv_day_time_stare, dateTime);
                break;
            case 2:
                dateTime = "昨天";
                baseViewHolder.a(R.id.tv_day_time_stare, dateTime);
                break;
        }
        // The same flag goes to the rl_day_time_stare call and, negated, to the line_up_stare
        // call, so the two views always receive opposite values.
        baseViewHolder.a(R.id.rl_day_time_stare, dataBean.isShowDayTime());
        baseViewHolder.b(R.id.line_up_stare,!dataBean.isShowDayTime());
        baseViewHolder.a(R.id.tv_stare_time,hour+":"+minute);
        baseViewHolder.a(R.id.tv_stare_title, dataBean.getStockname());
        baseViewHolder.a(R.id.tv_stare_content,dataBean.getPushcontent());
        // Push type 11 maps to 异动; every other value, including 0, maps to 大事.
        baseViewHolder.a(R.id.tv_stare_type,dataBean.getPushtype()==11?"异动":"大事");
        baseViewHolder.a(new int[]{R.id.tv_stare_title});
    }
}
