/*
 * Binds pushed stock alerts into item_stare rows. Each push time is split into a date label and a
 * time of day, and each alert is labelled by its push type.
 */
package com.priroren.stock.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.discovery.bean.StareBean;

public class StareAdapter extends BaseQuickAdapter<StareBean.DataBean, BaseViewHolder> {

    public StareAdapter() {
        super(R.layout.item_stare, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StareBean.DataBean dataBean) {
        // The push time is turned into its decimal digits and sliced by position. Digits 4–5 and
        // 6–7 feed the 月/日 label, and digits 8–9 and 10–11 are joined with a colon. The string
        // needs at least 12 characters, or substring throws StringIndexOutOfBoundsException.
        String createTime = dataBean.getPushtime() + "";
        String time = createTime.substring(createTime.length() - 4);
        String date = createTime.substring(0, 8);
        String month = date.substring(4, 6);
        String day = date.substring(6, 8);
        String hour = createTime.substring(8, 10);
        String min = createTime.substring(10, 12);
        // Timestatus 1 and 2 use fixed words instead of the digits; any value other than 0, 1 or 2
        // makes no tv_date call.
        switch (dataBean.getTimestatus()) {
            case 0:
                baseViewHolder.m(R.id.tv_date, month + "月" + day + "日");
                break;
            case 1:
                baseViewHolder.m(R.id.tv_date, "今天");
                break;
            case 2:
                baseViewHolder.m(R.id.tv_date, "昨天");
                break;
        }
        // line_date and psv_line receive opposite flags from isShowDayTime.
        baseViewHolder.i(R.id.line_date, dataBean.isShowDayTime());
        baseViewHolder.o(R.id.psv_line, !dataBean.isShowDayTime());
        baseViewHolder.m(R.id.tv_time, hour + ":" + min);
        baseViewHolder.m(R.id.tv_name, dataBean.getStockname());
        baseViewHolder.m(R.id.tv_push_content, dataBean.getPushcontent());
        // Push type 11 gets 异动 and every other type gets 大事.
        baseViewHolder.m(R.id.tv_type, (dataBean.getPushtype() == 11 ? "异动" : "大事"));
        baseViewHolder.c(R.id.tv_name);
    }
}
