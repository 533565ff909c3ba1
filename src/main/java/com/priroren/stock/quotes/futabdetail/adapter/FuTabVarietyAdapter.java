/*
 * Shows futures varieties, each row holding a nested RecyclerView of its contracts. Every bind
 * creates a new FuTabContractAdapter over that variety's contracts and gives it a
 * LinearLayoutManager. When O() returns null, it inflates item_fu_tab_variety_detail_foot and
 * passes it to O0. It also sets a click handler that opens the tapped contract through
 * ScreenRouter by code and name.
 */
package com.priroren.stock.quotes.futabdetail.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.quotes.futabdetail.bean.FuTabDetailBean;

import java.util.List;

public class FuTabVarietyAdapter extends BaseQuickAdapter<FuTabDetailBean.DataBean.VarietyDetailsBean, BaseViewHolder> {

    public FuTabVarietyAdapter(@Nullable List<FuTabDetailBean.DataBean.VarietyDetailsBean> data) {
        super(R.layout.item_fu_tab_variety_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FuTabDetailBean.DataBean.VarietyDetailsBean bean) {
        helper.m(R.id.tv_variety_name, bean.getVarietyName());
        // True only when canTrade is exactly 1.
        helper.o(R.id.iv_variety_option, bean.getCanTrade() == 1);

        RecyclerView rvContract = helper.getView(R.id.rv_contract);
        // A new adapter and layout manager on every bind mean nothing from a recycled row's
        // previous variety stays attached.
        BaseQuickAdapter<FuTabDetailBean.DataBean.VarietyDetailsBean.ContractsBean, BaseViewHolder> contractAdapter = new FuTabContractAdapter(bean.getContracts());
        rvContract.setLayoutManager(new LinearLayoutManager(mContext));
        rvContract.setAdapter(contractAdapter);
        // Checked on the adapter just built, so its result depends only on what that constructor
        // set up.
        if (contractAdapter.O() == null) {
            contractAdapter.O0(LayoutInflater.from(mContext).inflate(R.layout.item_fu_tab_variety_detail_foot, null));
        }
        contractAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
                // The position indexes the same contracts list the adapter was built with; bean is
                // captured per bind, so it is the variety bound to this row.
                FuTabDetailBean.DataBean.VarietyDetailsBean.ContractsBean contractsBean = bean.getContracts().get(position);
                ScreenRouter.openFuturesByName(contractsBean.getContractCode(), contractsBean.getContractName());
            }
        });
    }
}
