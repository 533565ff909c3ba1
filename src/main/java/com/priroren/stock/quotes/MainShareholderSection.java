/*
 * Renders a main-shareholder table as one section of a sectioned RecyclerView. The section has a
 * header with the title and either a single date or a row of date tabs, then one item per row of
 * the chosen date's table, then a footer. The constructor collects one date per holder entry and
 * loads the first entry's rows. When the user picks another tab, the header's listener swaps in
 * that entry's rows and tells the shared adapter which positions changed. Header binding and item
 * binding share rows, dates, mainHolders and selectedIndex, so item counts and cell text come from
 * the currently selected date.
 */
package com.priroren.stock.quotes;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.OuterMainHolderDetail;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ui.component.ProfileTabTitleView;
import com.priroren.stock.ui.component.ProfileTabTitleViewHelper;
import com.priroren.stock.ui.component.lrecyclerview.section.Section;
import com.priroren.stock.ui.component.lrecyclerview.section.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainShareholderSection extends Section {
    /**
     * Indexes both dates and mainHolders. It survives header rebinds, so populate highlights the
     * same tab again after the list scrolls.
     */
    private int selectedIndex;            // 当前选中的 tab 索引
    private SectionedRecyclerViewAdapter adapter;     // 列表适配器
    /**
     * One inner list of cells per table row. Row 0 is styled as the column-heading row and never
     * gets a change arrow.
     */
    private List<List<String>> rows = new ArrayList<>(); // 表格数据行
    /**
     * Stays null when the constructor receives null. In that case dates is empty, so no tab exists
     * that could be selected.
     */
    private List<OuterMainHolderDetail.MainholderBean.MainHolderBean> mainHolders;
    private List<String> dates;           // 日期 tab 列表
    private String stockType;             // 股票类型，用于区分美股/港股等

    public MainShareholderSection(int position, List<OuterMainHolderDetail.MainholderBean.MainHolderBean> mainHolders,
                                  SectionedRecyclerViewAdapter adapter, String stockType) {
        super(R.layout.layout_stockdetail_ty_other_special_header, R.layout.layout_stockdetail_section_footer_line,
                position, 0, R.layout.item_stockdetail_main_shareholder);

        dates = new ArrayList<>();
        selectedIndex = 0;

        this.adapter = adapter;
        this.stockType = stockType;
        // 从接口返回的多日期主要股东数据中提取日期列表和首页表格数据
        if (mainHolders == null) return;
        this.mainHolders = mainHolders;
        // Each holder entry adds one date in list order, so tab index i in the header maps to
        // mainHolders.get(i). Only entry 0 fills rows, which gives the initial table for
        // selectedIndex 0.
        for (int i = 0; i < mainHolders.size(); i++) {
            OuterMainHolderDetail.MainholderBean.MainHolderBean holder = mainHolders.get(i);
            dates.add(holder.date);
            if (i == 0) {
                rows.clear();
                rows.addAll(holder.list);
            }
        }

    }

    /**
     * 根据行位置设置样式
     * position=0: 常规字体，字号按 firstValue 的长度自适应
     * position>0: 加粗字体，首列字号按该行首列值的长度自适应，其余列固定字号
     */
    private void applyRowStyle(int position, ItemViewHolder holder, String firstValue) {
        int textDefaultColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.Label1DColor);
        int tableBoldTextColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.DetailsColor);
        // Both branches set size, typeface and color on the columns they touch, so a recycled
        // holder does not keep the other row's style. firstText's typeface is never changed here
        // and stays as the layout defines it.
        if (position == 0) {
            // firstValue is the row's second cell, passed in by onBindItemViewHolder. The one size
            // derived from it is applied to all four columns of the heading row.
            holder.firstText.setTextSize(StockQuoteFormatter.pickSizeByLength(
                    firstValue, 12, 14, 5));
            holder.secondText.setTextSize(StockQuoteFormatter.pickSizeByLength(
                    firstValue, 12, 14, 5));
            holder.thirdText.setTextSize(StockQuoteFormatter.pickSizeByLength(
                    firstValue, 12, 14, 5));
            holder.changeText.setTextSize(StockQuoteFormatter.pickSizeByLength(
                    firstValue, 12, 14, 5));
            holder.secondText.setTypeface(Typeface.DEFAULT);
            holder.thirdText.setTypeface(Typeface.DEFAULT);
            holder.changeText.setTypeface(Typeface.DEFAULT);
            holder.firstText.setTextColor(textDefaultColor);
            holder.secondText.setTextColor(textDefaultColor);
            holder.thirdText.setTextColor(textDefaultColor);
            holder.changeText.setTextColor(textDefaultColor);
        } else {
            // Body rows size only the first column, using that row's own first cell and 10 instead
            // of 12 as the first size argument. The other columns get a fixed 14.
            String rowFirstValue = rows.get(position).get(0);
            holder.firstText.setTextSize(StockQuoteFormatter.pickSizeByLength(
                    rowFirstValue, 10, 14, 5));
            holder.secondText.setTextSize(14);
            holder.thirdText.setTextSize(14);
            holder.changeText.setTextSize(14);
            holder.secondText.setTypeface(Typeface.DEFAULT_BOLD);
            holder.thirdText.setTypeface(Typeface.DEFAULT_BOLD);
            holder.changeText.setTypeface(Typeface.DEFAULT_BOLD);
            holder.firstText.setTextColor(tableBoldTextColor);
            holder.secondText.setTextColor(tableBoldTextColor);
            holder.thirdText.setTextColor(tableBoldTextColor);
            holder.changeText.setTextColor(tableBoldTextColor);
        }
    }

    /**
     * 设置变化箭头
     */
    private void bindChangeIndicator(ItemViewHolder holder, List<String> row, int position) {
        // A row with three or fewer cells is treated like 不变, so its arrow is hidden.
        String changeStr = row.size() > 3 ? row.get(3) : "不变";
        // The heading row at position 0 never shows an arrow. For other rows, any fourth cell
        // other than 不变 must parse as a float, or Float.parseFloat throws NumberFormatException.
        if (!changeStr.equals("不变") && position >= 1) {
            float value = Float.parseFloat(changeStr);
            TextView changeView = holder.changeText;
            if (value > 0) {
                holder.changeIcon.setVisibility(View.VISIBLE);
                holder.changeIcon.setImageResource(R.drawable.icon_main_invest_index_up);
            } else if (value < 0) {
                holder.changeIcon.setVisibility(View.VISIBLE);
                holder.changeIcon.setImageResource(R.drawable.icon_main_invest_index_down);
                // Example: a cell of -2.5 shows the down arrow and the text 2.5.
                value = Math.abs(value);
                changeView.setText(String.valueOf(value));
            } else {
                holder.changeIcon.setVisibility(View.INVISIBLE);
            }
            // Every sign passes through float formatting here. So a cell of 12 shows the up arrow
            // and the text 12.0, and a cell of 0 shows 0.0 with the arrow hidden.
            changeView.setText(String.valueOf(Math.abs(value)));
        } else {
            holder.changeIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getContentItemsTotal() {
        // The count is the current date's row count, heading row included. Replacing rows in
        // onSelect changes what the adapter is told.
        return rows.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new FooterViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        super.onBindHeaderViewHolder(holder);

        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // US stocks show only the first date next to the title; HK index or warrant types get
            // a date tab bar instead. Both paths read dates; an empty dates shows no date for US
            // stocks.
            if (StockMarketUtil.isUsStockType(stockType)) {
                headerHolder.tabTitleView.setVisibility(View.GONE);
                String firstDate = dates.isEmpty() ? null : dates.get(0);

                // 日期以括号包裹显示
                if (!TextUtils.isEmpty(firstDate)) {
                    headerHolder.dateText.setVisibility(View.VISIBLE);
                    headerHolder.dateText.setText(String.format("(%s)", firstDate));
                }
            } else if (StockMarketUtil.isHkIndexOrWarrantType(stockType)) {
                // INVISIBLE rather than GONE keeps the date text's layout space while the tab bar
                // is shown.
                headerHolder.dateText.setVisibility(View.INVISIBLE);
                headerHolder.tabTitleView.setVisibility(View.VISIBLE);

                // populate receives the current selectedIndex on every header bind, so a rebind
                // after a tab change keeps that tab selected.
                headerHolder.tabTitleView.populate(dates, selectedIndex, new ProfileTabTitleView.TabSelectListener() {
                    @Override
                    public void onSelect(int pos) {
                        selectedIndex = pos;
                        OuterMainHolderDetail.MainholderBean.MainHolderBean main = mainHolders.get(pos);
                        // oldCount must be read before rows is replaced, because the notifications
                        // below compare it with the new size. Rows are replaced before notifying
                        // so that rebinding reads the new data.
                        int oldCount = rows.size(); // 不加表头的当前行数
                        rows.clear();
                        rows.addAll(main.list);

                        // Ranges start at adapter position 1, so this section's rows are expected
                        // to follow a header at position 0. Example: 5 old and 3 new rows remove 2
                        // items from position 4 and change positions 1 to 3. With 3 old and 5 new,
                        // 2 items are inserted at position 4 and positions 1 to 5 change.
                        if (oldCount == main.list.size()) {
                            adapter.notifyItemRangeChanged(1, oldCount, null);
                        } else if (oldCount > main.list.size()) {
                            adapter.notifyItemRangeRemoved(1 + main.list.size(), oldCount - main.list.size());
                            adapter.notifyItemRangeChanged(1, main.list.size());
                        } else if (oldCount < main.list.size()) {
                            adapter.notifyItemRangeInserted(1 + oldCount, main.list.size() - oldCount);
                            adapter.notifyItemRangeChanged(1, main.list.size());
                        }

                    }

                    @Override
                    public void onSelectView(int position, ProfileTabTitleView tabTitleView) {
                        ProfileTabTitleViewHelper.updateTab(this, position, tabTitleView);
                    }
                });

            }
            // The title is set on every bind whatever the stock type. Types that are neither US
            // nor HK index/warrant leave the date and tab views as the layout defines them.
            headerHolder.titleText.setText("主要股东");
            headerHolder.titleText.setTextSize(16);
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ItemViewHolder)) {
            return;
        }

        // A null row binds nothing and leaves the recycled views with their earlier text and
        // style.
        List<String> row = rows.get(position);
        if (row == null) {
            return;
        }

        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // Every row needs at least two cells here, even though text is only written for four or
        // more. A shorter row throws IndexOutOfBoundsException.
        String firstValue = row.get(1);      // 第二列的值

        // Rows shorter than four cells keep whatever text the recycled views held, and
        // bindChangeIndicator shows no arrow for them.
        if (row.size() >= 4) {
            itemHolder.firstText.setText(row.get(0));
            itemHolder.secondText.setText(firstValue);
            itemHolder.thirdText.setText(row.get(2));
            itemHolder.changeText.setText(row.get(3));
        }

        applyRowStyle(position, itemHolder, firstValue);

        // Even positions, including the heading row at 0, get the light tint and odd positions get
        // white, giving alternating stripes.
        if (position % 2 == 0) {
            itemHolder.rowLayout.setBackgroundColor(Color.parseColor("#f9fbfb"));
        } else {
            itemHolder.rowLayout.setBackgroundColor(Color.WHITE);
        }
        bindChangeIndicator(itemHolder, rows.get(position), position);
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        TextView titleText;
        TextView dateText;
        ImageView arrowIcon;
        RelativeLayout holderLayout;
        ProfileTabTitleView tabTitleView;

        /**
         * Views are looked up once per inflated header, so each bind reuses the same references.
         */
        HeaderViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.ll_root_view);
            titleText = itemView.findViewById(R.id.tv_title);
            dateText = itemView.findViewById(R.id.tv_date);
            arrowIcon = itemView.findViewById(R.id.iv_arrow);
            holderLayout = itemView.findViewById(R.id.layoutOfStockHolder);
            tabTitleView = itemView.findViewById(R.id.id_tabTitleView);
        }
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView firstText;
        TextView secondText;
        TextView thirdText;
        TextView changeText;
        ImageView changeIcon;
        LinearLayout rowLayout;
        View divider;

        /**
         * Both separators are hidden when the holder is created, so rows are told apart only by
         * their alternating backgrounds.
         */
        ItemViewHolder(View itemView) {
            super(itemView);
            firstText = itemView.findViewById(R.id.tv_leftText);
            // Lets the first column wrap onto as many lines as its text needs.
            firstText.setMaxLines(Integer.MAX_VALUE);
            secondText = itemView.findViewById(R.id.tv_leftText_fu);
            secondText.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
            thirdText = itemView.findViewById(R.id.tv_middleText);
            changeText = itemView.findViewById(R.id.tv_middleText_fu);
            changeIcon = itemView.findViewById(R.id.iv_middleImg);
            rowLayout = itemView.findViewById(R.id.ll_bg);
            divider = itemView.findViewById(R.id.vg_line);
            View bottomLine = itemView.findViewById(R.id.vg_order_line);

            divider.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
        }
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        View lineView;

        FooterViewHolder(View itemView) {
            super(itemView);
            lineView = itemView.findViewById(2131301693);
        }
    }
}
