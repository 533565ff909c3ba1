/*
 * Shows a ranking list of US stocks. loadData and pull-to-refresh each send request 191 through
 * the host activity. updateViewData parses the reply and swaps in a new adapterStocks list, which
 * RankAdapter reads on every call. A header view sits above the rows, so list positions are one
 * higher than indexes into adapterStocks. Tapping a row opens stock detail. A row whose item has a
 * title also shows a section header, and tapping that header opens StockRankingActivity with
 * request 192 and that item's sort settings.
 */
package com.priroren.stock.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.StockRankingActivity;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.data.resolver.impl.StockListParser;
import com.priroren.stock.fragment.basic.BaseLazyFragment;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class USFragment3 extends BaseLazyFragment {
    private LayoutInflater inflater;
    private TableRow headerRow;
    private RankAdapter rankAdapter;
    /**
     * The list the adapter displays. Each successful response replaces it rather than appending to
     * it.
     */
    private List<StockDataContext> adapterStocks = new ArrayList<>();
    private List<StockDataContext> listStocks = new ArrayList<>();
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            int intValue = ((Integer) view.getTag()).intValue();
            if (USFragment3.this.listStocks != null && USFragment3.this.listStocks.size() > 0) {
                StockDataContext stockDataContext = (StockDataContext) USFragment3.this.listStocks.get(intValue);
                StockNavigator.openStockDetail(MarketTypeResolver.getMarketCodeId(stockDataContext.getStockMarket()), stockDataContext.getInnerCode(), stockDataContext.getStockCode(), stockDataContext.getStockName(), stockDataContext.getStockMarket());
            }
        }
    };

    @Override
    @SuppressLint({"NewApi"})
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The header is added before the adapter is set, which older ListView versions require. It
        // is also the source of the one-position offset used in onListItemClick.
        initHeader();
        this.rankAdapter = new RankAdapter(this.activity);
        this.listView.setAdapter(this.rankAdapter);
        // Scroll loading is off, which matches the empty onPullLoadMore.
        this.refreshListView.setScrollLoadEnabled(false);
    }

    private void initHeader() {
        this.inflater = LayoutInflater.from(this.activity);
        View inflate = this.inflater.inflate(R.layout.header_quote_main_hk, null);
        this.headerRow = (TableRow) inflate.findViewById(R.id.headerLayout);
        this.listView.addHeaderView(inflate);
    }

    public void requestRankData() {
        // Queued through the activity's request cache. The reply comes back through updateViewData
        // with the same ID.
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(191);
        this.activity.addRequestToRequestCache(activityRequestContext);
    }

    @Override
    public void updateViewData(int requestID, String result, String message) {
        // Replies for other request IDs are ignored. finishRefresh runs before parsing, so the
        // refresh indicator stops even when the reply yields no list.
        if (requestID == 191) {
            finishRefresh();
            Map<String, List<StockDataContext>> data = StockListParser.parseIndexAndLists(requestID, result);
            // When parsing returns null or has no listData entry, the previous rows stay on
            // screen.
            if (data != null && data.get("listData") != null) {
                this.adapterStocks = data.get("listData");
                this.rankAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onPullRefresh() {
        this.activity.setReStartRequestBoo(true);
        requestRankData();
    }

    @Override
    protected void onListItemClick(int position) {
        // Position 0 is the header and does nothing. Any other position maps to index position -
        // 1. For example, tapping position 3 opens adapterStocks index 2.
        if (this.adapterStocks == null || this.adapterStocks.size() <= 0 || position == 0) {
            return;
        }
        StockDataContext stockDataContext = this.adapterStocks.get(position - 1);
        StockNavigator.openStockDetail(MarketTypeResolver.getMarketCodeId(stockDataContext.getStockMarket()), stockDataContext.getInnerCode(), stockDataContext.getStockCode(), stockDataContext.getStockName(), stockDataContext.getStockMarket());
    }

    @Override
    protected void onPullLoadMore() {
    }

    @Override
    protected void loadData() {
        requestRankData();
    }

    private class RankRowHolder {
        private TextView changeView;
        private TextView codeView;
        private TextView nameView;
        private TextView priceView;
        public RelativeLayout rootView;
        private TextView subTitleView;
        private TextView typeView;

        private RankRowHolder() {
        }
    }

    /**
     * Reads the fragment's adapterStocks on every call instead of keeping its own copy, so
     * notifyDataSetChanged after a swap is enough to show the new list.
     */
    private class RankAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        @Override // android.widget.Adapter
        public long getItemId(int position) {
            return position;
        }

        public RankAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override // android.widget.Adapter
        public int getCount() {
            if (USFragment3.this.adapterStocks != null) {
                return USFragment3.this.adapterStocks.size();
            }
            return 0;
        }

        @Override // android.widget.Adapter
        public Object getItem(int position) {
            if (USFragment3.this.adapterStocks == null || USFragment3.this.adapterStocks.size() <= 0) {
                return null;
            }
            return USFragment3.this.adapterStocks.get(position);
        }

        @Override // android.widget.Adapter
        public View getView(int position, View view, ViewGroup viewGroup) {
            RankRowHolder rankRowHolder;
            // New rows are inflated once and their views cached in a holder stored as the tag.
            // Recycled rows reuse that holder.
            if (view == null) {
                rankRowHolder = new RankRowHolder();
                view = this.inflater.inflate(R.layout.item_xsb, null);
                rankRowHolder.rootView = (RelativeLayout) view.findViewById(R.id.titleItemLayout);
                rankRowHolder.subTitleView = (TextView) view.findViewById(R.id.subTitleView);
                rankRowHolder.nameView = (TextView) view.findViewById(R.id.stockName);
                rankRowHolder.codeView = (TextView) view.findViewById(R.id.stockCode);
                rankRowHolder.priceView = (TextView) view.findViewById(R.id.newPrice);
                rankRowHolder.changeView = (TextView) view.findViewById(R.id.changeRate);
                rankRowHolder.typeView = (TextView) view.findViewById(R.id.xsbTypeImg);
                view.setTag(rankRowHolder);
            } else {
                rankRowHolder = (RankRowHolder) view.getTag();
            }
            if (USFragment3.this.adapterStocks != null && USFragment3.this.adapterStocks.size() > 0) {
                final StockDataContext stockDataContext = (StockDataContext) USFragment3.this.adapterStocks.get(position);
                int sorttype = stockDataContext.getSorttype();
                // The section header is shown only when the item has a non-empty title. Otherwise
                // it is hidden, so a recycled row does not keep an older header.
                if (!StringUtils.isEmpty(stockDataContext.getItemTitle())) {
                    // A non-empty item title shows the section header above the row;
                    rankRowHolder.rootView.setVisibility(View.VISIBLE);
                    rankRowHolder.subTitleView.setText(stockDataContext.getItemTitle());
                } else {
                    rankRowHolder.rootView.setVisibility(View.GONE);
                }
                rankRowHolder.nameView.setText(stockDataContext.getStockName());
                rankRowHolder.codeView.setText(stockDataContext.getStockCode());
                rankRowHolder.priceView.setText(ColorUtil.formatPrice(stockDataContext.getNewPrice()));
                rankRowHolder.changeView.setText(stockDataContext.getChangeRate());
                rankRowHolder.changeView.setTextColor(ColorUtil.getChangeColor(stockDataContext.getChangeRate()));
                // Every row is labelled US with the US colour, whatever the item's market.
                rankRowHolder.typeView.setText("US");
                rankRowHolder.typeView.setBackgroundColor(USFragment3.this.activity.getResColor(R.color.color_us));
                rankRowHolder.typeView.setVisibility(View.VISIBLE);
                // For sort type 6, the change column shows the total trade value, and its colour
                // follows that value. This overwrites the change rate text and colour set just
                // above.
                if (sorttype == 6) {
                    rankRowHolder.changeView.setTextColor(ColorUtil.getChangeColor(stockDataContext.getLiTotalValueTrade()));
                    rankRowHolder.changeView.setText(ColorUtil.formatPrice(stockDataContext.getLiTotalValueTrade()));
                }
                // The listener is rebuilt on every bind, because a recycled row may now hold a
                // different item that it needs to capture.
                rankRowHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View clickedView) {
                        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
                        activityRequestContext.setRequestID(192);
                        activityRequestContext.setStockMark(stockDataContext.getStockMarket());
                        activityRequestContext.setSort(stockDataContext.getSorttype());
                        // Sort type 0 sends sortType 1, and sort type 1 sends sortType 0. Any
                        // other sort type leaves setSortType uncalled.
                        if (stockDataContext.getSorttype() == 0) {
                            activityRequestContext.setSortType(1);
                        } else if (stockDataContext.getSorttype() == 1) {
                            activityRequestContext.setSortType(0);
                        }
                        activityRequestContext.setRankingIndex(3);
                        activityRequestContext.setMainTitleName(stockDataContext.getItemTitle());
                        activityRequestContext.setType(Integer.valueOf(stockDataContext.getType()));
                        USFragment3.this.activity.moveNextActivity(StockRankingActivity.class, activityRequestContext);
                    }
                });
            }
            return view;
        }
    }
}
