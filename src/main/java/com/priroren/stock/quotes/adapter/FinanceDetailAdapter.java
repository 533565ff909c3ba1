/*
 * Binds a finance detail screen from a mixed list: report analysis text, profit, debt and cash
 * charts each followed by key-value rows, a consensus forecast line chart with tabs, a mask intro
 * and section headers. The constructor registers a layout per type code, and convert casts each
 * item to the bean class that code implies, so the data list must keep that pairing. The forecast
 * case wires a tab bar whose selection rebinds the same title, unit and chart views through
 * bindChart.
 */
package com.priroren.stock.quotes.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.priroren.stock.R;
import com.priroren.stock.chart.CashChart;
import com.priroren.stock.chart.DebtChart;
import com.priroren.stock.chart.ProfitChart;
import com.priroren.stock.data.entity.QuotesDetailsFinanceHKUSData;
import com.priroren.stock.data.manager.FinanceChartHelper;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.quotes.model.QuotesDetailFinanceInfoEntity;
import com.priroren.stock.quotes.model.StockDetailMaskEntity;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.ProfileTabTitleView3;
import com.teldavan.library.rx.CommonUtils;

import java.util.List;

public class FinanceDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private BaseFragment fragment;

    public FinanceDetailAdapter(List<MultiItemEntity> data, BaseFragment fragment) {
        super(data);
        if (null != fragment) {
            this.fragment = fragment;
        }
        // Codes 3, 5 and 7 share one key-value layout. Codes 1 and 16 have layouts but no case in
        // convert, so their rows are inflated and left exactly as the layout defines them.
        addItemType(0, R.layout.item_finance_report_);
        addItemType(1, R.layout.item_quotes_details_finance1_centent);
        addItemType(2, R.layout.item_finance_return);
        addItemType(3, R.layout.item_finance_last_num);
        addItemType(4, R.layout.item_finance_debt);
        addItemType(5, R.layout.item_finance_last_num);
        addItemType(6, R.layout.item_finance_cash);
        addItemType(7, R.layout.item_finance_last_num);
        addItemType(8, R.layout.item_finance_consensus_forecast);

        addItemType(14, R.layout.item_stock_detail_intro_of_mask);
        addItemType(15, R.layout.item_quotes_details_finance);
        addItemType(16, R.layout.item_quotes_space);

    }


    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity multiItemEntity) {
        switch (multiItemEntity.getItemType()) {
            case 0:
                QuotesDetailsFinanceHKUSData.ReportAnalysisBean reportAnalysisBean = (QuotesDetailsFinanceHKUSData.ReportAnalysisBean) multiItemEntity;
                helper.setText(R.id.tvHeaderFinanceSubtitle, reportAnalysisBean.getReportType());
                helper.setText(R.id.content, reportAnalysisBean.getTitle());
                // An empty first sentence keeps whatever text the recycled view last held. An
                // empty second or third sentence is hidden.
                if (!CommonUtils.isEmpty(reportAnalysisBean.getContent1())) {
                    helper.setText(R.id.sentence_one, reportAnalysisBean.getContent1());
                }
                if (!CommonUtils.isEmpty(reportAnalysisBean.getContent2())) {
                    helper.setText(R.id.sentence_two, reportAnalysisBean.getContent2());
                    // Both branches pass a flag for the second and third sentences, so a recycled
                    // row never carries over the previous item's state for them.
                    helper.o(R.id.sentence_two, true);
                } else {
                    helper.o(R.id.sentence_two, false);
                }
                if (!CommonUtils.isEmpty(reportAnalysisBean.getContent3())) {
                    helper.setText(R.id.sentence_three, reportAnalysisBean.getContent3());
                    helper.o(R.id.sentence_three, true);
                } else {
                    helper.o(R.id.sentence_three, false);
                }


                break;
            case 2:
                QuotesDetailsFinanceHKUSData.ProfitListBean profitListBean = (QuotesDetailsFinanceHKUSData.ProfitListBean) multiItemEntity;
                helper.setText(R.id.title, profitListBean.getTablename());
                helper.setText(R.id.unit, profitListBean.getCurrency());
                helper.c(R.id.explain);
                CombinedChart combinedChart = helper.getView(R.id.profitChart);
                // The chart is redrawn from the bean's list on every bind, because the recycled
                // chart view may still hold another item's data.
                ProfitChart.renderProfitChart(combinedChart, profitListBean.getList(), 1);
                break;
            case 3:
                // Key-value rows for profit, debt and cash (codes 3, 5 and 7) bind the same two
                // text views and differ only in the bean class they cast to.
                QuotesDetailsFinanceHKUSData.LastTxtBean lastProfit = (QuotesDetailsFinanceHKUSData.LastTxtBean) multiItemEntity;
                helper.setText(R.id.left_text, lastProfit.getKey());
                helper.setText(R.id.right_text, lastProfit.getVal());
                break;
            case 4:
                QuotesDetailsFinanceHKUSData.DebtListBean debtListBean = (QuotesDetailsFinanceHKUSData.DebtListBean) multiItemEntity;
                helper.setText(R.id.title, debtListBean.getTablename());
                helper.setText(R.id.unit, debtListBean.getCurrency());
                helper.c(R.id.notes);
                CombinedChart debtChart = helper.getView(R.id.mChart);
                DebtChart.renderDebtChart(debtChart, debtListBean.getList(), 1);
                break;
            case 5:
                QuotesDetailsFinanceHKUSData.LastDebtBean lastDebt = (QuotesDetailsFinanceHKUSData.LastDebtBean) multiItemEntity;
                helper.setText(R.id.left_text, lastDebt.getKey());
                helper.setText(R.id.right_text, lastDebt.getVal());
                break;
            case 6:
                QuotesDetailsFinanceHKUSData.CashListBean cashListBean = (QuotesDetailsFinanceHKUSData.CashListBean) multiItemEntity;
                helper.setText(R.id.title, cashListBean.getTablename());
                helper.setText(R.id.unit, cashListBean.getCurrency());
                helper.c(R.id.load_issue);
                CombinedChart cashChart = helper.getView(R.id.my_chart);
                CashChart.renderCashChart(cashChart, cashListBean.getList(), 2);

                break;
            case 7:
                QuotesDetailsFinanceHKUSData.LastCashBean lastCash = (QuotesDetailsFinanceHKUSData.LastCashBean) multiItemEntity;
                helper.setText(R.id.left_text, lastCash.getKey());
                helper.setText(R.id.right_text, lastCash.getVal());
                break;
            case 8:
                final QuotesDetailsFinanceHKUSData.FinanceForecastBean data = (QuotesDetailsFinanceHKUSData.FinanceForecastBean) multiItemEntity;
                // With no forecast series the row returns early, so the tab bar, title and chart
                // keep whatever the recycled view last showed.
                if (StringUtil.isListEmpty(data.listData)) {
                    return;
                }

                final TextView title = helper.getView(R.id.tv_title);
                final TextView unit = helper.getView(R.id.tv_unit);
                final LineChart lineChart = helper.getView(R.id.details_about_chart);
                ProfileTabTitleView3 tab = helper.getView(R.id.consensus_tab);
                // Tabs start at index 0, and each selection rebinds title, unit and chart to the
                // series at that position. titles and listData must be in the same order, and
                // titles must be no longer than listData or get(position) throws.
                tab.setTabs(data.titles, 0, new ProfileTabTitleView3.TabSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        bindChart(title, unit, lineChart, data.listData.get(position).getTips(), data.listData.get(position).getCurrency(), data.listData.get(position));

                    }

                    // Tab changes are ignored here; only onSelect drives the chart.
                    @Override
                    public void onTabChanged(int newPosition, @Nullable ProfileTabTitleView3 holder) {

                    }
                });
                // The first series is bound directly so the chart has data before any tab is
                // touched; the empty check above guarantees index 0 exists.
                bindChart(title, unit, lineChart, data.listData.get(0).getTips(), data.listData.get(0).getCurrency(), data.listData.get(0));
                break;
            case 14:
                // Case 14 binds the mask entity's drawable and content text.
                StockDetailMaskEntity maskEntity = (StockDetailMaskEntity) multiItemEntity;
                helper.j(2131298877, maskEntity.getMaskDrawableRes());
                helper.setText(R.id.content, maskEntity.getContent());
                helper.c(2131296923);
                break;
            case 15:
                QuotesDetailFinanceInfoEntity infoEntity = (QuotesDetailFinanceInfoEntity) multiItemEntity;
                helper.setText(R.id.title, infoEntity.getTitle());
                // The subtitle view's flag follows whether the subtitle is non-empty; the other
                // flags are taken straight from the entity's booleans.
                helper.i(R.id.tvHeaderFinanceSubtitle, !TextUtils.isEmpty(infoEntity.getSubTitle()));
                helper.setText(R.id.tvHeaderFinanceSubtitle, infoEntity.getSubTitle());
                helper.i(2131299352, infoEntity.isShowArrow());
                helper.i(R.id.divider, infoEntity.isShowTopDivider());
                helper.i(R.id.tv_bottom_divider, infoEntity.isShowBottomLine());
                helper.i(2131297836, infoEntity.isShowTopWhiteDivider());
                break;

        }
    }

    /**
     * Shared by the initial bind and every tab selection: sets the series' tips text and currency,
     * then has FinanceChartHelper set up the line chart from that series, using the chart's own
     * context.
     */
    private void bindChart(TextView title, TextView unit, LineChart lineChart, String s, String currency, QuotesDetailsFinanceHKUSData.CFPSlistBean cfpSlistBean) {

        title.setText(s);
        unit.setText(currency);
        FinanceChartHelper.setupCfpLineChart(lineChart.getContext(), lineChart, cfpSlistBean);
    }

}
