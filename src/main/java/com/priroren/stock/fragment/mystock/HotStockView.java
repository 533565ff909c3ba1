/*
 * Custom layout that shows stock quotes in a RecyclerView with a header and a clickable footer,
 * and passes user actions to a single StockEventListener. init inflates the layout, binds the
 * RecyclerView through ButterKnife and creates the inner adapter over stockList, which both the
 * adapter and the child-click handler index. A tap on a row opens a stock detail page directly.
 * Taps on a row's tv_click view, on the footer and on the add-stock action go to the listener when
 * one is set. getGuideViewLayout waits for the next layout pass and hands a child's tv_click view
 * to the OnDataLoadedListener.
 */
package com.priroren.stock.fragment.mystock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.image.basic.StockQuoteFormatter;

import java.util.ArrayList;
import java.util.List;

public class HotStockView extends RelativeLayout implements MyStockEmptyView.AddStockListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;


    /**
     * Both views are inflated with a null parent, so the root element's layout attributes in their
     * XML files are ignored at inflation.
     */
    View headerView;
    View footerView;

    private OnDataLoadedListener loadFinishListener;

    HotStockAdapter adapter;

    StockEventListener stockEventListener;

    /**
     * This is the backing list given to the adapter, and onItemChildClick reads rows from this
     * same list by position.
     */
    List<StockDataContext> stockList = new ArrayList<>();
    /**
     * Set back to false once getGuideViewLayout has delivered the guide view.
     */
    private boolean pendingGuide = false;


    public HotStockView(Context context) {
        super(context);
        init(context);
    }

    /**
     * All three constructors call this after super. The RecyclerView field must be bound by
     * ButterKnife before the layout manager and adapter are set on it.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_hot_stock, this, true);
        ButterKnife.bind(this, view);
        headerView = LayoutInflater.from(context).inflate(R.layout.view_hot_stock_header, null);
        footerView = LayoutInflater.from(context).inflate(R.layout.view_sw_or_hk, null);

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HotStockAdapter(R.layout.item_hot_stock, stockList);
        recyclerView.setAdapter(adapter);
        adapter.l(headerView);
        adapter.j(footerView);

        footerView.setOnClickListener(this::onFooterViewClick);

    }


    /**
     * When setStockEvent has not been called, footer taps are dropped.
     */
    private void onFooterViewClick(View view) {
        if (stockEventListener != null) {
            stockEventListener.onFooterClick();
        }
    }


    /**
     * Forwards the empty-view add-stock action to stockEventListener, and is ignored when no
     * listener is set.
     */
    @Override
    public void onAddStock() {
        if (stockEventListener != null) {
            stockEventListener.onAddStock();
        }
    }

    /**
     * Does nothing unless setOnLoadDateFinishListener was called first. Otherwise it registers a
     * one-shot global layout listener. On the next layout pass that listener takes RecyclerView
     * child index 1, finds its tv_click view, passes it to onDataLoaded and then unregisters
     * itself, so later layouts do not repeat the call.
     */
    public void getGuideViewLayout() {
        if (loadFinishListener != null) {
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // 获取RecyclerView中的子项
                    View view = recyclerView.getChildAt(1).findViewById(R.id.tv_click);
                    pendingGuide = false;
                    loadFinishListener.onDataLoaded(view);
                    // 移除监听器，避免重复调用
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                }
            });
        }

    }


    /**
     * Counts the entries in stockList, or returns 0 if the field was set to null. The header and
     * footer views are not part of this count.
     */
    public int getListSize() {
        if (stockList == null) {
            return 0;
        } else {
            return stockList.size();
        }
    }

    public void setOnLoadDateFinishListener(OnDataLoadedListener listener) {
        this.loadFinishListener = listener;
    }

    public HotStockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HotStockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setStockEvent(StockEventListener stockEventListener) {
        this.stockEventListener = stockEventListener;
    }

    public interface OnDataLoadedListener {
        void onDataLoaded(View view); // 回调方法
    }

    public interface StockEventListener {
        void onAddStock();

        void onStockItemClick(String innerCode, String stockMarket);

        void onFooterClick();
    }


    /**
     * An inner (non-static) class, so it reads stockList and stockEventListener of the enclosing
     * view. It registers itself as its own child-click listener in the constructor.
     */
    public class HotStockAdapter extends BaseQuickAdapter<StockDataContext, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

        public HotStockAdapter(int layoutResId, @Nullable List<StockDataContext> data) {
            super(layoutResId, data);
            setOnItemChildClickListener(this);
        }


        @Override
        protected void convert(BaseViewHolder helper, StockDataContext item) {
            helper.setText(R.id.tv_price, item.getNewPrice());
            helper.setText(R.id.tv_change, item.getChangeRate());
            helper.setTextColor(R.id.tv_price, StockQuoteFormatter.getColorForText(item.getChangeRate()));
            helper.setTextColor(R.id.tv_change, StockQuoteFormatter.getColorForText(item.getChangeRate()));
            helper.setText(R.id.tv_name, item.getStockName());
            helper.setText(R.id.tv_code, item.getNote());
            helper.addOnClickListener(R.id.tv_click);
            helper.itemView.setOnClickListener(v -> {
                StockMarketUtil.openStockDetailFromContext(item);

            });

        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (view.getId() == R.id.tv_click) {
                StockDataContext stockDataContext = stockList.get(position);
                // Copies the enclosing view's listener into a local, so the null check and the
                // call use the same reference.
                StockEventListener stockEventListener = HotStockView.this.stockEventListener;
                if (stockEventListener != null) {
                    stockEventListener.onStockItemClick(stockDataContext.getInnerCode(), stockDataContext.getStockMarket());
                }
            }
        }
    }


}
