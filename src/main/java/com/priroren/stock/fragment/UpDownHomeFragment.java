/*
 * Shows one of three ranked stock lists (up, down or ratio) for a single stock, selected by the
 * ZS_INDEX argument. requestData renders the matching cached list when it is non-empty; otherwise
 * it asks StockNavigator for request 150. updateViewData parses that reply into all three lists at
 * once, clears them when the reply carries hqvisible 0, and then renders or shows the no-data
 * view. updateViewContent switches to another stock and drops the cached lists, so the next
 * requestData fetches them again.
 */
package com.priroren.stock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.data.resolver.impl.StockDataResolver;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.tool.StockListRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpDownHomeFragment extends BaseFragment {
	String innerCode;
	String stockCode;
	String stockName;
	String stockMarket;
	LayoutInflater inflater;
	private LinearLayout container;
	private View noDataView;
	/**
	 * 1 selects the up list, 2 the down list, 3 the ratio list, and 4 also shows the ratio list.
	 */
	private int zsIndex = 1;
	private List<StockDataContext> upList = new ArrayList<>();
	private List<StockDataContext> downList = new ArrayList<>();
	private List<StockDataContext> ratioList = new ArrayList<>();

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_up_down_home;
	}

	@Override
	public void updateViewData(int requestID, String responseString, String responseTag) {
		if (150 == requestID) {
			// One reply fills all three lists under the keys "upData", "downData" and "ratioData",
			// whichever index is shown.
			Map<String, List<StockDataContext>> updownList = StockDataResolver.parseRankLists(responseString, stockMarket);
			upList = updownList.get("upData");
			downList = updownList.get("downData");
			ratioList = updownList.get("ratioData");
			try {
				// If the reply cannot be read as JSON, the exception is logged and the parsed
				// lists are kept.
				if (!isQuoteVisible(responseString, stockMarket)) {
					upList = null;
					downList = null;
					ratioList = null;
				}
			} catch (JSONException e) {
				ThrowableExtension.printStackTrace(e);
			}

			container.removeAllViews();
			// Only the up list decides between content and the no-data view, even when index 2, 3
			// or 4 is shown.
			if (upList != null && upList.size() > 0) {
				if (noDataView != null && container != null) {
					noDataView.setVisibility(View.GONE);
					container.setVisibility(View.VISIBLE);
				}
				// renderList handles indexes 1 to 3 only, so index 4 is passed as 3.
				renderList(zsIndex == 4 ? 3 : zsIndex);
			} else {
				if (noDataView != null && container != null) {
					container.setVisibility(View.GONE);
					noDataView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override
	protected void initView(View rootView) {
		// ZS_INDEX is read unconditionally, so this needs arguments to be set.
		zsIndex = getArguments().getInt("ZS_INDEX");
		// Skips the argument values once the stock has been changed, so values set by
		// updateViewContent are not overwritten.
		if (!isHasChangeStock()) {
			innerCode = getArguments().getString("EXTRA_INNER_CODE");
			stockCode = getArguments().getString("EXTRA_STOCK_CODE");
			stockName = getArguments().getString("EXTRA_STOCK_NAME");
			stockMarket = getArguments().getString("EXTRA_STOCK_MARKET");
		}

		inflater = this.getLayoutInflater();
		container = (LinearLayout) rootView.findViewById(R.id.viewinfoLayout);

		noDataView = rootView.findViewById(R.id.no_data);
		// 首先尝试从缓存中获取数据
		requestData();
	}

	@Override
	public void updateViewContent(Bundle bundle, boolean isResumedAddData) {
		super.updateViewContent(bundle, isResumedAddData);
		if (bundle != null) {
			innerCode = bundle.getString("EXTRA_INNER_CODE");
			stockCode = bundle.getString("EXTRA_STOCK_CODE");
			stockName = bundle.getString("EXTRA_STOCK_NAME");
			stockMarket = bundle.getString("EXTRA_STOCK_MARKET");
			// Dropping the cached lists makes the load methods request fresh data for the new
			// stock instead of rendering the old one.
			upList = null;
			downList = null;
			ratioList = null;
			if (isResumedAddData) {
				requestData();
			}
		}
	}

	protected void onVisibleChanged(boolean isVisibleToUser) {
	}

	@Override
	public void requestData() {
		if (zsIndex == 1) {
			loadUpList();
		} else if (zsIndex == 2) {
			loadDownList();
		} else if (zsIndex == 3) {
			loadRatioList();
		} else if (zsIndex == 4) {
			loadRatioListFallback();
		}
	}

	private void loadUpList() {
		if (upList != null && !upList.isEmpty()) {
			renderList(1);
		} else {
			StockNavigator.requestStockData(150,
					innerCode, stockCode, stockName, stockMarket);
		}
	}

	private void loadDownList() {
		if (downList != null && !downList.isEmpty()) {
			renderList(2);
		} else {
			StockNavigator.requestStockData(150,
					innerCode, stockCode, stockName, stockMarket);
		}
	}

	private void loadRatioList() {
		if (ratioList != null && !ratioList.isEmpty()) {
			renderList(3);
		} else {
			StockNavigator.requestStockData(150,
					innerCode, stockCode, stockName, stockMarket);
		}
	}

	private void loadRatioListFallback() {
		if (ratioList != null && !ratioList.isEmpty()) {
			renderList(3);
		} else {
			StockNavigator.requestStockData(150,
					innerCode, stockCode, stockName, stockMarket);
		}
	}

	/***
	 * 根据index生成具体的哪一个列表
	 *
	 * @param index: 1 上涨列表，2 下跌列表，3 比率列表
	 */
	public void renderList(int index) {
		// The int passed to the renderer is 2, 3, 4 or 39, and itemClickListener reacts only to
		// views whose id is one of these same values.
		if (upList != null && index == 1) {
			StockListRenderer.renderStockList(StockNavigator.currentActivity, container, R.layout.stockitem_new, upList, 2, itemClickListener, false);
		}
		if (downList != null && index == 2) {
			StockListRenderer.renderStockList(StockNavigator.currentActivity, container, R.layout.stockitem_new, downList, 3, itemClickListener, false);
		}
		if (ratioList != null && index == 3) {
			// Market "6" or "8" uses 39, and every other market uses 4.
			int cid = "6".equals(stockMarket) || "8".equals(stockMarket) ? 39 : 4;
			StockListRenderer.renderStockList(StockNavigator.currentActivity, container, R.layout.stockitem_new, ratioList, cid, itemClickListener, false);
		}
	}

	private boolean isQuoteVisible(String responseString, String market) throws JSONException {
		// An empty reply counts as visible.
		if (StringUtils.isEmpty(responseString)) {
			return true;
		}
		JSONObject object = new JSONObject(responseString);
		// Only an explicit non-null hqvisible equal to 0 hides the quotes. A non-numeric value
		// makes getInt throw, and the caller catches that.
		return object.isNull("hqvisible") || 0 != object.getInt("hqvisible");
	}

	//添加每一项的 点击事件
	View.OnClickListener itemClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			try {
				// 根据来源
				int id = v.getId();
				if (2 == id ||3 ==id || 4 == id ||39 == id ) {
					// The row's StockDataContext comes from the view tag, and a row without a tag
					// is ignored.
					StockDataContext data = (StockDataContext) v.getTag();
					if (data == null) {
						return;
					}

					StockNavigator.moveToStockDetail(MarketTypeResolver.getMarketCodeId(data.getStockMarket()),
							data.getInnerCode(), data.getStockCode(), data.getStockName(), data.getStockMarket());
				}
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}
		}
	};
}
