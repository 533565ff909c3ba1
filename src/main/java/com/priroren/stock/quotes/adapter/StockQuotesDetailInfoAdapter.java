/*
 * Renders the sections of a stock profile page as a multi-type list: the constructor maps sixteen
 * integer item types to layouts, and convert switches on each item's type, casts it to the
 * matching entity class and fills that row's views. The composition and shareholder rows (types 2
 * and 4) both go through styleChart and then bindCompositionChart, which builds a pie chart and a
 * legend list from the same items and links slice taps to list selection. On composition rows, a
 * tab view switches between the business and region breakdowns by storing the choice on the entity
 * and rebinding that one row. Types 10, 12 and 15 have layouts but no case in convert.
 */
package com.priroren.stock.quotes.adapter;

import android.graphics.Color;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.activity.stockdetail.adapter.StockDetailMainCompositionAdapter;
import com.priroren.stock.data.entity.ComBusinessEntity;
import com.priroren.stock.data.entity.FinanceF10TableData;
import com.priroren.stock.data.entity.StockFinanceInfoEntity;
import com.priroren.stock.quotes.model.BaseFinanceF10TitleData;
import com.priroren.stock.quotes.model.BaseProfilePieChartItem;
import com.priroren.stock.quotes.model.QuotesDetailHeaderInfoEntity;
import com.priroren.stock.quotes.model.StockDetailMaskEntity;
import com.priroren.stock.quotes.view.rangedate.RangeDateLineView;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.ProfileTabTitleView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each item's getItemType value must be one of the ids registered in the constructor, and the item
 * must be the class that convert casts it to for that id, or binding throws ClassCastException.
 */
