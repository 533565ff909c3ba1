/*
 * Drives the company profile list. Each MultiItemEntity's type, 0 to 15, picks a layout registered
 * in the constructor, and convert casts the item to the entity class expected for that type before
 * filling the view. Business and shareholder entries become ring-shaped pie charts through
 * configurePieChart and bindPieChart, which also fill a RecyclerView legend whose selection
 * follows taps on the chart. For business entries, findTotalItem pulls an item named Total out of
 * the slices so its value can be shown separately. The business/region tab stores its choice on
 * the entity and rebinds the row, so the selection lives in the data, not in the view.
 */
package com.priroren.stock.quotes.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.stockdetail.adapter.PieLegendAdapter;
import com.priroren.stock.data.entity.ComBusinessEntity;
import com.priroren.stock.data.entity.FinanceF10TableData;
import com.priroren.stock.data.entity.StockFinanceInfoEntity;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.quotes.model.BaseFinanceF10TitleData;
import com.priroren.stock.quotes.model.BaseProfilePieChartItem;
import com.priroren.stock.quotes.model.QuotesDetailHeaderInfoEntity;
import com.priroren.stock.quotes.model.StockDetailMaskEntity;
import com.priroren.stock.quotes.view.rangedate.RangeDateLineView;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.ProfileTabTitleView3;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 公司简介页列表的Adapter
 *
 */

