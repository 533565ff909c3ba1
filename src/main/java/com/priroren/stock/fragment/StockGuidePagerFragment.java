/*
 * Shows one page of a stock-picking guide as a titled two-column grid of the stocks in the
 * StockListBean given to newInstance. Tapping an item switches its ischecked flag between 1 and 0
 * on the bean and redraws that row. getCheckedStocks later collects the inner code of each bean
 * whose flag is 1. The adapter and the fragment share one list, so the selection is kept in those
 * beans.
 */
package com.priroren.stock.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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

/**
 * 功能：选股向导
 */

public class StockGuidePagerFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.titlePager)
    TextView titlePager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private StockGuideAdapter adapter;
    private List<StockGuideData.StockListBean.StockBean> stocks;

    private boolean firstLoad = true;

    public static StockGuidePagerFragment newInstance(StockGuideData.StockListBean listBean) {
        Bundle arg = new Bundle();
        StockGuidePagerFragment fragment = new StockGuidePagerFragment();
        fragment.setArguments(arg);
        // The bundle is filled after setArguments, which works because the fragment holds that
        // same Bundle instance.
        arg.putSerializable("stockListBean", listBean);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no bean, stocks stays null and the title is not set; getCheckedStocks loops over
        // stocks, so it needs a bean to have been passed.
        StockGuideData.StockListBean listBean = (StockGuideData.StockListBean) getArguments().getSerializable("stockListBean");
        if (listBean != null) {
            stocks = listBean.list;
            String title = listBean.title;
            titlePager.setText(title);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given the same list as stocks, so flags changed through it are the ones
        // getCheckedStocks reads.
        adapter = new StockGuideAdapter(R.layout.stock_guide_item, stocks);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(getActivity()));
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.stock_guide_pager;
    }

    @Override
    public void onResponse(int requestCode, String discribeStr, String result) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        StockGuideData.StockListBean.StockBean itemBean = (StockGuideData.StockListBean.StockBean) adapter.getItem(position);
        if (itemBean != null) {
            // Any value other than 1 counts as unchecked and becomes 1.
            if (itemBean.ischecked == 1) {
                itemBean.ischecked = 0;
            } else {
                itemBean.ischecked = 1;
            }
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Returns one StockDataContext per checked bean, in list order, with only the inner code set.
     * For beans A=1, B=0, C=1, the result holds A's and C's codes. It must run after
     * onActivityCreated has set stocks.
     */
    public List<StockDataContext> getCheckedStocks() {
        List<StockDataContext> ids = new ArrayList<>();
        for (int i = 0; i < stocks.size(); i++) {
            StockGuideData.StockListBean.StockBean stockBean = stocks.get(i);
            if (stockBean.ischecked == 1) {
                StockDataContext stock = new StockDataContext();
                stock.setInnerCode(stockBean.innercode);
                ids.add(stock);
            }
        }
        return ids;
    }



    private static class StockGuideAdapter extends BaseQuickAdapter<StockGuideData.StockListBean.StockBean, BaseViewHolder> {
        public StockGuideAdapter(int id, @Nullable List<StockGuideData.StockListBean.StockBean> data) {
            super(id, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, StockGuideData.StockListBean.StockBean item) {
            View view = holder.getView(R.id.itemView);
            holder.setText(R.id.tvStockName, item.stockname);
            holder.setText(R.id.tvStockCode, item.stockcode);
            // Checked rows use colour C13 for both texts and the choice_select image; unchecked
            // rows use C1 for the name, C4 for the code and choice_unselect.
            if (item.ischecked == 1) {
                holder.d(R.id.tvStockName, ContextCompat.getColor(view.getContext(), R.color.C13));
                holder.d(R.id.tvStockCode, ContextCompat.getColor(view.getContext(), R.color.C13));
                holder.a(R.id.checkImg, R.drawable.choice_select);
            } else {
                holder.d(R.id.tvStockName, ContextCompat.getColor(view.getContext(), R.color.C1));
                holder.d(R.id.tvStockCode, ContextCompat.getColor(view.getContext(), R.color.C4));
                holder.a(R.id.checkImg, R.drawable.choice_unselect);
            }
        }
    }

}
