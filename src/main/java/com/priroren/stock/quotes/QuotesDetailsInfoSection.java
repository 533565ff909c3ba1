/*
 * Renders one block of a quote's finance details as one section of a sectioned RecyclerView,
 * choosing header and item view holders by the integer sectionType given to the constructor. All
 * data comes from one FinanceInfoDetailData: its list becomes items, while several types read
 * other detailData fields directly and hand chart drawing to FinanceChartHelper.
 * getContentItemsTotal tells the base Section how many rows exist, getItemViewHolder picks the
 * holder class, and onBindItemViewHolder dispatches on that class to a bind method. The setters
 * only store fields that the bind methods read when rows are bound, so they need to run before
 * binding to take effect.
 */
package com.priroren.stock.quotes;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.FinanceF10TableData;
import com.priroren.stock.data.entity.FinanceInfoDetailData;
import com.priroren.stock.data.entity.FinanceInstitutionalRating;
import com.priroren.stock.data.manager.FinanceChartHelper;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.MyNiceSeekBar;
import com.priroren.stock.ui.component.ProfileTabTitleView;
import com.priroren.stock.ui.component.expandtx.ExpandableTextView;
import com.priroren.stock.ui.component.lrecyclerview.section.Section;

import java.util.ArrayList;
import java.util.List;

public class QuotesDetailsInfoSection extends Section {
    /**
     * Rows for list-based types; neither constructor leaves it null, and the first replaces it
     * only with a non-null detailData list.
     */
    private List<FinanceF10TableData> items = new ArrayList<>();
    private FinanceInfoDetailData detailData;
    private String headerTitle = "";
    /**
     * When false, onBindHeaderViewHolder hides the header arrow.
     */
    private boolean showDivider = true;
    /**
     * Controls the bottom divider of type 1 and 8 headers and the footer divider; false makes them
     * INVISIBLE rather than GONE, so their space stays.
     */
    private boolean showMore = true;
    private MoreClickListener moreListener;
    /**
     * Gets a row's key and desc when a key with a desc is tapped; while null, those taps do
     * nothing.
     */
    private CompanyDetailSection.ItemClickListener descClickListener;

    public void setDescClickListener(CompanyDetailSection.ItemClickListener descClickListener) {
        this.descClickListener = descClickListener;
    }

    /**
     * Selects layout behaviour: 0 pie chart of items, 3 target price, 4 key/value pairs two per
     * row, 5 shareholder pie, 6 forecast bar chart, 7 rating score, 9 main composition, and any
     * other value one expandable key/value row per item.
     */
    private int sectionType;

    /**
     * Header, footer and empty layouts are fixed and only the item layout varies; a null
     * detailData or null list keeps items empty.
     */
    public QuotesDetailsInfoSection(int layoutResourceId, FinanceInfoDetailData detailData, int type) {
        super(R.layout.item_quotes_details_finance_header, R.layout.space_line, layoutResourceId, 0, R.layout.emptypartview);
        this.detailData = detailData;
        if (detailData != null && detailData.getList() != null) {
            items = detailData.getList();
        }
        sectionType = type;
    }

    /**
     * Unlike the other constructor, items stays the empty list here, so list-based types report
     * zero rows while single-row types still bind from detailData.
     */
    public QuotesDetailsInfoSection(int layoutResourceId, FinanceInfoDetailData detailData, List<List<String>> shareHolderList, int type) {
        super(R.layout.item_quotes_details_finance_header, R.layout.space_line, layoutResourceId, 0, R.layout.emptypartview);

        this.detailData = detailData;
        sectionType = type;

    }


    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public interface MoreClickListener {
        void onMore();
    }

    public void setMoreListener(MoreClickListener listener) {
        moreListener = listener;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    /**
     * Type 4 packs two items per row and rounds up: 5 items give 5/2 + 5%2 = 2 + 1 = 3 rows, the
     * last holding one item. Single-row types report 1 even when items is empty.
     */
    @Override
    public int getContentItemsTotal() {
        if (sectionType == 4)
            return (items.size() / 2) + (items.size() % 2);
        return isSingleItemType() ? 1 : (items == null ? 0 : items.size()); // 如果是单一的集合类型，那么只返回一个item
    }

    private boolean footerVisible;

    public void setFooterVisible(boolean footerVisible) {
        this.footerVisible = footerVisible;
    }

    /**
     * Types 3 and 4 get their own header holders; every other type uses CommonHeaderViewHolder,
     * which the casts in onBindHeaderViewHolder depend on.
     */
    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        if (sectionType == 3) return new TitleHeaderViewHolder(view);
        if (sectionType == 4) return new CurrencyHeaderViewHolder(view);
        return new CommonHeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new FooterViewHolder(view);
    }

