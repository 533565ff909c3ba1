/*
 * Shows a paged, sortable list of ranked stocks whose data source, page size, title, header and
 * row styling are all chosen by an integer rank type read from the launch intent. initView
 * resolves the rank type, sort and optional parameter map from the intent, and the later callbacks
 * read those fields: requestPage to pick one of four network calls, createTopView to build the
 * sort header, and onSortBy to change the sort fields and trigger a refresh. The static start
 * helpers are the entry points that pack those extras, either as plain values or as a string map.
 */
package com.priroren.stock.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.discovery.base.BaseRefreshListActivity;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.model.MarketInnerStockEntity;
import com.priroren.stock.quotes.model.MarketStock;
import com.priroren.stock.quotes.model.OnSortByListener;
import com.priroren.stock.quotes.model.SortHeaderViewHolder;
import com.priroren.stock.quotes.adapter.MarketStockAdapter;
import com.teldavan.library.rx.QuoteFormatter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

/**
 *  股票排行列表页面
 */

public class RXStockRankActivity extends BaseRefreshListActivity<MarketStockAdapter, MarketInnerStockEntity> implements OnSortByListener {
   
    /** 排序方式 */
    private int sortType = 0;                                                                                                                
    /** 排列顺序 */
    private boolean ascending = true;
    /** 行业code */
    private int code = 0;
    /**
     * Holds the map from the intent when one was passed and is also reused by buildParams, so keys
     * from the intent such as "code" stay in the map sent with rank types 4 and 5.
     */
    private HashMap<String, String> params;
    private int rankType;
    private String title;
    /**
     * Set only by initView for rank types 1, 2, 3, 6 and 7 and left at 0 otherwise; it is sent as
     * its own argument beside the paging bounds, which come from getPageSize().
     */
    private int pageSize;
    
    
    @Override
    protected Observable<MarketInnerStockEntity> requestPage(int page)
    {
        // Rank types 4 and 5 send the shared string map; 7 and every other value send positional
        // arguments.
        if (rankType == 4)
        {
            return ServiceFactory.getNewsService().getRankList(buildParams(page));
        }
        else if (rankType == 5)
        {
            // Each subscription runs subscribeActual again, so every subscriber starts its own
            // request to the stock service.
            return new Observable<MarketInnerStockEntity>()
            {
                
                @Override
                protected void subscribeActual(Observer<? super MarketInnerStockEntity> observer)
                {
                    ServiceFactory.getStockService().getMarketRankList(buildParams(page)).subscribe(new Observer<MarketInnerStockEntity>()
                    {

                        @Override
                        public void onNext(MarketInnerStockEntity t)
                        {
                            // The delay flag exists once per response and is copied onto every row
                            // as "1" or "0". A null or empty list is passed on unchanged.
                            boolean delay = t.isDelay();
                            List<MarketStock> list = t.getList();
                            if (list != null && list.size() > 0)
                            {
                                for (int i = 0; i < list.size(); i++)
                                {
                                    list.get(i).setDelay(delay ? "1" : "0");
                                }
                            }
                            // The same entity is forwarded after its rows have been changed in
                            // place, so downstream code sees the stamped rows.
                            observer.onNext(t);
                        }

                        @Override
                        public void onComplete()
                        {
                            observer.onComplete();
                        }

                        @Override
                        public void onError(Throwable t)
                        {
                            observer.onError(t);
                        }

                        @Override
                        public void onSubscribe(Disposable d)
                        {
                            observer.onSubscribe(d);
                        }

                    });
                }
            };
        }
        else if(rankType == 7)
        {
            // The bounds are computed from the zero-based page: if getPageSize() returns 20, page
            // 2 asks for items 40 to 60.
            return ServiceFactory.getProfileService().getIndustryRankList(code, sortType, pageSize, page * getPageSize(), (page + 1) * getPageSize());
        }
        else
        {
            // Uses the same bounds as the industry call. The ascending flag becomes 1 or 0, and
            // the last argument is 1 only for rank type 6, so types 3 and 6 share this request.
            return ServiceFactory.getProfileService().getStockRankList(getPageSize() * page, (page + 1) * getPageSize(), pageSize, sortType, 252, ascending ? 1 : 0, rankType == 6 ? 1 : 0);
        }
        
    };
    
