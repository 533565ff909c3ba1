/*
 * Shows a paged, filterable list of warrants for one underlying stock inside a lazily loaded
 * recycler fragment. The stock's identity comes from the fragment arguments or from
 * updateViewContent. Every fetch goes through requestWarrants, which packs the current type,
 * index, days, sort, rankingIndex and curPage into a request with ID 153, tagged with the fragment
 * name. Responses carrying that tag reach updateViewData, which replaces the list on page 1 and
 * appends on later pages. A header built in onActivityCreated holds two filter popups and a sort
 * toggle; each resets curPage to 1 and fetches again, while rows open the tapped warrant or the
 * full warrant list screen.
 */
package com.priroren.stock.fragment.all;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.WarrantsListActivity;
import com.priroren.stock.activity.service.StockTypeService;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.data.resolver.impl.StockListParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadRecyclerListFragment;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.priroren.stock.ui.component.MenuPopup;

import com.priroren.stock.di.ServiceLocator;

import java.util.List;

public class WarrantHomeFragment extends BaseLazyLoadRecyclerListFragment {

    /**
     * The header views are looked up in onActivityCreated. headerView stays GONE until a response
     * with at least one row arrives.
     */
    View headerView;
    ConstraintLayout sortLayout;
    TextView statusText;
    ConstraintLayout daysLayout;
    TextView daysText;
    View sortButton;
    View toggleButton;
    ImageView arrowImage;

    private String stockCode;
    private String innerCode;
    private String stockName;
    private String stockMarket;
    /**
     * Number of rows after the last non-empty response. The adapter shows the last row's load-more
     * link only when this exceeds 10.
     */
    private int totalCount;
    LayoutInflater inflater;
    /**
     * Filter state sent with every request. type is 2 for market codes "18" and "17" and 1
     * otherwise, index is the status filter (0 to 4), and days is the expiry filter (0 to 2). sort
     * and rankingIndex hold the order chosen by the sort toggle.
     */
    private int type = 1;
    private int index = 0;
    private int days = 0;
    private int sort = 0;
    private int rankingIndex = 0;
    /**
     * A 1-based page number. Every filter, sort, refresh or reconnect resets it to 1, so the next
     * response replaces the list instead of appending to it.
     */
    private int curPage = 1;
    private NetworkOutageView networkOutageView;
    private WarrantListAdapter listAdapter;