public class StockQuotesDetailInfoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Starts with no data list; items are supplied later through the base adapter.
     */
    public StockQuotesDetailInfoAdapter() {
        this(null);
    }

    public StockQuotesDetailInfoAdapter(List<MultiItemEntity> data) {
        super(data);

        //个股详情首页数据
        addItemType(0, R.layout.item_quotes_details_finance_header);
        // Types 8 and 9 share one layout and one binding case; they differ only in grid span size.
        addItemType(1, R.layout.fragment_quotes_detail_company_info_skin);
        addItemType(2, R.layout.item_stock_detail_intro_of_main_composition);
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

        // In a grid, type 8 rows take one span and all others take two, so with two columns,
        // consecutive type-8 cells sit side by side while every other row fills the width.
        setSpanSizeLookup((gridLayoutManager, position) -> mData.get(position).getItemType() == 8 ? 1 : 2);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0: {
                //绑定标题信息
                QuotesDetailHeaderInfoEntity titleData = (QuotesDetailHeaderInfoEntity) item;

                // The subtitle view id receives a visibility flag derived from whether the
                // subtitle is empty, then the text itself; the arrow, dividers and bottom line
                // follow flags carried on the header entity.
                helper
                        .a(R.id.tv_header_finance_title, titleData.getTitle())
                        .a(R.id.tv_header_finance_subtitle, !TextUtils.isEmpty(titleData.getSubTitle()))
                        .a(R.id.tv_header_finance_subtitle, titleData.getSubTitle())
                        .a(R.id.iv_header_arrow, titleData.isShowArrow())
                        .a(R.id.divider, titleData.isShowTopDivider())
                        .a(R.id.line, titleData.isShowBottomLine())
                        .a(R.id.divider_white, titleData.isShowTopWhiteDivider());
                break;
            }

            case 1: {
                //绑定公司资料
                FinanceF10TableData dataEntity = (FinanceF10TableData) item;
                helper.a(R.id.tv_item_name, dataEntity.getKey());
                helper.a(R.id.tv_item_text, dataEntity.getVal());

                TextView tvItemName = helper.a(R.id.tv_item_name);
                // The value text colour is chosen from the day or night skin at bind time, so a
                // skin change shows up when rows are rebound.
                helper.d(R.id.tv_item_text, ContextCompat.getColor(mContext, MyApplication.isDaySkin() ? R.color.C905 : R.color.C905_night));
                // A non-empty description adds an exclamation icon at the end of the name; the
                // else branch clears it explicitly because a recycled view may still carry the
                // icon from an earlier row.
                if (!TextUtils.isEmpty(dataEntity.getDesc())) {
                    tvItemName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.icon_public_exclamation_line), null);
                    helper.a(new int[]{R.id.tv_item_name});
                } else {
                    tvItemName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                }
                break;
            }

            case 2: {
                //主营业务及构成
                ComBusinessEntity entity = (ComBusinessEntity) item;
                PieChart chart = helper.a(R.id.chart);
                ProfileTabTitleView tabTitleView = helper.a(R.id.tabView);
                styleChart(chart);

                if (!StringUtils.isEmpty(entity.getRegionList())) {
                    // The row's adapter position is stored on the tab view so the listener can
                    // look the row up again when a tab is tapped; the listener checks that the tag
                    // is an Integer and that the looked-up item is still a ComBusinessEntity
                    // before changing it.
                    tabTitleView.setTag(helper.getAdapterPosition());
                    tabTitleView.setVisibility(View.VISIBLE);
                    List<String> tabs = new ArrayList<>();
                    tabs.add("按业务");
                    tabs.add("按地区");
                    // Tab index 0 is by business and 1 is by region, matching the selectPosition
                    // test further down.
                    tabTitleView.setTabs(tabs, entity.getSelectPosition(),
                            new ProfileTabTitleView.TabSelectListener() {
                                @Override
                                public void onSelect(int position, ProfileTabTitleView view) {
                                    if (view.getTag() != null) {
                                        if (view.getTag() instanceof Integer) {
                                            int listPosition = (int) view.getTag();
                                            Object rowItem = c(listPosition);
                                            if (rowItem != null && rowItem instanceof ComBusinessEntity) {
                                                ComBusinessEntity t = (ComBusinessEntity) rowItem;
                                                t.setSelectPosition(position);
                                                // Rebinding only this row re-runs this case, which
                                                // then picks the list that matches the new
                                                // selectPosition.
                                                StockQuotesDetailInfoAdapter.this.notifyItemChanged(listPosition);
                                            }
                                        }
                                    }
                                }
                            });
                } else {
                    tabTitleView.setVisibility(View.GONE);
                }

                List<? extends BaseProfilePieChartItem> pieData;
                // selectPosition 0 selects the business list; any other value selects the region
                // list.
                if (entity.getSelectPosition() == 0) {
                    pieData = entity.getBusinessList();
                } else {
                    pieData = entity.getRegionList();
                }

                if (!StringUtils.isEmpty(pieData)) {
                    // findTotalItem also records the matched item's index on it, which the
                    // branches below use to drop that item from the slices.
                    BaseProfilePieChartItem totalItem = findTotalItem(pieData);
                    if (totalItem != null) {
                        // 汇总项不参与饼图，从列表中剔除
                        if (totalItem.getPosition() == 0) {
                            pieData = pieData.subList(1, pieData.size());
                        } else if (totalItem.getPosition() == pieData.size() - 1) {
                            pieData = pieData.subList(0, pieData.size() - 1);
                        } else {
                            List<BaseProfilePieChartItem> list = new ArrayList<>();
                            list.addAll(pieData.subList(0, totalItem.getPosition()));
                            list.addAll(pieData.subList(totalItem.getPosition() + 1, pieData.size()));
                            pieData = list;
                        }
                        // When a summary item exists, its label and value views are shown and its
                        // pie chart value is shown as the total; otherwise both views are hidden.
                        helper.a(R.id.lable_total_earn, true);
                        helper.a(R.id.value_total_earn, true);
                        helper.a(R.id.value_total_earn, totalItem.getPieChartValue());
                    } else {
                        helper.a(R.id.lable_total_earn, false);
                        helper.a(R.id.value_total_earn, false);

                    }
                    // A new header view is inflated on every bind and handed to the legend list;
                    // its centre label reads the amount with the entity's currency in parentheses.
                    View pieHeader = LayoutInflater.from(mContext).inflate(R.layout.item_stock_detail_intro_main_composition_header, null);
                    ((TextView) pieHeader.findViewById(R.id.center_name)).setText("金额(" + entity.getCurrency() + ")");
                    // When the chosen list is empty, nothing is passed to the chart or the legend
                    // list.
                    bindCompositionChart(chart, pieData, (RecyclerView) helper.a(R.id.recycler_view), pieHeader);
                }

                break;
            }
            case 3: {
                FinanceF10TableData dataEntity = (FinanceF10TableData) item;
                helper.a(R.id.title, dataEntity.getKey());
                helper.a(R.id.value, dataEntity.getVal());
                break;
            }
            case 4: {
                //主要股东
                ComBusinessEntity.MainShareHolderList entity = (ComBusinessEntity.MainShareHolderList) item;
                PieChart chart = helper.a(R.id.chart);
                // The total share value is set before the list check, so it shows even when the
                // shareholder list is empty.
                helper.a(R.id.value_total_earn, entity.getTotalShare());
                styleChart(chart);
                List<? extends BaseProfilePieChartItem> pieData = entity.getList();
                if (!StringUtils.isEmpty(pieData)) {
                    View shareHeader = LayoutInflater.from(mContext).inflate(R.layout.item_stock_detail_intro_main_stock_share_header, null);
                    bindCompositionChart(chart, pieData, (RecyclerView) helper.a(R.id.recycler_view), shareHeader);
                }
                break;
            }

            case 5:
            case 6: {
                //派息记录
                ComBusinessEntity.BonusListInner dataEntity = (ComBusinessEntity.BonusListInner) item;

                // Each size check guards against dividend rows that carry fewer than three cells;
                // missing cells are cleared so a recycled view shows no earlier text.
                if (dataEntity.size() > 0) {
                    helper.a(R.id.left_text, dataEntity.get(0));
                } else {
                    helper.a(R.id.left_text, "");
                }
                if (dataEntity.size() > 1) {
                    helper.a(R.id.center_text, dataEntity.get(1));
                } else {
                    helper.a(R.id.center_text, "");
                }
                if (dataEntity.size() > 2) {
                    helper.a(R.id.right_text, dataEntity.get(2));
                } else {
                    helper.a(R.id.right_text, "");
                }
                break;
            }
            case 7: {
                StockFinanceInfoEntity entity = (StockFinanceInfoEntity) item;
                RangeDateLineView rangeDateLineView = helper.a(R.id.range_date_view);
                helper.a(new int[]{R.id.range_date_view});
                TextView textView = helper.a(R.id.day_num);

                // maturityDate is only used to compute diffDay, which decides the text when
                // restDays is negative; the progress line uses the listing, current and last trade
                // dates.
                Date nowDate = new Date();
                Date listingDate = RangeDateLineView.parseDate(entity.getListingDate());
                Date lastTradeDate = RangeDateLineView.parseDate(entity.getLastTradeDate());
                Date maturityDate = RangeDateLineView.parseDate(entity.getMatureDate());
                int diffDay = RangeDateLineView.daysBetween(nowDate, maturityDate);
                boolean showDayNum = false;
                int restDays = entity.getRestDays();

                // The skin colour is the default for both text and line, and stays in use for zero
                // and negative restDays.
                int color = ContextCompat.getColor(mContext, R.color.C906_skin);
                int bgColor = ContextCompat.getColor(mContext, R.color.C906_skin);
                // Example: restDays 45 shows "45天" in blue, 10 shows "10天" in red, 0 shows "0天" in
                // the skin colour, and -3 hides the day label and shows a recall or expiry text
                // chosen by diffDay.
                if (restDays > 30) {

                    color = Color.parseColor("#4C8BFF");
                    // The background colour is the same colour with an alpha byte of 0x15 in ARGB
                    // form, about 8 percent opacity.
                    bgColor = Color.parseColor("#154C8BFF");
                    textView.setTextColor(color);
                    textView.setText(entity.getRestDays() + "天");
                    showDayNum = true;
                } else if (restDays > 0 && restDays <= 30) {
                    color = Color.parseColor("#FF4D4D");
                    bgColor = Color.parseColor("#15FF4D4D");
                    textView.setTextColor(color);
                    textView.setText(entity.getRestDays() + "天");
                    showDayNum = true;
                } else if (restDays == 0) {
                    textView.setTextColor(color);
                    textView.setText("0天");
                    showDayNum = true;
                } else {
                    // A positive diffDay shows the forced-recall text; zero or negative shows the
                    // expired text.
                    if (diffDay > 0) {//已被回收
                        textView.setTextColor(color);
                        textView.setText("已被强制回收");
                    } else {//已到期
                        textView.setTextColor(color);
                        textView.setText("已到期");
                    }
                }
                // The day-count label appears only in the three branches that show a number of
                // days.
                helper.a(R.id.lable_day_num, showDayNum);

                rangeDateLineView.updateProgress(listingDate, nowDate, lastTradeDate, color, bgColor);
                break;
            }
            case 8:
            case 9: {
                BaseFinanceF10TitleData dataEntity = (BaseFinanceF10TitleData) item;

                TextView textLeft = helper.a(R.id.tv_item_name);
                TextView textRight = helper.a(R.id.tv_item_text);
                helper.a(R.id.tv_item_name, dataEntity.getTitle());
                helper.a(R.id.tv_item_text, dataEntity.getValue());
                // Both columns use the text size carried by the entity, so rows that share this
                // layout can differ in size.
                textLeft.setTextSize(dataEntity.getTextSize());
                textRight.setTextSize(dataEntity.getTextSize());
                break;
            }
            case 11: {
                StockFinanceInfoEntity.HKShareHolderChange entity = (StockFinanceInfoEntity.HKShareHolderChange) item;
                helper.a(R.id.left_name, entity.getName());
                helper.a(R.id.right_name, entity.getDate());
                String desc = entity.getChangeNum();
                ImageView imageView = helper.a(R.id.center_image);
                // The change icon is hidden first so a recycled row does not keep an arrow from
                // its previous binding.
                imageView.setVisibility(View.GONE);

                // Empty text shows "--"; exactly "0.00" keeps its text with no icon; a leading
                // minus is stripped and shown with the descend icon, so "-1.20" displays "1.20";
                // any other value gets the raise icon.
                if (TextUtils.isEmpty(desc)) {
                    desc = "--";
                } else {
                    if (!"0.00".equals(desc)) {
                        if (desc.startsWith("-")) {
                            desc = desc.substring(1);
                            imageView.setImageResource(R.drawable.stock_descend);
                            imageView.setVisibility(View.VISIBLE);
                        } else {
                            imageView.setImageResource(R.drawable.stock_raise);
                            imageView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                helper.a(R.id.center_name, desc);
                break;
            }

            case 13: {
                //港股管层
                StockFinanceInfoEntity.HKManagerEntity entity = (StockFinanceInfoEntity.HKManagerEntity) item;
                helper.a(R.id.left_name, entity.getName());
                helper.a(R.id.right_name, entity.getSalary());
                helper.a(R.id.center_name, entity.getPosition());
                break;
            }

            case 14: {
                //简介蒙层
                StockDetailMaskEntity entity = (StockDetailMaskEntity) item;
                // The mask row shows the entity's image resource and text, and its button id is
                // passed to the helper as well.
                helper.a(R.id.image_view, entity.getMaskDrawableRes());
                helper.a(R.id.content, entity.getContent());
                helper.a(new int[]{R.id.btn});
                break;
            }

            // Types 10, 12 and 15, and any unregistered type, get no binding here.
            default:
                break;
        }
    }

    /**
     * Scans the list in order and returns the first item whose pie chart name is exactly "Total",
     * case-sensitive, after storing its index on it with setPosition; returns null for an empty
     * list or no match. The stored index is only valid for the list that was scanned.
     */
    private BaseProfilePieChartItem findTotalItem(List<? extends BaseProfilePieChartItem> pieData) {
        if (!StringUtils.isEmpty(pieData)) {
            int i = 0;
            for (BaseProfilePieChartItem pieChartItem : pieData) {
                if ("Total".equals(pieChartItem.getPieChartName())) {
                    pieChartItem.setPosition(i);
                    return pieChartItem;
                }
                i++;
            }
        }
        return null;
    }

    /**
     * Turns off percent values, the description and the legend, and draws a ring with a
     * transparent hole at 78 percent of the radius. Rotation is disabled and tap highlighting
     * enabled so slice taps reach the selection listener set in bindCompositionChart.
     */
    private void styleChart(PieChart chart) {
        chart.setUsePercentValues(false);
        chart.getDescription().f(false);
        chart.setNoDataText("暂无数据");
        chart.setNoDataTextColor(Color.parseColor("#c7c7c7"));

        chart.getLegend().f(false);
        chart.setHoleRadius(78f);
        chart.setHoleColor(0);
        chart.setTransparentCircleRadius(78f);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);
    }

    /**
     * Builds a new legend adapter and new chart data on every call, so nothing is carried between
     * binds of a recycled row. Does nothing for an empty list.
     */
    private void bindCompositionChart(PieChart chart, List<? extends BaseProfilePieChartItem> pieData, RecyclerView listView, View headerView) {
        if (!StringUtils.isEmpty(pieData)) {
            final StockDetailMainCompositionAdapter compositionAdapter = new StockDetailMainCompositionAdapter();

            //添加饼图数据项
            ArrayList<PieEntry> entries = new ArrayList<>();  //饼状图数据
            ArrayList<Integer> colorList = new ArrayList<>();
            for (int i = 0; i < pieData.size(); i++) {
                BaseProfilePieChartItem dataEntity = pieData.get(i);
                // Items with a negative rate are left out of the chart but stay in the legend
                // list; each kept slice carries its original index i as data and takes its colour
                // from i, so the remaining slices keep the colour of their original index.
                if (dataEntity.getPieChartRate() >= 0) {
                    entries.add(new PieEntry(dataEntity.getPieChartRate(), i));
                    colorList.add(StockDetailMainCompositionAdapter.getPieColor(false, i));
                }
            }
            // The data set label is empty because the legend is hidden in styleChart.
            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.b(colorList);
            dataSet.a(1f);
            dataSet.c(false);
            PieData data = new PieData(dataSet);
            // After new data is set, invalidate forces the chart to redraw with it.
            chart.setData(data);
            chart.a((Highlight[]) null);
            chart.invalidate();

            // A new layout manager and adapter are attached on each bind; the header view must be
            // handed over before the list is filled.
            listView.setLayoutManager(new LinearLayoutManager(mContext));
            compositionAdapter.b(headerView);
            listView.setAdapter(compositionAdapter);

            // The wildcard list is cast to a concrete list type; this is unchecked, and the same
            // list backs both the slices and the legend rows.
            compositionAdapter.a((List<BaseProfilePieChartItem>) pieData);
            chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // The selected entry's value is cast to int and passed to the legend adapter
                    // as the selected row; clearing the chart selection passes -1.
                    int i = (int) e.i();
                    compositionAdapter.setSelectedPosition(i);
                }

                @Override
                public void onNothingSelected() {
                    compositionAdapter.setSelectedPosition(-1);
                }
            });
        }
    }
}