    private HashMap<String, String> buildParams(int page)
    {
        if (params == null)
        {
            params = new HashMap<>();
        }
        params.put("dir", String.valueOf(sortType));
        // The server page is one-based, so list page 0 is sent as "1".
        params.put("page", String.valueOf(page + 1));
        params.put("pagesize", String.valueOf(getPageSize()));
        return params;
    }
    
    @Override
    protected View createTopView()
    {
        boolean isRichRate = false;
        boolean isTurnRate = false;
        String lableName = null;
        // Only rank types 1 and 2 set a flag and a right-hand label. Types 3 and 6 change nothing
        // here and read their rank type directly in the header arguments below.
        switch (rankType)
        {
            case 1:
                isRichRate = true;
                lableName = "涨速";
                break;
            case 2:
                isTurnRate = true;
                lableName = "换手率";
                break;
            case 3:
                break;
            case 6:
                break;
            default:
                break;
        }
        // For rank type 2, isTurnRate makes both derived booleans true and the label is "换手率". For
        // type 3, only the first derived boolean is true and the label stays null.
        SortHeaderViewHolder viewHolder = new SortHeaderViewHolder(this, this, 0,
                sortType == 1, rankType == 3 || rankType == 6 || isRichRate || isTurnRate,
                isRichRate || isTurnRate, ascending);
        return viewHolder.setRightLable(lableName).initView();
    }
    

    @Override
    protected String getTitleText()
    {
        return title;
    }
    
    @Override
    protected MarketStockAdapter createAdapter()
    {
        return new MarketStockAdapter(false);
    }

