/*
 * Shows a paged list of warrants for one stock, under a header that holds a type dropdown, an
 * expiry-range dropdown and a sortable column. The values from newInstance, or from a restored
 * bundle, fix innerCode, stockName and stockMarket. Every fetch goes through requestWarrants,
 * which packs the current filter fields into an ActivityRequestContext with request id 153 and the
 * tag "WarrantHomeFragment". Results pass through onRequestResult, which forwards only that tag,
 * and reach onDataReceived, which replaces the rows for page 1 and appends them for later pages.
 * curPage is shared state: refresh, visibility and filter changes reset it to 1, load-more raises
 * it, and a failed request 153 lowers it again.
 */
package com.priroren.stock.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.WarrantsListActivity;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.data.resolver.impl.StockDataResolver;
import com.priroren.stock.fragment.basic.BaseLazyLoadRecyclerListFragment;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.DropdownPopup;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class WarrantHomeFragment extends BaseLazyLoadRecyclerListFragment {
    private String innerCode;
    private String stockName;
    private String stockMarket;
    private int type = 1;//港股类型
    /**
     * Warrant type filter, 0 to 4, set by SortMenuListener and sent as the request's index.
     */
    private int index = 0;
    /**
     * Expiry range filter, 0 to 2, set by SortMenuListener and sent as the request's days.
     */
    private int days = 0;
    /**
     * sort and rankingIndex stay 0 until the sortable header is tapped; onSortClick then cycles
     * them and they are sent with every later request.
     */
    private int sort = 0;
    private int rankingIndex = 0;
    /**
     * Read only in onBindViewHolder, where a value above 10 shows the more button on the last row.
     */
    private int totalCount;
    /**
     * Never below 1; onDataReceived uses it to choose between replacing and appending rows.
     */
    private int curPage = 1;//当前页
    private WarrantAdapter adapter;
    private NetworkOutageView networkOutageView;

    /**
     * Header views, created in onActivityCreated and wired to the dropdowns and sort handler
     * there.
     */
    LayoutInflater inflater;
    View headerView;
    Button warrantsTypeBtn;
    Button warrantsTimeBtn;
    View itemTitle3Layout;
    View itemTitle4Layout;
    ImageView title3Sign;
    ImageView title3RiseImg;

    /**
     * The three values are stored under the keys that onCreate and restoreState read back.
     */
    public static WarrantHomeFragment newInstance(String innerCode, String stockName, String stockMarket) {
        WarrantHomeFragment fragment = new WarrantHomeFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_INNER_CODE", innerCode);
        args.putString("EXTRA_STOCK_NAME", stockName);
        args.putString("EXTRA_STOCK_MARKET", stockMarket);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rv_home;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only when the fragment is not being restored; in the restored case
        // the same keys come from restoreState.
        if (getArguments() != null && !isRestored()) {
            innerCode = getArguments().getString("EXTRA_INNER_CODE");
            stockName = getArguments().getString("EXTRA_STOCK_NAME");
            stockMarket = getArguments().getString("EXTRA_STOCK_MARKET");
        }
    }

    @Override
    public void restoreState(Bundle savedInstanceState, boolean isImmediate) {
        super.restoreState(savedInstanceState, isImmediate);
        if (savedInstanceState != null) {
            innerCode = savedInstanceState.getString("EXTRA_INNER_CODE");
            stockName = savedInstanceState.getString("EXTRA_STOCK_NAME");
            stockMarket = savedInstanceState.getString("EXTRA_STOCK_MARKET");
            // With isImmediate the data is fetched at once, using the restored stock fields and
            // the default filters.
            if (isImmediate) {
                refreshData();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        networkOutageView = view.findViewById(R.id.nov_my_tab);
        recyclerView.setFocusableInTouchMode(false);
        // The adapter is wrapped in LRecyclerViewAdapter so that onActivityCreated, which runs
        // after this method, can add the header view to it.
        adapter = new WarrantAdapter(view.getContext());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setPullRefreshEnabled(true);

        // Market codes "18" and "17" switch type from its default 1 to 2 before the first request
        // is sent.
        if ("18".equals(stockMarket) || stockMarket.equals("17"))
            type = 2;
        initRecyclerView(recyclerView);
        // The loader is started before the request. Both the error path and any result of the
        // warrant request stop it again.
        loader().start(true, true);
        refreshData();
    }

    @Override
    public void onRequestError(int requestId, Exception e) {
        super.onRequestError(requestId, e);
        // A failed load-more steps curPage back, so the next load-more asks for the same page
        // again; for example, if page 3 fails, curPage goes from 3 to 2 and the next onLoadMore
        // requests 3. Page 1 is never lowered.
        if (requestId == 153 && curPage > 1) {
            curPage -= 1;
        }
        // Only failures of the warrant request stop the loader here.
        if (requestId == 153 && loader() != null) {
            loader().stop();
        }
    }

    @Override
    public void onUserVisibleChanged(boolean isVisible) {
        super.onUserVisibleChanged(isVisible);
        if (networkOutageView != null)
            networkOutageView.setUserVisible(isVisible);
        // Every time the fragment becomes visible it fetches again with the current filters,
        // starting from page 1.
        if (isVisible) {
            curPage = 1;
            reloadData();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        inflater = LayoutInflater.from(getContext());
        // Inflated with no parent and hidden; onDataReceived shows it once the first non-empty
        // result arrives.
        headerView = inflater.inflate(R.layout.header_warrant_home, null);
        warrantsTypeBtn = headerView.findViewById(R.id.warrantsTypeBtn);
        warrantsTimeBtn = headerView.findViewById(R.id.warrantsTimeBtn);
        itemTitle3Layout = headerView.findViewById(R.id.itemTitle3Layout);
        itemTitle4Layout = headerView.findViewById(R.id.itemTitle4Layout);
        title3RiseImg = headerView.findViewById(R.id.title3RiseImg);
        title3Sign = headerView.findViewById(R.id.title3Sign);
        headerView.setVisibility(View.GONE);
        lRecyclerViewAdapter.addHeaderView(headerView);

        warrantsTypeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fourth argument is 0 here and 1 for the time button; both popups report
                // their choice to a new SortMenuListener, and the id chosen decides which filter
                // changes.
                DropdownPopup dropdownPopup = new DropdownPopup(activity,warrantsTypeBtn,null,0,true);
                dropdownPopup.setOnItemSelectListener(new WarrantHomeFragment.SortMenuListener());
                dropdownPopup.show();
            }
        });

        warrantsTimeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DropdownPopup dropdownPopup = new DropdownPopup(activity,warrantsTimeBtn,null,1,true);
                dropdownPopup.setOnItemSelectListener(new WarrantHomeFragment.SortMenuListener());
                dropdownPopup.show();
            }
        });

        // Both title layouts route their taps to onSortClick.
        itemTitle3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortClick(v);
            }
        });
        itemTitle4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortClick(v);
            }
        });
    }

    /**
     * Keeps a three-state cycle in the tapped view's tag: null, then "0", then "1", then null
     * again. Each step resets curPage to 1, sets the header icons, and sends a request with the
     * new sort. The method acts only when the view's id is itemTitle3Layout.
     */
    private void onSortClick(View view) {
        //判断点击View,根据顺序处理
        if (view.getId() == R.id.itemTitle3Layout) {

            // If itemTitle4Layout carries a tag, this view's tag is cleared, so the cycle starts
            // again from its first state; itemTitle4Layout's tag is cleared in every case.
            if (itemTitle4Layout.getTag() != null) {
                view.setTag(null);
            }
            itemTitle4Layout.setTag(null);
            curPage = 1;
            // First state: sort 15 with rankingIndex 1, and the rise icon shown in place of
            // title3Sign.
            if (view.getTag() == null) {
                title3RiseImg.setVisibility(View.VISIBLE);
                title3RiseImg.setImageResource(R.drawable.rise_img);
                title3Sign.setVisibility(View.INVISIBLE);
                sort = 15;
                rankingIndex = 1;
                requestWarrants();
                view.setTag("0");
            } else if (view.getTag() == "0") {
                title3RiseImg.setVisibility(View.VISIBLE);
                title3RiseImg.setImageResource(R.drawable.fall_img);
                title3Sign.setVisibility(View.INVISIBLE);
                sort = 15;
                rankingIndex = 0;
                requestWarrants();
                view.setTag("1");
            } else if (view.getTag() == "1") {
                title3RiseImg.setVisibility(View.INVISIBLE);
                title3Sign.setVisibility(View.VISIBLE);
                sort = 6;
                rankingIndex = 0;
                requestWarrants();
                view.setTag(null);
            }
        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
        requestWarrants();
    }

    /**
     * Builds a fresh context from the fields on each call, so the latest filters, sort and page
     * always go out together. For example, after choosing id 7 and tapping the sort column once,
     * it sends index 3, days 0, sort 15, rankingIndex 1 and curPage 1. The tag set here is what
     * onRequestResult checks for.
     */
    private void requestWarrants() {
        ActivityRequestContext mActivityRequestContext = new ActivityRequestContext();
        mActivityRequestContext.setRequestID(153);
        mActivityRequestContext.setInnerCode(innerCode);
        mActivityRequestContext.setType(type);
        mActivityRequestContext.setIndex(index);
        mActivityRequestContext.setDays(days);
        mActivityRequestContext.setCurPage(curPage);
        mActivityRequestContext.setSort(sort);
        mActivityRequestContext.setRankingIndex(rankingIndex);
        mActivityRequestContext.setTag("WarrantHomeFragment");
        mActivityRequestContext.setFragmentRequest(true);
        sendRequest(mActivityRequestContext);
    }

    @Override
    protected void onPageSelected(int position) {

    }

    /**
     * Callers set curPage before calling this.
     */
    protected void reloadData() {
        requestWarrants();
    }

    @Override
    protected void onRefresh() {
        curPage = 1;
        reloadData();
    }

    @Override
    protected void onLoadMore() {
        // The page is raised before the request; onRequestError lowers it again if request 153
        // fails.
        curPage += 1;
        requestWarrants();
    }

    @Override
    public void onRequestResult(int requestId, String result, String tag) {
        // Results carrying any other tag are dropped, so only responses to this fragment's own
        // requests reach onDataReceived.
        if (TextUtils.equals("WarrantHomeFragment", tag)) super.onRequestResult(requestId, result, tag);
    }

    @Override
    public void onDataReceived(int requestId, String result, String tag) {
        if (requestId == 153) {
            hideLoading();
            List<StockDataContext> dataList = StockDataResolver.resolve(requestId, result);
            // Any result stops the loader. An empty or unparsable page 1 clears the list; an empty
            // later page leaves it and the header as they were.
            if (loader() != null) {
                loader().stop();
            }
            if (dataList == null || dataList.size() == 0) {
                if (curPage == 1) {
                    adapter.setDataList(new ArrayList<StockDataContext>());
                }
            } else {
                // Once shown, the header stays visible, even if a later result is empty.
                headerView.setVisibility(View.VISIBLE);
                if (curPage == 1) {
                    adapter.setDataList(dataList);
                } else {
                    adapter.addAll(dataList);
                }
            }
        }
    }

    /**
     * Binds warrant rows from mDataList, which it inherits from RecyclerListBaseAdapter and which
     * setDataList and addAll fill.
     */
    private class WarrantAdapter extends RecyclerListBaseAdapter {

        WarrantAdapter(Context context) {
            // mContext is the base class's field; onCreateViewHolder inflates rows with it.
            mContext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new WarrantViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_warrant_home, parent, false));
        }

        /**
         * Caches the row's views. eSize keeps the title's original text size in pixels, so a
         * shrunken title can be restored when the holder is reused.
         */
        class WarrantViewHolder extends RecyclerView.ViewHolder {

            final View a;
            LinearLayout b;
            View c;
            View d;
            TextView e;
            TextView f;
            TextView g;
            TextView h;
            TextView i;
            ImageView j;
            float eSize;

            public WarrantViewHolder(View itemView) {
                super(itemView);

                a = itemView;
                b = itemView.findViewById(R.id.warrantsLayout);
                c = itemView.findViewById(R.id.moreBtn);
                d = itemView.findViewById(R.id.anchorLine);
                e = itemView.findViewById(R.id.warrantsTitle);
                f = itemView.findViewById(R.id.warrantsCode);
                g = itemView.findViewById(R.id.warrantsPrice);
                h = itemView.findViewById(R.id.warrantsUpdown);
                i = itemView.findViewById(R.id.warrantsVolume);
                j = itemView.findViewById(R.id.delayImg);
                eSize = e.getTextSize();
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final StockDataContext dc = mDataList.get(position);
            final WarrantViewHolder holder1 = (WarrantViewHolder) holder;
            // The separator line is hidden only on the last row.
            if (position == mDataList.size() - 1) {
                holder1.d.setVisibility(View.GONE);
            } else {
                holder1.d.setVisibility(View.VISIBLE);
            }
            // The more button appears only on the last row, and only when totalCount exceeds 10.
            if (position == mDataList.size() - 1 && totalCount > 10) {
                holder1.c.setVisibility(View.VISIBLE);
            } else {
                holder1.c.setVisibility(View.GONE);
            }
            holder1.e.setText(dc.getStockName());
            holder1.f.setText(dc.getStockCode());
            holder1.g.setText(dc.getNewPrice());
            holder1.h.setText(dc.getChangeRate());
            holder1.i.setText(dc.getLiTotalValueTrade());
            holder1.h.setTextColor(ColorUtil.getColor(dc.getChangeRate()));
            // The delay icon shows only when delay is exactly "1".
            holder1.j.setVisibility("1".equals(dc.getDelay()) ? View.VISIBLE : View.GONE);

            // Names longer than 5 characters get a smaller font. Other names get the holder's
            // original size back.
            if (dc.getStockName() != null && dc.getStockName().length() > 5) {
                // setTextSize(float) takes scaled pixels, while the restore below uses
                // COMPLEX_UNIT_PX because getTextSize returned raw pixels.
                holder1.e.setTextSize(13);
            } else {
                holder1.e.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder1.eSize);
            }

            holder1.a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row opens that warrant, with the market type resolved from its own
                    // market code.
                    StockNavigator.navigate(MarketTypeResolver.resolve(dc.getStockMarket()), dc.getInnerCode(), dc.getStockCode(),
                        dc.getStockName(), dc.getStockMarket());

                }
            });

            holder1.c.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转窝轮列表
                    ActivityRequestContext mContext = new ActivityRequestContext();
                    mContext.setRequestID(153);
                    mContext.setInnerCode(innerCode);
                    mContext.setType(type);
                    mContext.setIndex(index);
                    mContext.setDays(days);
                    mContext.setCurPage(1);
                    mContext.setTitle(stockName + "-窝轮");
                    WarrantHomeFragment.this.activity.moveNextActivity(WarrantsListActivity.class, mContext);
                }
            });
        }
    }

    private class SortMenuListener implements DropdownPopup.OnItemSelectListener{
        @Override
        public void onItemSelect(int id) {
            // Ids 4 to 8 set the warrant type index from 0 to 4. Ids 9 to 11 set the days range
            // from 0 to 2. Any other id is ignored. Each choice resets curPage to 1 and triggers a
            // new request.
            if (id >= 4 && id <= 11) curPage = 1;
            switch(id){
                case 4:{
                    warrantsTypeBtn.setText("全部");
                    index = 0;
                    requestWarrants();
                    break;
                }
                case 5:{
                    warrantsTypeBtn.setText("认购");
                    index = 1;
                    requestWarrants();
                    break;
                }
                case 6:{
                    index = 2;
                    requestWarrants();
                    warrantsTypeBtn.setText("认沽");
                    break;
                }
                case 7:{
                    index = 3;
                    requestWarrants();
                    warrantsTypeBtn.setText("牛证");
                    break;
                }
                case 8:{
                    index = 4;
                    requestWarrants();
                    warrantsTypeBtn.setText("熊证");
                    break;
                }
                case 9:{
                    days = 0;
                    requestWarrants();
                    warrantsTimeBtn.setText("全部");
                    break;
                }
                case 10:{
                    days = 1;
                    requestWarrants();
                    warrantsTimeBtn.setText("三个月内");
                    break;
                }
                case 11:{
                    days = 2;
                    requestWarrants();
                    warrantsTimeBtn.setText("三个月后");
                    break;
                }
            }
        }
    }
}
