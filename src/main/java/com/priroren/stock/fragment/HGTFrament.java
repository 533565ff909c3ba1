/*
 * Shows a list with a fixed header view and up to three stacked sections of stock rows, read from
 * shStocks, hkStocks and ahStocks in that order. The first load and pull-to-refresh both queue
 * request 165 through the host activity. The adapter's row types and counts come from the three
 * list sizes, so every position lookup assumes flat positions with sh rows first, then hk, then
 * ah. The first row of each section shows a title bar that opens a ranking screen, and tapping a
 * stock row opens its detail page through StockNavigator.
 */
package com.priroren.stock.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.AhRankingActivity;
import com.priroren.stock.activity.pager.StockRankingActivity;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.fragment.basic.BaseLazyFragment;
import com.priroren.stock.image.basic.ColorUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter and onListItemClick both map flat positions onto these three lists using their
 * current sizes, so the lists and the adapter's view of them must agree when a click arrives.
 */
public class HGTFrament extends BaseLazyFragment {

    /**
     * Set in initHeaderView and reused by the adapter's getView to inflate rows, so initHeaderView
     * must run before the list draws its first row.
     */
    private LayoutInflater inflater;
    private HgtAdapter adapter;
    /**
     * The section lists start empty; the adapter and the count helpers treat a null or empty list
     * as a section with zero rows.
     */
    private List<StockDataContext> shStocks = new ArrayList<StockDataContext>();
    private List<StockDataContext> hkStocks = new ArrayList<StockDataContext>();
    private List<StockDataContext> ahStocks = new ArrayList<StockDataContext>();
    /**
     * Text views inside the list header, found once when the header is inflated.
     */
    private TextView hgtLeftText;
    private TextView ggtLeftText;

    @Override
    @SuppressLint("NewApi")
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fixes the pull-to-refresh container at 133dp converted to pixels for this screen's
        // density, e.g. 266px at a density of 2.0.
        refreshListView.getLayoutParams().height = ScreenUtil.dpToPx(133, activity);

        // The header is added before setAdapter, because older Android versions reject
        // addHeaderView once an adapter is set. The header also shifts every list position by one.
        initHeaderView();

