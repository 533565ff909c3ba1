/*
 * Builds the financial forecast block of the sectioned list: a header with a fixed title and the
 * selected group's tips, one tab row listing the groups, and a footer that draws the selected
 * group's line chart. The shared state is selectedIndex, an index into groups, together with the
 * header and footer holders stored as they are bound. A tab tap maps the tab back to its group and
 * stores it in selectedIndex. For a non-null group it then updates the header tips and asks the
 * adapter to rebind the footer, whose bind reads the new group. The header must be bound before
 * any tab is tapped, since the tip update writes through the stored header holder.
 */
package com.priroren.stock.quotes;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.QuotesDetailsFinanceData;
import com.priroren.stock.data.manager.FinanceChartHelper;
import com.priroren.stock.ui.component.ProfileTabTitleView;
import com.priroren.stock.ui.component.ProfileTabTitleViewHelper;
import com.priroren.stock.ui.component.lrecyclerview.section.Section;
import com.priroren.stock.ui.component.lrecyclerview.section.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuotesDetailsFinanceForcesSection extends Section {

    private QuotesDetailsFinanceForcesSection.HeaderViewHolder headerHolder;

    private QuotesDetailsFinanceForcesSection.ChartItemFooterHolder footerHolder;
    private int type;
    private String innerCode;
    private String stockMarket;
    private String stockCode;
    /**
     * Index into groups, not into tabTitles; the two differ whenever a group with a null list was
     * skipped when the tabs were built.
     */
    private int selectedIndex = 0;
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Subtitle shown in the header; it starts as the first group's tips and changes only when a
     * newly selected group has non-empty tips.
     */
    private String tips;

    private Fragment fragment;

    private List<QuotesDetailsFinanceData.GroupBean> groups;
    private SectionedRecyclerViewAdapter adapter;

    QuotesDetailsFinanceForcesSection(Fragment fragment, SectionedRecyclerViewAdapter adapter, List<QuotesDetailsFinanceData.GroupBean> groups, int layoutFooterId, int type, String innerCode, String stockMarket, String stockCode) {
        super(R.layout.item_quotes_details_finance_section, R.layout.item_quotes_detail_finance_chart_tab, layoutFooterId, 0, R.layout.item_quotes_detail_finance_section_header);
        this.type = type;
        this.innerCode = innerCode;
        this.stockMarket = stockMarket;
        this.stockCode = stockCode;
        this.groups = groups;
        this.adapter = adapter;
        // groups.get(0) is read before any check on the element, so the list must hold at least
        // one entry; the fragment builds this section only from a non-empty forecast list.
        if (groups != null && groups.get(selectedIndex) != null) {
            this.tips = groups.get(selectedIndex).tips;
        }
        this.fragment = fragment;
        collectTabTitles(groups);
    }

    /**
     * Keeps one title per group whose list is non-null, in group order, so there can be fewer tabs
     * than groups.
     */
    private void collectTabTitles(List<QuotesDetailsFinanceData.GroupBean> groups) {
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).list != null) {
                tabTitles.add(groups.get(i).title);
            }
        }
    }

    /**
     * Walks the groups, counting tabIndex down only on groups that got a tab, and returns the
     * group index where the count reaches zero. Example: for groups A (list), B (null list), C
     * (list) the tabs are A and C; tab 1 counts down at A (1 to 0), passes B without counting, and
     * returns 2 for C. If no group matches, the current selection is returned unchanged.
     */
    private int groupIndexForTab(int tabIndex) {
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).list != null && tabIndex-- == 0) {
                return i;
            }
        }
        return selectedIndex;
    }

    /**
     * Position 0 is refreshed only when the new group has non-empty tips, so a group without tips
     * leaves the previous subtitle in place. Position 2 is refreshed whenever the group is
     * non-null, so the footer rebinds with the group now in selectedIndex. These fixed positions
     * work because the fragment adds this section before any other.
     */
    private void updateGroupTips(int position) {
        QuotesDetailsFinanceData.GroupBean group = groups.get(position);
        if (group != null) {
            if (!TextUtils.isEmpty(group.tips)) {
                this.tips = group.tips;
                headerHolder.tvHeaderFinanceSubtitle.setText(this.tips);
                adapter.notifyItemChanged(0);
            }
            // refresh the chart footer for the selected group
            adapter.notifyItemChanged(2);
        }
    }

    @Override
    public int getContentItemsTotal() {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new ChartItemFooterHolder(view);
    }


    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }


    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ChartItemTabViewHolder(view);
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        super.onBindFooterViewHolder(holder);
        if (holder instanceof ChartItemFooterHolder) {
            // The chart follows selectedIndex, so rebinding the footer after a tab change redraws
            // it for the new group.
            QuotesDetailsFinanceData.GroupBean group = groups.get(selectedIndex);
            this.footerHolder = ((ChartItemFooterHolder) holder);
            // An empty currency leaves whatever text the view already holds.
            if (!TextUtils.isEmpty(group.currency)) {
                this.footerHolder.tvCurrency.setText(group.currency);
            }
            FinanceChartHelper.setupGroupLineChart(this.footerHolder.mForecastChart.getContext(), this.footerHolder.mForecastChart, group);
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        this.headerHolder = ((HeaderViewHolder) holder);
        this.headerHolder.tvHeaderFinanceTitle.setText("财务预测");

        this.headerHolder.tvHeaderFinanceSubtitle.setText(this.tips);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ChartItemTabViewHolder) {

            ((ChartItemTabViewHolder) holder).tabView.populate(tabTitles, 0, new ProfileTabTitleView.TabSelectListener() {

                @Override
                public void onSelect(int index) {
                    selectedIndex = groupIndexForTab(index);
                    updateGroupTips(selectedIndex);
                }

                @Override
                public void onSelectView(int index, ProfileTabTitleView tabView) {
                    ProfileTabTitleViewHelper.updateTab(this, index, tabView);
                }
            });
        }
    }


    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_header)
        RelativeLayout layoutHeader;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.tv_header_finance_title)
        TextView tvHeaderFinanceTitle;
        @BindView(R.id.tv_header_finance_subtitle)
        TextView tvHeaderFinanceSubtitle;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.iv_header_arrow)
        ImageView ivHeaderArrow;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // INVISIBLE hides the arrow but keeps its space in the layout, while GONE removes the
            // divider entirely; the subtitle size of 12 is in scaled pixels, the unit
            // setTextSize(float) uses.
            ivHeaderArrow.setVisibility(View.INVISIBLE);
            tvHeaderFinanceSubtitle.setTextSize(12);
            divider.setVisibility(View.GONE);
        }
    }

    class ChartItemTabViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tabView)
        ProfileTabTitleView tabView;

        ChartItemTabViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ChartItemFooterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chart_forecast)
        LineChart mForecastChart;
        @BindView(R.id.tv_currency)
        TextView tvCurrency;
        @BindView(R.id.view_legend_truth)
        View mLegendTruth;
        @BindView(R.id.tv_legend_truth)
        TextView mTvLegendTruth;
        @BindView(R.id.view_legend_forecast)
        View mLegendForecast;
        @BindView(R.id.layout_legend)
        LinearLayout layoutLegend;

        ChartItemFooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