    @Override
    protected void initView()
    {
        if (getIntent() != null)
        {
            Intent intent = getIntent();
            // Sort type defaults to 0 and rank type to 3 when the extras are missing.
            sortType = intent.getIntExtra("stock_rank_sort", 0);
            rankType = intent.getIntExtra("stock_rank_type", 3);
            title = intent.getStringExtra("stock_rank_title");
            
            if (intent.getSerializableExtra("stock_rank_map") != null
                && intent.getSerializableExtra("stock_rank_map") instanceof HashMap)
            {
                // A sort or code in the map overrides the intent values. Integer.parseInt throws
                // if either value is not a number.
                params =  (HashMap<String, String>) intent.getSerializableExtra("stock_rank_map");
                if (!TextUtils.isEmpty(params.get("stock_rank_sort")))
                {
                    sortType = Integer.parseInt(params.get("stock_rank_sort"));
                }
                if (!TextUtils.isEmpty(params.get("code")))
                {
                    code = Integer.parseInt(params.get("code"));
                }
            }
        }
        MarketStockAdapter.StockNameFormatter nameFormatter = null;
        // Rank-type settings are resolved here, before super.initView() is called; adapter and
        // searchButton are only touched after that call.
        switch (rankType)
        {
            case 1:
                // Types 1 and 2 replace any title from the intent with a fixed one and give the
                // adapter a formatter that shows the five-minute rise rate or the turnover rate
                // without its sign.
                pageSize = 26;
                title = "5分钟涨速榜";
                nameFormatter = new MarketStockAdapter.StockNameFormatter() {
                    public String format(MarketStock data) {
                        return data.getFiveraiserate();
                    }
                };
                break;
            case 2:
                pageSize = 25;
                title = "换手率";
                nameFormatter = new MarketStockAdapter.StockNameFormatter() {
                    public String format(MarketStock data) {
                        return QuoteFormatter.stripSign(data.getTurnoverrate());
                    }
                };
                break;
            case 3:
                case 6:
                    // Types 3 and 6 share this branch. They keep a non-empty intent title and fall
                    // back to "A股通" otherwise.
                    pageSize = 15;
                    title = TextUtils.isEmpty(title) ? "A股通" : title;
                    break;
            case 7:
                // Rank type 7 always starts with sort type 1, whatever the intent or map said.
                sortType = 1;
                pageSize = 15;
                title = params == null ? "" : params.get("stock_rank_title");
                break;
            default:
                // When a map is present its title wins, even if the map has no title and this
                // yields null.
                title = params == null ? title : params.get("stock_rank_title");
                break;
        }
        super.initView();
        if (rankType == 6)
        {
            searchButton.setVisibility(View.VISIBLE);
        }
        // The formatter is null for every rank type other than 1 and 2.
        adapter.setNameFormatter(nameFormatter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onStockItemClick(adapter, view, position);
        });
        if (rankType == 1)
        {
            // 部分情境下添加涨速为利好利空标识颜色
            adapter.setItemCallback(new MarketStockAdapter.StockItemCallback()
            {
                
                @Override
                public void afterConvert(BaseViewHolder helper, MarketStock item)
                {
                    TextView tvSpeedden = (TextView) helper.getView(R.id.tv_speedden_5m);
                    TextView tvStockName = (TextView) helper.getView(R.id.tv_stock_name);
                    // Both texts are coloured from their own values: the name by the up/down rate
                    // and the speed column by the five-minute rise rate.
                    tvStockName.setTextColor(StockQuoteFormatter.getColorForText(item.getUpdatedownrate()));
                    tvSpeedden.setTextColor(StockQuoteFormatter.getColorForText(item.getFiveraiserate()));
                }
                
                @Override
                public boolean tryConvert(BaseViewHolder helper, MarketStock item)
                {
                    // Returning false appears to leave the adapter's normal binding in place, with
                    // afterConvert only recolouring text afterwards.
                    return false;
                }
            });
        }
        else if (rankType == 2)
        {
            adapter.setItemCallback(new MarketStockAdapter.StockItemCallback()
            {
                
                @Override
                public void afterConvert(BaseViewHolder helper, MarketStock item)
                {
                    TextView tvSpeedden = (TextView) helper.getView(R.id.tv_speedden_5m);
                    tvSpeedden.setTextColor(KotlinBridgeKt.skinColor(R.color.color_cd2839));
                }
                
                @Override
                public boolean tryConvert(BaseViewHolder helper, MarketStock item)
                {
                    return false;
                }
            });
        }
    }

    @Override
    public void onSortBy(int sortId, boolean ascending)
    {
        // An id of -1 changes only the ascending flag. Any other id changes only sortType, to 1
        // for ascending and 0 otherwise. Either path then reloads the list through the refresh
        // layout.
        if (sortId == -1)
        {
            this.ascending = ascending;
        }
        else
        {
            this.sortType = ascending ? 1 : 0;
        }
        refreshLayout.autoRefresh();
    }

    @Override
    public void netChanged(boolean isConnected)
    {
    }

    private void onStockItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        // The row is read from this activity's adapter field, not from the adapter passed to the
        // listener.
        MarketStock item = this.adapter.getItem(position);
        openStockDetail(item.getMarket(), item.getInnercode(), item.getStockcode(), item.getStockname());
    }

    /**
     * Passes a null title, so initView falls back to the defaults of the rank type.
     */
    public static void start37(Context context, int industryCode, int sortType)
    {
        RXStockRankActivity.startWithSort(context, industryCode, sortType, null);
    }
    
    /**
     * 排序方式
     */
    public static void startWithSort(Context context, int industryCode, int sortType, String title)
    {
        Intent intent = new Intent(context, RXStockRankActivity.class);
        intent.putExtra("stock_rank_sort", sortType);
        // The value named industryCode is stored as the rank type, so it selects the branch in
        // initView and requestPage.
        intent.putExtra("stock_rank_type", industryCode);
        intent.putExtra("stock_rank_title", title);
        context.startActivity(intent);
    }
    
    /**
     * Same as start37: the sort type goes into the intent and there is no title.
     */
    public static void start(Context context, int industryCode, int sortType)
    {
        RXStockRankActivity.start37(context, industryCode, sortType);
    }

    public static void start(Context context, int rankType, HashMap<String, String> hashMap)
    {
        RXStockRankActivity.startWithParams(context, rankType, hashMap);
    }

    /**
     * 标题
     */
    public static void startWithTitle(Context context, int industryCode, String title)
    {
        // Always launches with sort type 1, whatever the caller's context.
        RXStockRankActivity.startWithSort(context, industryCode, 1, title);
    }
    
    /**
     * 通过参数表启动
     */
    public static void startWithParams(Context context, int rankType, HashMap<String, String> hashMap)
    {
        Intent intent = new Intent(context, RXStockRankActivity.class);
        // No sort extra is put here, so the sort stays 0 unless the map holds "stock_rank_sort".
        intent.putExtra("stock_rank_map", hashMap);
        intent.putExtra("stock_rank_type", rankType);
        context.startActivity(intent);
    }
}
