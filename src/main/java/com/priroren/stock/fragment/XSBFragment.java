/*
 * Shows a ranking list made of titled sections, below a fixed header view. loadData and
 * pull-to-refresh both call requestRanking, which queues request 154 through
 * activity.addRequestToRequestCache. StockListAdapter draws dataList. A row whose itemTitle is set
 * starts a section, and tapping that title opens StockRankingActivity for the section's sort;
 * tapping a stock row navigates to that stock.
 */
package com.priroren.stock.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.StockRankingActivity;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.fragment.basic.BaseLazyFragment;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class XSBFragment extends BaseLazyFragment {
    private LayoutInflater inflater;
    private StockListAdapter adapter;
    private View headerView;
    private TableRow headerRow;

    /**
     * Rows drawn by StockListAdapter; onListItemClick indexes it with the header offset removed.
     */
    private List<StockDataContext> dataList = new ArrayList<StockDataContext>();
    /**
     * Read only by rowClickListener.
     */
    private List<StockDataContext> headerList = new ArrayList<StockDataContext>();

    /**
     * item点击监听器
     */
    private View.OnClickListener rowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked view's tag must be an Integer index into headerList; when headerList is
            // empty the click does nothing.
            int index = (Integer) v.getTag();
            if (headerList != null && headerList.size() > 0) {
                StockDataContext dc = headerList.get(index);
                StockNavigator.navigate(MarketTypeResolver.resolve(dc.getStockMarket()), dc.getInnerCode(), dc.getStockCode(),
                    dc.getStockName(), dc.getStockMarket());
            }
        }
    };

    @Override
    @SuppressLint("NewApi")
    public void onActivityCreated(Bundle savedInstanceState) {
        // The header is added in initHeader before setAdapter, the order ListView expects. Scroll
        // loading is turned off, which is why onPullLoadMore is empty.
        super.onActivityCreated(savedInstanceState);
        initHeader();
        adapter = new StockListAdapter(activity);
        listView.setAdapter(adapter);
        refreshListView.setScrollLoadEnabled(false);

        // With no list divider, rows are separated by each row's own dividerLine and dividerView.
        listView.setDivider(null);
    }

    @Override
    protected void onPullRefresh() {
        // Flags the activity before queuing the same ranking request again.
        activity.setReStartRequestBoo(true);
        requestRanking();
    }

    /**
     * Position 0 is the header, which the list view always has, and is skipped; later positions
     * are shifted down by one.
     */
    @Override
    protected void onListItemClick(int position) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        // For example, position 3 maps to dataList index 2, and position 0 yields null and
        // returns.
        final StockDataContext dc = position > 0 ? dataList.get(position - 1) : null;// 首行头首

        if (dc == null) {
            return;
        }
        StockNavigator.navigate(MarketTypeResolver.resolve(dc.getStockMarket()), dc.getInnerCode(), dc.getStockCode(),
            dc.getStockName(), dc.getStockMarket());
    }

    @Override
    protected void loadData() {
        requestRanking();
    }

    @Override
    protected void onPullLoadMore() {

    }

    /**
     * 请求香港排行榜
     */
    public void requestRanking() {
        // Queued in the activity's request cache rather than sent directly. Unlike a section-title
        // request, it uses type 0 and a fixed sort of 15.
        final ActivityRequestContext mactivityRequestContext = new ActivityRequestContext();
        mactivityRequestContext.setRequestID(154);
        //港股
        mactivityRequestContext.setStockType(0);
        //香港市场
        mactivityRequestContext.setStockMark("4");
        // 1为排序
        mactivityRequestContext.setType(0);
        // 1为降序
        mactivityRequestContext.setSortType(1);
        mactivityRequestContext.setSort(15);
        activity.addRequestToRequestCache(mactivityRequestContext);
    }

    private void initHeader() {
        inflater = LayoutInflater.from(activity);
        // Inflated with no parent; headerRow is kept from it.
        headerView = inflater.inflate(R.layout.header_quote_main_hk, null);
        headerRow = (TableRow) headerView.findViewById(R.id.headerLayout);
        listView.addHeaderView(headerView);
    }

    private class StockListAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public StockListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return dataList != null ? dataList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            if (dataList != null && dataList.size() > 0) {
                return dataList.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowViewHolder holder;

            // Recycled rows reuse the holder kept in the view's tag, so every visibility below
            // must be set on each bind.
            if (convertView == null) {
                holder = new RowViewHolder();
                convertView = inflater.inflate(R.layout.item_mystock, null);
                holder.titleLayout = (LinearLayout) convertView
                        .findViewById(R.id.titleItemLayout);
                holder.titleText = (TextView) convertView
                        .findViewById(R.id.tv_header_title);
                holder.nameText = (TextView) convertView
                        .findViewById(R.id.name_code_tv);
                holder.codeText = (TextView) convertView
                        .findViewById(R.id.code_value_tv);
                holder.priceText = (TextView) convertView
                        .findViewById(R.id.best_new_price_tv);
                holder.changeText = (TextView) convertView
                        .findViewById(R.id.up_down_value_tv);
                holder.dividerLine = convertView.findViewById(R.id.dividerLine);
                holder.dividerView = convertView.findViewById(R.id.dividerView);
                convertView.setTag(holder);
            } else {
                holder = (RowViewHolder) convertView.getTag();
            }

            // The last row has no bottom line.
            if (position == dataList.size() - 1) {
                holder.dividerLine.setVisibility(View.GONE);
            } else {
                holder.dividerLine.setVisibility(View.VISIBLE);
            }

            if (dataList != null && dataList.size() > 0) {

                final StockDataContext sdc = dataList.get(position);
                // A line is also hidden when the next row starts a new section, so no line sits
                // directly above a section title.
                if (dataList.size() > position + 1) {
                    final StockDataContext sdcNext = dataList.get(position + 1);
                    if (!StringUtils.isEmpty(sdcNext.getItemTitle())) {
                        holder.dividerLine.setVisibility(View.GONE);
                    }

                }

                // A titled row shows the title bar and the divider block; untitled rows hide both,
                // which also clears any left over from recycling.
                if (!StringUtils.isEmpty(sdc.getItemTitle())) {
                    holder.dividerView.setVisibility(View.VISIBLE);
                    holder.titleLayout.setVisibility(View.VISIBLE);
                    holder.titleText.setText(sdc.getItemTitle());
                } else {
                    holder.titleLayout.setVisibility(View.GONE);
                    holder.dividerView.setVisibility(View.GONE);
                }

                holder.nameText.setText(sdc.getStockName());
                holder.codeText.setText(sdc.getStockCode());
                holder.priceText.setText(ColorUtil.formatPrice(sdc
                        .getNewPrice()));
                holder.changeText.setText(sdc.getShowData());
                // The size is based on the change rate's length, although the text shown is
                // showData; more than 8 characters gives 14, otherwise 18. For example, a
                // 9-character rate gets 14.
                if (sdc.getChangeRate().length() > 8) {

                    holder.changeText.setTextSize(14);
                } else {

                    holder.changeText.setTextSize(18);
                }

                // Price and change are both coloured from showData.
                holder.priceText
                        .setTextColor(ColorUtil
                                .getColor(sdc.getShowData()));

                holder.changeText
                        .setTextColor(ColorUtil
                                .getColor(sdc.getShowData()));

                // Captured so the title click below can send this section's stock type.
                final int stockType = sdc.getStocktype();

                holder.titleLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Sends request 154 with type 1 and sort equal to the section's sorttype.
                        // For sort 15, dir 1 gives sortType 1 and any other dir gives 0.
                        // rankingIndex is then overwritten: sorttype 4 gives 6, 6 gives 7, 25
                        // gives 4, and any other value gives 3. For example, sorttype 6 first
                        // takes 3 in the else branch and then 7.
                        ActivityRequestContext rankingContext = new ActivityRequestContext();
                        rankingContext.setRequestID(154);
                        rankingContext.setStockType(stockType);
                        rankingContext.setStockMark("4");
                        rankingContext.setType(1);
                        rankingContext.setSortType(1);
                        rankingContext.setSort(sdc.getSorttype());
                        rankingContext.setRankingIndex(sdc.getSorttype());
                        if (rankingContext.getSort() == 15) {
                            if (sdc.getDir() == 1) {
                                rankingContext.setSortType(1);
                            } else {
                                rankingContext.setSortType(0);
                            }
                        }

                        if (sdc.getSorttype() == 4) {
                            rankingContext.setRankingIndex(6);
                        } else {
                            rankingContext.setRankingIndex(3);
                        }
                        if (sdc.getSorttype() == 6) {
                            rankingContext.setRankingIndex(7);
                        }
                        if (sdc.getSorttype() == 25) {
                            rankingContext.setRankingIndex(4);
                        }
                        rankingContext.setMainTitleName(sdc.getItemTitle());
                        XSBFragment.this.activity.moveNextActivity(
                                StockRankingActivity.class,
                                rankingContext);
                    }
                });
            }

            return convertView;
        }
    }

    /**
     * Views of one row, created in getView and stored in the row's tag.
     */
    private class RowViewHolder {
        public LinearLayout titleLayout;
        private TextView titleText;
        private TextView nameText;
        private TextView codeText;
        private TextView priceText;
        private TextView changeText;
        private View dividerLine;
        private View dividerView;
    }
}
