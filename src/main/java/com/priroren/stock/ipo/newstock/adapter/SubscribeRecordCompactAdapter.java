/*
 * Binds the same subscription record data as SubscribeRecordAdapter into a compact layout for item
 * type 1000. Optional ids are passed false first and true again only by the status branch that
 * applies. The status text and color come from the IPO status, and a positive financing scale
 * passes true for stock_apply_num. Unlike the full adapter, isEnd decides only the button
 * container, and no apply time is bound.
 */
package com.priroren.stock.ipo.newstock.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ipo.newstock.bean.SubscribeRecordData;

import java.util.List;

/**
 * 内容:认购记录
 */
public class SubscribeRecordCompactAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public SubscribeRecordCompactAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1000, R.layout.adapter_subscribe_record_compact_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 1000) {
            // The cast is outside any try, so an item of the wrong class throws out of convert.
            SubscribeRecordData.DataBean.RecordListBean bean = (SubscribeRecordData.DataBean.RecordListBean) item;
            //设置控制控件是否显示
            helper.i(R.id.stock_stream_stop_sale, false);
            helper.i(R.id.stock_apply_num, false);
            helper.i(R.id.ll_myBuy_Info, false);
            helper.i(R.id.ll_IpoResult, false);
            helper.i(R.id.ll_stsApplyResult, false);
            helper.i(R.id.line3, false);
            // The skin chooses the default status color, and status 1 overrides it with C8_3.
            helper.n(R.id.stock_apply_status, MyApplicationLike.isDaySkin() ?
                    ContextCompat.getColor(mContext, R.color.C15_1) : ContextCompat.getColor(mContext, R.color.C15_3));
            helper.i(R.id.international_placing_tip, 1 == bean.getIsInternationalPlacing());
            // Stays empty unless the status is -1 or 1, so the status text at the end is blank
            // otherwise.
            String link_text = "";
            if (bean.getIpoStatus() == 0) {
                helper.i(R.id.stock_stream_stop_sale, true);
            } else if (-1 == bean.getIpoStatus()) {
                helper.i(R.id.ll_myBuy_Info, true);
                helper.i(R.id.ll_IpoResult, true);
                link_text = "未获得配售";
                helper.m(R.id.stock_apply_status, link_text)
                        .i(R.id.line3, true);
            } else if (1 == bean.getIpoStatus()) {
                helper.i(R.id.ll_myBuy_Info, true);
                helper.i(R.id.ll_stsApplyResult, true);
                // String.format with %s prints a null result as null.
                link_text = String.format("%s", bean.getIpoResult());
                helper.n(R.id.stock_apply_status, ContextCompat.getColor(mContext, R.color.C8_3));
                helper.i(R.id.line3, true);
            }

            // Only the container depends on isEnd; command_sub_btn is still passed to c below,
            // with no visibility decision made here.
            if (1 == bean.getIsEnd()) {
                helper.i(R.id.ll_Button_Container, false);
            } else {
                helper.i(R.id.ll_Button_Container, true);
            }
            try {
                // Parse failures on null or non-numeric text are printed, and zero or a negative
                // value also leaves stock_apply_num at its earlier false.
                if (Double.parseDouble(bean.getFinancingScale()) > 0) {
                    helper.i(R.id.stock_apply_num, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            helper.m(R.id.stock_name, StockQuoteFormatter.dashIfEmpty(bean.getStockName()));
            TextView labelTextView = helper.getView(R.id.stock_market_type);
            StockQuoteFormatter.setMarketTag(bean.getMarket(), labelTextView);
            helper.m(R.id.stock_code, StockQuoteFormatter.dashIfEmpty( bean.getSymbol()));
            helper.m(R.id.stock_apply_money, StockQuoteFormatter.dashIfEmpty(bean.getIpoMoney()));
            helper.m(R.id.stock_apple_num, StockQuoteFormatter.dashIfEmpty(bean.getBuyQuantity()));
            helper.m(R.id.stock_apply_type, StockQuoteFormatter.dashIfEmpty(bean.getIpoType()));
            // No apply time id is bound in this compact row.
            helper.m(R.id.endTime, StockQuoteFormatter.dashIfEmpty(bean.getEndTime()));
            helper.m(R.id.stock_apply_capital, StockQuoteFormatter.dashIfEmpty(bean.getCapital()));
            helper.m(R.id.stock_apply_result, StockQuoteFormatter.dashIfEmpty(bean.getInterest()));
            helper.m(R.id.stock_lot_result_time, StockQuoteFormatter.dashIfEmpty(bean.getPublishDate()));
            helper.m(R.id.stock_market_time, StockQuoteFormatter.dashIfEmpty(bean.getIpoDate()));
            // Set after every branch, so each bind ends with this record's status text, blank for
            // statuses without a branch.
            helper.m(R.id.stock_apply_status, link_text);
            helper.c(R.id.command_sub_btn);
            helper.c(R.id.ll_Button_Container);
            helper.c(R.id.stock_sub_detail_btn);

        }
    }
}
