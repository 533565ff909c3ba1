/*
 * Provides one block of a sectioned finance list: a header, then either a single chart row
 * (sectionType 0) or one name/value row per entry of the group's list, with the failed layout
 * instead when that list is empty. The constructor takes the block's text from the group, choosing
 * fields by whether StockMarketUtil.isStandardQuoteType(stockMark) holds. The bind methods use the
 * same test to pick a legend or a chart title and to decide whether the header and rows respond to
 * clicks. Every click ends in openDetail, which opens the detail screen for the section's stock
 * and report type.
 */
package com.priroren.stock.quotes;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.CombinedChart;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.service.StockChartHelper;
import com.priroren.stock.data.entity.QuotesDetailsFinanceData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.ui.component.lrecyclerview.section.Section;

import com.priroren.stock.di.ServiceLocator;

import java.util.List;

public class QuotesDetailsFinanceSection extends Section {
    /**
     * 区块类型，0 为图形类型
     */
    private int sectionType;
    private String innerCode;
    private String stockMark;
    private String stockCode;

    /**
     * title名称
     */
    private String reportTitle;
    /**
     * Subtitle内容
     */
    private String subtitle;
    private String newName;
    /**
     * 图形标题名称
     */
    private String chartTitle;
    /**
     * 类型，也用作图例名称的下标
     */
    private int reportType;

    /**
     * True only for chart sections; it decides whether the header subtitle can be shown.
     */
    private boolean isFirst = false;

    private List<QuotesDetailsFinanceData.ListBean> items;

    private Fragment parentFragment;

    /**
     * Indexed by reportType in standard-type chart rows, so reportType must be 0 to 3 there.
     */
    private final String[] legendNames = new String[]{"营业总收入", "净利润", "每股收益", "每股现金流"};

    /**
     * Taken from ServiceLocator once per section and used to draw the chart row.
     */
    private StockChartHelper chartRenderer = ServiceLocator.get(StockChartHelper.class);

    QuotesDetailsFinanceSection(Fragment parentFragment, QuotesDetailsFinanceData.GroupBean group, int sectionResId, int sectionType, String innerCode, String stockMark, String stockCode) {
        // The layouts are the item layout (the chart row for a chart section, else the report row)
        // and the failed layout, with sectionResId passed through as the header layout.
        super(sectionResId, sectionType == 0 ? R.layout.item_quotes_details_finance_chart : R.layout.item_quotes_details_finance_report, 0, R.layout.failed_quotes_details_finance);
        this.sectionType = sectionType;
        this.innerCode = innerCode;
        this.stockMark = stockMark;
        this.stockCode = stockCode;

        reportTitle = StockMarketUtil.isStandardQuoteType(stockMark) ? group.title : group.tablename;
        // Chart sections always use group.currency; report sections use group.newname for standard
        // quote types and group.reportdate otherwise.
        subtitle = StockMarketUtil.isStandardQuoteType(stockMark) ? (!isChartSection() ? group.newname : group.currency) : (!isChartSection() ? group.reportdate : group.currency);
        chartTitle = group.title;
        reportType = group.type;
        items = group.list;
        newName = group.newname;
        this.parentFragment = parentFragment;
        // With no items the section switches to FAILED, so the failed layout shows in place of its
        // rows.
        if (StringUtil.isListEmpty(items)) {
            setState(State.FAILED);
        }
        if (sectionType == 0) {
            isFirst = true;
        }
    }


    private boolean isChartSection() {
        return sectionType == 0;
    }

