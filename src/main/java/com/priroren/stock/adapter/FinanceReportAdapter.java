package com.priroren.stock.adapter;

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
    private int reportType;

    public FinanceReportAdapter(int financeListType) {
        // The layout is fixed and the list starts out null, so data must be supplied later before
        // any rows appear.
        super(2131493895, null);
        this.reportType = financeListType;
    }

    private void bindGrowthText(BaseViewHolder helper, int mainTextId, int postfixTextId, String content) {

        // When the text contains "倍", the last two characters go into the postfix view and the
        // rest into the main view. For "12.5倍数", the main view gets "12.5" and the postfix gets
        // "倍数". Content shorter than two characters would make substring throw.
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
        // The main text is always tinted from the full content string, including any postfix,
        // whether or not it was split.
        helper.n(mainTextId, StockQuoteFormatter.getTintColor(content));
    }

    private void applySmallTextSize(String model, TextView itemTextView) {
        if (model != null) {
            // Only devices whose Build.MODEL contains "Y85A" get the 12sp text size. Other devices
            // keep the size from the layout.
            if (model.contains("Y85A")) {
                itemTextView.setTextSize(12);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FcDetailBean.DataBean item) {

        final String model = Build.MODEL;
        helper.i(2131301284, item.isShowTime());

        helper.i(2131301276, reportType == 0);
        // The first row in the list hides this view, and every later row shows it.
        helper.i(2131299741, helper.getLayoutPosition() != 0);
        if (reportType == 1 && item.isMySelf()) {
            helper.i(2131297243, true);
            // The reminder state is looked up using the title and the combined report and remind
            // time. It must match how the reminder was stored for the selected state to appear.
            boolean isRemind = ReminderUtils.isReminderSet(mContext, item.getTitle(), StockCommonUtils.buildRemindTime(item.getReportDate(), item.getRemindTime()));
            helper.getView(2131297243).setSelected(isRemind);
            helper.c(2131297243);
        } else {
            helper.i(2131297243, false);
        }
        if (reportType == 0) {
            Drawable background = KotlinBridgeKt.getFinanceNoticeBg(helper.itemView.getContext());
            helper.getView(2131301277).setBackground(background);
        } else {
            Drawable background = KotlinBridgeKt.getFinanceNoticeBg(helper.itemView.getContext());
            helper.getView(2131301277).setBackground(background);
        }

        String reportdesc = item.getReportDesc();

        String panqian = item.getPanqian();
        String currency = item.getCurrency();
        if (currency != null && !currency.equals("")) {
            helper.i(2131303165, true);
            helper.m(2131303165, currency);
        } else {
            helper.i(2131303165, false);
        }
        if (reportdesc != null && !reportdesc.equals("")) {
            helper.i(2131304037, true);
            helper.m(2131304037, reportdesc);
        } else {
            helper.i(2131304037, false);
        }
        if (panqian != null && !panqian.equals("")) {
            helper.i(2131304005, true);
            helper.m(2131304005, panqian);
        } else {
            helper.i(2131304005, false);
        }
        // For report type 0, this view is always hidden, even when panqian has text.
        if (reportType == 0) {
            helper.i(2131304005, false);
        }
        String reportdate = item.getReportDate();
        String tempString = null;
        // The date must be at least 7 characters long, and a null date throws. In a yyyy-MM-dd
        // string, characters 5 and 6 hold the month and the last two hold the day, so "2024-03-15"
        // becomes "03月15日".
        tempString = reportdate.substring(reportdate.length() - 2, reportdate.length());
        reportdate = reportdate.substring(5, 7) + "月" + tempString + "日";
        helper.m(2131304340, reportdate);
        helper.m(2131304265, item.getStockName());
        helper.m(2131304234, item.getStockCode());

        if (item.getEarningPerShare() == null) {
            helper.m(2131304003, "--");
        } else {
            helper.m(2131304003, item.getEarningPerShare());
            applySmallTextSize(model, (TextView) helper.getView(2131304003));
        }
        if (item.getEarningGrouwth() == null) {
            bindGrowthText(helper, 2131303266, 2131304333, "--");
        } else {
            bindGrowthText(helper, 2131303266, 2131304333, item.getEarningGrouwth());
            applySmallTextSize(model, (TextView) helper.getView(2131303266));
        }
        if (item.getNetMargin() == null) {
            helper.m(2131303919, "--");
        } else {
            helper.m(2131303919, item.getNetMargin());
            applySmallTextSize(model, (TextView) helper.getView(2131303919));
        }
        if (item.getNetGrouwth() == null) {
            bindGrowthText(helper, 2131303918, 2131304334, "--");
        } else {
            bindGrowthText(helper, 2131303918, 2131304334, item.getNetGrouwth());
            applySmallTextSize(model, (TextView) helper.getView(2131303918));
        }
        if (item.getSales() == null) {
            helper.m(2131304120, "--");
        } else {
            helper.m(2131304120, item.getSales());
            applySmallTextSize(model, (TextView) helper.getView(2131304120));
        }
        if (item.getSalesGrouwth() == null) {
            bindGrowthText(helper, 2131304121, 2131304335, "--");
        } else {
            bindGrowthText(helper, 2131304121, 2131304335, item.getSalesGrouwth());
            applySmallTextSize(model, (TextView) helper.getView(2131304121));
        }
        if (item.getAvgValuePerShare() == null) {
            helper.m(2131303033, "--");
        } else {
            helper.m(2131303033, item.getAvgValuePerShare());
            applySmallTextSize(model, (TextView) helper.getView(2131303033));
        }
        // Only this growth field treats an empty string like null and shows "--". The other growth
        // fields pass an empty string on to bindGrowthText.
        if (item.getAvgGrouwth() != null && !item.getAvgGrouwth().equals("")) {
            bindGrowthText(helper, 2131303034, 2131304332, item.getAvgGrouwth());
            applySmallTextSize(model, (TextView) helper.getView(2131303034));
        } else {
            bindGrowthText(helper, 2131303034, 2131304332, "--");
        }
        helper.c(2131301277);
    }

}
