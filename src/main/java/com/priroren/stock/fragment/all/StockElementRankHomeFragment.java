/*
 * Hosts a ranking view for one instrument inside a container, with ranking parameters taken from
 * the stockType and rank id in its arguments. requestData builds a new ranking view, has it
 * request its own data and shows the loading tip. Replies with ids 477, 480 and 481 reach
 * updateViewData, which accepts only those tagged with this fragment's rankId and stockType, puts
 * the ranking view in the container and forwards the JSON to it. Data is requested again when the
 * network becomes usable or a refresh update arrives.
 */
package com.priroren.stock.fragment.all;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.priroren.stock.R;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.ui.component.StockElementRankingView;

public class StockElementRankHomeFragment extends BaseFragment {

	private String stockCode;
	private String innerCode;
	private String stockName;

	LayoutInflater inflater;

	private int stockType;
	private int rankId;
	private String stockMarket;
	private LinearLayout container;

	private StockElementRankingView rankingView;


	public static StockElementRankHomeFragment newInstance(int stockType,int rankId,String innerCode, String stockCode, String stockName,String stockMarket) {
		Bundle bundle = new Bundle();
		bundle.putInt("stockType",stockType);
		bundle.putInt("id",rankId);
		bundle.putString("EXTRA_INNER_CODE", innerCode);
		bundle.putString("EXTRA_STOCK_CODE", stockCode);
		bundle.putString("EXTRA_STOCK_NAME", stockName);
		bundle.putString("EXTRA_STOCK_MARKET", stockMarket);
		StockElementRankHomeFragment fragment = new StockElementRankHomeFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	private void showRankingType0(int id) {
		rankingView = new StockElementRankingView(ScreenRouter.currentActivity);
		rankingView.setParams(innerCode, id, container,stockType);
		rankingView.requestData();
	}

	private void showRankingType1(int id) {
		rankingView = new StockElementRankingView(ScreenRouter.currentActivity);
		rankingView.setParams(innerCode, id, container,stockType);
		rankingView.requestData();
	}

	/**
	 * Type 2 ignores rankId and always asks for ranking 1; types 0 and 1 pass rankId.
	 */
	private void showRankingType2() {
		rankingView = new StockElementRankingView(ScreenRouter.currentActivity);
		rankingView.setParams(innerCode,1, container,stockType);
		rankingView.requestData();
	}



	@Override
	protected void initView(View view) {
		stockType =  getArguments().getInt("stockType");
		rankId =  getArguments().getInt("id");
		// After a stock change the codes keep their current values; stockType and rankId are
		// always read from the arguments.
		if(!isHasChangeStock()){
			innerCode = getArguments().getString("EXTRA_INNER_CODE");
			stockCode = getArguments().getString("EXTRA_STOCK_CODE");
			stockName = getArguments().getString("EXTRA_STOCK_NAME");
			stockMarket  = getArguments().getString("EXTRA_STOCK_MARKET");
		}
		inflater = getLayoutInflater();
		container = (LinearLayout) view.findViewById(R.id.container);
		setTipView(container);
		requestData();
	}

	@Override
	public void netChanged(boolean isNetUseful) {
		super.netChanged(isNetUseful);
		if(isNetUseful){
			requestData();
		}
	}

	@Override
	public void requestData() {
		// Each call replaces rankingView with a new instance. A stockType other than 0, 1 or 2
		// creates no view but still shows the loading tip.
		if(stockType==0){
			showRankingType0(rankId);
		}else if(stockType==1){
			showRankingType1(rankId);
		}else if(stockType==2){
			showRankingType2();
		}
		if(getTipsHelper() != null)
			getTipsHelper().showLoading(true, true);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_rank_element_container;
	}

	@Override
	public void updateViewContent(Bundle bundle, boolean refresh) {
		super.updateViewContent(bundle, refresh);
		if (bundle != null) {
			// Unlike initView, the codes come from the bundle passed in; stockType and rankId stay
			// as they are.
			innerCode = bundle.getString("EXTRA_INNER_CODE");
			stockCode = bundle.getString("EXTRA_STOCK_CODE");
			stockName = bundle.getString("EXTRA_STOCK_NAME");
			stockMarket  = bundle.getString("EXTRA_STOCK_MARKET");
			if (refresh)
				requestData();
		}
	}

	@Override
	public void updateViewData(int requestId, String jsonData, String statckId) {
		// Replies are tagged rankId, "&", stockType, and any other tag is ignored. Example: rankId
		// 5 with stockType 1 accepts only "5&1".
		if (!(rankId + "&" + stockType).equals(statckId))
			return;
		switch (requestId) {
			case 477:
			case 480:
			case 481:
				// Clearing first detaches the ranking view if an earlier reply added it, since
				// addView rejects a view that already has a parent.
				container.removeAllViews();
				// A view is built here only when none exists yet, using the current parameters.
				if(rankingView == null) {
					rankingView = new StockElementRankingView(ScreenRouter.currentActivity);
					rankingView.setParams(innerCode, rankId, container, stockType);
				}
				if(getTipsHelper() != null) {
					getTipsHelper().hideLoading();
				}
				container.addView(rankingView);
				rankingView.onResponse(requestId, jsonData);
			break;
			default:
			break;
		}
	}
}
