/*
 * Binds the rows of a stock profile list: each entity's item type selects a layout registered in
 * the constructor and a branch in convert that casts the entity and fills its views. Types 2 and 4
 * draw ring pie charts, configured by setupPieChart and filled by bindPieChart, which also wires a
 * PieLegendAdapter so a tapped slice selects a legend row. For type 2, findTotalItem lifts a
 * "Total" entry out of the slices, and a tab switch stores the chosen index in the entity and
 * rebinds the row. headerMode, set through setHeaderMode, affects only type 0 rows.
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
 * 证券基本资料 - 公司概况Adapter
 */
public class StockProfileAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /** 详情头部的显示模式，为1时隐藏头部箭头及引导 */
    private int headerMode;

    /**
     * Maps each item type number to a layout; the numbers must equal what the entities return from
     * getItemType. Types 8 and 9 share one layout and one branch in convert and differ only in
     * grid span, and the span callback is passed to X0 as a lambda.
     */
    public StockProfileAdapter(List<MultiItemEntity> data) {
        super(data);

        // 注册各类型对应的布局
        addItemType(0, R.layout.item_quotes_details_finance_header2);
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

        // 设置Span Size
        X0((gridLayoutManager, position) -> getSpanSize(gridLayoutManager, position));
    }

    /**
     * Scans from the start for the first item whose pie chart name is "Total", stores its index on
     * that item through setPosition and returns it. Returns null when StringUtil.isListEmpty
     * reports the list empty or nothing matches. Example: for [A, Total, B] it records position 1,
     * which the type 2 branch then uses to cut the item out.
     */
    private BaseProfilePieChartItem findTotalItem(List<? extends BaseProfilePieChartItem> list) {
        if (StringUtil.isListEmpty(list)) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            BaseProfilePieChartItem cur = list.get(i);
            if ("Total".equals(cur.getPieChartName())) {
                cur.setPosition(i);
                return cur;
            }
        }

        return null;
    }

    //饼图
    private void bindPieChart(PieChart pieChart, List<? extends BaseProfilePieChartItem> list, RecyclerView sourceDetail, View headerView) {
        if (StringUtil.isListEmpty(list)) {
            return;
        }
        //数据源
        PieLegendAdapter mAdapter = new PieLegendAdapter();

        // entries and colors grow together, one colour per kept slice, because
        // PieDataSet.setColors pairs colours with slices by order.
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        // Each kept slice stores its list index i as entry data and takes its colour from that
        // index, so indices survive skipped items. Example: rates [40, -1, 60] give two slices
        // carrying data 0 and 2, with colours for indices 0 and 2.
        for (int i = 0; i < list.size(); i++) {
            BaseProfilePieChartItem item = list.get(i);

            // 饼图只添加比例非负的项
            if (item.getPieChartRate() >= 0) {
                entries.add(new PieEntry(item.getPieChartRate(), i));
                colors.add(PieLegendAdapter.getPieColor(false, i));
            }
        }

        final PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        dataSet.setSliceSpace(1f);                  // 区块间距
        dataSet.setDrawValues(false);                // 不显示数值
        PieData data = new PieData(dataSet);
        pieChart.setData(data);

        //重置饼图高亮状态
        pieChart.highlightValues(null); // 清空初始高亮状态
        pieChart.invalidate();          // 刷新

        //recyclerview绑定
        sourceDetail.setLayoutManager(new LinearLayoutManager(x));
        mAdapter.l(headerView);
        sourceDetail.setAdapter(mAdapter);
        // The legend gets the whole list, including negative-rate items left out of the pie, so
        // the index a slice carries is also that item's position in the list handed to
        // mAdapter.R0.
        mAdapter.R0((List<BaseProfilePieChartItem>) list);

        //饼图选中监听
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight h) {
                // getData returns the index i stored when the slice was built, a position in list
                // rather than in entries.
                int selected = (int) entry.getData();
                //更新列表选中状态
                mAdapter.setSelectedPosition(selected);
            }

            @Override
            public void onNothingSelected() {
                // 取消选中时清除列表选中状态
                mAdapter.setSelectedPosition(-1);
            }
        });
    }

    /**
     * 饼图基本配置
     */
    private void setupPieChart(PieChart pieChart) {
        // 基础配置
        pieChart.setUsePercentValues(false); // 不使用百分比显示
        pieChart.getDescription().setEnabled(false); // 不显示描述
        pieChart.setNoDataText("\u6682\u65e0\u6570\u636e"); // 空数据提示
        pieChart.setNoDataTextColor(Color.parseColor("#c7c7c7")); // 文字颜色
        //禁用图例
        pieChart.getLegend().setEnabled(false);

        // 环形图配置
        pieChart.setHoleRadius(78f); // 中心空洞半径
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setTransparentCircleRadius(78f); // 透明环半径

        // 禁用旋转
        pieChart.setRotationEnabled(false);

        // Tap highlighting has to stay on for the OnChartValueSelectedListener attached in
        // bindPieChart to receive slice taps.
        pieChart.setHighlightPerTapEnabled(true); // 启用点击高亮
    }

    /**
     * 类型8占一列，其余类型占两列
     */
    private int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // The span depends only on the type at position, so type 9 rows, which share the type 8
        // layout, still take two spans.
        if (A.get(position).getItemType() != 8) {
            return 2;
        }

        return 1;
    }

    @Override
    public long getItemId(int i) {
        // The item type doubles as the stable id, so all rows of one type share an id; for example
        // every type 11 row returns 11.
        return A.get(i).getItemType();
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity multiItem) {
        // Each case casts multiItem to the entity class paired with its type, so a mismatched type
        // throws ClassCastException; types 10, 12 and 15 have layouts but no case and bind nothing
        // here.
        int itemType = multiItem.getItemType();
        switch (itemType) {

            case 0: {
                QuotesDetailHeaderInfoEntity data = (QuotesDetailHeaderInfoEntity) multiItem;
                holder.m(R.id.tv_item_header_info_title, data.getTitle());

                // The subtitle view's flag is true only for a non-empty subtitle, while the
                // subtitle text is passed either way.
                boolean visibleAboutInfo = !TextUtils.isEmpty(data.getSubTitle());
                holder.i(R.id.tv_item_header_info_about, visibleAboutInfo);
                holder.m(R.id.tv_item_header_info_about, data.getSubTitle());

                boolean vaisilbe_arrow = data.isShowArrow();
                // Each divider id gets its own entity flag: the top divider flag goes with
                // divider, the bottom line flag with ll_about_info and the top white divider flag
                // with ll_bottom.
                holder.i(R.id.divider, data.isShowTopDivider());
                holder.i(R.id.ll_about_info, data.isShowBottomLine());
                holder.i(R.id.ll_bottom, data.isShowTopWhiteDivider());
                // The arrow and guide are shown only when the data allows it and headerMode is
                // not 1.
                holder.i(R.id.ll_guide_bottom, vaisilbe_arrow && headerMode != 1);
                holder.i(R.id.iv_f10_column_detail_arrow, vaisilbe_arrow && headerMode != 1);
                break;
            }
            case 1: {
                FinanceF10TableData data = (FinanceF10TableData) multiItem;
                holder.m(R.id.tv_item_detail_common_finance_title, data.getKey());

                TextView valTv = holder.getView(R.id.tv_item_detail_common_finance_num);
                valTv.setText(data.getVal());

                TextView titleTv = holder.getView(R.id.tv_item_detail_common_finance_title);
                // A non-empty industry id turns the value into a link coloured C10. On click,
                // provided x is a SystemBasicActivity and the plate symbol is non-null, it opens
                // stock detail with the symbol as both code and name and the plate market as a
                // decimal string; for example plateMarket 3 gives fundingMode "3".
                if (!TextUtils.isEmpty(data.getIndustryId())) {
                    valTv.setTextColor(ContextCompat.getColor(x, R.color.C10));
                    valTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (x instanceof SystemBasicActivity) {
                                SystemBasicActivity activity = (SystemBasicActivity) x;
                                long plateMarket = data.getPlateMarket();
                                String plateSymbol = data.getPlateSymbol();
                                if (plateSymbol == null) {
                                    return;
                                }
                                String relatedCodeName = plateSymbol;
                                String fundingMode = plateMarket + "";
                                ScreenRouter.toStockDetail(0, plateSymbol, relatedCodeName, "", fundingMode, "2");
                            }
                        }
                    });
                } else {
                    // The else branch resets the colour by skin and clears the listener, since a
                    // recycled holder may come from a linked row.
                    valTv.setTextColor(ContextCompat.getColor(x, MyApplicationLike.isDaySkin() ? R.color.C22 : R.color.C23));
                    valTv.setOnClickListener(null);
                }
                // A non-empty description puts tips_icon at the end of the title; the else branch
                // removes any drawable so a recycled row shows none.
                if (!TextUtils.isEmpty(data.getDesc())) {
                    titleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(x, R.drawable.tips_icon), null);
                    holder.c(R.id.tv_item_detail_common_finance_title);
                } else {
                    titleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                }
                break;
            }

            case 2:
                // Binding order matters: the chart is configured first, then the tab row, then one
                // list is chosen by selectPosition, stripped of any Total entry and charted.
                ComBusinessEntity comBusinessEntity = (ComBusinessEntity) multiItem;

                PieChart pieChart = (PieChart) holder.getView(R.id.view_industry_pie_chart);
                ProfileTabTitleView3 profileTabTitle = (ProfileTabTitleView3) holder.getView(R.id.stabs);
                setupPieChart(pieChart);

                //有地区列表时显示切换标签
                if (!StringUtil.isListEmpty(comBusinessEntity.getRegionList())) {
                    // The adapter position goes into the tab view's tag because the listener fires
                    // later and must look up the current row. onTabChanged checks that the tag is
                    // an Integer and that the item there is still a ComBusinessEntity, stores the
                    // tab index and calls notifyItemChanged so this branch reruns with the other
                    // list.
                    profileTabTitle.setTag(holder.getAdapterPosition());
                    profileTabTitle.setVisibility(View.VISIBLE);
                    // The first title is index 0, which selects getBusinessList below; any other
                    // index selects getRegionList.
                    List<String> titles = new ArrayList<>();
                    titles.add("\u6309\u4e1a\u52a1");
                    titles.add("\u6309\u5730\u533a");
                    profileTabTitle.setTabs(titles, comBusinessEntity.getSelectPosition(), new ProfileTabTitleView3.TabSelectListener() {
                        @Override
                        public void onTabChanged(int index, ProfileTabTitleView3 cur) {
                            if (cur.getTag() == null || !(cur.getTag() instanceof Integer)) {
                                return;
                            }
                            int currentIndex = (int) cur.getTag();
                            MultiItemEntity item = getItem(currentIndex);

                            if (item == null || !(item instanceof ComBusinessEntity)) {
                                return;
                            }

                            ComBusinessEntity entity = (ComBusinessEntity) item;
                            entity.setSelectPosition(index);
                            notifyItemChanged(currentIndex);
                        }

                        @Override
                        public void onSelect(int index) {

                        }
                    });

                } else {
                    profileTabTitle.setVisibility(View.GONE);
                }

                List<? extends BaseProfilePieChartItem> list;
                if (comBusinessEntity.getSelectPosition() == 0) {
                    list = comBusinessEntity.getBusinessList();
                } else {
                    list = comBusinessEntity.getRegionList();
                }
                if (!StringUtil.isListEmpty(list)) {
                    BaseProfilePieChartItem totalItem = findTotalItem(list);
                    List<? extends BaseProfilePieChartItem> newList;
                    // A found Total entry is removed before charting so it is not a slice, and its
                    // value becomes the centre text. Example: [Total, A, B] gives subList(1, 3) =
                    // [A, B], while [A, Total, B] gives a new copy [A, B]; the first two cases are
                    // views of the original list. A list holding only Total leaves an empty list,
                    // and bindPieChart then returns early.
                    if (totalItem != null) {
                        if (totalItem.getPosition() == 0) {
                            newList = list.subList(1, list.size());
                        } else if (totalItem.getPosition() == list.size() - 1) {
                            newList = list.subList(0, list.size() - 1);
                        } else {
                            List<BaseProfilePieChartItem> temp = new ArrayList<>();
                            temp.addAll(list.subList(0, totalItem.getPosition()));
                            temp.addAll(list.subList(totalItem.getPosition() + 1, list.size()));
                            newList = temp;
                        }

                        holder.i(R.id.tv_industry_pie_all_text, true);
                        holder.i(R.id.industry_pie_center_text, true);
                        holder.m(R.id.industry_pie_center_text, totalItem.getPieChartValue());
                    } else {
                        // Without a Total entry every item is charted and both centre views get a
                        // false flag.
                        newList = list;
                        holder.i(R.id.tv_industry_pie_all_text, false);
                        holder.i(R.id.industry_pie_center_text, false);
                    }

                    // A new header view is inflated on every bind, with the currency in
                    // parentheses after a fixed label, and is passed to bindPieChart for the
                    // legend list.
                    View headerView = LayoutInflater.from(x).inflate(R.layout.item_profile_pie_chart_header, null);
                    ((TextView) headerView.findViewById(R.id.tv_times)).setText("\u91d1\u989d(" + comBusinessEntity.getCurrency() + ")");
                    bindPieChart(pieChart, newList, (RecyclerView) holder.getView(R.id.rv_me_my_data_ranking), headerView);
                }

                break;

            case 3: {
                FinanceF10TableData data = (FinanceF10TableData) multiItem;
                holder.m(R.id.title, data.getKey());
                holder.m(R.id.values, data.getVal());
                break;
            }
            case 4:
                ComBusinessEntity.MainShareHolderList totalBinder = (ComBusinessEntity.MainShareHolderList) multiItem;
                PieChart pieChart1 = (PieChart) holder.getView(R.id.view_industry_pie_chart);
                // Type 4 takes its centre text from getTotalShare and removes no Total entry,
                // unlike type 2; its chart is filled only for a non-empty list.
                holder.m(R.id.industry_pie_center_text, totalBinder.getTotalShare()); //金额
                setupPieChart(pieChart1);

                if (!StringUtil.isListEmpty(totalBinder.getList())) {
                    View headerView = LayoutInflater.from(x).inflate(R.layout.item_profile_pie_chart_header2, null);
                    bindPieChart(pieChart1, totalBinder.getList(), (RecyclerView) holder.getView(R.id.rv_me_my_data_ranking), headerView);
                }

                break;
            case 5:
            // Types 5 and 6 use different layouts but are bound through the same three bonus view
            // ids.
            case 6: {
                ComBusinessEntity.BonusListInner bonusListInner = (ComBusinessEntity.BonusListInner) multiItem;
                // Up to three bonus fields are filled. Missing slots are cleared so a recycled
                // holder shows no previous text.
                if (bonusListInner.size() > 0) {
                    holder.m(R.id.tv_bonus_one, bonusListInner.get(0));
                } else {
                    holder.m(R.id.tv_bonus_one, "");
                }
                if (bonusListInner.size() > 1) {
                    holder.m(R.id.tv_bonus_two, bonusListInner.get(1));
                } else {
                    holder.m(R.id.tv_bonus_two, "");
                }
                if (bonusListInner.size() > 2) {
                    holder.m(R.id.tv_bonus_three, bonusListInner.get(2));
                } else {
                    holder.m(R.id.tv_bonus_three, "");
                }
                break;
            }

            case 7:
                StockFinanceInfoEntity stockData = (StockFinanceInfoEntity) multiItem;
                RangeDateLineView rangeLineView = (RangeDateLineView) holder.getView(R.id.rangelineView);
                holder.c(R.id.rangelineView);
                TextView restValTv = (TextView) holder.getView(R.id.stock_rest_days);

                // now, the listing date and the last trade date go to updateProgress, while the
                // maturity date only feeds deltaDays through daysBetween(now, end).
                Date now = new Date();
                Date start = RangeDateLineView.parseDate(stockData.getListingDate());
                Date current = RangeDateLineView.parseDate(stockData.getLastTradeDate());
                Date end = RangeDateLineView.parseDate(stockData.getMatureDate());
                int deltaDays = RangeDateLineView.daysBetween(now, end);
                int restDays = stockData.getRestDays();
                // Both colours start at C906_skin, which the zero and negative cases keep.
                int dotColor = ContextCompat.getColor(x, R.color.C906_skin);
                int colordot = ContextCompat.getColor(x, R.color.C906_skin);
                boolean show = false;
                // restDays picks the case: above 30 and 1 to 30 each set their own colour pair, 0
                // keeps the defaults, and all three show the count with a fixed suffix and set
                // show. Example: 45 takes the first branch and 30 the second. A negative value
                // leaves show false and picks one of two fixed texts by whether deltaDays is
                // positive.
                if (restDays > 30) {
                    dotColor = Color.parseColor("#4C8BFF");
                    colordot = Color.parseColor("#154C8BFF");
                    restValTv.setTextColor(dotColor);
                    restValTv.setText(stockData.getRestDays() + "\u5929");
                    show = true;
                } else if (restDays > 0 && restDays <= 30) {
                    dotColor = Color.parseColor("#FF4D4D");
                    colordot = Color.parseColor("#15FF4D4D");
                    restValTv.setTextColor(dotColor);
                    restValTv.setText(stockData.getRestDays() + "\u5929");
                    show = true;
                } else if (restDays == 0) {
                    restValTv.setTextColor(dotColor);
                    restValTv.setText(0 + "\u5929");
                    show = true;
                } else {
                    if (deltaDays > 0) {
                        restValTv.setTextColor(dotColor);
                        restValTv.setText("\u5df2\u88ab\u5f3a\u5236\u56de\u6536");
                    } else {
                        restValTv.setTextColor(dotColor);
                        restValTv.setText("\u5df2\u5230\u671f");
                    }
                }

                holder.i(R.id.ll_rest_days, show);
                rangeLineView.updateProgress(start, now, current, dotColor, colordot);

                break;
            case 8:
            case 9: {
                BaseFinanceF10TitleData data = (BaseFinanceF10TitleData) multiItem;
                TextView titleTv = holder.getView(R.id.tv_item_detail_common_finance_title);
                TextView valueTv = holder.getView(R.id.tv_item_detail_common_finance_num);
                holder.m(R.id.tv_item_detail_common_finance_title, data.getTitle());
                holder.m(R.id.tv_item_detail_common_finance_num, data.getValue());
                // Both texts take data.getTextSize() in scale-independent pixels, the unit that
                // TextView.setTextSize(float) uses.
                titleTv.setTextSize(data.getTextSize());
                valueTv.setTextSize(data.getTextSize());
                break;
            }
            case 11:

                StockFinanceInfoEntity.HKShareHolderChange shareHolderChange = (StockFinanceInfoEntity.HKShareHolderChange) multiItem;

                holder.m(R.id.h_city, shareHolderChange.getName());
                holder.m(R.id.tv_interval, shareHolderChange.getDate());
                String valStr = shareHolderChange.getChangeNum();

                ImageView iconImg = (ImageView) holder.getView(R.id.iv_meeting_flag_icon);
                // The icon is hidden first so a recycled row keeps no old arrow. A leading minus
                // is stripped and gets the down icon; other non-empty values except "0.00" get the
                // up icon; "0.00" gets none; an empty value shows "--". Example: "-1.50" shows
                // "1.50" with the down icon, while "+2.00" keeps its plus.
                iconImg.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(valStr)) {
                    if (!"0.00".equals(valStr)) {
                        if (valStr.startsWith("-")) {
                            valStr = valStr.substring(1);
                            iconImg.setImageResource(R.drawable.shere_holder_down_icon);
                            iconImg.setVisibility(View.VISIBLE);
                        } else {
                            iconImg.setImageResource(R.drawable.share_holder_up_icon);
                            iconImg.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    valStr = "--";
                }

                holder.m(R.id.tv_times, valStr);

                break;
            case 13://高管信息

                StockFinanceInfoEntity.HKManagerEntity manager = (StockFinanceInfoEntity.HKManagerEntity) multiItem;
                holder.m(R.id.h_city, manager.getName());
                holder.m(R.id.tv_interval, manager.getSalary());
                holder.m(R.id.tv_times, manager.getPosition());

                break;

            case 14:

                StockDetailMaskEntity valueData = (StockDetailMaskEntity) multiItem;
                holder.j(R.id.iv_h_mask, valueData.getMaskDrawableRes());
                holder.m(R.id.content, valueData.getContent());
                holder.c(R.id.hide_h_mask);

                break;
            default:
                break;
        }
    }

    /**
     * 设置详情头部的显示模式
     */
    public void setHeaderMode(int headerMode) {
        // No rows are notified here, so the new mode reaches type 0 rows only when they are next
        // bound.
        this.headerMode = headerMode;
    }

    public StockProfileAdapter() {
        // Delegates with a null list, keeping the same type registration.
        this(null);
    }
}