    /**
     * Stores the four stock identifiers under the same keys that onCreate and updateViewContent
     * read back.
     */
    public static WarrantHomeFragment newInstance(String stockCode, String innerCode, String stockName, String stockMarket) {
        WarrantHomeFragment fragment = new WarrantHomeFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_STOCK_CODE", stockCode);
        args.putString("EXTRA_INNER_CODE", innerCode);
        args.putString("EXTRA_STOCK_NAME", stockName);
        args.putString("EXTRA_STOCK_MARKET", stockMarket);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The identifiers are taken from the arguments only while isHasChangeStock() is false, so
        // values set for a changed stock are not replaced here.
        if (getArguments() != null && !isHasChangeStock()) {
            innerCode = getArguments().getString("EXTRA_INNER_CODE");
            stockCode = getArguments().getString("EXTRA_STOCK_CODE");
            stockName = getArguments().getString("EXTRA_STOCK_NAME");
            stockMarket = getArguments().getString("EXTRA_STOCK_MARKET");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_load_recyclerlistview;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        networkOutageView = view.findViewById(R.id.network_outage_view);
        recyclerView.setFocusableInTouchMode(false);
        listAdapter = new WarrantListAdapter(view.getContext());
        // The wrapping LRecyclerViewAdapter is the one the list actually uses, and it later
        // receives the header view in onActivityCreated.
        adapter = new LRecyclerViewAdapter(listAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setPullRefreshEnabled(true);
        // type must be settled before requestData below, because requestWarrants copies it into
        // the request.
        if ("18".equals(this.stockMarket) || "17".equals(this.stockMarket)) {
            type = 2;
        }
        setTipView(recyclerView);
        getTipsHelper().showLoading(true, true);
        requestData();
    }

    /**
     * Left empty because each row sets its own click listener in onBindViewHolder.
     */
    @Override
    protected void onItemClicked(int position) {

    }

    @Override
    protected void onLoadMoreData() {
        // The page advances before the request is sent. responseErrorCallBack steps it back on
        // failure, so the next load-more asks for the same page again.
        curPage += 1;
        requestWarrants();
    }

    @Override
    protected void onPullRefresh() {
        // Going back to page 1 makes updateViewData replace the list rather than append to it.
        curPage = 1;
        loadFirstPage();
    }

    protected void loadFirstPage() {
        requestWarrants();
    }

    @Override
    public void requestData() {
        super.requestData();
        requestWarrants();
    }

    /**
     * Builds a fresh request from the current fields on each call, so callers must update filter
     * fields and curPage first. The tag set here must equal the one checked in
     * nestedFragmentResponseCallBack, or the response never reaches updateViewData.
     */
    private void requestWarrants() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(153);
        requestContext.setStockCode(stockCode);
        requestContext.setInnerCode(innerCode);
        requestContext.setType(type);
        requestContext.setIndex(index);
        requestContext.setDays(days);
        requestContext.setCurPage(curPage);
        requestContext.setSort(sort);
        requestContext.setRankingIndex(rankingIndex);
        requestContext.setTag("WarrantHomeFragment");
        requestContext.setFragmentRequest(true);
        addRequestToRequestCache(requestContext);
    }

    @Override
    public void nestedFragmentResponseCallBack(int action, String result, String tag) {
        // Only responses tagged by requestWarrants are passed to the base class; responses with
        // other tags are ignored.
        if (TextUtils.equals("WarrantHomeFragment", tag)) {
            super.nestedFragmentResponseCallBack(action, result, tag);
        }
    }

    @Override
    public void netChanged(boolean isNetActive) {
        super.netChanged(isNetActive);
        if (networkOutageView != null) {
            networkOutageView.onNetworkChanged(isNetActive);
        }
        // After the network comes back, the list reloads from page 1.
        if (isNetActive) {
            curPage = 1;
            loadFirstPage();
        }
    }

    @Override
    public void responseErrorCallBack(int action, Exception exception) {
        super.responseErrorCallBack(action, exception);
        // The page is decremented only above 1. For example, a failure while loading page 3 sets
        // curPage back to 2, while a failure on page 1 leaves it at 1.
        if (action == 153) {
            if (curPage > 1) {
                curPage -= 1;
            }
            if (getTipsHelper() != null) {
                getTipsHelper().hideLoading();
            }
        }
    }

    @Override
    public void updateViewContent(Bundle data, boolean isRefresh) {
        super.updateViewContent(data, isRefresh);
        if (data != null) {
            stockCode = data.getString("EXTRA_STOCK_CODE");
            innerCode = data.getString("EXTRA_INNER_CODE");
            stockName = data.getString("EXTRA_STOCK_NAME");
            stockMarket = data.getString("EXTRA_STOCK_MARKET");
            curPage = 1;
            // Same market rule as onViewCreated. index, days, sort and rankingIndex keep their
            // current values for the new stock.
            type = ("18".equals(stockMarket) || "17".equals(stockMarket)) ? 2 : 1;
            // With isRefresh false the fields are updated but nothing is fetched until the next
            // request.
            if (isRefresh) {
                requestData();
            }
        }
    }

    @Override
    public void updateViewData(int action, String result, String tag) {
        if (action == 153) {
            // The refresh or load-more spinner stops for every response, whether empty or not.
            finishRefresh();
            List<StockDataContext> stockList = StockListParser.parseDataList(action, result);
            if (stockList != null && stockList.size() > 0) {
                if (getTipsHelper() != null) {
                    getTipsHelper().hideLoading();
                }
                headerView.setVisibility(View.VISIBLE);
                // Page 1 replaces the rows and later pages append, so totalCount grows with each
                // load-more.
                if (this.curPage == 1) {
                    listAdapter.setDataList(stockList);
                } else {
                    listAdapter.addAll(stockList);
                }
                totalCount = listAdapter.getItemCount();
            } else if (this.curPage == 1 && this.listAdapter != null) {
                listAdapter.clear();
            }
        }
    }

    /**
     * Serves both popups. Ids 4 to 8 set the status index 0 to 4 and the status label, and ids 9
     * to 11 set days 0 to 2 and the days label. Every handled id restarts at page 1 and fetches
     * again; other ids do nothing.
     */
    private class FilterSelectListener implements MenuPopup.MenuItemListener {

        @Override
        public void onMenuItemSelected(int itemId) {
            switch (itemId) {
                case 4:
                    WarrantHomeFragment.this.statusText.setText("全部");
                    curPage = 1;
                    index = 0;
                    requestWarrants();
                    break;
                case 5:
                    WarrantHomeFragment.this.statusText.setText("认购");
                    curPage = 1;
                    index = 1;
                    requestWarrants();
                    break;
                case 6:
                    curPage = 1;
                    index = 2;
                    requestWarrants();
                    WarrantHomeFragment.this.statusText.setText("认沽");
                    break;
                case 7:
                    curPage = 1;
                    index = 3;
                    requestWarrants();
                    WarrantHomeFragment.this.statusText.setText("牛证");
                    break;
                case 8:
                    curPage = 1;
                    index = 4;
                    requestWarrants();
                    WarrantHomeFragment.this.statusText.setText("熊证");
                    break;
                case 9:
                    curPage = 1;
                    days = 0;
                    requestWarrants();
                    WarrantHomeFragment.this.daysText.setText("全部");
                    break;
                case 10:
                    curPage = 1;
                    days = 1;
                    requestWarrants();
                    WarrantHomeFragment.this.daysText.setText("三个月内");
                    break;
                case 11:
                    curPage = 1;
                    days = 2;
                    requestWarrants();
                    WarrantHomeFragment.this.daysText.setText("三个月后");
                    break;
            }
        }
    }

    private void showStatusPopup(View anchor) {
        // Mode 0 is used here and mode 1 in showDaysPopup. Both popups share FilterSelectListener,
        // which tells them apart only by item id.
        MenuPopup menuPopup = new MenuPopup(this.subActivity, anchor, null, 0, true);
        menuPopup.setMenuListener(new FilterSelectListener());
        menuPopup.show();
    }

    private void showDaysPopup(View anchor) {
        MenuPopup menuPopup = new MenuPopup(this.subActivity, anchor, null, 1, true);
        menuPopup.setMenuListener(new FilterSelectListener());
        menuPopup.show();
    }

    // Cycles through descending, ascending and default sort order.
    private void onSortIconClick(View view) {
        // Only a view with id sort_btn changes the order; for any other view id the method does
        // nothing. The tag moves null to "0" to "1" and back to null. These steps give sort 15
        // with rankingIndex 1 and the down arrow, then sort 15 with rankingIndex 0 and the up
        // arrow, then sort 6 with rankingIndex 0 and the normal arrow. The == checks hold because
        // the tag only ever holds the literals set in this method.
        if (view.getId() == R.id.sort_btn) {
            // If the other button carries a tag, this button's cycle restarts from null, which
            // means the descending step.
            if (toggleButton.getTag() != null) {
                view.setTag(null);
            }
            toggleButton.setTag(null);
            // Any sort change reloads from page 1 so the new order replaces the list.
            curPage = 1;
            if (view.getTag() == null) {
                arrowImage.setImageResource(R.mipmap.direct_bottom2);
                sort = 15;
                rankingIndex = 1;
                requestWarrants();
                view.setTag("0");
            } else if (view.getTag() == "0") {
                arrowImage.setImageResource(R.mipmap.direct_top2);
                sort = 15;
                rankingIndex = 0;
                requestWarrants();
                view.setTag("1");
            } else if (view.getTag() == "1") {
                arrowImage.setImageResource(R.mipmap.direct_normal2);
                sort = 6;
                rankingIndex = 0;
                requestWarrants();
                view.setTag(null);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so adapter already exists when the header is added to it.
        inflater = LayoutInflater.from(getContext());
        headerView = inflater.inflate(R.layout.listview_item_warrant_header, null);
        sortLayout = headerView.findViewById(R.id.status_layout);
        statusText = headerView.findViewById(R.id.status_text);
        daysLayout = headerView.findViewById(R.id.days_layout);
        daysText = headerView.findViewById(R.id.days_text);
        sortButton = headerView.findViewById(R.id.sort_btn);
        toggleButton = headerView.findViewById(R.id.sort_click_btn);
        arrowImage = headerView.findViewById(R.id.sort_img);

        // Hidden so an empty list shows no filter bar; updateViewData makes it visible once rows
        // arrive.
        headerView.setVisibility(View.GONE);
        adapter.addHeaderView(headerView);
        // The popups are anchored to the tapped layout view.
        sortLayout.setOnClickListener(v -> WarrantHomeFragment.this.showStatusPopup(v));
        daysLayout.setOnClickListener(v -> WarrantHomeFragment.this.showDaysPopup(v));
        sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WarrantHomeFragment.this.onSortIconClick(v);
            }
        });
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WarrantHomeFragment.this.onSortIconClick(v);
            }
        });
    }

    private class WarrantListAdapter extends RecyclerListBaseAdapter<StockDataContext> {
        /**
         * Looked up once per adapter and reused for every row's delay tag.
         */
        private StockTypeService stockTypeService = (StockTypeService) ServiceLocator.getService(StockTypeService.class);

        WarrantListAdapter(Context context) {
            mContext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new WarrantItemViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.listview_item_warranthk, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final StockDataContext entity = mDataList.get(position);
            WarrantItemViewHolder warrantViewHolder = (WarrantItemViewHolder) holder;
            // The delay tag is shown only when getDelay() is exactly "1"; null or any other value
            // hides it.
            warrantViewHolder.delayTag.setVisibility("1".equals(entity.getDelay()) ? View.VISIBLE : View.GONE);
            stockTypeService.styleDelayTag(warrantViewHolder.delayTag);

            // Both branches set visibility because holders are recycled. The last row hides its
            // divider, and every other row must show it again.
            if (position == mDataList.size() - 1) {
                warrantViewHolder.dividerView.setVisibility(View.GONE);
            } else {
                warrantViewHolder.dividerView.setVisibility(View.VISIBLE);
            }

            // With 20 rows loaded, only the row at position 19 shows the load-more link; with 8
            // rows no row does.
            if (position == mDataList.size() - 1 && totalCount > 10) {
                warrantViewHolder.loadMoreView.setVisibility(View.VISIBLE);
            } else {
                warrantViewHolder.loadMoreView.setVisibility(View.GONE);
            }
            warrantViewHolder.stockNameText.setText(entity.getStockName());
            warrantViewHolder.stockCodeText.setText(entity.getStockCode());
            warrantViewHolder.priceText.setText(entity.getNewPrice());
            warrantViewHolder.changeRateText.setText(entity.getChangeRate());
            warrantViewHolder.turnoverText.setText(entity.getLiTotalValueTrade());

            warrantViewHolder.priceText.setTextColor(StockQuoteFormatter.getColorForText(entity.getChangeRate()));
            warrantViewHolder.changeRateText.setTextColor(StockQuoteFormatter.getColorForText(entity.getChangeRate()));

            // A name longer than 5 characters gets size 13 in scaled pixels, the unit
            // setTextSize(float) uses. Any other name gets back the layout size saved in pixels,
            // which undoes the smaller size on a recycled holder.
            if (entity.getStockName() != null && entity.getStockName().length() > 5) {
                warrantViewHolder.stockNameText.setTextSize(13);
            } else {
                warrantViewHolder.stockNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, warrantViewHolder.nameTextSize);
            }

            warrantViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the tapped warrant, with its market string turned into a market code
                    // id first.
                    ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(entity.getStockMarket()), entity.getInnerCode(), entity.getStockCode(), entity.getStockName(), entity.getStockMarket());
                }
            });

            warrantViewHolder.loadMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the full warrant list for the current stock with type, index and days,
                    // starting at page 1. sort and rankingIndex are not passed, and the title is
                    // the stock name plus a fixed suffix.
                    ActivityRequestContext requestContext = new ActivityRequestContext();
                    requestContext.setRequestID(153);
                    requestContext.setStockCode(WarrantHomeFragment.this.stockCode);
                    requestContext.setInnerCode(WarrantHomeFragment.this.innerCode);
                    requestContext.setType(type);
                    requestContext.setIndex(WarrantHomeFragment.this.index);
                    requestContext.setDays(days);
                    requestContext.setCurPage(1);
                    requestContext.setTitle(WarrantHomeFragment.this.stockName + "-窝轮");
                    WarrantHomeFragment.this.subActivity.moveNextActivity(WarrantsListActivity.class, requestContext);
                }
            });
        }

        class WarrantItemViewHolder extends RecyclerView.ViewHolder {
            final View itemView;
            LinearLayout container;
            View loadMoreView;
            View dividerView;
            TextView stockNameText;
            TextView stockCodeText;
            TextView priceText;
            TextView changeRateText;
            TextView turnoverText;
            TextView delayTag;
            float nameTextSize;

            public WarrantItemViewHolder(View view) {
                super(view);
                itemView = view;
                container = view.findViewById(R.id.container);
                loadMoreView = view.findViewById(R.id.load_more);
                dividerView = view.findViewById(R.id.divider_line);
                stockNameText = view.findViewById(R.id.tv_stock_name);
                // Read before any bind changes the size, so it always holds the layout's size in
                // pixels.
                nameTextSize = stockNameText.getTextSize();
                stockCodeText = view.findViewById(R.id.tv_stock_code);
                priceText = view.findViewById(R.id.tv_latest_price);
                changeRateText = view.findViewById(R.id.tv_change_rate);
                turnoverText = view.findViewById(R.id.tv_turnover);
                delayTag = view.findViewById(R.id.tv_delay_text);
            }
        }
    }
}