        adapter = new HgtAdapter();
        listView.setAdapter(adapter);
        //设置listview为不能上拉加载
        refreshListView.setScrollLoadEnabled(false);
    }

    private void initHeaderView() {
        inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.item_header_hgt, null);

        hgtLeftText = (TextView)v.findViewById(R.id.hgtLeftText);
        ggtLeftText = (TextView)v.findViewById(R.id.ggtLeftText);

        listView.addHeaderView(v);
    }

    @Override
    protected void onListItemClick(int position) {
        // Position 0 is the header, so the adapter index is position - 1. Example: with 3 sh and 2
        // hk rows, list position 4 is adapter index 3, which is type 1 and hk index 3 - 3 = 0.
        if (position == 0) return;
        if (adapter.getItemViewType(position - 1) == 0) {
            StockDataContext context = shStocks.get(position - 1);
            // Sh rows open the detail page with the fixed market type 5, while hk rows resolve
            // theirs from the stock's market string.
            StockNavigator.openStockDetail(5, context.getInnerCode(), context.getStockCode(), context.getStockName(), context.getStockMarket());
        } else if (adapter.getItemViewType(position - 1) == 1) {
            StockDataContext context = hkStocks.get(position - getShCount() - 1);
            int marketType = MarketTypeResolver.getMarketType(context.getStockMarket());
            StockNavigator.openStockDetail(marketType, context.getInnerCode(), context.getStockCode(), context.getStockName(), context.getStockMarket());
        }
    }

    @Override
    protected void onPullLoadMore() {

    }

    @Override
    protected void onPullRefresh() {
        // Sets the activity's restart flag before queuing the same request that loadData uses, so
        // a refresh and the first load differ only by this flag.
        activity.setReStartRequestBoo(true);
        requestRankData();
    }

    @Override
    protected void loadData() {
        requestRankData();
    }

    /**
     * Builds a request context with only the ID set and hands it to the host activity's request
     * cache instead of sending it here.
     */
    public void requestRankData() {

        ActivityRequestContext mActivityRequestContext = new ActivityRequestContext();
        mActivityRequestContext.setRequestID(165);
        activity.addRequestToRequestCache(mActivityRequestContext);
    }

    /**
     * Treats the three lists as one flat sequence. It holds no data of its own and reads the
     * fragment's lists on every call, so notifying it after the lists change is enough to redraw.
     */
    public class HgtAdapter extends android.widget.BaseAdapter {

        /**
         * Scratch holders, reassigned on every getView call and used only within that call.
         */
        StockViewHolder stockHolder;
        AhViewHolder ahHolder;

        @Override
        public int getViewTypeCount() {
            // Three types let ListView recycle convertViews per type, so getView can cast the tag
            // to the holder class for the row's type without checking.
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            if (shStocks != null && shStocks.size() > 0) {
                if (position <= shStocks.size() - 1) {
                    return 0;
                } else {
                    if (hkStocks != null && hkStocks.size() > 0) {
                        if (position <= hkStocks.size() + shStocks.size() - 1) {
                            return 1;
                        } else {
                            return 2;
                        }
                    } else {
                        return 2;
                    }
                }
            } else {
                if (hkStocks != null && hkStocks.size() > 0) {
                    if (position <= hkStocks.size() - 1) {
                        return 1;
                    } else {
                        return 2;
                    }
                } else {
                    return 2;
                }
            }
        }

        @Override
        public int getCount() {
            // The total is the three section sizes added together. The header is not counted
            // because ListView adds it separately.
            return getAhCount() + getHkCount() + getShCount();
        }

        @Override
        public Object getItem(int arg0) {
            // Returns no item; clicks are resolved from the lists directly by position, and the
            // item id is simply the position.
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            View v = convertView;
            // New views are inflated per type and store their holder as the tag. Types 0 and 1
            // share the same row layout and holder class.
            if (v == null) {
                switch (type) {
                    case 0:
                        v = inflater.inflate(R.layout.item_xsb, null);
                        stockHolder = new StockViewHolder();
                        stockHolder.titleLayout = (RelativeLayout) v.findViewById(R.id.titleItemLayout);
                        stockHolder.subTitleView = (TextView) v.findViewById(R.id.subTitleView);
                        stockHolder.stockName = (TextView) v.findViewById(R.id.stockName);
                        stockHolder.stockCode = (TextView) v.findViewById(R.id.stockCode);
                        stockHolder.newPrice = (TextView) v.findViewById(R.id.newPrice);
                        stockHolder.changeRate = (TextView) v.findViewById(R.id.changeRate);
                        stockHolder.typeImg = (TextView) v.findViewById(R.id.xsbTypeImg);
                        v.setTag(stockHolder);
                        break;
                    case 1:
                        v = inflater.inflate(R.layout.item_xsb, null);
                        stockHolder = new StockViewHolder();
                        stockHolder.titleLayout = (RelativeLayout) v.findViewById(R.id.titleItemLayout);
                        stockHolder.subTitleView = (TextView) v.findViewById(R.id.subTitleView);
                        stockHolder.stockName = (TextView) v.findViewById(R.id.stockName);
                        stockHolder.stockCode = (TextView) v.findViewById(R.id.stockCode);
                        stockHolder.newPrice = (TextView) v.findViewById(R.id.newPrice);
                        stockHolder.changeRate = (TextView) v.findViewById(R.id.changeRate);
                        stockHolder.typeImg = (TextView) v.findViewById(R.id.xsbTypeImg);
                        v.setTag(stockHolder);
                        break;
                    case 2:
                        v = inflater.inflate(R.layout.item_hgt_ah, null);
                        ahHolder = new AhViewHolder();
                        ahHolder.titleLayout = (RelativeLayout) v.findViewById(R.id.titleItemLayout);
                        ahHolder.subTitleView = (TextView) v.findViewById(R.id.subTitleView);
                        ahHolder.stockName = (TextView) v.findViewById(R.id.stockName);
                        ahHolder.ahTitleLayout = (LinearLayout) v.findViewById(R.id.ahTitleLayout);
                        ahHolder.premiumPx = (TextView) v.findViewById(R.id.premiumpx);
                        ahHolder.aPrice = (TextView) v.findViewById(R.id.aPrice);
                        ahHolder.aUpdownrate = (TextView) v.findViewById(R.id.aUpdownrate);
                        ahHolder.hUpdownrate = (TextView) v.findViewById(R.id.hUpdownrate);
                        ahHolder.hPrice = (TextView) v.findViewById(R.id.hPrice);
                        ahHolder.titleDivider = v.findViewById(R.id.titleDivider);
                        ahHolder.stockItemLayout = (LinearLayout) v.findViewById(R.id.stockItemLayout);
                        v.setTag(ahHolder);
                        break;
                }
            } else {
                // A recycled view comes from the same type, so its tag is the holder that was set
                // when it was inflated.
                switch (type) {
                    case 0:
                        stockHolder = (StockViewHolder) v.getTag();
                        break;
                    case 1:
                        stockHolder = (StockViewHolder) v.getTag();
                        break;
                    case 2:
                        ahHolder = (AhViewHolder) v.getTag();
                        break;
                }
            }
            // Binding runs for both new and recycled views, so each bind method must reset every
            // field whose state differs between rows.
            switch (type) {
                case 0:
                    bindShItem(stockHolder, position);
                    break;
                case 1:
                    bindHkItem(stockHolder, position);
                    break;
                case 2:
                    bindAhItem(ahHolder, position);
                    break;
            }
            return v;
        }


    }

    /**
     * These counts return 0 for a null or empty list, so the offset maths in the bind and click
     * code never calls size() on null.
     */
    private int getShCount() {
        if (shStocks != null && shStocks.size() > 0) {
            return shStocks.size();
        } else {
            return 0;
        }
    }

    private int getHkCount() {
        if (hkStocks != null && hkStocks.size() > 0) {
            return hkStocks.size();
        } else {
            return 0;
        }
    }

    private int getAhCount() {
        if (ahStocks != null && ahStocks.size() > 0) {
            return ahStocks.size();
        } else {
            return 0;
        }
    }

    private void bindShItem(StockViewHolder holder, int position) {
        if (shStocks != null && shStocks.size() > 0) {
            // The sh section starts at flat position 0, so the position indexes shStocks directly.
            final StockDataContext stock = shStocks.get(position);
            // Only the section's first row shows the title bar. The else branch hides it again
            // because a recycled view may have been a first row before.
            if (position == 0) {
                holder.titleLayout.setVisibility(View.VISIBLE);
                holder.subTitleView.setText("沪股通");
            } else {
                holder.titleLayout.setVisibility(View.GONE);
            }
            holder.stockName.setText(stock.getStockName());
            holder.stockCode.setText(stock.getStockCode());
            // Sh prices pass through ColorUtil.formatPrice, while hk and ah prices are shown as
            // received. The change-rate color comes from getRiseFallColor applied to the rate
            // text.
            holder.newPrice.setText(ColorUtil.formatPrice(stock.getNewPrice()));
            holder.changeRate.setText(stock.getChangeRate());
            holder.changeRate.setTextColor(ColorUtil.getRiseFallColor(stock.getChangeRate()));
            // INVISIBLE, not GONE, keeps the tag's space so sh and hk rows line up in the shared
            // layout. The background color is set even though the tag is hidden.
            holder.typeImg.setVisibility(View.INVISIBLE);
            holder.typeImg.setBackgroundColor(activity.getResColor(R.color.color_hk));
            // The listener is set on every row, but titleLayout is visible only on the first row,
            // so only that title can be tapped. It captures this row's stock to pass its market.
            holder.titleLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The sh and hk title clicks build the same ranking request apart from the
                    // request ID (166 versus 167) and the title text.
                    ActivityRequestContext mActivityRequestContext = new ActivityRequestContext();
                    mActivityRequestContext.setRequestID(166);
                    mActivityRequestContext.setStockMark(stock.getStockMarket());
                    mActivityRequestContext.setType(1);
                    mActivityRequestContext.setSortType(1);
                    mActivityRequestContext.setMainTitleName("沪股通");
                    mActivityRequestContext.setRankingIndex(3);

                    activity.moveNextActivity(StockRankingActivity.class,
                            mActivityRequestContext);
                }
            });
        }
    }

    private void bindHkItem(StockViewHolder holder, int position) {
        if (hkStocks != null && hkStocks.size() > 0) {
            // Hk rows follow the sh rows, so the list index is the flat position minus the sh
            // count. For example, with 3 sh rows, position 3 is hk index 0 and also the row that
            // shows the title.
            final StockDataContext stock = hkStocks.get(position - getShCount());
            if (position == getShCount()) {
                holder.titleLayout.setVisibility(View.VISIBLE);
                holder.subTitleView.setText("港股通");
            } else {
                holder.titleLayout.setVisibility(View.GONE);
            }
            holder.stockName.setText(stock.getStockName());
            holder.stockCode.setText(stock.getStockCode());
            holder.newPrice.setText(stock.getNewPrice());
            holder.changeRate.setText(stock.getChangeRate());
            holder.changeRate.setTextColor(ColorUtil.getRiseFallColor(stock.getChangeRate()));
            // Unlike sh rows, the tag is shown with the text "HK". Because both types share views,
            // each bind sets this visibility explicitly.
            holder.typeImg.setVisibility(View.VISIBLE);
            holder.typeImg.setText("HK");
            holder.typeImg.setBackgroundColor(activity.getResColor(R.color.color_hk));

            holder.titleLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ActivityRequestContext mActivityRequestContext = new ActivityRequestContext();
                    mActivityRequestContext.setRequestID(167);
                    mActivityRequestContext.setStockMark(stock.getStockMarket());
                    mActivityRequestContext.setType(1);
                    mActivityRequestContext.setSortType(1);
                    mActivityRequestContext.setMainTitleName("港股通");
                    mActivityRequestContext.setRankingIndex(3);

                    activity.moveNextActivity(StockRankingActivity.class,
                            mActivityRequestContext);
                }
            });
        }
    }

    private void bindAhItem(AhViewHolder holder, int position) {
        if (ahStocks != null && ahStocks.size() > 0) {
            // AH rows come after both other sections. For example, with 3 sh and 2 hk rows,
            // position 5 is ah index 0 and the title row.
            final StockDataContext stock = ahStocks.get(position - getShCount() - getHkCount());
            // On the first ah row the section title, the column header and the divider all show.
            // Other rows hide all three so recycled views do not keep them.
            if (position == getHkCount() + getShCount()) {
                holder.titleLayout.setVisibility(View.VISIBLE);
                holder.ahTitleLayout.setVisibility(View.VISIBLE);
                holder.titleDivider.setVisibility(View.VISIBLE);
                holder.subTitleView.setText("AH股");
            } else {
                holder.titleLayout.setVisibility(View.GONE);
                holder.ahTitleLayout.setVisibility(View.GONE);
                holder.titleDivider.setVisibility(View.GONE);
            }
            //当名称大于5个字符时候，字体大小设为14
            if (stock.getStockName().length() > 5) {
                holder.stockName.setTextSize(14);
            } else {
                holder.stockName.setTextSize(16);
            }
            holder.stockName.setText(stock.getStockName());
            holder.aPrice.setText(stock.getNewPrice());
            holder.aUpdownrate.setText(stock.getChangeRate());
            holder.hPrice.setText(stock.getHnowv());
            holder.hUpdownrate.setText(stock.getHupdownrate());
            holder.premiumPx.setText(stock.getPremiumpx());
            // Price colors here come from getRiseFallColor on the price text itself, whereas the
            // sh and hk rows color only the change rate.
            holder.aPrice.setTextColor(ColorUtil.getRiseFallColor(stock.getNewPrice()));
            holder.aUpdownrate.setTextColor(ColorUtil.getRiseFallColor(stock.getChangeRate()));
            holder.hPrice.setTextColor(ColorUtil.getRiseFallColor(stock.getHnowv()));
            holder.hUpdownrate.setTextColor(ColorUtil.getRiseFallColor(stock.getHupdownrate()));

            // The title opens the AH ranking screen with no request context.
            holder.titleLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    activity.moveNextActivity(AhRankingActivity.class,
                            null);
                }
            });

            // AH rows handle stock taps on their own item layout because onListItemClick has no
            // branch for type 2. The market type is resolved the same way as for hk rows.
            holder.stockItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int marketType = MarketTypeResolver.getMarketType(stock.getStockMarket());
                    StockNavigator.openStockDetail(marketType, stock.getInnerCode(), stock.getStockCode(), stock.getStockName(), stock.getStockMarket());
                }
            });
        }
    }

    /**
     * Holder for types 0 and 1, which share the item_xsb layout.
     */
    private class StockViewHolder {
        private RelativeLayout titleLayout;
        private TextView subTitleView;
        private TextView stockName;
        private TextView stockCode;
        private TextView newPrice;
        private TextView changeRate;
        private TextView typeImg;
    }

    /**
     * Holder for the ah row layout, including the column header and divider that show only on the
     * section's first row.
     */
    private class AhViewHolder {
        private RelativeLayout titleLayout;
        private TextView subTitleView;
        private LinearLayout ahTitleLayout;
        private View titleDivider;
        private TextView stockName;
        private TextView aPrice;
        private TextView aUpdownrate;
        private TextView premiumPx;
        private TextView hPrice;
        private TextView hUpdownrate;
        private LinearLayout stockItemLayout;
    }
}
