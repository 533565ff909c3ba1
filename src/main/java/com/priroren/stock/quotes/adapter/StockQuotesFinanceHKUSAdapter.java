/*
 * Binds a mixed list of financial-report rows to their layouts: report summaries, profit, debt and
 * cash sections (each a header with a chart plus key/value rows), a per-share forecast card, mask
 * prompts, section titles and spacers. The constructor maps each view-type constant to a layout,
 * and the base adapter then calls convert for each row. convert switches on getItemType and casts
 * the item to the bean class for that type, so an item's type and class must agree or the cast
 * throws. The forecast card's first bind and its tab taps both go through bindForecast.
 */
package com.priroren.stock.quotes.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.priroren.stock.R;
import com.priroren.stock.chart.CashChartHelper;
import com.priroren.stock.chart.DebtChartHelper;
import com.priroren.stock.chart.ProfitChartHelper;
import com.priroren.stock.data.entity.QuotesDetailsFinanceHKUSData;
import com.priroren.stock.data.manager.PieChartStyler;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.quotes.model.QuotesDetailFinanceInfoEntity;
import com.priroren.stock.quotes.model.StockDetailMaskEntity;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.MaskPlaceHolderView;
import com.priroren.stock.ui.component.ProfileTabTitleView;

import java.util.List;

public class StockQuotesFinanceHKUSAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These ints are the view-type keys given to addItemType and returned by each item's
     * getItemType; a type with no case in convert is shown without any binding.
     */
    public static final int TYPE_DESCRIPTOR = 0; // 年度报告简析
    public static final int TYPE_MAIN_BUS = 1;
    public static final int TYPE_PROFIT_HEADER = 2;  // 主营盈利收入
    public static final int TYPE_PROFIT_LIST = 3;  // 主营盈利收入列表

    public static final int TYPE_DEBT_HEADER = 4; // 主营偿债能力
    public static final int TYPE_DEBT_LIST = 5;    // 主营偿债能力列表

    public static final int TYPE_CASH_HEADER = 6; // 现金流量

    public static final int TYPE_CASH_LIST = 7;   // 现金流量列表

    public static final int TYPE_EPS = 8;   // 每股指标

    public static final int TYPE_MASK = 14; // 遮罩
    public static final int TYPE_HOME_FINANCE = 15;
    public static final int TYPE_QUOTES_SPACE = 16; // 分隔


    /**
     * Stays null when no fragment is given; its only use is being handed to the forecast card's
     * mask view.
     */
    private BaseFragment fragment;

    public StockQuotesFinanceHKUSAdapter(List<MultiItemEntity> data, BaseFragment fragment) {
        super(data);
        if (fragment != null) {
            this.fragment = fragment;
        }
        this.addItemType(TYPE_DESCRIPTOR, R.layout.item_quotes_details_finance1_header);
        this.addItemType(TYPE_MAIN_BUS, R.layout.item_quotes_details_finance1_centent);

        this.addItemType(TYPE_PROFIT_HEADER, R.layout.item_quotes_details_finance_profit_header);  // 营业收入
        // Profit, debt and cash list rows share one layout but keep separate type keys, because
        // convert casts each to a different bean class.
        this.addItemType(TYPE_PROFIT_LIST, R.layout.item_quotes_details_finance_list_txt);

        this.addItemType(TYPE_DEBT_HEADER, R.layout.item_quotes_details_finance_debt_header);  // 偿债能力
        this.addItemType(TYPE_DEBT_LIST, R.layout.item_quotes_details_finance_list_txt);

        this.addItemType(TYPE_CASH_HEADER, R.layout.item_quotes_details_finance_cash_header);  // 现金流量
        this.addItemType(TYPE_CASH_LIST, R.layout.item_quotes_details_finance_list_txt);

        this.addItemType(TYPE_EPS, R.layout.item_quotes_details_finance_eps);  // 每股指标

        this.addItemType(TYPE_MASK, R.layout.item_stock_detail_intro_of_mask);
        this.addItemType(TYPE_HOME_FINANCE, R.layout.item_quotes_details_finance);
        this.addItemType(TYPE_QUOTES_SPACE, R.layout.item_quotes_space);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_DESCRIPTOR: {
                // The subtitle and title are set every time, while content1 is only written when
                // non-empty and is never toggled like the other two slots.
                QuotesDetailsFinanceHKUSData.ReportAnalysisBean entity = (QuotesDetailsFinanceHKUSData.ReportAnalysisBean) item;
                helper.setText(R.id.tv_header_finance_subtitle, entity.getReportType());
                helper.setText(R.id.content, entity.getTitle());
                // Each content field is set only when non-empty. An empty second or third slot is
                // hidden so a recycled holder does not show the previous item's text.
                if (!TextUtils.isEmpty(entity.getContent1())) {
                    helper.setText(R.id.content1, entity.getContent1());
                }
                if (!TextUtils.isEmpty(entity.getContent2())) {
                    helper.setText(R.id.content2, entity.getContent2());
                    helper.b(R.id.content2, true);
                } else {
                    helper.b(R.id.content2, false);
                }
                if (!TextUtils.isEmpty(entity.getContent3())) {
                    helper.setText(R.id.content3, entity.getContent3());
                    helper.b(R.id.content3, true);
                } else {
                    helper.b(R.id.content3, false);
                }
                break;
            }
            case TYPE_MAIN_BUS: {
                // This row binds nothing; its layout is shown exactly as inflated.
                break;
            }
            case TYPE_PROFIT_HEADER: {
                QuotesDetailsFinanceHKUSData.ProfitListBean entity = (QuotesDetailsFinanceHKUSData.ProfitListBean) item;
                helper.setText(R.id.tv_header_finance_title, entity.getTablename());
                helper.setText(R.id.currencyTxt, entity.getCurrency());
                helper.a(new int[]{R.id.iv_header_profit_arrow});
                // The chart helper receives the bean's own list; the profit and debt cases pass 1
                // as the last argument, while the cash case passes 2.
                ProfitChartHelper.showChart((CombinedChart) helper.getView(R.id.profit_chart), entity.getList(), 1);
                break;
            }
            case TYPE_PROFIT_LIST: {
                QuotesDetailsFinanceHKUSData.LastTxtBean entity = (QuotesDetailsFinanceHKUSData.LastTxtBean) item;
                // Key/value rows bind the same way in all three list types; only the bean class
                // differs.
                helper.setText(R.id.key, entity.getKey());
                helper.setText(R.id.value, entity.getVal());
                break;
            }
            case TYPE_DEBT_HEADER: {
                QuotesDetailsFinanceHKUSData.DebtListBean entity = (QuotesDetailsFinanceHKUSData.DebtListBean) item;
                helper.setText(R.id.tv_header_finance_title, entity.getTablename());
                helper.setText(R.id.currencyTxt, entity.getCurrency());
                helper.a(new int[]{R.id.iv_header_debt_arrow});
                DebtChartHelper.showChart((CombinedChart) helper.getView(R.id.debt_chart), entity.getList(), 1);
                break;
            }
            case TYPE_DEBT_LIST: {
                QuotesDetailsFinanceHKUSData.LastDebtBean entity = (QuotesDetailsFinanceHKUSData.LastDebtBean) item;
                helper.setText(R.id.key, entity.getKey());
                helper.setText(R.id.value, entity.getVal());
                break;
            }
            case TYPE_CASH_HEADER: {
                QuotesDetailsFinanceHKUSData.CashListBean entity = (QuotesDetailsFinanceHKUSData.CashListBean) item;
                helper.setText(R.id.tv_header_finance_title, entity.getTablename());
                helper.setText(R.id.currencyTxt, entity.getCurrency());
                helper.a(new int[]{R.id.iv_header_cash_arrow});
                CashChartHelper.showChart((CombinedChart) helper.getView(R.id.cash_chart), entity.getList(), 2);
                break;
            }
            case TYPE_CASH_LIST: {
                QuotesDetailsFinanceHKUSData.LastCashBean entity = (QuotesDetailsFinanceHKUSData.LastCashBean) item;
                helper.setText(R.id.key, entity.getKey());
                helper.setText(R.id.value, entity.getVal());
                break;
            }
            case TYPE_EPS: {
                final QuotesDetailsFinanceHKUSData.FinanceForecastBean entity = (QuotesDetailsFinanceHKUSData.FinanceForecastBean) item;
                // Returning here skips every bind below, including the get(0) calls that need at
                // least one entry in listData.
                if (StringUtils.isEmpty(entity.listData)) {
                    return;
                }
                // These views are looked up once and captured by the listener, so a later tab tap
                // updates this holder's views without another convert call.
                TextView tips = (TextView) helper.getView(R.id.tips);
                TextView currencyTxt = (TextView) helper.getView(R.id.tvCurrency);
                LineChart mLineChart = (LineChart) helper.getView(R.id.forecastChart);
                ProfileTabTitleView tabTitleView = (ProfileTabTitleView) helper.getView(R.id.tabView);
                // Tab positions index listData directly: tapping tab 2 binds listData.get(2), so
                // there must be no more titles than entries. The 0 selects the first tab, matching
                // the bind to entry 0 below.
                tabTitleView.setTitles(entity.titles, 0, new ProfileTabTitleView.TabSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        bindForecast(tips, currencyTxt, mLineChart, entity.listData.get(position).getTips(),
                                entity.listData.get(position).getCurrency(), entity.listData.get(position));
                    }
                });
                // Draws entry 0 here so the card shows data for the initially selected tab.
                bindForecast(tips, currencyTxt, mLineChart, entity.listData.get(0).getTips(),
                        entity.listData.get(0).getCurrency(), entity.listData.get(0));

                // The mask view gets the stored fragment, which may be null, and layout_1 as the
                // view it masks.
                MaskPlaceHolderView maskView = (MaskPlaceHolderView) helper.getView(R.id.mask_view);
                maskView.setFragment(fragment);
                maskView.setMaskedView(helper.getView(R.id.layout_1), true);
                break;
            }

            case TYPE_MASK: {
                StockDetailMaskEntity entity = (StockDetailMaskEntity) item;
                // The image comes from a drawable resource id held by the entity, and the button
                // id is passed to helper.a the same way the header rows pass their arrow ids.
                helper.a(R.id.image_view, entity.getMaskDrawableRes());
                helper.setText(R.id.content, entity.getContent());
                helper.a(new int[]{R.id.btn});
                break;
            }
            case TYPE_HOME_FINANCE: {
                QuotesDetailFinanceInfoEntity entity = (QuotesDetailFinanceInfoEntity) item;
                // The subtitle's flag is derived from whether its text is empty, while the arrow,
                // divider and line flags are read from the entity as they are.
                helper.setText(R.id.tv_header_finance_title, entity.getTitle());
                helper.a(R.id.tv_header_finance_subtitle, !TextUtils.isEmpty(entity.getSubTitle()));
                helper.setText(R.id.tv_header_finance_subtitle, entity.getSubTitle());
                helper.a(R.id.iv_header_arrow, entity.isShowArrow());
                helper.a(R.id.divider, entity.isShowTopDivider());
                helper.a(R.id.line, entity.isShowBottomLine());
                helper.a(R.id.divider_white, entity.isShowTopWhiteDivider());
                break;
            }
        }
    }

    /**
     * Sets the tip and currency text, then draws the line chart from the entry through
     * PieChartStyler using the chart's own context; the first bind and tab taps both use it, so
     * the card renders the same either way.
     */
    private void bindForecast(TextView tips, TextView currencyTxt, LineChart chart,
                              String tipsText, String currencyText, QuotesDetailsFinanceHKUSData.CFPSlistBean cfpSlistBean) {
        tips.setText(tipsText);
        currencyTxt.setText(currencyText);
        PieChartStyler.setLineChartData(chart.getContext(), chart, cfpSlistBean);
    }

}
