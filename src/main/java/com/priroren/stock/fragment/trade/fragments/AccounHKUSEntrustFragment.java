/*
 * Shows the entrust rows in a vertical RecyclerView through an EntrustOrderAdapter, with an empty
 * view toggled by whether the list has rows. Data can arrive before the view exists:
 * setEntrustData then only stores the list and feeds the adapter. initView later applies the empty
 * state for what was stored. Reload requests go up to the parent fragment instead of hitting the
 * network here.
 */
package com.priroren.stock.fragment.trade.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.databinding.AccountEntrustListFragmentBinding;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.adapter.EntrustOrderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Entrust tab of the HK/US account page. HKTradeFragment groups the running and finished entrusts
 * under their title rows and hands the list over through setEntrustData; reloading is left to that
 * parent, as in AccounHKUSConditionFragment.
 */
public class AccounHKUSEntrustFragment extends BaseLazyLoadFragment {

    /**
     * Null until initView, so every view access checks it first.
     */
    private AccountEntrustListFragmentBinding binding;
    private List<MultiItemEntity> items = new ArrayList<>();
    /**
     * Built on the initial list when the field is set. setEntrustData later assigns a new list to
     * items and passes it to the adapter.
     */
    private EntrustOrderAdapter adapter = new EntrustOrderAdapter(items);

    public static AccounHKUSEntrustFragment newInstance() {
        AccounHKUSEntrustFragment fragment = new AccounHKUSEntrustFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_entrust_list_fragment;
    }

    @Override
    protected void initView(View view) {
        binding = AccountEntrustListFragmentBinding.bind(view);
        binding.futuresTradeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.futuresTradeRecyclerView.setAdapter(adapter);
        binding.emptyText.setText("暂无委托");
        // Reflects any data that setEntrustData stored before the view was created.
        showEmpty(StringUtil.isListEmpty(items));
    }

    /**
     * Replaces the rows with the grouped list (title rows 999/1001 holding order rows 1000/1002)
     * and opens every group.
     */
    public void setEntrustData(List<MultiItemEntity> data) {
        // The tips helper may be absent, so it is checked first.
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        // A null argument becomes a fresh empty list, which shows the empty view.
        items = data == null ? new ArrayList<>() : data;
        adapter.R0(items);
        adapter.F();
        showEmpty(items.isEmpty());
    }

    public void scrollToTop() {
        // Scrolls only when the view exists and there is at least one row.
        if (binding != null && !StringUtil.isListEmpty(items)) {
            binding.futuresTradeRecyclerView.scrollToPosition(0);
        }
    }

    private void showEmpty(boolean empty) {
        // Before initView this does nothing; initView applies the state once the binding exists.
        if (binding != null) {
            binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void requestData() {
        // Outside an HKTradeFragment parent this does nothing at all.
        if (getParentFragment() instanceof HKTradeFragment) {
            ((HKTradeFragment) getParentFragment()).requestData();
        }
    }

    /**
     * Left empty; rows come in only through setEntrustData.
     */
    @Override
    public void updateViewData(int requestID, String data, String extData) {
    }
}
