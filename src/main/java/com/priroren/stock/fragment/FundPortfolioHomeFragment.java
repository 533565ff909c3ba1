/*
 * Shows a fund's holdings in two sections: request 104 is sent with the inner code from the
 * fragment arguments, and the reply is parsed into a map whose "1" list fills the stockholder
 * section and whose "2" list fills the bondholder section. Each section's date is taken from the
 * first item of its list, and StockListRenderer builds the rows. The status layout moves from
 * loading to empty or content, and restoreArguments reloads only while the fragment is visible.
 */
package com.priroren.stock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.data.entity.FundPortfolioData;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.resolver.impl.BondDataResolver;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.tool.StockListRenderer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 持仓分布
 */

public class FundPortfolioHomeFragment extends BaseFragment {
	/**
	 * Starts empty and is replaced by each parse result.
	 */
	private Map<String, List<FundPortfolioData>> portfolios = new HashMap<>();
	private TextView dateView, date1View;
	private LinearLayout stockholderLayout, bondholderLayout;

	LayoutInflater inflater;

	String innerCode;


	/**
	 * Stores the code under "EXTRA_INNER_CODE", the key initView and restoreArguments read back.
	 */
	public static FundPortfolioHomeFragment newInstance(String innerCode) {
		Bundle args = new Bundle();
		args.putString("EXTRA_INNER_CODE", innerCode);
		FundPortfolioHomeFragment fragment = new FundPortfolioHomeFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_fund_portfolio_home;
	}

	@Override
	public void onRequestSuccess(int requestId, String responeJSON, String tag) {
		if (requestId == 104) {
			portfolios = BondDataResolver.parseFundPortfolio(responeJSON);
			// A null parse result shows the empty state and returns before either section is
			// touched.
			if (portfolios == null && getStatusLayout() != null) {
				getStatusLayout().showEmpty();
				return;
			}
			if (getStatusLayout() != null) {
				getStatusLayout().showContent();
			}
			// A missing key or empty list skips that section, leaving its date and rows as they
			// were.
			List<FundPortfolioData> portfolioDatas = portfolios.get("1");
			if (portfolioDatas != null && portfolioDatas.size() > 0) {
				// Only the first item's date is shown for the whole section.
				String date = portfolioDatas.get(0).getDate();
				dateView.setText(date);
				// Rows are rendered with StockNavigator.currentActivity as the context into the
				// stockholder layout.
				StockListRenderer.render(StockNavigator.currentActivity, stockholderLayout, R.layout.fundholderitem_skin, portfolioDatas, 34);
			}
			// Same handling for the "2" list, written to the bondholder layout and the second date
			// view.
			portfolioDatas = portfolios.get("2");
			if (portfolioDatas != null && portfolioDatas.size() > 0) {
				String date = portfolioDatas.get(0).getDate();
				date1View.setText(date);
				StockListRenderer.render(StockNavigator.currentActivity, bondholderLayout, R.layout.fundholderitem_skin, portfolioDatas, 34);
			}
		}
	}

	@Override
	protected void initView(View rootView) {

		// On a restored instance this read is skipped; restoreArguments reads the same key
		// instead.
		if (!isRestored()){
			innerCode = getArguments().getString("EXTRA_INNER_CODE");
		}

		inflater = getLayoutInflater();
		LinearLayout contentLayout = (LinearLayout) rootView.findViewById(R.id.contentLayout);
		stockholderLayout = (LinearLayout)rootView.findViewById(R.id.stockholderListLayout);
		bondholderLayout = (LinearLayout)rootView.findViewById(R.id.bondholderListLayout);
		dateView = (TextView)rootView.findViewById(R.id.fundDateView);
		date1View = (TextView)rootView.findViewById(R.id.fundDate1View);

		// The content layout is registered before loading is shown and the request goes out, so
		// the reply can switch it to content or empty.
		setContentLayout(contentLayout);
		getStatusLayout().showLoading(true);
		loadData();
	}

	@Override
	public void restoreArguments(Bundle args, boolean isVisibleToUser) {
		super.restoreArguments(args, isVisibleToUser);

		if (args != null) {
			// Reads from getArguments rather than the args parameter; the args check only decides
			// whether to read at all.
			innerCode = getArguments().getString("EXTRA_INNER_CODE");

			if(isVisibleToUser){
				loadData();
			}
		}
	}

	public void loadData() {
		requestData();
	}


	/**
	 * 持仓分布
	 */
	private void requestData() {
		// Shows a progress dialog on the current activity before queuing request 104, which
		// onRequestSuccess handles.
		StockNavigator.currentActivity.showDialog(0);
		ActivityRequestContext requestContext3 = new ActivityRequestContext();
		requestContext3.setRequestID(104);
		requestContext3.setInnerCode(innerCode);
		addRequest(requestContext3);
	}

	@Override
	public void onVisibilityChanged(boolean isVisible) {
		super.onVisibilityChanged(isVisible);
	}
}