    /**
     * A chart section has one row holding the whole chart; a report section has one row per item,
     * or none when items is null.
     */
    @Override
    public int getContentItemsTotal() {
        if (isChartSection()) {
            return 1;
        } else {
            return items == null ? 0 : items.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder getFailedViewHolder(View view) {
        return new QuotesDetailsFinanceSection.FailedViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return isChartSection() ? new ChartItemViewHolder(view) : new QuotesDetailsFinanceSection.ReportItemViewHolder(view);
    }

    @Override
    public void onBindFailedViewHolder(RecyclerView.ViewHolder holder) {
        FailedViewHolder failedViewHolder = (FailedViewHolder) holder;
    }


    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        // Only headers below the first list position get the divider and top padding, so the list
        // does not start with a separator.
        if (holder.getLayoutPosition() > 0) {
            headerViewHolder.divider.setVisibility(View.VISIBLE);
            headerViewHolder.paddingTop.setVisibility(View.VISIBLE);
        } else {
            headerViewHolder.divider.setVisibility(View.GONE);
            headerViewHolder.paddingTop.setVisibility(View.GONE);
        }
        if (!isChartSection()) {
            headerViewHolder.line.setVisibility(View.VISIBLE);
        }
        // Standard-type chart headers hide the arrow and the more link; they also get no click
        // listener below.
        if (StockMarketUtil.isStandardQuoteType(stockMark) && isChartSection()) {
            headerViewHolder.ivHeaderArrow.setVisibility(View.GONE);
            headerViewHolder.tvDetailMore.setVisibility(View.GONE);
        }
        headerViewHolder.tvHeaderFinanceTitle.setText(reportTitle);
        headerViewHolder.tvHeaderFinanceSubtitle.setText(subtitle);
        // Since isFirst is true only for chart sections, a report section's subtitle is set but
        // stays hidden, and a chart subtitle shows only when its currency text is non-empty.
        KotlinBridgeKt.setVisible(headerViewHolder.tvHeaderFinanceSubtitle, !TextUtils.isEmpty(subtitle) && isFirst);
        // This view is not among the bound header fields, so it is found from itemView on each
        // bind; it shows group.newname for report sections only.
        TextView tvFinanceGroupName = holder.itemView.findViewById(R.id.tvFinanceGroupName);

        KotlinBridgeKt.setVisible(tvFinanceGroupName, !isChartSection());
        tvFinanceGroupName.setText(newName);
        // The header is clickable in every case except a standard-type chart section.
        if (!StockMarketUtil.isStandardQuoteType(stockMark) || !isChartSection()) {
            headerViewHolder.layoutHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetail(v);
                }
            });
        }

    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChartItemViewHolder) {
            ChartItemViewHolder viewHolder = (ChartItemViewHolder) holder;
            // Standard types show a legend named by reportType, for example 1 gives net profit;
            // other types show the group title above the chart.
            if (StockMarketUtil.isStandardQuoteType(stockMark)) {
                viewHolder.viewLegend.setVisibility(View.VISIBLE);
                viewHolder.tvLegendName1.setText(legendNames[reportType]);
            } else {
                viewHolder.tvChartFinanceTitle.setVisibility(View.VISIBLE);
                viewHolder.tvChartFinanceTitle.setText(chartTitle);
            }
            chartRenderer.showFinanceChart(viewHolder.combinedChart, items, stockMark, reportType);
            // Inside the chart holder isChartSection() is always true, so only non-standard types
            // make the chart clickable.
            if (!StockMarketUtil.isStandardQuoteType(stockMark) || !isChartSection()) {
                viewHolder.viewLayout.setOnClickListener(this::openDetail);
            }
        } else if (holder instanceof ReportItemViewHolder) {
            ReportItemViewHolder viewHolder = (ReportItemViewHolder) holder;
            // position counts rows within this section, so it indexes items directly.
            QuotesDetailsFinanceData.ListBean listBean = items.get(position);
            RelativeLayout layout_inner = viewHolder.viewLayout;
            Context context = layout_inner.getContext();
            // Each row is 30dp high with 13dp side margins, converted to pixels for the current
            // density.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 30));
            lp.setMargins(DensityUtils.dpToPx(context, 13), 0, DensityUtils.dpToPx(context, 13), 0);
            layout_inner.setLayoutParams(lp);
            // SKIN_MODE 0 gives a white row background; any other mode uses background_ef.
            int skinValue = MyApplicationLike.SKIN_MODE == 0 ? R.color.white : R.color.background_ef;
            layout_inner.setBackgroundResource(skinValue);
            viewHolder.tvReportFinanceName.setText(listBean.name);
            viewHolder.tvReportFinanceVal.setText(listBean.val);
            viewHolder.viewLayout.setOnClickListener(this::openDetail);
        }
    }


    /**
     * The clicked view's context must be a SystemBasicActivity, or the cast throws
     * ClassCastException. The request carries the section's title, codes, stock mark and
     * reportType.
     */
    private void openDetail(View v) {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setTitle(reportTitle);
        requestContext.setInnerCode(innerCode);
        requestContext.setStockMark(stockMark);
        requestContext.setType(reportType);
        requestContext.setStockCode(stockCode);

        // Standard types open the tabbed report activity; other types open
        // FinanceStockDetailsActivity.
        if (StockMarketUtil.isStandardQuoteType(stockMark)) {
            ((SystemBasicActivity) v.getContext()).moveNextActivity(QuotesDetailsFinanceReportActivity.class, requestContext);
        } else {
            ((SystemBasicActivity) v.getContext()).moveNextActivity(FinanceStockDetailsActivity.class, requestContext);
        }

    }

    /**
     * Fields are package-visible because the generated ViewBinding class assigns them directly
     * when ButterKnife.bind runs.
     */
    class ChartItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvChartFinanceTitle)
        TextView tvChartFinanceTitle;
        @BindView(R.id.viewLayout)
        FrameLayout viewLayout;
        @BindView(R.id.tvLegendName1)
        TextView tvLegendName1;
        @BindView(R.id.tvLegendName2)
        TextView tvLegendName2;
        @BindView(R.id.viewLegend)
        RelativeLayout viewLegend;
        @BindView(R.id.combinedChart)
        CombinedChart combinedChart;
        @BindView(R.id.view_layout_inner)
        LinearLayout view_layout_inner;

        ChartItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ReportItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewLayout)
        RelativeLayout viewLayout;
        @BindView(R.id.tvReportFinanceName)
        TextView tvReportFinanceName;
        @BindView(R.id.tvReportFinanceVal)
        TextView tvReportFinanceVal;

        ReportItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds no views; the failed layout is shown as it is, and onBindFailedViewHolder only casts
     * the holder.
     */
    class FailedViewHolder extends RecyclerView.ViewHolder {

        FailedViewHolder(View view) {
            super(view);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layoutHeader)
        RelativeLayout layoutHeader;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.tvHeaderFinanceTitle)
        TextView tvHeaderFinanceTitle;
        @BindView(R.id.tvHeaderFinanceSubtitle)
        TextView tvHeaderFinanceSubtitle;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.ivHeaderArrow)
        ImageView ivHeaderArrow;
        @BindView(R.id.tvDetailMore)
        TextView tvDetailMore;
        @BindView(R.id.viewPaddingTop)
        View paddingTop;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