public class ProfileMultiTypeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private int displayMode;

    public ProfileMultiTypeAdapter() {
        this(null);
    }

    /**
     * Types 8 and 9 share one layout. Types 10, 12 and 15 have layouts but no case in convert, so
     * their views show only the layout's own content.
     */
    public ProfileMultiTypeAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_quotes_details_finance_header);
        addItemType(1, R.layout.fragment_quotes_detail_company_info_skin);
        addItemType(2, R.layout.item_stock_detail_intro_of_main_composition2);
        addItemType(3, R.layout.item_stock_detail_intro_stock_change);
        addItemType(4, R.layout.item_stock_detail_intro_of_main_stock_share);
        addItemType(5, R.layout.item_stock_detail_intro_dividend_payout);
        addItemType(6, R.layout.item_stock_detail_intro_dividend_payout_header);
        addItemType(7, R.layout.item_stock_detail_intro_of_last_trade_date);
        addItemType(8, R.layout.item_stock_detail_intro_of_hk_warrant_brife_detail);
        addItemType(9, R.layout.item_stock_detail_intro_of_hk_warrant_brife_detail);
        addItemType(10, R.layout.item_stock_detail_intro_of_hk_share_holder_change_header);
        addItemType(11, R.layout.item_stock_detail_intro_of_hk_share_holder_change);
        addItemType(12, R.layout.item_stock_detail_intro_of_hk_company_manager_header);
        addItemType(13, R.layout.item_stock_detail_intro_of_hk_company_manager);
        addItemType(14, R.layout.item_stock_detail_intro_of_mask);
        addItemType(15, R.layout.item_stock_detail_intro_tip_of_mask);

        // This applies only when the list uses a GridLayoutManager; the span for each position
        // comes from getSpanSize.
        setSpanSizeLookup((gridLayoutManager, position) -> getSpanSize(gridLayoutManager, position));
    }

    @Override
    public long getItemId(int position) {
        return mData.get(position).getItemType();
    }

    /**
     * Type 8 rows take one span and every other type takes two. On a grid of two spans,
     * consecutive type 8 rows therefore share a line, while every other row fills a whole line.
     */
    private int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        int type = mData.get(position).getItemType();
        if (type == 8) {
            return 1;
        }
        return 2;
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Each case casts item to a fixed entity class, so an item whose type does not match that
        // class throws ClassCastException.
        int type = item.getItemType();
        switch (type) {
            case 0:
                QuotesDetailHeaderInfoEntity data = (QuotesDetailHeaderInfoEntity) item;
                helper.m(R.id.tvHeaderFinanceTitle, data.getTitle());
                helper.i(R.id.part_title_level_two, !TextUtils.isEmpty(data.getSubTitle()));
                helper.m(R.id.part_title_level_two, data.getSubTitle());
                helper.i(R.id.divider, data.isShowTopDivider());
                helper.i(R.id.bottom_divider, data.isShowBottomLine());
                helper.i(R.id.top_white_divider, data.isShowTopWhiteDivider());
                // The arrow and "more" show only when the entity allows it and displayMode is
                // not 1.
                helper.i(R.id.more, data.isShowArrow() && (displayMode != 1));
                helper.i(R.id.arrowImg1, data.isShowArrow() && (displayMode != 1));
                break;
            case 1:
                FinanceF10TableData tableData = (FinanceF10TableData) item;
                helper.m(2131303750, tableData.getKey());
                TextView productName = helper.getView(R.id.product_name);
                productName.setText(tableData.getVal());
                TextView productHint = helper.getView(2131303750);
                // A non-empty industry id turns the value into a link in the skin primary colour.
                // A click routes only when the context is a SystemBasicActivity and a plate symbol
                // exists. The symbol is passed for two of the arguments, and the market long
                // becomes a string by concatenation.
                if (!TextUtils.isEmpty(tableData.getIndustryId())) {
                    productName.setTextColor(ContextCompat.getColor(mContext, R.color.skin_primary_color));
                    productName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mContext instanceof SystemBasicActivity) {
                                SystemBasicActivity context = (SystemBasicActivity) mContext;
                                long market = tableData.getPlateMarket();
                                String code = tableData.getPlateSymbol();
                                if (code == null) {
                                    return;
                                }

                                ScreenRouter.openStockQuiet(0, code, code, "", market + "", "2");

                            }
                        }
                    });


                } else {
                    // Without an industry id, the colour follows the day or night skin. The
                    // listener is cleared so a recycled view does not keep a click handler from an
                    // earlier row.
                    productName.setTextColor(ContextCompat.getColor(mContext, MyApplicationLike.isDaySkin() ? R.color.skin_title_default_day : R.color.skin_title_default_night));
                    productName.setOnClickListener(null);
                }

                // A non-empty description puts the hint icon at the end of the key text. Otherwise
                // all compound drawables are removed so a recycled view drops any old icon.
                if (!TextUtils.isEmpty(tableData.getDesc())) {
                    productHint.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.ic_p_title_hint_enable), null);
                    helper.c(2131303750);
                } else {
                    productHint.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                }
                break;
            case 3:
                FinanceF10TableData titleData = (FinanceF10TableData) item;
                helper.m(R.id.title, titleData.getKey());
                helper.m(2131304876, titleData.getVal());
                break;
            case 2:
                // The tab view is shown only when region data exists. Its tag holds this row's
                // adapter position at bind time, so the listener can find the entity again later.
                ComBusinessEntity businessExplain = (ComBusinessEntity) item;
                PieChart pieChart = helper.getView(R.id.pie_chart);
                ProfileTabTitleView3 profileTabTitleView = helper.getView(R.id.tab_title);
                configurePieChart(pieChart);
                if (!StringUtil.isListEmpty(businessExplain.getRegionList())) {
                    profileTabTitleView.setTag(helper.getAdapterPosition());
                    profileTabTitleView.setVisibility(View.VISIBLE);
                    List<String> tabs = new ArrayList<>();
                    tabs.add("按业务");
                    tabs.add("按地区");

                    profileTabTitleView.setTabs(tabs, businessExplain.getSelectPosition(), new ProfileTabTitleView3.TabSelectListener() {

                        @Override
                        public void onSelect(int position) {

                        }

                        @Override
                        public void onTabChanged(int position, ProfileTabTitleView3 view) {
                            // On a tab change, the new index is stored on the entity and
                            // notifyItemChanged rebinds the row, which then picks its list from
                            // that index. A tag that is not an Integer, or a position with no
                            // item, is ignored.
                            Object tag = view.getTag();
                            if (tag != null && tag instanceof Integer) {
                                int index = (int) tag;
                                MultiItemEntity entity = getItem(index);
                                if (entity == null) {
                                    return;
                                }
                                if (entity instanceof ComBusinessEntity) {
                                    ((ComBusinessEntity) entity).setSelectPosition(position);
                                    notifyItemChanged(index);
                                }
                            }
                        }
                    });

                } else {
                    profileTabTitleView.setVisibility(View.GONE);
                }
                List<? extends BaseProfilePieChartItem> pieChartItems;
                // Position 0 shows the business list and any other value shows the region list.
                // For example, choosing the second tab sets selectPosition to 1, so the next bind
                // uses getRegionList.
                if (businessExplain.getSelectPosition() == 0) {
                    pieChartItems = businessExplain.getBusinessList();
                } else {
                    pieChartItems = businessExplain.getRegionList();
                }

                if (!StringUtil.isListEmpty(pieChartItems)) {
                    // findTotalItem also writes the Total's index onto the item. That item is then
                    // cut from the slices so its value appears in the total area instead of as a
                    // slice. Example: with four items and Total at index 2, the middle branch
                    // copies items 0, 1 and 3 into a new list. At index 0 or 3, a single subList
                    // view of the entity's list is used instead.
                    BaseProfilePieChartItem totalItem = findTotalItem(pieChartItems);
                    if (totalItem != null) {
                        if (totalItem.getPosition() == 0) {
                            //第一个
                            pieChartItems = pieChartItems.subList(1, pieChartItems.size());
                        } else if (totalItem.getPosition() == pieChartItems.size() - 1) {
                            //最后一个
                            pieChartItems = pieChartItems.subList(0, pieChartItems.size() - 1);
                        } else {
                            //中间
                            List<BaseProfilePieChartItem> list = new ArrayList<>();
                            list.addAll(pieChartItems.subList(0, totalItem.getPosition()));
                            list.addAll(pieChartItems.subList(totalItem.getPosition() + 1, pieChartItems.size()));
                            pieChartItems = list;
                        }
                        helper.i(R.id.totalContainer, true);
                        helper.i(R.id.totalValue, true);
                        helper.m(R.id.totalValue, totalItem.getPieChartValue());
                    } else {
                        helper.i(R.id.totalContainer, false);
                        helper.i(R.id.totalValue, false);
                    }
                    // A new legend header is inflated on every bind. Its centre text is a label
                    // followed by the entity's currency in brackets.
                    View headerView = LayoutInflater.from(mContext).inflate(R.layout.item_legend_header_layout, null);
                    TextView tvCurrency = headerView.findViewById(R.id.center_name);
                    tvCurrency.setText("金额(" + businessExplain.getCurrency() + ")");
                    bindPieChart(pieChart, pieChartItems, helper.getView(R.id.legend_recycler), headerView);
                }

                break;
            case 4:
                // Shareholder rows follow the same chart and legend path with a different header
                // and no Total extraction.
                ComBusinessEntity.MainShareHolderList holder = (ComBusinessEntity.MainShareHolderList) item;
                PieChart holderChart = helper.getView(R.id.pie_chart);
                helper.m(R.id.totalValue, holder.getTotalShare());
                configurePieChart(holderChart);
                List<ComBusinessEntity.MainShareHolderListInner> innerList = holder.getList();
                if (!StringUtil.isListEmpty(innerList)) {
                    View headerView = LayoutInflater.from(mContext).inflate(R.layout.item_legend_header_layout_main_shareholders, null);
                    bindPieChart(holderChart, innerList, helper.getView(R.id.legend_recycler), headerView);
                }
                break;
            case 5:
            case 6:
                ComBusinessEntity.BonusListInner bonusListInner = (ComBusinessEntity.BonusListInner) item;
                // The size checks allow short rows. A missing field is cleared so a recycled view
                // shows no earlier text.
                if (bonusListInner.size() > 0) {
                    helper.m(R.id.bonusDate, (CharSequence) bonusListInner.get(0));
                } else {
                    helper.m(R.id.bonusDate, "");
                }
                if (bonusListInner.size() > 1) {
                    helper.m(R.id.bonusContent, (CharSequence) bonusListInner.get(1));
                } else {
                    helper.m(R.id.bonusContent, "");
                }
                if (bonusListInner.size() > 2) {
                    helper.m(R.id.bonusState, (CharSequence) bonusListInner.get(2));
                } else {
                    helper.m(R.id.bonusState, "");
                }
                break;
            case 7:

                // forceConvertDays is the day count from now to the parsed maturity date, and it
                // is read only when restDays is negative.
                StockFinanceInfoEntity F10Data = (StockFinanceInfoEntity) item;
                RangeDateLineView mLineView = helper.getView(R.id.days_range);
                helper.c(R.id.days_range);
                TextView tvDays = helper.getView(R.id.days);
                Date currentDate = new Date();
                Date listDate = RangeDateLineView.parseDate(F10Data.getListingDate());
                Date lastDate = RangeDateLineView.parseDate(F10Data.getLastTradeDate());
                Date endDate = RangeDateLineView.parseDate(F10Data.getMatureDate());
                int forceConvertDays = RangeDateLineView.daysBetween(currentDate, endDate);
                int restDays = F10Data.getRestDays();
                int red = ContextCompat.getColor(mContext, R.color.color_change_red);
                int redBg = ContextCompat.getColor(mContext, R.color.color_change_red);
                boolean isShowDays = false;
                // restDays picks the colour pair and label. Above 30, for example 45, it gives the
                // first pair and the text 45天. From 1 to 30 it gives the second pair. At 0 it
                // keeps the color_change_red value for both. Below 0, the text comes from
                // forceConvertDays. Each background colour is its text colour's RGB with an alpha
                // byte added in front.
                if (restDays > 30) {
                    red = Color.parseColor("#4C8BFF");
                    redBg = Color.parseColor("#154C8BFF");
                    tvDays.setTextColor(red);
                    tvDays.setText(F10Data.getRestDays() + "天");
                    isShowDays = true;

                } else if (restDays > 0 && restDays <= 30) {
                    red = Color.parseColor("#FF4D4D");
                    redBg = Color.parseColor("#15FF4D4D");
                    tvDays.setTextColor(red);
                    tvDays.setText(F10Data.getRestDays() + "天");
                    isShowDays = true;
                } else if (restDays == 0) {
                    tvDays.setTextColor(red);
                    tvDays.setText("0天");
                    isShowDays = true;
                } else {
                    // For a negative restDays, a positive forceConvertDays picks the first status
                    // text and zero or less picks the second. isShowDays stays false in both
                    // cases, and it is true for every restDays of zero or more.
                    if (forceConvertDays > 0) {
                        tvDays.setTextColor(red);
                        tvDays.setText("已被强制回收");
                    } else {
                        tvDays.setTextColor(red);
                        tvDays.setText("已到期");
                    }
                }
                helper.i(R.id.btn_open_account, isShowDays);
                // The range line gets the listing, current and last trading dates with the chosen
                // colours; the maturity date feeds only forceConvertDays.
                mLineView.updateProgress(listDate, currentDate, lastDate, red, redBg);

                break;
            case 8:
            case 9:
                // Types 8 and 9 bind the same way. The entity's text size, in sp, is applied to
                // both title and value, so a recycled view always takes the current item's size.
                BaseFinanceF10TitleData baseFinanceF10TitleData = (BaseFinanceF10TitleData) item;
                TextView tvTitle = helper.getView(2131303750);
                TextView tvValue = helper.getView(R.id.product_name);
                helper.m(2131303750, baseFinanceF10TitleData.getTitle());
                helper.m(R.id.product_name, baseFinanceF10TitleData.getValue());
                tvTitle.setTextSize(baseFinanceF10TitleData.getTextSize());
                tvValue.setTextSize(baseFinanceF10TitleData.getTextSize());
                break;
            case 14:
                StockDetailMaskEntity model = (StockDetailMaskEntity) item;
                helper.j(R.id.top_mask, model.getMaskDrawableRes());
                helper.m(R.id.content, model.getContent());
                helper.c(R.id.arrow);
                break;
            case 11:
                StockFinanceInfoEntity.HKShareHolderChange innerItem = (StockFinanceInfoEntity.HKShareHolderChange) item;
                helper.m(R.id.name, innerItem.getName());
                helper.m(R.id.position, innerItem.getDate());
                String rate = innerItem.getChangeNum();
                // The arrow is hidden first, so a row shows none by default. An empty change shows
                // --, and exactly 0.00 shows no arrow. A leading minus is stripped and the down
                // icon shown, so -1.25 appears as 1.25 with the down arrow. Any other text keeps
                // its sign and gets the up icon, which includes 0 or 0.0, since neither equals
                // 0.00.
                ImageView arrow = helper.getView(R.id.salary_rate_up);
                arrow.setVisibility(View.GONE);
                if (TextUtils.isEmpty(rate)) {
                    rate = "--";
                } else {
                    if (!"0.00".equals(rate)) {
                        if (rate.startsWith("-")) {
                            arrow.setImageResource(R.drawable.ic_data_rate_green_down);
                            rate = rate.substring(1);
                            arrow.setVisibility(View.VISIBLE);
                        } else {
                            arrow.setImageResource(R.drawable.ic_data_rate_red_up);
                            arrow.setVisibility(View.VISIBLE);
                        }

                    }
                }
                helper.m(R.id.center_name, rate);
                break;
            case 13:
                StockFinanceInfoEntity.HKManagerEntity innerItemManager = (StockFinanceInfoEntity.HKManagerEntity) item;
                helper.m(R.id.name, innerItemManager.getName());
                helper.m(R.id.position, innerItemManager.getSalary());
                helper.m(R.id.center_name, innerItemManager.getPosition());
                break;
        }

    }


    /**
     * Builds one slice for each item whose rate is zero or more and stores the item's index i as
     * the entry's data. Colours use the same index, so a skipped item leaves its colour unused
     * instead of shifting later ones. Example: rates 0.5, -1 and 0.3 give entries for indexes 0
     * and 2. The full list, skipped items included, goes to the legend adapter.
     */
    private void bindPieChart(PieChart pieChart, List<? extends BaseProfilePieChartItem> data, RecyclerView recyclerView, View headerView) {
        if (StringUtil.isListEmpty(data)) {
            return;
        }
        PieLegendAdapter adapter = new PieLegendAdapter();
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        ArrayList<Integer> pieColors = new ArrayList<>();
        for (int i = 0; i < data.size(); ++i) {
            BaseProfilePieChartItem item = data.get(i);
            if (item.getPieChartRate() >= 0) {
                pieEntries.add(new PieEntry((float) item.getPieChartRate(), i));
                pieColors.add(PieLegendAdapter.getPieColor(false, i));
            }
        }
        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setColors(pieColors);
        dataSet.setSliceSpace(1.0f);
        dataSet.setDrawValues(false);
        pieChart.setData(new PieData(dataSet));
        // Clearing the highlight drops any selection left on a recycled chart from an earlier row,
        // and invalidate redraws the chart with the new data.
        pieChart.highlightValues(null);
        pieChart.invalidate();
        // A new layout manager and legend adapter are created on every bind, so a recycled legend
        // keeps no state from a previous row.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.l(headerView);
        recyclerView.setAdapter(adapter);
        adapter.R0((List<BaseProfilePieChartItem>) data);
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // getData returns the Integer index stored when the entry was created, so a tapped
                // slice selects the matching legend row. Clearing the selection passes -1.
                int position = (int) e.getData();
                adapter.setSelectedPosition(position);
            }

            @Override
            public void onNothingSelected() {
                adapter.setSelectedPosition(-1);
            }
        });
    }

    /**
     * Returns the first item whose pie chart name equals Total exactly (case-sensitive), after
     * storing its index on the item through setPosition. The caller reads that index back to
     * remove the item. Returns null when isListEmpty holds or nothing matches.
     */
    private BaseProfilePieChartItem findTotalItem(List<? extends BaseProfilePieChartItem> targetList) {
        if (StringUtil.isListEmpty(targetList)) {
            return null;
        }
        int position = 0;
        for (BaseProfilePieChartItem item : targetList) {
            if ("Total".equals(item.getPieChartName())) {
                item.setPosition(position);
                return item;
            }
            position++;
        }
        return null;
    }

    /**
     * Runs on every bind. It shows raw values, not percentages, and disables the description and
     * built-in legend because a RecyclerView serves as the legend. A transparent hole and circle
     * at 78 percent of the radius draw a ring. Rotation is off, and tap highlighting is on so the
     * selection listener fires.
     */
    private void configurePieChart(PieChart pieChart) {
        pieChart.setUsePercentValues(false);
        Description description = pieChart.getDescription();
        description.setEnabled(false);
        pieChart.setNoDataText("暂无数据");
        pieChart.setNoDataTextColor(Color.parseColor("#c7c7c7"));
        pieChart.getLegend().setEnabled(false);
        pieChart.setHoleRadius(78f);
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setTransparentCircleRadius(78f);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(true);
    }

}
