/*
 * Binds one row of a broker's detailed per-listing results from a ProfitDetailBean.DetailsBean.
 * The six text fields go to their views unchanged, then the profit and profit-rate strings are
 * each passed through StockUtils.parseSignedDouble and StockQuoteFormatter.getValueColor for their
 * own views.
 */
package com.priroren.stock.ipo.newstock.history_review.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ipo.newstock.history_review.bean.ProfitDetailBean;
import com.priroren.stock.util.StockUtils;

import java.util.List;

/**
 * @description : (券商详细收益 的 适配器)
 */

public class BrokerProfitDetailAdapter extends BaseQuickAdapter<ProfitDetailBean.DataBean.DetailsBean, BaseViewHolder> {

	/**
	 * Every row uses this one fixed layout, and the list is handed straight to BaseQuickAdapter.
	 */
	public BrokerProfitDetailAdapter(@Nullable List<ProfitDetailBean.DataBean.DetailsBean> data) {
		super(R.layout.fg_rv_his_rev_third_item_broker, data);
	}

	/**
	 * Nothing here is caught, unlike BrokerProfitAdapter, so a null item or an exception from
	 * parsing goes on to whatever called convert.
	 */
	@Override
	protected void convert(BaseViewHolder helper, ProfitDetailBean.DataBean.DetailsBean item) {
		// 收益
		helper.m(R.id.tv_profit_broker_det, item.getProfitOrLossValue());
		// 收益率
		helper.m(R.id.tv_profit_rate_broker_det, item.getProfitRate());
		// 上市日期
		helper.m(R.id.tv_time_broker_det, item.getListedTime());
		// 中签
		helper.m(R.id.tv_win_broker_det, item.getWinNumber());
		// 认购
		helper.m(R.id.tv_sub_broker_det, item.getSubscriberNumber());
		// 券商
		helper.m(R.id.tv_name_broker_det, item.getBrokerName());
		// 收益字体颜色
		helper.n(R.id.tv_profit_broker_det,
				StockQuoteFormatter.getValueColor(StockUtils.parseSignedDouble(item.getProfitOrLossValue())));
		// 收益率字体颜色
		helper.n(R.id.tv_profit_rate_broker_det,
				StockQuoteFormatter.getValueColor(StockUtils.parseSignedDouble(item.getProfitRate())));
	}

}
