/*
 * Binds the stock header rows of a profit-detail list. Code and name come from each DetailsBean,
 * while the market tag text comes from one label shared by every row.
 */
package com.priroren.stock.ipo.newstock.history_review.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ipo.newstock.history_review.bean.ProfitDetailBean;

import java.util.List;

/**
 * @description : (收益明细中 股票信息 的 适配器)
 */
public class ProfitStockAdapter extends BaseQuickAdapter<ProfitDetailBean.DataBean.DetailsBean,BaseViewHolder>{

	public ProfitStockAdapter(@Nullable List<ProfitDetailBean.DataBean.DetailsBean> data) {
		super(R.layout.fg_rv_histroy_rev_detail_item,data);
	}

	@Override
	protected void convert(BaseViewHolder helper, ProfitDetailBean.DataBean.DetailsBean item) {
		helper.m(R.id.tv_stock_code_his_rev_detail,item.getStockCode());

		// 设置名称
		TextView tv_nam = helper.getView(R.id.tv_name_his_rev_detail);
		// The text size is picked from the name through pickSizeByLength before the text itself is
		// set.
		tv_nam.setTextSize(StockQuoteFormatter.pickSizeByLength(item.getStockName(), 12, 16, 5));
		tv_nam.setText(item.getStockName());

		// 设置市场标签
		TextView tv_tag = helper.getView(R.id.tv_market_tag_his_rev_detail);
		StockQuoteFormatter.setMarketTag(profitLabel,tv_tag);
		tv_tag.setText(profitLabel);
	}

	/**
	 * Null until setProfitLabel runs; convert reads it on every bind, so set it before the list
	 * binds or rebind the rows after changing it.
	 */
	private String profitLabel;
	public void setProfitLabel(String label){
		this.profitLabel = label;
	}
}
