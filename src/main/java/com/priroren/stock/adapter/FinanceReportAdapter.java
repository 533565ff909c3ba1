/*
 * Binds financial-report rows from FcDetailBean.DataBean into item_fc_detail. The reportType fixed
 * at construction changes the row: 0 enables the stock-detail block and overrides the pre-market
 * text, and 1 enables a calendar reminder check for the user's own entries. Each metric falls back
 * to "--" when missing, and growth values go through bindGrowthText, which splits off a
 * two-character suffix when the text contains 倍. Values that are present pass through
 * applySmallTextSize, which changes only devices whose model contains Y85A.
 */
package com.priroren.stock.adapter;

import com.priroren.stock.R;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.discovery.bean.FcDetailBean;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.util.ReminderUtils;

public class FinanceReportAdapter extends BaseQuickAdapter<FcDetailBean.DataBean, BaseViewHolder> {
    /**
     * Set once in the constructor; convert compares it with 0 and 1.
     */
    private int reportType;

    /**
     * The base adapter starts with null data, so rows have to be supplied later.
     */
    public FinanceReportAdapter(int financeListType) {
        super(R.layout.item_fc_detail, null);
        this.reportType = financeListType;
    }

    /**
     * When content contains 倍, the last two characters go to the postfix view and the rest to the
     * main view; for example, "3.2千倍" gives "3.2" and "千倍". Both views are colored from the full
     * content. content must not be null, which is why callers pass "--" for missing values. A text
     * of just "倍" throws StringIndexOutOfBoundsException.
     */
    private void bindGrowthText(BaseViewHolder helper, int mainTextId, int postfixTextId, String content) {

        if (content.contains("倍")) {
            helper.i(postfixTextId, true);
            String rateT1 = content.substring(content.length() - 2, content.length());
            helper.m(mainTextId, content.substring(0, content.length() - 2));
            helper.m(postfixTextId, rateT1);
            helper.n(postfixTextId, StockQuoteFormatter.getTintColor(content));
        } else {
            helper.i(postfixTextId, false);
            helper.m(mainTextId, content);
        }
        helper.n(mainTextId, StockQuoteFormatter.getTintColor(content));
    }

