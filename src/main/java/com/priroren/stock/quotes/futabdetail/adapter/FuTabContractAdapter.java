/*
 * Binds one futures contract per row in a BaseQuickAdapter with a single layout. The name, code,
 * price, volume, change and change rate are passed to the holder with their ids. One color derived
 * from the change rate is applied to the price, change and rate views. Two flags come from
 * isMainForce and isDlp being exactly 1.
 */
package com.priroren.stock.quotes.futabdetail.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.quotes.futabdetail.bean.FuTabDetailBean;

import java.util.List;

public class FuTabContractAdapter extends BaseQuickAdapter<FuTabDetailBean.DataBean.VarietyDetailsBean.ContractsBean, BaseViewHolder> {

    public FuTabContractAdapter(@Nullable List<FuTabDetailBean.DataBean.VarietyDetailsBean.ContractsBean> data) {
        super(R.layout.item_fu_tab_contract_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FuTabDetailBean.DataBean.VarietyDetailsBean.ContractsBean bean) {
        try {
            String upDownRate = bean.getUpDownRate();
            helper.m(R.id.tv_contract_name, bean.getContractName());
            helper.m(R.id.tv_contract_code, bean.getContractCode());
            helper.m(R.id.tv_now_price, bean.getNowPrice());
            // String.valueOf turns the volume, whatever its type, into text for the same call.
            helper.m(R.id.tv_volume, String.valueOf(bean.getVolume()));
            helper.m(R.id.tv_up_down, bean.getUpDown());
            helper.m(R.id.tv_up_down_rate, upDownRate);

            // Computed once from the rate string, so the price, change and rate views share one
            // color.
            int color = StockQuoteFormatter.getColorForText(upDownRate);
            helper.n(R.id.tv_now_price, color);
            helper.n(R.id.tv_up_down, color);
            helper.n(R.id.tv_up_down_rate, color);

            // Any value other than 1, such as 0 or 2, gives false.
            helper.i(R.id.tv_contract_zd, bean.getIsMainForce() == 1);
            helper.i(R.id.tv_contract_dlp, bean.getIsDlp() == 1);
        }catch (Exception e){
            // Failures are printed, and the bindings made before the failure stay in place.
            e.printStackTrace();
        }
    }
}
