/*
 * Shows one titled group of stocks as a two-column grid in which tapping a cell flips that stock's
 * checked flag, and hands the checked stocks to a caller. newInstance stores the group as a
 * serializable argument, and onActivityCreated reads it back, sets the title and wires a
 * GuideStockAdapter over the group's list with this fragment as click listener. onItemClick
 * changes the flag on the tapped bean and redraws that cell, and getCheckedStocks later filters
 * stockList on the same flag.
 */
package com.priroren.stock.fragment.all;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.StockGuideData;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.ui.component.lrecyclerview.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class StockGuidePagerFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.title_pager)
    TextView titlePager;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private GuideStockAdapter adapter;
    /**
     * Used by both the adapter and getCheckedStocks; it is only assigned when the argument holds a
     * group, so it stays null otherwise.
     */
    private List<StockGuideData.StockListBean.StockBean> stockList;
    private boolean firstLoad = true;

    public static StockGuidePagerFragment newInstance(StockGuideData.StockListBean stockListBean) {

        Bundle args = new Bundle();
        StockGuidePagerFragment fragment = new StockGuidePagerFragment();
        fragment.setArguments(args);
        // The key "stockListBean" must match the one read back in onActivityCreated.
        args.putSerializable("stockListBean", stockListBean);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pager_strategy;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void netChanged(boolean hasNet) {
        super.netChanged(hasNet);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // titlePager and recyclerView are used below, so the view binding has to be in place
        // before this callback runs.
        StockGuideData.StockListBean stockListBean = (StockGuideData.StockListBean) getArguments().getSerializable("stockListBean");

        if (stockListBean != null) {
            stockList = stockListBean.list;
            String title = stockListBean.title;
            titlePager.setText(title);
        }

        // Two columns filled top to bottom, one StockBean per cell.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new GuideStockAdapter(R.layout.item_stock_guide, stockList);
        GridDividerItemDecoration divider = new GridDividerItemDecoration(getActivity());
        recyclerView.addItemDecoration(divider);
        adapter.setOnItemClickListener(this);

        recyclerView.setAdapter(adapter);

    }

    @Override
    public void requestData() {

    }

    @Override
    public void updateViewData(int requestId, String result, String extraKey) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View v, int position) {

        StockGuideData.StockListBean.StockBean item = (StockGuideData.StockListBean.StockBean) adapter.getItem(position);
        if (item != null) {
            // Any value other than 1 becomes 1, so 1 goes to 0 while 0, or any other value such as
            // 2, goes to 1.
            if (item.ischecked == 1) {
                item.ischecked = 0;
            } else {
                item.ischecked = 1;
            }
            // Only the tapped position is rebound, which runs convert again with the new flag.
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Binds one StockBean per grid cell and chooses its styling from ischecked.
     */
    private static class GuideStockAdapter extends BaseQuickAdapter<StockGuideData.StockListBean.StockBean, BaseViewHolder> {

        public GuideStockAdapter(int layoutResId, @Nullable List<StockGuideData.StockListBean.StockBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StockGuideData.StockListBean.StockBean item) {

            View contentView = helper.getView(R.id.layout);
            helper.m(R.id.stock_text, item.stockname);
            helper.m(R.id.tv_stock_code, item.stockcode);
            // Checked cells (ischecked == 1) pass font_warning for both text ids and the checked
            // drawable for iv_checkbox; every other value passes c22 for the name, c25 for the
            // code and the unchecked drawable.
            if (item.ischecked == 1) {

                helper.n(R.id.stock_text, ContextCompat.getColor(contentView.getContext(), R.color.font_warning));
                helper.n(R.id.tv_stock_code, ContextCompat.getColor(contentView.getContext(), R.color.font_warning));
                helper.j(R.id.iv_checkbox, R.drawable.itemview_checkbox_checked);
            } else {
                helper.n(R.id.stock_text, ContextCompat.getColor(contentView.getContext(), R.color.c22));
                helper.n(R.id.tv_stock_code, ContextCompat.getColor(contentView.getContext(), R.color.c25));
                helper.j(R.id.iv_checkbox, R.drawable.itemview_checkbox_uncheck);
            }

        }
    }

    /**
     * Walks stockList in order and, for each bean whose ischecked is 1, builds a StockDataContext
     * carrying only its innercode; the result is empty when nothing is checked.
     */
    public List<StockDataContext> getCheckedStocks() {
        List<StockDataContext> list = new ArrayList<>();
        for (int i = 0; i < stockList.size(); i++) {
            StockGuideData.StockListBean.StockBean stockBean = stockList.get(i);
            if (stockBean.ischecked == 1) {
                StockDataContext quoteData = new StockDataContext();
                quoteData.setInnerCode(stockBean.innercode);
                list.add(quoteData);
            }
        }
        return list;

    }
}