    /**
     * Sets the text size to 12 only when the model contains Y85A; a null model or any other model
     * leaves the size unchanged.
     */
    private void applySmallTextSize(String model, TextView itemTextView) {
        if (model != null) {
            if (model.contains("Y85A")) {
                itemTextView.setTextSize(12);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FcDetailBean.DataBean item) {

        // Build.MODEL is read once per bind and passed to every applySmallTextSize call below.
        final String model = Build.MODEL;
        helper.i(R.id.rl_time_fc, item.isShowTime());

        helper.i(R.id.rl_stock_detail_fc, reportType == 0);
        // getLayoutPosition() != 0 is false only for the row at the top of the list.
        helper.i(R.id.line_up_fc, helper.getLayoutPosition() != 0);
        if (reportType == 1 && item.isMySelf()) {
            helper.i(R.id.check_calendar, true);
            // The reminder is looked up by the item title and by the time built from the report
            // date and remind time; setSelected then reflects whether that reminder exists.
            boolean isRemind = ReminderUtils.isReminderSet(mContext, item.getTitle(), StockCommonUtils.buildRemindTime(item.getReportDate(), item.getRemindTime()));
            helper.getView(R.id.check_calendar).setSelected(isRemind);
            helper.c(R.id.check_calendar);
        } else {
            helper.i(R.id.check_calendar, false);
        }
        if (reportType == 0) {
            Drawable background = KotlinBridgeKt.getFinanceNoticeBg(helper.itemView.getContext());
            helper.getView(R.id.rl_stock_layout_fc).setBackground(background);
        } else {
            Drawable background = KotlinBridgeKt.getFinanceNoticeBg(helper.itemView.getContext());
            helper.getView(R.id.rl_stock_layout_fc).setBackground(background);
        }

        String reportdesc = item.getReportDesc();

        String panqian = item.getPanqian();
        String currency = item.getCurrency();
        // Currency, report description and pre-market text follow the same rule: a null or empty
        // value takes the false branch, and anything else is written into its view.
        if (currency != null && !currency.equals("")) {
            helper.i(R.id.tv_currency_fc, true);
            helper.m(R.id.tv_currency_fc, currency);
        } else {
            helper.i(R.id.tv_currency_fc, false);
        }
        if (reportdesc != null && !reportdesc.equals("")) {
            helper.i(R.id.tv_quarterly_report_fc, true);
            helper.m(R.id.tv_quarterly_report_fc, reportdesc);
        } else {
            helper.i(R.id.tv_quarterly_report_fc, false);
        }
        if (panqian != null && !panqian.equals("")) {
            helper.i(R.id.tv_pre_market_fc, true);
            helper.m(R.id.tv_pre_market_fc, panqian);
        } else {
            helper.i(R.id.tv_pre_market_fc, false);
        }
        // This runs after the pre-market check, so for reportType 0 it overrides that check
        // whatever panqian holds.
        if (reportType == 0) {
            helper.i(R.id.tv_pre_market_fc, false);
        }
        String reportdate = item.getReportDate();
        String tempString = null;
        // Builds the date from fixed positions. For a yyyy-MM-dd string, characters 5–6 become the
        // month and the last two the day, giving "MM月dd日". A null date, or one shorter than 7
        // characters, throws.
        tempString = reportdate.substring(reportdate.length() - 2, reportdate.length());
        reportdate = reportdate.substring(5, 7) + "月" + tempString + "日";
        helper.m(R.id.tv_time_fc, reportdate);
        helper.m(R.id.tv_stock_name_fc, item.getStockName());
        helper.m(R.id.tv_stock_code_fc, item.getStockCode());

        // A null metric gets "--", and only values that are present get the Y85A size change.
        if (item.getEarningPerShare() == null) {
            helper.m(R.id.tv_pre_earn_fc, "--");
        } else {
            helper.m(R.id.tv_pre_earn_fc, item.getEarningPerShare());
            applySmallTextSize(model, (TextView) helper.getView(R.id.tv_pre_earn_fc));
        }
        if (item.getEarningGrouwth() == null) {
            bindGrowthText(helper, R.id.tv_earn_growth_fc, R.id.tv_thous_earn_growth_fc, "--");
        } else {
            bindGrowthText(helper, R.id.tv_earn_growth_fc, R.id.tv_thous_earn_growth_fc, item.getEarningGrouwth());
            applySmallTextSize(model, (TextView) helper.getView(R.id.tv_earn_growth_fc));
        }
        if (item.getNetMargin() == null) {
            helper.m(R.id.tv_net_margin_fc, "--");
        } else {
            helper.m(R.id.tv_net_margin_fc, item.getNetMargin());
            applySmallTextSize(model, (TextView) helper.getView(R.id.tv_net_margin_fc));
        }
        if (item.getNetGrouwth() == null) {
            bindGrowthText(helper, R.id.tv_net_growth_fc, R.id.tv_thous_net_growth_fc, "--");
        } else {
            bindGrowthText(helper, R.id.tv_net_growth_fc, R.id.tv_thous_net_growth_fc, item.getNetGrouwth());
            applySmallTextSize(model, (TextView) helper.getView(R.id.tv_net_growth_fc));
        }
        if (item.getSales() == null) {
            helper.m(R.id.tv_sales_fc, "--");
        } else {
            helper.m(R.id.tv_sales_fc, item.getSales());
            applySmallTextSize(model, (TextView) helper.getView(R.id.tv_sales_fc));
        }
        if (item.getSalesGrouwth() == null) {
            bindGrowthText(helper, R.id.tv_sales_growth_fc, R.id.tv_thous_sales_growth_fc, "--");
        } else {
            bindGrowthText(helper, R.id.tv_sales_growth_fc, R.id.tv_thous_sales_growth_fc, item.getSalesGrouwth());
            applySmallTextSize(model, (TextView) helper.getView(R.id.tv_sales_growth_fc));
        }
        if (item.getAvgValuePerShare() == null) {
            helper.m(R.id.tv_avg_value_fc, "--");
        } else {
            helper.m(R.id.tv_avg_value_fc, item.getAvgValuePerShare());
            applySmallTextSize(model, (TextView) helper.getView(R.id.tv_avg_value_fc));
        }
        // Unlike the other metrics, average-value growth also treats an empty string as missing
        // and falls back to "--".
        if (item.getAvgGrouwth() != null && !item.getAvgGrouwth().equals("")) {
            bindGrowthText(helper, R.id.tv_avg_value_growth_fc, R.id.tv_thous_avg_value_growth_fc, item.getAvgGrouwth());
            applySmallTextSize(model, (TextView) helper.getView(R.id.tv_avg_value_growth_fc));
        } else {
            bindGrowthText(helper, R.id.tv_avg_value_growth_fc, R.id.tv_thous_avg_value_growth_fc, "--");
        }
        helper.c(R.id.rl_stock_layout_fc);
    }

}