    /**
     * Fills the header per type; types not matched below, such as 2, get only the showDivider rule
     * at the end.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        super.onBindHeaderViewHolder(holder);
        if (sectionType == 1 || sectionType == 8) {
            CommonHeaderViewHolder temp = (CommonHeaderViewHolder) holder;
            temp.headerText.setText(headerTitle);
            temp.bottomDivider.setVisibility(showMore ? View.VISIBLE : View.INVISIBLE);
        } else if (sectionType == 7) {
            CommonHeaderViewHolder temp = (CommonHeaderViewHolder) holder;
            temp.headerText.setText(headerTitle);
        } else if (sectionType == 6) { // 预测
            CommonHeaderViewHolder temp = (CommonHeaderViewHolder) holder;
            temp.headerText.setText(headerTitle);

            temp.arrowIcon.setVisibility(View.INVISIBLE);
            temp.bottomDivider.setVisibility(View.INVISIBLE);
        } else if (sectionType == 0 || sectionType == 5) {
            ((CommonHeaderViewHolder) holder).container.setVisibility(View.GONE);
        } else if (sectionType == 3) {  // 目标价格
            TitleHeaderViewHolder temp = (TitleHeaderViewHolder) holder;
            temp.moreText.setText(headerTitle);
            if (detailData != null) {
                String title = detailData.getTitle();
                // Fills placeholders in the server title, e.g. "{num} ratings, avg {targetavg}"
                // with num "12" and targetavg "30.5" becomes "12 ratings, avg 30.5". The title and
                // all four values must be non-null, as String.replace throws on null.
                title = title.replace("{num}", detailData.getNum())
                        .replace("{targetavg}", detailData.getTargetavg())
                        .replace("{targetlow}", detailData.getTargetlow())
                        .replace("{targethigh}", detailData.getTargethigh());
                temp.titleText.setText(title);

            }

        } else if (sectionType == 4) {
            // Type 4 headers require a non-null detailData, since title and currency are read from
            // it without a check.
            CurrencyHeaderViewHolder temp = (CurrencyHeaderViewHolder) holder;
            temp.headerText.setText(headerTitle);
            temp.titleText.setText(detailData.getTitle());
            temp.currencyText.setText(detailData.getCurrency());
        } else if (sectionType == 9) {
            CommonHeaderViewHolder temp = (CommonHeaderViewHolder) holder;
            // The subtitle was made invisible in the holder constructor; type 9 also empties its
            // text.
            temp.subText.setText("");
        }
        // Runs after the type branches and casts to CommonHeaderViewHolder, so
        // setShowDivider(false) suits only types whose header is that class, i.e. all but 3 and 4.
        if (!showDivider) {
            ((CommonHeaderViewHolder) holder).arrowIcon.setVisibility(View.GONE);
        }


    }

    /**
     * The footer container shows only after setFooterVisible(true); showMore false turns the
     * divider INVISIBLE, keeping its space.
     */
    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).container.setVisibility(footerVisible ? View.VISIBLE : View.GONE);
            if (!showMore) {
                ((FooterViewHolder) holder).divider.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Checks run in order, and since type 0 is a single-row type the first check matches exactly
     * type 0. Types 1, 2, 8 and unknown values fall through to expandable rows.
     */
    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        if (isSingleItemType() && sectionType == 0)
            return new PieChartViewHolder(view);
        if (5 == sectionType)
            return new ShareholderViewHolder(view);
        if (7 == sectionType)
            return new RatingScoreViewHolder(view);
        if (3 == sectionType)
            return new TargetPriceViewHolder(view);
        if (4 == sectionType)
            return new KeyValuePairViewHolder(view);
        if (6 == sectionType)
            return new ForecastViewHolder(view);
        if (sectionType == 9) {
            return new MainCompsitionViewHolder(view);
        }
        return new ExpandableItemViewHolder(view);

    }

    /**
     * These types render one row built from detailData, or for type 0 from the whole items list,
     * instead of one row per item.
     */
    private boolean isSingleItemType() {
        return sectionType == 0 || sectionType == 5 || sectionType == 3 || sectionType == 6 || sectionType == 7;
    }

    /**
     * Dispatches on the holder's class, not on sectionType; for expandable rows position indexes
     * items directly, while for pair rows it is the pair index.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ExpandableItemViewHolder) {
            // position stays below items.size() because getContentItemsTotal returns items.size()
            // for the types that reach this branch; a null item leaves the holder as it was.
            final FinanceF10TableData item = items.get(position);
            if (item != null) {
                ((ExpandableItemViewHolder) holder).keyText.setText(item.getKey());
                // Every branch below is reset when a recycled holder is rebound: without a desc both
                // the drawable and the click listener are cleared.
                final Context context = holder.itemView.getContext();
                ExpandableTextView expand = ((ExpandableItemViewHolder) holder).valueText;
                expand.setText(item.getVal());

                ((ExpandableItemViewHolder) holder).valueText.setTextColor(ContextCompat.getColor(context, MyApplicationLike.isDaySkin() ? R.color.C905 : R.color.C905_night));
                // A non-empty desc adds an end drawable to the key and makes the key clickable,
                // forwarding key and desc to descClickListener.
                if (!TextUtils.isEmpty(item.getDesc())) {
                    ((ExpandableItemViewHolder) holder).keyText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(context, 2131231734),null);
                    ((ExpandableItemViewHolder) holder).keyText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (descClickListener != null) descClickListener.onItemClick(item.getKey(), item.getDesc());
                        }
                    });
                } else {
                    ((ExpandableItemViewHolder) holder).keyText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    ((ExpandableItemViewHolder) holder).keyText.setOnClickListener(null);
                }
                ((ExpandableItemViewHolder) holder).valueText.setExpandListener(new ExpandableTextView.ExpandListener() {
                    @Override
                    public void onExpand(ExpandableTextView view) {
                        // Writes the toggle result back onto the data item, where it outlives this
                        // holder.
                        item.setExpanded(true);
                    }

                    @Override
                    public void onCollapse(ExpandableTextView view) {
                        item.setExpanded(false);
                    }
                });
            }
        } else if (holder instanceof PieChartViewHolder) { //饼图
            bindPieChart((PieChartViewHolder) holder);
        } else if (holder instanceof ForecastViewHolder) { //预测
            bindForecast((ForecastViewHolder) holder);
        } else if (holder instanceof ShareholderViewHolder) { //股东结构
            bindShareholder((ShareholderViewHolder) holder);
        } else if (holder instanceof TargetPriceViewHolder) { // 目标价格
            bindTargetPrice((TargetPriceViewHolder) holder);
        } else if (holder instanceof KeyValuePairViewHolder) {
            bindPairItem((KeyValuePairViewHolder) holder, position);
        } else if (holder instanceof RatingScoreViewHolder) { // 评分预测
            bindScoreHolder((RatingScoreViewHolder) holder);
        } else if (holder instanceof MainCompsitionViewHolder) {
            // 主要构成不在此绑定数据
        }
    }


    /**
     * Row position shows items 2*position and 2*position+1: with 5 items, row 2 reads index 4, and
     * since 5-1 < 5 the second slot keeps an empty FinanceF10TableData. Any exception is printed
     * and the row keeps what it had.
     */
    private void bindPairItem(KeyValuePairViewHolder holder, int position) {
        try {
            FinanceF10TableData temp1 = new FinanceF10TableData();
            FinanceF10TableData temp2 = new FinanceF10TableData();

            if (items.size() - 1 >= position * 2) {
                temp1 = items.get(position * 2);
            }
            if (items.size() - 1 >= position * 2 + 1) {
                temp2 = items.get(position * 2 + 1);
            }

            holder.keyOne.setText(temp1.getKey());
            holder.valueOne.setText(temp1.getVal());

            holder.keyTwo.setText(temp2.getKey());
            holder.valueTwo.setText(temp2.getVal());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies four price strings from detailData; with a null detailData the views are left
     * untouched.
     */
    private void bindTargetPrice(TargetPriceViewHolder holder) {
        if (detailData != null) {
            holder.targetLow.setText(detailData.getTargetlow());
            holder.nowValue.setText(detailData.getNowv());
            holder.targetAvg.setText(detailData.getTargetavg());
            holder.targetHigh.setText(detailData.getTargethigh());
        }
    }

    /**
     * Two independent parts: the score bar and option labels show only when optionlist is
     * non-empty and score is set and not "0"; the institutional rating chart shows when that list
     * is non-empty. Both parts read detailData without a null check, so it must be non-null.
     */
    private void bindScoreHolder(RatingScoreViewHolder holder) {
        if ((detailData.getOptionlist() != null)
                && (detailData.getOptionlist() != null) && detailData.getOptionlist().size() > 0 && !StringUtil.isEmpty(detailData.getScore()) && !"0".equals(detailData.getScore())) {
            holder.messageText.setText(detailData.getMessage());

            holder.ratingLayout.setVisibility(View.VISIBLE);
            holder.scoreText.setText(detailData.getScore());
            // score must parse as an int; Integer.parseInt throws NumberFormatException otherwise,
            // and nothing here catches it.
            holder.scoreSeekBar.applyRisk(Integer.parseInt(detailData.getScore()));
            // positionView runs from the seek bar's draw callback, each time onDraw2 fires, rather
            // than once during binding.
            holder.scoreSeekBar.setOnDrawListener(new MyNiceSeekBar.OnDrawListener() {
                @Override
                public void onDraw2() {
                    holder.scoreSeekBar.positionView(0, holder.scoreLayout);
                }
            });
            List<String> list = detailData.getOptionlist();
            // Labels are set only when there are at least five options; with fewer, the five
            // option texts keep their previous values.
            if (detailData.getOptionlist().size() >= 5) {
                holder.option1Text.setText(list.get(0));
                holder.option2Text.setText(list.get(1));
                holder.option3Text.setText(list.get(2));
                holder.option4Text.setText(list.get(3));
                holder.option5Text.setText(list.get(4));
            }


        }
        if (detailData.getInstitutionalRating() != null && (detailData.getInstitutionalRating() != null) && detailData.getInstitutionalRating().size() > 0) {
            // Only the first rating group's list fills the labels, in reverse order: index 4 goes
            // to rating1Text and index 0 to rating5Text.
            List<FinanceInstitutionalRating.ListBean> list = detailData.getInstitutionalRating().get(0).getList();
            if (list != null && detailData.getInstitutionalRating().get(0).getList().size() >= 5) {
                holder.rating1Text.setText(list.get(4).getRate());
                holder.rating2Text.setText(list.get(3).getRate());
                holder.rating3Text.setText(list.get(2).getRate());
                holder.rating4Text.setText(list.get(1).getRate());
                holder.rating5Text.setText(list.get(0).getRate());

            }

            holder.optionsLayout.setVisibility(View.VISIBLE);
            holder.unitText.setText(detailData.getUnit());


            // The bar chart is set up again on every bind before the full rating list is handed to
            // the helper.
            FinanceChartHelper.initBarChart(holder.ratingChart);
            FinanceChartHelper.setRatingChartData(holder.ratingChart,
                    holder.optionsLayout.getContext(),
                    detailData.getInstitutionalRating());
        }

    }

    /**
     * Row 0 of mainHolderList is a header whose first two cells become the value and percent
     * captions; later rows with at least two cells become key/val items for the pie. The list is
     * copied before row 0 is removed, so detailData keeps its header row for later binds.
     */
    private void bindShareholder(ShareholderViewHolder holder) {
        List<FinanceF10TableData> list = new ArrayList<>();
        if (detailData != null && detailData.getMainHolderList() != null && detailData.getMainHolderList().size() > 0) {
            List<List<String>> mainHolderList = new ArrayList<>(detailData.getMainHolderList());
            List<String> headerRow = new ArrayList<>();
            if (mainHolderList.size() > 0) {
                headerRow = mainHolderList.get(0);
            }
            if (headerRow.size() > 1) {
                holder.valueText.setText(headerRow.get(0));
                holder.percentText.setText(headerRow.get(1));
            }
            // With only the header row, returns without touching the chart.
            if (mainHolderList.size() <= 1) {
                return;
            }
            // 第一行是表头，其余为股东数据
            mainHolderList.remove(0);
            for (List<String> row : mainHolderList) {
                FinanceF10TableData data = new FinanceF10TableData();
                // Rows with fewer than two cells are dropped.
                if (row.size() > 1) {
                    data.setKey(row.get(0));
                    data.setVal(row.get(1));
                    list.add(data);
                }
            }
        }
        // Without holder data, list stays empty and the chart is still set up with whatever
        // preparePieData returns for it.
        FinanceChartHelper.initPieChart(holder.pieChart);
        List<FinanceF10TableData> pieData = FinanceChartHelper.preparePieData(list);
        // A null result from preparePieData makes the legend side INVISIBLE, keeping its space.
        holder.rightLayout.setVisibility(pieData == null ? View.INVISIBLE : View.VISIBLE);
        FinanceChartHelper.setPieChartData(holder.pieChart, holder.leftLayout, holder.rightLayout.getContext(), pieData);
    }

    /**
     * Same chart path as bindShareholder but fed the whole items list; the title goes into
     * valueText only when non-empty.
     */
    private void bindPieChart(PieChartViewHolder holder) {
        if (detailData != null && !StringUtil.isEmpty(detailData.getTitle())) {
            holder.valueText.setText(detailData.getTitle());
        }
        FinanceChartHelper.initPieChart(holder.pieChart);
        List<FinanceF10TableData> pieData = FinanceChartHelper.preparePieData(items);
        holder.rightLayout.setVisibility(pieData == null ? View.INVISIBLE : View.VISIBLE);
        FinanceChartHelper.setPieChartData(holder.pieChart, holder.leftLayout, holder.rightLayout.getContext(), pieData);
    }

    /**
     * Builds four entries keyed "0" to "3" for low target, high target, current and per values, in
     * that order, and gives them to the shared FinanceChartHelper instance. The texts are guarded
     * by the null check, but the chart values also read detailData, so it must be non-null.
     */
    private void bindForecast(ForecastViewHolder holder) {
        if (detailData != null) {
            holder.valueText.setText(detailData.getMessage());
            holder.labelText.setText("目标价预测");
        }
        List<FinanceF10TableData> list = new ArrayList<>();
        FinanceF10TableData low = new FinanceF10TableData();
        low.setKey("0");
        low.setVal(detailData.getLowtargetval());
        list.add(low);
        FinanceF10TableData high = new FinanceF10TableData();
        high.setKey("1");
        high.setVal(detailData.getHightargetval());
        list.add(high);
        FinanceF10TableData now = new FinanceF10TableData();
        now.setKey("2");
        now.setVal(detailData.getNowval());
        list.add(now);
        FinanceF10TableData per = new FinanceF10TableData();
        per.setKey("3");
        per.setVal(detailData.getPerval());
        list.add(per);
        FinanceChartHelper.getInstance().initForecastChart(holder.forecastChart);
        FinanceChartHelper.getInstance().showFinanceBarChart(list, holder.forecastChart);
    }

    // 主要构成
    public static class MainCompsitionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tabView)
        ProfileTabTitleView tabView;

        @BindView(R.id.chart)
        PieChart chart;

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        /**
         * ButterKnife.bind fills the three fields through the generated binding, so the chart
         * setup below must come after it.
         */
        MainCompsitionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            chart.setUsePercentValues(false);
            chart.getDescription().setEnabled(false);
            // Text and colour shown while the chart has no entries.
            chart.setNoDataText("暂无数据");
            chart.setNoDataTextColor(Color.parseColor("#c7c7c7"));
            chart.getLegend().setEnabled(false);
            // 不显示环形中心圆
            chart.setHoleRadius(40f);
            chart.setHoleColor(Color.TRANSPARENT);
            // Hole and transparent circle share radius 40, so no translucent ring shows between
            // them.
            chart.setTransparentCircleRadius(40f);
            // 文字
            chart.setEntryLabelColor(Color.WHITE);
            chart.setEntryLabelTextSize(9f);
            // 固定位置
            chart.setRotationEnabled(false);
            // 点击选中某项时可以放大
            chart.setHighlightPerTapEnabled(true);
        }

    }

    /**
     * A tap anywhere on the pair row goes to moreListener.
     */
    private class KeyValuePairViewHolder extends RecyclerView.ViewHolder {
        private TextView keyOne, valueOne;
        private TextView keyTwo, valueTwo;


        public KeyValuePairViewHolder(View itemView) {
            super(itemView);
            keyOne = itemView.findViewById(R.id.key_one);
            valueOne = (TextView) itemView.findViewById(R.id.value_one);
            keyTwo = (TextView) itemView.findViewById(R.id.key_two);
            valueTwo = (TextView) itemView.findViewById(R.id.value_two);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moreListener != null) {
                        moreListener.onMore();
                    }
                }
            });
        }
    }

    /**
     * A row tap calls moreListener, but when a desc exists the key view gets its own listener in
     * onBindItemViewHolder, so a tap on the key goes to descClickListener instead.
     */
    private class ExpandableItemViewHolder extends RecyclerView.ViewHolder {
        private TextView keyText;
        private ExpandableTextView valueText;
        private LinearLayout descLayout;


        public ExpandableItemViewHolder(View itemView) {
            super(itemView);
            keyText = (TextView) itemView.findViewById(R.id.key);
            valueText = itemView.findViewById(R.id.value);

            descLayout = itemView.findViewById(R.id.ll_desc);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moreListener != null) {
                        moreListener.onMore();
                    }
                }
            });
        }
    }

    // 目标价格头部
    private class TitleHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView moreText;

        /**
         * tv_title holds the header title text and tv_subtitle the target price title built from
         * placeholders.
         */
        TitleHeaderViewHolder(View itemView) {
            super(itemView);
            moreText = (TextView) itemView.findViewById(R.id.tv_title);
            titleText = (TextView) itemView.findViewById(R.id.tv_subtitle);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moreListener != null) {
                        moreListener.onMore();
                    }
                }
            });
        }
    }

    private class CurrencyHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerText;
        TextView titleText;
        TextView currencyText;
        ImageView icon;
        RelativeLayout container;
        View bottomDivider;
        View divider;

        /**
         * Used for type 4; onBindHeaderViewHolder writes only headerText, titleText and
         * currencyText.
         */
        CurrencyHeaderViewHolder(View itemView) {
            super(itemView);
            headerText = (TextView) itemView.findViewById(R.id.tv_tab_left_text);
            titleText = (TextView) itemView.findViewById(R.id.tv_subtitle);
            currencyText = itemView.findViewById(R.id.tv_currency);
            icon = (ImageView) itemView.findViewById(R.id.arrow_icon);
            container = (RelativeLayout) itemView.findViewById(R.id.hearday_container);
            bottomDivider = itemView.findViewById(R.id.bottom_divider_hearday);
            divider = itemView.findViewById(R.id.divider);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moreListener != null) {
                        moreListener.onMore();
                    }
                }
            });
        }

    }

    // headerView
    private class CommonHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerText;
        TextView subText;
        ImageView arrowIcon;
        RelativeLayout container;
        View bottomDivider;
        View divider;

        CommonHeaderViewHolder(View itemView) {
            super(itemView);
            headerText = (TextView) itemView.findViewById(R.id.tv_tab_left_text);
            subText = (TextView) itemView.findViewById(R.id.tv_subtitle);
            subText.getContext();
            // Starts invisible, and nothing in this class makes it visible again.
            subText.setVisibility(View.INVISIBLE);
            arrowIcon = (ImageView) itemView.findViewById(R.id.arrow_icon);
            container = (RelativeLayout) itemView.findViewById(R.id.hearday_container);
            bottomDivider = itemView.findViewById(R.id.bottom_divider_hearday);
            divider = itemView.findViewById(R.id.divider);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moreListener != null) {
                        moreListener.onMore();
                    }
                }
            });
        }

    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        View container;

        View divider;

        /**
         * onBindFooterViewHolder toggles the container by footerVisible and hides the divider by
         * showMore.
         */
        FooterViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.footer_container);
            divider = itemView.findViewById(R.id.bottom_divider_hearday);
        }
    }

    // 股东结构ViewHolder
    private class ShareholderViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        PieChart pieChart;
        TextView valueText;
        TextView percentText;
        LinearLayout leftLayout;
        LinearLayout rightLayout;

        /**
         * bindShareholder fills valueText and percentText from the header row and draws the pie
         * with its legend in the two layouts.
         */
        ShareholderViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.title_text);
            pieChart = (PieChart) itemView.findViewById(R.id.chart);
            valueText = (TextView) itemView.findViewById(R.id.value_text);
            percentText = (TextView) itemView.findViewById(R.id.percent_text);
            leftLayout = (LinearLayout) itemView.findViewById(R.id.left_layout);
            rightLayout = (LinearLayout) itemView.findViewById(R.id.right_layout);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moreListener != null) {
                        moreListener.onMore();
                    }
                }
            });
        }
    }

    // 预测
    private class ForecastViewHolder extends RecyclerView.ViewHolder {
        TextView labelText;
        TextView valueText;
        HorizontalBarChart forecastChart;

        /**
         * Unlike the target price and rating holders, no click listener is set, so taps on the
         * forecast row do nothing.
         */
        ForecastViewHolder(View itemView) {
            super(itemView);
            labelText = (TextView) itemView.findViewById(R.id.title_text);
            valueText = (TextView) itemView.findViewById(R.id.message_text);
            forecastChart = (HorizontalBarChart) itemView.findViewById(R.id.chart);
        }
    }

    // 饼图的
    private class PieChartViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        PieChart pieChart;
        TextView valueText;
        LinearLayout leftLayout;
        LinearLayout rightLayout;

        /**
         * bindPieChart writes the section title into valueText and draws the chart with its legend
         * in the two layouts.
         */
        PieChartViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.title_text);
            pieChart = (PieChart) itemView.findViewById(R.id.chart);
            valueText = (TextView) itemView.findViewById(R.id.value_text);
            leftLayout = (LinearLayout) itemView.findViewById(R.id.left_layout);
            rightLayout = (LinearLayout) itemView.findViewById(R.id.right_layout);
        }
    }

    private class TargetPriceViewHolder extends RecyclerView.ViewHolder {
        TextView targetLow;
        TextView targetHigh;
        TextView nowValue;
        TextView targetAvg;

        TargetPriceViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moreListener != null) {
                        moreListener.onMore();
                    }
                }
            });

        }
    }

    // 个股评价的
    private class RatingScoreViewHolder extends RecyclerView.ViewHolder {
        TextView messageText;
        TextView unitText;
        BarChart ratingChart;
        LinearLayout optionsLayout;

        LinearLayout ratingLayout;
        LinearLayout scoreLayout;
        MyNiceSeekBar scoreSeekBar;
        TextView scoreText;
        TextView option1Text;
        TextView option2Text;
        TextView option3Text;
        TextView option4Text;
        TextView option5Text;

        TextView rating1Text;
        TextView rating2Text;
        TextView rating3Text;
        TextView rating4Text;
        TextView rating5Text;

        TextView labelTextA;
        TextView labelTextB;
        LinearLayout summaryLayout;

        /**
         * unitText is the layout's title_text view, which bindScoreHolder fills with the unit; a
         * row tap goes to moreListener.
         */
        RatingScoreViewHolder(View itemView) {
            super(itemView);
            messageText = (TextView) itemView.findViewById(R.id.message_text);
            unitText = (TextView) itemView.findViewById(R.id.title_text);
            ratingChart = (BarChart) itemView.findViewById(2131296766);
            optionsLayout = (LinearLayout) itemView.findViewById(R.id.optionsLayout);
            ratingLayout = (LinearLayout) itemView.findViewById(R.id.rating_layout);
            scoreLayout = (LinearLayout) itemView.findViewById(R.id.rl_seekbar_bg);
            scoreSeekBar = itemView.findViewById(R.id.rect_adSeekbar);
            scoreText = (TextView) itemView.findViewById(R.id.score_text);
            option1Text = (TextView) itemView.findViewById(R.id.option1_text);
            option2Text = (TextView) itemView.findViewById(R.id.text2);
            option3Text = (TextView) itemView.findViewById(R.id.option3_text);
            option4Text = (TextView) itemView.findViewById(R.id.option4_text);
            option5Text = (TextView) itemView.findViewById(R.id.option5_text);
            rating1Text = (TextView) itemView.findViewById(R.id.rating1_text);
            rating2Text = (TextView) itemView.findViewById(R.id.rating2_text);
            rating3Text = (TextView) itemView.findViewById(R.id.rating3_text);
            rating4Text = (TextView) itemView.findViewById(R.id.rating4_text);
            rating5Text = (TextView) itemView.findViewById(R.id.rating5_text);
            labelTextA = (TextView) itemView.findViewById(R.id.value_text);
            labelTextB = (TextView) itemView.findViewById(R.id.percent_text);
            summaryLayout = (LinearLayout) itemView.findViewById(R.id.right_layout);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moreListener != null) {
                        moreListener.onMore();
                    }
                }
            });
        }
    }

}
