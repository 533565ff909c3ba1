/*
 * Binds one subscription record per row for item type 1000. Each bind first passes false for a set
 * of optional ids. Then the IPO status (0, -1 or 1) passes true for the ids of its branch and
 * picks the status text and color. The end flag decides the two button ids, and a positive
 * financing scale passes true for the apply-number id. Text fields go through dashIfEmpty, and the
 * status text chosen by the branch is set near the end.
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
public class SubscribeRecordAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public SubscribeRecordAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1000, R.layout.adapter_subscribe_record_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 1000) {
            // This cast has no try, unlike the financing-scale step, so a type 1000 item of
            // another class throws out of convert.
            SubscribeRecordData.DataBean.RecordListBean bean = (SubscribeRecordData.DataBean.RecordListBean) item;
            //设置控制控件是否显示
            helper.i(R.id.stock_stream_stop_sale, false);
            helper.i(R.id.stock_apply_num, false);
            helper.i(R.id.ll_myBuy_Info, false);
            helper.i(R.id.ll_IpoResult, false);
            helper.i(R.id.ll_stsApplyResult, false);
            helper.i(R.id.line3, false);
            // The default status color depends on the day or night skin; status 1 replaces it with
            // C8_3 below.
            helper.n(R.id.stock_apply_status, MyApplicationLike.isDaySkin() ?
                    ContextCompat.getColor(mContext, R.color.C15_1) : ContextCompat.getColor(mContext, R.color.C15_3));
            helper.i(R.id.international_placing_tip, 1 == bean.getIsInternationalPlacing());
            // Stays empty for status 0 and for any value outside 0, -1 and 1, so the final status
            // text is blank in those cases.
            String link_text = "";
            if (bean.getIpoStatus() == 0) {
                helper.i(R.id.stock_stream_stop_sale, true);
            } else if (-1 == bean.getIpoStatus()) {
                helper.i(R.id.ll_myBuy_Info, true);
                helper.i(R.id.ll_IpoResult, true);
                link_text = "未获得配售";
                // Status -1 passes the same text here and again at the end.
                helper.m(R.id.stock_apply_status, link_text)
                        .i(R.id.line3, true);
            } else if (1 == bean.getIpoStatus()) {
                helper.i(R.id.ll_myBuy_Info, true);
                helper.i(R.id.ll_stsApplyResult, true);
                // A %s format turns a null IPO result into the text null.
                link_text = String.format("%s", bean.getIpoResult());
                helper.n(R.id.stock_apply_status, ContextCompat.getColor(mContext, R.color.C8_3));
                helper.i(R.id.line3, true);
            }

            // Any isEnd other than exactly 1 passes true for both the button and its container.
            if (1 == bean.getIsEnd()) {
                helper.i(R.id.command_sub_btn, false);
                helper.i(R.id.ll_Button_Container, false);
            } else {
                helper.i(R.id.command_sub_btn, true);
                helper.i(R.id.ll_Button_Container, true);
            }
            try {
                // A null, empty or non-numeric scale throws and is printed; zero or a negative
                // value also leaves stock_apply_num at the false passed above.
                if (Double.parseDouble(bean.getFinancingScale()) > 0) {
                    helper.i(R.id.stock_apply_num, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // dashIfEmpty is applied to every text field, so a missing value is shown in a uniform
            // way.
            helper.m(R.id.stock_name, StockQuoteFormatter.dashIfEmpty(bean.getStockName()));
            TextView labelTextView = helper.getView(R.id.stock_market_type);
            StockQuoteFormatter.setMarketTag(bean.getMarket(), labelTextView);
            helper.m(R.id.stock_code, StockQuoteFormatter.dashIfEmpty( bean.getSymbol()));
            helper.m(R.id.stock_apply_money, StockQuoteFormatter.dashIfEmpty(bean.getIpoMoney()));
            helper.m(R.id.stock_apple_num, StockQuoteFormatter.dashIfEmpty(bean.getBuyQuantity()));
            helper.m(R.id.stock_apply_type, StockQuoteFormatter.dashIfEmpty(bean.getIpoType()));
            helper.m(R.id.stock_apply_time, StockQuoteFormatter.dashIfEmpty(bean.getIpoTime()));
            helper.m(R.id.endTime, StockQuoteFormatter.dashIfEmpty(bean.getEndTime()));
            helper.m(R.id.stock_apply_capital, StockQuoteFormatter.dashIfEmpty(bean.getCapital()));
            helper.m(R.id.stock_apply_result, StockQuoteFormatter.dashIfEmpty(bean.getInterest()));
            helper.m(R.id.stock_lot_result_time, StockQuoteFormatter.dashIfEmpty(bean.getPublishDate()));
            helper.m(R.id.stock_market_time, StockQuoteFormatter.dashIfEmpty(bean.getIpoDate()));
            // Runs after every branch, so the text chosen above is always passed, even when it is
            // empty.
            helper.m(R.id.stock_apply_status, link_text);
            // These three ids are passed to c on every bind, whatever isEnd says.
            helper.c(R.id.command_sub_btn);
            helper.c(R.id.ll_Button_Container);
            helper.c(R.id.stock_sub_detail_btn);

        }
    }
}
